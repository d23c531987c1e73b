// Stand-in for FirebaseUI's HelperActivityBase.createBaseIntent (`k`): the intent that starts one of the sign-in flow's activities.
package x3;

import android.content.Context;
import android.content.Intent;

import authflow.FlowParams;
import com.google.android.gms.common.internal.Preconditions;

public final class c_2 {
    private c_2() {
    }

    /** The flow parameters (authflow.FlowParams) are not parcelable here, so the intent names only the activity. */
    public static Intent k(Context context, Class<?> target, FlowParams flowParams) {
        Preconditions.checkNotNull(flowParams);
        return new Intent(Preconditions.checkNotNull(context), Preconditions.checkNotNull(target));
    }
}
