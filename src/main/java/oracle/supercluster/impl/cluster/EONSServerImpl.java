package oracle.supercluster.impl.cluster;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.nodeapps.EONSException;
import oracle.cluster.util.NotExistsException;
import oracle.eons.ONS;
import oracle.eons.ONSFactory;
import oracle.eons.ProxyListener;
import oracle.eons.TierDiscoveryInfo;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.cluster.SCFileHandler;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.resources.SclcMsgID;

/**
 * EONSServer is implemented using the EONS API.
 * The singleton instance of the server is created using the createInstance method.
 * A client can lookup the instance using the getInstance method.
 * The server is created bound to the registry of the specified port. The RMI stub 
 * is the SingleTon instance returned by the createInstance method.
 * A proxy listener thread is created, which is accessible to the Sniper
 * to stop the server.
 */
@SuppressWarnings("serial")
class EONSServerImpl extends UnicastRemoteObject implements EONSControl, SniperVictim
{
  /**
   * Holds either the local object (briefly, before binding) or the stub looked up from the
   * registry; the stub is what createInstance returns.
   */
  private static EONSControl s_instance = null;
  /**
   * Computed once from the first port passed to getInstance and reused by later calls, even if
   * they pass a different port.
   */
  private static String s_registryURL = null;
  private static Logger s_logger;
  static
  {
    s_logger = Logger.getLogger("oracle.supercluster");
  }

  private Logger m_logger;
  private ProxyListener m_proxyListener;
  private StatusListener m_statusListener;
  
  private static String STATUS_EONS_MSG = "check_eons";
  private static String UP_EONS_MSG = "up_eons";
  private static String DOWN_EONS_MSG = "down_eons";
  private static String INVALID_EONS_MSG = "invalid";
  /**
   * One read of up to 64 bytes is taken as the whole request; a longer or split message does not
   * match and gets the invalid reply.
   */
  private static int MSG_LEN = 64;
  
  class StatusListener extends Thread 
  {
    int m_port;
    ServerSocket m_serverSocket = null;

    StatusListener() throws java.io.IOException 
    {
      // Port 0 lets the OS pick a free port, so the chosen port has to be published through the
      // port file for clients to find it.
      m_serverSocket = new ServerSocket(0);
      m_port = m_serverSocket.getLocalPort();
    }

    /**
     * Create a port file holding the port number of the status listener.
     * @return true if the file creation succeeds
     * @throws IOException 
     * @throws OCRException 
     * @throws ClusterUtilException 
     * @throws UtilException 
     */
    public boolean createPortFile() throws IOException, UtilException, ClusterUtilException, OCRException
    {
      Util utl = new Util();
      String dirName = utl.getCRSHome() + File.separator + "eons" + File.separator + "init";
      File portDir = new File(dirName);

      if(!portDir.exists())
      {
        m_logger.info(dirName + " does not exist");
        // Checking exists() after a failed mkdirs() covers another process creating the directory
        // in the meantime.
        if(!portDir.mkdirs() && !portDir.exists())
        {
          m_logger.warning("Failed to create directory " +  dirName);
          return false;
        }
        m_logger.info("created directory " + dirName);
      }
      else
      {
        m_logger.info(dirName + " exists");
      }
      
      String nodename = null;
      // Inside a cluster the file is named after the cluster node name; otherwise the local host
      // name is used, so readers must resolve the same name.
      if(OCR.isCluster())
      {
        ClusterUtil clusterUtil = new ClusterUtil();
        nodename = clusterUtil.getLocalNodeName();
      }
      else
      {   
        nodename = utl.getLocalHostName();
      }
      String fileName = utl.getCRSHome() + File.separator + "eons" + File.separator + "init" + File.separator
                        + "eons_" + nodename;
      File portFile = new File(fileName);

      if(!portFile.exists())
      {
        m_logger.log(Level.INFO, fileName + " does not exist");
        if(!portFile.createNewFile())
        {
          m_logger.warning("Failed to create file " +  fileName);
          return false;
        }
        m_logger.info("created file " + fileName);
      }
      else
      {
        m_logger.info(fileName + " exists");
      }

      // The writer truncates any old content, so a port left over from an earlier run is replaced
      // by the current port.
      FileWriter fw = new FileWriter(portFile);
      try
      {
        fw.write((new Integer(m_port)).toString());
        fw.flush();
      }
      finally
      {
        fw.close();
      }

      return true;
    }

    public void run() 
    {
      Socket s = null;
      OutputStream os = null;
      InputStream is = null;
      if(m_logger != null)
      {
        m_logger.info("starting the status listener at " + m_port);
      }
      else
      {
        Trace.out("starting the status listener at " + m_port);
      }
      // The loop never ends; an IOException is logged and the next connection is accepted, and
      // only System.exit in shoot stops the thread.
      while(true) 
      {
        try 
        {
          s = m_serverSocket.accept();
          os = s.getOutputStream();
          is = s.getInputStream();
         
          byte[] buf = new byte[MSG_LEN];
          // Request matching is exact, so "check_eons" followed by a newline or other trailing
          // bytes counts as invalid.
          int nb = is.read(buf);
          // a peer that closes without sending anything gets the invalid reply
          String request = nb > 0 ? new String(buf, 0, nb) : "";
          String status;
              
          if(request.equals(STATUS_EONS_MSG))
          {
            if((m_proxyListener.isRunning()))
            {
              status = UP_EONS_MSG;
            }
            else
            {
              status = DOWN_EONS_MSG;
            }
          }
          else
          {
            status = INVALID_EONS_MSG;
          }
          // The reply is written without a terminator; the client reads until the socket closes.
          os.write(status.getBytes());
          s.close();
        } 
        catch (IOException e) 
        {
          if(m_logger != null)
          {
            m_logger.severe(e.getMessage());
          }
          else
          {
            Trace.out(e);
          }
          e.printStackTrace();
        }
        finally
        {
          if(s != null)
          {
            try
            {
              s.close();
            }
            catch (IOException ce)
            {
            }
            s = null;
          }
        }
      }
    }
  }

  /**
   * Create a EONSServerImpl and its proxy listener.
   * 
   * @param tdiInfo
   * @param tierName
   * @param proxyPort
   * @throws EONSException 
   */
  private EONSServerImpl(TierDiscoveryInfo tdiInfo, ONS.TierName tierName, int proxyPort) throws java.rmi.RemoteException, EONSException, SoftwareModuleException
  {
    try
    {
      // The file handler is set up before the proxy is created, so later failures can be recorded
      // in logDir.
      String logDir = ClusterFactoryImpl.getInstance().getLogDirectory();
      //logger is set up before any exception can be thrown. The logger will be used
      //to record the exceptions.
      //create a filehandler so that it logs under the logDir
      new SCFileHandler(logDir);
      m_logger = Logger.getLogger("oracle.supercluster");
      m_logger.info("Tier Properties: " + tdiInfo.getTierProperties());
      if (TierDiscoveryInfo.DiscoveryType.MULTICAST == tdiInfo.getDiscoveryType())
      {
        m_logger.info("Bind address: " + tdiInfo.getBindAddr());
        m_logger.info("Multicast address: " + tdiInfo.getMulticastAddr());
      }
      //this call would create a mid-tier (proxy listener)
      //monitor server running on ons
      m_proxyListener = ONSFactory.createLazyProxy(tdiInfo, 
                                                   tierName,
                                                   proxyPort);
      //start the thread associated with the proxyListener
      m_proxyListener.start();
    }
    catch (IOException ioe)
    {
      throwEonsException(SclcMsgID.SERVER_START_FAILED, ioe, proxyPort, tdiInfo.toString());
    }
    catch (SCTierException e)
    {
      // SCTierException comes from setting up the file handler, before m_logger is assigned, so
      // throwEonsException falls back to Trace.
      throwEonsException(SclcMsgID.LOGGER_CONFIG_FAILED, e, proxyPort, tdiInfo.toString());
    }

    try
    {
      m_logger.log(Level.INFO, "starting the status listener");
      m_statusListener = new StatusListener();
      // now that we know we have a port we can create a port file
      if(!m_statusListener.createPortFile())
      {
        m_statusListener.m_serverSocket.close();
        m_proxyListener.shutdown();
        throwEonsException(SclcMsgID.PORT_FILE_FAILED, null, proxyPort, tdiInfo.toString());
      }
      m_statusListener.start();
    }
    catch (IOException ioe)
    {
      // The proxy listener was already started above, so every failure in this block shuts it down
      // before rethrowing.
      m_proxyListener.shutdown();
      throwEonsException(SclcMsgID.STATUS_LISTENER_FAILED, ioe, proxyPort, tdiInfo.toString());
    }
    catch (UtilException ue)
    {
      m_proxyListener.shutdown();
      throwEonsException(SclcMsgID.STATUS_LISTENER_FAILED, ue, proxyPort, tdiInfo.toString());
    }
    catch (ClusterUtilException cue)
    {
      m_proxyListener.shutdown();
      throwEonsException(SclcMsgID.STATUS_LISTENER_FAILED, cue, proxyPort, tdiInfo.toString());
    }
    catch (OCRException oe)
    {
      m_proxyListener.shutdown();
      throwEonsException(SclcMsgID.STATUS_LISTENER_FAILED, oe, proxyPort, tdiInfo.toString());
    }
  }
   
  // reports errors in eons server instance creation.
  private void throwEonsException(MessageKey key, Exception e, int proxyPort, String tdiInfo) throws EONSException
  {
    EONSException eonsExp = 
      new EONSException(key, 
                        e, new Object[]{ResourceLiterals.EONS.toString(), String.valueOf(proxyPort) + " " + tdiInfo});
    // m_logger is null only when the failure happened before it was assigned.
    if (m_logger != null)
    {
      if (e != null) 
        m_logger.severe(e.getMessage());    
      m_logger.severe(eonsExp.getMessage());
    }
    else
    {
      Trace.out(e);
    }
    throw eonsExp; 
  }
  
  /**
   * Create an instance of the EONSServerImpl bound to the port.
   * The method ensures that only one instance of the EONSControl
   * is created. The registry is created on the EONS registry port
   * derived from the port passed in as a parameter.
   * 
   * @param tierInfo
   * @param tierName
   * @param port
   * @return
   * @throws java.rmi.RemoteException
   * @see java.rmi.registry.Registry
   */
  static synchronized EONSControl createInstance(TierDiscoveryInfo tierInfo, ONS.TierName tierName, int port)
    throws RemoteException, EONSException
  {
    // Another process may already have a server bound in the registry; if the lookup succeeds,
    // that remote stub is reused and no local server is built.
    if (null == s_instance)
    {
      try
      {
        s_instance = getInstance(port);
      }
      catch (RemoteException e)
      {
        s_logger.severe("IGNORED:" + e.getMessage());
      }
      catch (NotExistsException e)
      {
        s_logger.severe("IGNORED:" + e.getMessage());
      }
    }
    if (null == s_instance) // no running EONSServer was found in the registry,
    {// so this instance is created and bound to the registry
      try
      {
        // The constructor starts the proxy and status listener before binding, so a failure after
        // this point leaves them running in this JVM.
        s_instance = new EONSServerImpl(tierInfo, tierName, port);
        // createRegistry fails with an exception if a registry already holds this port in this
        // JVM.
        LocateRegistry.createRegistry(ClusterFactoryImpl.getInstance().getEONSRegistryPort(port));
        s_logger.info("binding to registry=" + s_registryURL);
        Naming.rebind(s_registryURL, s_instance);
        //use the stub looked up from the registry
        s_instance = (EONSControl)Naming.lookup(s_registryURL);  
        s_logger.info("s_instance found from registry =" + s_instance);
      }
      catch (SoftwareModuleException e)
      {
        s_instance = null;
        s_logger.severe(e.getMessage());
        throw new EONSException(e);
      }
      catch (NotBoundException e)
      {
        // A failed bind or lookup is only logged, so the method can return the unbound local
        // object instead of a stub.
        s_logger.severe("IGNORED:" + e.getMessage());
      }
      catch (MalformedURLException e)
      {
        s_logger.severe("IGNORED" + e.getMessage());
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
   * Lookup the EONSControl instance belonging to the port.
   * @param port
   * @return
   * @throws NotExistsException
   * @throws java.rmi.RemoteException
   * @see java.rmi.registry.Registry
   */
  static synchronized EONSControl getInstance(int port) throws NotExistsException, RemoteException, EONSException
  {
    try
    {
      //intialize registry URL if needed
      if (null == s_registryURL)
        s_registryURL = ClusterFactoryImpl.getInstance().getEONSRegistryURL(port);
      return (EONSControl)Naming.lookup(s_registryURL);
    }
    catch (SoftwareModuleException e)
    {
      s_logger.severe(e.toString());      
      throw new EONSException(e);
    }   
    catch (MalformedURLException e)
    {
      s_logger.severe(e.toString());
      throw new EONSException(e);
    }
    catch (NotBoundException e)
    {
      s_logger.severe(e.toString());
      // An unbound name is reported as RemoteException so that createInstance treats it as "no
      // server running" and goes on to create one.
      throw new RemoteException(MessageBundle.getMessage(SclcMsgID.SERVER_NOT_RUNNING, 
                                                         true, 
                                                         new Object[]{ResourceLiterals.EONS.toString()}),e);
    }
  }
  
  /**
   * Start the EONSServerImpl.
   * @throws java.rmi.RemoteException
   * @see oracle.supercluster.impl.cluster.EONSControl#start()
   */
  public void start() throws RemoteException
  {
    try
    {
      // Starts the proxy only when it is not already running, so a repeated start is harmless.
      if (!status()) 
      {
        m_proxyListener.start();  //start the proxy listener thread
      }
    }
    catch (IOException e)
    {
      m_logger.severe(e.getMessage());
      throw new RemoteException(e.getMessage(), e);
    }
  }
  /**
   * Primitive status method to let the clients now that EONSServerImpl 
   * is still alive.
   * @return
   * @throws java.rmi.RemoteException
   * @see oracle.supercluster.impl.cluster.EONSControl#status()
   */
  public boolean status() throws RemoteException
  {
    //EONSServer is as alive as the proxyListener
    return m_proxyListener.isRunning();
  }
  
  /**
   * Stops the EONSServerImpl and shuts down the proxy listener. 
   * The shutdown() method on ProxyListener does not throw any
   * exceptions.
   * Kill the JVM after a 1-Second sleep
   * @throws java.rmi.RemoteException
   * @see oracle.supercluster.impl.cluster.EONSControl#stop()
   */
  public void stop() throws java.rmi.RemoteException 
  {
    try
    {
      Naming.unbind(s_registryURL);
    }
    catch (NotBoundException e)
    {
      m_logger.info("IGNORED" + e.getMessage());
    }
    catch (MalformedURLException e)
    {
      m_logger.info("IGNORED" + e.getMessage());
    }  
    m_proxyListener.shutdown(); //shutdown the connection to eons and the 
                                //associated notification thread
    m_logger.info("Stopped EONSServer");
    // Exit is delayed by 1000 ms so this remote stop() call can return to the client before the
    // JVM ends.
    new Timer().schedule(new Sniper(this), 1000);    
  }
   
  /**
   * sets s_instance to null and exits the VM
   */
  public void shoot()
  {
    s_instance = null;
    // Exiting ends the non-daemon status listener and timer threads that would otherwise keep the
    // JVM alive.
    System.exit(0);
  }
  
  /**
   * The main method for the standalone eons server application
   * @param args
   */
  public static void main(String[] args)
  {
    int status;

    try
    {
      EONSControl server = 
        ClusterFactoryImpl.getInstance().createEONSServer();
      server.start();
      status = 0;
    }
    catch (SoftwareModuleException e)
    {
      s_logger.severe(e.toString());
      status = 1;
    }
    catch (RemoteException e)
    {
      s_logger.severe(e.toString());
      status = 1;              
    }
    s_logger.info("eONS server status=" + status);
    // On success main returns while the RMI export and listener threads keep the process running
    // as the server.
    if (status != 0)
    {
      System.exit(status);
    }
  }
}
