/*
 * Loads root-cause results for severities from the repository through mgmt_rca PL/SQL calls, and
 * exposes the causes, the severity timestamp and the target timezone. There are two ways in. The
 * protected constructor handles one severity guid: it calls get_rca_notif_content and builds an
 * RcaCause from each cursor row. The static getResultSet sends an array of guids in one call and
 * builds one result per returned STRUCT. Each cause is created with a reference back to its
 * result. getBundle and getString resolve messages in the explicit locale, or else in the locale
 * of the request.
 */
package oracle.sysman.emdrep.rca;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RcaResults {
    private String severityGuid;
    /**
     * RcaCause objects in the order the database returned them. initResults leaves an empty list
     * when the cursor has no rows, while the STRUCT path leaves this null when the cause array is
     * null or empty.
     */
    private ArrayList causes;
    private Timestamp severityTimestamp;
    private String targetTimezone;
    protected ServletContext servletContext;
    protected HttpServletRequest request;
    protected Locale locale;
    protected ResourceBundle bundle;
    private OracleConnection connection;
    private ArrayList severityGuidList;

    /**
     * Runs initResults at once with closeConn false, so the caller's connection stays open; a
     * failed query makes the constructor throw SQLException.
     */
    protected RcaResults(String severityGuid, ServletContext servletContext, Locale locale, OracleConnection connection) throws SQLException {
        super();
        this.severityGuid = severityGuid;
        this.servletContext = servletContext;
        this.locale = locale;
        this.connection = connection;
        initResults(connection, false);
    }

    /**
     * Returns null, not an empty list, for a null or empty guid array. Otherwise it returns one
     * RcaResults per element of the returned array, in array order, each given the request so
     * getLocale can fall back to it. The statement is closed in finally; the connection is left to
     * the caller.
     */
    public static ArrayList getResultSet(String[] severityGuidList, HttpServletRequest request, OracleConnection conn) throws SQLException {
        if (severityGuidList == null || severityGuidList.length == 0) {
            return null;
        } 
        else {
            OracleCallableStatement stmt = null;
            ArrayList resultSet = new ArrayList();
            String sql = "BEGIN mgmt_rca.get_rca_result_set(?, ?); END;";
            
            try {
                // The guid strings travel as one SQL collection of type SEVERITY_GUID_ARRAY, so
                // the procedure receives all severities in a single call.
                ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SEVERITY_GUID_ARRAY", conn);
                ARRAY guidArray = new ARRAY(desc, conn, severityGuidList);

                stmt = (OracleCallableStatement) conn.prepareCall(sql);
                stmt.setArray(1, guidArray);
                stmt.registerOutParameter(2, java.sql.Types.ARRAY, "RCA_RESULTS_ARRAY");
            
                stmt.execute();
            
                ARRAY objArray = stmt.getARRAY(2);
                // A null out array yields an empty list rather than null.
                if (objArray != null) {
                    Object[] elements = (Object[])objArray.getArray();
                    for (int i = 0; i < elements.length; i++) {
                        RcaResults result = new RcaResults((STRUCT)elements[i]);
                        result.request = request;
                        resultSet.add(result);
                    }
                }
            } finally {
                JDBCUtil.close(stmt);
            }
            return resultSet;
        }
    }
    
    /**
     * Reads the STRUCT attributes by position: 0 is the severity guid, 1 the target timezone, 2
     * the severity timestamp and 3 the nested cause array, so this order must match the
     * RCA_RESULTS_ARRAY element type.
     */
    private RcaResults(STRUCT struct) throws SQLException {
        Object[] fields = struct.getAttributes();
        setSeverityGuid((String)fields[0]);
        setTargetTimezone((String)fields[1]);
        setSeverityTimestamp((java.sql.Timestamp)fields[2]);
        setCauses((ARRAY)fields[3]);
    }
    
    private void setCauses(ARRAY causeArray) throws SQLException {
        if (causeArray != null) {
            Object[] elements = (Object[])causeArray.getArray();
            for (int i = 0; i < elements.length; i++) {
                // The list is created only once an element exists, so an empty array leaves causes
                // null and getRootCauses returns null.
                if (causes == null) {
                    causes = new ArrayList();
                }
                causes.add(new RcaCause(this, (STRUCT)elements[i]));
            }
        }
    }
    
    public ArrayList getRootCauses() {
        return causes;
    }
    
    public String getSeverityGuid() {
        return severityGuid;
    }
    
    public String getCauseString() {
        return getCauseString(true, true);
    }

    /**
     * Joins each cause's text with ", ", so two causes "A" and "B" give "A, B". Returns null when
     * there are no causes, whether the list is null or empty.
     */
    public String getCauseString(boolean includeTargetName, boolean includeTargetType) {
        if (causes == null || causes.size() == 0) {
            return null;
        }
        else {
            StringBuffer buf = new StringBuffer();
            
            for (int i = 0; i < causes.size(); i++) {
                RcaCause cause = (RcaCause)causes.get(i);
                
                buf.append(cause.getCauseString(includeTargetName, includeTargetType));
                
                if (i < (causes.size() -1)) {
                    buf.append(", ");
                }
            }
            
            return buf.toString();
        }        
    }
    
    /**
     * Returns at once if causes is already set, so repeated calls make no second database call.
     * Otherwise it passes the severity guid through HEXTORAW, reads the timezone and timestamp out
     * parameters, and then walks the cursor.
     */
    private void initResults(OracleConnection connection, boolean closeConn) throws SQLException {
        if (causes != null) {
            return;
        }
        
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet cursor = null;
        String sql = "BEGIN mgmt_rca.get_rca_notif_content(HEXTORAW(?), ?, ?, ?); END;";

        // Set before the call, so even after an exception causes is non-null and a later
        // initResults returns without querying again.
        causes = new ArrayList();

        try {
            stmt = (OracleCallableStatement) connection.prepareCall(sql);
            stmt.setString(1, severityGuid);
            stmt.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
            
            stmt.execute();
            setTargetTimezone(stmt.getString(3));
            setSeverityTimestamp(stmt.getTimestamp(4));
            
            cursor = stmt.getCursor(2);
            while(cursor.next()) {
                RcaCause cause = new RcaCause(this);
                cause.setTargetName(cursor.getString("TARGETNAME"));
                cause.setTargetType(cursor.getString("TARGETTYPE"));      

                // Source types 2 and 0 take the V-prefixed columns for time and message; every
                // other value takes the R-prefixed ones.
                int sourceType = cursor.getInt("SOURCETYPE");
                if (sourceType == 2 ||
                    sourceType == 0) { 
                    cause.setCollectionTime(cursor.getTimestamp("VTIMESTAMP"));
                    cause.setMessage(cursor.getString("VMESSAGE"),
                                     cursor.getString("VMSGNLSID"),
                                     cursor.getString("VMSGPARAMS"));
                }
                else {
                    cause.setCollectionTime(cursor.getTimestamp("RTIMESTAMP"));
                    cause.setMessage(cursor.getString("RMESSAGE"),
                                     cursor.getString("RMSGNLSID"),
                                     cursor.getString("RMSGPARAMS"));
                }
                causes.add(cause);
            }
        } finally {
            // Statement and cursor are always closed; the connection is closed only when closeConn
            // is true, which the constructor never passes.
            JDBCUtil.close(stmt, cursor);
            if (closeConn) JDBCUtil.close(connection);
        }
    }

    private void setSeverityGuid(String severityGuid) {
        this.severityGuid = severityGuid;
    }

    private void setSeverityTimestamp(Timestamp severityTimestamp) {
        this.severityTimestamp = severityTimestamp;
    }

    public Timestamp getSeverityTimestamp() {
        return severityTimestamp;
    }

    private void setTargetTimezone(String targetTimezone) {
        this.targetTimezone = targetTimezone;
    }

    public String getTargetTimezone() {
        return targetTimezone;
    }
    /**
     * The first bundle loaded is cached and returned for every later call, whatever bundleName is
     * passed then.
     */
    protected ResourceBundle getBundle(String bundleName) {
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(bundleName, getLocale());
        }
        return bundle;
    }
    
    protected ResourceBundle getBundle() {
        return getBundle(RCAResourceBundle.class.getName());
    }
    /**
     * MessageFormat runs only when args has entries, so with null or empty args the bundle text
     * comes back unformatted, with quotes and braces as written.
     */
    protected String getString(String id, String[] args) {
        String str = getBundle().getString(id);
        if (args != null && args.length > 0) {
            str = MessageFormat.format(str, args);
        }
        return str;
    }
    /** 
     * Get the locale that will be used internally by get methods.
     * @return the locale that will be used. 
     */
    private Locale getLocale() {
        // Uses the explicit locale when present; otherwise request must be non-null. getResultSet
        // sets request on each result it builds, while the constructor path relies on locale.
        if (locale != null) {
            return locale;
        }
        else {
            return request.getLocale();
        }
    }
    static final Category s_log = Category.getInstance("em.rca");    
}
