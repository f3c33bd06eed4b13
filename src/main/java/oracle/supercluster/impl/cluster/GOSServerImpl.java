package oracle.supercluster.impl.cluster;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.AccessException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Timer;
import java.util.logging.Logger;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.cluster.SCFileHandler;
import oracle.supercluster.common.DiscoveryServerException;
import oracle.supercluster.common.SCDiscoveryServer;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.impl.common.CommonFactoryImpl;
import oracle.supercluster.resources.SclcMsgID;

/**
 * GOSServerImpl is a wrapper around an SCDiscoveryServer.
 * Singleton instance of GOSServerImpl is published in RMI registry.
 * Clients can get access to singleton instance of GOSServerImpl by looking up
 * the RMI registry.
 */
@SuppressWarnings("serial")
public class GOSServerImpl extends UnicastRemoteObject implements EONSControl, SniperVictim 
{
  /**
   * Set once from the first port seen and not recalculated for later ports.
   */
  private static String s_registryURL;
  private static EONSControl s_instance;

  private Logger m_logger;
  
  private SCDiscoveryServer m_dserver;
  
  /**
   * Constructor to create the discovery server.
   * Registry name is the hostname and registry port on which this GOSServerImpl is published.
   * @param bindAddr
   * @param port 
   * @throws RemoteException
   * @throws DiscoveryServerException
   */
  private GOSServerImpl(InetAddress bindAddr, int port) throws RemoteException, DiscoveryServerException
  {
    try
    {
      String logDir = ClusterFactoryImpl.getInstance().getLogDirectory();      
      //create a filehandler so that it logs under the logDir
      new SCFileHandler(logDir);
      
      m_logger = Logger.getLogger("oracle.supercluster");
      //get discovery server with bind address and port
      m_dserver = CommonFactoryImpl.getInstance().createDiscoveryServer(    
                        bindAddr, port);
    }
    catch (IOException e)
    {
      DiscoveryServerException disExp = new DiscoveryServerException(MessageBundle.getMessage(SclcMsgID.LOGGER_CONFIG_FAILED, true, new Object[]{ResourceLiterals.GOSSIPSERVER.toString(), 
            bindAddr.getHostAddress() + " " + String.valueOf(port)}), e);
      if (m_logger != null)
      {
        m_logger.severe(e.getMessage());
        m_logger.severe(disExp.getMessage());
      }
      else
      {
        Trace.out(e);
      }
      throw disExp; 
    }
    catch (SoftwareModuleException e)
    {
      DiscoveryServerException disExp = new DiscoveryServerException(MessageBundle.getMessage(SclcMsgID.SERVER_START_FAILED, true,new Object[]{ResourceLiterals.GOSSIPSERVER.toString(), 
          bindAddr.getHostAddress() + " " + String.valueOf(port)}), e);

      if (m_logger != null)
      {
        m_logger.severe(e.getMessage());
        m_logger.severe(disExp.getMessage());
      }
      else
      {
        Trace.out(e);
      }
      throw disExp;
    }
    //SCFileHandler could not be initialized; report to the caller even though m_logger is null
    catch (SCTierException e)
    {
      DiscoveryServerException disExp = new DiscoveryServerException(MessageBundle.getMessage(SclcMsgID.LOGGER_CONFIG_FAILED, true,new Object[]{ResourceLiterals.GOSSIPSERVER.toString()}), e);
      throw disExp;
    }
  }
  
  /**
   * Same pattern as the EONS server: reuse a server already bound in the registry, otherwise
   * create, bind and return the looked-up stub.
   */
  static synchronized EONSControl createInstance(InetAddress bindAddr, int port) throws RemoteException, DiscoveryServerException
  {
    if (null == s_instance)
    {
      try
      {
        // A DiscoveryServerException from the lookup is not caught here, so a malformed URL or an
        // access denial ends creation instead of starting a new server.
        s_instance = getInstance(port);
      }
      catch (RemoteException e)
      {
        Trace.out("IGNORED:" + e.getMessage());
      }
    }
    if (null == s_instance)
    {
      try
      {
        s_instance = new GOSServerImpl(bindAddr, port);
        // The registry port is derived from the discovery port, e.g. port 6200 gives registry port
        // 6201.
        LocateRegistry.createRegistry(getRegistryPort(port));
        if (null == s_registryURL)
          s_registryURL = getRegistryURL(port);
        Trace.out("binding to registry=" + s_registryURL);
        Naming.rebind(s_registryURL, s_instance);
        s_instance = (EONSControl)Naming.lookup(s_registryURL);
        Trace.out("s_instance found from registry =" + s_instance);
      }
      catch (NotBoundException e)
      {
        Trace.out("IGNORED:" + e.getMessage());
      }
      catch (MalformedURLException e)
      {
        Trace.out("IGNORED" + e.getMessage());
      }
      catch (RemoteException e)
      {
        s_instance = null;
        throw e;
      }
    }   
    return s_instance;
  }
  /**
   * Return the GossipServer instance from the RMI registry
   * @return
   * @throws DiscoveryServerException
   * @throws RemoteException
   */
  static synchronized EONSControl getInstance(int port) throws RemoteException, DiscoveryServerException
  {
    try
    {
      if (null == s_registryURL)
        s_registryURL = getRegistryURL(port);
      return (EONSControl)Naming.lookup(s_registryURL);
    }
    catch (MalformedURLException e)
    {
      Trace.out(e.getMessage());
      throw new DiscoveryServerException(e);
    }
    catch (NotBoundException e)
    {
      Trace.out(e.getMessage());
      throw new RemoteException(MessageBundle.getMessage(SclcMsgID.SERVER_NOT_RUNNING, true, new Object[]{ResourceLiterals.GOSSIPSERVER.toString()}),e);
    }
    catch (AccessException e)
    {
      Trace.out(e.getMessage());
      throw new DiscoveryServerException(MessageBundle.getMessage(SclcMsgID.SERVER_NOT_RUNNING, true, new Object[]{ResourceLiterals.GOSSIPSERVER.toString()}),e);
    }
  }

  /**
   * Starts the SCDiscoveryServer.
   * @throws java.rmi.RemoteException
   * @see oracle.supercluster.impl.cluster.EONSControl#start()
   */
  public void start() throws RemoteException
  {
    try
    {
      m_dserver.start();
    }
    catch (DiscoveryServerException e)
    {
      m_logger.severe(e.getMessage());
      throw new RemoteException(MessageBundle.getMessage(SclcMsgID.SERVER_START_FAILED,true,new Object[]{ResourceLiterals.GOSSIPSERVER.toString()}), e);
    }
  }

  /**
   * Get status of the SCDiscoveryServer.
   * @return
   * @throws java.rmi.RemoteException
   * @see oracle.supercluster.impl.cluster.EONSControl#status()
   */
  public boolean status() throws RemoteException
  {
    try
    {
      return m_dserver.status();
    }
    catch (DiscoveryServerException e)
    {
      m_logger.severe(e.getMessage());
      throw new RemoteException(MessageBundle.getMessage(SclcMsgID.SERVER_STAT_FAILED,true,new Object[]{ResourceLiterals.GOSSIPSERVER.toString()}), e);
    }
  }

  /**
   * Stops the SCDiscoveryServer.
   * @throws java.rmi.RemoteException
   * @see oracle.supercluster.impl.cluster.EONSControl#stop()
   */
  public void stop() throws RemoteException
  {
    try
    {
      // Unbinding first makes new lookups fail, so clients stop reaching this instance while it
      // shuts down.
      Naming.unbind(s_registryURL);
    }
    catch (NotBoundException e)
    {
      m_logger.info("IGNORE:" + e.getMessage());
    }
    catch (MalformedURLException e)
    {
      m_logger.info("IGNORE:" + e.getMessage());
    }
    try
    {
      m_dserver.stop();
    }
    catch (DiscoveryServerException e)
    {
      m_logger.severe(e.getMessage());
      throw new RemoteException(MessageBundle.getMessage(SclcMsgID.SERVER_STOP_FAILED,true,new Object[]{ResourceLiterals.GOSSIPSERVER.toString()}), e);
    }
    m_logger.info("Stopped DiscoveryServer");
    // A one-second delay before the JVM exits, so the reply to this remote call can be sent.
    new Timer().schedule(new Sniper(this), 1000);
  }
 
  /**
   * Null out the references to SCDiscoveryServer and the gossipserver instance
   * and quit the JVM. 
   */
  public void shoot()
  {
    m_dserver = null;
    s_instance = null;
    System.exit(0);
  }
  
  /**
   * Must agree between createInstance and getRegistryURL, or the server binds to a registry on a
   * different port from the one clients look up.
   */
  private static int getRegistryPort(int port)
  {
    return  port + 1;
  }


  /**
   * Get RMI Registry URL which is specific to this GOSServerImpl instance
   * by using the given port.
   * @return for example //host.example:port/oracle.supercluster.impl.cluster.GOSServerImpl 
   */
  private static String getRegistryURL(int port)
  {

    String serverName;
    try 
    {
      // Outside a cluster this throws, and the local host name is used; if that cannot be resolved
      // either, "localhost" is used as the last fallback.
      serverName = Cluster.getHostName();
    } 
    catch (ClusterException e) 
    {
      try 
      { // not running under cluster.
        // so get local host name
        serverName = InetAddress.getLocalHost().getHostName();
      } 
      catch (UnknownHostException uhe) 
      {
        Trace.out("IGNORED:" + uhe.getMessage());
        serverName = "localhost";
      }
    }
    String url = "//" + serverName + ':' + getRegistryPort(port) +
      "/oracle.supercluster.impl.cluster.GOSServerImpl" ;

    Trace.out("DiscoveryServer url=" + url);  
    return url;
  }
  /**
   * Creates and starts the standalone discovery server.
   * @param args
   */
  public static void main(String[] args)
  {
    Logger logger = Logger.getLogger("oracle.supercluster");
    int status;
    try
    {
      EONSControl server = 
        ClusterFactoryImpl.getInstance().createGossipServer();
      server.start();
      status = 0;
    }
    catch (SoftwareModuleException e)
    {
      logger.severe(e.toString());      
      status = 1;
    }
    catch (NotExistsException e)
    {
      logger.severe(e.toString());
      status = 1;      
    }
    catch (DiscoveryServerException e)
    {
      logger.severe(e.toString());
      status = 1;
    }
    catch (RemoteException e)
    {
      logger.severe(e.toString());
      status = 1;      
    }
    logger.info("Discovery Server status=" + status);
    // On success main returns and the exported RMI object keeps the JVM alive.
    if (status != 0)
      System.exit(status);
  }
}
