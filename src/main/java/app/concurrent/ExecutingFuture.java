/*
 * A Future that can also run a command on a given executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture extends Future {

    void execute(Runnable command, Executor executor);
}
