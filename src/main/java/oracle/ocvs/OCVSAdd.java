package oracle.ocvs;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * Schedules the named files for addition, and adds the named directories to the repository.
 */
public class OCVSAdd extends OCVSCommand {
    public OCVSAdd() {
        super("add");
    }

    public String getCommandId() {
        return "add";
    }

    /**
     * Only the named files count; new files are announced without their contents.
     */
    protected void initializeResourceVisitor(OCVSFileStateVisitor visitor, Map options) {
        super.initializeResourceVisitor(visitor, options);
        visitor.setRecursive(false);
        visitor.setSuppressQuestionable(true);
        visitor.setUseIsModified(true);
    }

    /**
     * A directory that the server has added gets its administrative files here.
     */
    protected void sessionFinished(OCVSSession session, Map options, OCVSResource[] resources) throws IOException, ParseException, OCVSException {
        if (session.isNoExecDisk()) {
            return;
        }
        for (int i = 0; i < resources.length; ++i) {
            if (resources[i].isDirectory() && !OCVSDirectory.isManaged(resources[i].getFile())) {
                new OCVSUpdatedHandler().createDirectoryStructure(session, (OCVSDirectory)resources[i]);
            }
        }
    }
}
