package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;

/**
 * <b>Removed</b> response handler: the file was removed from the repository; the working file and
 * its entry go.
 */
public class OCVSRemovedHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Removed";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        File dataFile = pathName.constructFile(session.getWorkingDirectory());
        deleteFile(dataFile);
        writeEntry(dataFile, null);
    }
}
