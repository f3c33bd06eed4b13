// Stand-in for the installer inventory's OiiiNoSuchHomeException: no software home of that name is in the inventory.
package oracle.sysman.oii.oiii;

public class OiiiNoSuchHomeException extends Exception {

    public OiiiNoSuchHomeException(String message) {
        super(message);
    }
}
