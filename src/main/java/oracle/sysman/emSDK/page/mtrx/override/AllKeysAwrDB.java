/*
 * Lists the distinct key values of one metric from AWR data fetched through the agent. init
 * creates the AWRAgentQuery and records the metric, populate runs one query for the set period,
 * and getCompKeyData returns an iterator over the result rows. The iterator skips keys it has
 * already returned. init must run before populate, and populate before iterating, because all
 * three share the query held in m_agent.
 */
package oracle.sysman.emSDK.page.mtrx.override;

import java.util.HashSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;

import org.apache.log4j.Category;

/**
 *
 * This class implements getting all keys for a metric by getting the keys
 * from AWR data fetched through the agent.
 *
 */

public class AllKeysAwrDB extends AllKeysBaseDB
{
    private static final Category m_log = Category.getInstance(AllKeysAwrDB.class);
   
    AWRAgentQuery m_agent;
    String m_metricName;
    String m_metricColumn;
    /**
     * Bean period code passed through DatabeanUtil.BeanPeriodToAwrPeriod. init always sets it to
     * 8.
     */
    int    m_timePeriod;
    CompKeyData m_keyData;
   
    /**
     * Creates a new instance of AllKeysAwrDB
     */
    public AllKeysAwrDB()
    {
    }
   
    public void init(ServletContext servletContext,
                HttpServletRequest request,
                String targetNames[],
                String targetType,
                String metricName,
                String metricColumn,
                String searchNames[],
                String searchTargetName
                )
    {
        // The first target name is read, so an empty array throws here, and is then replaced by
        // "database". The agent lookup therefore always uses that name with the given target type,
        // and getTargetName reports the same name.
        String targetName = targetNames[0];
        targetName = "database";  // generic database
        m_agent = new AWRAgentQuery(servletContext, request, targetName, targetType);
         if (m_agent == null)
        {
            m_log.error("Failed creating connection to Agent for AWR data:" + targetName + " : " + metricName + " : " + metricColumn);
        }
        
        m_metricName = metricName;
        m_metricColumn = metricColumn;
        m_timePeriod = 8;
    } // init
    
    /**
     * Return true if rows are fetched successfully.
     */
    public boolean populate() throws GetDataException
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Populating databean from AWR");
        
        boolean bSucc = false;
        try
        {
            // m_metricName goes in as the category and m_metricColumn as the metric name. No key
            // is passed, so the query sends KeyValue NONE.
            m_agent.executeQuery(m_metricName, m_metricColumn, null, DatabeanUtil.BeanPeriodToAwrPeriod(m_timePeriod));
            bSucc = true;
        }
        catch (NoSuchTargetException e)
        {
            // Each agent failure is stored with setException and rethrown wrapped, so populate
            // never returns false.
            setException(e);
            throw new GetDataException(e);
        }
        catch (NoSuchMetricException e)
        {
            setException(e);
            throw new GetDataException(e);

        }
        catch (MetricGetException e)
        {
            setException(e);
            throw new GetDataException(e);
        
        }
        catch (CommException e)
        {
            setException(e);
            throw new GetDataException(e);          
        }
        
        
        return bSucc;
    } // populate
    
    public void close()
    {
        m_agent.close();
    } // close
    
    public AllKeysBaseDB.CompKeyData getCompKeyData()
    {
        m_keyData = new CompKeyData(this);
        return m_keyData;
    } // getCompKeyData
    
    public class CompKeyData extends AllKeysBaseDB.CompKeyData
    {
        AllKeysAwrDB m_parent;
        int m_rowPos;
        String m_nextKey;
        HashSet m_keySet;
        
        /**
         * m_rowPos starts before the first row so the first next() reads row 0, and m_keySet
         * records each key already returned.
         */
        public CompKeyData(AllKeysAwrDB parent)
        {
            m_parent = parent;
            m_rowPos = -1;  
            m_keySet = new HashSet();
        } // CompKeyData
        
        /**
         * Advances to the next row whose key has not been returned yet; keys A, A, B give A, then
         * B, then false. Past the last row it returns false and leaves m_nextKey at the last key
         * read. m_agent is the enclosing instance's query.
         */
        public boolean next()
        {
            boolean result = true;
            do
            {
                m_rowPos++;
                result = m_rowPos < m_agent.numRows();
                if (result == false)
                    break;
                m_nextKey = m_agent.getKeyName(m_rowPos);
            }
            while (m_keySet.contains(m_nextKey));
            
            if (result == true)
                m_keySet.add(m_nextKey);    
                        
            return result;
        } // next
        
        public String getKeyValue()
        {
            return m_nextKey;
        } // getKeyValue
        
        public String getTargetName()
        {
            return "database";
        } // getTargetName
        
        /**
         * AWR keys yield no composite key, so this always returns null.
         */
        public String[] getCompKey()
        {
            return null;
        } // getCompKey
        
        public void close()
        {
        }
    } // CompKeyData
} // AllKeysAwrDB
