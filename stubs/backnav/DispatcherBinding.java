// Stand-in for androidx.activity's binding of a back dispatcher to its host activity.
package backnav;

public class DispatcherBinding {
    public final BackDispatcher dispatcher;
    public final HostActivity host;

    public DispatcherBinding(BackDispatcher dispatcher, HostActivity host) {
        this.dispatcher = dispatcher;
        this.host = host;
    }
}
