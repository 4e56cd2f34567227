/*
 * Robolectric tests of credits, purchases and ads, each starting MainActivity with ANDROID_ID set
 * to DEVICE so LocalServer keys coins by it. The @Before method presets consent and the rating
 * flag, and start() builds the activity afterwards, so tests must call it after any price or
 * free-call setup. The helpers click with a gap longer than the app's one-second click drop, read
 * the billing label on both pages, read the free-call count from MyPrefs and search the log. The
 * tests cover the credits dialog, purchases that count only when the store delivers them, refused
 * unreported purchases, ad rewards and the cap of five free calls.
 */
package am.fake.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import am.fake.caller.ui.activities.MainActivity;
import com.android.billingclient.api.Purchase;
import server.LocalServer;

/** Credits, coins, billing and ads, each tried from the app's start with the local server. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    /**
     * Written as the secure ANDROID_ID before each start; LocalServer.device(DEVICE) is then read
     * for the coins the server holds.
     */
    static final String DEVICE = "device-credits";
    /**
     * Kept so tests can pause and resume the activity, standing for a return from the store's
     * payment screen or a full-screen ad.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void freshInstall() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Consent given and rating asked before, so no start-up dialog covers the pages.
        app.getSharedPreferences("MyAppPrefs", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("LanguageDialogPrefs", 0).edit().putBoolean("isRatingShown", true).commit();
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the start-up work the activity posted within its first 100 ms.
        idle(100);
    }

    /** Lets ms of app time pass. */
    static void idle(long ms) {
        // idleMainLooper with a duration advances the app clock, so delayed posts that fall due
        // within ms run too.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Clicks the way a user does: not within a second of the last click, which the app drops. */
    static void click(View view) {
        // 1100 ms is just past the one-second window in which a second click is dropped; the
        // trailing 100 ms runs what the click posted.
        idle(1100);
        view.performClick();
        idle(100);
    }

    TextView homeLabel() {
        return activity.findHomeFragment().getView().findViewById(R.id.billing_error_text);
    }

    TextView scheduleLabel() {
        return activity.findScheduleCallFragment().getView().findViewById(R.id.billing_error_text);
    }

    void waitForLabels(String text) {
        // Both the home page and the schedule page carry a billing_error_text label, and this
        // waits until both show exactly the given text.
        CallFlow.waitFor(() -> text.contentEquals(homeLabel().getText()) && text.contentEquals(scheduleLabel().getText()));
    }

    static int freeCalls() {
        // myNumber holds the free-call count; reads 0 when it was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).getInt("myNumber", 0);
    }

    static void setFreeCalls(int count) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putInt("myNumber", count).commit();
    }

    static boolean logged(String tag, String msg) {
        // Matches the whole message, not a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    Dialog openCreditsFromDrawer() {
        click(activity.findViewById(R.id.menu_drawer_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void scheduleCall(boolean withCharacter) {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        View page = activity.findScheduleCallFragment().getView();
        activity.findScheduleCallFragment().scheduleCheckBox.setChecked(withCharacter);
        click(page.findViewById(R.id.btn_schedule_call));
        // Overlay and exact-alarm permission are granted first so no permission dialog catches the
        // tap; the 3100 ms covers the 3 s wait of a call with a character.
        idle(3100);
    }

    @Test
    public void creditsDialogOffersFiftyOrTwoHundredCreditsOrAnAd() {
        // Prices go into the billing stub's static map before start(), so they are there when the
        // pages ask billing for them.
        n1.a_2.PRICES.put("50_credits", "0,99 €");
        n1.a_2.PRICES.put("200_credits", "2,99 €");
        start();
        idle(3100); // the pages ask billing for the prices
        Dialog dialog = openCreditsFromDrawer();
        // The dialog opens on the 200-call offer; the ring button switches it to 50 calls, and the
        // call button switches the title to the ad offer.
        assertEquals("200 calls", text(dialog, R.id.dialog_credit_currency_value));
        assertEquals("2,99 €", text(dialog, R.id.dialog_credit_currency_uid));
        click(dialog.findViewById(R.id.dialog_credit_currency_ring_btn));
        assertEquals("50 calls", text(dialog, R.id.dialog_credit_currency_value));
        assertEquals("0,99 €", text(dialog, R.id.dialog_credit_currency_uid));
        assertEquals("Buy now", text(dialog, R.id.dialog_credit_currency_title));
        click(dialog.findViewById(R.id.dialog_credit_currency_call_btn));
        assertEquals("Watch an ad", text(dialog, R.id.dialog_credit_currency_title));

        click(activity.getSupportActionBar().getCustomView().findViewById(R.id.ivMenu));
        // The comparison runs before the assignment, so the old dialog is checked against the
        // newly opened one and dialog then refers to the new one.
        assertNotSame(dialog, dialog = ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());

        // The schedule page: a call with a character and no coins opens it too.
        waitForLabels("Free calls left: 0");
        scheduleCall(true);
        assertEquals(activity.getString(R.string.error_no_credits), ShadowToast.getTextOfLatestToast());
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void purchaseCountsOnlyWhenTheStoreHandsItIn() {
        n1.a_2.PRICES.put("50_credits", "0,99 €");
        start();
        waitForLabels("Free calls left: 0");
        idle(3100);
        // Buying 50 credits: the stand-in store takes no payment, so nothing is granted.
        Dialog dialog = openCreditsFromDrawer();
        click(dialog.findViewById(R.id.dialog_credit_currency_ring_btn));
        click(dialog.findViewById(R.id.dialog_credit_currency_title));
        assertFalse(dialog.isShowing());
        // Waits for the line the purchase flow logs for 50_credits; without a delivered purchase
        // the server's coins stay at 0.
        CallFlow.waitFor(() -> logged("BillingManager", "Purchase flow for 50_credits: 3"));
        assertEquals(0, LocalServer.device(DEVICE).coins);

        // A paid purchase: back from the store's payment screen, the store hands it over.
        controller.pause().resume();
        // deliverPurchase on the stub billing client hands the purchase in as the store would
        // after payment.
        activity.findHomeFragment().demoState.billingClient.b.deliverPurchase(new Purchase("token-50-a", "50_credits"));
        waitForLabels("Calls left: 50");
        // Waits for the app's worker threads, so the server grant and the acknowledgement are
        // done; idle(0) then runs what they posted.
        ServerApplication.joinAppThreads();
        idle(0);
        assertEquals(DEVICE, LocalServer.grantedTokens.get("token-50-a"));
        assertTrue(logged("BillingManager", "Purchase acknowledged: 0 "));
        // The granted token is also kept in the purchaseTokens set in MyPrefs.
        assertTrue(activity.getSharedPreferences("MyPrefs", 0).getStringSet("purchaseTokens", null).contains("token-50-a"));
        assertEquals(View.GONE, activity.findHomeFragment().demoBanner.getVisibility());
    }

    @Test
    public void purchaseTheStoreNeverHandedInIsRefusedAndNotConsumed() {
        start();
        waitForLabels("Free calls left: 0");
        // A purchase reported to the app's purchases listener without the store behind it.
        activity.findHomeFragment().demoState.billingClient.c.onPurchasesUpdated(billing.k_2.i, java.util.List.of(new Purchase("token-x", "50_credits")));
        // The server refuses a token it never granted, so the POST fails and is logged; the joins
        // below let the rest settle before checking that nothing was granted or stored.
        CallFlow.waitFor(() -> logged("CoinManagerApi", "Error in POST request to /purchase"));
        ServerApplication.joinAppThreads();
        assertEquals(0, LocalServer.device(DEVICE).coins);
        assertFalse(LocalServer.grantedTokens.containsKey("token-x"));
        assertFalse(activity.getSharedPreferences("MyPrefs", 0).getStringSet("purchaseTokens", new java.util.HashSet<>()).contains("token-x"));
    }

    @Test
    public void watchingAnAdEarnsAFreeCallAndSchedulingSpendsOne() {
        setFreeCalls(0);
        start();
        click(activity.findHomeFragment().demoBanner);
        controller.pause().resume(); // back from the full-screen ad
        // 600 ms lets the updates posted after the resume run before the count is read.
        idle(600);
        assertEquals(1, freeCalls());
        assertEquals("Swipe to call (1 left)", activity.findHomeFragment().slideButton.labelView.getText().toString());
        scheduleCall(false);
        // Scheduling without a character succeeds on the one free call and spends it, taking the
        // count back to 0.
        assertEquals(activity.getString(R.string.call_scheduled), ShadowToast.getTextOfLatestToast());
        assertEquals(0, freeCalls());
    }

    @Test
    public void fiveFreeCallsRefuseAnotherAd() {
        setFreeCalls(5);
        start();
        click(activity.findHomeFragment().demoBanner);
        // At five free calls the banner tap is refused with a toast, and the count is still 5
        // after the same pause, resume and wait.
        assertEquals(activity.getString(R.string.error_too_many_characters), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        idle(600);
        assertEquals(5, freeCalls());
    }
}
