package app.callscreen;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.call.components.SlideButton;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import app.dialogs.CallDelayDialog;
import app.listeners.DelayOptionClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.RecordingToggleListener;
import app.ui.dispatch.DispatchRunnable;

import character.CallerCharacter;
import character.CharacterCatalog;

import crash.CrashReporter;

import permissions.PermissionManager;

import service.ServiceLauncher;

import tasks.CharacterSelectTask;

import util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Screen for scheduling a fake call. selectedCharacter and language are static, so they are shared
 * by every instance and survive recreation of the view.
 */
public class CallScreenFragment extends Fragment {
    public static CallerCharacter selectedCharacter;
    public static String language = "";
    public CheckBox nameCheckBox;
    public EditText nameInput;
    public TextView languageLabel;
    public CheckBox scheduleCheckBox;
    public Runnable searchTask;
    public TextView settingsPanel;
    public View settingsDivider;
    public LinearLayout settingsLayout;
    public View rootView;
    public CallDelayDialog delaySelector;
    public String callerName;
    public String customName;
    public String searchText;
    public String languageCode;
    public boolean nameEnabled;
    public TextView titleView;
    public TextView subtitleView;
    public PermissionManager permissionManager;
    public ServiceLauncher serviceLauncher;
    public BillingManager callScreenHelper;
    public View backgroundView;
    public View backButton;
    public ImageView characterImage;
    public CharacterCatalog characterCatalog;
    public boolean animateAvatar = false;
    public final Handler handler = new Handler();
    public final String initialSearch;

    public CallScreenFragment() {
        initialSearch = "";
    }

    /**
     * Alpha 1.0 enables the view and every descendant; any other value disables them and
     * suppresses RecyclerView layout, for example 0.7 greys and locks the whole subtree. A null
     * view is ignored.
     */
    public static void applyEnabledAlpha(View view2, float f10) {
        if (view2 == null) {
            return;
        }
        view2.setAlpha(f10);
        view2.setEnabled(f10 == 1.0f);
        if (view2 instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view2;
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                applyEnabledAlpha(viewGroup.getChildAt(i2), f10);
            }
        }
        if (view2 instanceof RecyclerView) {
            ((RecyclerView) view2).suppressLayout(f10 != 1.0f);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads the selection on resume so the static field follows the catalog again.
        selectedCharacter = getCharacters().getSelected();
    }

    public final String getSetting(String str) {
        // Missing keys read as "1".
        return getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString(str, "1");
    }

    /**
     * nameEnabled is set false just above, so the label always gets the second string. Each view
     * update has its own try so one failure does not skip the rest.
     */
    public final void resetForm(String str, String str2) {
        selectedCharacter = null;
        this.callerName = str;
        this.customName = str2;
        this.searchText = "";
        this.languageCode = "en";
        this.nameEnabled = false;
        try {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText("");
            }
        } catch (Exception e2) {
            CrashReporter.getInstance().recordException(e2);
        }
        try {
            if (this.nameEnabled) {
                ((TextView) this.rootView.findViewById(R.id.tv_text_label)).setText(getString(R.string.label_exact_text));
            } else {
                ((TextView) this.rootView.findViewById(R.id.tv_text_label)).setText(getString(R.string.label_call_topic));
            }
        } catch (Exception e3) {
            CrashReporter.getInstance().recordException(e3);
        }
        try {
            TextView textView2 = this.subtitleView;
            if (textView2 != null && this.languageCode != null) {
                textView2.setText(this.languageCode);
            }
        } catch (Exception e10) {
            CrashReporter.getInstance().recordException(e10);
        }
        try {
            ImageView imageView = this.characterImage;
            if (imageView != null && selectedCharacter != null) {
                imageView.setImageResource(selectedCharacter.imageRes);
                View view2 = this.rootView;
                if (view2 != null) {
                    // The "nobody" placeholder hides this view; any real character shows it.
                    if (selectedCharacter.name.equalsIgnoreCase("nobody")) {
                        this.rootView.findViewById(R.id.avatar_container).setVisibility(View.GONE);
                    } else {
                        this.rootView.findViewById(R.id.avatar_container).setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e11) {
            CrashReporter.getInstance().recordException(e11);
        }
    }

    /**
     * Builds the catalog lazily once and caches it; later calls return the same instance with its
     * selection.
     */
    public final CharacterCatalog getCharacters() {
        CharacterCatalog characterCatalog = this.characterCatalog;
        if (characterCatalog != null) {
            return characterCatalog;
        }
        Context contextJ = requireContext();
        CharacterSelectTask onCharacterSelectedTask = new CharacterSelectTask(this, 13);
        String string = contextJ.getResources().getString(R.string.character_nobody);
        CallerCharacter callerCharacter = new CallerCharacter(R.drawable.character_police, "police", contextJ.getResources().getString(R.string.character_police));
        CallerCharacter callerCharacter2 = new CallerCharacter(R.drawable.character_teacher, "teacher", contextJ.getResources().getString(R.string.character_teacher));
        CallerCharacter callerCharacter3 = new CallerCharacter(R.drawable.character_girlfriend, "girlfriend", contextJ.getResources().getString(R.string.character_girlfriend));
        CallerCharacter callerCharacter4 = new CallerCharacter(R.drawable.character_boyfriend, "boyfriend", contextJ.getResources().getString(R.string.character_boyfriend));
        CallerCharacter callerCharacter5 = new CallerCharacter(R.drawable.character_doctor, "doctor", contextJ.getResources().getString(R.string.character_doctor));
        CallerCharacter callerCharacter6 = new CallerCharacter(R.drawable.character_angry_neighbour, "angry_neighbour", contextJ.getResources().getString(R.string.character_angry_neighbour));
        CallerCharacter callerCharacter7 = new CallerCharacter(R.drawable.character_boss, "boss", contextJ.getResources().getString(R.string.character_boss));
        String string2 = contextJ.getResources().getString(R.string.character_unlisted_1);
        CallerCharacter callerCharacter8 = new CallerCharacter(R.drawable.character_harry_potter, "harry_potter", contextJ.getResources().getString(R.string.character_harry_potter));
        String string3 = contextJ.getResources().getString(R.string.character_unlisted_3);
        CallerCharacter callerCharacter9 = new CallerCharacter(R.drawable.character_cinderella, "cinderella", contextJ.getResources().getString(R.string.character_cinderella));
        CallerCharacter callerCharacter10 = new CallerCharacter(R.drawable.character_spider_man, "spider_man", contextJ.getResources().getString(R.string.character_spider_man));
        String string4 = contextJ.getResources().getString(R.string.character_unlisted_2);
        CallerCharacter callerCharacter11 = new CallerCharacter(R.drawable.character_park_jimin, "park_jimin", contextJ.getResources().getString(R.string.character_park_jimin));
        // The stored key is matched case-insensitively against character names and defaults to
        // "girlfriend"; an unknown value leaves nothing selected.
        String string5 = contextJ.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selected_character", "girlfriend");
        // Insertion order is the order shown in the horizontal list.
        ArrayList arrayList = new ArrayList();
        arrayList.add(callerCharacter3);
        arrayList.add(callerCharacter4);
        arrayList.add(callerCharacter11);
        arrayList.add(callerCharacter);
        arrayList.add(callerCharacter2);
        arrayList.add(callerCharacter5);
        arrayList.add(callerCharacter6);
        arrayList.add(callerCharacter7);
        arrayList.add(callerCharacter8);
        arrayList.add(callerCharacter10);
        arrayList.add(callerCharacter9);
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CallerCharacter callerCharacter12 = (CallerCharacter) it.next();
                // Every matching character is marked, and each match posts a task to the UI
                // thread; getActivity() must be non-null here.
                callerCharacter12.selected = callerCharacter12.name.equalsIgnoreCase(string5);
                if (callerCharacter12.selected) {
                    ((CallScreenFragment) onCharacterSelectedTask.target).getActivity().runOnUiThread(new TaskRunnable(callerCharacter12, 1));
                }
            }
        } catch (Exception e2) {
            CrashReporter.getInstance().recordException(e2);
        }
        CharacterCatalog characterCatalog2 = new CharacterCatalog(0);
        characterCatalog2.characters = arrayList;
        characterCatalog2.selectTask = onCharacterSelectedTask;
        this.characterCatalog = characterCatalog2;
        return characterCatalog2;
    }

    /**
     * Validates in order (delay, credits for a real character, name length, language, character,
     * permissions) and stops at the first failure with a toast. Only a fully ready state posts the
     * dispatch.
     */
    public final void startCall() {
        this.nameEnabled = this.nameCheckBox.isChecked();
        if (this.scheduleCheckBox.isChecked()) {
            selectedCharacter = getCharacters().getSelected();
        } else {
            selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", requireContext().getString(R.string.character_nobody));
        }
        CallDelayDialog callDelayDialog = this.delaySelector;
        // Both values start at -1, so a delay must have been picked or loaded before a call can
        // start.
        if (callDelayDialog.delay <= 100 && callDelayDialog.selectedDelay <= 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_delay));
            return;
        }
        CallerCharacter callerCharacter = selectedCharacter;
        // Only real characters use credits; with zero retries left the purchase dialog opens
        // instead of the call.
        if (callerCharacter != null && !callerCharacter.name.equalsIgnoreCase("nobody") && this.callScreenHelper.retryCount <= 0) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_credits));
            if (getActivity() != null && this.callScreenHelper != null) {
                FragmentActivity h2 = getActivity();
                if (h2 instanceof MainActivity) {
                    new CreditDialogController((MainActivity) h2, this.callScreenHelper).showCreditDialog();
                }
                try {
                    EventLogger.logEvent(getActivity(), "purchase_launched");
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            return;
        }
        EditText editText = (EditText) this.rootView.findViewById(R.id.et_call_text);
        // With the custom-name box checked the name must be at least 3 characters, so "Al" is
        // refused.
        if (editText != null && this.nameCheckBox != null && this.nameCheckBox.isChecked() && editText.getText() != null && editText.getText().toString().length() < 3) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_text_too_short));
            return;
        }
        if (language == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_language));
            return;
        }
        CallerCharacter callerCharacter2 = selectedCharacter;
        if (callerCharacter2 == null) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_character));
        } else if (callerCharacter2.name.length() < 2) {
            ToastUtil.showToast(getActivity(), getString(R.string.error_no_character));
        } else {
            // Language codes shorter than 2 characters, including the empty default, are refused.
            if (language.length() < 2) {
                ToastUtil.showToast(getActivity(), getString(R.string.error_no_language));
                return;
            }
            // Overlay and exact-alarm permissions are needed, plus the microphone when a character speaks
            boolean ready;
            Activity activity = (Activity) this.permissionManager.activity;
            if (activity != null ? Settings.canDrawOverlays(activity) : false) {
                PermissionManager manager = this.permissionManager;
                boolean canScheduleExactAlarms;
                // canScheduleExactAlarms exists from API 31; earlier versions are treated as
                // allowed.
                if (Build.VERSION.SDK_INT >= 31) {
                    canScheduleExactAlarms = ((AlarmManager) manager.alarmManager).canScheduleExactAlarms();
                } else {
                    canScheduleExactAlarms = true;
                }
                if (canScheduleExactAlarms) {
                    boolean z10;
                    try {
                        // A null selection throws here and is reported, then treated as "no
                        // character", which skips the microphone check.
                        z10 = !selectedCharacter.name.equalsIgnoreCase("nobody");
                    } catch (Exception e2) {
                        CrashReporter.getInstance().recordException(e2);
                        z10 = false;
                    }
                    if (z10) {
                        Activity current = (Activity) this.permissionManager.activity;
                        if (current != null && ContextCompat.checkSelfPermission(current, "android.permission.RECORD_AUDIO") == 0) {
                            ready = true;
                        } else {
                            PermissionManager dialogManager = this.permissionManager;
                            Activity host = (Activity) dialogManager.activity;
                            if (host != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                                View dialogView = ((LayoutInflater) host.getSystemService("layout_inflater"))
                                        .inflate(R.layout.dialog_microphone, null);
                                builder.setView(dialogView);
                                Switch recordSwitch = (Switch) dialogView.findViewById(R.id.switch_microphone);
                                recordSwitch.setOnClickListener(new RecordingToggleListener(dialogManager, recordSwitch, 1));
                                Activity owner = (Activity) dialogManager.activity;
                                boolean granted;
                                if (owner != null && ContextCompat.checkSelfPermission(owner, "android.permission.RECORD_AUDIO") == 0) {
                                    granted = true;
                                } else {
                                    granted = false;
                                }
                                // The switch mirrors the current RECORD_AUDIO grant each time the
                                // dialog is built.
                                recordSwitch.setChecked(granted);
                                if (granted) {
                                    PermissionManager.applyGrantedState(recordSwitch);
                                }
                                recordSwitch.setChecked(granted);
                                AlertDialog previousDialog = (AlertDialog) dialogManager.dialog;
                                if (previousDialog != null) {
                                    // Any earlier permission dialog is dismissed first, so only
                                    // one is showing at a time.
                                    previousDialog.dismiss();
                                }
                                Dialog dialog = builder.create();
                                dialogManager.dialog = dialog;
                                dialog.setOnDismissListener(new DialogDismissListener(dialogManager, 0));
                                ((AlertDialog) dialogManager.dialog).show();
                            }
                            // Showing the dialog never counts as ready; the user has to press call
                            // again after granting.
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
                boolean hasCharacter = false;
                try {
                    CallerCharacter callerCharacter3 = selectedCharacter;
                    hasCharacter = callerCharacter3 != null;
                    hasCharacter = hasCharacter && !callerCharacter3.name.equalsIgnoreCase("nobody");
                } catch (Exception unused2) {
                }
                long j2;
                // When the user has typed and a real character is chosen, the avatar pulses and
                // the call waits 3000 ms; otherwise it starts after 10 ms.
                if (this.animateAvatar && hasCharacter) {
                    View findViewById = this.rootView.findViewById(R.id.btn_schedule_call);
                    try {
                        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(findViewById, "scaleX", 1.0f, 1.3f);
                        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(findViewById, "scaleY", 1.0f, 1.3f);
                        ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(findViewById, "scaleX", 1.3f, 1.0f);
                        ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(findViewById, "scaleY", 1.3f, 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        // Grows, then shrinks back: 250 ms each.
                        animatorSet.play(objectAnimatorOfFloat).with(objectAnimatorOfFloat2);
                        animatorSet.play(objectAnimatorOfFloat3).with(objectAnimatorOfFloat4).after(objectAnimatorOfFloat);
                        animatorSet.setDuration(250L);
                        // Ticks 0 to 4 over 2300 ms drive the 500 ms scale pulse from the update
                        // listener.
                        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 4);
                        valueAnimatorOfInt.setDuration(2300L);
                        valueAnimatorOfInt.addUpdateListener(new AnimationUpdater(animatorSet, 2));
                        valueAnimatorOfInt.start();
                    } catch (Exception unused3) {
                    }
                    j2 = 3000;
                } else {
                    j2 = 10;
                }
                new Handler().postDelayed(new DispatchRunnable(this, 18), j2);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_schedule_call, viewGroup, false);
        String string = requireContext().getString(R.string.character_nobody);
        selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", string);
        // Integer.valueOf throws NumberFormatException when the stored value is not numeric; the
        // result is discarded.
        Integer.valueOf(getSetting("selected_call_screen_device"));
        View view2 = this.rootView;
        FragmentActivity h2 = getActivity();
        CallDelayDialog callDelayDialog = new CallDelayDialog();
        callDelayDialog.delay = -1L;
        callDelayDialog.selectedDelay = -1L;
        callDelayDialog.rootView = view2;
        callDelayDialog.activity = h2;
        callDelayDialog.summaryView = (TextView) view2.findViewById(R.id.tv_delay_summary);
        String string2 = h2.getResources().getString(R.string.unit_min);
        String string3 = h2.getResources().getString(R.string.unit_sec);
        view2.findViewById(R.id.btn_custom_time).setOnClickListener(new DelayOptionClickListener(callDelayDialog, 2));
        // Option values are seconds: 10, 30, 60, 300 and 1800, shown as 10 s, 30 s, 1 min, 5 min
        // and 30 min.
        callDelayDialog.bindOption(view2.findViewById(R.id.option_10s), string3, "10", 10);
        callDelayDialog.bindOption(view2.findViewById(R.id.option_30s), string3, "30", 30);
        callDelayDialog.bindOption(view2.findViewById(R.id.option_1min), string2, "1", 60);
        callDelayDialog.bindOption(view2.findViewById(R.id.option_5min), string2, "5", 300);
        callDelayDialog.bindOption(view2.findViewById(R.id.option_30min), string2, "30", 1800);
        try {
            // The saved delay defaults to 60 and restores its matching option by clicking it; a
            // value not in the list selects nothing, and unparsable text is reported.
            long j2 = Integer.parseInt(h2.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selected_call_delay", "60"));
            callDelayDialog.selectedDelay = j2;
            if (j2 > -1) {
                if (j2 == 10) {
                    view2.findViewById(R.id.option_10s).performClick();
                }
                if (callDelayDialog.selectedDelay == 30) {
                    view2.findViewById(R.id.option_30s).performClick();
                }
                if (callDelayDialog.selectedDelay == 60) {
                    view2.findViewById(R.id.option_1min).performClick();
                }
                if (callDelayDialog.selectedDelay == 300) {
                    view2.findViewById(R.id.option_5min).performClick();
                }
                if (callDelayDialog.selectedDelay == 1800) {
                    view2.findViewById(R.id.option_30min).performClick();
                }
            }
        } catch (NumberFormatException e2) {
            CrashReporter.getInstance().recordException(e2);
        }
        this.delaySelector = callDelayDialog;
        FragmentActivity h3 = getActivity();
        PermissionManager permissionManager = new PermissionManager(h3);
        this.permissionManager = permissionManager;
        this.serviceLauncher = new ServiceLauncher(permissionManager, getActivity());
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_character_name);
        this.characterImage = (ImageView) this.rootView.findViewById(R.id.iv_character);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.tv_language_code);
        this.backgroundView = this.rootView.findViewById(R.id.schedule_root);
        this.backButton = this.rootView.findViewById(R.id.btn_back);
        SlideButton slideButton = (SlideButton) this.rootView.findViewById(R.id.slide_schedule);
        this.callScreenHelper = new BillingManager((MainActivity) getActivity(), this.rootView);
        this.nameCheckBox = (CheckBox) this.rootView.findViewById(R.id.cb_exact_text);
        this.nameInput = (EditText) this.rootView.findViewById(R.id.et_call_text);
        this.languageLabel = (TextView) this.rootView.findViewById(R.id.tv_language);
        View viewFindViewById = this.rootView.findViewById(R.id.btn_suggest_text);
        String string4 = requireContext().getString(R.string.character_nobody);
        selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", string4);
        this.settingsPanel = (TextView) this.rootView.findViewById(R.id.tv_get_credits);
        this.settingsDivider = this.rootView.findViewById(R.id.divider_credits);
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_characters);
        this.settingsLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_character_settings);
        this.scheduleCheckBox = (CheckBox) this.rootView.findViewById(R.id.cb_ai_character);
        try {
            EventLogger.logEvent(getActivity(), "schedule_fragment_shown");
        } catch (Exception unused) {
        }
        this.scheduleCheckBox.setOnCheckedChangeListener(new ScheduleToggleListener(this));
        String string5 = requireContext().getString(R.string.character_nobody);
        selectedCharacter = new CallerCharacter(R.drawable.character_nobody, "nobody", string5);
        LinearLayout linearLayout = this.settingsLayout;
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(colorMatrix);
        applyEnabledAlpha(linearLayout, 0.7f);
        // Unchecking fires ScheduleToggleListener only if the box was checked; the greyed state
        // above covers the initial layout.
        this.scheduleCheckBox.setChecked(false);
        recyclerView.setAdapter(getCharacters());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        viewFindViewById.setOnClickListener(new CallScreenClickListener(this, 0));
        this.nameInput.addTextChangedListener(new ScreenTextWatcher(2, this));
        String str = language;
        // The language is read from preferences only when the static value is empty, so a language
        // set earlier in the process stays in use.
        if (str == null || str.length() < 1) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE);
            language = sharedPreferences.getString("app_lang", "en");
            this.languageLabel.setText(sharedPreferences.getString("lang_name", "English"));
        }
        this.rootView.findViewById(R.id.tv_get_credits).setOnClickListener(new CallScreenClickListener(this, 1));
        this.rootView.findViewById(R.id.btn_schedule_call).setOnClickListener(new CallScreenClickListener(this, 2));
        BillingManager billingManager = this.callScreenHelper;
        if (billingManager != null) {
            // Billing setup runs on a background thread so view creation does not wait for it.
            new Thread(new DispatchRunnable(billingManager, 20)).start();
        }
        return this.rootView;
    }
}
