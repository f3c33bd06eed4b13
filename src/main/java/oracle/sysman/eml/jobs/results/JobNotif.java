/*
 * Loads the notifications sent for one job execution, builds a sortable, paged table from them,
 * and keeps the rows and sort settings in the session between requests. Each public getter calls
 * getJobNotifData on first use, and that method does its work once per instance because
 * m_nodeValue is set on every exit except a thrown exception. The rows come from joining job state
 * changes to the notification log. They are cached under a key built from the execution id,
 * together with the fetch time, sort column and sort direction. Request parameters "event",
 * "value" and "state" drive refresh, paging and sorting.
 */
package oracle.sysman.eml.jobs.results;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Bean that loads and caches the notifications of a job execution for display in a table.
 */
public class JobNotif {

  private static final Category m_log = Category.getInstance(JobNotif.class);

  /**
   * Prefix of the session cache key, for example execution "X1" gives "jobNotifCacheName|X1", so
   * each execution in a session has its own entry.
   */
  private static final String JOB_NOTIF_CACHE_NAME = "jobNotifCacheName";

  /** Block size for the table */
  private static int TABLE_BLOCK_SIZE = 25;
	/**
	 * Request and context come from the PageInfo passed in, so one instance serves a single
	 * request.
	 */
	protected ServletContext m_context = null;
  protected HttpServletRequest m_request = null;

  /**
   * Null until a load has been attempted, then "okNode" or "errNode"; it is both the result marker
   * and the guard that stops a second load.
   */
  protected String m_nodeValue = null;
  /**
   * Message text and type are set only on the error paths.
   */
  protected String m_msg = null;
  protected String m_msgType = null;
  protected String m_refreshTime = null;
  /**
   * Stays null until a load succeeds.
   */
  private GenDataObjectList m_notif = null;
  /**
   * Null when the page properties carry no "execId", which sends the load down the error path.
   */
  private String m_execId = null;

  protected ResourceBundle m_notifRB = null;
  
	/**
	 * Only gathers inputs; no database or cache work happens until a getter needs the data.
	 */
	public JobNotif(PageInfo pageInfo)
	{
		m_context = pageInfo.getServletContext();
		m_request = pageInfo.getServletRequest();
    
    m_notifRB = NLSUtil.getBundle(NotifMsg.class.getName(), m_request);
    
    /* get execution Id */
    Map propMap = pageInfo.getProperties();
    // JobNotifController.filterPageProperties copies execId only when it is non-empty, so here it
    // is null or non-empty.
    m_execId = (String) propMap.get("execId");
  }
  
  /**
   * @return the notification rows
   */
  public GenDataObjectList getJobNotifRows()
  {
    if (m_nodeValue == null)
    {
      getJobNotifData();
    }
    
    // Null when the load ended in an error.
    return m_notif;
  }
  
  /**
   * @return the column header data
   */
  public DataObjectList getColumnHeader()
  {
    if (m_notif == null)
    {            
      getJobNotifData();
    }
    
    return m_notif.getColumnData();
  }
  
  /**
     * Desc: Gets the current start dealing with MVC
   * @return
   */
  public int getValue()
  {
    if (m_notif == null)
    {            
      getJobNotifData();
    }
    
    // The table start is zero-based, but the displayed value is one-based; start 25 shows 26, the
    // first row of the second block.
    return m_notif.getStart() + 1;
  }
  
  /**
     * Desc: Get the max value dealing with MVC
   * @return
   */
  public int getMaxValue()
  {
    if (m_notif == null)
    {            
      getJobNotifData();
    }
    
    return m_notif.getMax();
  }

  /**
     * Desc: Get the min value dealing with mvc
   * @return
   */
  public int getMinValue()
  {
    return 1;
  }

  /**
     * Desc: Get the block size
   * @return
   */
  public int getBlockSize()
  {
    return TABLE_BLOCK_SIZE;
  }
  
  /**
   * @return true if the data was loaded without error
   */
  public boolean getShowContents()
  {
    if (m_nodeValue == null)
    {
      getJobNotifData();
    }      
    
    // True only when the load ran to the end, including a cache hit.
    return m_nodeValue.equals( "okNode" );
  }

  /**
   * @return true if an error occurred while loading the data
   */
  public boolean getShowValErr()
  {
    return !getShowContents();
  }
  
  /**
   * @return the msgType
   */
  public String getMsgType()
  {
    return m_msgType;
  }
  
  /**
   * @return the msg
   */
  public String getMsg()
  {
    return m_msg;
  }
  /**
   * @return the formatted time of the last refresh
   */
  public String getRefreshTime()
  {
    return (m_refreshTime);
  }
  
  /**
     * compute the relative path to icon
     *
     * @return current path to icon
     */
  public String getRefreshIcon()
  {
  
  	StringBuilder fullPath = new StringBuilder();
  	String retVal = "images/refresh.gif";
  	
    // Prefixing the context path makes the link resolve under any deployment path, e.g. "/em"
    // gives "/em/images/refresh.gif".
    fullPath.append( m_request.getContextPath() ).append( "/" ).append( retVal );
    	
  	return fullPath.toString();
  	
  }

  /************************** PRIVATE METHODS *****************************/
  
  /**
   * Loads the notifications (from cache or database) and prepares the table data.
   */
  private void getJobNotifData()
  {
    if(m_log.isDebugEnabled())
      m_log.debug("m_execId="+ m_execId);

    // Makes the load idempotent within one instance.
    if (m_nodeValue != null)
    {
      return;
    }

    // Fails before touching the cache or the database.
    if(m_execId == null)
    {
      /* render error */
      m_nodeValue = "errNode";
      m_msgType = "error";
      m_msg = m_notifRB.getString("NO_EXECUTION_ID");
      return;     
    }
    
    String cacheName = JOB_NOTIF_CACHE_NAME + "|" + m_execId;
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context, CacheManager.class.getName());
    // The cache is scoped to the HTTP session, so cached rows and sort state are per user session.
    HashMap cacheData = (HashMap)cacheMgr.getCachedObject(m_request.getSession(), cacheName);
    
    /* get the event to see if we should just refresh */
    String event = m_request.getParameter("event");
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("cacheData="+ cacheData);
      m_log.debug("event="+ event);
    }
    
    /* refresh overrides cache */
    if(cacheData == null || "refresh".equals(event))
    {
    	// A fresh map forces a new query and also drops the cached sort column and direction, so a
    	// refresh falls back to the defaults set below.
    	cacheData = new HashMap();
    }
    
    // A cache hit skips the database entirely and reuses the rows and refresh time of the earlier
    // fetch.
    ArrayList jobNotif = (ArrayList)cacheData.get("jobNotif");
    if(jobNotif == null)
    {
      jobNotif = new ArrayList();

    	long startTime = 0; 
    	long endTime = 0; 
    	
      /* get connection services */
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
      
    	PreparedStatement stmt = null;
    	ResultSet result = null;
      Connection conn = null;
    	// Keeps the failure so the error can be rendered after the finally block has released the
    	// JDBC resources.
    	Exception ex = null;
      try
      {
				// order records by occurred
				String sqlString =
					" select state.occurred, state.newstate, state.state_change_guid," +
					"         notif.timestamp, notif.message" +
					"    from mgmt_job_state_changes state," +
					"         mgmt_notification_log notif" +
					"   where state.execution_id = ?" +
					"     and state.state_change_guid = notif.source_obj_guid" +
					"     and notif.source_obj_type=3"+
					"   order by state.occurred asc ";
				
        if(m_log.isDebugEnabled())
          m_log.debug("Query: " + sqlString);
        
        startTime = System.currentTimeMillis();
        // The query binds only the execution id and returns rows ordered by occurrence time.
        conn = (OracleConnection) connSrv.getConnection(m_request);
        stmt = conn.prepareStatement(sqlString);
        
        stmt.setString(1, m_execId);
        result = stmt.executeQuery();
        
        /* optimize */
        int ocIndex = result.findColumn("occurred");
        int nsIndex = result.findColumn("newstate");
        int tsIndex = result.findColumn("timestamp");
        int msIndex = result.findColumn("message");
        
				while( result.next() )
				{
          Timestamp occurred = result.getTimestamp(ocIndex);
          Timestamp notifTime = result.getTimestamp(tsIndex);
          String message = result.getString(msIndex);
          int newState = result.getInt(nsIndex);
          
          if(m_log.isDebugEnabled())
          {
            m_log.debug("occurred="+ occurred);
            m_log.debug("notifTime="+ notifTime);
            m_log.debug("message="+ message);
            m_log.debug("newState="+ newState);
          }
          
          // Row layout is {occurred, notifTime, newState, message}; the transfer loop below reads
          // it by these positions.
          jobNotif.add(new Object[]{occurred, notifTime, new Integer(newState), message});
				}
        
        endTime = System.currentTimeMillis();
      }
      catch ( SQLException e )
      {
      	m_log.error(e.getMessage(), e);
      	ex = e;
      }
      finally
      {
        // Runs on success and on failure alike.
        JDBCUtil.close(conn, stmt, result);
      }
      
      // Nothing is cached on failure, so the next request queries again.
      if (ex != null)
      {
        /* render error */
        m_nodeValue = "errNode";
        m_msgType = "error";
        m_msg = m_notifRB.getString("INTERNAL_ERR_MSG") + ex.getMessage();
        return;      
      }

      /* cache data */
      cacheData.put("jobNotif", jobNotif);
      // The refresh time records when the rows were fetched, so later cache hits show the time of
      // that fetch.
      cacheData.put("refreshTime", new java.util.Date());
    }

    java.util.Date refreshTime = (java.util.Date)cacheData.get("refreshTime");
    if(m_log.isDebugEnabled())
    {
      m_log.debug("jobNotif.size()="+ jobNotif.size());
      m_log.debug("refreshTime="+ refreshTime);
    }
    /* just in case we have created empty map and cache */
    if(refreshTime == null)
    	refreshTime = new java.util.Date();
    
    // Formatted for the request's locale.
    m_refreshTime = NLSUtil.getFormattedDate(m_context, m_request, refreshTime);
    
    /* transfer to GenDataObjectList */
    m_notif = new GenDataObjectList(true, TABLE_BLOCK_SIZE);
    for(int i = 0; i < jobNotif.size(); i++)
    {
      Object[] notifObj = (Object[])jobNotif.get(i);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("notifObj="+ notifObj);
        m_log.debug("notifObj[0]="+ notifObj[0]);
        m_log.debug("notifObj[1]="+ notifObj[1]);
        m_log.debug("notifObj[2]="+ notifObj[2]);
        m_log.debug("notifObj[3]="+ notifObj[3]);
      }
      
      DictionaryData oneRow = new DictionaryData();
      // Display columns hold formatted strings, which do not sort in time order, so the raw
      // timestamps are also stored.
      oneRow.put("occurred", NLSUtil.getFormattedDate(m_context, m_request, (Timestamp) notifObj[0]));  /* string localization */
      oneRow.put("notifTime", NLSUtil.getFormattedDate(m_context, m_request, (Timestamp) notifObj[1])); /* string localization */
      oneRow.put("status", SchedulableEntity.getNLSStatus(m_request, (Integer)notifObj[2]));                  /* string localization */
      oneRow.put("message", (String) notifObj[3]);
      /* timestamp for sort */
      oneRow.put("occurredTS", (Timestamp) notifObj[0]);
      oneRow.put("notifTimeTS", (Timestamp) notifObj[1]);
      m_notif.addItem(oneRow);
    }

    /* prepare columns */
    ColumnInfo[] columnInfoArray = new ColumnInfo[3];
    // The Timestamp column sorts on the raw notifTimeTS value, not on its formatted text.
    columnInfoArray[0] = new ColumnInfo(m_notifRB.getString("STATUS"), new NamedStringComparator("status"), true);
    columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("TIMESTAMP"), new TimestampComparator("notifTimeTS"), true);
    columnInfoArray[2] = new ColumnInfo(m_notifRB.getString("MESSAGE"), new NamedStringComparator("message"), true);
    m_notif.setColumnInfo(columnInfoArray);

    /* get event details */
    String strValue = m_request.getParameter("value");
    String sortState = m_request.getParameter("state");
    if(m_log.isDebugEnabled())
    {
      m_log.debug("strValue="+ strValue);
      m_log.debug("sortState="+ sortState);
      m_log.debug("event="+ event);
    }
    int sortColIndex = 1;
    // Without a cached value the first column is used.
    Integer cachedSortColIndex = (Integer)cacheData.get("sortColIndex");
    if(cachedSortColIndex != null)
    	sortColIndex = cachedSortColIndex.intValue();
    
    int gotoStart = 1;
    int intValue = 0;
    // Empty or missing leaves 0; a non-numeric value makes parseInt throw NumberFormatException,
    // which this method does not catch.
    if(strValue != null && strValue.length() > 0)
      intValue = Integer.parseInt(strValue);
    
    boolean ascending = true ;
    Boolean cachedAscending = (Boolean)cacheData.get("sortAscending");
    if(cachedAscending != null)
    	ascending = cachedAscending.booleanValue() ;
    
    /* get state which overrides cache */
    if(sortState != null  && sortState.length() > 0)    
      ascending = !"ascending".equals(sortState);

    
    // With event "goto" and value 26, gotoStart is 26 and the start index below is 25. With "sort"
    // and value 3, the table sorts by the Message column. Any other event keeps gotoStart at 1,
    // the first block.
    if( "goto".equals(event)) // meaning user click goto button
      gotoStart = intValue;
    else if("sort".equals(event)) // meaning user clicked on the sort icon
      sortColIndex = intValue ;

    if(m_log.isDebugEnabled())
    {
      m_log.debug("gotoStart="+ gotoStart);
      m_log.debug("sortColIndex="+ sortColIndex);
    }
    // now sort according to the based on user inputs
    m_notif.sort( sortColIndex, ascending );  // starts from one
    m_notif.setBlockSize(TABLE_BLOCK_SIZE);
    m_notif.setStart(gotoStart - 1);	// the data set index starts from zero
    
    /* save params to state */
    cacheData.put("sortColIndex", new Integer(sortColIndex));
    cacheData.put("sortAscending", new Boolean(ascending));
    
    /* cache map */
    cacheMgr.setCachedObject(m_request.getSession(), cacheName, cacheData);

    // Marked successful only after the table and cache are fully prepared.
    m_nodeValue = "okNode";
    
    if(m_log.isDebugEnabled())
      m_log.debug("m_notif="+ m_notif);
  }  
}
