/*
 * Saves the language chosen in a LanguageDialog row and applies it. It writes the row's app code,
 * speech code and name to languages.prefs and dismisses the dialog if one was given. It then reads
 * "app_lang" back from "LanguageDialogPrefs" and switches the locale when that differs from the
 * current one; the read sees the new choice only if languages.prefs is that file.
 */
package app.dialogs;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.view.View;

import java.util.Locale;

import rating.LanguageDialog;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        LanguageDialog languages = languageAdapter.languages;
        SharedPreferences.Editor editor = languages.prefs.edit();
        editor.putString("app_lang", languages.appCodes[this.position]);
        editor.putString("speech_lang", languages.speechCodes[this.position]);
        editor.putString("lang_name", this.adapter.names[this.position]);
        editor.apply();
        // commit writes synchronously, so the stored value is on disk before the read below.
        editor.commit();
        Dialog dialog = languageAdapter.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Context context = view.getContext();
        String language = context.getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE).getString("app_lang", "en");
        // Only the language part of the first configured locale is compared: with "fr" stored and
        // an "en" locale first, the switch runs. A missing key falls back to "en".
        if (!language.equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage())) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            LocaleListCompat defaultLocales = LocaleListCompat.getEmptyLocaleList();
            LocaleList localeList = new LocaleList(new Locale[]{locale});
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(localeList));
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }
}
