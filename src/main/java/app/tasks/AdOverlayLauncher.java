/*
 * Has two unrelated uses, chosen by constructor, and its untyped Object fields hold different
 * types in each. The eight-argument constructor stores ad, view, config and state objects, and f
 * later combines them into an AdOverlayInfoParcel passed to SharedActions.showOverlay. The
 * five-argument constructor stores an Executor, a ResultCallback, a path, a File and per-API
 * format bytes, which createAssetStream and dispatch use. A method called on an instance from the
 * other constructor fails in its casts with ClassCastException.
 */
package app.tasks;

import actions.SharedActions;
import adsupport.AdServices;
import adsupport.OverlayOptions;
import adutil.ContextChecks;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Av;
import com.google.android.gms.internal.ads.Ed;
import com.google.android.gms.internal.ads.L7;
import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.Rh;
import com.google.android.gms.internal.ads.fq;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.pq;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.xd;
import com.google.android.gms.internal.ads.xg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AdOverlayLauncher implements Rh {
   public final Object callback;
   public final Object context;
   public final Object extra;
   public final Object info;
   /**
    * Not final, because the five-argument constructor never assigns it or stateHolder, so both
    * stay null there.
    */
   public Object resources;
   /**
    * Always false from the asset constructor. In f it gates every access to the L7 state object.
    */
   public boolean target;
   public final Object settings;
   public Object stateHolder;

   public AdOverlayLauncher(Context appContext, lc listener, qc ad, fq config, Ed view, pq settingsValue, boolean enabled, L7 state) {
      this.context = appContext;
      this.callback = listener;
      this.extra = ad;
      this.resources = config;
      this.info = view;
      this.settings = settingsValue;
      this.stateHolder = state;
      this.target = enabled;
   }

   public AdOverlayLauncher(AssetManager manager, Executor executor, ResultCallback resultCallback, String path, File file) {
      this.target = false;
      this.context = executor;
      this.callback = resultCallback;
      this.settings = path;
      this.info = file;
      // For example, API 29 selects forApi28. Any level below 27 or above 34 matches no case, so
      // extra stays null.
      int sdk = Build.VERSION.SDK_INT;
      byte[] version = null;
      // Pick the format bytes that match this API level; others stay null.
      if (sdk <= 34) {
         switch (sdk) {
            case 27:
               version = ProfileFormats.forApi27;
               break;
            case 28:
            case 29:
            case 30:
               version = ProfileFormats.forApi28;
               break;
            case 31:
            case 32:
            case 33:
            case 34:
               version = ProfileFormats.forApi31;
               break;
            default:
               break;
         }
      }

      this.extra = version;
   }

   /**
    * Uses the AssetManager passed here, not one from the constructor. openFd cannot open a
    * compressed asset and reports that with a FileNotFoundException, which is caught. When the
    * message says "compressed", the callback hears about it. The method then returns null instead
    * of throwing, while other IOExceptions still propagate.
    */
   public FileInputStream createAssetStream(AssetManager manager, String path) throws IOException {
      FileInputStream stream;
      try {
         stream = manager.openFd(path).createInputStream();
      } catch (FileNotFoundException e) {
         String message = e.getMessage();
         if (message != null && message.contains("compressed")) {
            ((ResultCallback) this.callback).onCompressedAsset();
         }
         stream = null;
      }

      return stream;
   }

   /**
    * Runs a CallbackTask built with kind 0 on the Executor held in context, so the task runs on
    * that executor's thread rather than the caller's.
    */
   public void dispatch(int code, Serializable data) {
      CallbackTask task = new CallbackTask(code, 0, this, data);
      ((Executor) this.context).execute(task);
   }

   @Override
   public void f(boolean flag, Context context, xg handler) {
      re ad = (re) vt.k0((qc) (Av) this.extra);
      ((xd) this.info).B0(true);
      L7 state = (L7) this.stateHolder;
      boolean enabled = this.target;
      boolean stateFlag = false;
      // state.a(false) is called only when enabled is true; otherwise applied is false and state
      // is never dereferenced anywhere in this method.
      boolean applied = enabled ? state.a(false) : false;
      ContextChecks checks = AdServices.instance.contextChecks;
      boolean contextOk = ContextChecks.check((Context) this.context);
      if (enabled) {
         // b and c are each read under the state's monitor, but in separate blocks, so another
         // thread may change state between the two reads.
         synchronized (state) {
            stateFlag = state.b;
         }
      }
      float level;
      if (enabled) {
         synchronized (state) {
            level = state.c;
         }
      } else {
         level = 0.0F;
      }
      fq config = (fq) this.resources;
      boolean optionFlag = config.O;
      OverlayOptions options = new OverlayOptions(applied, contextOk, stateFlag, level, flag, optionFlag, false);
      // handler is optional. A null value skips d() and is still passed into the parcel as its
      // last argument.
      if (handler != null) {
         handler.d();
      }
      Ph listener = (Ph) ad.F.c();
      int mode = config.Q;
      jq ids = config.s;
      String secondId = ids.b;
      String settingValue = ((pq) this.settings).f;
      xd view = (xd) this.info;
      lc overlayCallback = (lc) this.callback;
      String text = config.B;
      String firstId = ids.a;
      // The parcel takes secondId (ids.b) before firstId (ids.a), so swapping these arguments
      // would silently change which id goes where.
      SharedActions.showOverlay(context, new AdOverlayInfoParcel(listener, view, mode, overlayCallback, text, options, secondId, firstId, settingValue, handler), true);
   }
}
