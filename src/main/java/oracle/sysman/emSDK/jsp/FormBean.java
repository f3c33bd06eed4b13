package oracle.sysman.emSDK.jsp;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * Form bean that can append named request parameters to its destination before rendering.
 */
public class FormBean extends oracle.cabo.ui.beans.form.FormBean
{
    /**
     * Set by FormTag at end of tag; it is the source of the values copied into the destination.
     */
    HttpServletRequest request;

    public FormBean()
    {
    }

    // accept a modified request object
    public void setRequest(
      HttpServletRequest request)
    {
        this.request = request;
    }
    
    /**
     * Rewrites the destination only when both copyParams and a destination are present; otherwise
     * the form keeps its destination as it is.
     */
    protected void doCopyParams(RenderingContext context,String copyParams)
    {

        // If there is no copy param attribute, then return
        if(copyParams == null || ((String) copyParams).equals(""))
        {
            return;
        }


        // get the destination
        Object destObject = getAttributeValue(UIConstants.DESTINATION_ATTR);
        if(destObject == null)
        {
            // not much we can do here if destination is not set
            return;
        }

        String dest = null;
         // A bound destination is resolved against the context, and a null result counts as no
         // destination.
         if(destObject instanceof BoundValue)
         {
            Object value = ((BoundValue) destObject).getValue(context);
            if(value != null)
            {
                dest = value.toString();
            }
          }
          else
          {
            dest = destObject.toString();
          }

        if(dest == null)
        {
            // not much we can do here if destination is not set
            return;
        }

        // generate the new destination
        String newDest = ParamUtil.appendParams(dest,
                                                (String) copyParams,
                                                request);

        // Replace the destination value

        setDestination(newDest);

     }

     public void render(RenderingContext context, UINode node)
         throws IOException
     {
       

       Object copyParams = null;
       Object copyParamsObject = getAttributeValue(Constants.COPY_PARAMS_ATTR);
      
       if(copyParamsObject instanceof BoundValue)
       {
           copyParams = ((BoundValue) copyParamsObject).getValue(context);
       }
       else
       {
           copyParams = copyParamsObject;
       }

       // If there is a copy param attribute then attach the parameters to
       // the destination
       if(copyParams != null)
       {
			// A copyParams value that is not a String is rejected here, before it reaches the
			// string handling in doCopyParams.
			if (!(copyParams instanceof String))
			    throw new RuntimeException("expecting string, found: " + copyParams.getClass().getName());

            doCopyParams(context, (String) copyParams);
       }
       
       

       // The destination is rewritten before the parent render, so the form is written out with
       // the appended parameters.
       super.render(context, node);
     }

}
