/*
 * Wraps calls to the EM_BAM_SERVICE PL/SQL package that switch business data and business events
 * on or off. It also runs two count queries that test whether targets carry the
 * SVC_HAS_BUSINESS_PROP property set to 'true'. Every method works on the caller's connection
 * without closing or committing it. The three calls log any failure and rethrow it. The two checks
 * log a failure and return false, so a failed check reads the same as a disabled one.
 */
package oracle.sysman.eml.bam.jobs;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RepoServiceUtil {
	private static final Category m_log = Category.getInstance(RepoServiceUtil.class); 

	
    private static final String _enableBusinessData = "begin EM_BAM_SERVICE.ENABLE_BUSINESS_DATA(?, ?, ?); end;";
    
    private static final String _enableBusinessEvents = "begin EM_BAM_SERVICE.ENABLE_BUSINESS_EVENTS(?, ?); end;";
    
    private static final String _disableBusinessData = "begin EM_BAM_SERVICE.DISABLE_BUSINESS_DATA(?, ?, ?, ?); end;";

    /**
     * Counts property rows for one target, picked by name and type; a count above zero means
     * business data is on for that target.
     */
    private static final String _isBusinessDataEnabled = 
    	"SELECT COUNT(*) FROM mgmt_target_properties props, mgmt_targets t " +
    	"WHERE t.target_guid = props.target_guid AND t.target_name = ? AND t.target_type = ? " +
    	"AND props.property_name = 'SVC_HAS_BUSINESS_PROP' AND props.property_value = 'true'";
    

    
    /**
     * Uses the same join without a target filter, so it counts matching properties across every
     * target in the repository.
     */
    private static final String _isBusinessEnabled = 
    	"SELECT COUNT(*) FROM mgmt_target_properties props, mgmt_targets t " +
    	"WHERE t.target_guid = props.target_guid AND props.property_name = 'SVC_HAS_BUSINESS_PROP' " +
    	"AND props.property_value = 'true'";
    
    
    /**
     * Binds name and type, then passes the KPI names as one SMP_EMD_STRING_ARRAY collection. The
     * cast needs the Oracle JDBC driver's statement class; a ClassCastException on another driver
     * is logged and rethrown like any other error.
     */
    public static void enableBusinessData(String targetName, String targetType, String[] kpis, Connection conn) throws Exception
    {
        CallableStatement cStmt = null;

        try
        {
            cStmt = conn.prepareCall(_enableBusinessData);
            cStmt.setString(1, targetName);
            cStmt.setString(2, targetType);
            JDBCUtil.setArray(conn, (OracleCallableStatement) cStmt, 3, "SMP_EMD_STRING_ARRAY", kpis);

			if (m_log.isDebugEnabled())
				m_log.debug(" Enabling business data for target: " + targetName);


            cStmt.execute();
            // Closing here and nulling the reference leaves the finally block nothing to release
            // on success. When an earlier step throws, the still-open statement is handed to
            // JDBCUtil.close instead.
            cStmt.close();
            cStmt = null;

        }
        catch (Exception e)
        {
        	m_log.error(e, e);
            throw e;
        }
        finally
        {
        	JDBCUtil.close(cStmt);
        }
    }


    public static void enableBusinessEvents(String targetType, String typeMetaVer, Connection conn) throws Exception
    {
        CallableStatement cStmt = null;

        try
        {
            cStmt = conn.prepareCall(_enableBusinessEvents);
            cStmt.setString(1, targetType);
            cStmt.setString(2, typeMetaVer);

			if (m_log.isDebugEnabled())
				m_log.debug(" Enabling business events for target type: " + targetType + " and type meta version: " + typeMetaVer);


            cStmt.execute();
            cStmt.close();
            cStmt = null;

        }
        catch (Exception e)
        {
        	m_log.error(e, e);
            throw e;
        }
        finally
        {
        	JDBCUtil.close(cStmt);
        }
    }



    /**
     * Mirrors enableBusinessData but binds the session name at position 3, which moves the KPI
     * array to position 4.
     */
    public static void disableBusinessData(String targetName, String targetType, String sessionName, String []kpis, Connection conn) throws Exception
    {
        CallableStatement cStmt = null;

        try
        {
            cStmt = conn.prepareCall(_disableBusinessData);
            cStmt.setString(1, targetName);
            cStmt.setString(2, targetType);
            cStmt.setString(3, sessionName);
            JDBCUtil.setArray(conn, (OracleCallableStatement) cStmt, 4, "SMP_EMD_STRING_ARRAY", kpis);

			if (m_log.isDebugEnabled())
				m_log.debug(" Disabling business data for target: " + targetName);


            cStmt.execute();
            cStmt.close();
            cStmt = null;

        }
        catch (Exception e)
        {
        	m_log.error(e, e);
            	throw e;
        }
        finally
        {
        	JDBCUtil.close(cStmt);
        }
    }


    /**
     * COUNT(*) returns exactly one row even when nothing matches, so rs.next() lands on a row and
     * a count of 0 gives false. Any SQL error is logged and also yields false.
     */
    public static boolean isBusinessDataEnabled(String targetName, String targetType, Connection conn)
    {
        boolean retValue = false;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try
        {
            pStmt = conn.prepareStatement(_isBusinessDataEnabled);
            pStmt.setString(1, targetName);
            pStmt.setString(2, targetType);

            rs = pStmt.executeQuery();
            rs.next();

            int count = rs.getInt(1);

            retValue = count > 0;

        }
        catch (Exception e)
        {
        	m_log.error(e, e);
        }
        finally
        {
        	JDBCUtil.close(rs);
        	JDBCUtil.close(pStmt);
        }

        	return retValue;
    }


    /**
     * Returns true when at least one target anywhere in the repository has the property set; a
     * count of 0 or any error gives false.
     */
    public static boolean isBusinessEnabled(Connection conn)
    {
        boolean retValue = false;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try
        {
            pStmt = conn.prepareStatement(_isBusinessEnabled);
            rs = pStmt.executeQuery();
            rs.next();

            int count = rs.getInt(1);

            retValue = count > 0;

        }
        catch (Exception e)
        {
        	m_log.error(e, e);
        }
        finally
        {
        	JDBCUtil.close(rs);
        	JDBCUtil.close(pStmt);
        }

        return retValue;
    }
}
