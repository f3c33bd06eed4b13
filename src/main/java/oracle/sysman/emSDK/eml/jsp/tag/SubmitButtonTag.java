package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.SubmitButtonBean;

/**
 * 		This class is an implementation of tag which will generate form submit link. 
 * 	<submitbutton label="submit" onAction="submit" type="submit" formname="../form1.xgi" name="submit" value="submit" disabled="false"/>
 * 		where, label - label to be displayed on link (that is on link which generates form submit) 
 * 			   onAction - action to be performed with the event on this link
 * 			   name - name of the object
 *                     value - value assigned to the link for regression purpose.
 *                     disabled - down-level events generation disabled.
 *       	Example usage:		
 *     		<submitbutton label= "Remap Objects" onAction="remap" name="Add" value="Add">
 *   
 */ 
public class SubmitButtonTag extends LinkTag
{
	String formname;
	String value;
	String label="Submit";
	String unvalidated;
	
	public String getFormName()                 { return formname;}
	public void setFormName(String newFormname) { formname = newFormname; }
	
	public String getValue()                { return value;}
	public void setValue(String newValue)   { value = newValue; }
	
	public String getLabel()               { return label;}
	public void setLabel(String newLabel)   { label = newLabel; }

	/**
	 * Text is an alias for label, so the text and label attributes write the same field and the
	 * later setter wins.
	 */
	public String getText()               { return label;}
	public void setText(String newText)   { label = newText; }
	
	/**
	 * The bean is built from the label as it stands when the start tag runs; a label set later
	 * reaches the bean only through setText in initializeProperties.
	 */
	public UINode createBean(){ return new SubmitButtonBean(label); }
	
	public void initializeProperties() 
	{
		super.initializeProperties();
		SubmitButtonBean bean = (SubmitButtonBean)getBean();
        if (formname != null)
       	bean.setFormName(formname);
		if(value != null) 
			bean.setValue(value);
		if(label != null) 
			bean.setText(label);        
 		if (getName() != null)
    		bean.setName(getName());
    	// Any value other than "true", in any letter case, including "false" or a misspelling,
    	// sets unvalidated to false.
    	if (unvalidated != null)
    		bean.setUnvalidated(unvalidated.equalsIgnoreCase("true"));      
	}
	public String getUnvalidated()                       { return unvalidated; }
	public void setUnvalidated(String newUnvalidated)    { unvalidated = newUnvalidated; }

	public void releaseBean()
	{
		super.releaseBean();
		
		formname = null;
		value = null;
		// Reset to the "Submit" default rather than null, so a pooled tag reused without a label
		// still renders "Submit".
		label = "Submit";
		unvalidated = null;
	}

}
