package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Finishes the role create or edit wizard. It reads the wizard state from the session cache, calls
 * the repository procedure, and stores the outcome back in the cache.
 */
public class RolePrivsData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(RolePrivsData.class);
    private static String cacheStr = "role_cache";


    /**
     * Returns the admin page after a successful save, or the system privilege page with the error
     * text on failure.
     */
    public static EventResult doFinish(BajaContext context, Page page, PageEvent pageEvent) throws Throwable {

	String errMsg, sucMsg;

	int i = 0, j = 0;

	if (m_log.isInfoEnabled()) m_log.info("entry");

	Page newPage = null;
	Hashtable cacheData = getCachedObject(context);
	// A cached "done" flag means this role was already saved, so a repeated finish only redirects
	// to the admin page instead of running the procedure again.
	String done = (String) cacheData.get("done");
	if(done != null){
	       newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsAdmin"));
	       return (new EventResult(newPage));
	}
	OracleCallableStatement stmt = null;
	boolean finished = false;
	Connection conn = null;
	String roleName = "", description = "", operation = "";
	String thisGuid = "", jobName = "", jobType = "";

	// get i18n
	HttpServletRequest request =  context.getServletRequest();
	HttpSession session = request.getSession();
	ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

	// get the useful information out of the cache
	String[] userPrivs = (String [])(String [])(cacheData.get("userPrivs"));

	ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

        Collator	coll = Collator.getInstance(Locale.getDefault());
	coll.getCollationKey("");

	Object thisPriv[] = null;

	Object rolesOArray[] = new Object[0];
	Object usersOArray[] = new Object[0];
	Vector privsVector = new Vector();

	// checkPage returns the same page when the input passes. Any other page is handed to doNull
	// unchanged.
	newPage = checkPage(context, page, pageEvent);
	if (newPage.equals(page))
	{
	    if (m_log.isInfoEnabled()) m_log.info("checkpage ok");
	    operation = (String)PageUtil.getDecodedProperty(page, "operation");

	    int columns = PrivData.getColumnSize(context, cacheData);

	    // get the list of granted roles
	    String roles[][] = (String [][]) cacheData.get("roles");
	    // An empty array lets the role be saved with no role grants.
	    if (roles == null) {
		if ( m_log.isInfoEnabled() ) m_log.info("No roles defined");
		// Unlikely case - no role grants at all
		roles = new String[0][2];
	    }

	    if ( m_log.isInfoEnabled() ) m_log.info("roles length = "+roles.length);

	    // get the list of system privileges
	    String[] sysPrivs = (String[])cacheData.get("sys_privs");
	    if (sysPrivs == null) {
		// When the cache holds no system privileges, a copy of the defaults is used.
		sysPrivs =new String[SYS_PRIV_LEN];
		System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivs, 0, SYS_PRIV_LEN);
	    }

	    // get the list of target privileges
	    String [][] targetPrivs = (String[][])cacheData.get("selected_target_privs");
	    if (targetPrivs == null)
		targetPrivs = new String[0][columns];

	    // get the list of job privileges
	    GenDataObjectList jobPrivs =
		(GenDataObjectList) cacheData.get("selected_job_privs");

	    // getting role name
	    roleName = PageUtil.getDecodedProperty(page, "roleName");
	    PageUtil.getDecodedProperty(page, "updateResult");
	    errMsg = (String)cacheData.get("errMsg");
	    if (errMsg==null) errMsg="";

	    String selectedUsers[] =
		(String[])cacheData.get("selected_users");
	    // No selected users gives an empty user array rather than null.
	    if (selectedUsers == null) {
	        selectedUsers = new String[0];
	    }

	    // getting role description
	    description = (String) cacheData.get("roleDescription");
	    if (description == null) description = "";
			else
				description = AdminUtil.oracleizeText(description);

		    // check the role_name
		    if (!AdminUtil.verifyName(roleName)) {
		    	errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"), roleName);
		    }

		    // errMsg starts from the cached value, so a message already stored there also prevents
		    // the call, as does an invalid name.
		    if (errMsg==null || errMsg.length()<1) {
		    	try {
						conn = connSrc.getConnection(context.getServletRequest());

			// get a connection and start looking at some of the details of our
			// page
						if (conn == null) {
				    m_log.error("Connection is null");
				    errMsg += rb.getString("NULL_CONNECTION");
						} else {
				    // Only "edit" modifies an existing role. Every other operation, including
				    // createLike, creates one.
				    if (operation.equals("edit"))
					stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");
				    else
					stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.create_role(?,?,?,?,?); end; ");

				    // Assemble the data for the privArray
				    for (i=0;i<sysPrivs.length; i++) {
					if (sysPrivs[i]!=null && sysPrivs[i].equals("true")) {
					    // Each row has six fields matching MGMT_USER_PRIVILEGES: name, kind (0
					    // system, 1 target, 2 group, 3 job), guid, two object names, and a flag
					    // that is 1 only for userPrivs entries.
					    thisPriv = new Object[6];
					    thisPriv[1] = new Integer(0);
					    thisPriv[2] = NULL_GUID;
					    thisPriv[3] = null;
					    thisPriv[4] = null;
					    thisPriv[5] = new Integer(0);
					    // The position in sysPrivs fixes the privilege name, so the order of the
					    // cached array must match this mapping.
					    if (i==0)
						thisPriv[0] = "VIEW_ANY_TARGET";
					    else if (i==1)
						thisPriv[0] = "CREATE_TARGET";
					    else if (i==2)
						thisPriv[0] = "USE_ANY_BEACON";
					    else if (i==3)
						thisPriv[0] = "EM_MONITOR";
							else if (i==4)
						thisPriv[0] = "PUBLISH_REPORT";
					    privsVector.addElement(thisPriv);
					}
				    }

				    for (i=0;i<targetPrivs.length; i++) {
					// Columns 0-4 describe the target. Columns 5-7 map to TARGET_PRIVS, the last
					// two to TARGET_GROUP_PRIVS, and those between to userPrivs[j-8]. With 12
					// columns: 5,6,7 are target privileges, 8,9 are userPrivs[0],[1], and 10,11
					// are group privileges.
					for (j=5;j<columns;j++) {
					    if (targetPrivs[i][j].equals("true")) {
						thisPriv = new Object[6];
						if (j<8) {
						    if (m_log.isInfoEnabled())
							m_log.info("Granting privilege "+TARGET_PRIVS[j-5]+" on target "+targetPrivs[i][2]+" "+targetPrivs[i][3]+" to "+roleName);
						    thisPriv[0] =  TARGET_PRIVS[j-5];
						    thisPriv[1] =  new Integer(1);
						    thisPriv[5] = new Integer(0);
						}else if (j>=columns-2) {
						    if (m_log.isInfoEnabled())
			    			m_log.info("Granting privilege "+TARGET_GROUP_PRIVS[j-(columns-2)]+" on target "+targetPrivs[i][2]+" "+targetPrivs[i][3]+" to "+roleName);
						    thisPriv[0] =  TARGET_GROUP_PRIVS[j-(columns-2)];
						    thisPriv[1] =  new Integer(2);
						    thisPriv[5] = new Integer(0);
						}else {
						    if ( (j-8 > userPrivs.length) ||
							 userPrivs[j-8] == null) continue;
						    if (m_log.isInfoEnabled())
			    			m_log.info("Adding privilege"+userPrivs[j-8]+" to "+roleName);
						    thisPriv[0] =  userPrivs[j-8];
						    thisPriv[1] =  new Integer(1);
						    thisPriv[5] = new Integer(1);
						}
						thisPriv[2] = NULL_GUID;
						thisPriv[3] = targetPrivs[i][0];
						thisPriv[4] = targetPrivs[i][1];
						privsVector.addElement(thisPriv);
						}
					}
				    }

				    if (jobPrivs != null) {
					int jobPrivlen = jobPrivs.getMax();
					for (i=0;i<jobPrivlen; i++) {
					    thisPriv = new Object[6];
					    // A job entry with a bad guid or a missing field is logged and dropped,
					    // and the role is still saved without it.
					    try {
						DictionaryData temp = (DictionaryData) jobPrivs.getActualItem(i);
						if (temp == null) {
						    m_log.warn("jobPriv index "+i+" is null");
						    continue;
						}
						thisGuid = ((String)temp.selectValue(null, "jobGuid")).trim();
						jobName = ((String)temp.selectValue(null, "value")).trim();
						jobType = ((String)temp.selectValue(null, "TYPE")).trim();
						byte[] thisg = AdminUtil.hexToByte(thisGuid);
						thisPriv[0] = "VIEW_JOB";
						thisPriv[1] = new Integer(3);
						thisPriv[2] = thisg;
						thisPriv[3] = jobName;
						thisPriv[4] = jobType;
						privsVector.addElement(thisPriv);
					    }
					    catch (Exception e) {
						m_log.error("Invalid guid: "+thisGuid+" jobName="+jobName);
					    }
					}
				    }

				    rolesOArray = new Object[roles.length];
				    for (i=0;i<rolesOArray.length;i++) {
					if ( m_log.isInfoEnabled() ) m_log.info("Adding role "+roles[i][0]+" to "+roleName);
					rolesOArray[i] = roles[i][0];
				    }

				    usersOArray = new Object[selectedUsers.length];
				    for (i=0;i<usersOArray.length;i++) {
					if ( m_log.isInfoEnabled() ) m_log.info("Adding user "+selectedUsers[i]+" to "+roleName);
					usersOArray[i] = selectedUsers[i];
				    }

				    // The preallocated rows are replaced by the arrays collected in privsVector.
				    Object[][] privsOArray = new Object[privsVector.size()][6];
				    for (i = 0; i<privsOArray.length; i++) {
					privsOArray[i] = (Object[])privsVector.elementAt(i);
				    }

				    // Array descriptors are looked up by database type name on this connection.
				    // The binding order below must match the procedure's parameters: name,
				    // description, roles, privileges, users.
				    ArrayDescriptor rolesDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
				    ARRAY rolesArray = new oracle.sql.ARRAY(rolesDesc, conn, rolesOArray);

				    ArrayDescriptor usersDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
				    ARRAY usersArray = new oracle.sql.ARRAY(usersDesc, conn, usersOArray);

				    ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES",conn);
				    ARRAY privsArray = new oracle.sql.ARRAY(privsDesc, conn, privsOArray);

				    stmt.clearParameters();

				    // set the various parameters of our procedure call
				    stmt.setString(1,roleName);
				    stmt.setString(2,description);
				    stmt.setARRAY(3,rolesArray);
				    stmt.setARRAY(4,privsArray);
				    stmt.setARRAY(5,usersArray);

				    stmt.execute();

				    finished = true;
						} // if conn != null
		    	} // try
		    	catch (java.sql.SQLException e) {
						m_log.error(e.getMessage());
						errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
		    	}
		    	catch (Exception e) {
						m_log.error(e.getMessage(), e);
						errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage());
		    	}
		    	finally {
						// The connection is committed only if execute completed. Otherwise it is
						// rolled back. When no connection was obtained, stmt is null and nothing
						// is done.
						if (stmt!=null) {
							JDBCUtil.close(stmt);
							try {
								if (finished) {
									conn.commit();
								}
								else {
									conn.rollback();
								}
							}
							catch (java.sql.SQLException e) {
								m_log.error(e.getMessage());
								errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
							}
							catch (Exception e) {
								m_log.error(e.getMessage(), e);
								errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage());
							}
						}
		    	}
		    } // if errMsg

		    // On success this redirect is returned. On failure newPage is replaced by the system
		    // privilege page.
		    newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsAdmin"));

		    if (errMsg==null || errMsg.length()<=0) {
			// success!
			// reset the cache and get back to our roles admin page
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

			cacheMgr.resetCachedObject(session, cacheStr);
			newPage.setProperty("updateResult", "updateSucceeded");
			// The reset leaves an empty cache, so the done flag and success message go into a
			// fresh object.
			cacheData = getCachedObject(context);
			cacheData.put("done", "done");
			// put the appropriate message in the cache
			if (operation.equals("edit"))
				sucMsg = MessageFormat.format(rb.getString("EDIT_ROLE_SUCCESS_MSG"), roleName);
			else
	      sucMsg = MessageFormat.format(rb.getString("CREATE_ROLE_SUCCESS_MSG"), roleName);

			cacheData.put("sucMsg", sucMsg);

			// Store the updated cache
			setCachedObject(context, cacheData);

			return( new EventResult(newPage) );
		    }
		    // else build a new page
		    // make sure that we stay on the system privilege page
		    newPage = new Page("admin/rep/rolePrivsSystem");

		    // pass through the relevant values
		    newPage.setProperty("updateResult", "updateFailed");
		    newPage.setProperty("operation", operation);
		    newPage.setProperty("roleName", roleName);
		    newPage.setProperty("roleDescription", description);
		    // createLike also needs the source role name on the returned page.
		    if (operation.equals("createLike")) {
			String oldRole = (String) cacheData.get("oldRole");
			newPage.setProperty("oldRole", oldRole);
		    }

		    // Invalidate some values...
		    cacheData.remove("availRole");
		    // Cached role grants and target privileges are dropped only when the message contains
		    // 20205 or 20206 respectively, so they are reloaded on the next page.
		    if (errMsg.indexOf("20205")>=0)
		    	cacheData.remove("roles");
		    cacheData.remove("availTargets");
		    if (errMsg.indexOf("20206")>=0)
		    	cacheData.remove("selected_target_privs");
		    cacheData.remove("init");
		    cacheData.put("errMsg", errMsg);
		    setCachedObject(context, cacheData);
		    m_log.warn("errMsg="+errMsg);
		} // if newPage & page are the same
		return (doNull(context, newPage, pageEvent));
    }
}
