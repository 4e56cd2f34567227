package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The four names are the ones the screens call; they all show the text the same way.
 */
public final class ToastUtil {

    public static void show(Context context, String text) {
        // Always LENGTH_SHORT; Toast needs a thread with a Looper, normally the UI thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    /**
     * Errors look exactly like any other message.
     */
    public static void showError(Context context, String text) {
        show(context, text);
    }
}
