package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/** Default implementation of TableUIDataSource.
  */
public class TableUIDataSourceImpl implements TableUIDataSource {

    /**
     * Stored and returned as given; this class does not interpret the string.
     */
    protected String           showAll               = "no";
    protected Vector           rows                  = new Vector();
    protected Column[]         columns               = null;
    /**
     * -1 until a caller sets it; this class never derives it from the rows.
     */
    protected int              indexOfFirstVisibleRow = -1;

    /**
     * Constructor
     * @param columnTypes An array of integers representing the types of the data in the table columns,
     *      one per column.
     */
    public TableUIDataSourceImpl(int[] columnTypes){
        // The column count is fixed here; nothing else in this class resizes columns, so every row
        // built by createRow has this many cells.
        columns = new Column[columnTypes.length];
        for(int i=0; i<columnTypes.length; i++){
          columns[i] = new Column();
          columns[i].type = columnTypes[i];
        }
    }

    public int getColumnCount(){
      return columns.length;
    }

    public int getColumnType(int columnIndex){
      return columns[columnIndex].type;
    }

    public void setColumnName(int columnIndex, String columnName){
      columns[columnIndex].name = columnName;
    }

    /**
     * Names are assigned by position. A shorter array leaves later columns unchanged, and a longer
     * one throws once it passes the column count.
     */
    public void setColumnNames(String[] columnNames){
      for(int i=0; i < columnNames.length; i++){
        columns[i].name = columnNames[i];
      }
    }

    public String[] getColumnNames(){
      boolean allNull = true;
      String[] names = new String[columns.length];
      for (int i=0; i < columns.length; i++){
        names[i] = columns[i].name;
        if (names[i] != null){
          allNull = false;
        }
      }
      // Returns null, not an array of nulls, when no column has a name. This also applies to a
      // table with zero columns.
      return allNull ? null : names;
    }

    public void setComparator(int columnIndex, Comparator comparator){
      columns[columnIndex].comparator = comparator;
    }

    public void setColumnSortingStatus(int columnIndex, int sortingStatus){
      columns[columnIndex].sortingStatus = sortingStatus;
    }

    public int getColumnSortingStatus(int columnIndex){
      return columns[columnIndex].sortingStatus;
    }

    public int getRowCount(){
      return rows.size();
    }

    public void setDataAt(int rowIndex, int columnIndex, Object data){
      // Only the upper bound is checked here. A negative rowIndex, or a bad columnIndex, fails in
      // the Vector or array access instead.
      if(rowIndex >= rows.size()){
        throw new RuntimeException("rowIndex out of bounds: call addRows(n) first");
      }

      // Each element of rows is a Cell[] of length getColumnCount(), built by createRow.
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].data = data;
    }

    public Object getDataAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].data;
    }

    public void setReadOnly(int rowIndex, int columnIndex, boolean readOnly){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].readOnly = readOnly;
    }

    public boolean isReadOnly(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].readOnly;
    }

    /**
     * Item counts are read when the row is built. Call setItemCount before addRows or insertRowAt;
     * rows built earlier keep the count they were built with.
     */
    protected Cell[] createRow(){
      Cell[] row = new Cell[columns.length];
      for(int j=0; j<columns.length; j++){
        // multiple-choice columns hold one item per choice in each cell
        if(columns[j].type == 103){
          row[j] = new Cell(columns[j].itemCount);
        }
        else{
          row[j] = new Cell();
        }
      }
      return row;
    }

    /**
     * Appends howMany new empty rows. Zero or a negative count adds nothing.
     */
    public void addRows(int howMany){
      for(int i=0; i<howMany; i++){
        rows.addElement(createRow());
      }
    }

    /**
     * index may equal getRowCount() to append. Anything larger or negative throws from Vector.
     */
    public void insertRowAt(int index){
      rows.insertElementAt(createRow(), index);
    }

    /**
     * Later rows shift down by one, so indexes held by callers past this point become stale.
     */
    public void removeRowAt(int index){
      rows.removeElementAt(index);
    }

    public void removeAllRows(){
      rows.removeAllElements();
    }

    /**
     * newIndex is applied after the row is removed. With 5 rows, moveRow(1, 3) places the row at
     * index 3 of the resulting list, so it ends up after the rows that were originally at 2 and 3.
     */
    public void moveRow(int oldIndex, int newIndex){
      Cell[] row = (Cell[])rows.elementAt(oldIndex);
      rows.removeElementAt(oldIndex);
      rows.insertElementAt(row, newIndex);
    }

    // Sorting status: 0 = not sortable, 1 = not sorted, 2 = ascending, 3 = descending
    public void sort(int columnIndex, boolean ascending){
      // The comparator is handed whole rows (Cell[] elements of rows), not single cell values, so
      // it must pick out this column's cell itself.
      Comparator comparator = columns[columnIndex].comparator;
      if (comparator == null){
        throw new RuntimeException("No comparator set for column index " + columnIndex);
      }
      // Both checks run before any reordering, so a failing call leaves the rows and every
      // column's status untouched.
      if (columns[columnIndex].sortingStatus == 0){
        throw new RuntimeException("Column " + columnIndex + " is not sortable.");
      }
      // A column never sorted yet is first sorted ascending and marked 2, so the reverse step
      // below can treat it like an ascending column.
      if (columns[columnIndex].sortingStatus == 1){
        Collections.sort(rows, comparator);
        columns[columnIndex].sortingStatus = 2;
      }
      // Reverses only when the requested direction differs from the current one. With status 3 and
      // ascending=true, 3==2 is false and true!=false, so the rows are reversed. With status 2 and
      // ascending=true, nothing moves. With status 1 and ascending=false, the rows are sorted,
      // marked 2, then reversed.
      if (ascending != (columns[columnIndex].sortingStatus == 2) ){
        Collections.reverse(rows);
      }
      // Only one column can show a sort direction. Every other sortable column drops back to 1,
      // and columns at 0 stay unsortable.
      for (int i=0; i < columns.length; i++){
        if(columns[i].sortingStatus != 0){
          columns[i].sortingStatus = 1;
        }
      }
      // Sets the final status last, because the loop above also reset this column to 1.
      columns[columnIndex].sortingStatus = ascending ? 2 : 3;
    }

    public void setMaximumLength(int columnIndex, int maximumLength){
      columns[columnIndex].maximumLength = maximumLength;
    }

    public int getMaximumLength(int columnIndex){
      return columns[columnIndex].maximumLength;
    }

    public void setDateFormat(int columnIndex, DateFormat dateFormat){
      columns[columnIndex].dateFormat = dateFormat;
    }

    public DateFormat getDateFormat(int columnIndex){
      return columns[columnIndex].dateFormat;
    }

    /**
     * Set an array of strings corresponding to the possible values of an enumerated
     * data type.
     */
    public void setEnumValues(int columnIndex, String[] enumValues){
      columns[columnIndex].enumValues = enumValues;
    }

    public String[] getEnumValues(int columnIndex){
      return columns[columnIndex].enumValues;
    }

    public void setColumnAlignment(int columnIndex, int justifyConstant){
      columns[columnIndex].alignment = justifyConstant;
    }

    public int getColumnAlignment(int columnIndex){
      return columns[columnIndex].alignment;
    }

    /**
     * Set the URL for the specified cell.
     */
    public void setUrlAt(String url, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].url = url;
    }

    public String getUrlAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].url;
    }

    /**
     * Set the icon image to display in the specified cell.
     */
    public void setImageAt(String image, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].image = image;
    }

    public String getImageAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].image;
    }

    /**
     * Set the short description of the specified cell.
     */
    public void setShortDescAt(String shortDesc, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].shortDesc = shortDesc;
    }

    public String getShortDescAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].shortDesc;
    }

    /**
     * Set the style class to be applied to the specified cell.
     */
    public void setStyleClassAt(String styleClass, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].styleClass = styleClass;
    }

    public String getStyleClassAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].styleClass;
    }

    /**
     * Set the inline style to be applied to the specified cell.
     */
    public void setInlineStyleAt(Object inlineStyle, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].inlineStyle = inlineStyle;
    }

    public Object getInlineStyleAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].inlineStyle;
    }
 /**
    * Set the onClick JavaScript to be applied to the specified cell.
    */
    public void setOnClickAt(String onClick, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].onClick = onClick;
    }

    public String getOnClickAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].onClick;
    }


   /**
    * Set the image width for the specified cell.
    */
    public void setImageWidthAt(String imageWidth, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].imageWidth = imageWidth;
    }

    public String getImageWidthAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].imageWidth;
    }

   /**
    * Set the image height for the specified cell.
    */
    public void setImageHeightAt(String imageHeight, int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].imageHeight = imageHeight;
    }

    public String getImageHeightAt(int rowIndex, int columnIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].imageHeight;
    }


    public int getIndexOfFirstVisibleRow(){
      return indexOfFirstVisibleRow;
    }

    public void setIndexOfFirstVisibleRow(int indexOfFirstVisibleRow){
      this.indexOfFirstVisibleRow = indexOfFirstVisibleRow;
    }

    public String getShowAll(){
      return showAll;
    }

    public void setShowAll(String showAll){
      this.showAll = showAll;
    }

    public void setFormValueName(int columnIndex, String formValueName){
      columns[columnIndex].formValueName = formValueName;
    }

    public String getFormValueName(int columnIndex){
      return columns[columnIndex].formValueName;
    }

    public void setColumnHidden(int columnIndex, boolean hidden){
      columns[columnIndex].hidden = hidden;
    }

    public boolean isColumnHidden(int columnIndex){
      return columns[columnIndex].hidden;
    }

    /**
     * Every row is selectable here; subclasses can override this per row.
     */
    public boolean isRowSelectable(int rowIndex){
      return true;
    }


    /**
     * Must be called for multiple-choice columns prior to
     * calling setItemType or addRows.
     * This is the number of items in each cell of the column.
     * @param columnIndex the index of the column
     * @param itemCount number of items to display in each cell
     */
    public void setItemCount(int columnIndex, int itemCount){
      columns[columnIndex].itemCount = itemCount;
    }

    public int getItemCount(int columnIndex){
      return columns[columnIndex].itemCount;
    }

    /**
     * Sets the layout of the items in the column.
     * @param columnIndex index of the column
     * @param layout layout for the column
     */
    public void setItemLayout(int columnIndex, int layout){
      columns[columnIndex].layout = layout;
    }

    public int getItemLayout(int columnIndex){
      return columns[columnIndex].layout;
    }

    /**
     * Sets the number of spaces between adjacent items
     * @param columnIndex index of the column
     * @param spacing the number of spaces desired
     */
    public void setItemSpacing(int columnIndex, int spacing){
        columns[columnIndex].itemSpacing = spacing;
    }

    /**
     * Gets the number of spaces between adjacent items
     * @param columnIndex index of the column
     * @return int the number of spaces
     */
    public int  getItemSpacing(int columnIndex){
        return columns[columnIndex].itemSpacing;
    }


    /**
     * Sets the type of an item in a multiple-choice column.
     * The item count of the column must be set first.
     * @param columnIndex index of the column
     * @param itemIndex index of the item within the cell
     * @param itemType type of item to be displayed
     */
    public void setItemType(int columnIndex, int itemIndex, int itemType){
      // The itemTypes array is allocated once, on the first call, sized from the item count at
      // that moment. Changing the item count later does not resize it, and an itemIndex at or
      // beyond that size throws.
      if(columns[columnIndex].itemTypes == null){
        int itemCount = columns[columnIndex].itemCount;
        // -1 means the item count was never set; allocating from it would fail with a less useful
        // error.
        if(itemCount == -1){
          throw new RuntimeException("item count must be set for column " + columnIndex);
        }
        columns[columnIndex].itemTypes = new int[itemCount];
      }

      columns[columnIndex].itemTypes[itemIndex] = itemType;
    }

    /**
     * Throws if setItemType was never called for this column, because itemTypes is only allocated
     * there.
     */
    public int getItemType(int columnIndex, int itemIndex){
      return columns[columnIndex].itemTypes[itemIndex];
    }

    /**
     * Set the data value at specified indexes.  For example, to set the third item in the second column
     * on the first row, call setDataAt(new Boolean(true), 0, 1, 2);
     * @param data the value to set
     * @param rowIndex index of the row
     * @param columnIndex index of the column
     * @param itemIndex index of the item within the cell
     */
    public void setDataAt(Object data, int rowIndex, int columnIndex, int itemIndex){
      // Item-level accessors index into the cell's items, so the column must be multiple-choice
      // and have its item count set before the row was created.
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].data = data;
    }

    public Object getDataAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].data;
    }

    /**
     * Set the image to display for the specified item.
     */
    public void setImageAt(String image, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].image = image;
    }

    public String getImageAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].image;
    }

    /**
     * Set the short description of the specified item.
     */
    public void setShortDescAt(String shortDesc, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].shortDesc = shortDesc;
    }

    public String getShortDescAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].shortDesc;
    }

    /**
     * Set the style class to be applied to the specified item.
     */
    public void setStyleClassAt(String styleClass, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].styleClass = styleClass;
    }

    public String getStyleClassAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].styleClass;
    }

    /**
     * Set the inline style to be applied to the specified item.
     */
    public void setInlineStyleAt(Object inlineStyle, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].inlineStyle = inlineStyle;
    }

    public Object getInlineStyleAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].inlineStyle;
    }
 /**
    * Set the onClick JavaScript to be applied to the specified item.
    */
    public void setOnClickAt(String onClick, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].onClick = onClick;
    }

    public String getOnClickAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].onClick;
    }


   /**
    * Set the image width for the specified item.
    */
    public void setImageWidthAt(String imageWidth, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].imageWidth = imageWidth;
    }

    public String getImageWidthAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].imageWidth;
    }

   /**
    * Set the image height for the specified item.
    */
    public void setImageHeightAt(String imageHeight, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].imageHeight = imageHeight;
    }

    public String getImageHeightAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].imageHeight;
    }

   /**
    * Set the URL for the specified item.
    */
    public void setUrlAt(String url, int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      row[columnIndex].items[itemIndex].url = url;
    }

    public String getUrlAt(int rowIndex, int columnIndex, int itemIndex){
      Cell[] row = (Cell[])rows.elementAt(rowIndex);
      return row[columnIndex].items[itemIndex].url;
    }



}
