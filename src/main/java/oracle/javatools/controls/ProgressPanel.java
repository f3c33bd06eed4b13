/*
 * A panel that stacks a label, an indeterminate progress bar and a cancel button, in the order
 * they are added, and centres them as one block using a private layout. Clicking cancel always
 * stops the bar's animation, disables the button and shows the canceling text. The actual cancel
 * work belongs to listeners that callers attach. main shows the panel in a frame for manual
 * viewing.
 */
package oracle.javatools.controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

public class ProgressPanel extends JPanel {
    private JLabel _label;
    private JButton _cancelButton;
    private String _cancelingText;
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // A single space rather than an empty string, so the label keeps a line's height before
        // any text is set.
        _cancelingText=" ";
        setLayout(new ProgressLayout());
        // Colours come from the look and feel's "window" and "textText" keys.
        setBackground((Color) UIManager.get("window"));
        setForeground((Color) UIManager.get("textText"));
        _label = new JLabel(" ");
        _label.setFocusable(true);
        final JProgressBar pb = new JProgressBar();
        pb.setIndeterminate(true);
        // A fixed width of 250 with the bar's natural height; this width usually sets the block's
        // width in the layout.
        pb.setPreferredSize(new Dimension(250, pb.getPreferredSize().height));
        // The button text is the look and feel's localized Cancel label.
        _cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        _cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Stops the animation and disables the button, so a second click is not possible;
                // the label then shows the text current at click time.
                pb.setIndeterminate(false);
                _cancelButton.setEnabled(false);
                _label.setText(_cancelingText);
            }
        });
        // The add order fixes the vertical order, because the layout iterates
        // parent.getComponents().
        add(_label, ProgressLayout.LEFT);
        add(pb, ProgressLayout.CENTER);
        add(_cancelButton, ProgressLayout.RIGHT);
}

    public String getCancelingText() {
        return _cancelingText;
    }

    /**
     * Takes effect on the next cancel click; it does not change a label that is already showing.
     */
    public void setCancelingText(String cancelingText) {
        _cancelingText = cancelingText;
    }

    public String getLabelText() {
        return _label.getText();
    }
    
    public void setLabelText(String text) {
        _label.setText(text);
    }
    
    /**
     * Caller listeners are added next to the internal one that updates the panel's look.
     */
    public void addCancelActionListener(ActionListener l) {
        _cancelButton.addActionListener(l);
    }
    
    public void removeCancelActionListener(ActionListener l) {
        _cancelButton.removeActionListener(l);
    }
    
    /**
     * Re-enabling after a cancel does not restart the bar's animation or restore the label.
     */
    public void setCancelEnabled(boolean enabled) {
        _cancelButton.setEnabled(enabled);
    }

    public boolean isCancelEnabled() {
        return _cancelButton.isEnabled();
    }

    public static void main(String[] argv) {
        ProgressPanel p=new ProgressPanel();
        p.setLabelText("Compare in progress...");
        JFrame f=new JFrame();
        f.getContentPane().setLayout(new BorderLayout());
        f.add(p, BorderLayout.CENTER);
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setSize(800,600);
        f.setVisible(true);
        
    }
    public ProgressPanel() {
        initComponents();
    }
    
    /**
     * Stacks children vertically. Each row takes VERTICAL_SPACING plus the parent's top and bottom
     * insets, and the whole block is centred in the parent. The block's width is the widest
     * preferred width.
     */
    private class ProgressLayout implements LayoutManager2 {
        private static final int VERTICAL_SPACING = 5;
        private static final String CENTER = "Center";
        private static final String LEFT = "Left";
        private static final String RIGHT = "Right";
        private Map<Component, String> _components = new LinkedHashMap<Component, String>();

        /**
         * Ignored: only the constraint form records a position, and components without one are
         * laid out as CENTER.
         */
        public void addLayoutComponent(String name, Component comp) {
        }

        public void removeLayoutComponent(Component comp) {
        }

        public Dimension preferredLayoutSize(Container parent) {
            return computeTotalDimensions(parent);
        }

        /**
         * Minimum equals preferred, so the panel does not shrink below its stacked size.
         */
        public Dimension minimumLayoutSize(Container parent) {
            return preferredLayoutSize(parent);
        }

        /**
         * Example with no insets: rows of 20, 14 and 26 give a total of 75. In a parent 175 high,
         * the block starts at 50, and the rows land at y=55, 80 and 99.
         */
        public void layoutContainer(Container parent) {
            Dimension d = computeTotalDimensions(parent);
            int maxWidth = d.width;
            int totalHeight = d.height;
            int currentHeight = 0;
            Component[] components = parent.getComponents();
            for (int i = 0; i < components.length; i++) {
                Component c = components[i];
                currentHeight += VERTICAL_SPACING;
                currentHeight += parent.getInsets().top;
                d = c.getPreferredSize();
                int x = 0;
                String position = _components.get(c);
                if (position == null || position.equals(CENTER)) {
                    // Centre rows are stretched to the block's width.
                    c.setSize(maxWidth, d.height);
                    // The left edge of the centred block; for example, a 400-wide parent and a
                    // 250-wide block give 75.
                    x = (parent.getWidth() - maxWidth) / 2;
                }
                if (position != null && position.equals(LEFT)) {
                    c.setSize(d);
                    x = (parent.getWidth() - maxWidth) / 2;
                }
                if (position != null && position.equals(RIGHT)) {
                    c.setSize(d);
                    // Aligns the row to the block's right edge; an 80-wide button lands at
                    // 75+170=245.
                    x = (parent.getWidth() - maxWidth) / 2 + (maxWidth - d.width);
                }
                c.setLocation(x, (parent.getHeight() - totalHeight) / 2 +
                                      currentHeight);
                currentHeight += d.height;
                currentHeight += parent.getInsets().bottom;
            }
        }

        /**
         * Applies the same row arithmetic as layoutContainer. An empty container yields 0x0.
         */
        private Dimension computeTotalDimensions(Container parent) {
            int maxWidth = 0;
            int totalHeight = 0;
            Component[] components = parent.getComponents();
            for (Component c : components) {
                totalHeight += VERTICAL_SPACING;
                totalHeight += parent.getInsets().top;
                Dimension d = c.getPreferredSize();
                totalHeight += d.height;
                totalHeight += parent.getInsets().bottom;
                maxWidth = Math.max(maxWidth, d.width);
            }
            return new Dimension(maxWidth, totalHeight);
        }

        public void addLayoutComponent(Component comp,
                                       Object constraints) {
            // A non-String constraint throws ClassCastException.
            _components.put(comp, (String) constraints);
        }

        public Dimension maximumLayoutSize(Container target) {
            return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
        }

        public float getLayoutAlignmentX(Container target) {
            return 0;
        }

        public float getLayoutAlignmentY(Container target) {
            return 0;
        }

        /**
         * Nothing is cached, so there is nothing to invalidate.
         */
        public void invalidateLayout(Container target) {
        }

        private ProgressLayout() {
        }
    }
}
