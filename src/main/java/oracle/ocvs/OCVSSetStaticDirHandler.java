/*
 * Handles the server's Set-static-directory response. It reads the path name, creates any missing
 * local directories and then creates the static-directory flag file in that directory through
 * adjustStaticDirectoryFlag.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

public class OCVSSetStaticDirHandler extends OCVSResponseHandler {

    @Override
    public String getResponseId() {
        return "Set-static-directory";
    }

    @Override
    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        createDirectoryStructure(session, pathName);
        File staticFlagFile = new File(pathName.constructFile(session.getWorkingDirectory()), OCVSFileNameConstants.CVSADM_ENTSTAT);
        adjustStaticDirectoryFlag(staticFlagFile);
    }

    /**
     * Protected so a subclass can change what is done to the flag file. createNewFile leaves an
     * existing file untouched.
     */
    protected void adjustStaticDirectoryFlag(File staticFlagFile) throws IOException {
        staticFlagFile.createNewFile();
    }
    
}
