// Stand-in for androidx.core BidiFormatter's private DirectionalityEstimator: walks a text's character directionality.
package bidi;

public final class DirectionScanner {
    public static final byte[] LOW_CHAR_DIRECTIONALITY = new byte[0x700];

    static {
        for (int i = 0; i < LOW_CHAR_DIRECTIONALITY.length; i++) {
            LOW_CHAR_DIRECTIONALITY[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int pos;
    public char current;

    public DirectionScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back over the character before pos and returns its directionality. */
    public byte previousDirectionality() {
        current = text.charAt(pos - 1);
        if (Character.isLowSurrogate(current)) {
            int codePoint = Character.codePointBefore(text, pos);
            pos -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        pos--;
        // Unlike BidiFormatter's estimator, HTML tags and entities are not skipped.
        return current < 0x700 ? LOW_CHAR_DIRECTIONALITY[current] : Character.getDirectionality(current);
    }
}
