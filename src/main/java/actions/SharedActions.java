package actions;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Two uses share this class: an instance is the options of a language-detection request (kind 22),
 * and showOverlay is the ad-overlay start, which the app never shows.
 */
public final class SharedActions {
    public final int kind;

    public SharedActions(int kind) {
        this.kind = kind;
    }

    /**
     * The body is empty, so any arguments, including null ones, have no effect.
     */
    public static void showOverlay(Context context, AdOverlayInfoParcel info, boolean async) {
    }
}
