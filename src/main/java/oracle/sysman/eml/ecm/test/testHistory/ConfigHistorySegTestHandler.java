/*
 * Test page handler for the configuration history page segment. prepareData sets the segment
 * bean's time period from the request and stores a message bundle as a request attribute before
 * the base preparation runs. filterPageProperties keeps three extra properties besides those the
 * base class keeps.
 */
package oracle.sysman.eml.ecm.test.testHistory;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.ecm.history.ConfigHistoryPageSegBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg;

public class ConfigHistorySegTestHandler extends PageHandler
{
	protected PageForward prepareData(PageInfo pageInfo)throws ServletException, IOException 
	{
        HttpServletRequest request = pageInfo.getServletRequest();
        // A null instance id is passed, so this page uses a single instance of the segment.
        PageSegmentContext psc = getPageSegmentContext(request, "CONFIG_HISTORY_SEGMENT", null);
        // Can set information in the bean

        ConfigHistoryPageSegBean bean = (ConfigHistoryPageSegBean)psc.getPageSegmentBean();
        
        // A missing timePeriod parameter passes null to the bean.
        bean.setTimePeriod(request.getParameter("timePeriod"));

        request.setAttribute("configHistorySegBundle", new BundleDataObject(NLSUtil.getBundle(ConfigHistoryMsg.class.getName(), request)));
        
        return super.prepareData(pageInfo);        
	}
	
	public Map filterPageProperties (String path, Map candidates) throws IllegalArgumentException
	{		
		Map newProps = super.filterPageProperties(path, candidates);
		Object[] optKeys           = {"target", "type", "timePeriod"};
		// Copies target, type and timePeriod from the candidates into the properties the base
		// class already kept.
		keepSpecificPageProperties(candidates, newProps, optKeys, false);
		return newProps;
	}
}
