/*
 * JSP tag that builds an EmChartColumnBean describing a chart column. Each setX stores a literal
 * string under an EmChartConstants key, and each setXBinding stores a parsed binding under the
 * same key. The column name list and key value list exist only as bindings; doEndTag evaluates
 * them against the page's rendering context and copies the resulting ArrayLists onto the bean
 * through setColumnNames and setKeyValueList before the base end-tag handling.
 */
package oracle.sysman.emSDK.jsp;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.chart.EmChartConstants;

public class EmChartColumnTag extends BaseUINodeTag
{
  /**
   * Kept in a field so doEndTag can evaluate the list bindings and pass their results to the bean.
   */
  protected EmChartColumnBean bean;

  protected MutableUINode createUINode()
  {
    try {
      this.bean = new EmChartColumnBean();
      return this.bean;
    }
    catch (Exception e) {
      e.printStackTrace(); }
    return null;
  }

  /**
   * Uses the general RENDERED_ATTR from UIConstants instead of a chart key.
   */
  public void setRendered(String s)
  {
    setAttributeValue(UIConstants.RENDERED_ATTR, 
      String.class, s);
  }

  public void setRenderedBinding(String s)
  {
    setBoundAttributeValue(UIConstants.RENDERED_ATTR, 
      parseBinding("rendered", String.class, s));
  }

  public void setIsKey(String s)
  {
    setAttributeValue(EmChartConstants.ISKEYCOLUMN_ATTR, 
      String.class, s);
  }

  public void setIsKeyBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ISKEYCOLUMN_ATTR, 
      parseBinding("isKey", String.class, s));
  }

  public void setDisplayLabel(String s)
  {
    setAttributeValue(EmChartConstants.DISPLAYLABEL_ATTR, 
      String.class, s);
  }

  public void setDisplayLabelBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.DISPLAYLABEL_ATTR, 
      parseBinding("displayLabel", String.class, s));
  }

  public void setSourceIndex(String s)
  {
    setAttributeValue(EmChartConstants.SOURCEINDEX_ATTR, 
      String.class, s);
  }

  public void setSourceIndexBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.SOURCEINDEX_ATTR, 
      parseBinding("sourceIndex", String.class, s));
  }

  public void setItemColor(String s)
  {
    setAttributeValue(EmChartConstants.ITEMCOLOR_ATTR, 
      String.class, s);
  }

  public void setItemColorBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ITEMCOLOR_ATTR, 
      parseBinding("itemColor", String.class, s));
  }

  public void setIsTimeColumn(String s)
  {
    setAttributeValue(EmChartConstants.ISTIMECOLUMN_ATTR, 
      String.class, s);
  }

  public void setIsTimeColumnBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ISTIMECOLUMN_ATTR, 
      parseBinding("isTimeColumn", String.class, s));
  }

  /**
   * The column name goes under SOURCENAME_ATTR, the same key as the source name.
   */
  public void setColumnName(String s)
  {
    setAttributeValue(EmChartConstants.SOURCENAME_ATTR, 
      String.class, s);
  }

  public void setColumnNameBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.SOURCENAME_ATTR, 
      parseBinding("columnName", String.class, s));
  }

  public void setMetricName(String s)
  {
    setAttributeValue(EmChartConstants.METRICNAME_ATTR, 
      String.class, s);
  }

  public void setMetricNameBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.METRICNAME_ATTR, 
      parseBinding("metricName", String.class, s));
  }

  /**
   * Binding only; doEndTag casts the evaluated value to ArrayList, so any other result type fails
   * there with a ClassCastException.
   */
  public void setColumnNameListBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.SOURCENAMELIST_ATTR, 
      parseBinding("columnNameList", String.class, s));
  }

  /**
   * Binding only, handled like the column name list: the evaluated value must be an ArrayList.
   */
  public void setKeyValueListBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.KEYVALUELIST_ATTR, 
      parseBinding("keyValueList", String.class, s));
  }

  /**
   * Stored as a string, the same as the max index below.
   */
  public void setMinColumnIndex(String s)
  {
    setAttributeValue(EmChartConstants.MINCOLINDEX_ATTR, 
      String.class, s);
  }

  public void setMinColumnIndexBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.MINCOLINDEX_ATTR, 
      parseBinding("minColumnIndex", String.class, s));
  }

  public void setMaxColumnIndex(String s)
  {
    setAttributeValue(EmChartConstants.MAXCOLINDEX_ATTR, 
      String.class, s);
  }

  public void setMaxColumnIndexBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.MAXCOLINDEX_ATTR, 
      parseBinding("maxColumnIndex", String.class, s));
  }

  public void setIsSubchart(String s)
  {
    setAttributeValue(EmChartConstants.ISSUBCHART_ATTR, 
      String.class, s);
  }

  public void setIsSubchartBinding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ISSUBCHART_ATTR, 
      parseBinding("isSubchart", String.class, s));
  }

  public void setIsYAxis2(String s)
  {
    setAttributeValue(EmChartConstants.ISYAXIS2_ATTR, 
      String.class, s);
  }

  public void setIsYAxis2Binding(String s)
  {
    setBoundAttributeValue(EmChartConstants.ISYAXIS2_ATTR, 
      parseBinding("isYAxis2", String.class, s));
  }

  /**
   * Runs after every attribute setter, so both list bindings are in place when they are evaluated.
   */
  public int doEndTag() throws JspException
  {
    RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), 
      true);

    // The one-argument call checks that the attribute was set; the two-argument call evaluates the
    // binding.
    if (this.bean.getAttributeValue(EmChartConstants.SOURCENAMELIST_ATTR) != null) {
      ArrayList columns = (ArrayList)this.bean.getAttributeValue(rContext, 
        EmChartConstants.SOURCENAMELIST_ATTR);
      // A binding that evaluates to null leaves the bean's column names as they were.
      if (columns != null)
        this.bean.setColumnNames(columns);
    }
    if (this.bean.getAttributeValue(EmChartConstants.KEYVALUELIST_ATTR) != null) {
      ArrayList keyValues = (ArrayList)this.bean.getAttributeValue(rContext, 
        EmChartConstants.KEYVALUELIST_ATTR);
      // Likewise, a null result leaves the key value list unchanged.
      if (keyValues != null)
        this.bean.setKeyValueList(keyValues);
    }
    return super.doEndTag();
  }
}
