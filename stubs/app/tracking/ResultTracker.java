// Stand-in for Play services' GoogleApiManager result tracker (zaad) that a call may attach to.
package app.tracking;

public class ResultTracker {
}
