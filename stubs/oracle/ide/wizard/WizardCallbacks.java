// Stand-in for the IDE's WizardCallbacks: what a page may ask of the wizard it is in.
package oracle.ide.wizard;

import java.awt.Component;

public interface WizardCallbacks {
    void wizardSetInitialFocus(Component c);

    /** Enables (TRUE), disables (FALSE) or leaves (null) the Back, Next and Finish buttons. */
    void wizardEnableButtons(Boolean back, Boolean next, Boolean finish);
}
