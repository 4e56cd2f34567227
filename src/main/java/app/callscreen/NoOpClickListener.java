/*
 * A click listener that ignores every click. Attaching it still makes a view consume taps.
 */
package app.callscreen;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(final View v)
	{
		// Intentionally empty
	}
}
