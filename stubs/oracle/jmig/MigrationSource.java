// Stand-in for the migration framework's MigrationSource: where a path reads from (its extractor).
package oracle.jmig;

public interface MigrationSource {
    String getName();

    Class<?> getExtractorClass();
}
