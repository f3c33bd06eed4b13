// Stand-in for the UI toolkit's Shuttle: two pickers side by side with buttons that move the
// chosen items from one to the other.
package oracle.bali.ewt.shuttle;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Shuttle extends JPanel {
    private ItemPicker from;
    private ItemPicker to;
    private final List<ShuttleListener> listeners = new ArrayList<ShuttleListener>();
    private final JButton moveButton = new JButton(">");
    private final JButton removeButton = new JButton("<");

    public Shuttle() {
        setLayout(new GridBagLayout());
        moveButton.setName("move");
        removeButton.setName("remove");
        moveButton.addActionListener(e -> move());
        removeButton.addActionListener(e -> remove());
    }

    private void relayout() {
        removeAll();
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.weightx = c.weighty = 1;
        if (from != null)
            add(from.getComponent(), c);
        JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 6));
        buttons.add(moveButton);
        buttons.add(removeButton);
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        add(buttons, c);
        c.weightx = 1;
        c.fill = GridBagConstraints.BOTH;
        if (to != null)
            add(to.getComponent(), c);
        revalidate();
    }

    public void setFromPicker(ItemPicker p) {
        from = p;
        relayout();
    }

    public void setToPicker(ItemPicker p) {
        to = p;
        relayout();
    }

    public ItemPicker getFromPicker() {
        return from;
    }

    public ItemPicker getToPicker() {
        return to;
    }

    public void addShuttleListener(ShuttleListener l) {
        listeners.add(l);
    }

    /** Moves the items chosen on the left to the right. */
    public void move() {
        Object[] items = from.getSelectedItems();
        from.removeItems(items);
        to.addItems(items);
        for (ShuttleListener l : listeners)
            l.shuttleItemsMoved(new ShuttleEvent(this, items));
    }

    /** Moves the items chosen on the right back to the left. */
    public void remove() {
        Object[] items = to.getSelectedItems();
        to.removeItems(items);
        from.addItems(items);
        for (ShuttleListener l : listeners)
            l.shuttleItemsRemoved(new ShuttleEvent(this, items));
    }
}
