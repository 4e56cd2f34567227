/*
 * Routes a history tab click to CallHistoryFragment.updateSort. Action 0 selects ascending order,
 * and any other value selects descending.
 */
package app.callscreen;

import android.view.View;

public final class TabClickListener implements View.OnClickListener
{
	public final int action;

	public final CallHistoryFragment owner;

	public TabClickListener(final CallHistoryFragment owner, final int action)
	{
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v)
	{
		switch(this.action)
		{
			case 0:
				owner.updateSort(true);
				break;
			default:
				owner.updateSort(false);
				break;
		}
	}
}
