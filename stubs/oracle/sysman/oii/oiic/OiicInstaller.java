// Stand-in for the installer's OiicInstaller: runs the installer on a software home. The installer is
// not part of this build: no home is updated, and the status returned is -1 (a failure).
package oracle.sysman.oii.oiic;

import java.util.HashMap;

public class OiicInstaller {
    /** updateHome status: the installer did not run. */
    private static final int NOT_RUN = -1;

    /** Updates (clones) the home with the variables given; 0 is success, 1 asks for a restart. */
    public static int updateHome(HashMap variables, boolean silent) {
        return NOT_RUN;
    }
}
