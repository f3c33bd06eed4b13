/*
 * Shows the user's snippets in an editable table whose columns 0 to 3 hold name, description,
 * category and code, with add, edit and delete buttons. When the dialog is confirmed and the
 * changed flag is set, the whole table is written back through SnippetController.saveSnippets.
 * show resets changed at the start. A successful add or edit, a delete of a selected row, and any
 * direct cell edit set it. Add and edit go through SnippetDialog.editSnippet, whose null result on
 * cancel leaves the table untouched.
 */
package oracle.dbtools.raptor.snippet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JTable;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dbtools.raptor.controls.TablePanel;
import oracle.dbtools.raptor.utils.UIUtils;
import oracle.ide.help.HelpSystem;

public class UserSnippetDialog {

    boolean changed = false;
    private JTable _table;

    public void show() {
        changed = false;
        ActionListener editActionLis = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = _table.getSelectedRow();
                if (row < 0) {
                    return;
                }
                // The Snippet constructor takes name, code, description and category, hence the
                // column order 0, 3, 1, 2.
                Snippet snip = SnippetDialog.editSnippet(new Snippet((String) _table.getValueAt(row, 0),
                        (String) _table.getValueAt(row, 3), (String) _table.getValueAt(row, 1), (String) _table.getValueAt(row, 2)));
                if (snip != null) {
                _table.setValueAt(snip.getName(), row, 0);
                _table.setValueAt(snip.getDescription(), row, 1);
                _table.setValueAt(snip.getCategory(), row, 2);
                _table.setValueAt(snip.getCode(), row, 3);
                ((javax.swing.table.DefaultTableModel) _table.getModel()).fireTableDataChanged();
                changed = true;
                }
            }
        };
        ActionListener addActionLis = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int count = _table.getRowCount();
                // A Snippet with every field null opens the form with nothing filled in.
                Snippet s = SnippetDialog.editSnippet(new Snippet(null,null,null,null));
                if (s!=null) {
                    Object[] row = new Object[4];
                    row[0] = s.getName();
                    row[1] = s.getDescription();
                    row[2] = s.getCategory();
                    row[3] = s.getCode();
                    ((javax.swing.table.DefaultTableModel) _table.getModel()).addRow(row);
                    ((javax.swing.table.DefaultTableModel) _table.getModel()).fireTableDataChanged();
                    changed = true;
                }
            }
        };
        ActionListener deleteActionLis = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                int row = _table.getSelectedRow();
                if (row < 0) {
                    return;
                }
                ((javax.swing.table.DefaultTableModel) _table.getModel()).removeRow(row);
                ((javax.swing.table.DefaultTableModel) _table.getModel()).fireTableDataChanged();
                changed = true;
            }
        };

        TablePanel ui = new TablePanel(TablePanel.ADD | TablePanel.DELETE |TablePanel.EDIT, editActionLis, addActionLis, deleteActionLis);
         
        HelpSystem hs = HelpSystem.getHelpSystem();
        hs.registerTopic(ui, "f1_editsnippet_html");
        
        // The listeners above read _table, which is assigned here; they can only fire after the
        // dialog is shown.
        _table = ui.getTable();
        // Every cell is editable, and the overridden setValueAt marks the table changed, so typing
        // directly into a cell also leads to a save. addRow does not go through setValueAt, so
        // loading the rows below leaves changed false.
        _table.setModel(new javax.swing.table.DefaultTableModel() {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return true;
            }

            @Override
            public void setValueAt(Object value, int row, int col) {
                super.setValueAt(value, row, col);
                changed = true;
            }

        });

        javax.swing.table.DefaultTableModel model = (javax.swing.table.DefaultTableModel) _table.getModel();
        model.addColumn(Messages.getString("UserSnippetDialog.1"));
        model.addColumn(Messages.getString("UserSnippetDialog.2"));
        model.addColumn(Messages.getString("UserSnippetDialog.3"));
        model.addColumn(Messages.getString("UserSnippetDialog.4"));

        SnippetController sc = SnippetController.getInstance();
        for (Snippet snip : sc.getSnippets()) {
            Object[] row = new Object[4];
            row[0] = snip.getName();
            row[1] = snip.getDescription();
            row[2] = snip.getCategory();
            row[3] = snip.getCode();
            model.addRow(row);
        }

        // On confirm, an active cell edit is committed first so its value is in the model before
        // tableToSnippets reads it. closeDialog runs whether or not the dialog was cancelled.
        UIUtils.showPanelAsDialog(ui, Messages.getString("UserSnippetDialog.5"), new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JEWTDialog dialog = (JEWTDialog) event.getSource();
                if (!dialog.isCancelled() && _table.isEditing()) {
                    _table.getCellEditor().stopCellEditing();
                }
                if (!dialog.isCancelled() && changed) {
                    SnippetController.saveSnippets(tableToSnippets());
                }
                dialog.closeDialog(true);
            }
        });
    }

    /**
     * Rebuilds a Snippet from every table row, using the same column-to-constructor mapping as the
     * edit listener.
     */
    private ArrayList<Snippet> tableToSnippets() {
        ArrayList<Snippet> snippets = new ArrayList<Snippet>();

        for (int i = 0; i < _table.getRowCount(); i++) {
            Snippet snip = new Snippet((String) _table.getValueAt(i, 0), (String) _table.getValueAt(i, 3), (String) _table.getValueAt(i, 1),
                    (String) _table.getValueAt(i, 2));
            snippets.add(snip);
        }
        return snippets;
    }

}
