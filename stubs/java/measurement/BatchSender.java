// Stand-in for Play services measurement's upload client: sends event batches to Google's measurement servers, which are off here; nothing is sent.
package measurement;

public final class BatchSender extends MeasurementComponent {
    public BatchSender(MeasurementEngine engine) {
        super(engine);
    }
}
