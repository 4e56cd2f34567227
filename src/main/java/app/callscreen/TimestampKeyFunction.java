package app.callscreen;

import calls.CallRecord;

import java.util.function.ToLongFunction;

/**
 * Sort key for call records; throws ClassCastException if given anything other than a CallRecord.
 */
public final class TimestampKeyFunction implements ToLongFunction
{
	@Override
	public final long applyAsLong(final Object o)
	{
		return ((CallRecord) o).timestamp;
	}
}
