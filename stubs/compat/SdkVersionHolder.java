// Stand-in for kotlin's internal Android SDK version holder: the device's API level.
package compat;

import android.os.Build;

public final class SdkVersionHolder {
    public static final Integer sdkVersion = Build.VERSION.SDK_INT;
}
