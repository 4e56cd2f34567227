// Stand-in for the Play services measurement runtime that holds its components.
package measurement;

/**
 * requireInitialized and requireActive only check for null, not that the component was
 * initialized.
 */
public class MeasurementRuntime {
    public final Config config = new Config();
    public final Eligibility eligibility = new Eligibility();
    public final TriggerManager triggerManager = new TriggerManager();
    public final Logger logger = new Logger();
    public final Object clock = new Object();
    private final ServiceClient client = new ServiceClient();

    public ServiceClient client() {
        return client;
    }

    public static void requireInitialized(Object component) {
        requireComponent(component);
    }

    public static void requireActive(Object component) {
        requireComponent(component);
    }

    public static void requireComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
