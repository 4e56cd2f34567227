// Stand-in for a serial executor's queue (runs the next queued task when one ends).
package delegate;

import java.util.ArrayDeque;

public class TaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void runNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            next.run();
        }
    }
}
