package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.javatools.controls.HyperlinkButton;

/**
 * A simple panel that displays a message along with an optional icon based on the message type.
 */
public class MessagePanel
  extends JComponent
  implements Accessible
{
  private JLabel m_icon;
  private JPanel m_msgArea;
  private MultiLineLabel m_text;
  private JLabel m_titleLabel;
  public static final int TYPE_APPLICATION_ERROR = 1;
  public static final int TYPE_INFORMATION = 2;
  public static final int TYPE_ALERT = 3;
  public static final int TYPE_CONFIRMATION = 4;

  private static final int BORDER_INSET = 5;
  private static final int ICON_TEXT_GAP = 20;
  private static final int HORIZONTAL_STRUT = 350;


  private boolean m_hasComponents;
  private JPanel m_componentPanel;

  private void initFields()
  {
    m_hasComponents = false;
  }

  /**
   * Creates an application message panel.
   */
  public MessagePanel()
  {
    // Make sure our member fields start with a clean slate.
    initFields();

    // Set a border around the panel
    setBorder(new EmptyBorder(BORDER_INSET, BORDER_INSET,
                              BORDER_INSET, BORDER_INSET));

    // Create and add the other components.
    m_icon = new JLabel();
    m_text = new MultiLineLabel();
    // make this easier to read
    m_text.setTextWrapper(WordWrapper.getTextWrapper());
    // The label prefers a 5:1 width-to-height shape when wrapping the text.
    m_text.setPreferredAspectRatio(5);
    m_msgArea = new JPanel();
    m_msgArea.setLayout(new BorderLayout());
    JPanel panel = new JPanel();
    panel.setOpaque(false);
    m_msgArea.setOpaque(false);
    m_titleLabel = new JLabel();
    // The title row only takes space once setTitle makes it visible.
    m_titleLabel.setVisible(false); // default is no title
    // Let panel get its own insets (default is 0 which looks ok)

    // layout panel in sequence: icon, title, message and spring
    setLayout(new GridBagLayout());
    add(m_icon, new GridBagConstraints(0, 0,
                                       1, 3, // spans three rows
                                       0.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 0, 0, ICON_TEXT_GAP), 0, 0));
    add(m_titleLabel, new GridBagConstraints(1, 0,
                                             1, 1,
                                             1, 1,
                                             GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 15, 0),
                                             0, 0));
    add(m_msgArea, new GridBagConstraints(1, 1,
                                          1, 1,
                                          1, 1,
                                          GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.BOTH,
                                          new Insets(0, 0, 0, 0),
                                          0, 0));
    // This invisible panel's internal padding of HORIZONTAL_STRUT (350) sets a minimum width for
    // the panel. It shares row 1 with the message area, which is placed at column 1.
    add(panel, new GridBagConstraints(0, 1, 3, 1, // gridx, gridy, gridwidth, gridheight
                                      1.0D, 0.0D,
                                      GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.NONE,
                                      new Insets(0, 0, 0, 0), HORIZONTAL_STRUT, 0));

    setName("MessagePanel");
    m_icon.setName("MessagePanelIcon");
    m_msgArea.setName("MessageArea");
    m_text.setName("MessageText");
    m_titleLabel.setName("MessageTitleLabel");
  }

  /**
   * Sets a title for the panel.
   */
  public void setTitle(String title)
  {
    m_titleLabel.setVisible(true);
    Font f = m_titleLabel.getFont();
    // Each call derives bold from the current font, so repeated calls keep the font bold.
    f = f.deriveFont(Font.BOLD);
    m_titleLabel.setFont(f);
    m_titleLabel.setText(title);
    // validate is needed because the title row may have just turned visible.
    validate();
  }

  /**
   * Adds a component to be added to the bottom of the panel.
   * Components are added one per line in the order they were
   * added.
   */
  public void addMessageComponent(Component component)
  {
    if (component == null) {
      throw new NullPointerException("component is null");
    }
    if (!m_hasComponents) {
      m_componentPanel = new JPanel();
      m_componentPanel.setOpaque(false);
      m_componentPanel.setLayout(new BoxLayout(m_componentPanel,
                                               BoxLayout.Y_AXIS));
      // A 5x5 spacer comes first, to separate the added components from the message text.
      JPanel p = new JPanel();
      p.setOpaque(false);
      p.setPreferredSize(new Dimension(5, 5));
      m_componentPanel.add(p);
      m_msgArea.add(m_componentPanel, BorderLayout.SOUTH);
      // The component panel is created once; later calls only append rows to it.
      m_hasComponents = true;
    }
    Box mybox = Box.createHorizontalBox();
    mybox.add(component);
    // Glue keeps each added component at its preferred width and aligned left.
    mybox.add(Box.createHorizontalGlue());
    m_componentPanel.add(mybox);
  }

  public void addHyperAction(Action action)
  {
    if (action == null) {
      throw new NullPointerException("action is null");
    }
    addMessageComponent(new HyperlinkButton(action));
  }

  /**
   * Sets the message component to an arbitrary component.
   */
  public void setMessage(Object message)
  {
    if (message == null) {
      throw new NullPointerException("message is null");
    }
    if (message instanceof Component) {
      // This is added to CENTER without removing what is there, so the latest message replaces the
      // previous one in the layout.
      m_msgArea.add((Component) message, BorderLayout.CENTER);
    } else {
      setMessageText(message.toString());
    }
  }

  /**
   * Sets the message text to a simple string,
   * preformatted as necessary.
   */
  public void setMessageText(String message)
  {
    if (message == null) {
      throw new NullPointerException("message is null");
    }
    // The raw message, including any HTML tags, becomes the accessible name.
    getAccessibleContext().setAccessibleName(message);

    // check for an html string
    if (message.startsWith("<html>")) {
      JLabel l = new JLabel(message);
      // Keep the maximum width small so that the label wraps.
      l.setMaximumSize(new Dimension(20, 0));
      setMessage(l);
    } else {
      // The same MultiLineLabel is reused; adding it again simply moves it back into CENTER.
      m_msgArea.add(m_text, BorderLayout.CENTER);
      m_text.setText(message);
    }
  }

  /**
   * Sets the message type which may change the icon based
   * on the type. Valid types are:
   * TYPE_APPLICATION_ERROR, TYPE_INFORMATION, TYPE_ALERT,
   * and TYPE_CONFIRMATION.
   */
  public void setMessageType(int type)
  {
    m_icon.setVisible(true);
    switch (type) {
    case TYPE_APPLICATION_ERROR:
      m_icon.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
      break;
    case TYPE_INFORMATION:
      m_icon.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
      break;

    case TYPE_ALERT:
      // Alerts reuse the error icon. Confirmations get the warning icon.
      m_icon.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
      break;
    case TYPE_CONFIRMATION:
      m_icon.setIcon(UIManager.getIcon("OptionPane.warningIcon"));
      break;
    default:
      // Unknown types hide the icon rather than fail.
      m_icon.setVisible(false);
      break;
    }
  }

  //============================================================================
  //  JComponent impl
  //============================================================================


  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null) {
      // Created lazily and cached in the inherited field, so the same context is returned each
      // time.
      accessibleContext = new AccessibleMessagePane();
    }
    return accessibleContext;
  }

  //============================================================================
  //  Inner classes
  //============================================================================


  /**
   * Accessibility implementation for MessagePane
   */
  protected class AccessibleMessagePane
    extends JComponent.AccessibleJComponent
  {

    /*
     * Return an instance of our role
     */

    public AccessibleRole getAccessibleRole()
    {
      // The ALERT role lets assistive technologies announce the panel as an alert.
      return AccessibleRole.ALERT;
    }

  }
}
