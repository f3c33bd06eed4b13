package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;

/**
 * List tag that creates the local ListBean; options and selectedValues can only be given as
 * bindings.
 */
public class ListTag extends oracle.cabo.ui.jsps.tags.ListTag
{

  private ListBean list;

  /**
   * Resets the bean reference so a reused tag does not keep the bean from an earlier use.
   */
  protected void init()
  {
      list = null;
  }
  
  public void release()
  {
      super.release();
      init();
  }
  
  /**
   * Creates a <code>ListTag</code>.
   */
  public ListTag()
  {
    super();    
    init();
  }

  /**
   * @see oracle.cabo.ui.jsps.tags.UIXTag#createUINode
   */
  protected MutableUINode createUINode()
  {
    list = new ListBean();
    return list;
  }  
  
  
  // Start: set methods for tld defined attributes
  

public void setOptionsBinding( String newValue ) 
{ 
   setBoundAttributeValue(Constants.OPTIONS_ATTR, parseBinding("options", String.class, newValue)) ;
}
public void setSelectedValuesBinding( String newValue ) 
{ 
   setBoundAttributeValue(Constants.SELECTED_VALUES_ATTR, parseBinding("selectedValues", String.class, newValue)) ;
}


  // End: set methods for tld defined attributes




}
