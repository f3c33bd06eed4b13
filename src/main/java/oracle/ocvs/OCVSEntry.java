package oracle.ocvs;

import java.text.MessageFormat;
import java.text.ParseException;

/**
 * A line of CVS/Entries: "/name/version/timestamp/options/tagdate" for a file, the same with a
 * leading "D" for a directory (type 1). A lone "D" says that all subdirectories are listed.
 */
public class OCVSEntry {
    private final int _type;
    private final String _user;
    private final String _version;
    private String _timestamp;
    private final String _options;
    private final String _tagDate;
    private String _entrySpec;

    /**
     * @param version revision, empty for a directory
     * @param type 0 for a file, 1 for a directory
     * @param user file or directory name
     */
    public OCVSEntry(String version, int type, String user) {
        this(type, user, version, "", "", "");
    }

    public OCVSEntry(OCVSEntry entry) {
        this(entry._type, entry._user, entry._version, entry._timestamp, entry._options, entry._tagDate);
    }

    private OCVSEntry(int type, String user, String version, String timestamp, String options, String tagDate) {
        _type = type;
        _user = user;
        _version = version;
        _timestamp = timestamp;
        _options = options;
        _tagDate = tagDate;
    }

    public static final OCVSEntry parseEntrySpec(String entrySpec) throws ParseException {
        int type = entrySpec.startsWith("D") ? 1 : 0;
        String spec = entrySpec.substring(type);
        String[] fields = (type == 1 && spec.equals("")) ? new String[] { "", "", "", "", "", "" } : spec.split("/", -1);
        if (fields.length < 6 || !fields[0].equals("")) {
            throw new ParseException(MessageFormat.format("bad entry line: {0}", new Object[] { entrySpec }), 0);
        }
        OCVSEntry entry = new OCVSEntry(type, fields[1], fields[2], fields[3], fields[4], fields[5]);
        entry._entrySpec = entrySpec;
        return entry;
    }

    public int getType() {
        return _type;
    }

    public String getUser() {
        return _user;
    }

    public String getVersion() {
        return _version;
    }

    public String getTimestamp() {
        return _timestamp;
    }

    public void setTimestamp(String timestamp) {
        _timestamp = timestamp;
        _entrySpec = null;
    }

    public boolean isBinary() {
        return _options.equals("-kb");
    }

    /**
     * @return the line as it was read, or as built from the fields
     */
    public String getEntrySpec() {
        return _entrySpec != null ? _entrySpec : toString();
    }

    public String toString() {
        return (_type == 1 ? "D/" : "/") + _user + '/' + _version + '/' + _timestamp + '/' + _options + '/' + _tagDate;
    }
}
