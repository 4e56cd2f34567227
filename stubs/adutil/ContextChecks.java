// Stand-in for the Ads SDK's internal context checks (whether the context is an Activity).
package adutil;

import android.app.Activity;
import android.content.Context;

public final class ContextChecks {
    public static boolean check(Context context) {
        return context instanceof Activity;
    }
}
