package oracle.sysman.eml.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.jobs.create.FlagsBean;
import oracle.sysman.eml.jobs.create.JobPrefCredSet;
import oracle.sysman.eml.jobs.create.MultiTaskBean;
import oracle.sysman.eml.jobs.create.PrefCredSet;
import oracle.sysman.eml.rsc.page.seg.sch.scheduleMsg;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Static helper methods used by the job pages.
 * 
 */
public class JobUtil
{
	// log4j logger
	private final static Category m_log = Category.getInstance(JobUtil.class);

	private JobUtil()
	{
	}

	/**
	 * Parses an integer value out of a string.
	 * 
	 * @param intStr
	 *            the string
	 * @return the integer or -1 if there is a problem with the string
	 */
	static public int getInt(String intStr)
	{
		return getInt(intStr, -1, true);
	}

	/**
	 * Parses an integer value out of a string.
	 * 
	 * @param intStr
	 *            the string
	 * @param defaultValue
	 *            value to return in case of a problem with the string
	 * @return the integer or specified default value if there is a problem with
	 *         the string
	 */
	static public int getInt(String intStr, int defaultValue)
	{
		return getInt(intStr, defaultValue, false);
	}

	/**
	 * The status filter combo box values. The order is critical. The first
	 * element is the "level of indentation in the display". The second element
	 * is the integer value corresponiding to the status.
	 */
	static final int s_statusFilters[][]=
	{
        { 0, -990 }, 
        { 1, -1 }, 
        { 1, -2 }, 
        { 1, -6 },
        { 2, 7 }, 
        { 2, 11 }, 
        { 2, 10 }, 
        { 2, 9 }, 
        { 2, 6 },
        { 0, -5 }, 
        { 0, -4 },
        
        { 1, 3 },
        { 1, 4 },
        { 1, 8 },
        
        { 1, 14 },
        
        { 1, 18 },
		{ 1, 20 },
    };

	/** The string to use for indenting the display of the status filters */
	static final String s_indent[]=
	{
        "", "\u00a0\u00a0\u00a0", "\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0"
    };

	private static final String JT_RESOURCE_KEY="jobTypeResourceBundles";
	
	/** The INFO table key. */
	public final static String INFO_TABLE_KEY = "info";
	/** The WARNING table key. */
	public final static String WARNING_TABLE_KEY = "warnings";
	/** The ERROR table key. */
	public final static String ERROR_TABLE_KEY = "errors";

    /**
     * Gets the job status list and the buckets that each job belongs in for a
     * dropdown list.
     * 
     * @param request
     * @return
     */
    public static Vector getJobStatusAndBucketList(
            HttpServletRequest request)
    {
        DictionaryData rowData = null;
        Vector retStatusList = new Vector();

        for (int i=0;i < s_statusFilters.length;i++)
        {
            int statusIndent = s_statusFilters[i][0];
            int statusCode = s_statusFilters[i][1];

            // Only entries at indent 0 and 1 are listed; the indent-2 sub-statuses are left out of
            // this dropdown.
            if (statusIndent <= 1)
            {
                rowData = new DictionaryData();
                rowData.put(
                        "text",
                        s_indent[statusIndent]
                                + SchedulableEntity.getNLSStatus(request,
                                        statusCode));
                rowData.put("value", new Integer(statusCode));
    
                retStatusList.add(rowData);
            }
        }

        return retStatusList;
    }

    /**
     * Gets the results job status list and the buckets
     * that each job belongs in
     * for a dropdown list.
     * 
     * @param request
     * @return
     */
    public static Vector getResultsJobStatusAndBucketList(
            HttpServletRequest request)
    {
        Vector statusList = getJobStatusAndBucketList(request);

        ResourceBundle bundle = NLSUtil.getBundle(
                JobsResource.class.getName(), request);
        String all = bundle.getString(
                "JOBS_TABLE_ALL_TYPE");

        DictionaryData statusRowData = new DictionaryData();
        statusRowData.put("text", all);
        // The "all" row stores its value as the string "-999" while the other rows hold Integer
        // values, so consumers must compare by string form.
        statusRowData.put("value", new Integer(-999).toString());
        statusList.insertElementAt(statusRowData, 0);
        return statusList;
    }

    public static String getExceptionMessage(Throwable e)
    {
        return getExceptionMessage(e, true);
    }
    
  /**
   * Same as getExceptionMessage(Throwable), but logging of SQLExceptions
   * at debug level can be turned off.
   * @param e
   * @param warnOnSQLException
   * @return
   */
    private static String getExceptionMessage(Throwable e,
         boolean warnOnSQLException)
    {
         // Logging is skipped for SQLExceptions when the caller has already logged the same
         // exception.
         if (warnOnSQLException
              && m_log.isDebugEnabled()
              && e != null
              && e instanceof SQLException)
         {
              m_log.debug("catch SQLException here!", e);
         }

         // Throws NullPointerException if e is null; the null check above only guards the logging.
         if (e.getMessage() != null)
         {
            return e.getMessage();
         }
         else
         {
              return e.toString();
         }
    }

    /**
     * Gets the message for a SQLException using the bundle for the request's locale.
     */
    public static String getSQLExceptionMessage(SQLException e, HttpServletRequest request)
    {
        ResourceBundle bundle =  NLSUtil.getBundle(JobsResource.class.getName(), request);
        return getSQLExceptionMessage(e, bundle);
    }
    
   /**
     * Tries to get the message from the Java resource bundle;
     * if there is none, the exception's own message is used.
     * @param e
     * @param locale
     * @return
     */
    public static String getSQLExceptionMessage(SQLException e, Locale locale)
    {
        ResourceBundle bundle = ResourceBundle.getBundle(JobsResource.class.getName(), locale);
        return getSQLExceptionMessage(e, bundle);
    }
    
    private static String getSQLExceptionMessage(SQLException e, ResourceBundle bundle)
    {
        // Errors ORA-20200 through ORA-20499 map to bundle keys of the form "ORA-<code>"; any
        // other code maps to JOB_INTERNAL_ERROR.
        int errorCode = e.getErrorCode();
        String message = null;
        m_log.error(" Exception handled IN getSQLExceptionMessage: " + getExceptionMessage(e, false));
        //first try to get helpful message in English
        //use "ORA-2XXXX" string as key to look for message from bundle file
        try
        {
            String trialId = getJobExceptionIdValue(errorCode);
            if (trialId != null)
            {
                 message = bundle.getString(trialId);
            }
            else
            {
                message = bundle.getString("JOB_INTERNAL_ERROR");            	
            }
        }
        catch (MissingResourceException ex)
        {
            //silently ignored, falls back below
        }
        
        // Reached when the bundle lacks the key, because getString throws and message stays null.
        if (message == null)
        {
            //without JAVA bundle support, fall back to the exception message
            message = getExceptionMessage(e, false);
        }
        
        return message;
    }

    private static String getJobExceptionIdValue(final int errorCode)
    {
        String retVal;
        if (errorCode >= 20200 && errorCode <= 20499)
        {
            retVal = "ORA-" + String.valueOf(errorCode);
        }
        else
        {
            retVal = null;
        }
        return retVal;   
    }    
    
    /**
     * Parses an integer value out of a string.
     * 
     * @param intStr
     *            the string
     * @param defaultValue
     *            value to return in case of a problem with the string
     * @param traceError
     *            if true then log any error messages of use on a problem with
     *            the string
     * @return the integer or specified default value if there is a problem with
     *         the string
     */
    static public int getInt(String intStr, int defaultValue,
            boolean traceError)
    {
        // A null string returns the default without any logging; only unparsable text is traced.
        int nInt=defaultValue;

        try
        {
            if (intStr!=null)
                nInt=Integer.parseInt(intStr);
        } 
        catch (NumberFormatException e)
        {
            if (traceError)
            {
            	m_log.error("NumberFormatException message: " + JobUtil.getExceptionMessage(e), e);
            }                
        }

        return nInt;
    }

    /**
     * Create a vector representation of a delimited string. Leading and trailing
     * whitespace surrounding each element will be removed.
     * 
     * @param str
     *            the string to convert
     * @param delim
     *            the delimiter string to use, as specified by
     *            <code>StringTokenizer<code>
     * @return the vector representation
     */
    static public Vector getVector(String str, String delim)
    {
        // Empty tokens are dropped by StringTokenizer, so "a,,b" yields two elements. Throws
        // NullPointerException on a null string.
        StringTokenizer st=new StringTokenizer(str, delim);
        Vector v=new Vector(st.countTokens());

        while (st.hasMoreTokens())
            v.addElement(st.nextToken().trim() );

        return v;
    }

    /**
     * Formats a duration in seconds with the coarsest nonzero unit deciding which bundle pattern
     * is used. Zero or negative input falls through to the seconds-only pattern.
     */
    static public String getTimeFormat(long nSecs, ResourceBundle bundle)
    {
        String fmt="";
        long nMins=nSecs/60;
        long nHrs=nMins/60;
        long nDays=nHrs/24;         

        //The order here is important, used to drop higher units for
        //displaying short runtime
        nSecs-=nMins*60;
        nMins-=nHrs*60;
        nHrs-=nDays*24;

        if (nDays>0)
            fmt="SUMMARY_DAYS_HRS_MINS_SECS_FMT4";
        else if (nHrs>0)
            fmt="SUMMARY_HRS_MINS_SECS_FMT3";
        else if (nMins>0)
            fmt="SUMMARY_MINS_AND_SECS_FMT2";
        else 
        	fmt="SUMMARY_SECONDS_FMT";

        // Arguments are passed as strings so MessageFormat applies no locale number grouping; the
        // bundle patterns index them as {0}=seconds, {1}=minutes, {2}=hours, {3}=days.
        Object[] args={"" + nSecs, "" + nMins, "" + nHrs, "" + nDays };
        
        String timeStrFmt = bundle.getString(fmt);
        
        String timeStr = MessageFormat.format(timeStrFmt, args);
        
        return timeStr;     
    }
    
    /**
     * Normalizes a repository timezone offset such as '-8:00' into a
     * "GMT+hh:mm" form that Java can parse.
     * 
     * @param region
     *            <code>String<code> to fix
     * @return correctly formatted timezone string.
     */
    public static String fixReposRegionValue(String region)
    {
        if (region!=null && region.length()>=3)
        {
            int colonPos=region.indexOf(':');

            if (colonPos<0)
                return region;

            StringBuffer regionBuf=new StringBuffer(region);

            // add sign
            char ch=regionBuf.charAt(0);

            // Inserting the sign shifts every later index by one, so colonPos is advanced to keep
            // pointing at the colon.
            if (ch!='-' && ch!='+')
            {
                regionBuf.insert(0, "+");
                colonPos++;
            }

            // add zero for hour, if necessary
            if (colonPos==2)
            {
                regionBuf.insert(1, "0");
                colonPos++;
            }

            // add zero for minute, if necessary
            int minutePos=colonPos + 1;

            // A single character after the colon means a one-digit minute, which is padded on the
            // left.
            if (minutePos + 1==regionBuf.length())
            {
                regionBuf.insert(minutePos, "0");
            }
            
            regionBuf.insert(0, "GMT"); //added to support java parsing
            return regionBuf.toString();
        } 
        else
        {
            return region;
        }
    }   	

    /**
     * Reinterprets the wall-clock fields of the date, as seen in the JVM default zone, as the same
     * fields in the given zone. The instant changes; only year, month, day, hour, minute and
     * second carry over, and milliseconds come from the current time of the new Calendar.
     */
    public static Date getOmsDate(Date date, String region )
    {
    	Calendar c = Calendar.getInstance();
    	c.setTime(date);
    	int year = c.get(Calendar.YEAR);
    	int month = c.get( Calendar.MONTH );
    	int day = c.get( Calendar.DATE);
    	int hour = c.get(Calendar.HOUR_OF_DAY);
    	int min = c.get(Calendar.MINUTE);
    	int sec = c.get( Calendar.SECOND);

    	Calendar c2 = Calendar.getInstance(TimeZone.getTimeZone(region));
    	c2.set(Calendar.YEAR, year);
    	c2.set(Calendar.MONTH, month);
    	c2.set(Calendar.DATE, day);
    	c2.set(Calendar.HOUR_OF_DAY, hour);
    	c2.set(Calendar.MINUTE, min);
    	c2.set(Calendar.SECOND,sec);
    	return  c2.getTime();
    	
    }
    
    public static String getFormattedReposUTCDate(ResultSet rs, 
    		int dateIndex,  
    		int regionIndex, Locale locale) throws SQLException
    {
        Timestamp ts = rs.getTimestamp(dateIndex);
        if (ts != null)
        {
        	String region = rs.getString(regionIndex);
        	// Repository timestamps are stored in UTC, so their fields are reread as GMT before
        	// formatting.
        	Date omsDate = getOmsDate(ts, "GMT");
        	//output is in the client date format, append agent timezone info
        	return      NLSUtil.getFormattedDateWithTZ(locale, omsDate, region);
        }
        return null;
    }
    
    
    public static String getFormattedReposDate(ResultSet rs, 
    		int dateIndex,  
    		int regionIndex, HttpServletRequest request, Locale locale) throws SQLException
    {
        Timestamp ts = rs.getTimestamp(dateIndex);
        if (ts != null)
        {
        	boolean showAgentForZone = false;
        	String region = null;
        	// A regionIndex of -1 means the caller has no region column; the date is then labelled
        	// as agent time with no conversion.
        	if (regionIndex == -1)
        	{
        		showAgentForZone = true;
        	}
        	else
        	{
        		region = rs.getString(regionIndex);
        		if (region == null || region.length() == 0)
        		{
        			showAgentForZone = true;
        		}
        	}
        			
        	if (showAgentForZone) //no region, label as agent timezone
        	{
        		ResourceBundle bundle = NLSUtil.getBundle(scheduleMsg.class.getName(), request);
        		return        NLSUtil.getFormattedDate(locale, ts) + " " + bundle.getString("AGENT_TIMEZONE");
        	}
        	// The normalized region is used only for the conversion; the original region string is
        	// what is shown next to the date.
        	String newRegion = fixReposRegionValue(region);
        	Date omsDate = getOmsDate(ts, newRegion);
        	//output is in the client date format, append agent timezone info
        	return      NLSUtil.getFormattedDateWithTZ(locale, omsDate, region);
        }
        return null;
    }    
    /**
     * Gets the formatted GMT date incorporating the region information.
     *  
     * @param ts Date from repository is gmt time
     * @param region region to include in final format
     * @return final string representation
     */
    public static String getFormattedReposUTCDate(Timestamp ts, String region, Locale locale)
    {
    	//per convention all time values in rep are stored in utc.
        if (ts != null)
        {
        	Date omsDate = getOmsDate(ts, "GMT");
        	//output is in the client date format, append agent timezone info
        	return      NLSUtil.getFormattedDateWithTZ(locale, omsDate, region);
        }
        return null;
    }    
 /**
     * Formats a repository date in the client's date locale, labelled with
     * the given region or with the agent timezone if there is no region.
     * @param ts
     * @param region
     * @param request
     * @return
     */
    public static String getFormattedReposDate(Timestamp ts, 
    		String region, HttpServletRequest request)
    {
    	// The locale is read even when ts is null, in which case it goes unused.
    	Locale locale = NLSUtil.getClientLocale(request, 2);
        if (ts != null)
        {
        	boolean showAgentForZone = false;
        	if (region == null || region.length() == 0)
        	{
        		showAgentForZone = true;
        	}
 
        	if (showAgentForZone) //no region, label as agent timezone
        	{
        		ResourceBundle bundle = NLSUtil.getBundle(scheduleMsg.class.getName(), request);
        		return        NLSUtil.getFormattedDate(locale, ts) + " " + bundle.getString("AGENT_TIMEZONE");
        	}
        	String newRegion = fixReposRegionValue(region);
        	Date omsDate = getOmsDate(ts, newRegion);
        	//output is in the client date format, append agent timezone info
        	return      NLSUtil.getFormattedDateWithTZ(locale, omsDate, region);
        }
        return null;
    }
    

    public static String safeGetString(ResourceBundle bundle, String key, String alt) 
    {
        try 
        {
            if (bundle == null) 
            {
                return alt;
            }
            
            return bundle.getString(key);
        } 
        catch(Exception e) 
        {
            return alt;
        }
    }

    public static String getJobTypeString(ResourceBundle jobTypeBundle, String jobType, String key)
    {
        return safeGetString(jobTypeBundle, jobType + "_" + key, key);
    }
    
    /**
     * Looks up the resource bundle name for "jobType" from the job type tables in the
     * repository, cached in the session for fast lookup of future requests.
     * If the lookup fails or no resource file exists, null is returned.
     * 
     * @param request  The http request containing the session data. 
     * @param context  The ServletContext in use.
     * @param jobType  The jobType of the job
     * @return The bundle if found or null if there is a problem.
     */
    public static ResourceBundle getJobTypeResourceBundle(
            HttpServletRequest request,
            ServletContext context, 
            String jobType)
    {
        // The job type to bundle-name map is loaded once per session and then reused, so
        // repository changes to bundle names are not seen until a new session.
        Hashtable jtBundles = (Hashtable)(request).getSession().getAttribute(JT_RESOURCE_KEY);
        if (jtBundles == null)
        {
            try 
            {
                jtBundles = JobUtil.getJobTypeResourceBundles( request, context );
            }
            catch (SQLException e ) 
            {
                // On a query failure an empty map is cached, so this session will not retry the
                // lookup and every job type gets a null bundle.
                jtBundles = new Hashtable();
                m_log.error("SQLExeption ", e);
            }
            
            request.getSession().setAttribute(JT_RESOURCE_KEY, jtBundles);
        }
        
        String bundle = (String)jtBundles.get( jobType );
        
        try
        {
            if(bundle == null)
            {
                return null;
            }
            
            return NLSUtil.getBundle( bundle, request );
        }
        catch(MissingResourceException e)
        {
            m_log.error("MissingResourceException ", e);
            return null;
        }
    }
 
    /**
     * Builds a map from job type to bundle name using only the highest major version of each type.
     * Rows with a null type or bundle are skipped.
     */
    private static Hashtable getJobTypeResourceBundles(HttpServletRequest request,
         ServletContext context) throws SQLException
    {
         PreparedStatement statement = null;
         ResultSet result = null;
         ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
               context, ConnectionService.class.getName());
         Connection connection = null;

        try
        {
            connection = connSrv.getConnection(request);
            Hashtable jtBundles = new Hashtable();
            String sql = " SELECT  ji.job_type, nls_bundle " 
                + " FROM    MGMT_JOB_TYPE_DISPLAY_INFO di, "
                + "         MGMT_JOB_TYPE_MAX_VERSIONS mv, "
                + "         MGMT_JOB_TYPE_INFO ji " 
                + " WHERE   mv.job_type_id=di.job_type_id " 
                + " AND     ji.job_type_id=mv.job_type_id "
                + " AND     ji.job_type=mv.job_type " 
                + " AND     mv.major_version = (SELECT MAX(major_version) "
                + "                             FROM MGMT_JOB_TYPE_MAX_VERSIONS "
                + "                             WHERE job_type=ji.job_type)";

           if (m_log.isDebugEnabled())
           {
               m_log.debug("SQL >>>> " + sql);
           }

            statement = connection.prepareStatement(sql);
            result = statement.executeQuery();
            int typeIndex = result.findColumn("job_type");
            int bundleIndex = result.findColumn("nls_bundle");
    
            while (result.next())
            {
                String type = result.getString(typeIndex);
                String bundle = result.getString(bundleIndex);
    
                if (type!=null && bundle!=null)
                {
                    jtBundles.put(type, bundle);
                }
            }
            return jtBundles;
        }
        finally
        {
            JDBCUtil.close(connection, statement, result);
        }
    }

    /**
     * Lookup order is page properties, then string-valued query parameters, then request
     * parameters, then request attributes. Any exception, including a non-String attribute, leaves
     * the value null.
     */
    public static String getProperty(PageInfo pageInfo, String key)
    {
        String property = null;
        
        try
        {
            property = (String) pageInfo.getProperties().get(key);
            if (property == null)
            {
                if (pageInfo.getQueryParams() != null)
                {
                    Object value = pageInfo.getQueryParams().get(key);
                    if (value != null && value instanceof String)
                    {
                        property = (String) pageInfo.getQueryParams().get(key);
                    }
                }
                if (property == null)
                {
                    HttpServletRequest request = pageInfo.getServletRequest();
                    
                    property = request.getParameter(key);
                    
                    if ( property == null )
                    {
                        property =  (String) request.getAttribute( key );
                    }
                }
            }
        }
        catch (Exception e)
        {
            if (m_log.isDebugEnabled())
            {
                m_log.debug("Excetpion getting property", e);
            }
        }
        
        return property;
    }
    
    /**
     * Like getProperty but limited to page properties and query parameters, and returns "" instead
     * of null.
     */
    public static String getURLParam(PageInfo pageInfo, String key)
    {
        String property = (String) pageInfo.getProperties().get(key);
        if (property == null)
        {
            if (pageInfo.getQueryParams() != null)
            {
                Object value = pageInfo.getQueryParams().get(key);
                if (value != null && value instanceof String)
                {
                    property = (String) pageInfo.getQueryParams().get(key);
                }
            }
        }
        
        if (property == null)
            property = "";
        
        return property;
    }
    
    /**
     * Returns "" rather than null when neither a parameter nor an attribute has the key.
     */
    public static String getRequestParam(PageInfo pageInfo, String key)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        String property =  request.getParameter(key);
        
        if ( property == null )
        {
	        property = (String) request.getAttribute( key );
        }
        
        if (property == null)
            property = "";
        
        return property;
    }    
    
    /**
     * Creates the table on first use and stores it in the request, so later callers in the same
     * request share one instance.
     */
    public static Hashtable getHashtable(HttpServletRequest request, String tableKey)
    {
        Hashtable table = (Hashtable)(request).getAttribute(tableKey);
        
        if(table == null)
        {
            table = new Hashtable();
            request.setAttribute(tableKey, table);
        }
        
        return table;
    }
    
    public static OracleConnection getConnection(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext servletContext = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
                servletContext, ConnectionService.class.getName());

    	return getConnection(connSrv, request);
    }
    
    /**
     * A SQLException is logged here and null is returned, so callers must check for a null
     * connection.
     */
    public static OracleConnection getConnection(ConnectionService connSrv, 
    		HttpServletRequest request)
    {	
        Connection connection = null; 
        
        try
        { 
            connection = connSrv.getConnection(request); 
        }
        catch (SQLException e) 
        {
            m_log.error("SQLException getting connection", e);
        }

        return (OracleConnection)connection;
    }

    /** 
     * get the localized label by target type name, target name and metric or alert. 
     * 
     * @param request
     * @param targetType
     * @param nlsId
     * @param displayName
     * @param name
     * @return
     */
    public static String getDisplayName(HttpServletRequest request, String targetType,
    		 String nlsId, 
                 String displayName, String name)
    {
    	
        String nls_displayName = null;
        nls_displayName = TargetMetricUtil.getLocalizedLabel(request, targetType, displayName, nlsId);
        if(nls_displayName == null || nls_displayName.trim().length() == 0)
        {
        	nls_displayName = name;
        }
        return nls_displayName;
    }

    /** 
     * Gets the localized name from the job type's resource bundle, falling back
     * to the default name and then the internal name.
     * @param request
     * @param jobtype
     * @param nls_id
     * @param defaultName
     * @param internalName
     * @return
     */
    public static String getNLSDisplayName(HttpServletRequest request, String jobtype, 
    		String nls_id, 
		        String defaultName, String internalName)
    {
        String nls_displayName = null;
        String resourceBundleName = JobUIUtil.getJobTypeBundle(request, jobtype);
        if (resourceBundleName != null)
        {
            ResourceBundle rb = null;
            try
            {
                rb = ResourceBundle.getBundle(resourceBundleName, NLSUtil.getClientLocale(request));
                // A failed bundle or key lookup is swallowed, and the fallback chain below then
                // applies.
                if(rb != null)
                {
                    if(nls_id == null)
                    { 
                        nls_displayName = rb.getString(jobtype + "_" + internalName); 
                    }
                    else
                    {
                        nls_displayName = rb.getString(nls_id);
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        else
        {
        	// With no bundle name for the job type, the default name is returned before any
        	// resource lookup.
        	return defaultName == null ? internalName : defaultName;
        }
        
        // Falls back from the localized name to defaultName and then to internalName, which may be
        // null.
        nls_displayName = nls_displayName == null ? (defaultName == null ? (
        		internalName == null ? null : internalName) : defaultName) : nls_displayName;
        return nls_displayName;
    }
    
    /**
     * To give common error message for any screen if given JobPrefCredSet is invalid.
     * @param request HttpServletRequest
     * @param invalidSets JobPrefCredSet objet
     * @return userfriendly error message. Null if there is no invalid JobPrefCredSet object
     */
    public static String getCredentialsErrorMsg (HttpServletRequest request, JobPrefCredSet invalidSets)
    {
        // Groups target names under each credential set display name; credKeys keeps first-seen
        // order because the HashMap does not.
        ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), 
                NLSUtil.getClientLocale(request));
    	HashMap invalidTargets = new HashMap(); 
    	HashSet invalidTasks = new HashSet();
    	List credKeys = new ArrayList();

    	for(int i=0; i<invalidSets.m_taskPrefCredSet.length; i++)
    	{
    		for(int j=0; j<invalidSets.m_taskPrefCredSet[i].m_prefCredSet.length; j++)
    		{
    			//get targets for which Preferred credential set is not defined
    			if(invalidSets.m_taskPrefCredSet[i].m_prefCredSet[j].m_targets!=null &&
    				invalidSets.m_taskPrefCredSet[i].m_prefCredSet[j].m_targets.length > 0)
    			{
    				PrefCredSet credSet = invalidSets.m_taskPrefCredSet[i].m_prefCredSet[j];
    				HashSet invalidTargetNames = new HashSet();
    				for(int k=0; k<invalidSets.m_taskPrefCredSet[i].m_prefCredSet[j].m_targets.length; k++)
    				{
    					invalidTargetNames.add(credSet.m_targets[k].getName());
    					invalidTasks.add(invalidSets.m_taskPrefCredSet[i].m_prefCredSet[j].m_taskName);
    				}
    				
    				String credSetDisplayName = getDisplayName(request, credSet.m_targetType, 
                    		credSet.m_credSetNLSID, 
    						credSet.m_credSetDispName, credSet.m_credSetName);
    				// Sets with equal display names are merged, so one display name may cover
    				// targets from several tasks.
    				if(invalidTargets.containsKey(credSetDisplayName))
    				{
    					HashSet set = (HashSet)invalidTargets.get(credSetDisplayName);
    					set.addAll(invalidTargetNames);
    					invalidTargets.put(credSetDisplayName, set);
    				}
    				else
    				{
    					invalidTargets.put(credSetDisplayName, invalidTargetNames);
    					credKeys.add(credSetDisplayName);
    				}
    			}
    		}
    	}
    	
    	if(invalidTargets.size() > 0)
    	{
    		String errorStr = jobsRB.getString("TARGET_PREF_CRED_NOTSET");
    		
    		Iterator targetsKeyItr = credKeys.iterator();
    		String targetsInfo = "";
    		while(targetsKeyItr.hasNext())
    		{
    			String key = (String)targetsKeyItr.next();
    			HashSet invalidSet = (HashSet)invalidTargets.get(key);
    			Iterator targetsValueItr = invalidSet.iterator();
    			String tgts = "";
    			while(targetsValueItr.hasNext())
    				tgts += (tgts.length()==0) ? targetsValueItr.next() : ", "+targetsValueItr.next();

    			String setMsg = key + " " + jobsRB.getString("ON_TARGETS") + " " + tgts;
    			targetsInfo += (targetsInfo.length()==0)? setMsg : "; "+setMsg;
    		}
    		
    		String tasksInfo = "";
    		boolean showTasks = false;
    		// A single task name is shown only when it is non-empty; two or more task names are
    		// always shown.
    		if(invalidTasks.size()==1)
    		{
    			String tName = (String)invalidTasks.iterator().next();
    			if(tName!=null && !tName.equals(""))
    				showTasks = true;
    		}
    		else if(invalidTasks.size()>1)
    		{
    			showTasks = true;
    		}
    		
    		if(showTasks)
    		{
    			String invalidTasksNames = "";
    			Iterator taskItr = invalidTasks.iterator();
    			while(taskItr.hasNext())
    				invalidTasksNames += (invalidTasksNames.length()==0)? taskItr.next() : ", "+taskItr.next();
    			
    			tasksInfo = " " + jobsRB.getString("ON_TASKS") + " " + invalidTasksNames;
    		}
    		
            // The TARGET_PREF_CRED_NOTSET pattern takes {0} as the per-set target list and {1} as
            // the task suffix, which may be "".
            errorStr = MessageFormat.format( errorStr, 
                    new Object[] { targetsInfo, tasksInfo });
    		return errorStr;
    	}
    	return null;
    }
    
   /**
    * Create the cache key. The key is made from the base key, the job type unless it is multitask,
    * and the execution id or, if there is none, the job id.
    * @param request HttpServletRequest
    * @param baseKey the base for the key.
    * @return the cache key.
    */
    public static String getCacheKey(HttpServletRequest request, String baseKey)
    {
        String type = request.getParameter("jobType");
        String jobId = request.getParameter("jobId");
        String execId = request.getParameter("execId");

        String cacheKey = baseKey;
        // The type is left out for multitask jobs, and the execution id takes precedence over the
        // job id.
        if ( type!=null && !type.equals("multitask"))
            cacheKey+=type;
        if ( execId !=null)
            cacheKey+=execId;
        else
            if (jobId!=null)
                cacheKey+=jobId;
        
        return cacheKey;
    }
    
    /**
     * return current page+queryString, handles appending of query string by PageForward
     * @param request
     * @return current pageInfo
     */
    public static String getCurrentURL(HttpServletRequest request)
    {
    	 String returnURL = null;
         String pathInfo = request.getPathInfo();

         // Throws NullPointerException when the request has no path info.
         if ( pathInfo.startsWith( "/" ) )
            pathInfo = pathInfo.substring( 1 );

         returnURL = ServletUtil.getServletContextPath(request,pathInfo);
         String queryString = request.getQueryString();
         if ( queryString != null && !queryString.equals( "" ) )
         {
            // we don't have "?" at the end of the URL
            returnURL = returnURL +"?"+queryString;
         }
         return returnURL;
    }
    
    /**
     * Utility method to get error data to be used in an overlay page.
     * @param errors List of error objects
     * @return DictionaryData model for page
     */
    public static DictionaryData getErrorData(List errors, HttpServletRequest request)
    {
    	// Entries that are neither String nor JobPrefCredSet give an ErrorData with a null
    	// message; the array stays the same length as the list.
    	ErrorData[] errorDataObj = new ErrorData[errors.size()];    	
    	for (int i=0;i<errors.size();i++ )
    	{
    		Object error = errors.get(i); 
    		String errorString = null;
    		
    		if(error instanceof String)
    		{
    			errorString = (String)errors.get(i);
    		}
    		else if(error instanceof JobPrefCredSet)
    		{
    			JobPrefCredSet invalidSets = (JobPrefCredSet)errors.get(i);
    			errorString = getCredentialsErrorMsg(request, invalidSets);
    		}
    		
    		errorDataObj[i] = new ErrorData( false, null,errorString , null, null, null,
                  null, null);
    	}
        DictionaryData errorData = MsgUtil.getErrorData( errorDataObj, null, null );  
        return errorData;
    }
    
    /**
     * 
     * @param isMultiTask is a multi-task job
     * @param isCA is the context aware
     */    
    
    public static String getCreateURI(boolean isMultiTask, boolean isCA)
    {
        String uri = null;
        if (isMultiTask)
        {
            if ( isCA ) uri = "jobs/mtca/general";
            else uri = "jobs/mt/general";
        } else
        {
            if ( isCA ) uri = "jobs/ca/general";
            else uri = "jobs/main/general";
        }
        return uri;
        
    }
    
    /**
     * Generates a key to identify a task definition.
     * For multi-target jobs the targetType may be null in which case just
     * the name of the task (jobType) is returned.
     * 
     * @param jobType     the task type
     * @param targetType  the target type (may be null)
     * @return the key for the task definition.
     */
    public static String getTaskMetadataKey(String jobType, String targetType)
    {
        // Example: jobType "Backup" and targetType "host" give "Backup$host".
        String key = jobType;
        if (targetType != null)
        {
            key = key + '$' + targetType;
        }
        return key;
    }

    /**
     * Logs any error list to log4j
     * @param log log4j Category object
     * @param message A Message to add to the error list
     * @param errors the list of errors to log
     */
	public static void logErrorList(Category log,
			String message,
			List errors) {
		if(log == null || errors == null)
			return;
		
		if(message == null)
			message = "Error";
		
		StringBuffer buf = new StringBuffer(message);
		buf.append(": ");
		
		Iterator iter = errors.iterator();
		while(iter.hasNext())
		{
			Object obj = iter.next();
			if(obj instanceof String)
			{
				String error = (String)obj;
				
				buf.append(error);
				buf.append("; ");
			}
			else if(obj instanceof JobPrefCredSet)
			{
				String error = "Some preferred credentials were not" +
						" set while submitting job";
				
				buf.append(error);
				buf.append("; ");
			}
		}
		
		log.error(buf.toString());
		
	}

   /**
    * Parameters to create data for a confirm dialog.
    * @param header Header string
    * @param helpTopic Help topic for the page
    * @param yesLabel Required, Yes button label
    * @param yesDest Destination event/url for the yes button. If not specified, button will be hidden.
    * @param noLabel Required, No button label
    * @param noDest Destination event/url for the no button.
    * @param ask Question or declarative statement to ask/display
    * @param askInfo Additional info
    * @return DictionaryData to be used by the template
    */
   public static DictionaryData confirm(String header, String helpTopic, String yesLabel, String yesDest,
           String noLabel, String noDest, String ask, String askInfo )
   {
       return confirm( header, helpTopic, false, null, null, null, null, null, yesLabel, yesDest,
               noLabel, noDest, ask, askInfo );
   }
    
   /**
    * Parameters to create data for a confirm dialog where the user has additional options.
    * The alert overlay will show an area before the buttons for select additional actions.
    * In the case where there are not additional options, then use the method without any option params.
    * @param header Header string
    * @param helpTopic Help topic for the page
    * @param showOptions If additional options exist, this determines whether we should show the area.
    * @param optionHeading Heading text to introduce the radio boxes 
    * @param option1Msg Label for radio button 1
    * @param option1Event Action for radio button 1
    * @param option2Msg Label for radio button 2
    * @param option2Event Action for radio button 2
    * @param yesLabel Required, Yes button label
    * @param yesDest Destination event/url for the yes button. If not specified, button will be hidden.
    * @param noLabel Required, No button label
    * @param noDest Destination event/url for the no button.
    * @param ask Question or declarative statement to ask/display
    * @param askInfo Additional info
    * @return DictionaryData to be used by the template
    */
   public static DictionaryData confirm(String header, String helpTopic, 
           boolean showOptions, String optionHeading, String option1Msg, String option1Event, 
           String option2Msg, String option2Event, 
           String yesLabel, String yesDest, String noLabel, String noDest,
           String ask, String askInfo )
   {
       DictionaryData pageParam = new DictionaryData();
       
       pageParam.put( "ALERT_TYPE", "warning" );       
       pageParam.put( "ALERT_TITLE", header ); 
       // Both button labels are required; a null label throws before any data is returned.
       if ( yesLabel == null || noLabel == null )
           throw new NullPointerException();
       pageParam.put( "ALERT_YES_BUTTON_TEXT", yesLabel );
       pageParam.put( "ALERT_NO_BUTTON_TEXT", noLabel );
       pageParam.put( "ALERT_YES_BUTTON_DEST", yesDest );
       pageParam.put( "ALERT_NO_BUTTON_DEST", noDest );

       pageParam.put( "ALERT_MESSAGE", ask );
       
       if ( askInfo != null )
           pageParam.put( "ALERT_MESSAGE2", askInfo );
       
       if ( showOptions )
       {
           pageParam.put( "OPTION_HEADING", optionHeading );
           pageParam.put( "OPTION1_TEXT", option1Msg );
           pageParam.put( "OPTION2_TEXT", option2Msg );
           pageParam.put( "OPTION1_EVENT", option1Event );
           pageParam.put( "OPTION2_EVENT", option2Event );
           pageParam.put( "SHOW_OPTION_AREA", new Boolean( true ) );
       }
       else
       {
           pageParam.put( "SHOW_OPTION_AREA", new Boolean( false ) );
       }
       
       // The yes button is hidden when there is no destination for it.
       pageParam.put( "SHOW_YES_BUTTON", yesDest != null ? new Boolean( true ) : new Boolean( false ) );

       if ( helpTopic != null )
           pageParam.put( "HELP_TOPIC", helpTopic);
       
       return pageParam;
   }
   
    
    /**
     * Gets the localized label for a given target type.
     * Mixed target type is special.
     * 
     * @param request HTTP request to NLS bundle read operation.
     * @param targetType internal target type value
     * @return the NLS string for the form label.
     */
    public static String getLocalizedTargetTypeLabel(HttpServletRequest request, String targetType)
    {
        if ("Mixed".equals(targetType))
        {
            ResourceBundle rb = NLSUtil.getBundle(JobsResource.class.getName(), request);
            String typeText = rb.getString("MIXED_TARGET_TYPE");
            return typeText;
        }
        String nlsType =  TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
        if(nlsType == null || nlsType.equals(""))
        	nlsType = targetType;
        return nlsType;
    }

    
    /**
     * Utility to extract a java.lang.String[] from an OracleCallableStatement.
     * If the array is null (no items) then null is returned.
     * @param stmt the statement to retreive the result parameter from
     * @param index the index of the parameter in the statement
     * @return an array of java.lang.String or null
     * @throws SQLException
     */
    public static String[] extractStringArray(OracleCallableStatement stmt, int index) throws SQLException
    {
        ARRAY array = stmt.getARRAY( index );
        if ( array == null )
            return null;
        
        // Each element is cast to String, so a non-string collection element throws
        // ClassCastException.
        Object[] arrayObjs = (Object[])array.getArray();
        String[] s = new String[arrayObjs.length];
        for ( int j=0; j<arrayObjs.length; j++ )
        {
            s[j] = (String)arrayObjs[j];
        }
        return s;
    }

    /**
     * Method to get localized JobType Error message
     * @param request
     * @param statusCode
     * @param jobType
     * @return
     */
    public static String getLocalizedJobTypeErrMsg(HttpServletRequest request,int statusCode,
            String jobType)
    {
        Map errorMsgs = JobUIUtil.getErrorMsgsFromRep(request);
      
        // Keys in the repository error map take the form jobType$statusCode, and each value array
        // holds the NLS id followed by the default text.
        String key = jobType + "$" + statusCode;

        if (errorMsgs != null)
        {
            String[] errorData = (String[])errorMsgs.get(key);
            
            if (errorData != null)
            {
                return getNLSDisplayName(request, jobType, 
                		errorData[0],errorData[1],null);
            }
        }
        return null;
    }

    /**
     * To get skipped reason id
     * @param reasonId
     * @return
     */
    public static String getSkippedReasonID(int reasonId)
    {
        switch(reasonId)
        {
            case 1: return "SKIPPED_USER_SUSPEND";
            case 2: return "SKIPPED_SYSTEM_SUSPEND";
            case 3: return "SKIPPED_RUNNING";
            case 4: return "SKIPPED_EXPIRY";
            case 5: return "SKIPPED_USER";
            case 6: return "SKIPPED_SYSTEM";
            case 9: return "SKIPPED_REASSIGNED";
            default:return null;
        }
    }
    /**
     * Sorts the data to according to the locale of current request
     * @param nlsKeys
     * @param nlsValues
     * @param locale
     */
    public static void localizedSort(Object[] nlsKeys, Object[] nlsValues, Locale locale)
    {
          // Keys and values must have equal length, because the sort permutes both arrays together
          // by collation key.
          if (nlsKeys == null || nlsValues == null)
          {
                return;
          }

          Collator coll = Collator.getInstance(locale);
          CollationKey[] keys = new CollationKey[nlsKeys.length];

          for (int i=0;i<nlsKeys.length;i++)
          {
                keys[i] = coll.getCollationKey(nlsKeys[i].toString());
          }

          SortVector.quickSortItemsByCollKey(keys, nlsValues);
    }
    
    /**
     * Method to get the error messages at execution level
     * @param request
     * @param output_ids
     * @return the output
     * @throws SQLException
     * @throws IOException
     */
    public static String getExecutionLevelErrors(HttpServletRequest request,
            String output_ids) throws SQLException, IOException {
        // Example: "'a','b'" becomes ["a","b"]; only one quote is removed at each end of each id.
        String[] outputIds = output_ids.split(",");

        for(int k=0; k < outputIds.length; k++){
            if (outputIds[k].startsWith("'"))
                outputIds[k] = outputIds[k].substring(1);  
            if (outputIds[k].endsWith("'"))
                outputIds[k] = outputIds[k].substring(0, outputIds[k].length()-1);                 
        }

        return getExecutionLevelErrors(request, outputIds);
    }
    
    /**
     * Method to get the error messages at execution level
     * @param request
     * @return the output
     * @throws SQLException
     * @throws IOException
     */
    public static String getExecutionLevelErrors(HttpServletRequest request,
            String[] outputIds) throws SQLException, IOException {
        HttpSession session = request.getSession();
       
        OracleCallableStatement cstmt = null;
        ResultSet result = null;
        Connection conn = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                session.getServletContext(),ConnectionService.class.getName());
        
        String sql = "begin MGMT_JOB_UI.get_output(?,?); end;";
        StringBuffer returnString = new StringBuffer("");
        try
        {
            conn = connSrv.getConnection(request);
            cstmt = (OracleCallableStatement)conn.prepareCall(sql);        
            JDBCUtil.setArray(conn, cstmt, 1, "MGMT_USER_GUID_ARRAY", outputIds);
            cstmt.registerOutParameter(2, OracleTypes.CURSOR);
            cstmt.execute();
            result = cstmt.getCursor(2);
            while (result.next())
            {
                CLOB output = ((OracleResultSet) result).getCLOB(1);
                BufferedReader reader = new BufferedReader(output.getCharacterStream());  
                String line = null;
                try
                {
                    while ((line = reader.readLine()) != null)
                    {
                        returnString.append(line).append(System.getProperty("line.separator"));
                    }
                }
                finally
                {
                    reader.close();
                }
                // A blank line is appended after each output once the buffer is non-empty,
                // separating outputs from one another.
                if (returnString.length() > 0)
                {
                    returnString.append(System.getProperty("line.separator"));
                }
            }
        }
        finally
        {
            JDBCUtil.close(conn, cstmt, result);
            
        }            
        return returnString.toString();
    }   
    
    //***********************************************************************
    // Conversion of job args to command line
    //***********************************************************************

    /**
     * Converts comma separated list of values to space separated, with no treatment of escaped delimiters
     * 
     * @param jobArgs the comma separated list of values
     */
    public static String convertJobArgsToCommandLine(String jobArgs)
    {
        return convertJobArgsToCommandLine(jobArgs, false);
    }
    
    /**
     * Converts comma separated list of values to space separated
     * 
     * @param jobArgs the comma separated list of values
     * @param handleEscapedDelim true to handle escaped delimiters, false otherwise
     */
    public static String convertJobArgsToCommandLine(String jobArgs, boolean handleEscapedDelim)
    {
        // Example: with escape handling on, "a\\,b, c" yields "a,b c". Empty tokens are dropped by
        // StringTokenizer.
        StringTokenizer st = new StringTokenizer(jobArgs,",");
        StringBuffer argsBuffer = new StringBuffer(""); 
        while (st.hasMoreTokens())
        {
            String token = st.nextToken().trim();
            if (token.endsWith("\\") && handleEscapedDelim)
            {
                token = token.substring(0, token.lastIndexOf("\\"));
                argsBuffer.append(token + ",");
            }
            else
                argsBuffer.append(token + " ");
        }
        return argsBuffer.toString().trim();
    } 
    
    public static Vector getTaskTypeList(MultiTaskBean tasksBean, HttpServletRequest request)
    {
        List taskTypes = null;
        if (!tasksBean.getIsSingleTarget())
           taskTypes = tasksBean.getAllJobTypes();
        else
           taskTypes = tasksBean.getJobTypesForSelectedTargetType();

        String[] keys = null;
        Object[] values = null;
        if (taskTypes != null)
        {
            keys = new String[taskTypes.size()];
            values = new Object[taskTypes.size()];
               
            for ( int i=0; i<taskTypes.size(); i++ )
            {
                keys[i] = JobUIUtil.getLocalizedJobTypeLabel(request,
                        (String) taskTypes.get(i));
                Map perfOpt = new java.util.HashMap();
                perfOpt.put("text",keys[i]);
                perfOpt.put("value",(String)taskTypes.get(i));
                values[i] = perfOpt;

            }

            Locale locale = NLSUtil.getClientLocale(request);
            localizedSort(keys, values, locale);
        }

        Vector taskTypeOpts = new Vector();
        if (values != null)
        {
            for(int i=0; i < values.length; i++)
            {
                taskTypeOpts.add(values[i]);
            }
        }
        return taskTypeOpts;
    }
    
    public static Map getInterPageMessageMap(HttpServletRequest request)
    {
        InterPageMessage ipm = MessageManager.consumeMessage(request);
        
        if ((ipm != null) && (ipm.getBody() instanceof Map))
        {                 
           Map returnData = (Map) ipm.getBody();
           
           return returnData;
        }
        
        return null;
    }
    
    /**
     * Get appropriate PageForward to send to error overlays
     * @param request
     * @param errors
     * @param action
     * @param returnURL
     * @param ctxType
     * @param event value set as the event of the job message
     * @return
     */
    public static PageForward getJobInitErrorPgFwd(HttpServletRequest request, List errors, 
            String action, String returnURL, String ctxType, String event)
    {
        JobMessage jobMessage = new JobMessage();
        
        jobMessage.setAction(action);
        
        if((ctxType!=null) && !(ctxType.equals("ctxActive")))
        {
            jobMessage.setCtxType(ctxType);
        }
        
        jobMessage.setErrors(errors);
        
        jobMessage.setEvent(event);
        
        MessageManager mm = MessageManager.getInstance(request.getSession());
        
        InterPageMessage ipm = new InterPageMessage();
        
        ipm.setBody(jobMessage);
        
        returnURL = mm.appendToURL(returnURL, ipm);
        
        returnURL = URLUtil.appendEvent(returnURL,"createJobCompletedEvent");
        
        PageForward pageForward = new PageForward(returnURL,true);
        
        return pageForward;
    }
    
    /**
     * Checks whether only the given action value belongs to create like action
     * @param action 
     * @returns boolean true if action belongs to create like otherwise false
     */
    public static boolean isCreateLikeAction(String action)
    {
        boolean flag = false;
        
        if("createLike".equals(action) || "copyToLibrary".equals(action) || "submitLibraryJob".equals(action) )
        {
            flag = true;
        }
        
        return flag;
    }
    
    /**
     * returns true when the timezone type is dynamic, or user defined while the default UI is used
     * @param sch
     * @param tz
     * @param flagsBean
     * @return
     */
    public static boolean isInvalidTimezone(ScheduleSegmentBean sch, TimeZoneInfo tz, FlagsBean flagsBean)
    {
        boolean returnFlag = false;
        
        if( (sch != null) && (tz != null) )
        {
            // 3: dynamic, 1: user defined
            if( tz.getTimezoneType() == 3 || 
                    (tz.getTimezoneType() == 1 && flagsBean.getDefaultUI()) )
            {
                returnFlag = true;
            }
        }
        
        return returnFlag;
    }

    /**
     * Escapes each occurrence of the delimiter with a backslash
     * 
     * @param delim
     *            the delimiter to escape
     * @param in
     *            the string to process
     */
    public static String escapeDelim(String delim, String in)
    {
        // the delimiters are tokens too, each kept with its backslash
        StringTokenizer st = new StringTokenizer(in, delim, true);
        StringBuffer buf = new StringBuffer("");

        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            if (delim.indexOf(token) >= 0)
                buf.append("\\" + token);
            else
                buf.append(token);
        }
        return buf.toString().trim();
    }
    
    /**
     * Method used to read a large parameter of the source job and return it
     * as a string, or null if it is missing or empty
     */
    
    public static String getLargeParameter(Connection conn, ParametersContext parametersContext, String paramName) throws 
            SQLException, IOException
    {
        CLOB clob = null;
        clob = parametersContext.getLargeParameter(conn, parametersContext.getSourceJobId(), paramName, false);
        StringBuffer finalStr = null;
        if(clob != null)
        {
            Reader reader = clob.getCharacterStream();
            BufferedReader br =new BufferedReader(reader); 
            String s = null; 
            finalStr = new StringBuffer(""); 
            // Each line is rebuilt with "\n", so the original line endings become "\n" and a
            // trailing newline is always present.
            try
            {
                while((s = br.readLine()) != null) 
                { 
                    finalStr.append(s).append("\n"); 
                } 
            }
            finally
            {
                br.close();
            }
        }   
        
        String ret = null;
        
        if( finalStr != null && finalStr.length() > 0 )
        {
            ret = finalStr.toString();
        }
        
        return ret;
    }
    
    /**
     * Method used to save large parameters to database from UI.
     */
    public static void saveLargeParameter(Connection conn, ParametersContext parametersContext, Map actualParams, 
             String jobId, String actualParamName, String uIParamName)
            throws SQLException
    {
        String largeValue = (String)parametersContext.getAttribute(uIParamName);
        
        // The CLOB is written only when the parameter already exists in the actual parameters.
        if(actualParams.get(actualParamName) != null)
        {
            CLOB clob = parametersContext.getLargeParameter(conn, jobId, actualParamName, true);
            clob.putString(1, largeValue == null ? "" : largeValue);
            // Truncation removes leftover characters from a longer earlier value. A null value
            // writes "" and truncates to length 0.
            clob.truncate(largeValue == null ? 0 : largeValue.length());
        }
    }
    
    /**
     * Method to return the value of the property from the configuration file  The property defaults to the specified
     * default value in case it is missing and will return the value that the user actually specified.  The property
     * is cached in the session so this routine doesn't have to be called more than once in the same session.
     * 
     * @param property property to query
     * @param legalValues string array that is either empty or contains the list of legal values for the property
     * @param request http servelt request needed to get session
     * 
     * @return one of the legal values
     */
    private static String getConfigProperty( String property, String[] legalValues, String defaultValue, HttpServletRequest request, ServletContext ctx )
    {
        // is the property cached in session?  if so, return.  Otherwise, look it up and put in session.
        String setting = (String) request.getSession().getAttribute( property );

        // The first value resolved in a session is cached there and stays in effect until the
        // session ends, even if the configuration changes.
        if ( setting != null ) return setting;
        
        ConfigManager mgr = ConfigManager.getInstance( ctx );
        setting = mgr.getProperty( property );
        if ( setting == null )
            setting = defaultValue;
        else
        {
            // Matching ignores case, but the stored setting keeps the case it had in the
            // configuration file.
            int found = -1;
            for ( int i=0; i < legalValues.length; i++)
            {
                if ( setting.equalsIgnoreCase( legalValues[i] ) )
                {
                    found = i;
                }
            }
            
            if ( found < 0 )
            {
                m_log.warn( "Property "+property+" with unrecognized value "+setting );
                setting = defaultValue;
            }
        }
        request.getSession().setAttribute( property, setting );
        return setting;
    }
    
    /**
     * Method to return whether the autoquery setting is enabled or disabled.
     * 
     * @param request HttpServletRequest
     * @param ctx ServletContext
     * 
     * @return whether or not autoquery should be in effect, based on the session or the configuration.
     */
    public static boolean isAuotQueryEnabledBySetting( HttpServletRequest request, ServletContext ctx )
    {
        String[] domain = { "true", "false" };
        String result = getConfigProperty( 
                        "em.jobs.autoquery", 
                        domain, 
                        "true", 
                        request,
                        ctx );
        
        // Any value other than "false", ignoring case, counts as enabled.
        if ( result.equalsIgnoreCase( "false" ) )
            return false;
        else
            return true;
    }
    
    public static String getDefaultView( HttpServletRequest request, ServletContext ctx )
    {
        String[] domain = { "run", "exec" };
		    
        return getConfigProperty( 
                "em.jobs.defaultview", 
                domain, 
                "run", 
                request,
                ctx);
    }
    
    
}
