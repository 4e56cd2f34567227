// Stand-in for a Play services measurement internal interface (R8-merged): b, c, d and e.
package q2;

public interface e {
    void b();

    String c();

    String d(String name, String value);

    void e(String name, long value);
}
