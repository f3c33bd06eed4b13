/*
 * Marks an option as selected when its value matches a property read from a bean in request scope,
 * then hands off to the inherited end-tag handling. init sets beanKey to "defaultBean" and clears
 * selectedValueProp, both when the tag is built and on release, so a reused tag instance does not
 * keep settings from an earlier use.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.form.OptionBean;

public class OptionTag extends oracle.sysman.emSDK.eml.jsp.tag.OptionTag
{
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // BOOK-KEEPING
  protected void init()
  {
    beanKey = "defaultBean";
    selectedValueProp = null;
  }

  public OptionTag()
  {
    init();
  }
  
  public void release()
  {
    super.release();
    init();
  }
  
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // PROPERTIES
  
  //beanKey
  private String beanKey;
  
  public void setBeanKey(String b) { beanKey = b; }
  
  //selectedValueProp
  private String selectedValueProp;
  
  public void setSelectedValueProp(String s) { selectedValueProp = s; }
  
  
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION
  
  public int doEndTag()
    throws JspException
  {
    //
    // update the selected value of the Option, a possible action
    //
    if(selectedValueProp!=null)
    {
      HttpServletRequest request =
            (HttpServletRequest)pageContext.getRequest();
      
      // The bean must already be stored in request scope under beanKey, otherwise rendering stops
      // with a JspException.
      Object bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");
      
      Object selectedValue = Utils.readBeanProperty(bean, selectedValueProp);
      
      OptionBean option = (OptionBean)getBean();
      
      // The match is on string form, so an Integer property of 3 selects an option whose value is
      // "3"; a null property value always gives "false".
      if( (selectedValue != null) && (getValue().equals(selectedValue.toString())))
      {
        setSelected("true");
      }
      else
      {
        setSelected("false");
      }
    }
    
    //pass the buck
    return super.doEndTag();
  }
  
 
}
