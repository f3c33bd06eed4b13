package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 *	This class reads in the user data that will appear in the
 * 	screens for the user.
 */

public class UserData implements Constants, RepConstants
{

    /**
     * Debug logger instance.
     */
    private static final Category m_log = Category.getInstance(UserData.class);
    
    private static String cacheStr = "user_cache";

    private static Hashtable getCachedObject( RenderingContext context )
    {
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	return getCachedObject( bajaContext );
    }

    private static Hashtable getCachedObject( BajaContext context )
    {
	return PrivData.getCachedObject( context, cacheStr );
    }

    private static void setCachedObject(RenderingContext context, Hashtable cachedData)
    {
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	setCachedObject( bajaContext, cachedData );
    }

    private static void setCachedObject(BajaContext context, Hashtable cachedData)
    {
	PrivData.setCachedObject( context, cachedData, cacheStr );
    }
    
    /**
     * Prepares the cached user data for the current operation and returns the gathered error text,
     * which is empty when there is none. An operation must already be cached, otherwise only
     * ERROR_NO_OPERATION is returned and stored.
     */
    private static String init( BajaContext bajaContext, Page page )
    {
	String errMsg = "";
	String tmpErrMsg = "";

	Hashtable cacheData = getCachedObject( bajaContext );
	String operation = ( String )cacheData.get( "operation" );
	String isExAuth = ( String )cacheData.get( "isExAuth" );
	if ( m_log.isDebugEnabled() )
	  m_log.debug( "operation=" + operation + ", isExAuth=" + isExAuth );
	
	ResourceBundle rb = 
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       bajaContext.getServletRequest() );
	if ( operation == null)
	{
	    errMsg = rb.getString( "ERROR_NO_OPERATION" );
		cacheData.put( "errMsg", rb.getString( "ERROR_NO_OPERATION" ) );
	    setCachedObject( bajaContext, cacheData );
	    m_log.warn( "errMsg=" + errMsg );
	    return errMsg;
	}

	// The "init" marker makes the repository lookups below run once per cached user session. Later
	// calls skip straight to the password check.
	String init = (String)cacheData.get("init");
	if (init == null)
	{
	    String[][] targetTypes = PrivData.getTargetTypes( bajaContext, cacheData, cacheStr );
	    // Each PrivData call may write its own errors into the cache under "errMsg", so the table
	    // is fetched again after every call before it is read. Reusing the old reference would
	    // miss those messages.
	    cacheData = getCachedObject(bajaContext);
	    tmpErrMsg = (String)cacheData.get("errMsg");
	    // A message is appended only when it differs from the whole text gathered so far, so the
	    // same stored "errMsg" read back twice is not doubled. This only catches an exact match of
	    // the full text.
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;

	    String[] userPrivs = PrivData.getUserTargetPrivs( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);
	    tmpErrMsg =  (String) cacheData.get("errMsg");
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;

	    String[][] availRoles = PrivData.getAvailableRoles( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);
	    String[] availJobsTypes = PrivData.getJobTypes( bajaContext, cacheData, cacheStr );
	    cacheData = getCachedObject(bajaContext);

	    if (operation.equals("add") )
	    {
		// need to initially add PUBLIC role 
		String[][] role = ( String [][] ) cacheData.get( "roles" );
		// PUBLIC is preset only when no roles are cached yet, so roles chosen earlier in an add
		// flow are kept. If PUBLIC is not among the available roles, no role is set.
		if (role == null)
		{

		    for ( int i = 0; i < availRoles.length; i++ )
		    {
			if ( availRoles[i][0].equals( "PUBLIC" ) )
			{
			    // initialize role to PUBLIC
			    role = new String[1][2];
			    role[0][0] = availRoles[i][0];
			    role[0][1] = availRoles[i][1];
			    cacheData.put("roles", role);
			    if (m_log.isDebugEnabled())
			      m_log.debug( "Added PUBLIC role");
			    break;
			}
		    }
		}
	    }
	    tmpErrMsg = ( String )cacheData.get( "errMsg" );
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;

	    cacheData.put( "target_type", targetTypes );
	    // The column count is ten fixed columns plus one per user target privilege, so three
	    // privileges give 13.
	    cacheData.put( "targetPrivColumns", new Integer( 10 + userPrivs.length ) );
	    cacheData.put( "userPrivs", userPrivs );
 	    cacheData.put( "availRole", availRoles );
  	    cacheData.put( "avail_jobs_types", availJobsTypes);
	    // Save it to the cache now
	    setCachedObject(bajaContext, cacheData);
	    cacheData = getCachedObject(bajaContext);

	    tmpErrMsg = ( String )cacheData.get( "errMsg" );
	    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;
	    
	    setCachedObject(bajaContext, cacheData);
	    cacheData = getCachedObject(bajaContext);
	    
	    if (operation.equals("edit") || operation.equals("createLike"))
	    {
		String userName;
		if (operation.equals("edit"))
		  userName = ( String ) cacheData.get( "userName" );
		else
		  userName = ( String ) cacheData.get( "oldUser" );
		
		if (userName != null && userName.length() >= 1 )
		{
		    Vector temp = getSelectedRoles( bajaContext, userName, operation );
		    // Only a result of exactly nine elements is copied into the cache: 0 roles, 1 system
		    // privileges, 2 target privileges, 3 job privileges, 4 isSuper, 5 email address, 7
		    // database user privilege, and the last element the select catalog grant. With any
		    // other size the cached selections stay as they were.
		    if (temp.size() == 9)
		    {
			cacheData.put( "roles", temp.elementAt(0) );
			cacheData.put( "sys_privs", temp.elementAt(1) );
			cacheData.put( "selected_target_privs", temp.elementAt(2) );
			cacheData.put("selected_job_privs", temp.elementAt(3));
			cacheData.put("isSuper", temp.elementAt(4));
			if (operation.equals("edit")) {
			    cacheData.put("orig_selected_target_privs", temp.elementAt(2));
			    cacheData.put("orig_selected_job_privs", temp.elementAt(3));
			    cacheData.put("oldEmailAddress", temp.elementAt(5));
			    cacheData.put("emailAddress", temp.elementAt(5));
			    cacheData.put("dbUserPriv", (String)temp.elementAt(7));
			    cacheData.put("grantSelectCatalog", (String)temp.lastElement());
			}
		    }

		    // Index 6 is read even when the size check above failed, so the vector must have at
		    // least seven elements here or this throws.
		    tmpErrMsg = (String) temp.elementAt(6);
		    if (tmpErrMsg != null && !errMsg.equals( tmpErrMsg ))
		      errMsg += tmpErrMsg;
		}
		else
		  errMsg += rb.getString( "ERROR_NO_NAME" );
	    }
	    else
	    {
		// a new user starts with the default system privileges
		cacheData = getCachedObject(bajaContext);
		// Default system privileges are copied rather than shared, so edits to the cached array
		// never change DEFAULT_SYSTEM_PRIVS.
		String[] sysPrivData =  ( String[] ) ( String[] )cacheData.get( "sys_privs" );
		
		if (sysPrivData == null)
		{
			    sysPrivData = new String[SYS_PRIV_LEN];
                            System.arraycopy(DEFAULT_SYSTEM_PRIVS,0,
                                sysPrivData,0,SYS_PRIV_LEN);
		    cacheData.put( "sys_privs", sysPrivData );
		}
		
		String isSuper = (String) cacheData.get( "isSuper" );
		// if super user in cache not set, then set "isSuper" to false
		if (isSuper == null)
		{
		    cacheData.put( "isSuper", "false");
		}
	    }
	    cacheData.put( "init", "init" );
	}

	// User password is kept in the cache as { password, verify }.
	String[] passwords = ( String[] ) ( String[] ) cacheData.get( "userPassword" );
	if (passwords == null || passwords.length < 2 )
	{
	    passwords =  new String[]{ "", "" };
	}

	String password = passwords[0];
	ServletContext servletContext = 
	    (ServletContext)bajaContext.getService(ServletContext.class, null);
	boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

	String userName = 
	    PageUtil.getDecodedProperty( page, "userName" );
	if ( userName == null || userName.length() < 1 )
	    userName = ( String )cacheData.get( "userName" );

	// A missing password is only an error for add or createLike, outside the edit and select
	// pages, for users not externally authenticated, and not when adding an existing database user
	// in embedded database console mode.
	if ((operation.equals( "add" ) || operation.equals( "createLike")) &&
		(password == null || password.length() < 1) &&
		!(page.getName().equals( "admin/rep/editUser" )) &&
		!(page.getName().equals( "admin/rep/selectUser" )) &&
		!(isExAuth != null && isExAuth.equals( "true" )) &&
		!(operation.equals( "add" ) && bIsEmbeddedDB &&
		  userName !=null && 
		  isExistingDBUser( bajaContext, userName.toUpperCase() ) )	)
	{
	    tmpErrMsg = rb.getString( "ERROR_NO_PASSWORD" );
	    if (!errMsg.equals( tmpErrMsg ))
	      errMsg += tmpErrMsg;
	}

	if ( errMsg != null && errMsg.length() > 0)
	  cacheData.put( "errMsg", errMsg );

	setCachedObject(bajaContext, cacheData);
	return errMsg;
    }

    /**
     * Checks the user name and password for the current operation.
     *
     * @param context
     * @param page
     * @param event
     * @return the page to show next
     */

    private static Page checkPage( BajaContext context, Page page,
				   PageEvent event)
    {
	String userName = null;
	String oldUserName = null;
	String password = null;
	String passwordVerify = null;
	Page newPage = page;
	Hashtable cacheData = getCachedObject( context );
	String isSuper = (String) cacheData.get( "isSuper" );
	String errMsg = "";
	if (isSuper == null)
	  isSuper = "false";

	String email = (String) cacheData.get( "emailAddress" );

	if (email == null)
	    email = "";

	ResourceBundle rb =
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       context.getServletRequest() );

	String operation = (String) cacheData.get( "operation" ); 
	String isExAuth =  PageUtil.getDecodedProperty( page, "isExAuth" );
	String authType =  PageUtil.getDecodedProperty( page, "authType" );

	if (authType == null)
	  authType = (String) cacheData.get( "authType" );

	if (isExAuth == null)
	    isExAuth = (String) cacheData.get( "isExAuth" );

	if ( m_log.isDebugEnabled() )
	  m_log.debug( "checkPage: page=" + page.getName() +
		       ", operation=" + operation + 
		       ", isSuper=" + isSuper + 
		       ", isExAuth=" + isExAuth +
		       ", authType=" + authType );

	// need to get input parms from appropriate context
	// only need to check name and password

	if ( operation != null &&
	     (operation.equals ( "add" ) || operation.equals( "edit" ) ||
	      operation.equals ( "createLike" )))
	{
	    // createLike needs the user name of the user to use for like
	    if (operation.equals( "createLike"))
	    {
		oldUserName = (String) cacheData.get( "oldUser" );
		
		if (oldUserName == null || oldUserName.length() < 1)
		{
		    errMsg += rb.getString( "ERROR_NO_OPERATION" );
		    oldUserName = "";
		    m_log.warn( "CreateLike found with no old user name" );
		}
	    }
	    
	    // user name
	    // If it fails make sure to copy the username back into the cached user...

	    userName = ( String )cacheData.get( "userName" );
	    // A cached name wins; only without one is the name taken from the request. On editUser for
	    // a new user it comes from the event, otherwise from the page property, and it is then
	    // mapped back through resolveHashtoUserName and trimmed.
	    if (userName == null || userName.length() < 1)
	    {
		if ((!operation.equals( "edit")) && 
		     ((page).getName().equals ( "admin/rep/editUser" )))
		    userName = event.getParameter( "userName" );
		else
		    userName = PageUtil.getDecodedProperty( page, "userName" );
		userName = 
		    PrivData.resolveHashtoUserName( context.getServletRequest(), cacheStr, userName );
		if (userName != null)
		  userName = userName.trim();			  
	    }

	    // username type is text, so empty string
	    // will be considered 'null'.
	    if ( (userName == null || userName.length() < 1) &&
		 (operation.equals( "edit") || 
		  !((page).getName().equals ( "admin/rep/editUser" ))) &&
		 !((page).getName().equals( "admin/rep/selectUser" )) 
	       )
	    {
		// Editing without a name returns to the user list, while add or createLike goes back to
		// editUser with the entered fields cached so the form can be shown again.
		if ( operation.equals( "edit" ) )
		{
		    newPage = new Page ( "admin/rep/userAdmin" );
		}
		else if (!page.equals ( "admin/rep/editUser" ) )
		{
		    newPage =
		      new Page( "admin/rep/editUser" );

		    cacheData.put ( "operation", operation );
		    if (userName != null)
		      cacheData.put ( "userName", userName );
		    cacheData.put ( "isSuper", isSuper );
		    cacheData.put ( "emailAddress", email );
		    if (operation.equals( "createLike"))
		    {
			cacheData.put ( "oldUser", oldUserName );
		    }
		}
		newPage.setProperty ( "updateResult", "updateFailed");
		errMsg += rb.getString( "ERROR_NO_NAME" );
		m_log.warn( "username is null" );
	    }


	    // if the user is externally authenticated
	    // we do not need to check for password

	    ServletContext servletContext = 
		(ServletContext)context.getService(ServletContext.class, null);
	    boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
	    
	    if ((operation.equals( "add" ) || operation.equals( "createLike")) &&
		!(page.getName().equals ( "admin/rep/editUser" )) &&
		!(page.getName().equals( "admin/rep/selectUser" )) &&
		(isExAuth == null || isExAuth.equals( "false" )) &&

	!(operation.equals( "add" ) && bIsEmbeddedDB
		&& isExistingDBUser( context, userName.toUpperCase() ))
   	       )
	{
	    String[] passwords =  ( String[] ) ( String[] )cacheData.get( "userPassword" );

	    if (passwords == null || passwords.length < 2)
	    {
		passwords =  new String[]{ "", "" };
	    }

	    password = passwords[0];
	    passwordVerify = passwords[1];
	    // Only the password is trimmed; a password of blanks counts as missing, while the verify
	    // value is compared untrimmed.
	    password = password.trim();

	    if (bIsEmbeddedDB && 
		(password == null || password.length() < 1) && 
		(passwordVerify == null || passwordVerify.length() < 1) &&
		!isExistingDBUser( context, userName.toUpperCase() ) )
	    {
		errMsg += MessageFormat.format( rb.getString( "INS_PRIV_CREATE_USER_ERR" ), userName.toUpperCase() );
	    }

	    if (password.length() < 1)
	    {
		newPage =
		  new Page ( "admin/rep/editUser");

		newPage.setProperty ( "updateResult", "updateFailed");
		errMsg += rb.getString( "ERROR_NO_PASSWORD" );
		m_log.warn( "No password" );
		cacheData.put ( "operation", operation );
		if (userName != null)
		  cacheData.put ( "userName", userName );
		cacheData.put ( "isSuper", isSuper );
		cacheData.put ( "emailAddress", email );
		if (operation.equals( "createLike"))
		{
		    cacheData.put ( "oldUser", oldUserName );
		}
		// The entered passwords are cached again so the form can show them when editUser reloads.
		cacheData.put( "userPassword", passwords );
	    }
	}
    }
    else
    {

	newPage = new Page ( "admin/rep/userAdmin" );
	newPage.setProperty ( "updateResult", "updateFailed");
	errMsg += rb.getString( "ERROR_NO_OPERATION" );
	m_log.warn( "op error - operation=" +
	    operation );
    }

    // authType and isExAuth taken from the page are written back so that later steps, including
    // init, read the values last sent.
    cacheData.put( "authType", authType );
    cacheData.put( "isExAuth", isExAuth );
    setCachedObject( context, cacheData );
    if ( m_log.isInfoEnabled() )
    {
	m_log.info( "checkPage: returning page " +
		    newPage.getName() );
    }
    
    return newPage;

    }

    private static void getEditSelf(BajaContext context, DictionaryData data)
    {
	Hashtable cacheData = getCachedObject( context );
	String errMsg = (String)cacheData.get( "errMsg" );
	if (errMsg == null)
	    errMsg = "";
	ResourceBundle rb =
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       context.getServletRequest() );
	    
	errMsg += rb.getString( "ERROR_SELF_EDIT" );
	
	if (data != null)
	{
	    data.put( "updateResult", "updateFailed");
	    data.put( "errMsg", errMsg );
	}
	m_log.warn( "errMsg=" + errMsg );
	
	// The cached error is moved into the page data and then cleared, so the self edit message is
	// shown once.
	cacheData.remove( "errMsg" );
	setCachedObject( context, cacheData );
    }


    // don't need the URIs and names
    public static DataObject getSelectedPrivilege ( 
      RenderingContext context, String namespaceURI, String name )
      {
	  DictionaryData data = new DictionaryData ();

	  BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	  Hashtable cacheData = getCachedObject( context );
	  bajaContext.getServletRequest();

	  String priv = ( String )cacheData.get( "SELECTED_COMBO" );
	  // With no selection or an empty one, the combo defaults to "View".
	  if ( priv == null || priv.equals( "" ) )
	      priv = "View";

	  data.put( "selectedPriv", priv );
	  
	  return data;
      }

    private static String getOwner( BajaContext context, Page page )
    {
	Hashtable cacheData = getCachedObject( context );
	// The repository owner is looked up in order: cache, page property, servlet context attribute,
	// then configuration. A value found is cached, so the later sources are read only until an
	// owner has been found once.
	String owner = (String)cacheData.get( "repOwner" );
	if (owner == null)
	{
	    if (page != null)
	      owner = PageUtil.getDecodedProperty( page, "repOwner" );
	    if (owner == null)
	    {
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext scontext = session.getServletContext();
		owner = (String)
		  scontext.getAttribute("oracle.sysman.eml.mntr.emdRepUser");
		if (owner == null)
		{
		    ConfigManager mgr = ConfigManager.getInstance( scontext );
		    owner = mgr.getProperty("oracle.sysman.eml.mntr.emdRepUser");
		}
	    }
	    if (owner != null)
	    {
		cacheData.put( "repOwner", owner );
		setCachedObject( context, cacheData );
	    }
	}
	return owner;
    }


    /**
     * Returns the user privilege options.
     */
    public static DataObject getUserPrivilegeOptions(
							     RenderingContext context,
							     String namespaceURI, 
							     String name )
    {
	// Each option pairs the localized label with a fixed internal key that does not change with
	// the locale.
	final String nlsKey = "NLS_TEXT";
	final String internalTextKey = "INTERNAL_TEXT_KEY";	
	
	GenDataObjectList options = new GenDataObjectList ();
	
	BajaContext bajaContext = BajaRenderingContext.getBajaContext( context );
	ResourceBundle rb = 
	    NLSUtil.getBundle( AdminResourceBundle.class.getName(),
			       bajaContext.getServletRequest() );
	
	// First option is "View any Target"  
	DictionaryData oneOption = new DictionaryData ();
	oneOption.put ( nlsKey,
			rb.getString("VIEW_ANY_TARGET"));
	oneOption.put ( internalTextKey,
			"VIEW_ANY_TARGET" );
	options.addItem ( oneOption );
	
	// Second option is "Full access to any Target"
	oneOption = new DictionaryData ();
	oneOption.put ( nlsKey,
			rb.getString("FULL_ANY_TARGET"));
	oneOption.put ( internalTextKey,
			"FULL_ANY_TARGET");
	options.addItem ( oneOption );
	
	// Third option is "Super Administrator"
	oneOption = new DictionaryData ();
	oneOption.put ( nlsKey,
			rb.getString("SUPER_ADMIN"));
	// The super administrator option uses the internal key SUPER_USER, which differs from its
	// resource key SUPER_ADMIN.
	oneOption.put ( internalTextKey,
			"SUPER_USER");
	options.addItem ( oneOption );
	
	
	DictionaryData retVal = new DictionaryData ();
	retVal.put ( "userPrivsValues", options );
	
	return retVal;
    }

}
