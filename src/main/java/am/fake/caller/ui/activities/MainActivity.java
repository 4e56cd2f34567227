/*
 * Hosts the app's main screen: a drawer layout with a custom toolbar, a ViewPager2 of fragments
 * and a custom bottom navigation. onCreate applies the saved app language, verifies that the
 * required views exist, then wires the toolbar buttons, drawer menu items, a permission helper, a
 * consent dialog and a rating prompt. Pages are reached through fragment manager tags "f0" and
 * "f1", which give the schedule-call and home fragments whose BillingManager fields get background
 * dispatch on every resume. onResume also repeats a permission request after a return from
 * settings and bumps a stored counter when pendingIncrement is set.
 */
package am.fake.caller.ui.activities;

import tasks.PostedTask;

import androidx.core.os.LocaleListCompat;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.SlideButton;
import am.fake.caller.ui.elements.CustomBottomNavigation;
import am.fake.caller.ui.fragments.HomeFragment;

import app.callbacks.BackPressHandler;
import app.callbacks.ContactPickResultHandler;
import app.callbacks.MainMenuClickListener;
import handlers.MainPagerAdapter;
import app.callscreen.ScheduleCallFragment;
import app.dialogs.BillingManager;
import app.ui.dispatch.DispatchRunnable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.material.navigation.NavigationView;

import app.listeners.ContactsPermissionRequest;
import app.listeners.DialogCancelListener;
import app.listeners.DialogDismissListener;
import app.listeners.FeedbackDialog;
import prompts.GrantClickListener;
import app.listeners.RecordingToggleListener;

import crash.CrashReporter;

import utils.ViewUtils;

import java.util.Locale;

import androidx.fragment.app.Fragment;

import app.ads.AdInitTask;

import clicks.ClickHandler;

import drawer.DrawerStateListener;

import threads.RatingThread;


public class MainActivity extends AppCompatActivity {

    /**
     * Position of the schedule-call page; the home page sits at DEFAULT_INDEX + 1, which onCreate
     * makes the opening page.
     */
    public static final int DEFAULT_INDEX = 0;

    public static int requestCode;

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts; picked-contact results go to ContactPickResultHandler.
     */
    public final ActivityResultLauncher<Intent> contactPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ContactPickResultHandler(this));

    /**
     * When true at onResume, the stored "myNumber" counter is incremented once and the flag is
     * cleared.
     */
    public boolean pendingIncrement = false;

    public CustomBottomNavigation bottomNavigation;
    public ContactsPermissionRequest permissionHelper;
    public b_2 backgroundTask;
    public ViewPager2 pager;

    /**
     * Writes into the tvTitle view of the toolbar_custom layout set in onCreate; if the action bar
     * or its custom view is absent, the exception is reported and the title is left unchanged.
     */
    public final void setToolbarTitle(String toolbarTitle) {
        try {
            ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.tvTitle)).setText(toolbarTitle);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Looks up the page tagged "f1"; returns null when that page has not been created yet or holds
     * another fragment type.
     */
    public final HomeFragment findHomeFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + (DEFAULT_INDEX + 1));
        if (fragment instanceof HomeFragment) {
            return (HomeFragment) fragment;
        }
        return null;
    }

    /**
     * Queries the phone rows of one contact and returns the first number, or null when there are
     * no rows or the query yields no cursor. With several numbers the first row wins, and since no
     * sort order is given the provider decides which that is.
     */
    public final String queryPhoneNumber(String contactId) {
        String phoneNumber = null;
        ContentResolver contentResolver = getContentResolver();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
        String[] selectionArgs = {contactId};
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The column always exists because NUMBER is the only entry in the projection.
                @SuppressLint("Range") String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneNumber = number;
            }
        } finally {
            // Closing in finally releases the cursor even when reading the row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return phoneNumber;
    }

    public final ScheduleCallFragment findScheduleCallFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + DEFAULT_INDEX);
        if (fragment instanceof ScheduleCallFragment) {
            return (ScheduleCallFragment) fragment;
        }
        return null;
    }

    /**
     * For each of the two pages, starts a new thread that runs DispatchRunnable variant 20 on that
     * fragment's BillingManager. A page not created yet makes its lookup return null; the
     * resulting exception is reported inside its own try, so the other page is still handled.
     */
    public final void stopFragmentTasks() {
        try {
            ScheduleCallFragment callingScreenFragment = findScheduleCallFragment();
            BillingManager billingManager = callingScreenFragment.callScreenHelper;
            if (billingManager != null) {
                new Thread(new DispatchRunnable(billingManager, 20)).start();
            }
        } catch (Exception e2) {
            CrashReporter.getInstance().recordException(e2);
        }

        try {
            HomeFragment homeFragment = findHomeFragment();
            BillingManager billingManager2 = homeFragment.demoState;
            if (billingManager2 != null) {
                new Thread(new DispatchRunnable(billingManager2, 20)).start();
            }
        } catch (Exception e2) {
            CrashReporter.getInstance().recordException(e2);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ContactsPermissionRequest helper = this.permissionHelper;
        boolean showRationale = false;
        // Results with any other request code are ignored here.
        if (requestCode == helper.requestCode) {
            // Only the first entry in the result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                helper.onGranted.run();
                return;
            }
            Activity activity = helper.activity;
            // On denial, if the system would show a rationale for WRITE_EXTERNAL_STORAGE, the
            // helper asks again at once; otherwise a grant dialog with the helper's rationale is
            // built and shown only while dialogBuilder is still null.
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRationale) {
                helper.request();
            } else if (helper.dialogBuilder == null) {
                helper.dialogBuilder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.permission_request)).setMessage(helper.rationale).setPositiveButton(activity.getString(R.string.text_grant), new GrantClickListener(helper)).setIcon(17301543);
                helper.dialogBuilder.setOnCancelListener(new DialogCancelListener(helper));
                helper.dialogBuilder.setOnDismissListener(new DialogDismissListener(helper, 2));
                helper.dialogBuilder.setCancelable(helper.cancelable);
                helper.dialogBuilder.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String resourceName;
        super.onCreate(savedInstanceState);

        // The saved "app_lang" value defaults to "en"; application locales are set only when its
        // language differs from the first adjusted default locale, which avoids re-applying an
        // unchanged locale on every launch.
        String languageCode = getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE).getString("app_lang", "en");
        LocaleListCompat emptyLocales = LocaleListCompat.getEmptyLocaleList();
        if (!LocaleListCompat.getAdjustedDefault().get(0).getLanguage().equals(languageCode)) {
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            LocaleList localeList = new LocaleList(locale);
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(localeList));
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_main2, (ViewGroup) null, false);
        // id tracks the view currently being checked, so the exception at the end names the first
        // missing required view.
        int id = R.id.bottomNavigation;
        CustomBottomNavigation customBottomNavigation = (CustomBottomNavigation) ViewUtils.findChild(rootView, R.id.bottomNavigation);
        if (customBottomNavigation != null) {
            id = R.id.container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChild(rootView, R.id.container);
            if (constraintLayout != null) {
                // The root of activity_main2 is the drawer; setContentView below installs this
                // same inflated tree, so later findViewById calls return the views already
                // checked.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                id = R.id.nav_view;
                NavigationView navigationView = (NavigationView) ViewUtils.findChild(rootView, R.id.nav_view);
                if (navigationView != null) {
                    id = R.id.pager;
                    ViewPager2 viewPager = (ViewPager2) ViewUtils.findChild(rootView, R.id.pager);
                    if (viewPager != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewUtils.findChild(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            setContentView(drawerLayout);
                            // Use the toolbar as the support action bar
                            Toolbar supportToolbar = (Toolbar) findViewById(R.id.toolbar);
                            setSupportActionBar(supportToolbar);

                            try {
                                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.nav_bg));
                                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.nav_bg));
                            } catch (Exception e) {
                            }

                            // The object is started on its own thread and stored in
                            // backgroundTask, then called again at the end of onCreate.
                            b_2 backgroundTask2 = new b_2();
                            backgroundTask2.r = this;
                            AdInitTask startupTask = new AdInitTask(backgroundTask2, 0);
                            Thread thread = new Thread(startupTask);
                            thread.start();
                            backgroundTask = backgroundTask2;

                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(false);
                                actionBar.setDisplayShowCustomEnabled(true);
                                actionBar.setDisplayShowTitleEnabled(false);
                                actionBar.setDisplayShowHomeEnabled(false);
                                // The custom toolbar layout replaces the default title and home
                                // icon, and its params are set to MATCH_PARENT in both directions
                                // so it fills the toolbar.
                                actionBar.setCustomView(R.layout.toolbar_custom);

                                View menuButton = actionBar.getCustomView().findViewById(R.id.ivMenu);
                                menuButton.setOnClickListener(new ClickHandler(this, 12));

                                View customView = getSupportActionBar().getCustomView();
                                ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                customView.setLayoutParams(layoutParams);
                            }

                            // Opens on the home page without animation; an offscreen limit of 4
                            // keeps up to four pages on each side created, so the tag lookups can
                            // find them.
                            pager = (ViewPager2) findViewById(R.id.pager);
                            MainPagerAdapter adapter = new MainPagerAdapter(this);
                            pager.setAdapter(adapter);
                            pager.setCurrentItem(DEFAULT_INDEX + 1, false);
                            pager.setOffscreenPageLimit(4);


                            // Tied to this activity's lifecycle, so the back handler is only
                            // active while the activity is at least started.
                            getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this));

                            String rationale = getString(R.string.permission_gallery);
                            // Variant 12 of DispatchRunnable runs when the permission result
                            // reports a grant; the rationale shown on denial is the gallery
                            // permission text.
                            DispatchRunnable onGranted = new DispatchRunnable(this, 12);
                            permissionHelper = new ContactsPermissionRequest(this, rationale, onGranted);

                            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                            drawer.addDrawerListener(new DrawerStateListener(this, 1));

                            NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
                            DrawerLayout menuDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                            View phoneItem = navView.findViewById(R.id.menu_drawer_phone);
                            View feedbackItem = navView.findViewById(R.id.menu_drawer_sms);
                            View languageItem = navView.findViewById(R.id.menu_drawer_audio);
                            View rateItem = navView.findViewById(R.id.menu_drawer_languages);
                            View shareItem = navView.findViewById(R.id.menu_drawer_conversation_with_ai);
                            View moreAppsItem = navView.findViewById(R.id.menu_drawer_about_us);
                            // All six drawer items share the drawer and this activity and differ
                            // only by their MainMenuClickListener variant, from 0 to 5.
                            phoneItem.setOnClickListener(new MainMenuClickListener(this, menuDrawer, 2));
                            feedbackItem.setOnClickListener(new MainMenuClickListener(this, menuDrawer, 3));
                            languageItem.setOnClickListener(new MainMenuClickListener(this, menuDrawer, 4));
                            rateItem.setOnClickListener(new MainMenuClickListener(this, menuDrawer, 5));
                            shareItem.setOnClickListener(new MainMenuClickListener(this, menuDrawer, 0));
                            moreAppsItem.setOnClickListener(new MainMenuClickListener(this, menuDrawer, 1));
                            ActionBar supportActionBar = getSupportActionBar();
                            if (supportActionBar != null) {
                                View drawerButton = supportActionBar.getCustomView().findViewById(R.id.ivDrawer);
                                drawerButton.setOnClickListener(new ClickHandler(drawer, 13));
                            }

                            // The result of this request, code 13252, goes to
                            // onRequestPermissionsResult, which acts only if that code equals the
                            // helper's requestCode.
                            int wakeLockPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
                            if (wakeLockPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, 13252);
                            }

                            FeedbackDialog feedbackDialog = new FeedbackDialog();
                            feedbackDialog.activity = this;
                            // Shown on each launch until "consent_given" is true in MyAppPrefs;
                            // setCancelable(false) stops back presses and outside touches from
                            // dismissing it.
                            boolean consentGiven = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getBoolean("consent_given", false);
                            if (!consentGiven) {
                                Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
                                dialog.setContentView(R.layout.dialog_consent);
                                dialog.setCancelable(false);

                                View acceptButton = dialog.findViewById(R.id.btnAccept);
                                View closeButton = dialog.findViewById(R.id.btnClose);
                                acceptButton.setOnClickListener(new RecordingToggleListener(feedbackDialog, dialog, 0));
                                closeButton.setOnClickListener(new ClickHandler(feedbackDialog, 9));
                                dialog.show();
                            }

                            if (pager != null) {
                                // With swiping off, pages change only through setCurrentItem calls
                                // in code.
                                pager.setUserInputEnabled(false);
                            }

                            bottomNavigation = (CustomBottomNavigation) findViewById(R.id.bottomNavigation);
                            if (bottomNavigation != null && pager != null) {
                                bottomNavigation.setBottomNavigationActionListener(new ContactPickResultHandler(this));
                            }

                            // The rating thread starts only while "isRatingShown" is false in
                            // LanguageDialogPrefs.
                            boolean isRatingShowed = getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE).getBoolean("isRatingShown", false);
                            if (!isRatingShowed) {
                                new RatingThread(this, 2).start();
                            }

                            try {
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }


                            b_2 backgroundTaskCopy = backgroundTask;
                            if (backgroundTaskCopy != null) {
                                backgroundTaskCopy.a(false);
                            }
                            // Returning here means the exception below is reached only when one of
                            // the required views is missing.
                            return;
                        }
                    }
                }
            }
        }
        // For example, if nav_view is absent, id still holds R.id.nav_view and the message names
        // that resource.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // sentToSettings marks a return from the settings screen; it is cleared before request()
        // so a single return triggers only one new request.
        ContactsPermissionRequest helper = this.permissionHelper;
        if (helper.sentToSettings) {
            helper.sentToSettings = false;
            helper.request();
        }
        // Runs on every resume, including the first, when the pages may not exist yet and both
        // lookups fail into their catch blocks.
        stopFragmentTasks();
        if (pendingIncrement) {
            Context applicationContext = getApplicationContext();
            // The value from SlideButton.getStoredNumber plus one is written to "myNumber" in
            // MyPrefs. For example, 4 becomes 5, while a negative stored value or an overflow past
            // Integer.MAX_VALUE stores 0.
            int nextRequestId = SlideButton.getStoredNumber(applicationContext) + 1;
            int publicConstructorId = nextRequestId < 0 ? 0 : nextRequestId;
            SharedPreferences.Editor edit = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
            edit.putInt("myNumber", publicConstructorId);
            edit.apply();
            // PostedTask variant 23 runs 500 ms later on the main looper; the flag is cleared so
            // later resumes do not increment again.
            new Handler(Looper.getMainLooper()).postDelayed(new PostedTask(this, 23), 500L);
            pendingIncrement = false;
        }
    }
}
