/*
 * Turns declared chart columns into columns on a ChartDataSource for a chart bean. A subclass
 * builds the data source in initDataSource and stores it with setChartDataSource; afterwards
 * addColumn(context, column) reads a column node's attributes through the rendering context and
 * registers it as a key, time-series or data column on that source. addColumn calls
 * getChartDataSource without a null check, so initDataSource has to run first. Target and target
 * type are kept as attributes, with context-taking getters for use during rendering.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

import org.apache.log4j.Category;

/**
 * Base class for different types of DataSource beans
 *
 */

public abstract class EmChartDataSourceBean extends BaseWebBean implements EmChartConstants
{
  private static final Category s_log = Category.getInstance(EmChartDataSourceBean.class);

  /**
   * parent Chart bean
   */
  private EmChartBean         m_chartBean;

  /**
   * Data source delc within the chartBean structure.
   */
  private ChartDataSource     m_chartDataSource;

  public EmChartDataSourceBean()
  {
    this(null);
  }

  public EmChartDataSourceBean(String name)
  {
    super("http://emchart.us.oracle.com/ui",name,null);
  }
  /**
   * This method is expected to be implemented in derived classes
   * Data source could be constructed in the context of its child bean.
   * The child properties values are available only through the rendering context.
   * @param context rendering contetx
   */
  public abstract void initDataSource (RenderingContext context) throws Exception;

  /**
   * Reads through the rendering context so bound values are resolved; string attributes are cast,
   * so a non-string value raises ClassCastException, while the two list attributes are passed as
   * Object and type-checked later.
   */
  public void addColumn(RenderingContext context, UINode column)
  {
    /**
     * This method reads the attributes declared by the column UINode, and it
     * adds the expected column to the data source
     */
    addColumn( (String)column.getAttributeValue(context, EmChartConstants.ISKEYCOLUMN_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.ISTIMECOLUMN_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.ITEMCOLOR_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.DISPLAYLABEL_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.SOURCEINDEX_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.METRICNAME_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.SOURCENAME_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.TARGETTYPE_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.MINCOLINDEX_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.MAXCOLINDEX_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.ISSUBCHART_ATTR),
               column.getAttributeValue(context, EmChartConstants.SOURCENAMELIST_ATTR),
               column.getAttributeValue(context, EmChartConstants.KEYVALUELIST_ATTR),
               (String)column.getAttributeValue(context, EmChartConstants.ISYAXIS2_ATTR)
                 );
  }

  /**
   * A column is classified in a fixed order: a key flag wins over a time flag, and anything else
   * becomes a data column.
   */
  private void addColumn(String isKeyAttr,
                         String isTimeColumnAttr,
                         String colorAttr,
                         String displayLabel,
                         String sourceIndexAttr,
                         String sourceMetricName,
                         String sourceColumnName,
                         String sourceTargetType,
                         String minColIndexAttr,
                         String maxColIndexAttr,
                         String isSubchartAttr,
                         Object sourceColumnList,
                         Object keyValueList,
                         String isYAxis2Attr)
  {
    boolean isKey = false;
    boolean isTimeColumn = false;
    boolean isYAxis2 = false;
    Color   color = null;
    int     sourceIndex = -1;
    // Data columns are always typed Number; key and time columns are registered as String.
    String  dataType = "Number";
    if (displayLabel == null)
      displayLabel = "";

    ChartColumn chartColumn = null;
    // Boolean.valueOf yields false for null, so a missing flag means "not key" and "not on the
    // second y-axis".
    isKey = Boolean.valueOf(isKeyAttr).booleanValue();
    isYAxis2 = Boolean.valueOf(isYAxis2Attr).booleanValue();

    if( isTimeColumnAttr != null )
      isTimeColumn = Boolean.valueOf(isTimeColumnAttr).booleanValue();

    color = ChartColorTable.getColorFromString(colorAttr);

    // Stays -1 when no index is given, which selects the name-based registration below; a
    // non-numeric index throws NumberFormatException out of this method.
    if(sourceIndexAttr != null)
    {
      sourceIndex = Integer.parseInt(sourceIndexAttr);
    }

    if( isKey )
    {
      // With an index, the returned column is not kept, so chartColumn stays null and neither the
      // key value list nor the second y-axis flag is applied; e.g. index "0" only calls setKey(0,
      // label, "String").
      if( sourceIndex >= 0 )
        getChartDataSource().setKey(sourceIndex, displayLabel, "String");
      else {
        // A column name is preferred over a column list; with neither, the error is logged and no
        // key column is made.
        if (sourceColumnName != null)
          chartColumn = getChartDataSource().setKey(sourceColumnName, displayLabel, "String");
        else if (sourceColumnList != null && sourceColumnList instanceof ArrayList)
          chartColumn = getChartDataSource().setKey((ArrayList)sourceColumnList, displayLabel, "String");
        else
          s_log.error("EmChartDataSourceBean.addColumn: KEY COLUMN DECLARED WITH NO SOURCE SPECIFIED!!!");

        //set key list
        if(chartColumn != null && keyValueList != null && keyValueList instanceof ArrayList)
          chartColumn.setKeyValueList((ArrayList)keyValueList);
      }
    }
    else if( isTimeColumn )
    {
      if( sourceIndex >= 0 )
        getChartDataSource().setTimeSeriesColumn(sourceIndex, displayLabel, "String", null);
      else
        getChartDataSource().setTimeSeriesColumn(sourceColumnName, displayLabel, "String", null);

      // The time column is fetched back from the data source so the second y-axis flag below can
      // still be applied to it.
      chartColumn = getChartDataSource().getTimeSeriesColumn();
    }
    else
    {
      // An index of 0 or more registers by position; otherwise the column is looked up by metric
      // name, column name and target type.
      if(sourceIndex >= 0)
        chartColumn = getChartDataSource().addColumn( sourceIndex,
                                                      displayLabel,
                                                      dataType,
                                                      color);
      else
        chartColumn = getChartDataSource().addColumn(
                            sourceMetricName,
                            sourceColumnName,
                            sourceTargetType,
                            displayLabel,
                            dataType,
                            color );
      if( isSubchartAttr != null)
        {
           // Matching ignores case: "LINE" gives TaglibSubchartLine, "Bar" or "TRUE" gives
           // TaglibSubchart, and a value such as "area" is stored unchanged.
           if(isSubchartAttr.compareToIgnoreCase("line")==0)
               chartColumn.setSubChart("TaglibSubchartLine");
           else if(isSubchartAttr.compareToIgnoreCase("true")==0 || isSubchartAttr.compareToIgnoreCase("bar")==0)
               chartColumn.setSubChart("TaglibSubchart");
           else
           {
              if(isSubchartAttr != null)
                       chartColumn.setSubChart(isSubchartAttr);
           }
        }
      // Both bounds must be present; a lone min or max is ignored.
      if( minColIndexAttr != null && maxColIndexAttr != null )
      {
        chartColumn.setMinColIndex(minColIndexAttr);
        chartColumn.setMaxColIndex(maxColIndexAttr);
      }
    }
    // Applied only when a column object was obtained and the flag is true.
    if( chartColumn != null && isYAxis2 )
      chartColumn.setIsYAxis2( isYAxis2 );
  }

  /**
   * Called by subclasses from initDataSource; addColumn works on whatever source is set here.
   */
  public void setChartDataSource(ChartDataSource ds)
  {
    m_chartDataSource = ds;
  }

  public ChartDataSource getChartDataSource()
  {
    return m_chartDataSource;
  }

  protected void setChartBean(EmChartBean chartBean)
  {
    m_chartBean = chartBean;
  }

  protected EmChartBean getChartBean()
  {
    return m_chartBean;
  }

  public void setTarget(String target)
  {
    setAttributeValue(TARGET_ATTR, target);
  }

  public String getTarget()
  {
    return (String)getAttributeValue(TARGET_ATTR);
  }

  /**
   * Unlike getTarget(), this resolves a bound value through the rendering context.
   */
  protected String getTarget(RenderingContext context)
  {
    return (String)getAttributeValue(context, TARGET_ATTR);
  }

  public void setTargetType(String type)
  {
    setAttributeValue(TARGETTYPE_ATTR, type);
  }

  public String getTargetType()
  {
    return (String)getAttributeValue(TARGETTYPE_ATTR);
  }

  protected String getTargetType(RenderingContext context)
  {
    return (String)getAttributeValue(context, TARGETTYPE_ATTR);
  }
}
