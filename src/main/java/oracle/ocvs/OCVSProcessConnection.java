package oracle.ocvs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Connection to a server process that speaks the protocol on its standard input and output: "cvs
 * server" itself for the fork method, or a remote shell running it for the ext method.
 */
public class OCVSProcessConnection extends OCVSConnection {
    private final String[] _cmdArray;
    private Process _process;

    public OCVSProcessConnection(String[] cmdArray) {
        super();
        _cmdArray = cmdArray;
    }

    protected void openImpl() throws IOException {
        if (_process != null) {
            throw new IllegalStateException();
        }
        ProcessBuilder processBuilder = new ProcessBuilder(_cmdArray);
        processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);
        _process = processBuilder.start();
    }

    /**
     * Closing the server's input ends the server; its exit is awaited.
     */
    protected void closeImpl() throws IOException, InterruptedException {
        if (_process == null) {
            throw new IllegalStateException();
        }
        Process process = _process;
        _process = null;
        try {
            process.getOutputStream().close();
            process.waitFor();
        } finally {
            process.destroy();
        }
    }

    protected InputStream getInputStreamImpl() throws IOException {
        return _process.getInputStream();
    }

    protected OutputStream getOutputStreamImpl() throws IOException {
        return _process.getOutputStream();
    }
}
