/*
 * Stand-in for an R8-merged runnable: kind 3 starts the Mobile Ads initialization for the context
 * (the SDK's second-executor path). Kind 8 is AndroidX ActivityRecreator's token hand-off (below
 * API 28); it does nothing, since the stand-in recreate.LifecycleCheck keeps no token.
 */
package com.google.android.gms.internal.ads;

import adclient.SettingsManager;

import android.content.Context;

public final class vv implements Runnable {
    public final Object s;
    public final int kind;
    public final Object t;

    public vv(Object s, int kind, Object t) {
        this.s = s;
        this.kind = kind;
        this.t = t;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((SettingsManager) s).startInitialization((Context) t);
                return;
            default:
                return;
        }
    }
}
