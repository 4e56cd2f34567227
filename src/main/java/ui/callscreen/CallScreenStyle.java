/*
 * Describes a set of fake-call screen presets, each pairing a device label (brand, model name,
 * model code) with a style id. buildDeviceList creates twelve presets once and keeps them in the
 * static devices list, and findDeviceByCode searches that list by model code. A new instance holds
 * only its style id, context and a default wallpaper; its four screen fields stay null until
 * applyStyle runs. applyStyle fills an option map with the style's keys and builds the ring,
 * answer, reject and hang-up views from it, so callers must run it before reading any of those
 * fields.
 */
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
 * One call-screen preset: the fields from modelCode down are label data set by buildDeviceList,
 * and the screen fields are built by applyStyle.
 */
public final class CallScreenStyle {
    /**
     * Shared cache for buildDeviceList. It stays null until the first call and then holds the same
     * list for the life of the process, so every preset in it keeps the Context from that first
     * call.
     */
    public static ArrayList devices;
    /**
     * Chooses the branch in applyStyle. Ids 0 to 10 have their own case, and any other value, such
     * as the 11 given to MIUI9, uses the default branch.
     */
    public final int styleId;
    public BaseRingScreen ringScreen;
    public BaseAnswerScreen answerScreen;
    public CallScreenView hangupScreen;
    public CallScreenView rejectScreen;
    /**
     * Set to the wallpaper10 drawable in the constructor. Only styles 1 and 4 assign it again in
     * applyStyle, and they load the same resource again.
     */
    public Drawable background;
    public final Context context;
    /**
     * Lookup key used by findDeviceByCode and saved as a preference when a device is picked. It is
     * separate from styleId: for example, S22 has model code 100 and style id 8.
     */
    public int modelCode;
    public String modelName;
    public String brand;

    public CallScreenStyle(Context context, int styleId) {
        this.styleId = styleId;
        this.context = context;
        // Only the background is loaded here. The ring, answer, reject and hang-up screens stay
        // null until applyStyle is called.
        this.background = ContextCompat.getDrawable(context, R.drawable.wallpaper10);
    }

    /**
     * Returns the cached list if there is one, so the context passed on later calls is ignored.
     * Otherwise it builds the twelve presets in a fixed order, stores the list in devices and
     * returns it.
     */
    public static ArrayList buildDeviceList(Context context) {
        ArrayList cached = devices;
        if (cached != null) {
            return cached;
        }
        // The list keeps the order in which presets are added. The model codes are all different
        // (100, 1, 9965, 991, 3, 31, 4, 40, 41, 20, 2, 5), so a search by code matches at most one
        // entry.
        ArrayList deviceList = new ArrayList();
        // Each preset calls the constructor, which loads a drawable, so building the list loads
        // twelve drawables. No screen views are built here.
        CallScreenStyle s22 = new CallScreenStyle(context, 8);
        s22.modelCode = 100;
        s22.modelName = "S22";
        s22.brand = "Samsung";
        deviceList.add(s22);
        CallScreenStyle s21 = new CallScreenStyle(context, 7);
        s21.modelCode = 1;
        s21.modelName = "S21";
        s21.brand = "Samsung";
        deviceList.add(s21);
        CallScreenStyle note9 = new CallScreenStyle(context, 5);
        note9.modelCode = 9965;
        note9.modelName = "Note 9";
        note9.brand = "Samsung";
        deviceList.add(note9);
        CallScreenStyle s10 = new CallScreenStyle(context, 6);
        s10.modelCode = 991;
        s10.modelName = "S10";
        s10.brand = "Samsung";
        deviceList.add(s10);
        CallScreenStyle black = new CallScreenStyle(context, 0);
        black.modelCode = 3;
        black.modelName = "Black";
        black.brand = "Android";
        deviceList.add(black);
        CallScreenStyle white = new CallScreenStyle(context, 1);
        white.modelCode = 31;
        white.modelName = "White";
        white.brand = "Android";
        deviceList.add(white);
        // Style id 11 has no case in applyStyle, so this preset gets the default branch: Style4
        // screens with the shade1 background.
        CallScreenStyle miui9 = new CallScreenStyle(context, 11);
        miui9.modelCode = 4;
        miui9.modelName = "MIUI9";
        miui9.brand = "Xiaomi";
        deviceList.add(miui9);
        CallScreenStyle miui10 = new CallScreenStyle(context, 9);
        miui10.modelCode = 40;
        miui10.modelName = "MIUI10";
        miui10.brand = "Xiaomi";
        deviceList.add(miui10);
        CallScreenStyle miui10Second = new CallScreenStyle(context, 10);
        miui10Second.modelCode = 41;
        miui10Second.modelName = "MIUI10 2";
        miui10Second.brand = "Xiaomi";
        deviceList.add(miui10Second);
        CallScreenStyle emui8 = new CallScreenStyle(context, 3);
        emui8.modelCode = 20;
        emui8.modelName = "EMUI 8";
        emui8.brand = "Huawei";
        deviceList.add(emui8);
        CallScreenStyle emui10 = new CallScreenStyle(context, 2);
        emui10.modelCode = 2;
        emui10.modelName = "EMUI 10";
        emui10.brand = "Huawei";
        deviceList.add(emui10);
        CallScreenStyle stylo6 = new CallScreenStyle(context, 4);
        stylo6.modelCode = 5;
        stylo6.modelName = "Stylo 6";
        stylo6.brand = "LG";
        deviceList.add(stylo6);
        // The cache is assigned only after all twelve entries are added, so devices is never left
        // holding a partly built list.
        devices = deviceList;
        return deviceList;
    }

    /**
     * Runs a stream over the cached list with a CodeMatcher built from the code, and returns the
     * first match. If nothing passes the filter, Optional.get throws NoSuchElementException
     * instead of returning null.
     */
    public static CallScreenStyle findDeviceByCode(Context context, int code) {
        ArrayList deviceList = buildDeviceList(context);
        return (CallScreenStyle) deviceList.stream().filter(new CodeMatcher(code, 1)).findFirst().get();
    }

    /**
     * Returns the current height in pixels. It is used to set the movementRange option of the
     * Style1 ring screens.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // WindowManager.getCurrentWindowMetrics exists only from API 30. On API 30 and later, the
        // window bounds give the height. Older versions read heightPixels from the default display
        // metrics.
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
     * must match what each screen class reads. Colors are packed ARGB ints. Each call creates new
     * screen views and replaces any earlier ones.
     */
    public final void applyStyle() {
        // Every screen built below receives this same context.
        Context context = this.context;
        // Each case returns right after assigning all four screen fields. Most cases leave
        // background as set in the constructor; only cases 1 and 4 change it.
        switch (this.styleId) {
            // Style 0 uses the Style3 screen family with one shared map: black background, white
            // text and icons, no profile, and no gradient.
            case 0:
                HashMap style0Options = new HashMap();
                style0Options.put("backgroundColor", Color.BLACK);
                style0Options.put("withProfile", 0);
                style0Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style0Options.put("topMargin", 50);
                style0Options.put("gradient", 0);
                style0Options.put("buttonIcon", Integer.valueOf(R.drawable.red_gradient));
                style0Options.put("textColor", Color.WHITE);
                style0Options.put("gradientColor1", Color.BLACK);
                style0Options.put("gradientColor2", Color.parseColor("#1a1201"));
                style0Options.put("profileBackgroundColor", Color.parseColor("#833ef5"));
                style0Options.put("iconColor", Color.WHITE);
                style0Options.put("profileTextColor", Color.WHITE);
                this.ringScreen = new Style3RingScreen(context, style0Options);
                this.answerScreen = new Style3AnswerScreen(context, style0Options);
                this.rejectScreen = new Style3RejectScreen(context, style0Options);
                this.hangupScreen = new Style3HangupScreen(context, style0Options);
                return;
            // Style 1 is style 0 with the colours swapped (white background, black text and
            // icons), and it sets the background field again.
            case 1:
                Drawable style1Background = ContextCompat.getDrawable(context, R.drawable.wallpaper10);
                HashMap style1Options = new HashMap();
                style1Options.put("backgroundColor", Color.WHITE);
                style1Options.put("withProfile", 0);
                style1Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style1Options.put("topMargin", 50);
                style1Options.put("gradient", 0);
                style1Options.put("buttonIcon", Integer.valueOf(R.drawable.red_gradient));
                style1Options.put("textColor", Color.BLACK);
                style1Options.put("gradientColor1", Color.BLACK);
                style1Options.put("gradientColor2", Color.parseColor("#1a1201"));
                style1Options.put("profileBackgroundColor", Color.parseColor("#833ef5"));
                style1Options.put("iconColor", Color.BLACK);
                style1Options.put("profileTextColor", Color.WHITE);
                this.background = style1Background;
                this.ringScreen = new Style3RingScreen(context, style1Options);
                this.answerScreen = new Style3AnswerScreen(context, style1Options);
                this.rejectScreen = new Style3RejectScreen(context, style1Options);
                this.hangupScreen = new Style3HangupScreen(context, style1Options);
                return;
            // Style 2 uses the Style2 family with the white_shade background, gradient on and no
            // profile. invisibleMsgReminderButtons is 1 here, while style 3 sets it to 0 and turns
            // the profile on; those are the only option differences between the two.
            case 2:
                HashMap style2Options = new HashMap();
                style2Options.put("backgroundResource", Integer.valueOf(R.drawable.white_shade));
                style2Options.put("withProfile", 0);
                style2Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style2Options.put("topMargin", 50);
                style2Options.put("gradient", 1);
                style2Options.put("gradientColor1", Color.BLACK);
                style2Options.put("gradientColor2", Color.parseColor("#1a1201"));
                style2Options.put("invisibleMsgReminderButtons", 1);
                this.ringScreen = new Style2RingScreen(context, style2Options);
                this.answerScreen = new Style2AnswerScreen(context, style2Options);
                this.rejectScreen = new Style2RejectScreen(context, style2Options);
                this.hangupScreen = new Style2HangupScreen(context, style2Options);
                return;
            case 3:
                HashMap style3Options = new HashMap();
                style3Options.put("backgroundResource", Integer.valueOf(R.drawable.white_shade));
                style3Options.put("withProfile", 1);
                style3Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style3Options.put("topMargin", 50);
                style3Options.put("gradient", 1);
                style3Options.put("gradientColor1", Color.BLACK);
                style3Options.put("gradientColor2", Color.parseColor("#1a1201"));
                style3Options.put("invisibleMsgReminderButtons", 0);
                this.ringScreen = new Style2RingScreen(context, style3Options);
                this.answerScreen = new Style2AnswerScreen(context, style3Options);
                this.rejectScreen = new Style2RejectScreen(context, style3Options);
                this.hangupScreen = new Style2HangupScreen(context, style3Options);
                return;
            // Style 4 uses the Style5 family. It sets answerLabel and rejectLabel to empty
            // strings, callerTextSize to 60, and assigns the background field again.
            case 4:
                Drawable style4Background = ContextCompat.getDrawable(context, R.drawable.wallpaper10);
                HashMap style4Options = new HashMap();
                style4Options.put("backgroundColor", Color.BLACK);
                style4Options.put("withProfile", 0);
                style4Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style4Options.put("topMargin", 50);
                style4Options.put("gradient", 0);
                style4Options.put("textColor", Color.WHITE);
                style4Options.put("gradientColor1", Color.BLACK);
                style4Options.put("gradientColor2", Color.parseColor("#1a1201"));
                style4Options.put("callerTextSize", 60);
                style4Options.put("answerLabel", "");
                style4Options.put("rejectLabel", "");
                this.background = style4Background;
                this.ringScreen = new Style5RingScreen(context, style4Options);
                this.answerScreen = new Style5AnswerScreen(context, style4Options);
                this.rejectScreen = new Style5RejectScreen(context, style4Options);
                this.hangupScreen = new Style5HangupScreen(context, style4Options);
                return;
            // Style 5 builds each of the four Style1 screens from its own map, so changing one
            // screen's map does not affect the others.
            case 5:
                HashMap style5RingOptions = new HashMap();
                style5RingOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style5RingOptions.put("color1", Color.argb(255, 112, 72, 11));
                style5RingOptions.put("color2", Color.argb(255, 181, 121, 29));
                style5RingOptions.put("color3", Color.argb(255, 25, 129, 0));
                style5RingOptions.put("degree", 135);
                style5RingOptions.put("speed", 1);
                // The screen height is read once, when this style is applied. For example, a
                // 2400-pixel-high window gives a movementRange of 4800.
                style5RingOptions.put("movementRange", Integer.valueOf(getScreenHeight(context) * 2));
                style5RingOptions.put("mode", 1);
                style5RingOptions.put("sendMsgModel", 0);
                style5RingOptions.put("callerInfoMargin", 1);
                style5RingOptions.put("withProfile", 0);
                style5RingOptions.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                style5RingOptions.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                style5RingOptions.put("arrowAnimation", 0);
                this.ringScreen = new Style1RingScreen(context, style5RingOptions);
                HashMap style5AnswerOptions = new HashMap();
                style5AnswerOptions.put("backgroundColor", Color.parseColor("#b5791d"));
                style5AnswerOptions.put("splashColor", Color.parseColor("#6e470c"));
                style5AnswerOptions.put("boxColor", Color.parseColor("#ffffff"));
                style5AnswerOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style5AnswerOptions.put("textColor", Color.parseColor("#1e1e1e"));
                style5AnswerOptions.put("withProfile", 0);
                style5AnswerOptions.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                style5AnswerOptions.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                Style1AnswerScreen style5AnswerScreen = new Style1AnswerScreen(context, style5AnswerOptions);
                // Runs after construction because it looks up the layoutMesaage child inside the
                // answer screen that was just built. That child's top margin is then set to 100.
                style5AnswerScreen.setTopMargin(style5AnswerScreen.findViewById(R.id.layoutMesaage), 100);
                this.answerScreen = style5AnswerScreen;
                HashMap style5RejectOptions = new HashMap();
                style5RejectOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style5RejectOptions.put("splashColor", Color.parseColor("#124587"));
                style5RejectOptions.put("boxColor", Color.parseColor("#ffffff"));
                style5RejectOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style5RejectOptions.put("textColor", Color.parseColor("#ffffff"));
                this.rejectScreen = new Style1RejectScreen(context, style5RejectOptions);
                HashMap style5HangupOptions = new HashMap();
                style5HangupOptions.put("backgroundColor", Color.WHITE);
                style5HangupOptions.put("textColor", Color.BLACK);
                style5HangupOptions.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                style5HangupOptions.put("filledWhiteCircle", 0);
                // After construction, the hang-up screen's video-call icon is tinted green and its
                // call icon blue. PorterDuff SRC_IN keeps each icon's shape and replaces its
                // colour.
                Style1HangupScreen style5HangupScreen = new Style1HangupScreen(context, style5HangupOptions);
                ((ImageView) style5HangupScreen.findViewById(R.id.videoCallIcon)).setColorFilter(Color.parseColor("#0c8212"), PorterDuff.Mode.SRC_IN);
                ((ImageView) style5HangupScreen.findViewById(R.id.callIcon)).setColorFilter(Color.parseColor("#199fff"), PorterDuff.Mode.SRC_IN);
                this.hangupScreen = style5HangupScreen;
                return;
            // Style 6 matches style 5 except for these settings. The ring's color1 is opaque,
            // while color2 and color3 have alpha 0, so they are fully transparent. It also sets
            // speed 7, mode 0, sendMsgModel 1 and withProfile 1, and the answer screen uses the
            // blue colours of the reject screen.
            case 6:
                HashMap style6RingOptions = new HashMap();
                style6RingOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style6RingOptions.put("color1", Color.argb(255, 3, 255, 213));
                style6RingOptions.put("color2", Color.argb(0, 25, 129, 0));
                style6RingOptions.put("color3", Color.argb(0, 25, 129, 0));
                style6RingOptions.put("degree", 135);
                style6RingOptions.put("speed", 7);
                style6RingOptions.put("movementRange", Integer.valueOf(getScreenHeight(context) * 2));
                style6RingOptions.put("mode", 0);
                style6RingOptions.put("sendMsgModel", 1);
                style6RingOptions.put("callerInfoMargin", 1);
                style6RingOptions.put("withProfile", 1);
                style6RingOptions.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                style6RingOptions.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                style6RingOptions.put("arrowAnimation", 0);
                this.ringScreen = new Style1RingScreen(context, style6RingOptions);
                HashMap style6AnswerOptions = new HashMap();
                style6AnswerOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style6AnswerOptions.put("splashColor", Color.parseColor("#124587"));
                style6AnswerOptions.put("boxColor", Color.parseColor("#ffffff"));
                style6AnswerOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style6AnswerOptions.put("textColor", Color.parseColor("#1e1e1e"));
                style6AnswerOptions.put("withProfile", 1);
                style6AnswerOptions.put("profileGradientStartColor", Color.parseColor("#7cbbe6"));
                style6AnswerOptions.put("profileGradientEndColor", Color.parseColor("#1d72ab"));
                Style1AnswerScreen style6AnswerScreen = new Style1AnswerScreen(context, style6AnswerOptions);
                style6AnswerScreen.setTopMargin(style6AnswerScreen.findViewById(R.id.layoutMesaage), 100);
                this.answerScreen = style6AnswerScreen;
                HashMap style6RejectOptions = new HashMap();
                style6RejectOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style6RejectOptions.put("splashColor", Color.parseColor("#124587"));
                style6RejectOptions.put("boxColor", Color.parseColor("#ffffff"));
                style6RejectOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style6RejectOptions.put("textColor", Color.parseColor("#ffffff"));
                this.rejectScreen = new Style1RejectScreen(context, style6RejectOptions);
                HashMap style6HangupOptions = new HashMap();
                style6HangupOptions.put("backgroundColor", Color.WHITE);
                style6HangupOptions.put("textColor", Color.BLACK);
                style6HangupOptions.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                style6HangupOptions.put("filledWhiteCircle", 0);
                Style1HangupScreen style6HangupScreen = new Style1HangupScreen(context, style6HangupOptions);
                ((ImageView) style6HangupScreen.findViewById(R.id.videoCallIcon)).setColorFilter(Color.parseColor("#0c8212"), PorterDuff.Mode.SRC_IN);
                ((ImageView) style6HangupScreen.findViewById(R.id.callIcon)).setColorFilter(Color.parseColor("#199fff"), PorterDuff.Mode.SRC_IN);
                this.hangupScreen = style6HangupScreen;
                return;
            // Style 7 is style 6 without the profile on the ring. Its answer map has no profile
            // keys, and its hang-up screen has empty call, message and video-call texts, a filled
            // white circle, and no icon tinting.
            case 7:
                HashMap style7RingOptions = new HashMap();
                style7RingOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style7RingOptions.put("color1", Color.argb(255, 3, 255, 213));
                style7RingOptions.put("color2", Color.argb(0, 25, 129, 0));
                style7RingOptions.put("color3", Color.argb(0, 25, 129, 0));
                style7RingOptions.put("degree", 135);
                style7RingOptions.put("speed", 7);
                style7RingOptions.put("movementRange", Integer.valueOf(getScreenHeight(context) * 2));
                style7RingOptions.put("mode", 0);
                style7RingOptions.put("sendMsgModel", 1);
                style7RingOptions.put("callerInfoMargin", 1);
                style7RingOptions.put("withProfile", 0);
                style7RingOptions.put("profileGradientStartColor", Color.BLACK);
                style7RingOptions.put("profileGradientEndColor", Color.RED);
                style7RingOptions.put("arrowAnimation", 0);
                this.ringScreen = new Style1RingScreen(context, style7RingOptions);
                HashMap style7AnswerOptions = new HashMap();
                style7AnswerOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style7AnswerOptions.put("splashColor", Color.parseColor("#124587"));
                style7AnswerOptions.put("boxColor", Color.parseColor("#ffffff"));
                style7AnswerOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style7AnswerOptions.put("textColor", Color.parseColor("#1e1e1e"));
                Style1AnswerScreen style7AnswerScreen = new Style1AnswerScreen(context, style7AnswerOptions);
                style7AnswerScreen.setTopMargin(style7AnswerScreen.findViewById(R.id.layoutMesaage), 100);
                this.answerScreen = style7AnswerScreen;
                HashMap style7RejectOptions = new HashMap();
                style7RejectOptions.put("backgroundColor", Color.parseColor("#324cd5"));
                style7RejectOptions.put("splashColor", Color.parseColor("#124587"));
                style7RejectOptions.put("boxColor", Color.parseColor("#ffffff"));
                style7RejectOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style7RejectOptions.put("textColor", Color.parseColor("#ffffff"));
                this.rejectScreen = new Style1RejectScreen(context, style7RejectOptions);
                HashMap style7HangupOptions = new HashMap();
                style7HangupOptions.put("backgroundColor", Color.WHITE);
                style7HangupOptions.put("textColor", Color.BLACK);
                style7HangupOptions.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                style7HangupOptions.put("callText", "");
                style7HangupOptions.put("messageText", "");
                style7HangupOptions.put("videoCallText", "");
                style7HangupOptions.put("filledWhiteCircle", 1);
                this.hangupScreen = new Style1HangupScreen(context, style7HangupOptions);
                return;
            // Style 8 uses the s22_background resource on the ring, answer and reject screens, and
            // restyles some child views after each screen is built.
            case 8:
                HashMap style8RingOptions = new HashMap();
                style8RingOptions.put("backgroundResource", Integer.valueOf(R.drawable.s22_background));
                style8RingOptions.put("textColor", Color.BLACK);
                style8RingOptions.put("mode", 0);
                style8RingOptions.put("sendMsgModel", 1);
                style8RingOptions.put("callerInfoMargin", 1);
                style8RingOptions.put("withProfile", 0);
                style8RingOptions.put("arrowAnimation", 0);
                Style1RingScreen ring = new Style1RingScreen(context, style8RingOptions);
                // After the ring screen is built, its txtMessage text is resized and its font
                // changed. In a restricted context no font is loaded and the typeface is set to
                // null.
                View messageView = ring.findViewById(R.id.txtMessage);
                // Converts 18 dp to pixels using the view's display metrics, for example 54 px at
                // density 3.0. The size is then set in pixel units so it is not scaled a second
                // time.
                float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, ((TextView) messageView).getResources().getDisplayMetrics());
                ((TextView) messageView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                ((TextView) ring.findViewById(R.id.txtMessage)).setTypeface(context.isRestricted() ? null
                        : ResourcesCompat.getFont(context, R.font.sen));
                this.ringScreen = ring;
                // A single map serves both the answer and reject screens. It sets both
                // backgroundColor and backgroundResource.
                HashMap style8AnswerRejectOptions = new HashMap();
                style8AnswerRejectOptions.put("backgroundColor", Color.parseColor("#5bc1f5"));
                style8AnswerRejectOptions.put("backgroundResource", Integer.valueOf(R.drawable.s22_background));
                style8AnswerRejectOptions.put("boxColor", Color.parseColor("#ffffff"));
                style8AnswerRejectOptions.put("iconsTintColor", Color.parseColor("#1e1e1e"));
                style8AnswerRejectOptions.put("textColor", Color.parseColor("#1e1e1e"));
                style8RingOptions.put("withProfile", 0);
                Style1AnswerScreen answerScreen = new Style1AnswerScreen(context, style8AnswerRejectOptions);
                this.answerScreen = answerScreen;
                // Answer and reject screens share one map, so a change to style8AnswerRejectOptions affects both.
                Style1RejectScreen rejectScreen = new Style1RejectScreen(context, style8AnswerRejectOptions);
                this.rejectScreen = rejectScreen;
                // The hang-up map sets empty call, message and video-call texts, splashAlpha 10,
                // and the videocall drawable as its icon.
                HashMap style8HangupOptions = new HashMap();
                style8HangupOptions.put("backgroundColor", Color.WHITE);
                style8HangupOptions.put("textColor", Color.BLACK);
                style8HangupOptions.put("filledWhiteCircle", 1);
                style8HangupOptions.put("withProfile", 0);
                style8HangupOptions.put("splashAlpha", 10);
                style8HangupOptions.put("callText", "");
                style8HangupOptions.put("messageText", "");
                style8HangupOptions.put("videoCallText", "");
                style8HangupOptions.put("videoCallIcon", Integer.valueOf(R.drawable.videocall));
                // The hang-up screen's video-call and call icons are tinted white here with
                // SRC_IN. The lines below then give the icon views coloured backgrounds.
                Style1HangupScreen hangupScreen = new Style1HangupScreen(context, style8HangupOptions);
                ((ImageView) hangupScreen.findViewById(R.id.videoCallIcon)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                ((ImageView) hangupScreen.findViewById(R.id.callIcon)).setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                // setBackgroundTintList colours each view's background drawable: green behind the
                // video-call icon, blue behind the call icon, and white behind the end-call icon.
                // This is separate from the icon colour filters set above.
                hangupScreen.findViewById(R.id.videoCallIcon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0b9c45")));
                hangupScreen.findViewById(R.id.callIcon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#428eff")));
                hangupScreen.findViewById(R.id.endCallIcon).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                this.hangupScreen = hangupScreen;
                return;
            // Styles 9 and 10 use the Style4 family with the profile shown, white text and icons,
            // and animatedFilling on. They differ only in backgroundResource.
            case 9:
                HashMap style9Options = new HashMap();
                style9Options.put("backgroundResource", Integer.valueOf(R.drawable.white_shade));
                style9Options.put("withProfile", 1);
                style9Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style9Options.put("topMargin", 50);
                style9Options.put("gradient", 0);
                style9Options.put("textColor", Color.WHITE);
                style9Options.put("iconColor", Color.WHITE);
                style9Options.put("animatedFilling", 1);
                this.ringScreen = new Style4RingScreen(context, style9Options);
                this.answerScreen = new Style4AnswerScreen(context, style9Options);
                this.rejectScreen = new Style4RejectScreen(context, style9Options);
                this.hangupScreen = new Style4HangupScreen(context, style9Options);
                return;
            case 10:
                HashMap style10Options = new HashMap();
                style10Options.put("backgroundResource", Integer.valueOf(R.drawable.status_battery_shade));
                style10Options.put("withProfile", 1);
                style10Options.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                style10Options.put("topMargin", 50);
                style10Options.put("gradient", 0);
                style10Options.put("textColor", Color.WHITE);
                style10Options.put("iconColor", Color.WHITE);
                style10Options.put("animatedFilling", 1);
                this.ringScreen = new Style4RingScreen(context, style10Options);
                this.answerScreen = new Style4AnswerScreen(context, style10Options);
                this.rejectScreen = new Style4RejectScreen(context, style10Options);
                this.hangupScreen = new Style4HangupScreen(context, style10Options);
                return;
            // Any style id without its own case ends up here, including 11 for MIUI9. It matches
            // styles 9 and 10 except that the background resource is shade1.
            default:
                ContextCompat.getDrawable(context, R.drawable.wallpaper10);
                HashMap defaultOptions = new HashMap();
                defaultOptions.put("backgroundResource", Integer.valueOf(R.drawable.shade1));
                defaultOptions.put("withProfile", 1);
                defaultOptions.put("profileDrawable", Integer.valueOf(R.drawable.ic_user));
                defaultOptions.put("topMargin", 50);
                defaultOptions.put("gradient", 0);
                defaultOptions.put("textColor", Color.WHITE);
                defaultOptions.put("iconColor", Color.WHITE);
                defaultOptions.put("animatedFilling", 1);
                this.ringScreen = new Style4RingScreen(context, defaultOptions);
                this.answerScreen = new Style4AnswerScreen(context, defaultOptions);
                this.rejectScreen = new Style4RejectScreen(context, defaultOptions);
                this.hangupScreen = new Style4HangupScreen(context, defaultOptions);
                return;
        }
    }
}
