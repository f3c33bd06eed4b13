package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartImageMapBean;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;

/**
 * JSP tag for an EmChartImageMapBean. Items and a data source can only be supplied as bindings,
 * because their values are objects, not strings; doEndTag copies the resolved objects onto the
 * bean through its typed setters.
 */
public class EmChartImageMapTag extends BaseUINodeTag
{
  /**
   * Set by createUINode and read in doEndTag, so doEndTag relies on createUINode having returned a
   * bean.
   */
  protected EmChartImageMapBean bean;

  /**
   * This method is invoked to create the UINode instance for this tag.
   * @return The UINode.
   */
  protected MutableUINode createUINode() 
  {
    try
    {
      // A failed construction leaves bean null, and doEndTag would then throw a
      // NullPointerException on its first access.
      bean = new EmChartImageMapBean();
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
   * Set the imageMapClass.
   * @param value The String representation of the attribute.
   */
  public void setImageMapClass(
    String value)
  {
    setAttributeValue(EmChartConstants.IMAGEMAPCLASS_ATTR, String.class, value);
  }

  /**
   * Set the imageMapClass expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setImageMapClassBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.IMAGEMAPCLASS_ATTR, parseBinding("imageMapClass", String.class, value));
  }
  
  /**
   * Set the imageMapMethod.
   * @param value The String representation of the attribute.
   */
  public void setImageMapMethod(
    String value)
  {
    setAttributeValue(EmChartConstants.IMAGEMAPMETHOD_ATTR, String.class, value);
  }

  /**
   * Set the imageMapMethod expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setImageMapMethodBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.IMAGEMAPMETHOD_ATTR, parseBinding("imageMapMethod", String.class, value));
  }
  
  /**
   * Set the defaultLabel.
   * @param value The String representation of the attribute.
   */
  public void setDefaultLabel(
    String value)
  {
    setAttributeValue(EmChartConstants.IMAGEMAPDEFAULTLABEL_ATTR, String.class, value);
  }

  /**
   * Set the defaultLabel expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setDefaultLabelBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.IMAGEMAPDEFAULTLABEL_ATTR, parseBinding("defaultLabel", String.class, value));
  }

  /**
   * Set the imageMapItems expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setImageMapItemsBinding(
    String value)
  {
    // The binding is parsed with String.class, but doEndTag casts the evaluated value to
    // EmChartImageMapItem[][], so the expression has to produce that array type or the cast fails.
    setBoundAttributeValue(EmChartConstants.IMAGEMAPITEMS_ATTR, parseBinding("imageMapItems", String.class, value));
  }

  /**
   * Set the imageMapDataSource expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setImageMapDataSourceBinding(
    String value)
  {
    // The evaluated value is cast to EmChartImageMapDataSource in doEndTag, so the expression has
    // to yield that type.
    setBoundAttributeValue(EmChartConstants.IMAGEMAPDATASOURCE_ATTR, parseBinding("imageMapDataSource", String.class, value));
  }

  /**
   * Set the overwriteLabels.
   * @param value The String representation of the attribute.
   */
  public void setOverwriteLabels(
    String value)
  {
    setAttributeValue(EmChartConstants.OVERWRITELABELS_ATTR, String.class, value);
  }

  /**
   * Set the overwriteLabels expression.
   * @param value The String representation of the binding expression.
   *  This should be an EL expression.
   */
  public void setOverwriteLabelsBinding(
    String value)
  {
    setBoundAttributeValue(EmChartConstants.OVERWRITELABELS_ATTR, parseBinding("overwriteLabels", String.class, value));
  }

// UINodeTag overrides

  /** 
   * @see javax.servlet.jsp.tagext.Tag#doEndTag() 
   */
  @Override
  public int doEndTag() throws JspException
  {
    // The rendering context is needed to evaluate the bound attributes below; they cannot be
    // resolved without it.
    RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);
    // The one-argument lookup only shows whether an attribute or binding was set. The value itself
    // is resolved with rContext on the next line, and a binding that evaluates to null leaves the
    // bean unchanged.
    if (bean.getAttributeValue(EmChartConstants.IMAGEMAPITEMS_ATTR) != null)
    {
      // A ClassCastException is raised here if the expression yields any other type.
      EmChartImageMapItem[][] imageMapItems = (EmChartImageMapItem[][]) bean.getAttributeValue(rContext, EmChartConstants.IMAGEMAPITEMS_ATTR);
      if (imageMapItems != null)
      {
        bean.setImageMapItems(imageMapItems);
      }
    }
    if (bean.getAttributeValue(EmChartConstants.IMAGEMAPDATASOURCE_ATTR) != null)
    {
      EmChartImageMapDataSource ds = (EmChartImageMapDataSource) bean.getAttributeValue(rContext, EmChartConstants.IMAGEMAPDATASOURCE_ATTR);
      if (ds != null)
      {
        bean.setImageMapDataSource(ds);
      }
    }
    // The typed values are copied before the superclass ends the tag, so the bean has them by the
    // time the superclass finishes.
    return super.doEndTag();
  }
}
