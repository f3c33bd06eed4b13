package oracle.ocvs;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * Imports the files of the working directory into a module, on a vendor branch.
 */
public class OCVSImport extends OCVSCommand {
    public static final OCVSOption OPTION_LOG_MESSAGE = new OCVSOption("-m", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_MORE_FILES_TO_IGNORE = new OCVSOption("-I", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_WRAPPERS_SPECIFICATION_LINE = new OCVSOption("-W", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_VENDOR_BRANCH_ID = new OCVSOption("-b", OCVSOption.TYPE_ARGUMENT);
    public static final OCVSOption OPTION_READ_MESSAGE_FROM_FILE = new OCVSOption("-F", OCVSOption.TYPE_CLIENT);

    public OCVSImport() {
        super("import", false);
    }

    public String getCommandId() {
        return "import";
    }

    protected void sendOptions(OCVSSession session, Map options) throws IOException {
        super.sendOptions(session, options);
        sendLogMessageFile(session, (String)options.get(OPTION_READ_MESSAGE_FROM_FILE));
    }

    /**
     * Sends every file below the working directory; the server leaves out the ignored ones.
     */
    protected void sendResources(OCVSSession session, Map options, String[] arguments, OCVSResource[] resources)
        throws IOException, ParseException, OCVSException
    {
        new OCVSBaseResourceVisitor() {
            public void visitFile(OCVSSession session, OCVSFile file) throws IOException {
                session.sendModified(file.getFile(), OCVSSession.FTYPE_TEXT);
            }

            public void visitDirectory(OCVSSession session, OCVSDirectory directory) throws IOException, ParseException, OCVSClientException {
                session.sendDirectory(directory.getLocalPath(), directory.constructRemotePath(session.getRoot().getRepository()));
                // Files come before subdirectories, so each is sent while its directory is current.
                visit(session, listChildren(directory));
            }
        }.visitDirectory(session, new OCVSDirectory(session.getWorkingDirectory()));
    }
}
