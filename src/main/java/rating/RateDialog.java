package rating;

import am.fake.caller.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import app.dialogs.LanguageAdapter;

/**
 * The language chooser. Each row shows a language name with its own name for itself (b); choosing
 * a row stores d (app language) as "app_lang", c (speech language) as "speech_lang" and the name
 * as "lang_name" in e, the "LanguageDialogPrefs" file. sessionId and store are only used by the
 * unused crash-metadata writer.
 */
public final class RateDialog {
    public final Activity a;
    public final String[] names;
    public final String[] b;
    public final String[] c;
    public final String[] d;
    public final SharedPreferences e;

    public Object sessionId;
    public Object store;

    public RateDialog(Activity activity) {
        this.a = activity;
        this.names = activity.getResources().getStringArray(R.array.language_names);
        this.b = activity.getResources().getStringArray(R.array.language_native_names);
        this.c = activity.getResources().getStringArray(R.array.language_speech_codes);
        this.d = activity.getResources().getStringArray(R.array.language_app_codes);
        this.e = activity.getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE);
    }

    public final void show() {
        Dialog dialog = new Dialog(a, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_language);
        ListView listView = dialog.findViewById(R.id.language_list);
        listView.setAdapter(new LanguageAdapter(this, a, names, dialog));
        dialog.show();
        // Shown once after consent; the drawer item opens it again at any time.
        e.edit().putBoolean("languageDialogShown", true).apply();
    }
}
