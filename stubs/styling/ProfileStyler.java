// Stand-in for Play Billing's log-event builder (an event code, an operation and a result).
package styling;

public final class ProfileStyler {

    public static Object build(int code, int operation, Object result) {
        return code + ":" + operation + ":" + result;
    }
}
