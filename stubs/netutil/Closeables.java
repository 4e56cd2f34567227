// Stand-in for OkHttp 3's Util.closeQuietly(Socket).
package netutil;

import java.io.IOException;
import java.net.Socket;

public final class Closeables {

    public static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
