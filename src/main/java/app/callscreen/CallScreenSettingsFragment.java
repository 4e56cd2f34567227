/*
 * Shows the call screen settings. onCreateView inflates the layout, restores the saved device code
 * and the ring and vibration switch states from the "MyPrefs" preferences file, and renders a
 * preview of the matching CallScreenStyle through addDeviceView. addDeviceView finds its container
 * through rootView, so rootView must be set before it is called, as onCreateView does.
 * savePreference writes into the same "MyPrefs" file, so its keys must match the ones read here
 * exactly.
 */
package app.callscreen;

import am.fake.caller.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LayoutDirection;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import analytics.EventLogger;
import crash.CrashReporter;
import app.ui.dispatch.DispatchRunnable;
import ui.callscreen.CallScreenStyle;

public class CallScreenSettingsFragment  extends Fragment {

    /**
     * Holds -1 until onCreateView sets it to 1, and then to the stored code if parsing succeeds.
     */
    public int selectedDevice = -1;
    public RecyclerView recyclerView;
    public View rootView;

    public CallScreenSettingsFragment() {
        new Handler();
    }

    /**
     * Values are stored as strings: onCreateView parses "selected_call_screen_device" with
     * Integer.valueOf and compares the ring and vibration keys against "1".
     */
    public final void savePreference(String key, String value) {
        SharedPreferences pref = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.apply();
        edit.commit();
    }
    /**
     * Replaces the preview with the style's view at a fixed 400 by 800 dp and shifts it left and
     * up. At density 2.0 this gives 800 by 1600 px, with offsets of -250 px in x and -500 px in y.
     */
    public final void addDeviceView(CallScreenStyle style){
        style.applyStyle();
        FrameLayout deviceContainer = rootView.findViewById(R.id.device_view);
        // Clearing first keeps at most one preview in the container when the device is switched
        // repeatedly.
        deviceContainer.removeAllViews();
        Context context=requireContext();
        View contentView;
        int supportedWidth = 400;
        int supportedHeight = 800;
        int width =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, supportedWidth, context.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, supportedHeight, context.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        contentView = style.ringScreen.getView();
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // The resource configuration's direction replaces the locale-based value above, and only
        // this value sets the sign of the x offset.
        layoutDirection = configuration.getLayoutDirection();
        float offX = -125;
        float offY = -250;
        offX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offX, context.getResources().getDisplayMetrics());
        // In right-to-left layouts the horizontal shift is mirrored, so -250 px becomes +250 px.
        offX *= layoutDirection == LayoutDirection.RTL ? -1 : 1;
        contentView.setTranslationX(offX);
        offY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offY, context.getResources().getDisplayMetrics());
        contentView.setTranslationY(offY);
        deviceContainer.addView(contentView, layoutParams);
        // The model code is appended with no separator, so a code of 3 logs as "switch device3".
        EventLogger.logEvent(requireContext(), "switch device" + style.modelCode);

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
            ) {

        // Inflate your layout
        View view = inflater.inflate(R.layout.fragment_call_screen_settings, container, false);
        rootView=view;
        final Switch swtVibration = (Switch) view.findViewById(R.id.swtVibration);
        final Switch swtRing = (Switch) view.findViewById(R.id.swtRing);
        selectedDevice = 1;


        // A failure at any step is reported and skips the rest of this block, for example a
        // non-numeric stored code that makes Integer.valueOf throw NumberFormatException.
        try {
            selectedDevice = Integer.valueOf(requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selected_call_screen_device", "1"));
            addDeviceView(CallScreenStyle.findDeviceByCode(requireContext(), selectedDevice));
            String ringSetting = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("ring_state", "1");
            String vibrationSetting = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("vibration_state", "1");
            // Only a stored "1" turns a switch on, and a missing key defaults to "1", so both
            // switches start on when nothing has been saved.
            boolean ringState=(ringSetting.equalsIgnoreCase("1"))?true:false;
            boolean vibrationState=(vibrationSetting.equalsIgnoreCase("1"))?true:false;
            swtRing.setChecked(ringState);
            swtVibration.setChecked(vibrationState);
        }catch(Exception e){
            CrashReporter.getInstance().recordException(e);
        }

        // Create a LinearLayoutManager
        RecyclerView.LayoutManager layoutManager  =new LinearLayoutManager(requireContext());
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rvDevice_Selection);

        // Set the layout manager to your recycler view
        this.recyclerView.setLayoutManager(layoutManager);


        swtVibration.setOnClickListener(new PrefToggleListener(this, swtVibration, 0));
        swtRing.setOnClickListener(new PrefToggleListener(this, swtRing, 1));

        // Started after recyclerView has its layout manager, so the runnable gets a fragment whose
        // recyclerView is already set.
        Thread thread = new Thread(new DispatchRunnable(this, 19));
        thread.start();

        view.findViewById(R.id.scView_callscreen_preview)
                .setOnClickListener(new NoOpClickListener());
        return view;
    }

}
