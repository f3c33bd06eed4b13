package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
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
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants
{

    private static final Category m_log = Category.getInstance(UserData.class);

    private static String cacheStr = "user_cache";

    /**
     *  handle FINISH button in edit user screen
     */
    public static EventResult doFinish(BajaContext context, Page page, PageEvent event) throws Throwable
    {
    	int i = 0;
        int j = 0;
        if (m_log.isInfoEnabled())
            m_log.info("entry");

        Hashtable cacheData = getCachedObject(context);
        Page newPage = null;
        // A cache already marked "done" by an earlier successful finish just redirects to the user
        // list.
        String done = (String) cacheData.get("done");
        if (done != null)
        {
            if (m_log.isDebugEnabled())
                m_log.info("Found DONE - returning");

            newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));
            return new EventResult(newPage);
        }
        String isSuper = (String) cacheData.get("isSuper");
        OracleCallableStatement stmt = null;
        OracleCallableStatement stmtDeleteUser = null;
        boolean finished = false;
        Connection conn = null;
        String userName = null;
        String password = null;
        String passwordVerify = null;
        String passwords[] = null;
        String email = "";
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();
        String operation = (String) cacheData.get("operation");
        ConnectionService connSrc =
			(ConnectionService)ServiceUtil.getService(
					context, ConnectionService.class.getName());

        String errMsg = "";
        int columns = PrivData.getColumnSize(context, cacheData);
        Object thisPriv[] = null;
        Object[] rolesOArray = new Object[0];
        Object[] emailOArray = new Object[0];
        String thisGuid = "";
        String jobName = "";
        String jobType = "";
        String jobPriv = "";
        String grantSelectCatalogRole = " ";

        //check if the user is authenticated via external user
        String isExAuth = PageUtil.getDecodedProperty(page, "isExAuth");
        if (isExAuth == null)
            isExAuth = (String) cacheData.get("isExAuth");

        //check if this is invoked by clicking 'Finish' button on the create/edit
        //user screen
        page.getName();
        // Finish pressed on the edit screen takes its values from the request. Any other page
        // takes them from the cache, where a missing password pair is treated as two empty
        // strings.
        if(page.getName().equals("admin/rep/editUser"))
        {
            if (!operation.equals("edit"))
            {
                userName = event.getParameter("userName");
                userName = PrivData.resolveHashtoUserName(request,
                    cacheStr, userName);
            }
	        else
            {
                userName = PageUtil.getDecodedProperty(page, "userName");
                userName = PrivData.resolveHashtoUserName(request,
                    cacheStr, userName);
            }
            password = event.getParameter("userPassword");
            if (password == null || password.length() < 1) {
                password = "";
            }
            passwordVerify = event.getParameter("verifyPassword");
            if (passwordVerify == null || passwordVerify.length() < 1) {
                passwordVerify = "";
            }
            email = event.getParameter("emailAddress");
            if (email == null || email.length() < 1) {
                email = "";
            }
            // A submission from the edit page itself is always treated as a super user.
            isSuper = "true";
            passwords = new String[] { password, passwordVerify };
        } else {
            userName = (String) cacheData.get("userName");
            passwords = (String[])cacheData.get("userPassword");
            if(passwords == null || passwords.length < 2) {
                passwords = new String[] { "", "" };
            }
            password = passwords[0];
            password = AdminUtil.removeSplats(password);
            passwordVerify = passwords[1];
            email = (String) cacheData.get("emailAddress");
            isSuper = (String) cacheData.get("isSuper");
        }
        String thisUser = LoginUtil.getUserName(session);
        // Users cannot create or edit their own account here. The comparison ignores case, and a
        // match reloads the edit page with a failure flag.
        if(userName != null && userName.toUpperCase().equals(thisUser.toUpperCase())) {
            getEditSelf(context, null);
            newPage = new Page("admin/rep/editUser");
            newPage.setProperty("updateResult", "updateFailed");
            newPage.setProperty("operation", operation);
            newPage.setProperty("userName", userName);
            return doNull(context, newPage, event);
        }

        // checkPage may rewrite the cache, so it is read again. If a page other than this one
        // comes back, validation failed and no database work is done.
        newPage = checkPage(context, page, event);
        cacheData = getCachedObject(context);
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        if (!newPage.equals(page)) {
            // failed checks
            m_log.warn("error in checkpage");
        }
        else
        {
            String roles[][] = (String[][]) cacheData.get("roles");
            if (roles == null)
            {
                roles = new String[0][2];
            }
            String sysPrivs[] = (String[]) cacheData.get("sys_privs");
            if (sysPrivs == null)
            {
                sysPrivs = new String[SYS_PRIV_LEN];
                System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivs, 0, SYS_PRIV_LEN);
            }
            String targetPrivs[][] = (String[][]) cacheData.get("selected_target_privs");
            if (targetPrivs == null)
            {
                targetPrivs = new String[0][columns];
            }
            GenDataObjectList jobPrivs = null;
            if (operation.equals("edit"))
            {
                jobPrivs = (GenDataObjectList) cacheData.get("selected_job_privs");
            }
            if (isSuper == null)
            {
                isSuper = "false";
            }
            String oldEmail = null;
            Vector emailVector = new Vector();
            if (operation.equals("edit"))
            {
                oldEmail = (String) cacheData.get("oldEmailAddress");
            }
            if (email == null)
            {
                email = "";
            }
            else {
                // Addresses may be separated by commas or spaces. Duplicates are dropped while
                // first-seen order is kept, so "a@x, b@x a@x" becomes [a@x, b@x].
                StringTokenizer tokens = new StringTokenizer(email, ", ");
                while (tokens != null && tokens.hasMoreTokens()) {
                    String value = (String) tokens.nextToken();
                    value = value.trim();
                    boolean valueExists = emailVector.contains(value);
                    if (!valueExists) {
                		emailVector.addElement(value);
                        if (m_log.isDebugEnabled())
                            m_log.debug("adding email address "+value+" to "+thisUser);
                    }
                }
            }
            emailOArray = new Object[emailVector.size()];
            for(i=0 ; i < emailVector.size() ; i++ ) {
                emailOArray[i] = emailVector.elementAt(i);
            }
            if (oldEmail == null)
            {
                oldEmail = "";
            }

            String[] userPrivs = (String[])cacheData.get("userPrivs");

            boolean bIsEmbeddedDB = false;
            try
            {
				conn = connSrc.getConnection(context.getServletRequest());

				if (conn == null)
				{
					m_log.error("Connection is null");
					errMsg += rb.getString("NULL_CONNECTION");
				}
				else
				{
				    int ii;
					// each entry: name, type, guid, target name, target type, flag
					Vector privsVector = new Vector();
					// A super user gets the single SUPER_USER entry, and the target privileges and
					// roles below are skipped entirely. Only job privileges are still processed
					// for them.
					if (isSuper.equals("true"))
					{
						thisPriv = new Object[6];
						thisPriv[0] = "SUPER_USER";
						thisPriv[1] = new Integer(0);
						thisPriv[2] = NULL_GUID;
						thisPriv[3] = null;
						thisPriv[4] = null;
						thisPriv[5] = new Integer(0);
						privsVector.addElement(thisPriv);
					}
					else
					{
						ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
						bIsEmbeddedDB = oracle.sysman.emSDK.svlt.EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
						// In embedded mode the single database-user privilege taken from the cache
						// replaces the system privilege checkboxes.
						if(bIsEmbeddedDB)
						{
							String s = (String)cacheData.get("dbUserPriv");
							thisPriv = new Object[6];
							thisPriv[0] = s;
							thisPriv[1] = new Integer(0);
							thisPriv[2] = NULL_GUID;
							thisPriv[3] = null;
							thisPriv[4] = null;
							thisPriv[5] = new Integer(0);
							privsVector.addElement(thisPriv);
						}
						else
						{
							// sysPrivs positions 0 to 4 map in order to the names below. A "true"
							// at any higher index would add a row with a null name.
							for (ii = 0; ii < SYS_PRIV_LEN; ii++)
							{
								if (sysPrivs[ii] != null && sysPrivs[ii].equals("true"))
								{
									thisPriv = new Object[6];
							        thisPriv[1] = new Integer(0);
							        thisPriv[2] = NULL_GUID;
							        thisPriv[3] = null;
							        thisPriv[4] = null;
							        thisPriv[5] = new Integer(0);

									if(ii == 0)
									{
										if (m_log.isDebugEnabled())
											m_log.debug("Adding VIEW_ANY_TARGET");
										thisPriv[0] = "VIEW_ANY_TARGET";
									}
									else if(ii == 1)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding CREATE_TARGET");
										 thisPriv[0] = "CREATE_TARGET";
									}
									else if(ii == 2)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding USE_ANY_BEACON");
										 thisPriv[0] = "USE_ANY_BEACON";
									}
									else if(ii == 3)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding EM_MONITOR");
										 thisPriv[0] = "EM_MONITOR";
									}
									else if(ii == 4)
									{
										 if (m_log.isDebugEnabled())
										   m_log.debug("Adding PUBLISH_REPORT");
										 thisPriv[0] = "PUBLISH_REPORT";
									}

									privsVector.addElement(thisPriv);

								}
							}
						}
						for (i = 0; i < targetPrivs.length; i++)
						{
							for (j = 5; j < columns; j++)
							{
								if (targetPrivs[i][j].equals("true"))
								{
									thisPriv = new Object[6];
									// Columns 5 to 7 map to TARGET_PRIVS[0..2]. The last two
									// columns are group privileges, and the columns in between map
									// to userPrivs starting at column 8. For example, with columns
									// = 12, j = 9 gives userPrivs[1], and j = 10 and 11 give
									// TARGET_GROUP_PRIVS[0] and [1].
									if (j < 8)
									{
										if (m_log.isDebugEnabled())
											m_log.debug("Granting privilege " + TARGET_PRIVS[j - 5] + " on target " + targetPrivs[i][0] + " " + targetPrivs[i][1] + " to " + userName);
										thisPriv[0] = TARGET_PRIVS[j - 5];
										thisPriv[1] = new Integer(1);
										thisPriv[5] = new Integer(0);
									}
									else if (j >= columns - 2)
									{
										// Column 4 equal to "1" marks the row as a group. Group
										// privileges on any other row are logged and skipped.
										if (targetPrivs[i][4].equals("1"))
										{
											if (m_log.isDebugEnabled())
												m_log.debug("Granting privilege " + TARGET_GROUP_PRIVS[j - (columns - 2)] + " on target " + targetPrivs[i][0] + " " + targetPrivs[i][1] + " to " + userName);
											thisPriv[0] = TARGET_GROUP_PRIVS[j - (columns - 2)];
											thisPriv[1] = new Integer(2);
											thisPriv[5] = new Integer(0);
										}
										else
										{
											//not a group target
											m_log.error("Found group privilege " + TARGET_GROUP_PRIVS[j - (columns - 2)] + " for non-group target " + targetPrivs[i][2] + " " + targetPrivs[i][3]);
											continue;
										}
									}
									else
									{
										// A userPrivs slot that is null is skipped. Custom
										// privileges are flagged 1 in field 5, while built-in ones
										// use 0.
										if ((j - 8) > userPrivs.length || userPrivs[j - 8] == null)
										{
											continue;
										}
										else
										{
						                    if (m_log.isDebugEnabled())
						                        m_log.debug("Adding privilege" + userPrivs[j - 8] + " to " + userName);
											thisPriv[0] = userPrivs[j - 8];
											thisPriv[1] = new Integer(1);
											thisPriv[5] = new Integer(1);
										}
									}
									thisPriv[2] = NULL_GUID;
									thisPriv[3] = targetPrivs[i][0];
									thisPriv[4] = targetPrivs[i][1];
									privsVector.addElement(thisPriv);
								}
							}
						}
						rolesOArray = new Object[roles.length];
						for(i=0 ; i < rolesOArray.length ; i++) {
                            if (m_log.isDebugEnabled())
                                m_log.debug("Adding role " + roles[i][0] + " to " + userName);
							rolesOArray[i] = roles[i][0];
						}
					}
					if (jobPrivs != null)
					{
						int jobPrivlen = jobPrivs.getMax();
						for (i = 0; i < jobPrivlen; i++)
						{
							thisPriv = new Object[6];
							try
							{
								DictionaryData temp = (DictionaryData)jobPrivs.getActualItem(i);
								if (temp == null)
								{
									m_log.warn("jobPriv index " + i + " is null");
									continue;
								}
								thisGuid = (String) temp.selectValue(null, "jobGuid");
								jobName = (String) temp.selectValue(null, "value");
								jobType = (String) temp.selectValue(null, "TYPE");
								jobPriv = (String) temp.selectValue(null, JOB_PRIV_TYPES[1]);
								// hexToByte runs before the privilege is added, so a job whose
								// guid cannot be converted is logged by the catch below and left
								// out of the grant.
								byte thisg[] = AdminUtil.hexToByte(thisGuid);
								// The job privilege selected in JOB_PRIV_TYPES[1] wins. Otherwise
								// a super user gets nothing for this job, since no
								// JOB_PRIV_TYPES[0] entry is added for them, and everyone else
								// gets JOB_PRIV_TYPES[0].
								if (jobPriv != null && jobPriv.equals("true"))
								{
									thisPriv[0] = JOB_PRIV_TYPES[1];
								}
								else if (isSuper.equals("true"))
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Skipping privilege " + JOB_PRIV_TYPES[0] + " for " + jobName);
									continue;
								}
								else
								{
									thisPriv[0] = JOB_PRIV_TYPES[0];
								}
								thisPriv[1] = new Integer(3);
								thisPriv[2] = thisg;
								thisPriv[3] = jobName;
								thisPriv[4] = jobType;
								privsVector.addElement(thisPriv);
								if (m_log.isDebugEnabled())
									m_log.debug("Added job privilege " + jobName + " " + jobType + " " + thisGuid + " " + thisPriv[0] + " to privileges");
							}
							catch (Exception e)
							{
								m_log.error("Invalid guid: " + thisGuid + " jobName=" + jobName);
							}
						}
					}
					// Converts the collected rows into MGMT_USER_PRIVILEGES elements. Each row
					// holds, in order, the name, scope type (0 system, 1 target, 2 group, 3 job),
					// guid, target or job name, target or job type, and a flag.
					Object[][] privsOArray = new Object[privsVector.size()][6];
					for(i=0 ; i < privsOArray.length ; i++) {
						privsOArray[i] = (Object[])privsVector.elementAt(i);
					}
					ArrayDescriptor rolesDesc =
						ArrayDescriptor.createDescriptor(
							"SMP_EMD_STRING_ARRAY",
							conn);
					ARRAY rolesArray = new ARRAY(rolesDesc, conn, rolesOArray);
					ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES", conn);
					if (m_log.isDebugEnabled())
					   m_log.debug("privsDesc.getBaseType="+new Integer(privsDesc.getBaseType()).toString()
					   +" privsDesc.getBaseName="+privsDesc.getBaseName()
					   +" privsDesc.getArrayType="+new Integer(privsDesc.getArrayType()).toString());

					ARRAY privsArray = new ARRAY(privsDesc, conn, privsOArray);
					ArrayDescriptor emailDesc =
						ArrayDescriptor.createDescriptor(
							"SMP_EMD_STRING_ARRAY",
							conn);
					ARRAY emailArray = new ARRAY(emailDesc, conn, emailOArray);
					ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
					bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
					if(bIsEmbeddedDB)
					{
						grantSelectCatalogRole = (String)cacheData.get("grantSelectCatalog");
					}

                    boolean bIsExistingDBUser = false;
					if (operation.equals("edit"))
					{
							if(bIsEmbeddedDB)
							{
								stmt =
										(OracleCallableStatement) conn.prepareCall("begin mgmt_user.modify_dbconsole_user(?,?,?,?,?,?); end; ");
							}
							else
								stmt =
									(OracleCallableStatement) conn.prepareCall("begin mgmt_user.modify_user(?,?,?,?,?); end; ");
					}
					else
					{
						// In embedded mode an account that already exists in the database is
						// promoted with make_em_user_dbconsole, which takes no password. Otherwise
						// a new account is created.
						if(bIsEmbeddedDB)
						{
							bIsExistingDBUser = isExistingDBUser(context, userName.toUpperCase());
						}
							if(!bIsEmbeddedDB)
							{
								stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.create_user(?,?,?,?,?); end; ");
							}
							else
							{
								if(!bIsExistingDBUser)
								{
									stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.create_user_dbconsole(?,?,?,?,?); end; ");
								}
								else
								{
									stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.make_em_user_dbconsole(?,?,?,?,?); end; ");
								}
							}
					}
					stmt.clearParameters();
					stmt.setString(1, userName);

					//check if this is external user
                    if ( OSSOLogin.isExternAuthEnabled() &&
                         (operation.equals("add")||operation.equals("createLike")))
                    {
						String authType=(String) cacheData.get("authType");
                        if (m_log.isDebugEnabled())
                            m_log.debug("doFinish: add ex authType=" + authType);

						stmt =
								(OracleCallableStatement) conn.prepareCall("begin mgmt_user.create_user(?,?,?,?,?,?); end; ");
						password = "dummy";
						stmt.clearParameters();
						stmt.setString(1, userName);
						stmt.setString(2, password);
						stmt.setString(3, email);
						stmt.setARRAY(4, rolesArray);
						stmt.setARRAY(5, privsArray);
							if (authType != null && authType.equals("sso"))
							{
								stmt.setInt(6, 2); //sso - 2
							}
							else if(authType != null && authType.equals("euser"))
							{
								stmt.setInt(6, 3); //euser - 3
							}
							else
							{
								stmt.setInt(6, 0); //internal - 0
							}
					}
					else if(operation.equals("add") && bIsEmbeddedDB && bIsExistingDBUser)
					{
						// The make_em_user_dbconsole binding puts email in position 2, because
						// there is no password argument. The final argument is 1 when the
						// select-catalog role is to be granted.
						stmt.setARRAY(2, emailArray);
						stmt.setARRAY(3, rolesArray);
						stmt.setARRAY(4, privsArray);
						if(grantSelectCatalogRole != null &&
								grantSelectCatalogRole.equals("true"))
						{
							stmt.setInt(5, 1);
						}
						else
						{
							stmt.setInt(5, 0);
						}
					}
					else
					{
						stmt.setString(2, password);
						stmt.setARRAY(3, emailArray);
						stmt.setARRAY(4, rolesArray);
						stmt.setARRAY(5, privsArray);
						// Only modify_dbconsole_user takes a sixth argument, the select-catalog
						// role flag.
						if(bIsEmbeddedDB && operation.equals("edit"))
						{
							if(grantSelectCatalogRole != null &&
									grantSelectCatalogRole.equals("true"))
							{
								stmt.setInt(6, 1);
							}
							else
							{
								stmt.setInt(6, 0);
							}
						}
					}

					// Runs exactly one of the create, modify or make-user procedures prepared
					// above. On success the finally block commits, and on any exception it rolls
					// back.
					stmt.execute();
	                finished = true;
	            }
			}
			catch (SQLException e)
			{
			    String errorMsg = e.getMessage();
	            m_log.error(e.getMessage());
				// The driver message is matched by substring, so the order of these tests decides
				// which text the user sees. An ORA-01031 insufficient-privileges error yields only
				// the localized message naming the user.
				if (errorMsg != null && errorMsg.indexOf("ORA-01031") != -1)
					errMsg += MessageFormat.format(rb.getString("INS_PRIV_CREATE_USER_ERR"), new Object[] { userName });
				else if (errorMsg != null && e.getErrorCode() == 47410)
				{
					errMsg += rb.getString("REALM_VOILATION_ERR");
					// Error code 47410 is still marked finished, so the transaction is committed
					// in the finally block even though an error message is shown.
					finished = true;
				}
				else if (errorMsg != null && errorMsg.indexOf("ORA-20230") != -1)
				{
				  // In embedded mode an ORA-20230 response drops the user and re-executes the same
				  // prepared statement with its bound parameters. If that retry succeeds the work
				  // is committed, but the USER_CREATE_ERR text is still appended, so the error
				  // path below is taken anyway.
				  if(bIsEmbeddedDB)
				  {
					stmtDeleteUser =
						(OracleCallableStatement) conn.prepareCall(
							"begin mgmt_user.drop_user(?); end; ");
					stmtDeleteUser.clearParameters();
					stmtDeleteUser.setString(1, userName);
					stmtDeleteUser.execute();
					// This reuses stmt with the parameters already bound. If the retry itself
					// throws, the exception leaves this catch block without finished being set.
					stmt.execute();
			        finished = true;
			      }
				  errMsg += rb.getString("USER_CREATE_ERR");
				  if(errorMsg.indexOf("ORA-20224") != -1)
				  {
					errMsg += rb.getString("TARGET_ERR");
				  }
			      errMsg += errorMsg;
				}
				else
					errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] { e.getMessage() });
			}
			catch (Exception e)
			{
			    m_log.error(e.getMessage(), e);
				errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] { e.getMessage()});
			}
			finally
			{
				if(stmtDeleteUser != null)
				{
					JDBCUtil.close(stmtDeleteUser);
				}
				// Commit or rollback happens only when a statement was prepared. With a null
				// connection no statement exists, and the connection is simply closed.
				if (stmt != null)
				{
					JDBCUtil.close(stmt);
					try
					{

						if (finished)
							conn.commit();
						else
							conn.rollback();
					}
					catch (SQLException e)
					{
			    		m_log.error(e.getMessage());
						errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), new Object[] { e.getMessage()});
					}
					catch (Exception e)
					{
			    		m_log.error(e.getMessage(), e);
						errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[] { e.getMessage()});
					}
				}
				JDBCUtil.close(conn);

			}
		newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));
        if (errMsg != null && (errMsg.length() >= 1))
        {
            if (m_log.isInfoEnabled())
                m_log.info("error in update setting operation="+operation);

            cacheData = getCachedObject(context);
            // An ORA-20217 failure while editing returns to the user list instead of the edit
            // form, and drops the cached user list so it gets reloaded.
            if(operation.equals("edit") && errMsg.indexOf("ORA-20217")>=0 ) {
                newPage = new Page("admin/rep/userAdmin");
                cacheData.remove("availableUsers");
            }
            else {
                newPage = new Page("admin/rep/editUser");
                cacheData.put("operation", operation);
                cacheData.put("userName", userName);
                // Passwords are cached again only when both the entered and the verify value are
                // present.
                if(passwords != null && passwords.length == 2) {
                   cacheData.put("userPassword", passwords);
                }
                cacheData.put("emailAddress", email);
                cacheData.put("isSuper", isSuper);
                cacheData.put("isExAuth", isExAuth);
            }
            if(operation.equals("createLike")) {
                String oldUserName = (String)cacheData.get("oldUser");
                cacheData.put("oldUser", oldUserName);
            }

            cacheData.remove("availRole");
            // These error numbers mark role or target-privilege failures. The matching cached
            // selections are discarded so the edit page does not resubmit them.
            if (errMsg.indexOf("20205") >= 0)
                cacheData.remove("roles");
            cacheData.remove("availTargets");
            if (errMsg.indexOf("20206") >= 0) {
                cacheData.remove("selected_target_privs");
            }
            cacheData.remove("init");
            newPage.setProperty("updateResult", "updateFailed");
            m_log.warn("errMsg="+errMsg);
            cacheData.put("errMsg", errMsg);

            setCachedObject(context, cacheData);
            return doNull(context, newPage, event);
        }

        if (m_log.isInfoEnabled())
            m_log.info("Success - setting DONE");

		newPage.setProperty("updateResult", "updateSucceeded");
		// On success the whole user cache is reset, and then a fresh one is marked "done". A
		// repeated Finish on that cache redirects straight to the user list without another
		// database call.
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.resetCachedObject(session, cacheStr);

		cacheData = getCachedObject(context);
		cacheData.put("done", "done");
        // reset blackout targets cache
        cacheMgr.resetCachedObject(session, "blackout_cache");
        String sucMsg = null;
		if(operation.equals("edit"))
			sucMsg = MessageFormat.format(rb.getString("EDIT_USER_SUCCESS_MSG"), new Object[]{userName});
		else
			sucMsg = MessageFormat.format(rb.getString("CREATE_USER_SUCCESS_MSG"), new Object[]{userName});
		cacheData.put("sucMsg", sucMsg);
		setCachedObject(context, cacheData);
        }
        return new EventResult(newPage);
    }

}
