/*
 * Adds a Cut, Copy, Paste and Select All popup menu to a text component when it is used as that
 * component's mouse listener. The popup is built on the first popup-trigger mouse event, with
 * labels, mnemonics and icons read from the controls resource bundle, and the same menu is reused
 * after that. Each time the menu is shown, the items are enabled from the state of the clicked
 * component. A chosen item's action command is passed to actionPerformed, which calls the matching
 * method on the component given to the constructor.
 */
package oracle.javatools.controls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.javatools.resource.ControlsBundle;

public class TextMenuPopupHandler extends MouseAdapter implements ActionListener
{
  public TextMenuPopupHandler(JTextComponent comp)
  {
    m_menuCut = null;
    m_menuCopy = null;
    m_menuPaste = null;
    m_menuSelAll = null;
    this.comp = comp;
    popup = null;
  }
  
  /**
   * Both press and release are checked because platforms differ on which of them is the popup
   * trigger.
   */
  public void mousePressed(MouseEvent e)
  {
    maybeShowPopup(e);
  }

  public void mouseReleased(MouseEvent e)
  {
    maybeShowPopup(e);
  }
  
  private static ResourceBundle getBundle()
  {
    return ResourceBundle.getBundle(ControlsBundle.class.getName());
  }
  
  /**
   * The bundle value for key is a resource path, resolved against the ControlsBundle class.
   */
  private static Icon getIcon(ResourceBundle bundle, String key)
  {
    return new ImageIcon(ControlsBundle.class.getResource(bundle.getString(key)));
  }
  
  protected void maybeShowPopup(MouseEvent e)
  {
    JTextComponent tc = (JTextComponent)e.getComponent();
    // A disabled component gets no menu at all.
    if (e.isPopupTrigger() && tc.isEnabled())
    {
      if (popup == null)
      {
        popup = new JPopupMenu();
        String s;
        s = getBundle().getString("CUT");
        m_menuCut = new JMenuItem(StringUtils.stripMnemonic(s));
        // The bundle string marks a mnemonic; the label has that mark removed, and its key code
        // becomes the item's mnemonic.
        m_menuCut.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_menuCut.setIcon(getIcon(getBundle(), "CUT_ICON"));
        
        s = getBundle().getString("COPY");
        m_menuCopy = new JMenuItem(StringUtils.stripMnemonic(s));
        m_menuCopy.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_menuCopy.setIcon(getIcon(getBundle(), "COPY_ICON"));
        
        s = getBundle().getString("PASTE");
        m_menuPaste = new JMenuItem(StringUtils.stripMnemonic(s));
        m_menuPaste.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_menuPaste.setIcon(getIcon(getBundle(), "PASTE_ICON"));
        
        s = getBundle().getString("SELECT_ALL");
        m_menuSelAll = new JMenuItem(StringUtils.stripMnemonic(s));
        m_menuSelAll.setMnemonic(StringUtils.getMnemonicKeyCode(s));
        m_menuSelAll.setIcon(getIcon(getBundle(), "SELECT_ALL_ICON"));
        m_menuCut.addActionListener(this);
        m_menuCut.setActionCommand("CUT");
        m_menuCopy.addActionListener(this);
        m_menuCopy.setActionCommand("COPY");
        m_menuPaste.addActionListener(this);
        m_menuPaste.setActionCommand("PASTE");
        m_menuSelAll.addActionListener(this);
        // These command strings are what actionPerformed compares against.
        m_menuSelAll.setActionCommand("SELALL");
        popup.add(m_menuCut);
        popup.add(m_menuCopy);
        popup.add(m_menuPaste);
        popup.addSeparator();
        popup.add(m_menuSelAll);
      }
      // A caret with no selection gives 0; for example, a selection from 3 to 7 gives 4, which
      // enables Cut and Copy.
      int selSize = tc.getSelectionEnd() - tc.getSelectionStart();
      // Cut needs both an editable component and a selection; Paste needs only the component to be
      // editable.
      m_menuCut.setEnabled(tc.isEditable() && selSize > 0);
      m_menuPaste.setEnabled(tc.isEditable());
      m_menuCopy.setEnabled(selSize > 0);
      m_menuSelAll.setEnabled(tc.getText().length() > 0);
      // Item states come from tc, the component that sent the event, while the actions run on comp
      // from the constructor.
      MenuUtils.showPopupMenu(popup, e.getComponent(), e.getX(), e.getY());
    }
  }
  
  public void actionPerformed(ActionEvent e)
  {
    // A command that matches none of the four does nothing.
    String cmd = e.getActionCommand();
    if (cmd.equals("CUT"))
    {
      comp.cut();
    }
    else
    if (cmd.equals("COPY"))
    {
      comp.copy();
    }
    else
    if (cmd.equals("PASTE"))
    {
      comp.paste();
    }
    else
    if (cmd.equals("SELALL"))
    {
      comp.selectAll();
    }
  }
  
  private JMenuItem m_menuCut;
  private JMenuItem m_menuCopy;
  private JMenuItem m_menuPaste;
  private JMenuItem m_menuSelAll;
  private JTextComponent comp;
  private JPopupMenu popup;
  private static final String CUT = "CUT";
  private static final String COPY = "COPY";
  private static final String PASTE = "PASTE";
  private static final String SELALL = "SELALL";
}
