package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

/**
 * Transforms a MutableUINodeTag into a 
 * <a href="../../../../../../../oracle/cabo/ui/beans/SwitcherBean.html">SwitcherBean</a>.
 * The content of the SwitcherBean is determined by the child name
 * passed to the <code>setChildName</code> method. A SwitcherBean is similar
 * to a TabBar in the sense that only one of several possible contents 
 * is shown.
 * <p>
 * Syntax:
 * <pre><code>
 * &lt;emTab:switcher [&lt;attributes&gt]&gt;
 *      &lt;emTab:switcherCase <i>[attributes]</i> /&gt;
 *      // ...
 * &lt;/emTab:switcher&gt
 * </code></pre>
 * 
 * <p>Inherits all properties from <code>MutableUINodeTag</code>
 *
 */
public class SwitcherTag extends MutableUINodeTag
{
  
  /**
   * Creates and initializes a new <code>SwitcherTag</code>.
   */
  public SwitcherTag()
    {
    super();
    init();
    };

    
  /**
   * Returns the name of the child currently displayed by the switcher bean.
   */ 
  public String getChildName()
    {
    return childName;
    }
  
  
  /**
   * Based on the given name, chooses from the sibling children to be displayed. 
   * This is set by the passing the name of the child into this method, 
   * and the name has to match with the value set for the <code>name</code> 
   * attribute of a 
   * <a href="SwitcherCaseTag.html">SwitcherCaseTag</a> tag on the page.
   *
   * @param name  the name of the child to be displayed. 
   */
  public void setChildName (String name)
    {
    childName = name;
    }


  /**
   * Sets the name of the child node currently displayed. The actual name is 
   * obtained by querying the property value in the passed in beanKey object; 
   * in the <code>doEndTag</code> this name is set on the switcher bean.<br>
   * Note: If the property value is null a JspException is thrown.
   */
  public void setChildNameProp(String childNameProp)
    {
    this.childNameProp = childNameProp;
    }

  /**
   * Sets the key name that references the attribute in request scope holding the 
   * child name; in the <code>doEndTag</code> this name
   * is set on the switcher bean.<br>
   * Only used when no childNameProp is set.
   * Note: If the attribute cannot be found a JspException is thrown.
   */
  public void setChildNameKey(String childNameKey)
    {
    this.childNameKey = childNameKey;
    }


  /**
   * Sets the name of the object in request scope from which the child name has
   * to be obtained from.
   * @param beanKey  the name of the object
   */
  public void setBeanKey(String beanKey)
    {
    this.beanKey = beanKey;
    }

  /**
   * Does the actual processing of assigning the switcher's child based on the given name.
   */ 
  public int doEndTag() throws javax.servlet.jsp.JspException
    {
    // We set the name of the child from the bean property or a key in the request
    if (childNameProp != null)
      { 
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object bean = request.getAttribute(beanKey);
      if (bean == null)
        throw new JspException("Can't find bean " + beanKey + " in request scope");
      
      // We now have the bean, just get the property using the name and set it on the bean;
      Object childName = Utils.readBeanProperty(bean, childNameProp);
        
      if (childName == null)
        throw new JspException("Property \"" + childNameProp + "\" of " + bean.getClass().getName() + " is null");
        
      SwitcherBean switcherBean = (SwitcherBean) getBean();
      // toString lets any non-null property type be used as a case name.
      switcherBean.setChildName(childName.toString());
      }
    else if (childNameKey != null)
      {
      // Try to fetch the name of the child to display from the request
      HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
      Object childName = request.getAttribute(childNameKey);
      
      // If we cannot fetch the value, throw an exception
      if (childName == null)
        throw new JspException("Can't find \"" + childNameKey + "\" in request scope");
  
      SwitcherBean switcherBean = (SwitcherBean) getBean();
      switcherBean.setChildName(childName.toString());        
      }
    
    // The base end tag calls initializeProperties, where a direct childName is applied.
    return super.doEndTag();  // Prepare all the properties
    }

  
  /**
   * Initializes the bean properties, including the child name given
   * through <code>setChildName</code>.
   */
  public void initializeProperties()
    {
    super.initializeProperties();
    
    SwitcherBean switcher = (SwitcherBean) getBean();
    // Only a non-null childName is applied, so a null leaves a name already set on the bean.
    if (childName != null)
      switcher.setChildName(childName);
    }
  
  
  /**
   * Creates a SwitchersBean when necessary. 
   */  
  public UINode createBean()
    {
    return new SwitcherBean();
    }    
  
  
  /**
   * Implementation of the MutableUINode interface for adding a child.
   * The node is set as a named child of the switcher bean.
   */
  public void addChildNode(String sName, UINode uinode)
    {
    SwitcherBean bean = (SwitcherBean) getBean();
    // sName is the case name handed up by SwitcherCaseTag.
    bean.setNamedChild(sName, uinode);    
    }    
      
    
  //
  // Protected and private code
  //
  String childName;
  String childNameProp; // The name of the property relative to the default bean 
  String childNameKey;  // The name of the request scope attribute holding the child name
  String beanKey;
  
  /**
   * Package-private, so it does not override the protected init of other tags; it restores the
   * defaults.
   */
  void init()
    {
    childName = null;
    childNameProp = null;
    childNameKey = null;
    beanKey = "defaultBean";
    }
  
  public void release()
    {
    super.release();
    // Restores defaults so a pooled handler starts clean.
    init();
    }
}
