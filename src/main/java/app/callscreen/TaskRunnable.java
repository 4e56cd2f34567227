/*
 * Packs many unrelated deferred jobs into one Runnable. The kind code picks a branch, and target
 * is cast to the type that branch needs, so a mismatched target fails with a ClassCastException
 * when run. The branches cover UI work (shaking a banner, peeking a drawer, rebuilding a toolbar
 * menu, settling a bottom sheet), a billing reset, and measurement-service startup, backgrounding
 * and trigger registration. Kinds 0 through 13 have their own branches, and any other kind is
 * treated as a bottom-sheet settling step.
 */
package app.callscreen;

import am.fake.caller.R;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.DrawerLayoutAccess;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.dialogs.BillingManager;

import appbar.ToolbarMenuHost;

import billing.BillingConnection;
import billing.k_2;

import character.CallerCharacter;

import com.google.android.gms.internal.ads.zD;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;

import crash.CrashReporter;

import drawer.DrawerDragCallback;
import drawer.DrawerParams;

import backstack.BackPressTarget;
import fragments.DialogHost;

import measurement.AppMetadata;
import measurement.BackgroundEvent;
import measurement.ComponentTask;
import measurement.Config;
import measurement.ConfigSource;
import measurement.Database;
import measurement.Dispatcher;
import measurement.Eligibility;
import measurement.EventStore;
import measurement.Flag;
import measurement.Flags;
import measurement.Logger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.ReportSender;
import measurement.ServiceCall;
import measurement.ServiceClient;
import measurement.ServiceMonitor;
import measurement.ServiceState;
import measurement.SessionTimer;
import measurement.SessionTracker;
import measurement.TriggerManager;
import measurement.UploadController;

import menus.PanelMenu;

import setup.InitOptions;

import sheets.SettlingTracker;

import styling.ProfileStyler;

import tasks.CompletionCallback;
import tasks.ListenerHolder;

public final class TaskRunnable implements Runnable
{
	public final int kind;

	public Object target;

	public TaskRunnable(final int kind)
	{
		this.kind = kind;
	}

	public TaskRunnable(final Object target, final int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Fixes the kind at 4. The flag argument is not stored.
	 */
	public TaskRunnable(final UploadController target, final boolean flag)
	{
		kind = 4;
		this.target = target;
	}

	/**
	 * Fixes the kind at 6. The options argument is not stored.
	 */
	public TaskRunnable(final MeasurementService target, final InitOptions options)
	{
		kind = 6;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch(kind)
		{
			case 0:
			{
				// The target must be a HomeClickHandler. Nothing animates when the fragment's
				// banner is null.
				final FrameLayout container = ((HomeClickHandler) this.target).fragment.demoBanner;
				if(container != null)
				{
					// The keyframes swing left and right with a shrinking amplitude, from 25 px
					// down to 1 px, and end at 0 so the banner comes back to rest.
					final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(container,
						PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -25.0F, 25.0F, -20.0F, 20.0F, -15.0F, 15.0F, -10.0F, 10.0F, -6.0F, 6.0F, -3.0F, 3.0F, -1.0F, 1.0F, 0.0F));
					objectAnimator.setDuration(500L);
					// One repeat in RESTART mode plays the 500 ms shake twice, about one second in
					// all.
					objectAnimator.setRepeatCount(1);
					objectAnimator.setRepeatMode(ValueAnimator.RESTART);
					objectAnimator.start();
				}
				break;
			}
			case 1:
			{
				try
				{
					// Publishes the chosen character through a static field that
					// ScheduleCallFragment reads.
					ScheduleCallFragment.selectedCharacter = (CallerCharacter) this.target;
				} catch(final Exception e)
				{
					CrashReporter.getInstance().report(e);
				}
				break;
			}
			case 2:
			{
				final BillingConnection connection = (BillingConnection) this.target;
				// Clears the client's connection state and service first, then logs the error
				// result and delivers that same result to the connection.
				connection.client.connectionState = 0;
				connection.client.service = null;
				connection.client.logger.u(ProfileStyler.build(24, 6, k_2.errorResult));
				connection.deliver(k_2.errorResult);
				break;
			}
			case 3:
			{
				final View root = ((BillingManager) this.target).rootView;
				if(root != null)
				{
					// Any failure while finding or updating the error text view is ignored.
					try
					{
						((TextView) root.findViewById(R.id.billing_error_text)).setText(BillingManager.sessionTag);
					} catch(final Exception ex)
					{

					}
				}
				break;
			}
			case 4:
			{
				((UploadController) this.target).service.startProcessing();
				break;
			}
			case 5:
			{
				final BackgroundEvent event = (BackgroundEvent) this.target;
				final zD tracker = event.tracker;
				((SessionTracker) tracker.t).checkOnWorkerThread();
				final SessionTracker session = (SessionTracker) tracker.t;
				session.logger().infoLog.log("Application going to the background");
				session.preferences().backgroundFlag.set(true);
				session.checkOnWorkerThread();
				session.isBackgrounded = true;
				final MeasurementRuntime runtime = (MeasurementRuntime) session.host;
				// When the config is remote, neither the session handler call nor the timer cancel
				// runs.
				if(!runtime.config.isRemote())
				{
					// The flag only swaps the order. With it, the session handler is called before
					// the timer is cancelled. Without it, the timer is cancelled first.
					if(runtime.config.isEnabled(null, Flags.BACKGROUND_ORDER))
					{
						session.sessionHandler.a(event.elapsedMillis, false, false);
						((SessionTimer) session.sessionHandler.t).cancel();
					}
					else
					{
						((SessionTimer) session.sessionHandler.t).cancel();
						session.sessionHandler.a(event.elapsedMillis, false, false);
					}
				}
				session.logger().debugLog.logValue(event.timestampMillis, "Application backgrounded at: timestamp_millis");
				if(runtime.config.isEnabled(null, Flags.BACKGROUND_TRIGGERS))
				{
					final TriggerManager triggers = session.triggers();
					triggers.checkOnWorkerThread();
					triggers.checkInitialized();
					final MeasurementRuntime triggerRuntime = (MeasurementRuntime) triggers.host;
					// The flag must be enabled on both the session's runtime and the trigger
					// manager's runtime before a request is built.
					if(triggerRuntime.config.isEnabled(null, Flags.BACKGROUND_TRIGGERS))
					{
						final ServiceClient client = triggerRuntime.client();
						client.checkOnWorkerThread();
						client.checkInitialized();
						// The request is enqueued when no remote service is used, or when the
						// remote service version is at least 242600.
						if(!client.usesRemoteService() || client.utils().serviceVersion() >= 242600)
						{
							final ServiceClient requestClient = triggerRuntime.client();
							requestClient.checkOnWorkerThread();
							requestClient.checkInitialized();
							final AppMetadata metadata = requestClient.buildMetadata(true);
							requestClient.enqueue(new ServiceCall(requestClient, metadata, 1));
						}
					}
				}
				break;
			}
			case 6:
			{
				final MeasurementService service = (MeasurementService) this.target;
				// Builds the upload components in a fixed order: monitor, database, config source,
				// state, event store, dispatcher, report sender and upload controller. Each is
				// initialized before it is stored on the service.
				service.scheduler().checkOnWorkerThread();
				service.monitor = new ServiceMonitor(service);
				final Database database = new Database(service);
				database.initialize();
				service.database = database;
				final Config config = service.config();
				final ConfigSource configSource = service.configSource;
				// Kotlin's checkNotNull throws a NullPointerException here if no config source was
				// set, which stops startup before the state and later components exist.
				Intrinsics.checkNotNull(configSource);
				config.source = configSource;
				final ServiceState serviceState = new ServiceState(service);
				serviceState.initialize();
				service.serviceState = serviceState;
				final EventStore eventStore = new EventStore(service);
				eventStore.initialize();
				service.eventStore = eventStore;
				final Dispatcher dispatcher = new Dispatcher(service, 1);
				dispatcher.initialize();
				service.dispatcher = dispatcher;
				final ReportSender reportSender = new ReportSender(service);
				reportSender.initialize();
				service.reportSender = reportSender;
				service.uploadController = new UploadController(service);
				// A mismatch in the component count is only logged. Startup still marks the
				// service initialized and continues.
				if(service.initializedComponents != service.totalComponents)
				{
					service.logger().errorLog.logValues("Not all upload components initialized", service.initializedComponents, service.totalComponents);
				}
				service.initialized = true;
				service.scheduler().checkOnWorkerThread();
				MeasurementService.checkComponent(service.database);
				service.database.open();
				MeasurementService.checkComponent(service.database);
				final Database current = service.database;
				current.checkOnWorkerThread();
				current.checkInitialized();
				if(!current.isReady())
				{
					;
				}
				else
				{
					final Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
					// A max age of 0 turns cleanup off. Otherwise, rows whose timestamp is further
					// than the max age from now, in either direction, are deleted. With a max age
					// of 1000 and now at 10000, rows at 8500 and 11500 are deleted and a row at
					// 9500 stays.
					if(((Long) maxAge.value(null)).longValue() != 0L)
					{
						final SQLiteDatabase sqlDatabase = current.getDatabase();
						((MeasurementRuntime) current.host).clock.getClass();
						final int delete = sqlDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
							new String[] {String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.value(null))});
						if(delete > 0)
						{
							current.logger().verboseLog.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
						}
					}
				}
				// The first init time is recorded only once. A non-zero stored value is kept on
				// later starts.
				if(service.serviceState.initTime.get() == 0L)
				{
					service.clock().getClass();
					service.serviceState.initTime.set(System.currentTimeMillis());
				}
				// Processing starts only after every component above is set up and the database
				// has been opened.
				service.startProcessing();
				break;
			}
			case 7:
			{
				final MeasurementRuntime runtime = (MeasurementRuntime) this.target;
				final Eligibility eligibility = runtime.eligibility;
				MeasurementRuntime.requireInitialized(eligibility);
				eligibility.checkOnWorkerThread();
				// Only an eligibility result of exactly 1 registers triggers. It runs
				// ComponentTask kind 3 on a new thread instead of the current one.
				if(eligibility.checkEligibility() == 1L)
				{
					final TriggerManager triggerManager = runtime.triggerManager;
					MeasurementRuntime.requireActive(triggerManager);
					final ComponentTask task = new ComponentTask(3);
					task.target = triggerManager;
					new Thread(task).start();
				}
				else
				{
					final Logger logger = runtime.logger;
					MeasurementRuntime.requireComponent(logger);
					logger.warningLog.log("registerTrigger called but app not eligible");
				}
				break;
			}
			case 8:
			{
				final DrawerDragCallback callback = (DrawerDragCallback) this.target;
				final int edgeSize = callback.dragHelper.getEdgeSize();
				final int gravity = callback.gravity;
				// Peeks the drawer on the callback's edge so that edgeSize pixels of it show.
				final boolean leftEdge = gravity == Gravity.LEFT;
				final DrawerLayout drawer = callback.drawer;
				final int width = drawer.getWidth();
				View view;
				int horizontalDrag;
				// The left drawer's target is edgeSize minus its width. With a width of 300 and an
				// edge of 20, the target left is -280, so a closed drawer at -300 slides in 20 px.
				// A missing drawer gives a target of edgeSize, but the null check below skips it.
				if(leftEdge)
				{
					view = DrawerLayoutAccess.findDrawerWithGravity(drawer, Gravity.LEFT);
					if(view != null)
						horizontalDrag = -view.getWidth();
					else
						horizontalDrag = 0;
					horizontalDrag += edgeSize;
				}
				else
				{
					view = DrawerLayoutAccess.findDrawerWithGravity(drawer, Gravity.RIGHT);
					// The right drawer's target is the container width minus edgeSize. A width of
					// 1080 and an edge of 20 gives 1060.
					horizontalDrag = width - edgeSize;
				}
				// Only a drawer still hidden past the peek position moves, and only while it is
				// unlocked.
				if(view != null && (leftEdge && view.getLeft() < horizontalDrag || !leftEdge && view.getLeft() > horizontalDrag))
				{
					if(drawer.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_UNLOCKED)
					{
						final DrawerParams layoutParams = (DrawerParams) view.getLayoutParams();
						callback.dragHelper.smoothSlideViewTo(view, horizontalDrag, view.getTop());
						layoutParams.peeking = true;
						drawer.invalidate();
						// Closes the drawer on the opposite edge so that only one drawer shows.
						if((view = DrawerLayoutAccess.findDrawerWithGravity(drawer, gravity != Gravity.LEFT ? Gravity.LEFT : Gravity.RIGHT)) != null)
						{
							drawer.closeDrawer(view, true);
						}
						// Sends a single cancel event to all children so their pending
						// touches stop; the flag ensures it is sent only once.
						if(!DrawerLayoutAccess.childrenCanceledTouch(drawer))
						{
							final long uptimeMillis = SystemClock.uptimeMillis();
							final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
							for(int childCount = drawer.getChildCount(), i = 0; i < childCount; ++i)
							{
								drawer.getChildAt(i).dispatchTouchEvent(obtain);
							}
							obtain.recycle();
							DrawerLayoutAccess.setChildrenCanceledTouch(drawer, true);
						}
					}
				}
				break;
			}
			case 9:
			{
				// The listener is read and called while holding the holder's lock, so code using
				// the same lock cannot swap it mid-call.
				synchronized(((ListenerHolder) this.target).lock)
				{
					final CompletionCallback listener = (CompletionCallback) ((ListenerHolder) this.target).listener;
					if(listener != null)
					{
						listener.notifyComplete();
					}
				}
				break;
			}
			case 10:
			{
				final ToolbarMenuHost host = (ToolbarMenuHost) this.target;
				final Window.Callback windowCallback = host.windowCallback;
				final Menu menu = host.getMenu();
				PanelMenu panelMenu;
				// Updates are paused only when the menu is a PanelMenu. They are restarted in the
				// finally block even if building the menu throws.
				if(menu instanceof PanelMenu)
				{
					panelMenu = (PanelMenu) menu;
				}
				else
				{
					panelMenu = null;
				}
				if(panelMenu != null)
				{
					panelMenu.stopUpdates();
				}
				try
				{
					menu.clear();
					// Panel 0 is rebuilt from scratch. If the callback declines to create it,
					// preparation is skipped, and if either step returns false the menu is left
					// empty.
					if(!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu))
					{
						menu.clear();
					}
				} finally
				{
					if(panelMenu != null)
					{
						panelMenu.startUpdates();
					}
				}
				break;
			}
			case 11:
			{
				final DialogHost host = (DialogHost) this.target;
				// Reports the dialog's dismissal to the host's dismiss listener.
				host.dismissListener.onDismiss(host.dialog);
				break;
			}
			case 12:
			{
				final Fragment fragment = (Fragment) this.target;
				if(fragment.getView() != null)
				{
					// requireHost throws IllegalStateException when the fragment is not attached
					// to a host, and it is only called while a view exists.
					fragment.requireHost().getClass();
				}
				break;
			}
			case 13:
			{
				((BackPressTarget) this.target).execute(true);
				break;
			}
			default:
			{
				final SettlingTracker tracker = (SettlingTracker) this.target;
				tracker.posted = false;
				final BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
				final ViewDragHelper dragController = BottomSheetBehaviorAccess.viewDragHelper(behavior);
				// While the drag helper is still settling, settling continues toward targetState.
				// Once it stops and the state is 2 (STATE_SETTLING), the target state is applied
				// directly.
				if(dragController != null && dragController.continueSettling(true))
				{
					tracker.continueSettling(tracker.targetState);
				}
				else if(BottomSheetBehaviorAccess.state(behavior) == 2)
				{
					BottomSheetBehaviorAccess.setStateInternal(behavior, tracker.targetState);
				}
				break;
			}
		}
	}
}
