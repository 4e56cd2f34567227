package com.google.android.gms.internal.measurement;

import android.app.Activity;

import app.ads.AdInitTask;
import app.ads.AdLoadCallback;

import com.google.android.gms.internal.ads.lb;

/**
 * The app's ad manager: r is the MainActivity, s the preloaded ad. a(showOnLoad) loads an ad;
 * b() shows the preloaded ad (an ad is shown once) or, with none, loads one and shows it.
 */
public final class b_2 {
    public Object r;
    public lb s;

    public final void a(boolean showOnLoad) {
        // showOnLoad is passed on to the load callback.
        lb.load((Activity) this.r, new AdLoadCallback(this, showOnLoad));
    }

    public final void b() {
        lb ad = this.s;
        if (ad == null) {
            a(true);
            return;
        }
        // s is cleared before show(), so a second call to b() cannot show the same ad again; it
        // loads a new one instead.
        this.s = null;
        ad.show((Activity) this.r);
        // Refreshes the pages once the ad is over.
        new Thread(new AdInitTask(this, 2)).start();
    }
}
