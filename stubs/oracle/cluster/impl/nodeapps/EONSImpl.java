// Stand-in for the cluster API's EONSImpl: the eONS resource. Its tier is the cluster tier that the
// SuperCluster code builds over a resource (ClusterFactoryImpl.getSCTierImpl(resource, true)),
// reached by name at run time since the stand-ins are built before that code.
package oracle.cluster.impl.nodeapps;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.cluster.impl.common.SoftwareModuleImpl;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.nodeapps.EONS;
import oracle.supercluster.common.ClusterTier;
import oracle.supercluster.common.SCTierException;

public class EONSImpl extends SoftwareModuleImpl implements EONS {

    public EONSImpl(CRSResourceImpl resource) {
        m_crsResource = resource;
        m_name = resource.getName();
    }

    public static String getResourceName() {
        return "ora." + ResourceLiterals.EONS;
    }

    public ClusterTier tier() throws SCTierException {
        final Object tier;
        try {
            Class<?> c = Class.forName("oracle.supercluster.impl.cluster.ClusterFactoryImpl");
            Object factory = c.getMethod("getInstance").invoke(null);
            tier = c.getMethod("getSCTierImpl", CRSResourceImpl.class, boolean.class).invoke(factory, m_crsResource, true);
        } catch (InvocationTargetException e) {
            throw new SCTierException(e.getCause().getMessage(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new SCTierException(e.getMessage(), e);
        }
        return (ClusterTier) Proxy.newProxyInstance(ClusterTier.class.getClassLoader(), new Class<?>[] { ClusterTier.class },
            (proxy, method, args) -> {
                try {
                    return tier.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(tier, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
    }
}
