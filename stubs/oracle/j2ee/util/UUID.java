// Stand-in for the vendor application server's UUID: a universally unique identifier, handed on to
// java.util.UUID.
package oracle.j2ee.util;

public class UUID {
    private final java.util.UUID id = java.util.UUID.randomUUID();

    public String toString() {
        return id.toString();
    }
}
