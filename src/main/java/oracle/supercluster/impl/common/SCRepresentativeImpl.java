/*
 * Runs and reports this cluster's representative in the SuperCluster tier. start, status and stop
 * are synchronized, so they share the one proxy field under a single lock: start builds a lazy
 * eONS proxy from the vertical tier info, tier name and port, then starts it. memberList reads
 * only fields fixed at construction. It turns a tier's "host[port]" member strings into logical
 * addresses.
 */
package oracle.supercluster.impl.common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import oracle.eons.LogicalAddress;
import oracle.eons.ONS;
import oracle.eons.ONSFactory;
import oracle.eons.ProxyListener;
import oracle.eons.TierDiscoveryInfo;
import oracle.supercluster.common.SCRException;
import oracle.supercluster.common.SCTier;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.common.SCRepresentative;
import oracle.supercluster.common.Version;

/**
 * Representative of this cluster in the SuperCluster tier: while it runs, an eONS proxy listener
 * serves the SuperCluster tier on the representative's port.
 */
public class SCRepresentativeImpl implements SCRepresentative
{
  private final TierDiscoveryInfo m_htierInfo;
  private final TierDiscoveryInfo m_vtierInfo;
  private final ONS.TierName m_tierName;
  private final int m_port;
  private final int m_repCount;
  private final Version m_version;
  private ProxyListener m_proxy;

  SCRepresentativeImpl(TierDiscoveryInfo htierInfo, TierDiscoveryInfo vtierInfo, ONS.TierName tierName,
                       int port, int repCount, Version version)
  {
    m_htierInfo = htierInfo;
    m_vtierInfo = vtierInfo;
    m_tierName = tierName;
    m_port = port;
    m_repCount = repCount;
    m_version = version;
  }

  public synchronized void start() throws SCRException
  {
    // This makes start a no-op while a proxy is already running; a proxy that is absent or no
    // longer running is replaced by a new one.
    if (status())
      return;
    try
    {
      m_proxy = ONSFactory.createLazyProxy(m_vtierInfo, m_tierName, m_port);
      m_proxy.start();
    }
    catch (IOException e)
    {
      // The failure message carries the version, the count and both tiers' discovery info, and
      // keeps the IOException as its cause.
      throw new SCRException("SCRepresentative " + m_version + " (" + m_repCount + ") for " + m_htierInfo
                             + " in " + m_vtierInfo + ": " + e.getMessage(), e);
    }
  }

  public synchronized boolean status()
  {
    // This is false before the first start and whenever the proxy reports it is not running.
    return m_proxy != null && m_proxy.isRunning();
  }

  public synchronized void stop()
  {
    if (m_proxy != null)
      m_proxy.shutdown();
  }

  /**
   * The members of a tier as its discovery information lists them ("host[port]"); a tier found by
   * multicast lists none, and then this representative is the member it knows.
   */
  public List<LogicalAddress> memberList(SCTier tier) throws SCTierException
  {
    // A cluster tier is read from the horizontal tier info and any other tier from the vertical
    // one.
    TierDiscoveryInfo info = tier.isClusterTier() ? m_htierInfo : m_vtierInfo;
    List<LogicalAddress> list = new ArrayList<LogicalAddress>();
    if (info.getMembers() == null)
    {
      try
      {
        // This uses the local host's name with the representative's own port.
        list.add(new LogicalAddress(InetAddress.getLocalHost().getHostName(), m_port));
      }
      catch (UnknownHostException e)
      {
        throw new SCTierException(e);
      }
      return list;
    }
    for (String member : info.getMembers())
    {
      // The port is the text between the last '[' and the final character, so "node1[6200]" gives
      // open = 5, host "node1" and port substring(6, 10) = "6200".
      int open = member.lastIndexOf('[');
      list.add(new LogicalAddress(member.substring(0, open), Integer.parseInt(member.substring(open + 1, member.length() - 1))));
    }
    return list;
  }
}
