// Stand-in for the vendor application server's security (JAZN) exception.
package oracle.security.jazn;

public class JAZNException extends Exception {

    public JAZNException(String message) {
        super(message);
    }
}
