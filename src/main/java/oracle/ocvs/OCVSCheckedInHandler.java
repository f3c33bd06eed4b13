package oracle.ocvs;

import java.io.IOException;
import java.text.ParseException;

/**
 * <b>Checked-in</b> response handler: the file was checked in or added; only its entry changes.
 */
public class OCVSCheckedInHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Checked-in";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        String newEntriesLine = session.receiveLine();
        updateEntry(pathName.constructFile(session.getWorkingDirectory()), newEntriesLine);
    }
}
