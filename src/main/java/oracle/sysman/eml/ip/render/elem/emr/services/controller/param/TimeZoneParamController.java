/*
 * Keeps the report time zone in the render parameter rptTZ and shows it on the time zone parameter
 * page. prepareData preselects the stored value in the TimeZoneBean. updateForm, also reached
 * through saveCurrentParameterSettings, writes the posted cmbTimeZone value, or snapshots rptTZ
 * into oldTimeZone when none is posted. On a cancel event it puts the snapshot back.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.TimeZoneBean;

import org.apache.log4j.Category;

public class TimeZoneParamController extends ParamController 
{
	private static Category m_log = Category.getInstance(TimeZoneParamController.class);
	
	public Object getPageSegmentBean(PageSegmentContext pageSegmentCtx, boolean bool)
	{
		return new TimeZoneBean(pageSegmentCtx.getHttpServletRequest());
	}
	public PageForward prepareData(PageSegmentContext psCtx)
	{
		final ElemRenderContext erCtx = ElemRenderContext.getElemRenderContext(psCtx);
		
		TimeZoneBean tzBean = (TimeZoneBean)psCtx.getPageSegmentBean();		
		HttpServletRequest request = psCtx.getHttpServletRequest();
		
		if(erCtx!=null) 
		{
			//data from prepare data
			HashMap tzHashMap = erCtx.getParameters();
			if(tzHashMap!=null)
			{
				// Without rptTZ, the bean keeps the selection it was created with.
				if(tzHashMap.get("rptTZ")!=null)
				{
					tzBean.setSelectedValue((String)tzHashMap.get("rptTZ"));
				}
			}
		}
		return null;
	}

	public void saveCurrentParameterSettings(PageSegmentContext psCtx)
	{
		updateForm(psCtx);
	}
	public void updateForm(PageSegmentContext psCtx)
	{
		final ElemRenderContext erCtx = ElemRenderContext.getElemRenderContext(psCtx);
		String reqParamObj = null;

		if(erCtx!=null) 
		{			
			//previous data
			HashMap tzHashMap = erCtx.getParameters();
			
			if(tzHashMap!=null)
			{
				HttpServletRequest request = psCtx.getHttpServletRequest();
				reqParamObj = request.getParameter("cmbTimeZone");

				// The snapshot is taken only on a request without cmbTimeZone, so a later cancel
				// restores the value seen then.
				if(reqParamObj==null)
					// save old status values   
					tzHashMap.put("oldTimeZone", (String)tzHashMap.get("rptTZ"));
				else
				{
					// set new status values
					tzHashMap.put("rptTZ", reqParamObj);
				}

				// The cancel check runs after the write, so a cancel that also posts cmbTimeZone
				// still ends with the snapshot value.
				reqParamObj = request.getParameter("event");
				if(reqParamObj!=null) {
					if(reqParamObj.toLowerCase().equals("cancel")) {
						// Restore data from old data Hashmap into the current Hashmap
						tzHashMap.put("rptTZ", (String)tzHashMap.get("oldTimeZone"));
					}
				}
				
			} // if(tzHashMap!=null)
		}
	}
	public String getPagePath() {
		return "/ip/render/elem/emr/services/param/timeZoneParam.jsp";
	}
}
