package oracle.sysman.eml.host.admin;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/*
 * As the name suggests, this class manages the Host OS Services page. The methods implemented
 * here provide the mechanism to receive the services list from the agent, send updated information
 * regarding to services back to the Agent, and set/get/update OS runlevels
 */
public class HostOSServicesManager
{

	//attributes
	private final static String HOST_SERVICE_BEAN_NAME = "oracle.sysman.eml.host.admin.HostOSServicesBean";
	/**
	 * Holds the parsed service list from the last "list" command. It is null until getServices or
	 * getServiceBean first runs, and setSort relies on it being set by then.
	 */
	private YastRecordsHolder m_YastRecordsHolder = null;
	/**
	 * Filled only by getCurrentOSRunLevel(request). The cached branch reads record 1 of this
	 * holder, so it assumes the script output had at least one line.
	 */
	private YastRecordsHolder m_CurrentRLYastRecordsHolder = null;	// Cached records of the current runlevel
	/**
	 * Filled only by getSupportedRunLevels(request). Each call replaces the holder, so a cached
	 * list from an earlier call is dropped.
	 */
	private YastRecordsHolder m_SupportedRLYastRecordsHolder = null; // Cached records of the supported runlevels
	/**
	 * Filled only by getBootOSRunLevel(request). setOSRunLevel changes the boot runlevel but does
	 * not clear this holder, so a later call with fromCache true can return the old value.
	 */
	private YastRecordsHolder m_BootRLYastRecordsHolder = null; // Cached records of the boot runlevel
	private AgentProxy m_AgentProxy = null;
	/**
	 * Not read or written by any method here.
	 */
	private boolean m_RefreshHostLookupList = false;

    private YastListToGenDataListConvertor m_YastListToGenDataListConvertor =
                     new YastListToGenDataListConvertor();


	// Constructor
	HostOSServicesManager(AgentProxy theAgentProxy, HttpServletRequest request)
	{
		// The request argument is not kept. Each agent call takes its own request instead.
		m_AgentProxy = theAgentProxy;
	} // HostOSServicesManager

    public AgentProxy getAgentProxy()
    {
        return m_AgentProxy;
    }

	//public methods

	/**
	 * Fetch sort information and call YastRecordsHolder to sort the collection
	 */
	public void setSort(int columnIndex, boolean bAscendingOrder)
	{
	    // Throws NullPointerException if no service list has been fetched yet, because
	    // m_YastRecordsHolder is still null.
	    m_YastRecordsHolder.setSort(columnIndex, bAscendingOrder);
	} // setSort


    /**
	 * The following is a wrapper for fetching the services list and will return values from the cache if frm cache = true
	 * @return   list containing the service records
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param request
	 * @param fromCache
	 */
    public GenDataObjectList getServices(HttpServletRequest request, boolean fromCache)
    throws ClassNotFoundException, InstantiationException,
			IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		// A cached read goes through getGenDataObjectList(true), which reuses the list built
		// earlier. That keeps any sort applied through setSort; a fresh fetch builds a new,
		// unsorted list.
		if(m_YastRecordsHolder != null && fromCache)
		{
			return m_YastRecordsHolder.getGenDataObjectList(true);
		}
		else
			return getServices(request);
	} // getServices

	/**
	 * Fetch the services list from the Host OS
	 * @return   list containing the service records
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param request
	 */
	public GenDataObjectList getServices(HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException,
				IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		// The argument order is fixed: the script path at index 0, then the command name. Every
		// script call in this class builds its list the same way.
		ArrayList commandParams = new ArrayList();
		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "list");

		// A new holder replaces the old one on every fetch. Beans handed out earlier through
		// getServiceBean stay tied to the old holder.
		m_YastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request), HOST_SERVICE_BEAN_NAME);

		// Rebuilds the list without the cache flag, so any earlier sort state is lost.
		return m_YastRecordsHolder.getGenDataObjectList(); // Retrieve from the map and return it
	} // getServices

	/**
	 * Fetch an instance of HostOSServiceBean using the Key as the identifier
	 * @return   HostOSServicesBean
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param key
	 * @param request
	 */
	public HostOSServicesBean getServiceBean(int key, HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException,
					IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		// Fetches lazily on first use. After that the key is looked up in whatever list was last
		// fetched, even if the host has since changed.
		if(m_YastRecordsHolder == null) // Fetch the table the first time
		{
			getServices(request);
		}

		// Keys start at 1 and follow the line order of the script output. An unknown key returns
		// null rather than throwing.
		return (HostOSServicesBean) m_YastRecordsHolder.getObject(new Integer(key));
	} // getServiceBean

 	/**
 	 * Update the runlevels which a particular service will be active in
 	 * @return   output of the command
 	 * @throws   ClassNotFoundException
 	 * @throws   InstantiationException
 	 * @throws   IllegalAccessException
 	 * @throws   SQLException
 	 * @throws   RemoteOperationException
 	 * @throws   CommException
 	 * @throws   Exception
 	 * @param theHostOSServicesBean
 	 * @param request
 	 */
	public String updateServiceRunLevel(HostOSServicesBean theHostOSServicesBean, HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "updateServiceRunLevel");
		// The name is joined unquoted into a single argument, "Service=<name>". Escaping any
		// spaces or quotes is left to the agent and the script.
		commandParams.add(2, "Service=" + theHostOSServicesBean.getServiceName());
		commandParams.add(3, "RunLevel=" + theHostOSServicesBean.getRunLevels());

		// Runs with sudo because it changes the host's service configuration. Read-only commands
		// in this class use plain execute.
		String result = m_AgentProxy.executeUsingSudo(commandParams, request);


		return result;

	} // updateServiceRunLevel

	/** Wrapper for fetching the current OS runlevel. Returns value from cache if frm cache = true
	 * @return Current OS RunLevel as a String
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws SQLException
	 * @throws RemoteOperationException
	 * @throws CommException
	 * @throws Exception
	 * @param request
	 * @param fromCache
	 */
	public String getCurrentOSRunLevel(HttpServletRequest request, boolean fromCache)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		// The cached branch reads the same key and field as the fetch path below, so the two must
		// change together.
		if((m_CurrentRLYastRecordsHolder != null) && fromCache)
		{
			AdminBean theGenericBean = (AdminBean)m_CurrentRLYastRecordsHolder.getObject(new Integer(1));
		    DictionaryData theDictionaryData = theGenericBean.getData();
			return (String)theDictionaryData.selectValue(null, "CurrentRunLevel");
		}
		else
			return getCurrentOSRunLevel(request);
	}

 	/**
 	 * Fetch the current runlevel of the host OS
 	 * @return   the current runlevel
 	 * @throws   ClassNotFoundException
 	 * @throws   InstantiationException
 	 * @throws   IllegalAccessException
 	 * @throws   SQLException
 	 * @throws   RemoteOperationException
 	 * @throws   CommException
 	 * @throws   Exception
 	 * @param request
 	 */
	public String getCurrentOSRunLevel(HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "getCurrentRunLevel");

		// The output is parsed as generic AdminBean rows. A runlevel query is expected to return a
		// single line, and that line becomes record 1.
		m_CurrentRLYastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request), "oracle.sysman.eml.host.admin.AdminBean"); // Populate the map

		// Get the only record in this case from the map
		AdminBean theGenericBean = (AdminBean)m_CurrentRLYastRecordsHolder.getObject(new Integer(1));
		DictionaryData theDictionaryData = theGenericBean.getData();

		// Returns null if the script's output line has no CurrentRunLevel pair.
		return (String)theDictionaryData.selectValue(null, "CurrentRunLevel");
	} // getCurrentOSRunLevel

	/**
	 * Wrapper for fetching the Boot OS runlevel. Returns value from cache if frm cache = true
	 * @return Boot OS RunLevel as a String
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws SQLException
	 * @throws RemoteOperationException
	 * @throws CommException
	 * @throws Exception
	 * @param request
	 * @param fromCache
	 */
	public String getBootOSRunLevel(HttpServletRequest request, boolean fromCache)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		if((m_BootRLYastRecordsHolder != null) && fromCache)
		{
			AdminBean theGenericBean = (AdminBean)m_BootRLYastRecordsHolder.getObject(new Integer(1));
		    DictionaryData theDictionaryData = theGenericBean.getData();
			return (String)theDictionaryData.selectValue(null, "BootTimeRunLevel");
		}
		else
			return getBootOSRunLevel(request);
	}

	/**
	 * Fetch the boot runlevel of the host OS
	 * @return   boot runlevel
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param request
	 */
	public String getBootOSRunLevel(HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "getBootTimeRunLevel");

		// Same single-record parse as the current runlevel, but read under the BootTimeRunLevel
		// name.
		m_BootRLYastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request), "oracle.sysman.eml.host.admin.AdminBean"); // Populate the map

		// Get the only record in this case from the map
		AdminBean theGenericBean = (AdminBean)m_BootRLYastRecordsHolder.getObject(new Integer(1));
		DictionaryData theDictionaryData = theGenericBean.getData();

		return (String)theDictionaryData.selectValue(null, "BootTimeRunLevel");
	} // getBootOSRunLevel

	/**
	 * Wrapper for fetching the supported OS runlevel. Returns value from cache if frm cache = true
	 * @return Supported OS Runlevels in a GenDataObjectList
	 * @throws ClassNotFoundException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws SQLException
	 * @throws RemoteOperationException
	 * @throws CommException
	 * @throws Exception
	 * @param request
	 * @param fromCache
	 */
	public GenDataObjectList getSupportedRunLevels(HttpServletRequest request, boolean fromCache)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		if((m_SupportedRLYastRecordsHolder != null) && fromCache)
		{
			return m_SupportedRLYastRecordsHolder.getGenDataObjectList(true);
		}
		else
			return getSupportedRunLevels(request);
	}

	/**
	 * Fetch the supported runlevels of the host OS
	 * @return   supported runlevels
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param request
	 */
	public GenDataObjectList getSupportedRunLevels(HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "listRunLevels");

		// Each output line becomes one AdminBean row, numbered from 1.
		m_SupportedRLYastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request), "oracle.sysman.eml.host.admin.AdminBean"); // Populate the map

		return m_SupportedRLYastRecordsHolder.getGenDataObjectList(); // Fetch the list from the map and return it
	} // getSupportedRunLevels

	/**
	 * Set the OS runlevel
	 * @return   output of the command
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param thenewLevel
	 * @param request
	 */
	public String setOSRunLevel(String thenewLevel, HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		// This command sets the boot-time runlevel, not the running one, despite the method name.
		commandParams.add(1, "setBootTimeRunLevel");
		// The value is passed through without validation. An empty string produces the argument
		// "BootTimeRunLevel=".
		commandParams.add(2, "BootTimeRunLevel=" + thenewLevel);

		String result  = m_AgentProxy.executeUsingSudo(commandParams, request);

		return result;

	} // setOSRunLevel

	/**
	 * Start a particular service in the host OS
	 * @return   output of the command
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param theHostOSServicesBean
	 * @param request
	 */
	public String startService(HostOSServicesBean theHostOSServicesBean, HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		// Start, stop and restart share this one command and differ only in the Action argument.
		commandParams.add(1, "updateRunningServices");
		commandParams.add(2, "Service=" + theHostOSServicesBean.getServiceName());
		commandParams.add(3, "Action=start");

		String result = m_AgentProxy.executeUsingSudo(commandParams, request);

		return result;
	}


	/**
	 * Stop a particular service in the host OS
	 * @return   output of the command
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param theHostOSServicesBean
	 * @param request
	 */
	public String stopService(HostOSServicesBean theHostOSServicesBean, HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "updateRunningServices");
		commandParams.add(2, "Service=" + theHostOSServicesBean.getServiceName());
		commandParams.add(3, "Action=stop");

		String result = m_AgentProxy.executeUsingSudo(commandParams, request);

		return result;
	}

	/**
	 * Restart a particular service in the host OS
	 * @return   output of the command
	 * @throws   ClassNotFoundException
	 * @throws   InstantiationException
	 * @throws   IllegalAccessException
	 * @throws   SQLException
	 * @throws   RemoteOperationException
	 * @throws   CommException
	 * @throws   Exception
	 * @param theHostOSServicesBean
	 * @param request
	 */
	public String restartService(HostOSServicesBean theHostOSServicesBean, HttpServletRequest request)
	throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException, RemoteOperationException, CommException, Exception
	{
		ArrayList commandParams = new ArrayList();

		commandParams.add(0, getServicesScriptPath());
		commandParams.add(1, "updateRunningServices");
		commandParams.add(2, "Service=" + theHostOSServicesBean.getServiceName());
		commandParams.add(3, "Action=restart");

		String result = m_AgentProxy.executeUsingSudo(commandParams, request);

		return result;
	}

	/** Returns the path to the ycp script encapsulating the appropriate yast command used
	 * @return Path to the ycp script
	 */
	private String getServicesScriptPath() {
		// The scripts path is concatenated directly, so it must already end with a path separator.
		return m_AgentProxy.getYastScriptsPath() + "EM-services.ycp";
	}

} // HostOSServicesManager
