// Stand-in for ProcessLifecycleOwner's private counters and its registry.
package androidx.lifecycle;

public class B_2 implements LifecycleOwner {
    public int r;
    public int s;
    public boolean t = true;
    public boolean u = true;
    public final LifecycleRegistry w = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return w;
    }
}
