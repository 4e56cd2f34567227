/*
 * Handles the result of a contact pick. On RESULT_OK it reads the contact's _ID and display name
 * from the returned URI, asks MainActivity for the phone number by that id, and passes name and
 * number to the home fragment if one is found. A failure at any stage is reported to CrashReporter
 * and dropped, so the UI is left unchanged.
 */
package app.callbacks;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.fragments.HomeFragment;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import crash.CrashReporter;

import navigation.ResultCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ContactPickResultHandler implements ResultCallback, ActivityResultCallback {

    public final MainActivity activity;

    public ContactPickResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    /* Reads the picked contact and passes its name and number to the home fragment
     * */
    @Override
    public void onActivityResult(Object o) {

        ActivityResult activityResult = (ActivityResult) o;

        int defaultIndex = MainActivity.DEFAULT_INDEX;
        {

            MainActivity activity = this.activity;

            try {

                // A cancelled pick returns without touching the UI. A result with no intent makes
                // the getData() chain throw, and that lands in the outermost catch.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {

                    Uri contactData = activityResult.getData().getData();

                    String[] selectedColumn = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};

                    // try-with-resources closes the cursor after reading. A null cursor is skipped
                    // both by the close and by the check below.
                    try (

                            Cursor query = activity.getContentResolver()

                                    .query(contactData, selectedColumn, null, null, null)) {

                        // Only the first row is used.
                        if (query != null && query.moveToFirst()) {

                            try {

                                // getColumnIndex returns -1 for a missing column, and getString
                                // may then throw; the inner catch reports that case.
                                int idIndex = query.getColumnIndex(ContactsContract.Contacts._ID);
                                int columnIndex = query.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

                                String id = query.getString(idIndex);

                                String name = query.getString(columnIndex);

                                String number = activity.queryPhoneNumber(id);

                                HomeFragment fragment = activity.findHomeFragment();

                                // Without a home fragment, the picked contact is discarded
                                // silently.
                                if (fragment != null) {

                                    fragment.fillCallerInfo(name, number);

                                }
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }
                        }

                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
}
