package oracle.classloader;

/**
 * An object that a management bean may be registered for.
 */
public interface MBeanTarget {

    void setMBean(MBean mBean);

    MBean getMBean();
}
