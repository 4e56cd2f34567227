/*
 * One adapter serves two lists, and mode decides which fields it reads. Mode 0 uses characters and
 * selectTask; mode 1 uses items and host. The constructor sets neither pair, so callers must fill
 * the pair for their mode before the list is shown. Selection lives in the
 * CallerCharacter.selected flags, which onClick rewrites and getSelected reads back.
 */
package character;

import am.fake.caller.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ScheduledAlarm;
import app.callscreen.CallHistoryFragment;
import app.listeners.PurchaseConfirmClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import tasks.CharacterSelectTask;

/**
 * List adapter in two modes: 0 shows the AI characters of the schedule page and keeps one
 * selected; 1 shows the scheduled calls of the history page, each with a delete button.
 */
public final class CharacterCatalog extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final int mode;
    public ArrayList<CallerCharacter> characters;
    public CharacterSelectTask selectTask;
    public ArrayList<ScheduledAlarm> items;
    public CallHistoryFragment host;

    public CharacterCatalog(int mode) {
        this.mode = mode;
    }

    /**
     * Linear scan that returns the first flagged character, or null when none is flagged. After
     * onClick, only the tapped character is flagged.
     */
    public final CallerCharacter getSelected() {
        for (CallerCharacter character : this.characters) {
            if (character.selected) {
                return character;
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.mode == 0 ? this.characters.size() : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.mode == 0 ? R.layout.item_character : R.layout.item_call_history, parent, false);
        // An empty anonymous ViewHolder is enough, because onBindViewHolder looks views up by id
        // on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (this.mode == 0) {
            CallerCharacter character = this.characters.get(position);
            ((ImageView) view.findViewById(R.id.character_image)).setImageResource(character.imageRes);
            ((TextView) view.findViewById(R.id.character_name)).setText(character.displayName);
            // This sets the view's selected state, which state-list drawables can show. The tag
            // lets onClick know which character the row holds.
            view.setSelected(character.selected);
            view.setTag(character);
            view.setOnClickListener(this);
            return;
        }
        ScheduledAlarm alarm = this.items.get(position);
        // The payload is parsed on every bind. A missing name or phone shows as empty text, but
        // character must be present, or get returns null and getAsString throws.
        JsonObject payload = JsonParser.parseString(alarm.payload).getAsJsonObject();
        ((TextView) view.findViewById(R.id.history_name)).setText(payload.has("name") ? payload.get("name").getAsString() : "");
        ((TextView) view.findViewById(R.id.history_phone)).setText(payload.has("phone") ? payload.get("phone").getAsString() : "");
        ((TextView) view.findViewById(R.id.history_character)).setText(payload.get("character").getAsString());
        ((TextView) view.findViewById(R.id.history_time)).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(alarm.triggerAtMillis)));
        // Each delete button gets its own listener, built with kind 1 and this row's alarm.
        view.findViewById(R.id.history_delete).setOnClickListener(new PurchaseConfirmClickListener(this, 1, alarm));
    }

    /**
     * A tapped character becomes the only selected one, is stored as "selected_character" and
     * handed to the schedule page through selectTask.
     */
    @Override
    public final void onClick(View view) {
        CallerCharacter picked = (CallerCharacter) view.getTag();
        for (CallerCharacter character : this.characters) {
            // Identity comparison: only the tapped object is flagged and every other one is
            // cleared.
            character.selected = character == picked;
        }
        Context context = view.getContext();
        // apply writes the choice to disk asynchronously, while the in-memory preferences show it
        // at once.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("selected_character", picked.name).apply();
        // The whole list is redrawn, because the previously selected row changes as well.
        notifyDataSetChanged();
        this.selectTask.run();
    }
}
