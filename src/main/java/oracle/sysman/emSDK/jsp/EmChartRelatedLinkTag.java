package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartRelatedLinkBean;

/**
 * JSP tag for an EmChartRelatedLinkBean. It uses the standard UIConstants text and destination
 * attributes, not chart-specific ones.
 */
public class EmChartRelatedLinkTag extends BaseUINodeTag
{
  protected EmChartRelatedLinkBean bean;

  /**
   * This method is invoked to create the UINode instance for this tag.
   * @return The UINode.
   */
  protected MutableUINode createUINode() 
  {
    try
    {
      // If construction fails, null is returned and bean stays null.
      bean = new EmChartRelatedLinkBean();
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
   * Set the text.
   * @param value The String representation of the attribute.
   */
  public void setText(
    String value)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, String.class, value);
  }

  /**
   * Set the text expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setTextBinding(
    String value)
  {
    // The literal and binding setters write the same key, so whichever runs last sets the value.
    setBoundAttributeValue(UIConstants.TEXT_ATTR, parseBinding("text", String.class, value));
  }

  /**
   * Set the destination.
   * @param value The String representation of the attribute.
   */
  public void setDestination(
    String value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, String.class, value);
  }

  /**
   * Set the destination expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setDestinationBinding(
    String value)
  {
    setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBinding("destination", String.class, value));
  }

}
