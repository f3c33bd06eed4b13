// Stand-in for the vendor web service client's WSDL PortType: the operations a service offers.
package oracle.j2ee.ws.client.wsdl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PortType {
    private final ArrayList<Operation> operations = new ArrayList<Operation>();

    /** The port type of a WSDL portType element. */
    public PortType(Element portType) {
        for (Node n = portType.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.ELEMENT_NODE && "operation".equals(n.getLocalName()))
                operations.add(new Operation(((Element) n).getAttribute("name")));
    }

    /** The operations, in WSDL order. */
    public List<Operation> getOperations() {
        return operations;
    }
}
