/*
 * Draws each header cell with the look and feel's table header colours, font and border, and adds
 * the ascending or descending sort icon when the table is a NiceTable sorted on that cell's
 * column.
 */
package oracle.javatools.history;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.javatools.controls.nicetable.NiceTable;

/**
 * Renders a history table's column headers, with an arrow on the sorted column.
 */
final class HeaderRenderer extends DefaultTableCellRenderer {
  HeaderRenderer() {
    // Puts the text on the leading side of the icon, so the sort arrow comes after the column
    // name.
    setHorizontalTextPosition(SwingConstants.LEADING);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                 int row, int column) {
    // Passes false for selection and focus so header cells never take on the selected or focused
    // look of body cells.
    super.getTableCellRendererComponent(table, value, false, false, row, column);
    setBackground(UIManager.getColor("TableHeader.background"));
    setForeground(UIManager.getColor("TableHeader.foreground"));
    setFont(UIManager.getFont("TableHeader.font"));
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    // One component paints every header cell, so an icon left over from a sorted column has to be
    // cleared first.
    setIcon(null);
    if (table instanceof NiceTable) {
      NiceTable niceTable = (NiceTable)table;
      // The sort column is a model index, so the view column is converted; after the user reorders
      // columns, this keeps the arrow on the right header.
      if (niceTable.isSorted() && niceTable.getSortColumn() == table.convertColumnIndexToModel(column))
        setIcon(UIManager.getIcon(niceTable.isSortAscending() ? "Table.ascendingSortIcon" : "Table.descendingSortIcon"));
    }
    return this;
  }
}
