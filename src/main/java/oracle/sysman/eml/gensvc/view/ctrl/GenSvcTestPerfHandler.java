package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcTestPerfData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcTestPerfViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The page handler for the service test performance page. Builds the key test
 * segment and one hgrid segment for each test type of the service.
 */
public class GenSvcTestPerfHandler extends GenSvcViewBaseHandler
{

	// The logger
	private static final Category m_log = Category.getInstance(GenSvcTestPerfHandler.class);

	/** the key for the <code>GenSvcTestPerfViewBean</code>, so that the JSP can use it */
	public static String UI_BEAN = "UI_BEAN";

	/** the key for the <code>GenSvcTestData</code> */
	public static String GENSVC_HOME_DATA_KEY = "GENSVC_PERF_DATA";

	/** An ArrayList of Strings, storing all hgrids on page */
	public static String REF_IDS = "REF_IDS";

	/** The timeout for the <code>GenSvcTestPerfData</code> */
	private static long DATA_TIMEOUT = 60000L;


	/**
	 * Returns the pageID of this page. This String must match that found in the
	 * pageflow. It is used for locating help for the page. <b>It cannot be
	 * <code>null</code></b>
	 * 
	 */
	protected String getPageID()
	{
		return "VIEW_TEST_PERF_PAGE_ID";
	}

	/**
	 * Static helper method which retrieves the <code>GenSvcTestPerfData</code>
	 * object from the cache or builds a new data bean if the object is not found
	 * in the cache or the <code>refresh</code> flag is set.
	 * 
	 * @param request
	 *          the HttpServletRequest
	 * @param refresh
	 *          the refresh flag
	 * @return the data bean
	 */
	public static GenSvcTestPerfData getDataBeanFromCache(HttpServletRequest request,
			boolean refresh)
	{
		OracleConnection conn = null;
		GenSvcTestPerfData dataBean = null;

		try
		{
			String targetName = GenSvcUtil.getTargetName(request);
			String targetType = GenSvcUtil.getTargetType(request);
			String key = CacheHelper.getCachedObjectKey(targetName, targetType,
					GenSvcTestPerfData.class);
			// There is one cached data bean per target name and type, shared by all segments of
			// the page.
			dataBean = (GenSvcTestPerfData) CacheHelper.getCachedObject(request.getSession()
					.getServletContext(), request, key);

			// refresh forces a rebuild even when a cached bean exists.
			if (dataBean == null || refresh)
			{
				conn = GenSvcUtil.getConnection(request);
				dataBean = new GenSvcTestPerfData(targetName, targetType, conn);
				// DATA_TIMEOUT is 60000 ms, one minute.
				CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key,
						dataBean, DATA_TIMEOUT, 1);
			}
		}
		catch (GenSvcException e)
		{
			m_log.error(e.getMessage(), e);
			// On failure, the method returns the previously cached bean, or null if there was
			// none.
			GenSvcUtil.handleException(request, e);
		}
		finally
		{
			JDBCUtil.close(conn);
		}

		return dataBean;
	}

	/**
	 * Helper method which returns <code>true</code> if the page should be
	 * refreshed, <code>false</code> otherwise. This is the "Super refresh"
	 * which rebuilds the entire GenSvcTestPerfData, and is thus more expensive.
	 * To summarize the logic, this method returns <code>true</code> if the
	 * event is <code>null</code> or <code>Refresh</code>, and
	 * <code>false</code> otherwise.
	 * 
	 * @param request
	 *          the <code>HttpServletRequest</code>
	 * @return <code>true</code> if the page should be refreshed, <code>false</code>
	 *         otherwise.
	 */
	private static boolean decideToRefreshStageI(HttpServletRequest request)
	{
		String event = request.getParameter("event");

		// The result is true only for a missing event or "Refresh"; every other event reuses the
		// cached data.
		if (event != null && !"Refresh".equals(event))
		{
			return false;
		}

		return true;
	}

	/**
	 * Helper method which returns <code>true</code> if the children segments
	 * should be refreshed, <code>false</code> otherwise. To summarize the logic,
	 * this method returns <code>true</code> if the event is
	 * <code>null</code> <code>Refresh</code> or
	 * <code>KEY_TEST_CHANGE_EVENT</code>, and <code>false</code> otherwise.
	 * 
	 * @param request
	 *          the <code>HttpServletRequest</code>
	 * @return <code>true</code> if the children of this page should be refreshed,
	 *         <code>false</code> otherwise.
	 */
	private static boolean decideToRefreshStageII(HttpServletRequest request)
	{
		String event = request.getParameter("event");

		if (event != null && !"Refresh".equals(event)
				&& !"KEY_TEST_CHANGE_EVENT".equals(event))
		{
			return false;
		}

		return true;
	}

	/**
	 * @see oracle.sysman.emSDK.svlt.PageHandler#instantiatePageSegmentContexts(String,
	 *      HttpServletRequest, HttpServletResponse)
	 */
	@Override
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
			HttpServletRequest request, HttpServletResponse response)
	{
		ArrayList pageSegments = new ArrayList();
		// Expand, focus and pivot events reuse the cached data; only a missing or Refresh event
		// rebuilds it.
		boolean flushData = decideToRefreshStageI(request);
		GenSvcTestPerfData dataBean = getDataBeanFromCache(request, flushData);
		PageSegmentContext psc;

		// If the data could not be loaded, no segments are built and null is returned.
		if (dataBean != null)
		{
			// this psc is the GenSvcKeyTest segment
			psc = new PageSegmentContext(request, response, "gensvc/view/GenSvcKeyTest", null);
			pageSegments.add(psc);
			
			// build a hgrid for each test type in GenSvcTestPerfData
			Iterator types = dataBean.getTestTypes();
			ArrayList refIDs = new ArrayList();
			while (types != null && types.hasNext())
			{
				String testType = (String) types.next();
				// The instance name is the test type; the hgrid handler uses it for its cache key
				// and to match pivot events.
				psc = new PageSegmentContext(request, response, "gensvc/view/GenSvcTestHGrid",
						testType);
				pageSegments.add(psc);
				// For test type T the ref ID is "gensvc/view/GenSvcTestHGrid_T", one per hgrid, in
				// data bean order.
				refIDs.add("gensvc/view/GenSvcTestHGrid" + "_" + testType);
			}
			// This is read back in prepareData; it is absent when no data bean was loaded.
			request.setAttribute(REF_IDS, refIDs);
		}

		// return the array of PageSegmentContexts or null
		if (pageSegments.size() != 0)
		{
			PageSegmentContext[] pscs = new PageSegmentContext[pageSegments.size()];
			pageSegments.toArray(pscs);
			return pscs;
		}

		return null;
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{
		PageForward fwd = super.prepareData(pageInfo);
		// A non-null forward from the base handler ends processing here.
		if (fwd != null) return fwd;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		// The flag is false because any needed rebuild already happened when the segments were
		// instantiated.
		GenSvcTestPerfData dataBean = getDataBeanFromCache(request, false);
		if (dataBean != null)
		{
			request.setAttribute("LAST_REFRESH", GenSvcUtil.getTimestampInTargetTZ(request, null, dataBean.getLastRefresh()));
		}
		
		ArrayList refIds = (ArrayList)request.getAttribute(REF_IDS);
		// When no hgrids were built, the view bean gets an empty list.
		if (refIds==null)
		{
			refIds = new ArrayList();
		}
		
		// prepare the bean
		GenSvcTestPerfViewBean viewBean = new GenSvcTestPerfViewBean(pageInfo);
		viewBean.setRefIDs(refIds);
		request.setAttribute(UI_BEAN, viewBean);

		return null;
	}
}
