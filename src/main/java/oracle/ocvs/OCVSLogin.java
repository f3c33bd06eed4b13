/*
 * executeCommand builds the root from dir and options, rejects any root that is not pserver,
 * prompts for the password, checks it by opening and closing a connection, and only then stores
 * it.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * Asks for the password of a pserver root, checks it with the server and keeps it scrambled in the
 * password file.
 */
public class OCVSLogin extends OCVSCommand {
    public OCVSLogin() {
        super(null, false);
    }

    public String getCommandId() {
        return "login";
    }

    public int executeCommand(OCVSProcessIO io, File dir, Map options, String[] arguments)
        throws IOException, ParseException, OCVSException, InterruptedException
    {
        OCVSRoot root = createRoot(dir, options);
        if (!root.isAccessPServer()) {
            throw new OCVSClientException("can only use `login' command with the 'pserver' method");
        }
        io._out.println("Logging in to " + root);
        String password = io.getPrompter().promptPassword("CVS password: ");
        if (password == null) {
            throw new OCVSClientException("no password given");
        }
        // The same scrambled form is used for the authentication and for the password file.
        String scrambledPassword = OCVSPServerConnection.scramblePassword(password);
        OCVSConnection connection = new OCVSPServerConnection((OCVSPServerRoot)root, scrambledPassword);
        // If opening fails, the exception ends the command here, so a rejected password is never
        // stored.
        connection.open();
        connection.close();
        OCVSPServerConnection.storePassword(getEnvironmentParams(), root, scrambledPassword);
        return 0;
    }
}
