package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Builds and caches the data behind the role privilege pages, passing most work to PrivData under
 * this class's cache name.
 */
public class RolePrivsData implements Constants , RepConstants
{
	
	/*
 ** Private constants
 */
	private static final Category m_log = Category.getInstance ( RolePrivsData.class );
	
	/**
	 * Given as the cache name to every PrivData helper below.
	 */
	private static String cacheStr="role_cache"; 
	
	
	
	//---------------------------------------------------------------------
	private static String init(BajaContext bajaContext, Page page)
	{
		if (m_log.isInfoEnabled())
			m_log.info("entry");
		
		String errMsg = "";
		String tmpErrMsg = "";
		
		String roleName = null;
		String operation= PageUtil.getDecodedProperty(page,"operation");
		Hashtable cacheData = getCachedObject(bajaContext);
		
		ResourceBundle rb = NLSUtil.getBundle (AdminResourceBundle.class.getName (),bajaContext.getServletRequest());
		
		// A missing operation stops before anything is loaded. The message is both stored in the
		// cache and returned.
		if (operation == null) {
			errMsg = rb.getString ("ERROR_NO_OPERATION");
			
			cacheData.put("errMsg", rb.getString ("ERROR_NO_OPERATION"));
			setCachedObject(bajaContext, cacheData);
			m_log.warn("errMsg="+errMsg);
			
			return errMsg;
		}
		
		// get the cached data.
		String init = (String)cacheData.get("init");
		
		// The "init" marker set at the end makes this load run once per cache. Later calls skip it
		// and return "".
		if (init==null)
		{
			String [][] targetTypes = getTargetTypes(bajaContext, cacheData);
			
			//since message are added to the cache in above methods, pull it out.
			cacheData = getCachedObject(bajaContext);
			// The helpers report problems by storing "errMsg" in the cache, so the cache is read
			// again after them.
			tmpErrMsg = (String)cacheData.get("errMsg");
			
			// A message is appended only when it differs from the whole text collected so far. A
			// message still left in the cache from the previous step is therefore not added twice.
			if(tmpErrMsg != null && !tmpErrMsg.equals(errMsg))
			{
				errMsg += tmpErrMsg;
			}
			
			// this gets a list of all the privileges a user is allowed.
			String [] userPrivs = getUserTargetPrivs(bajaContext, cacheData);
			
			//since message are added to the cache in above methods, pull it out.
			cacheData = getCachedObject(bajaContext);
			tmpErrMsg = (String)cacheData.get("errMsg");
			
			if(tmpErrMsg != null && !tmpErrMsg.equals(errMsg))
			{
				errMsg += tmpErrMsg;
			}
			
			String [][] availRoles = getAvailableRoles(bajaContext, cacheData);
			
			String [] availJobsTypes = getJobTypes(bajaContext, cacheData );
			
			//since message are added to the cache in above methods, pull it out.
			cacheData = getCachedObject(bajaContext);
			tmpErrMsg = (String)cacheData.get("errMsg");
			
			if( tmpErrMsg != null && !tmpErrMsg.equals(errMsg) )
			{
				errMsg += tmpErrMsg;
			}
			
			// add this data to the cache.
			cacheData.put("target_type", targetTypes);
			cacheData.put("userPrivs", userPrivs);
			cacheData.put("availRole", availRoles);
			// For example, 3 user privileges give 13 columns.
			cacheData.put("targetPrivColumns", new Integer(10+userPrivs.length));
			cacheData.put("avail_jobs_types",availJobsTypes);
			
			setCachedObject(bajaContext, cacheData);
			
			if (operation.equals("edit") || operation.equals("createLike"))
			{
				if (operation.equals("createLike"))
					roleName = PageUtil.getDecodedProperty(page,"oldRole");
				else
					roleName = PageUtil.getDecodedProperty(page,"roleName");
				
				if (roleName!=null && roleName.length()>0)
				{
					
					String description   = getDescription(bajaContext, roleName);
					
					Vector temp = getSelectedRoles(bajaContext, roleName, operation);
					
					// The four data elements are used only when exactly 5 come back: roles,
					// system, target and job privileges.
					if (temp.size()==5)
					{
						// Re-read because getDescription may have replaced the cached table.
						cacheData = getCachedObject(bajaContext);
						cacheData.put("roles", temp.elementAt(0));
						
						cacheData.put("sys_privs", temp.elementAt(1));
						cacheData.put("selected_target_privs", temp.elementAt(2));
						cacheData.put("selected_job_privs", temp.elementAt(3));
						
						// Only an edit keeps the loaded target privileges as the original set.
						if (operation.equals("edit"))
							cacheData.put("orig_selected_target_privs", temp.elementAt(2));
					}
					
					// The vector's last element replaces any messages collected above rather than
					// being appended.
					errMsg = (String)temp.lastElement();
					
					cacheData.put("roleDescription", description);
				}
			}
			else
			{
				// For add, system privileges fall back to the defaults only when none are cached
				// yet.
				cacheData = getCachedObject(bajaContext);
				String [] sysPrivData = (String [])cacheData.get("sys_privs");
				
				// see if we find the entry in the cache
				if (sysPrivData==null)
				{
					// create the default entries and add it to the cache.
					sysPrivData = new String[SYS_PRIV_LEN];
					// Copied so that changes to the cached array leave DEFAULT_SYSTEM_PRIVS
					// untouched.
					System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivData, 0, SYS_PRIV_LEN);
					cacheData.put("sys_privs", sysPrivData);
				}
			}
			
			// get a list of users to display.
			String [] selectedUsers = new String[0];
			String [] availableUsers = new String[0];
			
			try
			{
				// roleName is still null here for add, and for an edit or createLike without a
				// name.
				Vector allUsers = getSelectedUsers(bajaContext, roleName);
				availableUsers = (String[])allUsers.elementAt(0);
				selectedUsers = (String[])allUsers.elementAt(1);
			}
			catch (Exception e)
			{
				// On failure both user lists stay empty arrays and the message is added to the
				// result.
				m_log.error(e.getMessage(),e);
				errMsg += e.getMessage();
			}
			
			cacheData.put("availUser", availableUsers);
			cacheData.put("selected_users", selectedUsers);
			
			// Holds the same array as "selected_users", which lets a later update tell what
			// changed.
			if (operation.equals("edit"))
				//keep a copy of users before any update maybe made
				cacheData.put("origUsers",selectedUsers);
			
			cacheData.put("init", "init");
			setCachedObject(bajaContext, cacheData);
			
		}
		if (m_log.isInfoEnabled())
			m_log.info("errMsg="+errMsg);
		
		return errMsg; //could be ""
		
	} // init().
	//---------------------------------------------------------------------
	
	
	//---------------------------------------------------------------------
	private  static Page checkPage(BajaContext context, Page page, PageEvent event)
	{
		if (m_log.isInfoEnabled())
			m_log.info("entry");
		ResourceBundle rb = NLSUtil.getBundle (AdminResourceBundle.class.getName (),context.getServletRequest());
		
		String roleName = null;
		String oldRoleName = null;
		
		// The page comes back unchanged when every check passes. Otherwise a different page marked
		// "updateFailed" is returned, with the message in the cache.
		Page newPage = page;
		String operation = PageUtil.getDecodedProperty(page,"operation");
		
		Hashtable cacheData = getCachedObject(context);
		String description=(String)cacheData.get("roleDescription");
		
		if (description==null) description = "";
		
		if(operation != null)
		{
			operation = operation.trim();
		}
		
		// See if the operation is defined.
		if(operation == null || !(operation.equals("add") || operation.equals("edit") || operation.equals("createLike")))
		{
			newPage = new Page("admin/rep/rolePrivsAdmin");
			newPage.setProperty("updateResult", "updateFailed");
			
			cacheData.put("errMsg", rb.getString ("ERROR_NO_OPERATION"));
			setCachedObject(context, cacheData);
			m_log.warn("operation is null");
		}
		else
		{
			// See if the name field has a valid entry.
			if(!operation.equals("edit") && page.getName().equals("admin/rep/rolePrivsSystem"))
				roleName = event.getParameter("roleName");
			else
				roleName = PageUtil.getDecodedProperty(page, "roleName");
			
			if(roleName != null)
				roleName = roleName.trim();
			
			if(roleName == null || roleName.length() < 1)
			{
				// This reduces to "edit, or not on the system page". An empty name on the system
				// page for add or createLike leaves that page as it is.
				if(operation.equals("edit") || !(operation.equals("edit") || page.getName().equals("admin/rep/rolePrivsSystem")))
				{
					if(operation.equals("edit"))
						newPage = new Page("admin/rep/rolePrivsAdmin");
					else
					{
						newPage = new Page("admin/rep/rolePrivsSystem");
						newPage.setProperty("operation", operation);
						newPage.setProperty("roleName", roleName);
					}
					
					newPage.setProperty("updateResult", "updateFailed");
					
					cacheData.put("errMsg", rb.getString ("ERROR_NO_NAME"));
					setCachedObject(context, cacheData);
					m_log.warn("roleName is null");
				}
			}
			else
			{
				// Name syntax is checked only away from the system page.
				if(!page.getName().equals("admin/rep/rolePrivsSystem") && !(AdminUtil.verifyName(roleName)))
				{
					newPage = new Page("admin/rep/rolePrivsSystem");
					newPage.setProperty("operation", operation);
					newPage.setProperty("roleName", roleName);
					
					String errMsg = MessageFormat.format(rb.getString ("ERROR_NAME_INVALID"), roleName);
					newPage.setProperty("updateResult", "updateFailed");
					
					cacheData.put("errMsg", errMsg);
					setCachedObject(context, cacheData);
					m_log.warn("roleName is invalid");
				}
			}
		}
		return newPage;
		
	}
	//---------------------------------------------------------------------
	
	
	//---------------------------------------------------------------------
	private static String[][] getTargetTypes(BajaContext bajaContext, Hashtable cacheData)
	{
		return PrivData.getTargetTypes( bajaContext, cacheData, cacheStr);
  }
	
	
	//
	//---------------------------------------------------------------------
	/**
	 *  Function to get description from role.
	 *
	 *          @param bajaContext - The BajaContext parameter
	 *          @param roleName - name of role
	 */
	public static String getDescription(BajaContext bajaContext,String roleName)
	{
		if (m_log.isInfoEnabled())
			m_log.info("Entry roleName="+roleName);
		
		String description = "";
		Hashtable cacheData = getCachedObject(bajaContext);
		
		String [][] availRoles = (String [][])cacheData.get("availRole");
		
		// get all the roles and their descriptions.
		if(availRoles == null)
		{
			availRoles = getAvailableRoles(bajaContext, cacheData);
			cacheData = getCachedObject(bajaContext);
			cacheData.put("availRole", availRoles);
			setCachedObject(bajaContext, cacheData);
		}
		
		for(int i = 0; i < availRoles.length; i++)
		{
			if(availRoles[i][0].equals(roleName))
			{
				description = availRoles[i][1];
				break;
			}
		}
		
		return description;
	}
	//---------------------------------------------------------------------
	//
	
	
	//---------------------------------------------------------------------
	private static Vector getAvailableTargets(BajaContext context)
	{
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		
		HttpServletRequest  request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle (AdminResourceBundle.class.getName (),request);
		// Uses the bundle's "all target types" text as the type choice.
		return getAvailableTargets(context, rb.getString("ALL_TARGET_TYPE"));
		
	}
	
	//---------------------------------------------------------------------
	private static Vector getAvailableTargets(BajaContext context, String typeChoice)
	{
		return PrivData.getAvailableTargets(context,typeChoice,getCachedObject(context),cacheStr);
	}
	
	private static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData)
	{
		return PrivData.getTargetPrivilegesList( bajaContext, page, cacheData, cacheStr );
	}
	
	//---------------------------------------------------------------------
	private static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData)
	{
		return PrivData.getTargetPrivilegesHeaderList( bajaContext, cacheData, cacheStr);
	}
	//---------------------------------------------------------------------
	
	//---------------------------------------------------------------------
	private static GenDataObjectList getSortedJobPrivilegesList(BajaContext bajaContext, Hashtable cacheData, boolean sortable, GenDataObjectList jobList)
	{
		return PrivData.getSortedJobPrivilegesList(bajaContext, cacheData, cacheStr, sortable, jobList);
	}
	//---------------------------------------------------------------------
	
	//---------------------------------------------------------------------
	private static DataObjectList getJobPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, boolean sortable, GenDataObjectList jobList)
	{
		return PrivData.getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr,sortable, jobList);
	}
	
	//---------------------------------------------------------------------
	protected static GenDataObjectList getJobPrivilegesFormatList(BajaContext bajaContext, Hashtable cacheData )
	{
		return PrivData.getJobPrivilegesFormatList(bajaContext, cacheData, cacheStr );
	}
	
	//---------------------------------------------------------------------
	private static int getSortIndex(BajaContext context, Hashtable cacheData)
	{
		return PrivData.getSortIndex(context, cacheData, cacheStr);
	}//End of Method
	
	//---------------------------------------------------------------------
	private static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable cacheData)
	{
		return PrivData.getUserTargetPrivs(bajaContext, cacheData, cacheStr);
	}
	//---------------------------------------------------------------------
	
	//---------------------------------------------------------------------
	public static DataObject getSelectedPrivilege(RenderingContext context, String namespaceURI,String name)
	{
		DictionaryData data = new DictionaryData();
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Hashtable cacheData = getCachedObject(context);
		bajaContext.getServletRequest();
		String priv;
		//get selected Combo box value from cache
		priv=(String)cacheData.get("SELECTED_COMBO");
		if(priv == null || priv.equals("") )priv="View";
		
		data.put("selectedPriv", priv);
		return data;
	}//end of method
	//---------------------------------------------------------------------
	//---------------------------------------------------------------------
	
	
} // end of the class.
