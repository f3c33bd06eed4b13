/*
 * SvcTopoTargetInfo is the per-target record used to build the service topology. It keeps the guid
 * in string and RAW form, plus the name, type and flags for component, service, system and loaded.
 * It also holds links to a container, system and network target, and the model nodes drawn for the
 * target. Associations, root causes and nodes are lists, and members and services are maps keyed
 * by guid; each is created on first add, so its getter returns null before that. Adding a root
 * cause also updates the inherited root-cause flag, which SvcTopoController checks together with
 * getRootCauses() before it offers the services-impacted menu item.
 */
package oracle.sysman.eml.gensvc.topo;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sql.RAW;
import oracle.sysman.emSDK.topo.ModelObject;
import oracle.sysman.emdrep.rca.RcaCause;
import oracle.sysman.eml.target.grps.TargetInfo;

public class SvcTopoTargetInfo extends TargetInfo {

    private ArrayList         associations;
    private ArrayList         rootCauses;
    private boolean           component  = false;
    private boolean           service    = false;
    private boolean           isSystem   = false;
    private SvcTopoTargetInfo container  = null;
    /**
     * members is filled one entry at a time by addMember; allMembers is only ever replaced whole
     * through setAllMembers.
     */
    private HashMap           members, allMembers;
    private SvcTopoTargetInfo system, network;
    private boolean           loaded     = false;
    private boolean           cause      = false;
    private HashMap           services;
    private ArrayList         nodes;

    /**
     * The guid must be non-null; its string value becomes the lookup key used by the member and
     * service maps.
     */
    public SvcTopoTargetInfo(RAW guid, String name, String type) {
        setGuid(guid.stringValue());
        setTargetGuid_raw(guid);
        setName(name);
        setType(type);
    }

    public boolean hasDependencies() {
        // False both when no association was ever added and when the list is empty.
        return (associations != null) && (associations.size() > 0);
    }

    public void addAssociation(SvcAssociation association) {
        if (associations == null) {
            associations = new ArrayList();
        }

        associations.add(association);
    }

    public ArrayList getAssociations() {
        return associations;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void addMember(SvcTopoTargetInfo member) {
        // Defaults to replace, so a later member with the same guid overwrites the earlier one.
        addMember(member, true);
    }

    public void addMember(SvcTopoTargetInfo member, boolean replace) {
        if (members == null) {
            members = new HashMap();
        }
        // With replace false the first entry for a guid is kept: adding A and then A2 with the
        // same guid leaves A, while replace true leaves A2.
        if (members.get(member.getGuid()) == null || replace) {
            members.put(member.getGuid(), member);
        }
    }

    public HashMap getMembers() {
        return members;
    }

    public void addService(SvcTopoTargetInfo service) {
        addService(service, true);
    }

    public void addService(SvcTopoTargetInfo service, boolean replace) {
        if (services == null) {
            services = new HashMap();
        }
        // Same keep-or-overwrite rule as addMember, applied to the services map.
        if (services.get(service.getGuid()) == null || replace) {
            services.put(service.getGuid(), service);
        }
    }

    public HashMap getServices() {
        return services;
    }

    public void setSystem(SvcTopoTargetInfo system) {
        this.system = system;
    }

    public SvcTopoTargetInfo getSystem() {
        return system;
    }

    public void setComponent(boolean component) {
        this.component = component;
    }

    public boolean isComponent() {
        return component;
    }

    public void setService(boolean service) {
        this.service = service;
    }

    public boolean isService() {
        return service;
    }

    public void setContainer(SvcTopoTargetInfo container) {
        this.container = container;
    }

    public SvcTopoTargetInfo getContainer() {
        return container;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAllMembers(HashMap allMembers) {
        // Stores the given map reference as is, with no merge into members.
        this.allMembers = allMembers;
    }

    public HashMap getAllMembers() {
        return allMembers;
    }

    public void setNetwork(SvcTopoTargetInfo network) {
        this.network = network;
    }

    public SvcTopoTargetInfo getNetwork() {
        return network;
    }

    public ArrayList getNodes() {
        return nodes;
    }

    public void addNode(ModelObject node) {
        if (nodes == null) {
            nodes = new ArrayList();
        }
        nodes.add(node);
    }

    public void addRootCause(RcaCause cause) {
        if (rootCauses == null) {
            rootCauses = new ArrayList();
        }
        rootCauses.add(cause);

        //set our cause flag
        setRootCause(cause.isRootCause());
    }

    public ArrayList getRootCauses() {
        return rootCauses;
    }
}
