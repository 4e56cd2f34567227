// Stand-in for androidx.core's TypefaceCompat implementation holder.
package compat;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class TypefaceHelper {

    public static class Impl {
        public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
            return fonts.length == 0 ? null : Typeface.defaultFromStyle(style);
        }
    }

    public static final Impl impl = new Impl();
}
