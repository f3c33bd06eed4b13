/*
 * Handles the page that warns that the chosen target already has metric thresholds defined. A page
 * load runs prepareData, which has AddMetricsWarnBean list the target's policies flagged with
 * errors, sorted by localized label, and puts the table, the bean and a formatted message into
 * request attributes. A Continue event merges the target's policies into the cached template
 * settings, resets the add-metrics cache and clears the wizard's thresholds segment, then
 * redirects to the thresholds page. A cancel event redirects back to the add-metrics page. Page
 * properties carry the template and target identity between these requests.
 */
package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class AddMetricsWarnController extends PageHandler 
{

    /**
     * The logger
     */
    private static final Category m_log =
        Category.getInstance(TemplatesAddMetricsController.class);


    /**
     * Adds the five keys this page needs (template name, target type, mode, view option, target)
     * on top of whatever the base filter keeps. A key that is absent or null in the input is left
     * out rather than stored as null.
     */
    public Map filterPageProperties(
        String fileName, Map pageProperties)
    	throws IllegalArgumentException
	{

        Map filteredPageProperties = super.filterPageProperties(fileName, pageProperties);


        String templateName = (String)pageProperties.get("templateName");
        String templateTargetType = (String)pageProperties.get("templateTargetType");
        String mode = (String)pageProperties.get("mode");
        String target = (String)pageProperties.get("target");
        String viewOption = (String)pageProperties.get("viewOption");

        if (templateName != null) {
            filteredPageProperties.put("templateName", templateName);
        }

        if (templateTargetType != null) {
            filteredPageProperties.put("templateTargetType", templateTargetType);
        }

        if (mode != null) {
            filteredPageProperties.put("mode", mode);
        }
        
        if (viewOption != null) {
            filteredPageProperties.put("viewOption", viewOption);
        }

        if (target != null) {
            filteredPageProperties.put("target", target);
        }

        return filteredPageProperties;
   }

    protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getFileName();
        pageInfo.getProperties();
        // Construct our return value ourselves and fill it in from the branches below.
        PageForward newPage = null;

		// Event names are compared case-sensitively, so only "Continue" and "cancel" are handled
		// here. A missing event or any other value goes to the base handler.
		String event = (String)request.getParameter("event");

        if (m_log.isDebugEnabled())
        	m_log.debug("AddMetricsWarnController:In handleEvent, event = " + event);

		if (event == null) {
            return super.handleEvent(pageInfo);
		}

		if ("Continue".equals(event)) {
            newPage = handleContinueEvent(pageInfo);
		} else if ("cancel".equals(event)) {
            newPage = handleCancelEvent(pageInfo);
		}

        return ((newPage == null) ? super.handleEvent(pageInfo) : newPage);
	}

    private PageForward handleContinueEvent(PageInfo pageInfo)
	{
        if (m_log.isDebugEnabled())
            m_log.debug("AddMetricsWarnController.handleContinueEvent: IN");

        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        // The bean reads the template and target identity from the page properties. It then merges
        // the target's policies into the template's cached settings with overwrite on, and resets
        // the cached target bean.
        AddMetricsWarnBean addMetricsWarnBean = new AddMetricsWarnBean(pageInfo);
        addMetricsWarnBean.updateMonitoringSettingObject(context, request);

        // Invalidate the cache and cache key
        MonitoringSettingsUtil.resetCache(context, request, TemplatesAddMetricsController.getCacheName(properties));

        CacheManager cacheMgr = (CacheManager)
            ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");

        String cacheName = TemplatesWizardController.getCacheName(properties);


        // The wizard's session map may be absent. When it is present, the entry is set to null
        // rather than removed, so the metricThresholdsSegment key stays in the map.
        HashMap cacheMap = (HashMap)
            cacheMgr.getCachedObject(request.getSession(),cacheName);
        if (cacheMap!=null) {
            cacheMap.put("metricThresholdsSegment",null);
        }

        // The redirect URL is built from the current page properties, so the thresholds page gets
        // the same template, type, mode and target.
        String metricThresholdsURL =
               URLUtil.getURL(
                    ServletUtil.getServletContextPath
                        (request, "metrics/template/metricThresholds"),
                    properties, null);

        return new PageForward(metricThresholdsURL, true);
        
    }

    private PageForward handleCancelEvent(PageInfo pageInfo)
	{
        if (m_log.isDebugEnabled())
        	m_log.debug("AddMetricsWarnController.handleCancelEvent: IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        Map properties = pageInfo.getProperties();
        // The current target is copied into the properties under selectedTarget before the URL is
        // built, so the add-metrics page gets back the target that was chosen.
        String target = (String) properties.get("target"); 
        properties.put("selectedTarget", target);

        String metricThresholdsURL =
               URLUtil.getURL(
                    ServletUtil.getServletContextPath
                        (request, "metrics/template/addMetrics"),
                    properties, null);

        return new PageForward(metricThresholdsURL, true);

	}

	
    /**
     * Builds the conflict table and sets tableNode, modelBean and comment2 as request attributes
     * before the base class's prepareData runs.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug("AddMetricsWarnController.prepareData: IN");
        }
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getProperties();
        AddMetricsWarnBean addMetricsWarnBean = new AddMetricsWarnBean(pageInfo);
        addMetricsWarnBean.createTable(context, request);
        UINode tableNode = addMetricsWarnBean.getTable();
        request.setAttribute("tableNode",tableNode);
        request.setAttribute("modelBean",addMetricsWarnBean);
        request.setAttribute("comment2",addMetricsWarnBean.getMessageComment2(request));

        PageForward newPage = super.prepareData(pageInfo);
        return (newPage);
    }    

}
