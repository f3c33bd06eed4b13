/*
 * Extends the message styled-text tag to produce a sortable header bean. After the inherited
 * properties are applied, the sortable and value attributes are copied onto the bean when present.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SortableHeaderBean;

/**
 * Tag constructs a SortableHeaderBean.
 */
public class SortableTableHeaderTag extends MessageStyledTextTag
{
  String sortable;
  String value;

  public UINode createBean()
  {
    return new SortableHeaderBean();
  }
  public void initializeProperties()
  {
    super.initializeProperties();
    SortableHeaderBean bean = (SortableHeaderBean) getBean();
    
    if ( sortable != null )
    {
      // The sortable attribute is passed to the bean as a string, unconverted.
      bean.setSortable(sortable);      
    }
    if ( value != null )
    {
      bean.setValue(value);      
    }
  }
  /**
   * @methodtype get
   */
  public String getSortable()
  {
    return sortable;
  }
  /**
   * @methodtype set
   */
  public void setSortable(String newSortable)
  {
    sortable = newSortable;
  }
  /**
   * @methodtype get
   */
  public String getValue()
  {
    return value;
  }
  /**
   * @methodtype set
   */
  public void setValue(String newValue)
  {
    value = newValue;
  }
  public void releaseBean()
  {
    // The base release runs first, then the two header attributes are cleared.
    super.releaseBean();
    sortable = null;
    value = null;
  }

}
