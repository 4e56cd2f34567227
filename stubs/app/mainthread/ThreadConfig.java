// Stand-in for the Firebase executor's thread settings (priority and StrictMode policy).
package app.mainthread;

import android.os.StrictMode;

public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
