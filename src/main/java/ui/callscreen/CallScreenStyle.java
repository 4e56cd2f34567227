package ui.callscreen;

import am.fake.caller.R;
import am.fake.caller.ui.call.answerscreens.BaseAnswerScreen;
import am.fake.caller.ui.call.answerscreens.Style1AnswerScreen;
import am.fake.caller.ui.call.answerscreens.Style2AnswerScreen;
import am.fake.caller.ui.call.answerscreens.Style3AnswerScreen;
import am.fake.caller.ui.call.answerscreens.Style4AnswerScreen;
import am.fake.caller.ui.call.answerscreens.Style5AnswerScreen;
import am.fake.caller.ui.call.hangupscreens.Style1HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style2HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style3HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style4HangupScreen;
import am.fake.caller.ui.call.hangupscreens.Style5HangupScreen;
import am.fake.caller.ui.call.rejectscreens.Style1RejectScreen;
import am.fake.caller.ui.call.rejectscreens.Style2RejectScreen;
import am.fake.caller.ui.call.rejectscreens.Style3RejectScreen;
import am.fake.caller.ui.call.rejectscreens.Style4RejectScreen;
import am.fake.caller.ui.call.rejectscreens.Style5RejectScreen;
import am.fake.caller.ui.call.ringscreens.BaseRingScreen;
import am.fake.caller.ui.call.ringscreens.Style1RingScreen;
import am.fake.caller.ui.call.ringscreens.Style2RingScreen;
import am.fake.caller.ui.call.ringscreens.Style3RingScreen;
import am.fake.caller.ui.call.ringscreens.Style4RingScreen;
import am.fake.caller.ui.call.ringscreens.Style5RingScreen;

import app.fake.caller.ui.call.CallScreenView;
import app.listeners.CodeMatcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describes one selectable device look: its style id chooses which ring, answer, reject and hangup
 * screens applyStyle builds, and modelCode is the value saved and matched when a device is picked.
 */
public final class CallScreenStyle {
    /**
     * Filled lazily by buildDeviceList and reused after that, so the first Context passed in is
     * the one every cached entry keeps.
     */
    public static ArrayList devices;
    public final int styleId;
    public BaseRingScreen ringScreen;
    public BaseAnswerScreen answerScreen;
    public CallScreenView hangupScreen;
    public CallScreenView rejectScreen;
    public Drawable background;
    public final Context context;
    public int modelCode;
    public String modelName;
    public String brand;

    /**
     * Only stores the inputs and a default background; the four screens stay null until applyStyle
     * runs.
     */
    public CallScreenStyle(Context context, int styleId) {
        this.styleId = styleId;
        this.context = context;
        this.background = ContextCompat.getDrawable(context, R.drawable.wallpaper10);
    }

    /**
     * Returns the cached list when there is one. List order is display order, and styleId, not
     * list position, decides the look; for example "S22" is entry 0 but uses style 8. Model codes
     * must stay unique and unchanged, because findDeviceByCode returns the first match and codes
     * are persisted as preferences.
     */
    public static ArrayList buildDeviceList(Context context) {
        ArrayList arrayList2 = devices;
        if (arrayList2 != null) {
            return arrayList2;
        }
        ArrayList arrayList3 = new ArrayList();
        CallScreenStyle phoneModel = new CallScreenStyle(context, 8);
        phoneModel.modelCode = 100;
        phoneModel.modelName = "S22";
        phoneModel.brand = "Samsung";
        arrayList3.add(phoneModel);
        CallScreenStyle phoneModel2 = new CallScreenStyle(context, 7);
        phoneModel2.modelCode = 1;
        phoneModel2.modelName = "S21";
        phoneModel2.brand = "Samsung";
        arrayList3.add(phoneModel2);
        CallScreenStyle phoneModel3 = new CallScreenStyle(context, 5);
        phoneModel3.modelCode = 9965;
        phoneModel3.modelName = "Note 9";
        phoneModel3.brand = "Samsung";
        arrayList3.add(phoneModel3);
        CallScreenStyle phoneModel4 = new CallScreenStyle(context, 6);
        phoneModel4.modelCode = 991;
        phoneModel4.modelName = "S10";
        phoneModel4.brand = "Samsung";
        arrayList3.add(phoneModel4);
        CallScreenStyle phoneModel5 = new CallScreenStyle(context, 0);
        phoneModel5.modelCode = 3;
        phoneModel5.modelName = "Black";
        phoneModel5.brand = "Android";
        arrayList3.add(phoneModel5);
        CallScreenStyle phoneModel6 = new CallScreenStyle(context, 1);
        phoneModel6.modelCode = 31;
        phoneModel6.modelName = "White";
        phoneModel6.brand = "Android";
        arrayList3.add(phoneModel6);
        CallScreenStyle phoneModel7 = new CallScreenStyle(context, 11);
        phoneModel7.modelCode = 4;
        phoneModel7.modelName = "MIUI9";
        phoneModel7.brand = "Xiaomi";
        arrayList3.add(phoneModel7);
        CallScreenStyle phoneModel8 = new CallScreenStyle(context, 9);
        phoneModel8.modelCode = 40;
        phoneModel8.modelName = "MIUI10";
        phoneModel8.brand = "Xiaomi";
        arrayList3.add(phoneModel8);
        CallScreenStyle phoneModel9 = new CallScreenStyle(context, 10);
        phoneModel9.modelCode = 41;
        phoneModel9.modelName = "MIUI10 2";
        phoneModel9.brand = "Xiaomi";
        arrayList3.add(phoneModel9);
        CallScreenStyle phoneModel10 = new CallScreenStyle(context, 3);
        phoneModel10.modelCode = 20;
        phoneModel10.modelName = "EMUI 8";
        phoneModel10.brand = "Huawei";
        arrayList3.add(phoneModel10);
        CallScreenStyle phoneModel11 = new CallScreenStyle(context, 2);
        phoneModel11.modelCode = 2;
        phoneModel11.modelName = "EMUI 10";
        phoneModel11.brand = "Huawei";
        arrayList3.add(phoneModel11);
        CallScreenStyle phoneModel12 = new CallScreenStyle(context, 4);
        phoneModel12.modelCode = 5;
        phoneModel12.modelName = "Stylo 6";
        phoneModel12.brand = "LG";
        arrayList3.add(phoneModel12);
        // The list is cached only after it is fully built, so a caller never sees a partly filled
        // list. There is no locking, so two threads arriving first may each build a list.
        devices = arrayList3;
        return arrayList3;
    }

    /**
     * Ends in Optional.get(), so a code with no matching entry, such as a stale saved preference,
     * throws NoSuchElementException instead of returning null.
     */
    public static CallScreenStyle findDeviceByCode(Context context, int i) {
        ArrayList deviceList = buildDeviceList(context);
        return (CallScreenStyle) deviceList.stream().filter(new CodeMatcher(i, 1)).findFirst().get();
    }

    /**
     * API 30 and above read the current window bounds; older versions fall back to the deprecated
     * display metrics. Both give pixels, and the result can differ from the physical screen size
     * in split-screen or multi-window mode.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (Build.VERSION.SDK_INT >= 30) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return bounds.height();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Builds all four screens for this style, each from a key-to-value option map. The key names
     * must match what each screen class reads. Colors are packed ARGB ints: -16777216 is opaque
     * black, -1 is white and -65536 is red. Each call creates new screen views and replaces any
     * earlier ones.
     */
    public final void applyStyle() {
        Context context = this.context;
        switch (this.styleId) {
            // Styles 0 and 1 share the Style3 screens and one map for all four; they differ only
            // in black versus white text, icon and background colors.
            case 0:
                HashMap hashMap0 = new HashMap();
                hashMap0.put("backgroundColor", -16777216);
                hashMap0.put("withProfile", 0);
                hashMap0.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap0.put("topMargin", 50);
                hashMap0.put("gradient", 0);
                hashMap0.put("buttonIcon", Integer.valueOf(R.drawable.red_gradient));
                hashMap0.put("textColor", -1);
                hashMap0.put("gradientColor1", -16777216);
                hashMap0.put("gradientColor2", Color.parseColor("#1a1201"));
                hashMap0.put("profileBackgroundColor", Color.parseColor("#833ef5"));
                hashMap0.put("iconColor", -1);
                hashMap0.put("profileTextColor", -1);
                this.ringScreen = new Style3RingScreen(context, hashMap0);
                this.answerScreen = new Style3AnswerScreen(context, hashMap0);
                this.rejectScreen = new Style3RejectScreen(context, hashMap0);
                this.hangupScreen = new Style3HangupScreen(context, hashMap0);
                return;
            case 1:
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.wallpaper10);
                HashMap hashMap = new HashMap();
                hashMap.put("backgroundColor", -1);
                hashMap.put("withProfile", 0);
                hashMap.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap.put("topMargin", 50);
                hashMap.put("gradient", 0);
                hashMap.put("buttonIcon", Integer.valueOf(R.drawable.red_gradient));
                hashMap.put("textColor", -16777216);
                hashMap.put("gradientColor1", -16777216);
                hashMap.put("gradientColor2", Color.parseColor("#1a1201"));
                hashMap.put("profileBackgroundColor", Color.parseColor("#833ef5"));
                hashMap.put("iconColor", -16777216);
                hashMap.put("profileTextColor", -1);
                // The background is set here for style 1. Other cases keep the wallpaper assigned
                // in the constructor.
                this.background = drawable;
                this.ringScreen = new Style3RingScreen(context, hashMap);
                this.answerScreen = new Style3AnswerScreen(context, hashMap);
                this.rejectScreen = new Style3RejectScreen(context, hashMap);
                this.hangupScreen = new Style3HangupScreen(context, hashMap);
                return;
            // Styles 2 and 3 differ only in withProfile and invisibleMsgReminderButtons.
            case 2:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("backgroundResource", Integer.valueOf(R.drawable.white_shade));
                hashMap2.put("withProfile", 0);
                hashMap2.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap2.put("topMargin", 50);
                hashMap2.put("gradient", 1);
                hashMap2.put("gradientColor1", -16777216);
                hashMap2.put("gradientColor2", Color.parseColor("#1a1201"));
                hashMap2.put("invisibleMsgReminderButtons", 1);
                this.ringScreen = new Style2RingScreen(context, hashMap2);
                this.answerScreen = new Style2AnswerScreen(context, hashMap2);
                this.rejectScreen = new Style2RejectScreen(context, hashMap2);
                this.hangupScreen = new Style2HangupScreen(context, hashMap2);
                return;
            case 3:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("backgroundResource", Integer.valueOf(R.drawable.white_shade));
                hashMap3.put("withProfile", 1);
                hashMap3.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap3.put("topMargin", 50);
                hashMap3.put("gradient", 1);
                hashMap3.put("gradientColor1", -16777216);
                hashMap3.put("gradientColor2", Color.parseColor("#1a1201"));
                hashMap3.put("invisibleMsgReminderButtons", 0);
                this.ringScreen = new Style2RingScreen(context, hashMap3);
                this.answerScreen = new Style2AnswerScreen(context, hashMap3);
                this.rejectScreen = new Style2RejectScreen(context, hashMap3);
                this.hangupScreen = new Style2HangupScreen(context, hashMap3);
                return;
            case 4:
                Drawable drawable2 = ContextCompat.getDrawable(context, R.drawable.wallpaper10);
                HashMap hashMap4 = new HashMap();
                hashMap4.put("backgroundColor", -16777216);
                hashMap4.put("withProfile", 0);
                hashMap4.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap4.put("topMargin", 50);
                hashMap4.put("gradient", 0);
                hashMap4.put("textColor", -1);
                hashMap4.put("gradientColor1", -16777216);
                hashMap4.put("gradientColor2", Color.parseColor("#1a1201"));
                hashMap4.put("callerTextSize", 60);
                // Empty labels leave the answer and reject controls with no caption text.
                hashMap4.put("answerLabel", "");
                hashMap4.put("rejectLabel", "");
                this.background = drawable2;
                this.ringScreen = new Style5RingScreen(context, hashMap4);
                this.answerScreen = new Style5AnswerScreen(context, hashMap4);
                this.rejectScreen = new Style5RejectScreen(context, hashMap4);
                this.hangupScreen = new Style5HangupScreen(context, hashMap4);
                return;
            // Style 5 gives each of the four screens its own map because the Style1 classes read
            // different keys.
            case 5:
                HashMap hashMap5 = new HashMap();
                hashMap5.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap5.put("color1", Color.argb(255, 112, 72, 11));
                hashMap5.put("color2", Color.argb(255, 181, 121, 29));
                hashMap5.put("color3", Color.argb(255, 25, 129, 0));
                hashMap5.put("degree", 135);
                hashMap5.put("speed", 1);
                // The movement range is twice the window height; on a 2400-pixel-tall window it is
                // 4800. The height is read once, here, so later resizing is not reflected.
                hashMap5.put("movementRange", Integer.valueOf(getScreenHeight(context) * 2));
                hashMap5.put("mode", 1);
                hashMap5.put("sendMsgModel", 0);
                hashMap5.put("callerInfoMargin", 1);
                hashMap5.put("withProfile", 0);
                hashMap5.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                hashMap5.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                hashMap5.put("arrowAnimation", 0);
                this.ringScreen = new Style1RingScreen(context, hashMap5);
                HashMap hashMap6 = new HashMap();
                hashMap6.put("backgroundColor", Color.parseColor("#b5791d"));
                hashMap6.put("splashColor", Color.parseColor("#6e470c"));
                hashMap6.put("boxColor", Color.parseColor("#ffffff"));
                hashMap6.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap6.put("textColor", Color.parseColor("#1e1e1e"));
                hashMap6.put("withProfile", 0);
                hashMap6.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                hashMap6.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                Style1AnswerScreen style1AnswerScreen = new Style1AnswerScreen(context, hashMap6);
                // The margin is changed after the screen is built, so it overrides whatever margin
                // the constructor set on that view.
                style1AnswerScreen.setTopMargin(style1AnswerScreen.findViewById(R.id.layoutMesaage), 100);
                this.answerScreen = style1AnswerScreen;
                HashMap hashMap7 = new HashMap();
                hashMap7.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap7.put("splashColor", Color.parseColor("#124587"));
                hashMap7.put("boxColor", Color.parseColor("#ffffff"));
                hashMap7.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap7.put("textColor", Color.parseColor("#ffffff"));
                this.rejectScreen = new Style1RejectScreen(context, hashMap7);
                HashMap hashMap8 = new HashMap();
                hashMap8.put("backgroundColor", -1);
                hashMap8.put("textColor", -16777216);
                hashMap8.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                hashMap8.put("filledWhiteCircle", 0);
                Style1HangupScreen style1HangupScreen = new Style1HangupScreen(context, hashMap8);
                ((ImageView) style1HangupScreen.findViewById(R.id.videoCallIcon)).setColorFilter(Color.parseColor("#0c8212"), PorterDuff.Mode.SRC_IN);
                ((ImageView) style1HangupScreen.findViewById(R.id.callIcon)).setColorFilter(Color.parseColor("#199fff"), PorterDuff.Mode.SRC_IN);
                this.hangupScreen = style1HangupScreen;
                return;
            // Styles 6 and 7 share the same animated background values and differ in profile,
            // profile gradient colors and hangup labels.
            case 6:
                HashMap hashMap9 = new HashMap();
                hashMap9.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap9.put("color1", Color.argb(255, 3, 255, 213));
                // Alpha 0 makes color2 and color3 fully transparent, so only color1 shows in the
                // animation.
                hashMap9.put("color2", Color.argb(0, 25, 129, 0));
                hashMap9.put("color3", Color.argb(0, 25, 129, 0));
                hashMap9.put("degree", 135);
                hashMap9.put("speed", 7);
                hashMap9.put("movementRange", Integer.valueOf(getScreenHeight(context) * 2));
                hashMap9.put("mode", 0);
                hashMap9.put("sendMsgModel", 1);
                hashMap9.put("callerInfoMargin", 1);
                hashMap9.put("withProfile", 1);
                hashMap9.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                hashMap9.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                hashMap9.put("arrowAnimation", 0);
                this.ringScreen = new Style1RingScreen(context, hashMap9);
                HashMap hashMap10 = new HashMap();
                hashMap10.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap10.put("splashColor", Color.parseColor("#124587"));
                hashMap10.put("boxColor", Color.parseColor("#ffffff"));
                hashMap10.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap10.put("textColor", Color.parseColor("#1e1e1e"));
                hashMap10.put("withProfile", 1);
                hashMap10.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                hashMap10.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                Style1AnswerScreen style1AnswerScreen2 = new Style1AnswerScreen(context, hashMap10);
                style1AnswerScreen2.setTopMargin(style1AnswerScreen2.findViewById(R.id.layoutMesaage), 100);
                this.answerScreen = style1AnswerScreen2;
                HashMap hashMap11 = new HashMap();
                hashMap11.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap11.put("splashColor", Color.parseColor("#124587"));
                hashMap11.put("boxColor", Color.parseColor("#ffffff"));
                hashMap11.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap11.put("textColor", Color.parseColor("#ffffff"));
                this.rejectScreen = new Style1RejectScreen(context, hashMap11);
                HashMap hashMap12 = new HashMap();
                hashMap12.put("backgroundColor", -1);
                hashMap12.put("textColor", -16777216);
                hashMap12.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                hashMap12.put("filledWhiteCircle", 0);
                Style1HangupScreen style1HangupScreen2 = new Style1HangupScreen(context, hashMap12);
                ((ImageView) style1HangupScreen2.findViewById(R.id.videoCallIcon)).setColorFilter(Color.parseColor("#0c8212"), PorterDuff.Mode.SRC_IN);
                ((ImageView) style1HangupScreen2.findViewById(R.id.callIcon)).setColorFilter(Color.parseColor("#199fff"), PorterDuff.Mode.SRC_IN);
                this.hangupScreen = style1HangupScreen2;
                return;
            case 7:
                HashMap hashMap13 = new HashMap();
                hashMap13.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap13.put("color1", Color.argb(255, 3, 255, 213));
                hashMap13.put("color2", Color.argb(0, 25, 129, 0));
                hashMap13.put("color3", Color.argb(0, 25, 129, 0));
                hashMap13.put("degree", 135);
                hashMap13.put("speed", 7);
                hashMap13.put("movementRange", Integer.valueOf(getScreenHeight(context) * 2));
                hashMap13.put("mode", 0);
                hashMap13.put("sendMsgModel", 1);
                hashMap13.put("callerInfoMargin", 1);
                hashMap13.put("withProfile", 0);
                hashMap13.put("profileGradientStartColor", -16777216);
                hashMap13.put("profileGradientEndColor", -65536);
                hashMap13.put("arrowAnimation", 0);
                this.ringScreen = new Style1RingScreen(context, hashMap13);
                HashMap hashMap14 = new HashMap();
                hashMap14.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap14.put("splashColor", Color.parseColor("#124587"));
                hashMap14.put("boxColor", Color.parseColor("#ffffff"));
                hashMap14.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap14.put("textColor", Color.parseColor("#1e1e1e"));
                Style1AnswerScreen style1AnswerScreen3 = new Style1AnswerScreen(context, hashMap14);
                style1AnswerScreen3.setTopMargin(style1AnswerScreen3.findViewById(R.id.layoutMesaage), 100);
                this.answerScreen = style1AnswerScreen3;
                HashMap hashMap15 = new HashMap();
                hashMap15.put("backgroundColor", Color.parseColor("#324cd5"));
                hashMap15.put("splashColor", Color.parseColor("#124587"));
                hashMap15.put("boxColor", Color.parseColor("#ffffff"));
                hashMap15.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap15.put("textColor", Color.parseColor("#ffffff"));
                this.rejectScreen = new Style1RejectScreen(context, hashMap15);
                HashMap hashMap16 = new HashMap();
                hashMap16.put("backgroundColor", -1);
                hashMap16.put("textColor", -16777216);
                hashMap16.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                hashMap16.put("callText", "");
                hashMap16.put("messageText", "");
                hashMap16.put("videoCallText", "");
                hashMap16.put("filledWhiteCircle", 1);
                // With empty captions and the filled white circle, this hangup screen shows icons
                // only and no tint override is applied.
                this.hangupScreen = new Style1HangupScreen(context, hashMap16);
                return;
            case 8:
                HashMap hashMap17 = new HashMap();
                // This is a raw resource id, not an R reference; it breaks silently if resource
                // ids are renumbered.
                hashMap17.put("backgroundResource", Integer.valueOf(R.drawable.s22_background));
                hashMap17.put("textColor", -16777216);
                hashMap17.put("mode", 0);
                hashMap17.put("sendMsgModel", 1);
                hashMap17.put("callerInfoMargin", 1);
                hashMap17.put("withProfile", 0);
                hashMap17.put("arrowAnimation", 0);
                Style1RingScreen ring = new Style1RingScreen(context, hashMap17);
                View findViewById = ring.findViewById(R.id.txtMessage);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. 18dp becomes pixels here, e.g. 54px at
                // density 3.0, and unit 0 (pixels) then applies that value unchanged.
                float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, ((TextView) findViewById).getResources().getDisplayMetrics());
                ((TextView) findViewById).setTextSize(TypedValue.COMPLEX_UNIT_PX, applyDimension);
                ((TextView) ring.findViewById(R.id.txtMessage)).setTypeface(context.isRestricted() ? null
                        : ResourcesCompat.getFont(context, R.font.sen));
                // The font is loaded only when the context is not restricted; otherwise the
                // typeface is null, which keeps the default font.
                this.ringScreen = ring;
                HashMap hashMap18 = new HashMap();
                hashMap18.put("backgroundColor", Color.parseColor("#5bc1f5"));
                hashMap18.put("backgroundResource", Integer.valueOf(R.drawable.s22_background));
                hashMap18.put("boxColor", Color.parseColor("#ffffff"));
                hashMap18.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                hashMap18.put("textColor", Color.parseColor("#1e1e1e"));
                // This writes to the ring-screen map after that screen was already built, so it
                // has no effect on the answer and reject screens built next.
                hashMap17.put("withProfile", 0);
                Style1AnswerScreen answerScreen = new Style1AnswerScreen(context, hashMap18);
                this.answerScreen = answerScreen;
                // Answer and reject screens share one map, so a change to hashMap18 affects both.
                Style1RejectScreen rejectScreen = new Style1RejectScreen(context, hashMap18);
                this.rejectScreen = rejectScreen;
                HashMap hashMap19 = new HashMap();
                hashMap19.put("backgroundColor", -1);
                hashMap19.put("textColor", -16777216);
                hashMap19.put("filledWhiteCircle", 1);
                hashMap19.put("withProfile", 0);
                hashMap19.put("splashAlpha", 10);
                hashMap19.put("callText", "");
                hashMap19.put("messageText", "");
                hashMap19.put("videoCallText", "");
                hashMap19.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                Style1HangupScreen hangupScreen = new Style1HangupScreen(context, hashMap19);
                ((ImageView) hangupScreen.findViewById(R.id.videoCallIcon)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ((ImageView) hangupScreen.findViewById(R.id.callIcon)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                // Background tints color the circles behind the icons, while the color filters
                // above recolor the icon glyphs themselves.
                hangupScreen.findViewById(R.id.videoCallIcon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0b9c45")));
                hangupScreen.findViewById(R.id.callIcon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#428eff")));
                hangupScreen.findViewById(R.id.endCallIcon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                this.hangupScreen = hangupScreen;
                return;
            case 9:
                HashMap hashMap20 = new HashMap();
                hashMap20.put("backgroundResource", Integer.valueOf(R.drawable.white_shade));
                hashMap20.put("withProfile", 1);
                hashMap20.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap20.put("topMargin", 50);
                hashMap20.put("gradient", 0);
                hashMap20.put("textColor", -1);
                hashMap20.put("iconColor", -1);
                hashMap20.put("animatedFilling", 1);
                this.ringScreen = new Style4RingScreen(context, hashMap20);
                this.answerScreen = new Style4AnswerScreen(context, hashMap20);
                this.rejectScreen = new Style4RejectScreen(context, hashMap20);
                this.hangupScreen = new Style4HangupScreen(context, hashMap20);
                return;
            case 10:
                HashMap hashMap21 = new HashMap();
                hashMap21.put("backgroundResource", Integer.valueOf(R.drawable.status_battery_shade));
                hashMap21.put("withProfile", 1);
                hashMap21.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap21.put("topMargin", 50);
                hashMap21.put("gradient", 0);
                hashMap21.put("textColor", -1);
                hashMap21.put("iconColor", -1);
                hashMap21.put("animatedFilling", 1);
                this.ringScreen = new Style4RingScreen(context, hashMap21);
                this.answerScreen = new Style4AnswerScreen(context, hashMap21);
                this.rejectScreen = new Style4RejectScreen(context, hashMap21);
                this.hangupScreen = new Style4HangupScreen(context, hashMap21);
                return;
            default:
                // The loaded drawable is discarded, so this line does not change the background.
                ContextCompat.getDrawable(context, R.drawable.wallpaper10);
                HashMap hashMap22 = new HashMap();
                hashMap22.put("backgroundResource", Integer.valueOf(R.drawable.shade1));
                hashMap22.put("withProfile", 1);
                hashMap22.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                hashMap22.put("topMargin", 50);
                hashMap22.put("gradient", 0);
                hashMap22.put("textColor", -1);
                hashMap22.put("iconColor", -1);
                hashMap22.put("animatedFilling", 1);
                this.ringScreen = new Style4RingScreen(context, hashMap22);
                this.answerScreen = new Style4AnswerScreen(context, hashMap22);
                this.rejectScreen = new Style4RejectScreen(context, hashMap22);
                this.hangupScreen = new Style4HangupScreen(context, hashMap22);
                return;
        }
    }
}
