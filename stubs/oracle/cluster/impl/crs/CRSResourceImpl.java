// Stand-in for the cluster API's CRSResourceImpl: a resource of the stand-in clusterware, its
// attributes kept in a properties file under <CRS home>/crs.
package oracle.cluster.impl.crs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSResource;

public class CRSResourceImpl implements CRSResource {
    protected final File m_file;
    private final String m_name;

    CRSResourceImpl(File file, String name) {
        m_file = file;
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public ResourceAttribute getAttribute(String name) throws CRSException {
        String value = load().getProperty(name);
        if (value == null)
            throw new CRSException("Resource " + m_name + " has no attribute " + name);
        return new ResourceAttribute(name, value);
    }

    public List<ResourceAttribute> getCurrentAttributes(String node, String[] names) throws CRSException {
        List<ResourceAttribute> list = new ArrayList<ResourceAttribute>();
        for (String name : names)
            list.add(getAttribute(name));
        return list;
    }

    public void update(ResourceAttribute attribute) throws CRSException {
        update(new ResourceAttribute[] { attribute });
    }

    public synchronized void update(ResourceAttribute[] attributes) throws CRSException {
        Properties p = load();
        for (ResourceAttribute a : attributes)
            p.setProperty(a.getName(), a.getValue());
        store(m_file, p);
    }

    Properties load() throws CRSException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(m_file)) {
            p.load(in);
        } catch (IOException e) {
            throw new CRSException(e);
        }
        return p;
    }

    static void store(File file, Properties p) throws CRSException {
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            throw new CRSException(e);
        }
    }
}
