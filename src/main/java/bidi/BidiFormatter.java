/*
 * Wraps text in Unicode direction marks and embeddings so it shows correctly inside a paragraph
 * whose direction is isRtl, judging the text's own direction by its first strong character.
 * detectDirection scans forward and detectTrailingDirection backward through DirectionScanner,
 * tracking embedding depth to find how the text starts and ends. unicodeWrap uses those results to
 * choose LRM or RLM marks before and after the text, and encloses it in LRE or RLE with PDF when
 * its direction differs from the context. LTR and RTL are shared instances for the two contexts.
 */
package bidi;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class BidiFormatter {
    /**
     * Direction of the surrounding text: false for the LTR instance, true for RTL.
     */
    public final boolean isRtl;

    public static final BidiFormatter LTR = new BidiFormatter(false);

    public static final BidiFormatter RTL = new BidiFormatter(true);

    public final TextDirectionHeuristicCompat textDirectionHeuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;

    /**
     * LEFT-TO-RIGHT MARK and RIGHT-TO-LEFT MARK, invisible characters that fix the direction of
     * neighbouring neutral text.
     */
    public static final String ltrMark = "\u200E",

            rtlMark = "\u200F";

    /**
     * Bit value 2 turns on the leading mark in unicodeWrap; as the field is fixed at 2, that step
     * always runs.
     */
    public final int flags = 2;

    public BidiFormatter(boolean rtl) {
        TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        isRtl = rtl;
    }

    /**
     * Scans forward and returns the direction of the start of the text:
     * -1 for left-to-right, 1 for right-to-left, 0 if unknown.
     */
    public static int detectDirection(CharSequence text) {
        DirectionScanner scanner = new DirectionScanner(text);
        scanner.pos = 0;
        int firstNonEmptyLevel = 0;
        int embeddingLevel = 0;
        int embeddingLevelDir = 0;
        byte dir;
        // embeddingLevel is the current embedding depth. A strong character at depth 0 answers at
        // once. Otherwise firstNonEmptyLevel records the depth of the first non-neutral character, which ends
        // the loop.
        while (scanner.pos < scanner.length && firstNonEmptyLevel == 0) {
            int dirChar;
            final char c = scanner.text.charAt(scanner.pos);
            scanner.current = c;
            // A high surrogate is read with its partner as one code point, and pos advances by its
            // char count, two for a valid pair.
            if (Character.isHighSurrogate(c)) {
                int codePoint = Character.codePointAt(scanner.text, scanner.pos);
                scanner.pos += Character.charCount(codePoint);
                dir = Character.getDirectionality(codePoint);
            } else {
                scanner.pos++;
                dirChar = scanner.current;
                // Characters below U+0700 take their class from DirectionScanner's table; others
                // ask Character.getDirectionality.
                dir = dirChar < '\u0700' ? DirectionScanner.LOW_CHAR_DIRECTIONALITY[dirChar] : Character.getDirectionality(dirChar);
            }
            // Cases are Character directionality constants: 0 L, 1 R, 2 AL, 9 whitespace, 14 and
            // 15 LRE and LRO, 16 and 17 RLE and RLO, 18 PDF.
            switch (dir) {
                case 0:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    ++embeddingLevel;
                    embeddingLevelDir = -1;
                    break;
                case 16:
                case 17:
                    ++embeddingLevel;
                    embeddingLevelDir = 1;
                    break;
                case 18:
                    --embeddingLevel;
                    embeddingLevelDir = 0;
                    break;
                default:
                    // At depth 0 this stores 0, which keeps the loop going, so digits and other
                    // neutrals outside any embedding are skipped.
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }
        // No strong character at depth 0 and nothing inside an embedding, as with "123" or empty
        // text, gives 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // Holds the direction of the last opener seen, or 0 after a PDF. For RLE followed by "a",
        // depth is 1, the letter records 1, and 1 is returned.
        if (embeddingLevelDir != 0) {
            return embeddingLevelDir;
        }
        // Walks back from the stop point to find the opener of the level recorded in firstNonEmptyLevel.
        while (scanner.pos > 0) {
            switch (scanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Scans backward and returns the direction of the end of the text:
     * -1 for left-to-right, 1 for right-to-left, 0 if unknown.
     */
    public static int detectTrailingDirection(CharSequence text) {
        DirectionScanner scanner = new DirectionScanner(text);
        scanner.pos = scanner.length;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;
        // Going backward, a PDF opens a level and an opener closes one. lastNonEmptyLevel remembers the depth
        // of the last non-neutral character, and the opener matching that depth gives the answer.
        while (scanner.pos > 0) {
            switch (scanner.previousDirectionality()) {
                case 0:
                    // From the end, a strong character outside any embedding decides at once, so
                    // "ab" gives -1.
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 1:
                case 2:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (embeddingLevel == lastNonEmptyLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    // For "x", RLE, "y", PDF: the PDF raises depth to 1, "y" records 1, and the
                    // RLE at depth 1 returns 1, so the text ends right-to-left.
                    if (embeddingLevel == lastNonEmptyLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }
        // Text with no strong character and no resolved opener, such as whitespace only, gives 0.
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence input) {
        TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;

        // Null input yields null rather than an empty builder.
        if (input == null) {
            return null;
        }
        // FIRSTSTRONG_LTR counts text with no strong character as left-to-right.
        boolean isRtlText = heuristic.isRtl(input, 0, input.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        if ((flags & 2) != 0) {
            // The fixed RTL and LTR heuristics report their own direction, so isRtlContext equals
            // isRtlText. An LTR formatter prepends LRM for right-to-left text or text that starts
            // right-to-left; an RTL formatter prepends RLM in the mirror case.
            boolean isRtlContext = (isRtlText ? TextDirectionHeuristicsCompat.RTL :
                    TextDirectionHeuristicsCompat.LTR).isRtl(input, 0, input.length());
            result.append(!isRtl && (isRtlContext || detectDirection(input) == 1) ? ltrMark
                    : isRtl && (!isRtlContext || detectDirection(input) == -1) ? rtlMark : "");
        }
        // Only text whose direction differs from the context is enclosed in RLE or LRE and closed
        // with PDF; a Hebrew word under LTR becomes LRM, RLE, word, PDF, LRM.
        if (isRtlText != isRtl) {
            result.append(isRtlText ? '\u202b' : '\u202a');
            result.append(input);
            result.append('\u202c');
        } else {
            result.append(input);
        }
        boolean entryIsRtl = (isRtlText ? TextDirectionHeuristicsCompat.RTL :
                TextDirectionHeuristicsCompat.LTR).isRtl(input, 0, input.length());
        String mark = "";
        // The trailing mark follows the same rule as the leading one but tests how the text ends.
        if (!isRtl && (entryIsRtl || detectTrailingDirection(input) == 1)) {
            mark = ltrMark;
        } else if (isRtl && (!entryIsRtl || detectTrailingDirection(input) == -1)) {
            mark = rtlMark;
        }
        result.append(mark);
        return result;

    }
}
