// Stand-in for the Ads SDK's internal loaded-ad object; F provides its overlay listener.
package com.google.android.gms.internal.ads;

public class re {
    public final ValueHolder F = new ValueHolder();
}
