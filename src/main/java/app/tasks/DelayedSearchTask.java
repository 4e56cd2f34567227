/*
 * Each case reads its inputs only from extra and target, and no state is shared between cases
 * except through those objects and static fields such as BillingManager.sessionTag. Cases 9, 11
 * and 12 change views, which Android allows only on the UI thread. Case 2 does blocking network
 * I/O and passes its UI step back through runOnUiThread.
 */
package app.tasks;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import org.json.JSONObject;

import tasks.CharacterSelectTask;
import actions.SharedActions;
import app.callscreen.ScheduleCallFragment;
import app.callscreen.CallScreenSettingsFragment;
import app.callscreen.ScreenTextWatcher;
import app.dialogs.BillingManager;
import app.listeners.FeedbackDialog;
import app.mainthread.ResultHolder;
import app.mainthread.ThreadConfig;
import backnav.BackDispatcher;
import backnav.DispatcherBinding;
import backnav.HostActivity;
import coins.CoinBalance;
import calls.AiServerTask;
import crash.CrashReporter;
import crashlog.ErrorController;
import crashlog.ErrorTask;
import crashlog.ExceptionHandler;
import delegate.TaskQueue;
import androidx.core.content.res.ResourcesCompat;
import inject.ValueHandler;
import inject.ValueSource;
import com.google.android.datatransport.Priority;
import providers.OnceProvider;
import providers.ValueSet;
import reports.EventPersister;
import app.ui.dispatch.DispatchRunnable;
import sending.EventTransport;
import com.google.android.datatransport.runtime.TransportContext;
import sending.SendRuntime;
import server.ServerSetting;
import transport.UrgentSender;
import ui.callscreen.DeviceCodeFilter;
import ui.callscreen.DevicePicker;
import kotlin.jvm.internal.Intrinsics;
import wrappers.TaskHandle;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.OptionalInt;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.stream.IntStream;

/**
 * One Runnable serves many jobs. kind picks the case, and extra and target are cast to types
 * that depend on it, so a wrong pairing fails with ClassCastException at run time. Any kind
 * outside 0 to 15 is treated as a finished scheduler job.
 */
public final class DelayedSearchTask implements Runnable {
    public final Object target;
    public final Object extra;
    public final int kind;

    public DelayedSearchTask(Object extra, int kind, Object target) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Handler handler;
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.extra;
                profileInstallerInitializer.getClass();
                Context context = (Context) this.target;
                if (Build.VERSION.SDK_INT >= 28) {
                    // Handler.createAsync exists only from API 28, so older devices fall back to
                    // an ordinary main-looper Handler.
                    handler = HandlerFactory.createAsyncHandler(Looper.getMainLooper());
                } else {
                    Looper mainLooper = Looper.getMainLooper();
                    handler = new Handler(mainLooper);
                }
                // nextInt(1000) gives 0 to 999, so the delay ranges from 5000 to 5999 ms, and
                // StartupTask kind 0 runs on the main looper.
                Random random = new Random();
                // Start the follow-up work 5 to 6 seconds later.
                handler.postDelayed(new StartupTask(context, 0), random.nextInt(Math.max(1000, 1)) + 5000);
                break;
            }
            case 1: {
                ((ResourcesCompat.FontCallback) this.extra).onFontRetrieved((Typeface) this.target);
                break;
            }
            case 2: {
                String feedback = (String) this.target;
                final FeedbackDialog feedbackDialog = (FeedbackDialog) this.extra;
                feedbackDialog.getClass();
                // The request runs on whichever thread runs this task. Any failure is recorded and
                // printed, and the UI task is then not posted; the connection is released either
                // way.
                HttpURLConnection connection = null;
                try {
                    // The URL is passed through ServerSetting.url before being opened; setDoOutput
                    // is required before getOutputStream can be used for the POST body.
                    connection = (HttpURLConnection) new URL(ServerSetting.url("https://api.feedback-host.example/feedback")).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    // JSONObject.quote escapes the text and adds the quotes. For example, the
                    // input say "hi" becomes {"feedback": "say \"hi\""}.
                    String json = "{\"feedback\": " + JSONObject.quote(feedback) + "}";
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        // If the write throws, the stream is closed here and any close failure is
                        // attached as suppressed before the original error is rethrown.
                        byte[] bytes = json.getBytes("utf-8");
                        outputStream.write(bytes, 0, bytes.length);
                    } catch (Throwable error) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                        }
                        throw error;
                    }
                    outputStream.close();
                    // getResponseCode blocks until the server answers. Its value is ignored, so
                    // any HTTP status, error codes included, still leads to the UI task being
                    // posted.
                    connection.getResponseCode();
                    feedbackDialog.activity.runOnUiThread(new DispatchRunnable(feedbackDialog, 10));
                } catch (Exception e) {
                    CrashReporter.getInstance().record(e);
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            }
            case 3: {
                OnceProvider onceProvider = (OnceProvider) this.extra;
                ValueSource source = (ValueSource) this.target;
                // A second call throws before taking the lock, because provider has already moved
                // away from UNSET.
                if (onceProvider.provider != OnceProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ValueHandler valueHandler;
                // The handler is read and cleared and the provider is set under one lock, so
                // accept is then called outside the lock.
                synchronized (onceProvider) {
                    valueHandler = onceProvider.handler;
                    onceProvider.handler = null;
                    onceProvider.provider = source;
                }
                valueHandler.accept(source);
                break;
            }
            case 4: {
                ValueSet valueSet = (ValueSet) this.extra;
                ValueSource pendingSource = (ValueSource) this.target;
                synchronized (valueSet) {
                    // While values is null, sources are queued in pending without being read. Once
                    // values exists, the source is read at once and the result is added under the
                    // same lock.
                    if (valueSet.values == null) {
                        valueSet.pending.add(pendingSource);
                    } else {
                        valueSet.values.add(pendingSource.get());
                    }
                }
                break;
            }
            case 5: {
                ThreadConfig threadConfig = (ThreadConfig) this.extra;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs. Both remain in effect on that thread afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.target).run();
                break;
            }
            case 6: {
                Callable callable = (Callable) this.extra;
                TaskHandle taskHandle = (TaskHandle) this.target;
                try {
                    // Any Exception from call() is stored on the task instead of propagating.
                    // Errors are not caught and escape run.
                    Object result = callable.call();
                    ((ResultHolder) taskHandle.task).setResult(result);
                } catch (Exception e) {
                    ((ResultHolder) taskHandle.task).setException(e);
                }
                break;
            }
            case 7: {
                // Marks the key named by target as false on the ErrorController.
                Boolean bool = Boolean.FALSE;
                ((ErrorController) this.extra).setFlag((String) this.target, bool);
                break;
            }
            case 8: {
                ErrorTask errorTask = (ErrorTask) this.extra;
                ErrorController controller = errorTask.controller;
                Thread currentThread = Thread.currentThread();
                controller.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandler exceptionHandler = controller.handler;
                // The event is dropped when the exception handler reports busy. A missing handler
                // does not block it.
                if (exceptionHandler == null || !exceptionHandler.busy.get()) {
                    // Integer division truncates, so 1999 ms becomes 1 second.
                    long seconds = currentTimeMillis / 1000;
                    String sessionId = controller.currentSession();
                    // Without an open session, only a warning is logged and nothing is persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventPersister persister = controller.reporter;
                        persister.getClass();
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so the message is built but logged only when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // Persisted as a non-fatal "error" event for the current thread. The final
                        // false is passed through to persist unchanged.
                        persister.persist((Throwable) this.target, currentThread, sessionId, "error", seconds, false);
                    }
                }
                break;
            }
            // Puts target into promptInput, replacing any text already there.
            case 9: {
                ((ScheduleCallFragment) this.extra).promptInput.setText((String) this.target);
                break;
            }
            case 10: {
                ScreenTextWatcher screenTextWatcher = (ScreenTextWatcher) this.extra;
                screenTextWatcher.getClass();
                SharedActions sharedActions = new SharedActions(22);
                CharacterSelectTask characterSelectTask = new CharacterSelectTask(screenTextWatcher, 14);
                // The request runs on a new thread rather than the caller's. CharacterSelectTask
                // kind 14 holds the watcher and is handed to the task.
                AiServerTask aiServerTask = new AiServerTask(sharedActions, (String) this.target, characterSelectTask);
                new Thread(aiServerTask).start();
                break;
            }
            case 11: {
                CallScreenSettingsFragment settings = (CallScreenSettingsFragment) this.extra;
                settings.getClass();
                CharacterSelectTask characterSelectTask = new CharacterSelectTask(settings, 15);
                DevicePicker deviceAdapter = new DevicePicker();
                // -1 means no row is selected; it stays so when no item passes the filter.
                deviceAdapter.selectedIndex = -1;
                deviceAdapter.listener = characterSelectTask;
                ArrayList deviceList = (ArrayList) this.target;
                deviceAdapter.items = deviceList;
                int selectedDevice = settings.selectedDevice;
                // Picks the first index whose item DeviceCodeFilter accepts for selectedDevice.
                // For example, if only the third item matches, selectedIndex becomes 2.
                OptionalInt firstMatch = IntStream.range(0, deviceList.size()).filter(new DeviceCodeFilter(deviceAdapter, selectedDevice)).findFirst();
                if (firstMatch.isPresent()) {
                    deviceAdapter.selectedIndex = firstMatch.getAsInt();
                }
                deviceAdapter.notifyDataSetChanged();
                settings.recyclerView.setAdapter(deviceAdapter);
                break;
            }
            case 12: {
                BillingManager billingManager = (BillingManager) this.extra;
                billingManager.getClass();
                CoinBalance connectionState = (CoinBalance) this.target;
                try {
                    View view = billingManager.rootView;
                    // This return ends run early, which here has the same effect as break.
                    if (view == null) {
                        return;
                    }
                    TextView textView = (TextView) view.findViewById(R.id.billing_error_text);
                    // A non-null error keeps the last sessionTag, which is static and therefore
                    // shared by every BillingManager.
                    String str = connectionState.error;
                    MainActivity mainActivity = billingManager.activity;
                    // With an error, the text keeps the previous sessionTag. Otherwise sessionTag
                    // is rebuilt from remainingCoins, and demoCoins swaps in the second string and
                    // sets ready.
                    if (str != null) {
                        textView.setText(BillingManager.sessionTag);
                    } else {
                        // When demoCoins is set, the first string is replaced and ready ends true;
                        // otherwise ready ends false.
                        billingManager.retryCount = connectionState.remainingCoins;
                        BillingManager.sessionTag = mainActivity.getString(R.string.StringConnectingToSpotify, Integer.valueOf(billingManager.retryCount));
                        billingManager.ready = false;
                        if (connectionState.demoCoins) {
                            billingManager.ready = true;
                            BillingManager.sessionTag = mainActivity.getString(R.string.InternetHasAgain, Integer.valueOf(billingManager.retryCount));
                        }
                        textView.setText(BillingManager.sessionTag);
                    }
                    mainActivity.getClass();
                    // Failures from updateDemoMode are swallowed here so they never reach the
                    // crash recorder below.
                    try {
                        mainActivity.findHomeFragment().updateDemoMode();
                    } catch (Exception ignored) {
                    }
                } catch (Exception e) {
                    // Any other failure in this case, such as a missing view, is recorded instead
                    // of thrown.
                    CrashReporter.getInstance().record(e);
                }
                break;
            }
            case 13: {
                HostActivity hostActivity = (HostActivity) this.extra;
                // checkNotNull throws if either captured value is null, before anything is added.
                Intrinsics.checkNotNull(hostActivity, "this$0");
                BackDispatcher dispatcher = (BackDispatcher) this.target;
                Intrinsics.checkNotNull(dispatcher, "$dispatcher");
                // The binding is only queued on pendingActions here; nothing is dispatched yet.
                DispatcherBinding binding = new DispatcherBinding(dispatcher, hostActivity);
                hostActivity.pendingActions.add(binding);
                break;
            }
            case 14: {
                UrgentSender sender = (UrgentSender) this.extra;
                sender.getClass();
                // The try swallows any Exception, so the latch countdown after it still runs and
                // waiting threads are released even when scheduling fails.
                try {
                    EventTransport eventTransport = sender.transport;
                    Priority urgency = Priority.HIGHEST;
                    // transport is declared as EventTransport, so this test is false only when it
                    // is null.
                    if (eventTransport instanceof EventTransport) {
                        TransportContext request = eventTransport.destination.withPriority(urgency);
                        // The destination copy with HIGHEST priority is scheduled; the original
                        // destination is left unchanged.
                        SendRuntime.getInstance().scheduler.schedule(request, 1);
                    } else {
                        String tag = "TRuntime.".concat("ForcedSender");
                        // Level 5 is Log.WARN, checked so the message is built only when it will
                        // be logged.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + eventTransport + "`.");
                        }
                    }
                } catch (Exception ignored) {
                }
                ((CountDownLatch) this.target).countDown();
                break;
            }
            case 15: {
                Runnable runnable = (Runnable) this.target;
                TaskQueue taskQueue = (TaskQueue) this.extra;
                taskQueue.getClass();
                // runNext sits in finally so the queue moves on even when the runnable throws.
                try {
                    runnable.run();
                } finally {
                    taskQueue.runNext();
                }
                break;
            }
            default: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.extra;
                // Passing false to jobFinished tells JobScheduler not to reschedule this job.
                jobInfoSchedulerService.jobFinished((JobParameters) this.target, false);
            }
        }
    }
}
