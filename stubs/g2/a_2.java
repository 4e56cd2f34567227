// Stand-in for emoji2's metadata-loader callback.
package g2;

public class a_2 {
    public void C(Throwable throwable) {
    }
}
