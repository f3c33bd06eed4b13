/*
 * Builds a TabBarBean and copies the optional selected-index attribute onto it, keeping the
 * attribute as text until initializeProperties parses it.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.TabBarBean;

/**
 * 	This class is an implementation of tag which will generate tabular bar. 	 
 */ 
public class TabBarTag extends MutableUINodeTag
{
	public UINode createBean()
	{
		return new TabBarBean();
	}

	
	String selectedIndex;
	public String getSelectedIndex()                    {return selectedIndex;}
	public void setSelectedIndex(String newSelectedIndex)        {selectedIndex = newSelectedIndex;}

   	public void initializeProperties() 
    {
    	super.initializeProperties();
    	TabBarBean bean = (TabBarBean)getBean();
    	    	
		// A non-numeric value makes Integer.parseInt throw NumberFormatException; null leaves the
		// bean's own index untouched.
		if (selectedIndex != null)
			bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    }	

  	public void releaseBean()
    {
    	super.releaseBean();
    	
		// Cleared so a reused tag instance does not carry the index into its next use.
		selectedIndex = null;
	
	}

}
