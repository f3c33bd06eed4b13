/*
 * When the end tag is reached, attaches a ClientValidater to the TextInputBean of the nearest
 * enclosing text input tag, and subclasses decide how through addValidaterToBean. The validater
 * must be set before doEndTag, because it is passed on exactly as held, null included.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.validate.ClientValidater;

/**
 * This generic class will be used to generated validator container tag for regular expression pattern, selection or text pattern
 */ 
public abstract class ValidaterContainerTag extends BodyTagSupport
{
    ClientValidater validater = null;

    public ValidaterContainerTag()
    {
	}

    public void setValidater(ClientValidater newValidater)    { validater = newValidater; }
    public ClientValidater getValidater()    { return validater; }

    protected abstract void addValidaterToBean( TextInputBean bean , ClientValidater validater );

    public int doEndTag() throws JspException 
    {
    	try{
    		
        // Without an enclosing text input tag, the validater is dropped without any error.
        TextInputTag parent = (TextInputTag)findAncestorWithClass(this,TextInputTag.class);
        
        if (parent != null)
        {
            TextInputBean bean = (TextInputBean)parent.getBean();
            addValidaterToBean(bean,validater);
        }
    	}catch(Exception ex){
    		// Any exception, including a failed cast, becomes a JspException that carries only the
    		// message.
    		throw new JspException(ex.getLocalizedMessage());
    	}
        return super.doEndTag();
    }
}
