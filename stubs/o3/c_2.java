// Stand-in for a Play services measurement internal value supplier interface: a() gives the value.
package o3;

public interface c_2 {
    Object a();
}
