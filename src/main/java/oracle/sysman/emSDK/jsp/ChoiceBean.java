/*
 * A choice control that rebuilds its option children from the bound options attribute each time it
 * renders. render throws a RuntimeException unless OPTIONS_ATTR is a BoundValue resolving to
 * non-null, adds one OptionBean per element of Utils.getEnumeration(options), using each element's
 * toString, then lets the parent render.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class ChoiceBean extends oracle.cabo.ui.beans.form.ChoiceBean
{
	public void render(RenderingContext context, UINode node)
								throws IOException
	{
		Object options = null; 
		final Object optionsObject = getAttributeValue(Constants.OPTIONS_ATTR); 
		if (optionsObject instanceof BoundValue)
		{
			options = ((BoundValue)optionsObject).getValue(context); 
			if (options == null)
			{
				throw new RuntimeException("options is null"); 
			}
		}
		else
		{
			throw new RuntimeException("options must be a bound value"); 
		}
		
		// Clearing first keeps options from an earlier render from piling up.
		clearIndexedChildren(); 
		
			
		Enumeration optionsEnum = null; 
		
		optionsEnum = Utils.getEnumeration(options); 
		
		int index = 0; 
		while (optionsEnum.hasMoreElements())
		{
			String optionValue = optionsEnum.nextElement().toString();
			oracle.cabo.ui.beans.form.OptionBean optionBean = new oracle.cabo.ui.beans.form.OptionBean(optionValue); 
			addIndexedChild(optionBean); 
			index++; 
		}
		
		super.render(context, node); 
	}
		
	
}
