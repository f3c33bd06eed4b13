/*
 * Wraps one cluster (CRS) resource named "ora." plus the GossipServer literal, and lets callers
 * create it, move it between nodes, rewire its ScanVIP dependencies and read or replace its port
 * and properties. The constructor checks the name attribute and looks up an existing resource;
 * create() instead registers the needed resource types and builds the resource from a filled-in
 * profile. The fields m_nameAttr, m_name, m_displayName and m_crsResource are shared by every
 * method. Methods that read or update attributes use m_crsResource, so they rely on the
 * constructor's lookup having found the resource or on create() having run first.
 */
package oracle.supercluster.impl.cluster;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.impl.common.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.RelocatableImpl;
import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.impl.crs.ResourceDependency;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.impl.scan.ScanFactoryImpl;
import oracle.cluster.impl.scan.ScanVIPImpl;
import oracle.cluster.resources.PrCnMsgID;
import oracle.cluster.resources.PrCrMsgID;
import oracle.cluster.scan.ScanVIP;
import oracle.cluster.scan.ScanVIPException;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.supercluster.cluster.GossipServerResource;
import oracle.supercluster.cluster.GossipServerResourceException;
import oracle.supercluster.common.CommonFactory;
import oracle.supercluster.common.DiscoveryServerException;
import oracle.supercluster.common.SCDiscoveryServer;
import oracle.supercluster.resources.SclcMsgID;

/**
 *
 * A class for accessing GossipServer resource
 *
 */
public class GossipServerResourceImpl extends SoftwareModuleImpl implements
        GossipServerResource {
    /**
     * The CRS resource name
     */
    private ResourceAttribute m_nameAttr;

    /**
     * Constructor.
     * @param nameAttr  CRS resource name
     */
    GossipServerResourceImpl(ResourceAttribute nameAttr)
            throws GossipServerResourceException {
        // The attribute must be the NAME attribute of the GossipServer type, compared ignoring
        // case; any other attribute is rejected with RES_ATTR_NAME_INVALID before its value is
        // examined.
        try {
            if (!nameAttr.getName().equalsIgnoreCase(
                        ResourceType.GossipServer.NAME.name())) {
                throw new GossipServerResourceException(
                        PrCrMsgID.RES_ATTR_NAME_INVALID, nameAttr.getName(),
                        ResourceType.GossipServer.NAME.name());
            }

            // Pattern.quote is needed because split() takes a regular expression, where a bare "."
            // would match any character and leave no usable parts; quoted, "ora.X" splits into
            // ["ora", "X"].
            String[] values = nameAttr.getValue().split(
                    Pattern.quote(String.valueOf('.')));
            int numValues = values.length;
            // The value must have exactly two dot-separated parts, the first "ora" and the last
            // the GossipServer literal, both compared ignoring case. "ora.a.b" gives three parts
            // and is rejected; "ora." gives just ["ora"], because split drops trailing empty
            // strings, and is rejected as well.
            if ((numValues != 2) ||
                    (!("ora.").equalsIgnoreCase(
                     values[0] + String.valueOf('.'))) ||
                    (!ResourceLiterals.GOSSIPSERVER.toString().equalsIgnoreCase(
                     values[numValues - 1]))) {
                throw new GossipServerResourceException(
                        PrCrMsgID.RES_ATTR_VALUE_INVALID,
                        ResourceType.GossipServer.NAME.name(),
                        nameAttr.getValue());
            }

            // The full value becomes m_name and only the second part becomes m_displayName.
            m_nameAttr = nameAttr;
            m_name = m_nameAttr.getValue();
            m_displayName = values[numValues - 1];
            Trace.out("name=" + m_nameAttr.getName() + " value=" + m_name);
            // The lookup by name attribute is what binds this object to an existing resource; when
            // none exists the catch below leaves m_crsResource unassigned by this constructor.
            m_crsResource = (CRSResourceImpl) CRSFactoryImpl.getInstance().get(
                    m_nameAttr);
        } catch (NotExistsException e) {
            // Do nothing here. Let the calling method check further for
            // NotExistsException.
        } catch (CRSException e) {
            // Any other lookup failure is wrapped, so callers only see
            // GossipServerResourceException.
            throw new GossipServerResourceException(e);
        }
    }

    /**
     * Create a GossipServer resource in CRS.
     * @param sVIP     the associated ScanVIP resource to use
     * @param envMap   environment variables
     * @param port     the port number for the GossipServer
     * @param version  the version resource attribute to set on creation
     */
    void create(ScanVIP sVIP, String port, Map<String, String> envMap,
            Version version) throws AlreadyExistsException,
            GossipServerResourceException {
        try {
            CRSFactoryImpl crsFactory = (CRSFactoryImpl) CRSFactoryImpl.
                                                getInstance();
            // The attribute built here names the given ScanVIP's CRS resource and is reused as the
            // target of all three dependencies built below.
            ResourceAttribute scanVIPAttr = crsFactory.create(
                    ResourceType.ScanVIP.NAME.name(),
                    sVIP.crsResource().getName());

            List<ResourceAttribute> attrList;

            if (!crsFactory.isRegistered(
                        ResourceType.GossipServer.NAME.toString(),
                        CRSEntity.Type.ResourceType)) {
                // If needed, first create our GossipServer resource type, and
                // also the base type - Cluster.Resource if needed.
                if (!crsFactory.isRegistered(
                            ResourceType.ClusterResource.NAME.toString(),
                            CRSEntity.Type.ResourceType)) {
                    // The base type is created first, so it is registered by the time the
                    // GossipServer type definition is created on the next step.
                    crsFactory.create(CRSEntity.Type.ResourceType,
                            ResourceType.getAttributes(
                                    ResourceType.ClusterResource.class));
                }

                // Now create the definition
                crsFactory.create(CRSEntity.Type.ResourceType,
                        ResourceType.getAttributes(
                                ResourceType.GossipServer.class));
                // Remember the profile for creating the actual resource
                attrList = ResourceType.getProfile(
                        ResourceType.GossipServer.class);
            } else {
                // Type already exists; just get the profile.
                attrList = ResourceType.getProfile(
                        ResourceType.GossipServer.class);
            }

            // Only four profile attributes are filled in: NAME from getResourceName(), DESCRIPTION
            // from a literal, PORT when port is non-null and PROPERTIES when envMap is non-null.
            // Every other attribute, including PORT or PROPERTIES whose argument is null, keeps
            // the value the profile supplies.
            for (ResourceAttribute attr : attrList) {
                if (attr.getName().equalsIgnoreCase(
                            ResourceType.GossipServer.NAME.name())) {
                    attr.setValue(getResourceName());
                    continue;
                }

                if (attr.getName().equalsIgnoreCase(
                            ResourceType.GossipServer.DESCRIPTION.name())) {
                    attr.setValue(ResourceLiterals.DOS_RES_DESC.toString());
                    continue;
                }

                if (port != null && attr.getName().equalsIgnoreCase(
                                    ResourceType.GossipServer.PORT.name())) {
                    attr.setValue(port);
                    continue;
                }

                if (envMap != null && attr.getName().equalsIgnoreCase(
                                    ResourceType.GossipServer.PROPERTIES.
                                    name())) {
                    // The map becomes space-separated key=value pairs with keys and values
                    // trimmed, in the map's key iteration order; {A=" 1 ", B="2"} gives "A=1 B=2"
                    // or "B=2 A=1". properties() splits the stored text on spaces and "=", so a
                    // pair reads back only if its key and value hold neither.
                    StringBuilder sb = new StringBuilder();
                    for (String key : envMap.keySet()) {
                        if (sb.length() > 0) {
                            sb.append(" " + key.trim() + "=" +
                                    envMap.get(key).trim());
                        } else {
                            sb.append(key.trim() + "=" + envMap.get(key).trim());
                        }
                    }

                    attr.setValue(sb.toString());
                }
            }

            // VERSION is appended after the loop because it is set from the caller's version, not
            // from the profile.
            attrList.add(crsFactory.create(
                            ResourceType.LocalResource.VERSION.name(),
                            version.toString()));

            // Start dependencies pair a hard and a pull-up dependency on the same ScanVIP, joined
            // into a single START_DEPENDENCIES value.
            ResourceDependency hardDep = crsFactory.createResourceDependency(
                    scanVIPAttr, ResourceDependency.DepType.HARD_DEP,
                    new ResourceDependency.DepModifier[] {});
            ResourceDependency pullupDep = crsFactory.createResourceDependency(
                    scanVIPAttr, ResourceDependency.DepType.PULLUP_DEP,
                    new ResourceDependency.DepModifier[] {});
            attrList.add(crsFactory.create(
                        ResourceType.LocalResource.START_DEPENDENCIES.name(),
                        ResourceDependency.toString(new ResourceDependency[] {
                            hardDep, pullupDep})));

            // The stop dependency reuses the hardDep variable for a new hard dependency carrying
            // the intermediate modifier, stored alone as STOP_DEPENDENCIES.
            hardDep = crsFactory.createResourceDependency(scanVIPAttr,
                    ResourceDependency.DepType.HARD_DEP,
                    new ResourceDependency.DepModifier[] {ResourceDependency.
                        DepModifier.INTERMEDIATE_MODIFIER_DEP});
            attrList.add(crsFactory.create(
                        ResourceType.LocalResource.STOP_DEPENDENCIES.name(),
                        hardDep.toString()));

            // Creating the resource with the CRS_USER ACL creator also rebinds m_crsResource to
            // the new resource, so later calls on this object act on it.
            m_crsResource = (CRSResourceImpl) crsFactory.create(
                    CRSEntity.Type.Resource, attrList,
                    ResourceType.ACL_CREATOR.CRS_USER);
        } catch (CRSException e) {
            // Each failure kind is reported as RES_ADD_FAILED with the name from m_nameAttr and
            // the user-assigned name, keeping the original exception as its cause.
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_ADD_FAILED, e, new Object[] {
                        m_nameAttr.getValue(), getUserAssignedName()});
        } catch (NotExistsException e) {
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_ADD_FAILED, e, new Object[] {
                        m_nameAttr.getValue(), getUserAssignedName()});
        } catch (ScanVIPException e) {
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_ADD_FAILED, e, new Object[] {
                        m_nameAttr.getValue(), getUserAssignedName()});
        }
    }

    /**
     * Relocates the GossipServer instance within the cluster. The instance
     * should be running during relocation.
     * @throws RelocateException in case of relocation failure
     * @throws NotRunningException if GossipServer instance is not running
     */
    public void relocate() throws NotRunningException, RelocateException {
        // The relocatable handle is fetched by name attribute and cast to RelocatableImpl to call
        // its relocate(boolean) form. Both a missing resource and a CRS failure are rethrown as
        // RelocateException.
        try {
            CRSFactoryImpl crsFactory = (CRSFactoryImpl)
                CRSFactoryImpl.getInstance();
            RelocatableImpl rImpl = (RelocatableImpl)
                    crsFactory.getRelocatable(m_nameAttr);
            rImpl.relocate(true);
        } catch (NotExistsException e) {
            throw new RelocateException(e);
        } catch (CRSException e) {
            throw new RelocateException(e);
        }
    }

    /**
     * Relocates the GossipServer instance from source node to destination
     * node in the cluster. The instance should be running during relocation.
     * @param fromNode source
     * @param toNode destination
     * @throws RelocateException in case of relocation failure
     * @throws NotRunningException if GossipServer instance is not running
     */
    public void relocate(Node fromNode, Node toNode) throws
                    RelocateException, NotRunningException {
        // Same lookup as relocate(); here the handle's own two-node relocate is called, so no cast
        // is needed.
        try {
            CRSFactoryImpl crsFactory = (CRSFactoryImpl)
                CRSFactoryImpl.getInstance();
            crsFactory.getRelocatable(m_nameAttr).relocate(fromNode, toNode);
        } catch (NotExistsException e) {
            throw new RelocateException(e);
        } catch (CRSException e) {
            throw new RelocateException(e);
        }
    }

    /**
     * Relocates the GossipServer instance with respect to the given node.
     * @param node the node passed to the relocation
     */
    public void relocate(Node node) throws RelocateException,
            NotRunningException {
        // Single-node variant; lookup failures become RelocateException exactly as in the other
        // relocate methods.
        try {
            CRSFactoryImpl crsFactory = (CRSFactoryImpl)
                CRSFactoryImpl.getInstance();
            crsFactory.getRelocatable(m_nameAttr).relocate(node);
        } catch (NotExistsException ex) {
            throw new RelocateException(ex);
        } catch (CRSException ex) {
            throw new RelocateException(ex);
        }
    }

    /**
     * Relocates the GossipServer instance to a specific target node in the
     * cluster. The instance should be running during relocation.
     *
     * @param targetNode preferred node to relocate this instance to
     * @throws RelocateException in case of relocation failure
     * @throws NotRunningException if GossipServer instance is not running
     */
    public void relocateTo(Node targetNode) throws NotRunningException,
        RelocateException {
        // Like relocate(), this needs the RelocatableImpl cast, here to reach relocateTo(boolean,
        // Node).
        try {
            CRSFactoryImpl crsFactory = (CRSFactoryImpl)
                                                CRSFactoryImpl.getInstance();
            RelocatableImpl rImpl = (RelocatableImpl)
                    crsFactory.getRelocatable(m_nameAttr);
            rImpl.relocateTo(true, targetNode);
        } catch (NotExistsException e) {
            throw new RelocateException(e);
        } catch (CRSException e) {
            throw new RelocateException(e);
        }
    }

    /**
     * Returns the Discovery Server object
     */
    public SCDiscoveryServer discoveryServer() throws
            DiscoveryServerException {
        try {
            // The discovery server comes from the CommonFactory singleton and does not depend on
            // this object's resource or fields.
            return CommonFactory.getInstance().getDiscoveryServer();
        } catch (SoftwareModuleException e) {
            throw new DiscoveryServerException(
                MessageBundle.getMessage(SclcMsgID.GET_GOSSIPSERVER_FAILED,
                                         true, new Object[] {e}));
        }

    }

    /**
     * Returns the IP Address of GossipServer
     * @throws DiscoveryServerException if the Discovery Server cannot be
     *           obtained
     * @return IP Address of Discovery Server
     */
    public InetAddress address() throws DiscoveryServerException {
        // The address is the discovery server's own address, not a value read from this resource's
        // attributes.
        try {
            SCDiscoveryServer ds =
                    CommonFactory.getInstance().getDiscoveryServer();
            // A null server is treated as a failure, and the message is built with that null as
            // its argument.
            if (ds == null) {
                throw new DiscoveryServerException(MessageBundle.getMessage(
                        SclcMsgID.GET_GOSSIPSERVER_FAILED,
                        true, new Object[] {ds}));
            }

            return (ds).address();
        } catch (SoftwareModuleException e) {
            throw new DiscoveryServerException(MessageBundle.getMessage(
                    SclcMsgID.GET_GOSSIPSERVER_FAILED, true,
                    new Object[] {e}));
        }
    }

    /**
     * Returns the ScanVIP resource associated with GossipServer
     * @return ScanVIP object
     */
    public ScanVIP scanVIP() throws GossipServerResourceException {
        // sb records every dependency name seen, so the error raised below can list them.
        StringBuilder sb = new StringBuilder();
        try {
            // Hard dependencies are read from START_DEPENDENCIES first; STOP_DEPENDENCIES is
            // consulted only when the start list holds none. Resources made by create() carry a
            // hard dependency on the ScanVIP in both lists.
            ResourceAttribute attr = m_crsResource.getAttribute(
                ResourceType.LocalResource.START_DEPENDENCIES.name());
            String[] resNames = ResourceDependency.getResourceNames(attr,
                ResourceDependency.DepType.HARD_DEP);
            if (resNames.length == 0) {
                attr = m_crsResource.getAttribute(
                    ResourceType.LocalResource.STOP_DEPENDENCIES.name());
                resNames = ResourceDependency.getResourceNames(attr,
                                ResourceDependency.DepType.HARD_DEP);
            }

            Trace.out("resNames.length = " + resNames.length);
            // The first name ending in ".vip" is returned. For hard dependencies ["a", "b.vip",
            // "c.vip"], sb becomes "a,b.vip" and the ScanVIP named "b.vip" is returned.
            for (String res : resNames) {
                if (sb.length() > 0) {
                    sb.append("," + res);
                } else {
                    sb.append(res);
                }

                if (res.endsWith(".vip")) {
                    return ScanFactoryImpl.getInstance().getScanVIP(res);
                }
            }

            Trace.out("sb= " + sb);
            // Reached when no name ends in ".vip"; an empty list gives an empty sb in the message.
            throw new GossipServerResourceException (
                    PrCrMsgID.RES_GET_DEP_RES_FAILED,
                    ScanVIPImpl.getResourceName(1), getUserAssignedName(),
                    sb.toString());
        } catch (SoftwareModuleException e) {
            throw new GossipServerResourceException (
                    PrCrMsgID.RES_GET_DEP_RES_FAILED, e, new Object[] {
                        ScanVIPImpl.getResourceName(1), getUserAssignedName(),
                        sb.toString()});
        } catch (CRSException e) {
            throw new GossipServerResourceException (
                    PrCrMsgID.RES_GET_DEP_RES_FAILED, e, new Object[] {
                        ScanVIPImpl.getResourceName(1), getUserAssignedName(),
                        sb.toString()});
        } catch (NotExistsException e) {
            throw new GossipServerResourceException (
                    PrCrMsgID.RES_GET_DEP_RES_FAILED, e, new Object[] {
                        ScanVIPImpl.getResourceName(1), getUserAssignedName(),
                        sb.toString()});
        }
    }

    /**
     * Updates the GossipServer resource dependencies to point to the given
     * ScanVIP instead of the current one.
     * @param sVIP the new ScanVIP to depend on
     */
    public void setScanVIP(ScanVIP sVIP) throws GossipServerResourceException {
        // Both names start as "" so each catch block can report them even when the failure happens
        // before they are read.
        String curResName = "";
        String newResName = "";
        try {
            // The current ScanVIP is found through scanVIP(); its own
            // GossipServerResourceException passes straight out, since only the three exceptions
            // below are caught here.
            ScanVIP curScanVIP = scanVIP();
            curResName = curScanVIP.crsResource().getName();
            newResName = sVIP.crsResource().getName();
            ResourceAttribute[] raList = new ResourceAttribute[2];
            raList[0] = m_crsResource.getAttribute(ResourceType.
                    LocalResource.START_DEPENDENCIES.name());
            raList[1] = m_crsResource.getAttribute(ResourceType.
                    LocalResource.STOP_DEPENDENCIES.name());

            // Every occurrence of the current ScanVIP name in both dependency strings is replaced
            // by the new name, leaving dependency types and modifiers as they are.
            raList[0].setValue(raList[0].getValue().
                               replaceAll(curResName, newResName));
            raList[1].setValue(raList[1].getValue().replaceAll(curResName,
                    newResName));
            // Both modified attributes are written back in a single update call.
            m_crsResource.update(raList);
        } catch (ScanVIPException e) {
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_SET_DEP_RES_FAILED, e, new Object[] {
                        curResName, getUserAssignedName(), newResName});
        } catch (NotExistsException e) {
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_SET_DEP_RES_FAILED, e, new Object[] {
                        curResName, getUserAssignedName(), newResName});
        } catch (CRSException e) {
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_SET_DEP_RES_FAILED, e, new Object[] {
                        curResName, getUserAssignedName(), newResName});
        }
    }

    /**
     * Returns the port on which GossipServer is listening
     *
     * @return port number
     * @throws DiscoveryServerException in case of resource access failure
     */
    public int port() throws DiscoveryServerException {
        try {
            ResourceAttribute attr =
                    m_crsResource.getAttribute(ResourceType.GossipServer.PORT.
                            name());
            // The stored text is trimmed and parsed as a decimal int; text that is not a number
            // makes parseInt throw NumberFormatException, which passes out unwrapped because only
            // CRSException is caught.
            return Integer.parseInt(attr.getValue().trim());
        } catch (CRSException e) {
            throw new DiscoveryServerException(MessageBundle.getMessage(
                    PrCnMsgID.GET_PORT_FAILED, true,
                    new Object[] {getUserAssignedName()}), e);
        }
    }

    /**
     * Returns the environment map
     */
    public Map<String, String> properties() throws
            GossipServerResourceException {
        try {
            Map<String, String> envMap = new HashMap<String, String>();
            ResourceAttribute attr = m_crsResource.getAttribute(
                    ResourceType.GossipServer.PROPERTIES.name());
            String value = attr.getValue();
            Trace.out("PROPERTIES value=" + value);
            // An empty PROPERTIES value yields an empty map.
            if (value.length() > 0) {
                // The value is split on single spaces and each piece on "=". "A=1 B=2" gives {A=1,
                // B=2}. A piece without exactly two parts, such as "A=", "A=1=2" or the empty
                // piece two adjacent spaces produce, fails with RES_ATTR_VALUE_INVALID naming the
                // offending piece. A repeated key keeps its last value.
                String[] propList = value.split(" ");
                for( String prop : propList) {
                    String nvPairs[] = prop.split("=");
                    if (nvPairs.length != 2) {
                        throw new GossipServerResourceException(
                        PrCrMsgID.RES_ATTR_VALUE_INVALID, attr.getName(), value, prop);
                    }

                    envMap.put(nvPairs[0].trim(), nvPairs[1].trim());
                }
            }

            return envMap;
        } catch (CRSException e) {
            throw new GossipServerResourceException(PrCnMsgID.GET_PROPS_FAILED,
                    e, new Object[] {getUserAssignedName()});
        }
    }

    /**
     * Updates the server environment map
     */
    public void setProperties(Map<String, String> envMap) throws
            GossipServerResourceException {
        StringBuilder sb = new StringBuilder();
        try {
            // Uses the same space-separated key=value format as create(); an empty map stores "",
            // which properties() reads back as an empty map.
            for (String key : envMap.keySet()) {
                if (sb.length() > 0) {
                    sb.append(" " + key.trim() + "=" +
                            envMap.get(key).trim());
                } else {
                    sb.append(key.trim() + "=" + envMap.get(key).trim());
                }
            }
            // The new text replaces the whole PROPERTIES attribute, so keys missing from envMap
            // are dropped.
            m_crsResource.update(CRSFactoryImpl.getInstance().create(
                    ResourceType.GossipServer.PROPERTIES.name(), sb.toString()));
        } catch (CRSException e) {
            throw new GossipServerResourceException(PrCnMsgID.SET_PROPS_FAILED,
                    e, new Object[] {sb.toString(), getUserAssignedName()});
        }
    }

    /**
     * Get a handle to the CRSResource from the CRS name
     * @return the CRSResource corresponding to this SoftwareModule's name
     */
    @Override
    public CRSResource crsResource() throws NotExistsException,
            GossipServerResourceException {
        try {
            // NotExistsException passes through unchanged; only SoftwareModuleException is
            // rewrapped as RES_LOOKUP_FAILED with this resource's names.
            return super.crsResource();
        } catch (SoftwareModuleException e) {
            throw new GossipServerResourceException(
                    PrCrMsgID.RES_LOOKUP_FAILED, e,
                    new Object[] {m_nameAttr.getValue(), getUserAssignedName()});
        }
    }

    /**
     * Remove the GossipServer resource
     *
     * @param force passed on to the removal of the underlying resource
     *
     * @throws AlreadyRunningException if the GossipServer instance is still
     *        running
     * @throws GossipServerResourceException in case of a failure to remove
     *        the resource
     */
    @Override
    public void remove(boolean force) throws AlreadyRunningException,
            GossipServerResourceException {
        try {
            // The inherited removal does the work; only SoftwareModuleException is translated
            // here.
            super.remove(force);
        } catch (SoftwareModuleException e) {
            throw new GossipServerResourceException(e);
        }
    }

    /**
     * Returns the name to be used in calls to CRS APIs.
     *
     */
    public static String getResourceName() {
        // The constructor accepts exactly this "ora."-prefixed form, ignoring case, and create()
        // sets the NAME attribute to it.
        return "ora." +
            ResourceLiterals.GOSSIPSERVER.toString();
    }
}
