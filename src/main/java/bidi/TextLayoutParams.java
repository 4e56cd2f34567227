/*
 * Bundles a TextPaint with a text direction, break strategy and hyphenation frequency, built
 * either from separate values or from PrecomputedText.Params. equals compares the paint by its
 * text-affecting attributes rather than by identity, so separate paints with matching settings
 * count as equal, and hashCode draws on a subset of the same attributes. toString prints the paint
 * attributes and the three layout values.
 */
package bidi;

import compat.Api29Helper;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    /**
     * 文字排版相关的 TextPaint
     */
    public final TextPaint textPaint;

    /**
     * 段落的排版方向
     */
    public final TextDirectionHeuristic textDirection;

    /**
     * 段落内文字换行策略。
     */
    public final int breakStrategy;

    /**
     * 连字符断行时的断字策略。
     */
    public final int hyphenationFrequency;

    /**
     * @param textPaint 用于文字排版相关的 TextPaint
     */
    public TextLayoutParams(TextPaint textPaint,
                              TextDirectionHeuristic textDirection,
                              int breakStrategy,
                              int hyphenationFrequency
                               ) {
        // API 29 及以上时，这些参数会先交给 Params 构建器，构建结果不保留。
        if (Build.VERSION.SDK_INT >= 29) {
            // Runs only on API 29 and above, so older devices never reach the helper.
            Api29Helper.buildParams(Api29Helper.createBuilder(textPaint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDirection));
        }
        // The paint is stored as given, not copied, so changing it later changes what equals and
        // hashCode return for this object.
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * 由 PrecomputedText.Params 初始化一个 TextLayoutParams 对象。
     * @param params PrecomputedText 的 Params 对象
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        // PrecomputedText.Params exists only from API 28, so this constructor needs that level.
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) o;
        if (breakStrategy != other.breakStrategy
                || hyphenationFrequency != other.hyphenationFrequency) {
            return false;
        }
        // Paints match by attributes; floats are compared with !=, so text sizes of 12.0f and
        // 12.5f differ while two distinct paints with equal settings match.
        if (textPaint.getTextSize() != other.textPaint.getTextSize()
                || textPaint.getTextScaleX() != other.textPaint.getTextScaleX()
                || textPaint.getTextSkewX() != other.textPaint.getTextSkewX()
                || textPaint.getLetterSpacing() != other.textPaint.getLetterSpacing()
                || !TextUtils.equals(textPaint.getFontFeatureSettings(),
                        other.textPaint.getFontFeatureSettings())
                || textPaint.getFlags() != other.textPaint.getFlags()
                || textPaint.isElegantTextHeight() != other.textPaint.isElegantTextHeight()) {
            return false;
        } else if (!textPaint.getTextLocales().equals(other.textPaint.getTextLocales())) {
                return false;
        } else if (textPaint.getTypeface() == null) {
                if (other.textPaint.getTypeface() != null) {
                    return false;
                }
        } else if (!textPaint.getTypeface().equals(other.textPaint.getTypeface())) {
            return false;
        }

        // Compared by identity, which matches when both hold the same TextDirectionHeuristics
        // constant.
        return textDirection == other.textDirection;
    }

    /**
     *
     * @return 由 textSize，textScaleX，textSkewX，letterSpacing，flags，textLocale，Typeface，
     * elegantTextHeight, textDirection, breakStrategy, hyphenationFrequency 计算出的 hashCode
     */
    @Override
    public final int hashCode() {
        // Hashes only fields that equals also compares, with font feature settings left out, so
        // equal objects hash alike.
        return Objects.hash(textPaint.getTextSize(), textPaint.getTextScaleX(),
                        textPaint.getTextSkewX(), textPaint.getLetterSpacing(),
                        textPaint.getFlags(), textPaint.getTextLocales(), textPaint.getTypeface(),
                        textPaint.isElegantTextHeight(), textDirection, breakStrategy,
                        hyphenationFrequency);
    }

    /**
     * 将所有的字段打印成一个字符串。
     */
    @Override
    public final String toString() {
        // Prints font variation settings, which equals does not compare, and leaves out flags and
        // font feature settings.
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=").append(textPaint.getTextSize());
        builder.append(", textScaleX=").append(textPaint.getTextScaleX());
        builder.append(", textSkewX=").append(textPaint.getTextSkewX());
        builder.append(", letterSpacing=").append(textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=").append(textPaint.isElegantTextHeight());
        builder.append(", textLocale=").append(textPaint.getTextLocales());
        builder.append(", typeface=").append(textPaint.getTypeface());
        builder.append(", variationSettings=").append(textPaint.getFontVariationSettings());
        builder.append(", textDir=").append(textDirection);
        builder.append(", breakStrategy=").append(breakStrategy);
        builder.append(", hyphenationFrequency=").append(hyphenationFrequency);
        builder.append("}");
        return builder.toString();
    }
}
