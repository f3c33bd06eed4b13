package oracle.sysman.eml.gensvc.admin.ctrl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.UINode;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.TestMetadata;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.admin.data.ui.GeneralPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageData;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.SystemAssocPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.WizardNavigationData;
import oracle.sysman.eml.gensvc.test.data.ui.ValidationErrorTable;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.gensvc.util.NamedStringComparator;
import oracle.sysman.eml.gensvc.util.ServiceUIPageDetail;
import oracle.sysman.eml.metrics.template.ApplyNavigationData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

/**
 * This class is responsible for servlet logic of Generic Service Create and
 * Modify module.
 * <p>
 * This class provides utility functions which could be used by servlet developer
 * to reduce the duplicate logic for common operations. This class must not retain
 * any back-end configuration.
 * (i.e. all the back end data must be stored in session/request context objects)
 *
 *
 */
public class GenSvcUtil
{
	private  final static Category m_log
	        = Category.getInstance("oms.core.gensvc.admin");


	// Following cache keys are used for intermediate data.
	// Final product of any wizard dialog will be stored using these keys.
	public  static final String BACKEND_DATA_CACHE_NAME = "BACKEND_DATA_CACHE_NAME";
	public  static final String SELECTED_INDEX = "SELECTED_INDEX";
	public  static final String BEACONS_DATA = "BEACONS_DATA";
	public  static final String METRIC_DATA = "METRIC_DATA";
	public  static final String BEACON_DATA = "BEACON_DATA";
	public  static final String TESTS_DATA = "TESTS_DATA";
	public  static final String TEST_DATA = "TEST_DATA";
	public  static final String RETURN_URL = "RETURN_URL";
	public  static final String RETURN_PARAMS = "RETURN_PARAMS";
	public  static final String PAGE_MODE = "PAGE_MODE";
	public  static final String OPERATION = "OPERATION";
	public  static final String WIZARD_NAVIGATION_CACHE = "WIZARD_NAVIGATION_CACHE";
	public  static final String EDIT = "EDIT";
	public  static final String PLUS = "PLUS";
	public  static final String SERVICE_CONTENT_ID = "SERVICE_CONTENT_ID";

	private static final String SAVED_PAGE_VIEW_BEANS = "SAVED_PAGE_VIEW_BEANS";

	// Following tag in the pageInfoMap is to store intermediate WIZARD STEPS
	private static final String WIZARD_STEPS = "WIZARD_STEPS";

	// Following array hold the page paths
	private  static String CREATE_WIZARD_PAGES[] =
		{
				"gensvc/admin/gensvcCreateServiceStep1",
				"gensvc/admin/gensvcCreateServiceStep2",
				"gensvc/admin/gensvcCreateServiceStep3",
				"gensvc/admin/gensvcCreateServiceStep4",
				"gensvc/admin/gensvcCreateServiceStep5",
				"gensvc/admin/gensvcCreateServiceStep6",
		};

	/*
	 *This is present to check if the request received by this page is a Refresh event
	 *If its a Referesh event then the parameter calling the function need not execute
	 *from setting the flag
	 *Check for this attribute is needed since all the variables from the page are then lost.
	 *Making it redundant to stop reexecuation of page level functions or populating the structure//elements
	*/

	public static final String REFRESH = "Refresh";

	/*
	 * The above refresh is use when we need to load data of elements such as
	 * Dropdowns / List boxes .Since the above attribute cannot be used on such events
	 * as the validation will not be called , we need another flag to determine refresh
	 * This Parameter has to be set to true when the data for dropdowns / listboxes is
	 * needed to be populated
	 */

	public static final String REFRESHDATA = "RefreshData";

	/** Set Refresh Data True  */
	private void setRefreshDataTrue (HttpServletRequest request){
		request.setAttribute (REFRESHDATA , Boolean.TRUE);
	}

	/**Set Refresh Data False **/
	private void setRefreshDataFalse (HttpServletRequest request){
		request.setAttribute (REFRESHDATA ,  Boolean.FALSE);
	}
	/** Set Refresh True */
	public static void setRefreshTrue (HttpServletRequest request){
		// Setting Refresh also sets RefreshData, so data for dropdowns and lists is loaded as
		// well.
		request.setAttribute(REFRESH , Boolean.TRUE);
		request.setAttribute (REFRESHDATA , Boolean.TRUE);
	}

	/** Set Refresh False */
	public static void setRefreshFalse (HttpServletRequest request )
	{
		// Clearing Refresh also clears RefreshData.
		request.setAttribute  (REFRESH , Boolean.FALSE);
		request.setAttribute (REFRESHDATA , Boolean.FALSE);
	}

	/** Check for Refresh event */
	public static boolean checkRefresh (HttpServletRequest request){
		// A null request or an unset attribute counts as no refresh.
		if (request == null)
			return false;
		Boolean res = (Boolean)request.getAttribute(REFRESH);
		if (res == null)
			return false;
		return  res.booleanValue();
	}

	/**Get to check only if its a Refresh call **/

	public static boolean isRefreshEvent(HttpServletRequest request){
		if (request == null)
			return false;
		String event =request.getParameter("event");
		// This reads the posted event parameter, unlike checkRefresh, which reads the request
		// attribute.
		return "Refresh".equals(event);
	}

	/**
	 * Gets a Property from the PageInfo.
	 */
	public static  Object getPropertyFromPageInfo(String prop_key, PageInfo pageInfo)
	{
		Map props;
		{
			Object retThis = null;
			// The page info must not be null; only a null property map is tolerated.
			props = pageInfo.getProperties();

			if (props != null)
			{
				retThis = props.get(prop_key);
			}

			return retThis;
		}

	}

	/**
	 * Gets a Parameter from the PageInfo.
	 */
	public static  Object getQueryParamFromPageInfo(String param_key, PageInfo pageInfo)
	{
		Map params;
		{
			Object retThis = null;
			params = pageInfo.getQueryParams();

			if (params != null)
			{
				retThis = params.get(param_key);
			}

			return retThis;
		}
	}

	private static String tzKey(String tgtName, String tgtType) {
		// The parts are joined with no separator. Name "db1" and type "host" give "db1hostTZ".
		return tgtName+tgtType+"TZ";
	}

	public static String getTargetTZ(HttpServletRequest request){
		String targetName =  getTargetName(request);
		String targetType = getTargetType(request);
		return getTargetTZ(request,targetName,targetType);
	}

	public static String getTargetTZ(HttpServletRequest request, String targetName, String targetType){
		// The time zone is cached only as a request attribute, so each request queries the
		// database at most once per target. A missing row is not cached and is looked up again on
		// the next call.
		String tz =(String) request.getAttribute(tzKey(targetName,targetType));
		if (tz != null){
			return tz;
		}
		String sql = "SELECT timezone_region FROM MGMT_TARGETS WHERE target_name = ? AND target_type = ?";
		PreparedStatement stmt = null;
		OracleConnection conn = null;
		ResultSet rs = null;
		try{
			conn = GenSvcUtil.getConnection(request);
			stmt = conn.prepareStatement(sql);
			stmt.clearParameters();
			stmt.setString(1,targetName);
			stmt.setString(2,targetType);
			rs = stmt.executeQuery();
			if(rs.next()){
				tz =rs.getString(1);
				request.setAttribute(tzKey(targetName,targetType), tz);
				return tz;
			}
			// No row for the name and type gives null. A connection or SQL failure is swallowed
			// and also gives null, so callers cannot tell the cases apart.
			return null;
		}
		catch(GenSvcException e){
			// ignore
		}
		catch (SQLException e){
			// ignore
		}
		finally{
			// The finally block closes the connection, statement and result set on every path,
			// including the early returns inside the try.
			JDBCUtil.close(conn, stmt, rs);
		}
		return null;
	}


	/**
	 * Gets the current timestamp in the target timezone.
	 */
	public static String getTimestampInTargetTZ(HttpServletRequest request, String tz){
		return getTimestampInTargetTZ(request,tz,null);
	}


	/**
	 * Converts the input timestamp.
	 */
	public static String getTimestampInTargetTZ(HttpServletRequest request, String tz, java.util.Date timestamp){
		if (timestamp == null){
			timestamp = new Date();
		}
		if (tz == null){
			// With no zone given, the target is taken from the "target" and "type" request
			// parameters.
			tz = getTargetTZ(request);
		}
		return NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(request),timestamp, tz);
	}


	public static String getLink(String pageName, HttpServletRequest request, Map additionalProps){
		String targetName = GenSvcUtil.getTargetName(request);
        String targetType = GenSvcUtil.getTargetType(request);
        String ctxType = request.getParameter("ctxType");
        Map props = new HashMap();
        if (targetName != null){
        	props.put("target", targetName);
        }
        if (targetType != null){
        	props.put("type", targetType);
        }
        if (ctxType != null){
            props.put("ctxType",ctxType);
        }
        if (additionalProps !=null){
        	props.putAll(additionalProps);
        }
		// The extra properties are added last, so they replace target, type or ctxType taken from
		// the request.
		return HomeUtil.getDestination(request, pageName, null, props);
	}




	/**
	 * This is a temporary hashMap where we store the pageInfoMap for a given
	 * target type.
	 */
	protected  static HashMap tgtTypePageInfoMap = new HashMap() ;


	/**
	 * @param request
	 * @return
	 */
	public static ServiceConfigManager getServiceConfigManager(HttpServletRequest request) {
		// Create metadata manager
		ServletContext context = request.getSession().getServletContext();
		ServiceConfigManager svcCfgMgr = (ServiceConfigManager)ServiceUtil.getService(context,ServiceConfigManager.class.getName());
		return svcCfgMgr;

	}

	/**
	 * Non caching mechanism
	 * Create the Mapping between the Page and the PageData for a Given
	 * request.
	 * @param request
	 * @return HashMap
	 */
	private static HashMap getPageInfoForWizard(HttpServletRequest request, String targetType) {
		// Cannot Do much
		if (targetType == null){
			return null;
		}

		// This variant builds a fresh map on every call and touches no cache. getPageData uses it,
		// while createWizardNavigationData uses the cached getPageInfo.
		HashMap tgtTypePageInfo = new HashMap() ;
		// Get Class nSetting Pages

		ServiceConfigManager svcCfgMgr = getServiceConfigManager(request);

		// Get the target Type for a manageable entity.
		// Get the create Page deails
		ArrayList createUIConfig = svcCfgMgr.getTypeCreateUIConfig(targetType);

		// Create pages are added first and edit pages after. The fixed metric-source pages come
		// last, so they replace any configured page that uses the same path.
		populateCreatePageDetails(tgtTypePageInfo,createUIConfig);
		// Get the Edit UI Config
		HashMap editUIConfig = svcCfgMgr.getTypeEditUIConfig(targetType);

		populateEditPageDetails(tgtTypePageInfo,editUIConfig);

		String resourceBundle =  GensvcResourceBundle.class.getName();
        PageData pageData =  new PageData (resourceBundle, "ADD_METRIC_SOURCE_PAGE_HEADER",
                                            new String[] {"gensvc/admin/segments/systemBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcSystemBasedMetric", pageData);


        pageData =  new PageData (resourceBundle, "EDIT_METRIC_SOURCE_PAGE_HEADER",
                new String[] {"gensvc/admin/segments/systemBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcEditSystemBasedMetric", pageData);


        pageData =  new PageData (resourceBundle, "ADD_METRIC_SOURCE_PAGE_HEADER",
                new String[] {"gensvc/admin/segments/testBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcTestBasedMetric", pageData);


        pageData =  new PageData (resourceBundle, "EDIT_METRIC_SOURCE_PAGE_HEADER",
                new String[] {"gensvc/admin/segments/testBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcEditTestBasedMetric", pageData);

		return tgtTypePageInfo;
	}


	/**
	 * Caching mechanism
	 * Create the Mapping between the Page and the PageData for a Given
	 * request.
	 * @param request
	 * @return HashMap
	 */
	private static synchronized HashMap getPageInfo(HttpServletRequest request , String targetType) {
		// Cannot Do much
		if (targetType == null){
			return null;
		}

		// Lookup the cache
		HashMap tgtTypePageInfo = (HashMap) tgtTypePageInfoMap.get(targetType);
		if (tgtTypePageInfo != null){
			// A cache hit hands back a new HashMap. Callers can add or remove entries without
			// changing the cached map, though the PageData objects inside are shared.
			return new HashMap(tgtTypePageInfo);
		}

		tgtTypePageInfo = new HashMap() ;
		// The empty map goes into the cache before it is filled. It is then filled in place, so
		// the cached entry and the copy returned below hold the same entries.
		tgtTypePageInfoMap.put(targetType,tgtTypePageInfo);
		// Get Class nSetting Pages

		ServiceConfigManager svcCfgMgr = getServiceConfigManager(request);

		// Get the target Type for a manageable entity.
		// Get the create Page deails
		ArrayList createUIConfig = svcCfgMgr.getTypeCreateUIConfig(targetType);

		populateCreatePageDetails(tgtTypePageInfo,createUIConfig);
		// Get the Edit UI Config
		HashMap editUIConfig = svcCfgMgr.getTypeEditUIConfig(targetType);

		populateEditPageDetails(tgtTypePageInfo,editUIConfig);

		String resourceBundle =  GensvcResourceBundle.class.getName();
        PageData pageData =  new PageData (resourceBundle, "ADD_METRIC_SOURCE_PAGE_HEADER",
                                            new String[] {"gensvc/admin/segments/systemBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcSystemBasedMetric", pageData);


        pageData =  new PageData (resourceBundle, "EDIT_METRIC_SOURCE_PAGE_HEADER",
                new String[] {"gensvc/admin/segments/systemBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcEditSystemBasedMetric", pageData);


        pageData =  new PageData (resourceBundle, "ADD_METRIC_SOURCE_PAGE_HEADER",
                new String[] {"gensvc/admin/segments/testBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcTestBasedMetric", pageData);


        pageData =  new PageData (resourceBundle, "EDIT_METRIC_SOURCE_PAGE_HEADER",
                new String[] {"gensvc/admin/segments/testBasedMetric"});
        tgtTypePageInfo.put ("gensvc/admin/gensvcEditTestBasedMetric", pageData);

        // Return a copy of the cached map
        HashMap newPageInfo = new HashMap(tgtTypePageInfo);
		return newPageInfo;
	}


	/**
	 * Populates the Create Page Details for the given request
	 * @param hash
	 * @param request
	 */
	private static void populateCreatePageDetails(HashMap pageInfo, ArrayList createUIConfig) {
		// The ArrayList Contains the Configuration from the defintion file
		if(createUIConfig == null || createUIConfig.size() == 0)
			return;

		// If It does not have the Hashtable that was passed then we just bail out
		if ( pageInfo == null)
			return;


		PageData pageData = null;

		// One slot more than the configured pages, because the review page always takes the last
		// slot. With six configured pages the array has seven entries and the review page sits at
		// index 6.
		PageData[] wizardSteps = new PageData[createUIConfig.size()+ 1];

		// Get the page segments associated with each page
		ArrayList allPgSegTypes = new ArrayList();

		int i;
		// The loop counter is declared outside the loop because after the loop it equals
		// createUIConfig.size(). That value is the slot the review page is stored in below.
		for (i =0; i < createUIConfig.size() ; i++){
			pageData = new PageData((ServiceUIPageDetail)createUIConfig.get(i));

			// map for Tab Nicker Page data

			String path = mapPageIdToPagePath(pageData.getPageId());

			pageInfo.put(path, pageData); // will used by the wizard

			int numberOfPageSegments = pageData.getNumberOfPageSegments();
			for (int j =0; j < pageData.getNumberOfPageSegments(); j++) {
				// CREATE_WIZARD_PAGES is indexed by the same position as createUIConfig, so the
				// configured pages must come in the order of that array. There can be at most six
				// of them. The second step adds only its first segment to the review page. The
				// third adds exactly its first two, so it must have at least two segments.
				if (CREATE_WIZARD_PAGES[i]=="gensvc/admin/gensvcCreateServiceStep2") {
					allPgSegTypes.add(pageData.getPageSegmentType(0));
					break;
				}
				else if (CREATE_WIZARD_PAGES[i]=="gensvc/admin/gensvcCreateServiceStep3") {
					allPgSegTypes.add(pageData.getPageSegmentType(0));
					allPgSegTypes.add(pageData.getPageSegmentType(1));
					break;
				}
				else
				allPgSegTypes.add(pageData.getPageSegmentType(j));
			}
			wizardSteps[i] = pageData;
		}

		//Array of string to stores all the segment types for a review page
		String[] pgTypes = new String[allPgSegTypes.size()];
		// The review page shows the collected segment types in wizard order: all segments of the
		// first step, then the chosen ones from the later steps.
		pgTypes = (String[])allPgSegTypes.toArray(pgTypes);

		String resourceBundle =  GensvcResourceBundle.class.getName();
		// Adding the review page
		PageData reviewPageData = new PageData("REVIEW_PAGE",resourceBundle,"REVIEW",pgTypes);
		pageInfo.put("gensvc/admin/gensvcCreateServiceReview",reviewPageData);

		wizardSteps[i] = reviewPageData;
		// The step array is stored under WIZARD_STEPS in the same map as the page paths.
		// createWizardNavigationData reads it back from there, so the key must not clash with a
		// page path.
		pageInfo.put(WIZARD_STEPS,wizardSteps);
	}


	private static void populateEditPageDetails(HashMap pageInfo, HashMap editUIConfig) {
		// The ArrayList Contains the Configuration from the defintion file
		if(editUIConfig == null || editUIConfig.size() == 0)
			return;

		// If It does not have the Hashtable that was passed then we just bail out
		if ( pageInfo == null)
			return;

		PageData pageData = null;
		ServiceUIPageDetail pageDetail = (ServiceUIPageDetail)editUIConfig.get("GENERAL_PAGE");
		if (pageDetail != null){
			pageData = new PageData(pageDetail);
			pageInfo.put("gensvc/admin/gensvcEditServiceStep1",pageData);
		}

		pageDetail = (ServiceUIPageDetail)editUIConfig.get("TEST_PAGE");
		if (pageDetail != null){
			pageData = new PageData(pageDetail);
			pageInfo.put("TEST_PAGE",pageData);
		}
		pageDetail = (ServiceUIPageDetail)editUIConfig.get("PERFORMANCE_PAGE");
		if (pageDetail != null){
			pageData = new PageData(pageDetail);
			pageInfo.put("gensvc/admin/gensvcEditServiceStep5",pageData);
		}

		pageDetail = (ServiceUIPageDetail)editUIConfig.get("USAGE_PAGE");
		if (pageDetail != null){
			pageData = new PageData(pageDetail);
			pageInfo.put("gensvc/admin/gensvcEditServiceStep6",pageData);
		}

		pageDetail = (ServiceUIPageDetail)editUIConfig.get("BUSINESS_PAGE");
		if (pageDetail != null){
			pageData = new PageData(pageDetail);
			pageInfo.put("gensvc/admin/gensvcEditBusMetrics",pageData);
		}
	}

	/**
	 * Cteate the Page Segment Contexts instances.  and append them to the passed in parameter
	 * @param path
	 * @param request
	 * @param response
	 * @param pgSegCtx
	 * @return
	 */
	public static PageSegmentContext[]  instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response, PageSegmentContext[] pgSegCtx){
		PageData pageData = getPageData(request, path);
		if (pageData != null){
			PageSegmentContext[] pgSegCtxs = null;
		    // extraSpace is the number of segments this page adds. offset is where the new
		    // contexts start: after the copied entries, or at 0 when no array was passed in.
		    int extraSpace = pageData.getNumberOfPageSegments(), offset;
			if (pgSegCtx != null) {
				pgSegCtxs = new PageSegmentContext[pgSegCtx.length + extraSpace];
				for (int i = 0; i < pgSegCtx.length; i++) {
					pgSegCtxs[i] = pgSegCtx[i];
				}
				offset = pgSegCtx.length;
			}
			else {
				pgSegCtxs = new PageSegmentContext[extraSpace];
				offset = 0;
			}
			for (int i =0; i< pageData.getNumberOfPageSegments(); i++){
				String pageType= pageData.getPageSegmentType(i);
				PageSegmentContext psc = new PageSegmentContext(request, response, pageType, null);

                //Generate unique refID for the page segment
                psc.setRefID(SERVICE_CONTENT_ID + "_" + (offset+1));

				pgSegCtxs[offset++] = psc;
			}
			return pgSegCtxs;
		}
		// A path with no page data returns the caller's array unchanged, which may be null.
		return pgSegCtx;
	}


	/**
	 * Returns the PageData for a give Page Path
	 * @param request
	 * @param pagePath
	 * @return
	 */
	public static PageData getPageData(HttpServletRequest request,String pagePath){
		HashMap pageInfo = getPageInfoForWizard(request, getTargetType(request));
		if (pageInfo != null){
			return (PageData)pageInfo.get(pagePath);
		}
		return null;
	}

	/**
	 * @param pageId
	 * @return
	 */
	private static String mapPageIdToPagePath(String pageId) {
		String path = "";
		// An unknown page id maps to an empty path and not to null.
		if ("GENERAL_PAGE".equals(pageId)) {
			path = "gensvc/admin/gensvcCreateServiceStep1";
		}
		else if ("AVAIL_SELECT_PAGE".equals(pageId)){
			path = "gensvc/admin/gensvcCreateServiceStep2";
		}
		else if ("TEST_PAGE".equals(pageId)){
			path = "gensvc/admin/gensvcCreateServiceStep3";
		}
		else if ("BEACONS_PAGE".equals(pageId)){
			path = "gensvc/admin/gensvcCreateServiceStep4";
		}
		else if ("PERFORMANCE_PAGE".equals(pageId)){
			path = "gensvc/admin/gensvcCreateServiceStep5";
		}else if ("USAGE_PAGE".equals(pageId)){
			path = "gensvc/admin/gensvcCreateServiceStep6";
		}
		else if ("REVIEW_PAGE".equals(pageId)){
			path = "gensvc/admin/gensvcCreateServiceReview";
		}
		return path;
	}

	/**
	 * Creates a Wizard Navigation Data Object for the target type of the request
	 *
	 * @param request
	 */
	public static WizardNavigationData createWizardNavigationData ( HttpServletRequest request ){
		String targetType = getTargetType(request);

		// The cached page map is used here. A target type with no create configuration has no
		// WIZARD_STEPS entry, and null is returned.
		HashMap pageInfo = getPageInfo(request, getTargetType(request));
		if (pageInfo == null){
			return null;
		}
		PageData[] pageDataObjs = (PageData[])pageInfo.get(WIZARD_STEPS);
		if (pageDataObjs == null){
			return null;
		}

		String[] pagePaths = new String[pageDataObjs.length];
		for (int i = 0; i < pageDataObjs.length; i++) {
			// Extract the Page Id ,map the Id to a Path
			String pageId = pageDataObjs[i].getPageId();
			pagePaths[i] = mapPageIdToPagePath(pageId);
		}
		WizardNavigationData wizard = new WizardNavigationData();
		wizard.setWizardSteps(targetType,pageDataObjs, pagePaths,pageInfo);

		//Create the mode in which the wizard is created
		wizard.setPageMode(0, "createMode");
		// Create the data object
		GenServiceTargetConfigData temp =  new GenServiceTargetConfigData(null,targetType);

		// Create the View Bean
		wizard.setPageViewBean(0, 0, new GeneralPageViewBean(temp));
		wizard.setPageViewBean(0, 1, new SystemAssocPageViewBean(temp));



		String returnURL = request.getParameter("returnUrl");
		OracleConnection conn = null;
		try {
			conn = GenSvcUtil.getConnection(request);

			Version version = TargetData.readMaxTypeMetaVer(targetType, conn);
			temp.setTypeMetaVer(version);

			TestMetadata[] testMetadatas= TestMetadataUtil.readTestList(targetType,version,null,null,null,null,null,conn);
			wizard.setTestMetadatas(testMetadatas);		}
		catch(GenSvcException ex){
			GenSvcUtil.handleException(request,ex);
		}
		catch(SQLException ex ){
			GenSvcUtil.handleException(request,new GenSvcException(ex));
		}
		catch(TestMetadataException ex ){
			GenSvcUtil.handleException(request,new GenSvcException(ex));
		}
		finally {
			JDBCUtil.close(conn);
		}


		wizard.setReturnURL(returnURL);
		return wizard;
	}

	/**
	 * This method is used to transfer the GenServiceTargetConfigData
	 * from the serviceData of GeneralPageViewBean to the current ServiceData
	 * of module and  in turn it calls WizardNavigationData to enable the configuration
	 * of View beans of the pages
	 *
	 *
	 */
	public static void updateWizardNavigationData ( HttpServletRequest request, WizardNavigationData wizard  ) {
		 GenServiceTargetConfigData data = wizard.getServiceData();
		 // Service data is taken from the general page bean only the first time. Once set, later
		 // calls leave the wizard and the session untouched.
		 if(data == null)
		 {
			 //get bean for General  page
			 GeneralPageViewBean gBean = wizard.getGeneralPageViewBean();

			 // get the GenServiceTargetConfigData from the bean
			 GenServiceTargetConfigData temp = gBean.getTargetData();

			 // now set this data to the current ServiceData
			 wizard.setServiceData(temp);

			 //Now  as we set the ServiceData , so call to initiallize the rest of the View Beans
			 // for the pages managed by this wizard


			 wizard.initializePageViewBeans();

			 // Set the Service data in session
			 setServiceData(request,temp);
		 }

	}


	/**
	 * Returns the selected row index in the check table.
	 * @param request
	 * @param tableId
	 * @return -1 for the invalid index
	 */
	public static int getSingleSelectionIndex (HttpServletRequest request, String tableId){
		// The table posts its selected row as the parameter "<tableId>:selected". A missing, empty
		// or non-numeric value yields -1.
		String selected = request.getParameter(tableId +":selected");
		int selectedIndex = -1;
		if (selected != null && !selected.equals("")) {
			try {
			    selectedIndex = Integer.parseInt(selected);
			}
			catch (Exception ex) {
				if (m_log.isDebugEnabled()) {
				    m_log.debug(ex);
				}
			}
		}
		return selectedIndex;
	}

	/**
	 * Returns the database connection for the request.
	 */
	public static OracleConnection getConnection(HttpServletRequest request)
			throws GenSvcException {
		//Get the connection
		try {
			ServletContext context = request.getSession().getServletContext();
			ConnectionService connServ =  (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());
			OracleConnection connection = (OracleConnection)connServ.getConnection(request);

			if(connection == null){
				// Code 9 is shown to the user as INVALID_CONNECTION_ERR by getErrorMessage.
				throw new GenSvcException(9);
			}

			return connection;

		}
		catch(SQLException ex){
			throw new GenSvcException(ex);
		}
	}

	/**
	 * Returns the target name in the request context.
	 * @param request
	 * @return
	 */
	public static String getTargetName(HttpServletRequest request) {
        return request.getParameter("target");
    }

	/**
     * Returns the target type in the request context.
	 * @param request
	 * @return
	 */
	public static String getTargetType(HttpServletRequest request) {
        return request.getParameter("type");
    }

	/**
     * Returns the metric name in the request context.
	 * @param request
	 * @return
	 */
	public static String getMetricName(HttpServletRequest request) {
        return request.getParameter("metricName");
    }

	/**
     * Returns the context type in the request context.
	 * @param request
	 * @return
	 */
	public static String getCtxType(HttpServletRequest request) {
        return request.getParameter("ctxType");
    }


	/**
	 * Handles following events originated for tables and updates table data
	 * 1. goto
	 * 2. sort
	 *
	 * OUTPUT:
	 * table data will be updated
	 */
    public static void handleTableEvent(HttpServletRequest request, String tableId,GenDataObjectList tableData) {
        String value = request.getParameter("value");
        String event = request.getParameter("event");
        String source = request.getParameter("source");
        // Events are acted on only when their source is this table, so several tables on one page
        // do not react to each other's events.
        if (tableId.equals(source)) {
            if ("sort".equals(event)) {
            	String state = request.getParameter("state");
        		// The state parameter carries the column's current order, so a column that is
        		// ascending now is sorted descending, and any other state sorts ascending.
        		boolean ascending = true;
        		if ("ascending".equals(state))
        		{
        			ascending = false;
        		}
        		// A missing or non-numeric value makes parseInt throw NumberFormatException.
        		// Nothing here catches it.
        		int columnIndex = Integer.parseInt(value);
        		if (columnIndex >= 0) {
        		    tableData.sort(columnIndex, ascending);
        		    // After a sort the view goes back to the first row.
        		    tableData.setStart(0);
        		}
            }
            else if ("goto".equals(event)) {
                int startValue = Integer.parseInt(value);
                // Goto values are 1-based while setStart is 0-based, so "11" shows rows from index
                // 10. Zero and negative values are ignored.
                if (startValue > 0) {
                	tableData.setStart(startValue -1);
                }
            }
        }
    }

	/**
	 * Checks whether this is an event to handle table data.
	 */
	public static boolean isTableEvent(HttpServletRequest request, String tableId) {
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		if (tableId.equals(source)) {
		    if ("sort".equals(event) || "goto".equals(event)) {
		    	return true;
		    }
		}
		return false;
	}


    /**
     * Returns true if it is a re-forward page
     */
	public static boolean isForwardedPage(HttpServletRequest request) {
        Boolean b = (Boolean)request.getAttribute("pageForwarded");
        if (b == null) {
        	return false;
        }
        return b.booleanValue();
        }
    /**
     * Marks the request as a forwarded page
     */
	public static void setForwardedPage(HttpServletRequest request) {
		request.setAttribute("pageForwarded",Boolean.TRUE);
    }


	public static boolean updateFormRequired(HttpServletRequest request) {
		String event = request.getParameter("event");
        if ("cancelDetails".equals(event) || "cancel".equals(event))
        	return true;
	    return  isForwardedPage(request);
    }

    /**
     * Returns true if there is already an error message to display
     */
	public static boolean hasError(HttpServletRequest request) {
	    return "showError".equals(request.getAttribute("showMessage"));
    }

    /**
     * Sets the exception as an error messagse
     * differently if it is validatio exception
     */
	public static void handleException(HttpServletRequest request, Exception ex) {
		// Once an error message is set, later errors are dropped, so the first error of a request
		// is the one shown. Validation errors get their own table display.
		if (!hasError(request)) {
	        if (ex instanceof ValidationException) {
	        	showValidationError(request, (ValidationException)ex);
	        }
	        else {
	            m_log.error("GenSvcUtil.handleException", ex);
	            String errMsg = getErrorMessage(request, ex);
	            showError(request, errMsg);
		    }
		}
	}

	/**
	 * Sets the validation exception as an error message with its error table
	 */
	private static void showValidationError(HttpServletRequest request, ValidationException ex) {
		// showError, showInfo, showConfirmation and showWarning all guard on hasError. An error is
		// never replaced, but a later error does replace an earlier non-error message.
		if (!hasError(request)) {
		    ValidationErrorTable table = new ValidationErrorTable(ex, request);
		    UINode errorTableBean = table.getTableBean();
		    // The error table bean is stored next to the short message. Pages that show validation
		    // errors read both attributes.
		    request.setAttribute("showMessage", "showError");
		    request.setAttribute("message", ex.getShortMessage(request));
		    request.setAttribute("validationErrorTableBean", errorTableBean);
		}
    }

	/**
	 * Sets the message as a infomative message
	 *
	 *
	 */
	public static void showInfo(HttpServletRequest request, String message) {
		if (!hasError(request)) {
			request.setAttribute("showMessage", "showInfo");
		    request.setAttribute("message", message);
		}
    }

	/**
	 * Sets the message as a error message
	 *
	 *
	 */
	public static void showError(HttpServletRequest request, String message) {
		if (!hasError(request)) {
			request.setAttribute("showMessage", "showError");
		    request.setAttribute("message", message);
		}
    }

	/**
	 * Sets the message as a confirmation message
	 *
	 *
	 */
	public static void showConfirmation(HttpServletRequest request, String message) {
		if (!hasError(request)) {
			request.setAttribute("showMessage", "showConfirmation");
		    request.setAttribute("message", message);
		}
    }

	/**
	 * Sets the message as a warning message
	 *
	 *
	 */
	public static void showWarning(HttpServletRequest request, String message) {
		if (!hasError(request)) {
			request.setAttribute("showMessage", "showWarning");
		    request.setAttribute("message", message);
		}
    }


	/**
	 * Handles the exception with the servlet base.
	 * @param request
	 * @param psc
	 * @param ex
	 */
	public static void handleException(HttpServletRequest request,
			PageSegmentContext psc, Exception ex) {
			handleException(request,ex);
	}

	/**
	 * Returns the user understandable error message.
	 * @param request
	 * @param ex
	 * @return
	 */
	public static String getErrorMessage(HttpServletRequest request, Exception ex) {
		Locale locale = NLSUtil.getClientLocale(request);
	    return getErrorMessage(locale, ex);
	}

	public static String getErrorMessage(Locale locale, Exception ex) {
		String errMsg = null;
		if (ex instanceof GenSvcException) {
    	    GenSvcException gensvcEx = (GenSvcException)ex;
    	    int errCode = gensvcEx.getErrorCode();
    	    ResourceBundle rb = ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), locale);
    	    switch(errCode) {
    	    case 2 :
    	    	errMsg = rb.getString("INVALID_TARGET_NAME_ERR"); break;
    	    case 3 :
    	    	errMsg = rb.getString("INVALID_TARGET_TYPE_ERR"); break;
    	    case 5 :
    	    	errMsg = rb.getString("INVALID_METRIC_NAME_ERR"); break;
    	    case 6 :
    	    	errMsg = rb.getString("INVALID_METRIC_COLUMN_ERR"); break;
    	    case 8 :
    	    	errMsg = rb.getString("NO_KEY_COMPONENTS_ERR"); break;
    	     case 9 :
    	    	errMsg = rb.getString("INVALID_CONNECTION_ERR"); break;
    	    case 10 :
    	    	errMsg = rb.getString("NO_SYSTEM_ASSOCIATED_ERR"); break;
    	    case 11 :
    	    	errMsg = rb.getString("SESSION_EXPIRED_ERR");break;
    	    case 13 :
    	        // The exception message fills placeholder {0} of the resource text.
    	        errMsg = MessageFormat.format(rb.getString("DUPLICATE_ENTRY_FOUND_ERR"), new String[]{gensvcEx.getMessage()});
    	        break;
    	    case 14 :
    	    	errMsg = rb.getString("NO_DEPENDENCY_TARGETS_ERR"); break;
    	    case 15 :
    	    	errMsg = rb.getString("TARGET_TYPE_MISMATCH_ERR"); break;
    	    case 16 :
    	    	errMsg = rb.getString("TEST_METADATA_ERR"); break;
    	    case 19 :
    	    	errMsg = rb.getString("INVALID_BEACON_GUID_ERR"); break;
    	    case 21 :
    	    	errMsg = rb.getString("INVALID_TARGET_ERR"); break;
    	    case 22 :
    	    	errMsg = rb.getString("INVALID_TEST_NAME_ERR"); break;
		    case 23 :
		    	errMsg = rb.getString("INVALID_TEST_TYPE_ERR"); break;
		    case 24 :
		    	errMsg = rb.getString("INVALID_TRANSACTION_ID_ERR"); break;
		    case 25 :
		    	errMsg = rb.getString("INVALID_TEST_METADATA_READER_ERR"); break;
		    case 26 :
		    	errMsg = rb.getString("SERVICE_TEST_AVAILABILITY_REQUIRE_KEY_TEST_ERR"); break;
		    case 27 :
		    	errMsg = rb.getString("SERVICE_TEST_AVAILABILITY_REQUIRE_KEY_BEACON_ERR"); break;
		    case 28 :
		    	errMsg = rb.getString("SYSTEM_AVAILABILITY_REQUIRE_KEY_COMPONENT_ERR"); break;
		    case 29 :
		    	errMsg = rb.getString("INTERACTIVE_TEST_EXEC_ERR") + ":" + gensvcEx.getMessage();break;
		    case 32 :
		    	errMsg = rb.getString("NO_BCNS_ERR_MSG"); break;
		    case 33 :
		    	errMsg = rb.getString("SYSTEM_UNDEFINED_FOR_TIMEZONE_SELECTION_ERR"); break;
		    case 34 :
		    	errMsg = rb.getString("INVALID_AGENT_ERR_MSG"); break;
		    case 36 :
		    	// Code 36 casts the exception to ValidationException. Any GenSvcException carrying
		    	// that code must be a ValidationException, or this line throws ClassCastException.
		    	errMsg = ((ValidationException)ex).getMessage(locale); break;
		    case 37 :
		    	errMsg = rb.getString("HTTP_TEST_BASIC_URL_NOT_DEFINED_ERR"); break;
		    case 38 :
		    	errMsg = rb.getString("HTTP_TEST_NOT_RECORDED_ERR"); break;
		    case 39 :
		    	errMsg = rb.getString("SYSTEM_METRIC_PROMOTION_MULTI_DEP_ERR"); break;
		    case 40 :
		    	errMsg = rb.getString("SYSTEM_METRIC_PROMOTION_EMPTY_KEY_VALUE_ERR"); break;
		    case 41 :
		    	errMsg = rb.getString("SYSTEM_METRIC_PROMOTION_MULTI_KEY_VALUE_ERR"); break;
		    case 42 :
		    	errMsg = gensvcEx.getMessage() + " : " + rb.getString("AGENT_UNREACHABLE_ERR"); break;
		    case 44:
		    	// The length limit shown is fixed at 256 characters and passed as placeholder {0}.
		    	errMsg = MessageFormat.format(rb.getString("TARGET_NAME_TOO_LONG_ERR"), new Integer[]{new Integer(256)}); break;
		    case 45:
		        errMsg = rb.getString("INVALID_HOMEPAGE_URL_ERR"); break;
		    case 46:
		        errMsg = rb.getString("SYNC_BEACON_ERR"); break;
		    case 20500 :
		    	errMsg = rb.getString("TARGET_ALREADY_EXISTS_ERR"); break;
		    case 20206 :
		    	errMsg = rb.getString("TARGET_DOES_NOT_EXIST_ERR"); break;
		    case 20221 :
		    	errMsg = rb.getString("INSUFFICIENT_PRIVILEGES_ERR"); break;
		    case 20625 :
		    	errMsg = rb.getString("LOOP_IN_MEMBER_ASSOC_ERR"); break;
		    case 20405 :
		    	errMsg = rb.getString("SQL_EXECUTION_ERR") + ":" + gensvcEx.getMessage(); break;
		    case 20233 :
		    	errMsg = rb.getString("INVALID_PARAMS_ERR") + ":" + gensvcEx.getMessage(); break;
		    case 20901 :
		    	errMsg = rb.getString("INVALID_CRIT_COMPONENTS_ERR"); break;
		    case 20903 :
		    	errMsg = rb.getString("INVALID_TEST_DEFINITION_ERR"); break;
		    case 20913 :
		    	errMsg = gensvcEx.getMessage(); break;
		    case 20914 :
		    	errMsg = rb.getString("KEY_ALREADY_EXISTS_ERR") + ":" + gensvcEx.getMessage() ; break;
    	    default :
    	        // Codes not listed show the exception's own message untranslated.
    	        errMsg = gensvcEx.getMessage();
    	    }

    	    // Make sure that there is a default message
    	    if (errMsg == null) {
    	    	errMsg = ex.toString();
    	    }
    	 }
    	 else {
    	     // A non-GenSvcException shows its localized message, or toString when that is null.
    	     errMsg = ex.getLocalizedMessage();
    	     if (errMsg == null) {
    		    errMsg = ex.toString();
    	     }
    	 }

    	 return errMsg;
	}



	/**
	 * Returns the request attribute name which identifies a specific request
	 * by it's name, type and context type (request, wizard).
	 *
	 * This returns,
	 * 'identifier_'targetName'_'targetType'     (for monitoring properties)
	 * 'identifier_'targetType'                   (for wizard data, such as beacons, metrics, tests)
	 *
	 * @param request
	 * @return
	 */

	protected static String getSessionKeyPrefix(HttpServletRequest request, String identifier) {
		String wizardMode = request.getParameter("wizardMode");
		String sessionKey = identifier;
        String targetType = getTargetType(request);
        // The key depends on the wizardMode parameter, which must be exactly "true". In wizard
        // mode the key is scoped by type only; otherwise by name and type. For identifier
        // BACKEND_DATA_CACHE_NAME, target t1 and type host this gives BACKEND_DATA_CACHE_NAME_host
        // in wizard mode and BACKEND_DATA_CACHE_NAME_t1_host otherwise. A missing parameter
        // appears as the text "null".
        if ("true".equals(wizardMode)) {
        	sessionKey = sessionKey + "_" + targetType;
        }
        else {
        	String targetName = getTargetName(request);
        	sessionKey = sessionKey + "_" + targetName + "_" + targetType;
        }
        return sessionKey;
	}

	/**
	 * Gets the cached service object.
	 *
	 */

	public static GenServiceTargetConfigData getServiceData(HttpServletRequest request, boolean createIfNull) {
		GenServiceTargetConfigData serviceData =
			(GenServiceTargetConfigData)getPropertyFromSession(request,BACKEND_DATA_CACHE_NAME);

		if(serviceData == null && createIfNull)
		{
			String targetName = getTargetName(request);
	        String targetType = getTargetType(request);
			try
			{
				// Missing target name reports code 2 and missing type code 3. Null is then
				// returned, and no data is cached.
				if(targetName == null)
				{
					throw new GenSvcException(2);
				}
				if(targetType == null)
				{
					throw new GenSvcException(3);
				}

				// Create new GenServiceTargetConfigData
				serviceData = new GenServiceTargetConfigData(targetName, targetType);
				// New data is cached at once, so later calls in the same session and mode return
				// this object.
				setServiceData(request, serviceData);
			}
			catch(GenSvcException ex)
			{
				GenSvcUtil.handleException(request, ex);
			}

		}
		return serviceData;
	}

	/**
	 * Caches the service data object.
	 *
	 */

	public static void setServiceData(HttpServletRequest request, GenServiceTargetConfigData serviceData) {
		setPropertyFromSession(request, BACKEND_DATA_CACHE_NAME, serviceData);
	}
	/**
	 * Clears the service data object.
	 *
	 */
	public static void clearServiceData(HttpServletRequest request) {
		clearPropertyFromSession(request, BACKEND_DATA_CACHE_NAME);
	}

	/**
	 * Clears the old page view bean in page segment which are cached
	 * @param request
	 */
	public static void clearPageViewBeans(HttpServletRequest request){
		// Only a request flag is set; cached beans are not removed here.
		request.setAttribute("cleanPageSegmentBean", Boolean.TRUE);
	}

	/**
	 * Returns the cached page view bean based on the id
	 * @param request
	 * @param id
	 * @return
	 */
	public static PageViewBean getPageViewBean( HttpServletRequest request , String id ){
		// View beans are stored as SAVED_PAGE_VIEW_BEANS_<id>, further scoped by
		// getSessionKeyPrefix. Id "general" in wizard mode for type host gives
		// SAVED_PAGE_VIEW_BEANS_general_host.
		String key = SAVED_PAGE_VIEW_BEANS + "_" + id;
		return (PageViewBean)getPropertyFromSession(request,key);
	}

	/**
	 * caches the view bean against the id
	 * @param request
	 * @param id
	 * @param b
	 */
	public static void setPageViewBean( HttpServletRequest request , String id , PageViewBean b){
		String key = SAVED_PAGE_VIEW_BEANS + "_" + id;
		setPropertyFromSession(request,key,b);
	}
	/**
	 * Clears the cached view bean for the id
	 * @param request
	 * @param id
	 */
	public static void clearPageViewBean( HttpServletRequest request , String id){
		String key = SAVED_PAGE_VIEW_BEANS + "_" + id;
		clearPropertyFromSession(request,key);
	}

	/**
	 * Returns a cached object from the session.
	 *
	 */
	protected static Object getPropertyFromSession(HttpServletRequest request, String key) {
		// Set, get and clear all build the key through getSessionKeyPrefix. A value stored in
		// wizard mode is therefore not found by a request that lacks wizardMode=true, and the
		// reverse holds too.
		String cacheName = getSessionKeyPrefix(request, key);
		ServletContext context = request.getSession().getServletContext();
		return  CacheHelper.getCachedObject(context, request, cacheName);
	}

	/**
	 * Caches the object specified in the session.
	 *
	 */
	protected static void setPropertyFromSession ( HttpServletRequest request, String key, Object data)
	{
		//Save the current metadata into cache
		String cacheName = getSessionKeyPrefix(request, key);
		ServletContext context = request.getSession().getServletContext();
		CacheHelper.setCachedObject(context,request,cacheName,data);
	}

	/**
	 * Clears the cached object from the session.
	 *
	 */
	protected static void clearPropertyFromSession( HttpServletRequest request, String key) {
		String cacheName = getSessionKeyPrefix(request, key);
		ServletContext context = request.getSession().getServletContext();
		CacheHelper.cleanCache(context, request, cacheName);
	}



	/**
	 * Hook for backend change events; it currently only reads the wizard mode
	 * and changes nothing.
	 *
	 * @param request - which may have events raied in querystring or post parameters.
	 * @param event - the raised event
	 */
	public static void handleBackendChangedEvent(HttpServletRequest request, String event) {
		String wizardMode = request.getParameter("wizardMode");
	}

	/**
	 * Modifies page context to display wizard steps in various dialogs.
	 * @param request
	 * @param wizardMode
	 */
	public static void prepareCreateWizardTrain(HttpServletRequest request, String wizardMode) {
        if ("true".equals(wizardMode)) {
        	String targetType = getTargetType(request);
			// GET WIZARD DATA FOR A BACKEND TYPE FROM THE TREE
			ServletContext context = request.getSession().getServletContext();
			// Wizard train nodes and state are cached per target type, for example
			// wizardNodes_host and wizardState_host.
			String nodesCacheName = "wizardNodes_" + targetType;
			Object wizardNodes = CacheHelper.getCachedObject(context, request, nodesCacheName);
			String stateCacheName = "wizardState_" + targetType;
			Object wizardState = CacheHelper.getCachedObject(context, request, stateCacheName);
			// Any wizardMode other than exactly "true", including null, sets the attribute to
			// "false".
			request.setAttribute("wizardMode", "true");
			request.setAttribute("wizardNodes", wizardNodes);
			request.setAttribute("wizardState", wizardState);
		}
		else {
			request.setAttribute("wizardMode", "false");
		}
    }

	/**
	 * Generates URL given a page path
	 * @param request
	 * @param path
	 * @return
	 */
	public static String getURL(HttpServletRequest request, String path, Map properties , Map query){
		if (path == null)
			return null;

		// The request is not used; the URL depends only on path and maps.
		return URLUtil.getURL(path,properties,query);
	}

   /**
	* This method is used to derive the return url to the caller .
	* @param request
	* @param properties
	* @return
	*/

	public static String getReturnURL(HttpServletRequest request ,Map properties )
	{
		 //get the return  url set for use withing the monitoring tab pages
		 String currentReturnURL = request.getParameter("returnUrl");
		 String wizardMode = request.getParameter("wizardMode");
		 if(properties == null)
			 properties = new HashMap();
	     // An empty returnUrl is not carried over.
	     if (currentReturnURL!= null && currentReturnURL.length()> 0)
			properties.put( "returnUrl",  currentReturnURL);

	     //prepare other defualt  properties from this request

	     prepareDefaultProperties(request,properties);

		if (wizardMode != null && wizardMode.length() > 0)
			properties.put("wizardMode", wizardMode);
		// The event is read from the request attributes, not the parameters, so only an event set
		// by server code is carried into the URL.
		String event = (String)request.getAttribute("event");
		if (event != null && event.length() > 0){
			properties.put("event",event);
		}
	   	// The leading slash of the path info is dropped because URLUtil builds a path relative to
	   	// the console servlet. "/gensvc/admin/x" becomes "gensvc/admin/x". A request with no path
	   	// info makes this throw.
	   	String newReturnURL = URLUtil.getURL(request.getPathInfo().substring(1),properties, null);

		return newReturnURL;
	}

	public static String getReturnURL(HttpServletRequest request)
	{
	  return getReturnURL(request , null);

	}

   /**
	* Uses the link object  and pulls out the target name ,type, and ctx type and sets them into
	* the properties map . Once set the returnURL can then replaced these properties in the request
	* and be directed back to the callers page
	* @param link
	* @param props
	*/
	public static void prepareDefaultProperties(Link link, Map props)
	{
		if(link == null || props == null)
			return ;
		 // get the target parameters from the link and set them in the properties object
		String tgtName = link.getProperty("target");
		String tgtType = link.getProperty("type");
		String ctxType = link.getProperty("ctxType");
		if(tgtName != null)
			props.put("target", tgtName);
		if(tgtType != null)
			props.put("type", tgtType);
		if(ctxType != null)
			props.put("ctxType", ctxType);
	}

	/**
	 * Uses the page forward object  and pulls out the target name ,type, and ctx type and sets them into
	 * properties map and sets in the pageforward object . Once set the returnURL can then replaced these properties in the request
	 * and be directed back to the callers page
	 * @param request
	 * @param pageForward
	 */
	public static void prepareDefaultProperties (HttpServletRequest request, PageForward pageForward)
	{
		if(pageForward == null)
			return ;
		Map props = pageForward.getForwardProperties();
		if(props == null)
		{
			// A missing map is created and attached to the forward before it is filled. It is read
			// back through the getter so the entries land in the map the forward holds.
			props = new HashMap(7);
			pageForward.setForwardProperties(props);
			props = pageForward.getForwardProperties();
		}
		prepareDefaultProperties(request, props);
	}

	/**
	 * get the target details from the request and sets the target name,type and ctx type in the current Link object
	 * @param request
	 * @param link
	 */
	public static void prepareDefaultProperties (HttpServletRequest request, Link link)
	{
		if(link == null )
			return ;

		String targetName = getTargetName(request);
		 // Empty values are skipped just like nulls, so an empty parameter never replaces a
		 // property already set.
		 if (targetName != null && targetName.length()> 0)
		 {
			 	link.setProperty ("target", targetName);
		 }

		String targetType = getTargetType(request);
		if (targetType != null && targetType.length()> 0)
		 {
			 	link.setProperty ("type", targetType);
		 }
   		String ctxType = getCtxType(request);
   		 if (ctxType != null && ctxType.length()> 0)
		 {
			 	link.setProperty ("ctxType", ctxType);
		 }
	}

	/**
	 * get the target details from the request and sets them in the Map object as parameters
	 * @param request
	 * @param props
	 */
	public static void prepareDefaultProperties (HttpServletRequest request, Map props)
	{
		if(  props == null)
			return ;

		String targetName = getTargetName(request);
		 if (targetName != null && targetName.length()> 0)
		 {
			 	props.put ("target", targetName);
		 }

		String targetType = getTargetType(request);
		if (targetType != null && targetType.length()> 0)
		 {
			 	props.put ("type", targetType);
		 }

		String ctxType = getCtxType(request);
		 if (ctxType != null && ctxType.length()> 0)
		 {
				props.put ("ctxType", ctxType);
		 }
	}

   /**
	* This method is used to get the requests returnURL
	* and set it in the properties object of the passed in pageForward object
	* @param request
	* @param pageForward
	*/
	public static void prepareReturnURL(HttpServletRequest request ,PageForward pageForward)
	{
		if (pageForward != null)
		{
			String newReturnURL = getReturnURL(request);
	    	// The caller's own page becomes returnUrl of the forward, so the target page can come
	    	// back here.
	    	if (newReturnURL!= null && newReturnURL.length()> 0)
	       	pageForward.setForwardProperty(
	                     "returnUrl",  newReturnURL);

	     //prepare otehr defualt additional properties from this request
	     prepareDefaultProperties(request, pageForward);


		}

	}

	/**
	 * This method is used to set the return url into the map
	 * @param request
	 * @param props
	 */
    public static void prepareReturnURL(HttpServletRequest request ,Map props)
    {
    	  if(props == null)
    	  {
    		  return;
    	  }
    	  String newReturnURL = getReturnURL(request);
    	  if (newReturnURL!= null && newReturnURL.length()> 0)
    		  props.put("returnUrl",  newReturnURL);

    }


	/**
	 * Uses the current request object and uses the request param to get the returnUrl parameter
	 * and return the corresponding page forward object
	 * @param request
	 * @return PageForward
	 */
	public static PageForward getReturnPage(HttpServletRequest request)
	{
    	String returnURL = request.getParameter("returnUrl");
    	// A missing returnUrl parameter gives a path ending in "/null".
    	return getReturnPage(request,returnURL);
	}

	/**
	 * Return the target page based on the given parameter returnURL
	 * @param request
	 * @param returnUrl
	 * @return PageForward
	 */
	public static PageForward getReturnPage (HttpServletRequest request,String returnUrl )
	{
		ServletContext context = request.getSession().getServletContext();
		String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
		// a return address on the console's own path (a page's address as the browser has it) is taken as it is
	    return new PageForward ((returnUrl != null && returnUrl.startsWith(consolePath) ? "" : consolePath) + returnUrl, true);
	}

	/**
	 * This method is used to create the return page  with the passed in information
	 * @param request
	 * @param event
	 * @param message
	 * @param returnUrl
	 * @return PageForward
	 */
	public static PageForward getReturnPage ( HttpServletRequest request,String event, Object message, String returnUrl   )
	{
		if (event !=null )
		 returnUrl = URLUtil.appendEvent(returnUrl, event);
		if ( message != null )
		{
			InterPageMessage ipm = new InterPageMessage();
			// The message is kept by the session's MessageManager and only a reference is added to
			// the URL. handleShowMessageEvent consumes it on the next page.
			MessageManager mm = MessageManager.getInstance(request.getSession());
			ipm.setBody(message);
			returnUrl = mm.appendToURL(returnUrl, ipm);
		}
		return getReturnPage (request ,returnUrl);
	}


	public static String getPageURL (HttpServletRequest request , String path , Map properties, Map queryParams)
	{
		 return EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) + "/" +URLUtil.getURL(path, properties, queryParams);
	}
	/**
	 * Given a pageforward object , there are two ways to create the client redirect page where the
	 * client redirect action is used to redirect the page to a new  page or
	 * created the page forwars for the server side forwarding of the request.
	 * <br>
	 * <b> Example
	 * {@code
	 *       PageForward pageForward = null;
	 *         ......
	 *      pageForward = GenSvcUtil.getPageForward(request,"report/createReportPage", props, null, true);
	 *
	 *  }
	 * This method computes the path for the givev page and sets it in the corresponding pageforward object
	 * @param request
	 * @param path  - path for the Page to be forwarded to
	 * @param properties  - Properties that has do be replaced in the returnURL
	 * @param queryParams  - parameter that has to be replaced in the returnURL
	 * @param clientRedirect - true or false
	 * @return - PageForward object
	 */
	public static PageForward getPageForward (HttpServletRequest request , String path , Map properties, Map queryParams, boolean clientRedirect){
		if ( path== null)
			return null;
		// A client redirect gets a full console URL with the maps encoded into it. A server
		// forward keeps the bare path and hands the maps over separately.
		if (clientRedirect){
			ServletContext context = request.getSession().getServletContext();
			return new PageForward(EMServletUtil.getConsoleServletPath(context) + "/" + URLUtil.getURL(path, properties, queryParams), true);
		}
		else {
			PageForward newPage = new PageForward (path);
			if (properties != null){
				newPage.setForwardProperties(properties);
			}
			if (queryParams != null){
				newPage.setForwardQueryParams(queryParams);
			}
			return newPage;
		}

	}

	/**
	 * Extracts the return URL off the request and stores it in the request so that the page can use it for all the
	 * different link creations . Pages get called multiple times within the console, so the information for redircting them back to caller
	 * also goes many times.
	 *
	 * @param pageInfo
	 */
	public static void prepareReturnURL (PageInfo pageInfo)
	{
		// Extract the return url contex type
		String returnURL = null;

		// from the pageInfo
		HttpServletRequest request = pageInfo.getServletRequest();
		Map properties = pageInfo.getProperties();

		if ( properties != null)
		{
		    // A returnUrl in the page properties takes precedence over the request parameter.
		    returnURL =  (String)properties.get("returnUrl");
		}
		if(returnURL == null)
		{
		    returnURL =  request.getParameter("returnUrl");
		}

		if (returnURL!= null)
		{
			request.setAttribute("returnUrl", returnURL);
		}
	}


	/**
	 * Retrieve the localized string for the given id , source bu8ndle and default value
	 * @param request
	 * @param nlsId
	 * @param rscBundle
	 * @param defValue
	 * @return String
	 */
	public static String getLocalizedString(HttpServletRequest request, String nlsId, String rscBundle, String defValue)
	{
		if(nlsId == null||rscBundle == null)
			return defValue;
		 String localizedStr = defValue;
		try
		{
			ResourceBundle rsc = NLSUtil.getBundle(rscBundle ,  request);
			localizedStr = rsc.getString(nlsId);
			// A key that is not found gives defValue, whether it is missing or the bundle returns
			// null.
			if(localizedStr == null)
				localizedStr = defValue;
		}catch( MissingResourceException ex)
		{
			localizedStr = defValue;
		}


		return localizedStr;
	}

	/**
	 * This method is used to set the page Info in the current request
	 * @param request
	 */
	public static void setPageInfo(HttpServletRequest request ,PageInfo pageInfo)
	{
		request.setAttribute("currentPageInfo", pageInfo);
	}
	public static PageInfo getPageInfo(HttpServletRequest request)
	{
		// we get the page info back
		Object obj = request.getAttribute("currentPageInfo");
		// Anything other than a PageInfo stored under the key gives null.
		if(obj instanceof PageInfo)
			return (PageInfo)obj;
		else
		return null;
	}

	public static  PageForward getConfirmationPage (PageInfo pageInfo , String questionText, String source , Object message)
	{
		     HttpServletRequest request = pageInfo.getServletRequest();

		     //Build the ConfirmationPageData object, first we set the customized setting.
		     ConfirmationPageData cpData = new ConfirmationPageData();
		     // setting the QuestionText
		     cpData.setQuestionText(questionText);
		     // setting the returnURL. Here our return URL is the page the confirmation is launched from
		     String returnUrl = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/"
		     + URLUtil.getURL(pageInfo.getPath(),
		                                          pageInfo.getProperties());
		     cpData.setReturnURL(returnUrl);

		     // setting the Object to be stored
		     cpData.setObject( message );
  			 // The data is stored in the request before the global tab and event names below are
  			 // set.
  			 cpData.storeData(request);

		     // here we are setting the selected global context tab in the console,
		     // here we keep the same console context tab.
		     cpData.setSelectedGlobalTabOrButton("targets");
		     String ctxType = request.getParameter("ctxType");
		     if (ctxType != null){
		    	 cpData.setSelectedGlobalHeader(ctxType);
		     }
		     else{
		    	 // An absent ctxType becomes an empty header, not null.
		    	 cpData.setSelectedGlobalHeader("");
		     }

		     // setting the source value, the source is considered as a prefix for the event name.
		     cpData.setYesEventName(source+"confirmationYes");
		     cpData.setNoEventName(source+"confirmationNo");

		     return ConfirmationPageUtils.getPageForward(request, cpData);
	}

	public static PageForward getCacheExpiredPage(HttpServletRequest request,
			                                      String defaultPage) {
	  // show the error message
	  handleException(request, new GenSvcException(11));
	  String returnUrl = request.getParameter("returnUrl");
	  if (m_log.isDebugEnabled()) {
	      m_log.debug("returnUrl is " + returnUrl);
	  }
	  // A missing or blank returnUrl falls back to defaultPage, carrying the current target name,
	  // type and ctxType.
	  if (returnUrl == null || returnUrl.trim().length() == 0) {
	      // Default return page
	      Map defaultReturnPageParams = new HashMap();
	      prepareDefaultProperties(request, defaultReturnPageParams);
	      returnUrl = URLUtil.getURL(defaultPage, defaultReturnPageParams);
	  }
	  ServletContext context = request.getSession().getServletContext();
	  String destination = EMServletUtil.getConsoleServletPath(context) + "/" + returnUrl;
	  // Show the error page
	  request.setAttribute("gensvcErrorDestination", destination);
	  Map props = new HashMap();
	  prepareDefaultProperties(request, props);
	  PageForward errorPage = new PageForward ("gensvc/gensvcError");
	  errorPage.setForwardProperties (props);
	  return errorPage;
    }

    public static PageForward getErrorPage(HttpServletRequest request,
                                           String returnUrl,
                                           String message)
    {
	  if (message != null) {
	      // show the error message
	      showError (request, message);
	  }
	  ServletContext context = request.getSession().getServletContext();
	  String destination = EMServletUtil.getConsoleServletPath(context) + "/" + returnUrl;
	  // Show the error page
	  request.setAttribute("gensvcErrorDestination", destination);
	  Map props = new HashMap();
	  prepareDefaultProperties(request, props);
	  PageForward errorPage = new PageForward ("gensvc/gensvcError");
	  errorPage.setForwardProperties (props);
	  return errorPage;
    }

    public static String getCachedPageSettingsKey(Class pageSettings, String pageName, String targetName, String targetType)
    {
	  // The key joins page name, settings class name, target name and type with colons. Page "pg",
	  // class a.B, target t1, type host give "pg:a.B:t1:host". A missing target appears as "null".
	  return pageName + ":" + pageSettings.getName() + ":" + targetName + ":" + targetType;
    }

	/**  Gets the page properties  */
	public static Object loadCachedPageProperties(PageSegmentContext ctx, Class settings)
	{
	  HttpServletRequest req = ctx.getHttpServletRequest();
	  ServletContext context = req.getSession().getServletContext();
	  String targetName = req.getParameter("target");
	  String targetType = req.getParameter("type");

	  Object pageSettings = CacheHelper.getCachedObject(context,
                                                        req,
														getCachedPageSettingsKey(settings,ctx.getPageSegmentInstanceName(),
                                                        targetName,
											            targetType));

	  return pageSettings;
    }
	/** Sets the property */
	public static void saveCachedPageProperties(PageSegmentContext ctx, Object pageSettings)
	{
	  HttpServletRequest req = ctx.getHttpServletRequest();
	  ServletContext context = req.getSession().getServletContext();
	  String targetName = req.getParameter("target");
	  String targetType = req.getParameter("type");

	CacheHelper.setCachedObject(context, req,
			                      getCachedPageSettingsKey(pageSettings.getClass(),ctx.getPageSegmentInstanceName(),
                                  targetName,
	                              targetType),
	                              pageSettings, 3600000L);
    }

	public static Object loadCachedPageProperties(PageInfo ctx, Class settings)
	{
	    HttpServletRequest req = ctx.getServletRequest();

	    ServletContext context = ctx.getServletContext();
	    String targetName = req.getParameter("target");
	    String targetType = req.getParameter("type");

	    Object pageSettings = CacheHelper.getCachedObject(context, req,
			         getCachedPageSettingsKey(settings,ctx.getFileName(),targetName,targetType));
	  if(pageSettings == null)
	  {
		try{
		  // With nothing cached, a new instance is returned. This needs an accessible no-argument
		  // constructor; any failure returns null.
		  return settings.newInstance();
		}
		catch(Exception e)
		{
		   return null;
		}
	   }

	  return pageSettings;
	}
	/** Sets the property */
	public static void saveCachedPageProperties(PageInfo ctx, Object pageSettings)
	{
	  HttpServletRequest req = ctx.getServletRequest();
	  ServletContext context = ctx.getServletContext();
	  String targetName = req.getParameter("target");
	  String targetType = req.getParameter("type");

	  CacheHelper.setCachedObject(context,req,
      getCachedPageSettingsKey(pageSettings.getClass(),ctx.getFileName(),targetName,targetType),
												  pageSettings,3600000L);
	}

    public static PageForward handleShowMessageEvent(HttpServletRequest request)
    {
	   String event = request.getParameter("event");

	   // The message is consumed even when the event matches none of the three kinds or the body
	   // is not a String, so it is shown at most once.
	   if (MessageManager.peekMessage(request) != null) {
	       InterPageMessage ipm = MessageManager.consumeMessage(request);
	       if (ipm != null) {
	    	   Object body = ipm.getBody();
	 	       if (body instanceof String) {
			       if ("showConfirmation".equals(event)) {
				       showConfirmation(request, (String) body);
			       } else if ("showInfo".equals(event)) {
				       showInfo(request, (String) body);
			       } else if ("showWarning".equals(event)) {
				       showWarning(request, (String) body);
			       }
               }
	    	}
	   }
	   // This always returns null, so the caller stays on the current page.
	   return null;
    }

    /**
     * Checks whether this is an event to show a message.
     */
    public static boolean isShowMessageEvent(HttpServletRequest request) {
        String event = request.getParameter("event");
        if ("showInfo".equals(event) ||
        	"showConfirmation".equals(event) ||
        	"showWarning".equals(event))
        	return true;
        return false;
    }
    /**
     *
      * @param request
     *@param targetName
     * @param targetType
     * @param funcType
     * @param conn @return
     * @throws MetaDataException
     */
    public static String checkUserPrivs(HttpServletRequest request,
                                               String targetName,
                                               String targetType,
                                               int funcType,
                                               OracleConnection conn) throws MetaDataException
    {
        StringBuffer errMsg = new StringBuffer();
        // The check writes any extra detail into errMsg, and a result other than 0 means the
        // privilege is missing.
        int result = MetaDataUtil.getHasPrivilege(targetName,targetType,funcType,conn,errMsg);

        if(result != 0){
            return getNoPrivsError(request,funcType,errMsg.toString());
        }
       return null;
    }

    /**
     * Generates an error message depending on the function type
     * @param request
     * @param funcType
     * @param errMsg
     * @return
     */
    private static String getNoPrivsError(HttpServletRequest request,int funcType,String errMsg){

        ResourceBundle rb = NLSUtil.getBundle(
                WebsiteResourceBundle.class.getName(),request);
        // funcType 3, 4 and 16 map to operator messages and 6 to view. Any other type returns
        // null, just as having the privilege does.
        if(funcType == 3){
                return rb.getString("OPERATOR_PRIV_REQ_MSG");
        }
        if(funcType == 4){

            // The detail can arrive as the literal text "null", which is treated like no detail.
            if(errMsg != null && errMsg.length() != 0 && !"null".equals(errMsg)){
                String msg = rb.getString("USE_BCN_PRIV_REQ_BCN_LIST_MSG");
                // The detail text fills placeholder {0} of the beacon-list message.
                msg = MessageFormat.format (msg, errMsg);
                return msg;
            }else{
                return rb.getString("OPERATOR_PRIV_REQ_MSG");
            }
        }

        if(funcType == 6){
            return rb.getString("VIEW_PRIV_REQ_MSG");
        }

        if(funcType == 16){
           return rb.getString("OPERATOR_PRIV_REQ_MSG");
        }

        return null;



    }

    /**
     * Obtain URL for Transaction  Home Page
     * @param request HttpServletRequest
     * @param txnName transaction name
     * @param txnId transaction Id
     * @return URL to Transaction  Home Page
     */

    public static String getTxnHomePageUrl(HttpServletRequest request, String txnName, String txnId) {
          Map properties = new HashMap(5);
          prepareDefaultProperties(request, properties);

          // Empty ids and names are left out of the URL.
          if(txnId != null&&txnId.length()>0)
          	properties.put("txnId", txnId);
          if(txnName != null&&txnName.length()>0)
          	properties.put("txnName", txnName);

          ServletContext context = request.getSession().getServletContext();
          String testUrl=
                URLUtil.getURL("monitoring/website/txn/txnHomepage", properties );
          return testUrl;
    }
	/*  Add a related links to the list
	 * @param request HttpServletRequest
	 * @param name the name to be displayed
	 * @param desc the description of the related link
	 * @param dest the URL link 
	 * @param links the list of all links
	 */

	public static void addRelatedLink(HttpServletRequest request, String name, String desc, String dest, ArrayList links) {
		Map linkData = new HashMap(3);
		linkData.put("name", name);
		linkData.put("desc", desc);
		linkData.put("link", dest);
		links.add(linkData);
	}

	/*  Prepare and set related links 
	 * @param request HttpServletRequest
	 * @param links the list of all links to be set
	 */

	public static void prepareRelatedLinks(HttpServletRequest request, ArrayList links) {
		// Links are sorted in place by their "name" entry using the client locale before being
		// published to the page.
		Collections.sort(links , new NamedStringComparator("name",NLSUtil.getClientLocale(request)));
		request.setAttribute("relatedLinks", links);
	}

	/*  Format a Number to display using number format
	 * @param locale Locale
	 * @param value the number to be formated
	 * @param groupingUsed true to enable grouping, false otherwise
	 * @return the formated number
	 */

	public static String formatNumber (Locale locale, Number value, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setGroupingUsed(groupingUsed);

        return nf.format(value);
    }

	/*  Format a double to display using number format
	 * @param locale Locale
	 * @param value the double to be formated
	 * @param groupingUsed true to enable grouping, false otherwise
	 * @return the formated number
	 */
	
	public static String formatNumber (Locale locale, double value, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        nf.setGroupingUsed(groupingUsed);

        return nf.format(value);
    }

	/*  Format integral part of a Number to display using number format
	 * @param locale Locale
	 * @param value the number to be formated
	 * @param groupingUsed true to enable grouping, false otherwise
	 * @return the formated number
	 */
	
	public static String formatInteger (Locale locale, Number value, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getIntegerInstance(locale);
        nf.setGroupingUsed(groupingUsed);

        return nf.format(value);
    }
	
	/*  Format integral part of an int to display using number format
	 * @param locale Locale
	 * @param value the int to be formated
	 * @param groupingUsed true to enable grouping, false otherwise
	 * @return the formated number
	 */
	
	public static String formatInteger (Locale locale, int value, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getIntegerInstance(locale);
        nf.setGroupingUsed(groupingUsed);

        return nf.format(value);
    }
	
	/*  parse a Formated String back to a Number
	 * @param locale Locale
	 * @param source the String to be parsed
	 * @return the parsed number
	 */
	
	public static Number parseNumber(Locale locale, String source) throws ParseException {
        NumberFormat nf = NumberFormat.getNumberInstance(locale);
        // Grouping is off, so locale group separators are not accepted. Input such as "1,234"
        // fails the trailing-character check in parse instead of being read as 1234.
        nf.setGroupingUsed(false);
       
        return parse(nf, source);
    }
	
	/*  parse the integral part of a Formated String back to an Integer
	 * @param locale Locale
	 * @param source the String to be parsed
	 * @return the parsed number
	 */
	
	public static Integer parseInteger(Locale locale, String source) throws ParseException {
        NumberFormat nf = NumberFormat.getIntegerInstance(locale);
        // Grouping is off here too, so only plain digits and sign are accepted. A decimal part
        // such as "12.5" stops at the separator and is rejected by the trailing-character check.
        nf.setGroupingUsed(false);       
        Number result = parse(nf, source);
        // An integer-only format can still return a Long, for example for a value past the int
        // range. Any non-Integer result is converted with intValue.
        if (result instanceof Integer) {
            return (Integer) result;
        }
        
        return new Integer(result.intValue());
    }
	
	/*  parse the given String back to a Number
	 * @param numberFormat NumberFormat
	 * @param source the String to be parsed
	 * @return the parsed number
	 */
	
	private static Number parse(NumberFormat nf, String source) throws ParseException {
        // An index still at 0 means NumberFormat consumed no characters at all, so nothing was
        // parsed. The error index the format reports is passed on so callers can point at the bad
        // character.
        final ParsePosition parsePosition = new ParsePosition(0);
        Number result = nf.parse(source, parsePosition);
        if (parsePosition.getIndex() == 0) {
            throw new ParseException("Unparseable number: \"" + source + "\"",
                    parsePosition.getErrorIndex());
        }
        // Reject input with trailing characters such as "1234abc", even though
        // java.text.NumberFormat would parse its leading part.
        if (parsePosition.getIndex() != source.length()) {
            throw new ParseException("Unparseable number: \"" + source + "\"",
                    parsePosition.getIndex());
        }
        
        return result;
    }
	
	/* refresh wizard train as it is going to be display as a part of Apply PageSegment
	 * @param request HttpServletRequest
	 */
	
	public static void prepareApplyWizardTrain(HttpServletRequest request) {
		String targetName = getTargetName(request);
		String targetType = getTargetType(request);
		
		//Show resource navigation 
		Map viewBean = new HashMap();
		viewBean.put("showNavigation", Boolean.TRUE);
		
		ApplyNavigationData navData = new ApplyNavigationData(request);
		// The apply train is always shown at step 2 of 3 and never as the final step.
		navData.setNumberOfSteps(3);
		navData.setCurrentStep(2);
		navData.setIsFinalStep(Boolean.FALSE);
		request.setAttribute("viewBean", viewBean);
		request.setAttribute("navData", navData);
	}
}
