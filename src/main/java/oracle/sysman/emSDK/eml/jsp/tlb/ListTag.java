package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;

/**
 * JSP tag that fills a list from properties of a bean held in request scope under beanKey: option
 * values, optional localized texts, preselected values and the disabled flag.
 */
public class ListTag extends oracle.sysman.emSDK.eml.jsp.tag.ListTag
{
  protected void init()
  {
    beanKey = "defaultBean";
    optionsProp = null;
    disabledProp = null;
    selectedValueProp = null;
    selectedValuesProp = null;
    msgBundleKey = "defaultMsgBundle";
    
    // A fresh table per init; release() calls init(), so selections gathered for one tag use are
    // never carried into the next reuse of a pooled handler.
    selectedValues = new Hashtable();
    
    textNLSProp = null;
  }

  public ListTag()
  {
    init();
  }

  /**
   * Clears the superclass state first, then restores this tag's defaults, so a pooled handler
   * starts clean.
   */
  public void release()
  {
    super.release();
    init();
  }
  
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // THE TAG PROPERTIES  
  
  //beanKey
  private String beanKey;
  
  public void setBeanKey(String b) { beanKey = b; }
  
  //optionsProp
  private String optionsProp;
  
  public void setOptionsProp(String ps) { optionsProp = ps; }
  
  //selectedValueProp
  private String selectedValueProp;
  public void setSelectedValueProp(String sp) 
  { selectedValueProp = sp; }
  
  //selectedValuesProp
  private String selectedValuesProp;
  public void setSelectedValuesProp(String sp) 
  { selectedValuesProp = sp; }
  
  //disabledProp
  private String disabledProp;
  public void setDisabledProp(String d) { disabledProp = d; }
  

  //msgBundleKey
  private String msgBundleKey;
  public void setMsgBundleKey(String m) { msgBundleKey = m; }
 
  //selectedValues
  private Hashtable selectedValues;
  
  //textNLSProp
  private String textNLSProp;
  public void setTextNLSProp(String tnlsProp) { textNLSProp = tnlsProp; }
  
  
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION
  
  /**
   * Overridden superclass implementation:
   *   adds the options read from the bean's optionsProp property,
   *   marks the selected ones and sets the disabled attribute
   *   from disabledProp
   */
  public int doEndTag()
    throws JspException
  {
    Enumeration textNLSEnum = null;
    ResourceBundle bundle = null;
    
    //
    // PHASE ONE:
    // nls prefetch our localized text
    //
    if(textNLSProp!=null)
    {
      // Phase one runs before the options are built because each option takes the next key from
      // textNLSEnum, in step with optionsProp.
      HttpServletRequest request = 
                (HttpServletRequest)pageContext.getRequest();
       
      Object bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");
     
      Object value = null;
      try
      {
        Method method = 
            Utils.getReadMethod(bean.getClass(), textNLSProp);
        value = method.invoke(bean, null);
        
      }  
      catch(Exception e)
      {
        // Only the exception's text is kept; the cause itself is not chained into the
        // JspException.
        throw new JspException(e.toString());
      }
      
      textNLSEnum = Utils.getEnumeration(value);
      
      if(msgBundleKey==null)
        throw new JspException("textNLSProp specified but " +
                               "msgBundleKey not specified");

      String baseName = (String)request.getAttribute(msgBundleKey);
      if(baseName==null)
        throw new JspException("Can't find \"" + msgBundleKey + 
                               "\" in request scope");
      
      // The bundle is resolved for the request's locale, so option texts follow the browser's
      // language.
      bundle = ResourceBundle.getBundle(baseName, request.getLocale());
      if(bundle==null)
        throw new JspException("Resource bundle (" + baseName + ", " +
                               request.getLocale() + 
                               ") not found");
    }

    //
    // PHASE TWO:
    // get all each property thats itemizes something
    // about the listbean
    //
    if(optionsProp!=null)
    {
      HttpServletRequest request = 
                (HttpServletRequest)pageContext.getRequest();
       
      Object bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");
  
      //
      // retrieve the value of the selectedValueProp property into a string
      // literal
      //
      String selectedValueString = null;
      if(selectedValueProp!=null)
      {
        Object selectedValue = Utils.readBeanProperty(bean, selectedValueProp);
        if(selectedValue!=null)
          selectedValueString = selectedValue.toString();
      }
  
      //
      // if the user specified a single selectedValue, put it in the hashtable
      // so we can do the necessary checks to see if a given option is selected
      // (selectedValueProp is just another selectedValue adder
      //
      selectedValues.clear();
      if(selectedValueString!=null)
        selectedValues.put(selectedValueString, "");
        
  
      //
      // if the user specified a list of selectedValue, put them in the
      // hashtable so we can do the necessary checks to see if a given option is
      // selected
      //
      if(selectedValuesProp!=null)
      {
        Object selectedValuesSource
          = Utils.readBeanProperty(bean, selectedValuesProp);
          
        if(selectedValuesSource!=null)
        {
          Enumeration theEnum = Utils.getEnumeration(selectedValuesSource);
          // Each element is compared by its toString(), the same form used for option values, so a
          // number 3 matches an option "3".
          while(theEnum.hasMoreElements())
            selectedValues.put(theEnum.nextElement().toString(), "");
        }
      }
      
      //
      // use the retrieved attributes to itemize the ListBean (an instance of
      // which is returned from a call to getBean() )
      //
  
      ListBean list = (ListBean)this.getBean();
      
      {
        // optionsProp is required once set: a null value fails the tag, while an empty enumeration
        // just adds no options.
        Object value = Utils.readBeanProperty(bean, optionsProp);
        
        if(value==null)
          throw new JspException("Property \"" + optionsProp + 
                                 "\" of " + bean.getClass().getName() + 
                                 " is null");
        
        Enumeration theEnum = Utils.getEnumeration(value);
        
        while(theEnum.hasMoreElements())
        {
          String optionValue = theEnum.nextElement().toString();
  
          OptionBean optionBean;
          
          //create the option, determining its text as necessary
          if(textNLSEnum==null)
          { // the value doubles as the text:
            // With no textNLSProp the value is also shown as the option's text.
            optionBean = new OptionBean(optionValue);
          }  
          else
          { // we expect the text from a previous call to 
            // textNLSEnum.nextElement
            String textNLS = textNLSEnum.hasMoreElements()
                               ? (String)textNLSEnum.nextElement() : null;
            // The texts list must be at least as long as the options list; extra texts are
            // ignored.
            if(textNLS==null)
              throw new JspException("Too few values in \"" + textNLSProp + 
                                     "\" property");
            // ResourceBundle.getString throws MissingResourceException for an unknown key, so that
            // case surfaces as that runtime exception.
            String optionText = bundle.getString(textNLS);
            if(optionText==null)
              throw new JspException("Can't find \"" + textNLS +
                                     "\" in " + 
                                     bundle.getClass().getName());
                                   
            optionBean = new OptionBean(optionText, optionValue);                       
          }
         
          
          //if is in tricky selectedValues table, mark as selected
          if(selectedValues.containsKey(optionValue))
            optionBean.setSelected(true);

          //add the shiny new option onto the list:
          list.addIndexedChild(optionBean);
        }
      }
    }
    
    //
    // PHASE THREE: handle the disabled property, which is factored out of
    // itemization of the listbean.
    //
    if(disabledProp!=null)
    {
      HttpServletRequest request = 
            (HttpServletRequest)pageContext.getRequest();
        
      Object bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, disabledProp);

      if(value==null)
        throw new JspException("Property \"" + disabledProp + 
                               "\" of " + bean.getClass().getName() +
                               " returned null");

      // disabled property should be "true" or "false", a check for anything
      // but "true" is abandoned:
      if(value.toString().equals("true"))
        setDisabled("true");
      else
        setDisabled("false");
    }  
    
    // finish our other chores:
    return super.doEndTag();
  }

}
