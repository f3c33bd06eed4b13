/*
 * Page handler for an access sample page. On the cancel event it clears cached access-update data
 * for a fixed host target and redirects to the "home" page under the current servlet path, and any
 * other event goes to the base handler. When page segment beans are populated, each segment of
 * type ACCESS_PAGE_SEGMENT gets a freshly built bean with fixed sample privileges, NLS IDs, access
 * elements and a return URL. The base class creates the segment contexts, and the first one is
 * then tagged with the reference ID "INCLUDING_PAGE_NODE".
 */
package oracle.sysman.emSDKsamples.uifwk.access;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AccessElement;
import oracle.sysman.eml.admin.rep.AccessPageSegmentBean;
import oracle.sysman.eml.admin.rep.AccessUpdateData;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;

import org.apache.log4j.Category;

/**
 * Page Handler class     This class manages the following pages:
 * 		1.Main Page (Detail Access of an Object - includes AccessPageSegment)
 */
public class MainTestPageHandler extends PageHandler
{
	private static final Category m_log = Category.getInstance(MainTestPageHandler.class);
	private  static final String OK_BUTTON_EVENT = "ct_ok";
	private  static final String NEXT_BUTTON_EVENT = "ct_next";
	/**
	 * Value of the request's "event" parameter that triggers the cancel redirect in handleEvent.
	 */
	private  static final String CANCEL_BUTTON_EVENT = "ct_cancel";

	// ---------------------------------------------------------------------------------------------------------------------
	//                                       Overridden PageHandler Methods
	// ---------------------------------------------------------------------------------------------------------------------


	@Override
	protected PageForward handleEvent(final PageInfo pageInfo)
	  throws ServletException,
	         IOException
	{

			// Used to determine which button was clicked on the Main page
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		String returnURL = "";

		String eventName = request.getParameter("event");
		NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		PageForward pageForward = null;
		CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");


		// The constant is on the left, so a request with no "event" parameter falls through to the
		// base handler instead of throwing.
		if(CANCEL_BUTTON_EVENT.equals(eventName)) {
			returnURL = "home";
			//Remove the removeCache
			AccessUpdateData.removeCache(request,"samplehost.example","host");
			// The destination is contextPath + servletPath + "/home", passed through
			// URLUtil.getURL with null extra arguments; for example, context "/em" and servlet
			// "/console" give "/em/console/home".
			String dest = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/" + returnURL, null, null, false);
			pageForward = new PageForward(dest, true);
		}
		// pageForward is set only in the cancel branch, so every other event is handled by
		// PageHandler.
		if(pageForward == null) {
			return super.handleEvent(pageInfo);
		}

		return pageForward;
	}

	@Override
	protected PageForward prepareData(final PageInfo pageInfo)
	  throws ServletException,
	         IOException
	{
		pageInfo.getServletRequest();

		return super.prepareData(pageInfo);
	}

	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean b)
	{
		PageSegmentContext[] psc = getPageSegmentContexts(request);
		NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		HttpSession session = request.getSession();
		session.getServletContext();


	  HashMap cacheData = null;
	   String cacheName = "";


		// With no segment contexts there is nothing to populate, and no bean is set.
		if (psc == null) {
			return;
		}

		for (int i = 0; i < psc.length; i++) {
			String pageSegmentType = psc[i].getPageSegmentType();
			if(pageSegmentType.equals("ACCESS_PAGE_SEGMENT")){
				      // The privilege list and the NLS ID list hold the same three entries in the
				      // same order; keep them aligned if either one is edited.
				      ArrayList privArrayList = new ArrayList();
				      ArrayList nlsIDList = new ArrayList();
				  		privArrayList.add("VIEW_TARGET");
							privArrayList.add("OPERATOR_TARGET");
							privArrayList.add("FULL_TARGET");

							nlsIDList.add("VIEW_TARGET");
							nlsIDList.add("OPERATOR_TARGET");
							nlsIDList.add("FULL_TARGET");



							//Target details
							String guid = "1690BE8055091431F183FDB92B96AF38";
							// These are the same target name and type "host" that handleEvent
							// passes to removeCache on cancel.
							String target_name = "samplehost.example";
              //Sample Input to Access Page Segment
							ArrayList accessElementsList = new ArrayList();
							// The six sample elements repeat the pattern (1, VIEW_TARGET), (0,
							// OPERATOR_TARGET), (2, FULL_TARGET) for three names, then again for
							// three test names.
							AccessElement accessElements = new AccessElement("SYSMAN",1, "  ","VIEW_TARGET");
							AccessElement accessElementsAdmin = new AccessElement("SYSTEM",0, "  ", "OPERATOR_TARGET");
						    AccessElement accessElementsRole = new AccessElement("PUBLIC",2, "  ", "FULL_TARGET");
							AccessElement accessElements1 = new AccessElement("TEST_SUPER_ADMIN",1, "  ","VIEW_TARGET");
							AccessElement accessElementsAdmin1 = new AccessElement("TEST_ADMIN",0, "  ", "OPERATOR_TARGET");
							AccessElement accessElementsRole1 = new AccessElement("TEST ROLE",2, "  ", "FULL_TARGET");

							accessElementsList.add(accessElements);
							accessElementsList.add(accessElementsAdmin);
							accessElementsList.add(accessElementsRole);
							accessElementsList.add(accessElements1);
							accessElementsList.add(accessElementsAdmin1);
							accessElementsList.add(accessElementsRole1);

              //urlToRedirectToWhenThereIsNoRequiredPrivileges has to be set
							String returnURL = "../../uifwksamples/access/mainTestPage";
							// The bean takes the target name, the type "host", an empty string,
							// the privileges, the resource bundle class name used for the NLS IDs,
							// the access elements and the return URL.
							AccessPageSegmentBean accessPageSegmentBean = new AccessPageSegmentBean(target_name, "host", "", privArrayList,"oracle.sysman.eml.admin.rep.AdminResourceBundle",nlsIDList, accessElementsList, returnURL);

							// Each matching segment gets its own bean and lists, because they are
							// rebuilt on every loop pass.
							psc[i].setPageSegmentBean(accessPageSegmentBean);
			}
		}
	}

	@Override
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request,
		HttpServletResponse response)
	{
		PageSegmentContext[] pageSegmentContext = null;
		// The base class must return a non-empty array, because index 0 is read without a check.
		pageSegmentContext = super.instantiatePageSegmentContexts(path, request, response);
		/*
		 * The call above lets PageHandler create the PageSegmentContext instances for this page.
		 */

		pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
		return pageSegmentContext;
	}


}
