package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.metrics.template.TemplatesWizardController;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Controls the collection settings page.
 *
 */
public class CollectionSettingsController extends PageHandler
{
    /**
     * Class logger; nothing in the shown methods writes to it.
     */
    private static final Category    m_log              = Category.getInstance(CollectionSettingsController.class);

    /**
     * Be sure all parameters that will be needed are retained in property map.
     *
     * @param fileName Name of jsp file
     * @param pageProperties Parameter map
     *
     * @exception IllegalArgumentException Invalid parameter
     *
     * @return Map valid page properties
     */
    @Override
    public Map filterPageProperties(String fileName, Map pageProperties) throws IllegalArgumentException
    {
        Map prop = super.filterPageProperties(fileName, pageProperties);  

        // Template-only keys are kept only for the template page. "target" is kept there only in
        // copyMode.
        if (fileName.equals("metrics/template/collectionSettings"))
        {
            String templateName = (String)pageProperties.get("templateName");
            String templateTargetType = (String)pageProperties.get("templateTargetType");
            String mode = (String)pageProperties.get("mode");

            if (templateName != null)
            {
                prop.put("templateName", templateName);
            }

            if (templateTargetType != null)
            {
                prop.put("templateTargetType", templateTargetType);
            }

            if (mode != null)
            {
                prop.put("mode", mode);

                if (mode.equals("copyMode"))
                {
                    String targetName = (String)pageProperties.get("target");

                    if (targetName != null)
                    {
                        prop.put("target", targetName);
                    }
                }
            }
        }

        // These keys are kept for both the target and the template page.
        String metricName = (String)pageProperties.get("metric");
        String metricColumn = (String)pageProperties.get("metricColumn");
        String keyValue = (String)pageProperties.get("keyValue");
        String collName = (String)pageProperties.get("collName");
        String policyName = (String)pageProperties.get("rule");
        String returnUrl = (String)pageProperties.get("returnUrl");
        String viewOption = (String)pageProperties.get("viewOption");

        if (metricName != null)
        {
            prop.put("metric", metricName);
        }

        if (metricColumn != null)
        {
            prop.put("metricColumn", metricColumn);
        }

        if (keyValue != null)
        {
            prop.put("keyValue", keyValue);
        }

        if (collName != null)
        {
            prop.put("collName", collName);
        }

        if (policyName != null)
        {
            prop.put("rule", policyName);
        }

        if (returnUrl != null)
        {
            prop.put("returnUrl", returnUrl);
        }

        if (viewOption != null)
        {
            prop.put("viewOption", viewOption);
        }
            
        return prop;
    }

    /**
     * Pick the page segments to instantiate based on a condition. 
     * When an event is posted and the cached "isEnabled" value is not
     * true, or the cached data is missing, no page segments are
     * instantiated.
     * 
     * @param fileName The name of the jsp
     * @param request  The servlet request
     * @param response The servlet response
     * 
     * @return Page segment contexts
     */
    @Override
    protected PageSegmentContext[] instantiatePageSegmentContexts(String fileName, 
            HttpServletRequest request, 
            HttpServletResponse response)

    {
        // On the initial render, with no event, segments are always built. Only posted events are
        // gated on the cached state.
        String event = request.getParameter("event");

        if (event != null)
        {
            HttpSession session = request.getSession();
            ServletContext context = session.getServletContext();
            String theFileName = MonitoringSettingsUtil.getFileName(request);        
            Map prop = MonitoringSettingsUtil.getProperties(request);

            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
            String cacheName = getCacheName(theFileName, prop);
            HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);        

            if (cacheMap == null)
            {
                return null;
            }
        
            // A cache map that exists without a "data" entry is treated like a missing cache.
            DictionaryData data = (DictionaryData)cacheMap.get("data");

            if (data == null)
            {
                return null;
            }
        
            Boolean isEnabled = (Boolean)data.selectValue(null, "isEnabled");

            // When isEnabled is false during an event, no segments are built. updateForm then
            // finds no schedule context and skips the schedule error check. A missing isEnabled
            // value throws NullPointerException here.
            if(!isEnabled.booleanValue())
            {
                return null;
            }
        }
       
        return super.instantiatePageSegmentContexts(fileName, request, response);
    }

    /**
     * Populate page segment bean in request. These will not be overlayed
     * by copies from the page map.
     *
     * @param request Serlet request
     */
    @Override
    protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
    {
        HttpSession session = request.getSession();        
        ServletContext context = session.getServletContext();
        String fileName = MonitoringSettingsUtil.getFileName(request);        
        Map prop = MonitoringSettingsUtil.getProperties(request);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);

        // With no cached map, a new one is created, filled with a default schedule bean, and
        // stored at the end.
        if (cacheMap == null)
        {
            cacheMap = new HashMap();
        }

        ScheduleSegmentBean scheduleBean = (ScheduleSegmentBean)cacheMap.get("scheduleSegment");

        if (scheduleBean == null)
        {
            // The default schedule is a repeating one with the start, frequency header, duration
            // and repeat-until controls hidden.
            scheduleBean = new ScheduleSegmentBean();

            scheduleBean.setFormName("CSForm");
            scheduleBean.setShowStartOptions(false);
            scheduleBean.setShowFrequencyHeader(false);
            scheduleBean.setShowDurationOptions(false);
            scheduleBean.setShowRepeatUntilOptions(false);
            scheduleBean.setStartType("repeating");

            cacheMap.put("scheduleSegment", scheduleBean);
        }

        // The schedule bean is shared through the session cache, so edits made on the segment
        // survive between requests to the same page key.
        PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);
        psc.setPageSegmentBean(scheduleBean);        
        // Long.MAX_VALUE keeps the entry from expiring on its own. It is cleared only by
        // resetCachedObject on Continue, Cancel or Error.
        cacheMgr.setCachedObject(session, cacheName, cacheMap, Long.MAX_VALUE);        
    }
    
    /**
     * Hook to handle various events.
     * 
     * @param pageInfo Information about this page
     *
     * @exception ServletException General servlet error
     * @exception IOException       I/O error
     *
     * @return PageForward Optional navigation to a different page
     */
    @Override
    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
    {
        PageForward newPage = null;
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
        Map prop = pageInfo.getProperties();
        String event = request.getParameter("event");

        if (event == null)
        {
            return super.handleEvent(pageInfo);
        }

        if (event.equals("goto"))
        {
            newPage = handleGotoEvent(context, request, fileName, prop);
        }
        else if (event.equals("sort"))
        {
            newPage = handleSortEvent(context, request, fileName, prop);
        }
        else if (event.equals("Collect"))
        {
            newPage = handleCollectEvent(context, request, fileName, prop);
        }
        else if (event.equals("Continue"))
        {
            newPage = handleContinueEvent(context, request, fileName, prop);
        }
        else if (event.equals("Cancel"))
        {
            newPage = handleCancelEvent(context, request, fileName, prop);
        }
        else if (event.equals("Error"))
        {
            newPage = handleErrorEvent(context, request, fileName, prop);
        }
        else
        {
            newPage = handleDefaultEvent(context, request, fileName, prop);
        }

        // A handler returning null means stay on this page, and it falls back to the parent's
        // handling.
        return (newPage == null)?super.handleEvent(pageInfo):newPage;
    }

    /**
     * Prepare data for the segments of the page.
     *
     * @param pageInfo Information about this page
     *
     * @exception ServletException General servlet error
     * @exception IOException       I/O error
     *
     * @return PageForward Optional navigation to a different page
     */
    @Override
    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
        Map prop = pageInfo.getProperties();
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        Object modelBean = getModelBean(context, request, fileName, prop);  
        CollectionSettingsViewBean viewBean = new CollectionSettingsViewBean(pageInfo);    

        request.setAttribute("viewBean", viewBean);

        // The error checks run in this order, and the first one that is set decides the error
        // node. The noMetricErr check comes before the model bean check, so it shows even when the
        // cache has expired.
        if (((Boolean)request.getAttribute("noMetricErr")) != null)
        {
            viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_ERR"));
            viewBean.setNodeValue("errNode"); 

            return super.prepareData(pageInfo);
        }

        // A missing model bean means the cached target or template settings are gone, so the page
        // shows the cache-expired message.
        if (modelBean == null)
        {
            viewBean.setErrorMessage(mntrRB.getString("CACHE_EXPIRE_MESSAGE"));
            viewBean.setNodeValue("errNode");

            return super.prepareData(pageInfo); 
        }

        viewBean.setModelBean(modelBean);   
        // init runs only after the model bean is set, and before the data errors below, which read
        // from the initialized view.
        viewBean.init();

        if (((Boolean)request.getAttribute("noMetricDataErr")) != null)
        {
            viewBean.setErrorMessage(mntrRB.getString("NO_METRIC_DATA_ERR"));
            viewBean.setNodeValue("errNode"); 

            return super.prepareData(pageInfo);
        }

        if (request.getAttribute("convertCollCfgErr") != null)
        {
            Exception e = (Exception)request.getAttribute("convertCollCfgErr");

            viewBean.setErrorMessage(e.getMessage());  
            viewBean.setNodeValue("errNode");       

            return super.prepareData(pageInfo); 
        }

        if(request.getAttribute("initCollErr") != null)
        {
            Exception e = (Exception)request.getAttribute("initCollErr");

            viewBean.setErrorMessage(e.getMessage());  
            viewBean.setNodeValue("errNode");       

            return super.prepareData(pageInfo); 
        }

        // Upload interval errors and conversion errors take priority. Schedule segment errors are
        // used only when none of those are present.
        DictionaryData errorData = getErrorData(request);

        if (errorData != null)
        {
            viewBean.setErrData(errorData);  
        }

        Help.setHelpTopic(request, "alert_cs_monitoring_settings_edit_col_set");
        viewBean.setNodeValue("okNode");  

        return super.prepareData(pageInfo);
    }

    /**
     * Get page header. This routine can be overlayed if the page
     * is not a standard content page with a FircHeader component.
     *
     * @param pageInfo Information about this page
     * 
     * @return String HTML to be rendered inside html/title and in the header section
     */
    @Override
    protected String getPageHeader(PageInfo pageInfo)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
        Map prop = pageInfo.getProperties();
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        // This relies on prepareData having stored the view bean earlier in the same request.
        CollectionSettingsViewBean viewBean = (CollectionSettingsViewBean)request.getAttribute("viewBean");
        boolean hasPriv = true;

        // With no model bean, the privilege is looked up directly: context 0 means a target and 1
        // means a template.
        if (viewBean.getModelBean() != null)
        {
            hasPriv = viewBean.getHasPriv();
        }
        else
        {
            /* 0 for a target, 1 for a template */
            int theContext = 0;

            if (fileName.equals("metrics/template/collectionSettings"))
            {
                theContext = 1;
            }

            hasPriv = MonitoringSettingsUtil.getHasPriv(context, request, prop, theContext);
        }

        String header = null;

        if (hasPriv)
        {
            header = mntrRB.getString("EDIT_COLLECTION_SETTINGS");
        }
        else
        {
            header = mntrRB.getString("VIEW_COLLECTION_SETTINGS");
        }

        String displayLabel = viewBean.getDisplayLabel();

        if (displayLabel != null && displayLabel.trim().length() > 0)
        {
            header += ": " + displayLabel;
        }

        if (fileName.equals("metrics/template/collectionSettings"))
        {
            String mode = (String)prop.get("mode");

            // In template mode, "mode" must be present or this throws NullPointerException.
            if (mode.equals("copyMode"))
            {
                ResourceBundle tmplRB = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
                // In copyMode the header is wrapped in the breadcrumbs pattern as its only
                // argument, {0}.
                header = MessageFormat.format(tmplRB.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"), header);
            }
        }

        viewBean.setHeader(header);

        return header;
    }

    /**
     * Render the page. The rendered schedule segment node, or an empty
     * stack layout when there is none, is stored in the request under
     * "SCHEDULE_SEGMENT_UINODE".
     *
     * @param pageInfo Information about this page
     *
     * @exception IOException General I/O exception
     * @exception ServletException Servlet related exception
     */
    @Override
    protected void render(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest(); 
        Object o = null;

        PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);

        if (psc != null)
        {
            Object obj = request.getAttribute(psc.getRefID());
            // A UINode that is not a MutableUINode would fail the cast here.
            if (obj != null && obj instanceof UINode )
            {
                o = (MutableUINode)obj;
            }
        }

        if (o == null)
        {
            o = new StackLayoutBean();
        }

        request.setAttribute("SCHEDULE_SEGMENT_UINODE", o);

        super.render(pageInfo);
    }

    /**
     * Handles the event when user presses goto button for a metrics table or key values table.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return null If unsuccessful
     */  
    private PageForward handleGotoEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        String hasPriv = getEditPrivilege(context, request, fileName, prop);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
    
        if (cacheMap == null)
        {
            return null;
        }

        DictionaryData data = (DictionaryData)cacheMap.get("data");

        // Form values are saved to the cache only for editors. A validation failure (code 1) stops
        // paging so the page shows the errors.
        if (hasPriv.equals("true"))
        {
            int code = updateForm(request, data);

            if (code == 1)
            {
                return null;
            }
        }
  
        String tableName = request.getParameter("source");
        String value = request.getParameter("value");
        int start = 0;
        boolean showAll = false;

        // "all" shows every row. Otherwise value is a 1-based start row, and a non-numeric or
        // missing value becomes 0, which changes nothing.
        if (value != null && value.equals("all"))
        {
            showAll = true;
        }
        else
        {
            try
            {
                start = Integer.parseInt(value);
            } 
            catch (NumberFormatException e) 
            {
                start = 0;
            }
        }

        DictionaryData cacheData = (DictionaryData)cacheMap.get(tableName);

        if (cacheData != null)
        {
            GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
        
            if (list != null)
            {
                if (start > 0)
                {
                    // The list start is 0-based, so a requested row 11 becomes index 10, and
                    // "value" below shows it as 11 again.
                    list.setStart(start - 1);
                    list.setPieceMeal(true);
                }
                else if (showAll)
                {
                    list.setShowAll(true);
                }

                // These range values drive the navigation control: 1 through the list maximum, in
                // blocks of blockSize.
                cacheData.put("blockSize", new Integer(list.getBlockSize()));
                cacheData.put("minValue", new Integer(1));
                cacheData.put("maxValue", new Integer(list.getMax()));
                cacheData.put("value", new Integer(list.getStart() + 1));
            } 
        }

        return null;
    }

    /**
     * Handles the event when user sorts a metrics table or key values table.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return null If unsuccessful
     */      
    private PageForward handleSortEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        String hasPriv = getEditPrivilege(context, request, fileName, prop);
        String tableName = request.getParameter("source");
        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
        
        // With no cache, the sort request is kept in request attributes so a later step can still
        // apply it.
        if (cacheMap == null)
        {
            request.setAttribute("source", tableName);
            request.setAttribute("value", sortValue);
            request.setAttribute("state", sortState);
            return null;
        }

        DictionaryData data = (DictionaryData)cacheMap.get("data");

        if (hasPriv.equals("true"))
        {
            int code = updateForm(request, data);

            if (code == 1)
            {
                return null;
            }
        }

        DictionaryData cacheData = (DictionaryData)cacheMap.get(tableName);

        if (cacheData != null)
        {
            GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");

            if (list != null && sortValue != null)
            {
                int columnIndex = 0;

                try
                {
                    columnIndex = Integer.parseInt(sortValue);
                } 
                catch (NumberFormatException e) 
                {
                    columnIndex = 0;
                }
                    
                // A state other than "ascending" is passed as descending=true. An empty state
                // leaves the direction to the one-argument sort.
                if (sortState != null && sortState.trim().length() > 0)
                {
                    boolean ascending = false;

                    if (sortState.equals("ascending"))
                    {
                        ascending = true;
                    }

                    list.sort(columnIndex, !ascending); 
                }
                else
                {
                    list.sort(columnIndex);
                }

                // Paging is reset to the first row after a sort, but only when the list is longer
                // than one block.
                if (list.getMax() > list.getBlockSize())
                {
                    list.setStart(0);
                    cacheData.put("value", new Integer(list.getStart() + 1));
                }

                cacheData.put("column", list.getColumnData());
            }
        }
    
        return null;
    }

    /**
     * Handles the event when user presses ‘Enable Collection’ button.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return PageForward Next page forward
     */    
    private PageForward handleCollectEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);  
        String hasPriv = getEditPrivilege(context, request, fileName, prop);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
        

        if (cacheMap == null)
        {
            return null;
        }

        DictionaryData data = (DictionaryData)cacheMap.get("data");

        if (hasPriv.equals("true"))
        {
            int code = updateForm(request, data);

            if (code == 1)
            {
                return null;
            }
        }

        // When the enable button is hidden, the state is not toggled. A missing value throws
        // NullPointerException.
        Boolean showIsEnabledButton = (Boolean)data.selectValue(null, "showIsEnabledButton");

        if (!showIsEnabledButton.booleanValue())
        {
            return null;
        }

        Boolean isEnabled = (Boolean)data.selectValue(null, "isEnabled");

        // Disabling stays on the page. Enabling redirects to the same page so the segments are
        // built again, because they are skipped while the collection is disabled.
        if (isEnabled.booleanValue())
        {
            data.put("isEnabled", Boolean.FALSE);
            data.put("isEnabledState", mntrRB.getString("DISABLED"));
            data.put("isEnabledButton", mntrRB.getString("ENABLE"));

            return null;
        }
        else
        {
            data.put("isEnabled", Boolean.TRUE);
            data.put("isEnabledState", mntrRB.getString("ENABLED"));
            data.put("isEnabledButton", mntrRB.getString("DISABLE"));
        }

        // The redirect reuses this page's properties, so the same cache key is found again.
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,fileName), prop, null);
    
        return new PageForward(redirectURL, true);
    }

    /**
     * Handles the event when user presses ‘Continue’ button.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return PageForward Next page forward
     */    
    private PageForward handleContinueEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        String hasPriv = getEditPrivilege(context, request, fileName, prop);
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);
        /* The user had only viewing privilege. */

        if (hasPriv.equals("false"))
        {
            cacheMgr.resetCachedObject(session, cacheName);
            return getReturnUrl(request, fileName, prop, null);
        }

        /* The user had editing privilege. */

        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
       
        if (cacheMap == null)
        {
             return null;
        }

        DictionaryData data = (DictionaryData)cacheMap.get("data");
        // updateForm copies the posted radio button and upload value into the cached data that is
        // read below. Validation errors keep the user on the page.
        int code = updateForm(request, data);

        if (code == 1)
        {
            return null;
        }

        MonitoringSettings MSBean = getMSBean(context, request, fileName, prop);

        if (MSBean == null)
        {
             return null;
        }
  
        CollectionConfig collectionConfig = (CollectionConfig)cacheMap.get("collectionConfig");
        ScheduleSegmentBean scheduleBean = (ScheduleSegmentBean)cacheMap.get("scheduleSegment");

        try
        {
            // The schedule segment is copied into the cached config before the other fields. A
            // parse failure shows up through convertSegmentErr in getErrorData.
            MonitoringSettingsUtil.convert(scheduleBean, collectionConfig);
        }
        catch (SAXException e)
        {
            request.setAttribute("convertSegmentErr", e);
            return null;
        }

        /* isEnabled */
        Boolean isEnabled = (Boolean)data.selectValue(null, "isEnabled");
        int isEnabledVal = isEnabled.booleanValue() ? 1 : 0;

        collectionConfig.setIsEnabled(isEnabledVal);

        /* uploadFrequency */

        String selectedButton = (String)data.selectValue(null, "selectedButton");

        // Radio button "0" means a custom upload interval, which updateForm has already checked to
        // be an integer of at least 1. Any other choice stores 0.
        if (selectedButton.equals("0"))
        {
            String upload = (String)data.selectValue(null, "upload");
            collectionConfig.setUploadFrequency(Integer.parseInt(upload));
        }
        else
        {
            collectionConfig.setUploadFrequency(0);
        }

        /* Set the other collection configs */

        String metricGuid = collectionConfig.getMetricGuid();
        Vector metricGuidVec = (Vector)cacheMap.get("metricGuidVec");
        int mgSize = metricGuidVec.size();

        // apply the new schedule to every collection config with the same collection name
        HashMap msBeanCollectionMap = (HashMap)MSBean.getCollectionMap();
        Iterator iter = msBeanCollectionMap.entrySet().iterator();
        while(iter.hasNext()) {
        	Map.Entry entry = (Map.Entry) iter.next();
        	CollectionConfig cConfig = (CollectionConfig)entry.getValue();
			// The schedule is copied to every config with the same collection name, keyed off the
			// cached config. A config with a null collection name would throw here.
			if (cConfig != null && cConfig.getCollName().equals(collectionConfig.getCollName()))
			{
            	cConfig.setScheduleEx(collectionConfig.getScheduleEx());
			}
        }
        
        for (int i = 0; i < mgSize; i++)
        {
            String guid = (String)metricGuidVec.elementAt(i);

            // Every other metric in the same collection gets a full copy of the settings. The
            // edited metric itself is skipped.
            if (!guid.equals(metricGuid))
            {
                CollectionConfig collConfig = MSBean.getCollectionConfig(guid);

                if (collConfig != null)
                {
                    updateCollectionConfig(collConfig, collectionConfig);
                }
            }
        }

        /* Remove the cache of thresholds page because the schedule may have been changed in this page. */

        String theCacheName = null;

        if (fileName.equals("metrics/target/collectionSettings"))
        {
            theCacheName = MonitoringSettingsController.getCacheName(prop);
        }
        else if (fileName.equals("metrics/template/collectionSettings"))
        {
            theCacheName = TemplatesWizardController.getCacheName(prop);
        }

        HashMap theCacheMap = (HashMap)cacheMgr.getCachedObject(session, theCacheName);

        if (theCacheMap != null)
        {
            // The thresholds page cache drops its segment so the changed schedule is rebuilt
            // there. theCacheName stays null for an unknown file name.
            theCacheMap.put("metricThresholdsSegment", null);
        }
      
        /* Pass a settings-changed message on to the return page. */

        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        InformationMessage infoMsg = new InformationMessage();
        infoMsg.setText(mntrRB.getString("SETTINGS_CHANGE_MESSAGE"));
        InterPageMessage interPageMsg = new InterPageMessage();
        interPageMsg.setBody(infoMsg);
        // The cache is cleared only after it has been read. The message travels on the return URL.
        cacheMgr.resetCachedObject(session, cacheName);

        return getReturnUrl(request, fileName, prop, interPageMsg);
    }

    /**
     * Handles the event when user presses ‘Cancel’ button.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return PageForward Next page forward
     */    
    private PageForward handleCancelEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);

        // Cancelling throws away all unsaved edits by clearing this page's cache entry.
        cacheMgr.resetCachedObject(request.getSession(), cacheName);

        return getReturnUrl(request, fileName, prop, null);
    }

    /**
     * Handles the event when user presses ‘OK’ button in the error page.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return PageForward Next page forward
     */    
    private PageForward handleErrorEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);

        cacheMgr.resetCachedObject(request.getSession(), cacheName);
    
        return getReturnUrl(request, fileName, prop, null);
    }

    /**
     * Handles the default event, update data dictionary and mechanize
     * dialog boxes accordingly.
     * 
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     * 
     * @return null If unsuccessful
     */  
    private PageForward handleDefaultEvent(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        String hasPriv = getEditPrivilege(context, request, fileName, prop);
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(fileName, prop);
        HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);    

        if (cacheMap == null)
        {
            return null;
        }

        DictionaryData data = (DictionaryData)cacheMap.get("data");

        if (hasPriv.equals("true"))
        {
            // The result is ignored. Validation errors only set request attributes for redisplay.
            updateForm(request, data);
        }

        return null;
    }

    /**
     * Determines whether the current user may edit the settings.
     *
     * @param context Servlet context
     * @param request Servlet request
     * @param fileName The jsp filename
     * @param prop Property map
     *
     * @return "true" if editing is allowed; "false" otherwise
     */
    private String getEditPrivilege(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        /* 0 for a target, 1 for a template */
        int theContext = fileName.equals("metrics/template/collectionSettings") ? 1 : 0;

        // The result is the string "true" or "false", and callers compare it with equals.
        return String.valueOf(MonitoringSettingsUtil.getHasPriv(context, request, prop, theContext));
    }

    /**
     * Builds the forward to the return URL.
     *
     * @param request Request object
     * @param fileName The jsp filename
     * @param prop Property map
     * @param interPageMsg Optional message to show on the return page
     *
     * @return PageForward to the return page
     */
    private PageForward getReturnUrl(HttpServletRequest request, String fileName, Map prop, InterPageMessage interPageMsg)
    {
        String returnUrl = (String)prop.get("returnUrl");
        Map newProp = new HashMap();
        // The new property map carries only the navigation context and the keys copied below, not
        // this page's metric keys.
        ContextUtil.setContext(newProp, ContextUtil.getContext(prop));

        if (fileName.equals("metrics/target/collectionSettings"))
        {
            if (returnUrl == null)
            {
                returnUrl = "metrics/target/metricThresholds"; 
            }
            
            newProp.put("target", (String)prop.get("target"));
            newProp.put("type", (String)prop.get("type"));
        }
        else if (fileName.equals("metrics/template/collectionSettings"))
        {
            if (returnUrl == null)
            {
                returnUrl = "metrics/template/metricThresholds"; 
            }
            
            String templateName = (String)prop.get("templateName");
            
            if (templateName != null)
            {
                newProp.put("templateName", templateName);
            }

            newProp.put("templateTargetType", (String)prop.get("templateTargetType"));
            String mode = (String)prop.get("mode");
            newProp.put("mode", mode);

            // The template return path needs "mode" and throws NullPointerException when it is
            // missing.
            if (mode.equals("copyMode"))
            {
                String targetName = (String)prop.get("target");
                
                if (targetName != null)
                {
                    newProp.put("target", targetName);
                }
            }
        }

        String viewOption = (String)prop.get("viewOption");

        if (viewOption != null)
        {
            newProp.put("viewOption", viewOption);
        }

        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, returnUrl), newProp, null);

        /* redirectURL is the URL of the previous page. */

        if (interPageMsg != null)
        {
            MessageManager messageManager = MessageManager.getInstance(request.getSession());
            // The message is attached to the URL through the session's message manager, so it
            // shows on the page being returned to.
            redirectURL = messageManager.appendToURL(redirectURL, interPageMsg);
        }

        return new PageForward(redirectURL, true);
    }

    /**
     * Updates a form. upload dictionary for the name specified in the
     * request parameter.
     * 
     * @param request  The servlet request
     * @param data The DictionaryData object to be updated
     * 
     * @return 1 if failed; 0 if successful
     */
    private int updateForm(HttpServletRequest request, DictionaryData data)
    {
        int code = 0;
        String selectedButton = request.getParameter("radioButton");
        String upload = request.getParameter("upload");
    
        // Only radio button "0" needs an upload value. Empty input, a non-integer and a value
        // below 1 each set their own error attribute, which getErrorData reads in that order.
        if (selectedButton != null && selectedButton.equals("0"))
        {
            int num = 1;

            try
            {
                if (upload != null && upload.trim().length() > 0)
                {
                    num = Integer.parseInt(upload);

                    if (num < 1)
                    {
                        request.setAttribute("numberErr", Boolean.TRUE);
                        code = 1;
                    }
                }
                else
                {
                    request.setAttribute("emptyErr", Boolean.TRUE);
                    code = 1;
                }
            } 
            catch (NumberFormatException e) 
            {
                request.setAttribute("formatErr", Boolean.TRUE);
                code = 1;   
            }
        }

        // Raw values are saved even when invalid, so the form shows what the user typed.
        if (selectedButton != null)
        {
            data.put("selectedButton", selectedButton);
        }

        if (upload != null)
        {
            data.put("upload", upload);
        }

        PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);

        if (psc != null)
        {
            ScheduleSegmentBean scheduleBean = (ScheduleSegmentBean)psc.getPageSegmentBean();
            DataObject errors = scheduleBean.getErrors();

            // Any schedule segment errors also fail the form, even when the upload interval is
            // valid.
            if (errors != null)
            {
                code = 1;
            }
        }

        return code;
    }

    /**
     * Gets error data.
     * 
     * @param request  The servlet request
     * 
     * @return Error data
     */
    private DictionaryData getErrorData(HttpServletRequest request)
    {
        ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);  
        Vector errorDataVec = new Vector();
        ErrorData errorData = null;
        
        // Only one upload interval error is reported, in the order format, empty, value. A segment
        // conversion error can be added to it.
        if (((Boolean)request.getAttribute("formatErr")) != null)
        {
            errorData = new ErrorData(false,mntrRB.getString("UPLOAD_INTERVAL"), mntrRB.getString("FORMAT_UPLOAD_INTERVAL_INCORRECT"),
                                         "uploadIntervalAnchor", "uploadIntervalAnchor", "uploadIntervalInlineMsg",
                                         mntrRB.getString("ENTER_UPLOAD_INTERVAL_CORRECT_FORMAT"), "uploadIntervalMsgType");

            errorDataVec.addElement(errorData);
        }        
        else if (((Boolean)request.getAttribute("emptyErr")) != null)
        {
            errorData = new ErrorData(false,mntrRB.getString("UPLOAD_INTERVAL"), mntrRB.getString("UPLOAD_INTERVAL_EMPTY"),
                                         "uploadIntervalAnchor", "uploadIntervalAnchor", "uploadIntervalInlineMsg",
                                         mntrRB.getString("ENTER_UPLOAD_INTERVAL_NONEMPTY"), "uploadIntervalMsgType");

            errorDataVec.addElement(errorData);
        }
        else if (((Boolean)request.getAttribute("numberErr")) != null)  
        {
            errorData = new ErrorData(false, mntrRB.getString("UPLOAD_INTERVAL"), mntrRB.getString("UPLOAD_INTERVAL_VALUE_INCORRECT"),
                                         "uploadIntervalAnchor", "uploadIntervalAnchor", "uploadIntervalInlineMsg",
                                         mntrRB.getString("ENTER_UPLOAD_INTERVAL_CORRECT_VALUE"), "uploadIntervalMsgType");

            errorDataVec.addElement(errorData);
        }
        
        if (request.getAttribute("convertSegmentErr") != null)
        {
            Exception e = (Exception)request.getAttribute("convertSegmentErr");

            errorData = new ErrorData(false, mntrRB.getString("COLLECTION_FREQUENCY"), e.getMessage(),
                                         "frequencyAnchor", "frequencyAnchor", "frequencyInlineMsg", "",
                                         "frequencyMsgType");
    
            errorDataVec.addElement(errorData);
        }   

        int size = errorDataVec.size();
        
        if (size > 0)
        {
            ErrorData[] errorDataObj = new ErrorData[size];
            errorDataVec.toArray(errorDataObj);
            return MsgUtil.getErrorData(errorDataObj, "errorList", "errorOccurred");
        }
            
        PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);

        if (psc != null)
        {
            ScheduleSegmentBean scheduleBean = (ScheduleSegmentBean)psc.getPageSegmentBean();
            DataObject errors = scheduleBean.getErrors();

            if (errors != null)
            {
                // Segment errors are exposed as an attribute and returned directly. This assumes
                // the DataObject is a DictionaryData.
                request.setAttribute("errors", errors);        
                return (DictionaryData)errors;
            }
        }

        return null;
    }

    /**
     * Updates the CollectionConfig object.
     *
     * @param dest Collection config object to be updated
     * 
     * @param source Collection config object which supplies the update info.
     */
    private void updateCollectionConfig(CollectionConfig dest, CollectionConfig source)
    {
        dest.setIsEnabled(source.getIsEnabled());
        dest.setScheduleEx(source.getScheduleEx());
        dest.setStoreMetric(source.getStoreMetric());
        dest.setUploadFrequency(source.getUploadFrequency());
        dest.setFrequencyCode(source.getFrequencyCode());
        dest.setStartTime(source.getStartTime());
        dest.setEndTime(source.getEndTime());
        dest.setExecutionHours(source.getExecutionHours());
        dest.setExecutionMinutes(source.getExecutionMinutes());
        dest.setInterval(source.getInterval());
            
        int[] sourceMonths = source.getMonths();
        int[] sourceDays = source.getDays();
        int[] destMonths = null;
        int[] destDays = null;

        // The month and day arrays are copied, so later changes to the source arrays do not reach
        // dest. A null source array stays null.
        if (sourceMonths != null)
        {
            destMonths = new int[sourceMonths.length];

            for (int i = 0; i < sourceMonths.length; i++)
            {
                destMonths[i] = sourceMonths[i];
            }            
        }

        if (sourceDays != null)
        {
            destDays = new int[sourceDays.length];

            for (int i = 0; i < sourceDays.length; i++)
            {
                destDays[i] = sourceDays[i];
            }            
        }

        dest.setMonths(destMonths);
        dest.setDays(destDays);
    }

    /**
     * Gets the model bean based on the file name. If it is an 
     * target collection settings, the cached target model bean 
     * is returned; otherwise, the template model bean is returned.
     * 
     * @param context Current servlet context
     * @param request Current servlet request
     * @param fileName File name of the page
     * @param prop     Param map for the page.
     * 
     * @return Model bean.
     */ 
    private Object getModelBean(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        Object modelBean = null;

        if (fileName.equals("metrics/target/collectionSettings"))
        {
            String targetName = (String)prop.get("target");
            String targetType = (String)prop.get("type");
            modelBean = MonitoringSettingsUtil.getCachedTargetModelBean(context, request, targetName, targetType);
        }
        else if (fileName.equals("metrics/template/collectionSettings"))
        {
            String templateName = (String)prop.get("templateName");
            String templateTargetType = (String)prop.get("templateTargetType");
            String mode = (String)prop.get("mode");
            modelBean = MonitoringSettingsUtil.getCachedTemplateModelBean(context, request, templateName, templateTargetType, mode);
        }

        return modelBean;
    }

    /**
     * Gets the MonitoringSettings bean based on the file name.
     * If it is an target collection settings, the cached target model bean is returned; 
     * otherwise, the template model bean is returned.
     * 
     * @param context Current servlet context
     * @param request Current servlet request
     * @param fileName File name of the page
     * @param prop     Param map for the page.
     * 
     * @return MonitoringSettings bean.
     */ 
    private MonitoringSettings getMSBean(ServletContext context, HttpServletRequest request, String fileName, Map prop)
    {
        MonitoringSettings MSBean = null;
        Object modelBean = getModelBean(context, request, fileName, prop);  

        if (modelBean != null)
        {
            // Any other model type, or none, gives null, and Continue then stays on the page.
            if (modelBean instanceof TargetSettings)
            {
                TargetSettings model = (TargetSettings)modelBean;
                MSBean = model.getMonitoringSettings();
            }
            else if (modelBean instanceof Template) 
            {
                Template model = (Template)modelBean;
                MSBean = model.getMonitoringSettings();
            }
        }

        return MSBean;
    }    

    /**
     * Generates a proper cache name for the model bean object.
     * 
     * @param fileName File name of the model bean
     * @param prop Request properties
     * 
     * @return String Cache name
     */
    private String getCacheName(String fileName, Map prop)
    {
        // This stays null for any other file name, so the result then begins with "null" followed
        // by the metric part.
        String cacheName = null;

        if (fileName.equals("metrics/target/collectionSettings"))
        {
            String targetName = (String)prop.get("target");
            String targetType = (String)prop.get("type");
        
            // The parts are joined with no separator, so different name and type pairs can produce
            // the same key. A null target or type becomes the text "null".
            cacheName = "metrics/target/collectionSettings" + targetName + targetType;
        }
        else if (fileName.equals("metrics/template/collectionSettings"))
        {
            String templateName = (String)prop.get("templateName");
            String templateTargetType = (String)prop.get("templateTargetType");
            String mode = (String)prop.get("mode");
        
            // The template cache key leaves out the template name in "create" and "createLike"
            // modes, so those modes share one entry per target type and mode. The check on mode
            // throws NullPointerException when mode is absent and templateName is set.
            if (templateName != null && !mode.equals("create") && !mode.equals("createLike"))
            {
                cacheName = "metrics/template/collectionSettings" + templateName + templateTargetType + mode;
            }
            else
            {
                cacheName = "metrics/template/collectionSettings" + templateTargetType + mode;
            }
        }
       
        String metricName = (String)prop.get("metric");
        String collName = (String)prop.get("collName");
    
        // The metric name is always appended, as the string "null" when absent. The collection
        // name is appended only when present. For example, target "db1" of type "oracle_database"
        // with metric "Load" and no collName gives
        // "metrics/target/collectionSettingsdb1oracle_databaseLoad".
        if (collName == null)
        {
            return cacheName + metricName;
        } 
        else
        {
            return cacheName + metricName + collName;
        }
    }    
}
