// Stand-in for the UI toolkit's WizardDialog: a modal dialog that walks the steps of an FSMWizard
// with Back, Next, Finish and Cancel. Each page is told when it is entered and left; a page that
// refuses to be left keeps the dialog on it and its message is shown in the dialog.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.WizardCallbacks;

public class WizardDialog extends JDialog implements WizardCallbacks {
    private final FSMWizard wizard;
    private final TraversableContext context;
    private final JPanel pages = new JPanel(new CardLayout());
    private final JLabel title = new JLabel();
    private final JLabel message = new JLabel(" ");
    private final JList<String> roadmap;
    private final JButton back = new JButton("< Back");
    private final JButton next = new JButton("Next >");
    private final JButton finish = new JButton("Finish");
    private final JButton cancel = new JButton("Cancel");
    private int current = -1;
    private boolean finished;

    public WizardDialog(Component parent, FSMWizard wizard) {
        super(parent == null ? null : SwingUtilities.getWindowAncestor(parent) != null
              ? SwingUtilities.getWindowAncestor(parent) : parent instanceof Window ? (Window) parent : null,
              wizard.getWizardTitle(), ModalityType.APPLICATION_MODAL);
        this.wizard = wizard;
        this.context = new TraversableContext(wizard.getNamespace(), this);
        DefaultListModel<String> steps = new DefaultListModel<String>();
        for (int i = 0; i < wizard.getSteps().length; i++)
            steps.addElement(wizard.getStepTitle(i));
        roadmap = new JList<String>(steps);
        roadmap.setEnabled(false);
        roadmap.setVisible(wizard.isRoadmapVisible());
        message.setForeground(Color.RED.darker());
        back.setName("back");
        next.setName("next");
        finish.setName("finish");
        cancel.setName("cancel");
        message.setName("message");
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(back);
        buttons.add(next);
        buttons.add(finish);
        buttons.add(cancel);
        JPanel south = new JPanel(new BorderLayout());
        south.add(message, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        title.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(title, BorderLayout.NORTH);
        getContentPane().add(roadmap, BorderLayout.WEST);
        getContentPane().add(pages, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        back.addActionListener(e -> move(current - 1));
        next.addActionListener(e -> move(current + 1));
        finish.addActionListener(e -> finish());
        cancel.addActionListener(e -> dispose());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(700, 480);
        setLocationRelativeTo(parent);
        show(0);
    }

    private DefaultTraversablePanel page(int i) {
        return wizard.getSteps()[i].getPanel();
    }

    private void show(int i) {
        DefaultTraversablePanel p = page(i);
        if (p.getParent() != pages)
            pages.add(p, String.valueOf(i));
        current = i;
        message.setText(" ");
        p.onEntry(context);
        ((CardLayout) pages.getLayout()).show(pages, String.valueOf(i));
        title.setText(wizard.getStepTitle(i));
        roadmap.setSelectedIndex(i);
        int last = wizard.getSteps().length - 1;
        back.setEnabled(i > 0);
        next.setEnabled(i < last);
        finish.setEnabled(true);
    }

    /** Leaves the current page in this direction; false (and its message shown) when it refuses. */
    private boolean leave(int direction) {
        context.setDirection(direction);
        try {
            page(current).onExit(context);
            return true;
        } catch (TraversalException e) {
            message.setText(e.getMessage() == null ? " " : e.getMessage());
            return false;
        }
    }

    private void move(int to) {
        if (to < 0 || to >= wizard.getSteps().length)
            return;
        if (leave(to > current ? TraversableContext.FORWARD_TRAVERSAL : TraversableContext.BACKWARD_TRAVERSAL))
            show(to);
    }

    private void finish() {
        if (leave(TraversableContext.FORWARD_TRAVERSAL)) {
            finished = true;
            dispose();
        }
    }

    /** Shows the dialog until it is finished or cancelled; true when finished. */
    public boolean runDialog() {
        setVisible(true);
        return finished;
    }

    /** The text a page's refusal left in the dialog. */
    public String getMessage() {
        return message.getText();
    }

    public int getCurrentStep() {
        return current;
    }

    public void wizardSetInitialFocus(Component c) {
        if (c != null)
            SwingUtilities.invokeLater(c::requestFocusInWindow);
    }

    public void wizardEnableButtons(Boolean b, Boolean n, Boolean f) {
        if (b != null)
            back.setEnabled(b.booleanValue());
        if (n != null)
            next.setEnabled(n.booleanValue());
        if (f != null)
            finish.setEnabled(f.booleanValue());
    }
}
