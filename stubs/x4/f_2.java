// Stand-in for kotlinx.coroutines' internal CancellableContinuationImpl: p() detaches it from its parent job.
package x4;

public class f_2 {
    public void p() {
    }
}
