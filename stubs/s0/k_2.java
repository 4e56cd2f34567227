// Stand-in for emoji2's callback that hands the loaded metadata on and shuts the pool down.
package s0;

import java.util.concurrent.ThreadPoolExecutor;

public class k_2 {
    public final g2.a_2 callback;
    public final ThreadPoolExecutor pool;

    public k_2(g2.a_2 callback, ThreadPoolExecutor pool) {
        this.callback = callback;
        this.pool = pool;
    }
}
