package oracle.javatools.columnlayout;

import java.awt.Container;

/**
 * A cell of a column layout: a component, a gap or a panel of rows of cells. Cells are placed in
 * a grid of rows and columns and added to a container with GridBag constraints.
 */
public interface LayoutComponent {
  /** Marks, in rowConstraints, the rows from baseRow that this cell makes resizable. */
  public void areRowsResizable(boolean[] rowConstraints, int baseRow, int rowSpan);

  /** Marks, in columnConstraints, the columns from baseColumn that this cell makes resizable. */
  public void areColumnsResizable(boolean[] columnConstraints, int baseColumn);

  public int getColumnCount();

  public int getRowCount();

  /** Adds the cell's components to the container at the given grid position. */
  public void addToPanel(Container container, int baseRow, int baseColumn, boolean[] rowConstraints,
                         boolean[] columnConstraints, int rowSpan);
}
