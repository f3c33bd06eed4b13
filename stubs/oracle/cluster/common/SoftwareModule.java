// Stand-in for the cluster API's SoftwareModule: a manageable entity backed by a clusterware
// resource.
package oracle.cluster.common;

import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.NoVersionAvailableException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;

public interface SoftwareModule extends ManageableEntity {

    CRSResource crsResource() throws NotExistsException, SoftwareModuleException;

    void remove(boolean force) throws AlreadyRunningException, SoftwareModuleException;

    Version version() throws NoVersionAvailableException;
}
