// Stand-in for the Play services measurement upload dispatcher.
package measurement;

public class Dispatcher extends Component {
    public final int kind;

    public Dispatcher(MeasurementService service, int kind) {
        super(service);
        this.kind = kind;
    }
}
