// Stand-in for the Play services Tasks wrapper that holds the task a callable completes.
package wrappers;

public class TaskHandle {
    public Object task;
}
