// Stand-in for the migration workbench's Quoter: quotes an identifier the way the source platform writes it.
package oracle.dbtools.migration.workbench.core;

public interface Quoter {
    String quoteIdentifier(String identifier);
}
