// Stand-in for the IDE's gallery ElementInfo: an entry of the New gallery: its categories, the
// wizard class it starts and the parameters handed to it.
package oracle.ide.gallery;

import javax.swing.Icon;

public class ElementInfo {
    private final String[] categories;
    private final String wizardClass;
    private final String[] params;
    private final Icon icon;
    private final String name;
    private final String description;
    private final boolean enabledAlways;

    public ElementInfo(String[] categories, String wizardClass, String[] params, Icon icon, String name,
                       String description, boolean enabledAlways) {
        this.categories = categories;
        this.wizardClass = wizardClass;
        this.params = params;
        this.icon = icon;
        this.name = name;
        this.description = description;
        this.enabledAlways = enabledAlways;
    }

    public String[] getCategories() {
        return categories;
    }

    public String getWizardClassName() {
        return wizardClass;
    }

    public String[] getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return String.join(" / ", categories) + " / " + name;
    }
}
