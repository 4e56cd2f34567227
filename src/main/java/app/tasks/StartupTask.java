/*
 * Runs one of several startup steps selected by kind. Kind 0 moves work to a background thread by
 * running kind 1 there, and kind 1 passes the context, an executor and the default callback to
 * ProfileFormats.apply. Kind 2 restores stored app locales once on API 33 and above, then records
 * that locales were checked. Any other kind asks LocaleDelegate to sync locales.
 */
package app.tasks;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import delegate.LocaleDelegate;
import executors.SimpleExecutor;
import storage.LocaleStore;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final Context context;
    public final int kind;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Core size 0 and keep-alive 0 mean the single worker thread exits as soon as its
                // queue is empty, so no thread lingers after kind 1 finishes.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 1));
                return;
            }
            case 1: {
                SimpleExecutor executor = new SimpleExecutor(1);
                // The false argument is passed to ProfileFormats.apply unchanged.
                ResultCallback source = ProfileFormats.defaultCallback;
                ProfileFormats.apply(this.context, executor, source, false);
                return;
            }
            case 2: {
                Context context = this.context;
                int sdk = Build.VERSION.SDK_INT;
                // Below API 33 the whole restore is skipped, but localesChecked is still set.
                if (sdk >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. The component is enabled at the end of
                    // this block, so the restore runs at most once per install state.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListCompat locales = LocaleDelegate.storedLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object localeManager = LocaleDelegate.localeManager();
                            if (localeManager != null) {
                                locales = LocaleListCompat.wrap(((LocaleManager) localeManager).getApplicationLocales());
                            } else {
                                locales = LocaleListCompat.getEmptyLocaleList();
                            }
                        } else if (LocaleDelegate.storedLocales == null) {
                            locales = LocaleListCompat.getEmptyLocaleList();
                        }
                        // Only restore the stored locales when none are set yet.
                        if (locales.isEmpty()) {
                            // The stored tags go to the system LocaleManager; a null service skips
                            // this, but the component is still enabled below.
                            String tags = LocaleStore.read(context);
                            Object systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(tags));
                            }
                        }
                        // The last argument, 1, is DONT_KILL_APP, so enabling the marker component
                        // does not stop the running app.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                LocaleDelegate.localesChecked = true;
                return;
            }
            default: {
                Context appContext = this.context;
                LocaleDelegate.syncLocales(appContext);
            }
        }
    }
}
