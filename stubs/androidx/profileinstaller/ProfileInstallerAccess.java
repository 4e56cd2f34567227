// Accessor for ProfileInstaller's package-private writeProfile(Context, Executor, DiagnosticsCallback, boolean).
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Lives in ProfileInstaller's own package so the package-private call compiles.
 */
public final class ProfileInstallerAccess {
    public static void writeProfile(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback callback,
                                    boolean forceWriteProfile) {
        ProfileInstaller.writeProfile(context, executor, callback, forceWriteProfile);
    }
}
