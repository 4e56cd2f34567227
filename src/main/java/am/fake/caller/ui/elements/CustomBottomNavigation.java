/*
 * Draws a three-tab bar (home, history, setting) and marks the chosen tab by tinting its icon and
 * label with activeColor and bolding the label, while the other tabs go white. One ClickHandler is
 * shared by the three tab containers, and the constructor highlights home through handleTabClick.
 * handleTabClick matches a view's tag against the label tags and updates the highlight through
 * setSelectedIndex. Once setBottomNavigationActionListener has supplied a listener, it also moves
 * the MainActivity held by that listener to the matching pager page and toolbar title.
 */
package am.fake.caller.ui.elements;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.ContactPickResultHandler;

import clicks.ClickHandler;

import navigation.ResultCallback;

public class CustomBottomNavigation extends FrameLayout {

    /**
     * Highlight colour for the selected tab; setSelectedIndex paints the unselected tabs white.
     */
    public final int activeColor = Color.parseColor("#65C1A7");

    public final ImageView homeIcon;
    public final TextView homeLabel;
    public final ImageView historyIcon;
    public final TextView historyLabel;
    public final ImageView settingIcon;
    public final TextView settingLabel;

    /**
     * Null until setBottomNavigationActionListener runs, so clicks before then only change the
     * highlight. A non-null value must be a ContactPickResultHandler, since handleTabClick casts
     * it to reach the activity.
     */
    public ResultCallback actionListener;

    public CustomBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = LayoutInflater.from(context).inflate(R.layout.navigation_layout, this, true);

        homeIcon = rootView.findViewById(R.id.homeIcon);
        historyIcon = rootView.findViewById(R.id.historyIcon);
        settingIcon = rootView.findViewById(R.id.settingIcon);

        homeLabel = rootView.findViewById(R.id.homeLabel);
        historyLabel = rootView.findViewById(R.id.historyLabel);
        settingLabel = rootView.findViewById(R.id.settingsLabel);

        ClickHandler tabClickListener = new ClickHandler(this, 14);

        rootView.findViewById(R.id.homeTab).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.historyTab).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.settingTab).setOnClickListener(tabClickListener);

        // Runs before any listener can be set, so only the home highlight is applied here, with no
        // pager change. homeIcon needs a tag equal, ignoring case, to homeLabel's tag, and a
        // missing tag throws a NullPointerException from the constructor.
        handleTabClick(homeIcon);
    }

    public final void handleTabClick(View view) {

        TextView settingLabel = this.settingLabel;
        ImageView historyIcon = this.historyIcon;
        TextView historyLabel = this.historyLabel;
        ImageView settingIcon = this.settingIcon;
        TextView homeLabel = this.homeLabel;
        ImageView homeIcon = this.homeIcon;

        view.getContext();

        // The view must carry a tag, compared ignoring case with each label's tag, so any view
        // holding a tab's tag selects that tab; a tag matching no label leaves the highlight as it
        // was.
        String tag = view.getTag().toString();

        if (tag.equalsIgnoreCase(historyLabel.getTag().toString())) {
            historyLabel.setTextColor(activeColor);
            setBold(historyLabel);
            historyIcon.setColorFilter(activeColor);

            // setSelectedIndex whitens all three tabs and highlights this one again, so at most
            // one tab stays highlighted. A tag of "History" against a label tag of "history" ends
            // here with index 1.
            setSelectedIndex(1);
        }
        if (tag.equalsIgnoreCase(homeLabel.getTag().toString())) {

            homeLabel.setTextColor(activeColor);
            setBold(homeLabel);
            homeIcon.setColorFilter(activeColor);

            setSelectedIndex(0);
        }
        if (tag.equalsIgnoreCase(settingLabel.getTag().toString())) {

            settingLabel.setTextColor(activeColor);
            setBold(settingLabel);
            settingIcon.setColorFilter(activeColor);

            setSelectedIndex(2);
        }

        // Navigation compares the tag with the fixed words "home", "history" and "setting", not
        // with the label tags, so the layout tags must use these words for a click to change the
        // page.
        if (actionListener != null) {

            final String actionName = view.getTag().toString();

            ResultCallback callback = actionListener;

            int index = MainActivity.DEFAULT_INDEX;

            String selectedAction = actionName;

            MainActivity mainActivity = ((ContactPickResultHandler) callback).activity;

            // The tab tag selects the page shown by the main activity.
            if (selectedAction.equalsIgnoreCase("home")) {
                // Pager pages run one ahead of the tab indices: home tab 0 opens page 1, history 1
                // opens page 2, setting 2 opens page 3; true animates the scroll.
                mainActivity.pager.setCurrentItem(1, true);
                mainActivity.setToolbarTitle(mainActivity.getString(R.string.buttonTitle1));
            }

            if (selectedAction.equalsIgnoreCase("history")) {
                mainActivity.pager.setCurrentItem(2, true);
                mainActivity.setToolbarTitle(mainActivity.getString(R.string.buttonTitle2));
            }

            if (selectedAction.equalsIgnoreCase("setting")) {
                mainActivity.pager.setCurrentItem(3, true);
                mainActivity.setToolbarTitle(mainActivity.getString(R.string.buttonTitle3));
            }
        }
    }

    public static final int FIRST_INDEX = 0;

    public final int defaultItem = FIRST_INDEX;

    /**
     * Selects tab 0 (home), 1 (history) or 2 (setting) as if it were clicked.
     */
    public final void selectItem(int tabIndex) {
        // A label's tag matches its own tag, so passing the label selects its tab; any index other
        // than 1 or 2, such as -1 or 5, falls through to home.
        handleTabClick(tabIndex == 1 ? historyLabel : tabIndex == 2 ? settingLabel : homeLabel);
    }

    public void setSelectedIndex(int tabIndex) {
        // All three tabs return to white and normal weight first, which clears the previous
        // selection.
        historyIcon.setColorFilter(Color.WHITE);
        historyLabel.setTextColor(Color.WHITE);
        historyLabel.setTypeface(null, Typeface.NORMAL);

        settingIcon.setColorFilter(Color.WHITE);
        settingLabel.setTextColor(Color.WHITE);
        settingLabel.setTypeface(null, Typeface.NORMAL);

        homeIcon.setColorFilter(Color.WHITE);
        homeLabel.setTextColor(Color.WHITE);
        homeLabel.setTypeface(null, Typeface.NORMAL);

        if (tabIndex == FIRST_INDEX) {
            homeLabel.setTextColor(activeColor);
            setBold(homeLabel);
            homeIcon.setColorFilter(activeColor);
        }
        if (tabIndex == 1) {
            historyLabel.setTextColor(activeColor);
            setBold(historyLabel);
            historyIcon.setColorFilter(activeColor);
        }
        if (tabIndex == 2) {
            settingLabel.setTextColor(activeColor);
            setBold(settingLabel);
            settingIcon.setColorFilter(activeColor);

        }
        // Index 3 highlights home just as 0 does; any value outside 0 to 3 leaves every tab white.
        if (tabIndex == 3) {
            homeLabel.setTextColor(activeColor);
            setBold(homeLabel);
            homeIcon.setColorFilter(activeColor);

        }
    }

    public void setBottomNavigationActionListener(ResultCallback actionListenerCallback) {
        this.actionListener = actionListenerCallback;
    }

    public static void setBold(TextView view) {
        view.setTypeface(null, Typeface.BOLD);
    }

}
