/*
 * Base for the styled ring screens. The constructor passes its arguments straight to
 * CallScreenView, and setCallerInfo copies the caller's name and number into the layout.
 */
package am.fake.caller.ui.call.ringscreens;

import android.content.Context;
import android.widget.TextView;

import am.fake.caller.R;
import app.fake.caller.ui.call.CallScreenView;
import callinfo.CallerInfo;

import java.util.HashMap;

public class BaseRingScreen extends CallScreenView {

    @Override
    public void setCallerInfo(CallerInfo data) {

        // Each text view is optional, and a missing one is skipped. The data argument itself must
        // not be null.
        if(findViewById(R.id.caller_name_text) != null)
            ((TextView) findViewById(R.id.caller_name_text)).setText(data.name);

        if(findViewById(R.id.caller_number_text) != null)
            ((TextView) findViewById(R.id.caller_number_text)).setText(data.number);
    }

    public BaseRingScreen(Context context, HashMap data) {
        super(context, data);
    }
}
