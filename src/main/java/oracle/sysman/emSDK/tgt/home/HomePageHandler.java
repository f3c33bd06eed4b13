/*
 * Drives a target home page through the page-handler steps. validate flags a missing target or
 * type by switching to the error file and storing an errorTable attribute, which prepareData
 * checks before building anything. prepareData resolves the target and adds policy, security and
 * configuration nodes. It then fills a HomePageModel over one database connection and stores it as
 * viewModel, which getPageHeader reads. A "goto" event repositions the cached alert list for
 * paging, and getNavigatorPath builds the breadcrumb links.
 */
package oracle.sysman.emSDK.tgt.home;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.TargetPolicyBean;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.esa.ui.EsaSecInfoBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HomePageHandler extends PageHandler
{
	private static final Category s_log 
		= Category.getInstance(HomePageHandler.class);

    // Allow subclasses to return alternate HomePageModel impl
    protected HomePageModel getHomePageModel(PageInfo pageInfo)
    {
        return new HomePageModel(pageInfo);
    }
    
    protected String getPageHeader(PageInfo pageInfo)
    {
        // Relies on prepareData having stored the model as viewModel earlier in the same request.
        HomePageModel model = (HomePageModel)pageInfo.getServletRequest().getAttribute("viewModel");
        return model.getTargetDisplayName();
    }
    
    protected PageForward handleEvent(PageInfo pageInfo) 
        throws ServletException, IOException
    {
        // Handle "goto" event, for repaginating alerts, etc.
        String event=pageInfo.getServletRequest().getParameter("event");
        // Paging is applied to the cached list before the base class handles the event.
        if (event != null && event.equals("goto"))
        {
            handleGotoEvent(pageInfo);
        }
        return super.handleEvent(pageInfo);
    }
    private void handleGotoEvent(PageInfo pageInfo)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        Map props = pageInfo.getProperties();
        String target = (String)props.get("target");
        String type = (String)props.get("type");
        String source = request.getParameter("source");
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        // The cache entry is keyed by page path, target, type and the source parameter, so a goto
        // must carry the same source as the request that filled the table.
        String name = HomeUtil.getAlertsTableCacheName(pageInfo.getPath(), target, type, source);
        Map m = (Map)cacheMgr.getCachedObject(session, name);
        // With no cached table or no alert list, the event changes nothing.
        if (m != null)
        {
            GenDataObjectList list = (GenDataObjectList)m.get("alertList");
            if (list != null)
            {
                String value = request.getParameter("value");
                int start = 0;
                boolean showAll = false;
                if (value != null && value.equals("all"))
                {
                    showAll = true;
                }
                else
                {
                    // value is a one-based row number: 26 sets the list start to 25 and stores
                    // start 26, with bounds 1 to the list's max, in the cache map. A number of 0
                    // or less leaves the list as it is.
                    start = Integer.parseInt(value);
                }
                if (start > 0)
                {
                    list.setStart(start - 1);
                    list.setPieceMeal(true);
                    m.put("blockSize", 
                        new Integer(list.getBlockSize()));
                    m.put("minValue", new Integer(1));
                    m.put("maxValue", new Integer(list.getMax()));
                    m.put("start", new Integer(list.getStart() + 1));
                }
                else if (showAll)
                {
                    // Showing all resets to the first row and turns off piece-by-piece paging; the
                    // paging entries already stored in the cache map are left unchanged.
                    list.setStart(0);
                    list.setPieceMeal(false);
                }
            }
        }
    }

    protected PageForward validate(PageInfo pageInfo) throws java.io.IOException, ServletException
    {
        ServletContext context = pageInfo.getServletContext();
        Map props = pageInfo.getProperties();

        // A missing target or type does not stop validation; it records the error, so prepareData
        // later returns the error forward.
        if( (props == null) || 
            !props.containsKey("target") ||
            !props.containsKey("type") )
        {
            setErrorMessage(pageInfo, NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("11"));
        }    
        return super.validate(pageInfo);
    }
    
    protected PageForward prepareData(PageInfo pageInfo)
		throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
        // Request parameters win; page properties are used only when target or type is missing
        // from the request, and then ctxType also comes from the properties.
        String targetName=(String)request.getParameter("target");
        String targetType=(String)request.getParameter("type");
        String targetCtxType = (String)request.getParameter("ctxType");
        if(targetName == null || targetType == null){
        	Map props = pageInfo.getProperties();
        	if (props == null) props = new HashMap();
        	targetName = (String)props.get("target");
            targetType = (String)props.get("type");
            targetCtxType = (String)props.get("ctxType");
        }
        // Policy and security sections are built for every target type except oracle_ias.
        if(!"oracle_ias".equals(targetType))
        {	
        	// Current Policy Violations Section
        	TargetPolicyBean policyBean = new TargetPolicyBean(targetName, targetType, targetCtxType);
        	UINode policyNode = policyBean.getPolicyData(request, context);
        	request.setAttribute("policyNode", policyNode);
        	// Security Policy Section
        	EsaSecInfoBean secBean= new EsaSecInfoBean(targetName, targetType, targetCtxType);
        	UINode secPolicyNode = secBean.createTgtHomeData(request, context);
        	request.setAttribute("secPolicyNode", secPolicyNode);
        	
        }
        if(EcmUtil.isGenericViewerInstalled())  //Only populate if GenericViewer is installed
        {
        	// Configuration Section
            UINode configNode = EcmUtil.getConfigLinks(pageInfo,targetName, targetType);
            if(configNode != null){
            	request.setAttribute("configNode", configNode);
            }
        }
        
		// An errorTable set by validate skips model building and forwards to the error page.
		if (request.getAttribute("errorTable") == null) {
			// Retrieve data for this page
			HomePageModel model = (HomePageModel)getHomePageModel(pageInfo);
			return prepareData(pageInfo, model);
		} else
			return new PageForward("error");
    }
    
    protected PageForward prepareData(PageInfo pageInfo, HomePageModel model)
		throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletRequest().setAttribute(
            "SDKMsgBundle", 
            new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest())));
        // Same errorTable check as the other overload, since this one can be called on its own.
        if (request.getAttribute("errorTable") == null) {
            SubTabs subTabs = model.getSubTabs(pageInfo);
            Integer pageIndex = null;
		    if (subTabs != null)
		    {
		        // When subtabs exist the selected index defaults to 0; without subtabs pageIndex
		        // stays null and the model steps receive null.
		        pageIndex = HomeUtil.getPageIndex(pageInfo, subTabs);

            	// Default to the first sub tab
            	if (pageIndex == null)
            	{
            	    pageIndex = new Integer(0);
            	}
            	subTabs.addToServletRequest(pageInfo, pageIndex.intValue());
		    }
            OracleConnection conn = null;
            try
            {
                conn = HomeUtil.getConnection(pageInfo);
                // All three steps share one connection and run in this order; viewModel is set
                // only after all of them succeed.
                model.prepareHeaderData(pageInfo, conn, pageIndex);
                model.prepareDataByPage(pageInfo, conn, pageIndex);
                model.prepareSingleTargetData(pageInfo, conn, pageIndex);
                pageInfo.getServletRequest().setAttribute(
                    "viewModel", model);
                return super.prepareData(pageInfo);
            }
            catch(Exception ex) {
            	// A failure in any step is logged and falls through to the error forward; the
            	// finally block closes the connection on both paths, including after the return
            	// above.
            	s_log.error("Unable to get homepage data for " + model.getTargetName() + ", " + model.getTargetType() + " because of ", ex);
            }
            finally
            {
            	JDBCUtil.close(conn);
            }
        }
        return new PageForward("error");
    }
    
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		Link[] path=null;
		Vector vect = new Vector();        
		Link link = new Link();

		// The link takes the page path and each page property as a String; a non-String value
		// would fail the cast.
		link.setName(pageInfo.getPath());
		// Supply properties, if any
		Map props = pageInfo.getProperties();
		if (props != null)
		{
			Iterator it = props.keySet().iterator();
			while (it.hasNext())
			{
				String key = (String)it.next();
				link.setProperty(key, (String)props.get(key));
			}
		}
		// vect is filled by addTargetLinks, and its order becomes the order of the returned path.
		addTargetLinks(context, request, link, vect);
		path=new Link[vect.size()];
		vect.copyInto(path);
		return path;
	}
	
	private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		Link[] parentPath = null;
		LinkFactoryManager lfm = (LinkFactoryManager)ServiceUtil.getService(context, LinkFactoryManager.class.getName());
        Link tmpLink = null;
		if (parentPath != null && parentPath.length != 0)
		{
			for (int i = 0; i < parentPath.length; i++)
			{
				vect.addElement(parentPath[i]);
			}
		}
        else
        {
            // There is no link ref for Targets home... so just add it
            // to the end of the series hardcoded
            tmpLink = new Link();
            // Root and targets entries are added in that order.
            tmpLink.setName("/");
            vect.addElement(tmpLink);
            tmpLink = new Link();
            tmpLink.setName("targets");
            vect.addElement(tmpLink);            
        }
	}

    private void setErrorMessage(PageInfo pageInfo, String str)
    {
        // Switching the file name to "error" and storing errorTable is the state that prepareData
        // later tests for.
        pageInfo.setFileName("error");
        HashMap errorTable = new HashMap();
        errorTable.put("titleText", NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("ERROR"));
        errorTable.put("mainText", str);
        HttpServletRequest request = pageInfo.getServletRequest();
        request.setAttribute("errorTable", errorTable);
    }
}
