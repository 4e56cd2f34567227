// Stand-in for a Play services measurement upload component (ServiceMonitor).
package measurement;

public class ServiceMonitor extends Component {

    public ServiceMonitor(MeasurementService service) {
        super(service);
    }
}
