/*
 * Exercises the main activity's home page under Robolectric: typing a caller into the name and
 * number fields, sliding on to the schedule page, picking a contact through a fake contacts
 * provider, the contacts permission flow, and the demo banner driven by coin counts from the local
 * server. Before each test the device is given the fixed Android ID DEVICE, and the same string
 * keys the device's record in LocalServer. The helpers find views inside the home fragment, move
 * the main looper's clock forward, and feed permission answers back through the activity's result
 * dispatch. Time passes only through the looper, never by sleeping.
 */
package am.fake.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import am.fake.caller.ui.activities.MainActivity;
import app.callscreen.ScheduleCallFragment;
import app.listeners.CoinManager;
import server.LocalServer;

/** The home page (pager page 1), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** A contacts provider holding one contact, id 7: "Mom", 555 1234. */
    public static class Contacts extends ContentProvider {
        /**
         * Serves two kinds of query. For the Phone content URI it returns a cursor over the
         * caller's projection. Any other URI gets a one-row-or-empty contact cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(projection);
                // A phone row is added only for the exact "contact_id = ?" selection with argument
                // "7". MatrixCursor.addRow rejects a row whose length differs from the column
                // count, so this row fits only a one-column projection, the number.
                if (selection.equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?") && args[0].equals("7")) {
                    phones.addRow(new Object[]{"555 1234"});
                }
                return phones;
            }
            // Any other URI is treated as a single-contact lookup. Only a URI ending in "7", the
            // URI that pickFromContactsFillsNameAndNumber returns as the picked contact, yields
            // the row with id 7 and its name.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            if (uri.getLastPathSegment().equals("7")) {
                contacts.addRow(new Object[]{7, "Mom"});
            }
            return contacts;
        }

        /**
         * These methods do nothing. onCreate returning true lets Robolectric create the provider
         * and register it under the contacts authority.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Passed to LocalServer.setCoins and LocalServer.device in
     * demoBannerAndFreeCallButtonFollowTheServersCoins, so the server's record for this value is
     * the one the test changes.
     */
    static final String DEVICE = "device-home-page";

    @Before
    public void freshDevice() {
        // Runs before every test, so Settings.Secure.ANDROID_ID reads DEVICE for any code that
        // asks during the test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static void idle(long millis) {
        // Runs every main-looper task that falls due within the span and moves the looper's clock
        // forward by millis. idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A view of the home page (other pages reuse some of its ids). */
    static <T extends View> T view(MainActivity activity, int id) {
        // The search starts from the home fragment's view, not from the activity, because other
        // pages reuse these ids and a window-wide search could find their views first. T comes
        // from the caller's assignment, so a wrong target type fails with ClassCastException at
        // the call site.
        return activity.findHomeFragment().getView().findViewById(id);
    }

    static EditText field(MainActivity activity, int id) {
        return view(activity, id);
    }

    /** Answers a permission request as the system does. */
    static void answer(MainActivity activity, ShadowActivity.PermissionsRequest request, int result) {
        // The results array has one entry, so this answers only a request for a single permission,
        // READ_CONTACTS in these tests.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // Delivered under the platform's request-permissions result key and the request's own
        // code, so the activity's permission callback runs as it would after the system dialog.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void typedNameAndNumberShowInThePreviewAfterTypingPauses() {
        // start() idles the looper once after setup, so the home page is settled before the fields
        // are typed into.
        MainActivity activity = MainScreenTest.start();
        field(activity, R.id.name_input).setText("Mom");
        field(activity, R.id.number_input).setText("555 1234");
        // After 1000 ms of quiet the preview must still be empty, because it waits for a longer
        // pause in typing.
        idle(1000);
        ViewGroup container = view(activity, R.id.call_container);
        assertEquals("", ((TextView) container.findViewById(R.id.caller_name_text)).getText().toString());
        // At 1600 ms since the last keystroke the wait is over, so the name and number now show.
        // The delay therefore lies between 1000 and 1600 ms.
        idle(600);
        assertEquals("Mom", ((TextView) container.findViewById(R.id.caller_name_text)).getText().toString());
        assertEquals("555 1234", ((TextView) container.findViewById(R.id.caller_number_text)).getText().toString());
        // The scaled preview stays inside its card, below the fields.
        View preview = container.getChildAt(0);
        View card = view(activity, R.id.incoming_call_card_home);
        int[] at = new int[2];
        int[] cardAt = new int[2];
        preview.getLocationOnScreen(at);
        card.getLocationOnScreen(cardAt);
        // The preview's top must be at or below the card's top, and its bottom, its height times
        // the container's scaleY, at or above the card's bottom. For example, a 1000 px preview at
        // scale 0.4 needs 400 px of card below its top.
        assertTrue(at[1] >= cardAt[1] && at[1] + preview.getHeight() * container.getScaleY() <= cardAt[1] + card.getHeight());
    }

    @Test
    public void continueHandsTheCallerToTheSchedulePage() {
        // This test drives the resume itself, so it builds the activity without start()'s extra
        // idle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A watched ad gives one free call on return to the app; the slide button needs it in demo mode.
        activity.pendingIncrement = true;
        // Pause then resume is the return to the app that spends pendingIncrement. The 600 ms idle
        // lets that work finish before the slide.
        controller.pause().resume();
        idle(600);
        field(activity, R.id.name_input).setText("Mom");
        EditText number = field(activity, R.id.number_input);
        number.setText("555 1234");
        // The number field has focus and the keyboard is shown, so the test can check that
        // continuing hides the keyboard.
        shadowOf(activity).setCurrentFocus(number);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(number, 0);
        CallFlow.slide(activity);
        idle(100);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Page 0 is the schedule page, and the title changes from "Home" to the app's name.
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals("Fake Caller", MainScreenTest.title(activity));
        ScheduleCallFragment schedule = activity.findScheduleCallFragment();
        // The typed caller reaches the schedule fragment's public fields unchanged.
        assertEquals("Mom", schedule.callerName);
        assertEquals("555 1234", schedule.callerNumber);
    }

    @Test
    public void continueRefusesAShortNumberAndASlideWithoutFreeCalls() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        EditText number = field(activity, R.id.number_input);
        // One digit is too short to be a valid number.
        number.setText("5");
        // No free call left in demo mode: the slide only shakes the banner.
        CallFlow.slide(activity);
        // A nonzero translationX means the banner is being shaken. No error on the field and page
        // 1 still current show that the free-call check comes before the number is validated.
        assertNotEquals(0f, view(activity, R.id.ad_container).getTranslationX());
        assertNull(number.getError());
        assertEquals(1, activity.pager.getCurrentItem());

        // One free call is granted the same way as in continueHandsTheCallerToTheSchedulePage.
        activity.pendingIncrement = true;
        controller.pause().resume();
        idle(600);
        // The first slide is long past (the button drops a second one within 400 ms of real time).
        activity.findHomeFragment().slideButton.lastClickTime = 0;
        CallFlow.slide(activity);
        // With a free call available, the number is now validated: the field shows the
        // invalid-number error and the phone vibrates, while the page and title stay as they were.
        assertEquals(activity.getString(R.string.error_invalid_phone_number), number.getError().toString());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("Home", MainScreenTest.title(activity));
    }

    @Test
    public void pickFromContactsFillsNameAndNumber() {
        // The fake provider is registered under ContactsContract.AUTHORITY, so the app's contact
        // queries reach it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // READ_CONTACTS is granted before start, so the tap goes straight to the picker without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity activity = MainScreenTest.start();
        view(activity, R.id.contact_type).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        Uri picked = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        // The picker's result is contact 7's URI. The fields then fill from the provider's contact
        // row and its phone row.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Mom", field(activity, R.id.name_input).getText().toString());
        assertEquals("555 1234", field(activity, R.id.number_input).getText().toString());
    }

    @Test
    public void deniedContactsAskAgainOrLeadToTheAppSettings() {
        // WAKE_LOCK is granted at install, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        // Without READ_CONTACTS, the tap requests it instead of opening the picker.
        view(activity, R.id.contact_type).performClick();
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);

        // While the system may still show a rationale (the app asks it about WRITE_EXTERNAL_STORAGE), the request is repeated.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        answer(activity, asked, PackageManager.PERMISSION_DENIED);
        // A denial while a rationale may still be shown leads to a new request object and no
        // dialog.
        assertNotSame(asked, shadow.getLastRequestedPermission());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Otherwise the grant dialog leads to the app's settings and the request is retried once on return.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        // The request just repeated is the one answered next.
        asked = shadow.getLastRequestedPermission();
        answer(activity, asked, PackageManager.PERMISSION_DENIED);
        // A denial with no rationale shows a dialog that cannot be cancelled, so the user must
        // pick one of its buttons.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Earlier started activities are cleared, so the next one read is the one the positive
        // button starts.
        shadow.clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs work that the click posted and that is already due.
        idle(0);
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // "package:" followed by the package name is the URI form the app-details settings screen
        // expects.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        controller.pause().resume();
        // The first resume after the settings screen asks again.
        assertNotSame(asked, shadow.getLastRequestedPermission());
        asked = shadow.getLastRequestedPermission();
        controller.pause().resume();
        // A second resume asks nothing more, so the retry happens once per visit to settings.
        assertSame(asked, shadow.getLastRequestedPermission());
    }

    @Test
    public void demoBannerAndFreeCallButtonFollowTheServersCoins() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View banner = view(activity, R.id.ad_container);
        TextView freeCalls = view(activity, R.id.labelView);
        TextView coins = view(activity, R.id.billing_error_text);
        // No coins bought: demo mode, with the free-call banner and the free calls left on the slide button.
        CallFlow.waitFor(() -> coins.getText().toString().equals(activity.getString(R.string.InternetHasAgain, 0)));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, freeCalls.getVisibility());
        // The label on the slide button is formatted with the count 0.
        assertEquals(activity.getString(R.string.message_battery_low, 0), freeCalls.getText().toString());

        // Bought coins (the server's answer is asked again on return to the app): both hide.
        LocalServer.setCoins(DEVICE, 3);
        // The server now records the device as paid. Together with 3 coins, this is the bought
        // state.
        LocalServer.device(DEVICE).paid = true;
        // The coin cache timestamp is reset to 0 before the resume. The test relies on this so
        // that the resume fetches the new count.
        CoinManager.cacheTimestamp = 0;
        controller.pause().resume();
        CallFlow.waitFor(() -> banner.getVisibility() == View.GONE);
        assertEquals(View.GONE, freeCalls.getVisibility());
        // The coin label is now formatted with the count 3.
        assertEquals(activity.getString(R.string.StringConnectingToSpotify, 3), coins.getText().toString());
    }
}
