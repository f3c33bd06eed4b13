package oracle.ocvs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The logs of the client/server traffic (CVS_CLIENT_LOG): what the client sends goes to
 * <code>_clientStream</code>, what the server sends to <code>_serverStream</code>.
 */
public final class OCVSLogStream {
    public static OutputStream _clientStream;
    public static OutputStream _serverStream;

    private OCVSLogStream() {
    }

    /**
     * Copies bytes to a log; a missing log or a failing write is ignored, so logging never stops
     * a command.
     */
    static void log(OutputStream logStream, byte[] b, int off, int len) {
        if (logStream == null || len <= 0) {
            return;
        }
        try {
            logStream.write(b, off, len);
        } catch (IOException ioe) {
            // ignored
        }
    }
}
