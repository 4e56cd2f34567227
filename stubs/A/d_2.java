// Stand-in for fragment's special-effects animation info (d() marks it complete; nothing reads that here).
package A;

public class d_2 {
    public void d() {
    }
}
