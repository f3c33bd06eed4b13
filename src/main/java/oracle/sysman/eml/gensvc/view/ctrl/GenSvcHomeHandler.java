/*
 * Page controller for a service's home page. It loads the service's home data onto the request,
 * reusing a cached copy unless none exists or a refresh is requested, and then builds the page
 * view bean. The data is cached under a key built from the target name, the target type and the
 * data class. It is published under GENSVC_HOME_DATA_KEY before the base prepareData runs, so
 * segment handlers such as GenSvcKeyCompSummaryHandler can read it from the same request. The view
 * bean's target-up flag comes from the bean of the general segment when that segment is present.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.GenSvcHomeData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomepageViewBean;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.eml.target.svc.SvcGeneralSegmentViewBean;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GenSvcHomeHandler extends GenSvcViewBaseHandler
{
    /**
     * Request attribute name under which prepareData publishes the page view bean; public, static
     * and not final.
     */
    public static String UI_BEAN = "UI_BEAN";
    /**
     * Request attribute name for the home data bean; GenSvcKeyCompSummaryHandler.refreshData reads
     * the attribute by this key.
     */
    public static String GENSVC_HOME_DATA_KEY = "GENSVC_HOME_DATA";
    private static final Category m_log = Category.getInstance(
                                              GenSvcHomeHandler.class);

    protected String getPageID() {
        return "VIEW_HOME_PAGE_ID";
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Name:        getCacheKey
    // Description: Produces the cache key for the home data of the service
    //
    // IN:          HttpServletRequest = HttpServletRequestObject containing
    //                                   information about the request.
    ////////////////////////////////////////////////////////////////////////////

    private String getCacheKey(HttpServletRequest request)
    {
        // The key combines the raw "target" and "type" parameters with the data class, so each
        // service gets its own entry, separate from view beans cached for the same target under
        // their own classes.
        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        String key = CacheHelper.getCachedObjectKey (targetName, targetType,
                GenSvcHomeData.class
                                                    );
        return key;
    }


    protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
    {
        return super.validate(pageInfo);
    }

    protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // Exposes the page file name as "pageName" before the base handler processes the event.
        request.setAttribute("pageName", pageInfo.getFileName());

        return super.handleEvent(pageInfo);
    }

    protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String targetName = GenSvcUtil.getTargetName (request);
        String targetType = GenSvcUtil.getTargetType (request);

        // The servlet context is taken from the session and is used only for the business
        // customization lookup below.
        ServletContext context = request.getSession().getServletContext();

        GenSvcHomeData homeDataBean = null;
        
        String dataCacheKey = getCacheKey(request);

        //
        //  Checks if we have data for the service in cache, if not
        //  a new data object needs to be created and initialized
        //
        homeDataBean = (GenSvcHomeData)CacheHelper.getCachedObject (
                                                       pageInfo
                                                       .getServletContext(),
                                                       request,
                                                       dataCacheKey
                                                                      );
                                                                      
        // Gets the has business page customization before data is prepared.
        Boolean hasBusiness = AggSvcUtil.getHasBusinessPageCustmzn(request, context, targetName, targetType, "SERVICE_HOME_PAGE");
        // Set before the cache check, so "hasBusiness" is on the request whether the data is
        // reused or rebuilt.
        request.setAttribute("hasBusiness", hasBusiness);
        
        // Rebuild when nothing is cached or when GenSvcUtil reports a refresh for this request.
        if (homeDataBean == null  || GenSvcUtil.checkRefresh (request))
        {
            homeDataBean = new  GenSvcHomeData (targetName, targetType);
            // The alert type is read from a request attribute, not a parameter, under the tests
            // choice box name, and may be null.
            String alertType=(String)request.getAttribute(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX);
            
            OracleConnection conn = null;
            try
            {
                conn = GenSvcUtil.getConnection (request);
                homeDataBean.grabHomeData ( conn, alertType );
            }
            catch (GenSvcException e)
            {
                // Failures are logged and passed to GenSvcUtil.handleException; the possibly
                // partly filled bean is still cached and published below.
                m_log.error(e.getMessage(),e);
                GenSvcUtil.handleException(request, e);
            }
            finally
            {
                // Runs on success and on failure, so the connection opened above is released
                // either way.
                JDBCUtil.close(conn);
            }
            // Stores the new bean under the same key, so later requests for this target reuse it
            // until a refresh rebuilds it.
            CacheHelper.setCachedObject(pageInfo.getServletContext(), request,
                                            dataCacheKey, homeDataBean, 
                                            60000L, 
                                            1);
        }
        request.setAttribute (GENSVC_HOME_DATA_KEY, homeDataBean);

        PageForward forward = super.prepareData (pageInfo);
        // A non-null forward from the base class ends processing here, without building the view
        // bean.
        if ( forward != null )
        {
            return forward;
        }
        GenSvcHomepageViewBean ui_bean = 
                new GenSvcHomepageViewBean (
                                                                 pageInfo);
        // The general segment's context tells whether the target is down.
        PageSegmentContext ctx = getPageSegmentContext(request,
            "SERVICE_HOME_GENERAL_SEGMENT", null);
        // When the segment context is missing, setIsTargetUp is never called on the view bean.
        if (ctx != null)
        {
            SvcGeneralSegmentViewBean general_segment =
                (SvcGeneralSegmentViewBean)ctx.getPageSegmentBean();
          // A missing segment bean is treated as target up.
          if (general_segment != null) {
            if (general_segment.getIsTargetDown()){
              ui_bean .setIsTargetUp( "false" );
            }
            else
              ui_bean .setIsTargetUp( "true" );
          }
          else
            ui_bean .setIsTargetUp( "true" );
        }
        request.setAttribute (UI_BEAN , ui_bean);
        // Returning null lets the page render normally.
        return null;
    }
}
