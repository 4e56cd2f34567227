// Stand-in for two R8-merged classes of outside libraries (Ads and Play Core are not served here).
// zx(int, boolean): the AI call's audio-focus holder, s the AudioManager and t the focus listener.
// zx(ServiceConnector, int, TaskSource): the review request's completion listener, which drops the
// finished source from the connector's pending list.
package com.google.android.gms.internal.ads;

import android.media.AudioManager;

import async.CompleteListener;
import async.PendingTask;
import async.TaskSource;
import service.ServiceConnector;

public final class zx implements CompleteListener {
    public AudioManager s;
    public AudioManager.OnAudioFocusChangeListener t;
    public final ServiceConnector connector;
    public final TaskSource source;

    public zx(int kind, boolean flag) {
        this.connector = null;
        this.source = null;
    }

    public zx(ServiceConnector connector, int kind, TaskSource source) {
        this.connector = connector;
        this.source = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
