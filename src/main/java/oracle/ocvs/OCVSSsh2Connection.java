/*
 * Opens a CVS connection over SSH with JSch and runs "<server> server" ("cvs server" by default)
 * in an exec channel. The protocol streams are joined to the channel through two pairs of piped
 * streams. One JSch instance and its list of loaded key files are static, so known hosts and
 * identities are shared by every connection in the process. The setters must be called before
 * openImpl, because createSession and createChannel read them.
 */
package oracle.ocvs;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.ProxyHTTP;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collection;

public class OCVSSsh2Connection extends OCVSConnection {
    /**
     * Per-user SSH directory under the home directory; known_hosts is read from here.
     */
    private static final String SSH_DIRECTORY = System.getProperty("user.home") + File.separator + ".ssh";

    private static JSch _jsch;
    /**
     * Key paths already given to the shared JSch instance. Each path is added once and stays
     * loaded for all later connections.
     */
    private static final Collection _identities = new ArrayList();

    private final String _userName;
    private final String _hostName;
    private final OCVSUserInfo _userInfo;

    private String _key;
    private String _server = "cvs";
    private String _proxy;
    /**
     * Used only when a proxy host is set.
     */
    private int _proxyPort = 3128;

    private Session _session;
    private Channel _channel;
    private PipedInputStream _inputStream;
    private PipedOutputStream _outputStream;

    public OCVSSsh2Connection(String userName, String hostName, OCVSUserInfo userInfo) {
        super();
        _userName = userName;
        _hostName = hostName;
        _userInfo = userInfo;
    }

    public void setKey(String key) {
        _key = key;
    }

    public void setServer(String server) {
        _server = server;
    }

    public void setProxy(String proxy) {
        _proxy = proxy;
    }

    public void setProxyPort(int proxyPort) {
        _proxyPort = proxyPort;
    }

    /**
     * Opening an already-open connection is an error. If the channel cannot be opened, the session
     * is disconnected and the fields are cleared, so open can be tried again.
     */
    protected void openImpl() throws IOException, JSchException {
        if (_session != null) {
            throw new IllegalStateException();
        }

        _session = createSession();
        boolean opened = false;
        try {
            _channel = createChannel();
            opened = true;
        } finally {
            if (opened == false) {
                _session.disconnect();
                _session = null;
                _inputStream = null;
                _outputStream = null;
            }
        }
    }

    /**
     * Closing a connection that is not open is an error. The channel is disconnected before its
     * session.
     */
    protected void closeImpl() throws IOException {
        if (_session == null) {
            throw new IllegalStateException();
        }

        _channel.disconnect();
        _channel = null;
        _session.disconnect();
        _session = null;
        _inputStream = null;
        _outputStream = null;
    }

    protected InputStream getInputStreamImpl() throws IOException {
        return _inputStream;
    }

    protected OutputStream getOutputStreamImpl() throws IOException {
        return _outputStream;
    }

    /**
     * Connects to port 22 as the given user, through an HTTP proxy when one is set. Prompts and
     * passwords go through the user info object. The SSH directory is created if it is missing,
     * with only its last level made.
     */
    private Session createSession() throws JSchException {
        if (_jsch == null) {
            _jsch = new JSch();
            _jsch.setKnownHosts(SSH_DIRECTORY + File.separator + "known_hosts");
        }
        if (_key != null && _identities.contains(_key) == false) {
            _jsch.addIdentity(_key);
            _identities.add(_key);
        }
        File userSshDirectoryFile = new File(SSH_DIRECTORY);
        if (userSshDirectoryFile.exists() == false) {
            userSshDirectoryFile.mkdir();
        }
        Session session = _jsch.getSession(_userName, _hostName, 22);
        if (_proxy != null) {
            session.setProxy(new ProxyHTTP(_proxy, _proxyPort));
        }
        session.setUserInfo(_userInfo);
        session.connect();
        return session;
    }

    /**
     * Bytes written to _outputStream reach the remote command's input, and the command's output
     * can be read from _inputStream. The password is cached only after the channel has connected.
     */
    private Channel createChannel() throws JSchException, IOException {
        ChannelExec channel = (ChannelExec)_session.openChannel("exec");
        channel.setCommand(_server + ' ' + "server");
        _inputStream = new PipedInputStream();
        _outputStream = new PipedOutputStream();
        channel.setInputStream(new PipedInputStream(_outputStream));
        channel.setOutputStream(new PipedOutputStream(_inputStream));
        channel.connect();
        _userInfo.cachePassword();
        return channel;
    }

}
