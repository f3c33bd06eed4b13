// Stand-in for the database tool's TablePanel: a table with Add, Delete and Edit buttons chosen by flags.
package oracle.dbtools.raptor.controls;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TablePanel extends JPanel {
    public static final int ADD = 1;
    public static final int DELETE = 2;
    public static final int EDIT = 4;

    private final JTable m_table = new JTable();

    public TablePanel(int buttons, ActionListener edit, ActionListener add, ActionListener delete) {
        super(new BorderLayout());
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        button(bar, buttons, ADD, "Add", add);
        button(bar, buttons, DELETE, "Delete", delete);
        button(bar, buttons, EDIT, "Edit", edit);
        add(bar, BorderLayout.NORTH);
        add(new JScrollPane(m_table), BorderLayout.CENTER);
    }

    private static void button(JPanel bar, int buttons, int flag, String text, ActionListener l) {
        if ((buttons & flag) != 0) {
            JButton b = new JButton(text);
            b.setName(text);
            b.addActionListener(l);
            bar.add(b);
        }
    }

    public JTable getTable() {
        return m_table;
    }
}
