/*
 * Backs a page that deletes a repository user, optionally handing that user's objects to another
 * user. The constructor reads the user name and a localized resource bundle from the page; the set
 * methods store error strings in public fields, and getErrorMsg reports which one is set, checked
 * in a fixed priority. checkValidUser queries the created users, the two conflict checks call
 * mgmt_user functions that return object arrays, and dropUser calls mgmt_user.drop_user, each on a
 * connection the caller supplies. Every message setter reads adminRB, so it relies on the
 * constructor having loaded it.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ChooseDeleteOptionsData {

    // reference to properties
    private Map m_prop = null;

    // log4j category initialized to this class
    private static final Category m_log = Category.getInstance( ChooseDeleteOptionsData.class );


    // name of the user to delete, resolved in the constructor
    private String m_userName = null;

    /**
     * Each message field stays null until its setter runs; getErrorMsg treats a non-null message
     * as an active error.
     */
    public String userNullMsg = null;
    public String userNullText = null;

    public String userEqualMsg = null;
    public String userEqualText = null;

    public String userValidMsg = null;
    public String userValidText = null;

    // http request
    private HttpServletRequest m_request = null;

    ResourceBundle adminRB = null;

    /**
     * Constructor, initializes all class members for the object
     */
    public ChooseDeleteOptionsData( PageInfo pageInfo ) {
        // The request is stored first because both the user-name lookup and the bundle lookup
        // below need it.
        m_request = pageInfo.getServletRequest();
        m_prop = pageInfo.getProperties();
        m_userName = ( String ) ( m_prop.get( "userName" ) );
        // The userName page property is passed through PrivData.resolveHashtoUserName with the
        // user_cache key, and its result replaces the raw property value.
        m_userName = PrivData.resolveHashtoUserName( m_request, "user_cache", m_userName );
        adminRB = NLSUtil.getBundle( AdminResourceBundle.class.getName(), m_request );
    }

    /**
     * Accessor method for userName instance variable
     */
    public String getUserName() {
        return m_userName;
    }

    public String getHeader() {
        // The name is appended with no separator; a null name appears as the text "null".
        return adminRB.getString( "DEL_USER_HEADER" ) + m_userName;
    }


    // Setters for the null msgs

    public void setUserNull() {
        setUserNullMsg();
        setUserNullText();
    }

    public void setUserNullMsg() {
        userNullMsg = adminRB.getString( "NEW_USER_NAME" );
    }

    public void setUserNullText() {
        userNullText = "Error ";
    }

    //getter for the null messages
    public String getUserNullMsg() {
        return userNullMsg;
    }

    public String getUserNullText() {
        return userNullText;
    }


    // setters for the equal user msg
    public void setUserEqual() {
        setUserEqualMsg();
        setUserEqualText();

    }

    public void setUserEqualMsg() {
        userEqualMsg = adminRB.getString( "REASSIGN_SAME_USER_ERR" );
    }

    public void setUserEqualText() {
        userEqualText = "Error";
    }

    //getters

    public String getUserEqualMsg() {
        return userEqualMsg;
    }

    public String getUserEqualText() {
        return userEqualText;
    }


    // setters for the valid user msg
    public void setNotValidUser( String selectedUser ) {
        setUserValidMsg( selectedUser );
        setUserValidText();
    }

    /**
     * The user name is passed as argument {0} of the NOT_VALID_USER pattern from the bundle.
     */
    public void setUserValidMsg( String selectedUser ) {
        Object[] args = { selectedUser };
        String userValidMsgFmt = adminRB.getString( "NOT_VALID_USER" );
        userValidMsg = MessageFormat.format( userValidMsgFmt, args );
    }

    public void setUserValidText() {
        userValidText = "Invalid User";
    }

    //getters
    public String getUserValidMsg() {

        return userValidMsg;
    }

    public String getUserValidText() {
        return userValidText;
    }


    // returns the id of the first message that has been set

    public String getErrorMsg() {

        // Checks run in a fixed priority, so if both setUserEqual and setNotValidUser were called,
        // "equalMsg" is returned; with no setter called, "noMsg".
        if ( userNullMsg != null ) {
            return ( "nullMsg" );
        }
        else if ( userEqualMsg != null ) {
            return ( "equalMsg" );
        }
        else if ( userValidMsg != null ) {
            return ( "validMsg" );
        }
        else {
            return ( "noMsg" );
        }
    }

    public static boolean checkValidUser( String selectedUser, OracleConnection conn ) {
        if ( m_log.isDebugEnabled() ) {
            m_log.debug( "IN" );
        }

        OracleCallableStatement stmt = null;
        ResultSet rsChooseObject = null;
        String userName = "";

        try {
            // The (+) markers make both joins outer joins, so every created user except MGMT_VIEW
            // is returned whether or not it holds SUPER_USER or appears in all_users.
            String sql = "SELECT a.user_name FROM mgmt_created_users a,  mgmt_priv_grants b,all_users c  WHERE a.user_name <> 'MGMT_VIEW'  AND a.user_name = b.grantee(+)  AND b.priv_name(+)='SUPER_USER'  AND c.username(+)=a.user_name";
            stmt = ( OracleCallableStatement ) ( conn.prepareCall( sql ) );
            rsChooseObject = stmt.executeQuery();
            if ( m_log.isDebugEnabled() ) {
                m_log.debug( ">>> sql = " + sql );
                m_log.debug( ">>>rsChooseObject  = " + rsChooseObject );
            }
            while ( rsChooseObject != null && rsChooseObject.next() ) {

                userName = rsChooseObject.getString( "user_name" );

                // The match ignores case, so "scott" matches a stored "SCOTT"; the first matching
                // row returns true and the finally block still closes the result set and
                // statement.
                if ( userName.equalsIgnoreCase( selectedUser ) ) {
                    return ( true );
                }
            }
            if ( m_log.isDebugEnabled() ) {
                m_log.debug( "userName = " + userName );
            }
        }
        catch ( Exception e ) {
            m_log.error( e.getMessage(), e );
            // Any failure while querying reports the user as not valid rather than throwing.
            return ( false );
        }
        finally {
            JDBCUtil.close( rsChooseObject );
            JDBCUtil.close( stmt );
        }
        return ( false );
    }


    public MgmtUserObj[] checkDropUserConflicts( String selectedUser, OracleConnection conn ) {
        OracleCallableStatement stmt = null;
        MgmtUserObj[] userObj = null;

        try {
            // Parameter 1 is the function's return value and parameter 2 its argument.
            String sql = "begin ? := mgmt_user.check_drop_user_conflicts(?); end; ";
            stmt = ( OracleCallableStatement ) ( conn.prepareCall( sql ) );
            stmt.clearParameters();
            stmt.setString( 2, selectedUser );
            // The output must be registered as an Oracle ARRAY of the SQL type MGMT_USER_OBJECTS
            // before execute, so the driver can return the collection.
            stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.ARRAY, "MGMT_USER_OBJECTS" );
            stmt.execute();

            ARRAY objArray = stmt.getARRAY( 1 );
            // A null array leaves the result null, as does any exception, so callers cannot tell
            // no conflicts from a failed call.
            if ( objArray != null ) {
                userObj = MgmtUserObj.fromARRAY( objArray );
            }

        }
        catch ( Exception e ) {

            m_log.error( "Exception : checkConflicts " + e.getMessage(), e );

        }
        finally {
            // The caller's connection is handed to JDBCUtil.close together with the statement.
            JDBCUtil.close( conn, stmt );
        }

        return userObj;
    }

    public MgmtUserObj[] checkReassignConflicts( String selectedUser, String newUser,
            OracleConnection conn ) {
        OracleCallableStatement stmt = null;
        MgmtUserObj[] userObj = null;
        // Binds the user being removed as argument 1 and the user receiving its objects as
        // argument 2 of the PL/SQL function.
        String sql = "begin ? := mgmt_user.check_reassign_user_conflicts(?,?); end; ";

        try {
            stmt = ( OracleCallableStatement ) conn.prepareCall( sql );
            stmt.clearParameters();
            stmt.setString( 2, selectedUser );
            stmt.setString( 3, newUser );
            stmt.registerOutParameter( 1, oracle.jdbc.OracleTypes.ARRAY, "MGMT_USER_OBJECTS" );
            stmt.execute();

            ARRAY objArray = stmt.getARRAY( 1 );
            if ( objArray != null ) {
                userObj = MgmtUserObj.fromARRAY( objArray );
            }

        }
        catch ( Exception e ) {
            m_log.error( "Exception : checkConflicts " + e.getMessage(), e );
        }
        finally {
            JDBCUtil.close( conn, stmt );
        }
        return userObj;
    }


    public boolean dropUser( String userDeleted, String selectedUser, OracleConnection conn ) {
        OracleCallableStatement stmt = null;
        boolean flag = false;
        String errorMsg;
        try {

            String sql = "begin mgmt_user.drop_user(?,?); end;";
            stmt = ( OracleCallableStatement ) ( conn.prepareCall( sql ) );
            stmt.clearParameters();
            stmt.setString( 1, userDeleted );
            // Every placeholder must be bound before execute, so a missing replacement user is
            // bound as a typed VARCHAR null instead of being left unset.
            if ( selectedUser != null ) {
                stmt.setString( 2, selectedUser );
            }
            else {
                stmt.setNull( 2, java.sql.Types.VARCHAR );
            }
            stmt.execute();
            // The flag becomes true only when execute completes without throwing.
            flag = true;

        }
        catch ( Exception e ) {

            m_log.error( "Exception : dropUser " + e.getMessage(), e );
            errorMsg = e.getMessage();
            if ( e instanceof SQLException ) {
                if ( errorMsg.indexOf( 20221 ) != -1 ) {
                    flag = false;
                }
            }
        }

        finally {
            JDBCUtil.close( conn, stmt );
            // returning here also swallows anything thrown while handling the error
            return flag;
        }
    }

}
