package app.callscreen;

import app.alarm.ScheduledAlarm;

import java.util.function.ToLongFunction;

/**
 * Sort key for call records; throws ClassCastException if given anything other than a ScheduledAlarm.
 */
public final class TimestampKeyFunction implements ToLongFunction
{
	@Override
	public final long applyAsLong(final Object o)
	{
		return ((ScheduledAlarm) o).triggerAtMillis;
	}
}
