package request;

/**
 * A request to the AI server for a character: callerName is the character's key.
 */
public final class CallRequest {
    public final int kind;
    public String callerName;

    public CallRequest(int kind) {
        this.kind = kind;
    }
}
