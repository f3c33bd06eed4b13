package oracle.sysman.emSDK.chart;

import java.util.Hashtable;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.rt.MetricCollectorTarget;

import org.apache.log4j.Category;

/**
 * Defines a remote target for metric data 
 * 
 *
 */
public class EMDChartTarget extends ChartTarget
{
	
	private static final Category s_log = Category.getInstance(EMDChartTarget.class);
	
	// EMD url
	private String                m_emdUrl;
	/** The name of the EMD host (can be host name or IP add) */
	private String                m_emdHost;
	/** all of the configured targets...used for chart data caching */
	private static Hashtable      m_targets = new Hashtable();

	/** EMD client used for remote connections */
	private EMDClient             m_remoteClient;
	/** The number of usages of this target */
	private int                   m_referenceCount;

	/** MetricCollectorTarget to wrap */
	private MetricCollectorTarget m_metricCollectorTarget;
	/** The protocol and entry point string for the EM Daemon */
	public static final String    CLIENT_TRANSPORT = "http://";
	public static final String    EMD_ENTRYPOINT   = "/emd/main/";

	/**
	 * Constructor for an EMChart Target object.
	 * 
	 * @param name
	 * @param type
	 * @param emd
	 *            - name of emd oracle host or emd entry point url (see
	 *            isUrl).
	 * @param isUrl -
	 *            if true specifies that emd is emd url else emd host name.
	 *            * non ssl, non secure port assumed
	 *            * protocol http
	 *            * emd entry point "/emd/main/"
	 */
	public EMDChartTarget(String name, String type, String emd, boolean isUrl)
    {
		// When isUrl is true the host stays null, so getKey for such a target ends in "null".
		super(name, type);
		String emdUrl = emd;
		if(!isUrl)
		{			
			this.setEMDHost(emd);
			emdUrl = CLIENT_TRANSPORT + emd + EMD_ENTRYPOINT;
		}
		if (s_log.isDebugEnabled())
			s_log.debug("EMDChartTarget.<init>: emdUrl = "+emdUrl);
		this.setEMDUrl(emdUrl);
		setConnected(false);
	}

	/**
	 * This constructor sets neither URL nor host, so getConnection would pass a null URL to the
	 * client factory.
	 */
	public EMDChartTarget(MetricCollectorTarget mcTarget)
    {
		super(mcTarget.getTargetName(), mcTarget.getTargetType());
		this.m_metricCollectorTarget = mcTarget;
		setConnected(false);
	}
		
	public void setEMDUrl(String url)
	{
	    m_emdUrl = url;
	}
	
	public String getEMDUrl()
	{
	    return m_emdUrl;
	}
	
	public void setEMDHost(String loc)
	{
		m_emdHost = loc;
	}

	public String getEMDHost()
	{
		return m_emdHost;
	}

	/**
	 * If the connection has not yet been established, try to establish it.
	 * @throws CommException
	 */
	public synchronized void getConnection() throws CommException
	{
		// Both the flag and a client are required, because dropConnection clears the flag but
		// keeps the old client, and a reconnect then creates a new client.
		if(this.isConnected() && (this.m_remoteClient != null))
		{
			if (s_log.isDebugEnabled())
				s_log.debug("EMChartTarget.getConnection: already connected...");
			return;
		}
		
		{
			// Get a connection to EMD.  
			m_remoteClient = EMDClient.createRemoteEMDClient(m_emdUrl);
		}

		// Mark the target as connected.
		setConnected(true);
	}

	/**
	 * Disconnect from this target entirely. This should only be called when the last listener disconnects, so that we don't drop a
	 * connection while it's in use.
	 */
	public synchronized void dropConnection()
	{
		setConnected(false);
	}

	/**
	 * Increment the reference count for this target, which gets used to maintain the set of available targets.
	 */
	private synchronized void incrReferenceCount()
	{
		m_referenceCount++;
	}

	/**
	 * Decrement the reference count for this target.
	 */
	private synchronized void decrReferenceCount()
	{
		m_referenceCount--;
	}

	public synchronized int getReferenceCount()
	{
		return m_referenceCount;
	}

	public String getKey()
	{
		// Must match the key getTarget uses when caching, or dropTarget will not remove the entry.
		return getName() + getType() + getEMDHost();
	}

	/**
	 * Obtain an EMChart target for a given target, creating and caching it if needed.
	 * 
	 * @param targetName
	 *            the name of the target
	 * @param targetType
	 *            the type of the target
	 * @param emdHost - hostname of emd
	 * 
	 * @return the EMChart target
	 */
	public static EMDChartTarget getTarget(String targetName, String targetType, String emdHost)
	{
		EMDChartTarget target = null;

		// The table is created when the class loads, so this check does not normally apply.
		if(m_targets == null)
		{
			m_targets = new Hashtable();
		}

		synchronized(m_targets)
		{
			// Look in the cache, just to see if one already exists.
			if(m_targets != null)
			{
				// The key is plain concatenation, so different name/type/host splits that join to
				// the same string share one target.
				target = (EMDChartTarget) m_targets.get(targetName + targetType + emdHost);
			}
			if(target == null)
			{
				target = new EMDChartTarget(targetName, targetType, emdHost, false);
				m_targets.put(targetName + targetType + emdHost, target);
			}
			// The count is raised while the cache lock is held, so a concurrent dropTarget cannot
			// remove the entry between the lookup and this increment.
			target.incrReferenceCount();
		}
		return target;
	}

	/**
	 * Drop (remove) a target
	 * 
	 * @param target
	 *            the target to drop
	 */
	public static void dropTarget(EMDChartTarget target)
	{
		// Locks the cache, so the removal below is ordered with the lookups in getTarget.
		synchronized(m_targets)
		{
			target.decrReferenceCount();
			// The connection is dropped and the entry removed only when the last reference is
			// released; extra drops drive the count below zero without removal.
			if(target.getReferenceCount() == 0)
			{
				target.dropConnection();
				m_targets.remove(target.getKey());
			}
		}
	}
	
	/**
	 * Method to execute a metric query against a target.
	 * 
	 * @param query the query
	 * @return the result of the metric query
	 * @throws MetricGetException
	 * @throws NoSuchMetricException
	 * @throws CommException
	 * @throws NoSuchTargetException
	 */
	public MetricResult getMetric(MetricQuery query)
		throws MetricGetException, NoSuchMetricException, CommException, NoSuchTargetException
	{
		if (s_log.isDebugEnabled())
			s_log.debug("EMDChartTarget.getMetric: " + query);
		// Connects on demand, so the first query to a target creates its remote client.
		getConnection();
		MetricResult result = m_remoteClient.getMetric(query, false);
		return result;
	}

	/**
	 * Utility method to get the underlying helper object
	 */
	public MetricCollectorTarget getMetricCollectorTarget(){
		return m_metricCollectorTarget;
	}
	
	// Debugging method.
	public String toString()
	{
		return "EMDChartTarget[" + getName() + ", " + getType() + "]";
	}
}
