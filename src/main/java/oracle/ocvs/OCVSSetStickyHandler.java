/*
 * Handles the Set-sticky response. The path name and the tag line are both read off the connection
 * before any local change. The tag is then written as the single line of the sticky-tag file in
 * that directory, after any missing directories are created.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

public class OCVSSetStickyHandler extends OCVSResponseHandler {

    @Override
    public String getResponseId() {
        return "Set-sticky";
    }

    @Override
    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        String tagSpec = session.receiveLine();
        createDirectoryStructure(session, pathName);
        File tagSpecFile = new File(pathName.constructFile(session.getWorkingDirectory()), OCVSFileNameConstants.CVSADM_TAG);
        OCVSFileUtil.writeFileLines(tagSpecFile, new String[] { tagSpec });
    }

}
