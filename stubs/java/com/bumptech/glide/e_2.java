// Stand-in for Glide's GlideContext: an application context with Glide's experiments (h).
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import authui.AuthHelper;

public final class e_2 extends ContextWrapper {
    public final AuthHelper h;

    public e_2(Context base, AuthHelper h) {
        super(base);
        this.h = h;
    }
}
