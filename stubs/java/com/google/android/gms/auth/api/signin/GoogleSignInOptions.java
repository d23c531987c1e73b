// Stand-in for Google Sign-In's GoogleSignInOptions: what a sign-in asks for (scopes, account, server client id).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GoogleSignInOptions {
    /** Scopes: profile, e-mail, openid, and the games scopes that replace each other. */
    public static final Scope t = new Scope("profile");
    public static final Scope u = new Scope("openid");
    public static final Scope v = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope w = new Scope("https://www.googleapis.com/auth/games");
    /** DEFAULT_SIGN_IN: the user's id and basic profile. */
    public static final GoogleSignInOptions s = new GoogleSignInOptions(3, new ArrayList<>(java.util.Collections.singletonList(t)),
            null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d, e, f;
    public final String o, p, r;
    public final ArrayList<Object> q;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            HashMap<Integer, Object> extensions, String logSessionId) {
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.o = serverClientId;
        this.p = hostedDomain;
        this.q = new ArrayList<>(extensions.values());
        this.r = logSessionId;
    }

    /** The extensions by type, from their list. */
    public static HashMap<Integer, Object> g(List<Object> extensions) {
        // Keys each extension by its list position; Play services keys it by the extension's own
        // type.
        HashMap<Integer, Object> byType = new HashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                byType.put(i, extensions.get(i));
            }
        }
        return byType;
    }
}
