// Stand-in for Play Core's ReviewManager (the in-app review library is not served here): s is the
// review service; launching the review flow completes at once, as there is no Play Store to show it.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.util.Log;

import async.PendingTask;
import review.ReviewService;

public final class Xh {
    public final Object s;

    public Xh(ReviewService service) {
        this.s = service;
    }

    public PendingTask launchReviewFlow(Activity activity, Object reviewInfo) {
        Log.d("PlayCore", "review flow for " + reviewInfo + " finished without the Play Store");
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }
}
