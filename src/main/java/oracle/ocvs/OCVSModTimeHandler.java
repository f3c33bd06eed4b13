package oracle.ocvs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * <b>Mod-time</b> response handler: the modification time for the next file sent, such as
 * "26 May 1997 13:01:40 -0400".
 */
public class OCVSModTimeHandler extends OCVSResponseHandler {
    public String getResponseId() {
        return "Mod-time";
    }

    public void handleResponse(OCVSSession session, String argument) throws ParseException {
        session.setModTime(new SimpleDateFormat("d MMM yyyy HH:mm:ss Z", Locale.US).parse(argument));
    }
}
