/*
 * Builds a list of user and role entries for a selection page from a stored procedure result. The
 * caller sets searchString, then calls init. init runs MGMT_USER.GET_USER_ROLE_LIST with that
 * string and reads back two parallel string arrays of names and descriptions. It then turns each
 * pair into an AccessElement, whose type ID comes from the description. Each init call replaces
 * the list, and getAccessElementList exposes it afterwards.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SelectUserRoleModelBean 
{

  private static final Category m_log = Category.getInstance(SelectUserRoleModelBean.class);

  /**
   * Sent as the procedure's first argument; the empty default is passed as is if the setter is
   * never called.
   */
  private String searchString = "";
  /**
   * Stays null until init or setAccessElementList runs.
   */
  private ArrayList accessElementList = null;

  public SelectUserRoleModelBean()
  {
  }
  public void setSearchString(String str)
  {
    this.searchString = str;
  }

  public String getSearchString()
  {
    return searchString;
  }

  public void setAccessElementList(ArrayList arr)
  {
    this.accessElementList = arr;
  }

  public ArrayList getAccessElementList()
  {
    return accessElementList;
  }

  public void init(HttpServletRequest request)
  {
    // A fresh list on every call keeps repeated calls from piling up entries; after a failure it
    // holds only the elements added before the error.
    accessElementList = new ArrayList();
    HttpSession session = request.getSession();
    ServletContext m_context = session.getServletContext();
    ConnectionService connSrv = 
      (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null; 
    String objName = "";
    String objDesc = "";
    int objType = 0;

    try
    {
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = 
        (OracleCallableStatement)conn.prepareCall(RepSql.getUserRoleList);
      stmt.setString(1, searchString);
      // Both out parameters must be registered as the database collection type VARCHAR2_TABLE
      // before execute.
      stmt.registerOutParameter(2, OracleTypes.ARRAY, "VARCHAR2_TABLE");
      stmt.registerOutParameter(3, OracleTypes.ARRAY, "VARCHAR2_TABLE");

      // execute and retrieve the name and description arrays
      stmt.execute();
      ARRAY user_name_ARRAY = stmt.getARRAY(2);
      ARRAY user_description_ARRAY = stmt.getARRAY(3);
      String [] user_name_strArray = getStrArray(user_name_ARRAY);
      String [] user_description_strArray = getStrArray(user_description_ARRAY);

      // Names and descriptions are read at the same index, so the description array must be at
      // least as long as the name array.
      for (int i = 0; i < user_name_strArray.length; i++)
      {
        AccessElement accessElement = new AccessElement();
        objName = user_name_strArray[i];
        objDesc = user_description_strArray[i];
        // a description of "1" or "0" is a type flag, not text
        if (objDesc.equalsIgnoreCase("1"))
        {
          objDesc = "";
          objType = 1;
        }
        else
        {
          if (objDesc.equalsIgnoreCase("0"))
          {
            objDesc = "";
            objType = 0;
          }
          else
          {
            // Any other description is real text: "Admin role" is kept with type 2, whereas "0"
            // gives type 0 and "1" gives type 1, each with an empty description.
            objType = 2;
          }
        }
       
        accessElement.setName(objName);
        accessElement.setDescription(objDesc);
        accessElement.setTypeID(objType);  
        accessElementList.add(accessElement);
      }
    }
    catch (Exception e)
    {
      // The exception is logged, not rethrown, so callers see only an empty or partial list.
      m_log.error("Error in init of SelectUserRoleModelBean" + e.getMessage(), e);
    }
    finally
    {
     // Runs whether or not the call succeeded; stmt is still null if getting the connection or
     // preparing the call failed.
     JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Casts every element of the collection to String, so elements must be strings or null.
   */
  private String[] getStrArray(ARRAY arr) throws SQLException
  {
    Object[] arry = (Object [])arr.getArray();
    String[] strArray = new String[arry.length]; 

    for (int i = 0; i < arry.length; i++)
    {
      strArray[i] = (String) arry[i];
    }
    return strArray;
  }

}
