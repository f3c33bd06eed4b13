// Stand-in for the installer inventory's OiitTargetLockNotAvailableException: another installer
// session holds the inventory's lock.
package oracle.sysman.oii.oiit;

public class OiitTargetLockNotAvailableException extends Exception {
    private final String reason;

    public OiitTargetLockNotAvailableException(String message, String reason) {
        super(message);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
