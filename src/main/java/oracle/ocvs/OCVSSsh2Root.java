/*
 * Root description for the ssh2 access method, adding a key file path, a proxy host and a proxy
 * port to the parts kept by OCVSRoot. The port is kept as the string it was given.
 */
package oracle.ocvs;

public class OCVSSsh2Root extends OCVSRoot {
    private final String _key;

    private final String _proxy;
    private final String _proxyPort;

    public OCVSSsh2Root(String rootSpec, String userName, String hostName, String repository, String key, String proxy, String proxyPort) {
        super(rootSpec, "ssh2", userName, hostName, repository);
        _key = key;
        _proxy = proxy;
        _proxyPort = proxyPort;
    }

    public String getKey() {
        return _key;
    }

    public String getProxy() {
        return _proxy;
    }

    public String getProxyPort() {
        return _proxyPort;
    }

}
