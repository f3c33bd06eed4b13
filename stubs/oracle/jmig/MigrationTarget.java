// Stand-in for the migration framework's MigrationTarget: where a path writes to (its composer).
package oracle.jmig;

public interface MigrationTarget {
    String getName();

    Class<?> getComposerClass();
}
