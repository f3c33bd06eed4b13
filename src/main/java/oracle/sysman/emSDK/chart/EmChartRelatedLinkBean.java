/*
 * Holds the text and destination of a link used for a chart title or label, stored as UIX
 * attributes under the relatedLink element. The second constructor builds the bean from an
 * existing tag node by copying every attribute that node reports for the given RenderingContext.
 */
package oracle.sysman.emSDK.chart;

import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * EmChartRelatedLinkBean - Used to create Links for Title and Labels for the Chart Component
 * 
 */
public class EmChartRelatedLinkBean extends BaseWebBean
                              implements EmChartConstants
{
  /**
   * Constructs an instance of EmChartRelatedLinkBean.
   */
  public EmChartRelatedLinkBean() throws Exception
  {
    super("http://emchart.us.oracle.com/ui",
          "relatedLink",
          null);
  }

  /**
   * Constructs an EmChartRelatedLink Bean from a pre-registered tag.
   */
  public EmChartRelatedLinkBean(RenderingContext rCtx, UINode tag) throws Exception
  {
    super("http://emchart.us.oracle.com/ui",
          "relatedLink",
          null);

    setAttributes(rCtx, tag);
  }
  
  private void setAttributes(RenderingContext rCtx, UINode tag) throws Exception
  {
    // Each attribute is copied under the same key, so values keep their original keys, including
    // keys that have no getter here.
    Enumeration e = tag.getAttributeNames(rCtx);
    
    AttributeKey ak;
    Object value;

    while (e.hasMoreElements())
    {
      ak = (AttributeKey) e.nextElement();
      value = tag.getAttributeValue(rCtx, ak);
      setAttributeValue(ak, value);
    }
  }

  public void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }

  public String getText()
  {
  	// The cast throws ClassCastException if something other than a String was stored under this
  	// key, for example by copying from a tag.
  	return (String) getAttributeValue(TEXT_ATTR);
  }

  public void setDestination(String dest)
  {
    setAttributeValue(DESTINATION_ATTR, dest);
  }

  public String getDestination()
  {
  	return (String) getAttributeValue(DESTINATION_ATTR);
  }
}
