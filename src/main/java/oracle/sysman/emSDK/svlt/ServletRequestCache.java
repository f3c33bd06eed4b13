package oracle.sysman.emSDK.svlt;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

/**
 * ServletRequestCache implements the singleton pattern with one instance per 
 * VM. This provides a servlet independent mechanism to store data in an 
 * HttpServletRequest. Thus a servlet can make this call
 * setServletRequest(request);
 * and then all classes within the VM can access the request without having
 * to pass it everywhere as a parameter or get it from the servlet.
 */
public class ServletRequestCache 
{
    private static ServletRequestCache m_instance = null;
    /**
     * Each thread sees only the request it set itself. The value stays on a pooled thread until
     * replaced, so it has to be set again for each request.
     */
    private ThreadLocal m_cache;
    
    /**
     * Constructor initializes thread local storage for storing the 
     * HttpServletRequest.
     */
    public ServletRequestCache()
    {
        m_cache = new ThreadLocal();
    }
    
    /**
     * Method to get access to singleton instance of ServletRequestCache.
     * @return instance of ServletRequestCache class.
     */
    public static synchronized ServletRequestCache getInstance()
    {
        if (m_instance == null) 
        {
            m_instance = new ServletRequestCache();
        }
        return m_instance;
    }

    /**
     * Method to set HttpServletRequest in a thread local storage.
     * @param req HttpServletRequest.
     */
    public void setServletRequest(HttpServletRequest req) 
    {
        m_cache.set(req);
    }

    /**
     * Method to access HttpServletRequest from the thread local storage.
     * @return HttpServletRequest.
     */
    public HttpServletRequest getServletRequest() 
    {
        HttpServletRequest req = (HttpServletRequest) m_cache.get();
        if (req == null) 
        {
            // Throws rather than returning null, so callers never get back a missing request.
            throw new IllegalStateException("internal error: servlet request was not set");
        }
        return req;
    }
    
    private static String getTargetKey(String targetName, String targetType)
    {
        // For example, "db1" and "host" give "db1:host". Names containing ':' can produce the same
        // key for different pairs, such as "a:b"/"c" and "a"/"b:c".
        return targetName + ":" + targetType;
    }

    /**
     * Method to get TargetInstance from attributes in HttpServletRequest.
     * @param targetName target name.
     * @param targetType target type
     * @return TargetInstance.
     */
    public static TargetInstance getTargetFromRequest(String targetName, String targetType) throws CommException, NoSuchTargetException
    {
       TargetInstance target = null;
       HttpServletRequest request = null;
       String targetKey = getTargetKey(targetName, targetType);
       
       //Get the target from the HttpServletRequest if it was stored there earlier.
       try
       {
            // Catching Throwable covers the IllegalStateException when no request is set on this
            // thread; request then stays null.
            request = ServletRequestCache.getInstance().getServletRequest();
            target = (TargetInstance)request.getAttribute(targetKey);
       }
       catch(Throwable t)
       {
        // the request may not be set on this thread; the target is fetched below
       }
       
       // An empty target name skips the fetch, so null is returned unless a target was already
       // cached under that key.
       if (target == null && !targetName.equals("")) 
       {
           //Fetch target on demand and store it in the HttpServletRequest.
           EMDClient emdClient = EMDClient.getLocalInstance();
           target = emdClient.getTarget(targetType, targetName);

           // The target is cached only when a request is available, so later lookups in the same
           // request reuse it.
           if (request != null)
           {
               request.setAttribute(targetKey, target);
           }
       }
       
       return target;
    }    
    
    /**
     * Method to store the TargetInstance information into the HttpServletRequest.
     * @param request HttpServletRequest.
     * @param targetName target name.
     * @param targetType target type
     * @param target TargetInstance.
     */
    public static void setTargetOnRequest(HttpServletRequest request, String targetName, String targetType, TargetInstance target)
    {
        String targetKey = getTargetKey(targetName, targetType);
        // Replaces any target already cached for the same name and type.
        request.setAttribute(targetKey, target);
    }
}
