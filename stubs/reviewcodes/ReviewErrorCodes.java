// Stand-in for Play Core's review error-code tables (the in-app review library is not served here):
// the text and the constant name for each public ReviewErrorCode value.
package reviewcodes;

import java.util.HashMap;
import java.util.Map;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "The request is not valid.");
        messages.put(-100, "An unknown error happened in the Play Store.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
        names.put(-100, "INTERNAL_ERROR");
    }
}
