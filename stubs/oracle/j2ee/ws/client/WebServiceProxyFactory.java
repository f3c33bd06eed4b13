// Stand-in for the vendor web service client's WebServiceProxyFactory: reads a service's WSDL (with
// the JDK's DOM parser) into a WebServiceProxy.
package oracle.j2ee.ws.client;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.j2ee.ws.client.wsdl.PortType;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebServiceProxyFactory {
    private static final String WSDL = "http://schemas.xmlsoap.org/wsdl/";

    public WebServiceProxy createWebServiceProxy(URL wsdl) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        InputStream in = wsdl.openStream();
        try {
            NodeList types = f.newDocumentBuilder().parse(in, wsdl.toExternalForm())
                .getElementsByTagNameNS(WSDL, "portType");
            if (types.getLength() == 0)
                throw new IllegalArgumentException("No portType in the WSDL at " + wsdl);
            return new WebServiceProxy(new PortType((Element) types.item(0)));
        } finally {
            in.close();
        }
    }
}
