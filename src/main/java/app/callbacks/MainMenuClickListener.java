/*
 * Click handler for the drawer menu of MainActivity. One class serves every item, and action picks
 * the behaviour at construction. Every branch closes the drawers first, then shares the app, opens
 * a web page, shows the credit, feedback or language dialog, or opens the store listing.
 */
package app.callbacks;

import am.fake.caller.ui.activities.MainActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.CreditDialogController;

import com.google.android.gms.internal.ads.rm;

import crash.CrashReporter;

import app.listeners.FeedbackDialog;

import java.util.List;

import rating.LanguageDialog;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final DrawerLayout drawer;
    /**
     * 0 shares, 1 opens a web page, 2 shows the credit dialog, 3 the feedback dialog and 4 the
     * language dialog; any other value opens the store listing.
     */
    public final int action;

    public MainMenuClickListener(MainActivity activity, DrawerLayout drawer, int action) {
        this.action = action;
        this.activity = activity;
        this.drawer = drawer;
    }

    @Override
    public final void onClick(View view) {

        int defaultIndex;

        switch (action) {

            case 0: {

                defaultIndex = MainActivity.DEFAULT_INDEX;

                {

                    MainActivity activity = this.activity;

                    DrawerLayout drawer = this.drawer;

                    drawer.closeDrawers();

                    String packageName = activity.getPackageName();

                    String shareText = rm.l("Check out this amazing app: https://play.google.com/store/apps/details?id=", packageName);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                    // createChooser makes the system show the app picker on each share rather than
                    // going straight to a remembered default target.
                    Intent chooser = Intent.createChooser(shareIntent, "Share app via");

                    activity.startActivity(chooser);

                }

                return;

            }

            case 1: {
                defaultIndex = MainActivity.DEFAULT_INDEX;

                MainActivity activity = this.activity;

                DrawerLayout drawer = this.drawer;


                drawer.closeDrawers();

                String packageName = activity.getPackageName();

                String link = rm.l("https://developer.example/", packageName);

                // The page is opened with ACTION_VIEW, so whichever installed app handles the
                // resulting URI shows it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

                return;
            }

            case 2: {
                defaultIndex = MainActivity.DEFAULT_INDEX;
                {

                    MainActivity activity = this.activity;

                    DrawerLayout drawer = this.drawer;

                    drawer.closeDrawers();

                    try {

                        // The credit dialog needs the home fragment's demoState. When either the
                        // fragment or demoState is null, the click only closes the drawer.
                        // findHomeFragment is called again for each use, and any exception is
                        // reported instead of escaping the click.
                        if (activity.findHomeFragment() != null && activity.findHomeFragment().demoState != null)

                            new CreditDialogController(activity, activity.findHomeFragment().demoState).showCreditDialog();

                    } catch (Exception e) {

                        CrashReporter.getInstance().recordException(e);

                    }

                }
                return;
            }

            case 3: {
                defaultIndex = MainActivity.DEFAULT_INDEX;
                {

                    MainActivity activity = this.activity;

                    DrawerLayout drawer = this.drawer;

                    drawer.closeDrawers();

                    // The feedback and language items only open their dialogs, using the activity
                    // as context.
                    new FeedbackDialog(activity).showFeedbackDialog();

                }
                return;
            }
            case 4: {
                defaultIndex = MainActivity.DEFAULT_INDEX;
                {

                    MainActivity activity = this.activity;

                    DrawerLayout drawer = this.drawer;

                    drawer.closeDrawers();


                    new LanguageDialog(activity).show();

                }
                return;
            }
            default:

                defaultIndex = MainActivity.DEFAULT_INDEX;

                MainActivity activity = this.activity;

                DrawerLayout drawer = this.drawer;

                drawer.closeDrawers();

                String packageName = activity.getPackageName();

                // The market: scheme targets an installed store app. queryIntentActivities with
                // MATCH_DEFAULT_ONLY checks that some activity can take the intent before it is
                // launched.
                String url = "market://details?id=" + packageName;

                Intent intent = new Intent(Intent.ACTION_VIEW,

                        Uri.parse(url));

                // Any failure here, including no app for the https fallback, is swallowed, so the
                // click ends without opening anything rather than crashing.
                try {

                    PackageManager manager = activity.getPackageManager();

                    List<?> list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                    // With no match, for example on a device without a store app, the https store
                    // page is opened instead so that a browser can show the listing.
                    if (list.size() > 0)

                        activity.startActivity(intent);

                    else {

                        String storeUrl = "https://play.google.com/store/apps/details?id=" + packageName;

                        activity.startActivity(new Intent(Intent.ACTION_VIEW,

                                Uri.parse(storeUrl)));

                    }

                } catch (Exception ignored) {
                }
        }
    }

}
