package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartEMDDataSourceBean;

/**
 * JSP tag that builds an EmChartEMDDataSourceBean and copies its metricId, emdUrl and emdLocation
 * attributes onto it, either as literal strings or as EL bindings.
 */
public class EmChartEMDDataSourceTag extends EmChartDataSourceTag 
{
  /**
   * Holds the node made by createUINode so subclasses and later steps can reach it with its
   * concrete type; it stays null until that method runs.
   */
  protected EmChartEMDDataSourceBean bean = null;
  
// UINodeTag overrides

  /**
   * This method is invoked to create the UINode instance for this tag.
   * @return The UINode.
   */
  protected MutableUINode createUINode() 
  {
    try
    {
      // If construction throws, the stack trace is printed and null is returned, so the tag has no
      // node and bean stays null.
      bean = new EmChartEMDDataSourceBean();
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
   * Set the metricId.
   * @param value The String representation of the attribute.
   */
  public void setMetricId(
    String value)
  {
    setAttributeValue(EmChartConstants.METRICID_ATTR, String.class, value);
  }

  /**
   * Set the metricId expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setMetricIdBinding(
    String value)
  {
    // Each attribute has two setters: the literal one stores the string as given, and the Binding
    // one stores a parsed expression that is evaluated when rendering.
    setBoundAttributeValue(EmChartConstants.METRICID_ATTR, parseBinding("metricId", String.class, value));
  }

  /**
   * Set the emdUrl.
   * @param value The String representation of the attribute.
   */
  public void setEmdUrl(
    String value)
  {
    setAttributeValue(EmChartConstants.EMDURL_ATTR, String.class, value);
  }

  /**
   * Set the emdUrl expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setEmdUrlBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.EMDURL_ATTR, parseBinding("emdUrl", String.class, value));
  }

  /**
   * Set the emdLocation.
   * @param value The String representation of the attribute.
   */
  public void setEmdLocation(
    String value)
  {
    setAttributeValue(EmChartConstants.EMDLOCATION_ATTR, String.class, value);
  }

  /**
   * Set the emdLocation expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setEmdLocationBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.EMDLOCATION_ATTR, parseBinding("emdLocation", String.class, value));
  }
}
