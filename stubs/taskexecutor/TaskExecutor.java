// Stand-in for WorkManager's TaskExecutor interface (the executor a constraint tracker is given).
package taskexecutor;

public interface TaskExecutor {
}
