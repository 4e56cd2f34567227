// Stand-in for the back-press dispatcher that androidx.activity hands to its host activity.
package backnav;

public class BackDispatcher {
}
