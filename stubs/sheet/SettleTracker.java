// Stand-in for SideSheetBehavior's private StateSettlingTracker.
package sheet;

public class SettleTracker {
    public boolean runnablePosted;
    public Object behavior;
    public int targetState;
    public int settledState = -1;

    public void settleToState(int state) {
        settledState = state;
    }
}
