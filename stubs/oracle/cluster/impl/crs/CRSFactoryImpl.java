// Stand-in for the cluster API's CRSFactoryImpl: the stand-in clusterware keeps each resource
// type and resource as a properties file under <CRS home>/crs (name.type, name.res).
package oracle.cluster.impl.crs;

import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.Relocatable;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;

public class CRSFactoryImpl {
    private static final Pattern ENV_PATTERN = Pattern.compile("[^\\s=]+=\\S*");
    private static CRSFactoryImpl s_instance;

    /** The factory of the stand-in clusterware; fails while no CRS home is set. */
    public static synchronized CRSFactoryImpl getInstance() throws CRSException {
        if (s_instance == null) {
            try {
                new Util().getCRSHome();
            } catch (UtilException e) {
                throw new CRSException(e);
            }
            s_instance = new CRSFactoryImpl();
        }
        return s_instance;
    }

    /** Matches one name=value pair of a space separated environment list. */
    public static Pattern getEnvPattern() {
        return ENV_PATTERN;
    }

    public ResourceAttribute create(String name, String value) {
        return new ResourceAttribute(name, value);
    }

    public ResourceDependency createResourceDependency(ResourceAttribute target, ResourceDependency.DepType type,
                                                       ResourceDependency.DepModifier[] modifiers) {
        return new ResourceDependency(target.getValue(), type, modifiers);
    }

    public boolean isRegistered(String name, CRSEntity.Type type) throws CRSException {
        return file(name, type).exists();
    }

    /** Registers a resource type from its attribute definitions. */
    public void create(CRSEntity.Type type, List<ResourceAttribute> attributes) throws CRSException {
        write(type, attributes);
    }

    /** Registers a resource; its type must be registered. */
    public CRSResource create(CRSEntity.Type type, List<ResourceAttribute> attributes, ResourceType.ACL_CREATOR creator)
        throws AlreadyExistsException, CRSException {
        String name = value(attributes, "NAME");
        if (file(name, type).exists())
            throw new AlreadyExistsException("Resource " + name + " already exists");
        String typeName = value(attributes, "TYPE");
        if (typeName != null && !isRegistered(typeName, CRSEntity.Type.ResourceType))
            throw new CRSException("Resource type " + typeName + " is not registered");
        return new ClusterResourceImpl(write(type, attributes), name);
    }

    public CRSResource get(ResourceAttribute nameAttr) throws NotExistsException, CRSException {
        return getClusterResource(nameAttr);
    }

    public ClusterResourceImpl getClusterResource(ResourceAttribute nameAttr) throws NotExistsException, CRSException {
        File f = file(nameAttr.getValue(), CRSEntity.Type.Resource);
        if (!f.exists())
            throw new NotExistsException("Resource " + nameAttr.getValue() + " does not exist");
        return new ClusterResourceImpl(f, nameAttr.getValue());
    }

    public Relocatable getRelocatable(ResourceAttribute nameAttr) throws NotExistsException, CRSException {
        return new RelocatableImpl(getClusterResource(nameAttr));
    }

    private File write(CRSEntity.Type type, List<ResourceAttribute> attributes) throws CRSException {
        Properties p = new Properties();
        for (ResourceAttribute a : attributes)
            p.setProperty(a.getName(), a.getValue() == null ? "" : a.getValue());
        File f = file(p.getProperty("NAME"), type);
        CRSResourceImpl.store(f, p);
        return f;
    }

    private static String value(List<ResourceAttribute> attributes, String name) {
        for (ResourceAttribute a : attributes)
            if (a.getName().equals(name))
                return a.getValue();
        return null;
    }

    private static File file(String name, CRSEntity.Type type) throws CRSException {
        try {
            File dir = new File(new Util().getCRSHome(), "crs");
            if (!dir.isDirectory() && !dir.mkdirs())
                throw new CRSException("Cannot create " + dir);
            return new File(dir, name + (type == CRSEntity.Type.Resource ? ".res" : ".type"));
        } catch (UtilException e) {
            throw new CRSException(e);
        }
    }
}
