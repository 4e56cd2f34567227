// Stand-in for emoji2's FontRequestMetadataLoader (lock u, executor w).
package s0;

import java.util.concurrent.Executor;

public class o_2 implements h_2 {
    public final Object u = new Object();
    public Executor w;

    /**
     * Loads nothing; emoji2's FontRequestMetadataLoader fetches the font and then calls back.
     */
    @Override
    public void b(Object callback) {
    }
}
