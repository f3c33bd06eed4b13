/*
 * Serves the page events and data callbacks behind the outbound data exchange session screens.
 * These screens list a session's targets and their metrics, show a single session, and lead into
 * the create, create-like, edit, reschedule, stop, hide/show and delete flows. Data comes from
 * repository lookups through RepoUtil, Target and OutboundDataSession, on a connection taken from
 * ConnectionService in each call. State shared between requests lives in two places: the
 * "osessionCache" map kept through BamMetrics, and HTTP session attributes suffixed with a 1-based
 * target position. setupSession and getMetricsInfo write both so the setup pages can read them
 * back, and gotoCreate clears them. gotoDeleteConfirm must run before getDeleteData and
 * removeSession, because both read the session name it caches.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.Metric;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.bam.notif.RepoUtilAlert;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.pref.NotifRuleConstants;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BamSessionEvents implements SecConstants, RepConstants, NotifRuleConstants 
{
  private static final Category m_log = Category.getInstance(BamSessionEvents.class);

  
  /**
   * Prefixes of the per-target HTTP session attributes; each is followed by the 1-based position
   * of the target in the session, as in targetName1.
   */
  private static final String TARGET_NAME = ("targetName");
  private static final String TARGET_TYPE = ("targetType");
  /**
   * Metric name and column of the response status metric. It is left out of metric lists and
   * folded into the "avail" entry instead.
   */
  private static String RESPONSE = "Response";
  private static String STATUS = "Status";

  /**
   * Two frequency identifier arrays of seven entries each, matched by position.
   */
  private static final String[] m_jobFrequencyAdjectiveID =
    { "IMMEDIATELY", "ONCE", "ON_INTERVAL",
      "DAILY", "WEEKLY", "MONTHLY", "YEARLY" };
  private static final String[] m_jobFrequencyNounID =
    { "IMMEDIATE", "ONCE",
      "HOURS", "DAYS",
      "WEEKS", "MONTHS",
      "YEARS" };

  /**
   * Orders table rows by the value each row returns for one column key, and negates the result
   * when descending. Each row must return a non-null Comparable for the key, because the first
   * value is cast and its compareTo is called.
   */
  private static final class DataObjectComparator implements Comparator {
    private final RenderingContext _context;
    private final Object _key;
    private final boolean _ascending;

    public DataObjectComparator(RenderingContext context, Object key, boolean ascending) {
      _context = context;
      _key = key;
      _ascending = ascending;
    }

    public int compare(Object o1, Object o2) {
      DataObject dob1 = (DataObject)o1;
      DataObject dob2 = (DataObject)o2;
      Comparable val1 = (Comparable)dob1.selectValue(_context, _key);
      Object val2 = dob2.selectValue(_context, _key);
      int comp = val1.compareTo(val2);
      return _ascending ? comp : -comp;
    }
  }

  /**
   * Handles a column header sort click. The clicked column key is kept as "value", and the
   * direction flips from the request's current state: "ascending" becomes "descending", and
   * anything else, including no state on the first click, becomes "ascending". The table callbacks
   * read both properties back from the EventResult while rendering.
   */
  public static EventResult doSortEvent(BajaContext bc, Page page, PageEvent event)
  {
    EventResult result = new EventResult(page);
    result.setProperty("value", event.getParameter("value"));
    Object state = event.getParameter("state");
    result.setProperty("state", "ascending".equals(state) ? "descending" : "ascending");
    
    return result;
    
  }

  /**
   * Returns one shared header object whatever the arguments are. It needs no per-call state
   * because it reads the current EventResult each time a value is asked for.
   */
  public static DataObject getSortedColumnHeader(RenderingContext rc,
                                                 String namespace,
                                                 String name)
  
  {
    return _SORT_COLUMN_HEADER;
  }
  
  /**
   * Reports the sort state only for the column whose key equals the last sorted key. Every other
   * column gets null and so renders as unsorted.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
  {
    public Object selectValue(RenderingContext rc, Object key)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      if (er != null &&
          key.equals(er.getProperty("value")))
      {
        return er.getProperty("state");
      }
      return null;
    }
  };
  
  /**
   * The target rows are rebuilt from the repository on every render into a local array. When a
   * sort event with a sort key is present, a copy is sorted so the built array keeps repository
   * order.
   */
  public static DataObject getSortedTableData(RenderingContext rc,
	                                            String namespace,
	                                            String name)
  {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(bc);
    DataObject[] tableData = _sCreateTargetData(rc, namespace, name);
    DataObject[] data;
    // Sorting happens only when this request carries a sort event with a column key; otherwise the
    // rows keep repository order.
    if (er != null && er.getProperty("value") != null)
    {
      // Clone the data that's stored in the table
      data = tableData.clone();
      Object state = er.getProperty("state");
      Object key = er.getProperty("value");
      Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));
      Arrays.sort(data, comp);
    }
    else
    {
      data = tableData;
    }
    return new ArrayDataSet(data);
  }
  
  private static DataObject[] _TABLE_DATA = null;

  
  /**
   * Same sort handling as getSortedTableData, applied to the metric rows of the single target
   * named in the page properties.
   */
  public static DataObject getSortedTableData1(RenderingContext rc,
    String namespace,
    String name)
    {
    BajaContext bc = BajaRenderingContext.getBajaContext(rc);
    EventResult er = EventResult.getEventResult(bc);
    DataObject[] tableData1 = _sCreateMetricData(rc, namespace, name);
    DataObject[] data;
    if (er != null && er.getProperty("value") != null)
      {
      // Clone the data that's stored in the table
      data = tableData1.clone();
      Object state = er.getProperty("state");
      Object key = er.getProperty("value");
      Comparator comp = new DataObjectComparator(rc, key, "ascending".equals(state));
      Arrays.sort(data, comp);
      }
    else
      {
      data = tableData1;
      }
    return new ArrayDataSet(data);
    }

    
  private static DataObject[] _TABLE_DATA1 = null;


  /**
   * Goes to the view page of the selected outbound session.
   */
public static EventResult gotoView(BajaContext context, Page page,
				   PageEvent event) throws Throwable{
  

  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();

    // Operation performed
  String operation = event.getName();
    // Create Page
    Page addPage = new Page("bam/dataOutboundSessionView");
    // The view page reads operation and sessionName from its properties. disclose starts as
    // "false", but getViewData prefers a disclose value saved in the cache.
    addPage.setProperty("operation", operation);
    addPage.setProperty("disclose","false");


    // Get the selected session
    String selected = request.getParameter("sessionTable:selected");
    // The table posts the selected row index as "sessionTable:selected" and each row's name as
    // "sessionTable:sessionName:<index>". A selection of 2 therefore reads
    // "sessionTable:sessionName:2".
    String sessionName = request.getParameter("sessionTable:sessionName:"+selected); 
    
    addPage.setProperty("sessionName", sessionName);      
    String szUrl = context.getPageEncoder().encodePageURL(addPage);
    
    // The event result carries a redirect page built from the encoded URL instead of the page
    // object itself.
    Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    
    return new EventResult(newPage);

  }

 	
public static EventResult gotoCreate(BajaContext context, Page page,
				   PageEvent event) throws Throwable{

  // Clears the setup error flag shared through BamSessionSetupData before the setup flow begins;
  // the other setup entry points do the same.
  BamSessionSetupData.error = 0;
 
  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();
  HttpSession session = request.getSession();
  	
  	/* initialize cache object */
	// get cache
	int i=1;
	// The cache is reused across flows. Only the keys tied to one session are removed, so other
	// keys such as disclose or deleteSession survive into the create flow.
	HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache");
	// if cache is null - create the cache
	if(cacheData == null){
	cacheData = new HashMap();
	}
	else{
	cacheData.remove("sessionName");
	cacheData.remove("creatLikeSession");
	cacheData.remove("hubName");
	cacheData.remove("users");
	
	}
	// put the data into cache map
	cacheData.put("firstTime", new Boolean(true));
 	// Defaults for a new session: first visit, both "only" flags "Yes" until targets are chosen,
 	// normalized message format, and operation create.
 	cacheData.put("onlyMetrics", "Yes");
 	cacheData.put("onlyAlerts", "Yes");
 	cacheData.put("mesgFormat", new Integer(OutboundDataSession.NORMALIZED_MESSAGE_FORMAT));
 	cacheData.put("operation", "create");
	// put cache
	BamMetrics.setCachedObject(servletContext, request.getSession(), "osessionCache", cacheData, Long.MAX_VALUE);
 	
	try{
	// SessionTrack.counter holds how many targets setupSession stored. Every per-target attribute
	// from 1 to that count is removed so a new session starts empty. With a counter of 3,
	// targetName1 to targetName3 and their companion attributes are cleared; a missing counter
	// leaves cnt at 0, so only the counter itself is removed.
	Integer ival = (Integer)session.getAttribute("SessionTrack.counter");

	int cnt = 0;
	if(ival != null)
	{
	cnt = ival.intValue();
	}
	
	session.removeAttribute("SessionTrack.counter");
	for(; i <= cnt; i++){
		session.removeAttribute(TARGET_NAME+i);
		session.removeAttribute(TARGET_TYPE+i);
		session.removeAttribute("metricsToAdd.size"+i);
		session.removeAttribute("metricsToAdd"+i);
		session.removeAttribute("metricsType"+i);
		session.removeAttribute("keyValuesToAdd"+i);
		session.removeAttribute("metricsLabel"+i);      
		session.removeAttribute("sendMetricAlert"+i);
		session.removeAttribute("userInputMap"+i);
		}
	}
	catch(Exception e){
	// Failures while clearing are logged, and the redirect to the setup page still happens.
	m_log.error(e, e);
	}

	Page addPage = new Page("bam/dataOutboundSessionSetup");  
	String szUrl = context.getPageEncoder().encodePageURL(addPage);
    
	Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    
	return new EventResult(newPage);

  }

  
 /*
  * Goto Create Like Page
  */ 
  
public static EventResult gotoCreateLike(BajaContext context, Page page,
				   PageEvent event) throws Throwable{

  BamSessionSetupData.error = 0;

  // The event name is passed on as the operation, so setupSession treats anything other than
  // "edit" as create-like.
  String operation = event.getName();

  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();

  String selected = request.getParameter("sessionTable:selected");
  String sessionName = request.getParameter("sessionTable:sessionName:"+selected); 

  // Loads the chosen session into the cache and the HTTP session before redirecting, so the setup
  // page opens prefilled.
  setupSession(servletContext, request, operation, sessionName);
	
  	
  	Page addPage = new Page("bam/dataOutboundSessionSetup");  
  	addPage.setProperty("operation", operation);
	addPage.setProperty("sessionName", sessionName);      
	String szUrl = context.getPageEncoder().encodePageURL(addPage);

  	Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

	return new EventResult(newPage);
  }
  

  /**
   * Copies one stored session from the repository into the osessionCache map and into per-target
   * HTTP session attributes numbered from 1. For "edit" the cache keeps sessionName; for any other
   * operation sessionName is removed and the source name is stored as creatLikeSession. For each
   * target it records the name, type, a metric count and four lists (metricsToAdd, metricsLabel,
   * metricsType, keyValuesToAdd) that line up by index.
   */
  public static void setupSession(ServletContext servletContext, HttpServletRequest request, String operation, String sessionName){
  
	  ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
                                                                                   ConnectionService.class.getName());

	/* initialize cache object */
	// get cache
	HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
	// if cache is null - create the cache
	if( cacheData == null) cacheData = new HashMap();

  		
  		OracleConnection conn = null;
		
		
  		try{
		
	  		conn = (OracleConnection) connSrv.getConnection(request);

		}
		catch( Exception e ){
			m_log.error( e, e );

		}
		// The stored session supplies its GUID, hub GUID, users and message format; the hub GUID
		// is turned into the hub name the setup page shows.
		OutboundDataSession osession = OutboundDataSession.getOutboundSessionfromRepo(sessionName, conn);
		
		byte[] sessionGuid = osession.getSessionGuid();
		byte[] hubGuid = osession.getHubGuid();
		String users = osession.getUsers();
		// A session with no users is stored as an empty string rather than null.
		if(users == null)
		{
			users = "";
		}
		int format = osession.getMessageFormat();

		String hubName = DataHub.getDataHubName(hubGuid, conn);


		if(operation != null && operation.equals("edit"))
		{
			cacheData.put("sessionName",osession.getName());
		}
		else
		{
			cacheData.remove("sessionName");
			cacheData.put("creatLikeSession",osession.getName());
		}

		cacheData.put("operation",operation); 
		cacheData.put("hubName",hubName);
		cacheData.put("users", users);
		cacheData.put("mesgFormat",new Integer(format));

		// Get the targets this session is associated with. 
		List targets = RepoUtil.getTargetsForSession(sessionGuid, conn);		

		HttpSession session = request.getSession(true);
	
		int metricAdded = 0;
	
		// The counter lets gotoCreate later remove exactly the attributes written in this loop.
		session.setAttribute("SessionTrack.counter",new Integer(targets.size()));
		cacheData.put("firstTime", new Boolean(true)); 
		// metrics and alerts in the session
		for(int i = 0; i < targets.size(); i++){
			// Reset for each target; it marks whether this target's status-session entry already
			// added an "avail" entry, which decides how a Response/Status alert is merged below.
			metricAdded = 0;
			byte[] targetGuid = (byte[])targets.get(i);
			String targetName = Target.getTargetName(targetGuid, conn);
			String targetType = Target.getTargetType(targetGuid, conn);
			session.setAttribute(TARGET_NAME+(i+1), targetName);
			session.setAttribute(TARGET_TYPE+(i+1), targetType);

			// The count shown for a target is its stored metric rows plus one when the target is
			// in the status session and has no Response/Status alert, because availability then
			// counts as a metric of its own. For example, 4 metric rows, a status-session match
			// and no such alert give 5.
			int count = RepoUtil.getMetricsCount(sessionGuid, targetGuid, conn);
			// check if status session contains target available metric
			List statTargets = RepoUtil.getTargetsForStatusSession(sessionGuid, conn);
			// get alerts information
			List meta = RepoUtil.getAlertMetaInformation(sessionGuid, targetGuid, conn);
			int sentAlert = 0;
			for(int n =0; n < meta.size(); n++){
				Metric m = (Metric)meta.get(n);
				if( m.getName().equals(RESPONSE) && m.getColumn().equals(STATUS) ){
					sentAlert = 1;
					}
				}
			for(int n = 0; n < statTargets.size(); n++){
				String t1 = Target.getTargetName((byte[])statTargets.get(n), conn);
				String t2 = Target.getTargetName(targetGuid, conn);
				if(t1.equals(t2) && sentAlert ==  0){
					count = count + 1;
					}
				}
			session.setAttribute("metricsToAdd.size"+(i+1), new Integer(count));
			List metaMetric = RepoUtil.getMetricMetaInformation(sessionGuid, targetGuid, conn);
			List metaAlert = RepoUtil.getAlertMetaInformation(sessionGuid, targetGuid, conn);
			
			// The four lists are kept in step. Each new entry appends to all four, and later code
			// finds an entry's type and key values by its index in metricsToAdd.
			ArrayList metricsToAdd = new ArrayList();
			ArrayList metricsType = new ArrayList();
			ArrayList keyValuesToAdd = new ArrayList();
			ArrayList metricsLabel = new ArrayList();
			
			//  check & add the target available metric
			int j;
			// A target listed in the status session gets an "avail" entry with key value " ", sent
			// as a metric.
			for(j = 0; j < statTargets.size(); j++){
				byte[] targetGuid1 = (byte[])statTargets.get(j);
				String targetName1 = Target.getTargetName(targetGuid1, conn);
				String targetType1 = Target.getTargetType(targetGuid1, conn);
				if(targetName.equals(targetName1) && targetType.equals(targetType1)){
					metricsToAdd.add("avail");
					keyValuesToAdd.add(" ");
					metricsLabel.add("Availability");
					metricsType.add("metrics");
					metricAdded = 1;
					}
				}
			// add the metrics	
			j = 1;
			// Rows for the same metric name and column are merged into one entry with comma-joined
			// key values, so the rows must arrive grouped by name and column. Rows (CPU,util,a),
			// (CPU,util,b), (Disk,io,null) give "CPU|util" with "a,b" and "Disk|io" with " "; a
			// null key value is stored as a single space.
			if(metaMetric.size() > 0){
				Metric m = (Metric)metaMetric.get(0);
				String mn1 = m.getName();
				String mc1 = m.getColumn();			
				String key_values = m.getKeyValue();
				if(key_values == null){
					key_values = " ";				
					}
				for(; j < metaMetric.size(); j++){
					m = (Metric)metaMetric.get(j);
					if(mn1.equals(m.getName()) && mc1.equals(m.getColumn())){
						if(m.getKeyValue() != null){
							key_values = key_values + ","+ m.getKeyValue();
							}
						else 
								key_values = m.getKeyValue();
						}
					else{
						metricsToAdd.add(mn1+"|"+mc1);					
						metricsType.add("metrics");
						metricsLabel.add(Metric.getColumnLabel(mc1, conn));
						if(key_values == null){
							key_values = " ";				
							}
						keyValuesToAdd.add(key_values);						
						key_values = m.getKeyValue();
						}
					if(key_values == null){
							key_values = " ";				
						}
					mn1 = m.getName();
					mc1 = m.getColumn();			
					}
				// The last group is flushed after the loop, because the loop writes a group only
				// when the next row differs from it.
				metricsToAdd.add(mn1+"|"+mc1);					
				metricsType.add("metrics");
				metricsLabel.add(Metric.getColumnLabel(mc1, conn));
				if(key_values == null){
					key_values = " ";				
					}				
				keyValuesToAdd.add(key_values);														
				}

			//add the alerts		
			j = 1;
			// Alert rows are grouped the same way, but each group is folded into the existing
			// entries. The Response/Status pair becomes the "avail" entry, and any name|column
			// already listed as a metric is switched to "both".
			if(metaAlert.size() > 0){
				Metric m = (Metric)metaAlert.get(0);			
				String mn1 = m.getName();
				String mc1 = m.getColumn();			
				String key_values = m.getKeyValue();
				if(key_values == null){
					key_values = " ";				
					}
				for(; j < metaAlert.size(); j++){
					m = (Metric)metaAlert.get(j);

					if(mn1.equals(m.getName()) && mc1.equals(m.getColumn())){
						if(m.getKeyValue() != null){
							key_values = key_values + ","+ m.getKeyValue();
							}
						else 
								key_values = m.getKeyValue();
						}
					else{

						// If availability came from the status session, indexOf finds that "avail"
						// entry and its type becomes "both". Otherwise a new "avail" entry is
						// added as alerts only.
						if(mn1.equals(RESPONSE) && mc1.equals(STATUS)){
							//Don't display response status metric

							
							if(metricAdded == 0){
								metricsToAdd.add("avail");
								keyValuesToAdd.add(" ");
								metricsLabel.add("Availability");
								metricsType.add("alerts");	
								}
							else{
							// metrics contains availability metric
								int index = metricsToAdd.indexOf("avail");
								metricsType.set(index, "both");
								}	
							}
						else{
								String metricNameColumn = mn1+"|"+mc1;

								// An alert on a column already sent as a metric keeps that entry's
								// metric key values and only changes its type to "both".
								if(metricsToAdd.contains(metricNameColumn)){
									int index = metricsToAdd.indexOf(metricNameColumn);
									metricsType.set(index, "both");		

									}
								else{
									metricsToAdd.add(metricNameColumn);					
									metricsType.add("alerts");
									metricsLabel.add(Metric.getColumnLabel(mc1, conn));				
									if(key_values == null){
										key_values = " ";				
									}
									keyValuesToAdd.add(key_values);
									}
							}
						key_values = m.getKeyValue();
						}
					if(key_values == null){
					key_values = " ";				
					}
					mn1 = m.getName();
					mc1 = m.getColumn();			
					}

				// Flushes the last alert group with the same rules the loop applies.
				if(mn1.equals(RESPONSE) && mc1.equals(STATUS)){
				//Don't display response status alert

				if(metricAdded == 0){
					metricsToAdd.add("avail");
					keyValuesToAdd.add(" ");
					metricsLabel.add("Availability");
					metricsType.add("alerts");
				}	
				else{
					// metrics contains availability metric

					int index = metricsToAdd.indexOf("avail");
					metricsType.set(index, "both");
					}			
				}				
				else{
					String metricNameColumn = mn1+"|"+mc1;

					if(metricsToAdd.contains(metricNameColumn)){
						int index = metricsToAdd.indexOf(metricNameColumn);
						metricsType.set(index, "both");		
					}
					else{
						metricsToAdd.add(metricNameColumn);					
						metricsType.add("alerts");
						metricsLabel.add(Metric.getColumnLabel(mc1, conn));					
						if(key_values == null){
							key_values = " ";				
						}
						keyValuesToAdd.add(key_values);
					}
				}
				}
			
		
			// Stored under the 1-based target position so that list i pairs with targetName i,
			// matching the names gotoCreate removes. getMetricsInfo then reads these lists to
			// build the send flags and key choice for each metric under the same position.
			session.setAttribute("metricsToAdd"+(i+1), metricsToAdd);
			session.setAttribute("metricsLabel"+(i+1), metricsLabel);			
			session.setAttribute("metricsType"+(i+1), metricsType);
			session.setAttribute("keyValuesToAdd"+(i+1), keyValuesToAdd);
			// Retrieving the Metric Information
			getMetricsInfo(servletContext, request, session, targetType, targetName, metricsToAdd, metricsType, keyValuesToAdd, i+1);
			// Any target that sends metrics sets onlyAlerts to "No", and any that sends alerts
			// sets onlyMetrics to "No". Nothing here sets them back to "Yes", so a caller that
			// wants a fresh answer resets them first, as doReschedule does.
			if(metricsType.contains("both") || metricsType.contains("metrics")){
				cacheData.put("onlyAlerts", "No");
				}			
			if(metricsType.contains("both") || metricsType.contains("alerts")){
				cacheData.put("onlyMetrics", "No");				
				}	
		}
	
		// put cache
		BamMetrics.setCachedObject(servletContext, request.getSession(), "osessionCache", cacheData, Long.MAX_VALUE);

  }

  
  /**
   * Builds the metric table rows for the one target named by the page's targetName and targetType,
   * within the session named by sessionName. These properties are read only when the page has an
   * operation property. The method reruns the name/column merging done in setupSession and then
   * turns each entry's type into Yes/No columns.
   */
  public static DataObject[] _sCreateMetricData( RenderingContext context, String namespaceURI,
                                          String name )
  {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
        HttpServletRequest request = bajaContext.getServletRequest();

	String tgtName = null;
	String tgtType = null;
	String sessionName = null;

	// get the page properties
	try{		
		Page page = BajaRenderingContext.getPage( context );      
		String operation = null;
	
		operation = page.getProperty("operation");
		if(operation != null){	
			tgtName = page.getProperty(TARGET_NAME);
			tgtType = page.getProperty(TARGET_TYPE);
			sessionName = page.getProperty("sessionName");	
		}
	}
		
	catch (Exception e){
	m_log.error( e, e );
	
	}

	ArrayList metricsToAdd = new ArrayList();
	ArrayList metricsType = new ArrayList();
	ArrayList keyValuesToAdd = new ArrayList();
	ArrayList metricsLabel = new ArrayList();

        DataObject[] data = null;
        ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);          

                          
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
                                                                                   ConnectionService.class.getName());
      
         OracleConnection conn = null;
         try{
         conn = (OracleConnection) connSrv.getConnection(request);
         }
         catch( Exception e ){
                        m_log.error( e, e );
                     }
                     

		OutboundDataSession osession = OutboundDataSession.getOutboundSessionfromRepo(sessionName, conn);
		
		byte[] sessionGuid = osession.getSessionGuid();

		int metricAdded = 0;
					

		// Geting all the targets in the session

		List targets = RepoUtil.getTargetsForSession(sessionGuid, conn);

		// The row array is sized from the stored metric count plus one slot for an "avail" entry,
		// then cut down to the rows actually built.
		byte[] tgtGuid = Target.getTargetGuid( tgtName, tgtType, conn );
		int count = RepoUtil.getMetricsCount(sessionGuid, tgtGuid, conn);
		data =  new DataObject[count+1];
		
		// Getting the metrics for the particular target
		int size = new Integer(targets.size()).intValue();
		int i = 0;
		for(i = 0; i < targets.size(); i++){
		byte[] targetGuid = (byte[])targets.get(i);

		String targetName = Target.getTargetName(targetGuid, conn);
		String targetType = Target.getTargetType(targetGuid, conn);

		// Getting the metrics and alerts in the session

		if(tgtName.equals(targetName) && tgtType.equals(targetType))
			{
			// Only the target that matches the page's name and type is expanded, so the lists
			// describe that target alone.
			List metaMetric = RepoUtil.getMetricMetaInformation(sessionGuid, targetGuid, conn);
			List metaAlert = RepoUtil.getAlertMetaInformation(sessionGuid, targetGuid, conn);
			// check if status session contains target available metric
			List statTargets = RepoUtil.getTargetsForStatusSession(sessionGuid, conn);
			// add the target available metric
			int j;
			for(j = 0; j < statTargets.size(); j++)
				{
				byte[] targetGuid1 = (byte[])statTargets.get(j);
				String targetName1 = Target.getTargetName(targetGuid1, conn);
				String targetType1 = Target.getTargetType(targetGuid1, conn);
				if(targetName.equals(targetName1) && targetType.equals(targetType1))
					{
					metricsToAdd.add("avail");
					keyValuesToAdd.add(" ");
					metricsLabel.add("Availability");
					metricsType.add("metrics");
					metricAdded = 1;
					}
				}
			// add the metrics	
			j = 1;
			if(metaMetric.size() > 0){
				Metric m = (Metric)metaMetric.get(0);
				String mn1 = m.getName();
				String mc1 = m.getColumn();			
				String key_values = m.getKeyValue();
				if(key_values == null){
					key_values = " ";				
					}
				for(; j < metaMetric.size(); j++){
					m = (Metric)metaMetric.get(j);
					if(mn1.equals(m.getName()) && mc1.equals(m.getColumn())){
						if(m.getKeyValue() != null){
							key_values = key_values + ","+ m.getKeyValue();
							}
						else 
								key_values = m.getKeyValue();
						}
					else{
						metricsToAdd.add(mn1+"|"+mc1);					
						metricsType.add("metrics");
						metricsLabel.add(Metric.getColumnLabel(mc1, conn));
						if(key_values == null){
							key_values = " ";				
							}
						keyValuesToAdd.add(key_values);						
						key_values = m.getKeyValue();
						}
					if(key_values == null){
							key_values = " ";				
						}
					mn1 = m.getName();
					mc1 = m.getColumn();			
					}
				metricsToAdd.add(mn1+"|"+mc1);					
				metricsType.add("metrics");
				metricsLabel.add(Metric.getColumnLabel(mc1, conn));

				if(key_values == null){
					key_values = " ";				
					}				
				keyValuesToAdd.add(key_values);														
				}

			//add the alerts		
			j = 1;
			if(metaAlert.size() > 0){
				Metric m = (Metric)metaAlert.get(0);			
				String mn1 = m.getName();
				String mc1 = m.getColumn();			
				String key_values = m.getKeyValue();
				if(key_values == null){
					key_values = " ";				
					}
				for(; j < metaAlert.size(); j++){
					m = (Metric)metaAlert.get(j);

					if(mn1.equals(m.getName()) && mc1.equals(m.getColumn())){
						if(m.getKeyValue() != null){
							key_values = key_values + ","+ m.getKeyValue();
							}
						else 
								key_values = m.getKeyValue();
						}
					else{

						if(mn1.equals(RESPONSE) && mc1.equals(STATUS)){
							//Don't display response status metric

							
							if(metricAdded == 0){
								metricsToAdd.add("avail");
								keyValuesToAdd.add(" ");
								metricsLabel.add("Availability");
								metricsType.add("alerts");	
								}
							else{
							// metrics contains availability metric
								int index = metricsToAdd.indexOf("avail");
								metricsType.set(index, "both");
								}	
							}
						else{
								String metricNameColumn = mn1+"|"+mc1;

								if(metricsToAdd.contains(metricNameColumn)){
									int index = metricsToAdd.indexOf(metricNameColumn);
									metricsType.set(index, "both");		

									}
								else{
									metricsToAdd.add(metricNameColumn);					
									metricsType.add("alerts");
									metricsLabel.add(Metric.getColumnLabel(mc1, conn));				
									if(key_values == null){
										key_values = " ";				
									}
									keyValuesToAdd.add(key_values);
									}
							}
						key_values = m.getKeyValue();
						}
					if(key_values == null){
					key_values = " ";				
					}
					mn1 = m.getName();
					mc1 = m.getColumn();			
					}

				if(mn1.equals(RESPONSE) && mc1.equals(STATUS)){
				//Don't display response status alert

				if(metricAdded == 0){
					metricsToAdd.add("avail");
					keyValuesToAdd.add(" ");
					metricsLabel.add("Availability");
					metricsType.add("alerts");
				}	
				else{
					// metrics contains availability metric

					int index = metricsToAdd.indexOf("avail");
					metricsType.set(index, "both");
					}			
				}				
				else{
					String metricNameColumn = mn1+"|"+mc1;

					if(metricsToAdd.contains(metricNameColumn)){
						int index = metricsToAdd.indexOf(metricNameColumn);
						metricsType.set(index, "both");		

					}
					else{

						metricsToAdd.add(metricNameColumn);					
						metricsType.add("alerts");
						metricsLabel.add(Metric.getColumnLabel(mc1, conn));
						if(key_values == null){
							key_values = " ";				
						}
						keyValuesToAdd.add(key_values);
					}
					}
				}

			}
                  
             
		}

		ArrayList store = new ArrayList();
		for(i =0; i < metricsLabel.size(); i++){

			String label = (String)metricsLabel.get(i);
			String keyValues = (String)keyValuesToAdd.get(i);
			// Blank key values, such as the single space stored for a metric without keys, display
			// as "n/a".
			if (keyValues == null || keyValues.trim().length()==0)
			{
				keyValues = "n/a";
			}
			String sendMetric = "No";
			String sendAlert = "No";
			// Type "both" sets both columns to Yes, "metrics" sets only sendMetric, and "alerts"
			// sets only sendAlert; any other value leaves both at No.
			if(metricsType.get(i).equals("both")){
				sendMetric = "Yes";				
				sendAlert = "Yes";
				}
			else if(metricsType.get(i).equals("metrics")){
				sendMetric = "Yes";
				}
			else if(metricsType.get(i).equals("alerts")){
				sendAlert = "Yes";
				}


	  	
			data[i] = new MetricAlertObject(tgtName, label, keyValues, sendMetric, sendAlert);

				}

			// Copies the first i rows, i being the number of entries built, so unfilled slots are
			// not returned.
			DataObject[] data1 = new DataObject[i];
			for(int j = 0; j < i; j++){
				data1[j] = data[j];
			}
        return data1;
  }

/**
 * Header data for the metric view page: the title "VIEW_METRICS: <target>" from the BamMsg bundle
 * and a return link to the view page of the same session. The target and session names come from
 * page properties only when an operation property is present, so otherwise both stay null.
 */
public static DataObject getMetricData(RenderingContext context, String namespaceURI, String name) throws Exception 
  { 
      BajaContext ctx = BajaRenderingContext.getBajaContext( context );
      Help.setHelpTopic( ctx, "exchange_gc_cs_outbound_data_exchange_session" );
      ServletContext servCtx = (ServletContext) ctx.getService(ServletContext.class, null);
      HttpServletRequest request = ctx.getServletRequest();

    // get the page properties
  	String tgtName = null;
	String sessionName = null;
  	try{       
      Page page = BajaRenderingContext.getPage( context );
      String operation = null;     

	operation = page.getProperty("operation");
	if(operation != null){	
		tgtName = page.getProperty("targetName");
		sessionName = page.getProperty("sessionName");	
		}
	}

	catch (Exception e){
	m_log.error( e, e );

	}

	// Drops the path up to the slash, so "bam/dataOutboundSessionView" becomes
	// "dataOutboundSessionView" for the Page name; the same pattern builds the other link pages
	// below.
	int index = ("bam/dataOutboundSessionView").indexOf('/');
	String url = ""+("bam/dataOutboundSessionView").substring(index + 1);

	Page newPage = new Page(url);
	newPage.setProperty("operation", "view");
	newPage.setProperty("sessionName", sessionName);
	String returnURL = PageUtil.getDestination(newPage);

	ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);

    
	DictionaryData dd = new  DictionaryData("targetName", tgtName);


	String viewTitle = rb.getString("VIEW_METRICS")+": "+tgtName;

	dd.put("viewTitle", viewTitle);
	dd.put("title", MntrUtil.getFormattedPageTitle(ctx.getServletRequest(),viewTitle));
	dd.put("returnURL", returnURL);
	dd.put("returnLink", rb.getString("VIEW_SESSION")+": "+sessionName);
 return dd;

  }

  

  /**
   * One row of the metric table. selectValue maps the five column keys to the stored strings and
   * returns null for any other key.
   */
  private static final class MetricAlertObject implements DataObject
  {
  
    private final String _targetName;
    private final String _metricName;
	private final String _keyValues;
	private final String _sendMetric;
	private final String _sendAlert;

	
    public MetricAlertObject(String targetName,
                                   String metricName,
								   String keyValues,
								   String sendMetric,
								   String sendAlert)

    {
      _targetName = targetName;
      _metricName = metricName;
	  _keyValues = keyValues;
	  _sendMetric = sendMetric;
	  _sendAlert = sendAlert;
    }

    public Object selectValue(RenderingContext context, Object key){
      if ("targetName".equals(key))
        return _targetName;

      if ("metricName".equals(key))
        return _metricName;

      if ("keyValues".equals(key))
        return _keyValues;

      if ("sendMetric".equals(key))
        return _sendMetric;

      if ("sendAlert".equals(key))
        return _sendAlert;

      return null;
    }
  }



  /***
   * Creates the target rows of the session table**/

  public static DataObject[] _sCreateTargetData( RenderingContext context, String namespaceURI,
                                          String name )
  {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
        Page page = BajaRenderingContext.getPage( context );
        
        String name1 = page.getName();
        // The session name is decoded from the page property and looked up to get the session
        // GUID.
        String sessionName = PageUtil.getDecodedProperty(page, "sessionName");

        DataObject[] data = null;
        ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);          
       
	HttpServletRequest request = bajaContext.getServletRequest();
	 
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
                                                                                   ConnectionService.class.getName());
      
         OracleConnection conn = null;
         try{
         conn = (OracleConnection) connSrv.getConnection(request);
         }
         catch( Exception e ){
                        m_log.error( e, e );
                     }

	int i = 0;
         try{                
		byte[] sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, conn);
		List targets = RepoUtil.getTargetsForSession(sessionGuid, conn);

		// One slot per session target, filled in repository order.
		data = new DataObject[targets.size()];

		for(i = 0; i < targets.size(); i++){

			byte[] targetGuid = (byte[])targets.get(i);		

			String targetName = Target.getTargetName(targetGuid, conn);
			String targetType = Target.getTargetType(targetGuid, conn);
			// Same count rule as in setupSession: the stored metric rows, plus one for
			// availability when the target is in the status session without a Response/Status
			// alert.
			int count = RepoUtil.getMetricsCount(sessionGuid, targetGuid, conn);
			// check if status session contains target available metric
			List statTargets = RepoUtil.getTargetsForStatusSession(sessionGuid, conn);
			// get alerts information
			List meta = RepoUtil.getAlertMetaInformation(sessionGuid, targetGuid, conn);
			int sentAlert = 0;
			for(int n =0; n < meta.size(); n++){
				Metric m = (Metric)meta.get(n);
				if( m.getName().equals(RESPONSE) && m.getColumn().equals(STATUS) ){
					sentAlert = 1;
					}
				}
			for(int n = 0; n < statTargets.size(); n++){
				String t1 = Target.getTargetName((byte[])statTargets.get(n), conn);
				String t2 = Target.getTargetName(targetGuid, conn);
				if(t1.equals(t2) && sentAlert ==  0){
					count = count + 1;
					}
				}
						
			int index;

			index = ("bam/dataOutboundSessionTargetView").indexOf('/');
			String url3 = ""+("bam/dataOutboundSessionTargetView").substring(index + 1);
			Page newPage1 = new Page(url3);
			newPage1.setProperty("operation", "view");
			newPage1.setProperty("sessionName", sessionName);
			newPage1.setProperty("targetName", targetName);
			newPage1.setProperty("targetType", targetType);
        		String viewURL1 = PageUtil.getDestination(newPage1);

			// Each row carries the localized type label and a link to the target view page with
			// operation view and the session name, target name and target type.
			data[i] = new  TargetMetricObject(targetName, Target.getTargetTypeLabel(targetType, conn), new Integer(count), viewURL1);
		}

        }
      
         catch( Exception e ){
         m_log.error( e, e );
		}
         // Only rows built before any exception are returned. If a lookup fails on the third
         // target, i is 2 and the first two rows come back; if it fails before the array exists,
         // an empty array is returned.
         DataObject[] data1 = new DataObject[i];
         for(int j = 0; j < i; j++){
            data1[j] = data[j];
         }
  
                    	 
        return data1;


  }


/**
 * Gathers everything the session view page shows into one DictionaryData: titles, hub name and
 * link, users, message format, one row per target under "rows", schedule details, a combined
 * status with its action link, last send times, the metric count sent, and the current time.
 */
public static DataObject getViewData(RenderingContext context, String namespaceURI,
			                    String name) throws Exception{

        BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );

	ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);          
       
	HttpServletRequest request = bajaContext.getServletRequest();
	boolean disclose = false;
  	
  	/* initialize cache object */
	// get cache
	HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
	// if cache is null - create the cache
	if( cacheData == null)
		cacheData = new HashMap();

	Help.setHelpTopic( bajaContext, "exchange_gc_cs_outbound_data_exchange_session" );
	Page page = BajaRenderingContext.getPage( context );     
	String name1 = page.getName();


        DictionaryData data = new DictionaryData();
                                      
        String operation = PageUtil.getDecodedProperty( page, "operation" );  
        String sessionName = PageUtil.getDecodedProperty( page, "sessionName" );  
	// A disclose value saved in the cache by doShow or doHide wins over the page property; with
	// neither, disclose stays false.
	String discloseStr = PageUtil.getDecodedProperty( page, "disclose" );  
	
        // get the disclose value          
        if (cacheData.get("disclose") != null)
		disclose = ((Boolean)cacheData.get("disclose")).booleanValue();
	else if ( discloseStr != null  ){
		disclose = (new Boolean(discloseStr)).booleanValue();
	}
          
        data.put( "operation", operation );
        ResourceBundle rb = NLSUtil.getBundle( BamMsg.class.getName(), bajaContext.getServletRequest() );      

	String viewTitle = rb.getString("VIEW_SESSION")+": "+sessionName;
        data.put( "title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),viewTitle));
        data.put( "viewTitle", viewTitle);
        data.put( "sessionName", sessionName);

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
                                                                                   ConnectionService.class.getName());
  
         OracleConnection conn = null;
         try{
         conn = (OracleConnection) connSrv.getConnection(request);
         }
         catch( Exception e ){
                        m_log.error( e, e );
                     }
        
		OutboundDataSession session = OutboundDataSession.getOutboundSessionfromRepo(sessionName, conn);
		byte[] sessionGuid = session.getSessionGuid();
		byte[] hubGuid = session.getHubGuid();
		String users = session.getUsers();
		if(users == null)
		{
			users = "";
		}
		int format = session.getMessageFormat();

		String hubName = DataHub.getDataHubName(hubGuid, conn);
		int index = ("bam/dataHubView").indexOf('/');
		String url = ""+("bam/dataHubView").substring(index + 1);

		// The hub name links to the data hub view page opened with operation view.
		Page newPage = new Page(url);
		newPage.setProperty("operation", "view");
		newPage.setProperty("serverName", hubName);                
        	String viewURL = PageUtil.getDestination(newPage);
		data.put("serverName", hubName);
		data.put("serverDest", viewURL);
		
		// Blank users show the NOT_SPECIFIED text.
		if(users != null && users.trim().length() > 0){
			data.put("bamUsers", users);
			}
		else
			{
			data.put("bamUsers", rb.getString("NOT_SPECIFIED"));
			}

		// Message format 1 shows DENORMALIZED; every other value keeps NORMALIZED.
		data.put("mesgFormat", rb.getString("NORMALIZED"));
		if(format == 1) 
		{
		  data.put("mesgFormat", rb.getString("DENORMALIZED"));

		}

		// Get the targets this session is associated with. 
		List targets = RepoUtil.getTargetsForSession(sessionGuid, conn);		
		int i = 0;
		ArrayList list = new ArrayList();
		
		String targetName = null;
		String targetType = null;
		int onlyAlerts =0;
		for(; i < targets.size(); i++){
			byte[] targetGuid = (byte[])targets.get(i);	
			
			targetName = Target.getTargetName(targetGuid, conn);
			targetType = Target.getTargetType(targetGuid, conn);
			int count = RepoUtil.getMetricsCount(sessionGuid, targetGuid, conn);
			// check if status session contains target available metric
			List statTargets = RepoUtil.getTargetsForStatusSession(sessionGuid, conn);
			// get alerts information
			List meta = RepoUtil.getAlertMetaInformation(sessionGuid, targetGuid, conn);
			// get metrics information

			List meta1 = RepoUtil.getMetricMetaInformation(sessionGuid, targetGuid, conn);
			
			if(meta1.size() == 0 && statTargets.size() == 0){
				onlyAlerts = 1;
				}			
			else onlyAlerts =0;
			
			int sentAlert = 0;
			for(int n =0; n < meta.size(); n++){
				Metric m = (Metric)meta.get(n);
				if( m.getName().equals(RESPONSE) && m.getColumn().equals(STATUS) ){
					sentAlert = 1;
					}
				}
			for(int n = 0; n < statTargets.size(); n++){
				String t1 = Target.getTargetName((byte[])statTargets.get(n), conn);
				String t2 = Target.getTargetName(targetGuid, conn);
				if(t1.equals(t2) && sentAlert ==  0){
					count = count + 1;
					}
				}

			index = ("bam/dataOutboundSessionTargetView").indexOf('/');
			String url3 = ""+("bam/dataOutboundSessionTargetView").substring(index + 1);

			Page newPage1 = new Page(url3);
			newPage1.setProperty("operation", "view");
			newPage1.setProperty("sessionName", sessionName);
			newPage1.setProperty("targetName", targetName);
			newPage1.setProperty("targetType", targetType);

       			String viewURL1 = PageUtil.getDestination(newPage1);
			TargetMetricObject tm = new TargetMetricObject(targetName, Target.getTargetTypeLabel(targetType, conn), new Integer(count), viewURL1);

			list.add(tm);
			}

			
		// rows holds one TargetMetricObject per session target, in repository order, with counts
		// computed as in _sCreateTargetData.
		data.put("rows", list);

	// The schedule is looked up by the job name "_" + upper-cased session name + "OSJOB", so a
	// session named sales gives "_SALESOSJOB".
	String jobName = "_" + sessionName.toUpperCase()+"OSJOB";

	String startTime = null;
	String endTime = null;
	String repeating = null;
	String region = null;
	int status =0;
	Boolean running = new Boolean(false);

	// A failed schedule lookup is logged; fields not yet read keep their defaults, such as null
	// times and status 0.
	try{
		HashMap map = RepoUtil.getScheduleInfo(jobName, request, conn);
		startTime = (String)map.get("startTime");
		endTime = (String)map.get("endTime");
		Integer stat = (Integer)map.get("status");
		status = stat.intValue();
		repeating = (String)map.get("repeating");
		region = (String)map.get("region");
		running = (Boolean)map.get("running");
		}
	catch(Exception e){
	m_log.error(e, e);
	}

        if(startTime != null)
    	  {
	    data.put("start", Boolean.TRUE);
    	    data.put("startTime", startTime);
    	  }

	// Without an end time, a repeating schedule whose text contains "Every" is shown as ending
	// "Indefinite".
	if(endTime != null)
    	  {
	    data.put("end", Boolean.TRUE);
    	    data.put("endTime", endTime);
	  }
	else if(repeating != null && (repeating.indexOf("Every") >= 0))
    	  {
	    data.put("end", Boolean.TRUE);
    	    data.put("endTime", "Indefinite");
	  }

        if(repeating != null)
    	  {
	    data.put("repeat", Boolean.TRUE);
    	    data.put("repeating", repeating);
    	  }
	
		
	int metricStatus = -1;
	int statusStatus = -1;
	int alertStatus = -1;

	// Status of the metric, status and alert parts of the session. BamSessionData.getFinalStatus
	// combines these with the job status and the running flag into one status, action and status
	// link.
	metricStatus = RepoUtil.getStatus(sessionGuid,OutboundDataSession.METRIC, conn);	
	statusStatus = RepoUtil.getStatus(sessionGuid,OutboundDataSession.STATUS, conn);	
	alertStatus = RepoUtil.getStatus(sessionGuid,OutboundDataSession.ALERT, conn);	

	// Find final status and subAction
	
	HashMap map = BamSessionData.getFinalStatus(status, metricStatus, statusStatus, alertStatus, running, sessionName, servletContext, request);
	Integer stat = (Integer)map.get("status");
	status = stat.intValue();
	String action = (String)map.get("action");
	String statusLink = (String)map.get("statusLink");
	
	String statusMesg = null;

	// Status values 22 and 23 use this bundle's SCHEDULE_LATER and JMS_FAILURE texts; every other
	// value is translated by SchedulableEntity.
	if( status == 22){
		statusMesg = rb.getString("SCHEDULE_LATER");
		}
	else if( status == 23 ){
		statusMesg = rb.getString("JMS_FAILURE");
		}		
	else{
		statusMesg = SchedulableEntity.getNLSStatus(request, status);
		}

	// No action, or the VIEW_SCHEDULE action, is shown as "none" with no status link.
	if(action == null || ( action != null && action.equals(rb.getString("VIEW_SCHEDULE"))) ){
		action = "none";
		statusLink = "none";
	
		}		
	
	
	String subAction = "none";
	// The listed status values hide the sub-action; every other status shows it.
	if( status == 18 || status == 8 || status == 5 || status == 4 || status == 3 || status == 0 || status == 22){
		data.put("subAction", Boolean.FALSE);
		}
    	else {
		data.put("subAction", Boolean.TRUE);
   		}
	
	
	data.put("status", statusMesg);
	data.put("action", action);
	data.put("statusLink", statusLink);
	data.put("disclose",new Boolean(disclose));

	
	// Getting last send time, last number sent
		
		String lastTime = null;
		Timestamp lastTimeMetric = null;
	
		Locale locale = NLSUtil.getClientLocale(request);
        	// Fallback formatter for the client locale, used when the schedule gives no region.
        	SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy h:mm:ss a z", locale);
		
		// Looks up the last send time for indexes 0, 1 and 2 and stores each one found as
		// timestamp<n> and lastTimestamp<n>. The index 0 time is also kept, because it decides
		// whether the sent count is shown.
		for(i = 0; i < 3; i++){
			Timestamp timestamp = RepoUtil.getLastSentTimestampForSession(sessionGuid, i, conn); 		
			if(i == 0){
				lastTimeMetric = timestamp;
				}
			if(timestamp != null)
			{
				// With a schedule region, the time is formatted by JobUtil for that region;
				// otherwise the client-locale pattern above is used.
				if(region != null){
				lastTime = JobUtil.getFormattedReposDate(timestamp, region, request);
				}
				else lastTime = sdf.format(timestamp);
			
				if(lastTime != null)
        			{
					data.put("timestamp"+i, Boolean.TRUE);
					data.put("lastTimestamp"+i, lastTime);

				
					}
				}
			}		

			int numberSent = 0;
			numberSent = RepoUtil.getNumberSent(sessionGuid, 0, conn);
			// The sent count for index 0 appears only when index 0 has a last send time and the
			// count is not negative.
			if(lastTimeMetric != null){
				if(numberSent >= 0){
					data.put("metricSent", Boolean.TRUE);
				    	data.put("numberSent", new Integer(numberSent));
					}
				}

        // display current time
        data.put("time", NLSUtil.getFormattedDateWithTZ(locale, new Date(), TimeZone.getDefault().getID()));

	

	 return data;
  }

  /* Targets table*/
  
private static final class TargetMetricObject implements DataObject
  {
  
    private final String _targetName;
    private final String _targetType;
    private final String _viewURL;
    private final Integer _metrics;

    public TargetMetricObject(String targetName,
                                    String targetType,
                                    Integer metrics,
                                    String viewURL)
    {
      _targetName = targetName;
      _targetType = targetType;
      _metrics = metrics;
      _viewURL = viewURL;
    }

    /**
     * Row data for the targets table. It answers targetName, targetType, metrics and viewURL, and
     * returns null for any other key.
     */
    public Object selectValue(RenderingContext context, Object key){
      if ("targetName".equals(key))
        return _targetName;

      if ("targetType".equals(key))
        return _targetType;

      if ("metrics".equals(key))
        return _metrics;

      if ("viewURL".equals(key))
        return _viewURL;

      return null;
    }
}



/*doReschedule session*/

public static EventResult doReschedule(BajaContext context, Page page,
                PageEvent event) throws Throwable
{
  BamSessionSetupData.error = 0;
  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();

	/* initialize cache object */
	// get cache
String _onlyAlerts = "No";
HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
// if cache is null - create the cache
if( cacheData == null)
		cacheData = new HashMap();
// The review page is used only when the cache says every target sends alerts only. Otherwise the
// schedule page is used. The flag is reset before setupSession updates the cache and read after it.
cacheData.put("onlyAlerts", "Yes");
BamMetrics.setCachedObject(servletContext, request.getSession(), "osessionCache", cacheData, Long.MAX_VALUE);


// The session comes from the page property when one is present, otherwise from the table's
// selected row.
String sessionName = PageUtil.getDecodedProperty( page, "sessionName" ); 
 
if(sessionName == null)
{
	String selected = request.getParameter("sessionTable:selected");
	sessionName = request.getParameter("sessionTable:sessionName:"+selected); 
}


 // Loading as "edit" keeps sessionName in the cache, so the pages that follow change the existing
 // session.
 setupSession(servletContext, request, "edit", sessionName);      

cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
// If the cache is gone at this point, _onlyAlerts stays "No" and the schedule page is used.
if(cacheData != null && cacheData.get("onlyAlerts") != null)
	_onlyAlerts = (String)cacheData.get("onlyAlerts");

  Page addPage = null;

  if(_onlyAlerts.equals("Yes")){
  	addPage = new Page("bam/dataOutboundSessionReview");
	}
  
  else
  	addPage = new Page("bam/dataOutboundSessionSchedule");

  String szUrl = context.getPageEncoder().encodePageURL(addPage);
    
  Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    
  return new EventResult(newPage);


}

  /* Stop Job*/
public static EventResult doStopJob(BajaContext context, Page page,
                PageEvent event) throws Throwable
{

		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  		HttpServletRequest request = context.getServletRequest();
  	
	  	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
                                                                ConnectionService.class.getName());
  

	// get the session to stop from the page properties
  	String stopSession = PageUtil.getDecodedProperty( page, "sessionName" );  

	// Nothing is stopped for a missing or blank session name; the same page is returned in every
	// case.
	if ( stopSession != null && stopSession.trim().length()>0) 
 	{
		// The job name is "_" + the session name as given + "OSJob", without upper-casing.
		String jobName = "_" + stopSession + "OSJob";

      	 	if( m_log.isDebugEnabled() )
       	 	{
        	m_log.debug("Stop Job clicked. Stopping the Job " + jobName + " for the session " + stopSession);
        	}

		Connection conn1 = null;
		int error = 0;
		try{
			String jobOwner = null;
			// The job owner is read on a separate connection, which is closed before the stop
			// runs; any failure there is logged.
			try{
				// Obtain a database connection
				Connection conn = connSrv.getConnection(request); 
				try{
				jobOwner = RepoUtil.getUserName(conn);
				}
				finally{
				JDBCUtil.close(conn);
				}
				} 
			catch (Exception e) {
				m_log.error(e, e);
				}
			if( error == 0){
				conn1 = connSrv.getConnection(request); 
				// Auto-commit is off, so the stop is committed only after stopJob returns. Any
				// exception leaves isCommitted false, and the finally block rolls the transaction
				// back before closing.
				conn1.setAutoCommit(false);
				boolean isCommitted = false;
                          	try 
	                     	{
					JobManager.instance().stopJob(conn1, jobName, jobOwner);
					if( m_log.isDebugEnabled() )
		                       	{
						m_log.debug("Stop job executed successfully");
						}
						conn1.commit();
						isCommitted = true;
						if( m_log.isDebugEnabled() )
						{
							m_log.debug("action on job " + jobName + " successfully committed");
							}
		                	} 
				catch (Exception e) {
                        	m_log.error(e, e);
                        		} 
				finally{
	                              	if( !isCommitted ) 
				       		{
                                   		JDBCUtil.forceTransactionRollback(conn1);
                           	  		} 
				       	JDBCUtil.close(conn1);
                              		}
				}
		}
			catch (Exception e) {
			m_log.error(e, e);
			}
		} 


  		 return new EventResult( page );

}
/*gotoEdit session*/

public static EventResult gotoEdit(BajaContext context, Page page,
                PageEvent event) throws Throwable
{
  
  BamSessionSetupData.error = 0;
  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();
 
// Same session lookup as doReschedule: the page property first, then the table selection.
String sessionName = PageUtil.getDecodedProperty( page, "sessionName" ); 
 
if(sessionName == null)
{
	String selected = request.getParameter("sessionTable:selected");
	sessionName = request.getParameter("sessionTable:sessionName:"+selected); 
}


 // Unlike doReschedule, this always goes to the setup page after loading the session for edit.
 setupSession(servletContext, request, "edit", sessionName);      

  Page addPage = new Page("bam/dataOutboundSessionSetup");
  String szUrl = context.getPageEncoder().encodePageURL(addPage);
    
  Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    
  return new EventResult(newPage);


}


/*doHide*/

public static EventResult doHide(BajaContext context, Page page,
                PageEvent event) throws Throwable
{
  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();
  
  	/* initialize cache object */
	// get cache
	HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
	// if cache is null - create the cache
	if( cacheData == null)
		cacheData = new HashMap();
  
  
  // Storing disclose in the cache keeps the collapsed state for later renders of the view page,
  // which prefer the cached value over the page property.
  cacheData.put("disclose",new Boolean(false));
  
  BamMetrics.setCachedObject(servletContext, request.getSession(), "osessionCache", cacheData, Long.MAX_VALUE);
  
  page.setProperty("disclose","false");

  return new EventResult(page);

}


/*doShow*/

public static EventResult doShow(BajaContext context, Page page,
                PageEvent event) throws Throwable
{
  ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
  HttpServletRequest request = context.getServletRequest();
  
  	/* initialize cache object */
	// get cache
	HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache");
	// if cache is null - create the cache
	if( cacheData == null)
		cacheData = new HashMap();
  
  
  // Mirror of doHide: saves the expanded state in the cache and on the page.
  cacheData.put("disclose",new Boolean(true));
  
  BamMetrics.setCachedObject(servletContext, request.getSession(), "osessionCache", cacheData, Long.MAX_VALUE);
  
  page.setProperty("disclose","true");

  return new EventResult(page);

}


/**
 * Text for the delete confirmation page, built from the session name that gotoDeleteConfirm stored
 * in the cache under deleteSession. The title and description join bundle texts with that name.
 */
public static DataObject getDeleteData(RenderingContext context, String namespaceURI, String name){

  BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
  ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), bajaContext.getServletRequest());
  ResourceBundle rb1 = NLSUtil.getBundle(NotifMsg.class.getName(), bajaContext.getServletRequest());
  ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);          

  HttpServletRequest request = bajaContext.getServletRequest();

  Help.setHelpTopic( bajaContext, "exchange_gc_cs_outbound_data_exchange_session" );

  Page page = BajaRenderingContext.getPage( context );     
  String name1 = page.getName();


  DictionaryData data = new DictionaryData();

  String deleteSession = null;		 
  
  	/* initialize cache object */
	// get cache
	HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
	// if cache is null - create the cache
	if( cacheData == null)
	cacheData = new HashMap();
		  
		  
  if(cacheData.get("deleteSession") != null)
    	deleteSession = (String)cacheData.get("deleteSession");




  String header = rb.getString("DELETE_SESSION")+deleteSession+" "+rb1.getString("CONFIRMATION");
  data.put( "title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(),header));
  data.put( "desc", rb.getString("DELETE_SESSION_MSG")+deleteSession+". "+rb.getString("PROCEED"));

 return data;
}


 /**
  * Remembers the selected session under deleteSession in the cache and redirects to the
  * confirmation page; nothing is deleted here.
  */
 public static EventResult gotoDeleteConfirm(BajaContext context, Page page,
				   PageEvent event) throws Throwable{
  
ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);

HttpServletRequest request = context.getServletRequest();
  
String selected = request.getParameter("sessionTable:selected");

String sessionName = request.getParameter("sessionTable:sessionName:"+selected); 

	
HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
  	// if cache is null - create the cache
if( cacheData == null)
	cacheData = new HashMap();
 

    	cacheData.put("deleteSession", sessionName);

 
  BamMetrics.setCachedObject(servletContext, request.getSession(), "osessionCache", cacheData, Long.MAX_VALUE);


  Page addPage = null;
  addPage = new Page("bam/dataOutboundSessionDeleteConfirm");
  String szUrl = context.getPageEncoder().encodePageURL(addPage);
    
  Page newPage = RedirectUtils.getRedirectPage(context, szUrl);
    
  return new EventResult(newPage);

}



 /**
  * Deletes the session named in the cache under deleteSession. It removes the metric, alert,
  * status and diagnostic rows, then the session itself and its alert notification rule, and
  * finally its scheduled job, before redirecting to the session list.
  */
 public static EventResult removeSession(BajaContext context, Page page,
				   PageEvent event) throws Throwable{
  
ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
HttpServletRequest request = context.getServletRequest();    
   
ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
                                                                                   ConnectionService.class.getName());
  
OracleConnection conn = null;
try{                     
	conn =  (OracleConnection) connSrv.getConnection(request);
	}
catch( Exception e ){
        m_log.error( e, e );
        }

String sessionName = null;
HashMap cacheData = (HashMap) BamMetrics.getCachedObject(servletContext, request.getSession(), "osessionCache" );
// if cache is null - create the cache
if( cacheData == null)
	cacheData = new HashMap();

if(cacheData.get("deleteSession") != null)
  	    sessionName = (String)cacheData.get("deleteSession");
  	    
// Dependent rows are removed first, then the session record.
RepoUtil.removeOutboundSessionMetrics(sessionName, conn);
RepoUtil.removeOutboundSessionAlerts(sessionName, conn);
RepoUtil.removeOutboundSessionStatus(sessionName, conn);
RepoUtil.removeOutboundSessionDiag(sessionName, conn);

OutboundDataSession.removeOutboundSession(sessionName, conn);

	if(m_log.isDebugEnabled()){
	m_log.debug("Outbound Data Exchange Session "+sessionName+" successfully deleted");
	}

// delete the alert notification rule
RepoUtilAlert.deleteNotificationRule(sessionName, conn);

// Same job name form as doStopJob: "_" + session name + "OSJob".
String jobName = "_" + sessionName+"OSJob";

Connection conn1 = null;
int error = 0;
try{
	String jobOwner = RepoUtil.getUserName(conn);

	if( error == 0){
	conn1 = conn1 = connSrv.getConnection(request); 
	conn1.setAutoCommit(false);
	// A failure to stop the job is only logged, so the job delete is still attempted.
	try 
		{ 
			JobManager.instance().stopJob(conn1, jobName, jobOwner);
		} 
		catch( Exception e ){
		m_log.error( e, e );                                                                                      
		}
		// deleteJob and the commit run with auto-commit off. Any exception is logged, and the
		// finally block forces a rollback on the job connection and closes both connections.
		JobManager.instance().deleteJob(conn1, jobName, true, false);
		conn1.commit();
		}
	if( m_log.isDebugEnabled() )
	{
		m_log.debug(jobName + " successfully deleted");
		}
			
	}
catch (Exception e) {
        m_log.error(e, e);
	}
finally{
	if(conn1 != null){
		JDBCUtil.forceTransactionRollback(conn1);
		JDBCUtil.close(conn1);
		}
	if(conn != null)
		JDBCUtil.close(conn);
	}



Page addPage = new Page("bam/dataOutboundSession");
String szUrl = context.getPageEncoder().encodePageURL(addPage);

Page newPage = RedirectUtils.getRedirectPage(context, szUrl);

return new EventResult(newPage);


}

/**
   * Loads the metrics available for the target, stores the send choices and
   * key value choices in the session and returns the metric name|column pairs.
   *
  **/
 protected static ArrayList getMetricsInfo(ServletContext context, HttpServletRequest request, HttpSession session, String targetType,
                      String targetName,ArrayList metricsToAdd, 
		      ArrayList metricsType,ArrayList keyValuesToAdd, int count) 
 {

  // The stored procedure takes target names as a SQL array; here the array holds only this one
  // target.
  String[] targetNamesArray = new String[1];
  targetNamesArray[0] = targetName;

  ArrayList allMetrics = new ArrayList();

  long startTime = 0;
      long endTime   = 0;

  ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                                   ConnectionService.class.getName());

  OracleConnection conn = null;
  OracleCallableStatement stmt = null;
  ResultSet result0 = null;
  ResultSet result1 = null;
  Exception ex = null;
  HashMap sendMetricAlert = new HashMap();
  HashMap userInputMap = new HashMap();
  // sendMetricAlert is keyed by type|target|avail or type|target|name|column. Each entry holds
  // "sendMetric" and/or "sendAlert" set to "true", according to the entry's type in metricsType.
  if (metricsToAdd.contains("avail")){
	HashMap sendMA = new HashMap();
	sendMetricAlert.put(targetType+"|"+targetName+"|"+"avail", sendMA);
	 int index = metricsToAdd.indexOf("avail");
	 String metricType = (String)metricsType.get(index);
  	if(metricType.equals("both")){
		sendMA.put("sendMetric", "true");
		sendMA.put("sendAlert", "true");
		}
	else if(metricType.equals("metrics")){
		sendMA.put("sendMetric", "true");
		}
	else if(metricType.equals("alerts")){
		sendMA.put("sendAlert", "true");
		}		    
	}
			
	// userInputMap is keyed by type|avail or type|name|column, without the target name. The avail
	// entry always gets the choice "avail", whether or not availability is among metricsToAdd.
	HashMap userInput = new HashMap();	
	userInputMap.put(targetType+"|"+"avail",userInput);
			
  userInput.put("METRIC_KEY_VALUES_CHOICE", "avail");
  try{
  
    // The procedure returns two cursors, read from parameters 3 and 4, and the same loop processes
    // both.
    String query = "begin mgmt_preferences.get_metrics_for_rule(?,?,?,?); end; ";        
    conn = (OracleConnection) connSrv.getConnection(request); 

    startTime = System.currentTimeMillis();

    stmt = (OracleCallableStatement) conn.prepareCall(query);
				
    stmt.clearParameters();
    stmt.setString(1, targetType);

    ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
    ARRAY newArray = new ARRAY(desc, conn, targetNamesArray);
    stmt.setARRAY(2, newArray);
    // -10 is the Oracle cursor type
    stmt.registerOutParameter(3, -10);
    stmt.registerOutParameter(4, -10);				            
    stmt.execute();

    result0 = (ResultSet) stmt.getCursor(3);
    result1 = (ResultSet) stmt.getCursor(4);

   // idx 0 is the first cursor and idx 1 the second; only rows from the first cursor add names to
   // the returned list.
   ResultSet[] results = new ResultSet[] {result0, result1};

    for (int idx=0; idx<=1; idx++) {
     ResultSet result = results[idx];

     int mnIndex = result.findColumn("metric_name");
     int mnlIndex = result.findColumn("metric_label");
     int mcIndex = result.findColumn("metric_column");
     int mclIndex = result.findColumn("column_label");
     int kcIndex = result.findColumn("key_column");
     int mnlNLSIdIndex = result.findColumn("metric_label_nlsid");
     int mclNLSIdIndex = result.findColumn("column_label_nlsid");

     String mnName = null;
     String mnLabel = null;
     String mnLabelNLSId = null;
     String mcName = null;
     String mcLabel = null;
     String mcLabelNLSId = null;
     String keyColumn = null;

     int i = 0;
     int isRenderable = 0;

     while (result.next()) {

        mnName = result.getString(mnIndex);
        mnLabel = result.getString(mnlIndex); 
        mnLabelNLSId = result.getString(mnlNLSIdIndex); 

        mcName = result.getString(mcIndex);
        mcLabel = result.getString(mclIndex);
        mcLabelNLSId = result.getString(mclNLSIdIndex); 
 
        keyColumn = result.getString(kcIndex);
        isRenderable = result.getInt("is_renderable");


	 //Don't display response status metric
	 if(mnName.equals(RESPONSE) && mcName.equals(STATUS)){
		if(m_log.isDebugEnabled()){
			m_log.debug("response metric found, skipping ...");
			}
			continue;
	      }		


        // A blank localized label falls back to the raw metric or column name.
        mnLabel = TargetMetricUtil.getLocalizedLabel(request, 
                                                     targetType,
                                                     mnLabel, 
						     mnLabelNLSId); 
 		if ( mnLabel == null || mnLabel.trim().length()==0)
                {
                  mnLabel = mnName; 
                }



        mcLabel = TargetMetricUtil.getLocalizedLabel(request, 
                                                     targetType,
                                                     mcLabel,
                                                     mcLabelNLSId);

        if ( mcLabel == null || mcLabel.trim().length()==0)
        {
          mcLabel = mcName; 
        }
        
       if (keyColumn == null || keyColumn.trim().length()==0)
         keyColumn = "";

        String metricIdWithTypeStr = targetType + "|" + mnName
          + "|" + mcName; 
        String metricLabelStr = mcLabel;
        
        String metricNameColumn = mnName+"|"+mcName;	

	// fetching the key values
	String key_values=new String(" ");
	int sep = metricNameColumn.indexOf("|");
	String metricName = metricNameColumn.substring(0, sep);
	String metricColumn = metricNameColumn.substring(sep+1);
		
	AllKeysBaseDB databean = null;
	try{
	 	// The databean lists every key of this metric column for the target. All five search
	 	// patterns and the target search are "%", so no key is filtered out.
	 	databean = (AllKeysBaseDB) AllKeysBaseDB.construct(context, request, "database", targetType, metricName,metricColumn,8, DatabeanBase.getMode(context));
		 if(databean == null)
			{
			 if(m_log.isDebugEnabled()){
					m_log.error("Databean not created!");
					}
			}
		else
			{
			
			String[] targetNameArray = new String[1];
			targetNameArray[0] = targetName;

			String[] m_searchName = new String[5]; 
			String [] searchNames = new String[m_searchName.length];
			for(int k = 0; k < searchNames.length; k++){
				searchNames[k] = "%";
				}
   			String searchTargetName ="%";
   			databean.init(context, request, targetNameArray, targetType, metricName,metricColumn,searchNames, searchTargetName);

			try{
   				// populate reads the keys. A failure there or while iterating is logged at debug
   				// level and keeps the keys gathered so far.
   				databean.populate();
				AllKeysBaseDB.CompKeyData keyData = databean.getCompKeyData();

				HashSet set = new HashSet();
    				while (keyData.next())
	    			{
		    			String key_value = keyData.getKeyValue();
					String tName = keyData.getTargetName();
					String[] compKey = keyData.getCompKey();
					// Each key value is taken once per target; null keys are skipped.
					if (key_value==null || set.contains(key_value+"|"+tName))
						continue;
							
					set.add(key_value+"|"+tName);

        				String partialKeyValues = "";

	        			// For composite keys, the non-blank parts among the five are joined with
	        			// ";" and the leading ";" is dropped. Parts a, blank, b give "a;b", which
	        			// replaces the plain key value.
	        			for (int l=0; l<5; l++)
        					{

							String partialKeyValue = compKey[l];
		      					if(m_log.isDebugEnabled()){
		        					m_log.debug("  partialKeyValue " + l + "=" + partialKeyValue);
								}
		               				if (partialKeyValue != null && partialKeyValue.trim().length()>0)
      		        			   	{
                 		    				partialKeyValues+= ";" + partialKeyValue;
         		        			 	}
						}

		      
	        		// If we have partial keys, we need just those values as the key 
      
	      			if (partialKeyValues!= null && partialKeyValues.trim().length()>0)
	        			{
		        			key_value = partialKeyValues.substring(1);
	       	 			}
          	key_values+= "," + key_value;
          	
			}
	

			}
			catch (Exception e) {if(m_log.isDebugEnabled()){
					m_log.debug("No key_values found");
					}		
			}

                 }
	}
	catch(Exception e){
	m_log.error(e.getMessage(), e);
	}
	finally{
		// The databean is closed whether or not the key lookup succeeded.
		if(databean != null)
		databean.close();
		}
	// key_values starts as a single space, and each key appends ",value", so keys k1 and k2 give "
	// ,k1,k2", which becomes "k1,k2" here. With no keys it stays " ", the same value setupSession
	// stores for a metric without keys.
	if(key_values.length() > 1)
	key_values = key_values.substring(2);
		// append the values
  userInput = new HashMap();	
	userInputMap.put(targetType+"|"+metricNameColumn,userInput);
        if (metricsToAdd.contains(metricNameColumn)){
	HashMap sendMA = new HashMap();
	sendMetricAlert.put(targetType+"|"+targetName+"|"+metricNameColumn, sendMA);
	 int index = metricsToAdd.indexOf(metricNameColumn);
	 String metricType = (String)metricsType.get(index);
  	if(metricType.equals("both")){
		sendMA.put("sendMetric", "true");
		sendMA.put("sendAlert", "true");
		}
	else if(metricType.equals("metrics")){
		sendMA.put("sendMetric", "true");
		}
	else if(metricType.equals("alerts")){
		sendMA.put("sendAlert", "true");
		}		

  	// If the keys the session stored equal the full key list found now, the choice is "all";
  	// otherwise it is "select", with the stored keys as the field. A metric the session does not
  	// send also gets "all".
  	if(keyValuesToAdd.get(index) != null){
  		if(key_values.equals(keyValuesToAdd.get(index))){	
			userInput.put("METRIC_KEY_VALUES_CHOICE", "all");	
			}
		else {
			userInput.put("METRIC_KEY_VALUES_CHOICE", "select");
			userInput.put("METRIC_KEY_VALUES_FIELD", keyValuesToAdd.get(index));	
			}
		}
	else{
		userInput.put("METRIC_KEY_VALUES_CHOICE", "all");	
		}
	}
	else{
		userInput.put("METRIC_KEY_VALUES_CHOICE", "all");	
		}	

	i++;

        HashMap renderableKeyColMap = new HashMap();
      	// Only first-cursor rows add to the returned list, each name|column once.
      	if( idx == 0) {

          if (!allMetrics.contains(mnName+"|"+mcName))
            allMetrics.add(mnName+"|"+mcName);
	  }
        else if (idx == 1) {
          Integer oldValue = (Integer)
            renderableKeyColMap.get(metricIdWithTypeStr);
          if (oldValue != null && isRenderable != 0) continue;
            renderableKeyColMap.put(metricIdWithTypeStr,
                                    new Integer(isRenderable));
        }

    }

   }


	
	// Both maps are stored under the same 1-based target position as the lists from setupSession.
	session.setAttribute("sendMetricAlert"+count, sendMetricAlert);	
	session.setAttribute("userInputMap"+count, userInputMap);	

    
    
    endTime = System.currentTimeMillis();
  }//try 
catch( SQLException e )
    {
      // Only SQL errors are caught here and logged when debug is on. If one happens before the
      // attributes above are set, they are not written for this target.
      if(m_log.isDebugEnabled())
      {
        m_log.error( e.getMessage(), e );
      }
      ex = e;
    }
    finally
    {
      // Both cursors, the statement and the connection are closed on every path.
      JDBCUtil.close( result0 );
      JDBCUtil.close( result1 );
      JDBCUtil.close( conn, stmt );
    }

    // Returns the distinct name|column pairs from the first cursor in cursor order, not the
    // metricsToAdd list passed in.
    return allMetrics;
 } //getMetricsInfo



}
