// Stand-in for the SNMP library's SnmpAsyncSession: sends SNMP messages over UDP without waiting for
// an answer.
package oracle.sysman.snmp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SnmpAsyncSession {
    private final int localPort;
    private int maxOutSize = 65507;

    /** A session sending from the local port (0: any free port). */
    public SnmpAsyncSession(int localPort) {
        this.localPort = localPort;
    }

    /** The largest message, in bytes, the session sends. */
    public void setMaxOutSize(int bytes) {
        maxOutSize = bytes;
    }

    public void sendTrap(SnmpMessage message, InetAddress host, int port) throws IOException {
        byte[] data = message.encode();
        if (data.length > maxOutSize)
            throw new IOException("SNMP message of " + data.length + " bytes is larger than " + maxOutSize);
        DatagramSocket socket = new DatagramSocket(localPort);
        try {
            socket.send(new DatagramPacket(data, data.length, host, port));
        } finally {
            socket.close();
        }
    }
}
