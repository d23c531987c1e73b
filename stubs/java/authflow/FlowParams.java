// Stand-in for FirebaseUI's FlowParameters: the settings of one sign-in flow.
package authflow;

import java.util.List;

public final class FlowParams {
    /** The name of the FirebaseApp the flow signs in to. */
    public final String appName;
    /** The enabled providers, as u3.c_2 (AuthUI.IdpConfig). */
    public final List providers;
    /** isAnonymousUpgradeEnabled(): whether the flow may upgrade an anonymous current user. */
    public final boolean verifyUser;

    public FlowParams(String appName, List providers, boolean verifyUser) {
        this.appName = appName;
        this.providers = providers;
        this.verifyUser = verifyUser;
    }
}
