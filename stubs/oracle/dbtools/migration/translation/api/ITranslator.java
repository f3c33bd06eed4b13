// Stand-in for the migration framework's ITranslator: translates source-platform SQL to the target's.
package oracle.dbtools.migration.translation.api;

public interface ITranslator {
}
