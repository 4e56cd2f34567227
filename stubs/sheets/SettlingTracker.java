// Stand-in for BottomSheetBehavior's private StateSettlingTracker.
package sheets;

public class SettlingTracker {
    public boolean posted;
    public Object behavior;
    public int targetState;

    /**
     * Empty here, unlike the real tracker, which posts a settling runnable.
     */
    public void continueSettling(int state) {
    }
}
