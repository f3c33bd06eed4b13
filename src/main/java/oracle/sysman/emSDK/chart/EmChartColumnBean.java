/*
 * Holds one chart column's declared settings as bean attributes keyed by constants from
 * EmChartConstants; each setter stores into the base bean's attribute map and each getter reads
 * from it without a rendering context. Most settings are kept as raw strings (flags, indices,
 * color, label) and only interpreted later, when EmChartDataSourceBean.addColumn reads the same
 * attribute keys from the column node and registers the column on a chart data source. Two
 * settings are lists rather than strings.
 */
package oracle.sysman.emSDK.chart;

import java.util.ArrayList;

import oracle.cabo.ui.beans.BaseWebBean;

public class EmChartColumnBean extends BaseWebBean implements EmChartConstants
{
  public EmChartColumnBean()
  {
    // Registers the bean under local name chartColumn in the same namespace string used by the
    // data source beans.
    super("http://emchart.us.oracle.com/ui", "chartColumn", null);
  }

  /**
   * Kept as text; addColumn reads it with Boolean.valueOf, so only "true" in any letter case marks
   * a key column.
   */
  public void setIsKey(String iskey)
  {
    setAttributeValue(ISKEYCOLUMN_ATTR, iskey);
  }

  public String getIsKey()
  {
    return (String)getAttributeValue(ISKEYCOLUMN_ATTR);
  }

  public void setDisplayLabel(String value)
  {
    setAttributeValue(DISPLAYLABEL_ATTR, value);
  }

  public String getDisplayLabel()
  {
    return (String)getAttributeValue(DISPLAYLABEL_ATTR);
  }

  public void setSourceIndex(String value)
  {
    setAttributeValue(SOURCEINDEX_ATTR, value);
  }

  public String getSourceIndex()
  {
    return (String)getAttributeValue(SOURCEINDEX_ATTR);
  }

  public void setItemColor(String value)
  {
    setAttributeValue(ITEMCOLOR_ATTR, value);
  }

  public String getItemColor()
  {
    return (String)getAttributeValue(ITEMCOLOR_ATTR);
  }

  public void setIsTimeColumn(String value)
  {
    setAttributeValue(ISTIMECOLUMN_ATTR, value);
  }

  public String getIsTimeColumn()
  {
    return (String)getAttributeValue(ISTIMECOLUMN_ATTR);
  }

  /**
   * Stored under SOURCENAME_ATTR, which addColumn treats as the source column name when no source
   * index is given.
   */
  public void setColumnName(String value)
  {
    setAttributeValue(SOURCENAME_ATTR, value);
  }

  public String getColumnName()
  {
    return (String)getAttributeValue(SOURCENAME_ATTR);
  }

  public void setMetricName(String value)
  {
    setAttributeValue(METRICNAME_ATTR, value);
  }

  public String getMetricName()
  {
    return (String)getAttributeValue(METRICNAME_ATTR);
  }

  public void setTargetType(String value)
  {
    setAttributeValue(TARGETTYPE_ATTR, value);
  }

  public String getTargetType()
  {
    return (String)getAttributeValue(TARGETTYPE_ATTR);
  }

  public void setColumnNames(ArrayList value)
  {
    setAttributeValue(SOURCENAMELIST_ATTR, value);
  }

  /**
   * Returns null both when the attribute is unset and when it holds something other than an
   * ArrayList.
   */
  public ArrayList getColumnNames()
  {
    Object columns = getAttributeValue(SOURCENAMELIST_ATTR);
    if (columns == null || !(columns instanceof ArrayList))
      return null;
    return (ArrayList)columns;
  }

  public void setKeyValueList(ArrayList value)
  {
    setAttributeValue(KEYVALUELIST_ATTR, value);
  }

  public ArrayList getKeyValueList()
  {
    Object keylist = getAttributeValue(KEYVALUELIST_ATTR);
    if (keylist == null || !(keylist instanceof ArrayList))
      return null;
    return (ArrayList)keylist;
  }

  /**
   * Stored as a string and passed unparsed to the chart column; addColumn applies the bounds only
   * when both min and max are set.
   */
  public void setMaxColIndex(String value)
  {
    setAttributeValue(MAXCOLINDEX_ATTR , value);
  }

  public String getMaxColIndex()
  {
    return (String)getAttributeValue(MAXCOLINDEX_ATTR);
  }

  public void setMinColIndex(String value)
  {
    setAttributeValue(MINCOLINDEX_ATTR , value);
  }

  public String getMinColIndex()
  {
    return (String)getAttributeValue(MINCOLINDEX_ATTR);
  }

  /**
   * addColumn maps "line" and "true"/"bar" to built-in subchart names and passes any other value
   * through as the subchart name.
   */
  public void setIsSubchart(String value)
  {
    setAttributeValue(ISSUBCHART_ATTR, value);
  }

  public String getIsSubchart()
  {
    return (String)getAttributeValue(ISSUBCHART_ATTR);
  }

  public void setIsYAxis2(String is)
  {
    setAttributeValue(ISYAXIS2_ATTR, is);
  }

  public String getIsYAxis2()
  {
    return (String)getAttributeValue(ISYAXIS2_ATTR);
  }
}
