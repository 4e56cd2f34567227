// Stand-in for fragment's special-effects animation info (d() marks it complete).
package A;

public class d_2 {
    public boolean completed;

    public void d() {
        completed = true;
    }
}
