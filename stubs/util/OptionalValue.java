// Stand-in for the Ads SDK's shaded Optional (cached value that may be absent).
package util;

public final class OptionalValue {
    public Object value;

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }
}
