/*
 * Runs a step-by-step dialog that creates a new designer workarea or edits the selected one, then
 * records the result with the connections manager. invoke reads an optional numeric action from
 * the legacy parameters and hands it to launch. launch builds the step list, shares the workarea
 * model with the panels through a Namespace under WORKAREA_KEY, and runs the modal dialog. On
 * finish it reads the model back from that Namespace, renames or updates the existing node or adds
 * a new one, and saves all workareas.
 */
package oracle.apps.fnd.applxdf.casemig.wkarea.wizard;

import javax.swing.Icon;

import oracle.apps.fnd.applxdf.casemig.wkarea.DesignerAddin;
import oracle.apps.fnd.applxdf.casemig.wkarea.Res;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerConnectionsManager;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaModel;
import oracle.apps.fnd.applxdf.casemig.wkarea.ide.DesignerWorkareaNode;
import oracle.apps.fnd.applxdf.casemig.wkarea.images.Images;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.util.Assert;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;

public class DesignerWorkareaWizard extends Wizard {

  /**
   * Key of the model in the Namespace given to every wizard step; launch reads the final model
   * back from this key after the dialog closes.
   */
  public final static String WORKAREA_KEY = "oracle.apps.fnd.applxdf.casemig.wkarea.WORKAREA_KEY";

  /**
   * Action codes accepted by launch; invoke parses them from the first legacy parameter, so "1"
   * means edit.
   */
  public final static int ACTION_NEW = 0;
  public final static int ACTION_EDIT = 1;

  private final static String NAME = Res.getString(49);

  private final static String WELCOME_ID = "oracle.apps.fnd.applxdf.casemig.wkarea.wizard.DesignerWorkareaWizard.WELCOME";

  public DesignerWorkareaWizard() {
  }

  public String getShortLabel() {
    return Res.getString(39);
  }
  public String getLongLabel() {
    return NAME;
  }

  public Icon getIcon() {
    return Images.getWorkarea();
  }

  public String getToolTipText() {
    return NAME;
  }

  public boolean isAvailable(Context c) {
    return true;
  }

  public boolean invoke(Context c) {
    int action = ACTION_NEW;
    // With no parameters, or a non-numeric first one (logged), the action stays ACTION_NEW.
    String[] args = Wizard.getLegacyParams(c);
    if (args != null && args.length > 0) {
      try {
        action = Integer.parseInt(args[0]);
      } catch (NumberFormatException re) {
        Assert.println("illegal arg to invoke - " + args[0]);
      }
    }

    // True only when launch returned a node, which needs a finished dialog and a model in the
    // Namespace.
    return launch(c, action) != null;
  }

  /**
   * Returns the created or edited node, or null when the dialog is cancelled or no model is found;
   * any other action value leaves steps null.
   */
  public DesignerWorkareaNode launch(Context c, int action) {
    DesignerConnectionsManager manager =
      DesignerConnectionsManager.getInstance();

    boolean newConn = true;
    Step[] steps = null;
    DesignerWorkareaModel model = null;
    String originalName = null;

    if (action == ACTION_NEW) {
      // Five slots for a new workarea: welcome, database, workarea, connection and summary.
      steps = new Step[5];
      model = new DesignerWorkareaModel();
    } else if (action == ACTION_EDIT) {
      Element elem = c.getElement();
      // If the selected element is not a workarea node, model and originalName stay null, so a
      // model found after the dialog is added as a new workarea instead of replacing one.
      if (elem instanceof DesignerWorkareaNode) {
        DesignerWorkareaNode wan = (DesignerWorkareaNode)elem;
        model = wan.getModel();
        originalName = model.getName();
      }
      newConn = false;
      // Editing uses only the three middle panels, with no welcome or summary page.
      steps = new Step[3];
    }

    Namespace ns = new Namespace();
    ns.put(WORKAREA_KEY, model);

    // Next free slot; the three middle panels land in slots 1 to 3 for a new workarea and 0 to 2
    // for an edit.
    int i = 0;

    if (newConn) {
      steps[i++] =
        WelcomePanel.newStep(NAME, Res.getString(50),
                             Res.getString(51),
                             WELCOME_ID, "f1_bgdwcwelcome_html");
    }

    steps[i++] = new Step(DesignerDatabasePanel.class);
    steps[i++] = new Step(DesignerWorkareaPanel.class);
    steps[i++] = new Step(DesignerConnectionPanel.class);

    if (newConn) {
      // i is 4 here, the last of the five slots.
      steps[i] = new Step(DesignerSummaryPanel.class);
    }

    FSMWizard wiz = new FSMWizard(steps, ns);
    // These flags follow newConn so they match whether the welcome and summary steps were added.
    wiz.setWelcomePageAdded(newConn);
    wiz.setFinishPageAdded(newConn);
    wiz.setShowStepNumber(true);
    wiz.setWizardTitle(NAME);
    wiz.updateImage(Images.getWizardImage().getImage());

    WizardDialog dialog = wiz.getDialog(Ide.getMainWindow());

    // Blocks until the dialog closes; done is true only when the user finished the wizard.
    boolean done = dialog.runDialog();

    dialog.dispose();

    DesignerWorkareaNode retval = null;

    if (done) {
      DesignerWorkareaModel wa =
        (DesignerWorkareaModel)ns.find(WORKAREA_KEY);

      if (wa != null) {
        String waName = wa.getName();
        Assert.println("we have a workarea - " + waName);
        boolean workDone = false;

        // Edit path: find the node by its name before the edit; on a rename the node is renamed
        // and the manager entry is removed under the old name and re-added.
        if (originalName != null) {
          retval = DesignerAddin.getConnectionsNode().getWorkarea(originalName);
          if (retval != null) {
            if (!originalName.equals(waName)) {
              retval.setName(waName);
              manager.removeWorkarea(originalName);
              manager.addWorkarea(wa);
            }

            manager.changeWorkareaOfNode(retval, waName, wa);

            workDone = true;
          }
        }

        // New workarea, or an edit whose node is no longer found under its original name:
        // loadWorkareas runs before the model is added with a new node.
        if (!workDone) {
          manager.loadWorkareas();
          retval = manager.addWorkareaWithNode(wa);
        }

        // Saved on both paths, after any rename or add.
        manager.saveWorkareas();
      }
    }

    return retval;
  }

}
