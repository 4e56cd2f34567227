/*
 * Shared base for the answer screens. Once the subclass has inflated its layout, it puts the
 * caller's name and number into the callerName and callerNumber text views, so subclasses only
 * have to build and style their own layout.
 */
package am.fake.caller.ui.call.answerscreens;

import am.fake.caller.R;
import app.fake.caller.ui.call.CallScreenView;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;

import callinfo.CallerInfo;

public class BaseAnswerScreen extends CallScreenView {


    public BaseAnswerScreen(@NonNull Context context, HashMap style) {
        super(context, style);
    }

    @Override
    public void setCallerInfo(CallerInfo callerInfo) {
        // Each lookup is null-checked, so a layout without one of these views skips it instead of
        // throwing.
        if (findViewById(R.id.callerName) != null) {
            ((TextView) findViewById(R.id.callerName)).setText(callerInfo.name);
        }
        if (findViewById(R.id.callerNumber) != null) {
            ((TextView) findViewById(R.id.callerNumber)).setText(callerInfo.number);
        }
    }
}
