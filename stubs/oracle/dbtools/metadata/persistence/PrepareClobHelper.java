// Stand-in for the migration repository's metadata model: collects text piece by piece into a ClobHelper.
package oracle.dbtools.metadata.persistence;

import java.io.IOException;

public class PrepareClobHelper {
    private final StringBuilder m_text = new StringBuilder();
    private boolean m_closed;

    public void append(String text) {
        if (m_closed)
            throw new IllegalStateException("closed");
        m_text.append(text);
    }

    public ClobHelper getClobHelper() {
        return new ClobHelper(m_text.toString());
    }

    public void close() throws IOException {
        m_closed = true;
    }
}
