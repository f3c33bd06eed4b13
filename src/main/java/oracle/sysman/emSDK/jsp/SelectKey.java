package oracle.sysman.emSDK.jsp;

/**
 * The key a table bean binds its cell beans' attributes with: which column, which item of the
 * cell (-1 for the whole cell) and what of it (0 data, 1 URL, 2 read-only, 3 image, 4 image
 * width, 5 image height, 6 short description, 7 style class, 8 row disabled, 9 onClick, 10 the
 * bean, 11 inline style). A row of the table data (RowDataProxy) answers it.
 */
public class SelectKey
{
  final int columnIndex;
  final int itemIndex;
  final int selectWhat;

  /**
   * A key about the whole row.
   */
  public SelectKey(int selectWhat)
  {
    this(-1, -1, selectWhat);
  }

  public SelectKey(int columnIndex, int selectWhat)
  {
    this(columnIndex, -1, selectWhat);
  }

  public SelectKey(int columnIndex, int itemIndex, int selectWhat)
  {
    this.columnIndex = columnIndex;
    this.itemIndex = itemIndex;
    this.selectWhat = selectWhat;
  }
}
