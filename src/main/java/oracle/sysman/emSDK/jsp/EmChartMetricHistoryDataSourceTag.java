package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartMetricHistoryDataSourceBean;

/**
 * JSP tag for an EmChartMetricHistoryDataSourceBean. It overrides the inherited target setters so
 * they write TARGET_ATTR and TARGETTYPE_ATTR on this bean.
 */
public class EmChartMetricHistoryDataSourceTag extends EmChartDataSourceTag 
{
  protected EmChartMetricHistoryDataSourceBean bean;
  
// UINodeTag overrides

  /**
   * This method is invoked to create the UINode instance for this tag.
   * @return The UINode.
   */
  protected MutableUINode createUINode() 
  {
    try
    {
      // On failure null is returned and bean stays null.
      bean = new EmChartMetricHistoryDataSourceBean();
      return bean;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

// setters

  /**
   * Set the target.
   * @param value The target.
   */
  @Override
  public void setTarget(
    String value)
  {
    setAttributeValue(EmChartConstants.TARGET_ATTR, String.class, value);
  }

  /**
   * Set the target.
   * @param value The target binding expression.
	* This should be an EL expression.
   */
  @Override
  public void setTargetBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.TARGET_ATTR, parseBinding("target", String.class, value));
  }

  /**
   * Set the targetType.
   * @param value The targetType.
   */
  @Override
  public void setTargetType(
    String value)
  {
    setAttributeValue(EmChartConstants.TARGETTYPE_ATTR, String.class, value);
  }

  /**
   * Set the targetType.
   * @param value The targetType binding expression.
	* This should be an EL expression.
   */
  @Override
  public void setTargetTypeBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.TARGETTYPE_ATTR, parseBinding("targetType", String.class, value));
  }

  /**
   * Set the targetList expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setTargetListBinding(
    String value)
  {
    // targetList can only be given as a binding; there is no literal setter for it.
    setBoundAttributeValue(EmChartConstants.TARGETLIST_ATTR, parseBinding("targetList", String.class, value));
  }

  /**
   * Set the timeContext.
   * @param value The String representation of the attribute.
   */
  public void setTimeContext(
    String value)
  {
    // timeContext is stored as a raw string here; it is not parsed or checked in this tag.
    setAttributeValue(EmChartConstants.TIMECONTEXT_ATTR, String.class, value);
  }

  /**
   * Set the timeContext expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setTimeContextBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.TIMECONTEXT_ATTR, parseBinding("timeContext", String.class, value));
  }

  /**
   * Set the groupByTarget.
   * @param value The String representation of the attribute.
   */
  public void setGroupByTarget(
    String value)
  {
    // groupByTarget is kept as a string, not a boolean; any interpretation happens outside this
    // tag.
    setAttributeValue(EmChartConstants.GROUPBYTARGET_ATTR, String.class, value);
  }

  /**
   * Set the groupByTarget expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setGroupByTargetBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.GROUPBYTARGET_ATTR, parseBinding("groupByTarget", String.class, value));
  }

}
