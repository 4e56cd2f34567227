// Stand-in for profileinstaller's direct executor: runs each task at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public SimpleExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
