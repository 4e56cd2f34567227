/*
 * Holds eight untyped Object slots whose meaning depends on which constructor filled them, and
 * each method casts those slots back to the types it expects. showCreditDialog uses the
 * MainActivity/BillingManager form: it builds a credits dialog, stores the dialog's views back
 * into the slots and wires click listeners. collectSignals and buildBaseParams assemble a
 * key-value map of SDK, device, network and timing signals. requestNormalizedAd chains
 * asynchronous steps through a normalize engine call, updateAdTypes rewrites an ad_types entry,
 * and extractRequestId reads a request id from JSON. A caller must build the controller with the
 * constructor that matches the method it calls, or the casts throw ClassCastException.
 */
package app.core;

import am.fake.caller.R;
import am.fake.caller.ui.activities.MainActivity;

import analytics.EventLogger;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import app.dialogs.BillingManager;

import com.google.android.gms.internal.ads.Df;
import com.google.android.gms.internal.ads.E4_2;
import com.google.android.gms.internal.ads.F3_2;
import com.google.android.gms.internal.ads.L8;
import com.google.android.gms.internal.ads.M8;
import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.ads.S2_2;
import com.google.android.gms.internal.ads.Yr;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.ik;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.or;
import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.ads.pq;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.ads.tq;
import com.google.android.gms.internal.ads.u3_2;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.ads.zb;

import config.ClientConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.listeners.CreditChoiceClickListener;
import app.listeners.DelayOptionClickListener;
import app.listeners.PurchaseConfirmClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.Services;
import services.TaskFunction;

import util.OptionalValue;

public final class CreditDialogController {
    /**
     * Each constructor puts different kinds of values into these slots, so a slot's type is known
     * only from the constructor that was used.
     */
    public final Object adSession;
    public Object renderContext;
    public Object adMetadata;
    public Object userPrefs;
    public Object adType;
    public Object videoState;
    /**
     * adSession and statsHolder are final and are set by every constructor, while the other slots
     * can be reassigned later, as showCreditDialog does.
     */
    public final Object statsHolder;
    public Object settings;

    /**
     * Stores all eight values exactly as given, in field order.
     */
    public CreditDialogController(Object adSession, Object renderContext, Object adMetadata, Object userPrefs,
                                  Object adType, Object videoState, Object statsHolder, Object settings) {
        this.adSession = adSession;
        this.renderContext = renderContext;
        this.adMetadata = adMetadata;
        this.userPrefs = userPrefs;
        this.adType = adType;
        this.videoState = videoState;
        this.statsHolder = statsHolder;
        this.settings = settings;
    }

    /**
     * The parameter list puts videoState before adType, which is the reverse of the field order,
     * so pass arguments by position with care.
     */
    public CreditDialogController(ke adSession, Context renderContext, lc adMetadata, pq userPrefs,
                                  oc videoState, String adType, nr statsHolder, ik settings) {
        this.adSession = adSession;
        this.renderContext = renderContext;
        this.adMetadata = adMetadata;
        this.userPrefs = userPrefs;
        this.videoState = videoState;
        this.adType = adType;
        this.statsHolder = statsHolder;
        tq sessionState = (tq) adSession.G.c();
        this.settings = settings;
    }

    /**
     * adSession must be a MainActivity and statsHolder a BillingManager. The views found in the
     * dialog replace renderContext, adMetadata, userPrefs, adType, videoState and settings, so
     * after this call those slots hold widgets rather than their constructor values.
     */
    public void showCreditDialog() {
        MainActivity mainActivity = (MainActivity) this.adSession;
        Dialog dialog = new Dialog(mainActivity, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_credits);
        dialog.setTitle("");
        this.renderContext = (RadioButton) dialog.findViewById(R.id.dialog_credit_type_ad_button);
        this.adMetadata = (RadioButton) dialog.findViewById(R.id.dialog_credit_type_earn_button);
        this.userPrefs = (RadioButton) dialog.findViewById(R.id.dialog_credit_type_buy_button);
        this.adType = (TextView) dialog.findViewById(R.id.dialog_credit_currency_value);
        this.videoState = (TextView) dialog.findViewById(R.id.dialog_credit_currency_uid);
        this.settings = (TextView) dialog.findViewById(R.id.dialog_credit_currency_title);
        View btnDismiss = dialog.findViewById(R.id.dialog_credit_currency_never_show);
        TextView textView = (TextView) btnDismiss;
        // If the never-show view is missing, the method returns before any listener is wired and
        // before the dialog is shown.
        if (textView == null) {
            return;
        }
        textView.setOnClickListener(new DelayOptionClickListener(dialog, 0));
        // The three listeners share this controller and differ only by index 0, 1 and 2. Each one
        // is bound to a currency button and to a radio button, which pairs ring with ad, message
        // with earn, and call with buy.
        CreditChoiceClickListener onClickListener = new CreditChoiceClickListener(this, 0);
        CreditChoiceClickListener onClickListener2 = new CreditChoiceClickListener(this, 1);
        CreditChoiceClickListener onClickListener3 = new CreditChoiceClickListener(this, 2);
        dialog.findViewById(R.id.dialog_credit_currency_ring_btn).setOnClickListener(onClickListener);
        dialog.findViewById(R.id.dialog_credit_currency_message_btn).setOnClickListener(onClickListener2);
        dialog.findViewById(R.id.dialog_credit_currency_call_btn).setOnClickListener(onClickListener3);
        dialog.setCancelable(true);
        // All four views must exist before any of them is touched; otherwise the method returns
        // without showing the dialog, and the listeners already set on the three buttons stay in
        // place.
        if (((TextView) this.settings) == null || ((RadioButton) this.adMetadata) == null || ((RadioButton) this.renderContext) == null || ((RadioButton) this.userPrefs) == null) {
            return;
        }
        ((RadioButton) this.adMetadata).setOnClickListener(onClickListener2);
        ((RadioButton) this.renderContext).setOnClickListener(onClickListener);
        ((RadioButton) this.userPrefs).setOnClickListener(onClickListener3);
        ((TextView) this.settings).setOnClickListener(new PurchaseConfirmClickListener(this, 0, dialog));
        // The dialog is shown before its initial values are set, and any exception while setting
        // them is swallowed, so the dialog can stay open with only some values filled in.
        dialog.show();
        try {
            ((RadioButton) this.adMetadata).setChecked(true);
            ((RadioButton) this.renderContext).setChecked(false);
            ((RadioButton) this.userPrefs).setChecked(false);
            // The earn option starts checked, and the value label shows the credits_count string
            // formatted with 200.
            String string = mainActivity.getString(R.string.credits_count, 200);
            ((TextView) this.adType).setText(string);
            ((TextView) this.settings).setText(mainActivity.getString(R.string.buy_now));
            ((TextView) this.videoState).setText("");
            // The uid label is cleared first and then replaced by BillingManager.lastType only
            // when that value is non-null.
            String str = ((BillingManager) this.statsHolder).lastType;
            if (str != null) {
                TextView textView2 = (TextView) this.videoState;
                if (textView2 != null) {
                    textView2.setText(str);
                }
            }
        } catch (Exception ignored) {
        }
        // Logging failures are swallowed so they never escape from the dialog call.
        try {
            EventLogger.log(mainActivity, "credit_dialog_shown");
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts from buildBaseParams and adds gai, did, dst and doo, then adds nt only when adType is
     * set and vs/vf only when videoState is set. It expects renderContext to be an E4_2, adSession
     * a Yr, adType a p3_2 and videoState an F3_2.
     */
    public HashMap collectSignals() {
        HashMap hashMap = buildBaseParams();
        E4_2 source = (E4_2) this.renderContext;
        OptionalValue cached = (OptionalValue) source.u;
        ds provider = (ds) source.s;
        provider.getClass();
        // Uses the provider's static default when the cached optional is empty; otherwise the
        // cached S2_2 is used.
        S2_2 signals = ds.a;
        if (cached.isPresent()) {
            signals = (S2_2) cached.get();
        }
        hashMap.put("gai", ((Yr) this.adSession).b);
        hashMap.put("did", signals.s0());
        // dst is stored as one less than h0(), so a value of 3 is stored as 2.
        hashMap.put("dst", signals.h0() - 1);
        hashMap.put("doo", signals.e0());
        p3_2 networkState = (p3_2) this.adType;
        if (networkState != null) {
            Class<p3_2> cls = p3_2.class;
            // A value of -1 means the type is unknown, either because there are no capabilities or
            // because none of the checked transports is present. The checks run in the order VPN
            // (4), Wi-Fi (1), cellular (0), so a VPN running over Wi-Fi reports 2.
            long networkType = -1L;
            // Locks on the p3_2 class rather than on the instance, so reads of s are serialised
            // with any other code that synchronises on that class.
            synchronized (cls) {
                NetworkCapabilities networkCapabilities = (NetworkCapabilities) networkState.s;
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(4)) {
                        networkType = 2L;
                    } else if (((NetworkCapabilities) networkState.s).hasTransport(1)) {
                        networkType = 1L;
                    } else if (((NetworkCapabilities) networkState.s).hasTransport(0)) {
                        networkType = 0L;
                    }
                }
            }
            hashMap.put("nt", Long.valueOf(networkType));
        }
        F3_2 videoTiming = (F3_2) this.videoState;
        if (videoTiming != null) {
            // vs is b minus a when d is true and -1 otherwise; for example, a=1000 and b=1600 give
            // 600.
            hashMap.put("vs", Long.valueOf(videoTiming.d ? videoTiming.b - videoTiming.a : -1L));
            F3_2 videoTiming2 = (F3_2) this.videoState;
            // vf reads c and then resets it to -1, so a second call made before c is set again
            // reports -1.
            long j = videoTiming2.c;
            videoTiming2.c = -1L;
            hashMap.put("vf", Long.valueOf(j));
        }
        return hashMap;
    }

    /**
     * Builds a three-step asynchronous chain that runs on the Executor held in videoState. It
     * starts from an empty string transformed by TaskFunction with both arguments, passes the
     * result through the normalize engine, and finally hands it to this controller through a8 with
     * index 9. It expects renderContext to be a Context, adSession a ke, adMetadata an lc and
     * statsHolder an nr.
     */
    public cv requestNormalizedAd(String str, final String str2) {
        Context context = (Context) this.renderContext;
        jr trace = Df.f(context, 11);
        // The trace is started before the chain is built, and Df.d0 later receives it together
        // with the chained result.
        trace.f();
        zb factory = Services.INSTANCE.factory;
        or requestContext = ((ke) this.adSession).c();
        M8 engine = factory.a(context, (lc) this.adMetadata, requestContext);
        com.google.android.gms.internal.ads.h_2 passThrough = L8.b;
        O8 normalizer = engine.a("google.afma.response.normalize", passThrough, passThrough);
        xv initial = vt.e0("");
        TaskFunction transform = new TaskFunction(str, 7, str2);
        Object obj = this.videoState;
        // All steps share one Executor, and the innermost vt.h0 call runs first.
        cv result = vt.h0(vt.h0(vt.h0(initial, transform, (Executor) obj), new a8(normalizer, 8), (Executor) obj), new a8(this, 9), (Executor) obj);
        Df.d0(result, (nr) this.statsHolder, trace, false);
        return result;
    }

    /**
     * Replaces ad_types with a one-element array holding adType, but only when the first element
     * is "unknown". For example, {"ad_types":["unknown"]} with adType "banner" becomes
     * {"ad_types":["banner"]}. Malformed JSON, a missing key or an empty array throws
     * JSONException, which is logged, and the input string is returned unchanged.
     */
    public String updateAdTypes(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray("ad_types");
            if (jSONArray != null && "unknown".equals(jSONArray.getString(0))) {
                jSONObject.put("ad_types", new JSONArray().put((String) this.adType));
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            ic.g("Failed to update the ad types for rendering. ".concat(e.toString()));
            return str;
        }
    }

    /**
     * Uses the same default-or-cached choice as collectSignals, but reads the w/t pair of the E4_2
     * instead of u/s. It expects adSession to be a Yr, userPrefs a u3_2, and statsHolder a z3_2 or
     * null.
     */
    public HashMap buildBaseParams() {
        HashMap hashMap = new HashMap();
        E4_2 source = (E4_2) this.renderContext;
        OptionalValue cached = (OptionalValue) source.w;
        es provider = (es) source.t;
        provider.getClass();
        S2_2 signals = es.a;
        if (cached.isPresent()) {
            signals = (S2_2) cached.get();
        }
        Yr info = (Yr) this.adSession;
        hashMap.put("v", info.a);
        hashMap.put("gms", info.c);
        hashMap.put("int", signals.t0());
        hashMap.put("up", ((u3_2) this.userPrefs).a);
        // t holds a new Throwable, which captures the stack trace of this call.
        hashMap.put("t", new Throwable());
        z3_2 timings = (z3_2) this.statsHolder;
        // The eight timing entries are added only when statsHolder is non-null; a non-null
        // statsHolder of any other type throws ClassCastException.
        if (timings != null) {
            hashMap.put("tcq", timings.a);
            hashMap.put("tpq", timings.b);
            hashMap.put("tcv", timings.c);
            hashMap.put("tpv", timings.d);
            hashMap.put("tchv", timings.e);
            hashMap.put("tphv", timings.f);
            hashMap.put("tcc", timings.g);
            hashMap.put("tpc", timings.h);
        }
        return hashMap;
    }

    /**
     * renderContext gets an unmodifiable view of the given set, or an empty set when it is null.
     * statsHolder gets ClientConfig.DEFAULT, userPrefs is null, and settings is left unset.
     */
    public CreditDialogController(Account accountSession, Set hiddenCertificates, String adType, String videoState) {
        ClientConfig logger = ClientConfig.DEFAULT;

        this.adSession = accountSession;

        Set hiddenReceiver;
        if (hiddenCertificates == null) {
            hiddenReceiver = Collections.emptySet();
        } else {
            hiddenReceiver = Collections.unmodifiableSet(hiddenCertificates);
        }
        this.renderContext = hiddenReceiver;
        Map trustedBundles = Collections.emptyMap();
        this.userPrefs = null;
        this.adType = adType;
        this.videoState = videoState;
        this.statsHolder = logger;

        // Copying into a new HashSet makes adMetadata independent of later changes to the caller's
        // set, unlike renderContext, which is only a view of it.
        HashSet compositeSet = new HashSet<>(hiddenReceiver);
        Iterator it = trustedBundles.values().iterator();
        // the map is always empty, so this branch never runs
        while (it.hasNext()) {
            Object next = it.next();
            rm.v(next);
            throw null;
        }
        this.adMetadata = Collections.unmodifiableSet(compositeSet);
    }

    /**
     * Sets only adSession and statsHolder; every other slot stays null until showCreditDialog
     * fills it with a view.
     */
    public CreditDialogController(MainActivity adSession, BillingManager statsHolder) {
        this.adSession = adSession;
        this.statsHolder = statsHolder;
    }

    /**
     * The parameters start with adType and videoState, in an order that differs from the field
     * order.
     */
    public CreditDialogController(String adType, String videoState, ArrayList adSession, String renderContext,
                 String adMetadata, String userPrefs, String statsHolder,
                 com.google.android.gms.internal.measurement.b_2 settings) {
        this.adType = adType;
        this.videoState = videoState;
        this.adSession = adSession;
        this.renderContext = renderContext;
        this.adMetadata = adMetadata;
        this.userPrefs = userPrefs;
        this.statsHolder = statsHolder;
        this.settings = settings;
    }

    /**
     * Returns an empty string both when the response is not valid JSON and when request_id is
     * absent, so a caller cannot tell these two cases apart.
     */
    public static final String extractRequestId(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            return "";
        }
        return json.optString("request_id", "");
    }
}
