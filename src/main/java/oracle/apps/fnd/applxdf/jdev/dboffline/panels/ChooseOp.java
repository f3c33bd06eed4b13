/*
 * Wizard page where the user picks how the selected schema objects are transferred: create, or
 * replace with optional cascade delete, plus a reconcile choice held in m_alter. onEntry reads the
 * TransferDescriptor shared through the traversal context and copies its flags into the controls.
 * While the user edits, actionPerformed keeps the cascade-delete box and the wizard's Next and
 * Finish buttons consistent. onExit writes the choices back into the descriptor and, when moving
 * forward with manual reconcile, runs a prepare step under a progress bar. Subclasses can add
 * controls through getOtherBits, getManualReconcile and getConnection, which all return null here.
 */
package oracle.apps.fnd.applxdf.jdev.dboffline.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.db.SchemaObjectDescriptor;
import oracle.ide.db.transfer.TransferDescriptor;
import oracle.ide.db.transfer.TransferFailedException;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.ide.wizard.WizardCallbacks;
import oracle.ideimpl.db.transfer.DDLTransferTarget;
import oracle.ideimpl.db.transfer.ProviderTransferTarget;
import oracle.ideimpl.db.transfer.TransferArb;
import oracle.ideimpl.db.transfer.TransferRunnable;
import oracle.ideimpl.db.transfer.TransferUtil;
import oracle.ideimpl.db.transfer.panels.TargetConnPanel;
import oracle.ideimpl.db.transfer.panels.TransferProgressBar;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.db.panels.AppDatabaseConnPanel;

public class ChooseOp extends DefaultTraversablePanel implements ActionListener {
    /**
     * Set in onEntry and null until then, so updateWizardTransition and checkWizardButtons do
     * nothing before the page is first entered.
     */
    protected WizardCallbacks m_wizCallbacks;

    // whether the selection contains tables or sequences; only then
    // can cascade delete be chosen when replacing
    private boolean m_hasTables;

    /**
     * Descriptor shared with the other wizard pages under the context key. It is read in onEntry,
     * updated in onExit, and created in onExit if it is still null.
     */
    protected TransferDescriptor m_td;

    // ui parts
    private JWrappedLabel m_desc;

    protected JRadioButton m_create;

    protected JRadioButton m_replace;

    protected JRadioButton m_alter;

    /**
     * Enabled only while replace is selected and the selection holds tables or sequences. Choosing
     * create or reconcile clears and disables it.
     */
    private JCheckBox m_cascadeDelete;

    /**
     * The constructor creates all controls up front, so layoutComponents, onEntry and
     * actionPerformed can use them without null checks.
     */
    private void initFields() {
        m_desc = new JWrappedLabel();
        m_create = new JRadioButton();
        m_replace = new JRadioButton();
        m_alter = new JRadioButton();
        m_cascadeDelete = new JCheckBox();
    }

    public ChooseOp() {
        super();
        initFields();
    }

    /**
     * Stacks the controls in one GridBag column, with y giving each its own row. The cascade box
     * is indented 20 pixels under replace. The glue row takes all the vertical weight, so the
     * buttons stay at the top and any extra panel sits at the bottom.
     */
    protected void layoutComponents() {
        setLayout(new GridBagLayout());

        int y = 0;

        m_desc.setText(TransferArb.getString(31));
        add(m_desc,
            new GridBagConstraints(0, y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                   new Insets(0, 0, 15, 0), 0, 0));

        // Only create and replace share the group, so selecting one deselects the other; m_alter
        // is not part of it.
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_create);
        bg.add(m_replace);

        // Create is the starting choice until onEntry copies the descriptor's replace flag.
        m_create.setSelected(true);
        // Register us as listener
        m_create.addActionListener(this);
        m_replace.addActionListener(this);

        ResourceUtils.resButton(m_create, TransferArb.getString(33));
        ResourceUtils.resButton(m_replace, TransferArb.getString(34));

        add(m_create, new GridBagConstraints(0, y++, 1, 1, 0, 0, GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
        add(m_replace, new GridBagConstraints(0, y++, 1, 1, 0, 0, GridBagConstraints.WEST,
                                              GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));

        m_cascadeDelete.addActionListener(this);
        // Starts clear and disabled to match the default create choice; onEntry and
        // actionPerformed may enable it later.
        m_cascadeDelete.setEnabled(false);
        m_cascadeDelete.setSelected(false);

        ResourceUtils.resButton(m_cascadeDelete, TransferArb.getString(36));
        add(m_cascadeDelete, new GridBagConstraints(0, y++, 1, 1, 0, 0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(0, 20, 5, 0), 0, 0));

        // stretch glue
        add(Box.createVerticalGlue(), new GridBagConstraints(0, y++, 10, 1, 0, 1, GridBagConstraints.WEST,
                                                             GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
                                                             0));

        JPanel otherBits = getOtherBits();
        // getOtherBits returns null here, so a subclass that adds no extra controls adds nothing.
        if (otherBits != null)
        add(otherBits,  new GridBagConstraints(0, y, 1, 1, 1, 0,
                                               GridBagConstraints.WEST,
                                               GridBagConstraints.HORIZONTAL,
                                               new Insets(0, 0, 0, 0), 0, 0));


    }

    /**
     * Subclasses may provide additional controls at the 
     * bottom of panel */
    protected JPanel getOtherBits() {
        return null;
    }

    /**
     * Return a checkbox to control whether user should
     * be prompted.  Null means no choice to upgrade
     * an artifact/object is available 
     */
    protected JCheckBox getManualReconcile() {
      return null;
    }

    /*
     * @return A connection sub-panel.  Null means there is no choice
     * to reconcile
     */
    protected TargetConnPanel getConnection() {
        return null; 
    }

    /**
     * A connection choice is required when a DDL script target is
     * defined and there is no database provider target.
     */
    private boolean isConnectionRequired() {
        // For example, a descriptor with a DDL target and no provider target needs a connection,
        // while any descriptor with a provider target does not.
        boolean isRequired = (m_td.getTransferTarget(DDLTransferTarget.class) != null) && 
                             (m_td.getTransferTarget(ProviderTransferTarget.class) == null);
        return isRequired;
    }

    /**
      * Initialize the radio buttons based on the last saved
      * state of the transfer.
      */
    public void onEntry(TraversableContext tc) {
        // The callbacks are captured first so that checkWizardButtons, at the end of this method,
        // can update Next and Finish.
        m_wizCallbacks = tc.getWizardCallbacks();

        // fetch the transient TransferDescriptor from the context
        m_td = (TransferDescriptor)tc.get("oracle.ideimpl.db.transfer.model.TransferDescriptor.KEY");

        // populate bits from the transfer descriptor
        SchemaObjectDescriptor[] sods = m_td.getSchemaObjectDescriptors();
        // With no object list the controls keep their current state, and only the wizard buttons
        // are rechecked.
        if (sods != null) {
            // search for artifacts with tables
            m_hasTables = false;
            // The scan stops at the first TABLE or SEQUENCE. An empty array leaves m_hasTables
            // false, so cascade delete stays disabled.
            for (int i = 0; i < sods.length; i++) {
                if (sods[i].getType().equals("TABLE") ||
                    sods[i].getType().equals("SEQUENCE")) {
                    m_hasTables = true;
                    break;
                }
            }

            boolean replace = m_td.isReplace();
            m_replace.setSelected(replace);
            // Cascade delete is enabled only when replace is on and tables were found, but its
            // saved selection is restored either way.
            m_cascadeDelete.setEnabled(replace && m_hasTables);
            m_cascadeDelete.setSelected(m_td.isCascadeDelete());

            boolean reconcile = m_td.isReconcile();
            m_alter.setSelected(reconcile);

            // Initialise the connection panel
            AppDatabaseConnPanel conn = getConnection();
            // The connection panel is shown only when a connection is required, and its fields are
            // active only while reconcile is selected.
            if (conn != null) {
                if (isConnectionRequired()) { 
                    // Set the value of the current connection
                    Object target = m_td.getTarget();
                    if ( target != null ) {
                        conn.setConnectionName(target.toString());
                    }
                 
                    conn.setVisible(true);
                    conn.enableActiveComponents(m_alter.isSelected());
                } 
                else {
                    conn.setVisible(false);
                }
            }
        }
        checkWizardButtons();
    }

    /**
      * Update the TransferDescriptor from the UI
      */
    public void onExit(TraversableContext tc) throws TraversalException {

        TransferDescriptor m_transferDescriptor = 
           (TransferDescriptor)tc.get("oracle.ideimpl.db.transfer.model.TransferDescriptor.KEY");

        // store a new TransferDescriptor in the context if there is none yet
        if (m_td == null) { 
            // Creating the descriptor here lets later pages find one even when this page was
            // entered without it in the context.
            m_td = new TransferDescriptor();
            tc.put("oracle.ideimpl.db.transfer.model.TransferDescriptor.KEY", m_td);
        }

        m_td.setReplace(m_replace.isSelected());
        m_td.setCascadeDelete(m_cascadeDelete.isSelected());
        m_td.setReconcile(m_alter.isSelected());
        // Manual reconcile is stored as true only when reconcile is selected and a subclass
        // supplies a checked box.
        m_td.setManualReconcile(isManualReconcile()); 

        // Let the connection panel store its choice when reconciling
        AppDatabaseConnPanel conn = getConnection();
        // The connection panel saves its choice only when reconcile is on and the transfer is not
        // generated to a provider.
        boolean genDB = TransferUtil.isGenerateToProvider(m_td);
        if (conn != null && !genDB) {
            if ( m_td.isReconcile() )
              conn.onExit(tc);
        }
        
        // direction 1: moving forward
        if ((tc.getDirection() == 1) && 
            m_td.isReconcile() && m_td.isManualReconcile()) {
            // The prepare runnable runs under a progress bar, and its result is fetched only if
            // the user did not cancel. A TransferFailedException is rethrown as a
            // TraversalException with the same message.
            try {
                TransferRunnable runner = TransferRunnable.createPrepareRunnable(m_td);
                TransferProgressBar bar = new TransferProgressBar("Prepare for reconcile", runner);
                bar.start(null, null);
                if (!bar.hasUserCancelled()) {
                    runner.getTransferResult();
                }
            }
            catch (TransferFailedException tfe) {
                throw new TraversalException(tfe.getMessage());
            }
        }
    }

    /**
     * Returns false whenever reconcile is off or getManualReconcile returns null, as it always
     * does in this class.
     */
    private boolean isManualReconcile() { 
        JCheckBox manualReconcile = getManualReconcile();
        return (m_alter.isSelected() && (manualReconcile != null) && 
                (manualReconcile.isSelected()));
    }


    /**
     * True when a DDL script target exists or the descriptor's target is a String.
     */
    private boolean isGenerateSqlScripts() {
        return m_td.getTransferTarget(DDLTransferTarget.class) != null || 
               m_td.getTarget() instanceof String;
    }

    /**
      * Transition name is simple: whether the 
      * manual reconcile choice was made
      */
    public Object getExitTransition() { 
        // The Boolean result is what updateWizardTransition reports to the wizard as the expected
        // transition.
        return isManualReconcile();
    }

    protected void updateWizardTransition() {
        if (m_wizCallbacks != null) {
            m_wizCallbacks.wizardUpdateExpectedTransition(getExitTransition());
        }
    }

    /**
     * Helper method to update the wizard buttons */
    protected void checkWizardButtons() {
        // Next and Finish are always enabled together. When reconcile is selected they need either
        // a connection name in the panel or a String target. For example, with reconcile on, no
        // connection panel and a non-String target, both buttons are disabled.
        if (m_wizCallbacks != null) {
            boolean haveDB = false;

            boolean needDB   = m_alter.isSelected();
            if (needDB) {
                AppDatabaseConnPanel connUI = getConnection();
                boolean isConnPanelPop = false;
                if (connUI != null) {
                    String connName   = connUI.getConnectionName();
                    isConnPanelPop = ModelUtil.hasLength(connName);
                }

                Object target       = m_td.getTarget();
                boolean haveTargetConn = target instanceof String;
                haveDB = isConnPanelPop || haveTargetConn;
            }
            boolean canNext  = !needDB || haveDB;
            boolean canFinish = canNext;
            m_wizCallbacks.wizardEnableButtons(null, canNext, canFinish);
        }
    }

    /**
     * Create and reconcile clear and disable cascade delete. Replace only enables it when tables
     * were found, leaving its selection as it was. The buttons are rechecked for every event,
     * including clicks on the cascade box itself.
     */
    public void actionPerformed(ActionEvent event) {
        if (m_create == event.getSource()) {
            m_cascadeDelete.setEnabled(false);
            m_cascadeDelete.setSelected(false);
        }
        else if (m_replace == event.getSource()) {
            m_cascadeDelete.setEnabled(m_hasTables);
        }
        else if (m_alter == event.getSource()) {
            m_cascadeDelete.setEnabled(false);
            m_cascadeDelete.setSelected(false);
        }
        checkWizardButtons();
    }
}
