// Stand-in for Play services measurement's upload alarm receiver: tells the engine its upload time came.
package measurement;

public final class UploadTrigger {
    public final MeasurementEngine service;

    public UploadTrigger(MeasurementEngine service) {
        this.service = service;
    }
}
