// Stand-in for play-services-auth's SignInClient implementation (Identity.getSignInClient): a client for a context and its options.
package com.google.android.gms.internal.auth_api;

import android.content.Context;

import signin.ClientOptions;

public final class zbat {
    /**
     * Keeps neither argument; Play services' client is built on both.
     */
    public zbat(Context context, ClientOptions options) {
    }
}
