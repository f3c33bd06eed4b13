package oracle.ocvs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Connection to a password-authenticating server ("pserver" method) over a socket, optionally
 * through an HTTP proxy. Scrambled passwords are kept in the password file (~/.cvspass, or the file
 * named by CVS_PASSFILE), one "/1 root password" line per root.
 */
public class OCVSPServerConnection extends OCVSConnection {
    static final int DEFAULT_PORT = 2401;
    static final int DEFAULT_PROXY_PORT = 3128;

    // The password scrambling table of the protocol: each character of PLAIN is sent as the
    // character at the same index of SCRAMBLED.
    private static final String PLAIN =
        "!\"%&'()*+,-./0123456789:;<=>?ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final String SCRAMBLED =
        "x5mHlF@LCtJDWo4Kw1\"RQ_ApVvnzi9S+.f(Y&g-2*{[#}76B|~;/\\Gs8yuhedEIc?^]'%=0:q Z,b<3!a>";

    private final OCVSPServerRoot _root;
    private final String _scrambledPassword;
    private Socket _socket;

    public OCVSPServerConnection(OCVSPServerRoot root, String scrambledPassword) {
        super();
        _root = root;
        _scrambledPassword = scrambledPassword;
    }

    protected void openImpl() throws IOException, OCVSClientException {
        if (_socket != null) {
            throw new IllegalStateException();
        }
        _socket = _root.getProxy() != null ?
            new Socket(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(_root.getProxy(),
                parsePort(_root.getProxyPort(), DEFAULT_PROXY_PORT)))) :
            new Socket();
        _socket.connect(new InetSocketAddress(_root.getHostName(), parsePort(_root.getPort(), DEFAULT_PORT)));
        OutputStream os = _socket.getOutputStream();
        os.write(("BEGIN AUTH REQUEST\n" + _root.getRepository() + '\n' + _root.getUserName() + '\n' +
                  _scrambledPassword + "\nEND AUTH REQUEST\n").getBytes());
        os.flush();
        for (;;) {
            String response = readAuthLine(_socket.getInputStream());
            if (response == null || response.equals("I HATE YOU") || response.startsWith("error ")) {
                closeImpl();
                throw new OCVSClientException(MessageFormat.format(
                    "authorization failed: server {0} rejected access to {1} for user {2}",
                    new Object[] { _root.getHostName(), _root.getRepository(), _root.getUserName() }));
            }
            if (response.equals("I LOVE YOU")) {
                return;
            }
            // "E text" lines come before the final answer.
        }
    }

    protected void closeImpl() throws IOException {
        if (_socket == null) {
            throw new IllegalStateException();
        }
        _socket.close();
        _socket = null;
    }

    protected InputStream getInputStreamImpl() throws IOException {
        return _socket.getInputStream();
    }

    protected OutputStream getOutputStreamImpl() throws IOException {
        return _socket.getOutputStream();
    }

    /**
     * Reads one answer line byte by byte, so nothing after it is taken from the stream.
     */
    private static String readAuthLine(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int b;
        while ((b = is.read()) != '\n') {
            if (b < 0) {
                return baos.size() > 0 ? convertBytesToLine(baos.toByteArray()) : null;
            }
            baos.write(b);
        }
        return convertBytesToLine(baos.toByteArray());
    }

    private static int parsePort(String port, int defaultPort) {
        return port != null ? Integer.parseInt(port) : defaultPort;
    }

    /**
     * Scrambles a password as the protocol requires: "A" and one substituted character for each
     * character; characters outside the table are sent as they are.
     */
    public static String scramblePassword(String password) {
        StringBuffer scrambledBuffer = new StringBuffer("A");
        for (int i = 0; i < password.length(); ++i) {
            int j = PLAIN.indexOf(password.charAt(i));
            scrambledBuffer.append(j >= 0 ? SCRAMBLED.charAt(j) : password.charAt(i));
        }
        return scrambledBuffer.toString();
    }

    static File getPassFile(Map environment) {
        String passFile = (String)environment.get("CVS_PASSFILE");
        return passFile != null ? new File(passFile) : new File(System.getProperty("user.home"), ".cvspass");
    }

    /**
     * @return the scrambled password stored for the root, or the scrambled empty password
     */
    public static String lookupPassword(Map environment, OCVSRoot root) throws IOException {
        String prefix = "/1 " + root + ' ';
        String[] lines = OCVSFileUtil.readFileLines(getPassFile(environment));
        for (int i = 0; lines != null && i < lines.length; ++i) {
            if (lines[i].startsWith(prefix)) {
                return lines[i].substring(prefix.length());
            }
        }
        return scramblePassword("");
    }

    /**
     * Replaces the password line of the root; a null password only removes it.
     */
    public static void storePassword(Map environment, OCVSRoot root, String scrambledPassword) throws IOException {
        String prefix = "/1 " + root + ' ';
        File passFile = getPassFile(environment);
        String[] lines = OCVSFileUtil.readFileLines(passFile);
        Collection newLines = new ArrayList();
        for (int i = 0; lines != null && i < lines.length; ++i) {
            if (!lines[i].startsWith(prefix)) {
                newLines.add(lines[i]);
            }
        }
        if (scrambledPassword != null) {
            newLines.add(prefix + scrambledPassword);
        }
        OCVSFileUtil.writeFileLines(passFile, (String[])newLines.toArray(new String[0]));
    }
}
