/*
 * Carries one target object and an integer task type. On run it casts the target to whatever that
 * type needs and performs one step for it: a layout refresh, a gesture callback, connection pool
 * cleanup, activity recreation, a dialog, alarm scheduling, a key write or emoji font loading. The
 * posting code, such as the carousel layout listener, picks the type, so a target of the wrong
 * class throws ClassCastException only when run executes. Most cases do one pass and return, but
 * type 2 keeps looping until its pool holds no connections. Any type without its own case is
 * handled as a WorkTask.
 */
package app.ui.dispatch;

import coins.CoinBalance;
import service.CallScheduler;

import connect.ConnectionHandler;

import app.ui.input.DropdownMenuDelegate;
import widget.IconAnimator;
import clicks.ClickHandler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import trace.Tracing;

import am.fake.caller.R;
import am.fake.caller.services.AlarmReceiver;
import am.fake.caller.ui.activities.MainActivity;
import am.fake.caller.ui.call.components.SlideButton;
import am.fake.caller.ui.call.components.Style1CallButton;
import am.fake.caller.ui.call.components.Style2CircleSwipeButton;
import am.fake.caller.ui.call.components.Style3CallButton;
import am.fake.caller.ui.fragments.HomeFragment;

import app.callscreen.CallHistoryFragment;
import app.callscreen.ScheduleCallFragment;
import app.callscreen.CallScreenSettingsFragment;
import app.callscreen.TaskRunnable;
import app.dialogs.BillingManager;
import app.dialogs.CallDelaySelector;
import ui.callscreen.CallScreenStyle;
import ui.widget.CircleSwipeTask;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.B_2;
import androidx.lifecycle.Lifecycle;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.internal.ads.vv;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.CarouselLayoutManagerAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehaviorAccess;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import util.ToastUtil;
import analytics.EventLogger;
import crash.CrashReporter;
import layout.LayoutHolder;
import app.listeners.CoinManager;
import app.listeners.FeedbackDialog;
import app.listeners.RecordingToggleListener;
import permissions.PermissionManager;
import app.tasks.DelayedSearchTask;
import tasks.CharacterSelectTask;
import rating.LanguageDialog;

import emoji.FontMetadataLoader;
import compat.IdStore;
import helpers.MetadataListReader;
import loader.LoaderCallback;

import fragment.FragmentBase;
import fragment.ViewOwner;

import work.WorkTask;
import exec.TaskExecutor;

import listeners.ItemInfo;
import listeners.ItemListener;

import pool.Connection;
import pool.ConnectionPool;
import okhttp3.internal.Util;

import sheet.SettleTracker;

import recreate.LifecycleCheck;
import recreate.Recreator;
import callbacks.DeferredAction;

import threads.RatingThread;

import metadata.PendingKeys;
import store.KeyValueMap;
import store.MetadataStore;

import serial.OnceTask;
import serial.TaskQueue;

/**
 * Runs one of several posted tasks, selected by {@link #taskType}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 25 have their own cases, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int taskType;
    /**
     * Typed per case rather than per instance, so the constructor accepts any object and the cast
     * inside run decides whether it fits.
     */
    public final Object target;

    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 0: {
                // Rebuilds the carousel keylines after a child's bounds changed.
                CarouselLayoutManager layoutManager = (CarouselLayoutManager) target;
                CarouselLayoutManagerAccess.refreshKeylineState(layoutManager);
                break;
            }
            case 1: {
                LayoutHolder gestureInfo = (LayoutHolder) target;
                ItemListener listener = (ItemListener) gestureInfo.listener;
                // When no listener is set, the item change is dropped without any report.
                if (listener != null) {
                    View mTargetView = (View) gestureInfo.view;
                    listener.onItemChanged((ItemInfo) gestureInfo.item, mTargetView, true);
                }
                break;
            }
            case 2: {
                // Cleanup loop for the pool. Each pass finds the idle connection that has been
                // idle longest and evicts it if it is past keepAliveNanos or if there are more
                // idle connections than maxIdleConnections. Otherwise the loop sleeps until that
                // connection could expire. It returns only when neither idle nor in-use
                // connections remain.
                ConnectionPool connectionPool = (ConnectionPool) target;
                while (true) {
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    Connection longestIdleConnection = null;
                    boolean evict = false;
                    synchronized (connectionPool) {
                        // Starting at Long.MIN_VALUE makes the first idle connection become the
                        // current candidate.
                        long longestIdleDuration = Long.MIN_VALUE;
                        int idleCount = 0;
                        int inUseCount = 0;
                        for (Connection connection : connectionPool.connections) {
                            // A connection with live allocations counts as in use and is never
                            // chosen for eviction.
                            if (connectionPool.pruneAndGetAllocationCount(connection, nanoTime) > 0) {
                                inUseCount++;
                                continue;
                            }
                            idleCount++;
                            long idleDuration = nanoTime - connection.idleAtNanos;
                            if (idleDuration > longestIdleDuration) {
                                longestIdleConnection = connection;
                                longestIdleDuration = idleDuration;
                            }
                        }
                        waitNanos = connectionPool.keepAliveNanos;
                        // With a keep-alive of 300 s, a connection idle for 310 s is removed. With
                        // idle connections above maxIdleConnections, the longest idle one is
                        // removed even if it has been idle only briefly.
                        if (longestIdleDuration >= waitNanos || idleCount > connectionPool.maxIdleConnections) {
                            connectionPool.connections.remove(longestIdleConnection);
                            evict = true;
                        } else if (idleCount > 0) {
                            // Sleeps only until the longest idle connection reaches the limit,
                            // e.g. 300 s keep-alive minus 120 s idle gives a 180 s wait. With only
                            // in-use connections, the wait stays at the full keep-alive.
                            waitNanos -= longestIdleDuration;
                        } else if (inUseCount <= 0) {
                            // The pool is empty, so cleanupRunning is cleared while still holding
                            // the pool lock, and -1 ends the loop below.
                            connectionPool.cleanupRunning = false;
                            waitNanos = -1L;
                        }
                    }
                    if (evict) {
                        // The socket is closed outside the pool lock so a slow close does not hold
                        // it. A wait of 0 makes the loop re-scan at once for further evictions.
                        Util.closeQuietly(longestIdleConnection.socket);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) return;
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus a nanosecond remainder, e.g.
                        // 1,500,000 ns becomes 1 ms and 500,000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        synchronized (connectionPool) {
                            int n = (int) remainderNanos;
                            try {
                                // Waiting on the pool's monitor releases its lock, and a notify on
                                // the pool ends the wait early. An interrupt only starts the next
                                // pass.
                                connectionPool.wait(waitMillis, n);
                            } catch (InterruptedException ignored) {
                                // Will be checked if we should proceed on the loop.
                            }
                        }
                    }
                }
            }
            case 3: {
                SettleTracker settleRunnable = (SettleTracker) target;
                // The posted flag is cleared first. If the drag helper is still moving the sheet,
                // settleToState is called again with the same target. Otherwise, a behavior whose
                // state equals 2 gets the target state set directly, and any other state is left
                // alone.
                settleRunnable.runnablePosted = false;

                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                ViewDragHelper viewDragHelper = SideSheetBehaviorAccess.viewDragHelper(sideSheetBehavior);
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    settleRunnable.settleToState(settleRunnable.targetState);
                } else if (SideSheetBehaviorAccess.state(sideSheetBehavior) == 2) {
                    SideSheetBehaviorAccess.setStateInternal(sideSheetBehavior, settleRunnable.targetState);
                }
                break;
            }
            case 4: {
                Activity mActivity = (Activity) target;
                // A finishing activity is not recreated at all.
                if (!mActivity.isFinishing()) {
                    int osVersion = Build.VERSION.SDK_INT;
                    // API 28 and above recreate directly. Older releases first try the reflective
                    // relaunch through Recreator's members and fall back to recreate when a needed
                    // member is null, when the token or thread is null, or when anything throws.
                    if (osVersion >= 28) {
                        Class<?> threadClass = Recreator.threadClass;
                        mActivity.recreate();
                    } else {
                        Class<?> threadClass = Recreator.threadClass;
                        // Only API 26 and 27 require the relaunch method. API 27 invokes it below,
                        // while API 26 still ends in recreate inside the same setup.
                        boolean needsRelaunch = (osVersion == 26 || osVersion == 27);
                        Method mAttachActivity = Recreator.relaunchMethod;

                        // APIs 26 and 27 also need the relaunch method; at least one stop method
                        // must be present, otherwise falls through to a plain recreate.
                        if ((!needsRelaunch || mAttachActivity != null)
                                && (Recreator.performStopMethod != null || Recreator.legacyStopMethod != null)) {
                            try {
                                // Both reflective reads come from the activity. A null token or
                                // null activity thread skips ahead to the plain recreate at the
                                // end.
                                Object token = Recreator.tokenField.get(mActivity);
                                if (token != null) {
                                    Object activityThread = Recreator.mainThreadField.get(mActivity);
                                    if (activityThread != null) {
                                        Application mApplication = mActivity.getApplication();
                                        LifecycleCheck mCallback = new LifecycleCheck(mActivity);
                                        // The LifecycleCheck for this activity is registered on
                                        // the application before the relaunch or recreate call and
                                        // is handed to both posted follow-ups.
                                        mApplication.registerActivityLifecycleCallbacks(mCallback);
                                        final Handler mHandler = Recreator.mainHandler;

                                        mHandler.post(new vv(mCallback, 8, token));

                                        try {
                                            if (osVersion == 27) {
                                                // On API 27 the relaunch method is invoked on the
                                                // activity thread with the token, followed by fixed
                                                // null, 0 and false arguments.
                                                mAttachActivity.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                mActivity.recreate();
                                            }
                                        } finally {
                                            // Because this post sits in a finally block, the
                                            // follow-up holding the callback is queued even when
                                            // the call throws. That throw then reaches the outer
                                            // catch, and a plain recreate also runs.
                                            mHandler.post(new DeferredAction(mApplication, 7, mCallback));
                                        }
                                        // Returning here keeps a successful reflective path from
                                        // also running the recreate below.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Fall back to a plain recreate below.
                            }
                        }
                        mActivity.recreate();
                    }
                }
                return;
            }
            case 5: {
                IconAnimator popup = (IconAnimator) target;
                popup.animateIcon(true);
                return;
            }
            case 6: {
                DropdownMenuDelegate launcher = (DropdownMenuDelegate) target;
                // Icon state and dropdownPopupDirty follow whether the dropdown popup is showing at run
                // time.
                boolean isListPopupWindow = launcher.dropdownView.isPopupShowing();
                launcher.setPopupShowing(isListPopupWindow);
                launcher.dropdownPopupDirty = isListPopupWindow;
                return;
            }
            case 7: {
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // The layout must already hold an edit text, since getEditText's result is used
                // directly.
                textInputLayout.getEditText().requestLayout();
                return;
            }
            case 8: {
                B_2 lifecycle = (B_2) target;
                if (lifecycle.s == 0) {
                    lifecycle.t = true;
                    lifecycle.w.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycle.r == 0 && lifecycle.t) {
                    lifecycle.w.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycle.u = true;
                }
                return;
            }
            case 9: {
                com.google.android.material.timepicker.e timePickerClockPresenter =
                        (com.google.android.material.timepicker.e) target;
                timePickerClockPresenter.m();
                return;
            }
            case 10: {
                FeedbackDialog feedbackDialog = (FeedbackDialog) target;
                Context context = feedbackDialog.activity;
                // The activity stored on the dialog is the context for both the string lookup and
                // the toast.
                ToastUtil.showMessage(context, context.getString(R.string.feedback_thanks));
                return;
            }
            case 11: {
                // The handler's owner must be a MainActivity for this cast to succeed.
                ConnectionHandler closeIfConnectionFailed = (ConnectionHandler) target;
                ((MainActivity) closeIfConnectionFailed.owner).stopFragmentTasks();
                return;
            }
            case 12: {
                int code = MainActivity.requestCode;
                MainActivity activity = (MainActivity) target;
                try {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Any failure to launch the picker, such as no app handling ACTION_PICK for
                    // contacts, shows an error toast instead of propagating.
                    activity.contactPickerLauncher.launch(pickIntent);
                } catch (Exception ignored) {
                    ToastUtil.showError(activity, "Unfortunately your phone does not support loading contacts!");
                }
                return;
            }
            case 13: {
                RatingThread trigger = (RatingThread) target;
                MainActivity mainActivity = trigger.host;

                try {
                    // Builds and shows the rating dialog for the thread's host activity, with the
                    // confirm and later buttons wired to listeners that receive the dialog.
                    FeedbackDialog ratingDialog = new FeedbackDialog();
                    ratingDialog.activity = mainActivity;
                    Dialog dialog = new Dialog(mainActivity, R.style.CustomDialogTheme);
                    dialog.setContentView(R.layout.dialog_rate);
                    View confirmView = dialog.findViewById(R.id.btn_rate_now);
                    View cancelView = dialog.findViewById(R.id.btn_rate_later);
                    confirmView.setOnClickListener(new RecordingToggleListener(ratingDialog, dialog, 2));
                    cancelView.setOnClickListener(new ClickHandler(dialog, 11));
                    dialog.show();
                    // The shown flag is written only after show returns, so an exception while
                    // building or showing the dialog leaves isRatingShown unset and skips the
                    // event as well.
                    SharedPreferences preferences = mainActivity.getSharedPreferences("LanguageDialogPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isRatingShown", true);
                    editor.apply();
                    editor.commit();
                    EventLogger.logEvent(mainActivity, "rate_dialog_shown");
                } catch (Exception ignored) {
                    // Ignore dialog exceptions.
                }
                return;
            }
            case 14: {
                Style1CallButton call1Button = (Style1CallButton) target;
                // Captures the center button's current Y as startY.
                call1Button.startY = call1Button.centerButton.getY();
                return;
            }
            case 15: {
                Style2CircleSwipeButton circleSwipeButton = (Style2CircleSwipeButton) target;
                float startCenterX = circleSwipeButton.centerX;
                // The distance is measured from the center to the swipe start, e.g. centerX 200
                // and swipeStartX 350 give 150. Both values and the current time go to a
                // CircleSwipeTask posted on the button.
                float distance = circleSwipeButton.swipeStartX - startCenterX;

                long startTime = System.currentTimeMillis();

                circleSwipeButton.post(new CircleSwipeTask(circleSwipeButton, startTime, startCenterX, distance));
                return;
            }
            case 16: {
                Style3CallButton call3Button = (Style3CallButton) target;
                // Captures the container's current Y as startY.
                call3Button.startY = call3Button.buttonContainer.getY();
                return;
            }
            case 17: {
                HomeFragment homeFragment = (HomeFragment) target;
                homeFragment.loadSelectedDevice();
                return;
            }
            case 18: {
                ScheduleCallFragment callScreenFeature1 = (ScheduleCallFragment) target;
                // Gathers the call details from the fragment's settings, its prompt input and the
                // statically selected character. It then schedules an exact alarm that broadcasts
                // them to AlarmReceiver as JSON, and on success moves MainActivity to the history
                // page.
                final Activity activity = callScreenFeature1.getActivity();
                // A detached fragment or a finishing activity schedules nothing.
                if (activity != null && !activity.isFinishing()) {
                    // Settings come back as strings. The device id must parse as an integer or
                    // Integer.valueOf throws, and ring and vibration are on only when their text
                    // is 1 in any case.
                    final Integer deviceId = Integer.valueOf(callScreenFeature1.getSetting("selected_call_screen_device"));
                    final boolean ring = callScreenFeature1.getSetting("ring_state").equalsIgnoreCase("1");
                    final boolean vibration = callScreenFeature1.getSetting("vibration_state").equalsIgnoreCase("1");

                    callScreenFeature1.promptText = callScreenFeature1.promptInput.getText().toString();
                    // With exactText set, the prompt gets a fixed prefix before it goes into the
                    // payload.
                    if (callScreenFeature1.exactText) {
                        callScreenFeature1.promptText = "(slave_mode) " + callScreenFeature1.promptText;
                    }

                    // The character named nobody empties the prompt. Only other characters supply
                    // their display name as caller name when none was entered.
                    if (ScheduleCallFragment.selectedCharacter != null && ScheduleCallFragment.selectedCharacter.name.equalsIgnoreCase("nobody")) {
                        callScreenFeature1.promptText = "";
                    }
                    if ((callScreenFeature1.callerName == null || callScreenFeature1.callerName.length() < 1) && !ScheduleCallFragment.selectedCharacter.name.equalsIgnoreCase("nobody")) {
                        callScreenFeature1.callerName = ScheduleCallFragment.selectedCharacter.displayName;
                    }

                    final String name = callScreenFeature1.callerName;
                    final String phone = callScreenFeature1.callerNumber;
                    final String character = ScheduleCallFragment.selectedCharacter.name;
                    final String prompt = callScreenFeature1.promptText;
                    String languageCode = callScreenFeature1.languageCode;
                    CallDelaySelector delaySelector = callScreenFeature1.delaySelector;
                    // A selectedDelaySeconds of -1 or less keeps the previously stored delay; otherwise
                    // the time is now plus the delay in seconds, e.g. 30 gives now+30,000ms.
                    if (delaySelector.selectedDelaySeconds > -1) {
                        Calendar calendar = Calendar.getInstance();
                        delaySelector.callTimeMillis = calendar.getTimeInMillis() + delaySelector.selectedDelaySeconds * 1000L;
                    }
                    // This time goes into the payload, while alarmTime below is what the alarm
                    // actually uses.
                    final long time = delaySelector.callTimeMillis;
                    System.currentTimeMillis();
                    CallScheduler scheduler = callScreenFeature1.callScheduler;
                    Context context = callScreenFeature1.getActivity().getApplicationContext();
                    // Schedule Alarm
                    CallDelaySelector callDelayDialog = callScreenFeature1.delaySelector;
                    // Recomputed here, so alarmTime can be a few milliseconds later than the time
                    // stored in the payload.
                    if (callDelayDialog.selectedDelaySeconds > -1) {
                        Calendar calendar = Calendar.getInstance();
                        callDelayDialog.callTimeMillis = calendar.getTimeInMillis() + callDelayDialog.selectedDelaySeconds * 1000L;
                    }
                    long alarmTime = callDelayDialog.callTimeMillis;
                    // The payload is serialized with the scheduler's Gson into the intent's
                    // payload extra and is also passed to saveAlarm.
                    JsonObject payload = new JsonObject();
                    payload.addProperty("name", name);
                    payload.addProperty("phone", phone);
                    payload.addProperty("character", character);
                    payload.addProperty("language_code", languageCode);
                    payload.addProperty("prompt", prompt);
                    payload.add("time", new JsonPrimitive(Long.valueOf(time)));
                    payload.add("device_id", new JsonPrimitive(deviceId));
                    payload.add("vibration", new JsonPrimitive(Boolean.valueOf(vibration)));
                    payload.add("ring", new JsonPrimitive(Boolean.valueOf(ring)));
                    boolean canSchedule;
                    // On API 31 and above the alarm manager must allow exact alarms. Below 31, or
                    // without a permission manager, scheduling proceeds.
                    if (Build.VERSION.SDK_INT >= 31 && scheduler.permissionManager != null) {
                        canSchedule = ((AlarmManager) scheduler.permissionManager.alarmManager).canScheduleExactAlarms();
                    } else {
                        canSchedule = true;
                    }
                    if (canSchedule || scheduler.permissionManager == null) {
                        try {
                            IdStore idStore = scheduler.idStore;
                            int requestCode;
                            // The code is read and incremented under one lock so concurrent
                            // schedules get distinct request codes; the first is 5974364.
                            synchronized (idStore) {
                                // Example: with no stored value the first call gets 5974364 and
                                // stores 5974365 for the next one.
                                requestCode = idStore.prefs.getInt("currentID", 5974364);
                                idStore.prefs.edit().putInt("currentID", requestCode + 1).apply();
                            }

                            Intent intent = new Intent(context, AlarmReceiver.class);
                            intent.putExtra("payload", scheduler.gson.toJson(payload));
                            // A distinct request code per call keeps each PendingIntent separate,
                            // because FLAG_UPDATE_CURRENT would otherwise overwrite the extras of
                            // an existing intent with the same code.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            // RTC_WAKEUP with setExactAndAllowWhileIdle fires at the wall-clock
                            // alarmTime and can wake the device even in idle mode.
                            scheduler.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);
                            ((HashMap) scheduler.pendingIntents).put(requestCode, pendingIntent);

                            // The alarm is recorded under the same request code in pendingIntents
                            // and through saveAlarm.
                            scheduler.saveAlarm(requestCode, alarmTime, payload);
                        } catch (Exception e) {
                            // Any failure while scheduling aborts before the success toast, the
                            // page switch and the events.
                            CrashReporter.getInstance().recordException(e);
                            ToastUtil.showError(callScreenFeature1.getContext(), "Error in scheduling call!");
                            return;
                        }
                    } else {
                        // Without exact-alarm permission, a request is started and this call is
                        // not scheduled.
                        scheduler.permissionManager.requestPermissions();
                        ToastUtil.showError(callScreenFeature1.getContext(), "Error in scheduling call!");
                        return;
                    }
                    ToastUtil.showMessage(callScreenFeature1.getActivity(), callScreenFeature1.getString(R.string.call_scheduled));

                    MainActivity mainActivity = (MainActivity) callScreenFeature1.getActivity();
                    try {
                        // Looks up the history fragment by tag f2 and sets its ascending flag. A
                        // missing fragment, or one of another class, leaves everything unchanged.
                        Fragment taskFragment = mainActivity.getSupportFragmentManager().findFragmentByTag("f2");
                        CallHistoryFragment pendingTasksFragment = null;
                        if (taskFragment instanceof CallHistoryFragment) pendingTasksFragment = (CallHistoryFragment) taskFragment;
                        if (pendingTasksFragment != null) {
                            pendingTasksFragment.ascending.set(true);
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                    if (mainActivity.pager != null) {
                        // The pager moves to page 2 with animation, while the bottom navigation
                        // selects index 1.
                        mainActivity.pager.setCurrentItem(2, true);
                    }
                    mainActivity.setToolbarTitle(mainActivity.getString(R.string.title_history));
                    if (mainActivity.bottomNavigation != null) {
                        mainActivity.bottomNavigation.setSelectedIndex(1);
                    }

                    try {
                        Context context1 = callScreenFeature1.getContext();
                        // The stored number is decremented but never below 0, e.g. 3 becomes 2 and
                        // 0 stays 0.
                        int id = SlideButton.getStoredNumber(context1) - 1;
                        if (id < 0) {
                            id = 0;
                        }
                        context1.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putInt("myNumber", id).apply();
                        // Event
                        EventLogger.logEvent(callScreenFeature1.getActivity(), "new_call_scheduled");
                        // Event names carry the device id and character name, e.g.
                        // new_call_device_3.
                        EventLogger.logEvent(callScreenFeature1.getActivity(), "new_call_device_" + deviceId);
                        EventLogger.logEvent(callScreenFeature1.getActivity(), "new_call_character_" + ScheduleCallFragment.selectedCharacter.name);
                    } catch (Exception ignored) {}
                }
                return;
            }
            case 19: {
                CallScreenSettingsFragment settings = (CallScreenSettingsFragment) target;
                // The style list is built on the current thread and then handed to the UI thread.
                // getActivity is used directly, so the fragment must still be attached when this
                // runs.
                ArrayList styles = CallScreenStyle.buildDeviceList(settings.getContext());
                settings.getActivity().runOnUiThread(new DelayedSearchTask(settings, 11, styles));
                return;
            }
            case 20: {
                BillingManager billingManager = (BillingManager) target;
                MainActivity activity = billingManager.activity;
                if (activity != null) {
                    try {
                        // A TaskRunnable is posted to the UI thread before the lookup starts.
                        activity.runOnUiThread(new TaskRunnable(billingManager, 3));
                        // lookup is created once, on the first run that finds it null.
                        if (billingManager.lookup == null) {
                            billingManager.lookup = new CoinManager();
                        }
                        String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                        // Coins are fetched for this device's ANDROID_ID. A null result posts
                        // nothing, and any exception goes to the crash reporter instead of the UI.
                        CoinBalance lookupResult = CoinManager.fetchRemainingCoins(activity, androidId);
                        if (lookupResult != null) {
                            activity.runOnUiThread(new DelayedSearchTask(billingManager, 12, lookupResult));
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
                return;
            }
            case 21: {
                PendingKeys pendingKeys = (PendingKeys) target;
                Object futureRef = pendingKeys.queuedTask;
                ((AtomicReference) futureRef).set(null);

                Map completedSuccessfullyValues = null;
                synchronized (pendingKeys) {
                    // The map is copied only when keysRef is marked. The mark is then cleared
                    // while the same reference is kept, so an unmarked reference leads to no
                    // write.
                    if (((AtomicMarkableReference) pendingKeys.keysRef).isMarked()) {
                        KeyValueMap originalValue = (KeyValueMap) ((AtomicMarkableReference) pendingKeys.keysRef).getReference();
                        synchronized (originalValue) {
                            // Copying under the map's own lock gives a snapshot, and the write
                            // below works from that unmodifiable copy outside both locks.
                            completedSuccessfullyValues = Collections.unmodifiableMap(new HashMap<>(originalValue.values));
                        }
                        AtomicMarkableReference keysRef = (AtomicMarkableReference) pendingKeys.keysRef;
                        keysRef.set((KeyValueMap) keysRef.getReference(), false);
                    }
                }
                if (completedSuccessfullyValues != null) {
                    LanguageDialog languageDialog = (LanguageDialog) pendingKeys.writer;
                    String sessionId = (String) languageDialog.sessionId;
                    MetadataStore metadataStore = (MetadataStore) languageDialog.store;
                    // The session id and store come from the LanguageDialog writer, and the
                    // internal flag comes from pendingKeys.
                    metadataStore.writeKeys(sessionId, completedSuccessfullyValues, pendingKeys.internal);
                }
                return;
            }
            case 22: {
                OnceTask onceTask = (OnceTask) target;
                Runnable runnable = onceTask.task;
                // The task runs at most once. The field is cleared only after a normal return, so
                // a later run finds null and does nothing, while a task that throws stays set.
                if (runnable != null) {
                    runnable.run();
                    onceTask.task = null;
                    return;
                }
                return;
            }
            case 23: {
                TaskQueue taskQueue = (TaskQueue) target;
                TaskQueue.drain(taskQueue);
                return;
            }
            case 24: {
                loadEmojiFonts();
                return;
            }
            case 25: {
                FragmentBase fragment = (FragmentBase) target;
                ViewOwner viewOwner = fragment.viewLifecycleOwner;
                Bundle savedState = fragment.savedViewState;
                // The saved bundle is restored into the view owner's state controller and then
                // dropped, so a later run passes null.
                viewOwner.stateController.performRestore(savedState);
                fragment.savedViewState = null;
                return;
            }
            default: {
                // Any taskType without a case lands here and needs a WorkTask target. A
                // CharacterSelectTask of type 22 is handed to that task's executor.
                WorkTask workTask = (WorkTask) target;
                CharacterSelectTask selectTask = new CharacterSelectTask(workTask, 22);
                ((TaskExecutor) workTask.executor).execute(selectTask);
                return;
            }
        }
    }

    /**
     * Fetches the font, builds a typeface and emoji metadata from it, and reports the result or
     * the error to the loader's callback under the loader lock. cleanUp runs after either outcome.
     */
    private void loadEmojiFonts() {
        FontMetadataLoader loader = (FontMetadataLoader) target;
        Object object = loader.lock;
        synchronized (object) {
            // A null callback at the start skips the fetch entirely, and cleanUp is not called.
            if (loader.callback == null) return;
        }
        try {
            FontsContractCompat.FontInfo res = loader.retrieveFontInfo();
            int resultCode = res.getResultCode();
            if (resultCode == 2) {
                synchronized (loader.lock) {
                    // Only waits for the current lock holder.
                }
            }
            // Any nonzero result code, e.g. 1, becomes a RuntimeException that the catch below
            // reports through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            PermissionManager emojiRes;
            try {
                int mode = Tracing.mode;
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                Context context = loader.context;
                FontsContractCompat.FontInfo[] fonts = {res};
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                // The font file is memory-mapped for the metadata reader. A null buffer or
                // typeface aborts through the catch below.
                ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, res.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The result passed to onLoaded is built from the typeface and the metadata
                    // parsed out of the mapped buffer.
                    emojiRes = new PermissionManager(typeface, MetadataListReader.readMetadata(buffer));
                } finally {
                    int innerMode = Tracing.mode;
                    // Each beginSection is paired with an endSection in a finally block, so the
                    // nested trace sections stay balanced even when building throws.
                    Trace.endSection();
                }
            } finally {
                int outerMode = Tracing.mode;
                Trace.endSection();
            }

            synchronized (loader.lock) {
                // The callback is read again under the lock instead of reusing the early check. If
                // it is null by now, the result is dropped, and cleanUp still runs.
                LoaderCallback emojiLoader = loader.callback;
                if (emojiLoader != null) {
                    emojiLoader.onLoaded(emojiRes);
                }
            }
            loader.cleanUp();
        } catch (Throwable error) {
            // Report the failure to the loader callback.
            synchronized (loader.lock) {
                LoaderCallback emojiLoader = loader.callback;
                if (emojiLoader != null) {
                    emojiLoader.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }
}
