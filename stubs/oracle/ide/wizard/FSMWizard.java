// Stand-in for the IDE's FSMWizard: a wizard of steps walked in order, whose pages share a
// Namespace; it is shown in a WizardDialog.
package oracle.ide.wizard;

import java.awt.Component;
import java.awt.Image;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.util.Namespace;

public class FSMWizard {
    private final Step[] steps;
    private final Namespace namespace;
    private String title = "";
    private boolean showStepNumber;
    private boolean welcomePageAdded;
    private boolean finishPageAdded;
    private boolean roadmapVisible = true;
    private Image image;

    public FSMWizard(Step[] steps, Namespace namespace) {
        this.steps = steps;
        this.namespace = namespace;
    }

    public void setWizardTitle(String title) {
        this.title = title;
    }

    public String getWizardTitle() {
        return title;
    }

    public void setShowStepNumber(boolean b) {
        showStepNumber = b;
    }

    public void setWelcomePageAdded(boolean b) {
        welcomePageAdded = b;
    }

    public void setFinishPageAdded(boolean b) {
        finishPageAdded = b;
    }

    public void setRoadmapVisible(boolean b) {
        roadmapVisible = b;
    }

    public void updateImage(Image image) {
        this.image = image;
    }

    public void setLogoImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public Step[] getSteps() {
        return steps;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    /** A title for step i, numbered when asked for. */
    public String getStepTitle(int i) {
        String t = steps[i].getPageTitle();
        if (t == null)
            t = steps[i].getPanel().getName();
        if (t == null)
            t = "";
        return showStepNumber ? "Step " + (i + 1) + " of " + steps.length + (t.isEmpty() ? "" : ": " + t) : t;
    }

    public boolean isRoadmapVisible() {
        return roadmapVisible;
    }

    public WizardDialog getDialog(Component parent) {
        return new WizardDialog(parent, this);
    }
}
