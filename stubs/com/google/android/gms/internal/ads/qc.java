// Stand-in for the Ads SDK's internal ad type handed to vt.k0.
package com.google.android.gms.internal.ads;

public class qc {
}
