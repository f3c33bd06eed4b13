/*
 * Builds and looks up cluster resource wrappers and the EONSControl servers that run on them,
 * through one lazily created shared instance. The two public create/get pairs wrap a CRS resource
 * handle in a GossipServerResourceImpl or SCRDResourceImpl, and the package-level server methods
 * turn those resources into EONS, SCR or gossip servers. Each server is given a TierDiscoveryInfo,
 * built either from an SCTier object or from agent environment attributes, for multicast, list or
 * gossip-server discovery. Static helpers convert "host:port" member lists and "addr:port"
 * multicast values between text and objects. The static multicast address and port are cached by
 * getMulticastAddress and read back by getMulticastPort.
 */
package oracle.supercluster.impl.cluster;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CardinalityException;
import oracle.cluster.crs.NoVersionAvailableException;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.scan.ScanVIPImpl;
import oracle.cluster.nodeapps.EONS;
import oracle.cluster.nodeapps.EONSException;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.resources.PrCnMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.scan.ScanFactory;
import oracle.cluster.scan.ScanVIP;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.PortException;
import oracle.eons.ONS;
import oracle.eons.ONSFactory;
import oracle.eons.TierDiscoveryInfo;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.cluster.GossipServerResource;
import oracle.supercluster.cluster.GossipServerResourceException;
import oracle.supercluster.cluster.SCRDResource;
import oracle.supercluster.cluster.SCRDResourceException;
import oracle.supercluster.common.ClusterTier;
import oracle.supercluster.common.DiscoveryServerException;
import oracle.supercluster.common.SCDiscoveryMethod;
import oracle.supercluster.common.SCDiscoveryServer;
import oracle.supercluster.common.SCRException;
import oracle.supercluster.common.SCTier;
import oracle.supercluster.common.SCTierException;
import oracle.supercluster.common.SuperCluster;
import oracle.supercluster.resources.SclcMsgID;

public class ClusterFactoryImpl
{
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static ClusterFactoryImpl s_instance;
    /**
     * Written only by getMulticastAddress; each call overwrites the cached value.
     */
    private static InetAddress s_mcAddress = null;
    /**
     * Kept as text and parsed on each getMulticastPort call; null until getMulticastAddress has
     * run once.
     */
    private static String s_mcPort = null;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ClusterFactoryImpl() throws SoftwareModuleException
    { }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ClusterFactoryImpl getInstance()
    throws SoftwareModuleException
    {
        if(null == s_instance)
        {
                s_instance = new ClusterFactoryImpl();
        }
        return s_instance;
    }

    // public API, returns a GossipServerResource instance
    //
    public GossipServerResource createGossipServerResource(String port, Map<String, String> attrList, Version version) throws AlreadyExistsException, GossipServerResourceException
    {
        try
        {
            // Only the first SCAN VIP in the list is used; an empty list is rejected below with a
            // RES_NOT_EXISTS detail naming the first SCAN VIP resource.
            List<ScanVIP> sVIPList = ScanFactory.getInstance().getScanVIPs();
            if(!(sVIPList.size() > 0))
            {
                throw new GossipServerResourceException(
                    PrCrMsgID.RES_ADD_FAILED,
                    GossipServerResourceImpl.getResourceName(),
                    ResourceLiterals.GOSSIPSERVER.toString(),
                    MessageBundle.getMessage(
                        PrCrMsgID.RES_NOT_EXISTS,
                        false,
                        new Object[]{ScanVIPImpl.getResourceName(1)}));
            }

            // String.valueOf on a String returns the same text, except that a null port becomes
            // the text "null". AlreadyExistsException from the overload passes through unwrapped.
            return createGossipServerResource(sVIPList.get(0), String.valueOf(port), attrList, version);
        }

        catch(SoftwareModuleException phe)
        {
            // Failures from ScanFactory are reported as RES_ADD_FAILED for the gossip server
            // resource, with the original exception kept as the cause.
            throw new GossipServerResourceException(
                PrCrMsgID.RES_ADD_FAILED, phe,
                new Object[]{GossipServerResourceImpl.getResourceName(),
                ResourceLiterals.GOSSIPSERVER.toString()});
        }

        catch(NotExistsException nee)
        {
            throw new GossipServerResourceException(
                PrCrMsgID.RES_ADD_FAILED, nee,
                new Object[]{GossipServerResourceImpl.getResourceName(),
                ResourceLiterals.GOSSIPSERVER.toString()});
        }
    }

    // public API, other imp creates an instance of this class
    //
    public GossipServerResource createGossipServerResource(ScanVIP sVIP, String port, Map<String, String> attrList, Version version) throws AlreadyExistsException, GossipServerResourceException
    {
        try
        {
            // The CRS handle of the GossipServer type and fixed resource name is built first, and
            // create then registers it with the SCAN VIP, port, attributes and version. The handle
            // must exist before create runs.
            GossipServerResourceImpl gsrImpl = new GossipServerResourceImpl(CRSFactoryImpl.getInstance().create(
                ResourceType.GossipServer.NAME.name(), GossipServerResourceImpl.getResourceName()));
            gsrImpl.create(sVIP, port, attrList, version);

            return gsrImpl;
        }

        catch(SoftwareModuleException sme)
        {
            throw new GossipServerResourceException(sme);
        }

        catch(CRSException crsee)
        {
            throw new GossipServerResourceException(crsee);
        }
    }

    // public API, returns a GossipServerResource instance
    //
    public GossipServerResource getGossipServerResource() throws NotExistsException, GossipServerResourceException
    {
        try
        {
            GossipServerResourceImpl gsrImpl = new GossipServerResourceImpl(
                CRSFactoryImpl.getInstance().create(ResourceType.GossipServer.NAME.name(), GossipServerResourceImpl.getResourceName()));
            // The value crsResource returns is unused; the call runs before the wrapper is
            // returned, so a failure it raises surfaces here and not on later use.
            gsrImpl.crsResource();

            return gsrImpl;
        }

        catch(CRSException crsee)
        {
            throw new GossipServerResourceException(crsee);
        }

        catch(SoftwareModuleException sme)
        {
            throw new GossipServerResourceException(sme);
        }
    }

    // public API, returns a SCRDResource instance
    //
    public SCRDResource createSCRDResource(String tierName, String port, SCDiscoveryMethod discoveryMethod,
                InetAddress mcastAddress, String mcastPort, Map<String, Integer> mbrList, Map<String, String> attrList,
                Version version) throws AlreadyExistsException, SCRDResourceException
    {
        try
        {
            // Same steps as the gossip server case, but with the SuperCluster resource type and
            // the SCRD resource name.
            SCRDResourceImpl scrdImpl = new SCRDResourceImpl(CRSFactoryImpl.getInstance().create(
                ResourceType.SuperCluster.NAME.name(), SCRDResourceImpl.getResourceName()));
            scrdImpl.create(tierName, port, discoveryMethod, mcastAddress, mcastPort, mbrList, attrList, version);

            return scrdImpl;
        }

        catch(SoftwareModuleException sme)
        {
            throw new SCRDResourceException(sme);
        }

        catch(CRSException crsee)
        {
            throw new SCRDResourceException(crsee);
        }
    }

    // public API, returns a SCRDResource instance
    //
    public SCRDResource getSCRDResource() throws NotExistsException, SCRDResourceException
    {
        try
        {
            SCRDResourceImpl scrdImpl = new SCRDResourceImpl(CRSFactoryImpl.getInstance().create(
                ResourceType.SuperCluster.NAME.name(), SCRDResourceImpl.getResourceName()));
            // The returned value is unused; the call runs before the wrapper is returned.
            scrdImpl.crsResource();

            return scrdImpl;
        }

        catch(CRSException crsee)
        {
            throw new SCRDResourceException(crsee);
        }

        catch(SoftwareModuleException sme)
        {
            throw new SCRDResourceException(sme);
        }
    }

    // for internal use, not supposed to be directly exposed to users
    //
    EONSControl createEONSServer() throws EONSException
    {
        try
        {
            // The cluster tier discovery info comes from agent environment attributes, and the
            // tier name for a cluster tier is always DB.
            TierDiscoveryInfo tierInfo = getTierDiscoveryInfo(true);
            ONS.TierName tierName = getTierName(true);
            // A missing or non-numeric PORT attribute throws NumberFormatException, which is
            // reported below as GET_CLUSTER_TIER_FAILED.
            int port = Integer.parseInt(ResourceType.getAgentGenEnv(ResourceType.EONS.PORT.name()));

            Trace.out("eONS port=" + port);
            return EONSServerImpl.createInstance(tierInfo, tierName, port);
        }

        catch (NumberFormatException nfe)
        {
            throw new EONSException(
                SclcMsgID.GET_CLUSTER_TIER_FAILED, nfe, new Object[] {nfe});
        }

        catch (SCTierException ple)
        {
            throw new EONSException(
                SclcMsgID.GET_CLUSTER_TIER_FAILED, ple, new Object[] {ple});
        }

        catch (RemoteException re)
        {
            throw new EONSException(
                SclcMsgID.GET_CLUSTER_TIER_FAILED, re, new Object[] {re});
        }
    }

    // for internal use, not supposed to be directly exposed to users
    //
    EONSControl getEONSServer(EONS eonsRes)
    throws NotExistsException, RemoteException, EONSException
    {
        int port;
        try
        {
            // The existing server is found only by the port of the EONS resource's tier.
            // RemoteException and NotExistsException from the lookup propagate unwrapped.
            port = eonsRes.tier().port();
        }

        catch (SCTierException ple)
        {
            throw new EONSException(ple);
        }

        return EONSServerImpl.getInstance(port);
    }

    // for internal use, not supposed to be directly exposed to users
    //
    EONSControl createSCRServer()
    throws NotExistsException, SCRException
    {
        try
        {
            // The SCR server joins two tiers: the horizontal tier comes from the cluster's EONS
            // resource and the vertical tier comes from the SCRD resource.
            EONS eons = NodeAppsFactory.getInstance().getEONS();

            ClusterTier htier = eons.tier();
            TierDiscoveryInfo htierInfo = this.getTierDiscoveryInfo(htier);

            SCRDResource scr = getSCRDResource();

            // Its return value is unused.
            scr.version();
            SuperCluster vtier = scr.tier();
            TierDiscoveryInfo vtierInfo = getTierDiscoveryInfo(vtier);
            ONS.TierName tierName = getTierName(vtier);

            // Uses the vertical tier's port, the resource's maximum cardinality, the current
            // supercluster version and the SCAN name of the first SCAN VIP. An empty SCAN VIP list
            // throws IndexOutOfBoundsException, which none of the handlers below catches.
            return SCRServerImpl.createInstance(
                htierInfo, vtierInfo, tierName, vtier.port(),
                scr.getMaxCardinality(),
                oracle.supercluster.common.Version.getVersion(),
                ScanFactory.getInstance().getScanVIPs().get(0).getScanName());
        }

        catch (SoftwareModuleException ple)
        {
            // Each of the five failure types below maps to the same GET_CLUSTER_TIER_FAILED
            // message naming SUPERCLUSTER, with the original exception as the cause.
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), ple);
        }

        catch (NoVersionAvailableException nvae)
        {
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), nvae);
        }

        catch (CardinalityException ce)
        {
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), ce);
        }

        catch (SCTierException sctpe)
        {
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), sctpe);
        }

        catch (RemoteException re)
        {
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), re);
        }

    }

    EONSControl getSCRServer()
    throws NotExistsException, RemoteException, SCRException
    {
        try
        {
            // The existing SCR server is found by the port of the SCRD resource's tier.
            // RemoteException and NotExistsException propagate unwrapped.
            return SCRServerImpl.getInstance(getSCRDResource().tier().port());
        }

        catch (SCRDResourceException ple)
        {
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), ple);
        }

        catch (SCTierException ple)
        {
            throw new SCRException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_CLUSTER_TIER_FAILED, true,
                    new Object[] {ResourceLiterals.SUPERCLUSTER.toString()}), ple);
        }
    }

    // for internal use, not supposed to be directly exposed to users
    //
    EONSControl createGossipServer()
    throws NotExistsException, DiscoveryServerException
    {
        try
        {
            // The cast holds because getGossipServerResource always returns a
            // GossipServerResourceImpl.
            GossipServerResourceImpl gsrImpl =
            (GossipServerResourceImpl)this.getGossipServerResource();
            // The gossip server is created on the address of the resource's SCAN VIP and on the
            // resource's port.
            return GOSServerImpl.createInstance(gsrImpl.scanVIP().address(), gsrImpl.port());
        }

        catch (SoftwareModuleException phe)
        {
            throw new DiscoveryServerException(
                MessageBundle.getMessage(
                    SclcMsgID.CREATE_GOSSIPSERVER_FAILED, true,
                    new Object[] {ResourceLiterals.GOSSIPSERVER.toString()}), phe);
        }

        catch (RemoteException re)
        {
            throw new DiscoveryServerException(
                MessageBundle.getMessage(
                    SclcMsgID.CREATE_GOSSIPSERVER_FAILED, true,
                    new Object[] {ResourceLiterals.GOSSIPSERVER.toString()}), re);
        }
    }

    // for internal use, not supposed to be directly exposed to users
    //
    EONSControl getGossipServer()
    throws NotExistsException, RemoteException, DiscoveryServerException
    {
        try
        {
            GossipServerResourceImpl gsrImpl =
            (GossipServerResourceImpl)this.getGossipServerResource();
            // The lookup is by port alone, without the SCAN VIP address.
            return GOSServerImpl.getInstance(gsrImpl.port());
        }

        catch (GossipServerResourceException gsee)
        {
            // The caught exception is passed only as a message argument, not as the cause.
            throw new DiscoveryServerException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_GOSSIPSERVER_FAILED, true,
                    new Object[] {gsee}));
        }
    }

    /**
     * Represents a SuperCluster tier
     * tier - SC equivalent of Cluster Tier (Clusterware DB or Application).
     * Nodes which participate in aggregates object will see (in a different
     * discover group) all Nodes which participate in the SCTier objects,
     * across all the Super Cluster.
     *
     * If the tier implements the discovery server for eONS Gossip protocol
     * then the instance will represent the GossipServerResource
     */
    public SCTierImpl getSCTierImpl(CRSResourceImpl crsResource, boolean isClusterTier) throws SCTierException
    {
        // A new wrapper is built on every call; nothing is cached.
        return new SCTierImpl(crsResource, isClusterTier);
    }

    public String getLogDirectory() throws SCTierException
    {
        String crsHome, hostName;
        // Used to join path parts, so the result uses the platform's separator.
        String fsep = File.separator;

        try
        {
            crsHome = new Util().getCRSHome(); 
        }

        catch (UtilException ue)
        {
           throw new SCTierException(ue);
        }

        try
        {
            hostName = Cluster.getLocalNode();
        }

        catch (ClusterException ce)
        {
            throw new SCTierException(ce);
        }

        // Gives <CRS home>/log/<local node>/srvm, for example "/crs/log/node1/srvm" on Unix.
        return crsHome + fsep + "log" + fsep + hostName
            + fsep + "srvm";
    }

    /**
     * Chooses the discovery info by comparing the name of the tier's discovery method, and reads
     * the settings from the SCTier object rather than from the environment.
     */
    TierDiscoveryInfo getTierDiscoveryInfo(SCTier tier)
    throws SCTierException
    {
        try
        {
            SCDiscoveryMethod discMethod = tier.discoveryMethod();
            if (discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
            {
                InetAddress addr    = tier.getMulticastAddress();
                int         port    = tier.getMulticastPort();
                TierDiscoveryInfo result =
                    ONSFactory.createMulticastTierDiscoveryInfo(
                            tier.getTierName(), addr.getHostAddress(), port, null, null);
                // Inside a cluster, the multicast info is bound to the first private address.
                // Outside a cluster, no bind address is set.
                if (Cluster.isCluster())
                {
                    String privateIpAddress = (String)
                        CommonFactory.getInstance().getCluster().
                            getPrivateAddresses().get(0);
                    result.setBindAddr(privateIpAddress);
                }
                return result;
            }
            else if (discMethod.name().equals(SCDiscoveryMethod.LIST.name()))
            {
                // The local host uses the port from its own entry in the member list; otherwise it
                // uses the tier port plus one.
                boolean         isMbr   = false;
                Map<String, Integer> mbrMap =
                    tier.memberList();
                ArrayList<String> mbrList =
                    new ArrayList<String>(mbrMap.size());
                String  myHost  = Cluster.getHostName();
                int     port    = tier.port();
                int     myPort  = port;

                for (String key : mbrMap.keySet())
                {
                    // Matching ignores case and uses the key as stored, while the list entry below
                    // uses the trimmed key.
                    if (myHost.equalsIgnoreCase(key))
                    {
                        myPort   = mbrMap.get(key).intValue();
                        isMbr   = true;
                    }
                    // Each member becomes "host[port]"; for example, {nodeA=6200, nodeB=6201}
                    // gives "nodeA[6200]" and "nodeB[6201]", in the map's iteration order.
                    mbrList.add(key.trim() + "[" + mbrMap.get(key).toString() +
                        "]");
                }
                if (!isMbr)
                {
                    Trace.out(myHost + " is not in " +
                        mbrList.toString() + " picking next port" +
                        " after my listen port =" + port);
                    // For example, a host not in the list, with a tier port of 6100, listens on
                    // 6101. A listed host "NODEB" would instead take nodeB's port, 6201.
                    myPort  = (port + 1);
                }

                Trace.out("createListTDI args: " +
                        myHost + " " + myPort + " " + mbrList.toString());
                return ONSFactory.createListTierDiscoveryInfo(
                            tier.getTierName(), myHost, myPort, mbrList, null, null);
            }
            else if (discMethod.name().equals(
                        SCDiscoveryMethod.GOSSIP_SERVERS.name()))
            {
                // Each discovery server becomes "ip[port]". The local host listens on the tier's
                // own port and gets no bind address.
                List<SCDiscoveryServer> dsList =
                    tier.discoveryServers();
                List<String> dsAddrList =
                    new ArrayList<String>(dsList.size());
                for (SCDiscoveryServer ds : dsList)
                {
                    InetAddress addr    = ds.address();
                    int         port    = ds.port();
                    dsAddrList.add(addr.getHostAddress() + "[" + port + "]");
                }
                String myHost = Cluster.getHostName();
                int port = tier.port();
                return ONSFactory.createGossipTierDiscoveryInfo(
                        tier.getTierName(), myHost, port, dsAddrList, null, null);
            }
            else
            {
                // Any discovery method other than the three above ends here.
                throw new SCTierException(
                    MessageBundle.getMessage(
                        SclcMsgID.GET_TDI_FAILED, true,
                        new Object[] {tier.getName(), "NOT IMPLEMENTED YET"}));
            }
        }

        catch (oracle.cluster.common.ClusterException ce)
        {
            // Each failure type is reported as GET_TDI_FAILED for the tier's name, with the
            // original exception kept as the cause.
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tier.getName(), ce}), ce);
        }

        catch (ClusterException ce)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tier.getName(), ce}), ce);
        }

        catch (ManageableEntityException mee)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tier.getName(), mee}), mee);
        }

        catch (UnknownHostException uhe)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tier.getName(), uhe}), uhe);
        }
    }

    /**
     * Builds the same discovery info as the SCTier overload, but reads every setting from agent
     * environment attributes. Either the EONS or the SuperCluster attribute set is used, depending
     * on isClusterTier.
     */
    TierDiscoveryInfo getTierDiscoveryInfo(boolean isClusterTier)
    throws SCTierException
    {
        // setup attr defaults
        String tierName = getTierName(isClusterTier).toString();

        // Until the reassignment below, error messages report the DB or BRIDGE enum name as the
        // tier name.
        try
        {
            String discMtd = ResourceType.getAgentGenEnv(
                isClusterTier ?
                    ResourceType.EONS.DISCOVERY_METHOD.name() :
                    ResourceType.SuperCluster.DISCOVERY_METHOD.name());
            Trace.out("discMethod=" +  discMtd);
            SCDiscoveryMethod discMethod =
                SCDiscoveryMethod.getEnumMember(discMtd);
            String clusterTierName;

            // The cluster name is used inside a cluster and the local host name outside one. The
            // value is only used when isClusterTier is true.
            if (Cluster.isCluster())
            {
                clusterTierName =
                    new ClusterUtil().getClusterName();
            }
            else
            {
                clusterTierName =
                    java.net.InetAddress.getLocalHost().getHostName();
            }

            // A non-cluster tier takes its name from the SuperCluster TIER_NAME attribute.
            tierName =
                (isClusterTier ?
                clusterTierName :
                ResourceType.getAgentGenEnv(ResourceType.SuperCluster.TIER_NAME.name()));
            Trace.out("tierName=" + tierName);

            if (discMethod.name().equals(SCDiscoveryMethod.MULTICAST.name()))
            {
                String mcastAttrVal = ResourceType.getAgentGenEnv(
                    isClusterTier ?
                        ResourceType.EONS.MCAST_ADDRESS.name() :
                        ResourceType.SuperCluster.MCAST_ADDRESS.name());
                Trace.out("mcastAttrVal=" + mcastAttrVal);
                String addr = getMulticastAddressString(mcastAttrVal);
                int port = getMulticastPort(mcastAttrVal);
                TierDiscoveryInfo result =
                    ONSFactory.createMulticastTierDiscoveryInfo(
                            tierName, addr, port,
                            null, null);
                // As in the SCTier overload, inside a cluster the first private address becomes
                // the bind address.
                if (Cluster.isCluster())
                {
                    String privateIpAddress = (String)
                    CommonFactory.getInstance().getCluster().
                        getPrivateAddresses().get(0);
                    result.setBindAddr(privateIpAddress);
                }
                return result;
            }
            else if (discMethod.name().equals(SCDiscoveryMethod.LIST.name()))
            {
                boolean         isMbr       = false;
                String mbrListAttrVal = ResourceType.getAgentGenEnv(
                    isClusterTier ?
                        ResourceType.EONS.MEMBER_LIST.name() :
                        ResourceType.SuperCluster.MEMBER_LIST.name());
                // The member list attribute is parsed by getMemberList(String), and the own-port
                // rule that follows matches the SCTier overload.
                Map<String, Integer> mbrMap = getMemberList(mbrListAttrVal);
                ArrayList<String> mbrList = new ArrayList<String>(mbrMap.size());
                String  myHost      = Cluster.getHostName();
                // A non-numeric PORT attribute throws NumberFormatException, which is reported
                // below as GET_TDI_FAILED.
                int     port        = Integer.parseInt(ResourceType.getAgentGenEnv(
                                        isClusterTier ?
                                            ResourceType.EONS.PORT.name() :
                                            ResourceType.SuperCluster.PORT.name()));
                int     myPort      = port;

                for (String key : mbrMap.keySet())
                {
                    if (myHost.equalsIgnoreCase(key))
                    {
                        myPort   = mbrMap.get(key).intValue();
                        isMbr   = true;
                    }
                    mbrList.add(key.trim() + "[" + mbrMap.get(key).toString() +
                        "]");
                }
                if (!isMbr)
                {
                    Trace.out(myHost + " is not in " +
                        mbrList.toString() + " picking next port" +
                        " after my listen port =" + port);
                    myPort  = (port + 1);
                }

                Trace.out("createListTDI args: " +
                        myHost + " " + myPort + " " + mbrList.toString());
                return ONSFactory.createListTierDiscoveryInfo(
                            tierName, myHost, myPort, mbrList, null, null);
            }

            // Only MULTICAST and LIST are handled from the environment; any other method,
            // GOSSIP_SERVERS included, reaches this throw.
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, "NOT SUPPORTED DISCOVERY METHOD"}));
        }

        catch (NumberFormatException nfe)
        {
            // Each handler reports GET_TDI_FAILED with the tier name as it stands at the failure,
            // and keeps the original exception as the cause.
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, nfe}), nfe);
        }

        catch (ClusterUtilException cue)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, cue}), cue);
        }

        catch (ClusterException ce)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, ce}), ce);
        }

        catch (PortException ple)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, ple}), ple);
        }

        catch (UnknownHostException uhe)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, uhe}), uhe);
        }
        catch (oracle.cluster.common.ClusterException ce)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, ce}), ce);
        }
        catch (ManageableEntityException mee)
        {
            throw new SCTierException(
                MessageBundle.getMessage(
                    SclcMsgID.GET_TDI_FAILED, true,
                    new Object[] {tierName, mee}), mee);
        }
    }

    ONS.TierName getTierName(boolean isClusterTier)
    {
        // A cluster tier maps to DB and any other tier maps to BRIDGE.
        return isClusterTier ? ONS.TierName.DB : ONS.TierName.BRIDGE;
    }

    ONS.TierName getTierName(SCTier tier)
    throws SCTierException
    {
        return getTierName(tier.isClusterTier());
    }

    int getEONSRegistryPort(int port) throws EONSException
    {
        // The registry port is the listen port plus one; for example, 6200 gives 6201.
        return port + 1;
    }

    String getEONSRegistryURL(int port)
    throws NotExistsException, EONSException
    {
        //eonds and the eons module will run on the same
        // machine always
        int registryPort    = getEONSRegistryPort(port);
        String url      = "//127.0.0.1:" + String.valueOf(registryPort) +
                            "/" + EONSServerImpl.class.getName();
        Trace.out("eonsRegistryURL:" + url);
        return url;
    }

    public final synchronized InetAddress getMulticastAddress()
    throws UnknownHostException
    {
        // A new GUID is created on each call and set as a system property before bootstrapONS, so
        // the bootstrap runs with that property already set.
        String guid = ONSFactory.createNewGuid();
        Trace.out("guid =" + guid);
        System.setProperty("oracle.farm.guid", guid);

        ONS ons = ONSFactory.bootstrapONS();
        // The address and port of the horizontal tier are cached in the static fields, and the ONS
        // instance is shut down once they have been read.
        TierDiscoveryInfo htierInfo = ons.getHorizontalTierInfo();
        s_mcAddress = InetAddress.getByName(htierInfo.getMulticastAddr());
        s_mcPort    = (String.valueOf(htierInfo.getMulticastPort()));
        ons.shutdown();

        return s_mcAddress;
    }

    public synchronized int getMulticastPort() throws PortException
    {
        try
        {
            // The cached port is used when present. Otherwise getMulticastAddress is called inside
            // the trace text only to fill s_mcPort, which is then parsed.
            if(s_mcPort != null)
                return Integer.parseInt(s_mcPort);
            Trace.out("MC address =" + getMulticastAddress());
            return Integer.parseInt(s_mcPort);
        }

        catch(UnknownHostException uhe)
        {
             // The message argument is the cached port text, which can still be null here.
             throw new PortException(
                PrCnMsgID.GET_PORT_FAILED, uhe,
                new Object[]{s_mcPort});
        }
        
        catch(NumberFormatException nfe)
        {
             throw new PortException(
                PrCnMsgID.GET_PORT_FAILED, nfe,
                new Object[]{s_mcPort});
        }
    }

    // MemberList is returned as host1:port1 host2:port2 ...
    public static String getMemberList(Map<String, Integer>mbrList)
    {
        StringBuilder sb = new StringBuilder();
        for (String key : mbrList.keySet())
        {
            // The space is added only before the second and later pairs, so the result has no
            // leading or trailing space.
            if (sb.length() > 0)
            {
                sb.append(" " + key.trim() + getSeparator() + mbrList.get(key).toString());
            }
            else
                sb.append(key.trim() + getSeparator() + mbrList.get(key).toString());
        }
        return sb.toString();
    }
    public static Map<String, Integer> getMemberList(String mbrListAttrValue)
    throws SCTierException
    {
        // Splits on single whitespace characters, so runs of spaces produce empty elements, which
        // are skipped below. An empty value yields an empty map.
        String [] elements  = mbrListAttrValue.split("\\s");
        Map<String, Integer> mbrMap =
            new HashMap<String, Integer>(elements.length);
        for (String elem : elements)
        {
            if (elem.trim().length() == 0)
                continue;

            // "nodeA:6200" splits into two parts. "nodeA" or "a:1:2" is rejected, but
            // "nodeA:6200:" passes, because split drops trailing empty strings.
            String []nvPairs = elem.split(String.valueOf(getSeparator()));
            if (nvPairs.length != 2)
            {
                throw new SCTierException(
                    MessageBundle.getMessage(
                        PrCrMsgID.RES_ATTR_VALUE_INVALID, true,
                        new Object[] {
                            ResourceType.SuperCluster.MEMBER_LIST.name(),
                            mbrListAttrValue, elem}));
            }
            // A non-numeric port throws NumberFormatException, which this method does not catch.
            // When a host appears twice, the later entry replaces the earlier one.
            mbrMap.put(nvPairs[0].trim(), Integer.valueOf(nvPairs[1].trim()));
        }
        return mbrMap;
    }

    public static String getMulticastAddress(InetAddress mcAddr, String mcPort)
    {
         return (mcAddr.getHostAddress() + getSeparator() + mcPort);
    }

    public static InetAddress getMulticastAddress(String mcastAttrValue)
    throws UnknownHostException
    {
        // Only the part before the last colon is resolved; the port part is ignored.
        return InetAddress.getByName(getMulticastAddressString(mcastAttrValue));
    }

    private static String getMulticastAddressString(String mcastAttrValue)
    {
        String mcAddr = mcastAttrValue;
        // Address is host at present there needs to be an IF and :port
        // in future
        int index = mcAddr.lastIndexOf(getSeparator());
        // A value with no colon is returned whole. A colon at index 0 also leaves the value
        // unchanged, because the test requires an index above zero.
        if(index > 0)
            mcAddr = mcAddr.substring(0, index);
        Trace.out("mcAddr=" + mcAddr);
        return mcAddr;
    }
    
    public static int getMulticastPort(String mcastAttrValue)
    throws PortException
    {
        try
        {
            String port = mcastAttrValue;
            int index = port.lastIndexOf(getSeparator());
            if(index > 0)
                port = port.substring(index + 1);
            Trace.out("port=" + port)  ;
            return Integer.parseInt(port);
        }
        
        catch(NumberFormatException nfe)
        {
             throw new PortException(
                PrCnMsgID.GET_PORT_FAILED, nfe,
                new Object[]{mcastAttrValue});
        }
    }

    
    /**
     * Every formatting and parsing helper here uses this one colon separator.
     */
    public static final String getSeparator()
    {
        return String.valueOf(':');
    }
}
