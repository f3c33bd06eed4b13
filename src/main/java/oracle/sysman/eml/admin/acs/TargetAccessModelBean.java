/*
 * Reads and writes the access list of one target through stored procedures and holds the result
 * for the page handler. A caller sets the target name and type, then calls init, which runs
 * GET_ACCESS_INFO and turns its three parallel string arrays into AccessElement objects in
 * accessElementList. It also stores the procedure's fourth output in super_owner. To save edits,
 * the caller sets accessDataMap with new, changed, previous and revoked user/privilege lists and
 * calls updateData, which packs them into VARCHAR2_TABLE collections and runs UPDATE_PRIVILEGE,
 * then commits. Both methods report failure by putting the exception message in error rather than
 * throwing, so callers test getError afterwards.
 */
package oracle.sysman.eml.admin.acs;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.admin.rep.AccessElement;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TargetAccessModelBean 
{
  private static final Category m_log 
        = Category.getInstance(TargetAccessModelBean.class);
  
  /**
   * Together with targetType, this is bound as the first two parameters of both procedure calls.
   */
  private String targetName = "";
  private String targetType = "";
  private String[] userNameArray = null;
  private String[] userPrivArray = null;
  /**
   * Filled by init with one AccessElement per returned user, in the procedure's order; null until
   * init runs or a list is set.
   */
  private ArrayList accessElementList = null;
  /**
   * An empty string means no failure; init and updateData overwrite it with an exception message,
   * and callers test for a non-empty value.
   */
  private String error = "";
  /**
   * Holds the fourth output of GET_ACCESS_INFO exactly as returned; the page handler compares it
   * with the string "false".
   */
  private String super_owner = "";
  /**
   * Must be set before updateData and hold its eight list entries; the page handler fills it from
   * AccessUpdateData.
   */
  private HashMap accessDataMap = null;
  
  public void setTargetName(String targetName) { this.targetName = targetName; }
  
  public String getTargetName() { return targetName; }
  
  public void setTargetType(String targetType) { this.targetType = targetType; }
  
  public String getTargetType() { return targetType; }
  
  public void setAccessElementList(ArrayList accessElementList) 
  { 
    this.accessElementList = accessElementList; 
  }

  public ArrayList getAccessElementList() { return accessElementList; }
  
  public void setError(String error) { this.error = error; }
  
  public String getError() { return error; }
  
  public void setSuperOrOwner(String super_owner)
  {
    this.super_owner = super_owner;
  }
  
  public String getSuperOrOwner()
  {
      return super_owner;
  }
  
  public void setAccessDataMap(HashMap accessDataMap)
  {
    this.accessDataMap = accessDataMap;
  }
  
  public HashMap getAccessDataMap()
  {
    return accessDataMap;
  }
  /**
   * Calls GET_ACCESS_INFO for targetName and targetType and rebuilds accessElementList from the
   * result. The list is replaced first, so after a failure it is empty or partly filled and error
   * holds the message.
   */
  public void init(HttpServletRequest request)
  {
    accessElementList = new ArrayList();
    HttpSession session = request.getSession();
    ServletContext m_context = session.getServletContext();

    // The connection comes from the ConnectionService registered in the servlet context and is
    // tied to this request.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,
        ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String objName = "";
    String objDesc = "";
    String objPriv = "";
    ArrayList tabDataList = new ArrayList();
    int objType = 0;
          
    try
    {
        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(AccessSql.GET_ACCESS_INFO);

        // Parameters 1 and 2 are inputs. Parameters 3 to 7 are outputs, and the last three are
        // collections that must be registered with the VARCHAR2_TABLE type name.
        stmt.setString(1, this.targetName);
        stmt.setString(2, this.targetType);
        
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);  // status
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);  // super or owner
        stmt.registerOutParameter(5, OracleTypes.ARRAY, "VARCHAR2_TABLE");
        stmt.registerOutParameter(6, OracleTypes.ARRAY, "VARCHAR2_TABLE");
        stmt.registerOutParameter(7, OracleTypes.ARRAY, "VARCHAR2_TABLE");
        
        stmt.execute();
  
        String status = stmt.getString(3);
        //super_owner tells whether the user is a super user or owner
        super_owner = stmt.getString(4);  
        ARRAY user_name_ARRAY = stmt.getARRAY(5);
        ARRAY user_description_ARRAY = stmt.getARRAY(6);
        ARRAY user_privilege_ARRAY = stmt.getARRAY(7);
                
        // The three arrays are parallel, so index i of each describes the same user; the loop
        // below bounds all three by the length of the names array.
        String[] user_name_strArray = getStrArray(user_name_ARRAY);
        String[] user_description_strArray = getStrArray(user_description_ARRAY);
        String[] user_privilege_strArray = getStrArray(user_privilege_ARRAY);
        
        int length = user_name_strArray.length;
        
        for(int i = 0; i < length; i++)
        {
          objName = user_name_strArray[i];
          objDesc = user_description_strArray[i];
          objPriv = user_privilege_strArray[i];
          
          // A description of "1" or "0" is a flag, not text: it becomes type 1 or type 0 with an
          // empty description. Any other value is kept as the description with type 2. For
          // example, ("X","1","P") yields type 1 and description "", while ("X","Admins","P")
          // yields type 2 and keeps "Admins".
          if (objDesc.equalsIgnoreCase("1"))
          {
            objDesc = "";
            objType = 1;
          }
          else if(objDesc.equalsIgnoreCase("0"))
          {
            objDesc = "";
            objType = 0;
          }
          else
          {
            objType = 2;
          }
          
          AccessElement accessElement = new AccessElement(objName, objType
              , objDesc, objPriv);
          
          accessElementList.add(accessElement);
        }
    }
    catch(Exception e)
    {
      m_log.error("Error in init of SelectUserRoleModelBean"  + e.getMessage(), e);
      this.error = e.getMessage();
      // The finally block still closes the connection and statement after this return.
      return;
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }
  }
  
  /**
   * Copies a SQL collection into a String array of the same length. Each element must be a String
   * or null, otherwise the cast throws ClassCastException, which init catches.
   */
  private String[] getStrArray(ARRAY arr) throws SQLException
  {
    Object[] elements;
    
    elements = (Object[]) arr.getArray();
    
    String[] strArray = new String[elements.length];
    
    for(int i = 0; i < elements.length; i++)
    {
      strArray[i] = (String) elements[i];
    }

    return strArray;
  }
  
  /**
   * Sends the differences held in accessDataMap to UPDATE_PRIVILEGE as four pairs of parallel
   * user/privilege arrays and commits. On failure it rolls back and sets error.
   */
  public void updateData(HttpServletRequest request)
  {
    HttpSession session = request.getSession();

    ServletContext context = session.getServletContext();

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                                                                          ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    
    // These reads and the size calls below run before the try, so a missing map or a missing new,
    // changed or revoked user list throws to the caller instead of setting error.
    ArrayList newUserNameList = (ArrayList)accessDataMap.get(
        "newUserNameList");
    
    ArrayList newPrivNameList = (ArrayList)accessDataMap.get(
        "newPrivNameList");
    
    ArrayList changedUserNameList = (ArrayList)accessDataMap.get(
        "changedUserNameList");
    
    ArrayList changedPrivNameList = (ArrayList)accessDataMap.get(
        "changedPrivNameList");
    
    ArrayList previousUserNameList = (ArrayList)accessDataMap.get(
        "previousUserNameList");
    
    ArrayList previousPrivNameList = (ArrayList)accessDataMap.get(
        "previousPrivNameList");
    
    ArrayList revokedUserNameList = (ArrayList)accessDataMap.get(
        "revokedUserNameList");
    
    ArrayList revokedPrivNameList = (ArrayList)accessDataMap.get(
        "revokedPrivNameList");  
    
    // Each category's length comes from its user-name list. The matching privilege list must be at
    // least that long, or populateArrays throws.
    int sizeNewUserNameList = newUserNameList.size();
    int sizeChangedUserNameList = changedUserNameList.size();
    int sizeRevokedPrivNameList = revokedUserNameList.size();
    
    String[] newUserNameArray = null;
    String[] newPrivNameArray = null;
    
    String[] changedUserNameArray = null;
    String[] changedPrivNameArray = null;
    
    String[] previousUserNameArray = null;
    String[] previousPrivNameArray = null;
    
    String[] revokedUserNameArray = null;
    String[] revokedPrivNameArray = null;
    
    try
    {
        conn = (OracleConnection)connSrv.getConnection(request);

        // One descriptor for the VARCHAR2_TABLE type serves all eight collections. It needs the
        // live connection, which is why it is created inside the try.
        ArrayDescriptor descriptor 
              = ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", conn);
        ARRAY new_array_to_pass_user = null;
        ARRAY new_array_to_pass_priv = null;
        ARRAY changed_array_to_pass_user = null;
        ARRAY changed_array_to_pass_priv = null;
        ARRAY previous_array_to_pass_user = null;
        ARRAY previous_array_to_pass_priv = null;
        ARRAY revoked_array_to_pass_user = null;
        ARRAY revoked_array_to_pass_priv = null;
        
        // A category is built only when it is non-empty. An empty one stays null and is bound
        // below as a typed SQL NULL, not as an empty collection.
        if(sizeNewUserNameList > 0)
        {
          newUserNameArray = new String[sizeNewUserNameList];
          newPrivNameArray = new String[sizeNewUserNameList];
          populateArrays(sizeNewUserNameList, newUserNameArray, newPrivNameArray
              , newUserNameList, newPrivNameList);
          
          new_array_to_pass_user = new ARRAY(descriptor, conn, newUserNameArray);
          new_array_to_pass_priv = new ARRAY(descriptor, conn, newPrivNameArray);
        }
        
        // Changed entries travel with their previous values. Both pairs use the changed list's
        // size, so previousUserNameList must line up index by index with changedUserNameList.
        if(sizeChangedUserNameList > 0)
        {
          changedUserNameArray = new String[sizeChangedUserNameList];
          changedPrivNameArray = new String[sizeChangedUserNameList];
          previousUserNameArray = new String[sizeChangedUserNameList];
          previousPrivNameArray = new String[sizeChangedUserNameList];
          populateArrays(sizeChangedUserNameList, changedUserNameArray, changedPrivNameArray
              , changedUserNameList, changedPrivNameList);
          
          populateArrays(sizeChangedUserNameList, previousUserNameArray, previousPrivNameArray
              , previousUserNameList, previousPrivNameList);
          
          changed_array_to_pass_user = new ARRAY(descriptor, conn, changedUserNameArray);
          changed_array_to_pass_priv = new ARRAY(descriptor, conn, changedPrivNameArray);
          
          previous_array_to_pass_user = new ARRAY(descriptor, conn, previousUserNameArray);
          previous_array_to_pass_priv = new ARRAY(descriptor, conn, previousPrivNameArray);
        }
        
        if(sizeRevokedPrivNameList > 0)
        {
          revokedUserNameArray = new String[sizeRevokedPrivNameList];
          revokedPrivNameArray = new String[sizeRevokedPrivNameList];
          populateArrays(sizeRevokedPrivNameList, revokedUserNameArray, revokedPrivNameArray
              , revokedUserNameList, revokedPrivNameList);
          
          revoked_array_to_pass_user = new ARRAY(descriptor, conn, revokedUserNameArray);
          revoked_array_to_pass_priv = new ARRAY(descriptor, conn, revokedPrivNameArray);
        }
 
        // Binding follows the 11 placeholders of UPDATE_PRIVILEGE in order: target name, target
        // type, the constant object kind "target", and then the new, changed, previous and revoked
        // pairs.
        stmt = (OracleCallableStatement)conn.prepareCall(
            AccessSql.UPDATE_PRIVILEGE);
        
        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, "target");
        
        // Testing only the user array is enough, because each pair of collections is built
        // together in the blocks above.
        if(new_array_to_pass_user != null)
        {
          stmt.setARRAY(4, new_array_to_pass_user);
          stmt.setARRAY(5, new_array_to_pass_priv);
        }
        else
        {
          // setNull is given the collection type name so the driver can bind a NULL of that SQL
          // type.
          stmt.setNull(4, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
          stmt.setNull(5, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
        }
        
        if(changed_array_to_pass_user != null)
        {
          stmt.setARRAY(6, changed_array_to_pass_user);
          stmt.setARRAY(7, changed_array_to_pass_priv);
          stmt.setARRAY(8, previous_array_to_pass_user);
          stmt.setARRAY(9, previous_array_to_pass_priv);
        }
        else
        {
          stmt.setNull(6, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
          stmt.setNull(7, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
          stmt.setNull(8, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
          stmt.setNull(9, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
        }
        
        if(revoked_array_to_pass_user != null)
        {
          stmt.setARRAY(10, revoked_array_to_pass_user);
          stmt.setARRAY(11, revoked_array_to_pass_priv);
        }
        else
        {
          stmt.setNull(10, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
          stmt.setNull(11, java.sql.Types.ARRAY, "VARCHAR2_TABLE");
        }

        stmt.execute();
        
        // Commits the procedure's work on this connection. If any earlier step throws, the catch
        // block rolls back instead.
        conn.commit();
    }
    catch(Exception e)
    {
      m_log.debug(" TargetAccessModelBean: updateData : Exception "
          + e.getMessage());
      
      error = e.getMessage();
      
      // On failure the work is rolled back; if the rollback also fails, its message replaces the
      // first error. If getConnection itself failed, conn is null and there is nothing to roll
      // back.
      try
      {
          if (conn != null) conn.rollback();
          return;
      }
      catch (SQLException ex)
      {
          m_log.debug(" TargetAccessModelBean: updateData : Exception in rollback"
          + ex.getMessage());
          error = ex.getMessage();
          
          return;
      }  
    }
    finally
    {
      // Runs after either return in the catch, so the connection and statement are closed on every
      // path that enters the try.
      JDBCUtil.close(conn, stmt);
    }
  }
  
  /**
   * Copies the first size entries of two lists into the caller's arrays at matching indexes,
   * casting each entry to String. Both arrays need size slots and both lists need at least size
   * entries, otherwise an index exception is thrown.
   */
  private void populateArrays(int size, String[] userNameArray, String[] privNameArray
    , ArrayList userNameList, ArrayList privNameList)
  {
    for(int i = 0; i < size; i++)
    {
      String userName = (String)userNameList.get(i);
      String userPriv = (String)privNameList.get(i);
      
      userNameArray[i] = userName;
      privNameArray[i] = userPriv;
    }
  }
}
