// Stand-in for the migration framework's BaseMigrationTarget: a named target with its composer
// class, its wizard pages and its resource bundle (added to the framework's resources).
package oracle.jmig;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class BaseMigrationTarget implements MigrationTarget {
    private final String name;
    private final Class<?> composerClass;
    private final List<Object[]> panels = new ArrayList<Object[]>();

    public BaseMigrationTarget(String name, Class<?> composerClass) {
        this.name = name;
        this.composerClass = composerClass;
    }

    public String getName() {
        return name;
    }

    public Class<?> getComposerClass() {
        return composerClass;
    }

    public void addPanel(Class<?> panelClass, String titleKey) {
        panels.add(new Object[] { panelClass, titleKey });
    }

    public void setResourceBundle(String bundleName) {
        MigrationManager.getInstance().getResourceManager().addBundle(ResourceBundle.getBundle(bundleName));
    }
}
