/*
 * JSP tag building an EmChartAnnotationBean. Its setters store annotation class, method and data
 * source on the bean as literal strings or bindings, and doEndTag resolves a bound data source
 * into an object on the bean before the usual end-tag handling.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartAnnotationBean;
import oracle.sysman.emSDK.chart.EmChartAnnotationDataSource;
import oracle.sysman.emSDK.chart.EmChartConstants;

public class EmChartAnnotationTag extends BaseUINodeTag
{
  /**
   * Kept in a field so doEndTag can read the bean's attributes and set its data source.
   */
  protected EmChartAnnotationBean bean;

  protected MutableUINode createUINode()
  {
    try {
      bean = (new EmChartAnnotationBean());
      return bean;
    }
    catch (Exception e) {
      e.printStackTrace(); }
    return null;
  }

  public void setAnnotationClass(String s)
  {
    setAttributeValue(EmChartConstants.ANNOTATIONCLASS_ATTR, 
      String.class, s);
  }

  public void setAnnotationClassBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ANNOTATIONCLASS_ATTR, 
      parseBinding("annotationClass", String.class, s));
  }

  public void setAnnotationMethod(String s)
  {
    setAttributeValue(EmChartConstants.ANNOTATIONMETHOD_ATTR, 
      String.class, s);
  }

  public void setAnnotationMethodBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ANNOTATIONMETHOD_ATTR, 
      parseBinding("annotationMethod", String.class, s));
  }

  /**
   * Binding only; doEndTag casts the resolved value to EmChartAnnotationDataSource.
   */
  public void setAnnotationDataSourceBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ANNOTATIONDATASOURCE_ATTR, 
      parseBinding("annotationDataSource", String.class, s));
  }

  public int doEndTag() throws JspException
  {
    // Rendering context for the page, used below to evaluate the data source binding.
    RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), 
      true);

    // The one-argument call checks that an attribute was set; the two-argument call evaluates it,
    // which can still give null, hence the second check.
    if (this.bean.getAttributeValue(EmChartConstants.ANNOTATIONDATASOURCE_ATTR) != null) {
      EmChartAnnotationDataSource ds = (EmChartAnnotationDataSource)this.bean.getAttributeValue(
        rContext, EmChartConstants.ANNOTATIONDATASOURCE_ATTR);
      if (ds != null) {
        this.bean.setAnnotationDataSource(ds);
      }
    }
    return super.doEndTag();
  }
}
