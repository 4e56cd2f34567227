// Stand-in for the Ads SDK's internal capture sink type (its members are never called).
package com.google.android.gms.internal.ads;

public class s2_2 {
}
