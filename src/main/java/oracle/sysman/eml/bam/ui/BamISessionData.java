/*
 * Supplies the data for a page that lists inbound data exchange sessions, through static provider
 * methods and one event handler. doSortEvent puts the clicked column and the toggled direction
 * into an EventResult. getSortedTableData then rebuilds every row through _sCreateTableData, which
 * first stops a session's job when the page carries operation "Stop", and it sorts a copy of the
 * rows with DataObjectComparator; _SORT_COLUMN_HEADER reads the same EventResult so the header can
 * show the direction. Each row's status merges the job's schedule info with repository status
 * codes through getFinalStatus. The "isessionCache" map in the HTTP session is shared with
 * getConfirmation, which marks a stored message for release so that the next getFinalStatus call
 * drops it.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.InboundDataSession;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Data provider for the Inbound data exchange session page.
 */
public class BamISessionData implements RepConstants
{
	
	/**
	 * Shared logger; every exception caught in this class is logged at error level and not
	 * rethrown, so the page still renders.
	 */
	private static final Category m_log = Category.getInstance(BamISessionData.class) ;
	   
	/**
	 * Event handler for the "sort" events. Remembers the sorted column and
	 * toggles the sort direction.
	 */
	public static EventResult doSortEvent(BajaContext bc, Page page, PageEvent event)
	{
		EventResult result = new EventResult(page);
		result.setProperty("value", event.getParameter("value"));
		Object state = event.getParameter("state");
		// Any state other than "ascending", including null on the first click of a column, gives
		// "ascending". So a first click sorts ascending, and a second click on the same column
		// sorts descending.
		result.setProperty("state", ("ascending".equals(state)) ? "descending" : "ascending");
		return result;
	}

	/**
	 * Indicates which sort column is sorted and whether it sorted ascending or
	 * descending. This is specific for the BAM Inbound Data Exchange Session Configuration
	 * page given the list of column headers.
	 */
	public static DataObject getSortedColumnHeader(RenderingContext rc,
	                                               String namespace, String name)
	{
		// One shared instance serves every column header, whatever namespace and name are passed;
		// it reads the current event result only when a value is selected.
		return _SORT_COLUMN_HEADER;
	}

	/**
	 * The data for the sorted table showing all inbound data exchange
	 * sessions. The rows are rebuilt on every call and sorted if a sort
	 * event is present.
	 */
	public static DataObject getSortedTableData(RenderingContext rc,
	                                            String namespace, String name)
	{
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		EventResult er = EventResult.getEventResult(bc);
		
		// Rows are rebuilt on every render, so the stop handling and cache resets in
		// _sCreateTableData run each time this provider is called.
		DataObject[] tableData = _sCreateTableData(rc);
		// The unsorted rows go into a static field shared by every caller of this class;
		// getExampleData returns whichever array was built last.
		_TABLE_DATA = tableData;
		DataObject[] data;
		if ( er != null )
		{
			// The table data we return must be distinct from the data we will
			// sort.
			data = tableData.clone();

			// The state stored by doSortEvent is the direction after the toggle. The comparator
			// sorts ascending only when it equals "ascending".
			Object state = er.getProperty("state");
			Object key   = er.getProperty("value");
			Comparator comp =
				new DataObjectComparator(rc, key, "ascending".equals(state));
			// Arrays.sort on objects is a stable merge sort, so rows with equal keys keep the
			// repository order.
			Arrays.sort(data, comp);
		}
		else
		{
			// Without a sort event, rows keep the order of the repository list.
			data = tableData;
		}
		return new ArrayDataSet(data);
	}

	private static DataObject[] _TABLE_DATA = null;

	/**
	 * Returns null until getSortedTableData has run once; the array is unsorted.
	 */
	public static DataObject[] getExampleData()
	{
		return _TABLE_DATA;
	}


	/**
	 * Builds the table rows for all inbound sessions in the repository.
	 * If the page requests the "Stop" operation, the job of the given
	 * session is stopped first.
	 */
	private static DataObject[] _sCreateTableData(RenderingContext rc)
	{
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		// Sets the help topic for the page as a side effect of building the rows.
		Help.setHelpTopic(bc, "exchange_gc_cs_inbound_data_exchange_session");
		ServletContext servletContext = (ServletContext)bc.getService(ServletContext.class, null);
		HttpServletRequest request  = bc.getServletRequest();
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
		
		// stopSession stays null unless the page property "operation" equals "Stop". A failure
		// while reading page properties is only logged, so the list still builds.
		String stopSession = null;
		try
		{
			Page page = BajaRenderingContext.getPage(rc);
		
			String operation = null;
			
			operation = (String)page.getProperty("operation");
			
			if ( operation!=null && operation.equals("Stop"))
			{
				stopSession = (String)page.getProperty("sessionName");
			}
		}
		catch(Exception e)
		{
			m_log.error(e, e);
		}
		// A blank or whitespace-only session name skips the stop step.
		if((stopSession!=null) && (stopSession.trim().length() > 0))
		{
			// For session "orders" the job name is "_ordersISJob".
			String jobName = "_" + stopSession + "ISJob";
			if (m_log.isDebugEnabled())
				m_log.debug("Stop Job clicked. Stopping the Job " + jobName + " for the session " + stopSession);
			Connection conn1 = null;
			int error = 0;
			try
			{
				Connection conn = null;
				String jobOwner = null;
				try
				{
					// This first connection is used only to look up the job owner that stopJob
					// needs.
					conn = connSrv.getConnection(request);
					jobOwner = RepoUtil.getUserName(conn);
				}
				catch (Exception e)
				{
					m_log.error(e, e);
					error = 1;
				}
				// error is set when the owner lookup fails, so the stop is skipped without an
				// owner.
				if (error == 0)
				{
					// The stop runs on a second connection from the same service.
					conn1 = connSrv.getConnection(request);
					// Auto-commit is turned off so the stop takes effect only through the explicit
					// commit below. If stopJob throws, the commit is skipped and the work is rolled back.
					conn1.setAutoCommit(false);
					boolean isCommitted = false;
					try
					{
						JobManager.instance().stopJob(conn1, jobName, jobOwner);
						if (m_log.isDebugEnabled())
							m_log.debug("Stop job executed successfully");
						conn1.commit();
						isCommitted = true;
						if (m_log.isDebugEnabled())
							m_log.debug("action on job " + jobName + " successfully committed");
					}
					catch (Exception e)
					{
						m_log.error(e, e);
						// isCommitted becomes true only after commit returns, so a failure in
						// stopJob or in commit leads to a rollback.
						if (!isCommitted)
							conn1.rollback();
					}
				}
				
			}
			catch (Exception e)
			{
				// The outer catch covers getConnection, setAutoCommit and rollback failures, so a
				// failed stop never prevents the table from rendering.
				m_log.error(e, e);
			}

		}
	    // Reading the inbound cache also resets the outbound session cache, the data source page's values
	    // and the SDK cache manager entry, so later pages start fresh.
	    HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
	    
	    BamMetrics.resetCachedObject(servletContext,request.getSession(), "osessionCache");
	    BamMetrics.resetCachedObject(servletContext, request.getSession(), "eventKPICache");
	    
	    BamMetrics.resetCachedObject(servletContext, request.getSession(), "oracle.sysman.emSDK.svc.cache.CacheManager"); 

	    // Without a cached map a new one is used. Otherwise these three keys are dropped so that
	    // the next create operation starts without them.
	    if (cacheData == null)
	    {
	 	   cacheData = new HashMap();
	    }
	    else
	    {
		   cacheData.remove("creatLikeSession");
		   cacheData.remove("hubName");
		   cacheData.remove("schedule");
	    }
	    cacheData.put("reScheduleLater", new Boolean(true));
	    cacheData.put("operation", "create");
	    // These fields on BamISessionSetupData are static, so this reset is seen by every request
	    // that uses that class.
	    BamISessionSetupData.error = 0;
	    BamISessionSetupData.message = null;
	    BamISessionSetupData.errorType = null;
	    
		InboundDataSession session = null;
		List sessions = null;
		OracleConnection conn = null;
		Statement stmt = null;
		String index = null;
		String sessionName = null;
		byte[]  sessionGuid = null;
		String bamServer = null;
		byte[]  hubGuid = null;
		String count = null;
		String destURL = null;
		int ind = 0;
		String url = null;
		Page newPage = null;
		String subAction = null;
		String subActionURL = null;
		DataObject[] data = null;
		DataObject[] data1 = null;
		int i = 0;
		try
		{
			// If the connection cannot be obtained, conn stays null. Any exception the repository
			// calls below then throw is caught further down, which leaves an empty table.
			conn = (OracleConnection)connSrv.getConnection(request);
		}
		catch (Exception e)
		{
			m_log.error(e, e);
		}
		try
		{
			sessions = InboundDataSession.getInboundSessionsListfromRepo(conn);
			// data is sized for every session, while i counts only the rows actually built.
			data = new DataObject[sessions.size()];
			Boolean running;
			// An exception at any session ends the loop through the catch below; rows finished
			// before it are still returned.
			while (!sessions.isEmpty() && i < sessions.size())
			{
				session = (InboundDataSession)sessions.get(i);
				index = String.valueOf(i);
				sessionName = session.getName();
				sessionGuid = session.getSessionGuid();
				hubGuid = session.getHubGuid();
				bamServer = DataHub.getDataHubName(hubGuid, conn);
				List sources = DataSource.getInboundSessionSources(sessionName, conn);
				count = String.valueOf(sources.size());
				ind = "bam/dataInboundSessionView".indexOf('/');
				// Drops everything up to the first slash, so "bam/dataInboundSessionView" becomes
				// "dataInboundSessionView".
				url = "bam/dataInboundSessionView".substring(ind+1);
				newPage = new Page(url);
				newPage.setProperty("operation", "view");
				newPage.setProperty("sessionName", sessionName);
				newPage.setProperty("disclose", "false");
				// The prepared cache map is stored once per row under "isessionCache", so it is
				// saved only when at least one session is listed.
				BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData, Long.MAX_VALUE);
				destURL = PageUtil.getDestination(newPage);
				int status1;
				String statusLink1 = null;
				String action1 = null;
				status1 = 0;
				running = new Boolean(false);
				// Upper-cased here, so session "orders" is looked up as job "_ORDERSISJOB".
				String jobName = "_" + sessionName.toUpperCase() + "ISJOB";
								
				if (m_log.isDebugEnabled())
						m_log.debug("Getting the status of Job " + jobName + " for the session " + sessionName);
				try
				{
					// If the lookup throws, running stays false and status1 stays 0, so the status
					// then relies on the repository codes.
					HashMap map = RepoUtil.getScheduleInfo(jobName, request, conn);
					running = (Boolean)map.get("running");
					Integer stat = (Integer)map.get("status");
					status1 = stat.intValue();
				}
				catch (Exception e)
				{
					m_log.error(e, e);
				}
				int indicatorStatus = RepoUtil.getIStatus(sessionGuid, 0, conn);
				int eventStatus = RepoUtil.getIStatus(sessionGuid, 1, conn);
				m_log.debug("indicatorStatus=" + indicatorStatus + ", eventStatus=" + eventStatus);
				// The indicator status is preferred, and the event status is used only when the
				// indicator status is 0. For example, indicator 0 with event 5 gives 5, and
				// indicator 3 with event 5 gives 3.
				int jobStatus = indicatorStatus;
				if(indicatorStatus == 0)
				{
					jobStatus = eventStatus;
				}
				else
				{
					jobStatus = indicatorStatus;
				}
					
				HashMap map = getFinalStatus(status1, jobStatus, running.booleanValue(), sessionName, servletContext, request);
				Integer stat = (Integer)map.get("status");
				status1 = stat.intValue();
				action1 = (String)map.get("action");
				statusLink1 = (String)map.get("statusLink");
				ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
				String statusMesg = null;
				// 22: scheduled for later, 23: JMS failure
				if (status1 == 22)
				{
					statusMesg = rb.getString("SCHEDULE_LATER");
				}
				else if (status1 == 23)
				{
					statusMesg = rb.getString("JMS_FAILURE");
				}
				else
				{
					// Any code other than 22 and 23 is translated by SchedulableEntity.
					statusMesg = SchedulableEntity.getNLSStatus(request, status1);
				}
				// A null action means getFinalStatus built no link, and the row then carries
				// "none" for both the action and its link.
				if (action1 == null)
				{
					action1 = "none";
					statusLink1 = "none";
				}
				subAction = "none";
				subActionURL = "none";
				// Only sessions whose job can still be stopped get a "Stop" link.
				if ( status1 != 18
						&& status1 != 8
						&& status1 != 5
						&& status1 != 4
						&& status1 != 3
						&& status1 != 0
						&& status1 != 22)
				{
					subAction = "Stop";
					// The Stop link points back to this list page with operation "Stop" and the
					// session name, which _sCreateTableData reads on the next render to stop that
					// job.
					ind = "bam/dataInboundSession".indexOf('/');
					url = "bam/dataInboundSession".substring(ind+1);
					newPage = new Page(url);
					newPage.setProperty("operation", subAction);
					newPage.setProperty("sessionName", sessionName);
					subActionURL = PageUtil.getDestination(newPage);
					
				}
				if (m_log.isDebugEnabled())
					m_log.debug("Status of the job for session =" + sessionName + " is = " + statusMesg);
				// All values are Strings. index is the row's position before any sorting.
				data[i] = new BamISessionObject(index, sessionName, count, bamServer, destURL,
					statusMesg, statusLink1, action1, subAction, subActionURL);
				i++;
			}
		}
		catch (Exception e)
		{
			m_log.error(e, e);
		}
		
		// Trims the array to the rows that were built. If the third session throws, i is 2 and
		// only the first two rows are returned.
		data1 = new DataObject[i]; 
		
		for(int j=0; j<i; j++)
		{
			data1[j] = data[j];
		}
	
		return data1;
	}

	/**
	 * Implements the DataObject interface for a row of the session table.
	 */
	 private static final class BamISessionObject
                implements DataObject
        {
	/**
	 * One immutable table row. selectValue maps each column key to a field.
	 */
	private final String _index;
	private final String _sessionName;
	private final String _dataSources;
        private final String _bamServer;
        private final String _destURL;
	private final String _status;
	private final String _statusLink;
	private final String _action;
	private final String _subAction;
        private final String _subActionURL;
	        

        public BamISessionObject(String index, String sessionName, String dataSources, String bamServer,
				 String destURL, String status, String statusLink, String action, String subAction, String subActionURL)
                {
			 _index       = index;
			 _sessionName = sessionName;
			 _dataSources = dataSources;
			 _bamServer = bamServer;
			 _destURL = destURL;
			 _status = status;
			 _statusLink = statusLink;
			 _action = action;
			 _subAction = subAction;
                         _subActionURL = subActionURL;
                }
					
        public Object selectValue(RenderingContext context, Object key)
                {
                    	// Keys are matched with equals against String literals, so an unknown or
                    	// non-String key selects null.
                    	if ("index".equals(key))
                                return _index;
                    	if ("sessionName".equals(key))
                                return _sessionName;
                    	if ("dataSources".equals(key))
                                return _dataSources;
                    	if ("bamServer".equals(key))
                                return _bamServer;
                    	if ("destURL".equals(key))
                                return _destURL;
                    	if ("status".equals(key))
                                return _status;
                    	if ("statusLink".equals(key))
                                return _statusLink;
                    	if ("action".equals(key))
                                return _action;
			if ("subAction".equals(key))
                                return _subAction;
                        if ("subActionURL".equals(key))
                                return _subActionURL;

			return null;
                }

        }

        /**
         * Implements the DataObject interface for SortColumnHeader.
         */
        private static final DataObject _SORT_COLUMN_HEADER =
                new DataObject()
                {
                    // Returns the direction only for the column whose key matches the sorted
                    // column. Every other column gets null, so at most one header shows a
                    // direction.
                    public Object selectValue(RenderingContext rc, Object key)
                    {
                        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
                        EventResult er = EventResult.getEventResult(bc);
                        if ( er != null && key.equals(er.getProperty("value")) )
                        {
                            return er.getProperty("state");
                        }
                        return null;
                    }
                };

    /**
     * Provides the ability to use a DataObject as the compare key.
     */
    private static final class DataObjectComparator implements Comparator
    {
        /**
         * _key is the column name from the sort event, passed to selectValue on both rows.
         */
        private final RenderingContext _context;
        private final Object _key;
        private final boolean _ascending;

        public DataObjectComparator(RenderingContext context, Object key, boolean ascending)
        {
            _context = context;
            _key = key;
            _ascending = ascending;
        }

        public int compare(Object o1, Object o2)
        {
            DataObject dob1 = (DataObject)o1;
            DataObject dob2 = (DataObject)o2;
            Comparable val1 = (Comparable)dob1.selectValue(_context, _key);
            Object val2 = dob2.selectValue(_context, _key);
            // The first value is cast to Comparable, so the sorted key must select a non-null
            // comparable value. All row values are Strings; "index" and "dataSources" hold
            // counts and are compared as numbers.
            int comp;
            // Numeric parsing keeps "2" before "10" when ascending; a plain String comparison
            // would put "10" first.
            if ("index".equals(_key) || "dataSources".equals(_key))
                comp = Integer.valueOf((String)val1).compareTo(Integer.valueOf((String)val2));
            else
                comp = val1.compareTo(val2);
            // Negation reverses the order. Descending, "10" then comes before "2".
            return _ascending ? comp : -comp;
        }
    }


    /**
     * Provides the confirmation message stored in the session cache and
     * marks the cached message to be released.
     */

    public static DataObject getConfirmation(RenderingContext context, String namespaceURI, String name)
                                            throws Exception
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
	ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
	HttpServletRequest request  = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();
	String sessionName1 = null;
	String finishStatus1 = null;
	String finalMesg1 = null;
	// A missing cache yields a new map, which is then stored under "isessionCache" below.
	HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
	Object obj = null;
	if (cacheData == null)
	{
		   cacheData = new HashMap();
	}
	obj = cacheData.get("sessionName");
	if (obj != null)
	{
		sessionName1 = (String)cacheData.get("sessionName");
	}
        obj = cacheData.get("finishStatus");
        if (obj != null)
	{
		finishStatus1 = (String)cacheData.get("finishStatus");
	}
	obj = cacheData.get("finalMesg");
	if (obj != null)
	{
		finalMesg1 = (String)cacheData.get("finalMesg");
	}
	
	// The release flag makes the next getFinalStatus call remove sessionName, finishStatus and
	// finalMesg from the cached map, so the message is shown once.
	cacheData.put("release", new Boolean(true));
	
	BamMetrics.setCachedObject(servletContext, request.getSession(), "isessionCache", cacheData, Long.MAX_VALUE);
	   
	// A message is rendered only when both a session name and a finish status are cached; the
	// message text itself may be null.
	if (sessionName1!= null && finishStatus1 != null)
	{
		data.put("render",   Boolean.TRUE);
		data.put("messageType", finishStatus1);
		data.put("message", finalMesg1);
	} else
	{
                data.put("render",   Boolean.FALSE);
	}
    	return data;
    }
    
    
    /**
     * Merges the status from the job schedule (status1) with the repository status (jobStatus)
     * into a map with "status", "action" and "statusLink". Both 0 returns status 0 with null
     * action and link. Code 23 gives a REREGISTER link and code 22 a SCHEDULE link, both to the
     * schedule page. A 4 from either source yields status 4 with no action. Otherwise a nonzero
     * status1 wins, and 5 while not running, or 8, gives a RESCHEDULE link; anything else links to
     * the session view with the schedule disclosed.
     */
    public static HashMap getFinalStatus(int status1, int jobStatus, boolean running, String sessionName,
		    ServletContext servletContext, HttpServletRequest request)
    {
    				String action1 = null;
				String statusLink1 = null;
			
				HashMap map = new HashMap();
				int ind = 0;
				String url = null;
				Page newPage = null;
				ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), request);
				ResourceBundle rb1 = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
				int status = 0;
				boolean release = false;
				HashMap cacheData = (HashMap)BamMetrics.getCachedObject(servletContext, request.getSession(), "isessionCache");
				if (cacheData == null)
				{
					cacheData = new HashMap();
				} 
				
				// The keys are removed from the map returned by getCachedObject; this method does
				// not store the map back itself.
				if (cacheData.get("release") !=null)
				{
					release = ((Boolean)cacheData.get("release")).booleanValue();
				} 
				if (release)
				{
					cacheData.remove("sessionName");
					cacheData.remove("release");
					cacheData.remove("finishStatus");
					cacheData.remove("finalMesg");
					release = false;
				}
					

				// For example, status1 5 with jobStatus 0 makes jobStatus 5.
				if(jobStatus == 0)
					jobStatus = status1;
				if (jobStatus == 0)
				{	
					map.put("status", new Integer(status));
					map.put("action", action1);
					map.put("statusLink", statusLink1);
					return map;
				}
				if (jobStatus == 23)
				{
					status = jobStatus;
					action1 = rb.getString("REREGISTER");
					ind = "bam/dataOutboundSessionSchedule".indexOf('/');
					// The schedule page is opened with sessionType "inbound" and the session name
					// under "reSchedule".
					url = "bam/dataOutboundSessionSchedule".substring(ind+1);
                               
                                        newPage = new Page(url);
                                        newPage.setProperty("reSchedule", sessionName);                          
                                        newPage.setProperty("sessionType", "inbound");
                                        statusLink1 = PageUtil.getDestination(newPage);
				}
				else if (jobStatus == 22)
				{	
					status = jobStatus;
					action1 = rb1.getString("SCHEDULE");
					ind = "bam/dataOutboundSessionSchedule".indexOf('/');
					url = "bam/dataOutboundSessionSchedule".substring(ind+1);

                                        newPage = new Page(url);
                                        newPage.setProperty("sessionType", "inbound");
                                        newPage.setProperty("reSchedule", sessionName);
                                        statusLink1 = PageUtil.getDestination(newPage);
				}
				else if (status1 != 0 && status1 == 4)
				{
					status = 4;
				}
				else if (jobStatus == 4)
				{
					status = 4;
				}
				else
				{
					// For example, status1 0 with jobStatus 8 gives status 8 and a RESCHEDULE
					// link. status1 5 while running gives VIEW_SCHEDULE.
					if(status1 != 0)
					{
						status=status1;
					}
					else
					{
						status=jobStatus;
					}
					if ((status == 5 && !running) ||
								status == 8)
					{
						action1 = rb.getString("RESCHEDULE");
	    					ind = "bam/dataOutboundSessionSchedule".indexOf('/');
                                                url = "bam/dataOutboundSessionSchedule".substring(ind+1);

                                                newPage = new Page(url);
                                                newPage.setProperty("sessionType", "inbound");
                                                newPage.setProperty("reSchedule", sessionName);
                                                statusLink1 = PageUtil.getDestination(newPage);

					}
					else
					{
						action1 = rb.getString("VIEW_SCHEDULE");
						ind = "bam/dataInboundSessionView".indexOf('/');
						url = "bam/dataInboundSessionView".substring(ind+1);

                                                newPage = new Page(url);
                                                newPage.setProperty("operation", "view");
						newPage.setProperty("sessionName", sessionName);
						newPage.setProperty("disclose", "true");
                                                statusLink1 = PageUtil.getDestination(newPage);
					}
				} 
				// For status 4 the action and link stay null, and the caller replaces them with
				// "none".
				map.put("status", new Integer(status));
				map.put("action", action1);
				map.put("statusLink", statusLink1);
				return map;
    }
}
