// Stand-in for the migration framework's QueryCapture: runs a capture query and stores the rows it names.
package oracle.dbtools.migration.capture;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.dbtools.metadata.persistence.CloseableResultSet;
import oracle.dbtools.metadata.persistence.DBObjectId;
import oracle.dbtools.metadata.persistence.MdCatalog;
import oracle.dbtools.metadata.persistence.MdSchema;
import oracle.dbtools.metadata.persistence.MdTable;
import oracle.dbtools.metadata.persistence.PersistenceException;
import oracle.dbtools.migration.workbench.core.MigrationStorer;

public class QueryCapture {
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{(\\w+)\\}");

    /** Runs sql after putting the context's variables in place of its ${name} marks. */
    public static CloseableResultSet issueSQL(String sql, Connection conn, CaptureContext context) throws SQLException {
        Matcher m = VARIABLE.matcher(sql);
        StringBuffer text = new StringBuffer();
        while (m.find()) {
            Object value = context.getContextVariable(m.group(1).toUpperCase());
            m.appendReplacement(text, Matcher.quoteReplacement(String.valueOf(value).replace("'", "''")));
        }
        m.appendTail(text);
        Statement stmt = conn.createStatement();
        return new CloseableResultSet(stmt, stmt.executeQuery(text.toString()));
    }

    /** Stores the schema named in column 1 under the context's catalog. */
    public static void processSchemaRow(ResultSet rs, MigrationStorer storer, CaptureContext context)
        throws SQLException, PersistenceException {
        MdSchema schema = new MdSchema(((MdCatalog) context.getContextVariable("CATALOG")).getKey());
        schema.setName(rs.getString(1));
        storer.storeObject(schema);
    }

    /** Stores the table named in column 1 under the context's schema. */
    public static void processTableRow(ResultSet rs, MigrationStorer storer, CaptureContext context)
        throws SQLException, PersistenceException {
        String name = rs.getString(1);
        storer.storeObject(new MdTable((DBObjectId) context.getContextVariable("SCHEMAID"), name,
                                       context.getContextVariable("SCHEMA") + "." + name));
    }
}
