// Stand-in for the installer inventory's OiiiInventoryDoesNotExistException: no installer inventory is where the session looks.
package oracle.sysman.oii.oiii;

public class OiiiInventoryDoesNotExistException extends Exception {

    public OiiiInventoryDoesNotExistException(String message) {
        super(message);
    }
}
