// Stand-in for the migration framework's AbstractConverter: the base of a platform's converter.
package oracle.dbtools.migration.convert;

public abstract class AbstractConverter implements Converter {
}
