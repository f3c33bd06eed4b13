/*
 * Before the base shuttle renders, its leading and trailing lists get a chance to apply their
 * attributes with the current rendering context, if they are ListBeans.
 */
package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class ShuttleBean extends oracle.cabo.ui.beans.form.ShuttleBean
{
    public void render(RenderingContext context,
                       UINode parent) throws IOException
    {
        UINode leading  = getLeading();
        
        // A list that is not a ListBean is rendered unchanged.
        if (leading instanceof ListBean)
            ((ListBean) leading).applyAttributes(context);
        
        UINode trailing = getTrailing();
        if (trailing instanceof ListBean)
            ((ListBean) trailing).applyAttributes(context);
        
        super.render(context, parent);
    }
}
