// Stand-in for a WorkManager task that hands its work to an executor.
package work;

public class WorkTask {
    public Object executor;
}
