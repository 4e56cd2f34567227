// Stand-in for a serial executor's one-shot task wrapper.
package serial;

public class OnceTask {
    public Runnable task;
}
