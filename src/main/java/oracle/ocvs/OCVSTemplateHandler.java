/*
 * Handles the Template response. The file contents are received as text before any local change.
 * The temporary file is then renamed into the template file in that directory, after missing
 * directories are created.
 */
package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

public class OCVSTemplateHandler extends OCVSResponseHandler {

    @Override
    public String getResponseId() {
        return "Template";
    }

    @Override
    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        File tempFile = session.receiveFile(OCVSSession.FTYPE_TEXT);
        createDirectoryStructure(session, pathName);
        File templateFile = new File(pathName.constructFile(session.getWorkingDirectory()), OCVSFileNameConstants.CVSADM_TEMPLATE);
        OCVSFileUtil.renameTo(tempFile, templateFile);
    }

}
