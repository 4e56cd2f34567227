package navigation;

/**
 * Marks the listener CustomBottomNavigation hands tab changes to; ContactPickResultHandler is the
 * only one.
 */
public interface ResultCallback {
}
