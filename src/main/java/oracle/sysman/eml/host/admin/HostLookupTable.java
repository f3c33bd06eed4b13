/*
 * Reads, caches and changes a host's lookup entries by running the EM-host.ycp script through the
 * agent proxy. getHostLookupTable(request) runs the script's list action and keeps the resulting
 * records holder in m_YastRecordsHolder. The cached overload, setSort and getHostConfigurationBean
 * all read that shared holder, so a list call must come before setSort. Add, update and delete
 * send an action plus name/value arguments through executeUsingSudo and return the agent's result
 * string. They never replace the holder, so the cached list keeps its old records until the list
 * action runs again.
 */
package oracle.sysman.eml.host.admin;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Reads, caches and modifies the host lookup entries of a host through the agent proxy
 */
public class HostLookupTable 
{

   /**
    * Class name passed to the convertor with each list result; getHostConfigurationBean casts the
    * records the holder returns to HostConfigurationBean.
    */
   private final static String HOST_LOOKUP_BEAN_NAME = "oracle.sysman.eml.host.admin.HostConfigurationBean";
   /**
    * Holder from the latest list call; it is null until the first one and is replaced whole on
    * each refresh.
    */
   private YastRecordsHolder m_YastRecordsHolder = null;
   private AgentProxy m_AgentProxy = null;
   private boolean m_RefreshHostLookupList = false;
   private YastListToGenDataListConvertor m_YastListToGenDataListConvertor = new YastListToGenDataListConvertor();

   /**
    * Only keeps the proxy; the request is not used, and nothing is fetched until a list or lookup
    * call.
    */
   public HostLookupTable(AgentProxy theAgentProxy, HttpServletRequest request)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   {
      m_AgentProxy = theAgentProxy;
   }

   public AgentProxy getAgentProxy()
   {
      return m_AgentProxy;
   }

   /**
    * Delegates to the cached holder, so it needs a prior list call; before one,
    * m_YastRecordsHolder is null.
    */
   public void setSort(int columnIndex
                          , boolean bAscendingOrder
                             )
   {
      m_YastRecordsHolder.setSort(columnIndex
                                      , bAscendingOrder);
   }

   /**
    * The cache is used only when fromCache is true and a list has already been fetched. Otherwise
    * this falls through to a fresh list, which also replaces the cache.
    */
   public GenDataObjectList getHostLookupTable(HttpServletRequest request, boolean fromCache)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   {
      if (fromCache && m_YastRecordsHolder != null)
      {
         return m_YastRecordsHolder.getGenDataObjectList(true);
      }
      else
      {
         return getHostLookupTable(request);
      }
   }

   /**
    * The list action runs through execute, not the sudo variant used by the actions that change
    * entries.
    */
   public GenDataObjectList getHostLookupTable(HttpServletRequest request)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   {
      ArrayList commandParams = new ArrayList();
      commandParams.add(0, m_AgentProxy.getYastScriptsPath() + "EM-host.ycp");
      commandParams.add(1, "list");
      
      // Storing the holder here is what later cached reads, sorting and key lookups depend on.
      m_YastRecordsHolder = m_YastListToGenDataListConvertor.getYastRecordsHolder(m_AgentProxy.execute(commandParams, request)
                                                                                          , HOST_LOOKUP_BEAN_NAME);
      
      return m_YastRecordsHolder.getGenDataObjectList();
   }

   public HostConfigurationBean getHostConfigurationBean(int key, HttpServletRequest request)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   {
      // Fetches the list on first use, so a key lookup works without an earlier list call.
      if (m_YastRecordsHolder == null)
      {
         getHostLookupTable(request);
      }

      // The int key is boxed to an Integer for the holder lookup.
      return (HostConfigurationBean)m_YastRecordsHolder.getObject(new Integer(key));
   }

   public String AddNewHostConfig(HostConfigurationBean theHostConfigurationBean, HttpServletRequest request)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   {
      // the bean's name/value pairs follow the script path and the action
      ArrayList commandParams = YastListToGenDataListConvertor.getNVPairArrayFromDictionaryData(theHostConfigurationBean.getData());
      
      // The order of these two inserts matters: index 0 and then index 1 shift every pair right,
      // giving path, action, pairs; swapping the calls would put the action before the path.
      commandParams.add(0, m_AgentProxy.getYastScriptsPath() + "EM-host.ycp");
      commandParams.add(1, "add");
      
	  
      String result = m_AgentProxy.executeUsingSudo(commandParams, request);
      
      return result;
   }

   public String UpdateHostConfig(HostConfigurationBean theHostConfigurationBean, HttpServletRequest request)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   {
      ArrayList commandParams = YastListToGenDataListConvertor.getNVPairArrayFromDictionaryData(theHostConfigurationBean.getData());
      
      commandParams.add(0, m_AgentProxy.getYastScriptsPath() + "EM-host.ycp");
      // Same argument layout as add, with the update action in second place.
      commandParams.add(1, "update");
      
      String result = m_AgentProxy.executeUsingSudo(commandParams, request);
      
      return result;
   }

   public String DeleteHostConfig(HostConfigurationBean theHostConfigurationBean, HttpServletRequest request)
   throws ClassNotFoundException,
         
          InstantiationException,
          
          IllegalAccessException,
          
          SQLException,
          
          RemoteOperationException,
          
          CommException,
          
          Exception
   			{
      ArrayList commandParams = new ArrayList();
      
      commandParams.add(0, m_AgentProxy.getYastScriptsPath() + "EM-host.ycp");
      commandParams.add(1, "delete");
      // Delete sends only the IP address, so that field alone identifies the entry, as
      // IPAddress=<the bean's IP address>.
      commandParams.add(2, "IPAddress" + "=" + theHostConfigurationBean.getIPAddress());
      
      String result = m_AgentProxy.executeUsingSudo(commandParams, request);
      
      return result;
   }

	/**
	 * Builds an agent proxy for a fixed target host and repository, fetches the lookup table with
	 * no request and prints it; any failure prints only the exception message.
	 */
	public static void main(String[] args) 
	{
	   String TARGET_NAME = "targethost.example";
		String DB_CONNECT_STRING = "repohost.example:15091:emrep";
				
		System.out.println("called");
		
		try 
		{
			AgentProxy theAgentProxy = new AgentProxy("targethost.example", "host", "hostuser", "<HOST_PASSWORD>", "sysman", "<REPOSITORY_PASSWORD>", "repohost.example:15091:emrep", "normal");
			HostLookupTable me = new HostLookupTable(theAgentProxy, null);
			GenDataListPrinter theGenDataListPrinter = new GenDataListPrinter();
			theGenDataListPrinter.Print(me.getHostLookupTable(null));
			
		}
		catch(Exception e)
		{
		   System.out.println(e.getMessage());
			
		}

	}
}
