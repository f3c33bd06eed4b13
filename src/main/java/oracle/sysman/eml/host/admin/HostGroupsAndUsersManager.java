package oracle.sysman.eml.host.admin;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Reads, caches and modifies the users and groups of a host through the agent proxy
 */
public class HostGroupsAndUsersManager 
{

    /**
     * The class name that represents host user definitions
     */
    private final static String HOST_USER_BEAN_NAME = "oracle.sysman.eml.host.admin.HostUserBean";
    
    /**
     * The class name that represents host group definitions
     */
    private final static String HOST_GROUP_BEAN_NAME = "oracle.sysman.eml.host.admin.HostGroupBean";
    

    /**
     * Collection to temporarily hold the user records extracted by the agent
     */
    private YastRecordsHolder m_HostUsersYastRecordsHolder = null;
    
    /**
     * Collection to temporarily hold the group records extracted by the agent
     */
    private YastRecordsHolder m_HostGroupsYastRecordsHolder = null;

    
    /**
     * Reference to the AgentProxy
     */
    private AgentProxy m_AgentProxy = null;
    
    /**
     * data structure conversion helper object
     */
    private YastListToGenDataListConvertor m_YastListToGenDataListConvertor = new YastListToGenDataListConvertor();

    
   /**
    * Does not initialise anything, but saves a reference to the AgentProxy object, used to interact with the target
    * @param theAgentProxy Reference to the target object that will be queried 
    * @param request The servlet request object 
    */
   HostGroupsAndUsersManager(AgentProxy theAgentProxy, HttpServletRequest request
                             )
   {
      m_AgentProxy = theAgentProxy;
   }

   /**
    * Returns the AgentProxy being used
    * @return An AgentProxy object  
    */
   public AgentProxy getAgentProxy()
   {
      return m_AgentProxy;
   }
   
  /**
    * Returns a data bean consisting of records representing the host user list; if cached data exists and the boolean flag is set, returns the cached version 
    * or calls getHostUsers(request) to refresh the list
    * @param request The servet request object 
    * @param fromCache If true will attempt to resolve the request from cached (server side memory) data 
    * @return a cached data list, if available, of host user(s), or a fresh list   
    * @throws ClassNotFoundException
    * @throws InstantiationException
    * @throws IllegalAccessException
    * @throws SQLException
    * @throws RemoteOperationException
    * @throws CommException
    * @throws Exception
    */
   public GenDataObjectList getHostUsers(HttpServletRequest request, boolean fromCache
         ) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
   {
      // The cache is used only when a list has already been fetched and the caller asks for it;
      // otherwise the agent is queried again and the cache replaced. The cached path passes true
      // to getGenDataObjectList, which the fresh path does not.
      if (m_HostUsersYastRecordsHolder != null && fromCache)
      {
         return m_HostUsersYastRecordsHolder.getGenDataObjectList(true);
      }
      else
      {
         return getHostUsers(request);
      }
   }
   
   /**
    * Gets the list of users on host
    * @param request The servet request object
    * @return a data bean of records representing user(s)
    * @throws ClassNotFoundException
    * @throws InstantiationException
    * @throws IllegalAccessException
    * @throws SQLException
    * @throws RemoteOperationException
    * @throws CommException
    * @throws Exception
    */
   public GenDataObjectList getHostUsers(HttpServletRequest request
                                         ) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
   {
     
	  ArrayList commandParams = new ArrayList();
      commandParams.add(0, getHostUsersScriptPath());
      commandParams.add(1, "list");
      // Replaces the user cache on every call, so later cached reads, sorts and key lookups see
      // this latest list.
      m_HostUsersYastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request)
                                                                                          , HOST_USER_BEAN_NAME);
      return m_HostUsersYastRecordsHolder.getGenDataObjectList();
      
   }
     
    /** 
    * This method is used to specify sort on results stored in memory
     *  
    * @param columnIndex The column to sort on, which identifies the host attribute 
    * @param bAscendingOrder The sort order, ascending or descending
    */
   public void setSortOnUsersList(int columnIndex
                                 , boolean bAscendingOrder
                                    )
   {
      // Sorts the cached user list in place; a list must have been fetched first, or the holder is
      // still null.
      m_HostUsersYastRecordsHolder.setSort(columnIndex
                                             , bAscendingOrder);
   }

    /**
     * @param key The key is used to recover a particular user 
     * @param request The servet request object
     * @return A HostUserBean representing the requested user details, populated from cache, if it exists,
     * or from the host 
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws SQLException
     * @throws RemoteOperationException
     * @throws CommException
     * @throws Exception
     */
    public HostUserBean getHostUserBean(int key, HttpServletRequest request)
         throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
	
	   // A key lookup with no cache first fetches the whole user list from the agent; an existing
	   // cache is used as it stands, even if stale.
	   if (m_HostUsersYastRecordsHolder == null)
	   {
		  getHostUsers(request);
	   }
	
	   // The key is looked up in the cached records; the bean returned is whatever the holder
	   // stores under it.
	   return (HostUserBean)m_HostUsersYastRecordsHolder.getObject(new Integer(key));
	
	}
	
		
    /**
     * Asks the agent, via the proxy, to add a new user 
     * @param theHostUserBean The HostUserBean representing the desire user
     * @param request The servet request object
     * @return String object
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws SQLException
     * @throws RemoteOperationException
     * @throws CommException
     * @throws Exception
     */
    public String addUser(HostUserBean theHostUserBean, HttpServletRequest request
            )
    throws ClassNotFoundException, InstantiationException, IllegalAccessException,SQLException, RemoteOperationException, CommException, Exception
    {
    
        // Arguments are positional: script path, then action, then name=value pairs. The script
        // path must stay at index 0 and the action at index 1.
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getHostUsersScriptPath());
        commandParams.add(1, "add");
        commandParams.add(2, "UserName=" + theHostUserBean.getUserName());
        commandParams.add(3, "UserID=" + theHostUserBean.getUserID());
        commandParams.add(4, "FullName=" + theHostUserBean.getFullName());
        commandParams.add(5, "HomeDirectory=" + theHostUserBean.getHomeDirectory());
        // getEmptyHome and getDisableUserLogin are dereferenced here, so they must not return
        // null.
        commandParams.add(6, "EmptyHome=" + theHostUserBean.getEmptyHome().toString());
        commandParams.add(7, "LoginShell=" + theHostUserBean.getLoginShell());
        commandParams.add(8, "DefaultGroup=" + theHostUserBean.getDefaultGroup());
        commandParams.add(9, "AdditionalUserInformation=" + theHostUserBean.getAdditionalUserInformation());
        commandParams.add(10, "GroupMemberships=" + theHostUserBean.getGroupMemberships());
        
        commandParams.add(11, "DisableUserLogin=" + theHostUserBean.getDisableUserLogin().toString());

        // the password is passed on standard input rather than on the command line
        ArrayList stdinargs = new ArrayList();
        stdinargs.add(0, theHostUserBean.getPassword());
        
        // Runs with sudo and feeds the password on standard input, keeping it out of the argument
        // list.
        String result = m_AgentProxy.executeUsingSudoUsingSTDIN(commandParams, stdinargs, request);
        
        return result;

    }

    /**
      * Asks the agent, via the proxy, to update the details of the identified user 
      * @param theHostUserBean The HostUserBean representing the modified  user details
      * @param request The servet request object
      * @return String object
      * @throws ClassNotFoundException
      * @throws InstantiationException
      * @throws IllegalAccessException
      * @throws SQLException
      * @throws RemoteOperationException
      * @throws CommException
      * @throws Exception
      */
     public String updateUser(HostUserBean theHostUserBean, HttpServletRequest request)
     throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
     {
    	
    	 // Same argument layout as addUser; only the action word differs, so the two lists must be
    	 // kept in step.
    	 ArrayList commandParams = new ArrayList();

         commandParams.add(0, getHostUsersScriptPath());
         commandParams.add(1, "update");
         commandParams.add(2, "UserName=" + theHostUserBean.getUserName());
         commandParams.add(3, "UserID=" + theHostUserBean.getUserID());
         commandParams.add(4, "FullName=" + theHostUserBean.getFullName());
         commandParams.add(5, "HomeDirectory=" + theHostUserBean.getHomeDirectory());
         commandParams.add(6, "EmptyHome=" + theHostUserBean.getEmptyHome().toString());
         commandParams.add(7, "LoginShell=" + theHostUserBean.getLoginShell());
         commandParams.add(8, "DefaultGroup=" + theHostUserBean.getDefaultGroup());
         commandParams.add(9, "AdditionalUserInformation=" + theHostUserBean.getAdditionalUserInformation());
         commandParams.add(10, "GroupMemberships=" + theHostUserBean.getGroupMemberships());
         commandParams.add(11, "DisableUserLogin=" + theHostUserBean.getDisableUserLogin().toString());
         
        ArrayList stdinargs = new ArrayList();
        stdinargs.add(0, theHostUserBean.getPassword());
        
        // The cached user list is not refreshed after a change; callers must fetch again without
        // the cache to see it.
        String result = m_AgentProxy.executeUsingSudoUsingSTDIN(commandParams, stdinargs,  request);
        
        return result;
        
     }
 
    /**
      * Asks the agent, via the proxy, to delete the identified user 
      * @param theHostUserBean The HostUserBean identified by the username
      * @param request The servet request object
      * @return String object
      * @throws ClassNotFoundException 
      * @throws InstantiationException 
      * @throws IllegalAccessException 
      * @throws SQLException 
      * @throws RemoteOperationException 
      * @throws CommException 
      * @throws Exception 
      */
     public String deleteUser(HostUserBean theHostUserBean, HttpServletRequest request)
     throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
     
     {
     	// Deletion needs only the user name; no password is sent, so plain sudo execution is used.
     	String result = null;
     	ArrayList commandParams = new ArrayList();
     	commandParams.add(0, getHostUsersScriptPath());
        commandParams.add(1, "delete");
        commandParams.add(2, "UserName=" + theHostUserBean.getUserName());
		result = m_AgentProxy.executeUsingSudo(commandParams,request);
        return result;
     }

     /**
	 * Asks the agent for the list of  login shells present on the host  
	 * @param request The servlet request object
	 * @return a data bean of records representing the available login shells
	 * @throws ClassNotFoundException 
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 * @throws SQLException 
	 * @throws RemoteOperationException 
	 * @throws CommException 
	 * @throws Exception 
	 */
	public GenDataObjectList listUserLoginShells(HttpServletRequest request)
		 throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	
	{
		ArrayList commandParams = new ArrayList();
		commandParams.add(0, getHostUsersScriptPath());
		commandParams.add(1, "listLoginShell");
	
	    // Login shells are read into generic AdminBean records and are not cached, unlike users
	    // and groups.
	    YastRecordsHolder theHostUserLoginShellsYastRecordsHolder = m_YastListToGenDataListConvertor
	    	.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request)
				                                                                                          , "oracle.sysman.eml.host.admin.AdminBean");
	    return theHostUserLoginShellsYastRecordsHolder.getGenDataObjectList();
	
	}
    /**
     * Gets the path of the script used to manage host users
     * @return the path as string object 
     */
    private String getHostUsersScriptPath()
    {
        // The script path is a plain concatenation, so getYastScriptsPath must end with a
        // separator.
        return m_AgentProxy.getYastScriptsPath() + "EM-users.ycp"; 
    }

    /**
     * Returns the list of group(s) defined on this host
     * @param request The servet request object 
     * @param fromCache If true, the list will be retireved from cache, a refresh call will be issued to the agent if no cache exists
     * @return A cached collection of group records, if a cache is available, or a fresh set 
     * @throws ClassNotFoundException 
     * @throws InstantiationException 
     * @throws IllegalAccessException 
     * @throws SQLException 
     * @throws RemoteOperationException 
     * @throws CommException 
     * @throws Exception 
     */
    public GenDataObjectList getHostGroups(HttpServletRequest request,  boolean fromCache)
    		throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
    {
       // Same cache rule as users: reuse only when a list exists and fromCache is true.
       if(m_HostGroupsYastRecordsHolder != null && fromCache)
       {
          return m_HostGroupsYastRecordsHolder.getGenDataObjectList(true);
       }
       else
       {
          return getHostGroups(request);
       }
    }
    
    /**
     * Returns the list of group(s) defined on this host
     * @param request The servet request object 
     * @return A collection of group records 
     * @throws ClassNotFoundException 
     * @throws InstantiationException 
     * @throws IllegalAccessException 
     * @throws SQLException 
     * @throws RemoteOperationException 
     * @throws CommException 
     * @throws Exception 
     */
    public GenDataObjectList getHostGroups(HttpServletRequest request)
                  throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
    {
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getHostGroupsScriptPath());
        commandParams.add(1, "list");
        
        // Replaces the group cache on every call.
        m_HostGroupsYastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request)
                                                                                              , HOST_GROUP_BEAN_NAME);
        return m_HostGroupsYastRecordsHolder.getGenDataObjectList();
    }

    /**
     * Recovers a particular group
     * @param key The identifer used to locate the group
     * @param request The servet request object
     * @return A HostGroupBean representing the requested group
     * @throws ClassNotFoundException 
     * @throws InstantiationException 
     * @throws IllegalAccessException 
     * @throws SQLException 
     * @throws RemoteOperationException 
     * @throws CommException 
     * @throws Exception 
     */
    public HostGroupBean getHostGroupBean(int key, HttpServletRequest request)
    	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception

    {

       // Fills the group cache on first use; an existing cache is never refreshed here.
       if (m_HostGroupsYastRecordsHolder == null)
       {
          getHostGroups(request);
       }

       return (HostGroupBean)m_HostGroupsYastRecordsHolder.getObject(new Integer(key));
    	
    }
    
    /**
     * Creates a new group
     * @param theHostGroupBean the HostGroupBean representing the new requested group
     * @param request The servet request object
     * @return Sucess / failure indication
     * @throws ClassNotFoundException 
     * @throws InstantiationException 
     * @throws IllegalAccessException 
     * @throws SQLException 
     * @throws RemoteOperationException 
     * @throws CommException 
     * @throws Exception 
     */
    public String addGroup(HostGroupBean theHostGroupBean, HttpServletRequest request)
    		throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception

    {
       
    	 // Positional arguments: script path, action, then GroupName, GroupID and GroupMembers
    	 // pairs.
    	 ArrayList commandParams = new ArrayList();
         commandParams.add(0, getHostGroupsScriptPath());
         commandParams.add(1, "add");
         commandParams.add(2, "GroupName=" + theHostGroupBean.getGroupName());
         commandParams.add(3, "GroupID=" + theHostGroupBean.getGroupID());
         commandParams.add(4, "GroupMembers=" + theHostGroupBean.getGroupMembers());
       
         
         // Group changes run with sudo but send nothing on standard input.
         String result = m_AgentProxy.executeUsingSudo(commandParams, request);
         
         return result;
    }
    
    /**
     * Asks the agent, via the proxy, to update the identified group 
     * @param theHostGroupBean The HostGroupBean representing the revised group details
     * @param request The servet request object
     * @return String object
     * @throws ClassNotFoundException 
     * @throws InstantiationException 
     * @throws IllegalAccessException 
     * @throws SQLException 
     * @throws RemoteOperationException 
     * @throws CommException 
     * @throws Exception 
     */
    public String updateGroup(HostGroupBean theHostGroupBean, HttpServletRequest request)
    	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
    {
    	ArrayList commandParams = new ArrayList();
        commandParams.add(0, getHostGroupsScriptPath());
        commandParams.add(1, "update");    
        commandParams.add(2, "GroupName=" + theHostGroupBean.getGroupName());
        commandParams.add(3, "GroupID=" + theHostGroupBean.getGroupID());
        commandParams.add(4, "GroupMembers=" + theHostGroupBean.getGroupMembers());
        
       
        String result = m_AgentProxy.executeUsingSudo(commandParams,request);
  
        return result;
    }
    
    /**
     * Asks the agent, via the proxy, to delete the identified group
     * @param theHostGroupBean The HostGroupBean representing the group to be removed; specifies the primary key 
     * @param request The servet request object
     * @return A String containing the result of the delete request
     * @throws ClassNotFoundException 
     * @throws InstantiationException 
     * @throws IllegalAccessException 
     * @throws SQLException 
     * @throws RemoteOperationException 
     * @throws CommException 
     * @throws Exception 
     */
    public String deleteGroup(HostGroupBean theHostGroupBean, HttpServletRequest request)
    	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
    {
    	
		ArrayList commandParams = new ArrayList();
    	commandParams.add(0, getHostGroupsScriptPath());
        commandParams.add(1, "delete");
        // Groups are deleted by name alone.
        commandParams.add(2, "GroupName=" + theHostGroupBean.getGroupName()); 
     
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        
        return result;
    }

    /** 
    * This method is used to specify sort on results stored in memory
    * @param columnIndex The column to sort on
    * @param bAscendingOrder The sort order, ascending or descending
    */
   public void setSortOnGroupsList(int columnIndex
                                 , boolean bAscendingOrder
                                    )
   {
      // Fails with a NullPointerException if no group list was fetched before sorting.
      m_HostGroupsYastRecordsHolder.setSort(columnIndex
                                             , bAscendingOrder);
   }

   
    /**
     * @return The complete path of the supporting YaST script 
     */
    private String getHostGroupsScriptPath()
    {
        // Groups and users are handled by separate scripts under the same scripts directory.
        return m_AgentProxy.getYastScriptsPath() + "EM-group.ycp"; 
    }

}
