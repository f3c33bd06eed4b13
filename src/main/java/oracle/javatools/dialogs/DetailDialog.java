package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.javatools.resource.DialogsBundle;

/**
 * This class is a modification of the {@link JEWTDialog} class that allows the user to show some
 * details to the dialog.  The client is responsible for setting the detail's visible state, but
 * the logic is handled by the {@link DetailDialog} class.
 * <p>
 * The following is an example of how to create this dialog.<br>
 * <pre>
 * DetailDialog dialog = DetailDialog.createDetailDialog(parent, "Main Dialog", JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_HELP);
 * // add the main content
 * dialog.setContent(new JButton("Uber Fun"));
 * // add the specific details
 * dialog.setDetailContent(new JLabel("My Details"));
 * // we have nothing to do now
 * if (dialog.runDialog()) {
 * }
 * dialog.dispose();
 * </pre>
 * @see JEWTDialog
 */
public class DetailDialog extends JEWTDialog
{
  /** The main panel for the content (contains subsequent above panels). */
  private JPanel       m_subPanel;
  /** The real content of the dialog. */
  private Component    m_realContent;
  /** The detail content of the dialog. */
  private Component    m_detailContent;
  /** The button bar (used to align the details button). */
  private ButtonBar    m_detailButtonBar;

  /**
   * Rows 0, 1 and 2 hold the main content, the details button bar and the detail content; only the
   * bottom row takes extra space when the dialog grows.
   */
  private static final GridBagConstraints TOP_CONSTRAINTS    = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0,0,0,0), 0, 0);
  private static final GridBagConstraints MIDDLE_CONSTRAINTS = new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5,0,0,0), 0, 0);
  private static final GridBagConstraints BOTTOM_CONSTRAINTS = new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5,0,0,0), 0, 0);

  /** The button for showing the details. */
  private JButton      m_detailsButton = new JButton();
  /** Are the details visible? */
  private boolean      m_detailsVisible= false;

  /**
   * Sets the text and the mnemonic on the given button using the resource with the given key.
   * @param button  the button to set
   * @param resKey  the key for the text+mnemonic on the button
   */
  private static void resButton(AbstractButton button, String resKey)
  {
    String labelText = ResourceBundle.getBundle(DialogsBundle.class.getName()).getString(resKey);
    button.setText(StringUtils.stripMnemonic(labelText));
    button.setMnemonic(StringUtils.getMnemonicKeyCode(labelText));
  }


  /**
   * Create a detail dialog.
   * @param parent      the parent dialog
   * @param title       the dialog title
   * @param buttonMask  the button mask representing all of the buttons
   * @see JEWTDialog
   */
  public DetailDialog(Dialog parent, String title, int buttonMask) {
    // BUTTON_DETAILS is stripped before reaching the superclass, which builds only its own
    // buttons; the original mask is kept to decide whether to add the details button.
    super(parent, title, adjustButtonMask(buttonMask));

    resButton(m_detailsButton, "DD_DETAILS_COLLAPSED");
    initializeButton(buttonMask);
  }

  /**
   * Creates a detail dialog.
   * @param parent      the parent frame
   * @param title       the dialog title
   * @param buttonMask  the button mask representing all of the buttons
   */
  public DetailDialog(Frame parent, String title, int buttonMask) {
    super(parent, title, adjustButtonMask(buttonMask));

    resButton(m_detailsButton, "DD_DETAILS_COLLAPSED");
    initializeButton(buttonMask);
  }

  /**
   * Sets the true content of this dialog.
   * @param c the new content, or null to clear it
   */
  public void setContent(Component c) {
    if (m_realContent != null)
      m_subPanel.remove(m_realContent);

    m_realContent = c;

    if (m_realContent != null) {
      // we first add the real content
      m_subPanel.add(m_realContent, TOP_CONSTRAINTS);
      // now forward this content into the superclass
      m_subPanel.invalidate();
      m_subPanel.validate();
      // The wrapping sub-panel, not the given component, becomes the superclass content so the
      // button bar and details stay with it.
      super.setContent(m_subPanel);
    } else {
      // we simply pass this content to clear it
      super.setContent(null);
    }
  }

  /**
   * Initializes the button for the details.
   */
  private void initializeButton(int buttonMask) {
    // Without a details button there is no way to expand the details, so they start visible.
    if ((buttonMask & BUTTON_DETAILS) != 0) {
      m_detailButtonBar.add(m_detailsButton);
  
      m_detailsButton.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            setDetailVisible(!m_detailsVisible);
          }
        }
      );
    } else {
      m_detailsVisible = true;
    }
  }

  /**
   * Adjusts the button mask to remove the BUTTON_DETAILS flag.
   * @param originalMask  first button mask to adjust
   * @return the new button mask (with BUTTON_DETAILS removed if applicable)
   */
  private static int adjustButtonMask(int originalMask) {
    if ((originalMask & BUTTON_DETAILS) != 0) {
      // Subtraction is safe only because the bit is known to be set; for example 0x0013 becomes
      // 0x0003.
      return originalMask - BUTTON_DETAILS;
    } else {
      return originalMask;
    }
  }

  /**
   * Creates and returns an instance of this class.  This method searches up the parent hierarchy until it encounters a Frame or
   * a Dialog and creates the parent properly.
   * @param parent      the parent type
   * @param title       the dialog title
   * @param buttonMask  button mask for the buttons of the dialog
   */
  public static DetailDialog createDetailDialog(Component parent, String title, int buttonMask) {
    // Get the parent frame
    DetailDialog d = null;
    while (parent != null) {
      if (parent instanceof Dialog) {
        d = new DetailDialog((Dialog) parent, title, buttonMask);
        break;
      }
      else if (parent instanceof Frame) {
        d = new DetailDialog((Frame) parent, title, buttonMask);
        break;
      }
      parent = SwingUtilities.getWindowAncestor(parent);
    }
    if (d == null) {
      d = new DetailDialog((Frame) null, title, buttonMask);
    }
    return d;
  }

  /**
   * Initializes the dialog so that a detail button bar can be provided.
   */
  protected void dialogInit() {
    // The superclass runs this during construction, before field initializers, so m_subPanel and
    // m_detailButtonBar must be created here rather than in declarations.
    super.dialogInit();

    m_subPanel = new JPanel();
    m_subPanel.setLayout(new GridBagLayout());

    m_detailButtonBar = new ButtonBar();
    // 4 is passed to ButtonBar as is, to align the details button within its row.
    m_detailButtonBar.setAlignment(4);
    m_subPanel.add(m_detailButtonBar, MIDDLE_CONSTRAINTS);
  }

  /**
   * Sets the detail content for this dialog.
   * @param content the detail content
   */
  public void setDetailContent(Component content) {
    if (m_detailContent != null)
      m_subPanel.remove(m_detailContent);

    m_detailContent = content;

    if (content != null) {
      m_subPanel.add(m_detailContent, BOTTOM_CONSTRAINTS);
      // New detail content takes the current expanded or collapsed state.
      m_detailContent.setVisible(m_detailsVisible);
      m_subPanel.revalidate();
    }
  }

  /**
   * Sets the detail content visible as specified.
   * <p>
   * If the dialog is not yet showing, the change is applied once it opens.
   * @param isVisible true if the details should be expanded, false if they should be collapsed
   */
  public void setDetailVisible(final boolean isVisible) {
    // Before the dialog is shown the change is deferred to the first windowOpened, and the
    // listener removes itself so it applies once.
    if (isShowing() == true) {
      _setDetailVisible(isVisible);
    } else {
      addWindowListener(new WindowAdapter() {
          @Override
          public void windowOpened(WindowEvent e) {
            _setDetailVisible(isVisible);
            removeWindowListener(this);
          }
        });
    }
  }

  /**
   * Actually set the detail visibility.
   * @param isVisible true if the dialog should be expanded, false if it should be collapsed
   */
  private void _setDetailVisible(boolean isVisible) {
    // Nothing happens with no detail content or no change in state, which also avoids a needless
    // pack.
    if ((m_detailContent != null) && (m_detailsVisible != isVisible)) {
      // save if we are visible or not
      m_detailsVisible = isVisible;
      // change the state of the content visibility
      m_detailContent.setVisible(isVisible);
      // update the button's text for the expanded or collapsed state
      resButton(m_detailsButton, (isVisible == true)?"DD_DETAILS_EXPANDED":"DD_DETAILS_COLLAPSED");
      // repack the dialog
      pack();
    }
  }

  /** Public value indicating the "Details" button should be added as well. */
  public static final int BUTTON_DETAILS = 0x0010;
}
