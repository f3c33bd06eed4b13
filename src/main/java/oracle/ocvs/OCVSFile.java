package oracle.ocvs;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A file of a working directory.
 */
public class OCVSFile extends OCVSResource {
    public OCVSFile(File file) {
        super(file);
    }

    public OCVSFile(File file, String localPath) {
        super(file, localPath);
    }

    public void acceptVisitor(OCVSSession session, OCVSResourceVisitor visitor) throws IOException, ParseException, OCVSClientException {
        visitor.visitFile(session, this);
    }

    /**
     * @return the modification time in the form CVS/Entries keeps it, such as
     *         "Sun Apr  7 01:29:26 1996" (UTC, day of month padded with a space)
     */
    public String createTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuffer timestamp = new StringBuffer(format.format(new Date(getFile().lastModified())));
        if (timestamp.charAt(8) == '0') {
            timestamp.setCharAt(8, ' ');
        }
        return timestamp.toString();
    }
}
