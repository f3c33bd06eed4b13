// Stand-in for the IDE's settings Migrator: moves an extension's settings from an older IDE's
// system folder.
package oracle.ide.migration;

import java.io.File;

public interface Migrator {
    int[] getMigrationCategories();

    String getDescription(int category);

    boolean canMigrate(int category, File sourceDir);

    void setSelected(int category, boolean selected);

    boolean isSelected(int category);

    String[] migrate(File sourceDir, File destDir);
}
