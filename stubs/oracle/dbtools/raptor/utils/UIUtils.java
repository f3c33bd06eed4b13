// Stand-in for the database tool's UIUtils: shows a panel in a modal OK/Cancel dialog whose listener decides when it closes.
package oracle.dbtools.raptor.utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;

public class UIUtils {
    public static boolean showPanelAsDialog(JComponent panel, String title, ActionListener listener) {
        return showPanelAsDialog(panel, title, listener, 0);
    }

    /**
     * OK hands the listener an "apply" event from the dialog, and the listener closes it; Cancel
     * closes it and hands the listener a "cancel" event. The border is the gap around the panel.
     * Blocks until the dialog is closed; returns whether it was not cancelled.
     */
    public static boolean showPanelAsDialog(JComponent panel, String title, final ActionListener listener, int border) {
        final boolean[] cancelled = { true };
        JEWTDialog dialog = new JEWTDialog((java.awt.Component) null, title, JEWTDialog.BUTTON_DEFAULT) {
            protected void dismissDialog(boolean cancel) {
                cancelled[0] = cancel;
                if (cancel)
                    super.dismissDialog(true);
                listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, cancel ? "cancel" : "apply"));
            }

            public boolean isCancelled() {
                return cancelled[0];
            }
        };
        if (border > 0)
            panel.setBorder(BorderFactory.createEmptyBorder(border, border, border, border));
        dialog.setContent(panel);
        dialog.runDialog();
        return !cancelled[0];
    }
}
