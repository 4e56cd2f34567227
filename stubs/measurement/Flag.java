// Stand-in for a Play services measurement flag with its default value.
package measurement;

public class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value(Object override) {
        return override != null ? override : defaultValue;
    }
}
