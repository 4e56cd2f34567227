/*
 * Creates a new, empty ArrayList on every get call, for use as a collector's target.
 */
package app.callscreen;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier
{
	@Override
	public final Object get()
	{
		return new ArrayList<>();
	}
}
