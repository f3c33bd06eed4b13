// Stand-in for the cluster API's CRSResource: a clusterware resource, a named set of attributes.
package oracle.cluster.crs;

import java.util.List;

import oracle.cluster.impl.crs.ResourceAttribute;

public interface CRSResource {

    String getName();

    ResourceAttribute getAttribute(String name) throws CRSException;

    /** The attribute values in force on one node. */
    List<ResourceAttribute> getCurrentAttributes(String node, String[] names) throws CRSException;

    void update(ResourceAttribute attribute) throws CRSException;

    void update(ResourceAttribute[] attributes) throws CRSException;
}
