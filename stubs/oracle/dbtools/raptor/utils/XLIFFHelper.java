// Stand-in for the database tool's XLIFF helper: looks up translations of a document's strings; with no XLIFF files on hand a string is its own translation.
package oracle.dbtools.raptor.utils;

public class XLIFFHelper {
    private String m_baseDocName;

    public void setBaseDocName(String baseDocName) {
        m_baseDocName = baseDocName;
    }

    public String getTranslation(String text) {
        return text;
    }
}
