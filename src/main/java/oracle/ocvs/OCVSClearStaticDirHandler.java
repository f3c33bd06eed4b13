/*
 * Handles the server's Clear-static-directory response: it reads the directory path given by the
 * argument, makes sure that directory structure exists locally, then deletes the flag file inside
 * it.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * <b>Clear-static-directory</b> response handler: removes the flag file that
 * Set-static-directory creates.
 */
public class OCVSClearStaticDirHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Clear-static-directory";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        createDirectoryStructure(session, pathName);
        // The file lies in the administrative area of the directory that constructFile resolves
        // against the session's working directory.
        deleteFile(new File(pathName.constructFile(session.getWorkingDirectory()), OCVSFileNameConstants.CVSADM_ENTSTAT));
    }
}
