// Stand-in for kotlinx.coroutines' internal CancellableContinuationImpl: p() (detach from the parent job) has no job to leave here.
package x4;

public class f_2 {
    public void p() {
    }
}
