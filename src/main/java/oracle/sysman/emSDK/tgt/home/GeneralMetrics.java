/*
 * Builds the ordered list of label/value rows shown in a target home page's general section and
 * publishes it as the request attribute "generalMetrics". Rows are maps keyed by the constants
 * below: name, value, link, image, style, button and blackout flags, filled with defaults by
 * createMetric. Callers queue rows with addGeneralMetric or addStatusSinceMetric and then call
 * prepare. prepare rebuilds the list in this order: status with a blackout link, status since,
 * services impacted, availability, a last-24-hours hint, the queued rows, then the host row. It
 * also turns an inter-page message into update-result request attributes.
 */
package oracle.sysman.emSDK.tgt.home;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.blackout.BlackoutUtil;
import oracle.sysman.eml.rca.RcaServicesImpactedSegmentHandler;

import org.apache.log4j.Category;

public class GeneralMetrics
{
    /**
     * Rows in display order; prepare swaps in a fresh list and re-appends these rows after its
     * fixed rows, so rows added earlier end up below the availability hint.
     */
    private List m_metricList = new LinkedList();
    
    // Page Info for encapsulating data from Servlet framework
    private PageInfo m_pageInfo = null;

    /**
     * Set by addStatusSinceMetric and shown only if that call comes before prepare; null means no
     * status-since row.
     */
    private Map m_statusSinceMetric = null;

    // Keys used to initialize value HashMap for each metric
    public static final String METRIC_NAME_KEY = "name";
    public static final String METRIC_VALUE_KEY = "value";
    public static final String METRIC_LINK_KEY = "link";
    public static final String METRIC_IMAGE_KEY = "image";
    public static final String METRIC_RENDERED_KEY = "rendered";
    public static final String METRIC_BUTTON_LABEL_KEY = "buttonLabel";
    public static final String METRIC_BUTTON_LINK_KEY = "buttonLink";
    public static final String METRIC_BUTTON_RENDERED_KEY = "buttonVisible";
    // Keys used to get value of Style class 
    public static final String METRIC_VALUE_STYLE_KEY = "style";
    //Key used to get OH metric if installed 
    public static final String OH_KEY_EXISTS = "ohexists";
    
    /**
     * Request attribute name under which addToServletRequest publishes the list.
     */
    private static final String METRIC_LIST_KEY = "generalMetrics";
	
	private static final Category	m_log = Category.getInstance(GeneralMetrics.class);

    public GeneralMetrics(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    /**
     * The published list is the same object that later addMetric calls append to, so rows added
     * after prepare show at the end, below the host row.
     */
    public final void prepare(HomePageModel data, PageInfo pageInfo) {
        // static, non-data driven metrics
        List currentMetrics = m_metricList;
        // Fresh list so the fixed rows come first; the previous contents are replayed further
        // down, after the hint row.
        m_metricList = new LinkedList();
        HttpServletRequest request = pageInfo.getServletRequest();        
        request.getSession();
        ResourceBundle rb=NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        Map statusMap = createMetric(rb.getString("STATUS"), data.getStatusString(), null, null, null);
        // Runs before the status row is added, so its blackout flags and link destination are
        // already on the map when it joins the list.
        createBlackoutsLink(pageInfo,statusMap);
        addMetric(statusMap );
        request.setAttribute("statusImageDesc",data.getStatusString());

        if (m_statusSinceMetric != null)
        {
            addMetric(m_statusSinceMetric);
        }

        String targetName = (String)pageInfo.getProperties().get("target");
        String targetType= (String)pageInfo.getProperties().get("type");

        HashMap svcsImpacted = RcaServicesImpactedSegmentHandler.getServicesImpacted(request, targetName,targetType);        
        // The row is added only for a positive impacted-services count; the returned map supplies
        // label, count and destination, and the count must be an Integer for these casts.
        if(svcsImpacted != null && ((Integer)svcsImpacted.get("value")).intValue() > 0)
        {
            Map rcaServicesImpactedMap = createMetric((String)svcsImpacted.get("label"),((Integer)svcsImpacted.get("value")).toString(),(String)svcsImpacted.get("destination") ,null,null);
            addMetric(rcaServicesImpactedMap);
        }
        
                                             
        // The em2go application gets its own availability link; label and percentage are the same
        // on both paths.
        if (EMServletUtil.isEm2goApp(request))  
        {
            addMetric(createMetric(rb.getString("AVAILABILITY_PCT"), data.getPercentAvailable(request), data.getAvailabilityLinkEm2go(), null,null));
        }
        else 
        {
            addMetric(createMetric(rb.getString("AVAILABILITY_PCT"), data.getPercentAvailable(request), data.getAvailabilityLink(), null,null));
        }
        // Hint row with an empty name; its style replaces the default "OraDataText" set by
        // createMetric.
        Map metric = createMetric("", rb.getString("LAST_24_HINT"), null, null, null);
        metric.put("style", "OraInlineInfoText");
        addMetric(metric);
        if (currentMetrics != null)
        {
            Iterator i = currentMetrics.iterator();
            while(i.hasNext())
            {
                Map map =(Map)i.next();
                addMetric(map);
            }
        }
        // Host row comes after the queued rows and is skipped when the model returns null.
        Map hostMetric = data.getHostGeneralMetric(pageInfo);
        if (hostMetric != null)
        {
            addMetric(hostMetric);
        }
        addToServletRequest(pageInfo);
        // Only a HashMap body is read; any other body, or no message, leaves hsmObjectInfo null,
        // so updateResult ends up false.
        InterPageMessage ipm=MessageManager.consumeMessage(request);
        HashMap hsmObjectInfo = null;
        if(ipm != null)
        	{
        	 Object body = ipm.getBody();
             if(body instanceof HashMap)
        	 hsmObjectInfo = (HashMap) body;
        	}
        String updateResult = null;
        String updateSucMsg = null;
        if(hsmObjectInfo !=null)
        {
        	updateResult=(String)hsmObjectInfo.get("updateResult");
        	updateSucMsg = (String)hsmObjectInfo.get("updateSucceededMessage");
        }   
        // Any non-empty update result, whatever its text, sets updateResult to true, and the
        // success message is passed on only when non-empty; a missing or empty result sets false.
        if(updateResult != null && updateResult.length() > 0){
        	request.setAttribute("updateResult",new Boolean(true));
        	if(updateSucMsg != null && updateSucMsg.length() > 0)
        	   request.setAttribute("updateSucceededMessage",updateSucMsg);
        	
        }else
        	request.setAttribute("updateResult",new Boolean(false));
    }

    /**
     * Stores the row rather than adding it, so prepare can place it right after status; the status
     * string fills the {0} placeholder of the localized STATUS_SINCE pattern. A second call
     * replaces the first row.
     */
    public final void addStatusSinceMetric(HomePageModel data, String sinceTimestamp)
    {
        // Get appropriate resource bundle for localized string and status
        String sinceLabel = MessageFormat.format(NLSUtil.getBundle(SDKUIMsg.class.getName(), m_pageInfo.getServletRequest()).getString("STATUS_SINCE"), new String[]{data.getStatusString()});
        m_statusSinceMetric = createMetric(sinceLabel, sinceTimestamp, null, null, null);
    }
  
    /**
     * Formats the date with the alert date format of this instance's PageInfo, then delegates to the
     * String overload.
     */
    public final void addStatusSinceMetric(HomePageModel data, Date sinceTimestamp)
    {
        addStatusSinceMetric(data, HomeUtil.getAlertDateFormat(m_pageInfo).format(sinceTimestamp));
    }
  
    public final void addGeneralMetric(String metName, String metValue, String link)
    {
        addGeneralMetric(metName, metValue, link, null, null);
    }
  
    /**
     * Same as the three-argument form, but also records ohkey under "ohexists" as a Boolean.
     */
    public final void addGeneralMetric(String metName, String metValue, String link, boolean ohkey)
    {
        Map map = createMetric(metName, metValue, link, null, null);
        map.put(OH_KEY_EXISTS, new Boolean(ohkey)); 
        addMetric(map);
    }
  
    public final void addGeneralMetric(String metName, String metValue, String link, String image)
    {
        addGeneralMetric(metName, metValue, link, image, null);
    }

    public final void addGeneralMetric(String metName, String metValue, String link, Map button)
    {
        addGeneralMetric(metName, metValue, link, null, button);
    }

    public final void addGeneralMetric(String metName, String metValue, String link, String image, Map button)
    {
        addMetric(createMetric(metName, metValue, link, image, button));
    }

    /**
     * No check for null or duplicate maps; whatever is passed is appended.
     */
    protected final void addMetric(Map map)
    {
        m_metricList.add(map);
    }

    // Appends the metrics of another GeneralMetrics instance to this one.
    protected final void addMetrics(GeneralMetrics mets)
    {
        // A null source adds nothing; otherwise its row maps are added by reference, not copied,
        // and each must be a HashMap or the cast fails.
        if (mets == null) return;

        List metList = mets.getGeneralMetrics();
    
        for (int i = 0; i < metList.size(); i++)
        {
            HashMap met = (HashMap)metList.get(i);
            addMetric(met);
        }                
    }

    // Convenience method
    public static final Map createMetric(String metName, String metValue, String link, String image, Map button)
    {
        // Each map made here starts with the button hidden, style "OraDataText" and both blackout
        // flags false. A button shows only when both label and link are non-null; a label with a
        // null link, for example, leaves buttonVisible false and sets no button keys.
        Map m = new HashMap();
        m.put(METRIC_NAME_KEY, metName);
        m.put(METRIC_VALUE_KEY, metValue);
        m.put(METRIC_LINK_KEY, link);
        m.put(METRIC_IMAGE_KEY, image);
        m.put(METRIC_BUTTON_RENDERED_KEY, Boolean.FALSE);
        m.put(METRIC_VALUE_STYLE_KEY, "OraDataText");
        if (button != null)
        {
            String label = (String)button.get(METRIC_BUTTON_LABEL_KEY);
            String bLink = (String)button.get(METRIC_BUTTON_LINK_KEY);
            if (label != null && bLink != null)
            {
                m.put(METRIC_BUTTON_LABEL_KEY, label);
                m.put(METRIC_BUTTON_LINK_KEY, bLink);
                m.put(METRIC_BUTTON_RENDERED_KEY, Boolean.TRUE);
            }
        }
        //put default values for stop and create blackout
        m.put("isStopBlackout",Boolean.FALSE);
        m.put("isCreateBlackout",Boolean.FALSE);
        return m;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers show in the published
     * attribute.
     */
    public final List getGeneralMetrics()
    {
        return m_metricList;
    }

    protected final Map getUrlProperties()
    {
        return m_pageInfo.getProperties();
    }

    /**
     * Stores the list reference, not a snapshot, under "generalMetrics" on the given request.
     */
    public final void addToServletRequest(PageInfo pageInfo)
    {
        pageInfo.getServletRequest().setAttribute(METRIC_LIST_KEY, getGeneralMetrics());
    }


   /*
    *  Method used to set blackout specific attributes into generalMetrics map.
    *  This method checks whether target is under Blackout or not.
    *  If target is under blackout then it creates a stop blackout link,which stores information about blackouts page URI
    *  If target is not under blackout then it creates a create blackout link.
    **/            
    private void createBlackoutsLink(PageInfo        pageInfo,Map map){
       	// Blackout state is detected by comparing the row's value with the localized
       	// AVAIL_BLACKOUT string, so the status text and the bundle for the request's locale must
       	// match.
       	String value = (String)map.get("value");
    	HttpServletRequest reqp = pageInfo.getServletRequest();
    	ServletContext servletContext = pageInfo.getServletContext();
    	String path  =(String)pageInfo.getPath();
    	ResourceBundle l_rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), reqp);  
    	Map pageProperties = pageInfo.getProperties();
    	String targName = (String)pageProperties.get("target");
    	String targType = (String)pageProperties.get("type");
    	String strUnderBlackout = l_rb.getString("AVAIL_BLACKOUT");
    	HashMap paramsMap = new HashMap();
    	String strDestination = null;
    	IntegrationManager im = IntegrationManager.getInstance(servletContext);
        URLGenerator ug = null;
    	   // A null value or any other status takes the create-blackout branch.
    	   if(value != null && value.equals(strUnderBlackout)){
           	   map.put("isStopBlackout", Boolean.TRUE);
     		   HashMap blackoutDetailsMap =BlackoutUtil.getBlackoutForTarget(targName,targType,reqp,servletContext);                   
        	   // With no details for this target, links to the general stop-blackout page,
        	   // filtered to active blackouts matching this target's type and name and showing
        	   // included targets.
        	   if(blackoutDetailsMap==null){
        		   //Pass subset of targets included in blackout. subset is obtained from current target , name and type
        		   paramsMap.put("selTargetType", targType);
        		   paramsMap.put("searchCriteria", targName);
        		   paramsMap.put("selView", "active");
        		   paramsMap.put("showIncludedTargets", "true");
        		   ug = im.getPageURLGenerator(servletContext,reqp,"STOP_BLACKOUT",paramsMap);
        		   strDestination = ug.getURL(servletContext, reqp, paramsMap);
        		   map.put("blackoutsLinkDest", strDestination);
        	   }
           	   else{	   
           		   // With details, links straight to stopping that one blackout and passes the
           		   // current page URL, built from the path and page properties, as returnUrl.
           		   blackoutDetailsMap.put("action", "stop");
           		   String returnUrl = URLUtil.getURL(path, pageProperties, null);   
           		   if(m_log.isDebugEnabled()){
           		   m_log.debug("Return Url GeneralMetrics: " + returnUrl );
           		   m_log.debug("Return PATH GeneralMetrics: " + path );
           		   }
           		   blackoutDetailsMap.put("returnUrl", returnUrl);
           		   ug = im.getPageURLGenerator(servletContext,reqp,"STOP_SINGLE_BLACKOUT",blackoutDetailsMap);
           		   strDestination = ug.getURL(servletContext, reqp, blackoutDetailsMap);
           		   map.put("blackoutsLinkDest", strDestination);
           		   //destroy the session attributes
           		   BlackoutUtil.clearSessionProperties(reqp.getSession(false));
           	   }
           }
           else{
        	   // Not in blackout: the row offers a create-blackout link carrying target, type and
        	   // the current page URL as returnUrl.
        	   map.put("isStopBlackout", Boolean.FALSE);
        	   map.put("isCreateBlackout", Boolean.TRUE);
        	   paramsMap.put("target", targName );
         	   paramsMap.put("type", targType );
        	   String returnUrl = URLUtil.getURL(path, pageProperties, null);   
               if(m_log.isDebugEnabled()){
               m_log.debug("Return Url GeneralMetrics: " + returnUrl );
               m_log.debug("Return PATH GeneralMetrics: " + path );
               }
        	   paramsMap.put("returnUrl", returnUrl);
        	   ug = im.getPageURLGenerator(servletContext,reqp,"CREATE_BLACKOUT",paramsMap);
        	   strDestination = ug.getURL(servletContext, reqp, paramsMap);
        	   map.put("blackoutsLinkDest", strDestination);
          }	   	   
     }
}
