// Stand-in for a kotlinx.coroutines internal three-field holder, built once with three nulls.
package O4;

public final class c_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public c_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
