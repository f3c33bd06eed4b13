package oracle.javatools.dialogs;

import java.awt.Component;

/**
 * Static entry points for the standard message boxes: information, error
 * and yes/no confirmation, each shown through a {@link BaseMessageDialog}.
 */
public final class MessageDialog
{
  private MessageDialog()
  {
  }

  public static void information(Component parent, String message, String title, String helpTopic)
  {
    show(parent, message, title, helpTopic, BaseMessageDialog.TYPE_INFORMATION, true);
  }

  public static void error(Component parent, String message, String title, String helpTopic)
  {
    show(parent, message, title, helpTopic, BaseMessageDialog.TYPE_APPLICATION_ERROR, true);
  }

  /**
   * @return true when the user answers Yes.
   */
  public static boolean confirm(Component parent, String message, String title, String helpTopic)
  {
    return confirm(parent, message, title, helpTopic, true);
  }

  /**
   * @param defaultYes whether Yes is the default button (answered by Enter).
   * @return true when the user answers Yes.
   */
  public static boolean confirm(Component parent, String message, String title, String helpTopic,
                                boolean defaultYes)
  {
    return show(parent, message, title, helpTopic, BaseMessageDialog.TYPE_CONFIRMATION, defaultYes);
  }

  private static boolean show(Component parent, String message, String title, String helpTopic,
                              int type, boolean okDefault)
  {
    BaseMessageDialog d = BaseMessageDialog.createMessageDialogImpl(parent, title, type);
    d.setMessageText(message);
    if (helpTopic != null)
      d.setHelpTopic(helpTopic);
    if (!okDefault)
      d.setDefaultButton(null);
    return d.runDialog();
  }
}
