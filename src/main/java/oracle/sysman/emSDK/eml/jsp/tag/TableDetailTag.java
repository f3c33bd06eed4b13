/*
 * Hands its own container to the enclosing table tag's TableBean as the table's detail area when
 * the end tag is reached.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.table.TableBean;

public class TableDetailTag extends FlowLayoutTag
{

	public TableDetailTag()
	{
		super();
	}

	public int doEndTag() throws JspException 
	{
		try{
    	initializeProperties();
    	
    	// With no enclosing table tag nothing is attached, and the tag still returns EVAL_PAGE.
    	TableTag parent = (TableTag)findAncestorWithClass(this,TableTag.class);
    	
    	if (parent != null)
        {
    		TableBean table = (TableBean)parent.getContainer();
    		
    		table.setDetail(getContainer());
        }
    	
    	} catch(Exception ex){
    		// Any failure, such as a failed cast, becomes a JspException that carries only the
    		// message.
    		throw new JspException(ex.getLocalizedMessage());
    	}
        return (EVAL_PAGE) ;
	}
}
