// Stand-in for Play services measurement's eligibility check: whether the platform's attribution (AdServices measurement) API is there to register triggers with.
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.os.Build;

public final class EligibilityChecker extends MeasurementComponent {
    public EligibilityChecker(MeasurementRoot root) {
        super(root);
    }

    /** 1 when eligible, 0 when not. */
    public long triggerEligibility() {
        if (Build.VERSION.SDK_INT < 33) {
            return 0L;
        }
        return context().getSystemService(MeasurementManager.class) != null ? 1L : 0L;
    }
}
