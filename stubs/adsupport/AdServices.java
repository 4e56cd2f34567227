// Stand-in for the Ads SDK's internal service registry (only its context checks are used).
package adsupport;

import adutil.ContextChecks;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ContextChecks contextChecks = new ContextChecks();
}
