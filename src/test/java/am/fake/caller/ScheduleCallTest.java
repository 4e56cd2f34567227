/*
 * Drives the call-scheduling flow through CallFlow. Each test picks a caller and a delay or time
 * on page 0, schedules the call, and then checks what the app leaves behind: the "MyPrefs"
 * preferences, the alarm held by Robolectric's ShadowAlarmManager, the JSON payload in the alarm's
 * intent, the CallScheduler's stored list and the visible pages. Later tests follow the alarm
 * further. Firing it through the shadow starts IncomeCallActivity and VibrationAndRingtoneService,
 * and a boot broadcast sets the stored alarms again. Robolectric gives each test a new
 * application, so preferences and alarms start empty.
 */
package am.fake.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import am.fake.caller.services.AlarmReceiver;
import am.fake.caller.services.VibrationAndRingtoneService;
import am.fake.caller.ui.activities.IncomeCallActivity;
import am.fake.caller.ui.activities.MainActivity;
import app.alarm.ScheduledAlarm;
import app.callscreen.CallHistoryFragment;
import app.callscreen.ScheduleCallFragment;
import service.CallScheduler;

/** Schedule a call (delay, caller and character, the alarm, its firing, reboot). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCallTest {

    /**
     * Reads the text color of an option row's value, which is how these tests see the highlight.
     * Opaque black marks the chosen delay and 0xFF9E9EA1 marks an unchosen one.
     */
    private static int color(View row) {
        return ((TextView) row.findViewById(R.id.tv_option_value)).getCurrentTextColor();
    }

    /** A preset is highlighted, stored and summarised; a custom date and time replaces it. */
    @Test
    public void choosesPresetDelayOrCustomTime() throws Exception {
        CallFlow flow = new CallFlow(1);
        View page0 = flow.callerFromHome("Mom", "+15550100").rootView;
        TextView summary = page0.findViewById(R.id.tv_delay_summary);
        View thirty = page0.findViewById(R.id.option_30s);
        View fiveMin = page0.findViewById(R.id.option_5min);

        // A preset click stores its delay in seconds as a string (30 here, 300 for five minutes),
        // rewrites the summary and takes the highlight from the other preset.
        thirty.performClick();
        assertEquals(0xFF000000, color(thirty));
        assertEquals(0xFF9E9EA1, color(fiveMin));
        assertEquals("30", flow.app.getSharedPreferences("MyPrefs", 0).getString("selected_call_delay", null));
        assertEquals("The call comes in 30 sec", summary.getText().toString());
        fiveMin.performClick();
        assertEquals(0xFF9E9EA1, color(thirty));
        assertEquals("300", flow.app.getSharedPreferences("MyPrefs", 0).getString("selected_call_delay", null));
        assertEquals("The call comes in 5 min", summary.getText().toString());

        // The custom button opens a dialog with date and time pickers. The date is set two days
        // ahead so that 9:15 lies in the future at any hour of the current day.
        page0.findViewById(R.id.btn_custom_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        ((DatePicker) picker.findViewById(R.id.picker_date)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.picker_time)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.picker_time)).setMinute(15);
        // Confirming closes the dialog, unhighlights the presets and puts the picked time into the
        // summary.
        picker.findViewById(R.id.picker_ok).performClick();
        assertFalse(picker.isShowing());
        assertEquals(0xFF9E9EA1, color(fiveMin));
        assertTrue(summary.getText().toString().contains("9:15"));

        // The expected trigger is the picked date at 9:15:00.000 in the default time zone. Seconds
        // and milliseconds are zeroed because the picker carries none, and any value left over
        // from Calendar.getInstance would break the equality.
        flow.schedule();
        when.set(Calendar.HOUR_OF_DAY, 9);
        when.set(Calendar.MINUTE, 15);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        assertEquals(when.getTimeInMillis(), flow.alarms().get(0).getTriggerAtMs());

        // A fresh MainActivity reads "selected_call_delay" back. The last preset, 300, is
        // highlighted again and the summary follows it rather than the custom time.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get(); // the stored preset comes back
        CallFlow.idle();
        View restored = again.findScheduleCallFragment().rootView;
        assertEquals(0xFF000000, color(restored.findViewById(R.id.option_5min)));
        assertEquals(0xFF9E9EA1, color(restored.findViewById(R.id.option_1min)));
        assertEquals("The call comes in 5 min", ((TextView) restored.findViewById(R.id.tv_delay_summary)).getText().toString());
    }

    /** The home caller reaches page 0; a character with a prompt in its language goes into the call, after the prompt and microphone checks. */
    @Test
    public void takesHomeCallerAndCharacterWithPrompt() throws Exception {
        CallFlow flow = new CallFlow(1, 2);
        ScheduleCallFragment page0 = flow.callerFromHome("Mom", "+15550100");

        page0.scheduleCheckBox.performClick();
        RecyclerView characters = page0.rootView.findViewById(R.id.rv_characters);
        // Row 7 may be off screen. The list is scrolled and the looper idled first, because
        // findViewByPosition returns null for a row that has not been laid out.
        characters.scrollToPosition(7);
        CallFlow.idle();
        View boss = characters.getLayoutManager().findViewByPosition(7);
        assertEquals("Boss", ((TextView) boss.findViewById(R.id.character_name)).getText().toString());
        // The row shows the display name Boss, but the click stores the lower-case id boss and
        // marks the row selected.
        boss.performClick();
        CallFlow.idle();
        assertEquals("boss", flow.app.getSharedPreferences("MyPrefs", 0).getString("selected_character", null));
        assertTrue(characters.getLayoutManager().findViewByPosition(7).isSelected());

        page0.exactTextCheckBox.performClick(); // the caller says exactly the prompt
        page0.promptInput.setText("Hi");
        // A two-letter prompt is refused with a toast before anything is scheduled.
        page0.rootView.findViewById(R.id.btn_schedule_call).performClick();
        assertEquals(flow.app.getString(R.string.error_text_too_short), ShadowToast.getTextOfLatestToast());
        page0.promptInput.setText("Bonjour, je suis ton patron et je veux parler du projet de demain");
        CallFlow.idle(); // a pause in typing
        // waitFor polls until the local server's language reply sets languageCode. The label then
        // shows the name followed by the code, French(fr).
        CallFlow.waitFor(() -> "fr".equals(page0.languageCode)); // the server detects the prompt's language
        assertEquals("French(fr)", page0.languageLabel.getText().toString());
        CallFlow.waitFor(() -> page0.callScreenHelper.retryCount == 2); // and has told the coins
        // Without RECORD_AUDIO no alarm is set. Only after the permission is granted does the
        // second schedule produce the alarm.
        flow.schedule();
        assertTrue(flow.alarms().isEmpty()); // no microphone yet: its dialog instead
        assertTrue(((Dialog) page0.permissionManager.microphoneDialog).isShowing());

        shadowOf(flow.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        flow.schedule();
        JsonObject payload = JsonParser.parseString(CallFlow.payload(flow.alarms().get(0))).getAsJsonObject();
        assertEquals("Mom", payload.get("name").getAsString());
        assertEquals("boss", payload.get("character").getAsString());
        assertEquals("fr", payload.get("language_code").getAsString());
        // Exact-text mode appears in the payload as a (slave_mode) prefix in front of the prompt.
        assertEquals("(slave_mode) Bonjour, je suis ton patron et je veux parler du projet de demain", payload.get("prompt").getAsString());
    }

    /** An exact wake-up alarm to AlarmReceiver with the payload, stored, then the toast and the history page. */
    @Test
    public void schedulesExactAlarmWithPayload() throws Exception {
        CallFlow flow = new CallFlow(1);
        // before and after bracket the scheduling, so the trigger must fall within that window
        // shifted by 10 000 ms. For example, with before 1000 and after 1040, any trigger from 11
        // 000 to 11 040 passes.
        long before = System.currentTimeMillis();
        flow.scheduleCall("Mom", R.id.option_10s);
        long after = System.currentTimeMillis();

        List<ShadowAlarmManager.ScheduledAlarm> alarms = flow.alarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        // RTC_WAKEUP with allow-while-idle gives a wall-clock alarm that wakes the device and may
        // fire while it idles.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.isAllowWhileIdle());
        assertTrue(alarm.getTriggerAtMs() >= before + 10_000 && alarm.getTriggerAtMs() <= after + 10_000);
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        // The request code is one less than the "currentID" stored afterwards (5974364 against
        // 5974365), so the next call's pending intent gets a different code.
        assertEquals(5974364, shadowOf(alarm.operation).getRequestCode());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        JsonObject payload = JsonParser.parseString(CallFlow.payload(alarm)).getAsJsonObject();
        assertEquals("Mom", payload.get("name").getAsString());
        assertEquals("+15550100", payload.get("phone").getAsString());
        // With no character, language or prompt chosen, the payload falls back to "nobody", "en"
        // and an empty string.
        assertEquals("nobody", payload.get("character").getAsString());
        assertEquals("en", payload.get("language_code").getAsString());
        assertEquals("", payload.get("prompt").getAsString());
        // The payload's time and the alarm's trigger are taken separately, so only a difference
        // under one second is required.
        assertTrue(Math.abs(payload.get("time").getAsLong() - alarm.getTriggerAtMs()) < 1000);
        assertEquals(1, payload.get("device_id").getAsInt());
        assertTrue(payload.get("vibration").getAsBoolean());
        assertTrue(payload.get("ring").getAsBoolean());

        assertEquals(5974365, flow.app.getSharedPreferences("MyPrefs", 0).getInt("currentID", 0));
        assertEquals(0, flow.app.getSharedPreferences("MyPrefs", 0).getInt("myNumber", -1));
        // The scheduler is built with a null first argument only to read back the stored list.
        List<ScheduledAlarm> stored = new CallScheduler(null, flow.app).load(flow.app);
        assertEquals(1, stored.size());
        assertEquals(5974364, (int) stored.get(0).key);
        assertEquals(alarm.getTriggerAtMs(), stored.get(0).triggerAtMillis);
        assertEquals("Call scheduled", ShadowToast.getTextOfLatestToast());
        // Scheduling moves the pager to page 2, the history page, which already lists the new
        // call.
        assertEquals(2, flow.activity.pager.getCurrentItem());
        assertEquals(1, ((CallHistoryFragment) flow.page(2)).recyclerView.getAdapter().getItemCount());
    }

    /** The alarm starts the call screen and the ringing service, which goes foreground, vibrates and rings. */
    @Test
    public void firedAlarmStartsCallScreenAndRinging() throws Exception {
        CallFlow flow = new CallFlow(1);
        // The ringtone is prepared before scheduling, because the last assertion expects the
        // service's ringtone to be playing.
        flow.ringtoneAvailable();
        flow.scheduleCall("Mom", R.id.option_10s);
        ShadowAlarmManager.ScheduledAlarm alarm = flow.alarms().get(0);
        String payload = CallFlow.payload(alarm);

        // fireAlarm delivers the saved broadcast, and idling lets the starts it causes run. The
        // recorded activity intent and service intent must both carry the payload string
        // unchanged.
        shadowOf(flow.alarmManager).fireAlarm(alarm);
        CallFlow.idle();
        Intent call = shadowOf(flow.app).getNextStartedActivity();
        assertEquals(IncomeCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(payload, call.getStringExtra("payload"));
        Intent ringing = shadowOf(flow.app).getNextStartedService();
        assertEquals(VibrationAndRingtoneService.class.getName(), ringing.getComponent().getClassName());
        assertEquals(payload, ringing.getStringExtra("payload"));

        // Robolectric only records started services. The service is therefore built from the
        // recorded intent, and its create and onStartCommand are run by hand.
        ServiceController<VibrationAndRingtoneService> service = Robolectric.buildService(VibrationAndRingtoneService.class, ringing).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // The foreground notification's small icon is compared by its raw resource id.
        assertEquals(0x7f07007d, notification.getSmallIcon().getResId());
        Vibrator vibrator = (Vibrator) flow.app.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of 1 makes the vibration pattern loop from its second element instead of
        // playing once.
        assertEquals(1, shadowOf(vibrator).getRepeat());
        assertTrue(service.get().ringtone.isPlaying());
    }

    /** After a reboot only the stored calls still to come get their alarms back. */
    @Test
    public void bootSetsFutureAlarmsAgainAndSkipsPastOnes() throws Exception {
        // One call is 30 minutes ahead and one is in the past, so both are stored but only one is
        // still to come.
        CallFlow flow = new CallFlow(2);
        flow.scheduleCall("Later", R.id.option_30min);
        flow.scheduleAt("Yesterday", -1);
        assertEquals(2, new CallScheduler(null, flow.app).load(flow.app).size());
        // The order of the alarms is not relied on. The alarm whose trigger lies after now is
        // taken as the future one.
        long later = flow.alarms().get(flow.alarms().get(0).getTriggerAtMs() > System.currentTimeMillis() ? 0 : 1).getTriggerAtMs();

        for (ShadowAlarmManager.ScheduledAlarm alarm : flow.alarms()) {
            flow.alarmManager.cancel(alarm.operation); // a reboot drops every alarm
        }
        assertTrue(flow.alarms().isEmpty());
        // The boot broadcast leads the app to reload its stored calls and set alarms only for
        // times still ahead, so the past call gets none.
        flow.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        CallFlow.idle();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = flow.alarms();
        assertEquals(1, alarms.size());
        assertEquals(later, alarms.get(0).getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.get(0).getType());
        // The restored alarm carries the original payload, recognised here by its name field.
        assertTrue(CallFlow.payload(alarms.get(0)).contains("\"name\":\"Later\""));
    }
}
