// Stand-in for a Play services measurement upload component (EventStore).
package measurement;

public class EventStore extends Component {

    public EventStore(MeasurementService service) {
        super(service);
    }
}
