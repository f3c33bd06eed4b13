package oracle.help.htmlBrowser.print;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Non-modal dialog shown while topics print: it names the topic being printed, and its cancel
 * button fires the given listener. The texts come from the Generic bundle of the default locale.
 */
public class PrintStatusDialog extends JDialog {
    private JLabel _statusLabel = null;
    private String _labelText = null;

    public PrintStatusDialog(Frame parentFrame, ActionListener cancelListener) {
        super(parentFrame, false);
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.help.resource.Generic");
        setTitle(bundle.getString("topicDisplay.browserTopicPrinter.title"));
        _labelText = bundle.getString("topicDisplay.browserTopicPrinter.label");
        _statusLabel = new JLabel(_labelText);

        // the '&' marks the mnemonic letter that follows it
        String cancelText = bundle.getString("topicDisplay.browserTopicPrinter.cancel");
        JButton cancelButton = new JButton(cancelText.replace("&", ""));
        int amp = cancelText.indexOf('&');
        if (amp >= 0 && amp + 1 < cancelText.length()) {
            cancelButton.setMnemonic(cancelText.charAt(amp + 1));
        }
        cancelButton.addActionListener(cancelListener);

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(cancelButton);
        getContentPane().add(_statusLabel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parentFrame);
    }

    // show the title of the topic now printing
    public void setStatusLabel(String status) {
        _statusLabel.setText(_labelText + status);
        pack();
    }
}
