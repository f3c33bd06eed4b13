package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.javatools.util.BundleLoader;

/**
 * The base message dialog class.
 */
public class BaseMessageDialog extends JEWTDialog {
  /**
   * Creates a BaseMessageDialog with a specified title.
   * @param parent      the parent of the dialog
   * @param title       the title for the dialog
   * @param buttonMask  the mask for the buttons on the dialog
   */
  protected BaseMessageDialog(java.awt.Frame parent, String title,
                                     int buttonMask)
  {
    super(parent, title, buttonMask);

    initContent();
  }


  /**
   * Creates a BaseMessageDialog with a specified title.
   * @param parent      the parent of the dialog
   * @param title       the title for the dialog
   * @param buttonMask  the mask for the buttons on the dialog
   */
  protected BaseMessageDialog(java.awt.Dialog parent, String title,
                                     int buttonMask) {
    super(parent, title, buttonMask);

    initContent();
  }

  /**
   * Creates and returns an instance of this class.  This method
   * searches up the parent hierarchy until it encounters a Frame or
   * a Dialog and creates the parent properly.
   */
  public static BaseMessageDialog createMessageDialogImpl(Component parent, String title, int messageType) {
    // Get the parent frame
    BaseMessageDialog d = null;
    // Walks up window ancestors until a Dialog or Frame is found, since the dialog can only be
    // owned by one of those; with no such ancestor it falls back to an ownerless Frame-based
    // dialog.
    while (parent != null) {
      if (parent instanceof java.awt.Dialog) {
        d = new BaseMessageDialog((java.awt.Dialog)parent, title,
                                  BUTTON_OK | BUTTON_CANCEL | BUTTON_HELP);
        break;
      }
      else if (parent instanceof java.awt.Frame) {
        d = new BaseMessageDialog((java.awt.Frame)parent, title,
                                  BUTTON_OK | BUTTON_CANCEL | BUTTON_HELP);
        break;
      }
      parent = SwingUtilities.getWindowAncestor(parent);
    }
    if (d == null)
      d = new BaseMessageDialog((java.awt.Frame)null, title,
                                BUTTON_OK | BUTTON_CANCEL | BUTTON_HELP);
    // Setting the type after construction can replace the OK/Cancel/Help mask the constructor was
    // given.
    d.setMessageType(messageType);
    return d;
  }

  /**
   * Initializes the content for this dialog.
   */
  private void initContent()
  {
    m_content = new MessagePanel();
    setContent(m_content);
  }


  /**
   * Change the message component.
   * @param msg is the message to set.
   */
  public void setMessage(Object msg)
  {
    m_content.setMessage(msg);
  }


  /**
   * Changes the text to display in the main message area to the specified
   * text.
   * @param text the text of the message
   */
  public void setMessageText(String text)
  {
    m_content.setMessageText(text);
  }


  /**
   * Changes the text to display in the main message area by substituting
   * the specified arguments into the given message format text. The
   * MessageFormat class is used to perform the formatting of the message,
   * so see the formatting docs for details.
   * @param formatText the message format
   * @param arguments the objects to substitute into the format
   */
  public void setMessageText(String formatText, Object [] arguments)
  {
    setMessageText(MessageFormat.format(formatText, arguments));
  }


  /**
   * Sets the message type to the specified value, adjusting the buttons
   * of the dialog to match.
   * @param messageType the new message type
   */
  public void setMessageType(int messageType)
  {
    // Ensure the strings have been loaded
    ResourceBundle bundle = BundleLoader.getBundle("oracle.javatools.resource.DialogsBundle");

    // Any type not listed leaves the button mask and message panel untouched.
    switch (messageType)
    {
      case TYPE_APPLICATION_ERROR:
        setButtonMask(BUTTON_OK);
        m_content.setMessageType(messageType);
        break;

      case TYPE_INFORMATION:
        setButtonMask(BUTTON_OK);
        m_content.setMessageType(messageType);
        break;

      case TYPE_ALERT:
        setButtonMask(BUTTON_OK);
        m_content.setMessageType(messageType);
        break;

      case TYPE_CONFIRMATION:
        setButtonMask(BUTTON_OK | BUTTON_CANCEL);
        // Confirmation reuses the OK and Cancel buttons, relabelled Yes and No, so runDialog still
        // reports true for Yes and false for No.
        setOKButtonText(bundle.getString("MD_YES"));
        // charAt(0) throws if the mnemonic resource is empty.
        setOKButtonMnemonic(bundle.getString("MD_YES_MNEMONIC").charAt(0));
        setCancelButtonText(bundle.getString("MD_NO"));
        setCancelButtonMnemonic(bundle.getString("MD_NO_MNEMONIC").charAt(0));
        m_content.setMessageType(messageType);
        break;

      case TYPE_CONFIRM_OR_CANCEL:
        // Only Cancel stays a standard button; Yes and No are custom buttons that record which was
        // clicked and close the dialog with a false result.
        setButtonMask(BUTTON_CANCEL);
        m_yesButton = new JButton();
        m_yesButton.setText(bundle.getString("MD_YES"));
        m_yesButton.setMnemonic(bundle.getString("MD_YES_MNEMONIC").charAt(0));
        m_noButton = new JButton();
        m_noButton.setText(bundle.getString("MD_NO"));
        m_noButton.setMnemonic(bundle.getString("MD_NO_MNEMONIC").charAt(0));

        // Reset so a reused dialog does not report the previous run's choice.
        m_yesClicked = false;
        m_noClicked = false;

        ActionListener al =
          new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              m_yesClicked = (ae.getSource() == m_yesButton);
              m_noClicked = (ae.getSource() == m_noButton);
              // The listener detaches itself and drops both buttons, so getYesButton and
              // getNoButton return null after a click.
              m_yesButton.removeActionListener(this);
              m_noButton.removeActionListener(this);
              m_yesButton = null;
              m_noButton = null;
              dismissDialog(false);
            }
          };

        m_yesButton.addActionListener(al);
        m_noButton.addActionListener(al);

        addCustomButton(m_yesButton);
        addCustomButton(m_noButton);

        // The panel shows the confirmation look; it is given no separate confirm-or-cancel type.
        m_content.setMessageType(TYPE_CONFIRMATION);
        break;

      default:
    }
  }


  private boolean m_yesClicked = false;
  private boolean m_noClicked = false;


  /**
   * @return true if the yes button was clicked to dismiss the dialog.
   */
  boolean isYesClicked()
  {
    return m_yesClicked;
  }


  /**
   * @return true if the no button was clicked to dismiss the dialog.
   */
  boolean isNoClicked()
  {
    return m_noClicked;
  }


  private JButton m_yesButton;
  private JButton m_noButton;


  /**
   * @return the yes button.
   */
  JButton getYesButton()
  {
    return m_yesButton;
  }


  /**
   * @return the no button.
   */
  JButton getNoButton()
  {
    return m_noButton;
  }


  /**
   * Sets the default button for this dialog.
   * @param button the new default button
   */
  void setDefaultButton(JButton button)
  {
    // Clears the default flag on the previous default button so only one button is treated as
    // default.
    JButton b = getRootPane().getDefaultButton();
    if (b != null)
      b.setDefaultCapable(false);
    getRootPane().setDefaultButton(button);
    if (button != null)
      button.setDefaultCapable(true);
  }

  /**
   * Sets the help topic for this dialog to be the given string.
   * @param id  the help ID to set
   */
  public void setHelpTopic(String id) {
    HelpUtils.setHelpID(m_content, id);
  }

  /**
   * This is a wrapper method for showing the dialog.
   * @return the result of running the dialog
   */
  protected boolean runActualDialog()
  {
    // Add extra handling for the character accelerators on the
    // buttons in a message dialog.
    char c = (char)getOKButtonMnemonic();
    // Pressing the OK mnemonic key anywhere in the content closes the dialog as if OK were chosen,
    // and the Cancel mnemonic closes it as cancelled; case is ignored.
    getContent().addKeyListener(new SimpleKeyListener(c)
      {
        public void doAction(KeyEvent ke)
        {
          dismissDialog(false);
        }
      }
    );
    c = (char)getCancelButtonMnemonic();
    getContent().addKeyListener(new SimpleKeyListener(c)
      {
        public void doAction(KeyEvent ke)
        {
          dismissDialog(true);
        }
      }
    );

    // Manually call runDialog() down the chain
    // - this is run through doInvoke(), so we are in the event dispatch thread
    //   and can execute directly
    // - we return the response of the runDialog() call, but dispose()
    //   later than that via invokeLater()
    boolean result = super.runDialog();
    EventQueue.invokeLater(
        new Runnable() {
          public void run() {
            dispose();
          }
        }
      );

    return result;
  }

  /**
   * Overrides the base JEWTDialog implementation to ensure that it is run in
   * the Swing EventQueue dispatch thread.
   */
  @Override
  public boolean runDialog()
  {
    return doInvoke(new JEWTDialogInvoker() {
        @Override
        public boolean doIt() {
            return runActualDialog();
        }
    });
  }

  /**
   * Actually invokes the JEWTDialog.
   * If not already executing in the Swing dispatch thread use invokeAndWait to launch in the Swing dispatch thread.
   * Otherwise, the invoker is run directly in the current thread.
   * If called from the dispatch thread, running directly avoids the deadlock an invokeAndWait() call would cause.
   */
  private boolean doInvoke(JEWTDialogInvoker invoker) {
      // Running directly on the dispatch thread avoids the deadlock invokeAndWait would cause
      // there.
      if (EventQueue.isDispatchThread()) {
          invoker.run();
      } else {
          try {
              // Any failure here is swallowed and the invoker's default response, false, is
              // returned.
              EventQueue.invokeAndWait(invoker);
          } catch (Exception x) {}
      }
      return invoker.getResponse();
  }

  /**
   * Simple Runnable that runs doIt() and keeps its response.
   * The response from the call can be fetched by an enclosing context after the call finishes
   */
  private abstract class JEWTDialogInvoker implements Runnable {
      private boolean m_response;
      public void run() {
          m_response = doIt();
      }
      public boolean getResponse() {
          return m_response;
      }

      public abstract boolean doIt();
  }

  /**
   * Simple key listener that determines if the pressed key is
   * the appropriate key before executing the actual key handler.
   */
  private abstract class SimpleKeyListener extends KeyAdapter
    {
      SimpleKeyListener(char key)
      {
        m_key = key;
      }


      public void keyPressed(KeyEvent event)
      {
        // Compared in upper case so a mnemonic matches whether or not Shift is held.
        if (Character.toUpperCase(m_key) ==
            Character.toUpperCase(event.getKeyChar()))
          doAction(event);
      }


      public abstract void doAction(KeyEvent event);

      private char m_key;
    }


  ///////////////////////////////////////////////////////////////////////////
  // Private instance variables
  ///////////////////////////////////////////////////////////////////////////

  private   MessagePanel m_content;

  ///////////////////////////////////////////////////////////////////////////
  // Public constants
  ///////////////////////////////////////////////////////////////////////////

  /**
   * A constant indicating the message type is an application error.
   */
  public static final int TYPE_APPLICATION_ERROR = 1;

  /**
   * A constant indicating the message type is an information message.
   */
  public static final int TYPE_INFORMATION = 2;

  /**
   * A constant indicating the message type is an alert message.
   */
  public static final int TYPE_ALERT = 3;

  /**
   * A constant indicating the message type is a confirmation message.
   */
  public static final int TYPE_CONFIRMATION = 4;

  /**
   * A constant indicating the message type is for confirming or cancelling
   * an operation
   */
  public static final int TYPE_CONFIRM_OR_CANCEL = 5;

}
