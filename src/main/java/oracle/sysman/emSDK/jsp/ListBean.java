/*
 * Renders a list whose option children are rebuilt on each render from two bound attributes.
 * options is required; selectedValues is optional and marks which options start selected.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class ListBean extends oracle.cabo.ui.beans.form.ListBean
{
    

    /**
     * @see oracle.cabo.ui.beans.BaseBean#BaseBean()
     */
    public ListBean()
    {
    }

    
    /**
     * Keeps three rules. selectedValues may be absent, but when present it must be a BoundValue.
     * options must be a BoundValue that evaluates to non-null. Breaking either of these throws
     * RuntimeException.
     */
    void applyAttributes(RenderingContext context)
    {
      
            // Get the selected values, if exist
            Hashtable selectedValuesHashtable = new Hashtable();
            Object selectedValuesObject = getAttributeValue(Constants.SELECTED_VALUES_ATTR);

            if(selectedValuesObject != null)
            {
            	if(selectedValuesObject instanceof BoundValue)
            	{
                	Object selectedValues = ((BoundValue) selectedValuesObject).getValue(context);

                    if(selectedValues != null)
                    {
                        Enumeration selectedEnum = Utils.getEnumeration(selectedValues);
                    	while(selectedEnum.hasMoreElements())
                    	{
                    		// Selected values are keyed by toString, so a selected Integer 2
                    		// matches an option whose toString is "2".
                    		selectedValuesHashtable.put(selectedEnum.nextElement().toString(), "");
                    	}
                    }
            	}
            	else
            	{
			    		throw new RuntimeException("selectedValues must be a bound value");
				}
            }

            // get the options
            Object options = null;
            Object optionsObject = getAttributeValue(Constants.OPTIONS_ATTR);

            if(optionsObject instanceof BoundValue)
            {
            	options = ((BoundValue) optionsObject).getValue(context);
            	if(options == null)
            	{
			    	throw new RuntimeException("options is null");
            	}
            }
            else
            {
			    throw new RuntimeException("options must be a bound value");
            }


			// Existing children are removed first, so that rendering again does not add a second
			// set of options.
			clearIndexedChildren();

            // now set the options
            Enumeration optionsEnum = null;
            optionsEnum = Utils.getEnumeration(options);


            while(optionsEnum.hasMoreElements())
            {
            	String optionValue = optionsEnum.nextElement().toString();

            	oracle.cabo.ui.beans.form.OptionBean optionBean =
            	new oracle.cabo.ui.beans.form.OptionBean(optionValue);

                // For example, options "a","b","c" with selected "b" give three options, and only
                // "b" is marked selected.
                if(selectedValuesHashtable.containsKey(optionValue))
                {
                	optionBean.setSelected(true);
                }

                addIndexedChild(optionBean);
            }

    }

    public void render(RenderingContext context, UINode node)
        throws IOException
    {
        // The options must be rebuilt before super.render so that the current bound values are the
        // ones drawn.
        applyAttributes(context);          
        super.render(context, node);
    }
}
