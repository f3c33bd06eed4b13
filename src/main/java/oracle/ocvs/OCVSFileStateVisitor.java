package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * Tells the server the state of the working files before a command: for each directory a
 * Directory request (with its static and sticky flags), for each file its entry and whether it is
 * unchanged or modified, and the files and directories that CVS does not know.
 */
public class OCVSFileStateVisitor extends OCVSBaseResourceVisitor {
    private boolean _suppressQuestionable;
    private boolean _useIsModified;

    /**
     * @param suppressQuestionable true to keep unknown files and directories to oneself
     */
    public void setSuppressQuestionable(boolean suppressQuestionable) {
        _suppressQuestionable = suppressQuestionable;
    }

    /**
     * @param useIsModified true to report modified and unknown files as Is-modified, without their
     *        contents
     */
    public void setUseIsModified(boolean useIsModified) {
        _useIsModified = useIsModified;
    }

    public void visitFile(OCVSSession session, OCVSFile file) throws IOException, ParseException, OCVSClientException {
        OCVSDirectory parentDirectory = file.constructParentDirectory();
        if (parentDirectory != null) {
            sendDirectory(session, parentDirectory);
        }
        sendFileState(session, file);
    }

    public void visitDirectory(OCVSSession session, OCVSDirectory directory) throws IOException, ParseException, OCVSClientException {
        sendDirectory(session, directory);
        if (!OCVSDirectory.isManaged(directory.getFile())) {
            return;
        }
        OCVSResource[] children = listChildren(directory);
        // Files and unknown directories go first, while this directory is the server's current one.
        for (int i = 0; i < children.length; ++i) {
            if (!children[i].isDirectory()) {
                sendFileState(session, (OCVSFile)children[i]);
            } else if (!OCVSDirectory.isManaged(children[i].getFile()) && !_suppressQuestionable) {
                session.sendQuestionable(children[i].getFile().getName());
            }
        }
        for (int i = 0; i < children.length && isRecursive(); ++i) {
            if (children[i].isDirectory() && OCVSDirectory.isManaged(children[i].getFile())) {
                visitDirectory(session, (OCVSDirectory)children[i]);
            }
        }
    }

    private void sendDirectory(OCVSSession session, OCVSDirectory directory) throws IOException {
        File dirFile = directory.getFile();
        session.sendDirectory(directory.getLocalPath(), directory.constructRemotePath(session.getRoot().getRepository()));
        if (new File(dirFile, OCVSFileNameConstants.CVSADM_ENTSTAT).exists()) {
            session.sendStaticDirectory();
        }
        String[] tagSpec = OCVSFileUtil.readFileLines(new File(dirFile, OCVSFileNameConstants.CVSADM_TAG));
        if (tagSpec != null && tagSpec.length > 0) {
            session.sendSticky(tagSpec[0]);
        }
    }

    private void sendFileState(OCVSSession session, OCVSFile file) throws IOException, ParseException {
        File dataFile = file.getFile();
        OCVSEntry entry = file.readEntry();
        if (entry == null) {
            if (!dataFile.exists()) {
                return;
            }
            if (_useIsModified) {
                session.sendIsModified(dataFile, OCVSSession.FTYPE_TEXT);
            } else if (!_suppressQuestionable) {
                session.sendQuestionable(dataFile.getName());
            }
            return;
        }
        // The time stamp is the client's own; only a conflict mark ("+...") goes to the server.
        OCVSEntry sentEntry = new OCVSEntry(entry);
        if (!entry.getTimestamp().startsWith("+")) {
            sentEntry.setTimestamp("");
        }
        session.sendEntry(sentEntry.toString());
        // An entry without a file tells the server that the file is lost.
        if (!dataFile.exists()) {
            return;
        }
        int type = entry.isBinary() ? OCVSSession.FTYPE_BINARY : OCVSSession.FTYPE_TEXT;
        if (entry.getTimestamp().equals(file.createTimestamp())) {
            session.sendUnchanged(dataFile.getName());
        } else if (_useIsModified) {
            session.sendIsModified(dataFile, type);
        } else {
            session.sendModified(dataFile, type);
        }
    }
}
