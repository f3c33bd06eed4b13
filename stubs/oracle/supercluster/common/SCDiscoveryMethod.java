// Stand-in for the SuperCluster tier API's SCDiscoveryMethod: how the members of a tier find each
// other.
package oracle.supercluster.common;

public enum SCDiscoveryMethod {
    MULTICAST, LIST, GOSSIP_SERVERS;

    /** The method named by value, ignoring case and surrounding blanks. */
    public static SCDiscoveryMethod getEnumMember(String value) throws SCTierException {
        if (value != null)
            for (SCDiscoveryMethod m : values())
                if (m.name().equalsIgnoreCase(value.trim()))
                    return m;
        throw new SCTierException("Invalid discovery method " + value);
    }
}
