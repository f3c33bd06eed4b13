package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.sysman.emSDK.nav.Link;

/**
 * Builds a sub tab bar from a list of Link objects read from a bean property
 * or from a request scope attribute.
 */
public class SubTabBarTag extends oracle.sysman.emSDK.eml.jsp.tag.SubTabBarTag
  {
// **** PUBLIC SECTION ***************************************************************
// methods

   public SubTabBarTag()
     {
     super();
     init();
     }
   public void release()
     {
     super.release();
     init();
     }

   /**
    * Builds a LinkBean child for each Link found, then applies the selected index before the base
    * tag renders.
    */
   public int doEndTag() throws JspException
     {

     //--------------------- process links
     Enumeration e  = null;
     Object      o  = null;

     // Need to add links to the SubTabBarBean...
     if (linksProp != null)
       {
       HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
       Object bean = request.getAttribute(beanKey);
       if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

       // Reflection failures, including a missing getter or one that throws, surface as a
       // JspException with only the cause's text.
       try
         {
         final Method method  = Utils.getReadMethod(bean.getClass(), linksProp);
         o = method.invoke(bean, (Object[])null);
         }
       catch (Exception ex)
         {
         throw new JspException(ex.toString());
         }

      // linksProp has priority; linksKey is looked at only when linksProp is null.
      e = Utils.getEnumeration(o);
      }
    else if (linksKey != null)
      {
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      o = request.getAttribute(linksKey);
      if (o == null) throw new JspException("Key \"" + linksKey + "\" not found in request");
      e = Utils.getEnumeration(o);
      }

    // e stays null when neither source is set, so no children are added.
    if (e != null)
      {
      SubTabBarBean tabBar = (SubTabBarBean)getBean();
      while (e.hasMoreElements())
        {
        Object object = e.nextElement();
        // A null element reaches getClass here and throws NullPointerException instead of this
        // message.
        if (!(object instanceof oracle.sysman.emSDK.nav.Link))
              throw new JspException("Expecting Link, found " + object.getClass().getName());

        oracle.sysman.emSDK.nav.Link link = (oracle.sysman.emSDK.nav.Link)object;

        LinkBean theBean = new LinkBean(link.getText(), link.getDestination());
        // Only the Link's "selected" property is read; each link is added in enumeration order,
        // which sets its child index.
        String selectedStr = link.getProperty("selected");  // string to be converted to boolean
        if (selectedStr != null)
           {
           Boolean.getBoolean(selectedStr);
           // Boolean.valueOf is true only for "true" ignoring case; anything else unselects.
           theBean.setSelected(Boolean.valueOf(selectedStr));
           }
        tabBar.addIndexedChild((LinkBean)theBean);
        }
      }

    // Case selectedIndex

     // selectedIndexProp is set, read the index from the bean
     if (selectedIndexProp != null)
       {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        Object bean = request.getAttribute(beanKey);
        if (bean == null) throw new JspException("bean \"" + beanKey + "\" not found in request scope");

        try
          {
          final Method method  = Utils.getReadMethod(bean.getClass(), selectedIndexProp);
          Object val = method.invoke(bean, (Object[])null);
          // A null property value throws here and is reported through the catch below.
          setSelectedIndex(val.toString());
          }
        catch (Exception ex)
          {
          throw new JspException(ex.toString());
          }
      }
    return super.doEndTag();
    }


   // Setters ----------------------------------------------------------

   /**
    * Name of Request scope attribute that contains the
    * bean object needed to compute the property values for this SubTab.
    * Defaults to "defaultBean."
    * @see #beanKey
    */
   public void setBeanKey(String b)
     {
     beanKey = b;
     }

   /**
    * Name of the property whose value provides the list of links for this bar.
    * <p>
    * This takes priority over setLinksKey.
    * <p>
    * Not set by default.
    *
    * @see #linksProp
    */
   public void setLinksProp(String s)
     {
     linksProp = s;
     }


   /**
    * Name of a key in request scope whose value provides the list of links for this bar.
    * <p>
    * Only used when linksProp is not set.
    * <p>
    * Not set by default.
    *
    * @see #linksKey
    */
   public void setLinksKey(String szKey)
     {
     linksKey = szKey;
     }


   /**
    * Specifies the property to use to access the index of the selected link
    * in the bar.
    * <p>
    * Not set by default.
    *
    * @see #selectedIndexProp
    */
   public void setSelectedIndexProp(String s)
     {
     selectedIndexProp = s;
     }


// **** PRIVATE SECTION ***************************************************************
// variables

   /**
    * Default object to look for in request scope.
    */
   protected String                 beanKey;


   /**
    * Name of the bean property holding the Link objects to use for the links of this tab bar.
    * <p>
    * Takes priority over linksKey.
    *
    * @see #setLinksProp(String)
    */
   protected String                 linksProp;


   /**
    * Name of the request scope attribute holding the Link objects to use for the bar.
    *
    * @see #setLinksKey(String)
    */
   protected String                 linksKey;

   /**
    * Name of the property to use for the index of the selected link.
    *
    * @see #setSelectedIndexProp(String)
    */
   protected String                 selectedIndexProp;

// methods

  protected void init()
     {
     beanKey                   = "defaultBean";
     linksProp                 = null;
     linksKey                  = null;
     selectedIndexProp         = null;
     }


  }
