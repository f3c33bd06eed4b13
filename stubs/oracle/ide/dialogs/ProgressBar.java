// Stand-in for the IDE's ProgressBar: runs a task on its own thread while a small modal dialog
// shows its progress; start returns when the task calls setDoneStatus or the user cancels.
package oracle.ide.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressBar {
    private final Component parent;
    private final String title;
    private final Runnable task;
    private final boolean cancellable;
    private volatile boolean cancelled;
    private volatile boolean done;
    private JDialog dialog;

    public ProgressBar(Component parent, String title, Runnable task, boolean cancellable) {
        this.parent = parent;
        this.title = title;
        this.task = task;
        this.cancellable = cancellable;
    }

    /** Runs the task and waits for it (or for the user's cancel). */
    public void start(String status, String detail) {
        Thread t = new Thread(task, "ProgressBar: " + title);
        if (GraphicsEnvironment.isHeadless()) {
            t.start();
            synchronized (this) {
                while (!done && t.isAlive())
                    try {
                        wait(100);
                    } catch (InterruptedException e) {
                        cancelled = true;
                        return;
                    }
            }
            return;
        }
        Window owner = parent instanceof Window ? (Window) parent
                       : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        dialog = new JDialog(owner, title, JDialog.ModalityType.APPLICATION_MODAL);
        JPanel p = new JPanel(new BorderLayout(6, 6));
        p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        p.add(new JLabel(status), BorderLayout.NORTH);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        p.add(bar, BorderLayout.CENTER);
        p.add(new JLabel(detail), BorderLayout.SOUTH);
        if (cancellable) {
            JButton cancel = new JButton("Cancel");
            cancel.addActionListener(e -> {
                cancelled = true;
                dialog.dispose();
            });
            p.add(cancel, BorderLayout.EAST);
        }
        dialog.getContentPane().add(p);
        dialog.pack();
        dialog.setLocationRelativeTo(owner);
        t.start();
        if (!done)
            dialog.setVisible(true);
    }

    /** Called by the task when it is finished. */
    public void setDoneStatus() {
        synchronized (this) {
            done = true;
            notifyAll();
        }
        final JDialog d = dialog;
        if (d != null)
            SwingUtilities.invokeLater(d::dispose);
    }

    public boolean hasUserCancelled() {
        return cancelled;
    }
}
