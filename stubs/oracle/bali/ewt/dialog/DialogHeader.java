// Stand-in for the UI toolkit's DialogHeader: the band at the top of a dialog with a bold title and
// a description under it.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class DialogHeader extends JPanel {
  private final JLabel _title = new JLabel();
  private final JLabel _description = new JLabel();

  public DialogHeader() {
    super(new BorderLayout(0, 4));
    setBackground(UIManager.getColor("TextField.background"));
    setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
    _title.setFont(_title.getFont().deriveFont(Font.BOLD));
    add(_title, BorderLayout.NORTH);
    add(_description, BorderLayout.CENTER);
  }

  public void setHeaderTitle(String title) {
    _title.setText(title);
  }

  public void setHeaderDescription(String description) {
    _description.setText(description);
  }
}
