package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.TipBean;

/**
 *	This class is an implementation of a tag which generates a TipBean object. TipBean primarily consists of
 * contents aligned in tabular structure. In jsp page tip is added in following format
 *	 <tip text="some text">
 *     ...
 *	 </tip>
 *   where text is the text which is to be displayed as tip text
 */ 
public class TipTag extends MutableUINodeTag
{
	
	String text;
	
	public String getText()                    {return text;}
	public void setText(String newText)		   {text = newText;}

	/**
	 * The tip text is fixed when the start tag builds the bean; initializeProperties does not set
	 * it again.
	 */
	public UINode createBean(){ return new TipBean(text); }

	public void initializeProperties()
	{
		TipBean bean = (TipBean)getBean();

		super.initializeProperties();
	}

	public void releaseBean(){
      	super.releaseBean();
      	text = null;
	}
	
}
