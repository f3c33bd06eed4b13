package oracle.sysman.emSDK.eml.jsp.tag;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TotalRowBean;

/**
 *	This class is an implementation of a tag which generates a TotalRowBean object. TotalRowBean primarily consists of
 * contents aligned in tabular structure. In jsp page totalRow is added in following format
 *	 <totalRow destination="empl_rate" readonly="false"/> 
 *   where, destination is the name of the attribute from the table and values of these will be displayed as total
 *   readonly is the property specified to support other than label. if readonly is true TotalRowBean include the other type of beans else label is supported.
 * For eg:- <totalRow destination="empl_rate" readonly="false"/>. Here empl_rate is the attribute from the columnTitle, means the value
* beloging to the attribute empl_rate will be displayed as total at the end of the column....
 */ 
public class TotalRowTag extends MutableUINodeTag
{
	/**
	 * Installs the total row as the column footer of the nearest enclosing table rather than
	 * adding it as a child; outside a table nothing is rendered.
	 */
	public int doEndTag() throws JspException 
	{
		try{
    	// Properties must be applied before the bean is handed to the table, so destination,
    	// readOnly and text reach the footer.
    	initializeProperties();
    	TableTag parent = (TableTag)findAncestorWithClass(this,TableTag.class);
    	
    	if (parent != null)
        {
    		TableBean table = (TableBean)parent.getContainer();
    		TotalRowBean bean = (TotalRowBean)getBean();
    		table.setColumnFooter(bean);
        }
    	
    	} catch(Exception ex){
    		throw new JspException(ex.getLocalizedMessage());
    	}
        return (EVAL_PAGE) ;
	}

	public UINode createBean(){ return new TotalRowBean(); }

	public void releaseBean(){
      	super.releaseBean();
      	destination = null;
  		readOnly = null;
      	text = null;
	}	
	
	String destination;
	public String getDestination()                  { return destination;}
	public void setDestination(String newDestination)       { destination = newDestination;}

	String readOnly;
	public String getReadOnly()                  { return readOnly;}
	public void setReadOnly(String newReadOnly)       { readOnly = newReadOnly;}
	
	String text;
	public String getText()                    {return text;}
	public void setText(String newText)		   {text = newText;}
	
	public void initializeProperties()
	{
		super.initializeProperties();

		TotalRowBean bean = (TotalRowBean)getBean();
        
		if(destination != null) bean.setDestination(destination);
		// Only "true" in any case makes the row read-only; any other non-null value clears it.
		if(readOnly != null) bean.setReadOnly(readOnly.equalsIgnoreCase("true"));
		if(text != null) bean.setText(text);
	}
}
