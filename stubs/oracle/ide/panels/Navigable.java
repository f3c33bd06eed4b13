// Stand-in for the IDE's Navigable: a named settings page given by its panel class.
package oracle.ide.panels;

public class Navigable {
    private final String label;
    private final Class<?> panelClass;

    public Navigable(String label, Class<?> panelClass) {
        this.label = label;
        this.panelClass = panelClass;
    }

    public String getLabel() {
        return label;
    }

    public Class<?> getTraversableClass() {
        return panelClass;
    }
}
