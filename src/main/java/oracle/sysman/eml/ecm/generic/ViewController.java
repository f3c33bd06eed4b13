/*
 * Serves the configuration view page and its child views by keeping ViewBean objects in the
 * controller cache under the key "viewBean" for the top-level view, or under the request's segKey
 * for a child view. Segment keys are hyphen-joined segment IDs, so a child's parent key is the
 * same key with its last token removed. The lifecycle hooks prepareData, handleEvent,
 * instantiatePageSegmentContexts, render and getNavigatorPath all look up the bean for the current
 * key and create it from request parameters when it is missing. Page events become redirects to
 * compare, history, save or child-view URLs built from the bean's target and snapshot fields. A
 * bean found only in the "last closed" cache is reused only when its snapshot GUID equals the
 * request's configGuid.
 */
package oracle.sysman.eml.ecm.generic;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * The controller for the Configuration View Page.
 */
public class ViewController extends BaseController implements JspConstants
{

    public static final String VIEW_PAGE = "ecm/generic/view";
    /**
     * Cache key and request attribute name for the top-level view bean; getParentKey also returns
     * it as the parent of a single-token segKey.
     */
    private static final String VIEW_BEAN_KEY = "viewBean";
    public static final String REFRESH_EVENT = "refresh";

    // The logger
    private final static Category s_log
          = Category.getInstance(ViewController.class);

    /**
     * Publishes the view bean, runs the session check and the base preparation, sets the help
     * topic, and turns a refresh-config ProcessBean result into a page message. Any exception goes
     * to handleError, and the method returns whatever forward had been set before it was thrown,
     * which may be null.
     */
    protected PageForward prepareData(PageInfo pageInfo)
             throws ServletException, IOException
    {
        final HttpServletRequest request = pageInfo.getServletRequest();
        PageForward pageForward = null;
        try
        {
            // Null errors means only the view bean is published and no "errors" attribute is set.
            setRequestAttributes(pageInfo, null);

            // Check if the session has expired
            pageForward = checkSessionExpired(request);
            // A non-null forward from the session check means the session has expired, and the
            // base preparation is skipped in that case.
            if (pageForward == null)
            {
                pageForward = super.prepareData(pageInfo);
            }
            pageForward = checkSessionExpired(request);
            if (pageForward == null)
            {
                pageForward = super.prepareData(pageInfo);
            }
            
            // Set the online help topic
            try
            {
                // A missing help topic is logged at ERROR level but does not stop page
                // preparation.
                OnlineHelp.setJSPHelpTopic(pageInfo);
            }
            catch (HelpNoTopicFoundException he)
            {
                if (s_log.isEnabledFor(Priority.ERROR))
                    s_log.error(he.toString());               
            }
            
            // Title and message for refresh config results.
            final ProcessBean pb =
                  ProgressPageUtils.getProcessBean(request);
            // When a progress ProcessBean is present, the status of its step 0 decides the
            // message: SUCCESS adds a confirmation, ERROR adds an error carrying the step's
            // Throwable.
            if (pb != null)
            {
                String msg;
                // Any pending message is consumed before the refresh outcome message is added.
                MessageManager.consumeMessage(request);
                String status = pb.getStatusForStep(0);
                // A null step status makes this equals call throw, and the outer catch then
                // reports it through handleError.
                if (status.equals("SUCCESS"))
                {
                    msg = Util.getString(request, "CONFIG_REFRESHED");
                    addErrorsToRequest(request, msg, null, null,
                                       "confirmation");
                }
                else if (status.equals("ERROR"))
                {
                    final Throwable t = pb.getThrowableForStep(0);
                    // The target display name from the cached bean fills the only placeholder
                    // argument of REFRESH_CONFIG_UI_ERROR.
                    final ViewBean bean = getViewBean(request);
                    final String targetName = bean.getTargetDisplayName();
                    final String[] args =
                          { targetName };
                    msg = Util.formatString(request,
                                            SaveConfigMsg.class.getName(),
                                            "REFRESH_CONFIG_UI_ERROR", args);
                    addErrorsToRequest(request, msg, null, t);
                }
                else
                {
                    // Any other status is only logged, and no message reaches the page.
                    if (s_log.isEnabledFor(Priority.ERROR))
                        s_log.error("unrecognized status from Refresh " + status,
                                    pb.getThrowableForStep(0));
                }
            }
        }
        catch (Exception e)
        {
            //Error handling.
            handleError(pageInfo, e);
        }
        return pageForward;
    }

    /**
     * Loads the view bean for the current key, creating and caching it if absent, reapplies the
     * request locale, and exposes it to the JSP under "viewBean". A failure while loading the bean
     * is reported, but the errors table is still applied afterwards.
     */
    protected void setRequestAttributes(PageInfo pageInfo, Hashtable errors)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        try
        {
            NLSUtil.getClientLocale(request);

            // Get the viewBean and set the request attribute so the JSP has access.
            ViewBean bean = getViewBean(pageInfo);
            bean.setLocale(request);
            request.setAttribute(VIEW_BEAN_KEY, bean);
        }
        catch (Exception e)
        {
            // Error handling.
            handleError(pageInfo, e);
        }

        // Set any error messages into the request.
        if (errors != null && !errors.isEmpty())
        {
            // Set only when the table is non-null and non-empty.
            request.setAttribute("errors", errors);
        }
    }

    /**
     * Runs the base event handling first, then maps the "event" parameter to a redirect. An
     * unrecognised event, a missing event or a failure while building the URL yields a null
     * forward.
     */
    protected PageForward handleEvent(PageInfo pageInfo)
             throws ServletException, IOException
    {
        super.handleEvent(pageInfo);
        PageForward pageFwd = null;
        final HttpServletRequest request = pageInfo.getServletRequest();
        try
        {
            String event = request.getParameter("event");
            // A missing event becomes the empty string, so the equals checks below never see null
            // and no branch matches.
            if (event == null)
                event = "";

            // The two compare events differ only in the isMultiple flag passed to getCompareURL.
            if (event.equals("compareEvent"))
            {
                final String compareUrl = getCompareURL(request, false);
                pageFwd = new PageForward(compareUrl, true);
            }
            else if (event.equals("compareMultipleEvent"))
            {
                final String compareUrl = getCompareURL(request, true);
                pageFwd = new PageForward(compareUrl, true);
            }
            else if (event.equals("historyEvent"))
            {
                final String compareUrl = getHistoryURL(request);
                pageFwd = new PageForward(compareUrl, true);
            }
            else if (event.equals("saveEvent"))
            {
                final String saveUrl = getSaveConfigURL(request);
                pageFwd = new PageForward(saveUrl, true);
            }
            else if (event.startsWith("detailEvent"))
            {
                // Matched by prefix because the event carries the page segment ID after a hyphen;
                // for example, "detailEvent-B" targets segment B.
                final String childUrl = getViewChildURL(request,event);
                pageFwd = new PageForward(childUrl, true);
            }
        }
        catch (Exception e)
        {
            // Log the exception.
            handleError(request, e);
        }       
        return pageFwd;
    }

    private ViewBean getViewBean(PageInfo pageInfo)
    {
        return getViewBean(pageInfo.getServletRequest());
    }
    
    /**
     * Never forces a reload, so an already cached bean is reused as it is.
     */
    private ViewBean getViewBean(HttpServletRequest request)
    {
        return getViewBean(request, false);
    }

    /**
     * Picks segKey as the cache key when present, otherwise "viewBean", and looks the bean up
     * through getCachedBean, which includes the last-closed fallback. When nothing is found, or
     * when reload is true, it builds a new bean from the target, type, snapshotType and configGuid
     * parameters and caches it under the same key.
     */
    private ViewBean getViewBean(HttpServletRequest request, boolean reload)
    {
    	String sSearchKey = null;
        final String sSegKey = request.getParameter("segKey");
    	if (sSegKey != null)
    		sSearchKey = sSegKey;
    	else
    		sSearchKey = VIEW_BEAN_KEY;
    	
    	ViewBean bean =  getCachedBean(request, sSearchKey);

        // The bean built here is only constructed; instantiatePageSegmentContexts calls doLoad
        // when isPopulated reports false.
        if ((bean == null) || reload)
        {
            NLSUtil.getClientLocale(request);
            final String targetName = request.getParameter("target");
            final String targetType = request.getParameter("type");
            final String snapshotType =
                  request.getParameter("snapshotType");
            final String snapshotGuid =
                  request.getParameter("configGuid");

            bean =new ViewBean(targetType, targetName, snapshotType, snapshotGuid,
                                    request);
            setCachedObject(request, sSearchKey, bean);
        }
        // The locale is reapplied on every lookup, including for cached beans, so a reused bean
        // follows the current request.
        bean.setLocale(request);    
        return bean;
    }

    @SuppressWarnings("unused")
    private void clearViewBean(HttpServletRequest request)
    {
        removeCachedObject(request, VIEW_BEAN_KEY);
    }

    /**
     * In the parent case, populates the top-level bean and re-caches it under VIEW_BEAN_KEY. In
     * the child case, builds the bean from its cached parent. A RepositoryOperationException is
     * reported as REPOS_ERROR and any other exception as VIEW_ERROR.
     */
    private ViewBean doLoad(HttpServletRequest request, boolean isParent)
    {
    	ViewBean returnBean = null;
      try
      {        
    	if (isParent)
        {
            final ViewBean viewBean = getViewBean(request);
            viewBean.populate(request);
            // The caller passes isParent only when segKey is absent, so getViewBean above also
            // used VIEW_BEAN_KEY.
            setCachedObject(request, VIEW_BEAN_KEY, viewBean);
          returnBean = viewBean;
        }
        else
        {
        	returnBean = getChildBean(request);
        }
      }
      catch (Exception e)
      {
        // Error handling.
        String msgID = "VIEW_ERROR";
        if (e instanceof RepositoryOperationException)
           msgID = "REPOS_ERROR";
        else
           msgID = "VIEW_ERROR";
        handleError(request, msgID, e);
      }
      // Null after an exception, or in the child case when no parent bean is cached;
      // instantiatePageSegmentContexts then adds VIEW_SESSION_EXP_ERROR.
      return returnBean;
    }
    
    /**
     * Splits the key on hyphens and rejoins every token except the last. A key with a single token
     * yields "viewBean" when bDefault is true, or otherwise that token itself.
     */
    private String getParentKey(String sKey, boolean bDefault)
    {
    	String key = null;
    	int i = 0;
    	ArrayList tokens = new ArrayList();
    	StringTokenizer st = new StringTokenizer(sKey,"-");
    	while(st.hasMoreTokens())
    	{
    		// sKey is reused to hold the last token seen, and this is what the single-token branch
    		// returns when bDefault is false.
    		sKey = st.nextToken();
    		tokens.add(i,sKey);
    		i++;
    	}
    	int len = tokens.size();
    	if (len <=1)
    	{
    		if (bDefault)
    		{
    		  return VIEW_BEAN_KEY;
    		}
    		else
    			return sKey;
    		
    	}
    	String sParentKey = (String)tokens.get(0);
    	// Joins tokens 0 through len-2: "A-B-C" gives "A-B", and "A-B" gives "A".
    	for (int j=1; j < (tokens.size() - 1); j++)
    	{
    		sParentKey = sParentKey +"-"	+ (String)tokens.get(j);
    	}
    	return sParentKey;
    }
    
    
    /**
     * Builds a child view bean from the request parameters, fills it from the parent bean found
     * through the segKey, and caches it under segKey. Returns null when no parent bean is cached.
     */
    private ViewBean getChildBean(HttpServletRequest request) throws Exception
    {
    	String VIEW_CHILD_BEAN_KEY = null;
    	ViewBean myBean = getParentBean(request);
    	if (myBean != null)
    	{    		
        	String sTargetName = request.getParameter("target");
        	String sTargetType = request.getParameter("type");
        	String sSnapshotType = request.getParameter("snapshotType");
        	String sSnapshotGuid = request.getParameter("configGuid");
    		
    		final ViewBean childBean = new ViewBean(sTargetType, sTargetName, sSnapshotType, sSnapshotGuid,
                       request);

    		String subKey = null;
    		subKey = request.getParameter("segKey");
    		VIEW_CHILD_BEAN_KEY = subKey;   
    		// populateChildren reads from the parent bean, so the parent must still be cached
    		// under the key derived from segKey.
    		childBean.populateChildren(request, myBean);            
    		setCachedObject(request, VIEW_CHILD_BEAN_KEY, childBean);
    		childBean.setLocale(request);
    		return childBean;    		    		
    	}
    	return null;    	
    }

    protected String getPageHeader(PageInfo pageInfo)
    {
        return getViewBean(pageInfo).getPageHeader();
    }

    /**
     * Populates the bean when it is not yet populated or when event is "doLoad", which every URL
     * built by getViewURL and getViewChildrenURL carries. The parent path is used without a segKey
     * and the child path with one. It then asks the bean for its page segment contexts.
     */
    protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
                                                                  HttpServletRequest request,
                                                                  HttpServletResponse response)
    {
        PageSegmentContext[] contexts = null;
        try
        {
            final String event = request.getParameter("event");
            ViewBean bean = getViewBean(request,false);
            if (!bean.isPopulated()
                || (event != null && event.equals("doLoad")))
            {
                // populate the data.
            	if(request.getParameter("segKey") == null)
                   bean = doLoad(request,true);
            	else
                   bean = doLoad(request,false);
            }                      

            // A null bean means doLoad failed or the parent of a child view is no longer cached,
            // and it is reported as an expired session.
            if (bean != null)
            {
                // Return the page segment contexts from the bean.
                contexts = bean.getPageSegmentContexts(request, response);
            }
            else
            {
                final String sMsg = Util.getString(request,
                                                   "VIEW_SESSION_EXP_ERROR");
                addErrorsToRequest(request, sMsg);
            }
        }
        catch (Exception e)
        {
            // Error handling.
            String msgID = "VIEW_ERROR";
            // Here only SQLException maps to REPOS_ERROR, whereas doLoad maps
            // RepositoryOperationException.
            if (e instanceof SQLException)
                msgID = "REPOS_ERROR";
            handleError(request, msgID, e);
        }
        return contexts;
    }

    /**
     * Creates the bean's view node on first render, re-caches the bean under the current key
     * (segKey or "viewBean"), and then renders.
     */
    protected void render(PageInfo pageInfo)
             throws ServletException, IOException
    {
        try
        {
            final HttpServletRequest request = pageInfo.getServletRequest();
            // get the view node
            ViewBean bean = getViewBean(request);
            String sKey = null;
            final String sSegKey = request.getParameter("segKey");
        	if (sSegKey != null)
        		sKey = sSegKey;
        	else
        		sKey = VIEW_BEAN_KEY;
            if (bean.getViewNode() == null)
            {
                bean.createViewNode(request);
            }
            setCachedObject(request, sKey, bean);
        }
        catch (Exception e)
        {
            //Error handling.
            handleError(pageInfo, e);
        }
        // Called outside the try, so base rendering still happens when preparing the view node
        // failed.
        super.render(pageInfo);
    }

    /**
     * Both handleError overloads default the message ID to VIEW_ERROR.
     */
    private void handleError(PageInfo pageInfo, Exception e)
    {
        handleError(pageInfo, "VIEW_ERROR", e);
    }

    private void handleError(HttpServletRequest request, Exception e)
    {
        handleError(request, "VIEW_ERROR", e);
    }
    
    /**
     * Takes target name, target type and snapshot type from the cached bean, but takes the
     * snapshot GUID from the request. It passes the current view URL, built from request
     * parameters, to the compare wizard URL builder.
     */
    private String getCompareURL(HttpServletRequest request, boolean isMultiple)
    {
        // Build the link to the compare configuration wizard.
        final ViewBean bean = getViewBean(request);
        final String targetName = bean.getTargetName();
        final String targetType = bean.getTargetType();
        final String snapshotType = bean.getSnapshotType();
        final String snapshotGuid =
              request.getParameter("configGuid");
        return SnapshotUrls.getCompareConfigWizardURL(request, request
            .getSession().getServletContext(), targetName, targetType,
                                                      snapshotType,
                                                      snapshotGuid,
                                                      getViewURL(request),
                                                      isMultiple);
    }
    
    /**
     * Built the same way as the compare URL: bean fields, the request's configGuid and the current
     * view URL.
     */
    private String getSaveConfigURL(HttpServletRequest request)
    {
        final ViewBean bean = getViewBean(request);
        final String targetName = bean.getTargetName();
        final String targetType = bean.getTargetType();
        final String snapshotType = bean.getSnapshotType();
        final String snapshotGuid =
              request.getParameter("configGuid");
        return SnapshotUrls.getSaveConfigURL(request, request
            .getSession().getServletContext(), targetName, targetType,
                                             snapshotType, snapshotGuid,
                                             getViewURL(request));
    }


    /**
     * When Util cannot build a history URL, it returns a JSP error page URL carrying the
     * SESSION_EXPIRED_POST message.
     */
    private String getHistoryURL(HttpServletRequest request)
    {
      final ViewBean bean = getViewBean(request);
      final String targetName = bean.getTargetName();
      final String targetType = bean.getTargetType();
      final String snapshotType = bean.getSnapshotType();
      
      String url = Util.getHistoryURL(request, targetName,
                                      targetType, snapshotType,null);
      if (url == null)
      {
         final String msg = Util.getString(request, 
                                           SDKUIMsg.class.getName(),
                                           "SESSION_EXPIRED_POST");
         url = EcmUtil.getJspErrorPageURL(request, msg, null, "");
      }
      return url;
    }

    /**
     * A request is valid when configGuid is present, or when all of target, type and snapshotType
     * are present. It is also invalid when segKey is present but the cached bean has no snapshot.
     */
    public boolean validateRequest(HttpServletRequest request)
    {
        boolean valid = true;
        final String targetName = request.getParameter("target");
        final String targetType = request.getParameter("type");
        final String snapshotType =
              request.getParameter("snapshotType");
        final String snapshotGuid =
              request.getParameter("configGuid");

        if (snapshotGuid == null
            && (targetName == null || targetType == null || snapshotType == null))
            valid = false;
        
        // getViewBean builds and caches a bean from the request parameters when none is cached, so
        // validation has this side effect.
        final ViewBean bean = getViewBean(request);        
        if(bean != null)
        {
	        if ((bean.getSnapshot() == null) && (request.getParameter("segKey") != null))
	        {
	        	valid = false;
	        }
        }

        return valid;
    }

    private String getViewURL(HttpServletRequest request)
    {
        final String targetName = request.getParameter("target");
        final String targetType = request.getParameter("type");
        final String snapshotType =
              request.getParameter("snapshotType");
        final String snapshotGuid =
              request.getParameter("configGuid");
        return getViewURL(request, targetName, targetType, snapshotType,
                          snapshotGuid);
    }

    /**
     * Returns null unless target and type are present along with at least one of configGuid or
     * snapshotType. The "doLoad" event forces the view to repopulate when the URL is followed.
     */
    public static String getViewURL(HttpServletRequest request,
                                    String targetName, String targetType,
                                    String snapshotType, String snapshotGuid)
    {
        if (targetName == null || targetType == null
            || (snapshotGuid == null && snapshotType == null))
            return null;

        final HashMap params = new HashMap();

        if (targetName != null)
            params.put("target", targetName);
        if (targetType != null)
            params.put("type", targetType);
        if (snapshotGuid != null)
            params.put("configGuid", snapshotGuid);
        if (snapshotType != null)
            params.put("snapshotType", snapshotType);
        params.put("event", "doLoad");

        final ServletContext servletCtx =
              request.getSession().getServletContext();
        // The page ID "CONFIG_VIEW" is resolved to a URL by IntegrationManager with the collected
        // parameters.
        return IntegrationManager.getPageURL(servletCtx, request,
                                             "CONFIG_VIEW", params);
    }
    
    /**
     * Uses the request's own target and snapshot parameters, with no table name and no anchor.
     */
    public static String getViewChildrenURL(HttpServletRequest request, String segKey)
    {
        final String targetName = request.getParameter("target");
        final String targetType = request.getParameter("type");
        final String snapshotType =  request.getParameter("snapshotType");
        final String snapshotGuid = request.getParameter("configGuid");
        return getViewChildrenURL(request, targetName, targetType, snapshotType, snapshotGuid, segKey, null,null);
    }

    /**
     * Takes the segment ID from the event and stores the selected row's key values on the bean for
     * the matching multi-row segment. It builds the child segKey by appending that ID to the
     * current segKey.
     */
    private String getViewChildURL(HttpServletRequest request, String event)
    {
    	ViewBean bean = getViewBean(request);                                                           
        final String targetName = bean.getTargetName() ;
        final String targetType = bean.getTargetType() ;
        final String snapshotType = bean.getSnapshotType() ;
        final String snapshotGuid = request.getParameter("configGuid");
    	StringTokenizer sToken = new StringTokenizer(event,"-");    	
    	String sPageSegID = null;
    	while(sToken.hasMoreElements())
    	{
    		String token = sToken.nextToken();
    		// The last token that is not "detailEvent" wins, so "detailEvent-B" gives "B".
    		if (!token.equals("detailEvent"))
    			sPageSegID = token;
    	}
    	PageSegmentContext[] pgContext = bean.getPageSegContexts();
    	int selIndex = 0;
    	for (int i =0 ; i < pgContext.length; i++)
    	{
    		PageSegmentContext pg = pgContext[i];
    		HttpServletRequest servReq = pg.getHttpServletRequest();
    		BaseViewPageSegBean baseBean = (BaseViewPageSegBean) pg.getPageSegmentBean();
    		String sParentColValue = null;
    		// Only segments of type ecm/generic/viewMultiRow carry a table selection, which is
    		// read from the submitted data for that segment's UIX table ID.
    		if (sPageSegID.equals(baseBean.getSegID()) && baseBean.getPageSegType().equals("ecm/generic/viewMultiRow"))
    		{
    		  ServletRequestDataSet ds = new ServletRequestDataSet(request, baseBean.getUIXTableID());
              selIndex = SelectionUtils.getSelectedIndex(ds);
              // -1 means no row was selected, and the bean's previous selected key values are then
              // left unchanged.
              if (selIndex != -1)
              {
                 Object keyVals = ((ViewMultiPageSegBean)baseBean).getKeyVals(selIndex);                                
                 bean.setSelectedKeyVals(keyVals);
              }
    		}
    	}
    	String sKey = null;
		String sSegKey = request.getParameter("segKey");
		if (sSegKey != null)
		{
			  // For example, segKey "A" with segment "B" gives "A-B", and with no segKey the child
			  // key is just "B".
			  sKey = sSegKey+"-"+sPageSegID;
		}
		else
		{
			  sKey = sPageSegID;
		}
		return getViewChildrenURL(request, targetName, targetType, snapshotType, snapshotGuid,sKey, null,null);
    }
    
    /**
     * Uses the same null guard as getViewURL. It always puts segKey, even when it is null, adds
     * tableName only when non-null, and appends tableDisplayName after "#" as the URL fragment.
     */
    public static String getViewChildrenURL(HttpServletRequest request,
                                    String targetName, String targetType,
                                    String snapshotType, String snapshotGuid,String segKey, String tableName,String tableDisplayName)
    {
        if (targetName == null || targetType == null
                || (snapshotGuid == null && snapshotType == null))
                return null;
            
          final HashMap params = new HashMap();

          if (targetName != null)
            params.put("target", targetName);
          if (targetType != null)
            params.put("type", targetType);
          if (snapshotGuid != null)
            params.put("configGuid", snapshotGuid);
          if (snapshotType != null)
            params.put("snapshotType", snapshotType);          
          
          params.put("segKey",segKey);
          
          if (tableName!=null) 
             params.put("tableName",tableName);    
          
          params.put("event", "doLoad");          
          // getSession(true) creates a session if none exists before the servlet context is read.
          final HttpSession session = request.getSession(true);
          final ServletContext servletCtx = session
                .getServletContext();
          
          String url = IntegrationManager.getPageURL(servletCtx, request,
                                               "CONFIG_VIEW_CHILDREN", params);
          if (tableDisplayName != null)
          {  	  
            url = url +"#"+tableDisplayName;
          }
          return url;
      }

    
    
    public Map filterPageProperties(String path, Map candidates)
          throws IllegalArgumentException
    {
        // Besides the base filtering, configGuid, snapshotType and segKey are carried over from
        // the candidates.
        final Map newProps = super.filterPageProperties(path, candidates);
        final String[] keepKeys =
              { "configGuid", "snapshotType", "segKey" };
        keepSpecificPageProperties(candidates, newProps, keepKeys, false);
        return newProps;
    }
    
    /**
     * Builds breadcrumbs. A bean that already has a stored breadcrumb gets it plus the page
     * header. Otherwise the parent's breadcrumb and a link to the parent are used, or, when the
     * parent has none, a targets selection link and a target home link. With no segKey,
     * getParentBean returns the top-level bean itself.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
    	final HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext servletCtx = request.getSession().getServletContext();
        final HttpServletResponse response = pageInfo.getServletResponse();
        String cacheKey = VIEW_BEAN_KEY;
        final String sKey = request.getParameter("segKey");
        if (sKey != null)
        	cacheKey = sKey;
        Link[] arr;
        Vector vect = new Vector();
        Vector vBreadCrumb = new Vector();
        Link link = new Link();
        ViewBean bean = getViewBean(request);
        Vector vBreadCr = bean.getBreadCrumbVect();
        if (vBreadCr != null)
        {   // no child case
        	
        	for (int i=0; i < vBreadCr.size(); i++)
        	{
        		Link lk = (Link)vBreadCr.elementAt(i);
        		vect.addElement(lk);        		
        	}        	
        	link = new Link();
        	String pageText = getPageHeader(pageInfo);
        	link.setName(pageText);
        	link.setDestination("");
        	link.setText(pageText);
        	vect.addElement(link);     
        	arr = new Link[vect.size()];
        	return (Link[])((Link[])vect.toArray(arr));
        }
        else
        {  // child case
        	
          // Returns null further down when no parent bean is cached.
          ViewBean myBean = getParentBean(request);                
          if (myBean != null)
          {        		        	  
          	Vector vBread = myBean.getBreadCrumbVect();
          	if (vBread != null && vBread.size() > 0)
          	{              
          		
              for (int k=0; k < vBread.size(); k++)
          	  {
          		 Link lk = (Link)vBread.elementAt(k);
          		 vect.addElement(lk); 
          		 vBreadCrumb.addElement(lk);
          	  }
              link = new Link();
              // A null header on the parent leads to a link to its snapshot view; otherwise the
              // link points to the child view for the parent key.
              String header = myBean.getHeader();
              if (header == null)
              {
            	  String sPageText = myBean.getPageNavHeader();
            	  link.setName(sPageText);
            	  link.setText(sPageText);
            	  String snapShotGuid = myBean.getSnapshotGuid();
				  link.setDestination(Util.getViewURL(snapShotGuid));
              }
              else
              {
            	  // For cacheKey "A-B" this gives "A"; a single-token key is returned unchanged.
            	  String key = getParentKey(cacheKey, false);
            	  String url=ViewController.getViewChildrenURL(request, key);
            	  link.setName(header);
            	  link.setText(header);
            	  link.setDestination(url);
              }
              vect.addElement(link);
              vBreadCrumb.addElement(link);
              // The stored breadcrumb excludes the current page's own link, which is added only to
              // the returned array, so the first branch adds it again on later calls.
              bean.setBreadCrumbVect(vBreadCrumb);
              link = new Link();
        	  String pageText = getPageHeader(pageInfo);
        	  link.setName(pageText);
        	  link.setText(pageText);
        	  vect.addElement(link);
        	  setCachedObject(request, cacheKey, bean);
        	  arr = new Link[vect.size()];
        	  return (Link[])((Link[])vect.toArray(arr));
          	}        	  
        
            // Reached when the parent has no breadcrumb; for the top-level view the parent is the
            // bean itself.
            SelectionLink selectLink = new SelectionLink("targets");
            vect.addElement(selectLink);
            vBreadCrumb.addElement(selectLink);
            link = new Link();
            String targetText = bean.getTargetDisplayType() + ": " + bean.getTargetDisplayName();
            link.setName(targetText);
            link.setText(targetText);
            link.setDestination(bean.getTargetHomeLink());
            vect.addElement(link);
            vBreadCrumb.addElement(link);
            bean.setBreadCrumbVect(vBreadCrumb);
            link = new Link();
            String pageText = getPageHeader(pageInfo);
            link.setName(pageText);
            link.setText(pageText);
            vect.addElement(link);
            setCachedObject(request, cacheKey, bean);
            arr = new Link[vect.size()];	        
            return (Link[])((Link[])vect.toArray(arr));
          }
          return null;
        }
    }
    
    /**
     * With a segKey, the parent key drops its last token, so a single-token key maps to
     * "viewBean". Without a segKey, the null key makes getCachedBean use VIEW_BEAN_KEY.
     */
    private ViewBean getParentBean(HttpServletRequest request)
    {
    	final String sSegKey = request.getParameter("segKey");
    	String sSearchKey = null;
    	if (sSegKey != null)
    	    sSearchKey = getParentKey(sSegKey, true);    	     			    
     	return getCachedBean(request, sSearchKey);	
    }
    
    /**
     * A null key means VIEW_BEAN_KEY. The live cache is searched first, then the last-closed
     * entry, which is kept only when its snapshot GUID is non-null and equals the request's
     * configGuid, so it is dropped when configGuid is absent.
     */
    private ViewBean getCachedBean(HttpServletRequest request, String key)
    {
    	ViewBean bean = null;
		String sSearchKey = key;
        if (sSearchKey == null)
        	sSearchKey = VIEW_BEAN_KEY;
        
        bean = (ViewBean)getCachedObject(request, sSearchKey);
        
        if(bean == null)
        {
          // try to get from last closed
          bean = (ViewBean)getCachedObject(request, sSearchKey, false);
          final String sSnapshotGuid = request.getParameter("configGuid");
          if(bean != null)
          {
          	String guid = bean.getSnapshotGuid();
          	if(guid == null || !guid.equals(sSnapshotGuid))
          		bean = null; 	
          }
                
        }
        return bean;
    }

}
