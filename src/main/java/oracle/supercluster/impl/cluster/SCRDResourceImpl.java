package oracle.supercluster.impl.cluster;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.CardinalityException;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.impl.common.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ClusterResourceImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceDependency;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.nodeapps.EONSImpl;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.eons.BridgeFilter;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.cluster.SCRDResource;
import oracle.supercluster.cluster.SCRDResourceException;
import oracle.supercluster.common.CommonFactory;
import oracle.supercluster.common.SCDiscoveryMethod;
import oracle.supercluster.common.SCDiscoveryServer;
import oracle.supercluster.common.SCRException;
import oracle.supercluster.common.SCRepresentative;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.common.SuperCluster;
import oracle.supercluster.resources.SclcMsgID;

public class SCRDResourceImpl
  extends SoftwareModuleImpl
  implements SCRDResource, SuperCluster
{
  private ResourceAttribute m_nameAttr;
  private ClusterResourceImpl m_clusterResource;
  private SCTierImpl m_tierImpl;

  /**
   * Builds the wrapper from a NAME attribute. The attribute name must be the SuperCluster NAME
   * key, and its value must have the form "ora.<supercluster literal>". Any other name or value is
   * rejected before any CRS lookup takes place.
   */
  SCRDResourceImpl(ResourceAttribute nameAttr) throws SCRDResourceException
  {
    try
    {
      if( !nameAttr.getName().equalsIgnoreCase( ResourceType.SuperCluster.NAME.name() ) )
      {
        throw new SCRDResourceException(PrCrMsgID.RES_ATTR_NAME_INVALID, nameAttr.getName(), ResourceType.SuperCluster.NAME.name());
      }

      // Splits on a literal dot; the value must be exactly two parts, "ora" then the SuperCluster
      // literal, in any case. For example "ora.x.supercluster" gives three parts and is rejected,
      // and a value with no dot gives one part and is rejected.
      String[] values = nameAttr.getValue().split( Pattern.quote( String.valueOf( '.' ) ) );
      int numValues = values.length;
      if( numValues != 2 ||
          !"ora.".equalsIgnoreCase( values[0] + String.valueOf( '.' ) ) ||
          !ResourceLiterals.SUPERCLUSTER.toString().equalsIgnoreCase( values[numValues - 1] ))
      {
        throw new SCRDResourceException(PrCrMsgID.RES_ATTR_VALUE_INVALID, ResourceType.SuperCluster.NAME.name(), nameAttr.getValue());
      }

      m_nameAttr = nameAttr;
      m_name = m_nameAttr.getValue();
      // The display name is the part after the prefix, so a value of "ORA.SuperCluster" displays
      // as "SuperCluster".
      m_displayName = values[numValues - 1];
      Trace.out("name=" + m_nameAttr.getName() + " value=" + m_name);

      // If the resource is not registered yet, this throws NotExistsException and the catch below
      // leaves m_clusterResource, m_crsResource and m_tierImpl unset; create() fills them in
      // later. Until then the delegating methods have no target.
      m_clusterResource = (ClusterResourceImpl)CRSFactoryImpl.getInstance().getClusterResource(m_nameAttr );
      m_crsResource = m_clusterResource;

      m_tierImpl = ClusterFactoryImpl.getInstance().getSCTierImpl(m_crsResource, false);
    }
    catch( NotExistsException e)
    {
      // no-op: resource does not yet exist
    }
    catch( CRSException ce)
    {
      throw new SCRDResourceException(ce);
    }

    catch (SoftwareModuleException sme)
    {
      throw new SCRDResourceException(sme);
    }
    catch (SCTierException te)
    {
      throw new SCRDResourceException(te);
    }
  }
    
  /**
   * Register the SuperCluster resource with CRS using the given attributes.
   * @param tierName - if null, defaults to <clustername>.database
   * @param port - if null, the profile default is kept
   * @param discoveryMethod
   * @param mcastAddress - required for MULTICAST discovery
   * @param mcastPort - required for MULTICAST discovery
   * @param mbrMap - required for LIST discovery
   * @param map - if null, no properties will be set
   * @param version
   * @throws AlreadyExistsException
   */
  void create(String tierName, String port, SCDiscoveryMethod discoveryMethod, InetAddress mcastAddress, String mcastPort, Map<String, Integer> mbrMap, Map<String, String> map, Version version)
    throws AlreadyExistsException,
           SCRDResourceException
  {
    ResourceAttribute gossipserverTypeAttr = null;

    SCRDResourceException excep = null;
                                                                
    if( SCDiscoveryMethod.MULTICAST.equals( discoveryMethod ))
    {
      if( mcastAddress == null) 
        throw new SCRDResourceException(PrCcMsgID.INVALID_PARAM_VALUE, "mcastAddress", mcastAddress);

      if( mcastPort == null || mcastPort.trim().length() == 0 )
        throw new SCRDResourceException(PrCcMsgID.INVALID_PARAM_VALUE, "mcastPort", mcastPort);
            
      // Checked after the null test, so a null address is reported as a bad parameter and not as a
      // non-multicast address.
      if(! mcastAddress.isMulticastAddress())
        throw new SCRDResourceException( SclcMsgID.NOT_MCAST_ADDRESS, mcastAddress.getHostAddress() );
    }

    if( SCDiscoveryMethod.LIST.equals( discoveryMethod ))
    {
      if( mbrMap == null || mbrMap.size() == 0 )
        throw new SCRDResourceException(PrCcMsgID.INVALID_PARAM_VALUE, "mbrMap", mbrMap);
    }
    else if( SCDiscoveryMethod.GOSSIP_SERVERS.equals( discoveryMethod ))
    {
      try
      {
        // Called only for its exception. A missing gossip server resource surfaces as
        // NotExistsException and is turned into an add failure that names it.
        ClusterFactoryImpl.getInstance().getGossipServerResource();

        // The attribute that points at the gossip server type later becomes a hard start
        // dependency.
        gossipserverTypeAttr =
          CRSFactoryImpl.getInstance().create(
            ResourceType.GossipServer.NAME.name(),
            ResourceType.GossipServer.NAME.toString() );
      }
      catch (SoftwareModuleException sme)
      {
        throw new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, sme, new Object[] { m_nameAttr.getValue() });
      }
      catch (NotExistsException nee)
      {
        throw new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, nee, new Object[] { m_nameAttr.getValue(), MessageBundle.getMessage( PrCrMsgID.RES_NOT_EXISTS, false, new Object[] { GossipServerResourceImpl.getResourceName() } ) });
      }
      catch (CRSException ce)
      {
        throw new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, ce, new Object[] { m_nameAttr.getValue() });
      }
    }
    
    // From here on, failures are gathered into excep and thrown once after the catch blocks. Any
    // CRS entities created before the failure are left in place.
    try
    {
      // check that all the necessary resources/types are registered or
      // create them if necessary
      //
      // scan listener type attribute for the start dependency
      ResourceAttribute networkTypeAttr = null;
      ResourceAttribute eonsAttr = null;

      //
      // the EONS resource must already be registered
      //
      CRSFactoryImpl crsFactory = CRSFactoryImpl.getInstance();

      // EONS has to be registered already; this method never creates it.
      if( ! crsFactory.isRegistered( EONSImpl.getResourceName(), CRSEntity.Type.Resource ))
      {
        throw new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, m_nameAttr.getValue(), MessageBundle.getMessage( PrCrMsgID.RES_NOT_EXISTS, true, new Object[] { EONSImpl.getResourceName() } ));
      }
      
      eonsAttr =
        crsFactory.create(
          ResourceType.EONS.NAME.name(), 
          EONSImpl.getResourceName() );                                      

      // A missing SCAN listener type is fatal only on a cluster. Elsewhere the resource is created
      // without that start dependency.
      if( ! crsFactory.isRegistered( ResourceType.ScanListener.NAME.toString(), CRSEntity.Type.ResourceType ))
      {
        if( Cluster.isCluster() )
        {
          throw new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, m_nameAttr.getValue(), MessageBundle.getMessage( PrCrMsgID.RES_TYPE_NOT_EXISTS, true, new Object[] { ResourceType.ScanListener.NAME.toString() } ));
        }
      }
      else
      {
        networkTypeAttr =
          crsFactory.create( ResourceType.ScanListener.NAME.name(), ResourceType.ScanListener.NAME.toString() );                                      
      }

      List<ResourceAttribute> attrList = null;
      // Both branches load the same profile. Only the type registration differs: the base cluster
      // resource type is registered first because the SuperCluster type is created after it.
      if( ! crsFactory.isRegistered(
              ResourceType.SuperCluster.NAME.toString(),
              CRSEntity.Type.ResourceType ))
      {
        //
        // register the base cluster resource type first if missing
        //
        if( ! crsFactory.isRegistered(
                ResourceType.ClusterResource.NAME.toString(),
                CRSEntity.Type.ResourceType ))
        {
          crsFactory.create(
            CRSEntity.Type.ResourceType,
            ResourceType.getAttributes( ResourceType.ClusterResource.class ));
        }

        crsFactory.create(
          CRSEntity.Type.ResourceType,
          ResourceType.getAttributes( ResourceType.SuperCluster.class ));

        attrList = ResourceType.getProfile( ResourceType.SuperCluster.class );
      }
      else
      {
        attrList = ResourceType.getProfile( ResourceType.SuperCluster.class );
      }

      //
      // stuff the attributes with user defined values
      //

      for( ResourceAttribute attr : attrList )
      {
        if( attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.NAME.name() ))
        {
          attr.setValue( m_nameAttr.getValue() );
        }
        else if( attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.DESCRIPTION.name() ))
        {
          attr.setValue( ResourceLiterals.SCREP_RES_DESC.toString() );
        }
        else if( attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.TIER_NAME.name() ))
        {
          // 
          // default tier name is <clustername>.database
          //
          if( tierName != null )
          {
            attr.setValue( tierName );
          }
          else
          {
            // If the cluster name cannot be read, the error is only traced and TIER_NAME keeps its
            // profile value.
            try
            {
              String clusterName = (new ClusterUtil()).getClusterName();
              attr.setValue( clusterName + '.' +ResourceLiterals.DATABASE.toString());
            }
            catch(ClusterUtilException cue)
            {
              // ignore
              Trace.out( "IGNORE: " + cue );
            }
          }
        }
        else if( port != null && 
                 attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.PORT.name() ))
        {
          attr.setValue( port );
        }
        else if( attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.DISCOVERY_METHOD.name() ))
        {
          // discoveryMethod is dereferenced here without a null check, so a null method fails at
          // this point.
          attr.setValue( discoveryMethod.toString() );
        }
        else if( SCDiscoveryMethod.MULTICAST.equals( discoveryMethod ) &&
                 attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.MCAST_ADDRESS.name() ))
        {
          attr.setValue( ClusterFactoryImpl.getMulticastAddress( mcastAddress,
                                                                 mcastPort ));
        }
        else if( SCDiscoveryMethod.LIST.equals( discoveryMethod ) &&
                 attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.MEMBER_LIST.name() ))
        {
          attr.setValue( ClusterFactoryImpl.getMemberList( mbrMap ));
        }
        else if( map != null &&
                 attr.getName().equalsIgnoreCase( ResourceType.SuperCluster.PROPERTIES.name() ))
        {
          // The properties are joined as space-separated key=value pairs with keys and values
          // trimmed, e.g. {a=" 1 ", b="2"} gives "a=1 b=2". The order follows the map's key
          // iteration. A null value throws NullPointerException.
          StringBuilder sb = new StringBuilder();
          for( String key : map.keySet() )
          {
            if( sb.length() > 0 )
            {
              sb.append( " " + key.trim() + '=' + map.get( key ).trim() );
            }
            else
            {
              sb.append( key.trim() + '=' + map.get( key ).trim() );
            }
          }
        
          attr.setValue( sb.toString() );
        }
      }
      
      // VERSION and START_DEPENDENCIES are appended after the loop, so they are not part of the
      // SuperCluster profile that the loop edits.
      attrList.add(
        crsFactory.create( ResourceType.LocalResource.VERSION.name(),
                           version.toString() )
        );

      // now create the start dependencies list
      ArrayList<ResourceDependency> depList = new ArrayList<ResourceDependency>();

      // Each dependency is a hard dependency on a resource type, with the type and global
      // modifiers. With neither attribute present, the list is empty.
      if( networkTypeAttr != null )
      {
        depList.add(
          crsFactory.createResourceDependency(
            networkTypeAttr,
            ResourceDependency.DepType.HARD_DEP,
            new ResourceDependency.DepModifier[] { ResourceDependency.DepModifier.TYPE_MODIFIER_DEP, ResourceDependency.DepModifier.GLOBAL_MODIFIER_DEP } ));
      }

      if(gossipserverTypeAttr != null )
      {
        depList.add(
          crsFactory.createResourceDependency(
            gossipserverTypeAttr,
            ResourceDependency.DepType.HARD_DEP,
            new ResourceDependency.DepModifier[] { ResourceDependency.DepModifier.TYPE_MODIFIER_DEP, ResourceDependency.DepModifier.GLOBAL_MODIFIER_DEP } ));
      }

      ResourceDependency[] startDepList = new ResourceDependency[depList.size()];
      startDepList = depList.toArray( startDepList );

      attrList.add(
        crsFactory.create( ResourceType.LocalResource.START_DEPENDENCIES.name(), ResourceDependency.toString( startDepList ) ) );

      // The resource is created with the CRS user as ACL creator. The handles that the constructor
      // could not resolve are then refreshed from the new resource.
      m_crsResource = (CRSResourceImpl)(Object)crsFactory.create(
        CRSEntity.Type.Resource,
        attrList,
        ResourceType.ACL_CREATOR.CRS_USER );

      m_clusterResource = (ClusterResourceImpl)CRSFactoryImpl.getInstance().getClusterResource( m_nameAttr );
      m_tierImpl = ClusterFactoryImpl.getInstance().getSCTierImpl( m_crsResource, false );
    }
    catch (CRSException ce)
    {
      // The error message gets the resource value and the user-assigned name as arguments; the add
      // failures earlier in this method pass fewer arguments.
      excep = new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, ce, new Object[] { m_nameAttr.getValue(), getUserAssignedName() });
    }
    catch (NotExistsException ne)
    {
      excep = new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, ne, new Object[] { m_nameAttr.getValue(), getUserAssignedName() });
    }
    catch (SoftwareModuleException sme)
    {
      excep = new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, sme, new Object[] { m_nameAttr.getValue(), getUserAssignedName() });
    }
    catch (SCTierException sme)
    {
      excep = new SCRDResourceException(PrCrMsgID.RES_ADD_FAILED, sme, new Object[] { m_nameAttr.getValue(), getUserAssignedName() });
    }

    if( excep != null )
    {
      throw excep;
    }
  }

  /**
   * Supply the SCRepresentative which details our current SuperCluster properties.
   *
   * @return The SCRepresentative.
   * @throws SCRException Thrown for various reasons.
   */
  public SCRepresentative scRepresentative() throws SCRException
  {
    try
    {
      // The representative comes from CommonFactory, not from this resource's tier.
      return CommonFactory.getInstance().getSCRepresentative();
    }
    catch (SoftwareModuleException e)
    {
      throw new SCRException(MessageBundle.getMessage(SclcMsgID.GET_SCREP_FAILED, true, new Object[] { e }));
    }
  }

  /**
   * Retrieve the name of the tier for this SuperCluster.
   *
   * @return The name of the tier.
   * @throws SCTierException Thrown for various reasons.
   */
  public String getTierName() throws SCTierException
  {
    return m_tierImpl.getTierName();
  }

  /**
   * Retrieve the specific instance for this SuperCluster.
   *
   * @return The instance for this SuperCluster.
   * @throws SCTierException Thrown for various reasons.
   */
  public SuperCluster tier() throws SCTierException
  {
    // This object is its own tier view.
    return this;
  }

  /**
   * Current discovery method for this SuperCluster.
   *
   * @return The current discovery method.
   * @throws SCTierException Thrown for various reasons.
   */
  public SCDiscoveryMethod discoveryMethod() throws SCTierException
  {
    return m_tierImpl.discoveryMethod();
  }

  /**
   * Retrieve the current multicast address.  This will only be valid if the
   * discovery method is MULTICAST.
   *
   * @return Current multicast address.
   * @throws SCTierException Thrown for various reasons.
   */
  public InetAddress getMulticastAddress() throws SCTierException
  {
    return m_tierImpl.getMulticastAddress();
  }

  /**
   * Retrieve the current multicast port.  This will only be valid if the
   * discovery method is MULTICAST.
   *
   * @return Current multicast port.
   * @throws SCTierException Thrown for various reasons.
   */
  public int getMulticastPort() throws SCTierException
  {
    return m_tierImpl.getMulticastPort();
  }

  /**
   * List of current discovery servers for this SuperCluster.
   *
   * @return List of SCDiscoveryServer objects.
   * @throws SCTierException Thrown for various reasons.
   */
  public List<SCDiscoveryServer> discoveryServers() throws SCTierException
  {
    return m_tierImpl.discoveryServers();
  }

  /**
   * Current memberlist for this SuperCluster.  Only valid if the discovery method
   * is LIST.
   *
   * @return Map of host name / port pairs representing the members.
   * @throws SCTierException Thrown for various reasons.
   */
  public Map<String, Integer> memberList() throws SCTierException
  {
    return m_tierImpl.memberList();
  }

  public boolean isClusterTier() throws SCTierException
  {
    return m_tierImpl.isClusterTier();
  }

  /**
   * Return the filters for the given location and SuperCluster.
   * Not supported: always throws.
   *
   * @param location Location for filters.
   * @return List of filters.
   * @throws SCTierException Thrown for various reasons.
   */
  public List<BridgeFilter> getFilters( BridgeFilter.FILTERLOCATION location ) throws SCTierException
  {
    // This always throws, whatever the location; it never returns filters.
    throw new SCTierException(MessageBundle.getMessage(SclcMsgID.GET_FILTERS_FAILED, true, new Object[] { location.toString(), tier().getName() } ));
  }

  /**
   * Insert the given filters for the given location and SuperCluster.
   * Not implemented: always throws.
   *
   * @param location The location of the inserted filters.
   * @param filters
   * @throws SCTierException Thrown for various reasons.
   */
  public void insertFilters( BridgeFilter.FILTERLOCATION location, List<BridgeFilter> filters ) throws SCTierException
  {
    // The filters are joined with commas only so the error message can list them. Nothing is
    // stored.
    StringBuilder sb = new StringBuilder();
    for( BridgeFilter filter : filters )
    {
      if( sb.length() > 0 )
      {
        sb.append( "," + filter.toString() );
      }
      else
      {
        sb.append( filter.toString() );
      }
    }

    // This always throws, with "NOT IMPLEMENTED" as the reason.
    throw new SCTierException(MessageBundle.getMessage(SclcMsgID.SET_FILTERS_FAILED, true, new Object[] { sb.toString(), location.toString(), tier().getName(), "NOT IMPLEMENTED" } ));
  }

  /**
   * Retrieve the PORT property of this SuperCluster.
   *
   * @return The PORT of this SuperCluster.
   * @throws SCTierException Thrown for various reasons.
   */
  public int port() throws SCTierException
  {
    return m_tierImpl.port();
  }

  /**
   * Retrieve all the properties associated with this SuperCluster.
   *
   * @return Properties of this SuperCluster.
   * @throws SCRException Thrown for various reasons.
   */
  public Map<String, String> properties() throws SCRException
  {
    try
    {
      return m_tierImpl.properties();
    }
    catch( SCTierException te )
    {
      throw new SCRException( te );
    }
  }

  /**
   * Set Properties to apply to this SuperCluster.
   *
   * @param props Properties to apply.
   * @throws SCRException Thrown for various reasons
   */
  public void setProperties( Map<String, String> props ) throws SCRException
  {
    try
    {
      m_tierImpl.setProperties( props );
    }
    catch( SCTierException te )
    {
      throw new SCRException( te );
    }
  }

  /**
   * The cardinality, relocation, start, stop and remove calls below delegate to the cluster
   * resource. They need the resource to have been found or created.
   */
  public int getCardinality() throws CardinalityException
  {
    return m_clusterResource.getCardinality();
  }

  public int getMaxCardinality() throws CardinalityException
  {
    return m_clusterResource.getMaxCardinality();
  }

  public void setMaxCardinality(int cardinality) throws CardinalityException
  {
    m_clusterResource.setMaxCardinality(cardinality);
  }

  //-------------------------------------------
  // relocation
  // -------------------------------------------
  public void relocate()
    throws NotRunningException,
    RelocateException
  {
    m_clusterResource.relocate();
  }

  public void relocate(Node srcNode)
    throws NotRunningException,
    RelocateException
  {
    m_clusterResource.relocate( srcNode );
  }

  public void relocateTo(Node tgtNode)
    throws NotRunningException,
    RelocateException
  {
    m_clusterResource.relocateTo( tgtNode );
  }

  public void relocate(Node srcNode,
    Node dstNode)
    throws NotRunningException,
    RelocateException
  {
    m_clusterResource.relocate( srcNode, dstNode );
  }

  /**
   * Return the InetAddresses identifying the nodes the member is currently running on.
   *
   * @return List of node addresses.
   * @throws SCRDResourceException Thrown for various reasons.
   */
  public List<InetAddress> address() throws SCRDResourceException
  {
    // Each running node's name is resolved through DNS. One unresolvable name fails the whole call
    // rather than being skipped.
    try
    {
      List<Node> nodeList = m_clusterResource.fetchRunningNodes();
      List<InetAddress> addrList = new ArrayList<InetAddress>( nodeList.size() );

      for( Node node : nodeList )
      {
        addrList.add( InetAddress.getByName( node.getName() ));
      }

      return addrList;
    }
    catch( CRSException ce )
    {
      throw new SCRDResourceException(SclcMsgID.GET_ADDR_FAILED, ce, new Object[] { getUserAssignedName() });
    }
    catch( NodeException ne )
    {
      throw new SCRDResourceException(SclcMsgID.GET_ADDR_FAILED, ne, new Object[] { getUserAssignedName() });
    }
    catch( UnknownHostException uhe )
    {
      throw new SCRDResourceException(SclcMsgID.GET_ADDR_FAILED, uhe, new Object[] { getUserAssignedName() });
    }
  }

  @Override
  public CRSResource crsResource() throws NotExistsException, SCRDResourceException
  {
    try
    {
      // Lookup failures are rewrapped with the resource value and the user name.
      // NotExistsException passes through unchanged.
      return super.crsResource();
    }
    catch( SoftwareModuleException sme )
    {
      throw new SCRDResourceException(PrCrMsgID.RES_LOOKUP_FAILED, sme, new Object[] { m_nameAttr.getValue(), getUserAssignedName() });
    }
  }

  public void start(int cardinality)
    throws AlreadyRunningException,
           CompositeOperationException,
           CardinalityException
  {
    m_clusterResource.start(cardinality);
  }

  /* Shutdown the underlying service. */
  public void stop(int stopCount, boolean force)
    throws AlreadyStoppedException,
           CompositeOperationException,
           CardinalityException
  {
    m_clusterResource.stop(stopCount, force);
  }

  public void remove(int stopCount, boolean force)
    throws AlreadyRunningException,
    CompositeOperationException,
    CardinalityException
  {
    m_clusterResource.remove(stopCount, force);
  }

  @Override
  public void remove(boolean force) throws AlreadyRunningException, SCRDResourceException
  {
    try
    {
      // This remove goes through the base module, unlike remove(int, boolean), which delegates to
      // the cluster resource.
      super.remove(force);
    }
    catch( SoftwareModuleException sme )
    {
      throw new SCRDResourceException( sme );
    }
  }

  public static String getResourceName()
  {
    // This builds the same "ora." + literal form that the constructor accepts.
    return "ora." + 
           ResourceLiterals.SUPERCLUSTER.toString();
  }

    /**
     * Set mcast address for this member.  Setting it to an
     * invalid address (e.g., non multicast) will likely
     * impact future discovery or joins to this member.
     *
     * @param address Address to use.
     * @throws SCTierException Thrown for various reasons.
     */
    public void setMulticastAddress( InetAddress address ) throws SCTierException
    {
     // The setters below pass their values straight to the tier. Nothing is validated here.
     m_tierImpl.setMulticastAddress(address);
    }

    /**
     * Set mcast port for this member.  Setting it to an
     * invalid port will likely impact future discovery
     * or joins to this member.
     *
     * @param port Port to use.
     * @throws SCTierException Thrown for various reasons.
     */
    public void setMulticastPort( String port ) throws SCTierException
    {
    m_tierImpl.setMulticastPort(port);
    }

    /**
     * Set listen port for this member.  Setting it to an
     * invalid port will likely impact future discovery
     * or joins to this member.
     *
     * @param localPort Port to use.
     * @throws SCTierException Thrown for various reasons.
     */
    public void setListenPort( String localPort ) throws SCTierException
    {
       
        m_tierImpl.setListenPort(localPort); 
    }
}
