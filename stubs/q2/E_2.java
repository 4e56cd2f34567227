// Stand-in for a Play services measurement internal marker interface implemented next to q2.e.
package q2;

public interface E_2 {
}
