package oracle.ocvs;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Map;

/**
 * Tells the server that the named working directories are no longer in use; with -d each is
 * deleted once the user confirms it.
 */
public class OCVSRelease extends OCVSCommand {
    public static final OCVSOption OPTION_DELETE_THE_GIVEN_DIRECTORY = new OCVSOption("-d", OCVSOption.TYPE_CLIENT);

    public OCVSRelease() {
        super("release");
    }

    public String getCommandId() {
        return "release";
    }

    protected void sessionFinished(OCVSSession session, Map options, OCVSResource[] resources) throws IOException, ParseException, OCVSException {
        if (session.isNoExecDisk() || !options.containsKey(OPTION_DELETE_THE_GIVEN_DIRECTORY)) {
            return;
        }
        OCVSProcessIO io = session.getSessionIO().getProcessIO();
        for (int i = 0; i < resources.length; ++i) {
            if (!resources[i].isDirectory()) {
                continue;
            }
            if (io.getPrompter().promptYesNo(MessageFormat.format(
                    "Are you sure you want to release (and delete) directory `{0}''?",
                    new Object[] { resources[i].getLocalPath() }))) {
                OCVSPruneDirectoriesVisitor.deleteTree(resources[i].getFile());
            } else {
                io._out.println("** `release' aborted by user choice.");
            }
        }
    }
}
