// Stand-in for the Play services measurement upload dispatcher.
package measurement;

public class Dispatcher extends Component {
    public Dispatcher(MeasurementService service, int kind) {
        super(service);
    }
}
