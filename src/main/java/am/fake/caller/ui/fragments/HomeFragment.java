/*
 * Shows a scaled preview of a chosen incoming-call screen beside caller name and number inputs, a
 * slide button and a demo banner. onCreateView checks every required view, builds
 * FragmentHomeBinding and BillingManager, and wires click handlers and text watchers. Each resume
 * runs updateDemoMode, which sets the banner from BillingManager state, then loadSelectedDevice,
 * which reads the device code from "MyPrefs" and gives the matching CallScreenStyle to
 * showCallScreen. That method styles it, hands it callerName and callerNumber, and mounts its
 * ring-screen view in the call container. After onDestroyView binding is null, and methods using
 * it report the failure.
 */
package am.fake.caller.ui.fragments;

import am.fake.caller.R;

import holders.LayoutHolder;

import app.ui.dispatch.DispatchRunnable;

import bindings.FragmentHomeBinding;

import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.call.components.SlideButton;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import ui.callscreen.CallScreenStyle;

import crash.CrashReporter;

import utils.ViewUtils;

import analytics.EventLogger;

import app.callscreen.HomeClickHandler;
import app.callscreen.ScreenTextWatcher;

import androidx.fragment.app.Fragment;

import app.dialogs.BillingManager;

import callinfo.CallerInfo;

import app.listeners.DelayOptionClickListener;

import ui.widget.SlideLayoutTask;

public class HomeFragment extends Fragment {

    /**
     * Created in onCreateView; its ready flag and retryCount decide demo mode in updateDemoMode.
     */
    public BillingManager demoState;

    public DispatchRunnable inputRunnable;
    public FragmentHomeBinding binding;

    /**
     * Device code from preferences; -1 until loadSelectedDevice reads it, and 1 when nothing is
     * stored.
     */
    public int selectedDevice = -1;
    /**
     * Copied into the preview each time showCallScreen runs; both start empty.
     */
    public String callerName = "", callerNumber = "";

    public final Handler inputHandler = new Handler();

    /**
     * Taken from binding in onCreateView and kept after onDestroyView clears binding; null before
     * the first view is created.
     */
    public FrameLayout demoBanner;
    public SlideButton slideButton;

    /**
     * Calls super, then refreshes the banner state and rebuilds the preview from the stored device
     * on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Each of these steps catches its own exceptions, so a failing banner update does not stop
        // the preview from loading.
        updateDemoMode();

        loadSelectedDevice();
    }

    public final void fillCallerInfo(String name, String number) {
        try {
            // setText fires the ScreenTextWatcher instances added in onCreateView. If binding is
            // null after onDestroyView, the exception is reported and nothing else happens.
            binding.layoutHolder.nameInput.setText(name);

            binding.layoutHolder.numberInput.setText(number);
        } catch (Exception exp) {
            CrashReporter.getInstance().report(exp);
        }
    }

    public final void showCallScreen(CallScreenStyle style) {

        // Each stage has its own try block, so a failure while styling or setting caller info
        // still lets the view be mounted.
        try {
            style.applyStyle();
        } catch (Exception exp) {
            CrashReporter.getInstance().report(exp);
        }

        ViewGroup container = null;
        try {
            // container stays null when binding is gone, and then the mounting block below is
            // skipped.
            container = binding.callContainer;
            container.removeAllViews();
        } catch (Exception exp) {
            CrashReporter.getInstance().report(exp);
        }

        CallerInfo callerInfo = new CallerInfo();
        callerInfo.number = this.callerNumber;
        callerInfo.name = this.callerName;

        try {
            style.ringScreen.setCallerInfo(callerInfo);
        } catch (Exception exp) {
            CrashReporter.getInstance().report(exp);
        }

        if (container != null) {
            Context context = this.requireContext();
            View view = style.ringScreen.getView();

            // The preview is laid out at 400 × 800 dp converted with the display density; at
            // density 2.0 that is 800 × 1600 px.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 800, context.getResources().getDisplayMetrics()));

            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            resources.updateConfiguration(configuration, displayMetrics);

            // Shifts the full-size preview so that it sits inside the scaled-down container.
            view.setTranslationX(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -140, context.getResources().getDisplayMetrics()));
            // At density 2.0 the shifts come to -280 px horizontally and -500 px vertically.
            view.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -250, context.getResources().getDisplayMetrics()));

            container.addView(view, params);
        }

        try {
            // Clipping on both container and root cuts the oversized, shifted preview at their
            // bounds.
            binding.callContainer.setClipChildren(true);
            binding.callContainer.setClipToPadding(true);

            binding.contentRoot.setClipChildren(true);
            binding.contentRoot.setClipToPadding(true);

            final Context context = requireContext();
            // The event name is "switch_device" followed directly by modelCode, so a code of 7
            // gives "switch_device7".
            EventLogger.logEvent(context, "switch_device"
                    + style.modelCode);
        } catch (Exception exp) {
            CrashReporter.getInstance().report(exp);
        }
    }

    public final void loadSelectedDevice() {

        try {

            SharedPreferences pref = requireActivity()
                    .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

            // The code is stored as a string. A missing key reads as "1", and a non-numeric value
            // throws NumberFormatException, which is reported while selectedDevice and the preview
            // keep their previous state.
            selectedDevice = Integer.valueOf(pref.getString("selected_call_screen_device", "1"));

            CallScreenStyle style = CallScreenStyle.findDeviceByCode(requireContext(), selectedDevice);
            showCallScreen(style);
        } catch (Exception exp) {
            CrashReporter.getInstance().report(exp);
        }
    }

    public final void updateDemoMode() {

        try {
            // Before onCreateView has run, demoState is null, and the resulting
            // NullPointerException is dropped by the catch below.
            final BillingManager demoState = this.demoState;
            // Demo mode stays on unless BillingManager is not ready and has retried at least once:
            // ready false with retryCount 0 keeps the banner, ready false with retryCount 1 hides
            // it, and ready true keeps it.
            boolean isDemo = true;
            if (!demoState.ready
                    && demoState.retryCount >= 1) {
                isDemo = false;
            }
            slideButton.setDemoMode(isDemo);
            slideButton.updateLabel();
            demoBanner.setVisibility(
                    isDemo ?
                            View.VISIBLE :
                            View.GONE);
            // post defers the layout task to a later turn of the UI thread, after the label change
            // above.
            slideButton.slideTrack.post(new SlideLayoutTask(slideButton, 1));
        } catch (Exception exp) {
            // Errors are ignored here.
        }
    }

    /**
     * Looks up every required view in turn. id tracks the last view sought in the root and
     * holderViewId the last one sought inside layout_holder, so the exception names whichever view
     * is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        int id = R.id.ad_container;
        // Each view is sought only after the previous one was found, and id is updated before each
        // lookup so a failure names the right view.
        FrameLayout adContainer = (FrameLayout) ViewUtils.findChild(view, R.id.ad_container);
        bindViews:
        {
            if (adContainer != null) {
                id = R.id.slide_button;
                SlideButton slideButtonView = (SlideButton) ViewUtils.findChild(view, R.id.slide_button);
                if (slideButtonView != null) {
                    id = R.id.incoming_call_card_home;
                    CardView incomingCallCard = (CardView) ViewUtils.findChild(view, R.id.incoming_call_card_home);
                    if (incomingCallCard != null) {
                        id = R.id.placeholder;
                        TextView placeholder = (TextView) ViewUtils.findChild(view, R.id.placeholder);
                        if (placeholder != null) {
                            id = R.id.layout_holder;
                            View layoutHolderView = ViewUtils.findChild(view, R.id.layout_holder);
                            if (layoutHolderView != null) {
                                int holderViewId = R.id.contact_type;
                                TextView contactType = (TextView) ViewUtils.findChild(layoutHolderView, R.id.contact_type);
                                if (contactType != null) {
                                    holderViewId = R.id.name_input;
                                    TextInputEditText nameInput = (TextInputEditText) ViewUtils.findChild(layoutHolderView, R.id.name_input);
                                    if (nameInput != null) {
                                        holderViewId = R.id.number_input;
                                        TextInputEditText numberInput = (TextInputEditText) ViewUtils.findChild(layoutHolderView, R.id.number_input);
                                        if (numberInput != null) {
                                            holderViewId = R.id.profile_icon;
                                            ImageView profileIcon = (ImageView) ViewUtils.findChild(layoutHolderView, R.id.profile_icon);
                                            if (profileIcon != null) {
                                                holderViewId = R.id.top_card;
                                                CardView topCard = (CardView) ViewUtils.findChild(layoutHolderView, R.id.top_card);
                                                if (topCard != null) {
                                                    // Only contactType and the two inputs go into
                                                    // LayoutHolder; profile_icon and top_card are
                                                    // checked but not kept.
                                                    LayoutHolder layoutHolder = new LayoutHolder((FrameLayout) layoutHolderView, contactType, nameInput, numberInput);
                                                    id = R.id.scrollView;
                                                    ScrollView scrollView = (ScrollView) ViewUtils.findChild(view, R.id.scrollView);
                                                    if (scrollView != null) {
                                                        id = R.id.home_title;
                                                        TextView titleView = (TextView) ViewUtils.findChild(view, R.id.home_title);
                                                        if (titleView != null) {
                                                            id = R.id.call_container;
                                                            FrameLayout callContainer = (FrameLayout) ViewUtils.findChild(view, R.id.call_container);
                                                            if (callContainer != null) {
                                                                // The layout root must be a ConstraintLayout or this
                                                                // cast throws ClassCastException; root is passed to
                                                                // the binding twice.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                this.binding = new FragmentHomeBinding(root, adContainer,
                                                                        slideButtonView, layoutHolder, callContainer, root);
                                                                int i = 0;

                                                                // HomeClickHandler serves four views, told apart by
                                                                // the integer: 0 for contact type, 1 for the slide
                                                                // action, 2 for failed slides, 3 for the banner.
                                                                contactType.setOnClickListener(new HomeClickHandler(this, i));

                                                                // The host activity must be MainActivity, otherwise
                                                                // this cast throws.
                                                                this.demoState = new BillingManager((MainActivity) requireActivity(), binding.contentRoot);

                                                                this.slideButton = binding.slideButton;
                                                                this.demoBanner = binding.demoContent;

                                                                HomeClickHandler slideCall = new HomeClickHandler(this, 1);

                                                                this.slideButton.setClickFail(
                                                                        new HomeClickHandler(this, 2));
                                                                this.slideButton.setCustomClickListener(new DelayOptionClickListener(slideCall, 1));

                                                                this.demoBanner.setOnClickListener(new HomeClickHandler(this, 3));

                                                                // Watcher code 0 serves the number input and 1 the
                                                                // name input.
                                                                binding.layoutHolder.numberInput.addTextChangedListener(new ScreenTextWatcher(0, HomeFragment.this));

                                                                binding.layoutHolder.nameInput.addTextChangedListener(new ScreenTextWatcher(1, HomeFragment.this));

                                                                // Sets the banner state before first display;
                                                                // onResume runs it again.
                                                                updateDemoMode();

                                                                return root;
                                                            }
                                                        }
                                                    }
                                                    // Reached when the scroll view, title or call
                                                    // container is missing; leaving the labelled block
                                                    // falls through to the final throw, with id naming
                                                    // the view.
                                                    break bindViews;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when a view inside layout_holder is missing; holderViewId
                                // names it.
                                String resourceName = layoutHolderView.getResources().getResourceName(holderViewId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing root-level view; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Later calls that go through binding, such as fillCallerInfo or showCallScreen, then fail
        // inside their try blocks and are reported.
        binding = null;
    }
}
