package callinfo;

/**
 * The caller's name and number as every call screen shows them.
 */
public final class CallerInfo {
    /**
     * Both fields are mutable and stay null until assigned.
     */
    public String name;
    public String number;
}
