// Stand-in for the Ads SDK's internal JS engine that hands out named functions.
package com.google.android.gms.internal.ads;

public class M8 {
    public O8 a(String name, h_2 input, h_2 output) {
        return new O8();
    }
}
