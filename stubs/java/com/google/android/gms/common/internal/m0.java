// Stand-in for play-services-base's ApiExceptionUtil.fromStatus (`m`, merged here with Preconditions, whose members the callers take from the served class).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class m0 {
    private m0() {
    }

    /** A failed status as an exception: resolvable when it carries a resolution. */
    public static ApiException m(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }
}
