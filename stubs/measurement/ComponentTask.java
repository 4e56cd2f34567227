// Stand-in for the Play services measurement task that runs one component's job on a worker.
package measurement;

public class ComponentTask implements Runnable {
    public Object target;

    public ComponentTask(int kind) {
    }

    @Override
    public void run() {
        if (target instanceof Component) {
            ((Component) target).checkOnWorkerThread();
        }
    }
}
