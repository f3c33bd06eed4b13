package oracle.classloader;

/**
 * A management bean registered for an {@link MBeanTarget}.
 */
public interface MBean {

    /**
     * Unregisters the bean when its target goes away.
     */
    void unregister(MBeanTarget target);
}
