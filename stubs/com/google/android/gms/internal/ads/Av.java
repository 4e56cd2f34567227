// Stand-in for the Ads SDK's internal ad held by the overlay launcher (an ad of type qc).
package com.google.android.gms.internal.ads;

public class Av extends qc {
}
