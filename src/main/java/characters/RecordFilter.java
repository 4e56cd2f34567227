package characters;

import app.alarm.ScheduledAlarm;

import java.util.function.Predicate;

/**
 * History filter: kind 1 keeps calls still to ring, any other kind keeps those whose time has
 * passed.
 */
public final class RecordFilter implements Predicate<ScheduledAlarm> {
    public final int kind;

    public RecordFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(ScheduledAlarm alarm) {
        switch (this.kind) {
            case 1:
                // Strictly later than now, so an alarm due this very millisecond counts as past.
                // The two kinds split the alarms with no overlap, but the clock is read again on
                // each test.
                return alarm.triggerAtMillis > System.currentTimeMillis();
            default:
                return alarm.triggerAtMillis <= System.currentTimeMillis();
        }
    }
}
