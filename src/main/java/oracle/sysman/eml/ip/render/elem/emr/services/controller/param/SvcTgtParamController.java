package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLDBHelper;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;

import org.apache.log4j.Category;

/**
 * <code>SvcTgtParamController</code> class extends the functionality of <code>ParamController</code> class and provides
 * an additional behaviour of generating the service parameter page.
 *
 * @see ParamController
 * @see oracle.cabo.ui.data
 */

public class SvcTgtParamController extends ParamController
{
	private static Category s_log = Category.getInstance(SvcTgtParamController.class);
	
	private static final String PAGE_PATH = "/ip/render/elem/emr/services/param/svcTgtParam.jsp";
	
	/**
	 * getPageSegmentBean method is used to create <code>SLTableBean</code> object. 
	 *
	 * @param  pageSegmentContext  <code>PageSegmentContext</code> object
	 * @param  b                   not used
	 *
	 * @return bean            <code>SLTableBean</code> instance.
	 */
	
	public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean b)
	{
		return (new SLTableBean());
	}

	/**
	 * "updateForm" method is used to update the hashmap parameters.
	 * This method stores the list of selected services, or restores the
	 * previous list when the dialog is cancelled.
	 * 
	 * @param PageSegmentContext
	 * 			PageSegmentContext object 
	 * @return void
	 * 
	 */
	public void updateForm(PageSegmentContext pageSegmentContext)
	{
		final ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
		if(renderCtx!=null) {
			final HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
			HashMap paramMap = renderCtx.getParameters();
			String reqParam = null;
			reqParam = request.getParameter("serviceCombo:trailing:items");
			System.out.println("serviceCombo:trailing:items Value :::"+reqParam);
			// With no posted list, the current value is copied to "oldServiceCombo" so that a
			// later cancel can restore it.
			if (reqParam == null)
			{
				paramMap.put("oldServiceCombo", (String)paramMap.get("delimitedServiceCombo"));
			}
			else
			{
				// This drops the last character of the posted list (for example "S1:web;" becomes
				// "S1:web"); an empty string is stored unchanged.
				final int count = reqParam.length();
				if (count > 0)
					reqParam = reqParam.substring(0, count-1);
				paramMap.put("delimitedServiceCombo", reqParam);
			}
			
			reqParam = request.getParameter("event");
			if(reqParam!=null) {
				// Cancel runs after the block above, so it overrides any value just posted with
				// the saved copy.
				if(reqParam.toLowerCase().equals("cancel")) 
				{ 
					// Restore data from old data Hashmap into the current Hashmap
					paramMap.put("delimitedServiceCombo", (String)paramMap.get("oldServiceCombo"));
				}
			}
		}
	}
	/**
     * This method is used to generate the data necessary to be rendered in the services P/E popup.
     * This method request the service list and generates the following:
     * List of Services, which are already selected.
     * List of Services, which are not selected. 
     * @param pageSegmentContext <code>PageSegmentContext</code> object
     * @return  always <code>null</code>
     */

    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
		try
		{
			final ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
			SLTableBean bean = (SLTableBean) pageSegmentContext.getPageSegmentBean();
			final HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
            String delimitedString = null;
			if (renderCtx.getParameters() != null)
			{
				delimitedString = (String)renderCtx.getParameters().get("delimitedServiceCombo");

                if (delimitedString != null && delimitedString.length()>0)
				{
					// The saved combo string is split on ";" into "name:type" entries, the same
					// format as comboList.
					bean.setArrlSelServiceCombo(SLUtil.getList(delimitedString,";"));
				}
			} 
			
			ArrayList arrlGUIDNameList = SLDBHelper.generateSvcList(pageSegmentContext.getHttpServletRequest().getSession().getServletContext(), 
					pageSegmentContext.getHttpServletRequest());

			// Only elements 1 and 2 of the helper's result are used, as the name list and type
			// list.
			ArrayList nameList = (ArrayList)arrlGUIDNameList.get(1);
			ArrayList typeList = (ArrayList)arrlGUIDNameList.get(2);
			
			ArrayList comboList = new ArrayList();
			comboList = SLUtil.getComboList(nameList, typeList, ":");
			
			if(bean.getArrlSelServiceCombo() != null)
			{
				// The selected entries are matched against the full combo list; the matches become
				// the selected lists and are removed from the available lists.
				ArrayList indexList  = SLUtil.getIndexesToAddRemove(comboList,bean.getArrlSelServiceCombo());
				
				ArrayList serviceList = new ArrayList();
				SLUtil.addToListUsingIndexValues(nameList, serviceList, indexList);
				bean.setArrlSelServiceList(serviceList);

				ArrayList cmList = new ArrayList();				
				SLUtil.addToListUsingIndexValues(comboList, cmList, indexList);
				bean.setArrlSelServiceCombo(cmList);				
				
				// The combo list and name list are pruned in this order so the bean's available
				// lists leave out the selected services.
				SLUtil.removeFromListUsingList(comboList, bean.getArrlSelServiceCombo());			
				SLUtil.removeFromListUsingList(nameList, serviceList);
            }
			bean.setArrlServiceType(typeList);
			bean.setArrlServiceList(nameList);
			bean.setArrlServiceCombo(comboList);
			
			int showLateMsg = 0;
			
			// A value of 1 from getIsJIT sets the request attribute "showLateMsg"; any other value
			// leaves it unset.
			showLateMsg = renderCtx.getReport().getIsJIT();
			
			if (showLateMsg == 1) {
				request.setAttribute("showLateMsg","true");	
			}
		}
		catch(Exception e)
		{
            s_log.error("Failed to prepare service parameter data", e);
		}
        return null;
	}
 	/**
	 * "saveCurrentParameterSettings" method is used to save parameters.
	 * 
	 * @param PageSegmentContext
	 * 			PageSegmentContext object 
	 * @return void
	 */
	public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
	{
		updateForm(pageSegmentContext);
	}

	/**
     * <code>getPagePath</code> method returns the page path of the service target parameter page
     * @return jsp path
     */
    public String getPagePath()
    {
		return (PAGE_PATH);
    }
}
