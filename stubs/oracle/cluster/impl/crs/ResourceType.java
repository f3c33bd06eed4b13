// Stand-in for the cluster API's ResourceType: the clusterware resource types as enums of their
// attributes with default values (NAME holds the type's own name, which toString returns), and the
// environment the clusterware agent hands to a started resource (variables _CRS_<ATTRIBUTE>).
package oracle.cluster.impl.crs;

import java.util.ArrayList;
import java.util.List;

public class ResourceType {

    /** An attribute of a resource type with its default value. */
    public interface Attribute {
        String value();
    }

    public enum ClusterResource implements Attribute {
        NAME("ora.cluster_resource.type"), CARDINALITY("1");
        private final String value;
        ClusterResource(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum LocalResource implements Attribute {
        NAME("ora.local_resource.type"), VERSION(""), START_DEPENDENCIES(""), STOP_DEPENDENCIES("");
        private final String value;
        LocalResource(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum GossipServer implements Attribute {
        NAME("ora.gossipserver.type"), DESCRIPTION(""), PORT(""), PROPERTIES("");
        private final String value;
        GossipServer(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum SuperCluster implements Attribute {
        NAME("ora.supercluster.type"), DESCRIPTION(""), TIER_NAME(""), PORT(""), DISCOVERY_METHOD(""),
        MCAST_ADDRESS(""), MEMBER_LIST(""), PROPERTIES(""), CARDINALITY("1");
        private final String value;
        SuperCluster(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum EONS implements Attribute {
        NAME("ora.eons.type"), PORT(""), DISCOVERY_METHOD(""), MCAST_ADDRESS(""), MEMBER_LIST(""), PROPERTIES("");
        private final String value;
        EONS(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum ScanVIP implements Attribute {
        NAME("ora.scan_vip.type"), USR_ORA_VIP(""), SCAN_NAME("");
        private final String value;
        ScanVIP(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum ScanListener implements Attribute {
        NAME("ora.scan_listener.type");
        private final String value;
        ScanListener(String value) { this.value = value; }
        public String value() { return value; }
        public String toString() { return this == NAME ? value : name(); }
    }

    public enum ACL_CREATOR { CRS_USER }

    /** The type definition: each attribute with its default, NAME giving the type's name. */
    public static List<ResourceAttribute> getAttributes(Class<? extends Attribute> type) {
        List<ResourceAttribute> list = new ArrayList<ResourceAttribute>();
        for (Attribute a : type.getEnumConstants())
            list.add(new ResourceAttribute(((Enum<?>) a).name(), a.value()));
        return list;
    }

    /** The attributes of a new resource of the type: the defaults, and TYPE naming the type. */
    public static List<ResourceAttribute> getProfile(Class<? extends Attribute> type) {
        List<ResourceAttribute> list = getAttributes(type);
        list.add(new ResourceAttribute("TYPE", type.getEnumConstants()[0].value()));
        return list;
    }

    /** The value the agent set for the attribute in this process's environment, or null. */
    public static String getAgentGenEnv(String attrName) {
        return System.getenv("_CRS_" + attrName);
    }
}
