// Stand-in for the cluster API's CommonFactory: hands out the cluster entity of this node.
package oracle.cluster.common;

public class CommonFactory {
    private static final CommonFactory INSTANCE = new CommonFactory();

    public static CommonFactory getInstance() {
        return INSTANCE;
    }

    public Cluster getCluster() throws ClusterException {
        return new Cluster();
    }
}
