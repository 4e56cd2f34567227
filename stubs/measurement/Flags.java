// Stand-in for the Play services measurement flag table (only the flags the app's code reads).
package measurement;

public final class Flags {
    public static final Flag BACKGROUND_ORDER = new Flag(Boolean.TRUE);
    public static final Flag BACKGROUND_TRIGGERS = new Flag(Boolean.FALSE);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(Long.valueOf(0L));
}
