package oracle.sysman.emSDK.svc.cache;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Category;

/**
 * This class is used for caching arbitrary objects. Every Object stored in the
 * ObjectCache is stored with a max time for a entry to be valid in the
 * cache. Once the max time elapses the entry is no longer valid and is
 * removed from the cache on the next access or cleanup.
 */
class ObjectCache implements HttpSessionBindingListener
{
	/**
	 * Upper clamp bound; a long can never exceed it, so setObject's upper check never fires and
	 * any lifetime at or above the minimum is kept as given.
	 */
	public static final long MAX_INACTIVE_TIME = Long.MAX_VALUE;

	/**
	 * Requested lifetimes below one minute are not raised to this value but replaced by
	 * DEFAULT_INACTIVE_TIME; both happen to be 60000.
	 */
	public static final long MIN_INACTIVE_TIME = 60000;

	// default lifetime of an entry, in milliseconds
	public static final long DEFAULT_INACTIVE_TIME = 60000;

	public static final String SESSION_ATTRIBUTE_NAME = "oracle.sysman.emSDK.svc.cache.ObjectCache";

	private static final Category m_log = Category
			.getInstance(CacheManager.class);

	/**
	 * Maps each name to its CacheEntry; Hashtable rejects null keys and values, so a null name
	 * fails on every lookup.
	 */
	private Hashtable m_objects;

	/**
	 * Time of the most recent successful get or set across all entries; clear() resets it to 0.
	 */
	private long lastAccessTime;

	private HttpSession m_sess = null;

	private String m_sessID = null;

	ObjectCache()
	{
		m_objects = new Hashtable();
	}

	/**
	 * UTIL> ObjectCache: Process this session binding event when this event is
	 * bound to the specified session. This method stores the session and
	 * session ID in this binding event for later use.
	 * 
	 * @param event -
	 *            Event representing the binding of an object to a session
	 *            object.
	 * @see javax.servlet.http.HttpSessionBindingEvent
	 * @see javax.servlet.http.HttpSessionBindingListener
	 */
	public void valueBound(HttpSessionBindingEvent event)
	{
		// Kept so listener events raised later carry the owning session, even when no request is
		// active.
		m_sess = event.getSession();
		m_sessID = m_sess.getId();
		if(m_log.isDebugEnabled())
			m_log.debug("ObjectCache.valueBound: session_id=" + m_sessID);
	}

	/**
	 * UTIL> ObjectCache: Process this session binding event when this event is
	 * unbound form the specified session. This method clean up the objects
	 * store in the cache by calling the clear method.
	 * 
	 * @param event -
	 *            Event representing the binding of an object to a session
	 *            object.
	 * @see javax.servlet.http.HttpSessionBindingEvent
	 * @see javax.servlet.http.HttpSessionBindingListener
	 */
	public void valueUnbound(HttpSessionBindingEvent event)
	{
		if(m_log.isDebugEnabled())
			m_log.debug("ObjectCache.valueUnbound: session_id=" + m_sessID);

		// Listeners are told of removal before the session reference is dropped, so their events
		// still see the session.
		clear();

		m_sess = null;
		m_sessID = null;
	}

	/**
	 * UTIL> ObjectCache: Retrieve an object that was previously stored in the
	 * Object Cache If the Object has expired in the cache the object is removed
	 * from the cache
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 */
	public Object getObject(String name)
	{
		Object value = null;

		// Expired entries are still stored until they are next read or swept by cleanCache.
		CacheEntry entry = (CacheEntry) m_objects.get(name);

		if (entry != null)
		{
			// if the object that is being accessed is not valid
			// remove it first from cache then return null
			if (!entry.isValid())
			{
				//it is being removed
				m_objects.remove(name);
				// The entry is taken out of the table before its listener runs, so a listener
				// reading the cache back sees it already gone.
				notifyRemove(name, entry);
			}
			else
			{
				value = entry.value;
				// Refreshing the access time is what keeps access-based entries alive; an expired
				// entry is never refreshed.
				entry.lastAccessTime = System.currentTimeMillis();
				//check and update live time for this entry.
				lastAccessTime = entry.lastAccessTime;
			}
		}

		return value;
	}

	/**
	 * Store an Object in the cache if the object already exists then remove the
	 * old object from the cache and replace it with new object.
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 * @param obj -
	 *            object to be stored in the cache
	 * @param maxAllowedTime -
	 *            Max time for this object to be stored in the cache
	 * @param validPolicy -
	 *            defines whether an object is valid if added to the cache or
	 *            accessed in the cache.
	 */
	public void setObject(String name, Object obj, long maxAllowedTime,
			int validPolicy)
	{
		// Replacing a name notifies the old value's listener of removal before the new value is
		// added.
		removeObject(name);

		// Example: 5000 becomes 60000, while 120000 stays 120000.
		if (maxAllowedTime < MIN_INACTIVE_TIME)
			maxAllowedTime = DEFAULT_INACTIVE_TIME;
		else if (maxAllowedTime > MAX_INACTIVE_TIME)
			maxAllowedTime = MAX_INACTIVE_TIME;

		CacheEntry entry = new CacheEntry();
		entry.value = obj;
		entry.creationTime = System.currentTimeMillis();
		entry.lastAccessTime = entry.creationTime;
		entry.maxAllowedTime = maxAllowedTime;
		entry.validPolicy = validPolicy;

		// when you add the object inform it if it implements the
		// CacheBindingListner
		notifyAdd(name, entry);
		// notifyAdd runs before the put, so a listener reading the cache during cacheAdded does
		// not find its own entry yet.
		m_objects.put(name, entry);
		// check and update live time of session
		lastAccessTime = entry.lastAccessTime;
	}

	/**
	 * UTIL> ObjectCache: remove an object from the cache. If the object
	 * implements the CacheBindingListener then indicate to it that it has been
	 * removed from cache.
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 */
	public void removeObject(String name)
	{
		CacheEntry entry = (CacheEntry) m_objects.get(name);

		if (entry != null)
		{
			m_objects.remove(name);

			// when you remove the object inform it if it implements the
			// CacheBindingListner
			notifyRemove(name, entry);
		}
	}

	/**
	 * UTIL> ObjectCache: getObjectCreationTime() Get the creation time of the
	 * Object that is stored in the cache. If Object does not exist in the cache
	 * return -1
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 */
	public long getObjectCreationTime(String name)
	{
		// -1 means absent; an expired entry that has not been swept yet still reports its times.
		long time = -1;

		CacheEntry entry = (CacheEntry) m_objects.get(name);

		if (entry != null)
			time = entry.creationTime;

		return time;
	}

	/**
	 * UTIL> ObjectCache: getObjectLastAccessTime() Get the last access time of
	 * the Object that is stored in the cache. If Object does not exist in the
	 * cache return -1
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 */
	public long getObjectLastAccessTime(String name)
	{
		long time = -1;

		CacheEntry entry = (CacheEntry) m_objects.get(name);

		if (entry != null)
			time = entry.lastAccessTime;

		return time;
	}

	/**
	 * UTIL> ObjectCache: Notify the object that it has been added to the cache
	 * if the Object being stored implements the CacheBindingListener interface
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 */
	private void notifyAdd(String name, CacheEntry entry)
	{
		// when you add the object inform it if it implements the
		// CacheBindingListner
		if (entry.value instanceof CacheBindingListener)
		{
			CacheBindingEvent evt = new CacheBindingEvent(this, name);

			evt.setSession(m_sess);
			((CacheBindingListener) entry.value).cacheAdded(evt);
		}
	}

	/**
	 * UTIL> ObjectCache: Notify the object that it has removed from the cache
	 * if the Object being stored implements the CacheBindingListener interface
	 * 
	 * @param name -
	 *            name of the Object stored in the cache
	 */
	private void notifyRemove(String name, CacheEntry entry)
	{
		// when you remove the object inform it if it implements the
		// CacheBindingListner
		if (entry.value instanceof CacheBindingListener)
		{
			CacheBindingEvent evt = new CacheBindingEvent(this, name);

			evt.setSession(m_sess);
			((CacheBindingListener) entry.value).cacheRemoved(evt);
		}
	}

	/**
	 * Sweeps every expired entry and notifies each listener; the keys enumeration on a Hashtable
	 * does not fail when entries are removed during the walk.
	 */
	public void cleanCache()
	{
		Enumeration theEnum = m_objects.keys();
		

		while (theEnum.hasMoreElements())
		{
			String name = (String) theEnum.nextElement();
			CacheEntry entry = (CacheEntry) m_objects.get(name);
			
			// A key removed earlier in the walk, by a listener or another request, looks up as null
			// and is skipped.
			if (entry != null && !entry.isValid())
			{
				m_objects.remove(name);
				notifyRemove(name, entry);
			}
		}
	}

	public void clear()
	{
		// The table is swapped out before any notification, so listeners that reach the cache
		// during cacheRemoved see an empty, usable table instead of half-cleared state.
		Hashtable oldHT = m_objects;
		m_objects = new Hashtable();
		lastAccessTime = 0;

		Enumeration theEnum = oldHT.keys();

		while (theEnum.hasMoreElements())
		{
			String name = (String) theEnum.nextElement();
			CacheEntry entry = (CacheEntry) oldHT.get(name);
			// Defensive only; oldHT is no longer reachable from the cache and so cannot change
			// during the loop.
			if (entry != null)
				notifyRemove(name, entry);
		}

		oldHT.clear();
	}

	public long getLastAccessTime()
	{
		return lastAccessTime;
	}

	public boolean isEmpty()
	{
		return m_objects.isEmpty();
	}

	public int size()
	{
		return m_objects.size();
	}
}
