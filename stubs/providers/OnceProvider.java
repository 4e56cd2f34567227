// Stand-in for Firebase components' OptionalProvider: a provider that may be set once.
package providers;

import inject.ValueHandler;
import inject.ValueSource;

public class OnceProvider {
    public static final ValueSource UNSET = () -> null;
    public ValueSource provider = UNSET;
    public ValueHandler handler;
}
