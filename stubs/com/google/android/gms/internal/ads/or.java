// Stand-in for an Ads SDK internal type that the app only passes on (its members are never called).
package com.google.android.gms.internal.ads;

public class or {
}
