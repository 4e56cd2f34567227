package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import callbacks.StatusCallback;
import delegate.LocaleDelegate;
import delegate.LocaleLists;
import delegate.LocaleManagerCalls;
import executors.SimpleExecutor;
import locales.LocaleSet;
import locales.LocaleSetImpl;
import storage.LocaleStore;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Handle 0 hands off to a one-thread pool, 1 applies the profile, 2 restores locales on API 33 and
 * up, and others sync locales.
 */
public final class StartupTask implements Runnable {
    public final Context context;
    public final int handle;

    public StartupTask(Context context, int handle) {
        this.handle = handle;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.handle) {
            case 0: {
                // With core size 0 and keep-alive 0, one worker runs the task and exits when idle,
                // so no thread lingers.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 1));
                return;
            }
            case 1: {
                SimpleExecutor executor = new SimpleExecutor(1);
                StatusCallback source = ProfileFormats.defaultCallback;
                ProfileFormats.apply(this.context, executor, source, false);
                return;
            }
            case 2: {
                Context context = this.context;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. The component being enabled marks the
                    // restore as done, so this block runs only until then.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleSet locales = LocaleDelegate.storedLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object localeManager = LocaleDelegate.localeManager();
                            if (localeManager != null) {
                                locales = new LocaleSet(new LocaleSetImpl(LocaleManagerCalls.getLocales(localeManager)));
                            } else {
                                locales = LocaleSet.EMPTY;
                            }
                        } else if (LocaleDelegate.storedLocales == null) {
                            locales = LocaleSet.EMPTY;
                        }
                        // Only restore the stored locales when none are set yet.
                        if (locales.impl.list.isEmpty()) {
                            String tags = LocaleStore.read(context);
                            Object systemService = context.getSystemService("locale");
                            // Without a locale service nothing is restored, yet the component is
                            // still enabled below, so no retry happens.
                            if (systemService != null) {
                                LocaleManagerCalls.setLocales(systemService, LocaleLists.fromTags(tags));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so the change does not stop the running app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path of this case, including levels below 33.
                LocaleDelegate.localesChecked = true;
                return;
            }
            default: {
                Context appContext = (Context)this.context;
                LocaleDelegate.syncLocales(appContext);
            }
        }
    }
}
