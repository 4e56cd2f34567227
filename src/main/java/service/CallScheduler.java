package service;

import am.fake.caller.services.AlarmReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.alarm.ScheduledAlarm;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import compat.IdStore;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.PermissionManager;

/**
 * Store of the scheduled calls (preferences "ScheduledCalls", one entry per alarm id) and the
 * pieces that set their alarms. pendingIntents holds, by alarm id, the PendingIntent that reaches
 * AlarmReceiver with the call's payload; it is rebuilt here for every stored alarm.
 */
public final class CallScheduler {
    public final PermissionManager permissionManager;
    public final AlarmManager alarmManager;
    public final IdStore idStore;
    public final Gson gson = new Gson();
    public final HashMap<Integer, PendingIntent> pendingIntents = new HashMap<>();
    public final Context context;

    public CallScheduler(PermissionManager permissionManager, Context context) {
        this.permissionManager = permissionManager;
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.idStore = new IdStore(context);
        // Runs at construction, so pendingIntents covers every stored call even after a restart.
        for (ScheduledAlarm alarm : load(context)) {
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.putExtra("payload", alarm.payload);
            // The request code is the alarm id, and FLAG_UPDATE_CURRENT replaces the extras of a
            // matching PendingIntent, so each id ends up carrying its latest payload.
            // FLAG_IMMUTABLE satisfies the mutability flag required from API 31.
            pendingIntents.put(alarm.key, PendingIntent.getBroadcast(context, alarm.key, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("ScheduledCalls", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the call under its id, so history lists it and a reboot sets its alarm again.
     */
    public final void saveAlarm(int id, long triggerAtMillis, JsonObject payload) {
        ScheduledAlarm alarm = new ScheduledAlarm(id, triggerAtMillis, gson.toJson(payload));
        // Keyed by the id as text; saving the same id again overwrites the earlier call.
        store(context).edit().putString(String.valueOf(id), gson.toJson(alarm)).apply();
    }

    public final ArrayList<ScheduledAlarm> load(Context context) {
        ArrayList<ScheduledAlarm> alarms = new ArrayList<>();
        // Every value is cast to String, so this file must hold nothing but saveAlarm's JSON.
        // SharedPreferences keeps no order, so the list comes back unsorted.
        for (Object value : store(context).getAll().values()) {
            alarms.add(gson.fromJson((String) value, ScheduledAlarm.class));
        }
        return alarms;
    }

    /**
     * Same result as load.
     */
    public final ArrayList<ScheduledAlarm> loadAlarms(Context context) {
        return load(context);
    }

    /**
     * Drops the call from the store; the caller cancels its alarm first.
     */
    public final void delete(int id) {
        // Removing an id that is not stored changes nothing.
        store(context).edit().remove(String.valueOf(id)).apply();
        // Drops only the in-memory PendingIntent; no alarm is cancelled here.
        pendingIntents.remove(id);
    }
}
