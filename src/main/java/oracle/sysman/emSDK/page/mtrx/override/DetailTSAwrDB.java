package oracle.sysman.emSDK.page.mtrx.override;

import java.sql.Timestamp;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.page.mtrx.DetailTSBaseDB;

import org.apache.log4j.Category;

/**
 * class DetailTSAwrDB
 * Defines data bean to be used to access AWR data
 */
public class DetailTSAwrDB extends DetailTSBaseDB {

    /**
     * Plain fields with no accessors. They are set by init and then read by populate and the
     * PointData cursor.
     */
    String m_targetType;
    String m_targetName;
    String m_keyValue;
    int m_timePeriod;
    String m_metricName;
    String m_metricColumn;
    /**
     * The custom window bounds stay null unless init supplies them. They are only passed on when
     * the period maps to AWR_CUSTOM.
     */
    String m_startDateTime = null;
    String m_endDateTime = null;
    String startDateTimeStr = null;
    String endDateTimeStr = null;
    int m_mode = 0;
    AWRAgentQuery m_agent;


    private static final Category m_log = 
        Category.getInstance(DetailTSAwrDB.class);    


    /**
     * Init routine
     * @param servletContext
     * @param request
     * @param targetName
     * @param targetType
     * @param metricName
     * @param metricColumn
     * @param keyValue
     * @param timePeriod
     * @param mode
     * @param targets
     * @param keyValues
     */
    @Override
    public void init(ServletContext servletContext, HttpServletRequest request, 
           String targetName, String targetType, 
           String metricName, String metricColumn, 
           String keyValue, int timePeriod, String[] targets, 
           String[] keyValues, int mode, String startDateTime, 
           String endDateTime) {
        // This overload passes 0 for multiKeyValues. The longer init ignores that value, so both
        // overloads behave the same.
        init(servletContext, request, targetName, targetType, metricName, metricColumn, keyValue, timePeriod,
             targets, keyValues, mode, startDateTime, endDateTime, 0);
    }


    /**
     * Init routine
     * @param servletContext
     * @param request
     * @param targetName
     * @param targetType
     * @param metricName Name of the database metric
     * @param metricColumn Name of the column to compare against
     * @param keyValue Value to compare metricColumn against
     * @param timePeriod
     * @param mode
     */
    @Override
    public void init(ServletContext servletContext, HttpServletRequest request, 
           String targetName, String targetType, 
           String metricName, String metricColumn, 
           String keyValue, int timePeriod, String[] targets, 
           String[] keyValues, int mode, String startDateTime, 
           String endDateTime, int multiKeyValues) {
        m_targetType = targetType;
        m_targetName = targetName;
        m_metricName = metricName;
        m_metricColumn = metricColumn;
        m_keyValue = keyValue;
        m_timePeriod = timePeriod;
        m_mode = mode;
        m_startDateTime = startDateTime;
        m_endDateTime = endDateTime;
        
        if(m_log.isDebugEnabled()) {
            m_log.debug("inside DetailTSAwrDB:init");
            m_log.debug("m_startDateTime : " + m_startDateTime);
            m_log.debug("m_endDateTime : " + m_endDateTime);
            m_log.debug("m_mode : " + m_mode);
            }

        
        // The query helper is built here, so init must run before populate, getPointData or close.
        // Otherwise m_agent is still null.
        m_agent = new AWRAgentQuery(servletContext, 
                                    request, m_targetName, m_targetType);


    }


    /**
     * Populate the databean
     * @return boolean
     */
    @Override
    public boolean populate() {
        if(m_log.isDebugEnabled())
            m_log.debug("Populating databean from AWR");
        boolean bSucc = true;
        try {
            // The bean's numeric period is turned into the period name that the AWR query takes.
            // Only the name AWR_CUSTOM uses the start and end strings.
            String awrPeriod = DatabeanUtil.BeanPeriodToAwrPeriod(m_timePeriod);
            
            // This creates an object and drops it at once; nothing keeps it.
            new DetailAwrDB();
            startDateTimeStr = m_startDateTime;
            endDateTimeStr = m_endDateTime;

            // The constant comes first, so a null period name gives false here instead of an
            // exception.
            if (("AWR_CUSTOM").equals(awrPeriod)) {
                if(m_log.isDebugEnabled())
                 m_log.debug("Custom awrPeriod:= " + awrPeriod);    
                  // These two debug lines are not inside the isDebugEnabled guard above. The guard
                  // covers only the line right after it, but log4j still drops the output when
                  // debug is off.
                  m_log.debug("Custom startDateTimeStr:= " + startDateTimeStr);
                  m_log.debug("Custom endDateTimeStr:= " + endDateTimeStr);
                    m_agent.executeQuery(m_metricName, m_metricColumn, 
                                     m_keyValue, awrPeriod, startDateTimeStr, 
                                     endDateTimeStr);
                }
            else	{
            if(m_log.isDebugEnabled())
                  m_log.debug("awrPeriod:= " + awrPeriod);    	
                  m_agent.executeQuery(m_metricName, m_metricColumn, 
                                     m_keyValue, awrPeriod);
                
            }
        } catch (NoSuchTargetException e) {
            m_log.error(e.getMessage(), e);
            bSucc = false;
        } catch (NoSuchMetricException e) {
            m_log.error(e.getMessage(), e);
            bSucc = false;
        } catch (MetricGetException e) {
            m_log.error(e.getMessage(), e);
            bSucc = false;
        } catch (CommException e) {
            m_log.error(e.getMessage(), e);
            bSucc = false;
        }

        return bSucc;
    }


    /**
     * Returns a databean point data object that can traverse through all the databean rows
     * @return Point Data
     */
    @Override
    public DetailTSBaseDB.PointData getPointData() {
        // Each call returns a new cursor at position -1. Callers must call next before reading any
        // value.
        return new PointData(this);
    }


    /**
     * Called when done to close any connections, etc...
     */
    @Override
    public void close() {
        // This releases whatever the query helper holds. It will throw if init was never called.
        m_agent.close();
    }


    /**
     * Class PointData
     */
    public class PointData extends DetailTSBaseDB.PointData {

        DetailTSAwrDB m_parent;
        int m_rowPos;

        public PointData(DetailTSAwrDB parent) {
            m_parent = parent;
            m_rowPos = -1;
        }


        /**
         * Goes to the next data point
         * @return boolean
         */
        @Override
        public boolean next() {
            m_rowPos++;
            // The position starts at -1, so the first call moves to row 0. With zero rows the
            // first call returns false.
            return m_rowPos < m_agent.numRows();
        }


        /**
         * Gets the timestamp value for the current element
         * @return Timstamp
         */
        @Override
        public Timestamp getTimestamp() {
            return m_agent.getTimeValue(m_rowPos);
        }


        /**
         * Gets the target name for this data point
         * @return targetname
         */
        @Override
        public String getTargetName() {
            // Every row reports the single target given to init.
            return m_targetName;
        }


        /**
         * Gets the value for this current data point
         * @return Value
         */
        @Override
        public String getValue() {
            return m_agent.getMetricAvgValue(m_rowPos);
        }


        /**
         * Gets the Max value for this current data point
         * @return Max Value
         */
        @Override
        public String getMaxValue() {
            return m_agent.getMetricMaxValue(m_rowPos);
        }


        /**
         * Gets the Min value for this current data point
         * @return Min Value
         */
        @Override
        public String getMinValue() {
            return m_agent.getMetricMinValue(m_rowPos);
        }

        /**
         * Get key name
         * @return Key
         */ 
        @Override
        public String getKey() {
            return m_agent.getKeyName(m_rowPos);
        }

        
        /**
         * Get compound key
         * @return Key
         */ 
        @Override
        public String[] getCompKey() {
            // AWR rows carry at most one simple key, so this always logs an error and returns
            // null.
            m_log.error("getCompKey called on AWR data!");
            return null;
        }
        
        
        /**
         * Get the number of basic keys associated with this data point
         * @return number of keys
         */
        @Override
        public int getNumKeys() {
            // A row with a null key name counts as having no key; any other row has exactly one.
            if (m_agent.getKeyName(m_rowPos)==null)
            {
               return 0;
            }
            else
            {
               return 1;
            }
        }
    }


}
