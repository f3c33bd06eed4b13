package oracle.sysman.emx;

import java.util.HashMap;
import java.util.Set;

/**
 * <code>MPEntryFactory</code> provides methods to register and instantiate
 * {@link MPEntry} classes by their type.
 */
public class MPEntryFactory
{
/*--------------------------------------------------------------------------
// LOCAL STORAGE
//------------------------------------------------------------------------*/

    /**
     * <code>HashMap</code> containing the type of the {@link MPEntry} as the key
     * and the associated {@link MPEntry} class as the value
     */
    private HashMap m_mpeMap;

/*--------------------------------------------------------------------------
// CONSTRUCTOR
//------------------------------------------------------------------------*/

    /**
     * Constructor that registers the default MPEntry classes.
     */
    MPEntryFactory()
    {
        // Keys are entry type names and values are Class objects, not MPEntry instances;
        // getInstance creates a fresh instance per call.
        m_mpeMap = new HashMap();
        Class fileClass = AgentFile.class;
        register("TARGET_TYPE_DEFINITION", fileClass);
        register("DEFAULT_COLLECTION", fileClass);
        register("MONITORING_SCRIPT", fileClass);
        register("MONITORING_BINARY", fileClass);
        register("TARGET_DISCOVERY", fileClass);

        register("JOB_SCRIPT", fileClass);
        // Types registered from here on are created as OmsFile; the types above are created as
        // AgentFile.
        fileClass = OmsFile.class;
        register("JOB_DEFINITION", fileClass);

        register("REPORT_DEFINITION", fileClass);
        register("POLICY_DEPLOY", fileClass);
        register("POLICY_UNDEPLOY", fileClass);
        register("ECM_DEPLOY", fileClass);
        register("ECM_UNDEPLOY", fileClass);
    }

/*--------------------------------------------------------------------------
// PUBLIC METHODS
//------------------------------------------------------------------------*/

    /**
     * Static method to get an MPEntryFactory instance.
     */
    public static MPEntryFactory getFactory(ManagementPlugin te)
    {
        // The argument is not used, and every call builds a new factory with only the default
        // registrations, so types registered on one factory are not seen by another.
        return new MPEntryFactory();
    }

    /**
     * Returns back {@link Set} of all MPEntry types that are registered.
     * @return Returns back the registered MPEntry types.
     */
    public Set getRegisteredMPEntryTypes()
    {
        // This is the live key set of the map, so later register calls show up in it, and removing
        // from it removes the registration.
        return m_mpeMap.keySet();
    }

    /**
     * Registers an MPEntry type
     * @param mpeType
     * @param mpeClass
     * @return the value previously registered for the type if it is an MPEntry, otherwise null
     */
    public MPEntry register(String mpeType, Class mpeClass)
    {
        // The map holds Class objects, so a previous value is returned only when it is an
        // MPEntry; otherwise null is returned and the new class replaces the old one.
        Object previous = m_mpeMap.put(mpeType, mpeClass);
        return (previous instanceof MPEntry) ? (MPEntry) previous : null;
    }

    /**
     * Returns the MPEntry of the specified type.
     * @param mpeType
     * @return MPEntry
     */
    public MPEntry getInstance(String mpeType)
    {
        // Unknown or null types fall back to AgentFile rather than failing.
        Class mpeClass = (Class) m_mpeMap.get(mpeType);
        if (mpeClass == null)  // If it wasn't registered assume AgentFile
            mpeClass = AgentFile.class;
        MPEntry mpe = null;
        try
        {
            // Needs a public no-argument constructor on the registered class; a class that is not
            // an MPEntry fails here with ClassCastException.
            mpe = (MPEntry) mpeClass.newInstance();
            return mpe;
        }
        catch (InstantiationException ie)
        {
            // Instantiation failures are turned into an Error, so callers do not need to handle
            // checked exceptions.
            throw new Error(ie);
        }
        catch (IllegalAccessException iae)
        {
            throw new Error(iae);
        }
    }
}
