// Stand-in for OkHttp 3's pooled RealConnection (idle time and socket).
package pool;

import java.net.Socket;

public class Connection {
    public long idleAtNanos;
    public Socket socket;
    public int allocations;
}
