// Stand-in for emoji2's metadata repo loader interface.
package s0;

public interface h_2 {
    void b(Object callback);
}
