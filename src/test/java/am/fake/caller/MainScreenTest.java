/*
 * Starts MainActivity as the launcher would and checks the first screen: pager page 1 titled
 * "Home", a consent dialog shown until it is accepted, a saved language applied on the next start,
 * the drawer, the tab buttons and back navigation. HomePageTest reuses start() and title().
 */
package am.fake.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.fragments.HomeFragment;

/** The main screen, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * After setup, one idle of the main looper runs the work posted during start-up, so the pages
     * and dialogs are in place.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String title(MainActivity activity) {
        // The title is the tvTitle text in the action bar's custom view, not the action bar's own
        // title.
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The consent dialog if it is showing, else null. */
    static Dialog consentDialog() {
        // The consent dialog is recognised as the shown dialog that holds a btnAccept view.
        // Without one, the result is null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btnAccept) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void startShowsHomePageConsentOnceAndSavedLanguage() {
        MainActivity activity = start();
        assertEquals(1, activity.pager.getCurrentItem());
        HomeFragment home = activity.findHomeFragment();
        assertTrue(home.isResumed() && home.getView().isShown());
        assertEquals("Home", title(activity));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(activity.findViewById(R.id.homeTab).isShown() && activity.findViewById(R.id.settingTab).isShown());
        // No language chosen yet: English.
        assertEquals("en", Locale.getDefault().getLanguage());

        Dialog consent = consentDialog();
        consent.findViewById(R.id.btnAccept).performClick();
        assertFalse(consent.isShowing());
        Context context = RuntimeEnvironment.getApplication();
        // Accepting saves consent_given as true in MyAppPrefs.
        assertTrue(context.getSharedPreferences("MyAppPrefs", 0).getBoolean("consent_given", false));

        // commit() writes the language before the second start reads it.
        context.getSharedPreferences("LanguageDialogPrefs", 0).edit().putString("app_lang", "de").commit();
        // The recorded dialogs are cleared, so the first start's consent dialog cannot be found
        // again.
        ShadowDialog.reset();
        start();
        assertNull(consentDialog());
        // The saved "de" is applied both as the app's locales and as the default Locale.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("de", Locale.getDefault().getLanguage());
    }

    @Test
    public void consentCloseClosesTheApp() {
        MainActivity activity = start();
        Dialog consent = consentDialog();
        // The dialog cannot be dismissed with back or a tap outside, and Close finishes the
        // activity.
        assertFalse(shadowOf(consent).isCancelable());
        consent.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerIconTabsAndBack() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.getSupportActionBar().getCustomView().findViewById(R.id.ivDrawer).performClick();
        // The drawer slides open over the next frames.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        drawer.closeDrawers();

        activity.findViewById(R.id.historyTab).performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals("History", title(activity));
        activity.findViewById(R.id.homeTab).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("Home", title(activity));
        activity.findViewById(R.id.settingTab).performClick();
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals("Settings", title(activity));

        // Back from another page returns to page 1, "Home". Back on page 1 finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("Home", title(activity));
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
