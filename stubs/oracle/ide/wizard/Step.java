// Stand-in for the IDE's wizard Step: a page of an FSMWizard, given by its panel class (made when
// first shown) or by a ready panel.
package oracle.ide.wizard;

import oracle.ide.panels.DefaultTraversablePanel;

public class Step {
    private String pageTitle;
    private final Class<?> panelClass;
    private DefaultTraversablePanel panel;
    private String helpId;

    public Step(Class<?> panelClass) {
        this.panelClass = panelClass;
    }

    public Step(String pageTitle, Class<?> panelClass, String helpId) {
        this(panelClass);
        this.pageTitle = pageTitle;
        this.helpId = helpId;
    }

    Step(String pageTitle, DefaultTraversablePanel panel) {
        this.panelClass = panel.getClass();
        this.panel = panel;
        this.pageTitle = pageTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String title) {
        pageTitle = title;
    }

    public String getHelpID() {
        return helpId;
    }

    /** The page, made from its class on first call. */
    public DefaultTraversablePanel getPanel() {
        if (panel == null) {
            try {
                panel = (DefaultTraversablePanel) panelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make wizard page " + panelClass.getName(), e);
            }
        }
        return panel;
    }
}
