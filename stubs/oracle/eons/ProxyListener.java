// Stand-in for the eONS ProxyListener: the mid-tier listener of a tier, here a thread that holds the
// tier's listen port and accepts (and closes) the connections made to it.
package oracle.eons;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ProxyListener {
    private final TierDiscoveryInfo tierInfo;
    private final ONS.TierName tierName;
    private final int port;
    private volatile ServerSocket socket;
    private Thread thread;

    ProxyListener(TierDiscoveryInfo tierInfo, ONS.TierName tierName, int port) {
        this.tierInfo = tierInfo;
        this.tierName = tierName;
        this.port = port;
    }

    /** Binds the listen port (on the tier's bind address when one is set) and starts accepting. */
    public synchronized void start() throws IOException {
        ServerSocket s = new ServerSocket();
        String bind = tierInfo.getBindAddr();
        s.bind(bind == null ? new InetSocketAddress(port) : new InetSocketAddress(InetAddress.getByName(bind), port));
        socket = s;
        thread = new Thread("ProxyListener " + tierName + " " + port) {
            public void run() {
                while (!s.isClosed()) {
                    try (Socket c = s.accept()) {
                        // a peer only checks that the proxy is there
                    } catch (IOException e) {
                        // closed by shutdown
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    public boolean isRunning() {
        ServerSocket s = socket;
        return s != null && !s.isClosed();
    }

    public synchronized void shutdown() {
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
