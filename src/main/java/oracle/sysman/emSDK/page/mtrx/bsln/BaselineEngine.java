package oracle.sysman.emSDK.page.mtrx.bsln;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheBindingEvent;
import oracle.sysman.emSDK.svc.cache.CacheBindingListener;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *   <li>
 *        Provides access to data sources and baselines.  This strives to organize 
 *        codes and data access to a logical, minimal, and useful core, though it
 *        services a large variety of target types and metrics.
 *   </li>
 *   
 */
public abstract class BaselineEngine
                implements CacheBindingListener
{
  // OBSERVERS
  /**
   *        Indicates whether a connection is busy.
   *        
   *        @return               True if a connection is busy.
   */
  public boolean isConnectionBusy()
  {
    // The busy state is a counter, not a flag, so nested get/put pairs stay busy until the
    // outermost put. The one-element array serves as both the counter and the lock shared by all
    // connection methods.
    synchronized (m_cxnBusy) { return (m_cxnBusy[0] > 0); }
  }
  
  // MODIFIERS
  /**
   *        Closes the connection because the cache has timed out.
   *        
   *        @param evt            The cache binding event for the binding.
   *        
   *        @see                  CacheBindingListener#cacheRemoved(CacheBindingEvent)
   */
  public void cacheRemoved(CacheBindingEvent evt)
  {
    // This runs under the busy lock and leaves a connection that a caller holds open; the
    // caller's last put closes it.
    synchronized (m_cxnBusy)
    {
      m_cxnRemoved = isConnectionBusy();
      if ((m_cxn != null) && !m_cxnRemoved)
      {
        if (s_log.isDebugEnabled()) { s_log.debug("closed connection due to timeout"); }
        __closeConnection(m_cxn);
        m_cxn = null;
      }
    }
  }
  
  /** 
   *        Does nothing when the cache binding is set.
   *        
   *        @param evt            Identifies the cache binding at setting time.
   *        
   *        @see                  CacheBindingListener#cacheAdded(CacheBindingEvent)
   */
  public void cacheAdded(CacheBindingEvent evt)
  { }
  
  
  // BASELINING
  /**
   *        Indicates whether the given target is capable of getting a baseline.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               True if the target is capable.
   */
  public abstract boolean isBaselineable(String tgtName, String tgtType);
  
  /**
   *        Gets the retention for the given target.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               The retention for the target.
   */
  public abstract int getRetention(String tgtName, String tgtType)
    throws Exception;
  
  /**
   *        Gets the accumulation for the given target.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               The accumulation for the target.
   */
  public abstract int getAccumulation(String tgtName, String tgtType)
    throws Exception;

  /**
   *        Gets the conventional subinterval keys for the given target.  Longer
   *        intervals allow more subinterval keys.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        @param maxNow         The number of days the baseline now should reach for complete suggestions.
   *        
   *        @return               The suggested array of subinterval keys.  Below 7 days only "XX".
   */
  public String[] getSubintervalKeys(String tgtName, String tgtType, int maxNow)
  {
    String[]                    sivks = null;
    
    // The thresholds are the same as those in getPreferredSubintervalKeyIndex. Changing one table
    // without the other shifts which key is preferred. For example, maxNow 30 yields five keys,
    // and preferred index 3 gives "NW".
    if (maxNow >= 91)           { sivks = new String[]{"XX","NX","XW","NW","XD","ND","HX","HW"}; }
    else if (maxNow >= 35)      { sivks = new String[]{"XX","NX","XW","NW","XD","ND"}; }
    else if (maxNow >= 21)      { sivks = new String[]{"XX","NX","XW","NW","XD"}; }
    else if (maxNow >= 7)       { sivks = new String[]{"XX","NX","XW"}; }
    else                        { sivks = new String[]{"XX"}; }
    
    return sivks;
  }
  
  /**
   *        Gets the subinterval key that would yield the preferred length.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        @param maxNowI        The number of days the baseline now should reach for complete suggestions.
   *        
   *        @return               The preferred key, or the last key if the preferred index is out of range.
   *        
   *        @see                  #getPreferredSubintervalKeyIndex(String, String, int)
   */
  public final String getPreferredSubintervalKey(String tgtName, String tgtType, int maxNowI)
  {
    String                   subdiv = null;
    String[]                  codes = getSubintervalKeys(tgtName, tgtType, maxNowI);
    
    if ((codes != null) && (codes.length > 0))
    {
      int sivki = getPreferredSubintervalKeyIndex(tgtName, tgtType, maxNowI);
        
      // An out-of-range index, as an override can return, falls back to the last and finest key
      // offered. With maxNow 10 the index is 0, which stays in range and gives "XX".
      if ((sivki < 0) || (sivki >= codes.length)) { sivki = codes.length - 1; }           // No finest? ...
        
      subdiv = codes[sivki];                                                              // ... next best
    }
    
    return subdiv;
  }
  
  /**
   *        Gets the index of the subinterval key that would yield the preferred length.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        @param maxNowI        The number of days the baseline now should reach for complete suggestions.
   *        
   *        @return               The index of the preferred key.
   *                              
   *        @see                  #getPreferredSubintervalKey(String, String, int)
   */
  public int getPreferredSubintervalKeyIndex(String tgtName, String tgtType, int maxNowI)
  {
    int                       sivki;
    
    // Each index must exist in the key array for the same maxNow. Index 6 needs at least 91 days
    // (array length 8), and index 5 needs at least 35 days (length 6).
    if (maxNowI >= 91)          { sivki = 6; }                    // HX
    else if (maxNowI >= 35)     { sivki = 5; }                    // ND
    else if (maxNowI >= 21)     { sivki = 3; }                    // NW
    else                        { sivki = 0; }                    // XX
    
    return sivki;
  }
  
  
  // CONNECTION
  /**
   *        Indicates whether a connection can be made.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               True if a connection can be made.
   */
  public abstract boolean canAdminister(String tgtName, String tgtType);
  
  /**
   *        Gets the granularity at which data is available for the given target.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               The data availability granularity.
   */
  public abstract int getDataAvailabilityGranularity(String tgtName, String tgtType)
    throws Exception;
  
  /**
   *        Indicates whether collection is enabled for the given target.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               True if collecting.
   */
  public abstract boolean isCollecting(String tgtName, String tgtType)
    throws Exception;
  
  /**
   *        Forgets the known collection state for the given target.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   */
  public abstract void forgetCollecting(String tgtName, String tgtType);
  
  /**
   *        Enables or disables collection for the given target.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        @param enable         True to enable collection.
   */
  public abstract void enableCollection(String tgtName, String tgtType, boolean enable)
    throws Exception;
  
  /**
   *        Sets the connection to use for baseline metadata obtainment.
   *        
   *        @param cxn            The connection to use.
   */
  public void setConnection(EMConnection cxn)
  {
    // The busy check and the swap run under the same lock as the counter, so the connection cannot
    // be replaced between a get and its put.
    synchronized (m_cxnBusy)
    {
      if (isConnectionBusy())
      {
        // While busy, the current connection is kept and the offered one is closed, so the caller
        // must not go on using it. Passing the current connection again is a no-op.
        if (m_cxn != cxn) { __closeConnection(cxn); }    // Busy: reject the new connection
      }
      else
      {
        if (m_cxn != cxn)
        {
          if (s_log.isDebugEnabled()) { s_log.debug("closing connection due to replacement"); }
          
          // The old connection may be null on first use. Here the old connection is closed and
          // replaced; it is not handed back to the caller.
          __closeConnection(m_cxn);
          m_cxn = cxn;
        }
      }
    }
  }

  /**
   *        Marks the connection busy or releases one busy mark.
   *        
   *        @param cxnBusy        True to mark busy, false to release.
   */
  protected void __setConnectionBusy(boolean cxnBusy)
  {
    synchronized (m_cxnBusy)
    {
      // Releasing never drives the count below zero, so an extra put is ignored rather than
      // leaving the engine permanently busy or negative.
      if (cxnBusy) { m_cxnBusy[0]++; }
      else if (m_cxnBusy[0] >= 1) { m_cxnBusy[0]--; }
    }
  }
  void _setConnectionBusy(boolean cxnBusy) { __setConnectionBusy(cxnBusy); }

  /**
   *        Retrieves the current baseline connection.
   *        
   *        @return               The connection in use.
   *        
   *        @see                  #_getConnection()
   *        @see                  #_putConnection(EMConnection)
   */
  protected EMConnection __getConnection()
  {
    if (s_log.isDebugEnabled()) { s_log.debug("retrieving connection"); }
    
    // Every get raises the busy count. It must be balanced by a put with the same instance,
    // ideally in a finally block, or the connection can never be replaced by setConnection or
    // reinitialization.
    __setConnectionBusy(true);
    return m_cxn;
  }
  EMConnection _getConnection() { return __getConnection(); }
  
  /**
   *        Restores the baseline connection.
   *        
   *        @param cxn            The connection to use.
   *        
   *        @see                  #__getConnection()
   */
  protected void __putConnection(EMConnection cxn)
  {
    if (s_log.isDebugEnabled()) { s_log.debug("restoring connection"); }
    
    // A put with a different instance, for example after the connection was swapped, leaves the
    // count unchanged.
    synchronized (m_cxnBusy)
    {
      if (cxn == m_cxn) { __setConnectionBusy(false); }
      if (m_cxnRemoved && !isConnectionBusy())
      {
        m_cxnRemoved = false;
        __closeConnection(m_cxn);
        m_cxn = null;
      }
    }
  }
  void _putConnection(EMConnection cxn) { __putConnection(cxn); }

  /**
   *        The connection to use has timed out or been replaced so close the
   *        connection gracefully.
   *        
   *        @param cxn            The connection to close.
   */
  protected void __closeConnection(EMConnection cxn)
  {
    JDBCUtil.close(cxn);
  }
  
  /**
   *        Initializes the connection to use.
   *        
   *        @param req            The request whose session provides the connection service.
   *        @param cxnParams      Parameters; the "dedicated" parameter is used to indicate a dedicated connection (default: pooled).
   *        
   *        @throws Exception     If the service yields one.
   */
  protected void __reinitialize(HttpServletRequest req, Map cxnParams)
    throws Exception
  {
    boolean dedicated = false;
    
    if (cxnParams != null)
    {
      Object dedicatedO = cxnParams.get("dedicated");
      
      // Only a Boolean value counts. A string such as "true", or a missing entry, leaves the
      // pooled default in place.
      if (dedicatedO instanceof Boolean) { dedicated = ((Boolean)dedicatedO).booleanValue(); }
    }

    synchronized (m_cxnBusy)
    {
      // A busy connection is kept as is, even if the parameters ask for the other kind (dedicated
      // or pooled). Only an idle one is closed and fetched afresh.
      if ((m_cxn != null) && isConnectionBusy() == false)
      {
        __closeConnection(m_cxn);
        m_cxn = null;
      }
      
      if (m_cxn == null)
      {
        ServletContext ctxt = req.getSession().getServletContext();
        ConnectionService cxnSvc = (ConnectionService)ServiceUtil.getService(ctxt, ConnectionService.class.getName());
        
        // The service lookup happens only when no connection is held, so a null request is
        // tolerated only while a busy connection is kept.
        m_cxn = (EMConnection)(dedicated ? cxnSvc.getPrivateConnection(req) : cxnSvc.getConnection(req));
      }
    }
  }
  final void _reinitialize(HttpServletRequest req, Map cxnParams)
    throws Exception
  { __reinitialize(req, cxnParams); }
   

  // DATA SOURCE GUID HANDLING
  /**
   *        Gets all of the data source GUIDs for the target, loading them if needed.
   *        
   *        @param tgtName        The target name of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               The set of all available data source GUIDs for the target.
   */
  protected Set __getAllDataSourceGUIDs(String tgtName, String tgtType)
    throws Exception
  {
    // The copy is taken from the map values (GUID instances keyed by guid string), so later loads
    // or flushes do not change the returned set.
    HashSet                  dsguids = new HashSet(_getTargetDataSourceGUIDs(tgtName, tgtType).values());
    
    return Collections.unmodifiableSet(dsguids);
  }  

  /**
   *        Finds the data source GUID that describes a given target, metric, and key value.
   *        
   *        @param tgtName        The target name that uses the metric of interest.
   *        @param bslnMet        The baseline metric of interest.
   *        @param keyValue       The key value of interest (DEFAULT: " ").
   *        
   *        @return               The data sorce that describes the metric, or null if one cant be found.
   */
  protected DataSourceGUID __findDataSourceGUID(String tgtName, BaselineMetric bslnMet, String keyValue)
    throws Exception
  {
    if (bslnMet == null) { throw new IllegalArgumentException(); }
    
    Set                      guids = __getAllDataSourceGUIDs(tgtName, bslnMet.getTargetType());
    DataSourceGUID matchingGUID = null;
    
    for (Iterator gI = guids.iterator(); gI.hasNext(); )
    {
      DataSourceGUID           guid = (DataSourceGUID)gI.next();
      
      // This is a linear scan and returns the first match. If several GUIDs share metric, column
      // and key, which one wins depends on HashMap order. A null key value is matched as " ".
      if (bslnMet.getMetricName().equals(guid.getMetricName()) &&
          bslnMet.getMetricColumn().equals(guid.getMetricColumn()) &&
          (keyValue != null ? keyValue : " ").equals(guid.getKeyValue()))
      {
        matchingGUID = guid;
        break;
      }
    }
    
    return matchingGUID;
  }  

  /**
   *        Gets the matching data source GUIDs for a given target, as a private implementation.  If the GUIDs
   *        have not been made yet, this makes them.
   *        
   *        @param tgtName        The name of the target that will use the guids.
   *        @param tgtType        The type of the target of interest.
   *        
   *        @throws Exception     If an error occurs.
   *        
   *        @return               The map of guid to GUID for the target..
   *        
   *        @see                  #flushDataSourceGUIDs(String, String)
   *        @see                  #instantiate(String, String, String)
   *        @see                  #newDataSourceGUID(String, String, BaselineMetric, String)
   */
  private Map _getTargetDataSourceGUIDs(String tgtName, String tgtType)
    throws Exception
  {
    String                    tgtKey = _getTargetKey(tgtName, tgtType);
    // The map is plain HashMap with no locking, so concurrent use across threads is not guarded
    // here.
    Map tgtDsGuids = (Map)m_tgtToDsGuids.get(tgtKey);

    // target -> guid -> guid instance 
    if (tgtDsGuids == null)
    {
      tgtDsGuids = new HashMap();
      m_tgtToDsGuids.put(tgtKey, tgtDsGuids);
    }
    
    // Load when nothing is known yet
    if (tgtDsGuids.isEmpty()) { __refreshDataSourceGUIDs(tgtName, tgtType, tgtDsGuids); }
    
    return tgtDsGuids;
  }  

  /**
   *        Discards the data source GUIDs for a given target, which are internally rebuilt
   *        next time the GUIDs are requested.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param tgtType        The type of the target of interest.
   *        
   *        @see                  #getDataSourceGUID(String, String, String) 
   */
  public void flushDataSourceGUIDs(String tgtName, String tgtType)
  {
    // The target key is built from name and type, and null for either throws
    // IllegalArgumentException.
    m_tgtToDsGuids.remove(_getTargetKey(tgtName, tgtType));
  }  
  
  /**
   *        Fills the given map of guid to GUID with the known data source GUIDs for the given target.
   *        
   *        @param tgtName        The target name of interest.
   *        @param tgtType        The type of the target.
   *        @param guids          The map to fill.
   */
  protected abstract void __refreshDataSourceGUIDs(String tgtName, String tgtType, Map guids)
    throws Exception;
  
  /**
   *        Gets the GUID instance for the given guid, creating it if not yet known.
   *        
   *        @param guid           The data source GUID to describe.
   *        @param tgtName        The data source target name.
   *        @param bslnMet        The data source baseline metric.
   *        @param keyValue       The data source key value; use " " for the whole.
   *        
   *        @return               The guid instance
   *        
   *        @see                  #getDataSourceGUID(String, String, String)
   *        @see                  #instantiate(String, String, String)
   */
  public DataSourceGUID newDataSourceGUID(String guid, String tgtName, BaselineMetric bslnMet, String keyValue)
  {
    if ((guid == null) || (bslnMet == null)) { throw new IllegalArgumentException(); }
    
    String                   tgtKey = _getTargetKey(tgtName, bslnMet.getTargetType());
    Map map = (Map)m_tgtToDsGuids.get(tgtKey);
    DataSourceGUID         dsGuid;
    
    if (map == null)
    {
      map = new HashMap();
      m_tgtToDsGuids.put(tgtKey, map);
    }
    
    // An existing instance for the guid is reused as is. The target name, metric and key passed
    // here are then ignored, even if they differ.
    Object            guidO = map.get(guid);
    
    if (guidO instanceof DataSourceGUID) { dsGuid = (DataSourceGUID)guidO; }
    else
    {
      // A null key value is stored as " ", the whole-metric key that lookups by key value also
      // fall back to.
      dsGuid = new DataSourceGUID(guid, tgtName, bslnMet, (keyValue == null ? " " : keyValue));
      
      map.put(guid, dsGuid);
    }
    
    return dsGuid;
  }  

  /**
   *        Gets the data source GUID that identifies a given data source.
   *        
   *        @param tgtName        The name of the target that will use the guid.
   *        @param tgtType        The type of the target of interest.
   *        @param guid           The guid to seek.
   *        
   *        @throws Exception     If an error occurs.
   *        @throws IllegalArgumentException If the guid is null.
   *        
   *        @return               The data source GUID for the data source, or null if it
   *                              cant be found.
   *        
   *        @see                  #instantiate(String, String, String)
   *        @see                  #getDataSources(String, String) 
   */
  public DataSourceGUID getDataSourceGUID(String tgtName, String tgtType, String guid)
    throws Exception
  {
    if (guid == null) { throw new IllegalArgumentException(); }
    
    // This may trigger a load of the target's GUIDs, and returns null for an unknown guid.
    return (DataSourceGUID)_getTargetDataSourceGUIDs(tgtName, tgtType).get(guid);
  }
  
  // DATA SOURCE HANDLING
  /**
   *        Gets the data sources for the given target.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param tgtType        The type of the target of interest.
   *        
   *        @return               An array of matching data sources, each corresponding to a metric name/column.
   */
  public abstract DataSource[] getDataSources(String tgtName, String tgtType)
    throws Exception;

  /**
   *        Create a new data source for the given target and suggested name.
   *        
   *        @param tgtName        The name of the target for which to create the source.
   *        @param tgtType        The type of the target of interest.
   *        @param bslnName       The name of the baseline for which to create the source.
   *        
   *        @return               The best new data source instance.
   *        
   *        @see                  #getBaseline(String, String, String)
   *        @see                  #getDataSources(String, String)
   *        @see                  #getDataSourceGUID(String, String, String)
   */
  public abstract DataSource newDataSource(String tgtName, String tgtType, String bslnName)
    throws Exception;
  
  /**
   *        Registers the given list of data sources, which should not include previously
   *        registered ones.
   *        
   *        @param data           The data to register.
   *        @param isBig          A flag to indicate whether long-running is allowed.
   *        
   *        @throws Exception     If an error is encountered.
   */
  public abstract void registerDataSources(DataSource[] data, boolean isBig)
    throws Exception;
 
  /**
   *        Assesses if a data source is workable and may find better parameters.  While this does require
   *        an instance, the components it provides are not saved.  Three outcomes are possible:
   *        1. The data source is not workable (its underlying data is insufficient) -- report error for data source;
   *        2. The data source is workable (for the given interval) but improvable, possibly unsuitable (its underlying data is insufficient) -- report empty data source and its instance;
   *        and 3. The data source is workable and cannot be improved -- report empty data source.
   *        Unsupported unless overridden.
   *        
   *        @param tgtName        The target of interest.
   *        @param tgtType        The type of the target.
   *        @param intervalDays   The interval in days.
   *        
   * @return             The assessed instance if the source is improvable,....
   *        
   *        @see                  #getDataSources(String, String)
   */
  public DataSource[] assessDataSources(String tgtName, String tgtType, int intervalDays)
    throws Exception
  { throw new UnsupportedOperationException(getClass().getName() + ".assessDataSources()"); }
  
  /**
   *        Assesses if data sources are workable and may find better parameters.  While this does require
   *        instances, the components they provide are not saved.  Three outcomes are possible:
   *        1. A data source is not workable (its underlying data is insufficient) -- report error for data source;
   *        2. A data source is workable (for the given interval) but improvable, possibly unsuitable (its underlying data is insufficient) -- report empty data source and its instance;
   *        and 3. A data source is workable and cannot be improved -- report empty data source.
   *        Unsupported unless overridden.
   *        
   *        @param dss            The data sources of interest.
   *        @param intervalDays   The interval in days.
   *        
   * @return             The assessed instances if a source is improvable,....
   *        
   *        @see                  #getDataSources(String, String)
   */
  public DataSource[] assessDataSources(DataSource[] dss, int intervalDays)
  throws Exception
  { throw new UnsupportedOperationException(getClass().getName() + ".assessDataSources()"); }
  
  
  // BASELINE HANDLING
	/**
	 *        Creates a reference to a baseline with a given name, whose data may or may not yet exist.
	 *        
	 *        @param bslnName       The name of the baseline.
	 *        @param tgtName        The target name that is assigned the baseline.
	 *        @param tgtType        The type of the target of interest.
	 *        
	 *        @return               The proxy baseline instance.
	 *        
	 *        @see                  #getBaseline(String, String, String)
   *        @see                  #newDataSource(String, String, String)
	 */
  public abstract Baseline newBaseline(String bslnName, String tgtName, String tgtType);
  
  /**
   *        Creates a possible baseline with the given name (see {@link #newBaseline(String, String, String) }
   *        and checks for its existence.  If it exists, it is returned; else null.
   *        
   *        @param bslnName       The baseline of interest.
   *        @param tgtName        The target name that is assigned the baseline.
   *        @param tgtType        The type of the target of interest.
   *        
   *        @return               The persisted baseline instance.
   *        
   *        @see                  #getBaselines(String, String)
   *        @see                  #newBaseline(String, String, String)
   */
  public final Baseline getBaseline(String bslnName, String tgtName, String tgtType)
  { 
    Baseline                  bsln = newBaseline(bslnName, tgtName, tgtType);
    
    // The guid is cleared before loading, so the load goes by name and target rather than by an
    // identifier the proxy might carry.
    bsln.__setGuid(null);
    
    try
    {
        bsln.load();
  
        // Any load failure or pending creation both yield null, so callers cannot tell absence
        // apart from an error.
        if (bsln.isCreating()) { bsln = null; }       // Pending creation does not yet exist
    }
    catch (Exception x)
    {
      bsln = null;                                    // Failure means absent
    }
    
    return bsln;
  }

  /**
   *        Gets the baselines for the specified target and type.
   *        
   *        @param tgtName        The target name of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               All available baselines for the target.
   *        
   *        @see                  #getActiveBaseline(String, String)
   */
  public abstract Baseline[] getBaselines(String tgtName, String tgtType)
    throws Exception;
  
  /**
   *        Gets the active baseline for the specified target and type.
   *        
   *        @param tgtName        The target name of interest.
   *        @param tgtType        The type of the target.
   *        
   *        @return               The active baseline for the target, if available.
   *        
   *        @see                  #getBaselines(String, String)
   */
  public abstract Baseline getActiveBaseline(String tgtName, String tgtType)
    throws Exception;
  
  
  // EXPLICIT INSTANTIATIONS
  /**
   *        Explicitly make a data source with the given GUID.  This method should be usually be
   *        used only to set the data source on an existing baseline.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param tgtType        The type of the target of interest.
   *        @param guid           The GUID of the data source.
   *        
   *        @return               The data source instance if available for instantiation.
   *        
   *        @see                  #newDataSource(String, String, String)
   */
  public DataSource instantiate(String tgtName, String tgtType, String guid)
    throws Exception
  {
    DataSourceGUID dsg = getDataSourceGUID(tgtName, tgtType, guid);
    
    return (dsg == null ? null : new DataSource(this, dsg));
  }

    /**
     *        Get an instance of the given metric data source.  This method should be used
     *        carefully, typically as an interim to create baselines.  All other users
     *        should reuse the data-source hints that accompany baseline definitions.
     *        
     *        @param tgtName        The name of the target of interest.
     *        @param bslnMet        The baseline metric of interest.
     *        @param keyValue       The metric key value to use.
     *        
     *        @return               The data source instance if it can be created.
     *        
     *        @see                  #newDataSource(String, String, String)
     */
    public DataSource instantiate(String tgtName, BaselineMetric bslnMet, String keyValue)
      throws Exception
    {
      DataSourceGUID              dsg = __findDataSourceGUID(tgtName, bslnMet, keyValue);
      
      return (dsg == null ? null : new DataSource(this, dsg));
    }
  
  /**
   *        Get an instance of the given metric data source.  This method should be used
   *        carefully, typically as an interim to create baselines.  All other users
   *        should reuse the data-source hints that accompany baseline definitions.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param bslnMet        The baseline metric of interest.
   *        
   *        @return               The data source instance if it can be created.
   *        
   *        @see                  #newDataSource(String, String, String)
   */
  public DataSource instantiate(String tgtName, BaselineMetric bslnMet)
    throws Exception
  { return instantiate(tgtName, bslnMet, " "); }
  
  /**
   *        Gets the default data sources for a new baseline of the indicated type
   *        and target.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param tgtType        The type of the target of interest.
   *        
   *        @return               An array of default data sources, each corresponding to a metric name/column.
   *        
   * @see               #getDataSources(String, String)
   */
  public abstract DataSource[] getDefaultDataSources(String tgtName, String tgtType)
    throws Exception;

  /**
   *        Initializes the resources used for the given arguments.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param tgtType        The type of the target of interest.
   *        @param bundle         The resource identifier.
   */
  public abstract void initializeResources(String tgtName, String tgtType, String bundle)
    throws Exception;

  
  // LOOKUPS
  /**
   *        Provide derived subinterval keys for a list of codes.  For certain targets,
   *        metrics, and categories, it is difficult to provide a fine baseline; thus, we
   *        derive (fake) baseline subintervals over a baseline, as necessary for suggestions.
   *        The ordered codes are cached per subdivision.
   *        
   *        @param subdivision    The subdivision code of interest.
   *        
   *        @return         The list of derived keys for the given subdivision.
   */
  String[] _getSubdivisionCodes(String subdivision)
  {
    // Defaults to the single whole-week code for a null subdivision; a null key never reaches the
    // cache.
    String[]                    codes = new String[]{new StringBuffer("XX").append(':').append("XX").toString()};
    
    if (subdivision != null)
    {
      // Codes are cached per subdivision, so callers share the cached array. A caller that writes
      // into it changes the codes for every later caller.
      Object codesO = m_codesByKey.get(subdivision);
      
      if (codesO instanceof String[])  { codes = (String[])codesO; }
      else
      {
        // Two-digit formatting gives codes such as "07:XX" or "13:03". Because the numbers are
        // zero padded, the codes sort the same as text and as numbers.
        NumberFormat            fmt = NumberFormat.getNumberInstance();
  
        fmt.setParseIntegerOnly(true);
        fmt.setMinimumIntegerDigits(2);
        fmt.setMaximumIntegerDigits(2);
        
        int                hours = 24;
        int                 days = 7;
        
        if ("HX".equals(subdivision)) // hour
        {                   // hour = 00..23
          codes = new String[hours];
          
          for (int h = 0; h < hours; h++)
          {
            codes[h] = new StringBuffer(fmt.format(h)).append(':').append("XX").toString();
          }
        }
        else if ("HD".equals(subdivision)) // day x hour
        {                   // day = 00..06; hour = 00..23
          // Holds 7 days times 24 hours, giving 168 codes. Index h + d*24 puts every hour of day
          // 00 first, then every hour of day 01, and so on, before the reordering below.
          codes = new String[days * hours];
          
          for (int d = 0; d < days; d++)
          {
            for (int h = 0; h < hours; h++)
            {
              codes[h + d * hours] = new StringBuffer(fmt.format(h)).append(':').append(fmt.format(d)).toString();
            }
          }
        }
        else if ("HW".equals(subdivision)) // weekday/weekend x hour
        {                   // hour = 00..23; WD, WE
          // Weekday hours fill indexes 0..23 and weekend hours fill 24..47.
          codes = new String[hours * 2];
          
          for (int h = 0; h < hours; h++) { codes[h] = new StringBuffer(fmt.format(h)).append(':').append("WD").toString(); }
          for (int h = 0; h < hours; h++) { codes[h + hours] = new StringBuffer(fmt.format(h)).append(':').append("WE").toString(); }
        }
        else if ("NX".equals(subdivision))
        {                   // day = "DY", "NT"
          codes = new String[]{new StringBuffer("DY").append(':').append("XX").toString(),
                               new StringBuffer("NT").append(':').append("XX").toString()};
        }
        else if ("XD".equals(subdivision))
        {                   // day = "00".."06"
          codes = new String[days];
          
          for (int d = 0; d < days; d++) { codes[d] = new StringBuffer("XX").append(':').append(fmt.format(d)).toString(); }
        }
        else if ("ND".equals(subdivision))
        {                   // "DY", "NT" x day = "00".."06"
          // Day codes fill indexes 0..6 and night codes fill 7..13.
          codes = new String[days * 2];
          
          for (int d = 0; d < days; d++) { codes[d] = new StringBuffer("DY").append(':').append(fmt.format(d)).toString(); }
          for (int d = 0; d < days; d++) { codes[d + days] = new StringBuffer("NT").append(':').append(fmt.format(d)).toString(); }
        }
        else if ("XW".equals(subdivision))
        {                   // boolean = WE, WD
          codes = new String[]{new StringBuffer("XX").append(':').append("WD").toString(),
                               new StringBuffer("XX").append(':').append("WE").toString()};
        }
        else if ("NW".equals(subdivision))
        {                   // boolean = WE, WD
          codes = new String[]{new StringBuffer("DY").append(':').append("WD").toString(),
                               new StringBuffer("DY").append(':').append("WE").toString(),
                               new StringBuffer("NT").append(':').append("WD").toString(),
                               new StringBuffer("NT").append(':').append("WE").toString()};
        }
        else if (!"XX".equals(subdivision)) { s_log.warn("subdivision code " + subdivision + " not known, return XX codes."); }
        
        // Order codes
        TreeSet                 ordered = new TreeSet();
        
        for (int i = 0; i < codes.length; i++)
        {
          ordered.add(new WeeklySubdivision(subdivision, codes[i]));
        }
        
        // If two codes compared equal inside the TreeSet, fewer entries would come out than went
        // in, and the tail of the array would keep stale unsorted codes.
        int                   i_code = 0;
        
        for (Iterator orderedI = ordered.iterator(); orderedI.hasNext(); )
        {
          WeeklySubdivision          wusD = (WeeklySubdivision)orderedI.next();
          
          codes[i_code++] = wusD.getSubdivisionCode();
        }
        
        // Unknown subdivision names are cached too, each with its own single "XX:XX" array, so the
        // warning above is logged only once per name.
        m_codesByKey.put(subdivision, codes);
      }
    }
    
    return codes;
  }

  /**
   *        Gets the keys that identify possible subdivisions over a baseline.  Notice, subdivision is fake here;
   *        we are basically spatially dividing up the baseline to provide (the ability of) complete fine data.
   *        
   *        @return The keys for securing subdivided information from a baseline.
   *        
   *        @see    WeeklySubdivision
   */
  protected Set _getSubdividedBys()
  {
    // The set is built lazily without locking. A race only builds equal sets twice. It lists the
    // nine codes _getSubdivisionCodes knows, including "HD", which getSubintervalKeys never
    // offers.
    if (m_keys == null)
    {
      HashSet              keys = new HashSet();
      
      // None
      keys.add("XX");
      keys.add("HX");
      keys.add("NX");
      keys.add("XD");
      keys.add("HD");
      keys.add("ND");
      // Weekday/weekend
      keys.add("XW");
      keys.add("HW");
      keys.add("NW");
      
      m_keys = Collections.unmodifiableSet(keys);
    }
    
    return m_keys;
  }

  
  // METRIC DISPLAY
  /**
   *        Gets the display message for a metric.  The message identifier and resource bundles
   *        are set only if a label was registered; otherwise the default is the metric column.
   *        
   *        @param metricMeta     The metric of interest.
   *        @param resBundles     Receives the resource bundle names.
   *        @param msgID          Receives the message identifier in its first element.
   *        @param msgDefault     Receives the default message in its first element.
   */
  protected void __getMetricDisplay(BaselineMetricMetadata metricMeta, ArrayList resBundles, String[] msgID, String[] msgDefault)
  {
    String                  tgtType = metricMeta.getTargetType();
    String               metricName = metricMeta.getMetricName();
    String             metricColumn = metricMeta.getMetricColumn();
    
    // Nothing is written unless all three outputs are present and the arrays are non-empty. When
    // they are, the outputs are reset first, so the column name is the default whenever no label
    // was registered.
    if ((resBundles != null) && (msgID != null) && (msgID.length > 0) && (msgDefault != null) && (msgDefault.length > 0))
    {
      resBundles.clear();
      msgID[0] = null;
      msgDefault[0] = metricColumn;
      
      // The lookup key is "type.metric.column", built exactly as in __addMetricLabel. A part
      // containing '.' could make two different metrics collide.
      String[]               metMsg = (String[])m_metToMsg.get(new StringBuffer(tgtType).append('.').append(metricName).append('.').append(metricColumn).toString());
      
      if ((metMsg != null) && (metMsg.length > 1))
      {
        msgID[0] = metMsg[0];
        msgDefault[0] = metMsg[1];
        
        String[]               bdls = (String[])m_typToRes.get(tgtType);
        
        if (bdls != null)
        {
          // Bundles are added only when a label exists, so a type with bundles but no label for
          // this column yields an empty list.
          for (int b = 0; b < bdls.length; b++) { resBundles.add(bdls[b]); }
        }
      }
    }
  }
  void _getMetricDisplay(BaselineMetricMetadata metricMeta, ArrayList resBundles, String[] msgID, String[] msgDefault)
  { __getMetricDisplay(metricMeta, resBundles, msgID, msgDefault); }
  
  /**
   *        Registers the resource bundle(s) for a target type.
   *        
   *        @param tgtType        The target type.
   *        @param bundle         The bundle name.
   *        @param bundleExt      An optional extra bundle name.
   */
  protected void __addTargetTypeResourceBundles(String tgtType, String bundle, String bundleExt)
  {
    if ((tgtType != null) && (tgtType.length() > 0) && (bundle != null) && (bundle.length() > 0))
    {
      String[]                bundles;
      
      // An empty extra name is treated like a missing one, giving a single-bundle array. A second
      // registration for the same type replaces the first.
      if ((bundleExt != null) && (bundleExt.length() != 0)) { bundles = new String[]{bundle, bundleExt}; }
      else                                                  { bundles = new String[]{bundle}; }
      
      m_typToRes.put(tgtType, bundles);
    }
  }
  
  /**
   *        Registers the label message for a metric column.
   *        
   *        @param tgtType        The target type.
   *        @param metricName     The metric name.
   *        @param metricColumn   The metric column.
   *        @param metricLabelID  The message identifier.
   *        @param metricLabelDefault The default message.
   */
  protected void __addMetricLabel(String tgtType, String metricName, String metricColumn, String metricLabelID, String metricLabelDefault)
  {
    // Registration with an empty identifier or default is ignored silently, and a later call for
    // the same column overwrites the earlier one.
    if ((tgtType != null) && (metricName != null) && (metricColumn != null) &&
        (metricLabelID != null) && (metricLabelID.length() > 0) &&
        (metricLabelDefault != null) && (metricLabelDefault.length() > 0))
    {
      m_metToMsg.put(new StringBuffer(tgtType).append('.').append(metricName).append('.').append(metricColumn).toString(),
                     new String[]{metricLabelID, metricLabelDefault});
    }
  }

  
  // CATEGORIES
  /**
   *        Classifies the metric as to a simple category; one of workload, demand,
   *        performance, and other.
   *        
   *        @param tgtTyp         The target type of the metric.
   *        @param metricName     The name of the metric of interest.
   *        @param metricK        The column suffix to use if needed.
   *        
   *        @see BaselineMetric
   */
  public String categoryOf(String tgtTyp, String metricName, String metricK)
  {
    String                  cat = "other";                                  // Default UNKNOWN
    
    // Only database targets are classified here. Every other type, and any unmatched metric or
    // column, stays "other".
    if ("oracle_database".equals(tgtTyp))
    {
      if ("instance_throughput".equals(metricName))
      {
        if ("redosize_pt".equals(metricK) ||                              // Redo volume
            "logreads_pt".equals(metricK) ||                              // Logical reads
            "parses_pt".equals(metricK) ||                                // Parses
            "enqreqs_pt".equals(metricK) ||                               // Enqueues
            "dbblkchanges_pt".equals(metricK))                            // DB block changes
          { cat = "workload"; }
        else if ("transactions_ps".equals(metricK) ||                     // User transactions
                 "usercalls_ps".equals(metricK) ||                        // User calls
                 "executions_ps".equals(metricK) ||                       // Executions
                 "execs_ps".equals(metricK) ||                            // Executions
                 "logons_ps".equals(metricK) ||                           // Logons
                 "parses_ps".equals(metricK) ||                           // Parses
                 "physreads_ps".equals(metricK) ||                        // Physical reads
                 "physwrites_ps".equals(metricK) ||                       // Phyical writes
                 "networkbytes_ps".equals(metricK) ||                     // Network bytes
                 "redosize_ps".equals(metricK))                           // Redo volume
          { cat = "demand"; }
        else if ("dbtime_ps".equals(metricK))                                         // DB time
          { cat = "performance"; }
      }
      else if ("instance_efficiency".equals(metricName))
      {
        if ("response_time_pt".equals(metricK)) { cat = "performance"; }
        else if ("cpuusage_ps".equals(metricK)) { cat = "demand"; }        // CPU usage
      }
      else if ("Database_Resource_Usage".equals(metricName))
      {
        if ("logons".equals(metricK)) { cat = "demand"; }    // Logons
      }
      else if ("system_response_time_per_call".equals(metricName))
      {
        if ("time_cs".equals(metricK)) { cat = "performance"; }
      }
    }
    
    return cat;
  }
  
  
  // GUID ORGANIZATION
  /**
   *        Provides a key for use in target data source GUID maps.
   *        
   *        @param tgtName        The name of the target of interest.
   *        @param tgtType        The type of the target of interest.
   *        
   *        @return               The resulting key.
   */
  private String _getTargetKey(String tgtName, String tgtType)
  {
    // The key joins name and type with '.', so names containing dots can collide, for example
    // "a.b" with type "c" and "a" with type "b.c".
    if ((tgtName == null) || (tgtType == null)) { throw new IllegalArgumentException(); }
    
    return new StringBuffer(tgtName).append('.').append(tgtType).toString();
  }


  // CONNECTIONS
  private       EMConnection          m_cxn = null;
  private final int[]               m_cxnBusy = new int[]{0};
  private       boolean             m_cxnRemoved = false;
  
  
  // CONVERSION
  protected Set                       m_keys;
  protected HashMap                    m_codesByKey = new HashMap();
  
  
  // RESOURCE BUNDLES
  protected HashMap                    m_typToRes = new HashMap();                   // Bundle suite name(s) by target type
  protected HashMap                    m_metToMsg = new HashMap();                   // Message identifier and default by target type, metric name and column
  
  
  // DATA SOURCES
  protected final HashMap                m_tgtToDsGuids = new HashMap();

  
  public static Category s_log = Category.getInstance(BaselineEngine.class.getName());
}
