/*
 * Handles the Clear-sticky response: it resolves the named directory against the working
 * directory, creates its local structure, and deletes the tag file that Set-sticky writes there.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * <b>Clear-sticky</b> response handler: removes the tag file that Set-sticky writes.
 */
public class OCVSClearStickyHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Clear-sticky";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        createDirectoryStructure(session, pathName);
        // Only the tag file is removed; the rest of the directory is left as it was.
        deleteFile(new File(pathName.constructFile(session.getWorkingDirectory()), OCVSFileNameConstants.CVSADM_TAG));
    }
}
