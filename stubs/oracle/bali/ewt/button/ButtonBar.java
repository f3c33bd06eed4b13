// Stand-in for the UI toolkit's ButtonBar: a row of buttons aligned by a SwingConstants value.
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ButtonBar extends JPanel {
  public ButtonBar() {
    super(new FlowLayout(FlowLayout.RIGHT, 5, 0));
  }

  /** @param alignment SwingConstants.LEFT, CENTER or RIGHT (also LEADING, TRAILING) */
  public void setAlignment(int alignment) {
    int flow;
    switch (alignment) {
    case SwingConstants.LEFT: flow = FlowLayout.LEFT; break;
    case SwingConstants.CENTER: flow = FlowLayout.CENTER; break;
    case SwingConstants.LEADING: flow = FlowLayout.LEADING; break;
    case SwingConstants.TRAILING: flow = FlowLayout.TRAILING; break;
    default: flow = FlowLayout.RIGHT;
    }
    ((FlowLayout)getLayout()).setAlignment(flow);
    revalidate();
  }
}
