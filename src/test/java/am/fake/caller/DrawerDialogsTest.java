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
import android.widget.ListView;

import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import am.fake.caller.ui.activities.MainActivity;
import permissions.PermissionManager;
import threads.RatingThread;

/** Issue 12: the drawer items, feedback, language, rating and permission dialogs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerDialogsTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Starts the app after consent was given; rated says whether the rating prompt was already shown. */
    private static MainActivity start(boolean rated) {
        ShadowLog.setLoggable("PlayCore", android.util.Log.DEBUG);
        prefs("MyAppPrefs").edit().putBoolean("consent_given", true).commit();
        if (rated) {
            prefs("LanguageDialogPrefs").edit().putBoolean("isRatingShown", true).commit();
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WAKE_LOCK");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap a while after the last one (the schedule button drops taps within a second). */
    private static void tap(android.view.View view) {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        view.performClick();
    }

    @Test
    public void shareDeveloperPageAndStoreListingStartTheirIntents() {
        MainActivity activity = start(true);
        String pkg = activity.getPackageName();

        Intent chooser = click(activity, R.id.menu_drawer_conversation_with_ai);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));

        Intent developer = click(activity, R.id.menu_drawer_about_us);
        assertEquals(Intent.ACTION_VIEW, developer.getAction());
        assertTrue(developer.getDataString().endsWith(pkg));

        // No store app: the web page of the listing.
        Intent web = click(activity, R.id.menu_drawer_languages);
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
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);

        assertEquals(market.getData(), click(activity, R.id.menu_drawer_languages).getData());
    }

    @Test
    public void languageChoiceIsSavedAppliedAndUsedOnTheNextStart() {
        MainActivity activity = start(true);
        click(activity, R.id.menu_drawer_audio);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.language_list);
        String[] names = activity.getResources().getStringArray(R.array.language_names);
        assertEquals(names.length, list.getAdapter().getCount());

        int german = java.util.Arrays.asList(activity.getResources().getStringArray(R.array.language_app_codes)).indexOf("de");
        list.getAdapter().getView(german, null, list).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        SharedPreferences saved = prefs("LanguageDialogPrefs");
        assertEquals("de", saved.getString("app_lang", null));
        assertEquals("de-DE", saved.getString("speech_lang", null));
        assertEquals(names[german], saved.getString("lang_name", null));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // A new process starts in the device language; the app switches to the stored one.
        Locale.setDefault(Locale.ENGLISH);
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList());
        start(true);
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void acceptingConsentOnAFirstStartOpensTheLanguageChooser() {
        prefs("LanguageDialogPrefs").edit().putBoolean("isRatingShown", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.language_list));
        assertTrue(prefs("LanguageDialogPrefs").getBoolean("languageDialogShown", false));
    }

    /** Waits for the rating thread that the start left running, then runs what it posted. */
    private static Dialog ratingPrompt() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof RatingThread) {
                thread.join();
            }
        }
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean reviewFlowLaunched(String pkg) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
                if (item.msg.equals("review flow for " + pkg + " finished without the Play Store")) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void ratingPromptOnAFirstStartAsksForAnInAppReview() throws Exception {
        MainActivity activity = start(false);
        Dialog dialog = ratingPrompt();
        assertTrue(dialog.isShowing());
        assertTrue(prefs("LanguageDialogPrefs").getBoolean("isRatingShown", false));

        dialog.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(reviewFlowLaunched(activity.getPackageName()));
    }

    @Test
    public void ratingLaterOnlyClosesThePromptAndTheNextStartAsksNoMore() throws Exception {
        MainActivity activity = start(false);
        Dialog dialog = ratingPrompt();
        dialog.findViewById(R.id.btn_rate_later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty());

        start(false);
        assertEquals(dialog, ratingPrompt());
    }

    @Test
    public void overlayThenExactAlarmDialogOpenTheirSettingsScreensAndClearWhenDismissed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity activity = start(true);
        android.view.View schedule = activity.findSecondFragment().rootView.findViewById(R.id.btn_schedule_call);
        PermissionManager manager = activity.findSecondFragment().permissionManager;

        tap(schedule);
        AlertDialog overlay = (AlertDialog) manager.exactAlarmDialog;
        assertTrue(overlay.isShowing());
        tap(schedule);
        assertEquals(overlay, ShadowDialog.getLatestDialog());
        overlay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertFalse(overlay.isShowing());
        assertNull(manager.exactAlarmDialog);

        ShadowSettings.setCanDrawOverlays(true);
        tap(schedule);
        AlertDialog alarm = (AlertDialog) manager.exactAlarmDialog;
        assertTrue(alarm.isShowing());
        alarm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(manager.exactAlarmDialog);
    }
}
