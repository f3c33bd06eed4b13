// Stand-in for the vendor application server's security exception (JAZNException).
package oracle.security.jazn;

public class JAZNException extends Exception {

    public JAZNException(String message) {
        super(message);
    }
}
