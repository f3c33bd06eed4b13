package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.TrainBean;

/**
 *  This class is an implementation of a tag which generates a TrainBean object. This bean lets users navigate long, linear paths. 
The following example illustrates the TrainBean tag.    

<trainbean selectedIndex="0" name="Train">
    <form>
      <trainItem text="Start" name="start"/>
      <trainItem text="Select Job" name="selectjob"/>
      <trainItem text="Input Variable" name="inputvar"/>
      <trainItem text="Confirmation" name="confirm"/>
    </form>
  </trainBean>


    where, 
    selectedIndex :Sets and returns the selectedIndex of the bean.
    name : name to be used to refer to the object
    
    */
	
public class TrainTag extends MutableUINodeTag
{
	String selectedIndex = null;
	
	public UINode createBean(){ return new TrainBean(); }
	public String getSelectedIndex()                    { return selectedIndex;}
    public void setSelectedIndex(String newSelectedIndex)        { selectedIndex = newSelectedIndex;}

    /**
     * The selected index is zero-based as passed to the bean; for example "0" selects the first
     * train item, and a non-numeric value throws NumberFormatException.
     */
    public void initializeProperties() 
    {
    	super.initializeProperties();
    	TrainBean container = (TrainBean)getBean();
  
        if (selectedIndex != null)
        	container.setSelectedIndex( Integer.parseInt(selectedIndex));
	}		
	
	public void releaseBean()
	{
		super.releaseBean();
		
		selectedIndex = null;
	}
}
