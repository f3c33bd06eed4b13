// Stand-in for the migration framework's BaseMigrationSource: a named source with its extractor
// class, its wizard pages and its resource bundle (added to the framework's resources).
package oracle.jmig;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class BaseMigrationSource implements MigrationSource {
    private final String name;
    private final Class<?> extractorClass;
    private final List<Object[]> panels = new ArrayList<Object[]>();

    public BaseMigrationSource(String name, Class<?> extractorClass) {
        this.name = name;
        this.extractorClass = extractorClass;
    }

    public String getName() {
        return name;
    }

    public Class<?> getExtractorClass() {
        return extractorClass;
    }

    public void addPanel(Class<?> panelClass, String titleKey) {
        panels.add(new Object[] { panelClass, titleKey });
    }

    public List<Object[]> getPanels() {
        return panels;
    }

    public void setResourceBundle(String bundleName) {
        MigrationManager.getInstance().getResourceManager().addBundle(ResourceBundle.getBundle(bundleName));
    }
}
