// Stand-in for the Play services measurement core's component base (worker-thread and init checks).
package measurement;

/**
 * checkOnWorkerThread is empty, where the real check throws off-thread.
 */
public class Component {
    public Object host;
    public boolean initialized;
    public final Logger log = new Logger();

    public Component() {
    }

    public Component(Object host) {
        this.host = host;
    }

    public void initialize() {
        initialized = true;
        if (host instanceof MeasurementService) {
            ((MeasurementService) host).initializedComponents++;
        }
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Logger logger() {
        return log;
    }
}
