// Stand-in for OkHttp 3's ConnectionPool internals that its cleanup loop reads.
package pool;

import java.util.ArrayDeque;

public class ConnectionPool {
    public final ArrayDeque<Connection> connections = new ArrayDeque<>();
    public long keepAliveNanos;
    public int maxIdleConnections;
    public boolean cleanupRunning;

    /**
     * Prunes no leaked allocations, unlike OkHttp; it only returns the count.
     */
    public int pruneAndGetAllocationCount(Connection connection, long now) {
        return connection.allocations;
    }
}
