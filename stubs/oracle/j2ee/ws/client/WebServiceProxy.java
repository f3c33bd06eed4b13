// Stand-in for the vendor web service client's WebServiceProxy: a web service described by WSDL.
package oracle.j2ee.ws.client;

import oracle.j2ee.ws.client.wsdl.PortType;

public class WebServiceProxy {
    private final PortType portType;

    WebServiceProxy(PortType portType) {
        this.portType = portType;
    }

    /** The (first) port type of the service. */
    public PortType getPortType() {
        return portType;
    }
}
