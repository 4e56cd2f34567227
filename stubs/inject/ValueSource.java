// Stand-in for Firebase components' Provider: supplies a value.
package inject;

public interface ValueSource {
    Object get();
}
