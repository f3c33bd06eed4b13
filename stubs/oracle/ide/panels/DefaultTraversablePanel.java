// Stand-in for the IDE's DefaultTraversablePanel: a wizard or settings page, told when it is
// entered and left.
package oracle.ide.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel {
    private String helpId;

    public void onEntry(TraversableContext context) {
    }

    public void onExit(TraversableContext context) throws TraversalException {
    }

    /** Grid-bag constraints from their parts, in GridBagConstraints' constructor order. */
    protected static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                                            double weighty, int anchor, int fill, Insets insets, int ipadx,
                                            int ipady) {
        return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets,
                                      ipadx, ipady);
    }

    /** Grid-bag constraints with no padding. */
    protected static GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                                            double weighty, int anchor, int fill, Insets insets) {
        return gbc(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, 0, 0);
    }

    public Component getComponent() {
        return this;
    }

    /** The page's title (also its component name, which wizards show when a step has no title). */
    public void setDefaultTitle(String title) {
        setName(title);
    }

    public void setHelpID(String helpId) {
        this.helpId = helpId;
    }

    public String getHelpID() {
        return helpId;
    }
}
