/*
 * Runnable that, depending on its kind, either shows an ad-load error toast on the main activity
 * or sets that activity's pendingIncrement flag. The activity is reached through the listener's d
 * field, cast to b_2, and then through that object's r field.
 */
package app.ads;

import am.fake.caller.ui.activities.MainActivity;

import com.google.ads.mediation.d_2;
import com.google.android.gms.internal.measurement.b_2;

import util.ToastUtil;

public final class AdErrorTask implements Runnable {

    public final int kind;
    public final d_2 manager;

    public AdErrorTask(d_2 adMediationListener, int kind) {
        this.kind = kind;
        this.manager = adMediationListener;
    }

    @Override
    public final void run() {
        // 0: show the load error, other: mark the ad as completed
        switch (this.kind) {
            case 0:
                ToastUtil.showToast((MainActivity) ((b_2) this.manager.d).r, "Error in loading the Ad");
                return;
            // Any kind other than 0 takes this branch, not only 1.
            default:
                ((MainActivity) ((b_2) this.manager.d).r).pendingIncrement = true;
                return;
        }
    }
}
