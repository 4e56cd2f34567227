// Stand-in for the Play services measurement service state (first init time).
package measurement;

import java.util.concurrent.atomic.AtomicLong;

public class ServiceState extends Component {
    public final AtomicLong initTime = new AtomicLong();

    public ServiceState(MeasurementService service) {
        super(service);
    }
}
