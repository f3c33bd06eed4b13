/*
 * Test page handler that places two instances of the policy violations summary segment on one
 * page. Both beans get the same category and time period from the request and differ only in
 * rollup type, Severity or Target. prepareData then copies six request parameters into request
 * attributes before the base class prepares the page.
 */
package oracle.sysman.eml.ecm.test.testPolicy;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.ecm.policy.PolicyViolationsSummaryBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

public class PolicyViolSummaryTestHandler extends PageHandler
{
	protected PageForward prepareData(PageInfo pageInfo)throws ServletException, IOException 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		PageSegmentContext psc = getPageSegmentContext(request, "POLICY_VIOLATIONS_SUMMARY", "instance1");
		// Can set information in the bean
		PolicyViolationsSummaryBean bean = (PolicyViolationsSummaryBean)psc.getPageSegmentBean();
		bean.setCategoryName(request.getParameter("category"));
		bean.setTimePeriod(request.getParameter("timePeriod"));
		bean.setRollupType("Severity");
		
		// A second context with its own instance id yields a separate bean, so the settings below
		// do not overwrite instance1.
		psc = getPageSegmentContext(request, "POLICY_VIOLATIONS_SUMMARY", "instance2");
		bean = (PolicyViolationsSummaryBean)psc.getPageSegmentBean();
		bean.setCategoryName(request.getParameter("category"));
		bean.setTimePeriod(request.getParameter("timePeriod"));
		bean.setRollupType("Target");
		setRequestAttributes(request);

		return super.prepareData(pageInfo);
	}
	
	/**
	 * Each attribute is null when its parameter is absent from the request.
	 */
	private void setRequestAttributes(HttpServletRequest request){
		// Copy the request parameters into request attributes
		request.setAttribute("target", request.getParameter("target"));
		request.setAttribute("targettype", request.getParameter("targettype"));
		request.setAttribute("groupName", request.getParameter("groupName"));
		request.setAttribute("groupType", request.getParameter("groupType"));
		request.setAttribute("category", request.getParameter("category"));
		request.setAttribute("timePeriod", request.getParameter("timePeriod"));
	}
}
