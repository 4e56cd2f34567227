// Stand-in for fragment's special-effects animation info (d() marks it complete; nothing waits on that here).
package A;

public class d_2 {
    public void d() {
    }
}
