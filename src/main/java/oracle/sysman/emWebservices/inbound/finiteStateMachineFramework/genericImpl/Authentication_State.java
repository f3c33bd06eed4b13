/*
 * Authenticates the username and password held in a ServiceExecutionContext as one state of the
 * state machine. executeUsing first calls checkIfUserExists, which looks the trimmed, upper-cased
 * name up in MGMT_CREATED_USERS. Only after that does it validate the credentials against the role
 * read from the Default_Role property. Either failure, and any SQLException raised along the way,
 * is thrown as a StateExecutionException wrapping an AuthenticationException; returning normally
 * means the user passed both checks.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emWebservices.inbound.constants.Constants;
import oracle.sysman.emWebservices.inbound.databaseConnectionService.ConnectionServiceWrapper;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class Authentication_State extends State
{
  private Category category = Category.getInstance(
      "oracle.sysman.webservices.inbound.finiteStateMachine.genericImpl.Authentication_State");
  

  public Authentication_State()
  {
    super("Authentication_Authorization_State");
  }
  
  public void executeUsing(ExecutionContext ec, InputEvent ie)
    throws StateExecutionException, CorruptDataSetException
  {
    category.debug("Entered Authentication_State::executeUsing(ExecutionContext ec, InputEvent ie)");
    

    // The context must be a ServiceExecutionContext; any other type fails here with a
    // ClassCastException before either check runs.
    ServiceExecutionContext customExeCon = (ServiceExecutionContext)ec;
    
    String username = customExeCon.getUsername();
    String password = customExeCon.getPassword();
    String role = Constants.getProperty("Default_Role");
    try
    {
      // The existence check comes first, so credential validation is never tried for a name
      // missing from the table; both failures carry the same message, so the caller cannot tell
      // them apart.
      if (!checkIfUserExists(ec, ie)) {
        String msg = "Invalid login credentials.";
        category.error(msg);
        throw new StateExecutionException(new AuthenticationException(msg));
      }
      if (!ConnectionServiceWrapper.validateCredential(username, password, role))
      {
        String msg = "Invalid login credentials.";
        category.error(msg);
        throw new StateExecutionException(new AuthenticationException(msg));
      }
      String msg = "Authentication_State::executeUsing(ExecutionContext ec, InputEvent ie) >> Successfully authenticated user with the credentials received in the alert.";
      category.debug(msg);
    } catch (SQLException e) {
      String msg = e.getMessage();
      category.error("Authentication_State::executeUsing(ExecutionContext ec, InputEvent ie) >> " + msg);
      throw new StateExecutionException(new AuthenticationException(msg));
    }
  }
  /**
   * Kept as a separate protected method so a subclass can supply its connection from elsewhere.
   */
  protected Connection getDatabaseConnection()
    throws SQLException
  {
    return ConnectionServiceWrapper.getConnection();
  }
  protected boolean checkIfUserExists(ExecutionContext ec, InputEvent ie) throws SQLException
  {
    category.debug("Entered Authentication_State::checkIfUserExists(ExecutionContext ec, InputEvent ie)");
    

    Connection conn = null;
    PreparedStatement ps = null;
    ResultSet resultSet = null;
    try
    {
      conn = getDatabaseConnection();
      

      ServiceExecutionContext customExeCon = (ServiceExecutionContext)ec;
      String uname = customExeCon.getUsername();
      // Trimming and upper-casing means " scott " is looked up as SCOTT; a null username throws
      // NullPointerException here.
      uname = uname.trim().toUpperCase();
      

      String sql = "SELECT USER_NAME FROM MGMT_CREATED_USERS WHERE USER_NAME = ?";
      

      ps = conn.prepareStatement(sql);
      
      ps.setString(1, uname);
      resultSet = ps.executeQuery();
      // One matching row is enough; the row's content is never read.
      if (resultSet.next())
      {
        category.debug("Exiting Authentication_State::checkIfUserExists(ExecutionContext ec, InputEvent ie) with successful status.");
        

        return true;
      }
      category.debug("Exiting Authentication_State::checkIfUserExists(ExecutionContext ec, InputEvent ie) with failure status.");
      
      return false;
    }
    finally {
      // Runs on both returns and on exceptions, so the connection, statement and result set are
      // released on every path.
      JDBCUtil.close(conn, ps, resultSet);
    }
  }
}
