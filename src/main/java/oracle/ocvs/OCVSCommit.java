/*
 * Runs a commit through the server request "ci" and names itself "commit" in messages. After the
 * ordinary options it sends a log message read from the -F file as -m.
 */
package oracle.ocvs;

import java.io.IOException;
import java.util.Map;

/**
 * Checks the modified, added and removed files in.
 */
public class OCVSCommit extends OCVSCommand {
    public static final OCVSOption OPTION_LOG_MESSAGE = new OCVSOption("-m", OCVSOption.TYPE_ARGUMENT);
    /**
     * TYPE_CLIENT, so the base sendOptions skips this key; only the override below reads its file
     * name.
     */
    public static final OCVSOption OPTION_READ_MESSAGE_FROM_FILE = new OCVSOption("-F", OCVSOption.TYPE_CLIENT);
    public static final OCVSOption OPTION_FORCE_COMMIT = new OCVSOption("-f", OCVSOption.TYPE_ARGUMENT);

    public OCVSCommit() {
        super("ci");
    }

    public String getCommandId() {
        return "commit";
    }

    protected void sendOptions(OCVSSession session, Map options) throws IOException {
        super.sendOptions(session, options);
        // When no -F was given the value is null and nothing more is sent.
        sendLogMessageFile(session, (String)options.get(OPTION_READ_MESSAGE_FROM_FILE));
    }
}
