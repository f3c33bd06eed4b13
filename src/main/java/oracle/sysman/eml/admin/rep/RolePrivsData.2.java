package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Static data providers for the role create and edit pages. Each call builds a fresh
 * DictionaryData from page properties and the cached Hashtable, and that cache is the only state
 * carried between renders.
 */
public class RolePrivsData implements Constants, RepConstants
{
  private static final Category
    m_log = 
      Category.getInstance(RolePrivsData.class);

  /*************************************************************
  * Public Methods
  *************************************************************/

  /**
  * getRoleData This method will return selected values for the role
  *             to the select role data page.
  *             ${ns}:${func} is bound to this method
  **/
  public static DataObject getRoleData(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
    
    // Work state is local to each call, so the methods keep no data in static fields apart from
    // the logger.
    int
      i = 0,
      j = 0;

    
    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header;        // header for the page/table

    String
      oldRole       = "";

    Vector
      result2 = new Vector();

    String
      roleName;

    String[]
      selectedUsers = new String[0];

    String 
      typeChoice;

    Hashtable 
      cacheData;

    pageName = page.getName();
    result = "Incomplete parameters";

    //
    //Get the parameters passed into this page
    //
    roleName = PageUtil.getDecodedProperty(page, "roleName");
    // A missing role name becomes "" so the header and page property get a string, not null.
    if (roleName==null)
       roleName = "";

    //
    // Check for editRole, skipped privs, skipped users
    //
    String operation = PageUtil.getDecodedProperty(page, "operation");

    if (m_log.isInfoEnabled())
    {
      m_log.info("operation=" + operation);
    }
      String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    cacheData = getCachedObject(context);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

    typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    String tmpErrMsg = init(bajaContext,page);

    // The text from init() is appended only when it differs from the cached message, so the same
    // error is not shown twice. An empty result from init() adds nothing.
    if (!tmpErrMsg.equals(errMsg))
      errMsg += tmpErrMsg;

    // The cache is read again after init() so that entries stored during init, such as
    // roleDescription and oldRole, are seen instead of the earlier copy.
    cacheData = getCachedObject(context);


    if (m_log.isInfoEnabled())
    {
      m_log.info("operation=" + operation);
    }
    data.put("operation", operation);

    String roleDescription = (String)cacheData.get("roleDescription");
    if (roleDescription == null)
    {
      roleDescription = "";
    }

    header = null;
    // operation must be present on the page. A missing value throws here, and any value other than
    // "edit" or "createLike" is treated as a new role.
    if (operation.equals("edit"))
    {
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIV_SYS_HEADER"), roleName);
    }
    else if (operation.equals("createLike"))
    {
      // For createLike, the source role comes from the cache first and from the page property
      // second.
      oldRole = (String)cacheData.get("oldRole");
      if ((oldRole==null) || (oldRole.length()<1))
      {
        oldRole = PageUtil.getDecodedProperty(page, "oldRole");
      }

      // With no source role, an error is queued and oldRole becomes "" so the header can still be
      // formatted.
      if ((oldRole==null) || (oldRole.length()<1))
      {
        errMsg += rb.getString("ERROR_NO_OPERATION");  // set the message here.
        m_log.warn("errMsg=" + errMsg);
        oldRole = "";
      }
      
      if (m_log.isInfoEnabled())
      {
        m_log.info("oldRole=" + oldRole);
      }
      header = MessageFormat.format(rb.getString("CREATE_LIKE_ROLE_PRIV_SYS_HEADER"), oldRole);
    } 
    else
    {
      header = rb.getString("CREATE_NEW_PRIV_ROLE_HEADER");
    }

    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);

    data.put("roleDescription", roleDescription);
    data.put("roleName", roleName);

    // A message is shown once: it is removed from the cache and the cache is saved, so the next
    // render does not repeat it.
    if ((errMsg!=null) && (errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // operation and roleName are written back to the page so it keeps the values used to build
    // this data, including "" for a missing role name.
    page.setProperty("operation", operation);
    page.setProperty("roleName", roleName);


    return data;
  }


 /**
  * getRoleSystem This method will return system privs for the role for display on the create/edit
  * ${ns}:${func} is bound to this method
  **/
  public static DataObject getRoleSystem(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("entry");
    }
    
    int
      i = 0,
      j = 0;

    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header;        // header for the page/table

    String
      oldRole       = "";

    String
      roleName;

    pageName = page.getName();
    result = "Incomplete parameters";

    //
    //Get the parameters passed into this page
    //
    roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (roleName==null)
       roleName = "";


    String
      operation,
      typeChoice,
      updateResult;

    Hashtable 
      cacheData;

    GenDataObjectList
      targetTypeList;



    //
    // Check for editRole, skipped privs, skipped users
    //
    operation = PageUtil.getDecodedProperty(page, "operation");
    updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    cacheData = getCachedObject(bajaContext);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

    String tmpErrMsg = init(bajaContext,page);

    if (!errMsg.equals(tmpErrMsg))
      errMsg += tmpErrMsg;
  
    // The result defaults to success and is replaced only if errors were collected. Unlike the
    // other methods, there is no else branch.
    data.put("updateResult", "updateSucceeded");
    
    cacheData = getCachedObject(bajaContext);

    if (m_log.isInfoEnabled())
    {
      m_log.info("roleName=" + roleName + " operation=" + operation);
    }
    typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    data.put("operation", operation);

    // getTargetTypeList() can leave an error in the cache. The cache is therefore read again below
    // and that message is merged in.
    targetTypeList = getTargetTypeList(context, typeChoice, cacheData);

    cacheData = getCachedObject(bajaContext);

    tmpErrMsg = (String)cacheData.get("errMsg");
    // A null entry is skipped. Text equal to the message already collected is not appended again.
    if ((tmpErrMsg != null) && (!tmpErrMsg.equals(errMsg)))
         errMsg += tmpErrMsg;
  
    data.put("tgt", targetTypeList);

    header = null;
    if (operation.equals("edit"))
    {
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIV_HEADER_1"), roleName);
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" + header);
    }
    else
    {
      header = MessageFormat.format(rb.getString("CREATE_NEW_PRIV_ROLE_HEADER_1"), roleName);
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" + header);
    }

    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);
    data.put("roleName", roleName);

    data.put("node", "okNode");
    data.put("table", "okTable");

    String roleDescription = (String)cacheData.get("roleDescription");
    if (roleDescription == null)
    {
      roleDescription = "";
    }
    
    data.put("roleDescription", roleDescription);

    // get data for the system privilege list
    GenDataObjectList
      list  = getSysPrivs(bajaContext);

    if (m_log.isInfoEnabled())
    {
      m_log.info("list.length()=" + list.getLength());
    }

    data.put("row", list);

    // "value" is the 1-based position chosen in the pager. A non-numeric value adds an error, and
    // start stays 0, so the first block is shown.
    String val = page.getProperty("value");
    int start = 0;
    if ((val!=null)&&(val.length()>0))
    { 
      try
      {
        start = Integer.parseInt(val);
      }
      catch (NumberFormatException e)
      {
        errMsg +=  rb.getString("ERROR_NO_OPERATION");  // set the message here.
        m_log.warn("errMsg=" + errMsg + " value".concat("=").concat(val));
      }
    }
   
    // Paging data is produced only when rows exceed one block. Example: max 120 and block size 25
    // with value "51" gives setStart(50), and "value" is shown back as 51.
    if (list.getMax()>list.getBlockSize())
    {
      // A start of 0 or below leaves the list at its current position.
      if (start>0)
        list.setStart(start-1);
      data.put("blockSize", list.getBlockSize()+"");
      data.put("minValue", "1");
      data.put("maxValue", list.getMax()+"");
      data.put("value", (list.getStart()+1)+"");
    }

    if ((errMsg!=null)&&(errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }

    return data;
  }
    
 /**
  * getUsers This method will return role users data for the create/edit
  * ${ns}:${func} is bound to this method
  **/
  public static DataObject getUsers(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("entry"); 
    }
    
    int
      i = 0,
      j = 0;

    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header;        // header for the page/table

    pageName = page.getName();
    result = "Incomplete parameters";

    //
    //Get the parameters passed into this page
    //
    String
      roleName = PageUtil.getDecodedProperty(page, "roleName");

    String
      operation,
      updateResult;

    Hashtable 
      cacheData;

    //
    // Check for editRole, skipped privs, skipped users
    //
    operation = PageUtil.getDecodedProperty(page, "operation");

    updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    cacheData = getCachedObject(context);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

    String tmpErrMsg = init(bajaContext,page);

    if (!tmpErrMsg.equals(errMsg))
      errMsg += tmpErrMsg;

    // Errors are reported before the cache is read again, because the saved cache no longer holds
    // errMsg.
    if ((errMsg!=null)&&(errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    cacheData = getCachedObject(bajaContext);


    data.put("roleName", roleName);

    data.put("operation", operation);

    header = null;
    if (operation.equals("edit"))
    {
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), roleName);
    }
    else
    {
      header = MessageFormat.format(rb.getString("CREATE_ROLE_PRIVS_USERS_HEADER"), roleName);
    }
    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);

  
    String[] selectedUsers;
    // The cache holds the selected users as a String[] under "selected_users". When it is absent,
    // the list starts empty.
    selectedUsers = (String[])cacheData.get("selected_users");
    if (selectedUsers == null)
    {
      selectedUsers = new String[0];
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info("selectedUsers length=" + selectedUsers.length);
    }

    GenDataObjectList
      sUsers = new GenDataObjectList(false); // mutable

    // Users already selected are passed in so that the available list is built with the selection
    // in mind.
    GenDataObjectList
      aUsers = getAvailableUsers(bajaContext, selectedUsers, roleName);

    DictionaryData 
      rowData;

    // for those users selected we need to get their names
    // for the selected list
    if (selectedUsers.length > 0)
    {
      for (i=0; i<selectedUsers.length; i++)
      {
        rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
      }
    }


    // The shuttle is marked "noData" only when both the available and the selected lists are
    // empty.
    if ((aUsers.getLength() <= 0) && (sUsers.getLength() <=0))
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);

    // Get the headers for the lists
    data.put("availableUsersHeader", rb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_USERS"));

    return data;
  }

 /**
  * getUserUpdate This method will return role users data 
  * when updates to users fail and need to be entered again.
  * ${ns}:${func} is bound to this method
  **/
  public static DataObject getUserUpdate(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    if (m_log.isInfoEnabled())
    {
      m_log.info("entry"); 
    }

    int
      i = 0,
      j = 0;

    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header,        // header for the page/table
      cancelDest;    // where to send a cancel

    pageName = page.getName();
    result = "Incomplete parameters";

    String
      updateResult;

    Hashtable 
      cacheData;

    //
    // Check for editRole, skipped privs, skipped users
    //
    updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    cacheData = getCachedObject(bajaContext);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

  
    //
    //Get the parameters passed into this page
    //
    String
      roleName = PageUtil.getDecodedProperty(page, "roleName");
    String
     operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
    {
      m_log.info("roleName=" + roleName);
    }

    data.put("roleName", roleName);
    data.put("operation", operation);

    // The edit header is always used here, whatever operation says, because this page re-displays
    // a failed user update.
    header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), roleName);
    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);

    // we need to clear out any display based on updateResult and display 
    // rest of page.
    String[]
      selectedUsers = null,
      availUsers    = null;

    try
    {
      // Element 0 of the result holds the available users and element 1 the selected ones, both as
      // String[].
      Vector 
        allUsers = getSelectedUsers(bajaContext, roleName);

      availUsers = (String[])allUsers.elementAt(0);
      selectedUsers = (String[])allUsers.elementAt(1);
    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(),e);
      errMsg += e.getMessage();
    }

    if ((errMsg!=null)&&(errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
      // The saved cache is read back so that later steps use the copy without errMsg.
      cacheData = getCachedObject(bajaContext);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    if (selectedUsers == null)
    {
      selectedUsers = new String[0];
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info("selectedUsers length=" + selectedUsers.length);
    }

    GenDataObjectList
      sUsers = new GenDataObjectList(false); // mutable

    GenDataObjectList
      aUsers = getAvailableUsers(bajaContext, selectedUsers, roleName);

    DictionaryData 
      rowData;

    // for those users selected we need to get their names
    // for the selected list
    if ((selectedUsers != null) && (selectedUsers.length > 0))
    {
      for (i=0; i<selectedUsers.length; i++)
      {
        rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
        if (m_log.isDebugEnabled())
          m_log.debug("adding user " + selectedUsers[i] + " to selected list");
      }
    }


    if ((aUsers.getLength() <= 0) && (sUsers.getLength() <=0))
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);

    // Get the headers for the lists
    data.put("availableUsersHeader", rb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_USERS"));

    // The cancel destination is passed to the page so that cancelling leaves this retry screen for
    // the stored target.
    cancelDest = getCancelDest(bajaContext);

    data.put("cancelDestination", cancelDest);

    return data;
  }

}
