package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Data providers for the user create/edit wizard pages. Each method reads wizard state from the
 * per-session cache keyed by cacheStr, fills a DictionaryData for the page, and clears any error
 * message it has shown.
 */
public class UserData implements Constants, RepConstants
{

  // Builds the target selection shuttle data for the user being created or edited
  public static DataObject getUserTargets(RenderingContext context,
                                          String namespaceURI, String name)
  {
    if(m_log.isInfoEnabled())
    {
      m_log.info("getUserTargets:Entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    page.getName();
    String errMsg = "Incomplete parameters";
    String tmpErrMsg = null;

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    Hashtable cacheData = getCachedObject(context);


    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String typeChoice = (String)cacheData.get("typeChoice");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

     errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null)
      errMsg = "";


    //If the current user (logged in to the OMS console) is
    //the same one being edited/created.
    String thisUser = LoginUtil.getUserName(session);
    // The comparison is case-insensitive, so "scott" and "SCOTT" count as the same account.
    // thisUser must not be null here or toUpperCase throws; a null userName skips the check and
    // goes on to build the normal page.
    if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
        getEditSelf(bajaContext, data);
        data.put("operation", operation);
        data.put("userName", userName);
       return data;
    }

    // init may rewrite the cached state, so cacheData is fetched again after it. Reusing the
    // earlier Hashtable would miss anything init stored.
    tmpErrMsg = init(bajaContext, page);
    // The message from init is appended only when it differs from the cached one. This keeps the
    // same error from showing twice when the cached text already holds it.
    if(!tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    int columns = PrivData.getColumnSize(bajaContext, cacheData);

    data.put("userName", userName);
    data.put("operation", operation);

    // PrivData calls may replace the cached Hashtable, which is why every such call is followed by
    // a fresh getCachedObject.
    GenDataObjectList targetTypeList = PrivData.getTargetTypeList(context, typeChoice, cacheData, cacheStr);

    cacheData = getCachedObject(context);

    // getTargetTypeList can leave its own error in the cache. It is merged in the same way, and
    // only when non-null and different from the text gathered so far.
    tmpErrMsg  = (String)cacheData.get("errMsg");
    if(tmpErrMsg != null && !tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    data.put("tgt", targetTypeList);

    String header = null;
    // operation must be non-null here, or equals throws. Any value other than "edit" gets the
    // create header.
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_USER_STEP_3A_HEADER"), userName);
    else
      header = MessageFormat.format(rb.getString("CREATE_USER_STEP_3A_HEADER"), userName);

    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
    data.put("displayShuttle", "hasData");

    String selectedTargetPrivs[][] = (String[][])cacheData.get("selected_target_privs");
    if(selectedTargetPrivs == null)
    {
      // A zero-row array stands in when nothing is selected yet, so the loop below adds no rows
      // and the available list is built against an empty selection.
      selectedTargetPrivs = new String[0][columns];
    }

    GenDataObjectList aTargets = PrivData.getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr);

    cacheData = getCachedObject(context);

    GenDataObjectList sTargets = new GenDataObjectList(false);

    for(i=0; i<selectedTargetPrivs.length;i++)
    {
      DictionaryData rowData = new DictionaryData();
      // Each selected row must have at least four columns; index 2 and index 3 are joined as
      // "name(type)", e.g. "db1(Database)".
      rowData.put("selTarget", selectedTargetPrivs[i][2] + "(" + selectedTargetPrivs[i][3] + ")");

      if( m_log.isDebugEnabled() )
      {
        m_log.debug("Adding selected target "+selectedTargetPrivs[i][2] +" to selected list");
      }

      sTargets.addItem(rowData);
    }

    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);
    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));

    if(errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);

      // clear error message, as we already used it.
      cacheData.remove("errMsg");
      // The error is removed from the cache and the cache saved back. Otherwise the same message
      // would be shown again on the next render.
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }
    return data;
  }

  /**
   * Builds the per-target privilege table for the user wizard, paged in blocks of 25 rows.
   */
  public static DataObject getUserTargetPrivs(RenderingContext context,
                                              String namespaceURI, String name)
  {
    if(m_log.isInfoEnabled())
    {
      m_log.info("getUserTargetPrivs:Entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    Hashtable cacheData = getCachedObject(context);

    page.getName();

    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String typeChoice = (String)cacheData.get("typeChoice");
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null)
      errMsg = "";


    //If the current user (logged in to the OMS console) is
    //the same one being edited/created.
    String thisUser = LoginUtil.getUserName(session);
    if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
        getEditSelf(bajaContext, data);
        data.put("operation", operation);
        data.put("userName", userName);
       return data;
    }


    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

    String tmpErrMsg = init(bajaContext, page);
    if(!tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    data.put("userName", userName);
    data.put("operation", operation);

    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_USER_STEP_3_HEADER"), userName);
    else
      header = MessageFormat.format(rb.getString("CREATE_USER_STEP_3_HEADER"), userName);

    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    data.put("node",  "okNode");
    data.put("table", "okTable");


    String selectedTargetPrivileges[][] = (String[][])cacheData.get("selected_target_privs");

    GenDataObjectList columnList = PrivData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
    cacheData = getCachedObject(bajaContext);

    data.put("column", columnList);

    GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
    data.put("columnFormats", columnFormatList);

    if(selectedTargetPrivileges != null && selectedTargetPrivileges.length >= 1)
    {

      data.put("displayShuttle", "hasData");

      data.put("batchPriv", "hasData");

      // The two subtracted columns and the five below are fixed offsets within the target
      // privilege row layout. For example, 9 columns gives 7 after the subtraction, which sets
      // tarPriRen1 and tarPriRen2 and then tarPriRen5.
      int columns = PrivData.getColumnSize(bajaContext, cacheData);

      columns -= 2;
      for(i=1;i<=columns-5;i++)
      {
        data.put("tarPriRen"+new Integer(i).toString(),  "true");
      }
      // tarPriRen5 is always set, whatever the column count. If the loop also reaches 5, the same
      // key is just written twice.
      data.put("tarPriRen"+"5",  "true");

      GenDataObjectList list = PrivData.getTargetPrivilegesList(bajaContext, page, cacheData, cacheStr);

      cacheData = getCachedObject(bajaContext);

      data.put("row", list);

      // Set the db table properties
      list.setStart(0);
      list.setBlockSize(25);

      // privTableValue is the 1-based first row shown by the pager. A value that does not parse
      // adds ERROR_NO_OPERATION to the error and leaves start at 0, so the first block is shown.
      String startValue = page.getProperty("privTableValue");
      int start = 0;
      if(startValue != null && startValue.length() > 0)
      {
        try
        {
          start = Integer.parseInt(startValue);
        }
        catch (NumberFormatException nfe)
        {
          errMsg += rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg" + "=" + errMsg  + " "
                     + "value" + "=" + startValue);
        }
      }

      // The pager properties are only sent when there is more than one block. With 25 rows or
      // fewer, start is ignored and no navigation is rendered.
      if(list.getMax() > list.getBlockSize())
      {
        if(start > 0)
        {
          // The page works in 1-based positions while the list works in 0-based ones. For example,
          // value 26 becomes start index 25, and it is reported back as 26.
          list.setStart(start - 1);
        }

        data.put("privTableBlockSize",  "" + list.getBlockSize());
        data.put("privTableMinValue",   "" + 1);
        data.put("privTableMaxValue",   "" + list.getMax());
        data.put("privTableValue",      "" + (list.getStart() + 1));
      }
    }
    else
    {
      // Don't display editable table
      data.put("displayShuttle", "noData");
      // Keeps the add-to-group control hidden whenever there are no target privileges.
      data.put("displayAddToGroup", "noData");
    }

    if(errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);

      cacheData.remove("errMsg");

      setCachedObject(bajaContext, cacheData);

    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    if(m_log.isInfoEnabled())
    {
      m_log.info("exiting");
    }


    return data;
  }

  /**
   * Builds the final summary page. It lists roles, system privileges and target privileges unless
   * the user is a super user, then adds the authentication type and any database grants that will
   * be made.
   */
  public static DataObject getSummary(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isInfoEnabled())
    {
      m_log.info("getSummary:entry");
    }
    int i = 0;
    int j = 0;
    int k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    bajaContext.getServletRequest();
    DictionaryData data = new DictionaryData();
    page.getName();


    Vector sysPrivsVector = new Vector();
	String startValue = null;

    GenDataObjectList list = new GenDataObjectList( true );

    Hashtable cacheData = getCachedObject(context);




    String userName = (String)cacheData.get("userName");
    String operation = (String)cacheData.get("operation");
    String isExAuth = (String)cacheData.get("isExAuth");
    String authType = (String)cacheData.get("authType");
    String errMsg = (String)cacheData.get("errMsg");
	String tmpErrMsg = null;
        String isPrivilegedDBUserStr = (String)cacheData.get("isPrivilegedDBUser");
        boolean bIsPrivilegedDBUser  = false;

    if(errMsg == null)
      errMsg = "";

    if(m_log.isInfoEnabled())
    {
      m_log.info("userName=" + userName + " errMsg=" + errMsg + ", isExAuth="+ isExAuth + ", authType=" + authType);
    }

    HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    //If the current user (logged in to the OMS console) is
    //the same one being edited/created.
    String thisUser = LoginUtil.getUserName(session);
    if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
        getEditSelf(bajaContext, data);
        data.put("operation", operation);
        data.put("userName", userName);
       return data;
    }

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                                          request);

    tmpErrMsg = init(bajaContext, page);
    if(!tmpErrMsg.equals(errMsg)) {
      errMsg += tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    PageUtil.getDecodedProperty(page, "typeChoice");

	String isSuper = (String)cacheData.get("isSuper");
	String email = (String)cacheData.get("emailAddress");

    int start = 0;

	// A missing or empty isSuper flag counts as "false", so later equals calls never see null.
	if(isSuper == null || isSuper.length() <1)
		isSuper = "false";

	if(m_log.isInfoEnabled())
	{
		m_log.info("isSuper is " + isSuper);
	}

    data.put("userName", userName);

	if(email != null && email.length() > 0)
	{
		data.put("hasEmail", "true");
		data.put("emailAddress", email);

	}
	else
		data.put("hasEmail", "false");

    data.put("operation", operation);
	data.put("isSuper", isSuper);

    String header = null;

    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_USER_SUMMARY_HEADER"), userName);
    else
      header = MessageFormat.format(rb.getString("CREATE_USER_SUMMARY_HEADER"), userName);


    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    // Super users get no role, system-privilege or target-privilege sections. Only the shared
    // header, error and authentication data apply to them.
    if (isSuper.equals("true"))
    {
	}
	else
	{
		data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));

		String roles[][] = (String[][])cacheData.get("roles");

		if(roles != null && roles.length > 0)
		{
			list = new GenDataObjectList(true);

			for(i=0;i<roles.length;i++)
			{
			  DictionaryData oneRow = new DictionaryData();
			  oneRow.put("value", roles[i][0]);
			  oneRow.put("roleDescription", roles[i][1]);
			  list.addItem(oneRow);
			}

			list.setStart(0);
			// The roles table pages in blocks of 10. It uses its own roleTableValue position,
			// separate from privTableValue.
			list.setBlockSize(10);

			startValue = page.getProperty("roleTableValue");
			start = 0;
			if(startValue != null && startValue.length() > 0)
			{
			  try
			  {
				start = Integer.parseInt(startValue);
			  }
			  catch (NumberFormatException nfe)
			  {
				errMsg += rb.getString("ERROR_NO_OPERATION");
				m_log.warn("errMsg" + "=" + errMsg  + " "
						   + "roleTableValue" + "=" + startValue);
			  }
			}

			if(list.getMax() > list.getBlockSize())
			{
			  if(start > 0)
			  {
				list.setStart(start - 1);
			  }

			  data.put("roleTableBlockSize",  "" + list.getBlockSize());
			  data.put("roleTableMinValue",   "" + 1);
			  data.put("roleTableMaxValue",   "" + list.getMax());
			  data.put("roleTableValue",      "" + (list.getStart() + 1));
			}

			data.put("roleValue", list);
		}

	        String[] sysPrivs = (String[])cacheData.get("sys_privs");

                String userPriv = (String) cacheData.get("dbUserPriv");
                if (userPriv != null)
                {
                  // Only VIEW_ANY_TARGET and FULL_ANY_TARGET are mapped to text. Any other
                  // non-null value adds a row whose two fields are both null.
                  String[] priv = new String[2];
                  if ("VIEW_ANY_TARGET".equals(userPriv))
                  {
                    priv[0] = rb.getString("SYS_PRIV_1");
                    priv[1] = rb.getString("SYS_PRIV_DESC_1");
                  }
                  else if ("FULL_ANY_TARGET".equals(userPriv))
                  {
                    priv[0] = rb.getString("FULL_ANY_TARGET_SUM");
                    priv[1] = rb.getString("FULL_ANY_TARGET_DESC");
                  }
                  sysPrivsVector.addElement(priv);
                }


		if(sysPrivsVector.size() > 0)
		{
			list = new GenDataObjectList(true);

			for(i=0;i<sysPrivsVector.size();i++)
			{
			  DictionaryData oneRow = new DictionaryData();
			  String priv[] = (String[])sysPrivsVector.elementAt(i);

			  oneRow.put("value", priv[0]);
			  oneRow.put("roleDescription", priv[1]);
			  list.addItem(oneRow);
			}

			data.put("sysPrivsValue", list);
		}

		String targetPrivs[][] = (String[][])cacheData.get("selected_target_privs");
		int columns = PrivData.getColumnSize(bajaContext, cacheData);

        GenDataObjectList columnList = PrivData.getTargetPrivilegesHeaderList(bajaContext, cacheData, cacheStr);
	    cacheData = getCachedObject(bajaContext);
        data.put("column", columnList);

        GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
        data.put("columnFormats", columnFormatList);


		if(targetPrivs != null && targetPrivs.length > 0)
		{
			columns = PrivData.getColumnSize(bajaContext, cacheData);

			columns -= 2;
			for(i=1;i<=columns-5;i++)
			{
			  data.put("tarPriRen"+new Integer(i).toString(),  "true");
			}
			// This increment skips one key. After the loop, i is columns-4, so the key set here is
			// tarPriRen(columns-3). For example, 9 columns gives 7, the loop sets keys 1 and 2,
			// and this sets key 4.
			i++;
			data.put("tarPriRen"+new Integer(i).toString(),  "true");


			list = PrivData.getTargetPrivilegesList(bajaContext, page, cacheData, cacheStr);

			cacheData = getCachedObject(bajaContext);
			data.put("row", list);

		    // Set the db table properties
			list.setStart(0);
			list.setBlockSize(10);

			startValue = page.getProperty("privTableValue");
			start = 0;

			if(startValue != null && startValue.length() > 0)
			{
			  try
			  {
				start = Integer.parseInt(startValue);
			  }
			  catch (NumberFormatException nfe)
			  {
				errMsg += rb.getString("ERROR_NO_OPERATION");
				m_log.warn("errMsg" + "=" + errMsg  + " "
						   + "privTableValue" + "=" + startValue);
			  }
			}

			if(list.getMax() > list.getBlockSize())
			{
			  if(start > 0)
			  {
				list.setStart(start - 1);
			  }

			  data.put("privTableBlockSize",  "" + list.getBlockSize());
			  data.put("privTableMinValue",   "" + 1);
			  data.put("privTableMaxValue",   "" + list.getMax());
			  data.put("privTableValue",      "" + (list.getStart() + 1));
			}

			data.put("hasTargetPrivs", "true");
		}
		else
		{
			data.put("hasTargetPrivs", "false");
		}
	}

    if(errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);

      // clear error message, as we already used it.
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
	  }
	else
	{
    	  data.put("updateResult", "updateSucceeded");
	}

	if(OSSOLogin.isExternAuthEnabled())
	{
		String hdr = rb.getString("AUTHENTICATION_OMS");
		if(authType != null &&  authType.equals("sso"))
		{
			hdr = rb.getString("AUTHENTICATION_SSO");
		}
                else if(authType != null &&  authType.equals("euser"))
                {
                        hdr = rb.getString("AUTHENTICATION_EUSER");
                }

		data.put("isExAuth", "true");
		data.put("authType", hdr);
	}

        ServletContext appContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
        boolean bIsEmbeddedDB  =  EMServletUtil.isEmbeddedDBConsoleMode(appContext);
        // userName must be non-null here, although earlier steps only checked it against null.
        // Database user names are compared in upper case.
        boolean bIsExistingDBUser  =  isExistingDBUser(bajaContext, userName.toUpperCase());
        boolean bToGrantDBPriv  = false;
        boolean bToGrantMgmtRole = false;

        if (bIsEmbeddedDB)
        {
          data.put("isEmbeddedDB", "true");
        }
        else
        {
          data.put("isEmbeddedDB", "false");
        }

        data.put("toGrantDBPriv", "false");
        data.put("toGrantMgmtRole", "false");

        // Database grants are only considered for a new user, either added fresh or created like
        // another user. An edit never sets the grant flags.
        if ((operation.equals("add")) || (operation.equals("createLike")))
        {
          if (bIsEmbeddedDB && bIsExistingDBUser)
          {
            // A cached "true" or "false" saves the dictionary query on later renders. Only an
            // empty or missing value leads to the query.
            if ( (isPrivilegedDBUserStr != null) && (!(isPrivilegedDBUserStr.equals(""))) )
            {
              if (isPrivilegedDBUserStr.equals("true"))
              {
                bIsPrivilegedDBUser = true;
              }
            }
            else
            {
              OraclePreparedStatement stmtDB         = null;
              ResultSet               resultSet      = null;
              Connection              conn           = null;

              try
              {
                // Get the DB connection for the repository
                ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
                conn =connSrc.getConnection((HttpServletRequest)bajaContext.getServletRequest());

                // Check if the DB user has SELECT ANY DICTIONARY privilege
                stmtDB      = (OraclePreparedStatement)conn.prepareStatement("SELECT count(grantee) FROM sys.dba_sys_privs WHERE (grantee IN (SELECT granted_role FROM sys.dba_role_privs WHERE grantee=?) OR grantee=?) AND privilege='SELECT ANY DICTIONARY'");
                stmtDB.clearParameters();
                stmtDB.setString(1, userName.toUpperCase());
                stmtDB.setString(2, userName.toUpperCase());
                resultSet   = stmtDB.executeQuery();

                int num = 0;
                // COUNT returns exactly one row, so only the first row is read.
                while(resultSet.next())
                {
                  num = resultSet.getInt(1);
                  break;
                }

                // Found a DB user with SELECT ANY DICTIONARY privilege
                if (num > 0)
                {
                  bIsPrivilegedDBUser = true;
                  // Only a positive result is cached. A "false" answer is not stored, so the query
                  // runs again on the next render.
                  cacheData.put("isPrivilegedDBUser", "true");
                }

                setCachedObject(bajaContext, cacheData);
              }
              catch(SQLException sqle)
              { m_log.error(sqle.getMessage()); }
              catch(Exception exc)
              { m_log.error(exc.getMessage(), exc); }
              finally
              {
                JDBCUtil.close(conn, stmtDB, resultSet);
              }
            }

            if (bIsPrivilegedDBUser == true)
            {
              data.put("isPrivilegedDBUser", "true");
            }
            else
            {
              bToGrantDBPriv = true;
              data.put("isPrivilegedDBUser", "false");
            }

            // An existing database user of the embedded console always gets the management role
            // offered, whether or not it is privileged.
            bToGrantMgmtRole = true;
          }
          else if (bIsEmbeddedDB)
          {
            // A new database user in embedded mode needs both the catalog role and the management
            // role.
            bToGrantDBPriv = true;
            bToGrantMgmtRole = true;
          }
        }

        if (bToGrantDBPriv == true)
        {
          String grantSelectCatalogRole = (String)cacheData.get("grantSelectCatalog");
          // The catalog-role line appears only when the wizard cache says the grant was chosen.
          // bToGrantDBPriv on its own does not show it.
          if ((grantSelectCatalogRole != null) && (grantSelectCatalogRole.equals("true")))
          {
            data.put("toGrantDBPriv", "true");
            String dbPrivSummary = MessageFormat.format(rb.getString("DB_ROLE_GRANTED"), "SELECT_CATALOG_ROLE");
            data.put("dbSysPrivSummary", dbPrivSummary);
          }
        }

        if (bToGrantMgmtRole == true)
        {
          data.put("toGrantMgmtRole", "true");
          String dbRoleSummary = MessageFormat.format(rb.getString("DB_ROLE_GRANTED"), "MGMT USER");
          data.put("dbRoleSummary", dbRoleSummary);
        }

    return data;
  }

  private static final Category m_log          = Category.getInstance(UserData.class);
  private static String cacheStr = "user_cache";

}
