package oracle.sysman.emSDK.emd.rt;

import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;

import org.apache.log4j.Category;

/**
* All metric collector targets extend <tt>MetricCollectorTarget</tt>.
* A target provides the actual connectivity for monitoring that target; for example,
* the <tt>EmdTarget</tt> class represents an EMD target in the Enterprise Manager
* system and provides the connectivity for monitoring via its EMD or Oracle Agent.
* Metric collectors that do not use local API's for collection should leverage
* ConnectionDescriptor's to communicate with the target.
*
*/


public abstract class MetricCollectorTarget implements CacheBindingListener
{
	   private static int  RT_INTERVAL   = 30;
	   private static int  HIST_INTERVAL = 60;


	   /**
	    * Creates a new MetricCollectorTarget.  The default is for the collector
	    * to store and retrieve real-time metrics; for historical metrics, use
	    * setHistoricalCollector(true).
	    */

	    public MetricCollectorTarget()
	    {
                this.m_collectorThreads = new HashMap();
	    }

		/**
	     * Sets the general details about this target
		 *
		 * @param	targetName	Target name
		 * @param	targetType	Target type
		 * @param	credentials	Target credentials
		 */

		public void setTargetDetails(String targetName, String targetType, String [] credentials)
	    {
	        this.m_targetName  = targetName;
	        this.m_targetType = targetType;
	        this.m_credentials = credentials;
	    }


	    /**
	     * Sets the targetId property for this target.
	     *
	     * This identifier will be used by clients to store target references
	     *
		 * @param	id			Target identifier
		 */

	    protected void setTargetId(String id)
	    {
	       this.m_targetId = id;
	    }

	    /**
	     * Returns the targetId property for this target
	     *
	     * This identifier will be used by clients to store target references
	     *
		 * @return	targetId	String
		 */

	    protected String getTargetId() { return m_targetId;}

	    /**
	     * Sets the id used to identify this target.
		 *
		 * @param	id			Target identifier
		 */

	    protected void setTargetFactoryId(Object id)
	    {
	       this.m_targetFactoryId = id;
	    }

	    /**
	     * Returns the id used to identify this target
	     *
		 * @return	target id	Object
		 */

	    protected Object getTargetFactoryId() { return m_targetFactoryId; }


		public boolean	isFor(String targetName, String targetType)
		{
			// The name and the type must both match, ignoring case. A null stored name or type, or
			// a null argument, throws a NullPointerException.
			if ((this.m_targetName.toUpperCase().compareTo(targetName.toUpperCase()) == 0) &&
				(this.m_targetType.toUpperCase().compareTo(targetType.toUpperCase()) == 0))
				return true;
			else
				return false;
		}


		/**
		 * Disconnect is invoked by the Harness to shutdown collector threads and disconnect
		 * from remote targets that may be declared within derivations of the default thread. Multiple
		 * collector threads may be active for delivering metrics from remote targets. These
		 * threads are created when metrics are requested.
		 *
		 * @param	boolean shutdown, true to shutdown the collector threads, false to pause them
		 * @see	oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */

		public void  disconnectAll(boolean shutdown) throws Exception
		{

			// The copy is taken so the threads can be disconnected and joined while other callers
			// keep looking up or adding threads in the live map. Threads added after this point
			// are neither disconnected nor joined, and stay registered in the live map.
			Map threadMap;
			synchronized(m_collectorThreads)
			{
			  threadMap = (Map)m_collectorThreads.clone();
			}

			Iterator iter = threadMap.values().iterator();
			while (iter.hasNext())
			{
				MetricCollectorThread thread = (MetricCollectorThread)iter.next();
				// Every thread is told to disconnect before any join starts, so the threads wind
				// down in parallel instead of one after another.
				thread.disconnect(shutdown);
			}

			if (shutdown)
			{
				iter = threadMap.values().iterator();
				while (iter.hasNext())
				{
					MetricCollectorThread thread = (MetricCollectorThread)iter.next();
					try
					{
					   // wait join thread with the double of thread colllection interval
					   thread.join(2 * thread.getCollectionInterval() * 1000);
					}
					catch(InterruptedException e)
					{
						 if (s_log.isDebugEnabled())
						 {
						   s_log.debug("Interrupted while joining",e);
						 }

					}

				}
				// This removal runs only on shutdown. A pause leaves the threads registered, so
				// later requests reuse the same thread objects.
				synchronized(m_collectorThreads)
				{
				  m_collectorThreads.keySet().removeAll(threadMap.keySet());
				}
			}


		}

	   /**
	    * Disconnect is invoked by the Cache Manager when the target is
	    * removed from the ServletSession cache.
	    */

   		public void cacheRemoved(CacheBindingEvent event)
		{
			try
			{
				// Any failure is logged here and is never rethrown to the cache manager. The
				// factory also calls this with a null event.
				disconnectAll(true);
			}
			catch(Exception e) {
				s_log.error("MetricCollectorTarget.cacheRemoved: disconnect exception! " + e.toString(), e);

			}
		}

		/**
	     * cacheAdded is invoked by the Cache Manager when the target is
	     * added to the ServletSession cache.
	     * This method is implemented to satisfy the CacheBindingListener interface.
	     */
		public void cacheAdded(CacheBindingEvent event) {


		}

		/**
		 *   getConnection returns a resource that any harness collector can use to move
		 *   metric collectors forward.	 This object may be an APIConnection as defined
		 *   by a SLM provider, an EJB Home for a J2EE implementation, or any other object.
		 *
		 * @return Object
         * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */
		abstract public Object getConnection(MetricCollectorThread thread) throws Exception;

	    /**
		 *   disconnect is invoked by the Harness to shutdown collector threads that
		 *   may be declared within a derivation of a default thread.	Multiple threads
		 *   may be used to deliver metrics.  These threads will be monitored by this
		 *   class.  If an extension CAN do what is required, there will be no need for
		 *   multiple threads.
		 *
         * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */
		abstract public void disconnect(MetricCollectorThread thread, boolean shutdown) throws Exception;


		/**
		 *   authenticate is used to validate the target at its initial request and
		 *   can be utilized at any other time.
		 *
         * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */
		abstract public boolean authenticate() throws Exception;


        /**
		 * Reads the historical metric values in the collector's history.
	     * Implements the getMetricHistory interface for a <tt>MetricCollectorThread</tt>.
		 *
	     * @param	metricId	The identifier for the metric
		 * @exception	Exception	Unexpected error occurred
	     * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */

		public Vector getMetricHistory(MetricCollectorSession session, String metricId) throws Exception
		{
			// With no interval given, the interval comes from the thread id of the metric. In this
			// class that is always the default interval for a historical or real-time collector.
			return getMetricHistory(session, metricId, null, getThreadInterval(getThreadId(metricId)));
		}


        /**
		 * Reads the historical metric values in the collector's history.
	     * Implements the getMetricHistory interface for a <tt>MetricCollectorThread</tt>.
		 *
	     * @param	metricId	The identifier for the metric
		 * @param	context	A metric-specific context that is used to read the history.
		 * @exception	Exception	Unexpected error occurred
	     * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */

       public Vector getMetricHistory(MetricCollectorSession session, String metricId, Object context) throws Exception
       {

    	    return getMetricHistory(session, metricId, context, getThreadInterval(getThreadId(metricId)));
       }



	/**
       * Reads the historical metric values in the collector's history.
       * Implements the getMetricHistory interface for a <tt>MetricCollectorThread</tt>.
       *
       * @param	metricId	The identifier for the metric
       * @param	context	A metric-specific context that is used to read the history.
	   * @param     collInterval collection interval
       * @exception	Exception	Unexpected error occurred
       * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
       */

     public Vector getMetricHistory(MetricCollectorSession session, String metricId, Object context, int collInterval) throws Exception
     {

   	// The factory is told that this session references this target, which keeps the shared target
   	// entry tied to the session. It throws if the session or its HttpSession is null.
   	MetricCollectorTargetFactory.setTargetReference(session,this);

   	// This uses the explicit interval, so the same metric read at different intervals goes to
   	// different collector threads.
   	MetricCollectorThread thread = getCollectorThread(metricId,collInterval);
   	if (thread != null)
   	{
   		return thread.getMetricHistory(session, this, metricId, context);
   	}
   	else
   	{
   		s_log.error("MetricCollectorTarget.getMetricHistory: " + metricId + " ERROR, no collector thread found!");
   	}

   	return null;
     }

	/**
	   * Passes the supplied history data to the collector thread of the metric.
	   *
	   * @throws Exception
	   */

     public void setMetricHistory(MetricCollectorSession session, String metricId, Object context, Vector data) throws Exception
     {
	// A missing thread is ignored here without any log entry, unlike the getters.
	MetricCollectorThread thread = getCollectorThread(metricId);
	if (thread != null)
	{
		thread.setMetricHistory(session, this, metricId, context, data);
	}
     }




        /**
	     * Collects requested metrics from the target.
	     * Implements the getMetric interface for a <tt>MetricCollectorThread</tt>.
		 *
	     * @param	metricIds	The identifier for the metric
		 * @exception	Exception	Unexpected error occurred
	     * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */

	   public Vector getMetricResults(MetricCollectorSession sessionm, String[] metricIds) throws Exception
	   {
		 return this.getMetricResults(sessionm, metricIds, null);
	   }


	   /**
	    * Collects requested metrics from the target.
	    * Implements the getMetric interface for a <tt>MetricCollectorThread</tt>.
		*
	    * @param	metricIds	The identifier for the metric
		* @exception	Exception	Unexpected error occurred
	    * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		*/

	   public Vector getMetricResults(MetricCollectorSession session, String [] metricIds, Object [] contexts) throws Exception
	   {
			// the following code is to process the requests in batches based on the
			// thread in which they are collected.

			Hashtable defRequests = new Hashtable(1);

			for (int i = 0; i< metricIds.length; i++)
			{

				String metricId     = metricIds[i];
				Object context      = null;
				// A contexts array shorter than metricIds leaves the remaining metrics with a null
				// context.
				if (contexts != null && i < contexts.length)
				{
					context = contexts[i];
				}

				MetricCollectorThread thd = getCollectorThread(metricId);

				Vector requests = (Vector)defRequests.get(thd);

				if (requests == null)
				{
					requests = new Vector();
					requests.addElement(new MetricCollRequest(metricId, context));
					defRequests.put(thd, requests);
				}
				else
				{
					requests.addElement(new MetricCollRequest(metricId, context));
				}

			}

			Vector results = new Vector();

			Enumeration e = defRequests.keys();

			while (e.hasMoreElements())
			{
				MetricCollectorThread thd = (MetricCollectorThread)e.nextElement();
				Vector requests           = (Vector)defRequests.get(thd);
				Vector thdResults = thd.getMetricResults(session, this, requests);

				for (int j = 0; j < thdResults.size(); j++)
				{
					results.addElement(thdResults.elementAt(j));
				}
			}
			return results;
		}


        /**
	     * Collects a requested metric from the target.
	     * Implements the getMetricResult interface for a <tt>MetricCollectorThread</tt>.
		 *
	     * @param	metricId	The identifier for the metric
		 * @exception	Exception	Unexpected error occurred
	     * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */



		public MetricResult	getMetricResult(MetricCollectorSession session, String metricId) throws Exception
		{
			return getMetricResult(session,metricId,null);
		}


	    public MetricResult getMetricResult(MetricCollectorSession session, String metricId, Object context)
	                                       throws Exception
	    {
    		MetricCollectorThread thread = getCollectorThread(metricId);
    		if (thread != null)
    		{
    			return thread.getMetricResult(session, this, metricId, context);
    		}
    		else
    		{
    			s_log.error("MetricCollectorTarget.getMetric: " + metricId + " ERROR, no collector thread found!");
    		}

    		return null;
	     }

	    public MetricResult getMetricResultAtTime(MetricCollectorSession session, String metricId, Object context, long desiredTime)
        throws Exception
	    {
		MetricCollectorThread thread = getCollectorThread(metricId);
		if (thread != null)
		{
			return thread.getMetricResultAtTime(session, this, metricId, context, desiredTime);
		}
		else
		{
			s_log.error("MetricCollectorTarget.getMetric: " + metricId + " ERROR, no collector thread found!");
		}

		return null;
	     }



		/**
		 * Changes the configuration of a metric.  This method may be invoked
		 * by remote clients to update the configuration of metrics.
		 *
		 * @param	metricId		Metric identifier
		 * @param	rtOptionId	Real-time option identifier. This model is not fully developed yet.
		 * @param	metricOption	Metric configuration option
		 * @see		MetricCached - internal object that caches a metric definition
		 */

		public void setMetricOption(HttpSession session, String metricId, Object rtOptionId, Object metricOption)
		{
			MetricCollectorThread thread = null;
			try
			{
				// A lookup failure is swallowed, and the option is then silently not applied.
				thread = getCollectorThread(metricId);
			}
			catch (Exception e) { }
			if (thread != null)
		    thread.setMetricOption(session, metricId, rtOptionId, metricOption);
		}


		/**
		 * Returns the collection period set for this metric in seconds.  This value is set when a client
		 * invokes the <tt>setMetricOption</tt> method to vary the default period.
		 *
		 * @param	metricId		Metric identifier
		 * @return	long	Collection period in seconds
		 * @see		MetricCollectorThread
		 */

		public long getCollectionPeriod(String metricId)
		{
			MetricCollectorThread thread = null;
			try
			{
				thread = getCollectorThread(metricId);
			}
			catch (Exception e) { }
			// -1 means no thread was found. Otherwise the period is converted from milliseconds to
			// whole seconds, truncating; for example, 90500 ms becomes 90.
			return thread == null ? -1 : thread.getPeriodMillis() / 1000;
		}



        /**
         *	the method invoked to return the currently configured collector
         *  thread
         */

		protected MetricCollectorThread getCollectorThread(String metricId) throws Exception
		{

                        return getCollectorThread(metricId, getThreadInterval(getThreadId(metricId)));

		}
	

        /**
         *	the method invoked to return the currently configured collector
         *  thread
         */

		private MetricCollectorThread getCollectorThread(String metricId, int interval) throws Exception
		{
			MetricCollectorThread thread = null;

			// check if we have some default interval for a metric
                        if (interval <= 0)
                        {
                         interval = 30;
			}



		    // The key is the thread id with the interval appended; for example, "METRICCOLL" and
		    // 30 give "METRICCOLL30". A null thread id gives "null30", so the result of this
		    // concatenation is never null.
		    String threadId = getThreadId(metricId) + interval;
		    if (threadId == null)
		    {
			threadId = "ONE_AND_ONLY";
		    }

			// synchronized the following section because it is possible
			// that multiple clients could be requesting separate metrics
			// whose thread id is the same. We want to create a new thread
			// object only if some other client hasn't already done so.

			synchronized (m_collectorThreads)
			{
				thread = (MetricCollectorThread)m_collectorThreads.get(threadId);
				if (thread == null)
				{
					if (MetricCollectorThread.s_log.isDebugEnabled())
					{
						MetricCollectorThread.s_log.debug("MetricCollectorTarget.getMetricResult: creating new collector thread, id = " +
						                                  threadId + "[target=" + this.toString() + ";metric=" +
										  metricId + ";interval=" + interval + "]");
					}
					// The thread is created and registered inside the lock, so two callers with
					// the same key share one thread. m_threadId gives each thread created by this
					// target a distinct internal number.
					thread = createThread(threadId, interval, m_threadId);
					m_threadId++;
					m_collectorThreads.put(threadId,thread);
				}
			}
			return thread;
	    }

	    protected MetricCollectorThread createThread(String threadId, int periodSec,int internalId)
	    {

		 return new MetricCollectorThread(this,threadId,periodSec,internalId);
	    }

		/**
		 * Returns the collector thread to which this metric will be assigned
		 * for collection.  Targets that support multiple threads for collection
		 * should override this method.
		 *
		 * @param	metricId Metric identifier
		 * @return	threadId String thread identifier
		 * @see		MetricCollectorThread
		 */

		public String getThreadId(String metricId)
		{
				// A metric without an entry in getMetricDetails uses the default thread id.
				String threadId = getDefaultThreadId();
				String[] metricDetails = getMetricDetails(metricId);
				if (metricDetails != null)
						threadId = metricDetails[THREADID_IDX];
				return threadId;
		}


		/**
		 * Returns the default collector thread identifier for this target
		 *
		 * @return	threadId String default thread id
		 * @see		MetricCollectorThread
		 */
		public String getDefaultThreadId()
		{
			return "METRICCOLL";
		}


		/**
		 * Returns the default collector thread interval (in seconds) for this target
		 * collection. if the collector is historical then return the historical interval.
		 *
		 * @return	default interval int default collection interval
		 * @see		MetricCollectorThread
		 */

		public int getDefaultThreadInterval()
		{
			if (this.isHistoricalCollector())
				return HIST_INTERVAL;
			else
				return RT_INTERVAL;

		}

		/**
		 * Returns the collector thread interval (in seconds) for this target
		 * collection.
		 *
		 * @return	interval	int collecion interval
		 * @see		MetricCollectorThread
		 */
		public int getThreadInterval(String threadId)
		{
			return getDefaultThreadInterval();
		}

		/**
		 * Returns metric cache size for given thread interval.
		 * @returns int cache size
		 * @see		MetricColltectorThread
		 */

		public int calcCacheSize(String metricId, int interval)
		{

			// TODO determine what we should use to set the
			// cache size and duration
			int cacheDuration = interval * 2 * 60 ;
			// This always comes to 120 for any positive interval, because duration = interval ×
			// 120. For example, 30 gives 3600 / 30 = 120. An interval of 0 throws an
			// ArithmeticException.
			int cacheSize = cacheDuration /interval;
			return cacheSize;

		}

		/**
		 * Creates a MetricCached object given the internal metricId,
		 * and the metric context, using the class name, cache flag,
		 * cache size and cache duration from the metric details.
		 *
		 * @param	metricId		Metric identifier, used internally by the target
		 * @param	context			Metric context or null if no context exists.
		 * @return	instance of a MetricCached class
		 * @see		MetricCollectorThread
		 */

		public MetricCached createMetric(MetricCollectorThread thread,
		                                 String metricId, Object context)
		{
			MetricCached metric = null;
			String className = null;
			String[] metricDetails = getMetricDetails(metricId);
			if (metricDetails != null)
				className = metricDetails[CLASSNAME_IDX];
			// An unknown metric, or one whose detail row has no class name, returns null without
			// creating anything.
			if (className != null)
			{
			   if (!className.startsWith("oracle.sysman."))
			   {
			        // A relative class name gets the subclass package prefix; a name starting with
			        // "oracle.sysman." is used as is.
			        className = getPackagePrefix() + className;
			   }

			   metric = getMetricObjectByClassName(className, thread, metricId);
			   if (metric == null)
			   {
			        return null;
			   }

			   // If the class could not be loaded or instantiated, null is returned above. The
			   // cached flag and the point count in the
			   // detail row are required. The cache duration at index 6 is optional and is used
			   // only when the row is long enough.
			   metric.setCacheAvailable(Boolean.valueOf(metricDetails[CACHED_IDX]));
			   metric.setCacheSize(Integer.parseInt(metricDetails[POINTCOUNT_IDX]));
			    if(metricDetails.length > CACHEDURATION_IDX)
				       metric.setCacheDuration(Integer.parseInt(metricDetails[CACHEDURATION_IDX]));
		        // store context
			   metric.setContext(context);
			}
			return metric;
		}


		/**
		 * This is a linear search by exact, case-sensitive id at index 0. It returns the first
		 * match and skips null rows, and it calls the abstract getMetricDetails() again on every
		 * step.
		 */
		private String[] getMetricDetails(String metricId)
		{

			if (getMetricDetails() == null)
			   return null;

			for(int i = 0; i < getMetricDetails().length; i++)
			{
				String[] details = getMetricDetails()[i];
				if (details != null && details[0].compareTo(metricId) == 0)
				{
					return details;
				}
			}
			return null;
		}
	    /**
		 *   Returns the package prefix that is prepended to metric class names
		 *   that do not start with "oracle.sysman.".
		 *
		 * @return	package prefix String
		 */

		abstract public String getPackagePrefix();

		/**
		 * Returns an array of metric detail arrays, each element of which
		 * provides information about a metric.
		 * Each element is made up of the following indices: 
		 * <ul>
		 * <li>0 is the internal identifier for this metric - must be a unique identifier for the target type.
		 * <li>1 is the className for this metric - must be a class in the derivation of this target that provides an implementation for the
		 * {@link oracle.sysman.emSDK.emd.rt.MetricCached} class.
		 * <li>2 is the thread id to which this metric will be assigned for collection.
		 * <li>3 is an indicator as to whether or not this metric is cached.
		 * <li>4 is the number of points this metric's history should be stored, i.e., its cache size. 
		 * </ul> 
                 *
		 * @return	String[][]	metric details array
		 * @see		MetricCollectorThread
		 */
		abstract public String[][] getMetricDetails();

	    /**
	     * This method should be overridden to provide specific information about
		 * an exception that occurs from the collection process.
		 *
		 * @param	exception	Exception that has occurred
		 * @see		MetricCollectorThread
		 */

		abstract public void handleCollectionException(Exception exception);


		/**
		* This method should be used to return the instance of a
		* MetricCachedObject (derivation of the <tt>MetricCache</tt> class)
		* loaded by its class name.
		*
		* @param	metricClassName Metric classname
		* @param	thread MetricCollectorThread
		* @param	metricId String
		* @return	MetricCached metric object of type <tt>MetricCached</tt>
		* @see		MetricCollectorThread
		*/

	   	public MetricCached getMetricObjectByClassName(String  metricClassName,
		                                               MetricCollectorThread thread,
													   String  metricId)
		{
			MetricCached metric = null;
			try
			{
				// Load and instantiation failures are logged at error level and give null. A
				// class that is not a MetricCached still throws a ClassCastException.
				Class metricClass = Class.forName(metricClassName);
				metric = (MetricCached)metricClass.newInstance();
			}
			catch (ClassNotFoundException e)
			{
				s_log.error(e, e);
			}
			catch (InstantiationException e)
			{
				s_log.error(e, e);
			}
			catch (IllegalAccessException e)
			{
				s_log.error(e, e);
			}
			if (metric != null)
			{
				// context is set in createMetric
				metric.setCollectorThread(thread);
				metric.setMetricId(metricId);
			}
			return metric;
		}


		public void setVersion(String svers, int vers)
		{
			this.m_versionStr = svers;
			this.m_version = vers;
		}
		
		public String getVersionString() throws Exception
		{
			return this.m_versionStr;
		}

		public int getVersion() throws Exception
		{
			return this.m_version;
		}



		public String getTargetName()             { return m_targetName; }
		public String getTargetType()             { return m_targetType; }
		public String[] getCredentials()          { return m_credentials; }

		public void   setLastAccessed()           { setLastAccessed(new Date());  }
		public void   setLastAccessed(Date d)     { this.m_lastAccessed = d; }
		public Date   getLastAccessed()           { return this.m_lastAccessed; }

		/**
		 * Returns <b>true</b> if this collector is a historical collector.  A
		 * historical collector supports historical metrics and delivers them
		 * from memory.  Derivations of this class can change the return value
		 * via the setHistoricalCollector() method.
		 *
		 * @return boolean </tt>true</tt> if this target will only provide
	 	 * historical metrics.
		 */

		public boolean isHistoricalCollector() { return m_historicalCollector; }

		/**
		 * Sets the historical collector indicator based on the parameter supplied.
		 *
		 * @param b boolean <tt>true</tt> if this is an historical collector
		 */
		public void setHistoricalCollector(boolean b) { m_historicalCollector = b; }


                // metric id index
		protected static final int METRICID_IDX    = 0;
                // class name for metric id
                protected static final int CLASSNAME_IDX   = 1;
                // thread id metric is running
                protected static final int THREADID_IDX    = 2;
              
                /**
                 * These are column positions in each row returned by getMetricDetails(). Index 6,
                 * the cache duration, may be absent.
                 */
                protected static final int CACHED_IDX      = 3;
		protected static final int POINTCOUNT_IDX  = 4;
		protected static final int AUTOCOLLECT_IDX = 5;
                protected static final int CACHEDURATION_IDX = 6;
		public String  toString() { return this.m_targetName+":"+this.m_targetType; }

		private int     m_version = -1;
		private HashMap m_collectorThreads;
		private boolean m_historicalCollector = false;
        private String  m_versionStr;
		private String  m_targetName;
		private String  m_targetType;
		private Date    m_lastAccessed;
		private String  m_targetId;

		private String[] m_credentials;

		//	unique identifier for this target
		private Object m_targetFactoryId;
		private int m_threadId = 0;

		/**
		 * setTargetFactory assigns the factory that was used to create this target.  This
		 * method should be called by all createTargetConnection() methods that derive
		 * from this class.
		 *
		 * @param factory
		 */
		void setTargetFactory(MetricCollectorTargetFactory factory)
		{
			this.m_factory = factory;
		}


		/**
		* getTimeout returns the last-access timeout for this target.	The default is 5 minutes.
		*
		*/

		public long getTimeout() { return (5 * 60 * 1000); }


		/**
		 * getTargetFactory returns the MetricCollectorTargetFactory object that manages this target.
		 *
		 * @return a <tt>MetricCollectorTargetFactory</tt>
		 * @see oracle.sysman.emSDK.emd.rt.MetricCollectorThread
		 */

		public MetricCollectorTargetFactory getTargetFactory()  { return this.m_factory; }

		public long getTargetTime() {
			return System.currentTimeMillis();
		}


              private MetricCollectorTargetFactory m_factory;
			private static Category s_log =
			Category.getInstance(MetricCollectorTarget.class);


}
