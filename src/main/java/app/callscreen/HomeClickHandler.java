/*
 * Handles taps on the home screen, choosing the behaviour by the action code fixed at
 * construction. Action 0 calls the main activity's permissionHelper and logs an event. Action 1
 * validates the typed number, then passes the name and number to the schedule-call screen and
 * moves the pager. Action 2 posts a banner shake to the UI thread, and any other code either shows
 * a limit toast or runs the activity's background task.
 */
package app.callscreen;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.SlideButton;
import am.fake.caller.ui.fragments.HomeFragment;

import analytics.EventLogger;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import crash.CrashReporter;

import holders.LayoutHolder;

import app.listeners.ViewClickListener;

import util.ToastUtil;

public final class HomeClickHandler extends ViewClickListener
{
	public final int action;

	public final HomeFragment fragment;

	public HomeClickHandler(final HomeFragment fragment, final int action)
	{
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onThrottledClick(final View view)
	{
		final HomeFragment fragment = this.fragment;
		switch(this.action)
		{
			case 0:
				try
				{
					((am.fake.caller.ui.activities.MainActivity) fragment.requireActivity()).permissionHelper.request();
					EventLogger.logEvent(fragment.requireActivity(), "load contacts");
				} catch(final Exception e)
				{
					CrashReporter.getInstance().report(e);
				}
				break;
			case 1:
				// Nothing happens while the views are not bound.
				if(fragment.binding == null)
					break;
				boolean hasError = false;
				// Fewer than two characters is invalid: "5" fails and "55" passes. A failure sets
				// an error on the field and triggers a vibration.
				if(fragment.binding.layoutHolder.numberInput.getText().toString().length() < 2)
				{
					fragment.binding.layoutHolder.numberInput.setError(fragment.getString(R.string.error_invalid_phone_number));
					hasError = true;
				}
				if(hasError)
				{
					final Vibrator vibrator = (Vibrator) fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
					if(vibrator == null || !vibrator.hasVibrator())
						;
					else
					{
						// The pattern starts at once, vibrates 100 ms, pauses 50 ms and vibrates
						// 100 ms. A repeat index of -1 plays it only once.
						vibrator.vibrate(new long[] {0L, 100L, 50L, 100L}, -1);
					}
				}
				// This condition equals hasError. Invalid input only logs the event, and valid
				// input goes on to the else branch.
				if(!(hasError ^ true))
				{
					EventLogger.logEvent(fragment.requireActivity(), "validation_err");
				}
				else
				{
					try
					{
						// Hides the keyboard from whichever view has focus. A failure only prints
						// a trace and does not block navigation.
						final View currentFocus = fragment.requireActivity().getCurrentFocus();
						if(currentFocus != null)
						{
							final Object inputService = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							((InputMethodManager) inputService).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
						}
					} catch(final Exception e)
					{
						e.printStackTrace();
					}
					final am.fake.caller.ui.activities.MainActivity mainActivity = (am.fake.caller.ui.activities.MainActivity) fragment.requireActivity();
					final String name = fragment.binding.layoutHolder.nameInput.getText().toString();
					final String number = fragment.binding.layoutHolder.numberInput.getText().toString();
					// Apply scene on Call screen
					if(mainActivity == null)
						throw null;
					try
					{
						// The form is reset only when the schedule screen is found. Errors are
						// reported, and the page switch still happens.
						final ScheduleCallFragment callScreen = mainActivity.findScheduleCallFragment();
						if(callScreen != null)
						{
							callScreen.resetForm(name, number);
						}
					} catch(final Exception e)
					{
						CrashReporter.getInstance().report(e);
					}
					// Switches the pager to its first page with animation, then sets the toolbar
					// title back to the app name.
					if(mainActivity.pager != null)
					{
						mainActivity.pager.setCurrentItem(0, true);
					}
					mainActivity.setToolbarTitle(mainActivity.getString(R.string.app_name));
				}
				break;
			// Although default sits before case 2, it only catches codes other than 0, 1 and 2.
			// Its break keeps it from falling into case 2.
			default:
				// A stored number of 5 or more shows a toast. A value of 4 or less runs the
				// activity's backgroundTask, if one is set.
				if(SlideButton.getStoredNumber(fragment.requireContext()) >= 5)
					ToastUtil.show(fragment.requireActivity(), fragment.getString(R.string.error_too_many_characters));
				else if(fragment.requireActivity() != null)
				{
					final com.google.android.gms.internal.measurement.b_2 backgroundTask = ((am.fake.caller.ui.activities.MainActivity) fragment.requireActivity()).backgroundTask;
					if(backgroundTask != null)
					{
						backgroundTask.b();
					}
				}
				break;
			case 2:
				// TaskRunnable kind 0 reads this handler's fragment to shake its demo banner, and
				// it runs on the UI thread because it animates a view.
				fragment.requireActivity().runOnUiThread(new TaskRunnable(this, 0));
				break;
		}
	}
}
