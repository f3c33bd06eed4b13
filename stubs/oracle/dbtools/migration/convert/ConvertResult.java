// Stand-in for the migration framework's result of converting one captured object.
package oracle.dbtools.migration.convert;

public class ConvertResult {
}
