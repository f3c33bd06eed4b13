/*
 * JSP tag that creates the custom ChoiceBean and stores an optionsBinding under OPTIONS_ATTR as a
 * bound value, the form that bean's render requires; release resets the bean field.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;

public class ChoiceTag  extends oracle.cabo.ui.jsps.tags.ChoiceTag
{
	private ChoiceBean choice;

	protected void init() 
	{ 
		choice = null; 
	} 
	 
	public void release() 
	{ 
		super.release(); 
		init(); 
	} 
 
	public ChoiceTag() 
	{ 
		super(); 
		init(); 
	}
	
	protected MutableUINode createUINode()
	{
		choice = new ChoiceBean(); 
		return choice; 
	}
	
	public void setOptionsBinding(String s)
    {
		setBoundAttributeValue(Constants.OPTIONS_ATTR, 
							   parseBinding("options", String.class, s));
    }
	
}
