// Stand-in for R8's outlined string concatenation helper.
package text;

public final class TextUtil {
    public static String join(String text, int value) {
        return text + value;
    }
}
