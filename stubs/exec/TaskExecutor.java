// Stand-in for WorkManager's TaskExecutor.
package exec;

public interface TaskExecutor {
    void execute(Runnable runnable);
}
