// Stand-in for Guava's FutureCallback (Guava stays off the app's class path): told a future's result or failure.
package com.google.common.util.concurrent;

import androidx.annotation.Nullable;

public interface z_2 {
    void onSuccess(@Nullable Object result);

    void onFailure(Throwable error);
}
