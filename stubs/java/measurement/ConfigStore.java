// Stand-in for Play services measurement's config store: the measurement configs the engine holds, by app id.
package measurement;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore extends MeasurementComponent {
    public final Map<String, byte[]> configs = new HashMap<>();

    public ConfigStore(MeasurementEngine engine) {
        super(engine);
    }
}
