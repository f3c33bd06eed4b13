/*
 * Renders cells with the default renderer's look, then sets the horizontal alignment that a nice
 * table model gives for the cell's column.
 */
package oracle.javatools.controls.nicetable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a cell aligned as its nice table model says.
 */
public class NiceTableCellRenderer extends DefaultTableCellRenderer {
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                 int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (table.getModel() instanceof NiceTableModel)
      setHorizontalAlignment(((NiceTableModel)table.getModel()).getColumnAlignment(table.convertColumnIndexToModel(column)));
    return this;
  }
}
