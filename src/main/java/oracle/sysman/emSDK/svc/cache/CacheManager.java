package oracle.sysman.emSDK.svc.cache;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;

import org.apache.log4j.Category;

/**
 * CacheManager class.
 */
public class CacheManager implements Service, HttpSessionListener
{
  private static final Category m_log = Category.getInstance(CacheManager.class);
  // Caches for each session plus a global cache.
  private ObjectCache m_globalCache;
  /**
   * Maps session ID to session for every session that has stored something, so the checker thread
   * can sweep their caches.
   */
  private Hashtable m_sessTable = new Hashtable();
  private Checker m_mgrRunnable;
  private Thread m_mgrThread;

  // Cleanup interval.
  private static final long CHECKING_INTERVAL = 60 * 1000;

  // Class name as service name.
  public static final String SERVICE_NAME =
    "oracle.sysman.emSDK.svc.cache.CacheManager";

  // Valid policy.
  public static final int VALID_POLICY_MAX_INACTIVE_TIME = 0;
  public static final int VALID_POLICY_CREATION_TIME = 1;

  /**
   * CacheManager constructor.
   */
  public CacheManager()
  {
    this.m_globalCache = new ObjectCache();
  }

  /**
   * Initialize.
   *
   * @param context context passed in
   * @throws Exception if any exception occurs
   */
  public void init(ServletContext context) throws Exception
  {

  }

  /**
   * Clean up every session and global cache.
   */
  public void destroy()
  {
    // Stopping clears the fields so a later store starts a fresh checker thread.
    if (m_mgrRunnable != null)
    {
      m_mgrRunnable.requestStop();
      m_mgrRunnable = null;
      m_mgrThread = null;
    }
    Enumeration theEnum = m_sessTable.keys();

    while (theEnum.hasMoreElements())
    {
      Object key = theEnum.nextElement();
      HttpSession sess = (HttpSession) m_sessTable.get(key);
      ObjectCache cache = null;

      try
      {
        // An invalidated session throws IllegalStateException on getAttribute; such sessions are
        // skipped.
        cache =
        (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");
      }
      catch (IllegalStateException ise)
      {
        // Sessions are invalidated. So ignore.
      }

      if (cache == null)
      {
        continue;
      }

      cache.clear();
    }
    m_sessTable.clear();
    synchronized (m_globalCache)
    {
      m_globalCache.clear();
    }
  }

  /**
   * Get object from cache of a certain session.
   *
   * @param sess  session
   * @param name name of the object, required
   *
   * @return object from cache
   */
  public Object getCachedObject(HttpSession sess, String name)
  {
    Object value = null;

    if (sess == null)
    {
      throw new IllegalArgumentException("sess = null");
    }

    if (name == null)
    {
      throw new IllegalArgumentException("name = null");
    }
    ObjectCache cache =
    (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");

    if (cache != null)
    {
      value = cache.getObject(name);
    }

    return value;
  }

  /**
   * Set object into cache of a certain session.
   * Maximum inactive time is set to default.
   * Valid policy is based on last access time.
   *
   * @param sess  session
   * @param name name of the object, required
   * @param value object to be cached, required
   */
  public void setCachedObject(HttpSession sess, String name, Object value)
  {
    // The default inactive time reuses the sweep interval of 60 000 ms, one minute.
    setCachedObject(sess, name, value, CHECKING_INTERVAL);
  }

  /**
   * Set object into cache of a certain session.
   * Valid policy is based on last access time.
   *
   * @param sess  session
   * @param name name of the object, required
   * @param value object to be cached, required
   * @param maxInactiveTime maximum inactive time, required
   */
  public void setCachedObject(HttpSession sess, String name, Object value,
                              long maxInactiveTime)
  {
    setCachedObject(sess, name, value, maxInactiveTime,
                    VALID_POLICY_MAX_INACTIVE_TIME);
  }

  /**
   * Set object into cache of a certain session.
   *
   * @param sess  session
   * @param name name of the object, required
   * @param value object to be cached, required
   * @param maxAllowedTime maximum inactive time based on last access time if policy is
   * VALID_POLICY_MAX_INACTIVE_TIME or maximum cached time based on creation time if policy is
   * VALID_POLICY_CREATION_TIME, required
   * @param validPolicy valid policy, required
   */
  public void setCachedObject(
                              HttpSession sess, 
                              String name,
                              Object value,
                              long maxAllowedTime,
                              int validPolicy)
  {
    if (sess == null)
    {
      throw new IllegalArgumentException("sess = null");
    }

    if (name == null)
    {
      throw new IllegalArgumentException("name = null");
    }

    if (value == null)
    {
      throw new IllegalArgumentException("value = null");
    }
    String sessID = sess.getId();

    if (m_log.isDebugEnabled())
    {
      m_log.debug(
                  "CacheManager.setCachedObject: session_id=" + sessID + ", name=" +
                  name + ",objectClass=" + value.getClass().getName() + ",time=" +
                  maxAllowedTime);
    }

    // Double-checked insert: the unsynchronized test skips the lock in the common case and the
    // second test stops two threads racing on the same ID.
    if (m_sessTable.get(sessID) == null)
    {
      synchronized (m_sessTable)
      {
        if (m_sessTable.get(sessID) == null)
        {
          m_sessTable.put(sessID, sess);
        }
      }
    }

    // Each session's cache lives as a session attribute, normally installed by sessionCreated.
    ObjectCache cache =
    (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");

    if (cache == null)
    {
      /* sessionCreated() normally installs the ObjectCache; recreate it if it is missing. */
      m_log.error("CacheManager.setCachedObject: ObjectCache null. Must have been mistakenly removed. Recreate it. session_id=" + sessID);
      cache = new ObjectCache();
      sess.setAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache", cache);

    }
    cache.setObject(name, value, maxAllowedTime, validPolicy);

    // The checker thread starts lazily on first store and is a daemon, so it never blocks JVM
    // exit.
    if (m_mgrRunnable == null)
    {
      synchronized (m_sessTable)
      {
        if (m_mgrRunnable == null)
        {
          m_mgrRunnable = new Checker();
          m_mgrThread = new Thread(m_mgrRunnable);
          m_mgrThread.setDaemon(true);
          m_mgrThread.setName("CacheManager");
          m_mgrThread.start();
        }
      }
    }
  }

  /**
   * Reset object of a certain session.
   *
   * @param sess  session
   * @param name name of the object, required
   */
  public void resetCachedObject(HttpSession sess, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug(
                  "CacheManager.resetCachedObject: session_id=" + sess.getId() +
                  ", name=" + name);
    }
    ObjectCache cache =
    (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");

    if (cache != null)
    {
      // Resetting stores a null value with zero time rather than removing the entry.
      cache.setObject(name, null, 0, CacheManager.VALID_POLICY_MAX_INACTIVE_TIME);
    }
  }

  /**
   * Remove object from global cache.
   *
   * @param name name of the object to be removed, required
   */
  public void removeCachedObject(String name)
  {
    // Must be synchronized since can be invoked at multiple threads.
    if (name == null)
    {
      throw new IllegalArgumentException("name = null");
    }
    synchronized (m_globalCache)
    {
      m_globalCache.removeObject(name);
    }
  }

  /**
   * Remove object from the cache of a certain session.
   *
   * @param sess  session
   * @param name name of the object to be removed, required
   */
  public void removeCachedObject(HttpSession sess, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug(
                  "CacheManager.removeCachedObject: session_id=" + sess.getId() +
                  ", name=" + name);
    }
    ObjectCache cache =
    (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");

    if (cache != null)
    {
      cache.removeObject(name);
    }
  }

  /**
   * Get object from global cache.
   *
   * @param name name of the object, required
   *
   * @return object from global cache
   */
  public Object getCachedObject(String name)
  {
    Object value = null;

    if (name == null)
    {
      throw new IllegalArgumentException("name = null");
    }
    synchronized (m_globalCache)
    {
      value = m_globalCache.getObject(name);
    }

    return value;
  }

  /**
   * Set object into global cache.
   * Maximum inactive time is set to default.
   * Valid policy is based on last access time.
   *
   * @param name name of the object, required
   * @param value object to be cached, required
   */
  public void setCachedObject(String name, Object value)
  {
    setCachedObject(name, value, CHECKING_INTERVAL);
  }

  /**
   * Set object into global cache.
   * Valid policy is based on last access time.
   *
   * @param name name of the object, required
   * @param value object to be cached, required
   * @param maxInactiveTime maximum inactive time, required
   */
  public void setCachedObject(String name, Object value, long maxInactiveTime)
  {
    setCachedObject(name, value, maxInactiveTime,
                    VALID_POLICY_MAX_INACTIVE_TIME);
  }

  /**
   * Set object into global cache.
   *
   * @param name name of the object, required
   * @param value object to be cached, required
   * @param maxAllowedTime maximum inactive time based on last access time if policy is
   * VALID_POLICY_MAX_INACTIVE_TIME or maximum cached time based on creation time if policy is
   * VALID_POLICY_CREATION_TIME, required
   * @param validPolicy valid policy, required
   */
  public void setCachedObject(
                              String name, 
                              Object value,
                              long maxAllowedTime,
                              int validPolicy)
  {
    if (name == null)
    {
      throw new IllegalArgumentException("name = null");
    }

    if (value == null)
    {
      throw new IllegalArgumentException("value = null");
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug(
                  "CacheManager.setCachedObject: global cache, name=" +
                  name + ",objectClass=" + value.getClass().getName() + ",time=" +
                  maxAllowedTime);
    }
    // Must be synchronized since can be invoked at multiple threads.
    synchronized (m_globalCache)
    {
      m_globalCache.setObject(name, value, maxAllowedTime, validPolicy);
    }

    // Unlike the session path, the global store always takes the lock before checking the thread.
    synchronized (m_sessTable)
    {
      if (m_mgrRunnable == null)
      {
        m_mgrRunnable = new Checker();
        m_mgrThread = new Thread(m_mgrRunnable);
        m_mgrThread.setDaemon(true);
        m_mgrThread.setName("CacheManager");
        m_mgrThread.start();
      }
    }
  }

  /**
   * Get creation time of object from global cache.
   *
   * @param name name of the object, required
   *
   * @return creation time from global cache
   */
  public long getObjectCreationTime(String name)
  {
    return m_globalCache.getObjectCreationTime(name);
  }

  /**
   * Get last access time of object from global cache.
   *
   * @param name name of the object, required
   *
   * @return last access time from global cache
   */
  public long getObjectLastAccessTime(String name)
  {
    return m_globalCache.getObjectLastAccessTime(name);
  }

  /**
   * Get creation time of object from cache of a certain session.
   *
   * @param sess  session
   * @param name name of the object, required
   *
   * @return creation time from cache
   */
  public long getObjectCreationTime(HttpSession sess, String name)
  {
    // Returns -1 when the session has no cache.
    long time = -1;
    ObjectCache cache =
    (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");

    if (cache != null)
    {
      time = cache.getObjectCreationTime(name);
    }

    return time;
  }

  /**
   * Get last access time of object from cache of a certain session.
   *
   * @param sess  session
   * @param name name of the object, required
   *
   * @return last access time from cache
   */
  public long getObjectLastAccessTime(HttpSession sess, String name)
  {
    long time = -1;
    ObjectCache cache =
    (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");

    if (cache != null)
    {
      time = cache.getObjectLastAccessTime(name);
    }

    return time;
  }

  /**
   * @see javax.servlet.http.HttpSessionListener#sessionCreated(javax.servlet.http.HttpSessionEvent)
   */
  public void sessionCreated(HttpSessionEvent se){
    HttpSession session = se.getSession();

    ObjectCache cache =
    new ObjectCache();
    session.setAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache", cache);
  }

  /**
   * @see javax.servlet.http.HttpSessionListener#sessionDestroyed(javax.servlet.http.HttpSessionEvent)
   */
  public void sessionDestroyed(HttpSessionEvent se){
    se.getSession();
  }

  /**
   * Runnable class for checking cache periodically.
   */
  private class Checker implements Runnable, TaskCallback
  {
    /**
     * Health monitor timeout; if the loop stops pinging the monitor calls pingPastDue.
     */
    private int m_cacheManagerTimeout = 300;
    private TaskRegistration m_taskRegistry = null;
    private volatile boolean working = true;
    private Object m_stopLock = new Object();

    /**
     * @see java.lang.Runnable#run()
     */
    public void run()
    {      
      m_taskRegistry = HealthMonitor.registerTask(m_cacheManagerTimeout, true, this);
      while (working)
      {
        m_taskRegistry.ping();
        try
        {
          System.currentTimeMillis();
          Enumeration theEnum = m_sessTable.keys();

          while (theEnum.hasMoreElements())
          {
            Object key = theEnum.nextElement();
            HttpSession sess = (HttpSession) m_sessTable.get(key);
            ObjectCache cache = null;

            try
            {
              cache =
              (ObjectCache) sess.getAttribute("oracle.sysman.emSDK.svc.cache.ObjectCache");
            }
            catch (IllegalStateException ise)
            {
              // Sessions are invalidated. So ignore.
            }
            catch(NullPointerException npe)
            {              
              // Session is no longer usable. So ignore.
            }

            if (cache == null)
            {
              // Sessions with no readable cache, or an empty one after cleaning, leave the table
              // so it does not grow with dead sessions.
              m_sessTable.remove(key);
              continue;
            }

            // Clean cache.
            cache.cleanCache();

            // Remove session if its cache is empty.
            if (cache.isEmpty())
            {
              m_sessTable.remove(key);
            }
          }

          // Clean global cache.
          synchronized (m_globalCache)
          {
            m_globalCache.cleanCache();
          }

          System.currentTimeMillis();

          // Wait for the next check or a stop request.
          synchronized (m_stopLock)
          {
            // Checking the flag under the lock means a stop requested before the wait is not
            // missed, and notify cuts the wait short.
            if (working)
            {
              try
              {
                m_stopLock.wait(CHECKING_INTERVAL);
              }
              catch (InterruptedException ie)
              {
              }
            }
          }
        }
        catch (OutOfMemoryError e)
        {
          m_log.error(e, e);
          HealthMonitor.restartOnOutOfMemory("CacheManager");
        }
        catch (Throwable e)
        {
          m_log.error("Exception message: " + e.getMessage(), e);
        }
      }
      // deregister task
      if( m_taskRegistry != null)
      {
        HealthMonitor.deregisterTask( m_taskRegistry );
        m_taskRegistry = null;
      }
    }

    private void requestStop()
    {
      synchronized (m_stopLock)
      {
        working = false;
        m_stopLock.notify();
      }
    }

    /**
     * Called when pings stop arriving; asks for a restart and returns 0.
     */
    public int pingPastDue() 
    {
      String errMsg  = "CacheManager thread timed out.";

      // request a restart through the health monitor
      HealthMonitor.restart("CacheManager", errMsg);
      
      return 0;
    }
  }
}
