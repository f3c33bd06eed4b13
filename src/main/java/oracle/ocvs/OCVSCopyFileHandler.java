package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.ParseException;

/**
 * <b>Copy-file</b> response handler: copies a file to a new name in its directory (the copy of a
 * file before a merge).
 */
public class OCVSCopyFileHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Copy-file";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException, IOException, OCVSClientException {
        OCVSPathName pathName = receivePathName(session, argument);
        // Only the name is taken, so the copy stays in the file's directory.
        String newName = new File(session.receiveLine()).getName();
        File dataFile = pathName.constructFile(session.getWorkingDirectory());
        Files.copy(dataFile.toPath(), new File(dataFile.getParentFile(), newName).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
