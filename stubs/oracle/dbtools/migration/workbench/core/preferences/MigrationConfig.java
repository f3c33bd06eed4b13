// Stand-in for the migration workbench's settings that the plug-ins read for offline data moves.
package oracle.dbtools.migration.workbench.core.preferences;

public class MigrationConfig {
    private String m_endColumnDelimiter = "|";
    private String m_endRowDelimiter = "\\n";
    private boolean m_emptyStringIsSpace;
    private boolean m_generateClobToBlob;
    private String m_timeStampOfflineDateMask = "YYYY-MM-DD HH24:MI:SS.FF3";
    private String m_dateOfflineDateMask = "YYYY-MM-DD HH24:MI:SS";

    public String getEndColumnDelimiter() { return m_endColumnDelimiter; }
    public String getEndRowDelimiter() { return m_endRowDelimiter; }
    public boolean getEmptyStringIsSpace() { return m_emptyStringIsSpace; }
    public void setEmptyStringIsSpace(boolean b) { m_emptyStringIsSpace = b; }
    public boolean getGenerateClobToBlob() { return m_generateClobToBlob; }
    public String getTimeStampOfflineDateMask() { return m_timeStampOfflineDateMask; }
    public String getDateOfflineDateMask() { return m_dateOfflineDateMask; }
}
