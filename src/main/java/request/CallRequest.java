package request;

/**
 * A request to the AI server for a character: callerName is the character's key.
 * baseUrl is the one setting for where these requests go; point it at another server (such as a
 * local one) by assigning it.
 */
public final class CallRequest {
    public static String baseUrl = "https://api.voicecall.example";
    public final int kind;
    public String callerName;

    public CallRequest(int kind) {
        this.kind = kind;
    }
}
