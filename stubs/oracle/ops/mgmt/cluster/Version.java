// Stand-in for the cluster tools' software Version: a dotted release number such as "11.2.0.1".
package oracle.ops.mgmt.cluster;

public class Version {
    private final String version;

    public Version(String version) {
        this.version = version;
    }

    public String toString() {
        return version;
    }
}
