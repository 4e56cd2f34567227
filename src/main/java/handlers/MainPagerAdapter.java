package handlers;

import am.fake.caller.ui.fragments.HomeFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callscreen.CallHistoryFragment;
import app.callscreen.ScheduleCallFragment;
import app.callscreen.CallScreenSettingsFragment;

/**
 * The main screen's four pages: 0 schedule a call, 1 home, 2 history, 3 settings. ViewPager2 tags
 * each page's fragment "f" plus its position, which MainActivity uses to find them.
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Every position from 3 up creates a settings page. Since getItemCount returns 4, 3 is the
        // only such position.
        switch (position) {
            case 0:
                return new ScheduleCallFragment();
            case 1:
                return new HomeFragment();
            case 2:
                return new CallHistoryFragment();
            default:
                return new CallScreenSettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This must match the cases above. Page order sets the fragment tags "f0" to "f3" that
        // MainActivity looks up, so reordering pages breaks those lookups.
        return 4;
    }
}
