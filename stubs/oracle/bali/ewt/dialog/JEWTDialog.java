// Stand-in for the UI toolkit's JEWTDialog: a modal Swing dialog with a content area and OK,
// Cancel and Help buttons picked by a mask; runDialog shows it and tells whether it was accepted.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class JEWTDialog extends JDialog {
  public static final int BUTTON_OK = 0x0001;
  public static final int BUTTON_CANCEL = 0x0002;
  public static final int BUTTON_HELP = 0x0004;
  public static final int BUTTON_DEFAULT = BUTTON_OK | BUTTON_CANCEL;

  private final JPanel _buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private final JButton _okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
  private final JButton _cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
  private final JButton _helpButton = new JButton("Help");
  private Component _content;
  private boolean _cancelled = true;

  public JEWTDialog(Component parent, String title, int buttonMask) {
    super(windowFor(parent), title, Dialog.ModalityType.APPLICATION_MODAL);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_buttons, BorderLayout.SOUTH);
    _okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dismissDialog(false);
      }
    });
    _cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dismissDialog(true);
      }
    });
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dismissDialog(true);
      }
    });
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setButtonMask(buttonMask);
  }

  public JEWTDialog(Dialog parent, String title, int buttonMask) {
    this((Component)parent, title, buttonMask);
  }

  public JEWTDialog(Frame parent, String title, int buttonMask) {
    this((Component)parent, title, buttonMask);
  }

  private static Window windowFor(Component parent) {
    if (parent == null || parent instanceof Window)
      return (Window)parent;
    return SwingUtilities.getWindowAncestor(parent);
  }

  public void setButtonMask(int buttonMask) {
    _buttons.removeAll();
    if ((buttonMask & BUTTON_OK) != 0)
      _buttons.add(_okButton);
    if ((buttonMask & BUTTON_CANCEL) != 0)
      _buttons.add(_cancelButton);
    if ((buttonMask & BUTTON_HELP) != 0)
      _buttons.add(_helpButton);
    getRootPane().setDefaultButton((buttonMask & BUTTON_OK) != 0 ? _okButton : null);
    _buttons.revalidate();
  }

  public void setContent(Component content) {
    if (_content != null)
      getContentPane().remove(_content);
    _content = content;
    if (content != null)
      getContentPane().add(content, BorderLayout.CENTER);
    pack();
  }

  public Component getContent() {
    return _content;
  }

  /** Adds a button of the caller's own after the standard ones. */
  protected void addCustomButton(JButton button) {
    _buttons.add(button);
    _buttons.revalidate();
  }

  public void setOKButtonEnabled(boolean enabled) {
    _okButton.setEnabled(enabled);
  }

  public void setOKButtonText(String text) {
    _okButton.setText(text);
  }

  public void setCancelButtonText(String text) {
    _cancelButton.setText(text);
  }

  public int getOKButtonMnemonic() {
    return _okButton.getMnemonic();
  }

  public void setOKButtonMnemonic(int mnemonic) {
    _okButton.setMnemonic(mnemonic);
  }

  public int getCancelButtonMnemonic() {
    return _cancelButton.getMnemonic();
  }

  public void setCancelButtonMnemonic(int mnemonic) {
    _cancelButton.setMnemonic(mnemonic);
  }

  /**
   * Shows the dialog until it is dismissed.
   * @return true unless it was cancelled
   */
  public boolean runDialog() {
    _cancelled = true;
    if (_content == null)
      pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return !_cancelled;
  }

  /** Closes the dialog, as cancelled or not. */
  protected void dismissDialog(boolean cancelled) {
    _cancelled = cancelled;
    setVisible(false);
  }

  public boolean isCancelled() {
    return _cancelled;
  }

  /** Closes the dialog as it stands (OK or cancelled); disposes it when dispose is true. */
  public void closeDialog(boolean dispose) {
    setVisible(false);
    if (dispose)
      dispose();
  }
}
