/*
 * Holds attribute-ID arrays, one with the call button background and one with thirteen ring-screen
 * attributes; passed to obtainStyledAttributes, each entry's position becomes its index in the
 * result.
 */
package attrs;

import am.fake.caller.R;
public abstract class StyleableAttrs {
    public static final int[] CALL_BUTTON_ATTRS = {R.attr.callButtonBackground};

    public static final int[] RING_SCREEN_ATTRS = {R.attr.ringScreenAttr1, R.attr.ringScreenAttr2, R.attr.ringScreenAttr3, R.attr.ringScreenAttr4, R.attr.ringScreenAttr5,
            R.attr.ringScreenAttr6, R.attr.ringScreenAttr7, R.attr.ringScreenAttr8, R.attr.ringScreenAttr9, R.attr.ringScreenAttr10, R.attr.ringScreenAttr11, R.attr.ringScreenAttr12, R.attr.ringScreenAttr13};
}
