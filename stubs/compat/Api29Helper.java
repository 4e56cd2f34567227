// Stand-in for androidx.core's API 29 PrecomputedText.Params helper (PrecomputedTextCompat.Params internals).
package compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class Api29Helper {
    public static PrecomputedText.Params.Builder createBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
