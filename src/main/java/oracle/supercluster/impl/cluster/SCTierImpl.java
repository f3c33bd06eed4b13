/*
 * Wraps one CRS resource describing a discovery tier, either the local cluster tier (EONS
 * attributes) or a supercluster tier (SuperCluster attributes), and exposes its name, discovery
 * method, multicast address and port, members, properties and listen port. Most getters choose the
 * attribute name from m_isClusterTier, try ResourceType.getAgentGenEnv first and read the resource
 * attribute only when that returns null. Setters validate, then write a new attribute through
 * m_crsResource.update. Multicast reads and writes require the MULTICAST discovery method, and
 * discoveryServers requires GOSSIP_SERVERS, so discoveryMethod() is consulted before each of them.
 * Failures surface as SCTierException built from message-bundle text.
 */
package oracle.supercluster.impl.cluster;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.common.ManageableEntityImpl;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCnMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.PortException;
import oracle.eons.BridgeFilter;
import oracle.eons.LogicalAddress;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.common.CommonFactory;
import oracle.supercluster.common.SCDiscoveryMethod;
import oracle.supercluster.common.SCDiscoveryServer;
import oracle.supercluster.common.SCRepresentative;
import oracle.supercluster.common.SCTier;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.resources.SclcMsgID;
import oracle.supercluster.resources.SclsMsgID;

/**
 * The two fields are set once in the constructor and never reassigned, so a tier's kind and
 * backing resource stay fixed for the object's lifetime.
 */
public class SCTierImpl extends ManageableEntityImpl implements SCTier
{
  /**
   * Every attribute read and every update in this class goes through this resource; it is the only
   * persistent state the tier uses.
   */
  private CRSResourceImpl m_crsResource;
  /**
   * Selects between ResourceType.EONS.* and ResourceType.SuperCluster.* attribute names in every
   * accessor, and makes the tier name come from the cluster or host rather than from TIER_NAME.
   */
  private boolean         m_isClusterTier;

  /**
   * Package-private, so instances come from factory code in this package; name and display name
   * are resolved eagerly here, so a tier whose name cannot be read is never constructed.
   */
  SCTierImpl(CRSResourceImpl crsResource, boolean isClusterTier) throws SCTierException
  {
    m_crsResource = crsResource;
    m_isClusterTier = isClusterTier;
    try
    {
      /* Default name is from the CRS resource user assigned name */
      m_name = m_crsResource.getName();

      /* Display name of the cluster tier is the cluster name, or the local
       * host name if not in a cluster. Otherwise it is the TIER_NAME
       * attribute of the resource. */
      if (m_isClusterTier)
      {
        // Cluster.isCluster decides between the cluster name and the local hostname.
        if (Cluster.isCluster())
        {
          m_displayName  =  (new ClusterUtil()).getClusterName();
        }
        else
        {
          // Reached only outside a cluster; a lookup failure is reported as GET_ADDR_FAILED by the
          // UnknownHostException handler below.
          m_displayName = java.net.InetAddress.getLocalHost().getHostName();
        }
      }
      else
      {
        // Unlike getTierName, the display name keeps the raw attribute value without trimming.
        m_displayName = m_crsResource.getAttribute(
            ResourceType.SuperCluster.TIER_NAME.name()).getValue();
      }
    }
    catch (ClusterUtilException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_TIER_NAME_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }
    catch (CRSException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_TIER_NAME_FAILED, true,
              new Object[]
              {ResourceType.SuperCluster.TIER_NAME.toString(), e}));
    }
    catch (UnknownHostException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_ADDR_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }

  }

  /*
   * (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#getTierName()
   */
  @Override
  public String getTierName() throws SCTierException
  {
    /* - If this is the cluster tier then our display name is the cluster name
     *   or this node's hostname if not in a cluster.
     * - Otherwise our display name is the contents of the property
     *   TIER_NAME of the resource. */
    try
    {
      // Recomputed on each call instead of returning m_displayName, so it reflects the current
      // cluster name or TIER_NAME value rather than the one seen at construction.
      if (m_isClusterTier)
      {
        if (Cluster.isCluster())
        {
          return (new ClusterUtil()).getClusterName();
        }
        else
        {
          return java.net.InetAddress.getLocalHost().getHostName();
        }
      }
      else
      {
        // Trimmed here, so stray whitespace around TIER_NAME does not reach callers.
        return m_crsResource.getAttribute(ResourceType.SuperCluster.TIER_NAME.name()).getValue().trim();
      }
    }
    catch (ClusterUtilException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_TIER_NAME_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }
    catch (CRSException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_TIER_NAME_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }
    catch (UnknownHostException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_ADDR_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }

  }

  /*
   * (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#discoveryMethod()
   */
  @Override
  public SCDiscoveryMethod discoveryMethod() throws SCTierException
  {
    // The same logical setting lives under different attribute names for the two tier kinds.
    String attrName =  m_isClusterTier ? ResourceType.EONS.DISCOVERY_METHOD.name() : ResourceType.SuperCluster.DISCOVERY_METHOD.name();
    // The agent-generated environment value wins; only a null result falls back to the resource
    // attribute.
    String attrValue = ResourceType.getAgentGenEnv(attrName);
    if (attrValue == null )
    {

      try
      {
        // Trimmed before conversion so surrounding whitespace in the attribute does not change
        // which enum member matches.
        attrValue = m_crsResource.getAttribute(attrName).getValue().trim();
      }
      catch (CRSException e)
      {
        throw new SCTierException(
            MessageBundle.getMessage(SclcMsgID.GET_DISC_METHOD_FAILED, true,
                new Object[]
                { getUserAssignedName() }));

      }
    }
    // The string from either source is mapped to an SCDiscoveryMethod here; callers compare the
    // result by name().
    return SCDiscoveryMethod.getEnumMember(attrValue);

  }

  /*
   * (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#getMulticastAddress()
   */
  @Override
  public InetAddress getMulticastAddress() throws SCTierException
  {
    String mcastAddr = null;
    try
    {
      SCDiscoveryMethod discMethod = discoveryMethod();
      // Comparison is by enum name, so only a MULTICAST tier gets past this check.
      if (!discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
      {
        throw new SCTierException(
            MessageBundle.getMessage(SclcMsgID.NOT_MCAST_DISC_METHOD, true,
                new Object[]
                { getUserAssignedName(), discMethod.toString() }));
      }
      /* Attempt to get the multicast address from the gen environment
       * first, then from the EONS resource for the cluster tier or the
       * supercluster resource otherwise. */
      String attrName = m_isClusterTier?ResourceType.EONS.MCAST_ADDRESS.name(): ResourceType.SuperCluster.MCAST_ADDRESS.name();
      // Same precedence as discoveryMethod: an environment value, when present, replaces the
      // resource attribute entirely.
      mcastAddr = ResourceType.getAgentGenEnv(attrName);
      if (mcastAddr == null)
      {
        try
        {
          mcastAddr = m_crsResource.getAttribute(attrName).getValue().trim();
        }
        catch (CRSException e)
        {
          throw new SCTierException(
              MessageBundle.getMessage(SclcMsgID.GET_MCAST_ADDR_FAILED, true,
                  new Object[]
                  { getUserAssignedName(), mcastAddr }), e);
        }
      }
      Trace.out("mcastAddr="+mcastAddr);
      // The stored string is parsed by ClusterFactoryImpl; an UnknownHostException from it is
      // wrapped as GET_MCAST_ADDR_FAILED.
      return ClusterFactoryImpl.getMulticastAddress(mcastAddr);
    }
    catch (UnknownHostException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_MCAST_ADDR_FAILED, true,
              new Object[]
              { getUserAssignedName(), mcastAddr }), e);
    }
  }

  @Override
  public int getMulticastPort() throws SCTierException
  {
    String mcastAddr = null;
    try
    {
      SCDiscoveryMethod discMethod = discoveryMethod();
      if (!discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
      {
        throw new SCTierException(
            MessageBundle.getMessage(SclcMsgID.NOT_MCAST_DISC_METHOD, true,
                new Object[]
                { getUserAssignedName(), discMethod.toString() }));
      }
      /* Attempt to get the multicast address from the gen environment
       * first, then from the EONS resource for the cluster tier or the
       * supercluster resource otherwise. The port is taken from it. */
      String attrName = m_isClusterTier?ResourceType.EONS.MCAST_ADDRESS.name(): ResourceType.SuperCluster.MCAST_ADDRESS.name();
      mcastAddr = ResourceType.getAgentGenEnv(attrName);
      if (mcastAddr == null)
      {
        try
        {

          mcastAddr = m_crsResource.getAttribute(attrName).getValue().trim();
        }
        catch (CRSException e)
        {
          throw new SCTierException(
              MessageBundle.getMessage(SclcMsgID.GET_MCAST_ADDR_FAILED, true,
                  new Object[]
                  { getUserAssignedName(), mcastAddr }), e);
        }
      }
      // Port and address come from the same single attribute, so an environment override for the
      // address also overrides the port; a PortException from parsing is wrapped as
      // GET_MCAST_ADDR_FAILED.
      return ClusterFactoryImpl.getMulticastPort(mcastAddr);
    }
    catch (PortException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_MCAST_ADDR_FAILED, true,
              new Object[]
              { getUserAssignedName(), mcastAddr }), e);
    }
  }

  /*
   * (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#discoveryServers()
   */
  @Override
  public List<SCDiscoveryServer> discoveryServers() throws SCTierException
  {
    /* Discovery Servers are defined as a list of hostname/port pairs of
     * gossip servers.
     */
    try
    {
      // The method check comes first, so a non-gossip tier fails before any gossip resource
      // lookup.
      SCDiscoveryMethod discMethod = discoveryMethod();
      if (!discMethod.name().equals(
          SCDiscoveryMethod.GOSSIP_SERVERS.name()))
      {
        throw new SCTierException(
            MessageBundle.getMessage(
                SclcMsgID.NOT_GOSSIPSERVER_DISC_METHOD, true, new Object[]
                { getUserAssignedName(), discMethod.toString() }));
      }
      /* We only expose one gossip server currently. */
      List<SCDiscoveryServer> list = new ArrayList<SCDiscoveryServer>(1);
      // The server comes from the single gossip server resource found through ClusterFactoryImpl,
      // not from this tier's attributes, so the returned list has exactly one element.
      list.add(
          ClusterFactoryImpl.getInstance().
          getGossipServerResource().discoveryServer());

      return list;
    }
    catch (SoftwareModuleException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(PrCrMsgID.RES_LOOKUP_FAILED, true,
              new Object[]
              { GossipServerResourceImpl.getResourceName() }), e);
    }
    catch (NotExistsException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(PrCrMsgID.RES_LOOKUP_FAILED, true,
              new Object[]
              { GossipServerResourceImpl.getResourceName() }), e);
    }
  }

  /*
   * (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#memberList()
   */
  @Override
  public Map<String, Integer> memberList() throws SCTierException
  {
    /* memberList returns a hostname/port mapping for tiers that are
     * using the LIST or MULTICAST discovery method.
     */
    try
    {
      SCDiscoveryMethod discMethod = discoveryMethod();
      // LIST tiers keep their members as a stored attribute value, parsed into a hostname-to-port
      // map.
      if (discMethod.name().equals(SCDiscoveryMethod.LIST.name()))
      {
        String attrName = m_isClusterTier ? ResourceType.EONS.MEMBER_LIST.name(): ResourceType.SuperCluster.MEMBER_LIST.name();
        String attrValue = ResourceType.getAgentGenEnv(attrName);
        if (attrValue == null)
        {
          attrValue = m_crsResource.getAttribute(attrName).getValue().trim();
        }
        // CRSException from the attribute read above is caught at the end of the method and
        // reported as GET_MBRS_FAILED.
        return ClusterFactoryImpl.getMemberList(attrValue);
      }
      else if(!discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
      {
        throw new SCTierException(
            MessageBundle.getMessage(SclcMsgID.GET_MBRS_FAILED, true,
                new Object[]
                { getUserAssignedName(), "NOT IMPLEMENTED YET" }));
      }

      /* Multicast: each member maps to the tier's multicast port. */
      SCRepresentative scRep = CommonFactory.getInstance().getSCRepresentative();
      // A null representative is reported explicitly rather than causing a NullPointerException on
      // the next line.
      if (scRep == null)
      {
        throw new SCTierException(
            MessageBundle.getMessage(SclcMsgID.GET_SCREP_FAILED, true,
                new Object[]
                { getUserAssignedName(), scRep }));
      }
      // Membership for a multicast tier is not stored; the representative reports the members it
      // knows for this tier.
      List<LogicalAddress> mbrAddrList = scRep.memberList(this);
      Map<String, Integer> mbrList = new HashMap<String, Integer>(mbrAddrList.size());
      // The port is read once and shared by all entries. If two members report the same hostname,
      // the later one replaces the earlier, so the map can hold fewer entries than mbrAddrList.
      Integer mcastPort = this.getMulticastPort();
      for (LogicalAddress mbr : mbrAddrList)
      {
        mbrList.put(mbr.getHostName(), mcastPort);
      }
      return mbrList;
    }
    catch (CRSException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_MBRS_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }
    catch (SoftwareModuleException e)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.GET_MBRS_FAILED, true,
              new Object[]
              { getUserAssignedName() }), e);
    }
  }

  /*
   * (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#isClusterTier()
   */
  @Override
  public boolean isClusterTier() throws SCTierException
  {
    return m_isClusterTier;
  }

  @Override
  public List<BridgeFilter> getFilters(BridgeFilter.FILTERLOCATION location)
      throws SCTierException
  {
    throw new SCTierException(
        MessageBundle.getMessage(SclcMsgID.GET_FILTERS_FAILED, true,
            new Object[]
            { location.toString(), getUserAssignedName(), "NOT IMPLEMENTED YET" }));
  }

  @Override
  public void insertFilters(BridgeFilter.FILTERLOCATION location, List<BridgeFilter> filters)
      throws SCTierException
  {
    StringBuilder sb = new StringBuilder();
    for (BridgeFilter filter : filters)
    {
      if (sb.length() > 0)
      {
        sb.append("," + filter.toString());
      }
      else
      {
        sb.append(filter.toString());
      }
    }
    // insert filters not yet implemented hence exception to be thrown
    throw new SCTierException(
        MessageBundle.getMessage(SclcMsgID.SET_FILTERS_FAILED, true,
            new Object[]
            { sb.toString(), location.toString(), getUserAssignedName(), "NOT IMPLEMENTED" }));
  }

  @Override
  public int port() throws SCTierException
  {
    try 
    {
      // Lookup order is the environment value, then, in a cluster, the current value on the local
      // node, then the configured attribute.
      String attrName = m_isClusterTier?ResourceType.EONS.PORT.name(): ResourceType.SuperCluster.PORT.name();
      String port = ResourceType.getAgentGenEnv(attrName);
      Trace.out("port="+port);
      if (port !=  null)
      {
        // A non-numeric environment value raises NumberFormatException, which is caught below and
        // reported as GET_PORT_FAILED.
        return Integer.parseInt(port);
      }
      else 
      {
        Trace.out("port value not found in the environment");
      }
      /* In a cluster, check the current value of the attribute on the
       * local node first */
      if (oracle.ops.mgmt.cluster.Cluster.isCluster())
      {
        String node = oracle.ops.mgmt.cluster.Cluster.getLocalNode();
        // Current attributes are the runtime values on this node, which can differ from the
        // configured value read at the end of the method.
        List<ResourceAttribute> attrList = m_crsResource.getCurrentAttributes(node,
            new String[]{attrName});
        // Only a single returned attribute is used; an empty or larger list falls through to the
        // configured attribute.
        if (attrList.size()==1)
        {
          return Integer.parseInt(attrList.get(0).getValue());
        }
      }
      ResourceAttribute attr = m_crsResource.getAttribute(attrName);
      // The value must be a bare integer: Integer.parseInt rejects surrounding whitespace, so "
      // 5000" ends as GET_PORT_FAILED.
      return Integer.parseInt(attr.getValue());
    }
    catch (ClusterException e) 
    {
      Trace.out(e);
      throw new SCTierException(MessageBundle.getMessage(
          PrCnMsgID.GET_PORT_FAILED, true, new Object[] { getUserAssignedName()
          }), e);
    }
    catch (CRSException e) 
    {
      Trace.out(e);
      throw new SCTierException(MessageBundle.getMessage(
          PrCnMsgID.GET_PORT_FAILED, true, new Object[] { getUserAssignedName()
          }), e);
    }
    catch (NumberFormatException e) 
    {
      Trace.out(e);
      throw new SCTierException(MessageBundle.getMessage(
          PrCnMsgID.GET_PORT_FAILED, true, new Object[] { getUserAssignedName() 
          }), e);
    }
  }

  @Override
  public Map<String, String> properties()
      throws SCTierException
  {
    // Starts empty, so a value with no matching tokens yields an empty map rather than an error.
    Map<String, String> envMap = new HashMap<>();

    String attrName = m_isClusterTier ? ResourceType.EONS.PROPERTIES.name() : ResourceType.SuperCluster.PROPERTIES.name();
    // An environment value replaces the whole stored property list; entries from the two sources
    // are not merged.
    String attrValue = ResourceType.getAgentGenEnv(attrName);
    if (attrValue == null)
    {
      try {
        attrValue = m_crsResource.getAttribute(attrName).getValue().trim();
      }
      catch (CRSException e) 
      {
        throw new SCTierException(MessageBundle.getMessage(
            PrCnMsgID.GET_PROPS_FAILED, true, new Object[] { getUserAssignedName() 
            }), e);
      }
    }
    // CRSFactoryImpl's environment pattern splits the value into tokens, each expected to be one
    // name=value pair.
    Matcher matcher = CRSFactoryImpl.getEnvPattern().matcher(attrValue);

    while (matcher.find()) 
    {
      // Exactly two parts are required: "A=B=C" splits into three and "A=" into one, because split
      // drops trailing empty strings, and both are rejected with the whole value and the bad
      // token.
      String[] nvPairs = matcher.group(0).split("=");
      if (nvPairs.length != 2) 
      {
        throw new SCTierException(MessageBundle.getMessage(
            PrCrMsgID.RES_ATTR_VALUE_INVALID, true, new Object[] { attrName, attrValue, matcher.group(0) 
            }));
      }
      // Names and values are trimmed; a repeated name keeps the value of its last occurrence.
      envMap.put(nvPairs[0].trim(), nvPairs[1].trim());
    }

    return envMap;
  }
  
  @Override
  public void setProperties(Map<String, String>props)  throws SCTierException
  {
    // Builds a space-separated list, so {a=1, b=2} becomes "a=1 b=2", in the order the map
    // iterates. A null key or value throws NullPointerException from trim, which is not caught
    // here.
    StringBuilder sb = new StringBuilder();
    try 
    {
      String attrName = m_isClusterTier ? ResourceType.EONS.PROPERTIES.name() : ResourceType.SuperCluster.PROPERTIES.name();
      for (String key : props.keySet())
      {
        if (sb.length() > 0) 
        {
          sb.append(" " + key.trim() + "=" + props.get(key).trim());
        }
        else
        {
          sb.append(key.trim() + "=" + props.get(key).trim());
        }
      }
      // The new string replaces the whole attribute, so any property missing from props is
      // dropped; any environment value that properties() reads first is not changed.
      m_crsResource.update(CRSFactoryImpl.getInstance().create(attrName, sb.toString()));
    }
    catch (CRSException e) 
    {
      throw new SCTierException(MessageBundle.getMessage(
              PrCnMsgID.SET_PROPS_FAILED, true, new Object[] { sb.toString(), getUserAssignedName() 
               }), e);
    }
  }
  
  @Override
  public void setMulticastAddress(InetAddress mcastAddress)
      throws SCTierException
  {
    // Checked before isMulticastAddress so a null argument gets an argument error instead of a
    // NullPointerException.
    if (mcastAddress == null)
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.ILLEGAL_ARG, true, new Object[]
              { "mcastAddress", mcastAddress }));
    }
    if (!mcastAddress.isMulticastAddress())
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.NOT_MCAST_ADDRESS, true,
              new Object[]
              { mcastAddress.getHostAddress() }));
    }
    
    // Argument checks run before the discovery-method check, so a bad address is reported even on
    // a non-multicast tier.
    SCDiscoveryMethod discMethod = discoveryMethod();
    if (!discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.NOT_MCAST_DISC_METHOD, true,
              new Object[]
              { getUserAssignedName(), discMethod.toString() }));
    }
    try
    {
      /* Keep the current multicast port and update the multicast address
       * attribute of the resource in the form ADDRESS:PORT.
       */

      int mcastPort = getMulticastPort();
      String attrName = m_isClusterTier ? ResourceType.EONS.MCAST_ADDRESS.name(): ResourceType.SuperCluster.MCAST_ADDRESS.name();
      // Address and port are combined by ClusterFactoryImpl into one attribute value, the same
      // attribute the getters parse.
      m_crsResource.update(CRSFactoryImpl.getInstance().create(attrName,
          ClusterFactoryImpl.getMulticastAddress(mcastAddress,
              String.valueOf(mcastPort))));
    }
    catch (CRSException ce)
    {
      // Only the message is kept; the CRSException itself is not attached as the cause.
      throw new SCTierException(ce.getMessage());
    }
  }

  @Override
  public void setMulticastPort(String mcastPort) throws SCTierException
  {
    // The port string is not range-checked here; it goes straight into the combined attribute
    // value.
    SCDiscoveryMethod discMethod = discoveryMethod();
    if (!discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
    {
      throw new SCTierException(
          MessageBundle.getMessage(SclcMsgID.NOT_MCAST_DISC_METHOD, true,
              new Object[]
              { getUserAssignedName(), discMethod.toString() }));
    }
    try
    {
      /* Keep the current multicast address and update the multicast address
       * attribute of the resource in the form ADDRESS:PORT.
       */
      
      InetAddress mcastAddress = getMulticastAddress();
      // The address is the current one returned by getMulticastAddress, so only the port part of
      // the stored value changes.
      String attrName = m_isClusterTier ? ResourceType.EONS.MCAST_ADDRESS.name(): ResourceType.SuperCluster.MCAST_ADDRESS.name();
      m_crsResource.update(CRSFactoryImpl.getInstance().create(
          attrName,
          ClusterFactoryImpl.getMulticastAddress(mcastAddress,
              mcastPort)));
              
    }
    catch (CRSException ce)
    {
      // As in setMulticastAddress, only the message of the CRSException is passed on.
      throw new SCTierException(ce.getMessage());
    }
  }
  
  /* (non-Javadoc)
   * @see oracle.supercluster.common.SCTier#setListenPort(java.lang.String)
   */
  public void setListenPort(String localPort) throws SCTierException
  {
    /* 
     * - Validate the port parameter first. This makes errors and 
     *   thrown exceptions more accurate.
     * - Update the PORT resource attribute.
     */
    if (localPort == null)
    {
      // A null port gets the generic invalid-parameter message rather than the port-range message
      // used below.
      throw new SCTierException(MessageBundle.getMessage(
          PrCcMsgID.INVALID_PARAM_VALUE, true, new Object[] { "localPort", localPort
          }));
    }
    try
    {
      // Integer.parseInt rejects signs only as the first character and any whitespace, so " 8080"
      // ends in the NumberFormatException branch.
      int portInt = Integer.parseInt(localPort);
      // Accepts 1024 through 65535 inclusive: "1023" and "70000" are rejected, "1024" and "65535"
      // pass.
      if ((portInt < 1024) || (portInt > 65535))
      {
        // targeted exception msg for port range error
        throw new SCTierException(MessageBundle.getMessage(
            SclsMsgID.INVALID_LOCALPORT_NUMBER, true, new Object[] { localPort
            }));
      }
    }
    catch (NumberFormatException e)
    {
      throw new SCTierException(MessageBundle.getMessage(
          SclsMsgID.INVALID_LOCALPORT_NUMBER, true, new Object[] { localPort
          }), e);
    }

    try
    {
      // The listen port uses the PORT attribute, separate from the port embedded in the multicast
      // address attribute.
      String attrName = m_isClusterTier ? ResourceType.EONS.PORT.name(): ResourceType.SuperCluster.PORT.name();
      // The original string is stored, not portInt, so "08080" passes validation as 8080 but is
      // written as "08080".
      m_crsResource.update(CRSFactoryImpl.getInstance().create(
          attrName, localPort));
    }
    catch (CRSException ce)
    {
      // Update failures are reported with the requested port and the tier's user-assigned name,
      // keeping the CRSException as the cause.
      throw new SCTierException(MessageBundle.getMessage(
          SclsMsgID.EONS_SETLISTENPORT_FAILED, true, new Object[] { localPort,
              getUserAssignedName() }), ce);
    }
  }

}
