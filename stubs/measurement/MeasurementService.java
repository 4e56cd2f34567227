// Stand-in for the Play services measurement upload service and its components.
package measurement;

/**
 * startProcessing does nothing here, and checkComponent only rejects null rather than an
 * uninitialized component.
 */
public class MeasurementService {
    public final Component scheduler = new Component();
    public final Config config = new Config();
    public final Logger logger = new Logger();
    public final Object clock = new Object();
    public ConfigSource configSource;
    public ServiceMonitor monitor;
    public Database database;
    public ServiceState serviceState;
    public EventStore eventStore;
    public Dispatcher dispatcher;
    public ReportSender reportSender;
    public UploadController uploadController;
    public int initializedComponents;
    public int totalComponents = 5;
    public boolean initialized;

    public Component scheduler() {
        return scheduler;
    }

    public Config config() {
        return config;
    }

    public Logger logger() {
        return logger;
    }

    public Object clock() {
        return clock;
    }

    public void startProcessing() {
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}
