package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.eml.rca.RCADetailsDataObject;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

// Availability page

/**
 * Page Handler for the Availability Page of Service.
 */
public class SvcCompAvailHandler extends PageHandler
{

    /**
     * Category object to handle logging for this class
     */
    private static final Category m_log = Category.getInstance(SvcCompAvailHandler.class);

    /**
     * Refresh Constant to be used as a Request Attribute
     */
    public static final String REFRESH = "Refresh";

    /** Constant to be used as a Request Attribute
     *
     */
    public static final String REFRESHDATA  = "RefreshData";

    /** Key used to set the ui_bean as Attribute of the request
     *
     */
    private static final String UI_BEAN = "_DATA_SOURCE";

    /** Marks the request so that the page and its data are refreshed.
     * @param request ServletRequest on which the refresh attributes are set
     */
    public static void setRefreshTrue(HttpServletRequest request) {
        // Both flags are set together; prepareData reads REFRESH to decide whether to reload and
        // REFRESHDATA to pass on as the data_refresh argument.
        request.setAttribute(REFRESH, Boolean.TRUE);
        request.setAttribute(REFRESHDATA, Boolean.TRUE);
    }

    /** Marks the request so that the page and its data are not refreshed,
     * unless a refresh flag has already been set on it.
     * @param request ServletRequest on which the refresh attributes are set
     */
    public static void setRefreshFalse(HttpServletRequest request) {
        if(request.getAttribute(REFRESH)
                == null)
        {  // This is to prevent setting of refresh from false to true !
            request.setAttribute(REFRESH, Boolean.FALSE);
            request.setAttribute(REFRESHDATA, Boolean.FALSE);
        }
    }
    
    protected String getPageHeader (PageInfo pageInfo) {
        ResourceBundle gensvcRB = ResourceBundle.getBundle(
                GensvcResourceBundle.class.getName(), NLSUtil.getClientLocale(pageInfo
                        .getServletRequest()));
        String targetName = GenSvcUtil.getTargetName(pageInfo.getServletRequest());
        // The target name is passed prefixed with ": " as the single argument of the
        // STATUS_HISTORY message pattern.
        return MessageFormat.format(gensvcRB.getString("STATUS_HISTORY"), ": "+ targetName);
    }

    /*
     * @see oracle.sysman.emSDK.svlt.PageHandler#validate(oracle.sysman.emSDK.svlt.PageInfo)
     */
    protected PageForward validate(PageInfo pageInfo)
            throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        SvcCompAvailUIBean ui_bean = null;

        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");
        // The cache key is built from the target name and type, so every page for the same target
        // shares one cached bean; render stores under the same key.
        String key = CacheHelper.getCachedObjectKey(targetName, targetType, SvcCompAvailUIBean.class);
        ui_bean = (SvcCompAvailUIBean) CacheHelper.getCachedObject(context, request, key);


        //Ui_bean would be null the first time the page is invoked !
        if((ui_bean == null) || (request.getParameter(SvcCompAvailUIBean.REFRESHUI) == null))
        {
            ui_bean = new SvcCompAvailUIBean(pageInfo);
            ui_bean.loadCachedPageProperties(pageInfo);
            // A newly built bean has no data yet, so both refresh flags are forced true here;
            // prepareData would otherwise skip loading it.
            setRefreshTrue(request);  // Refresh should happen on the invocation in this case !
        }

        // The locale is reset on every request, including cached beans, because the client locale
        // can differ between requests.
        ui_bean.setLocale(NLSUtil.getClientLocale(request));
        request.setAttribute(UI_BEAN,
                ui_bean);

        return super.validate(pageInfo);
    }

    /**
     * Routine for handling the hide/show event on a Section.
     * @param showThis Specified the Section which needs to be shown/hidden
     * @param status Boolean, if true, show the Section, otherwise hide it
     * @param ui_bean The UI Data Source Bean containing the Details of the page
     */
    private void handleShowHideHeaders(String showThis, boolean status, SvcCompAvailUIBean ui_bean)
    {
        // Only the availability details section is handled; any other source id is ignored. A null
        // source throws NullPointerException here.
        if(showThis.equals(SvcCompAvailUIBean.AVAIL_DETAILS_SHOW_HIDE_ID))
            ui_bean.setShowAvailHistory(status);
        return;
    }

    protected PageForward handleEvent(PageInfo pageInfo)
            throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        SvcCompAvailUIBean ui_bean = (SvcCompAvailUIBean) request.getAttribute(UI_BEAN);
        request.setAttribute("pageName", pageInfo.getFileName());

        // Refresh is the default for every event; the branches below turn it off only for events
        // that just change the view of data already loaded.
        setRefreshTrue(request);

        if(event != null)
        {
            // Sorting and paging work on the data already held by the bean, so no database reload
            // is requested. setRefreshFalse does nothing when a flag is already set, so these
            // branches only keep effect if no flag was set earlier on this request.
            if(event.equals("sort") || event.equals("goto"))
                setRefreshFalse(request);
            else if(event.equals("show"))
            {
                String s1 = request.getParameter("source");
                handleShowHideHeaders(s1, true, ui_bean);
                setRefreshFalse(request);
            }
            else if(event.equals("hide"))
            {
                String s1 = request.getParameter("source");
                handleShowHideHeaders(s1, false, ui_bean);
                setRefreshFalse(request);
                //if the time period changes then refresh the page
            }
            else if(event.equals("CHANGE_PERIOD")) {
                ui_bean.setTimePeriod(request.getParameter("CHANGE_PERIOD"));
            }
            else if(event.equals("CHANGE_KEY_COMP"))
            {
                String val = request.getParameter(SvcCompAvailUIBean.SHOW_KEY_COMPONENTS_CHECKBOX_ID);
                // If val is not null then it means that the checkbox is checked.
                boolean showKeyComponents = true;
                if(val != null)
                    showKeyComponents = true;
                else
                    showKeyComponents = false;

                ui_bean.setshowKeyComponents(showKeyComponents);
            }
        }

        return super.handleEvent(pageInfo);
    }

    protected final PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        Boolean refresh = (Boolean) request.getAttribute(REFRESH);
        Boolean refreshData = (Boolean) request.getAttribute(REFRESHDATA);
        SvcCompAvailUIBean ui_bean = (SvcCompAvailUIBean) request.getAttribute(UI_BEAN);

        // Auto-unboxing throws NullPointerException if neither validate nor handleEvent set
        // REFRESH; both set it in the normal flow.
        if(refresh)
        {
            OracleConnection conn = null;
            try
            {
                boolean data_refresh = refreshData;
                conn = HomeUtil.getConnection(pageInfo);
                // The bean's availability data and timeline are both filled from this one
                // connection, which the finally block closes whether or not a SQLException occurs.
                ui_bean.prepareAvailData(data_refresh, conn, request);
                ui_bean.prepareTimeLine(request, data_refresh);
                ui_bean.setLastRefreshTime(GenSvcUtil.getTimestampInTargetTZ(request, null));
            }
            catch(SQLException e)
            {
                m_log.error(e.getMessage(), e);
                // A SQL failure is turned into a page error message rather than propagated, so the
                // page still renders with whatever data the bean held.
                GenSvcUtil.handleException(request, new GenSvcException(e)); //setup the error message
            }
            finally
            {
                JDBCUtil.close(conn);
            }
        }
        // Runs even when refresh is false, receiving the same flag so it can decide for itself
        // whether to reload.
        RCADetailsDataObject.prepareRcaAvailability(pageInfo, refresh);

        request.setAttribute("isTestAvail", ui_bean.txnBcn);
        request.setAttribute("period", ui_bean.getTimePeriod());
        request.setAttribute("availData", ui_bean.getAvailData());
        GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

        return super.prepareData(pageInfo);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageHandler#render(oracle.sysman.emSDK.svlt.PageInfo)
     */
    protected void render(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        SvcCompAvailUIBean ui_bean = (SvcCompAvailUIBean) request.getAttribute(UI_BEAN);

        String targetName = request.getParameter("target");
        String targetType = request.getParameter("type");

        String key = CacheHelper.getCachedObjectKey(targetName, targetType, SvcCompAvailUIBean.class);
        // The bean is cached for 60000 ms, one minute, under the key read in validate; a later
        // request within that time with REFRESHUI set reuses it.
        CacheHelper.setCachedObject(context, request, key, ui_bean, 60000L, 1);
        ui_bean.saveCachedPageProperties(pageInfo);
        super.render(pageInfo);

    }

}
