// Stand-in for SideSheetBehavior's private StateSettlingTracker.
package sheet;

public class SettleTracker {
    public boolean runnablePosted;
    public Object behavior;
    public int targetState;

    /**
     * Empty here, unlike the real tracker, which posts a settling runnable.
     */
    public void settleToState(int state) {
    }
}
