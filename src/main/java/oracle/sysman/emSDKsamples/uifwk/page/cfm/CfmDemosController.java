/*
 * Reads the request's "event" parameter and picks a response. For "case1" and "case2" it fills a
 * ConfirmationPageData, stores it on the request and returns the forward that
 * ConfirmationPageUtils builds from the request and that data. Any other non-null event leaves
 * request attributes naming the event and returns null. With no event it sets nothing and returns
 * null. Case 2 differs from case 1 only by adding post-question text and a yes-event name.
 */
package oracle.sysman.emSDKsamples.uifwk.page.cfm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class CfmDemosController extends PageHandler
{
	
	Category log = Category
			.getInstance(CfmDemosController.class);

	/**
	 * Handles the event requested by the end user.
	 * @param pageInfo
	 * @return PageForward
	 * @throws IOException
	 * @throws ServletException
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException
	{
		
		HttpServletRequest request = pageInfo.getServletRequest();

		// Stays null for every event except "case1" and "case2", including when the parameter is
		// absent.
		PageForward pageForward=null;
		String eventName = request.getParameter("event");
		
		if("case1".equals(eventName)){
			pageForward=handleCase1(request);
		}else if ("case2".equals(eventName)) {
			pageForward=handleCase2(request);
		}else if(eventName != null){
			
			// For example, event "save" gives "Event Name received: save", and the flag attribute
			// is set to the string "true".
			String resultString= "Event Name received: "+eventName;
			request.setAttribute("resultString", resultString);
			request.setAttribute("showResultString", "true");
		}

		return pageForward;	
	}
	
	private PageForward handleCase1(HttpServletRequest request) {
		ConfirmationPageData cpData=new ConfirmationPageData();
		cpData.setQuestionText("Are you sure you want to continue with this action?"); //Goes to question
		// The return URL is this demo's own page path.
		cpData.setReturnURL("/em/console/uifwksamples/page/cfm/cfmDemos");
		cpData.setSelectedGlobalTabOrButton("targets");
		cpData.setSelectedGlobalHeader("allTargets");
		// The data is put on the request before ConfirmationPageUtils builds the forward from that
		// same request and data.
		cpData.storeData(request);
		PageForward pageForward=ConfirmationPageUtils.getPageForward(request, cpData); 
		return pageForward;
	}

	private PageForward handleCase2(HttpServletRequest request) {
		ConfirmationPageData cpData=new ConfirmationPageData();
		cpData.setQuestionText("Are you sure you want to continue with this action?"); //Goes to question
		cpData.setPostQuestionText("This action will also cause this to happen.");//Goes to the text below question in bold statement
		cpData.setReturnURL("/em/console/uifwksamples/page/cfm/cfmDemos");
		// Case 1 never sets a yes-event name; only this case does.
		cpData.setYesEventName("myYesEventName"); //you can name it anything.
		cpData.setSelectedGlobalTabOrButton("targets");
		cpData.setSelectedGlobalHeader("allTargets");
		cpData.storeData(request);
		PageForward pageForward=ConfirmationPageUtils.getPageForward(request, cpData); 
		return pageForward;
	}

}
