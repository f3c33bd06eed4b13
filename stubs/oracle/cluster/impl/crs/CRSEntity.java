// Stand-in for the cluster API's CRSEntity: the kinds of clusterware entities.
package oracle.cluster.impl.crs;

public class CRSEntity {

    public enum Type { Resource, ResourceType }
}
