// Stand-in for emoji2's loader callback (built with the init callback and its pool); no font loads here.
package s0;

import java.util.concurrent.ThreadPoolExecutor;

public class k_2 {
    public k_2(g2.a_2 callback, ThreadPoolExecutor pool) {
    }
}
