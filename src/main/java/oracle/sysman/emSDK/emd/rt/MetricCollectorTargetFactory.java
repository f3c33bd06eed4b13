package oracle.sysman.emSDK.emd.rt;

import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

/**
 * This class creates metric collector targets and shares them between sessions.
 */

public class MetricCollectorTargetFactory {

	
	public static MetricCollectorTargetFactory getFactory(BajaContext context)
	{
		// This throws if the context is null; a null ServletContext from the service is allowed.
		return(
				getFactory(
						(ServletContext)
						context.getService(ServletContext.class,
								null)));
	}
	
	
	/**
	   * Factory method to get instance of MetricCollectorFactory.  The local cache manager
	   *  is utilized unless a ServletContext is provided.
	   * @param ServletContext - the servlet context in which any susbsequent connectivity should occur
	   */

	public static synchronized MetricCollectorTargetFactory getFactory(ServletContext context)
	{
		// The check and the creation are synchronized, so concurrent first calls build only one
		// factory. The first call fixes the context, the services and the credential mode for the
		// whole process; later contexts are ignored.
		if (s_factory == null)
		{

			CacheManager cacheMgr = null;
			ConnectionService connSvc = null;
			boolean useMonitoringCred = true;
			// Without a servlet context there is a local cache manager, no connection service, and
			// monitoring credentials are always used.
			if (context == null)
				cacheMgr = new CacheManager();
			else
			{
			    cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
                       
 		       connSvc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
			ConfigManager configMgr = ConfigManager.getInstance(context);
			String useMonitoringCredStr = configMgr.getProperty(_sUSEMONITORINGCRED_PROP_NAME, "true");
			useMonitoringCred = (Boolean.valueOf(useMonitoringCredStr)).booleanValue();
                        }
                       s_factory = new MetricCollectorTargetFactory(context,cacheMgr,connSvc,useMonitoringCred);
                 }
		
		return s_factory;
	}



	private MetricCollectorTargetFactory(ServletContext servletContext, CacheManager cacheMgr, ConnectionService connSvc, boolean useMonitoringCred)
	{
		this.m_servletContext = servletContext;
		this.m_sharedObjects = new Hashtable();
		this.m_cacheMgr = cacheMgr;
        this.m_connSvc = connSvc;
        this.m_useMonitoringCred = useMonitoringCred;
	}



	/**
	 * getServletContext returns the servlet context this factory was created with.
	 *
	 */

	public ServletContext getServletContext() { return m_servletContext;}


	/**
     * getTarget returns a target for the specified type.
	 *
	 * @param session current session
	 * @param name   target
     * @param type   target type
	 *
	 * @return <tt>MetricCollectorTarget</tt> target object
	 */

		public MetricCollectorTarget  getTarget (HttpSession session,
												 String name,
                                                 String type,
								 String [] creds) throws Exception
	{
		return getTarget(session, name, type, creds, true);
	}



	/**
     * getTarget returns a target for the specified type.
	 *
	 * @param session current session
	 * @param name target name
	 * @param type target type
	 * @param create whether or not to create target connection
	 *
	 * @return <tt>MetricCollectorTarget</tt> target object
	 */

		public MetricCollectorTarget  getTarget (HttpSession session,
												 String name,
												 String type,
				                                 String [] creds,
												 boolean create) throws Exception
	{

		MetricCollectorTarget target = null;

		if (session == null)
			throw new Exception("Invalid context; must supply an HttpSession to obtain a target connection.");
		// create key
		MetricCollectorTargetId id = new MetricCollectorTargetId(name,type,creds,this.m_useMonitoringCred);
		Object targetO = getSharedObject(session, id, create);
		target =(MetricCollectorTarget)targetO;
		return target;
	}

	protected static void setTargetReference(MetricCollectorSession session, MetricCollectorTarget target) throws Exception
	{
		if (session == null || session.getHttpSession() == null)
			throw new Exception("Invalid context; must supply an HttpSession to obtain a target connection.");

		// This relies on a factory having been created already; before that, s_factory is null and
		// this throws. With create set to true, a target that has already been removed is built
		// again from its id.
		s_factory.getSharedObject(session.getHttpSession(), target.getTargetFactoryId());
	}

        /**
	 * getSharedObject returns an object that is also stored with other object handlers
	 * according to its type.
	 *
	 * @param session current session
	 * @param objectId unique identifier for this object
	 *
	 * @return object object being requested
	 */


        public Object getSharedObject(HttpSession session, Object objectId) throws Exception
        {
            return this.getSharedObject(session, objectId, true);
        }

        /**
	 * getSharedObject returns an object that is also stored with other object handlers
	 * according to its type.
	 * @param session current session
	 * @param objectId unique identifier for this object
	 * @param create create or not?
	 *
	 * @return object object being requested
	 */


	public synchronized Object getSharedObject(HttpSession session, Object objectId, boolean create) throws Exception
	{
		// Lookup uses the string key from getObjectKey, never the id object, because the id class
		// only overloads equals and does not override equals or hashCode.
		CachedSharedObject sharedObjectEntry = (CachedSharedObject)m_sharedObjects.get(getObjectKey(objectId));

		Object sharedObject = null;

		if (sharedObjectEntry != null)
		{
			sharedObject = sharedObjectEntry.getSharedObject();
		}
		else if (!create)
		{
		        //if asked not to create return null
                        return null;
		}
		else
		{
			// This assumes objectId is a MetricCollectorTargetId; any other type throws a
			// ClassCastException.
			MetricCollectorTarget t = createTargetConnection(objectId);
			sharedObject = t;
			sharedObjectEntry = new
					CachedSharedObject(getObjectKey(objectId),sharedObject,this,
			t.getTimeout());
			m_sharedObjects.put(getObjectKey(objectId),sharedObjectEntry);
		}
		// Every access, including a hit, records the session on the entry.
		sharedObjectEntry.setSessionReference(session);
		return sharedObject;
	}
        
       /**
	* returns true if running in monitoring credentials mode
	*/
       public boolean getUseMonitoringCred() { return this.m_useMonitoringCred;} 
        
        private Object getObjectKey(Object objectId)
        {
            Object key = objectId;

            if (objectId instanceof MetricCollectorTargetId)
            {
                MetricCollectorTargetId id = (MetricCollectorTargetId) objectId;
                key = id.getCachedObjectKey();

            }
            return key;

        }

	/**
	 * The target is dropped from the map first and then disconnected. The entry's reference is
	 * cleared last, so the entry no longer holds the target.
	 */
	protected void setObjectUnreferenced(CachedSharedObject sharedObjectEntry)
	{
        synchronized (this)
        {
            m_sharedObjects.remove(sharedObjectEntry.getKey());
        }
        Object sharedObject = sharedObjectEntry.getSharedObject();
	    if (sharedObject instanceof CacheBindingListener)
		{
			CacheBindingListener targetListener = (CacheBindingListener)sharedObject;

			// disconnect from target
			targetListener.cacheRemoved(null);

		} 
                sharedObjectEntry.setSharedObject(null);
	}


	protected CacheManager getCacheManager() { return m_cacheMgr;}

        public ConnectionService getConnectionService(){return m_connSvc;}

        /**
         * Creates a new target instance for the given MetricCollectorTargetId
	 * and assigns its details, unique id and factory.
         */

  	public static MetricCollectorTarget createTargetConnection(Object oid) throws Exception
  	{
  		MetricCollectorTargetId id = (MetricCollectorTargetId)oid;

  		MetricCollectorTarget target = null;

  		String className;
  		className = getClassByType(id.getType(), id.getCreds());
  		if (className == null)
  			throw new Exception(
  			"TargetFactory.createTargetConnection: " +
  			"ERROR locating target class file for target type " +
  			id.getType());

  		// The target type is mapped to a class name by getClassByType, which here always returns
  		// EmdTarget whatever the type is. The class needs a public no-argument constructor.
  		target = (MetricCollectorTarget)Class.forName(className).newInstance();
  		target.setTargetDetails(id.getName(),id.getType(),id.getCreds());
		//	Set this target's unique id
		target.setTargetId("MetricTarget:"+id.getName()+":"+id.getType()+":"+_targetId);
		target.setTargetFactoryId(oid);
  		target.setTargetFactory(s_factory);
  		_targetId++;
  		return target;
  	}

  	private static String getClassByType(String targetType, String[] creds)
{
    return "oracle.sysman.emSDK.emd.rt.EmdTarget";
}

    private CacheManager m_cacheMgr;
    private boolean m_useMonitoringCred = true;
    private static final String _sUSEMONITORINGCRED_PROP_NAME = "oracle.sysman.emSDK.emd.rt.useMonitoringCred";

    private static MetricCollectorTargetFactory s_factory;
    private Hashtable m_sharedObjects;
    private ServletContext m_servletContext;
	
    private ConnectionService m_connSvc;

    private static int _targetId = 0;
}
