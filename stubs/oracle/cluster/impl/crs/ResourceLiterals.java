// Stand-in for the cluster API's ResourceLiterals: the fixed words in resource names and
// descriptions.
package oracle.cluster.impl.crs;

public enum ResourceLiterals {
    EONS("eons"), GOSSIPSERVER("gossipserver"), SCR("scr"), SUPERCLUSTER("supercluster"),
    DATABASE("database"), DOS_RES_DESC("eONS gossip discovery server resource"),
    SCREP_RES_DESC("SuperCluster representative resource");

    private final String text;

    ResourceLiterals(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
