// Stand-in for the migration workbench's AbstractMigrationPlugin: defaults for the offline data move steps.
package oracle.dbtools.migration.workbench.core;

import oracle.dbtools.metadata.persistence.MdColumn;

public abstract class AbstractMigrationPlugin implements MigrationPlugin {
    /** Whether binary data is moved as hex text and turned into a BLOB afterwards. */
    public boolean usesClobToBlob() {
        return false;
    }

    /** The SQL*Loader field clause for a column; "" when the column needs none. */
    public String formatSQLLoaderColumn(MdColumn column, MdColumn tgtColumn) {
        return "";
    }
}
