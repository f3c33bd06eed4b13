package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class RolePrivsData implements Constants, RepConstants {
// ----------------------------------------------------------------------------
// Static Fields [Private]
// ----------------------------------------------------------------------------
/**
 * Log4j Category reference
 */
private static final Category m_log = Category.getInstance(RolePrivsData.class);
/**
 * Gets the users that are not assigned the given role and the users that
 * are assigned it, loading them from the repository when they are not cached.
 * <p>
 * @param   bajaContext
 *            Handle to user's session.
 * @param   roleName
 *            Role name.
 * @return vector holding the array of available users followed by the
 *         array of selected users.
 */
public static Vector getSelectedUsers(BajaContext bajaContext, String roleName)
throws Exception
{
  if (m_log.isInfoEnabled())
    m_log.info("Entry roleName=" + roleName);
  // Initialize the indices
  int i=0;
  int j=0;
  // Get the cached object which is used to store "transient" data
  Hashtable cacheData = getCachedObject(bajaContext);
  String[] users = (String[]) cacheData.get("selected_users");
  String[] availUsers = (String[]) cacheData.get("availUser");
  Connection conn = null;
  OracleCallableStatement stmt=null;
  ResultSet result = null;
  ResultSet availUserRes = null;
  ResultSet selUserRes = null;
  // Get a handle to the connection service.
  ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,ConnectionService.class.getName());  
  Vector availUserVector = new Vector();
  Vector selUserVector = new Vector();
  Vector userVector = new Vector();
  String errMsg = (String)cacheData.get("errMsg");
  if (errMsg == null)
  {
    errMsg = "";
  }
  // Get the internationalized resources.
  ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());  
  // The repository is queried only when either cached array is missing, and then both arrays are
  // replaced by the query results. Only the error message is written back to the cache here.
  if (users == null || availUsers == null)
  {
    try
    {
      // Get a connection
      conn = connSrc.getConnection(bajaContext.getServletRequest());          
      if (conn == null)
      {
        m_log.error("Connection is null");
        errMsg = errMsg + rb.getString("NULL_CONNECTION");
      }  
      else
      {
        // The procedure takes the role name and returns two ref cursors: position 2 holds the
        // users without the role, position 3 the users who have it.
        stmt=(OracleCallableStatement)conn.prepareCall("begin mgmt_user.get_role_users(?,?,?); end; ");
        stmt.clearParameters();
        stmt.setString(1, roleName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        stmt.execute();
        availUserRes = stmt.getCursor(2);
        selUserRes = stmt.getCursor(3);
        // A null cursor is treated like an empty one, giving a zero-length array.
        while(availUserRes != null && availUserRes.next())
        {
          availUserVector.addElement(availUserRes.getString(1));
        }
        while(selUserRes != null && selUserRes.next())
        {
          selUserVector.addElement(selUserRes.getString(1));
        }
        availUsers = new String[availUserVector.size()];
        availUserVector.copyInto(availUsers);
        
        users = new String[selUserVector.size()];
        selUserVector.copyInto(users);
        if (m_log.isInfoEnabled())
        {
          m_log.info("availUsers.length = "+availUsers.length);
          m_log.info("users.length = "+users.length);
        }
      }
    }
    catch (SQLException e )
    {
      // SQL failures are not rethrown. The message is appended to any earlier cached error text,
      // and the method still returns two arrays.
      errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"), 
                                             new Object[]{e.getMessage()});
      m_log.error(errMsg);
    }
    finally
    {
      // Close the result set and statement.
      JDBCUtil.close(availUserRes);
      JDBCUtil.close(selUserRes);
  
      if (stmt != null)
      {
        JDBCUtil.close(stmt,result);
      }
  
    }
  
    // The error text is cached only when non-empty. Because it starts from the cached value,
    // messages accumulate across calls.
    if (errMsg!=null && errMsg.length() > 0)
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject(bajaContext, cacheData);
    }
  }  
  // Both returned elements are never null, so callers can index them without checks.
  if (availUsers== null)
  {
    availUsers = new String[0];
  }
  if (users==null)
  {
    users = new String[0];
  }
  // Order is significant: element 0 is the available users and element 1 is the selected users.
  userVector.addElement(availUsers);
  userVector.addElement(users);
  return userVector;
}
/**
 * This method populates the UserRole availUser DataSource.
 * Gets a list of users that are not assigned the given role.
 * <p>
 * @param   context
 *            Handle to user's session.
 * @param   selectedUsers
 *            list of selected users.
 * @param   roleName
 *            Role name.
 * @return  GenDataObjectList of Users not assigned role.
 */
public static GenDataObjectList getAvailableUsers(BajaContext context, String[] selectedUsers,
                                                  String roleName)
{
  if (m_log.isInfoEnabled())
    m_log.info("entry");
  // Initialize the indices
  int i=0;
  int j=0;
  int k=0;
  // Get the cached object which is used to store "transient" data
  Hashtable cacheData = getCachedObject(context);
  // Create a GenDataObjectList for holding the available user vector.
  GenDataObjectList aUsers = new GenDataObjectList(false);
  String[] availableUsers = (String[]) cacheData.get("availUser");
  if (availableUsers == null)
  {
    availableUsers = new String[0];
  } 
  // If no selected users then make it a zero length array
  if (selectedUsers == null)
  {
    selectedUsers = new String[0];
  }
  // Make sure that we do not show already selected users
  if (selectedUsers.length > 0 && availableUsers.length > 0)
  {
    Vector available= new Vector();
    Vector tmpSelected = new Vector();
    // The default JVM locale is used, not the request locale. The same collator must drive both
    // sorts and the merge compare, or the merge can skip matches.
    Collator coll = Collator.getInstance(Locale.getDefault());
    // First sort the list of users
    // Create empty collection key arrays
    CollationKey[] keys1 = new CollationKey[availableUsers.length];
    CollationKey[] keys2= new CollationKey[selectedUsers.length];
    // Create a null collation key
    CollationKey nullKey = coll.getCollationKey("");
    // First sort the available users collation keys
    for(i=0;i<availableUsers.length;i++)
    {
      // A null key is replaced with the key of the empty string so the sort never sees null.
      keys1[i]=coll.getCollationKey(availableUsers[i]);
      if (keys1[i]==null)
        keys1[i]=nullKey;
    }
    // Sort using the collation key array and putting the actual array starting
    // from index 0
    SortVector.quickSortItemsByCollKey(keys1,availableUsers);
    // Second sort the selected users collation keys
    for(i=0;i<selectedUsers.length;i++)
    {
      keys2[i]=coll.getCollationKey(selectedUsers[i]);
      if (keys2[i]==null)
        keys2[i]=nullKey;
    }
    // Sort using the collation key array and putting the actual array starting
    // from index 0
    SortVector.quickSortItemsByCollKey(keys2,selectedUsers);
    // Remove all entries from availableUsers that are contained in
    // the selected user list and put it in available. We can use
    // a quick compare because both lists are sorted.
    i=0; j=0;
    // This is a merge over two sorted lists. For example, available [ann, bob, cy] and selected
    // [bob, dan] give [ann, cy]. A match consumes one entry from each side, so a duplicate
    // available name survives if it is selected only once. Selected names left over after the
    // available list ends are ignored.
    while(i < availableUsers.length && j < selectedUsers.length)
    {
      int comp = coll.compare(availableUsers[i],selectedUsers[j]);
      if (comp == 0)
      {
        // Found a match. Go to the next index in each array
        if (m_log.isDebugEnabled())
          m_log.debug("Found selected user " + selectedUsers[j]);
        i++; j++;
      }
      else if (comp < 0)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Found available user " + availableUsers[i]);
        available.addElement(availableUsers[i]);
        // Go to next index in available array
        i++;
      }
      else
      {
        // Go to next index in selected array
        j++;
      }
    }
    // If still more thru available array then add the rest to available list
    while(i< availableUsers.length)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("Found available user " + availableUsers[i]);
      available.addElement(availableUsers[i]);
      i++;
    }
    // Now put the previous vector into the available users array
    availableUsers = new String[available.size()];
    available.copyInto(availableUsers);
  }
  // Add all the users from the loaded available users to the new aUsers
  for (i = 0; i < availableUsers.length; i++)
  {
    // Each row exposes the name under the key "availUser", which the data source binds to.
    DictionaryData rowData = new DictionaryData();
    // Value for key availUser.
    rowData.put("availUser", availableUsers[i]);
    aUsers.addItem(rowData);
    if (m_log.isDebugEnabled())
      m_log.debug("Adding available user " + availableUsers[i]);
  }
  return aUsers;
}
}
