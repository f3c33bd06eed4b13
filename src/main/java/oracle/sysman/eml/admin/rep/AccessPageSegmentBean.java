package oracle.sysman.eml.admin.rep;

import java.sql.SQLException;
import java.sql.Types;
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
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds the access list for a template and writes changes through the MGMT_USER stored procedures.
 */
public class AccessPageSegmentBean
{
  private static final Category  m_log = Category.getInstance(AccessPageSegmentBean.class);
  private String  targetName = "";
  private String  targetType = "";
  private String  mode = "";
  private ArrayList privArrayList = null;
  private String resourceBundleName = "";
  private String returnURL = "";
  private ArrayList nlsIDList = null;
  private ArrayList accessElementList = null;		
  private AccessViewBean accessViewBean = null;
  private String templateName = "";
  private String templateType = "";
  private String templateMode = "";
  private String showPrivCol = "";
  private boolean updateFlag = false;
  private HashMap accessDataMap = null;

  public AccessPageSegmentBean()
  {
  }

  public AccessPageSegmentBean(String targetName, String targetType, String mode,
                                ArrayList privArrayList, String resourceBundleName, ArrayList nlsIDList
                , ArrayList accessElementList, String returnURL)
  {
    this.targetName = targetName;
    this.targetType = targetType;
    this.mode = mode;
    this.privArrayList = privArrayList;
    this.resourceBundleName = resourceBundleName;
    this.nlsIDList = nlsIDList;
    this.accessElementList = accessElementList;
    this.returnURL = returnURL;
  }
  /**
   * Set the targetname
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * Get the targetname
   * @return targetName The target name
   */
  public String getTargetName()
  {
    return this.targetName;
  }

  /**
   * Set the targettype
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * Get the targettype
   * @return targetType The target type
   */
  public String getTargetType()
  {
    return this.targetType;
  }

  /**
   * Set the ReturnURL
   * @param returnURL
   */
  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }

  /**
   * Get the ReturnURL
   * @return returnURL
   */
  public String getReturnURL()
  {
    return this.returnURL;
  }

  /**
   * Set the mode
   * @param mode
   */
  public void setMode(String mode)
  {
    this.mode = mode;
  }

  /**
   * Get the mode
   * @return mode The mode
   */
  public String getMode()
  {
    return this.mode;
  }

  /**
   * Set the updateDataFlag
   * @param updateFlag
   */
  public void setUpdateDataFlag(boolean updateFlag)
  {
    this.updateFlag = updateFlag;
  }

  /**
   * Get the updateFlag
   * @return boolean updateFlag
   */
  public boolean getUpdateDataFlag()
  {
    return this.updateFlag;
  }

  /**
   * Set the ShowPrivCol
   * @param showPrivCol If this column is to be made visible 
   */
  public void setShowPrivCol(String showPrivCol)
  {
    this.showPrivCol = showPrivCol;
  }

  /**
   * Get the showPrivCol
   * @return showPrivCol
   */
  public String getShowPrivCol()
  {
    return this.showPrivCol;
  }


  /**
  * Set the Privileges ArrayList for the bean.
  * @param privArrayList the target privileges for which the bean is to be populated
  */
  public void setPrivArrayList (ArrayList privArrayList)
  {
    this.privArrayList = privArrayList;
  }

  /**
  * Get the privileges ArrayList
  * @return privArrayList The privileges ArrayList
  */
  public ArrayList getPrivArrayList ()
  {
    return this.privArrayList;
  }


  /**
  * Set the Resource bundle file being used
  * @param resourceBundleName the resource bundle file being used
  */
  public void setResourceBundleName (String resourceBundleName)
  {
    this.resourceBundleName = resourceBundleName;
  }

  /**
  * Get the resource bundle file being used
  * @return resourceBundleName The resource bundle file being used
  */
  public String getResourceBundleName ()
  {
    return this.resourceBundleName;
  }

  /**
  * Set the NLS keys ArrayList for the translation
  * @param nlsIDList
  */
  public void setNlsIDArray (ArrayList nlsIDList)
  {
    this.nlsIDList = nlsIDList;
  }

  /**
  * Get the NLS keys ArrayList
  * @return nlsIDList The NLS keys ArrayList
  */
  public ArrayList getNlsIDArray ()
  {
    return this.nlsIDList;
  }

  /**
  * Set the AccessElement ArrayList 
  * @param accessElementList
  */
  public void setAccessElementList (ArrayList accessElementList)
  {
    this.accessElementList = accessElementList;
  }

  /**
  * Get the AccessElement ArrayList
  * @return accessElementList
  */
  public ArrayList getAccessElementList()
  {
    return this.accessElementList;
  }

  /**
  * Set the AccessViewBean 
  * @param accessViewBean
  */
  public void setAccessViewBean (AccessViewBean accessViewBean)
  {
    this.accessViewBean = accessViewBean;
  }

  /**
  * Get the AccessViewBean
  * @return accessViewBean
  */
  public AccessViewBean getAccessViewBean()
  {
    return this.accessViewBean;
  }

  /**
   * Set the templateName
   * @param templateName
   */
  public void setTemplateName(String templateName)
  {
    this.templateName = templateName;
  }

  /**
   * Get the templateName
   * @return templateName 
   */
  public String getTemplateName()
  {
    return this.templateName;
  }

  /**
   * Set the templatemode
   * @param templateMode, passed as string
   */
  public void setTemplateMode(String templateMode)
  {
    this.templateMode = templateMode;
  }

  /**
   * Get the templateMode
   * @return string
   */
  public String getTemplateMode()
  {
    return this.templateMode;
  }

  /**
   * Sets the changed access.
   *
   * @param accessDataMap
   */

  public void setAccessDataMap ( HashMap accessDataMap)
  {
    this.accessDataMap = accessDataMap;
  }


  /**
   * Gets the changed access.
   *
   */

  public HashMap getAccessDataMap ()
  {
    return this.accessDataMap;
  }


  /**

   * Saves the access for the templates
   *
   * @param conn       The open connection.
   */


  public void save(OracleConnection conn) throws EMException
  {
   OracleCallableStatement stmt = null;
   EMException ex = null;


   // accessDataMap must be set before save() is called and must hold all eight lists, or the
   // size() calls below throw NullPointerException.
   ArrayList newUserNameList = (ArrayList)accessDataMap.get("newUserNameList");
   ArrayList newPrivNameList =(ArrayList)accessDataMap.get("newPrivNameList");

   ArrayList changedUserNameList = (ArrayList)accessDataMap.get("changedUserNameList");
   ArrayList changedPrivNameList =(ArrayList)accessDataMap.get("changedPrivNameList");
   ArrayList previousUserNameList =(ArrayList)accessDataMap.get("previousUserNameList");
   ArrayList previousPrivNameList =(ArrayList)accessDataMap.get("previousPrivNameList");

   ArrayList revokedUserNameList = (ArrayList)accessDataMap.get("revokedUserNameList");
   ArrayList revokedPrivNameList =(ArrayList)accessDataMap.get("revokedPrivNameList");


   // The user list sizes drive everything below, so each privilege list must be at least as long
   // as its user list.
   int sizeNewUserNameList = newUserNameList.size();
   int sizeChangedUserNameList = changedUserNameList.size();
   // Despite its name, this counts revoked users, not privileges.
   int sizeRevokedPrivNameList = revokedUserNameList.size();



   String[] newUserNameArray = null;
   String[] newPrivNameArray = null;
   String[] changedUserNameArray = null;
   String[] changedPrivNameArray = null;
   String[] previousUserNameArray = null;
   String[] previousPrivNameArray = null;
   String[] revokedUserNameArray = null;
   String[] revokedPrivNameArray = null;



   try {

   // All six arrays are built with the VARCHAR2_TABLE collection type, which is also the type name
   // used for null binds.
   ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", conn);
   ARRAY new_array_to_pass_user = null;
   ARRAY new_array_to_pass_priv = null;

   ARRAY changed_array_to_pass_user = null;
   ARRAY changed_array_to_pass_priv = null;
   ARRAY previous_array_to_pass_user = null;
   ARRAY previous_array_to_pass_priv = null;

   ARRAY revoked_array_to_pass_user = null;
   ARRAY revoked_array_to_pass_priv = null;

   // An empty list stays null here and is bound as a typed SQL NULL below rather than as an empty
   // array.
   if(sizeNewUserNameList > 0)
   {
    newUserNameArray = new String[sizeNewUserNameList];
    newPrivNameArray = new String[sizeNewUserNameList];


    populateArrays(sizeNewUserNameList, newUserNameArray, newPrivNameArray, newUserNameList, newPrivNameList);


    new_array_to_pass_user = new ARRAY(descriptor, conn, newUserNameArray);
    new_array_to_pass_priv = new ARRAY(descriptor, conn, newPrivNameArray);

   }

   // Changed and previous entries are paired by index, so both lists are read with the changed
   // list's size.
   if(sizeChangedUserNameList > 0)
   {
    changedUserNameArray = new String[sizeChangedUserNameList];
    changedPrivNameArray = new String[sizeChangedUserNameList];
    previousUserNameArray = new String[sizeChangedUserNameList];
    previousPrivNameArray = new String[sizeChangedUserNameList];


    populateArrays(sizeChangedUserNameList, changedUserNameArray, changedPrivNameArray, changedUserNameList, changedPrivNameList);

    populateArrays(sizeChangedUserNameList, previousUserNameArray, previousPrivNameArray, previousUserNameList, previousPrivNameList);



    changed_array_to_pass_user = new ARRAY(descriptor, conn, changedUserNameArray);
    changed_array_to_pass_priv = new ARRAY(descriptor, conn, changedPrivNameArray);

    previous_array_to_pass_user = new ARRAY(descriptor, conn, previousUserNameArray);
    previous_array_to_pass_priv = new ARRAY(descriptor, conn, previousPrivNameArray);


   }
   if(sizeRevokedPrivNameList > 0)
   {
    revokedUserNameArray = new String[sizeRevokedPrivNameList];
    revokedPrivNameArray = new String[sizeRevokedPrivNameList];


    populateArrays(sizeRevokedPrivNameList, revokedUserNameArray, revokedPrivNameArray, revokedUserNameList, revokedPrivNameList);

    revoked_array_to_pass_user = new ARRAY(descriptor, conn, revokedUserNameArray);
    revoked_array_to_pass_priv = new ARRAY(descriptor, conn, revokedPrivNameArray);

   }


   // Parameters: 1 to 3 are the template name, target type and the literal "template"; 4 and 5
   // hold new grants; 6 to 9 hold changed grants and their prior values; 10 and 11 hold
   // revocations.
   stmt = (OracleCallableStatement)conn.prepareCall("{call  MGMT_USER.UPDATE_PRIVILEGE(?,?,?,?,?,?,?,?,?,?,?) }");

   stmt.setString(1, templateName);
   stmt.setString(2, targetType);
   stmt.setString(3, "template");

   // The user array and the privilege array are bound together, so both must be null or both set.
   if(new_array_to_pass_user != null)
   {
    stmt.setARRAY(4, new_array_to_pass_user);
    stmt.setARRAY(5, new_array_to_pass_priv);
   }
   else
   {
    stmt.setNull(4, Types.ARRAY , "VARCHAR2_TABLE");
    stmt.setNull(5, Types.ARRAY , "VARCHAR2_TABLE");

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
    stmt.setNull(6, Types.ARRAY , "VARCHAR2_TABLE");
    stmt.setNull(7, Types.ARRAY , "VARCHAR2_TABLE");
    stmt.setNull(8, Types.ARRAY , "VARCHAR2_TABLE");
    stmt.setNull(9, Types.ARRAY , "VARCHAR2_TABLE");

   }

   if(revoked_array_to_pass_user != null)
   {
    stmt.setARRAY(10, revoked_array_to_pass_user);
    stmt.setARRAY(11, revoked_array_to_pass_priv);

   }
   else
   {
    stmt.setNull(10, Types.ARRAY , "VARCHAR2_TABLE");
    stmt.setNull(11, Types.ARRAY , "VARCHAR2_TABLE");

   }


   stmt.execute();

  }
  catch (SQLException e)
  {

      // Only the message is passed on, so the original SQLException's stack trace is not kept.
      ex = new EMException(e.getMessage());

      throw ex;
  }
  finally
    {
    // Close the db objects in finally block to free up the resources.
      JDBCUtil.close(stmt);

   }

  }


 /**
  * Copies the first size elements of each list into the matching arrays, keeping user and
  * privilege paired by index. Throws if either list is shorter than size.
  */
 private void populateArrays(int size, String[] userNameArray, String[] privNameArray, ArrayList userNameList, ArrayList privNameList)
 {


  for(int i = 0; i < size; i++)
  {
   String userName = (String)userNameList.get(i);
   String userPriv = (String)privNameList.get(i);

   userNameArray[i] = userName;
   privNameArray[i] = userPriv;

  }

 }

  /*
  * Gets target access information for a given target or gets template access information for a given
  * template
  *
  * @param request  The servlet request.
  */

  public void getAccessList(HttpServletRequest request) throws EMException

  {

    // Reset on every call, so a failed lookup leaves an empty list rather than stale entries.
    accessElementList = new ArrayList();


    HttpSession session = request.getSession();
    ServletContext m_context = session.getServletContext();
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    String objName = "";
    String objDesc = "";
    String objPriv = "";
    ArrayList tmpAL = new ArrayList();
    int objType = 0;

    try
    {
        // Execution never reads templateName here; targetName and targetType are sent as
        // parameters 1 and 2.
        conn = (OracleConnection)connSrv.getConnection(request);

            stmt = (OracleCallableStatement)conn.prepareCall("{call  MGMT_USER.GET_ACCESS_INFO_TEMPLATE(?,?,?,?,?,?,?)}");

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.registerOutParameter(3, OracleTypes.VARCHAR);
            stmt.registerOutParameter(4, OracleTypes.VARCHAR);
            stmt.registerOutParameter(5, OracleTypes.ARRAY , "VARCHAR2_TABLE");
            stmt.registerOutParameter(6, OracleTypes.ARRAY , "VARCHAR2_TABLE");
            stmt.registerOutParameter(7, OracleTypes.ARRAY , "VARCHAR2_TABLE");

            stmt.execute();


            // Read but never used in this method.
            String canGrantPriv = stmt.getString(3);
            String isOwner = stmt.getString(4);

            ARRAY user_name_ARRAY = (ARRAY) stmt.getARRAY(5);
            ARRAY user_description_ARRAY = (ARRAY)stmt.getARRAY(6);
            ARRAY user_privilege_ARRAY = (ARRAY)stmt.getARRAY(7);

            String[] user_name_strArray = getStrArray(user_name_ARRAY);
            String[] user_description_strArray = getStrArray(user_description_ARRAY);
            String[] user_privilege_strArray = getStrArray(user_privilege_ARRAY);

    /*
    If the user is not the owner, the access list is shown in view mode.
    */


           if (isOwner != null && isOwner.equals("false"))
             mode = "view";

             // The description and privilege arrays are indexed with the name array's length, so
             // all three must be the same length.
             int length = user_name_strArray.length;

             for (int i = 0; i < length ; i++)
             {
             objName = user_name_strArray[i];
               objDesc = user_description_strArray[i];
              objPriv = user_privilege_strArray[i];
             // A null description throws here; the catch below logs it and passes it to the
             // caller, the rows built before that point kept.
             if ((objDesc).equalsIgnoreCase("1"))
             {
             objDesc = "";
             objType = AccessElement.SUPER_ADMIN;
             }
             else if ((objDesc).equalsIgnoreCase("0"))
             {
             objDesc = "";
             objType = AccessElement.ADMIN;
             }
             else
             {
             objType = AccessElement.ROLE;
             }
            AccessElement accessElement =
                      new AccessElement(objName, objType,
                                        objDesc, objPriv);
            accessElementList.add(accessElement);


         }

    }
    catch (Exception e)
    {
        // Errors are logged and passed on with their message, as save does, so callers learn that
        // the list is partial or empty.
        m_log.error("Error in init of Template"+ e.getMessage(),e);
        throw new EMException(e.getMessage());
    }
    finally {
        // Closes the connection and statement on both success and failure.
        JDBCUtil.close(conn, stmt);

    }

  }


  /**
   * Throws NullPointerException if the OUT array is SQL NULL; each element must be a String or
   * null.
   */
  private String[] getStrArray (ARRAY arr) throws SQLException
  {
    Object[] elements = (Object[])arr.getArray();
    String[] strArray = new String[elements.length];
    for ( int i=0 ; i<elements.length ; i++)
      strArray[i] = (String) elements[i];

    return strArray;
  }


}
