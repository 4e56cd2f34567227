/*
 * Robolectric tests of the drawer items and the app's dialogs, each starting MainActivity through
 * start(rated) with consent already given and, optionally, the rating prompt already shown. Drawer
 * items are found by their visible label and tapped, and the tests then inspect the next started
 * intent, the latest dialog or toast, saved preferences, log lines, or what LocalServer received.
 * The tests cover the share, developer-page and store-listing intents, and the feedback dialog's
 * check, delivery and failure. They also cover language choice, consent on a first start, the
 * rating prompt, which a RatingThread brings up, and the overlay, exact-alarm and microphone
 * permission dialogs that the schedule button raises.
 */
package am.fake.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

import am.fake.caller.ui.activities.MainActivity;
import app.callscreen.ScheduleCallFragment;
import permissions.PermissionManager;
import server.LocalServer;
import server.ServerSetting;
import threads.RatingThread;

/** The drawer items, feedback, language, rating and permission dialogs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerDialogsTest {

    private static SharedPreferences prefs(String name) {
        // MODE_PRIVATE is the same mode 0 the other tests pass by number, so these are the same
        // preference files the app reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Starts the app after consent was given; rated says whether the rating prompt was already shown. */
    private static MainActivity start(boolean rated) {
        // DEBUG logging for PlayCore is turned on so the rating tests can find the review-flow
        // line in ShadowLog.
        ShadowLog.setLoggable("PlayCore", android.util.Log.DEBUG);
        prefs("MyAppPrefs").edit().putBoolean("consent_given", true).commit();
        if (rated) {
            prefs("LanguageDialogPrefs").edit().putBoolean("isRatingShown", true).commit();
        }
        // A normal permission: the manifest's WAKE_LOCK is granted at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WAKE_LOCK");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup before the test looks at the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the drawer item that shows this label; returns the activity it started, if any. */
    private static Intent drawerItem(MainActivity activity, int label) {
        ArrayList<View> items = new ArrayList<>();
        activity.findViewById(R.id.nav_view).findViewsWithText(items, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must show the label, so the tap cannot land on a different item.
        assertEquals(1, items.size());
        items.get(0).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the next intent the activity started and takes it off the queue, or null when
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap a while after the last one (the schedule button drops taps within a second). */
    private static void tap(View view) {
        // Advancing two seconds puts the tap well outside the one-second window of the previous
        // one.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
    }

    @Test
    public void shareDeveloperPageAndStoreListingStartTheirIntents() {
        MainActivity activity = start(true);
        String pkg = activity.getPackageName();

        Intent chooser = drawerItem(activity, R.string.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the store listing path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));

        Intent developer = drawerItem(activity, R.string.menu_more_apps);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertTrue(developer.getDataString().endsWith(pkg));

        // No store app: the web page of the listing.
        Intent web = drawerItem(activity, R.string.menu_rate);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg), web.getData());
    }

    @Test
    public void storeListingUsesTheMarketLinkWhenAStoreAppCanOpenIt() {
        MainActivity activity = start(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store.app";
        store.activityInfo.name = "store.app.Details";
        // Registering a resolver for the market intent makes a store app appear installed, so the
        // rate item now opens the market link instead of the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);

        assertEquals(market.getData(), drawerItem(activity, R.string.menu_rate).getData());
    }

    private static Dialog feedbackDialog(MainActivity activity) {
        drawerItem(activity, R.string.menu_feedback);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void feedbackNeedsATextAndReachesTheFeedbackServer() throws Exception {
        MainActivity activity = start(true);
        Dialog dialog = feedbackDialog(activity);
        // With the input empty, the submit only shows the empty-feedback toast and the dialog
        // stays open.
        dialog.findViewById(R.id.submit_btn).performClick();
        assertEquals(activity.getString(R.string.error_empty_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Quotes and line breaks stay inside the one JSON string the code sends.
        String text = "The \"Rate\" item\nopens the language list";
        ((EditText) dialog.findViewById(R.id.feedbackInput)).setText(text);
        dialog.findViewById(R.id.submit_btn).performClick();
        assertFalse(dialog.isShowing());
        // The thanks toast comes only after the server replies; the server must then hold the text
        // unchanged, quotes and line break included.
        CallFlow.waitFor(() -> activity.getString(R.string.feedback_thanks).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LocalServer.feedback.contains(text));
    }

    @Test
    public void feedbackThatCannotReachTheServerShowsNoThanks() throws Exception {
        MainActivity activity = start(true);
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket right away leaves nothing
        // listening there, so a connect to it is refused.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ServerApplication.joinAppThreads(); // the start's own requests are done
        // The next test's start points the app at the local server again.
        System.setProperty(ServerSetting.PROPERTY, "http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort);
        Dialog dialog = feedbackDialog(activity);
        ((EditText) dialog.findViewById(R.id.feedbackInput)).setText("lost");
        dialog.findViewById(R.id.submit_btn).performClick();
        assertFalse(dialog.isShowing());
        // The failed request is recorded (CrashReporter) instead of posting the thanks.
        CallFlow.waitFor(() -> ShadowLog.getLogsForTag("CrashReporter").stream()
                .anyMatch(item -> item.throwable instanceof java.net.ConnectException));
        ServerApplication.joinAppThreads();
        ShadowLooper.idleMainLooper();
        // After the threads are joined and the looper has run, no toast of any kind has been
        // shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageChoiceIsSavedAndApplied() {
        MainActivity activity = start(true);
        drawerItem(activity, R.string.menu_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.language_list);
        String[] names = activity.getResources().getStringArray(R.array.language_names);
        // The list has one row per entry of language_names.
        assertEquals(names.length, list.getAdapter().getCount());

        // The row is chosen by the index of "de" in language_app_codes, which must line up with
        // language_names at the same index.
        int german = java.util.Arrays.asList(activity.getResources().getStringArray(R.array.language_app_codes)).indexOf("de");
        View row = list.getAdapter().getView(german, null, list);
        assertEquals("Deutsch", ((TextView) row.findViewById(R.id.tv_language_detail)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The choice is saved as the app code, the speech code with its region, and the display
        // name at the same index.
        SharedPreferences saved = prefs("LanguageDialogPrefs");
        assertEquals("de", saved.getString("app_lang", null));
        assertEquals("de-DE", saved.getString("speech_lang", null));
        assertEquals(names[german], saved.getString("lang_name", null));
        // The choice is also applied to the JVM default locale and to AppCompat's application
        // locales.
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void acceptingConsentOnAFirstStartOpensTheLanguageChooser() {
        // Only the rating flag is preset, so consent is still missing and the consent dialog is
        // the latest one after start.
        prefs("LanguageDialogPrefs").edit().putBoolean("isRatingShown", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.language_list));
        // The language dialog records that it was shown, so it is not offered again on a later
        // start.
        assertTrue(prefs("LanguageDialogPrefs").getBoolean("languageDialogShown", false));
    }

    /** Waits for the rating thread that the start left running, then runs what it posted. */
    private static Dialog ratingPrompt() throws InterruptedException {
        // Joins every live RatingThread so that what it posts to the main looper is queued before
        // the looper runs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof RatingThread) {
                thread.join();
            }
        }
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratingPromptOnAFirstStartAsksForAnInAppReview() throws Exception {
        MainActivity activity = start(false);
        Dialog dialog = ratingPrompt();
        assertTrue(dialog.isShowing());
        // Showing the prompt sets isRatingShown at once, before the user picks a button.
        assertTrue(prefs("LanguageDialogPrefs").getBoolean("isRatingShown", false));

        dialog.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(dialog.isShowing());
        // The line the review stub logs when the flow ends without a store app; its arrival shows
        // that the in-app review was requested.
        String launched = "review flow for " + activity.getPackageName() + " finished without the Play Store";
        CallFlow.waitFor(() -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(item -> item.msg.equals(launched)));
    }

    @Test
    public void ratingLaterOnlyClosesThePromptAndTheNextStartAsksNoMore() throws Exception {
        MainActivity activity = start(false);
        Dialog dialog = ratingPrompt();
        dialog.findViewById(R.id.btn_rate_later).performClick();
        assertFalse(dialog.isShowing());
        // Rate later starts no review flow, so PlayCore has logged nothing.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty());

        start(false);
        // The first prompt already set isRatingShown, so the second start opens no prompt and the
        // latest dialog is still the first one.
        assertEquals(dialog, ratingPrompt());
    }

    @Test
    public void overlayThenExactAlarmDialogOpenTheirSettingsScreensAndClearWhenDismissed() {
        // Exact alarms are refused, and overlays are not granted in this test, so the first
        // schedule tap stops at the overlay dialog.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity activity = start(true);
        View schedule = activity.findScheduleCallFragment().rootView.findViewById(R.id.btn_schedule_call);
        PermissionManager manager = activity.findScheduleCallFragment().permissionManager;

        tap(schedule);
        AlertDialog overlay = (AlertDialog) manager.permissionDialog;
        assertTrue(overlay.isShowing());
        tap(schedule);
        // A second tap while the dialog shows opens no new one; the same dialog is still the
        // latest.
        assertEquals(overlay, ShadowDialog.getLatestDialog());
        overlay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(overlay.isShowing());
        // The positive button opens the overlay settings screen for this package, closes the
        // dialog and sets permissionDialog back to null.
        assertNull(manager.permissionDialog);

        // With overlays now allowed, the next tap gets past the overlay check and reaches the
        // exact-alarm dialog.
        ShadowSettings.setCanDrawOverlays(true);
        tap(schedule);
        AlertDialog alarm = (AlertDialog) manager.permissionDialog;
        assertTrue(alarm.isShowing());
        alarm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(manager.permissionDialog);
        // Because exact alarms are still refused, nothing was handed to the AlarmManager.
        assertTrue(shadowOf(activity.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void microphoneSwitchAsksForTheMicrophoneAndClearsTheDialog() throws Exception {
        // A device with coins left, so an AI character may call (the credit check stays in force).
        String device = "device-microphone";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        LocalServer.setCoins(device, 3);
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity activity = start(true);
        ScheduleCallFragment page = activity.findScheduleCallFragment();
        // The schedule tap waits until callScreenHelper's retryCount reads 3.
        CallFlow.waitFor(() -> page.callScreenHelper.retryCount == 3);
        // Checking the box makes the call use a character, which brings up the microphone dialog
        // when the schedule button is tapped.
        page.scheduleCheckBox.setChecked(true);

        tap(page.rootView.findViewById(R.id.btn_schedule_call));
        AlertDialog microphone = (AlertDialog) page.permissionManager.microphoneDialog;
        assertTrue(microphone.isShowing());
        // The switch closes the dialog, clears the field and requests RECORD_AUDIO with request
        // code 100.
        microphone.findViewById(R.id.switch_microphone).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(microphone.isShowing());
        assertNull(page.permissionManager.microphoneDialog);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals("android.permission.RECORD_AUDIO", request.requestedPermissions[0]);
    }
}
