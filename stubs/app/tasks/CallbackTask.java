// Stand-in for profileinstaller's result-delivery lambda: hands a result code to the launcher's callback.
package app.tasks;

import java.io.Serializable;

public final class CallbackTask implements Runnable {
    public final int code;
    public final AdOverlayLauncher launcher;
    public final Serializable data;

    public CallbackTask(int code, int kind, AdOverlayLauncher launcher, Serializable data) {
        this.code = code;
        this.launcher = launcher;
        this.data = data;
    }

    @Override
    public void run() {
        ((ResultCallback) launcher.callback).onResult(code, data);
    }
}
