// Stand-in for a Play services measurement upload component (ReportSender).
package measurement;

public class ReportSender extends Component {

    public ReportSender(MeasurementService service) {
        super(service);
    }
}
