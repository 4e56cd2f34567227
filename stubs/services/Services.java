// Stand-in for the Ads SDK's internal service registry (only the JS engine factory is used).
package services;

import com.google.android.gms.internal.ads.zb;

public final class Services {
    public static final Services INSTANCE = new Services();

    public final zb factory = new zb();
}
