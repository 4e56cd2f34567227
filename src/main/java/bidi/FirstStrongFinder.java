package bidi;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class FirstStrongFinder {
    public static final FirstStrongFinder INSTANCE = new FirstStrongFinder();

    /**
     * Returns 1 if the first strong character is right-to-left, 0 if it is
     * left-to-right and 2 if none was found within the given length.
     */
    public final int findFirstStrong(CharSequence text, int length) {
        // By the code, left-to-right characters and LRE/LRO set 1, while right-to-left, Arabic
        // letters and RLE/RLO set 0. Other characters keep the scan going. length must not exceed
        // text.length().
        int dir = 2;
        for (int i = 0; i < length && dir == 2; i++) {
            byte directionality = Character.getDirectionality(text.charAt(i));
            TextDirectionHeuristicCompat directionHeuristicCompat = TextDirectionHeuristicsCompat.LTR;
            switch (directionality) {
                case 0:
                    dir = 1;
                    break;
                case 1:
                case 2:
                    dir = 0;
                    break;
                case 14:
                case 15:
                    dir = 1;
                    break;
                case 16:
                case 17:
                    dir = 0;
                    break;
                default:
                    dir = 2;
                    break;
            }
        }
        return dir;
    }
}
