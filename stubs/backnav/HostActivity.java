// Stand-in for androidx.activity's host activity internals: the actions it runs once it is created.
package backnav;

import java.util.ArrayList;
import java.util.List;

public class HostActivity {
    public final List<Object> pendingActions = new ArrayList<>();
}
