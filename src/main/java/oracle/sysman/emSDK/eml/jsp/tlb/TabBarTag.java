package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.TabBarBean;
import oracle.sysman.emSDK.nav.Link;

/**
 * JSP tag that fills the inherited tab bar with links read from a request-scope bean property or
 * request attribute, and can take the selected index from a bean property.
 */
public class TabBarTag extends oracle.sysman.emSDK.eml.jsp.tag.TabBarTag
{
  protected String beanKey;
  protected String linksProp;
  protected String linksKey;
  protected String selectedIndexProp;
  
  /**
   * Resets attributes to defaults; called from the constructor and release() so a pooled tag never
   * keeps values from a prior use.
   */
  protected void init()
  {
    beanKey = "defaultBean";
    linksProp = null;
    linksKey = null;
    selectedIndexProp = null;
  }
  
  public TabBarTag()
  {
    super();
    init();
  }
  
  public void release()
  {
    super.release();
    init();
  }
  
  public int doEndTag()
    throws JspException
  {
    // Stays null when neither linksProp nor linksKey is set, so no links are added.
    Enumeration linksEnum = null;
    //Check to see if the Value is to be extracted 
    //from a bean property
    if (linksProp != null)
    {
      //Get the bean
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null) 
      {
        throw new JspException("bean \"" + beanKey + "\" not found in request scope");
      }
      //Get the bean property
      Object value = null;
      try 
      {
        Method method = Utils.getReadMethod(bean.getClass(), linksProp);
        // Any reflection failure, including an unknown property, is rethrown as a JspException
        // carrying only the message text.
        value = method.invoke(bean, (Object[])null);
      }
      catch(Exception e)
      {
        throw new JspException(e.toString());
      }
      linksEnum = Utils.getEnumeration(value);
    }
    //Check to see if the Value is to be extracted 
    //from a request context    
    else if (linksKey != null)
    {
      //Get the value from request context.
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object value = request.getAttribute(linksKey);
      if (value == null)
      {
        throw new JspException("Key \"" + linksKey + "\" not found in request");
      }
      linksEnum = Utils.getEnumeration(value);
    }

    //Were any links supplied?

    if (linksEnum != null) 
    {
      //Add links to the TabBar Bean
      TabBarBean tabBar = (TabBarBean)getBean();
      while( linksEnum.hasMoreElements())
      {
        //Get a Link 
        Object object = linksEnum.nextElement();
        // A null element would throw a NullPointerException here rather than this JspException.
        if (!(object instanceof Link)) 
        {
          throw new JspException("Expecting Link, found " + object.getClass().getName());
        }

        //Now get a Link bean
        Link link = (Link)object;
        LinkBean theBean = new LinkBean(link.getText(), link.getDestination());
        // Only a "selected" property marks a tab; Boolean.valueOf gives true just for "true" in
        // any case, so "yes" leaves it unselected.
        String selectedStr = link.getProperty("selected");
        if (selectedStr != null)
        {
         Boolean.getBoolean(selectedStr);
          theBean.setSelected(Boolean.valueOf(selectedStr));
        }
        // Links are added in enumeration order, which fixes each tab's index.
        tabBar.addIndexedChild( theBean );
      }
    }
     
    //Check to see if the selectedIndex is to be extracted 
    //from a bean property
    if (selectedIndexProp != null)
    {
      //Get the bean
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      // Looks up the same beanKey as the links bean.
      Object bean = request.getAttribute(beanKey);
      if (bean == null) 
      {
        throw new JspException("bean \"" + beanKey + "\" not found in request scope");
      }
      //Get the bean property
      Object selectedIndexValue = null;
      try 
      {
        Method method = Utils.getReadMethod(bean.getClass(), selectedIndexProp);
        selectedIndexValue = method.invoke(bean, (Object[])null);
        // A null property value throws here and surfaces as a JspException.
        setSelectedIndex(selectedIndexValue.toString());
      }
      catch(Exception e)
      {
        throw new JspException(e.toString());
      }
    }

    //Close the TabBar
    return (super.doEndTag());
  }

  public void setBeanKey(String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setLinksProp(String linksProp) 
  {
    this.linksProp = linksProp;
  }

  public void setLinksKey(String linksKey)
  {
    this.linksKey = linksKey;
  }
  
  public void setSelectedIndexProp(String selectedIndexProp) 
  {
    this.selectedIndexProp = selectedIndexProp;
  }

}
