// Stand-in for a serial executor's queue that drains its tasks in order.
package serial;

import java.util.ArrayDeque;

public class TaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public static void drain(TaskQueue queue) {
        Runnable next;
        while ((next = queue.tasks.poll()) != null) {
            next.run();
        }
    }
}
