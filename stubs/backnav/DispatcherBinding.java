// Stand-in for androidx.activity's binding of a back dispatcher to its host activity.
package backnav;

public class DispatcherBinding {
    public DispatcherBinding(BackDispatcher dispatcher, HostActivity host) {
    }
}
