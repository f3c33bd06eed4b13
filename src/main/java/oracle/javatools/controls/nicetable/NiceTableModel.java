package oracle.javatools.controls.nicetable;

import java.util.Comparator;

import javax.swing.table.TableModel;

/**
 * A table model that also tells how its columns are aligned and sorted.
 */
public interface NiceTableModel extends TableModel {
  /** @return a SwingConstants alignment for the column's cells */
  public int getColumnAlignment(int column);

  /** @return the column sorted on at first */
  public int getSortColumn();

  /** @return the comparator of the column's values, or null for their natural order */
  public Comparator getColumnSortComparator(int column);

  public boolean isColumnVisible(int column);
}
