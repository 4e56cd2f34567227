package threads;

import am.fake.caller.ui.activities.MainActivity;

import app.ui.dispatch.DispatchRunnable;

/**
 * Waits a little after start-up, then shows the rate dialog on the UI thread (DispatchRunnable
 * kind 13 reads host).
 */
public final class RatingThread extends Thread {
    public final MainActivity host;
    public final int kind;

    public RatingThread(MainActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // The 3 s wait is on this worker thread, so start-up on the UI thread is not held up.
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            // An interrupt during the wait means the prompt is never shown.
            return;
        }
        // A finishing activity gets no rating dialog.
        if (!host.isFinishing()) {
            host.runOnUiThread(new DispatchRunnable(this, 13));
        }
    }
}
