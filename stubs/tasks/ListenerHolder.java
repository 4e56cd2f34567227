// Stand-in for the Play services Tasks completion listener holder (lock and listener).
package tasks;

public class ListenerHolder {
    public final Object lock = new Object();
    public Object listener;
}
