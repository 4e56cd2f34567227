// Stand-in for AppCompatDelegate's package-private locale state (requested locales, sync flag, LocaleManager, stored-locale sync).
package delegate;

import android.content.Context;

import androidx.core.os.LocaleListCompat;

import storage.LocaleStore;

/**
 * Keeps the context for LocaleManager lookup and reads stored locales once.
 */
public final class LocaleDelegate {
    public static LocaleListCompat storedLocales;
    public static boolean localesChecked;
    static Context appContext;

    public static Object localeManager() {
        return appContext == null ? null : appContext.getSystemService("locale");
    }

    public static void syncLocales(Context context) {
        appContext = context;
        if (storedLocales == null) {
            storedLocales = LocaleListCompat.forLanguageTags(LocaleStore.read(context));
        }
    }
}
