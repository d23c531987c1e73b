// Stand-in for Play services measurement's config store: the measurement configs the engine holds, by app id.
package measurement;

public final class ConfigStore extends MeasurementComponent {
    public ConfigStore(MeasurementEngine engine) {
        super(engine);
    }
}
