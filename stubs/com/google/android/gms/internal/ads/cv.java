// Stand-in for the Ads SDK's internal listenable future (a CompletableFuture here).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class cv extends CompletableFuture<Object> {
}
