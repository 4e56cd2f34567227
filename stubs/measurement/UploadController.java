// Stand-in for the Play services measurement upload controller.
package measurement;

public class UploadController {
    public final MeasurementService service;

    public UploadController(MeasurementService service) {
        this.service = service;
    }
}
