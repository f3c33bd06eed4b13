/*
 * Runs one RMI server per process that wraps an SCRepresentativeImpl and offers its start, status
 * and stop through the EONSControl remote interface. createInstance first looks for an already
 * bound server through getInstance. Only when that lookup fails with a RemoteException does it
 * build a new instance, create an RMI registry on port + 1 and bind the object under the URL from
 * getRegistryURL. The static fields are shared by all callers: s_registryURL is fixed by the first
 * port seen, and s_instance caches the stub read back from the registry. stop unbinds the name,
 * stops the representative and schedules a Sniper, while shoot clears the fields and exits the
 * JVM.
 */
package oracle.supercluster.impl.cluster;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.AccessException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.util.NotExistsException;
import oracle.eons.ONS;
import oracle.eons.TierDiscoveryInfo;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.cluster.SCFileHandler;
import oracle.supercluster.common.SCRException;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.common.Version;
import oracle.supercluster.impl.common.CommonFactoryImpl;
import oracle.supercluster.impl.common.SCRepresentativeImpl;
import oracle.supercluster.resources.SclcMsgID;

/** Class to manage and Proxy for SCR Remote Object */
public class SCRServerImpl extends UnicastRemoteObject implements EONSControl, SniperVictim
{
    /**
     * Built once from the first port passed to getInstance or createInstance and reused
     * afterwards, so a later call with another port still uses the first URL.
     */
    private static String            s_registryURL;
    /**
     * Holds the registry stub after createInstance succeeds, not the local object, and is reset to
     * null when registry setup fails.
     */
    private static EONSControl       s_instance;

    private Logger                   m_logger;
    /**
     * Does the real work; start, status and stop delegate to it, and shoot clears it.
     */
    private SCRepresentativeImpl     m_scRepImpl;

    /** Private constructor */
    private SCRServerImpl(TierDiscoveryInfo htierInfo, TierDiscoveryInfo vtierInfo,
                          ONS.TierName tierName, int port, int repCount,
                          Version version , String scanName)
        throws RemoteException, SCRException
    {
        try
        {
            String logDir = ClusterFactoryImpl.getInstance()
                                .getLogDirectory();
            // The handler is created before the logger is fetched, so an IOException from it or
            // from getLogDirectory leaves m_logger null.
            new SCFileHandler(logDir);

            m_logger = Logger.getLogger("oracle.supercluster");
            // The verification list passed to the representative holds only the scan name.
            List<String> verfList = new ArrayList<String>(1);
            verfList.add(scanName);
            m_scRepImpl =
                (SCRepresentativeImpl) CommonFactoryImpl.getInstance()
                                                        .createSCRepresentative(htierInfo,
                                                                                vtierInfo,
                                                                                tierName, port,
                                                                                repCount, version,
                                                                                null, verfList ,
                                                                                60 /*60 sec*/);
        }
        catch (IOException e)
        {
            SCRException scrExp =
                new SCRException(MessageBundle.getMessage(SclcMsgID.LOGGER_CONFIG_FAILED, true,
                                                         new Object[]
                                                         {
                                                             ResourceLiterals.SCR.toString(),
                                                             String.valueOf(port) + " " +
                                                                 htierInfo.toString() + " " +
                                                                 vtierInfo.toString()
                                                         }), e);

            // m_logger is null when the IOException came from getLogDirectory or SCFileHandler,
            // because the logger is fetched only after both succeed; Trace is the fallback then.
            if (m_logger != null)
            {
                m_logger.severe(e.getMessage());
                m_logger.severe(scrExp.getMessage());
            }
            else
            {
                Trace.out(e);
            }

            throw scrExp;
        }
        catch (SoftwareModuleException e)
        {
            SCRException scrExp =
                new SCRException(MessageBundle.getMessage(SclcMsgID.SERVER_START_FAILED, true,
                                                         new Object[]
                                                         {
                                                             ResourceLiterals.SCR.toString(),
                                                             String.valueOf(port) + " " +
                                                                 htierInfo.toString() + " " +
                                                                 vtierInfo.toString()
                                                         }), e);
            // Here m_logger is already set, since createSCRepresentative runs after the logger is
            // fetched.
            m_logger.severe(e.getMessage());
            m_logger.severe(scrExp.getMessage());
            throw scrExp;
        }
        catch (SCTierException e)
        {
            // Wrapped without the port and tier details that the other two handlers add to the
            // message.
            SCRException scrExp =
                new SCRException(MessageBundle.getMessage(SclcMsgID.LOGGER_CONFIG_FAILED, true,
                                                          new Object[]
                                                          {
                                                              ResourceLiterals.SCR.toString()
                                                          }), e);
            throw scrExp;
        }
    }


    /** Factory method to create SCR server */
    static synchronized EONSControl createInstance(final TierDiscoveryInfo htierInfo,
                                                   final TierDiscoveryInfo vtierInfo,
                                                   final ONS.TierName tierName,
                                                   final int port,
                                                   final int repCount,
                                                   final Version version , final String scanName)
                throws RemoteException, SCRException
    {
        // Check if SCR server is already running
        if (null == s_instance)
        {
            try
            {
                // A registry that answers but has nothing bound makes getInstance throw
                // SCRException, which is not caught here and leaves createInstance.
                s_instance = getInstance(port);
            }
            catch (RemoteException e)
            {
                // A RemoteException, for example when no registry listens yet, is taken to mean no
                // server runs, so the next block creates one.
                Trace.out("IGNORED" + e.getMessage());
            }

        }

        // Server not running yet, create registry
        if (null == s_instance)
        {
            // The steps run in order: construct and export the object, create the registry, bind,
            // then read the stub back.
            try
            {
                // Create object
                s_instance = new SCRServerImpl(htierInfo,vtierInfo, tierName, port, repCount, version , scanName);

                // Creating Registry on local machine
                java.rmi.registry.LocateRegistry.createRegistry(getRegistryPort(port));

                // Binding SCR client with registry URL
                if (null == s_registryURL)
                {
                    // For port 6200 the registry listens on 6201 and the name ends with this
                    // class's full name.
                    s_registryURL = getRegistryURL(port);
                }

                Trace.out("binding to registry=" + s_registryURL);
                // rebind replaces any earlier binding under the same name instead of failing.
                Naming.rebind(s_registryURL, s_instance);
                // Get proxy from registry
                s_instance = (EONSControl) Naming.lookup(s_registryURL);
                Trace.out("s_instance found from registry =" + s_instance);
            }
            catch (NotBoundException e)
            {
                Trace.out("IGNORED: " + e.getMessage());
            }

            catch (MalformedURLException e)
            {
                Trace.out("IGNORED: " + e.getMessage());
            }
            catch (RemoteException e)
            {
                // Cleared so that the next call tries again instead of returning a half-set-up
                // server, for example when createRegistry fails because the port is already taken.
                s_instance = null;
                throw e;
            }
        }

        return s_instance;
    }


    /** Static method to obtain SCRepresentative remote object */
    static synchronized EONSControl getInstance(int port) throws RemoteException, SCRException
    {
        // Look up the remote object
        // If SCRepresentative is not started yet, this object lookup will fail
        try
        {
            // Only the first call builds the URL; its port decides the URL for the rest of the
            // process.
            if (null == s_registryURL)
            {
                s_registryURL = getRegistryURL(port);
            }

            // Returns a stub to the remote object; callers use it the same way whether the server
            // runs in this process or another one.
            return (EONSControl) Naming.lookup(s_registryURL);
        }
        catch (MalformedURLException e)
        {
            Trace.out(e);
            throw new SCRException(e);
        }
        catch (NotBoundException e)
        {
            Trace.out(e);
            // NotBoundException means the registry answers but no server is bound under the name,
            // so it is reported as the server not running.
            throw new SCRException(MessageBundle.getMessage(SclcMsgID.SERVER_NOT_RUNNING, true,
                                                            new Object[] { ResourceLiterals.SCR
                                                                               .toString() }), e);
        }
        catch (AccessException e)
        {
            Trace.out(e);
            throw new SCRException(MessageBundle.getMessage(SclcMsgID.SERVER_NOT_RUNNING, true,
                                                            new Object[] { ResourceLiterals.SCR
                                                                               .toString() }), e);
        }
    }

    /** Start SCRepresentativeImpl */
    public void start() throws RemoteException
    {
        try
        {
            m_scRepImpl.start();
        }
        catch (SCRException e)
        {
            m_logger.severe(e.getMessage());
            // Turned into RemoteException because EONSControl callers reach this method over RMI.
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public boolean status() throws RemoteException
    {
        return m_scRepImpl.status();
    }

    public void stop() throws RemoteException
    {
        // Remove the object from registry
        try
        {
            // Unbinding first keeps new lookups from finding a server that is stopping. A
            // RemoteException here leaves stop before the representative is stopped.
            Naming.unbind(s_registryURL);
        }
        catch (NotBoundException e)
        {
            m_logger.info("IGNORED: " + e.getMessage());
        }
        catch (MalformedURLException e)
        {
            m_logger.info("IGNORED: " + e.getMessage());
        }
        
        // Stop SCRepresentativeImpl and cleanup itself
        m_scRepImpl.stop();
        m_logger.info("Stopped SCRepresentative Server");

        // The Timer fires the Sniper once after 1000 ms, so stop returns to its caller first.
        new java.util.Timer().schedule (
                new Sniper(this), 
                1000
        );
    }

    public void shoot()
    {
        // Clearing both references before System.exit means nothing in this process can use the
        // server again while it shuts down.
        m_scRepImpl = null;
        s_instance  = null;
        System.exit(0);
    }

    /** Return port on which SCR Server is binding */
    private static int getRegistryPort(int port)
    {
        // The registry always sits one port above the given port.
        return port + 1;
    }

    /** Return SCR server URL */
    private static String getRegistryURL(int port)
    {
        String serverName;

        // Get server name from the cluster
        try
        {
            // The cluster host name is tried first, then the local host name, and "localhost" when
            // neither can be found.
            serverName = Cluster.getHostName();
        }
        catch (ClusterException e)
        {
            try
            {
                // Trying to get local server name
                serverName = java.net.InetAddress.getLocalHost().getHostName();
            }
            catch (UnknownHostException uhe)
            {
                Trace.out("IGNORED" + uhe.getMessage());
                serverName = "localhost";
            }
        }
        // Example: host node1 and port 6200 give
        // "//node1:6201/oracle.supercluster.impl.cluster.SCRServerImpl".
        String url =
            "//" + serverName + ':' + getRegistryPort(port) + "/" +
                SCRServerImpl.class.getName();
        Trace.out("SCRServer url=" + url);
        return url;

    }

    /** Creates and starts the SCR server, exiting with status 1 on failure */
    public static void main(String[] argv)
    {
      // Stays 0 unless one of the handlers below catches a failure.
      int                 status              = 0;
      EONSControl         scrServer           = null;
      Logger              logger              = Logger.getLogger("oracle.supercluster");

      try
      {
         // The factory supplies the tier, port and version arguments that createInstance needs.
         scrServer = ClusterFactoryImpl.getInstance().createSCRServer();
         scrServer.start();
      }
      catch(SoftwareModuleException e)
      {
        logger.severe(e.toString());
        status = 1;
      }
      catch(NotExistsException e)
      {
        logger.severe(e.toString());
        status = 1;
      }
      catch(SCRException e)
      {
        logger.severe(e.toString());
        status = 1;
      }
      catch(RemoteException e)
      {
        logger.severe(e.toString());
        status = 1;
      }

      //--------------------------------------------------------------------
      // Report status with final message
      //--------------------------------------------------------------------
      logger.info("SCRepresentative server status=" + status);
      // no need to exit on success of main
      if(status != 0)
        System.exit(status);


    } // main
}
