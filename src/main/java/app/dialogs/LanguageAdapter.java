/*
 * Supplies the rows of a language picker dialog, each showing a name and its native name and
 * carrying a LanguageClickListener for its position.
 */
package app.dialogs;

import am.fake.caller.R;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import rating.LanguageDialog;

/**
 * Shows each name with its matching entry from languages.nativeNames; both arrays are indexed by the same
 * position.
 */
public final class LanguageAdapter extends ArrayAdapter {
    public final Context context;
    public final LanguageDialog languages;
    public final String[] names;
    public final Dialog dialog;

    public LanguageAdapter(LanguageDialog languageDialog, Context context, String[] names, Dialog dialog) {
        // Passing names to the superclass makes its length the row count.
        super(context, R.layout.item_language, names);
        this.languages = languageDialog;
        this.context = context;
        this.dialog = dialog;
        this.names = names;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call and ignores the recycled view, so each row gets a fresh
        // listener bound to its current position.
        view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_language, viewGroup, false);
        TextView nameView = (TextView) view.findViewById(R.id.tv_language);
        TextView detailView = (TextView) view.findViewById(R.id.tv_language_detail);
        nameView.setText(this.names[position]);
        // Throws ArrayIndexOutOfBoundsException if nativeNames is shorter than names.
        detailView.setText(this.languages.nativeNames[position]);
        view.setOnClickListener(new LanguageClickListener(this, position));
        return view;
    }
}
