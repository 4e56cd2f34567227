package request;

/**
 * A request to the AI server for a character: characterKey is the character's key.
 */
public final class PromptRequest {
    /**
     * Fixed at construction; characterKey starts null until assigned.
     */
    public final int kind;
    public String characterKey;

    public PromptRequest(int kind) {
        this.kind = kind;
    }
}
