package oracle.ocvs;

/**
 * Root for the "pserver" method. The port and the proxy port are kept as strings; a null port
 * means the default port.
 */
public class OCVSPServerRoot extends OCVSRoot {
    private final String _port;
    private final String _proxy;
    private final String _proxyPort;

    public OCVSPServerRoot(String rootSpec, String userName, String hostName, String port, String repository, String proxy, String proxyPort) {
        super(rootSpec, ACCESS_METHOD_PSERVER, userName, hostName, repository);
        _port = port;
        _proxy = proxy;
        _proxyPort = proxyPort;
    }

    public String getPort() {
        return _port;
    }

    public String getProxy() {
        return _proxy;
    }

    public String getProxyPort() {
        return _proxyPort;
    }
}
