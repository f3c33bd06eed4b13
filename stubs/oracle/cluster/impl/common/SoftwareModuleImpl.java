// Stand-in for the cluster API's SoftwareModuleImpl: a managed entity backed by a resource of the
// stand-in clusterware.
package oracle.cluster.impl.common;

import oracle.cluster.common.SoftwareModule;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.CardinalityException;
import oracle.cluster.crs.NoVersionAvailableException;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ClusterResourceImpl;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Version;

public class SoftwareModuleImpl extends ManageableEntityImpl implements SoftwareModule {
    protected CRSResourceImpl m_crsResource;

    public CRSResource crsResource() throws NotExistsException, SoftwareModuleException {
        if (m_crsResource == null)
            throw new NotExistsException("Resource " + getName() + " does not exist");
        return m_crsResource;
    }

    public void remove(boolean force) throws AlreadyRunningException, SoftwareModuleException {
        try {
            ((ClusterResourceImpl) crsResource()).remove(0, force);
        } catch (NotExistsException e) {
            throw new SoftwareModuleException(e);
        } catch (CompositeOperationException e) {
            throw new SoftwareModuleException(e);
        } catch (CardinalityException e) {
            throw new SoftwareModuleException(e);
        }
        m_crsResource = null;
    }

    public Version version() throws NoVersionAvailableException {
        try {
            String v = crsResource().getAttribute(ResourceType.LocalResource.VERSION.name()).getValue();
            if (v.trim().length() == 0)
                throw new NoVersionAvailableException("Resource " + getName() + " has no version");
            return new Version(v.trim());
        } catch (NotExistsException e) {
            throw new NoVersionAvailableException(e);
        } catch (SoftwareModuleException e) {
            throw new NoVersionAvailableException(e);
        } catch (CRSException e) {
            throw new NoVersionAvailableException(e);
        }
    }
}
