package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Repository-backed key data source: populate() runs one stored-procedure call that returns three
 * cursors, and CompKeyData walks cursors 7 and 8 while cursor 9 supplies the key-column
 * renderability.
 */
public class AllKeysReposDB extends AllKeysBaseDB
{
    private static final Category        m_log    = Category.getInstance(AllKeysReposDB.class);
    
    protected String m_targetType;
    protected String[] m_targetArray;
    ConnectionService m_connSrv;
    ResultSet m_result;
    Integer[] m_renderable;
    HttpServletRequest m_request;
    String m_metricName;
    String m_metricColumn;
    String[] m_searchNames;
    String m_searchTargetName;
    
    // database connection
    OracleConnection m_conn = null;
    protected OracleCallableStatement m_stmt = null;
    AllKeysReposDB.CompKeyData m_compKeyData = null;
    
    /**
     * init this DB
     * @param context servlet context
     * @param request servlet request
     * @param targetArray array of target which related to selected key columns
     * @param targetType source metric target type
     * @param metricName metric name
     * @param metricColumn metric column
     * @param searchNames array of search names
     * @param searchTargetName target name of the search object or search input string
     */
    public void init(ServletContext context, HttpServletRequest request, String[] targetArray, String targetType, String metricName, String metricColumn, String[] searchNames, String searchTargetName)
    {
        // Only the connection service is looked up here; no database work happens until
        // populate(), so init must be called first.
        m_connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
        m_request = request;
        m_targetType = targetType;
        m_targetArray = targetArray;
        m_metricName = metricName;
        m_metricColumn = metricColumn;
        m_searchNames = searchNames;
        m_searchTargetName = searchTargetName;
    }
    
    /*
    * For each key value, we find out a corresponding CK value (all key columns for the CK) and the associated key column for
    * that value of the key. A single call is invoked to all target types (for a key column/metric column pair) to get all
    * the distinct key values.
    */
    public boolean populate() throws GetDataException
    {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Populating databean from EM REPOS");
        }
        boolean bSucc = false;
        // Parameters 1 to 6 are inputs and 7 to 9 are output cursors; the ordinal positions here
        // must match the bind calls below and the cursor positions used by CompKeyData.
        String query = "begin mgmt_preferences.get_all_key_values(?,?,?,?,?,?,?,?,?); end; ";
        try
        {
            m_conn = (OracleConnection)m_connSrv.getConnection(m_request);
            // Both string arrays are bound as the SMP_EMD_STRING_ARRAY SQL collection type, which
            // needs a descriptor created on this same connection.
            ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_conn);
            ARRAY newArray = new ARRAY(desc, m_conn, m_targetArray);
            m_stmt = (OracleCallableStatement)m_conn.prepareCall(query);

            m_stmt.clearParameters();
            m_stmt.setString(1, m_targetType);
            m_stmt.setARRAY(2, newArray);
            m_stmt.setString(3, m_metricName);
            m_stmt.setString(4, m_metricColumn);
            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", m_conn);
            newArray = new ARRAY(desc, m_conn, m_searchNames);
            m_stmt.setARRAY(5, newArray);
            m_stmt.setString(6, m_searchTargetName);
            m_stmt.registerOutParameter(7, OracleTypes.CURSOR);
            m_stmt.registerOutParameter(8, OracleTypes.CURSOR);
            m_stmt.registerOutParameter(9, OracleTypes.CURSOR);
            m_stmt.execute();        
            // CompKeyData reads cursor 7 in its constructor, so it can only be built after
            // execute() has run.
            m_compKeyData = new AllKeysReposDB.CompKeyData(this);
            m_result = (ResultSet)m_stmt.getCursor(9);
            String keyColumn = null;
            HashMap renderableKeyColMap = new HashMap();
            // Each row pairs a key column with one metric column; the last row's key_column is
            // kept and later split, so every row is expected to carry the same semicolon-separated
            // list.
            while (m_result.next())
            {
                keyColumn = m_result.getString("key_column");
                String mcName = m_result.getString("metric_column");
                int isRenderable = m_result.getInt("is_renderable");

                // try to find existing result for one UDM metric column
                Integer oldValue = (Integer)renderableKeyColMap.get(mcName);
                // only update map for one UDM metric column if no existing result or the is_renderable = 0
                if (oldValue==null || isRenderable==0)
                {
                    renderableKeyColMap.put(mcName, new Integer(isRenderable));
                }
            }
            // With an empty cursor keyColumn stays null and no key column is renderable.
            String[] keyCols = (keyColumn == null) ? new String[0] : keyColumn.split(";");
            m_renderable = new Integer[keyCols.length];
            for(int i=0;i<keyCols.length; i++)
            {
                // Key columns are matched by name against the metric_column values; a key column
                // with no matching row leaves a null entry here, which CompKeyData.next() would
                // then dereference.
                m_renderable[i] = (Integer)renderableKeyColMap.get(keyCols[i]);
            }
            if (m_log.isDebugEnabled())
            {
                m_log.debug("m_renderable="+m_renderable);
                m_log.debug("renderableKeyColMap="+renderableKeyColMap);
            }
        } catch (SQLException e)
        {
            setException(e);
            throw new GetDataException(e);
        }
        bSucc = true;
        return bSucc;
    }
    
    public OracleCallableStatement getStmt()
    {
        return m_stmt;
    }
    
    /**
     * The iterator is only available after populate(); before that this returns null.
     */
    public AllKeysBaseDB.CompKeyData getCompKeyData()
    {
        return m_compKeyData;
    }
    
    /**
     * Iterates the composite-key rows of cursor 7, then of cursor 8, as one continuous sequence.
     */
    public class CompKeyData extends AllKeysBaseDB.CompKeyData
    {
        AllKeysReposDB   m_parent;
        ResultSet m_compKeyInfo;
        
        String[]     m_compKey;
        String       m_keyValue;
        String       m_compKeyValue;
        String       m_targetName;
        int          m_resultPos;

        public CompKeyData(AllKeysReposDB parent) throws GetDataException
        {
            super();
            try 
            {
                m_parent = parent;
                // Starts on output cursor 7; next() advances to 8 once 7 is exhausted.
                m_resultPos = 7;
                m_compKeyInfo = (ResultSet)m_parent.getStmt().getCursor(m_resultPos);
            } catch (SQLException e)
            {
                AllKeysReposDB.this.setException(e);
                throw new GetDataException(e);
            }
        }

        public boolean next() throws GetDataException
        {
            boolean result = false;
            try
            {
                result = m_compKeyInfo.next();
                // When the current cursor runs out, move once to the next output cursor. Positions
                // above 8 are never opened, so after cursor 8 is exhausted every further call
                // returns false.
                if (!result)
                {
                    m_resultPos++;
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("switching to next result set: "+m_resultPos);
                    }
                    if (m_resultPos <= 8)
                    {
                        JDBCUtil.close(m_compKeyInfo);
                        m_compKeyInfo = (ResultSet)m_parent.getStmt().getCursor(m_resultPos);
                        result = m_compKeyInfo.next();
                    }
                }
                if (result)
                {
                    m_keyValue = AllKeysReposDB.this.getString(m_compKeyInfo, "key_value");
                    m_targetName = AllKeysReposDB.this.getString(m_compKeyInfo, "target_name");
                    // The raw composite key has one entry per key column, in the same order as
                    // m_renderable, so index i lines up across both arrays.
                    String[] rawCompKey = m_parent.getCompKey(m_compKeyInfo, 0);
                    // Keeps only renderable key columns, packed to the front of a fixed five-slot
                    // array, with unused slots set to "". For example, renderable flags {1,0,1} on
                    // raw values {a,b,c} give {a,c,"","",""}. More than five renderable columns
                    // would overflow the array.
                    m_compKey = new String[5];
                    int j = 0;
                    for(int i=0; i<m_parent.m_renderable.length; i++)
                    {
                        if (m_parent.m_renderable[i].intValue()==1)
                        {
                            m_compKey[j] = rawCompKey[i];
                            j++;
                        }   
                    }
                    for(; j<m_compKey.length; j++)
                    {
                        m_compKey[j] = "";
                    }
                }
            } catch (SQLException e)
            {
                AllKeysReposDB.this.setException(e);
                throw new GetDataException(e);
            }
            return result;
        }

        public String getKeyValue()
        {
            return m_keyValue;
        }

        public String getTargetName()
        {
            return m_targetName;
        }

        public String[] getCompKey()
        {
            return m_compKey;
        }      
        
        /**
         * Closes only the current cursor; the statement and connection are closed by the outer
         * close().
         */
        public void close()
        {
            JDBCUtil.close(m_compKeyInfo);
        }
    }
    
    /**
     * Order matters: cursors are closed before the statement and connection that own them. The
     * key iterator is skipped if populate() never created m_compKeyData.
     */
    public void close()
    {
        if (m_compKeyData != null)
        {
            m_compKeyData.close();
        }
        JDBCUtil.close(m_result);
        JDBCUtil.close(m_conn, m_stmt);
    }
    
} // end of class
