package oracle.sysman.eml.host.admin;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * HostNetworkConfigurationManager class
 * 
 * This class is also a bridge between the UI and the Proxy. Provides methods
 * to get and set Network Configuration and invoke operations using the Proxy
 * to call the agents side YaST scripts.
 * It also has a YastRecordsHolder used to store the information about the last
 * info about the Network Configuration- cache and to keep the key and the sort info.
 * Acts as a service too- provides list of records for UI. When UI needs info
 * about one more rec- sets it refering to the key.
 */

public class HostNetworkConfigurationManager 
{
	private static final String HOST_NETWORK_CARD_CONFIG_BEAN_NAME =
		"oracle.sysman.eml.host.admin.HostNetworkCardConfigBean";
	private static final String HOST_NETWORK_ROUTING_TABLE_ENTRY_BEAN_NAME =
		"oracle.sysman.eml.host.admin.HostRoutingTableEntryBean";

	private YastRecordsHolder m_NetworkCardsConfigYastRecordsHolder = null;
    private YastRecordsHolder m_DNSConfigYastRecordsHolder = null;
    private YastRecordsHolder m_DefaultGatewayYastRecordsHolder = null;
    private YastRecordsHolder m_RoutingTableYastRecordsHolder = null;
    private YastRecordsHolder m_EMNetworkCardsConfigYastRecordsHolder = null;

    private AgentProxy m_AgentProxy = null;
    private YastListToGenDataListConvertor m_YastListToGenDataListConvertor = new YastListToGenDataListConvertor();

    /**
	 * Creates an instance of HostNetworkConfigurationManager with the specified 
	 * parameters
	 */
    
	HostNetworkConfigurationManager(AgentProxy theAgentProxy,
        HttpServletRequest request)
    {
        m_AgentProxy = theAgentProxy;
    }
    
    public AgentProxy getAgentProxy()
    {
    	return m_AgentProxy;
    }
    
    /**
	 * Sets the sort to be used in the  next getNetworkCardsConfig call 
	 * @param columnIndex index of the column to based on which sort is required
	 * @param bAscendingOrder true if sort in ascending order is required
	 */
    public void setSortOnNetworkCardsConfig(int columnIndex, boolean bAscendingOrder)
    {
        m_NetworkCardsConfigYastRecordsHolder.setSort(columnIndex, bAscendingOrder);
    }

    /**
	 * Sets the sort to be used in the  next getRoutingTable call 
	 * @param columnIndex index of the column to based on which sort is required
	 * @param bAscendingOrder true if sort in ascending order is required
	 */
    public void setSortOnRoutingTable(int columnIndex, boolean bAscendingOrder)
    {
        m_RoutingTableYastRecordsHolder.setSort(columnIndex, bAscendingOrder);
    }

    /**
	 * * Gets the GenDataOjectList containing the records with Network Card Config.
	 * @param fromCache this is a flag to get data from cache- if the cache exists
	 * @return a GenDataObjectList containing the list of network card configuration records
	 */
    public GenDataObjectList getNetworkCardsConfig(HttpServletRequest request, boolean fromCache) 
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
        if (m_NetworkCardsConfigYastRecordsHolder != null && fromCache == true )
            return m_NetworkCardsConfigYastRecordsHolder.getGenDataObjectList(true);

        return getNetworkCardsConfig(request);
    }

    /**
	 * Gets the the records with Network Card Config from Agent.
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script and the type of operation(list for getting network card config). 
	 * Calls the proxy to invoke the specified operation.
	 * Creates a new YastRecordsHolder for NetworkCards based on the output from the proxy.
	 * @return a GenDataObjectList containing records with Network Card Config
	 */
    public GenDataObjectList getNetworkCardsConfig(HttpServletRequest request) 
    	throws ClassNotFoundException, 
    		   InstantiationException, 
    		   IllegalAccessException, 
    		   SQLException,
    		   RemoteOperationException, 
    		   CommException, 
    		   Exception
    	{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getNetworkDevicesScriptPath());
        commandParams.add(1, "list");
        String yastOutput = m_AgentProxy.executeUsingSudo(commandParams, request);
        m_NetworkCardsConfigYastRecordsHolder = m_YastListToGenDataListConvertor.
            getYastRecordsHolder(yastOutput, HOST_NETWORK_CARD_CONFIG_BEAN_NAME);
        return m_NetworkCardsConfigYastRecordsHolder.getGenDataObjectList();
    }

    /**
	 * Gets the the records with EM Network Card Config. 
	 * @param fromCache this is a flag to get data from cache- if the cache exists
	 * @return a GenDataObjectList containing records with EM Network Card Configs 
	 */
    public GenDataObjectList getEMNetworkCardsConfig(HttpServletRequest request, boolean fromCache) 
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException, 
        RemoteOperationException, 
        CommException,
        Exception
    {
        if (m_EMNetworkCardsConfigYastRecordsHolder != null && fromCache == true )
            return m_EMNetworkCardsConfigYastRecordsHolder.getGenDataObjectList(true);

        return getEMNetworkCardsConfig(request);
    }

    /**
	 * Gets the the records with EM Network Card Config from Agent.
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script and the type of operation(listEMcard for EM Network Card 
	 * Config). Calls the proxy to invoke the specified operation.
	 * Creates a new YastRecordsHolder for NetworkCards based on the output from the proxy.
	 * @return a GenDataObjectList containing EM Network Card records
	 */
    public GenDataObjectList getEMNetworkCardsConfig(HttpServletRequest request) 
    	throws ClassNotFoundException, 
    		   InstantiationException, 
    		   IllegalAccessException, 
    		   SQLException,
    		   RemoteOperationException, 
    		   CommException, 
    		   Exception
    	{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getNetworkDevicesScriptPath());
        commandParams.add(1, "listEMcard"); 
        String yastOutput = m_AgentProxy.executeUsingSudo(commandParams, request);
        m_EMNetworkCardsConfigYastRecordsHolder = m_YastListToGenDataListConvertor.
            getYastRecordsHolder(yastOutput, HOST_NETWORK_CARD_CONFIG_BEAN_NAME);
        return m_EMNetworkCardsConfigYastRecordsHolder.getGenDataObjectList();
    }

    /**
	 * Gets the HostNetworkCardConfigBean by the key 
	 * @param key this is used to specify which object we are looking for
	 * @return HostNetworkCardConfigBean the object we were looking for
	 */
    public HostNetworkCardConfigBean getNetworkCardConfigBean(int key,
        HttpServletRequest request)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
		// to check if the object is already in the cache
        if (m_NetworkCardsConfigYastRecordsHolder == null)
            getNetworkCardsConfig(request);

        return (HostNetworkCardConfigBean) m_NetworkCardsConfigYastRecordsHolder.getObject(new Integer(key));
    }

    /**
	 * Accesses the agent to invoke script for configure a network card with static IP address
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(configureStatic) and the necessary  
	 * Network Card Config information(Device, MTU,IPAddress, SubnetMask). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theHostNetworkCardConfigBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String configureNetworkCardStatic(HostNetworkCardConfigBean theHostNetworkCardConfigBean,
    	HttpServletRequest request)
    	throws ClassNotFoundException, 
    		   InstantiationException, 
    		   IllegalAccessException, 
    		   SQLException,
    		   RemoteOperationException, 
    		   CommException, 
    		   Exception
    	{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getNetworkDevicesScriptPath());
        commandParams.add(1, "configureStatic");
        commandParams.add(2, "Device=" + theHostNetworkCardConfigBean.getDevice());
        commandParams.add(3, "MaximumTransferUnit=" + theHostNetworkCardConfigBean.getMaximumTransferUnit());
        commandParams.add(4, "IPAddress=" + theHostNetworkCardConfigBean.getIPAddress());
        commandParams.add(5, "SubnetMask=" + theHostNetworkCardConfigBean.getSubnetMask());
        
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        
        return result;
    }
    
    /**
	 * Accesses the agent to invoke script for configure a network card with dynamic IP address
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(configureDynamic) and the necessary  
	 * Network Card Config information(Device, MTU,UpdateDHCP). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theHostNetworkCardConfigBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String configureNetworkCardAutomatic(HostNetworkCardConfigBean theHostNetworkCardConfigBean,
    	HttpServletRequest request)
		throws ClassNotFoundException, 
			   InstantiationException, 
			   IllegalAccessException, 
			   SQLException,
			   RemoteOperationException, 
			   CommException, 
			   Exception
		{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getNetworkDevicesScriptPath());
        commandParams.add(1, "configureDynamic");
        commandParams.add(2, "Device=" + theHostNetworkCardConfigBean.getDevice());
        commandParams.add(3, "MaximumTransferUnit=" + theHostNetworkCardConfigBean.getMaximumTransferUnit());
        commandParams.add(4, "UpdateDHCP=" + theHostNetworkCardConfigBean.getUpdateDHCP());
        
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        
        return result;
    }
    
    /**
	 * Accesses the agent to invoke script for enable a network card
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(enable) and the necessary  
	 * Network Card Config information(Device). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theHostNetworkCardConfigBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String enableNetworkCard(HostNetworkCardConfigBean theHostNetworkCardConfigBean,
    	HttpServletRequest request)
		throws ClassNotFoundException, 
			   InstantiationException, 
			   IllegalAccessException, 
			   SQLException,
			   RemoteOperationException, 
			   CommException, 
			   Exception
		{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getNetworkDevicesScriptPath());
        commandParams.add(1, "enable");
        commandParams.add(2, "Device=" + theHostNetworkCardConfigBean.getDevice());
        
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        
        return result;
    }
    
    /**
	 * Accesses the agent to invoke script for disable a network card
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(disable) and the necessary  
	 * Network Card Config information(Device). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theHostNetworkCardConfigBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String disableNetworkCard(HostNetworkCardConfigBean theHostNetworkCardConfigBean,
    	HttpServletRequest request)
		throws ClassNotFoundException, 
			   InstantiationException, 
			   IllegalAccessException, 
			   SQLException,
			   RemoteOperationException, 
			   CommException, 
			   Exception
		{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getNetworkDevicesScriptPath());
        commandParams.add(1, "disable");
        commandParams.add(2, "Device=" + theHostNetworkCardConfigBean.getDevice());
        
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        
        return result;
    }
    
    /**
	 * Gets the GenDataObjectLst containing the records with Routing Table Config.
	 * @param fromCache this is a flag to get data from cache- if the cache exists
	 * @return a GenDataObjectList containing the list of Routing Table records
	 */
    public GenDataObjectList getRoutingTable(HttpServletRequest request, boolean fromCache)
    	throws ClassNotFoundException, 
    		   InstantiationException, 
    		   IllegalAccessException, 
    		   SQLException,
    		   RemoteOperationException, 
    		   CommException,
    		   Exception
    	{
        if (m_RoutingTableYastRecordsHolder != null && fromCache == true )
            return m_RoutingTableYastRecordsHolder.getGenDataObjectList(true);

        return getRoutingTable(request);
    }

    /**
	 * Gets the GenDataObjectList containing the records with Routing Table Config from the Agent side.
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script and the type of operation(list for getting routing table config). 
	 * Calls the proxy to invoke the specified operation.
	 * Creates a new YastRecordsHolder for Routing Table based on the output from the proxy.
	 * @return a GenDataObjectList containing records with Routing Table
	 */
    public GenDataObjectList getRoutingTable(HttpServletRequest request) 
    	throws ClassNotFoundException, 
    		   InstantiationException, 
    		   IllegalAccessException, 
    		   SQLException,
    		   RemoteOperationException, 
    		   CommException, Exception
    	{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getRoutingTableScriptPath());
        commandParams.add(1, "list");
        String yastOutput = m_AgentProxy.execute(commandParams, request);
        m_RoutingTableYastRecordsHolder = m_YastListToGenDataListConvertor.
            getYastRecordsHolder(yastOutput, HOST_NETWORK_ROUTING_TABLE_ENTRY_BEAN_NAME);
        return m_RoutingTableYastRecordsHolder.getGenDataObjectList();
    }

    /**
	 * Gets the HostRoutingTableEntryBean by the key 
	 * @param key this is used to specify which object we are looking for
	 * @return HostRoutingTableEntryBean the object we were looking for
	 */
    public HostRoutingTableEntryBean getRoutingTableEntryBean(int key, HttpServletRequest request)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
        if (m_RoutingTableYastRecordsHolder == null)
            getRoutingTable(request);
        
        return (HostRoutingTableEntryBean) m_RoutingTableYastRecordsHolder.getObject(new Integer(key));
    }
    
    /**
	 * Accesses the agent to invoke script for adding a routing option with 
	 * specific gateway
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(addGateway) and the necessary  
	 * Routing Table information(Gateway, Destination, Netmask). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theHostRoutingTableEntryBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String addGatewayRoutingOption(HostRoutingTableEntryBean theHostRoutingTableEntryBean,
    	HttpServletRequest request)
		throws ClassNotFoundException, 
			   InstantiationException, 
			   IllegalAccessException, 
			   SQLException,
			   RemoteOperationException, 
			   CommException, 
			   Exception
		{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getRoutingTableScriptPath());
        commandParams.add(1, "addGateway");

        commandParams.add(2, "Gateway=" + theHostRoutingTableEntryBean.getGateway());

        commandParams.add(3, "Destination=" + theHostRoutingTableEntryBean.getDestination());
        commandParams.add(4, "Netmask=" + theHostRoutingTableEntryBean.getNetmask());
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
	 * Accesses the agent to invoke script for adding a routing option with
	 * specific device name
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(addDevice) and the necessary  
	 * Routing Table information(Device, Destination, Netmask). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theHostRoutingTableEntryBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String addDeviceRoutingOption(HostRoutingTableEntryBean theHostRoutingTableEntryBean,
        HttpServletRequest request)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getRoutingTableScriptPath());
        commandParams.add(1, "addDevice");
        
        commandParams.add(2, "Device=" + theHostRoutingTableEntryBean.getDevice());
        
        commandParams.add(3, "Destination=" + theHostRoutingTableEntryBean.getDestination());
        commandParams.add(4, "Netmask=" + theHostRoutingTableEntryBean.getNetmask());
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
	 * Deletes a routing option
	 * @param theHostRoutingTableEntryBean a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
	public String deleteRoutingOption(HostRoutingTableEntryBean theHostRoutingTableEntryBean,
		HttpServletRequest request)
		throws ClassNotFoundException, 
			   InstantiationException, 
			   IllegalAccessException, 
			   SQLException,
			   RemoteOperationException, 
			   CommException, 
			   Exception
		{
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getRoutingTableScriptPath());
        commandParams.add(1, "delete");
        
        commandParams.add(2, "Device=" + theHostRoutingTableEntryBean.getDevice());
        commandParams.add(3, "Gateway=" + theHostRoutingTableEntryBean.getGateway());
        commandParams.add(4, "Destination=" + theHostRoutingTableEntryBean.getDestination());
        commandParams.add(5, "Netmask=" + theHostRoutingTableEntryBean.getNetmask());
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
	 * Gets the GenDataObjectList containing the records with DNS Config.
	 * @param fromCache this is a flag to get data from cache- if the cache exists
	 * @return a GenDataObjectList containing the list of DNS Config records
	 */
    public GenDataObjectList getDNSConfig(HttpServletRequest request, boolean fromCache)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException, 
        Exception
    {
        if (m_DNSConfigYastRecordsHolder != null && fromCache == true )
            return m_DNSConfigYastRecordsHolder.getGenDataObjectList(true);

        return getDNSConfig(request);
    }

    /**
	 * Gets the GenDataObjectList containing the records with DNS Config from 
	 * the Agent side.
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script and the type of operation(list for getting DNS config). 
	 * Calls the proxy to invoke the specified operation.
	 * Creates a new YastRecordsHolder for DNS Config based on the output from the proxy.
	 * @return a GenDataObjectList containing records with DNS Config
	 */
    public GenDataObjectList getDNSConfig(HttpServletRequest request) 
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException, 
        Exception
    {
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getDNSConfigScriptPath());
        commandParams.add(1, "list");
        String yastOutput = m_AgentProxy.execute(commandParams, request);
        m_DNSConfigYastRecordsHolder = m_YastListToGenDataListConvertor.
            getYastRecordsHolder(yastOutput, "oracle.sysman.eml.host.admin.AdminBean");
        return m_DNSConfigYastRecordsHolder.getGenDataObjectList();
    }

    /**
	 * Sets the DNS Configuration
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(update) and the necessary  
	 * DNS information(DomainName, DNSServers(1,2,3)). 
	 * Calls the proxy to invoke the specified operation.
	 * @param theDNSConfig a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String setDNSConfig(HttpServletRequest request, DictionaryData theDNSConfig)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException, 
        Exception
    {
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getDNSConfigScriptPath());
        commandParams.add(1, "update");
        commandParams.add(2, "DomainName=" + (String)theDNSConfig.selectValue(null, "DomainName"));
        commandParams.add(3, "NameServer1=" + (String)theDNSConfig.selectValue(null, "NameServer1"));
        commandParams.add(4, "NameServer2=" + (String)theDNSConfig.selectValue(null, "NameServer2"));
        commandParams.add(5, "NameServer3=" + (String)theDNSConfig.selectValue(null, "NameServer3"));
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
	 * Gets the GenDataObjectList containing the records with Default Gateway Config.
	 * @param fromCache this is a flag to get data from cache- if the cache exists
	 * @return a GenDataObjectList containing the list of Default Gateway Config records
	 */
    public GenDataObjectList getDefaultGateway(HttpServletRequest request, boolean fromCache)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
        if (m_DefaultGatewayYastRecordsHolder != null && fromCache == true )
            return m_DefaultGatewayYastRecordsHolder.getGenDataObjectList(true);

        return getDefaultGateway(request);
    }

    /**
	 * Gets the GenDataObjectList containing the records with Default Gateway Config from 
	 * the Agent side.
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script and the type of operation(listDefaultGateway for getting Default 
	 * Gateway Config). 
	 * Calls the proxy to invoke the specified operation.
	 * Creates a new YastRecordsHolder for Default Gateway Config based on the output from the proxy.
	 * @return a GenDataObjectList containing records with Default Gateway Config
	 */
    public GenDataObjectList getDefaultGateway(HttpServletRequest request)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getRoutingTableScriptPath());
        commandParams.add(1, "listDefaultGateway");
        String yastOutput = m_AgentProxy.execute(commandParams, request);
        m_DefaultGatewayYastRecordsHolder = m_YastListToGenDataListConvertor.
            getYastRecordsHolder(yastOutput, "oracle.sysman.eml.host.admin.AdminBean");
        return m_DefaultGatewayYastRecordsHolder.getGenDataObjectList();
    }

    /**
	 * Sets the Default Gateway
	 * 
	 * Prepares the commandParams list containing the relative path of the 
	 * YaST script, the type of operation(setDefaultGateway) and the necessary  
	 * Default Gateway information. Calls the proxy to invoke the specified operation.
	 * @param theDefaultGateway a handler to the class that holds the data to be 
	 *                written
	 * @return the output from the proxy
	 */
    public String setDefaultGateway(HttpServletRequest request, String theDefaultGateway)
        throws ClassNotFoundException, 
        InstantiationException, 
        IllegalAccessException, 
        SQLException,
        RemoteOperationException, 
        CommException,
        Exception
    {
        ArrayList commandParams = new ArrayList();
        commandParams.add(0, getRoutingTableScriptPath());
        commandParams.add(1, "setDefaultGateway");

        commandParams.add(2, "DefaultGateway=" + theDefaultGateway); 
        String result = m_AgentProxy.executeUsingSudo(commandParams, request);
        return result;
    }

    /**
	 * Gets the the relative path to network devices script. 
	 * @return the returned string contains the relative path
	 */
    private String getNetworkDevicesScriptPath()
    {
        return m_AgentProxy.getYastScriptsPath() + "EM-network-devices.ycp";
    }

    /**
	 * Gets the the relative path to routing table script. 
	 * @return the returned string contains the relative path
	 */
    private String getRoutingTableScriptPath()
    {
        return m_AgentProxy.getYastScriptsPath() + "EM-routing.ycp";
    }

    /**
	 * Gets the the relative path to DNS configuration script. 
	 * @return the returned string contains the relative path
	 */
    private String getDNSConfigScriptPath()
    {
        return m_AgentProxy.getYastScriptsPath() + "EM-dns.ycp";
    }

}
