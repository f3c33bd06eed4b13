// Stand-in for the migration workbench's offline data move script: the stream a plug-in writes its export commands to.
package oracle.dbtools.migration.datamove.offline;

import java.io.OutputStream;
import java.io.PrintStream;

public class Offline3rdPartyPrintStream extends PrintStream {
    private String m_table;

    public Offline3rdPartyPrintStream(OutputStream out) {
        super(out, true);
    }

    public void startTable(String table) {
        m_table = table;
    }

    public void endTable() {
        m_table = null;
    }

}
