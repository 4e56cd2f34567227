// Stand-in for kotlinx.coroutines' internal symbols: d marks a reusable continuation that is claimed.
package C4;

public final class a_2 {
    public static final Object d = new Object();
}
