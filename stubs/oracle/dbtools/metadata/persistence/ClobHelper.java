// Stand-in for the migration repository's metadata model: large text (source code) kept with an object.
package oracle.dbtools.metadata.persistence;

import java.io.Reader;
import java.io.StringReader;

public class ClobHelper {
    private final String m_text;

    public ClobHelper(String text) {
        m_text = text;
    }

    public long getLength() {
        return m_text == null ? 0 : m_text.length();
    }

    public Reader getReader() {
        return new StringReader(m_text == null ? "" : m_text);
    }

    public String toString() {
        return m_text;
    }
}
