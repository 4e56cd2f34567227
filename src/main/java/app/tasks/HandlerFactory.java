/*
 * Returns an async Handler, which requires API 28 or higher.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
