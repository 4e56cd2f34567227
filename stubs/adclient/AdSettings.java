/*
 * Stand-in for the Mobile Ads SDK's flag values: each flag at its default.
 */
package adclient;

import com.google.android.gms.internal.ads.U5;

import java.util.HashMap;
import java.util.Map;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final Map flags = new HashMap();

    public AdSettings() {
        flags.put(U5.J8, U5.J8.defaultValue);
    }
}
