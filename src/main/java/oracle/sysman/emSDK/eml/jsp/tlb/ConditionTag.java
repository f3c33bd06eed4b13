package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

//this is the helper class that handles all the common attribute & declaratives for condition tags 
public class ConditionTag extends javax.servlet.jsp.tagext.TagSupport
{
	//BEGIN: Properties
	String beanKey;//the key whose value represents the bean we are operating on. Must be in request scope!
	/**
	 * Name of the getter property read from the bean; null until the page sets it, since init
	 * clears it.
	 */
	String valueProp;
    
	// BEGIN: Constructors Methods
    void init()
    {
        valueProp = null;
        beanKey = "defaultBean";
    }

	public ConditionTag()
	{
        // The container may reuse a tag instance, so the constructor and release share init to
        // reach the same defaults.
        init();
	}

    public void release()
    {
        super.release();//must always call super.release()!
        // Reset after super.release so a reused instance starts with beanKey "defaultBean" and no
        // valueProp.
        init();
    }
    //END: Constructors Methods

    
	// BEGIN: Common Methods
    public int	doEndTag() throws JspException
    {
        HttpServletRequest request = (HttpServletRequest)(pageContext.getRequest());
        Object bean = request.getAttribute(beanKey);
        if (bean==null){
            // The bean is looked up only in request scope; a bean held in page or session scope
            // under the same key is not found.
            throw new JspException("bean \"" + beanKey + "\" not found in request scope");
        }
        try{
            // Any failure in the lookup, in ConditionBean, or in the parent call comes out as a
            // JspException carrying only the text of the cause.
            Method method = Utils.getReadMethod(bean.getClass(), valueProp);
            ConditionBean _this = new ConditionBean();
            _this.setIndirectValue(bean, method);
            // A parent that is neither a compound condition nor an if tag is ignored, so the
            // condition is silently dropped.
            Object parent = getParent();
            if (parent instanceof CompoundConditionTag){
                ((CompoundConditionTag)parent).addCondition(_this);
            }
            else if (parent instanceof IfTag){
                ((IfTag)parent).setCondition(_this);
            }
        }catch (Exception e){
            throw new JspException(e.toString());
        }

        return super.doEndTag();
    }

    public void setValueProp(String value)
    {
    	valueProp = value;
    }

    public void setBeanKey(String value){
        beanKey = value;
    }
	//END:Common Methods

};
