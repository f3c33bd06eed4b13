/*
 * Abstract base for chart data source tags, giving target and target type setters that take a
 * literal string or a binding under the matching EmChartConstants key.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartConstants;

public abstract class EmChartDataSourceTag extends BaseUINodeTag
{
  public void setTarget(String s)
  {
    setAttributeValue(EmChartConstants.TARGET_ATTR, 
      String.class, s);
  }

  public void setTargetBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.TARGET_ATTR, 
      parseBinding("target", String.class, s));
  }

  public void setTargetType(String s)
  {
    setAttributeValue(EmChartConstants.TARGETTYPE_ATTR, 
      String.class, s);
  }

  public void setTargetTypeBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.TARGETTYPE_ATTR, 
      parseBinding("targetType", String.class, s));
  }
}
