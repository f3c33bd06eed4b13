/*
 * JSP tag creating an EmChartBoundDataSourceBean and storing its data class, data method and chart
 * data source as literal strings or bindings; the target and target type setters come from
 * EmChartDataSourceTag. Unlike the annotation and column tags, it does not override doEndTag to
 * resolve a binding itself.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartBoundDataSourceBean;
import oracle.sysman.emSDK.chart.EmChartConstants;

public class EmChartBoundDataSourceTag extends EmChartDataSourceTag
{
  protected EmChartBoundDataSourceBean bean = null;

  protected MutableUINode createUINode() {
    try {
      this.bean = new EmChartBoundDataSourceBean();
      return this.bean;
    }
    catch (Exception e) {
      e.printStackTrace(); }
    return null;
  }

  public void setDataClass(String s)
  {
    setAttributeValue(EmChartConstants.CHARTDATACLASS_ATTR, 
      String.class, s);
  }

  public void setDataClassBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.CHARTDATACLASS_ATTR, 
      parseBinding("dataClass", String.class, s));
  }

  public void setDataMethod(String s)
  {
    setAttributeValue(EmChartConstants.CHARTDATAMETHOD_ATTR, 
      String.class, s);
  }

  public void setDataMethodBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.CHARTDATAMETHOD_ATTR, 
      parseBinding("dataMethod", String.class, s));
  }

  /**
   * Takes a ChartDataSource object directly, where the other setters take strings.
   */
  public void setChartDataSource(ChartDataSource s)
  {
    setAttributeValue(EmChartConstants.CHARTDATASOURCE_ATTR, s);
  }

  public void setChartDataSourceBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.CHARTDATASOURCE_ATTR, 
      parseBinding("chartDataSource", String.class, s));
  }
}
