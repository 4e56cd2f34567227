package rating;

import am.fake.caller.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import app.dialogs.LanguageAdapter;

/**
 * The language chooser. Each row shows a language name with its own name for itself (nativeNames);
 * choosing a row stores appCodes as "app_lang", speechCodes as "speech_lang" and the name as
 * "lang_name" in prefs, the "LanguageDialogPrefs" file. sessionId and store are only used by the
 * unused crash-metadata writer.
 */
public final class LanguageDialog {
    public final Activity activity;
    /**
     * Read by row index together, so the four resource arrays must list the languages in the same
     * order and have equal lengths.
     */
    public final String[] names;
    public final String[] nativeNames;
    public final String[] speechCodes;
    public final String[] appCodes;
    public final SharedPreferences prefs;

    /**
     * Not set here; both stay null unless assigned after construction.
     */
    public Object sessionId;
    public Object store;

    public LanguageDialog(Activity activity) {
        this.activity = activity;
        this.names = activity.getResources().getStringArray(R.array.language_names);
        this.nativeNames = activity.getResources().getStringArray(R.array.language_native_names);
        this.speechCodes = activity.getResources().getStringArray(R.array.language_speech_codes);
        this.appCodes = activity.getResources().getStringArray(R.array.language_app_codes);
        this.prefs = activity.getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE);
    }

    public final void show() {
        // Built anew on every show(); nothing keeps the previous dialog.
        Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_language);
        ListView listView = dialog.findViewById(R.id.language_list);
        listView.setAdapter(new LanguageAdapter(this, activity, names, dialog));
        dialog.show();
        // Shown once after consent; the drawer item opens it again at any time.
        prefs.edit().putBoolean("languageDialogShown", true).apply();
    }
}
