// Stand-in for a kotlinx.coroutines internal three-field holder, built once with three nulls.
package O4;

public final class c_2 {
    public c_2(Object a, Object b, Object c) {
    }
}
