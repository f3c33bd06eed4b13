// Stand-in for the installer inventory's OiicStandardInventorySession: a session on the installer's
// inventory of software homes. The installer and its inventory files are not part of this build:
// starting a session says the inventory does not exist, which the callers take as an empty one.
package oracle.sysman.oii.oiic;

import java.io.IOException;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

public class OiicStandardInventorySession {
    private final String application;
    private final String version;

    /** A session for the named application at its version. */
    public OiicStandardInventorySession(String application, String version) {
        this.application = application;
        this.version = version;
    }

    public void initSession(int mode)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException {
        initSession(mode, false);
    }

    /** With special, the session reads the special (Windows) inventory. */
    public void initSession(int mode, boolean special)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException {
        throw new OiiiInventoryDoesNotExistException("No installer inventory can be read by this build ("
                                                     + application + " " + version + ")");
    }

    /** The inventory of a started session: there is none here. */
    public OiiiInstallAreaControl getInstallAreaControl() {
        return null;
    }

    public boolean conflictingLocksDetected() {
        return false;
    }

    public void endSession() {
    }
}
