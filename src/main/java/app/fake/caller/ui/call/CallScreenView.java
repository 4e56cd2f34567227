/*
 * Base view for call screens. The constructor copies style-map entries into the concrete
 * subclass's fields by reflection and then calls setupViews, so subclasses find their style fields
 * already set when they inflate and style their layout. It implements CallScreen: it stores the
 * action listener and reads or writes the start time of a CallTimer view when the layout has one.
 * Its caller-info method does nothing here. Static helpers recolour text and tint images through a
 * whole view tree.
 */
package app.fake.caller.ui.call;

import am.fake.caller.R;
import am.fake.caller.ui.call.components.CallTimer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import crash.CrashReporter;

import java.lang.reflect.Field;
import java.util.HashMap;

import callinfo.CallActionListener;
import callinfo.CallerInfo;
import callscreen.CallScreen;

public abstract class CallScreenView extends FrameLayout implements CallScreen {
    public CallActionListener listener;
    /**
     * The constructor replaces the empty map with its argument right after this initializer runs.
     */
    HashMap<String, Object> style = new HashMap<>();

    public CallScreenView(@NonNull Context context, HashMap style) {
        super(context);
        // This runs inside the subclass's super() call, before the subclass's own field
        // initializers. A style field declared with an initializer would still have its default
        // during setupViews and would then be overwritten with the initializer's value. The style
        // fields shown are therefore declared without initializers.
        this.style = style;
        // Get the class object for the current instance

        Class<?> c = this.getClass();
        // Iterate through each class in the inheritance chain
        while (c != null) {
            // Get all declared fields of the current class
            Field[] fields = c.getDeclaredFields();
            // Fill each field whose name is a key of the style map
            for (Field field : fields) {

                // Get the field name
                String fieldName = field.getName();

                try {
                    // The walk also covers this class and the framework superclasses, so a key
                    // such as listener fills that field too if its type fits.
                    if (this.style.containsKey(fieldName)) {
                        Object o = this.style.get(fieldName);
                        // A primitive field only accepts a non-null value of its exact wrapper
                        // type. For example, an Integer 5 fills an int field, but a Long 5 or
                        // Double 5.0 is skipped and the field keeps its default.
                        if (o != null && isTypeCompatible(field.getType(), o.getClass())) {
                            field.setAccessible(true);
                            field.set(this, castToType(field.getType(), o));
                        }
                    }
                } catch (IllegalAccessException e) {
                    // Only IllegalAccessException is caught; any other reflection exception leaves
                    // the constructor.
                    CrashReporter.getInstance().report(e);
                    e.printStackTrace();
                }
            }
            // Move up the inheritance chain by setting the class object to the superclass
            c = c.getSuperclass();
        }
        // Called last so that every style field is set before the layout is built.
        setupViews(context);

    }

    @Override
    public void setCallerInfo(CallerInfo callerInfo) {

    }

    @Override
    public long getCallStartTime() {

        // Returns 0 when the layout has no callTimer view.
        if (findViewById(R.id.callTimer) != null) {
            CallTimer timer = findViewById(R.id.callTimer);
            return timer.startTimeMillis;
        } else {
            return 0;
        }
    }

    @Override
    public void setActionListener(CallActionListener listener) {
        this.listener = listener;
    }

    /**
     * topMargin is given in dp. At density 2.0, 24 dp becomes 48 pixels, with any fraction
     * truncated toward zero.
     */
    public final void setTopMargin(View view, int topMargin) {
        // Convert dp to pixels
        float scale = getResources().getDisplayMetrics().density;
        int topMarginInPixels = (int) (topMargin * scale);

        // Get the view's layout parameters and update the top margin
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = 50;
        view.setLayoutParams(layoutParams);
        layoutParams.topMargin = topMarginInPixels;
    }

    /**
     * Hook for subclasses, called once at the end of the constructor. The default builds nothing.
     */
    public void setupViews(Context context) {

    }

    /**
     * Every branch returns the same object. The casts would only throw for a mismatched wrapper,
     * and the constructor rules that out with isTypeCompatible beforehand. Field.set then unboxes
     * the value into the primitive field.
     */
    public static Object castToType(Class<?> clazz, Object value) {
        if (clazz.isPrimitive()) {
            // Handle primitive types
            if (clazz == int.class) {
                return (Integer) value;
            } else if (clazz == long.class) {
                return (Long) value;
            } else if (clazz == double.class) {
                return (Double) value;
            } else if (clazz == float.class) {
                return (Float) value;
            } else if (clazz == boolean.class) {
                return (Boolean) value;
            } else if (clazz == char.class) {
                return (Character) value;
            } else if (clazz == byte.class) {
                return (Byte) value;
            } else if (clazz == short.class) {
                return (Short) value;
            }
        } else {
            // Handle non-primitive types
            return value;
        }

        return value;
    }

    /**
     * Primitive fields need the exact wrapper class, with no widening. Reference fields accept the
     * value's class or any subclass, for example a String for a CharSequence field.
     */
    public static boolean isTypeCompatible(Class<?> clazz, Class<?> valueClass) {
        if (clazz.isPrimitive()) {
            // Handle primitive types
            if (clazz == int.class && valueClass == Integer.class) {
                return true;
            } else if (clazz == long.class && valueClass == Long.class) {
                return true;
            } else if (clazz == double.class && valueClass == Double.class) {
                return true;
            } else if (clazz == float.class && valueClass == Float.class) {
                return true;
            } else if (clazz == boolean.class && valueClass == Boolean.class) {
                return true;
            } else if (clazz == char.class && valueClass == Character.class) {
                return true;
            } else if (clazz == byte.class && valueClass == Byte.class) {
                return true;
            } else if (clazz == short.class && valueClass == Short.class) {
                return true;
            } else {
                return false;
            }
        } else {
            // Handle non-primitive types
            if (clazz.isAssignableFrom(valueClass)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public static void setTextColorRecursive(View view, int color) {
        if (view instanceof TextView) {
            // The check uses the tag's string form, so any tag containing fixed_text_color keeps
            // that TextView's colour. Views that are neither a TextView nor a ViewGroup are left
            // alone.
            if(view.getTag()!=null && view.getTag().toString().indexOf("fixed_text_color")>-1){
                return;
            }

            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextColorRecursive(group.getChildAt(i), color);
            }
        }
    }

    public static void tintImageViews(ViewGroup viewGroup, int color) {
        // SRC_IN keeps each image's alpha shape but replaces its colour with the given one. One
        // filter object is shared by every tinted image in the tree.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setColorFilter(colorFilter);
            }
            // The recursion reaches images at any depth below the starting group.
            if (child instanceof ViewGroup) {
                tintImageViews((ViewGroup) child, color);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setCallStartTime(long value) {
        if (findViewById(R.id.callTimer) != null) {
            CallTimer timer = findViewById(R.id.callTimer);
            // The stored start time is always updated, but the text is only refreshed for a
            // positive value, so 0 keeps the previous display. For a start time 65000 ms before
            // now, formatDuration receives 65000.
            timer.startTimeMillis=value;
            if(value > 0){
                timer.setText(CallTimer.formatDuration(System.currentTimeMillis() - timer.startTimeMillis));
            }
        }
    }
}
