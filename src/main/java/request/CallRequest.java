package request;

/**
 * A request to the AI server for a character: callerName is the character's key.
 * baseUrl is the AI server the code names; server.ServerSetting points the requests elsewhere.
 */
public final class CallRequest {
    public static final String baseUrl = "https://api.voicecall.example";
    public final int kind;
    public String callerName;

    public CallRequest(int kind) {
        this.kind = kind;
    }
}
