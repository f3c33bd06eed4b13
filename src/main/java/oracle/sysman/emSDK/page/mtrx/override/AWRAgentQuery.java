/*
 * Fetches AWR metric data for one target from a remote agent and exposes the returned rows by
 * index. A constructor resolves or receives the agent URL and creates the client. executeQuery
 * then builds a MetricQuery from category, name, key and time period, sends it, and caches the
 * type header and value rows, which the row accessors read. The hour period queries "hour_AWR" and
 * is read through a single metric_value column. The day, week, month and custom periods query
 * "summary_AWR" with a Duration property and are read through avg, min and max columns. runTests
 * and doTest time sample queries and log the results.
 */
package oracle.sysman.emSDK.page.mtrx.override;

import java.sql.Timestamp;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;

import org.apache.log4j.Category;

public class AWRAgentQuery
{
    private static final Category m_log = Category.getInstance(AWRAgentQuery.class);
    /**
     * The client is created by either constructor and used for every agent request.
     */
    EMDClient m_agent;
    /**
     * Set before the query is sent, so it stays true even when the agent call throws. The
     * accessors only log when it is false.
     */
    boolean m_bExecuted;
    String m_targetName;
    String m_targetType;
    /**
     * Row count of the last result. It keeps its earlier value, 0 before any result, when the
     * agent returns no row vector.
     */
    int m_metricRowSize;
    Vector m_metricRows;
    TypeHeader m_typeHeader;
    /**
     * The effective period after any downgrade. The min, avg and max accessors choose their column
     * from it.
     */
    String m_timePeriod;
    
    /**
     * Finds the agent for the target through EMDLocator. A null location is only logged, and
     * createRemoteEMDClient is still called with it.
     */
    public AWRAgentQuery(ServletContext context,HttpServletRequest request, 
                String targetName, String targetType)
    {
        m_bExecuted = false;
        m_targetName = targetName;
        m_targetType = targetType;
       
        if (m_log.isDebugEnabled())
            m_log.debug("getting EM Client for: " + context  + request + " : " + targetName + " : " + targetType );
        
        String emd = EMDLocator.locateEMD(context, request, targetName, targetType);
        if (emd == null)
            makeError("Failed to find EM AGent location");
        else
            if (m_log.isDebugEnabled())
                m_log.debug("creating connection to EM Agent: " + emd);
                    
        m_agent = EMDClient.createRemoteEMDClient(emd);
        if (m_log.isDebugEnabled())
            m_log.debug("STARTING EMD CLIENT REQUEST FOR AWR DATA.......");             
    }

    /**
     * Connects directly to the given agent URL and skips the lookup.
     */
    public AWRAgentQuery(String agentURL, String targetName, String targetType)
    {
        m_bExecuted = false;
        m_targetName = targetName;
        m_targetType = targetType;
       
        if (m_log.isDebugEnabled())
            m_log.debug("getting EM Client for: " + agentURL + " : " + targetName + " : " + targetType );
        
        m_agent = EMDClient.createRemoteEMDClient(agentURL);
        if (m_log.isDebugEnabled())
            m_log.debug("STARTING EMD CLIENT REQUEST FOR AWR DATA.......");             
    }
    
    /**
     * Only logs. Callers carry on after it, so it never stops a call.
     */
    public void makeError(String msg)
    {
        m_log.error(msg);
    }
       
    /**
     * Sends no start or end date, which only matter for AWR_CUSTOM.
     */
    public void executeQuery(String metricCategory, String metricName, String keyName, String timePeriod)
        throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
    {
        executeQuery(metricCategory, metricName, keyName, timePeriod, null, null);
    }    

    /**
     * Passes no key, so the query sends KeyValue NONE.
     */
    public void executeQuery(String metricCategory, String metricName, String timePeriod)
        throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
    {
        executeQuery(metricCategory, metricName, null, timePeriod, null, null);
    }    
    
    /**
     * Every query carries MetricCategory, MetricName and KeyValue, and the period chooses the
     * metric and any extra properties. For example, AWR_WEEK gives summary_AWR with Duration 7 and
     * StartDate and EndDate set to NONE. Agent failures propagate as the declared exceptions.
     */
    public void executeQuery(String metricCategory, String metricName, String keyName, String timePeriod, 
                                String startDate, String endDate)
        throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
    {
        if (m_log.isDebugEnabled())
        {  
            m_log.debug("inside AWRAgentQuery: executeQuery");
            m_log.debug("metricCategory:= " + metricCategory);
            m_log.debug("metricName:= " + metricName);
            m_log.debug("keyName:= " + keyName);
            m_log.debug("timePeriod:= " + timePeriod);
            m_log.debug("startDate:= " + startDate);
            m_log.debug("endDate:= " + endDate);  
        }
        
        m_timePeriod = timePeriod;        
        MetricResult rs = null;
                
        // An empty key is treated like no key, so both send KeyValue NONE.
        if ( keyName != null)
        {
            if (keyName.equals(""))
                keyName = null;
        }
       
       // A repeat call is only logged. The query below runs again and replaces the cached header
       // and rows.
       if (m_bExecuted)
       {
           makeError("Cannot reexecute a AWR Query");
       }
       
       m_bExecuted = true;
       
       
        NVProperty prop1 = new NVProperty("MetricCategory", metricCategory, true);
        NVProperty prop2 = new NVProperty("MetricName", metricName, true);
        NVProperty prop3 = null;
        if (keyName == null)
            prop3 = new NVProperty("KeyValue", "NONE", true);
        else
            prop3 = new NVProperty("KeyValue", keyName, true);
        NVProperty prop4 = null;
        MetricQuery mq = null;
        
        NVProperty prop5 = null;
        NVProperty prop6 = null;
        
        
       // When DatabeanBase.qualify rejects this category and metric, any requested period,
       // including a custom range, becomes AWR_HOUR, and m_timePeriod records the change.
       if (!DatabeanBase.qualify("AWR", metricCategory, metricName, 8, 1, true))
       {
           // downgrade to one hour data
           if (m_log.isDebugEnabled())
               m_log.debug("AWR query DOWNGRADED to one hour data.  Nothing more is available");
           timePeriod = TimePeriod.AWR_HOUR;
           m_timePeriod = TimePeriod.AWR_HOUR;
       }
       
    
       // set the AWR time range
       if (m_log.isDebugEnabled())
           m_log.debug("TimePeriod := " + timePeriod);
       
       // Periods are compared by value against the TimePeriod constants. Any other value leaves
       // mq null, and the addNVProperty call below then throws.
       if(TimePeriod.AWR_HOUR.equals(timePeriod))
       {
           // Assigns the constant itself: the column accessors compare m_timePeriod with ==, so
           // holding this exact instance keeps them on metric_value.
           m_timePeriod = TimePeriod.AWR_HOUR;
           // Hour data sends no Duration, StartDate or EndDate.
           mq = new MetricQuery(m_targetType, m_targetName, "hour_AWR");
       }
       else if (TimePeriod.AWR_DAY.equals(timePeriod))
       {
           mq = new MetricQuery(m_targetType, m_targetName, "summary_AWR");
           // Duration is 1, 7 and 31 for day, week and month, and 0 for a custom range bounded by
           // StartDate and EndDate.
           prop4 = new NVProperty("Duration", "1", true);
           
           prop5 = new NVProperty("StartDate", "NONE", true);
           prop6 = new NVProperty("EndDate", "NONE", true);         
       }
       else if (TimePeriod.AWR_WEEK.equals(timePeriod))
       {
           mq = new MetricQuery(m_targetType, m_targetName, "summary_AWR");
           prop4 = new NVProperty("Duration", "7", true);
           
           prop5 = new NVProperty("StartDate", "NONE", true);
           prop6 = new NVProperty("EndDate", "NONE", true);         
       }
       else if (TimePeriod.AWR_MONTH.equals(timePeriod))
       {
           mq = new MetricQuery(m_targetType, m_targetName, "summary_AWR");
           prop4 = new NVProperty("Duration", "31", true);
           
           prop5 = new NVProperty("StartDate", "NONE", true);
           prop6 = new NVProperty("EndDate", "NONE", true);         
       }
       else if (TimePeriod.AWR_CUSTOM.equals(timePeriod))
       {
           mq = new MetricQuery(m_targetType, m_targetName, "summary_AWR");
           prop4 = new NVProperty("Duration", "0", true);            
           
           // A missing bound is sent as NONE, the same placeholder the fixed periods use.
           if (startDate != null)
               prop5 = new NVProperty("StartDate", startDate, true);         
           else
               prop5 = new NVProperty("StartDate", "NONE", true);         
           if (endDate != null)
               prop6 = new NVProperty("EndDate", endDate, true);         
           else
               prop6 = new NVProperty("EndDate", "NONE", true);         
       }
       
   
       // Properties are added in a fixed order: category, name, key, then any duration and date
       // bounds.
       mq.addNVProperty(prop1);
       mq.addNVProperty(prop2);
       mq.addNVProperty(prop3);
       if (prop4 != null)
           mq.addNVProperty(prop4);
       if (prop5 != null)
           mq.addNVProperty(prop5);
       if (prop6 != null)
           mq.addNVProperty(prop6);
       
       
       rs = m_agent.getMetric(mq,false);
       
       if (m_log.isDebugEnabled())
           m_log.debug("AWR Result fetched from Agent....");
       
       // Caches the header and rows for the accessors. If the row vector is null, m_metricRowSize
       // keeps its earlier value.
       m_typeHeader  = rs.getTypeHdr();
       m_typeHeader.getColTypes();
       m_metricRows  = rs.getValueRows();
       
       if (m_metricRows != null)
       {
           m_metricRowSize = m_metricRows.size();
       }
  
       if (m_log.isDebugEnabled())
           m_log.debug("total rows returned from Agent's AWR query=" + m_metricRowSize);
    }
    
    /**
     * Before any execution this logs and returns 0.
     */
    public int numRows()
    {
        if (!m_bExecuted)
            makeError("AWR Query not yet executed");
        return m_metricRowSize;
    }
    
    /**
     * Rows are zero-based. An out-of-range position is only logged, and elementAt then throws
     * ArrayIndexOutOfBoundsException. The value is whatever the row holds for the given column
     * name.
     */
    public String getColumnValue(int rowPos, String colName)
    {
        if (!m_bExecuted)
            makeError("AWR Query not yet executed");
        
        String val = null; 
        if (rowPos >= m_metricRowSize) 
        {
            makeError("invalid row position requested: " + rowPos);
        }
        
        ValueRow row  = (ValueRow)m_metricRows.elementAt(rowPos);
        
        val = row.getValue(colName);      
        return val;
    }
    
     /**
      * Timestamp.valueOf expects the JDBC escape form yyyy-mm-dd hh:mm:ss[.fffffffff]. A value
      * that fails to parse is logged and null is returned.
      */
     public Timestamp getTimeValue(int rowPos)
    {
        Timestamp result = null;
        String strTime = getColumnValue(rowPos, "time");
        try
        {
            result = Timestamp.valueOf(strTime);
        }
        catch (IllegalArgumentException e)
        {
            m_log.error(e.getMessage(), e);
            m_log.error("Failed converting timestamp: " + strTime);
        }
        return result;
    }

    public String getKeyName(int rowPos)
    {
        return getColumnValue(rowPos, "key_name");
    }

    public String getMetricValue(int rowPos)
    {
        return getColumnValue(rowPos, "metric_value");
    }

    /**
     * Hour results carry only metric_value, so for AWR_HOUR the avg, min and max accessors all
     * read that column. The summary periods read metric_avg, metric_min and metric_max.
     */
    public String getMetricAvgValue(int rowPos)
    {
        String result = null;
        if (m_timePeriod == TimePeriod.AWR_HOUR)
            result = getColumnValue(rowPos, "metric_value");
        else
            result = getColumnValue(rowPos, "metric_avg");
        return result;
    }
    
    /**
     * Uses the same column choice as getMetricAvgValue.
     */
    public String getMetricMinValue(int rowPos)
    {
        String result = null;
        if (m_timePeriod == TimePeriod.AWR_HOUR)
            result = getColumnValue(rowPos, "metric_value");
        else
            result = getColumnValue(rowPos, "metric_min");
        return result;
    }    
    
    public String getMetricMaxValue(int rowPos)
    {
        String result = null;
        if (m_timePeriod == TimePeriod.AWR_HOUR)
            result = getColumnValue(rowPos, "metric_value");
        else
            result = getColumnValue(rowPos, "metric_max");
        return result;
    }    
    
    
    /**
     * Runs seven sample queries, four hourly and then one each over a day, a month and a week,
     * each on a new query object. Each elapsed time in milliseconds is logged at error level, so
     * the timings appear even when debug logging is off.
     */
    public static void runTests(ServletContext context, HttpServletRequest request,
                                    String targetName, String targetType)
    {
        
        long start = System.currentTimeMillis();
        
        doTest(context, request, targetName, targetType, "instance_efficiency", "cpuusage_ps", null, TimePeriod.AWR_HOUR);
        long speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);
        start = System.currentTimeMillis();
        doTest(context, request, targetName, targetType, "wait_bottlenecks", "userio_wait_cnt", null, TimePeriod.AWR_HOUR);
        speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);
        start = System.currentTimeMillis();
        doTest(context, request, targetName, targetType, "wait_sess_cls", "dbtime_waitclass_pct", "Commit", TimePeriod.AWR_HOUR);        
        speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);
        start = System.currentTimeMillis();
        doTest(context, request, targetName, targetType, "service", "cpu_cs", "SYS$USERS", TimePeriod.AWR_HOUR);
        speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);

        
        start = System.currentTimeMillis();
        doTest(context, request, targetName, targetType, "instance_efficiency", "cpuusage_ps", null, TimePeriod.AWR_DAY);        
        speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);
        start = System.currentTimeMillis();
        doTest(context, request, targetName, targetType, "instance_efficiency", "cpuusage_ps", null, TimePeriod.AWR_MONTH);        
        speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);
        start = System.currentTimeMillis();
        doTest(context, request, targetName, targetType, "problemTbsp", "pctUsed", "NONE", TimePeriod.AWR_WEEK);        
        speed = System.currentTimeMillis() - start;
        m_log.error("TIME of AWR query: " + speed);

    }
    
 
    /**
     * Exceptions from executeQuery are caught and logged, so the row check still runs on a query
     * that may hold no rows. Only hour periods are checked, against a minimum of 61 rows. The
     * outcome is only logged and never returned.
     */
    public static void doTest(ServletContext context, HttpServletRequest request,
                                    String targetName, String targetType,
                                    String metricCategory, String metricName, 
                                    String keyName, String period)
    {
        
        AWRAgentQuery query = new AWRAgentQuery(context, request, targetName, targetType);
        
        try 
        {
            query.executeQuery(metricCategory,metricName, keyName, period);
        }
        catch (Exception e)
        {
            m_log.debug("TEST ("+metricCategory+" , "+metricName+" , "+period+") FAILED: ERROR: " + e);
            e.printStackTrace();
        }
         
        
        boolean bSuc = true;
        if (period == TimePeriod.AWR_HOUR)
        {
            if (query.numRows() < 61)
            {
                m_log.debug("TEST ("+metricCategory+" , "+metricName+" , "+period+") FAILED: num rows: " + query.numRows());
                return;  
            }
             m_log.debug("TEST ("+metricCategory+" , "+metricName+" , "+period+") SUCCESS: num rows: " + query.numRows());
        }
    }
    
    /**
     * Period names accepted by executeQuery, which matches them with equals to pick the metric and
     * Duration.
     */
    public class TimePeriod
    {
        public static final String AWR_HOUR = "AWR_HOUR";
        public static final String AWR_DAY = "AWR_DAY";
        public static final String AWR_WEEK = "AWR_WEEK";
        public static final String AWR_MONTH = "AWR_MONTH";
        public static final String AWR_CUSTOM = "AWR_CUSTOM";
    }
    
    /**
     * Empty. AllKeysAwrDB.close calls it, but it releases nothing.
     */
    public void close()
    {
    }
}
