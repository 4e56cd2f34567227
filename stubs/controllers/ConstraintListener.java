// Stand-in for WorkManager's constraint-tracker listener interface: hears each new tracked state.
package controllers;

public interface ConstraintListener {
    void onConstraintChanged(Object state);
}
