package oracle.sysman.emSDK.chart;

import java.util.ArrayList;

import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * <p>Title: ChartExternalLegend</p>
 * <p>Description: This class handles the external legend on a chart by enumerating entries
 *    and creating a legend that may be placed next to the chart</p>
 * @see ChartColorTable
 * @see ChartLegendEntry
 */

public class ChartExternalLegend
{

  /**
   * Generates the legend itself.
   * @param columns ArrayList of ChartLegendEntry
   * @param title the title to be placed near legend if provided
   * @return TableLayoutBean to be placed next to the chart, or null if there are no entries
   */
  public static TableLayoutBean getLegend(String title, ArrayList columns
                                        , int legendColumnsPerRow
                                        , boolean forPDACharts)
  {
    // Delegates with the default color table, so auto-assigned chips use its palette order.
    return getLegend(title,columns,legendColumnsPerRow,forPDACharts,ChartColorTable.getDefault());
  }

  /**
   * Generates the legend itself.
   * @param columns ArrayList of ChartLegendEntry
   * @param title the title to be placed near legend if provided
   * @return TableLayoutBean to be placed next to the chart, or null if there are no entries
   */
  public static TableLayoutBean getLegend(String title, ArrayList columns
                                        , int legendColumnsPerRow
                                        , boolean forPDACharts
                                        , ChartColorTable colorTable)
  {
    // A null or empty list yields null instead of an empty table, so callers must check the result
    // before placing it.
    if(columns == null || columns.size() == 0) return null;  //impossible to have a legend without items
    return getTabularLegend(DEFAULT_CHIP_SIZE,title,columns,legendColumnsPerRow,forPDACharts,colorTable);
  }

  /**
   * Generates the legend itself.
   * @param columns ArrayList of ChartLegendEntry
   * @param title the title to be placed near legend if provided
   * @return TableLayoutBean to be placed next to the chart, or null if there are no entries
   */
  public static TableLayoutBean getLegend(String title, ArrayList columns, boolean pHorizontal)
  {
    return getLegend(title,columns,pHorizontal,ChartColorTable.getDefault());
  }

  /**
   * Generates the legend itself.
   * @param columns ArrayList of ChartLegendEntry
   * @param title the title to be placed near legend if provided
   * @return TableLayoutBean to be placed next to the chart, or null if there are no entries
   */
  public static TableLayoutBean getLegend(String title, ArrayList columns
                                        , boolean pHorizontal
                                        , ChartColorTable colorTable)
  {
    // Same empty-input rule as the tabular overload: null or no entries gives a null legend.
    if(columns == null || columns.size() == 0) return null;  //impossible to have a legend without items
    // Horizontal puts every entry on one row; vertical puts one entry per row.
    if (pHorizontal)
      return getHorizontalLegend(DEFAULT_CHIP_SIZE,title,columns,colorTable);
    else
      return getVerticalLegend(DEFAULT_CHIP_SIZE,title,columns,colorTable);
  }

  /**
   *  Builds the legend as a grid of entries. Each entry consists of a color chip (ImageBean),
   *  a spacer and a StyledTextBean holding the label, which links to the entry's destination
   *  if it has one. Entries are filled in column by column. The resulting layout is wrapped
   *  in a single-cell, column-banded TableBean.
   *
   * @param title the title to be placed near legend if provided
   * @param columns ArrayList of ChartLegendEntry
   * @param legendColumnsPerRow  Number of columns (sets) in the table.
   */
  protected static TableLayoutBean getTabularLegend(int chipSize, String title
                                                  , ArrayList columns
                                                  , int legendColumnsPerRow
                                                  , boolean forPDACharts
                                                  , ChartColorTable colorTable)
  {
    // Counts entries placed so far; it stops the inner loop once every entry has been used.
    int collOffset;

    TableBean legendTable = null;
    //This is the table in which the legend appears.
    SpacerBean spacer = null;
    //Spacers between images and text

    //Table destined to hold legend
    TableLayoutBean table = new TableLayoutBean();
    // Style classes for plain labels and for labels that carry a destination; PDA charts use one
    // smaller style for both.
    String oraLinkText = "OraLinkText";
    String oraText = "OraFieldText";

    if (forPDACharts)
    {
      oraLinkText = "OraCopyright";
      oraText = "OraCopyright";
      }

    // Construct legend from colums.
    // We want to construct a table of columns that looks like:
    //
    //    <Series1 Chip> <Text1>   <Series3 Chip>  <Text3>
    //    <Series2 Chip> <Text2>   <Series4 Chip>  <Text4>
    //    etc.
    //
    RowLayoutBean row = null;

    // The title row gets its own row above the entries, padded by 5-pixel spacers on both sides.
    if (title != null)
    {
      row = new RowLayoutBean();
      row.setVAlign("middle");

      spacer = new SpacerBean();
      spacer.setWidth(5);
      row.addIndexedChild(spacer);

      StyledTextBean label = new StyledTextBean();
      label.setText(title);
      label.setStyleClass(oraText);
      row.addIndexedChild(label);

      spacer = new SpacerBean();
      spacer.setWidth(5);
      row.addIndexedChild(spacer);
      table.addIndexedChild(row);

    }

    // Rows needed is entries divided by columns, rounded up; for example 5 entries over 2 columns
    // gives ceil(2.5) = 3 rows. A legendColumnsPerRow of zero makes the quotient infinite, and the
    // int cast then gives a huge row count.
    double dLegendRows = columns.size();
    dLegendRows = (dLegendRows / legendColumnsPerRow);
    dLegendRows = Math.ceil(dLegendRows);

    int legendRows = (int)dLegendRows;

    collOffset = 0;


    // Iterate over the number of needed rows.
    for (int ir=0; ir<legendRows; ir++)
    {
      // Create a column for this row
      row = new RowLayoutBean();
      row.setVAlign("middle");
      spacer = new SpacerBean();
      spacer.setWidth(5);
      row.addIndexedChild(spacer);

      // The inner loop also ends when collOffset reaches the entry count, so the last row may hold
      // fewer cells.
      for (int ic=0; (ic<legendColumnsPerRow && collOffset<columns.size()); ic++)
      {
        //Use the outer loops count to compute which entry to use.  This loops on the
        //fast axis for the cell pattern in one column before doing the next column
        int cellIndex = ir+ic*legendRows;
        // Column-major fill leaves gaps in the last column; with 5 entries in 3 rows and 2
        // columns, row 2 column 1 maps to index 5, which is past the end and is skipped.
        if(cellIndex >= columns.size()) break;
        //Pull the next entry
        ChartLegendEntry col = (ChartLegendEntry)columns.get(cellIndex);

        //Fetch and set up the chip
        ImageBean chip = new ImageBean();
        //We can use either the color string or the chip url.
        if (col.getColor() != null)
          chip.setSource(colorTable.getColorChip(col.getColor()));  //<-- Convert color to chip url
        else if (col.getColorChip() != null)
          chip.setSource(col.getColorChip());
        else {
          //Auto color assign, based on entry location
          chip.setSource(colorTable.getColorChip(colorTable.peek(cellIndex)));
        }

        // The chip size comes from the caller, but the spacer height below always uses
        // DEFAULT_CHIP_SIZE, so a different chipSize does not change the row height.
        chip.setWidth(chipSize);
        chip.setHeight(chipSize);
        String altText = col.getShortDesc();
        // Alt text is never null on the chip: a missing short description becomes an empty string.
        // The label text below still receives the raw value.
        if(altText == null) altText = "";
        chip.setShortDesc(altText);
        row.addIndexedChild(chip);


        //Set up a spacer between image and text
        spacer = new SpacerBean();
        spacer.setWidth(3);
        // Four pixels taller than the default chip, which keeps the row height steady regardless
        // of label font.
        spacer.setHeight(DEFAULT_CHIP_SIZE+4);
        row.addIndexedChild(spacer);

        //Set up the text
        StyledTextBean text = new StyledTextBean();
        // Only entries with a destination get the link style; the destination is set either way
        // and may be null.
        if (col.getDestination() == null)
          text.setStyleClass(oraText);
        else
          text.setStyleClass(oraLinkText);
        text.setText(col.getLabel());
        text.setShortDesc(col.getShortDesc());
        text.setDestination(col.getDestination());  //Set the style to a link

        row.addIndexedChild(text); //Add the entry (chip,spacer,text) to the table

        // The same spacer instance is added a second time, so each entry is followed by padding of
        // the same size.
        row.addIndexedChild(spacer); //Add another spacer to table

        //Increment to next column
        collOffset++;
      }

      //Add second spacer to row and push the row down into the legend body
      spacer = new SpacerBean();
      // A closing 5-pixel spacer mirrors the one at the start of every row.
      spacer.setWidth(5);

      row.addIndexedChild(spacer);

      table.addIndexedChild(row);

    }

    // The returned table (which will be placed in the legend area) then
    // goes into a column of one column table.
    GenDataObjectList legendData = new GenDataObjectList(true);
    // The table needs a data source with exactly one row so that the legend layout is rendered
    // once inside it.
    DictionaryData oneRow = new DictionaryData();
    oneRow.put("legend", table);
    legendData.addItem(oneRow);
    // Now create the new table layout.

    legendTable = new TableBean("legendTable", legendData);
    legendTable.setTableFormat(TableStyle.getColumnBandingFormat());
    legendTable.setWidth("100%");

    // The layout is also added as an indexed child so the single table cell renders it.
    legendTable.addIndexedChild(table);

    //Here we notify the table to use the "bandingShade" of Light for all the cells (it means the
    //alternate banding shade from normal)

    DictionaryData column = new DictionaryData();

      // Every column uses the light banding shade, so the legend background differs from the
      // default shade.
      column.put("bandingShade", "light");
      GenDataObjectList columnFormats = new GenDataObjectList(false);
      columnFormats.addItem(column);
      legendTable.setColumnFormats(columnFormats);

      // The banded table is wrapped in a row and layout, so every variant returns the same
      // TableLayoutBean type.
      RowLayoutBean rowLayout = new RowLayoutBean();
      rowLayout.addIndexedChild(legendTable);
      TableLayoutBean tableLayout = new TableLayoutBean();
      tableLayout.addIndexedChild(rowLayout);

      return tableLayout;

  }

  /**
   *  Builds a legend with all entries on a single row.
   *
   * @param title the title to be placed near legend if provided
   * @param columns ArrayList of ChartLegendEntry
   */
  protected static TableLayoutBean getHorizontalLegend(int chipSize, String title, ArrayList columns
                                                     , ChartColorTable colorTable
                                                       )
  {
    // Columns equal to the entry count gives ceil(n/n) = 1 row. PDA styling is never applied on
    // this path.
    return getTabularLegend(chipSize,title,columns,columns.size(),false,colorTable);
  }

  /**
   *  Builds a legend with one entry per row.
   *
   * @param title the title to be placed near legend if provided
   * @param columns ArrayList of ChartLegendEntry
   */
  protected static TableLayoutBean getVerticalLegend(int chipSize, String title, ArrayList columns
                                                   , ChartColorTable colorTable
                                                   )
  {
    // One column gives one entry per row; PDA styling is never applied here either.
    return getTabularLegend(chipSize,title,columns,1,false,colorTable);
  }

  /*=================================================================
           P R I V A T E     F I E L D S
  ===================================================================*/
  private static int DEFAULT_CHIP_SIZE = 12;

}
