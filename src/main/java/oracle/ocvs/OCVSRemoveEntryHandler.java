package oracle.ocvs;

import java.io.IOException;
import java.text.ParseException;

/**
 * <b>Remove-entry</b> response handler: the file is gone already; its entry goes too.
 */
public class OCVSRemoveEntryHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Remove-entry";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        writeEntry(pathName.constructFile(session.getWorkingDirectory()), null);
    }
}
