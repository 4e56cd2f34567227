// Stand-in for the Play services measurement client of the remote measurement service.
package measurement;

public class ServiceClient extends Component {

    public static class Utils {
        public int serviceVersion() {
            return 0;
        }
    }

    public boolean usesRemoteService() {
        return false;
    }

    public Utils utils() {
        return new Utils();
    }

    public AppMetadata buildMetadata(boolean includeTriggers) {
        AppMetadata metadata = new AppMetadata();
        metadata.includeTriggers = includeTriggers;
        return metadata;
    }

    /** No remote service is bound here, so a call is dropped. */
    public void enqueue(Runnable call) {
    }
}
