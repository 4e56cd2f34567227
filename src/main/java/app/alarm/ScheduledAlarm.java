package app.alarm;

/**
 * One scheduled call as CallScheduler stores it: key is the alarm's id and its PendingIntent
 * request code, triggerAtMillis the wall-clock time it rings, payload the JSON text handed to
 * AlarmReceiver.
 */
public final class ScheduledAlarm {
    /**
     * Two alarms with the same key share a PendingIntent request code, so their intents can
     * collide.
     */
    public Integer key;
    public long triggerAtMillis;
    public String payload;

    public ScheduledAlarm(Integer key, long triggerAtMillis, String payload) {
        this.key = key;
        this.triggerAtMillis = triggerAtMillis;
        this.payload = payload;
    }
}
