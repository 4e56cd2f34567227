// Stand-in for the Play services measurement client of the remote measurement service.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class ServiceClient extends Component {

    public static class Utils {
        public int serviceVersion() {
            return 0;
        }
    }

    public final List<Runnable> queue = new ArrayList<>();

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

    public void enqueue(Runnable call) {
        queue.add(call);
    }
}
