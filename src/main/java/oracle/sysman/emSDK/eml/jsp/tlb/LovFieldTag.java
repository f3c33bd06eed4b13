package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

/**
 * List-of-values field tag whose onClick, destination, text and disabled state may come from a
 * request-scope bean, a request attribute or a literal.
 */
public class LovFieldTag extends oracle.sysman.emSDK.eml.jsp.tag.LovFieldTag
{
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // BOOK-KEEPING
  protected void init()
  {
    beanKey = "defaultBean";

    textProp = null;
    textKey = null;

    disabledProp = null;

    onClickProp = null;
    onClickKey = null;
    
    lovDest = null;
    lovDestProp = null;
    lovDestKey = null;
    windowWidth = null;
    windowHeight = null;
  }

  public LovFieldTag()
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
  ////////////////////////////////////////////////////////////////////////
  // PROPERTIES
  
  //beanKey
  private String beanKey;

  public void setBeanKey(String b) { beanKey = b; }

  //onClickProp
  private String onClickProp;

  /**
   * setDestinationProp and setOnClickProp write the same field; whichever setter runs last wins.
   */
  public void setDestinationProp(String s) { onClickProp = s; }

  //onClickKey
  private String onClickKey;

  public void setDestinationKey(String s) { onClickKey = s; }

  private String textProp;

  public void setTextProp(String tProp) { textProp = tProp; }

  private String textKey;

  public void setTextKey(String tKey) { textKey= tKey; }

  private String disabledProp;

  public void setDisabledProp(String dProp) { disabledProp= dProp; }

  // set the onClick attribute from a bean property
  public void setOnClickProp(String onClickProp)
   { this.onClickProp = onClickProp; }
  
  // set the onClick attribute from a request attribute
  public void setOnClickKey(String onClickKey)
   { this.onClickKey= onClickKey; }
  
  // set the lovDest attribute (which is inherited as bean property "Destination")
  private String lovDest;
  public void setLovDest(String lovDest) { this.lovDest = lovDest; }

  // set the lovDest attribute (which is inherited as bean property "Destination")
  private String lovDestProp;
  public void setLovDestProp(String s) { lovDestProp = s; }
 
 // set the lovDest attribute (which is inherited as bean property "Destination")
  private String lovDestKey;
  public void setLovDestKey(String s) { lovDestKey = s; }
  
  // set the windowWidth for the lov
  private String windowWidth;
  public void setWindowWidth(String ww) { windowWidth = ww; }
 
  
   // set the windowHeight for the lov
  private String windowHeight;
  public void setWindowHeight(String wh) { windowHeight = wh; }
           

  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  ////////////////////////////////////////////////////////////////////////
  // IMPLEMENTATION
  
  ////////////////////////////////////////////////////////////////////////
  // setLovDest is our headless cousin:
  // We want to use setDestination on the lovfield link, so we
  // create a valid javascript call to launchLov (yes, we currently assume
  // a launchLov javascript function)
  //
  // We necessarily externalize this method because of our multiple sources
  // for a value
  private void _setLovDest(String lovDest, HttpServletRequest request)
  {
    String test = request.getContextPath() + lovDest;
    
    String dest;
    
    //if we have a specified width/height pair, give it to the javascript
    // launchLov function
    if(windowWidth!=null && windowHeight!=null)
      dest = "javascript:launchLov('" + test + "'," + 
                                        windowWidth + "," + windowHeight + ")";
    else
      dest = "javascript:launchLov('" + test + "')";

    setDestination(dest);
  }
  
  /**
   * Priority per attribute: bean property over request key; for destination a literal lovDest
   * beats both.
   */
  public int doEndTag()
    throws JspException
  {
    Object bean = null;
   
    HttpServletRequest request = 
          (HttpServletRequest)pageContext.getRequest();
          
    //
    // grab the bean only if there's some kind of reason to look for
    // some bean notion in there:
    //
    if(onClickProp!=null || textProp!=null|| lovDestProp!=null)
    {
      bean = request.getAttribute(beanKey);
      
      if(bean==null)
      { throw new JspException
                 ("bean \"" + beanKey + "\" not found in request scope");
      }
    }  
    
    // slurp up the onClick properties
    if(onClickProp!=null)
    {
      Object value = Utils.readBeanProperty(bean,onClickProp);
      
      if(value==null)
      { throw new JspException("Property \"" + onClickProp + 
                                "\" of " + bean.getClass().getName() + 
                                     " is null");
      }
      setOnClick(value.toString());
    }
    else if(onClickKey!=null)
    {
      Object value = request.getAttribute(onClickKey);
      
      if(value==null)
      { throw new JspException("Attribute \"" + onClickKey+
                               "\" not found in request scope");
      }
      setOnClick(value.toString());
    }
    
    if(lovDest!=null)
    {
      _setLovDest(lovDest, request);
    }
    else if(lovDestProp!=null)
    {
      Object value = Utils.readBeanProperty(bean, lovDestProp);
      if(value==null)
      { throw new JspException("Property \"" + lovDestProp + 
                             "\" of " + bean.getClass().getName() + 
                                  " is null");
      }
      _setLovDest(value.toString(), request);
      
    }
    else if(lovDestKey!=null)
    {
      Object value = request.getAttribute(lovDestKey);
      
      if(value==null)
      { throw new JspException("Attribute \"" + lovDestKey+
                               "\" not found in request scope");
      }
      _setLovDest(value.toString(), request);
    }
    
    if(textProp!=null)
    {
      Object value=Utils.readBeanProperty(bean, textProp);
      // text is not required for certain HTML, check for null
      setText( value==null ? "" : value.toString() );
    }  
    else if(textKey!=null)
    { 
      Object value=request.getAttribute(textKey);
      // text is not required for certain HTML, check for null
      setText( value==null ? "" : value.toString() );
    }
      
    // slurp up the disabled property  
    if(disabledProp!=null)
    {
      // The bean is looked up again here because the earlier lookup is skipped when no other
      // property names it.
      bean = request.getAttribute(beanKey);
      if(bean==null)
        throw new JspException
                     ("bean \"" + beanKey + "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, disabledProp);
      if(value==null)
        throw new JspException("Property \"" + disabledProp + 
                               "\" of " + bean.getClass().getName() +
                               " returned null");

      // disabled property must be "true" or "false", a check of this fact
      // is unnecessary:
      if(value.toString().equals("true"))
        setDisabled("true");
      else
        setDisabled("false");
    }  
    
    // finish our other chores
    return super.doEndTag();
  }
}
