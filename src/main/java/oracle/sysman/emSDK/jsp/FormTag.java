/*
 * Provides a form tag whose node is the FormBean of this package, so the bean can be given the
 * current HTTP request before rendering.
 */
package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;

public class FormTag extends oracle.cabo.ui.jsps.tags.FormTag
{
 
    /**
     * Set by createUINode and read in doEndTag. release clears it through init so a reused tag
     * instance does not keep an old bean.
     */
    private FormBean formBean;

    public FormTag()
    {
        super();
        init();
    }

    protected void init()
    {
    	formBean = null;
    }

	public void release()
	{
		super.release();
		init();
	}
	
	protected MutableUINode createUINode()
	{
    	formBean = new FormBean();
    	return formBean;
    }
    
    
    public int doEndTag() throws JspException
	{
       // The request is passed to the bean before super.doEndTag.
       HttpServletRequest request = (HttpServletRequest) getPageContext().getRequest();

        // set the request to the form bean
        formBean.setRequest(request);

        return super.doEndTag();
    }
    
    

    // Start: set methods for tld defined attributes  
    

public void setCopyParams( String newValue ) 
{ 
   // The copyParams value is stored under COPY_PARAMS_ATTR, where FormBean reads it when
   // rendering.
   setAttributeValue(Constants.COPY_PARAMS_ATTR, String.class, newValue) ;
}
public void setCopyParamsBinding( String newValue ) 
{ 
   setBoundAttributeValue(Constants.COPY_PARAMS_ATTR, parseBinding("copyParams", String.class, newValue)) ;
}


   // End: set methods for tld defined attributes 
    
}
