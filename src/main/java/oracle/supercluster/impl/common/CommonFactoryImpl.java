/*
 * Keeps a single factory, created on first request, that remembers the last discovery server and
 * representative it created, so later callers can fetch them through the CommonFactory getters.
 * The discovery server it builds binds its port on start and accepts and at once closes each
 * incoming connection on a daemon thread. Stopping the server frees the port again.
 */
package oracle.supercluster.impl.common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.eons.BridgeFilter;
import oracle.eons.ONS;
import oracle.eons.TierDiscoveryInfo;
import oracle.supercluster.common.CommonFactory;
import oracle.supercluster.common.DiscoveryServerException;
import oracle.supercluster.common.SCDiscoveryServer;
import oracle.supercluster.common.SCRepresentative;
import oracle.supercluster.common.Version;

/**
 * Creates the SuperCluster servers of this process and hands them out afterwards.
 */
public class CommonFactoryImpl extends CommonFactory
{
  private static CommonFactoryImpl s_instance;

  private SCDiscoveryServer m_discoveryServer;
  private SCRepresentative m_scRepresentative;

  private CommonFactoryImpl()
  { }

  /**
   * Synchronized on the class, so concurrent first calls still create only one instance.
   */
  public static synchronized CommonFactoryImpl getInstance() throws SoftwareModuleException
  {
    if (null == s_instance)
    {
      s_instance = new CommonFactoryImpl();
    }
    return s_instance;
  }

  /** A discovery (gossip) server that will listen on the given address and port. */
  public synchronized SCDiscoveryServer createDiscoveryServer(InetAddress bindAddr, int port) throws SoftwareModuleException
  {
    // Replaces any earlier server reference; nothing is bound until start is called on the result.
    m_discoveryServer = new DiscoveryServer(bindAddr, port);
    return m_discoveryServer;
  }

  /**
   * A representative of the cluster tier htierInfo in the SuperCluster tier vtierInfo, which
   * listens on port and runs on up to repCount nodes.
   */
  public synchronized SCRepresentative createSCRepresentative(TierDiscoveryInfo htierInfo, TierDiscoveryInfo vtierInfo,
                                                              ONS.TierName tierName, int port, int repCount,
                                                              Version version, List<BridgeFilter> filters,
                                                              List<String> verfList, int timeout)
    throws SoftwareModuleException
  {
    // Stored for getSCRepresentative, which returns null before any create call.
    m_scRepresentative = new SCRepresentativeImpl(htierInfo, vtierInfo, tierName, port, repCount, version);
    return m_scRepresentative;
  }

  public synchronized SCRepresentative getSCRepresentative()
  {
    return m_scRepresentative;
  }

  public synchronized SCDiscoveryServer getDiscoveryServer()
  {
    return m_discoveryServer;
  }

  /**
   * Discovery server that holds its port while it runs; members connect to learn that it is there.
   */
  private static class DiscoveryServer implements SCDiscoveryServer
  {
    private final InetAddress m_address;
    private final int m_port;
    /**
     * Null until the first start, and set only after a successful bind, so status stays false when
     * binding fails.
     */
    private ServerSocket m_socket;

    DiscoveryServer(InetAddress address, int port)
    {
      m_address = address;
      m_port = port;
    }

    public synchronized void start() throws DiscoveryServerException
    {
      // Starting a running server does nothing, which keeps a second bind on the same port from
      // failing.
      if (status())
        return;
      try
      {
        final ServerSocket socket = new ServerSocket();
        socket.bind(new InetSocketAddress(m_address, m_port));
        m_socket = socket;
        Thread acceptor = new Thread("DiscoveryServer " + m_port)
        {
          public void run()
          {
            // accept throws once stop closes the socket; the next loop check then sees the socket
            // closed and the thread ends.
            while (!socket.isClosed())
            {
              // try-with-resources closes each accepted connection at once, so a successful
              // connect is the only signal given.
              try (Socket s = socket.accept())
              {
              }
              catch (IOException e)
              {
                // closed by stop()
              }
            }
          }
        };
        // A daemon thread, so a server that is never stopped does not keep the JVM alive.
        acceptor.setDaemon(true);
        acceptor.start();
      }
      catch (IOException e)
      {
        throw new DiscoveryServerException(m_address.getHostAddress() + ":" + m_port + ": " + e.getMessage(), e);
      }
    }

    public synchronized boolean status() throws DiscoveryServerException
    {
      // False before the first start and after stop; true only between a successful bind and the
      // close.
      return m_socket != null && !m_socket.isClosed();
    }

    public synchronized void stop() throws DiscoveryServerException
    {
      try
      {
        // A stopped server can be started again, and start then binds a fresh socket.
        if (m_socket != null)
          m_socket.close();
      }
      catch (IOException e)
      {
        throw new DiscoveryServerException(e);
      }
    }

    public InetAddress address()
    {
      return m_address;
    }

    public int port()
    {
      return m_port;
    }
  }
}
