/*
 * Loads a beacon's home page data with one call to the stored procedure
 * emd_bcntxn.emd_bcn_get_bcn_hp_home_data. initialize binds the target name, runs the call and
 * reads back an error code and message, a sync flag and a cursor of name/value properties.
 * populateProps copies the three proxy properties it recognizes from that cursor into fields the
 * getters expose, while needSync reports the flag. Failures set errValue to errNode and put the
 * text in errMsg, leaving the proxy values at N/A.
 */
package oracle.sysman.eml.beacon.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 * This class retrieves all data for a beacon home page.
 */

public class BeaconHomePage extends MetricBaseObject
{

    private static final Category m_log =
        Category.getInstance("console.csm.beacon");

    private String syncBtnStr = null;
    private boolean in_sync = true;
    private String errValue = null;
    private String errMsg = null;
    /**
     * These names are matched case-insensitively against the first cursor column.
     */
    private String BCN_PROXY_PORT = "proxyPort";
    private String BCN_PROXY_HOST = "proxyHost";
    private String BCN_DONT_PROXY_FOR = "dontProxyFor";
    /**
     * These stay N/A when the cursor has no matching row or the call fails.
     */
    private String bcnProxyPort = "N/A";
    private String bcnProxyHost = "N/A";
    private String bcnDontProxyFor = "N/A";

    public String getString(String className, String key)
    {
        return super.getString(className, key);
    }

    /**
     * True only when the procedure returned 0 for the sync flag; before initialize, or after an
     * error, it is false.
     */
    public boolean needSync()
    {
        return !in_sync;
    }

    public void initialize(ServletContext context,
                           HttpServletRequest request,
                           OracleConnection conn)
    {
        ResultSet tgtSumCur = null;
        OracleCallableStatement cStmt = null;
        ResultSet propsCursor = null;

        try
        {
            // Invoke the stored PL/SQL procedure
            int iBind = 1;

            // Bind order: 1 is the target name in, then 2 sync flag, 3 property cursor, 4 error
            // code and 5 error message out.
            cStmt = (OracleCallableStatement)conn.prepareCall(
                    "BEGIN " +
                    "  emd_bcntxn.emd_bcn_get_bcn_hp_home_data(?, ?, ?, ?, ?); " +
                    "END;");

            cStmt.clearParameters();

            cStmt.setString(iBind++, getTargetName());

            // Output parameters
            cStmt.registerOutParameter(iBind++, Types.INTEGER); // in_sync
            cStmt.registerOutParameter(iBind++, OracleTypes.CURSOR); // cursor of properties
            cStmt.registerOutParameter(iBind++, Types.INTEGER); // errcode
            // iBind is not incremented here, so it stays at 5; the reads below walk it back down
            // from 5 to 2.
            cStmt.registerOutParameter(iBind, Types.VARCHAR); // errmsg

            // Done with declaring parameters.  Now invoke the query
            Date dateStart = new Date(System.currentTimeMillis());

            if (m_log.isInfoEnabled())
            {
                m_log.info("Executing the query*****");
                m_log.info("==================================");
                m_log.info("PL/SQL statment " + "GET_BCN_HP_HOME_DATA:  "
                        + "BEGIN " + "  emd_bcntxn.emd_bcn_get_bcn_hp_home_data(?, ?, ?, ?, ?); "
                        + "END;");
            }
            cStmt.execute();

            if (m_log.isInfoEnabled())
            {
                Date dateEnd = new Date(System.currentTimeMillis());
                // Milliseconds are converted to seconds, e.g. 1500 ms logs 1.5 seconds.
                float iElapsed = (float)(dateEnd.getTime() - dateStart
                        .getTime()) / (float)1000;
                m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
                m_log.info("==================================");
            }

            // Reads parameter 5, then 4 on the next line; the message is fetched first, so it is
            // available both for logging a nonzero code and to callers.
            errMsg = cStmt.getString(iBind--);

            int errCode = cStmt.getInt(iBind--);

            // A nonzero code stops here without reading the cursor or the sync flag, so in_sync
            // stays true and the proxy values stay N/A; finally still closes the statement.
            if (errCode != 0)
            {
                m_log.error("errCode: " + errCode + "; errMsg: " + errMsg);
                errValue = "errNode";
                return;
            }

            if (m_log.isDebugEnabled())
            {
                m_log.debug("No error from DB.");
            }

            // No error. Read the properties returned.

            // get cursor
            propsCursor = cStmt.getCursor(iBind--);

            // For parameter 2, a 0 means out of sync; any other value leaves in_sync true.
            if (cStmt.getInt(iBind) == 0)
            {  // if false case == 0, it needs sync.
                in_sync = false;
            }

            // propsCursor was returned. Populate the list.
            populateProps(propsCursor);

        }
        catch (SQLException ex)
        {
            // Need to put error message into bean
            errValue = "errNode";
            // The exception text replaces any message read from the procedure.
            errMsg = ex.toString();
            ex.printStackTrace();
            return;
        }
        finally
        {
            // Runs after every path, including both early returns, releasing the statement and the
            // property cursor.
            JDBCUtil.close(cStmt, propsCursor);
        }
    }

    /**
     * Procedure to populate the bean properties from the info returned in the
     * cursor.
     */

    private void populateProps(ResultSet propsCursor) throws SQLException
    {

        String propName = null;
        String propValue = null;

        // A null cursor leaves all proxy values at N/A.
        if (propsCursor == null)
        {
            return;
        }

        while (propsCursor.next())
        {
            propName = propsCursor.getString(1);
            propValue = propsCursor.getString(2);

            // Column 1 is the property name and column 2 its value; names other than the three
            // proxy keys are ignored, and a repeated name keeps the last row's value.
            if (propName.equalsIgnoreCase(BCN_PROXY_PORT))
            {
                bcnProxyPort = propValue;
            }
            else
                if (propName.equalsIgnoreCase(BCN_PROXY_HOST))
                {
                    bcnProxyHost = propValue;
                }
                else
                    if (propName.equalsIgnoreCase(BCN_DONT_PROXY_FOR))
                    {
                        bcnDontProxyFor = propValue;
                    }
        }
    }

    public String getProxyPortVal()
    {
        return bcnProxyPort;
    }

    public String getProxyHostVal()
    {
        return bcnProxyHost;
    }

    public String getDontProxyForVal()
    {
        return bcnDontProxyFor;
    }

}
