// Stand-in for the vendor web service client's WSDL Operation: an operation of a port type.
package oracle.j2ee.ws.client.wsdl;

public class Operation {
    private final String name;

    Operation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
