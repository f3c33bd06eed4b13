package oracle.sysman.emSDK.svlt;

/**
 * Class handling singleton pattern for setting and getting refresh flag.
 * 
 */

public class RequestRefreshFlag 
{
    /**
     * getInstance creates the shared instance lazily. Instances made with the public constructor
     * have their own thread-local flag but share m_sRefreshFlag, which only getInstance sets.
     */
    private static RequestRefreshFlag m_requestRefresh = null;
    
    private ThreadLocal m_requestFlag;
    
    private static String m_sRefreshFlag;
    
    /**
     * Constructor. Initializes the thread local storage for the flag.
     */
    public RequestRefreshFlag() {
        
       // The flag is per thread and stays set on that thread until overwritten, so a pooled thread
       // carries it into its next request.
       m_requestFlag = new ThreadLocal();  
    }
    
    /**
     * Method returning singleton instance. On first call the refreshFlag value
     * is read from the system properties; if it is not present it stays null.
     * @return instance of RequestRefreshFlag class.
     */
    public static synchronized RequestRefreshFlag getInstance() {
        if (m_requestRefresh == null) {
            m_requestRefresh = new RequestRefreshFlag();
            // The system property is read once, on the first getInstance call; later changes to it
            // are not seen.
            m_sRefreshFlag = java.lang.System.getProperty("oracle.sysman.refreshFlag");
        }
        return m_requestRefresh;
    }
    
    /**
     * Method to set refresh flag explicitly in the servlet or JSP code
     * for the current thread.
     * @param value boolean expression.
     */
    public void setRefreshFlag(boolean value) {
        m_requestFlag.set(new Boolean(value));
    }
    
    /**
     * Method to set refresh flag explicitly in the servlet or JSP code
     * for the current thread.
     * @param value boolean expression.
     */
    public void setRefreshFlag(Boolean value) {
        // Passing null clears the thread's flag, so the property value applies again.
        m_requestFlag.set(value);
    }

    
    /**
     * Method called by the taglibs to find out whether objects 
     * should be obtained from the cache or obtained from the 
     * emagent. If no flag was set for the current thread, the
     * system property value is used.
     * @return true if the request should be made to emagent.
     */
    public boolean getRefreshFlag() {
        Boolean value = (Boolean) m_requestFlag.get();
        if (value == null) {
            if (m_sRefreshFlag == null) {
                // With neither a thread flag nor the property, the answer is false.
                return false;
            }
            // Boolean.valueOf gives true only for "true", ignoring case; any other property value
            // gives false. The result is stored on this thread, so later calls skip the parsing.
            setRefreshFlag(Boolean.valueOf(m_sRefreshFlag.toLowerCase()));
            value = (Boolean) m_requestFlag.get();
        }
        return value.booleanValue();
    }
    
    /**
     * Returns the property value set during JVM startup.
     * @return the property value, or null if not set
     */
    public String getRefreshProperty() {
      return m_sRefreshFlag;
    }   
}
