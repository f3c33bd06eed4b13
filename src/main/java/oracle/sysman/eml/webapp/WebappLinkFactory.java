/*
 * Builds the breadcrumb trail (an array of `Link` objects) for webapp pages, choosing the crumbs
 * by the name of the current link. `getNavigatorPath` tests that name against the page paths in
 * `WebappPageNames`. Most branches first call `addJSPTargetLinks` for the root, targets and
 * preferences crumbs plus the target crumbs from `ChronosLinkUtil`. They then append page-specific
 * crumbs, either directly or through the private helpers. Every helper appends to the one `Vector`
 * it is given, so the order of calls sets the left-to-right order of the trail. Crumb text comes
 * from the `WebappMsg` bundle, and destinations are built from request parameters and the link's
 * context map.
 */
package oracle.sysman.eml.webapp;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.metrics.MetricLinkFactory;
import oracle.sysman.eml.webapp.eum.ctrl.EndUserAnalyzeController;
import oracle.sysman.eml.webapp.eum.data.EUMAnalyzeReportsUIData;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

//this class is the base Link factory for WEBAPP
public class WebappLinkFactory extends BaseLinkFactory
{
    /**
     * Logger shared by the constructor-free static helpers and by `getNavigatorPath`; debug
     * messages are wrapped in `isDebugEnabled` so their strings are only built when debug logging
     * is on.
     */
    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category
            .getInstance(WebappLinkFactory.class);

    public WebappLinkFactory()
    {
        // Gives this factory the name "webapp".
        setName("webapp");//$NON-NLS-1$
    }

    /**
     * Returns the breadcrumbs for `link`, choosing a branch by exact match on the link name,
     * except template pages, which match by prefix; any unmatched name gets just the root and
     * targets crumbs.
     */
    public Link[] getNavigatorPath(ServletContext context,
            HttpServletRequest request, Link link)
    {
        Link[] path = null;
        Vector vect = new Vector();
        
        String linkName = link.getName(); 
        // `rb.getString` throws `MissingResourceException` for an absent key, whereas
        // `WebappStr.getMessage` used in other branches falls back to returning the key itself.
        final ResourceBundle rb = NLSUtil.getBundle (WebappMsg.class.getName(),request);

        // Both the analyze page and the analyze-reports page share one trail: standard target
        // crumbs, then one crumb per cached report axis.
        if(linkName.equals(WebappPageNames.EUM_ANALYZE_REPORTS_PAGE) ||
           linkName.equals(WebappPageNames.EUM_ANALYZE))
        {
          if (m_log.isDebugEnabled())
          {
           m_log.debug("Creating analyze breadcrumbs");
          }
           addJSPTargetLinks(context, request, link, vect, true, linkName);
           addEUMAnalysisBreadCrumbs(context,request,link,vect);
           
        }
        else if(linkName.equals(WebappPageNames.WEBAPP_FILTER_URI_PAGE))
        {
           // The filter page gets a final crumb with fixed, untranslated text and no destination.
           addJSPTargetLinks(context, request, link, vect, true, linkName);
           Link tmpLink = new Link();
           tmpLink.setName(linkName);
           tmpLink.setText("<NOT SUPPORTED>");//$NON-NLS-1$
           vect.addElement(tmpLink);
        }
        else if(linkName.equals(WebappPageNames.WEBAPP_CORRELATE_PAGE))
        {
           addJSPTargetLinks(context, request, link, vect, true, linkName);
            addCorrelateBreadCrumbs(context, request, link, vect);
        }
        else if (linkName.equals(WebappPageNames.E2E_OC4J_TOP))
        {
        	addJSPTargetLinks(context, request, link, vect, true, linkName);
            Link tmpLink = new Link();
        	tmpLink.setName(linkName);
        	
        	// The `compType` request parameter picks the label; a missing parameter fails the
        	// `"jsp"` test and so yields the servlets label.
        	String component = request.getParameter ("compType");
        	
        	if ("jsp".equals(component))
        	  tmpLink.setText (rb.getString("TOP_JSPS_BY"));
        	else
        	  tmpLink.setText (rb.getString("TOP_SERVLETS_BY"));
        	
        	vect.addElement(tmpLink);
        }
        else if (linkName.equals(WebappPageNames.E2E_CONFIG))
        {
        	addJSPTargetLinks(context, request, link, vect, true, linkName);
            Link tmpLink = new Link();
        	tmpLink.setName(linkName);
        	
        	String component = request.getParameter("compType");
        	
        	// Only the value "oracle_webserver" selects the web server label; any other value, or
        	// none, selects the OC4J label.
        	if ("oracle_webserver".equals(component))
        	  tmpLink.setText (rb.getString("MANAGE_WEBAPP_WEBSERVER"));
        	else
        	  tmpLink.setText (rb.getString("MANAGE_WEBAPP_OC4J"));
        	
        	vect.addElement(tmpLink);
        }
        else if (linkName.equals(WebappPageNames.APACHE_CONFIG)              ||
        		 linkName.equals(WebappPageNames.APACHE_CONFIG_LOGIN)        ||
        		 linkName.equals(WebappPageNames.APACHE_CONFIG_URL)          ||
        		 linkName.equals(WebappPageNames.APACHE_INSTALL)             ||
        		 linkName.equals(WebappPageNames.APACHE_RESTART))
         {
         	 addJSPTargetLinks(context, request, link, vect, true, linkName);
         	 // Apache configuration pages get an extra crumb back to the E2E configuration page
         	 // for the web server before their own crumb.
         	 addE2EConfigLink(context,request,link,vect,"oracle_webserver");
             Link tmpLink = new Link();
         	 tmpLink.setName(linkName);
         	
         	 String apacheName = request.getParameter("apacheName");
         	 // The `apacheName` request parameter fills the message's first placeholder;
         	 // `MessageFormat` renders a missing parameter as the text "null".
         	 String apacheText = WebappStr.getMessage(request, "CONF_WEBAPP_APACHE", new Object[] { apacheName });
         	 tmpLink.setText (apacheText);                     
         	 vect.addElement (tmpLink);
        }
        else if (linkName.equals(WebappPageNames.EUM_REQUEST_COMPONENTS_PAGE))
        {
        	 // The request components page ends with a plain header crumb that has no destination.
        	 addJSPTargetLinks(context, request, link, vect, true, linkName);
             Link tmpLink = new Link();
         	 tmpLink.setName(linkName);
         	 String headerText = rb.getString("END_USER_RESPONSE_TIME_DETAILS");
         	 tmpLink.setText(headerText);
         	 vect.addElement(tmpLink);
        }
        else if (linkName.startsWith(WebappPageNames.WEBAPP_TEMPLATE))
        {
			//add template breadcrumbs
        	MetricLinkFactory.addMonitoringTemplatesSetupLink(context, request, link, vect);
			// Template pages skip the target crumbs and instead start from the monitoring
			// templates setup and template UI crumbs supplied by `MetricLinkFactory`.
			MetricLinkFactory.addMonitoringTemplatesUILink(context, request, link, vect, "metrics/template/tests");
			
			//add current page breadcrumb only
        	Link tmpLink = new Link();
        	tmpLink.setName(link.getName());
        	// Stays empty for template pages not listed below, e.g.
        	// "webapp/tmpl/createWebappTemplate" gets a crumb with empty text.
        	String linkText = "";
        	
			// Example: "webapp/tmpl/createWebappTemplateAddVariable" matches the third test and
			// gets the `ADD_VARIABLE` text.
			if (linkName.equals(WebappPageNames.CREATE_WEBAPP_TEMPLATE_EDIT_BEACONS))
				linkText = rb.getString("ADD_REMOVE_BEACONS");
			else if (linkName.equals(WebappPageNames.CREATE_WEBAPP_TEMPLATE_EDIT_TRANSACTIONS))
				linkText = rb.getString("ADD_REMOVE_TRANSACTIONS");
			else if (linkName.equals(WebappPageNames.CREATE_WEBAPP_TEMPLATE_ADD_VARIABLE))
				linkText = rb.getString("ADD_VARIABLE");
			else if (linkName.equals(WebappPageNames.CREATE_WEBAPP_TEMPLATE_RENAME_VARIABLE))
				linkText = rb.getString("RENAME_VARIABLE");
			else if (linkName.equals(WebappPageNames.CREATE_WEBAPP_TEMPLATE_REPLACE_VARIABLE))
				linkText = rb.getString("REPLACE_TEXT_WITH_VARIABLE");
			else if (linkName.equals(WebappPageNames.CREATE_WEBAPP_TEMPLATE_REMOVE_VARIABLE))
				linkText = rb.getString("REMOVE_CONFIRMATION_TITLE");
			
        	tmpLink.setText(linkText);
        	vect.addElement(tmpLink);
        }
        else
        {
            vect.addElement(new SelectionLink("/")); //$NON-NLS-1$
            vect.addElement(new SelectionLink("targets")); //$NON-NLS-1$
        }


        // The `Vector` is copied into an array sized to its current element count, so the returned
        // array holds exactly the crumbs appended above.
        path = new Link[vect.size()];
        vect.copyInto(path);

        return path;
    }

    /**
     * Appends the root, targets and preferences selection crumbs, then lets `ChronosLinkUtil`
     * append the crumbs for the current target; public and static so other factories can build the
     * same prefix.
     */
    public static void addJSPTargetLinks(ServletContext context,
                                      HttpServletRequest request, 
                                      Link link,
                                      Vector vect,
                                      boolean showTargetLinks,
                                      String linkName)
    {
        Link[] parentPath = null;
        LinkFactoryManager lfm = ((LinkFactoryManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.nav.LinkFactoryManager"));

        Link tmpLink = null;
        
        // `parentPath` is null at this point, so the three fixed selection crumbs are the ones
        // added.
        if(parentPath == null || parentPath.length == 0)
        {
            vect.addElement(new SelectionLink("/")); //$NON-NLS-1$
            vect.addElement(new SelectionLink("targets")); //$NON-NLS-1$
            vect.addElement(new SelectionLink("pref")); //$NON-NLS-1$
        }
        else
        {
            for(int i=0; i<parentPath.length; i++)
                vect.addElement(parentPath[i]);
        }
        
        // `showTargetLinks` and `linkName` are passed through unchanged to `ChronosLinkUtil`.
        ChronosLinkUtil.addTargetLinks(context, request, link, vect, showTargetLinks, linkName);
        
    }

    /**
     * Show Bread crumbs for correlate page.
     */
    private static void addCorrelateBreadCrumbs(ServletContext context,
                                             HttpServletRequest request, Link link, Vector vect)
    {
    	if(m_log.isDebugEnabled()) m_log.debug("inside addCorrelateBreadCrumbs");
    	
        // A null vector or link adds nothing to the trail.
        if(vect == null || link == null)
            return;

        String tier = request.getParameter("tier");
        String tgtName  = request.getParameter("target");
        String tgtType  = request.getParameter("type");
        String url      = request.getParameter("url");
        String ctxType  = request.getParameter("ctxType");
        String metricType = request.getParameter("memType");   

        // Destination parameters start from the link's context map and then take target, type, url
        // and ctxType from the request, so any of them may be null.
        java.util.HashMap params = new java.util.HashMap();
        ContextUtil.setContext(params, ContextUtil.getContext(link));
        params.put("target", tgtName);
        params.put("type", tgtType);
        params.put("url", url);
        params.put("ctxType", ctxType);
            
        Link tmpLink = new Link();
            
        // When the `memType` parameter is present the URL performance crumb is skipped and only
        // the correlate crumb is added.
        if (metricType == null) {
            // if it's for metric data, move past this bcrumb
            String URLPerfDetailsPage;
            String destination;
            // Only "j2ee_tier" and "db_tier" are kept; any other tier value is reset to null so it
            // falls through to the all-tiers header. Example: tier="web" gives the
            // `URL_PERF_IN_TIERS_HDR` text and no tier parameter in the destination.
            if(tier != null)
            {
                if("j2ee_tier".equals(tier))
                {
                    tmpLink.setText(WebappStr.getMessage(request,"URL_PERF_IN_J2EE_HDR"));
                }
                else if("db_tier".equals(tier))
                {
                    tmpLink.setText(WebappStr.getMessage(request,"URL_PERF_IN_DB_HDR"));
                }
                else
                {
                    tier = null;
                }
            }
                
            if(tier == null)
            {
                tmpLink.setText(WebappStr.getMessage(request,"URL_PERF_IN_TIERS_HDR"));
            }
            else
            {
                params.put("tier", tier);
            }
            // The crumb points back to the URL performance details page, carrying the tier only
            // when a recognised tier was given.
            URLPerfDetailsPage = ServletUtil.getServletContextPath(request,WebappPageNames.WEBAPP_URL_PERF_DETAILS);
            destination = URLUtil.getDestination(URLPerfDetailsPage, params);
            String linkName = link.getName();
            tmpLink.setDestination(destination);
            tmpLink.setName(linkName);
            vect.addElement(tmpLink);
        }

        // The closing crumb for the correlate page itself has no destination, so it shows as the
        // current location.
        tmpLink = new Link();
        tmpLink.setText(WebappStr.getMessage(request,"CORRELATE_PERF"));
        tmpLink.setName(link.getName());
        vect.addElement(tmpLink);
    }

    private static void addEUMAnalysisBreadCrumbs(ServletContext context,
            HttpServletRequest request,
            Link link,
            Vector vect)
    {
      // Adds one crumb per report axis of the analysis cached for the target; the link's context
      // map is carried into every destination.
      java.util.Map map = ContextUtil.getContext (link);
      String tgtName  = request.getParameter("target");
      String tgtType  = request.getParameter("type");
      String comp1    = request.getParameter("comp1");
      String axis1    = request.getParameter("compAxis1");
      
      
      String eumAnalyzeReportsPage = ServletUtil
              .getServletContextPath(request, WebappPageNames.EUM_ANALYZE_REPORTS_PAGE);
      String args[] = new String[1];
      EUMAnalyzeReportsUIData eumAnalyzeUIData;

      // The cache key is derived from target name and type, so the crumbs reflect whatever
      // `EndUserAnalyzeController` last stored under that key.
      String cacheName = EndUserAnalyzeController.getCacheName(tgtName, tgtType);
      eumAnalyzeUIData = (EUMAnalyzeReportsUIData)CacheHelper.getCachedObject
                                              (context,request,cacheName);
      
      // With no cached data or no axis list, only the crumbs added before this call remain.
      if ( ((eumAnalyzeUIData == null)||(eumAnalyzeUIData.getAxisData() == null)))
      {
        return ;
      }

      ArrayList axisDataList = eumAnalyzeUIData.getAxisData();
      int numOfLinks = axisDataList.size();
      
      // Intermediate links
      java.util.HashMap params = getEUMAnalyzeParams(tgtName, tgtType, axis1, comp1, map);
      // Example: three axis entries give three crumbs whose destinations carry reportingLevel 1, 2
      // and 3 with each entry's reportsBy axis. `params` and `args` are reused, which works
      // because each destination string is built before the next iteration overwrites them.
      for (int i= 0; i <numOfLinks; i++)
      {
              EUMAnalyzeReportsUIData.AxisData axisData = (EUMAnalyzeReportsUIData.AxisData)axisDataList.get(i);
              // The axis display name depends on whether the target is a Forms EUM target, as
              // reported by `FormsappUtil`.
              args[0] = EUMAnalyzeReportsUIData.getReportAxisDisplayName(request, axisData.getReportAxis(), 
                                                          FormsappUtil.isFormsEUM(request, tgtName, tgtType));
              String linkText = WebappStr.getMessage(request,"ANALYZE_PAGE_HDR", args);        
              Link tmpLink =new Link();
              tmpLink.setText(linkText);
              if (m_log.isDebugEnabled())
              {
              m_log.debug("Setting breadCrumbs text = "+ linkText);
              }
              //Set destination for this link
              params.put("reportingLevel",Integer.toString(i+1));
              params.put("reportsBy",axisData.getReportAxis());
              String eumReportLink = URLUtil.getDestination(eumAnalyzeReportsPage,params);
              if (m_log.isDebugEnabled())
              {
                m_log.debug("Setting breadCrumbs dest = "+ eumReportLink);
              }
              tmpLink.setDestination(eumReportLink);
              vect.addElement(tmpLink);        
      }
      return;
    }

    /**
     * Builds the shared parameter map for analyze crumbs: the context map copied in, plus target,
     * type and event=goBack.
     */
    private static java.util.HashMap getEUMAnalyzeParams(String target, String type, String axis1, 
                                    String comp1, java.util.Map map)
    {
      
      java.util.HashMap params = new java.util.HashMap();
      ContextUtil.setContext (params,map);
      // If target or type is missing, an error is logged and the map holds only the context
      // entries, without event.
      if ((target == null) || (type == null))
      {
        m_log.error("One of the input params is null "+
                    target + ", " + type);
        return params;
      }      
      
      params.put("target", target);
      params.put("type", type);
      params.put("event","goBack");
      return params;
  }


    /**
     * Appends a crumb linking to the E2E configuration page for the link's target, with `compType`
     * selecting the component shown there.
     */
    private static void addE2EConfigLink(ServletContext context,
            HttpServletRequest request,
            Link link,
            Vector vect,
            String compType)
    {
    	if(m_log.isDebugEnabled()) m_log.debug("inside addWebserverConfigLink");
 
        String linkName = link.getName();
        java.util.Map map = ContextUtil.getContext (link);
        Link tmpLink = new Link();

        String e2eConfigPage;

        e2eConfigPage = ServletUtil.getServletContextPath(request,WebappPageNames.E2E_CONFIG);
        java.util.Hashtable params = new java.util.Hashtable();
        ContextUtil.setContext ((java.util.Map) params,map);
        // `Hashtable.put` throws `NullPointerException` on a null value, so the link must carry
        // target and type properties.
        params.put ("target", link.getProperty("target"));
        params.put ("type", link.getProperty("type"));
                
        // Without a `ctxType` property on the link, the destination uses "Web Applications".
        if (link.getProperty("ctxType") == null)
          params.put ("ctxType", "Web Applications");
        else
          params.put ("ctxType", link.getProperty("ctxType"));
         
        params.put ("compType",compType);                      
        tmpLink.setDestination(URLUtil.getDestination (e2eConfigPage, params));
	                   
        tmpLink.setName (linkName);
        // The crumb text is the web server management message for every `compType` passed in.
        tmpLink.setText (WebappStr.getMessage(request,"MANAGE_WEBAPP_WEBSERVER"));                    
        vect.addElement (tmpLink); 
        
    }


}
