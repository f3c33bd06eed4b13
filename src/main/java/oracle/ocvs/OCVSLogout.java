/*
 * Works without contacting the server: after the pserver check, storePassword with null rewrites
 * the password file without this root's line and keeps every other line.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * Removes the password of a pserver root from the password file.
 */
public class OCVSLogout extends OCVSCommand {
    public OCVSLogout() {
        super(null, false);
    }

    public String getCommandId() {
        return "logout";
    }

    public int executeCommand(OCVSProcessIO io, File dir, Map options, String[] arguments) throws IOException, ParseException, OCVSException {
        OCVSRoot root = createRoot(dir, options);
        if (!root.isAccessPServer()) {
            throw new OCVSClientException("can only use `logout' command with the 'pserver' method");
        }
        io._out.println("Logging out of " + root);
        OCVSPServerConnection.storePassword(getEnvironmentParams(), root, null);
        return 0;
    }
}
