// Stand-in for Firebase components' deferred-provider handler.
package inject;

public interface ValueHandler {
    void accept(ValueSource source);
}
