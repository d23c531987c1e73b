/*
 * Keeps one shared RemoteDataLoader in mode 0, created on first request under a lock on INSTANCE.
 * Later calls return that loader and ignore the context they pass.
 */
package app.net;

import android.content.Context;

public final class RemoteDataLoaderHolder {
    public static final RemoteDataLoaderHolder INSTANCE = new RemoteDataLoaderHolder();
    public RemoteDataLoader instance;

    public static RemoteDataLoader getInstance(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;

                INSTANCE.instance = new RemoteDataLoader(ctx, 0);
            }

            return INSTANCE.instance;
        }
    }
}
