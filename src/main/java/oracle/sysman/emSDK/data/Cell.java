package oracle.sysman.emSDK.data;

/**
 * One cell of a TableUIDataSourceImpl: its value and how it is shown. A cell of a
 * multiple-item column holds one Cell per item.
 */
public class Cell
{
  public Object data;
  public boolean readOnly = true;
  public String url;
  public String image;
  public String shortDesc;
  public String styleClass;
  public Object inlineStyle;
  public String onClick;
  public String imageWidth;
  public String imageHeight;
  public Cell[] items;

  public Cell()
  {
  }

  public Cell(int itemCount)
  {
    items = new Cell[itemCount];
    for (int i = 0; i < itemCount; i++)
      items[i] = new Cell();
  }
}
