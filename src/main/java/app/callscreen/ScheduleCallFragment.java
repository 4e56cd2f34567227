/*
 * Builds the call-scheduling screen. onCreateView inflates the layout, wires the delay options,
 * the permission, scheduler and billing helpers, the character list and the listeners, and
 * scheduleCall validates the form, then posts the scheduling work after a short delay or a pulsing
 * animation. The chosen caller lives in the static selectedCharacter, which is shared with
 * ScheduleToggleListener and CallScreenClickListener, and the language code is also static.
 * getCharacters builds the character catalog lazily and caches it, and the same catalog serves as
 * the RecyclerView adapter.
 */
package app.callscreen;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.call.components.SlideButton;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventLogger;

import animation.AnimationUpdater;

import app.core.CreditDialogController;
import app.dialogs.BillingManager;
import app.dialogs.CallDelaySelector;
import app.listeners.DelayOptionClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.RecordingToggleListener;
import app.ui.dispatch.DispatchRunnable;

import character.CallerCharacter;
import character.CharacterCatalog;

import crash.CrashReporter;

import permissions.PermissionManager;

import service.CallScheduler;

import tasks.CharacterSelectTask;

import util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ScheduleCallFragment extends Fragment {
    /**
     * Shared by every instance and by the click and toggle listeners. onCreateView, resetForm,
     * onResume, the toggle and scheduleCall all overwrite it, so it holds whatever wrote last. A
     * CallerCharacter named "nobody" stands for no character, which skips the credit and
     * microphone checks.
     */
    public static CallerCharacter selectedCharacter;
    /**
     * Static language code for calls. onCreateView loads it from LanguageDialogPrefs only when it
     * is null or empty, and scheduleCall refuses values shorter than two characters, so "" blocks
     * scheduling and "en" passes.
     */
    public static String language = "";
    public CheckBox exactTextCheckBox;
    public EditText promptInput;
    public TextView languageLabel;
    public CheckBox scheduleCheckBox;
    /**
     * Most recent search runnable posted by the prompt's ScreenTextWatcher. Each text change
     * removes it from handler before a new one is posted 600 ms later, so only the last pause in
     * typing triggers a search.
     */
    public Runnable languageDetectTask;
    public TextView settingsPanel;
    public View settingsDivider;
    public LinearLayout settingsLayout;
    public View rootView;
    /**
     * Created in onCreateView. scheduleCall reads its callTimeMillis and selectedDelaySeconds, so
     * scheduleCall must not run before the view exists.
     */
    public CallDelaySelector delaySelector;
    public String callerName;
    public String callerNumber;
    public String promptText;
    public String languageCode;
    public boolean exactText;
    public TextView characterNameView;
    public TextView languageCodeView;
    public PermissionManager permissionManager;
    public CallScheduler callScheduler;
    /**
     * Billing helper built in onCreateView. scheduleCall treats its retryCount as remaining
     * credits, and a value of zero or less stops a call with a real character.
     */
    public BillingManager callScreenHelper;
    public View backgroundView;
    public View backButton;
    public ImageView characterImage;
    public CharacterCatalog characterCatalog;
    /**
     * Set true by the prompt watcher on the first edit and never cleared here. Together with a
     * real character, it selects the 3000 ms animated path in scheduleCall.
     */
    public boolean languageDetectionPending = false;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    public final Handler handler = new Handler();

    /**
     * Walks the view and all its descendants, setting the same alpha on each. A view is enabled
     * only when alpha is exactly 1.0f, so 0.7f both dims and disables the whole subtree. A null
     * view is ignored.
     */
    public static void applyEnabledAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
        view.setEnabled(alpha == 1.0f);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                applyEnabledAlpha(viewGroup.getChildAt(i), alpha);
            }
        }
        // The ViewGroup pass above already covers a RecyclerView's current children.
        // suppressLayout also stops it laying out and scrolling while alpha is below full.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).suppressLayout(alpha != 1.0f);
        }
    }

    /**
     * Each time the screen returns to the foreground, the shared selection is replaced with the
     * catalog's marked entry, and the catalog is built on first use.
     */
    @Override
    public final void onResume() {
        super.onResume();
        selectedCharacter = getCharacters().getSelected();
    }

    /**
     * Reads a string from the MyPrefs file and returns "1" when the key is missing. getActivity
     * must be non-null here.
     */
    public final String getSetting(String key) {
        return getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString(key, "1");
    }

    /**
     * exactText is set false just above, so the label always gets the second string. Each view
     * update has its own try so one failure does not skip the rest.
     */
    public final void resetForm(String name, String number) {
        // Clearing the shared selection affects every listener that reads selectedCharacter until
        // onResume, the toggle or scheduleCall sets it again.
        selectedCharacter = null;
        this.callerName = name;
        this.callerNumber = number;
        this.promptText = "";
        // The code is reset to "en", so the subtitle below shows "en".
        this.languageCode = "en";
        this.exactText = false;
        try {
            TextView title = this.characterNameView;
            if (title != null) {
                title.setText("");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        try {
            if (this.exactText) {
                ((TextView) this.rootView.findViewById(R.id.tv_text_label)).setText(getString(R.string.label_exact_text));
            } else {
                ((TextView) this.rootView.findViewById(R.id.tv_text_label)).setText(getString(R.string.label_call_topic));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        try {
            TextView subtitle = this.languageCodeView;
            if (subtitle != null && this.languageCode != null) {
                subtitle.setText(this.languageCode);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        // The avatar changes only when both the image view and a selection exist. A selection
        // named "nobody" hides avatar_container, and any other name shows it.
        try {
            ImageView image = this.characterImage;
            if (image != null && selectedCharacter != null) {
                image.setImageResource(selectedCharacter.imageRes);
                View root = this.rootView;
                if (root != null) {
                    if (selectedCharacter.name.equalsIgnoreCase("nobody")) {
                        this.rootView.findViewById(R.id.avatar_container).setVisibility(View.GONE);
                    } else {
                        this.rootView.findViewById(R.id.avatar_container).setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }

    /**
     * Returns the cached catalog when there is one. Otherwise it builds eleven characters from
     * drawable and string resources, marks the one whose key matches the saved selected_character
     * preference, and caches the result. It needs an attached context, since requireContext throws
     * otherwise.
     */
    public final CharacterCatalog getCharacters() {
        CharacterCatalog characterCatalog = this.characterCatalog;
        if (characterCatalog != null) {
            return characterCatalog;
        }
        Context context = requireContext();
        CharacterSelectTask onCharacterSelectedTask = new CharacterSelectTask(this, 13);
        CallerCharacter police = new CallerCharacter(R.drawable.character_police, "police", context.getResources().getString(R.string.character_police));
        CallerCharacter teacher = new CallerCharacter(R.drawable.character_teacher, "teacher", context.getResources().getString(R.string.character_teacher));
        CallerCharacter girlfriend = new CallerCharacter(R.drawable.character_girlfriend, "girlfriend", context.getResources().getString(R.string.character_girlfriend));
        CallerCharacter boyfriend = new CallerCharacter(R.drawable.character_boyfriend, "boyfriend", context.getResources().getString(R.string.character_boyfriend));
        CallerCharacter doctor = new CallerCharacter(R.drawable.character_doctor, "doctor", context.getResources().getString(R.string.character_doctor));
        CallerCharacter angryNeighbour = new CallerCharacter(R.drawable.character_angry_neighbour, "angry_neighbour", context.getResources().getString(R.string.character_angry_neighbour));
        CallerCharacter boss = new CallerCharacter(R.drawable.character_boss, "boss", context.getResources().getString(R.string.character_boss));
        CallerCharacter harryPotter = new CallerCharacter(R.drawable.character_harry_potter, "harry_potter", context.getResources().getString(R.string.character_harry_potter));
        CallerCharacter cinderella = new CallerCharacter(R.drawable.character_cinderella, "cinderella", context.getResources().getString(R.string.character_cinderella));
        CallerCharacter spiderMan = new CallerCharacter(R.drawable.character_spider_man, "spider_man", context.getResources().getString(R.string.character_spider_man));
        CallerCharacter parkJimin = new CallerCharacter(R.drawable.character_park_jimin, "park_jimin", context.getResources().getString(R.string.character_park_jimin));
        // Falls back to "girlfriend" when nothing has been saved, so on a first run that entry is
        // marked.
        String selectedKey = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selected_character", "girlfriend");
        // The catalog holds the characters in this add order, not in the order they were created
        // above.
        ArrayList characters = new ArrayList();
        characters.add(girlfriend);
        characters.add(boyfriend);
        characters.add(parkJimin);
        characters.add(police);
        characters.add(teacher);
        characters.add(doctor);
        characters.add(angryNeighbour);
        characters.add(boss);
        characters.add(harryPotter);
        characters.add(spiderMan);
        characters.add(cinderella);
        try {
            Iterator it = characters.iterator();
            while (it.hasNext()) {
                CallerCharacter character = (CallerCharacter) it.next();
                // Every matching character is marked, and each match posts a task to the UI
                // thread; getActivity() must be non-null here.
                character.selected = character.name.equalsIgnoreCase(selectedKey);
                if (character.selected) {
                    ((ScheduleCallFragment) onCharacterSelectedTask.target).getActivity().runOnUiThread(new TaskRunnable(character, 1));
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
        // Storing the catalog in the field makes later calls return it at the top, so the
        // preference is read only once per fragment.
        CharacterCatalog catalog = new CharacterCatalog(0);
        catalog.characters = characters;
        catalog.selectTask = onCharacterSelectedTask;
        this.characterCatalog = catalog;
        return catalog;
    }

    /**
     * Runs a chain of checks in a fixed order, each showing a toast and returning on failure: a
     * delay is chosen, there are credits for a real character, the exact text is long enough, a
     * language is set, a character is named, and the overlay, exact-alarm and microphone
     * permissions are granted. Only when all of them pass is DispatchRunnable mode 18 posted to do
     * the scheduling.
     */
    public final void scheduleCall() {
        this.exactText = this.exactTextCheckBox.isChecked();
        // The AI-character box, read at click time, chooses between the catalog's marked character
        // and a fresh "nobody" placeholder, replacing whatever earlier code stored.
        if (this.scheduleCheckBox.isChecked()) {
            selectedCharacter = getCharacters().getSelected();
        } else {
            selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", requireContext().getString(R.string.character_nobody));
        }
        CallDelaySelector callDelayDialog = this.delaySelector;
        // The delay counts as missing only when both values are still at their unset level.
        // onCreateView starts them at -1, so with no option clicked this shows a toast, while a
        // saved delay of 60 leaves selectedDelaySeconds at 60 and passes.
        if (callDelayDialog.callTimeMillis <= 100 && callDelayDialog.selectedDelaySeconds <= 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_delay));
            return;
        }
        CallerCharacter callerCharacter = selectedCharacter;
        // Credits are checked only for a real character. With "police" selected and retryCount 0,
        // the user gets a toast, the credit dialog when the host is a MainActivity, and a
        // purchase_launched event, while "nobody" skips this block.
        if (callerCharacter != null && !callerCharacter.name.equalsIgnoreCase("nobody") && this.callScreenHelper.retryCount <= 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_credits));
            if (getActivity() != null && this.callScreenHelper != null) {
                FragmentActivity h2 = getActivity();
                if (h2 instanceof MainActivity) {
                    new CreditDialogController((MainActivity) h2, this.callScreenHelper).showCreditDialog();
                }
                try {
                    // A failure in event logging is ignored, because the method returns either
                    // way.
                    EventLogger.logEvent(getActivity(), "purchase_launched");
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            return;
        }
        // et_call_text is the same view that promptInput holds.
        EditText editText = (EditText) this.rootView.findViewById(R.id.et_call_text);
        // With the exact-text box checked the prompt must be at least 3 characters, so "Al" is
        // refused.
        if (editText != null && this.exactTextCheckBox != null && this.exactTextCheckBox.isChecked() && editText.getText() != null && editText.getText().toString().length() < 3) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_text_too_short));
            return;
        }
        // Only null is caught here. An empty language passes and is rejected later by the length
        // check.
        if (language == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_language));
            return;
        }
        CallerCharacter character = selectedCharacter;
        if (character == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_character));
        } else if (character.name.length() < 2) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_character));
        } else {
            if (language.length() < 2) {
                ToastUtil.showToast(getActivity(), getString(R.string.error_no_language));
                return;
            }
            // Overlay and exact-alarm permissions are needed, plus the microphone when a character speaks
            boolean ready;
            Activity activity = (Activity) this.permissionManager.activity;
            // Overlay permission is checked first, and without an activity it counts as missing.
            // Any missing overlay or exact-alarm permission leads to requestPermissions, and
            // nothing is scheduled.
            if (activity != null ? Settings.canDrawOverlays(activity) : false) {
                PermissionManager manager = this.permissionManager;
                boolean canScheduleExactAlarms;
                // canScheduleExactAlarms exists from API 31, and older versions are treated as
                // allowed.
                if (Build.VERSION.SDK_INT >= 31) {
                    canScheduleExactAlarms = ((AlarmManager) manager.alarmManager).canScheduleExactAlarms();
                } else {
                    canScheduleExactAlarms = true;
                }
                if (canScheduleExactAlarms) {
                    boolean needsMicrophone;
                    try {
                        // Only the "nobody" placeholder skips the microphone, and an exception
                        // here also counts as not needing it.
                        needsMicrophone = !selectedCharacter.name.equalsIgnoreCase("nobody");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        needsMicrophone = false;
                    }
                    if (needsMicrophone) {
                        Activity current = (Activity) this.permissionManager.activity;
                        if (current != null && ContextCompat.checkSelfPermission(current, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            ready = true;
                        } else {
                            // Without the permission, a microphone dialog is shown instead and
                            // ready stays false, so the user must tap schedule again after
                            // granting it.
                            PermissionManager dialogManager = this.permissionManager;
                            Activity host = (Activity) dialogManager.activity;
                            if (host != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                                View dialogView = ((LayoutInflater) host.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                        .inflate(R.layout.dialog_microphone, null);
                                builder.setView(dialogView);
                                // The switch reflects the current grant and is wired to
                                // RecordingToggleListener in mode 1.
                                Switch recordSwitch = (Switch) dialogView.findViewById(R.id.switch_microphone);
                                recordSwitch.setOnClickListener(new RecordingToggleListener(dialogManager, recordSwitch, 1));
                                Activity owner = (Activity) dialogManager.activity;
                                boolean granted;
                                if (owner != null && ContextCompat.checkSelfPermission(owner, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                    granted = true;
                                } else {
                                    granted = false;
                                }
                                recordSwitch.setChecked(granted);
                                if (granted) {
                                    PermissionManager.applyGrantedState(recordSwitch);
                                }
                                recordSwitch.setChecked(granted);
                                // Any dialog from an earlier tap is dismissed before the new one
                                // replaces it in microphoneDialog, so at most one is showing.
                                AlertDialog previousDialog = (AlertDialog) dialogManager.microphoneDialog;
                                if (previousDialog != null) {
                                    previousDialog.dismiss();
                                }
                                Dialog dialog = builder.create();
                                dialogManager.microphoneDialog = dialog;
                                dialog.setOnDismissListener(new DialogDismissListener(dialogManager, 0));
                                ((AlertDialog) dialogManager.microphoneDialog).show();
                            }
                            ready = false;
                        }
                    } else {
                        ready = true;
                    }
                } else {
                    this.permissionManager.requestPermissions();
                    ready = false;
                }
            } else {
                this.permissionManager.requestPermissions();
                ready = false;
            }
            if (ready) {
                // An exception while reading the selection leaves hasCharacter false, which
                // selects the 10 ms path.
                boolean hasCharacter = false;
                try {
                    CallerCharacter chosen = selectedCharacter;
                    hasCharacter = chosen != null;
                    hasCharacter = hasCharacter && !chosen.name.equalsIgnoreCase("nobody");
                } catch (Exception unused) {
                }
                long delayMillis;
                // When the user has typed and a real character is chosen, the call button pulses and
                // the call waits 3000 ms; otherwise it starts after 10 ms.
                if (this.languageDetectionPending && hasCharacter) {
                    View scheduleButton = this.rootView.findViewById(R.id.btn_schedule_call);
                    try {
                        ObjectAnimator growX = ObjectAnimator.ofFloat(scheduleButton, "scaleX", 1.0f, 1.3f);
                        ObjectAnimator growY = ObjectAnimator.ofFloat(scheduleButton, "scaleY", 1.0f, 1.3f);
                        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(scheduleButton, "scaleX", 1.3f, 1.0f);
                        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(scheduleButton, "scaleY", 1.3f, 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Grows, then shrinks back: 250 ms each.
                        animatorSet.play(growX).with(growY);
                        animatorSet.play(shrinkX).with(shrinkY).after(growX);
                        animatorSet.setDuration(250L);
                        // A 2300 ms ValueAnimator from 0 to 4 feeds its updates to
                        // AnimationUpdater along with the pulse set. Animation failures are
                        // ignored, and the 3000 ms delay still applies.
                        ValueAnimator ticker = ValueAnimator.ofInt(0, 4);
                        ticker.setDuration(2300L);
                        ticker.addUpdateListener(new AnimationUpdater(animatorSet, 2));
                        ticker.start();
                    } catch (Exception unused) {
                    }
                    delayMillis = 3000;
                } else {
                    delayMillis = 10;
                }
                // A new Handler bound to the calling thread's looper runs DispatchRunnable mode 18
                // after delayMillis, so the click returns at once.
                new Handler().postDelayed(new DispatchRunnable(this, 18), delayMillis);
            }
        }
    }

    /**
     * Wires the screen in an order the later steps rely on: rootView first, then the delay
     * selector and its saved choice, then the permission, scheduler and billing helpers, the
     * views, the AI-character box, the character list, and finally the click and text listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_schedule_call, container, false);
        String nobodyName = requireContext().getString(R.string.character_nobody);
        selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", nobodyName);
        Integer.valueOf(getSetting("selected_call_screen_device"));
        View root = this.rootView;
        FragmentActivity activity = getActivity();
        CallDelaySelector callDelayDialog = new CallDelaySelector();
        // Both values at -1 mean no delay is chosen, and scheduleCall refuses to schedule until an
        // option or the custom time changes them.
        callDelayDialog.callTimeMillis = -1L;
        callDelayDialog.selectedDelaySeconds = -1L;
        callDelayDialog.rootView = root;
        callDelayDialog.activity = activity;
        callDelayDialog.summaryView = (TextView) root.findViewById(R.id.tv_delay_summary);
        String minutesUnit = activity.getResources().getString(R.string.unit_min);
        String secondsUnit = activity.getResources().getString(R.string.unit_sec);
        // The custom time button goes to DelayOptionClickListener in mode 2. Each preset below is
        // bound with its unit label, the number shown and its length in seconds, so option_5min
        // shows "5" with the minutes unit for 300 s.
        root.findViewById(R.id.btn_custom_time).setOnClickListener(new DelayOptionClickListener(callDelayDialog, 2));
        callDelayDialog.bindOption(root.findViewById(R.id.option_10s), secondsUnit, "10", 10);
        callDelayDialog.bindOption(root.findViewById(R.id.option_30s), secondsUnit, "30", 30);
        callDelayDialog.bindOption(root.findViewById(R.id.option_1min), minutesUnit, "1", 60);
        callDelayDialog.bindOption(root.findViewById(R.id.option_5min), minutesUnit, "5", 300);
        callDelayDialog.bindOption(root.findViewById(R.id.option_30min), minutesUnit, "30", 1800);
        try {
            // The saved delay defaults to "60" and is parsed before being stored, so a non-numeric
            // string is recorded and leaves selectedDelaySeconds at -1. A matching value clicks
            // its option, so "300" clicks option_5min, while a value such as 45 is kept but clicks
            // nothing.
            long savedDelay = Integer.parseInt(activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selected_call_delay", "60"));
            callDelayDialog.selectedDelaySeconds = savedDelay;
            if (savedDelay > -1) {
                if (savedDelay == 10) {
                    root.findViewById(R.id.option_10s).performClick();
                }
                if (callDelayDialog.selectedDelaySeconds == 30) {
                    root.findViewById(R.id.option_30s).performClick();
                }
                if (callDelayDialog.selectedDelaySeconds == 60) {
                    root.findViewById(R.id.option_1min).performClick();
                }
                if (callDelayDialog.selectedDelaySeconds == 300) {
                    root.findViewById(R.id.option_5min).performClick();
                }
                if (callDelayDialog.selectedDelaySeconds == 1800) {
                    root.findViewById(R.id.option_30min).performClick();
                }
            }
        } catch (NumberFormatException e) {
            CrashReporter.getInstance().recordException(e);
        }
        this.delaySelector = callDelayDialog;
        FragmentActivity currentActivity = getActivity();
        // The permission manager is shared with the CallScheduler, and scheduleCall later reads it
        // for the overlay, alarm and microphone checks.
        PermissionManager permissionManager = new PermissionManager(currentActivity);
        this.permissionManager = permissionManager;
        this.callScheduler = new CallScheduler(permissionManager, getActivity());
        this.characterNameView = (TextView) this.rootView.findViewById(R.id.tv_character_name);
        this.characterImage = (ImageView) this.rootView.findViewById(R.id.iv_character);
        this.languageCodeView = (TextView) this.rootView.findViewById(R.id.tv_language_code);
        this.backgroundView = this.rootView.findViewById(R.id.schedule_root);
        this.backButton = this.rootView.findViewById(R.id.btn_back);
        SlideButton slideButton = (SlideButton) this.rootView.findViewById(R.id.slide_schedule);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        this.callScreenHelper = new BillingManager((MainActivity) getActivity(), this.rootView);
        this.exactTextCheckBox = (CheckBox) this.rootView.findViewById(R.id.cb_exact_text);
        this.promptInput = (EditText) this.rootView.findViewById(R.id.et_call_text);
        this.languageLabel = (TextView) this.rootView.findViewById(R.id.tv_language);
        View suggestButton = this.rootView.findViewById(R.id.btn_suggest_text);
        String secondNobodyName = requireContext().getString(R.string.character_nobody);
        selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", secondNobodyName);
        this.settingsPanel = (TextView) this.rootView.findViewById(R.id.tv_get_credits);
        this.settingsDivider = this.rootView.findViewById(R.id.divider_credits);
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_characters);
        this.settingsLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_character_settings);
        this.scheduleCheckBox = (CheckBox) this.rootView.findViewById(R.id.cb_ai_character);
        try {
            EventLogger.logEvent(getActivity(), "schedule_fragment_shown");
        } catch (Exception unused) {
        }
        // The toggle listener is attached before setChecked(false) below. Checkbox listeners fire
        // only on a change, so that call reaches it only when the box was checked.
        this.scheduleCheckBox.setOnCheckedChangeListener(new ScheduleToggleListener(this));
        String thirdNobodyName = requireContext().getString(R.string.character_nobody);
        selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", thirdNobodyName);
        LinearLayout layout = this.settingsLayout;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(colorMatrix);
        // The character settings start dimmed to 0.7 and disabled, matching the unchecked
        // AI-character box.
        applyEnabledAlpha(layout, 0.7f);
        this.scheduleCheckBox.setChecked(false);
        // getCharacters both builds the catalog and serves it as the list's adapter, laid out
        // horizontally.
        recyclerView.setAdapter(getCharacters());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // The suggest button uses action 0, get-credits uses action 1, and the schedule button
        // uses action 2, which falls through to scheduleCall.
        suggestButton.setOnClickListener(new CallScreenClickListener(this, 0));
        // Mode 2 selects the watcher's schedule-screen branch, which runs a language search after
        // a 600 ms pause and updates promptText.
        this.promptInput.addTextChangedListener(new ScreenTextWatcher(2, this));
        String currentLanguage = language;
        // Because it is static, language survives fragment recreation and is loaded from
        // preferences only while it is still empty, defaulting to "en" with the label "English".
        if (currentLanguage == null || currentLanguage.length() < 1) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE);
            language = sharedPreferences.getString("app_lang", "en");
            this.languageLabel.setText(sharedPreferences.getString("lang_name", "English"));
        }
        this.rootView.findViewById(R.id.tv_get_credits).setOnClickListener(new CallScreenClickListener(this, 1));
        this.rootView.findViewById(R.id.btn_schedule_call).setOnClickListener(new CallScreenClickListener(this, 2));
        BillingManager billingManager = this.callScreenHelper;
        if (billingManager != null) {
            // The billing helper's mode 20 work runs on a new background thread, so the view is
            // returned without waiting for it.
            new Thread(new DispatchRunnable(billingManager, 20)).start();
        }
        return this.rootView;
    }
}
