/*
 * Checks the settings and history pages of the main activity's pager. Each test clicks views and
 * then reads back the "MyPrefs" preferences, the views themselves, the scheduled alarm's JSON
 * payload and, for the call screen, a newly built IncomeCallActivity. The static helpers open the
 * settings tab and wait for its list, scroll a RecyclerView so a row is laid out before it is
 * read, and parse the first alarm's payload. Settings reach a call only through the payload
 * written when it is scheduled, so each test changes settings before it schedules.
 */
package am.fake.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import am.fake.caller.services.VibrationAndRingtoneService;
import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.call.ringscreens.Style1RingScreen;
import am.fake.caller.ui.call.ringscreens.Style3RingScreen;
import app.callscreen.CallHistoryFragment;
import app.callscreen.CallScreenSettingsFragment;
import service.CallScheduler;

/** The settings page (phone style, ring and vibration) and the history page (tabs, delete). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class SettingsHistoryTest {

    /**
     * Page 3 of the pager is settings. waitFor polls until the adapter is set, and idle then lets
     * the list lay out its rows.
     */
    private static CallScreenSettingsFragment openSettings(CallFlow flow) {
        flow.activity.findViewById(R.id.settingTab).performClick();
        CallScreenSettingsFragment settings = flow.page(3);
        CallFlow.waitFor(() -> settings.recyclerView.getAdapter() != null); // the device list is built on a background thread
        CallFlow.idle();
        return settings;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewByPosition returns only laid-out rows, so the list is scrolled and the looper run
     * first. Without this, a row off screen would come back null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        CallFlow.idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The selected tab is bold and has the bg_tab_selected drawable. The other tab has no
     * background and a normal or absent typeface.
     */
    private static void assertHighlighted(TextView selected, TextView other) {
        assertEquals(Typeface.BOLD, selected.getTypeface().getStyle());
        assertEquals(R.drawable.bg_tab_selected, shadowOf(selected.getBackground()).getCreatedFromResId());
        assertTrue(other.getTypeface() == null || other.getTypeface().getStyle() == Typeface.NORMAL);
        assertNull(other.getBackground());
    }

    /**
     * Reads only the first alarm, so callers schedule a single call before using it.
     */
    private static JsonObject payload(CallFlow flow) {
        return JsonParser.parseString(CallFlow.payload(flow.alarms().get(0))).getAsJsonObject();
    }

    /** A tapped model is selected and stored, and the settings preview, home preview and next call show it. */
    @Test
    public void choosesPhoneStyleForPreviewsAndNextCall() throws Exception {
        CallFlow flow = new CallFlow(1);
        CallScreenSettingsFragment settings = openSettings(flow);
        RecyclerView list = settings.recyclerView;
        FrameLayout preview = settings.rootView.findViewById(R.id.device_view);
        // Twelve models are listed. S21 sits at position 1, not 0, so the default selection is not
        // the first row.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("S21", text(row(list, 1), R.id.device_name)); // the default, code 1
        assertTrue(row(list, 1).isSelected());
        assertTrue(preview.getChildAt(0) instanceof Style1RingScreen);

        assertEquals("Black", text(row(list, 4), R.id.device_name));
        // Position 4 shows Black but stores "3", which means the stored value is the model's code
        // and not its list position.
        row(list, 4).performClick();
        CallFlow.idle();
        assertEquals("3", flow.app.getSharedPreferences("MyPrefs", 0).getString("selected_call_screen_device", null));
        assertTrue(row(list, 4).isSelected());
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.device_selected_icon).getVisibility());
        assertFalse(row(list, 1).isSelected());
        // The preview frame is emptied before the new screen is added, so it holds exactly one
        // child.
        assertEquals(1, preview.getChildCount());
        assertTrue(preview.getChildAt(0) instanceof Style3RingScreen);

        flow.activity.findViewById(R.id.homeTab).performClick();
        CallFlow.idle();
        // The home page's preview follows the same stored code once that tab is shown again.
        assertTrue(flow.home().binding.callContainer.getChildAt(0) instanceof Style3RingScreen);

        // The payload's device_id carries code 3. An IncomeCallActivity built from that payload
        // picks Style3RingScreen, the same class as both previews.
        flow.scheduleCall("Mom", R.id.option_10s);
        assertEquals(3, payload(flow).get("device_id").getAsInt());
        Intent call = new Intent(flow.app, IncomeCallActivity.class).putExtra("payload", CallFlow.payload(flow.alarms().get(0)));
        IncomeCallActivity screen = Robolectric.buildActivity(IncomeCallActivity.class, call).setup().get();
        assertTrue(screen.ringScreen instanceof Style3RingScreen);
    }

    /** Each switch click stores its state and the next call carries it: here it vibrates without ringing. */
    @Test
    public void ringAndVibrationSwitchesReachTheCall() throws Exception {
        CallFlow flow = new CallFlow(1);
        flow.ringtoneAvailable();
        CallScreenSettingsFragment settings = openSettings(flow);
        View ring = settings.rootView.findViewById(R.id.swtRing);
        View vibration = settings.rootView.findViewById(R.id.swtVibration);
        // Each switch click flips and stores "1" or "0". Ring goes off, and vibration goes off and
        // back on, so the call should vibrate without ringing.
        ring.performClick();
        assertEquals("0", flow.app.getSharedPreferences("MyPrefs", 0).getString("ring_state", null));
        vibration.performClick();
        assertEquals("0", flow.app.getSharedPreferences("MyPrefs", 0).getString("vibration_state", null));
        vibration.performClick();
        assertEquals("1", flow.app.getSharedPreferences("MyPrefs", 0).getString("vibration_state", null));

        // The call scheduled from home reads both stored states into the payload's ring and
        // vibration booleans.
        flow.activity.findViewById(R.id.homeTab).performClick();
        flow.scheduleCall("Mom", R.id.option_10s);
        assertFalse(payload(flow).get("ring").getAsBoolean());
        assertTrue(payload(flow).get("vibration").getAsBoolean());

        shadowOf(flow.alarmManager).fireAlarm(flow.alarms().get(0));
        CallFlow.idle();
        Intent ringing = shadowOf(flow.app).getNextStartedService();
        // The service, started from the fired alarm's intent, vibrates but leaves its ringtone
        // unplayed because ring is false.
        VibrationAndRingtoneService service = Robolectric.buildService(VibrationAndRingtoneService.class, ringing).create().startCommand(0, 1).get();
        assertTrue(shadowOf(flow.app.getSystemService(Vibrator.class)).isVibrating());
        assertFalse(service.ringtone.isPlaying());
    }

    /** Upcoming lists future calls soonest first, Past lists the rest newest first; the chosen tab is highlighted. */
    @Test
    public void historyTabsListUpcomingAndPastCalls() throws Exception {
        CallFlow flow = new CallFlow(4);
        // Two future calls and two past ones are added out of order. Upcoming must still list the
        // 5-minute call before the 30-minute call that was added first.
        flow.scheduleCall("In 30 min", R.id.option_30min);
        flow.scheduleCall("In 5 min", R.id.option_5min);
        flow.scheduleAt("Two days ago", -2);
        flow.scheduleAt("Yesterday", -1);
        CallHistoryFragment history = flow.page(2);
        RecyclerView list = history.recyclerView;
        assertEquals(2, flow.activity.pager.getCurrentItem());
        // The default tab shows only the two future calls of the four.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("In 5 min", text(row(list, 0), R.id.history_name));
        assertEquals("In 30 min", text(row(list, 1), R.id.history_name));
        assertHighlighted(history.ascendingTab, history.descendingTab);

        // The descending tab switches to past calls, newest first, and moves the highlight.
        history.descendingTab.performClick();
        CallFlow.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Yesterday", text(row(list, 0), R.id.history_name));
        assertEquals("Two days ago", text(row(list, 1), R.id.history_name));
        assertHighlighted(history.descendingTab, history.ascendingTab);
    }

    /** Delete asks first; cancel keeps the call, confirm cancels its alarm and drops it from list and store. */
    @Test
    public void deleteAsksThenCancelsAlarmAndForgetsCall() throws Exception {
        CallFlow flow = new CallFlow(1);
        flow.scheduleCall("Mom", R.id.option_30min);
        RecyclerView list = ((CallHistoryFragment) flow.page(2)).recyclerView;
        View delete = row(list, 0).findViewById(R.id.history_delete);

        // The delete icon opens a confirm dialog. Its negative button leaves both the alarm and
        // the row in place.
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        CallFlow.idle();
        assertEquals(1, flow.alarms().size());
        assertEquals(1, list.getAdapter().getItemCount());

        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CallFlow.idle();
        assertTrue(flow.alarms().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(new CallScheduler(null, flow.app).load(flow.app).isEmpty());
    }
}
