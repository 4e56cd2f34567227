/*
 * Runs a Runnable once on the next frame of the calling thread's Choreographer.
 */
package app.tasks;

import android.view.Choreographer;

public abstract class FrameScheduler {
    public static void postFrame(Runnable runnable) {
        // Choreographer.getInstance throws on a thread without a Looper.
        Choreographer.getInstance().postFrameCallback(new FrameRunnable(runnable));
    }
}
