// Stand-in for Material's RestrictTo EditTextUtils.isEditable (an input type other than none).
package util;

import android.text.InputType;
import android.widget.EditText;

public final class EditTextUtils {
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
