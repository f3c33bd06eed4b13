// Stand-in for the cluster API's Node: a cluster node known by its host name.
package oracle.cluster.server;

public class Node {
    private final String name;

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
