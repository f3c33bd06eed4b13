package oracle.sysman.eml.ip.ui.edit;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.reg.IPElement;

import org.apache.log4j.Category;

/**
 * Class that provides utilities common to (any) Wizard controllers. 
 */
public class EditUtil 
{
	/**
	 * Helper method that adjusts the selections for the ArrayList 
	 * of elements 
	 * 
	 * @param elems the elements
	 * @param selected the indices of the elements that are selected
	 */
	protected static void setSelections(ArrayList elems, int [] selected)
	{
		if (elems == null) return;
		// A null or empty selection leaves every existing flag unchanged rather than clearing all.
		if (selected != null && selected.length > 0)
		{
			for (int i=0; i<elems.size(); i++)
			{
				HashMap ht = (HashMap)elems.get(i);
				// Every row is cleared first so only the given indices end up selected.
				ht.put("selected", "false");
			}
		
			for (int i=0; i<selected.length; i++)
			{
				// Each index must lie in 0..size-1, otherwise IndexOutOfBoundsException; duplicate
				// indices are harmless.
				HashMap ht = (HashMap)elems.get(selected[i]);
				ht.put("selected", "true");
			}
		}
	}
	
	/**
	 * Helper method that adjusts the selections for the IPElements. 
	 * 
	 * @param elems the series elements
	 * @param selected the indices of the elements that are selected
	 */
	protected static void setSelections(IPElement [] elems, int [] selected)
	{
		if (elems == null) return;
		if (selected != null && selected.length > 0)
		{
			for (int i=0; i<elems.length; i++)
			{
				elems[i].setSelected(Boolean.FALSE);
			}

			for (int i=0; i<selected.length; i++)
			{
				// Indices out of range throw ArrayIndexOutOfBoundsException after all elements are
				// already cleared.
				elems[selected[i]].setSelected(Boolean.TRUE);
			}
		}
	}
	
	
	/**
	 * Helper method that adjusts the selection for the IPElements. 
	 * 
	 * @param elems the series elements
	 * @param index the index of the element that is selected
	 */
	protected static void setSelection(IPElement [] elems, int index)
	{
		// Wraps one index in an array so the single-selection case shares the multi-selection
		// path.
		int [] selection = new int[1];
		selection[0] = index;		
		setSelections(elems, selection);
	}
	
	/**
	 * Returns the forward to the initial Set Parameters page, or null
	 * when the request already carries a Set Parameters bean id.
	 *
	 * @param context
	 * @param request
	 * @return PageForward
	 */
	public static PageForward getSetParametersPage(ServletContext context, HttpServletRequest request)
	{	
		String beanID = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
		String destPage	= null;
		if (beanID == null)
		{
			// This is NOT a 'return' page, so go to the initial 
			// Set Parameters page
			HashMap params = new HashMap();
			// we're loading 					
			params.put("event", "doLoad");
			HashMap attrs = new HashMap();
			// beanID is always null in this branch, so the attribute carries no id.
			attrs.put(IPSetParametersController.SET_PARAMETERS_BEAN_ID, beanID);
			
			String contextPath = EMServletUtil.getServletPath(context, request)+"/";
			destPage = URLUtil.getURL(contextPath + "reports/edit/elementParameters", attrs, params);
			
			// The initial load sends the doLoad event to the element parameters page.
			return new PageForward(destPage, true);
		}
		else
		{
			// This is a 'return' page, so default 
			// to processing in the Set Parameters controller
			return null;
		}
	}
	
	private static Category s_log = Category.getInstance(EditUtil.class);
}
