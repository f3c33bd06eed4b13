package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Model object to store all values for the Patch Validation.
 * 
 * Instances of this class act as cached objects in the PatchValidationData 
 * class.
 *
 */
class PatchValidationBean 
{
  /**
   * Column aliases produced by _GET_PATCHES; rows are read by these names, so they must match the
   * "as" aliases in the query.
   */
  private static final String C_PATCH_ID = "PATCH_ID";
  private static final String C_RELEASE_ID = "RELEASE_ID";
  private static final String C_RELEASE_NAME = "RELEASE_NAME";
  private static final String C_PLATFORM_ID = "PLATFORM_ID";
  private static final String C_PLATFORM_NAME = "PLATFORM_NAME";
  private static final String C_PRODUCT_ID = "PRODUCT_ID";
  private static final String C_PRODUCT_NAME = "PRODUCT_NAME";
  private static final String C_PATCH_TYPE = "PATCH_TYPE";
  private static final String C_VALID_STATUS = "VALID_STATUS";
  
  
  /**
   * The only instances; the private constructor lets only these column names reach the "order by"
   * text built from m_orderByColumnName.
   */
  protected static final OrderCriteria OC_PATCH_ID = new OrderCriteria(C_PATCH_ID);
  protected static final OrderCriteria OC_RELEASE_NAME = new OrderCriteria(C_RELEASE_NAME);
  protected static final OrderCriteria OC_PLATFORM_NAME = new OrderCriteria(C_PLATFORM_NAME);
  protected static final OrderCriteria OC_PRODUCT_NAME = new OrderCriteria(C_PRODUCT_NAME);
  protected static final OrderCriteria OC_PATCH_TYPE = new OrderCriteria(C_PATCH_TYPE);
  protected static final OrderCriteria OC_IS_VALID = new OrderCriteria(C_VALID_STATUS);

  public static final String DATA_TEXT = "text";
  public static final String DATA_VALUE = "value";
  /**
   * SQL LIKE wildcard, so a filter field set to ALL matches every name in _GET_PATCHES.
   */
  public static final String ALL = "%";


  private static final String PATCH_VALIDATION_BEAN = 
                                        "patchValidationBean";
  /**
   * Passed to the cache manager as the bean's expiration, 5 minutes expressed in milliseconds.
   */
  private static final int    CACHE_EXPIRATION_TIME = 300000; // timeout=5min=300000ms
  
  private ArrayList     m_patches;
  private Filter        m_filter;
  private OrderCriteria m_orderCriteria;
  private Order         m_order;
  private Patch[]       m_lastGotPatches;
  private ResourceBundle m_bundle;
  private VectorDOL     m_platformList;
  private VectorDOL     m_productList;
  private VectorDOL     m_releaseList;
  private int           m_selectedIndex;
  private int           m_startIndex;

  /**
   * Gets a PatchValidationBean instance from the cache if a previous 
   * call cached a copy. Otherwise, it reads the patches from the DB 
   * and caches the set for later use.
   * If a SQLException is caught null is returned.
   * 
   * @param ctx the BAJA context
   * @return PatchValidationBean the newly constructed or cached PatchValidationBean
   */
  protected static PatchValidationBean getCached(BajaContext ctx)
  {
    PatchValidationBean bean = null;
    HttpSession session = ctx.getServletRequest().getSession();
    ServletContext servletCtx = session.getServletContext();
    CacheManager cacheMgr = (CacheManager)
    ServiceUtil.getService(servletCtx, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // One bean per HTTP session under a fixed key, so filter, order and paging state persist
    // across requests until the entry expires.
    bean = (PatchValidationBean) cacheMgr.getCachedObject(session, 
                                             PATCH_VALIDATION_BEAN);
    if (bean == null)
    {
      // Only reached on a cache miss; a cached bean keeps the patch list it last loaded and does
      // not reread the database here.
      Connection conn = EcmSessionUtil.getConnection(ctx);
      ResourceBundle bundle = 
       NLSUtil.getBundle(PatchResourceBundle.class.getName(),
                         ctx.getServletRequest());
      try
      {
        bean = new PatchValidationBean(conn, bundle);
        cacheMgr.setCachedObject(session, PATCH_VALIDATION_BEAN, 
                               bean, CACHE_EXPIRATION_TIME, 0);
      }
      catch (SQLException sqlEx)
      {
        // Nothing is cached on failure, so the next call retries the load; callers receive null
        // and must handle it.
        return null;
      }
    }

    return bean;
  }

  /** Resets / updates the filter criteria and calls 
   *  loadPatchesFromDatabase() to get the patches.
   * 
   *  @param conn         database connection
   *  @param platformName the filtered platform name (or All)
   *  @param productName  the filtered product name (or All)
   *  @param releaseName  the filtered release name (or All)
   *  @param patchId      the filtered patch ID (or 0)
   */
  protected void setFilterCriteria(Connection conn, String platformName,
                                          String productName, String releaseName,
                                          int patchId) throws java.sql.SQLException
  {
    // Filter maps null, "All" and "*" to the LIKE wildcard before the reload uses it.
    m_filter = new Filter(platformName, productName, 
                                     releaseName, patchId);
    // Reloading also resets the start index to 1 and the selection to 0, so paging restarts on
    // every filter change.
    _loadPatchesFromDatabase(conn);
  }

  /** Resets / updates the order criteria and calls 
   *  loadPatchesFromDatabase() to get the patches.
   * 
   *  @param conn          database connection
   *  @param orderCriteria the column to order by
   *  @param order         ascending or descending order
   */
  protected void setOrderCriteria(Connection conn, OrderCriteria orderCriteria,
                                         Order order) throws SQLException
  {
    m_orderCriteria = orderCriteria;
    m_order = order;
    // The order is applied in SQL, so changing it rereads the patches and resets paging like a
    // filter change does.
    _loadPatchesFromDatabase(conn);
  }

  /**
   *   Deletes a patch using the specified patch, release, and platform ID set.
   *   
   *   @param conn  - database connection 
   *   @param patch - patch to delete 
   *   @return true if patch deleted successfully, false on error
   */
  protected boolean deletePatch(Connection conn, Patch patch)
  {
    PreparedStatement stmt = null;
    try
    {
      // Switches the shared connection to manual commit; the setting is left in place when the
      // method returns.
      conn.setAutoCommit(false);
      stmt = conn.prepareStatement(_DELETE_PATCH);
      // Binds are positional and follow the placeholder order in _DELETE_PATCH: patch, release,
      // platform.
      stmt.setInt(1, (int)patch.getPatchID());
      stmt.setInt(2, (int)patch.m_releaseID);
      stmt.setInt(3, (int)patch.m_platformID);
      
      stmt.executeUpdate();
      conn.commit();
    }
    catch (SQLException sqlE)
    {
      // On failure nothing is rolled back here and the caller only receives false.
      return false;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return true;
  }
  
  /**
   *   Marks a patch as having been validated in MGMT_BUG_PATCH_CERTIFICATE.
   *   
   *   @param conn  - database connection 
   *   @param patch - patch to validate 
   *   @return true if patch validated successfully, false on error
   */
  protected boolean validatePatch(Connection conn, Patch patch)
  {
    PreparedStatement stmt = null;
    try
    {
      conn.setAutoCommit(false);
      // Binds follow the column order in _ADD_PATCH; certify_date comes from sysdate in the
      // statement, not from Java.
      stmt = conn.prepareStatement(_ADD_PATCH);
      stmt.setInt(1, (int)patch.getPatchID());
      stmt.setInt(2, (int)patch.m_releaseID);
      stmt.setInt(3, (int)patch.m_platformID);
      stmt.setInt(4, (int)patch.m_productID);
      stmt.setString(5, patch.m_patchType);
      
      stmt.executeUpdate();
      conn.commit();
    }
    catch (SQLException sqlE)
    {
      return false;
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
    return true;
  }
    
  
  /** Returns the specified patches (starting from the 1-based startIdx).
   *  The number of items returned depends on the value of size (n).
   * 
   *  If less than <b>size</b> patches remain only the remains will be returned.
   *  Else <b>size</b> patches are returned.
   *  
   *  @param startIdx    start with the Index'th patch
   *  @param size        the maximum number of patches returned
   *  
   *  @return a list of returned patches, or null if startIdx is past the end.
   *          the same list can be retrieved later using getLastGotPatches().
   */
  protected Patch[] getPatches(int startIdx, int size)
  {
    // startIdx is 1-based; null means the page begins past the last patch, e.g. startIdx 11 with
    // 10 patches.
    if (startIdx > m_patches.size())
      return null;
    int actualSize = 0;
    // Checks whether a full page remains. With 25 patches, startIdx 21, size 10: 25 > 30 is false,
    // so actualSize = 25-21+1 = 5 (items 21..25).
    if (m_patches.size() > (startIdx+size-1))
      actualSize = size;
    else
      actualSize = m_patches.size()-startIdx+1;
    m_lastGotPatches = new Patch[actualSize];
    for (int i=0; i<actualSize; i++)
      m_lastGotPatches[i] = (Patch)m_patches.get(startIdx+i-1);
    return m_lastGotPatches;
  }
  

  /** Returns a list of the last patches returned by a call to getPatches().
   * 
   *  @return a list of m_lastGotPatches
   */
  protected Patch[] getLastGotPatches()
  {
    return m_lastGotPatches;
  }
  
  
  /** Returns the filter criteria.
   * 
   *  @return the filter criteria.
   */
  protected Filter getFilterCriteria()
  {
    return m_filter;
  }
  
  /** Returns the number of stored patches.
   *
   *  @return the number of stored patches.
   */
  protected int getSize()
  {
    return m_patches.size();
  }
  
  /** Returns the list of all available platforms.
   * 
   *  @return the list of all available platforms.
   */
  protected VectorDOL getAllPlatforms()
  {
    return m_platformList;
  }
  
  /** Returns the list of all available products.
   * 
   *  @return the list of all available products.
   */
  protected VectorDOL getAllProducts()
  {
    return m_productList;
  }
  
  /** Returns the list of all available releases.
   * 
   *  @return the list of all available releases.
   */
  protected VectorDOL getAllReleases()
  {
    return m_releaseList;
  }
  

  /**
   * Rebuilds m_patches in place and resets paging; the platform/product/release lists are not
   * recomputed here, so they keep the values found at construction.
   */
  private void _loadPatchesFromDatabase(Connection conn)
    throws SQLException
  {
    // clear patches (if any)
    m_patches.clear();
    
    // reset indizes
    m_startIndex = 1;
    m_selectedIndex = 0;
    
    // build query
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      StringBuffer sql = new StringBuffer(_GET_PATCHES);
      // The patch ID clause is added only for positive IDs, so 0 or negative means no ID filter
      // and parameter 4 is bound only when the clause exists.
      if (m_filter.m_patchId > 0)
        sql.append(" and patch.PATCH_ID = :patch ");
      sql.append(" order by ");
      // The column name is concatenated into the SQL text; it is restricted to the OrderCriteria
      // constants because OrderCriteria's constructor is private.
      sql.append(m_orderCriteria.m_orderByColumnName);
      sql.append(" ");
      sql.append(m_order.m_order);
      stmt = conn.prepareStatement(sql.toString());
      // Parameters 1-3 follow the :plat, :prod, :rel order in _GET_PATCHES; each is either a name
      // or the "%" wildcard.
      stmt.setString(1, m_filter.m_platformName);
      stmt.setString(2, m_filter.m_productName);
      stmt.setString(3, m_filter.m_releaseName);
      if (m_filter.m_patchId > 0)
        stmt.setInt(4, m_filter.m_patchId);
      rs = stmt.executeQuery();

      // for each patch found in the DB query we create a new patch object
      while (rs.next())
      {
        int patchID = rs.getInt(C_PATCH_ID);
        int releaseID = rs.getInt(C_RELEASE_ID);
        String releaseName = rs.getString(C_RELEASE_NAME);
        int platformID = rs.getInt(C_PLATFORM_ID);
        String platformName = rs.getString(C_PLATFORM_NAME);
        int productID = rs.getInt(C_PRODUCT_ID);
        String productName = rs.getString(C_PRODUCT_NAME);
        String patchType = rs.getString(C_PATCH_TYPE);
        String isValidStr = rs.getString(C_VALID_STATUS);
        boolean isValid = false;
        // Only exactly "Y" counts as valid; any other status is treated as not valid, and a null
        // status makes equals throw.
        if (isValidStr.equals("Y"))
          isValid = true;
      
        Patch patch = new Patch(patchID, releaseID, releaseName, 
                                platformID, platformName,
                                productID, productName,
                                patchType, isValid);
        m_patches.add(patch);
      }
    }
    finally
    {
      // Closing happens even when the query fails; the exception still propagates to the caller.
      JDBCUtil.close(stmt, rs);
    }
  }
  
  /**
   * Builds the choice lists from the patches currently loaded, so only names that occur in at
   * least one patch are offered.
   */
  private void _loadAllValidValues()
  {
    m_platformList = new VectorDOL();
    m_productList = new VectorDOL();
    m_releaseList = new VectorDOL();
    
    Iterator iter = m_patches.iterator();
    // Sets remove duplicate names; HashSet iteration order is unspecified, so the list order is
    // not sorted.
    HashSet platformSet = new HashSet();
    HashSet productSet = new HashSet();
    HashSet releaseSet = new HashSet();
    while (iter.hasNext()) 
    {
     Patch patch = (Patch)iter.next();
     platformSet.add(patch.m_platformName);
     productSet.add(patch.m_productName);
     releaseSet.add(patch.m_releaseName);
    } 

    iter = platformSet.iterator();
    while (iter.hasNext())
    {
      String platformName = (String)iter.next();
      DictionaryData platformData = new DictionaryData();
      platformData.put(DATA_TEXT, platformName);
      platformData.put(DATA_VALUE, platformName);
      m_platformList.addItem(platformData);
    }
    
    // The "any" entry is appended after the real names in each list.
    m_platformList.addItem(_getAllDataObject());
    
    iter = productSet.iterator();
    while (iter.hasNext())
    {
      String productName = (String)iter.next();
      DictionaryData productData = new DictionaryData();
      productData.put(DATA_TEXT, productName);
      productData.put(DATA_VALUE, productName);
      m_productList.addItem(productData);
    }
    
    m_productList.addItem(_getAllDataObject());
    
    iter = releaseSet.iterator();
    while (iter.hasNext())
    {
      String releaseName = (String)iter.next();
      DictionaryData releaseData = new DictionaryData();
      releaseData.put(DATA_TEXT, releaseName);
      releaseData.put(DATA_VALUE, releaseName);
      m_releaseList.addItem(releaseData);
    }    
    
    m_releaseList.addItem(_getAllDataObject());
  }
  
  /**
   * The displayed text is localized, but the value is always "All", which Filter maps to the LIKE
   * wildcard.
   */
  private DictionaryData _getAllDataObject()
  {
    DictionaryData data = new DictionaryData();
    data.put(DATA_TEXT, m_bundle.getString("OPT_ANY"));
    data.put(DATA_VALUE, "All");
    return data;
  }
  /** Creates a new instance.
    *
    * A new instance loads all patches (and valid values)
    * from the DB.
    * 
    * @param conn    database connection
    * @param bundle  resource bundle for localized texts
   */
  private PatchValidationBean(Connection conn, ResourceBundle bundle) throws SQLException
  {
    m_bundle = bundle;
    
    // no patches fetched so far
    m_lastGotPatches = null;
    
    // default order criteria = patch ID
    m_orderCriteria = OC_PATCH_ID;
    
    // default order = ascending
    m_order = Order.O_ASCENDING;
    
    // default filter is null / All
    m_filter = new Filter(null, null, null, 0);
  
    // create empty list of patches
    m_patches = new ArrayList();
    
    // read patches from DB
    _loadPatchesFromDatabase(conn);
    
    // determine all different values for platforms, products, releases
    _loadAllValidValues();
  }
  

  protected void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }
   
  protected void setStartIndex(int startIndex)
  {
    m_startIndex = startIndex;
  }
   
  protected int getSelectedIndex()
  {
    return m_selectedIndex;
  }
   
  protected int getStartIndex()
  {
    return m_startIndex;
  }
    
  /** 
   *  Key class used for sorting an array of patches.
   */
  public static class OrderCriteria
  {
    /**
     * Interpolated directly into the ORDER BY clause, so it must be a column alias of
     * _GET_PATCHES.
     */
    private final String m_orderByColumnName;

    private OrderCriteria(String orderByColumnName)
    {
      m_orderByColumnName = orderByColumnName;
    }
  }

  /** 
   *   Available orders for sorting the patches.
   */
  public static class Order
  {
    public static final Order O_ASCENDING = new Order("asc");
    public static final Order O_DESCENDING = new Order("desc");

    /**
     * Appended after the ORDER BY column; only "asc" or "desc" can occur because the constructor
     * is private.
     */
    private final String m_order;

    private Order(String order)
    {
      m_order = order;
    }
  }
  
  /** Patch object characterized by platform, product, and release
   *  
   *  The fields m_releaseName, m_platformName, m_productName 
   *    should be self-explanatory.
   *  The field m_isValid contains true if the patch is already valid
   *    but false for all not validated patches.
   */
  public static class Patch implements DataObject
  {
    /**
     * Stored as text so selectValue can hand it straight to the UI; getPatchID parses it back.
     */
    private String m_patchID;
    private String m_releaseName;
    private String m_platformName;
    private String m_productName;
    private String m_patchType;
    /**
     * Holds "true" or "false" as text, the form that selectValue returns for "isValid".
     */
    private String m_isValid;
    
    private int m_releaseID;
    private int m_platformID;
    private int m_productID;
    
    public void setIsValid(boolean isValid)
    {
      m_isValid = new Boolean(isValid).toString(); 
    }
    
    public int getPatchID()
    {
      return Integer.parseInt(m_patchID);
    }
    
    public boolean getIsValid()
    {
      if (Boolean.TRUE.toString().equals(m_isValid))
        return true;
      return false;
    }
    
    public int getReleaseID()
    {
      return m_releaseID;
    }
    
    public int getPlatformID()
    {
      return m_platformID;
    }
    
    public int getProductID()
    {
      return m_productID;
    }
    
    public String getPatchType()
    {
      return m_patchType;
    }
    
    /**
     * Maps the UI binding keys to fields; a non-String or unknown key yields null instead of an
     * error.
     */
    public Object selectValue(RenderingContext rc, Object key) 
    {
      String strKey = null;
      try
      {
        strKey = (String) key;
      }
      catch (Exception e)
      {
        return null;
      }
   
      if (strKey == null)
        return null;
      if (strKey.equals("patchID"))
      {
        return m_patchID;
      }
      else if (strKey.equals("releaseName"))
      {
        return m_releaseName;
      }
      else if (strKey.equals("platformName"))
      {
        return m_platformName;
      }
      else if (strKey.equals("productName"))
      {
        return m_productName;
      }
      else if (strKey.equals("patchType"))
      {
        return m_patchType;
      }
      else if (strKey.equals("isValid"))
      {
        return m_isValid;
      }
      else
      {
        return null;
      }
    }
    /**
     * Only PatchValidationBean creates patches, from query rows.
     */
    private Patch(int patchID, int releaseID, String releaseName, 
                  int platformID, String platformName, int productID, 
                  String productName, String patchType, 
                  boolean isValid)
    {
      m_patchID = new Integer(patchID).toString();
      m_releaseID = releaseID;
      m_releaseName = releaseName;
      m_platformID = platformID;
      m_platformName = platformName;
      m_productID = productID;
      m_productName = productName;
      m_patchType = patchType;
      m_isValid = new Boolean(isValid).toString();
    }
  }

  /** 
   *   Data Object that holds filter information.
   */
  public static class Filter
  {
    private String m_platformName;
    private String m_productName;
    private String m_releaseName;
    private int m_patchId;
    public String getPlatformName()    {
      return m_platformName;
    }
    
    public String getProductName()
    {
      return m_productName;
    }
    
    public String getReleaseName()
    {
      return m_releaseName;
    }
    
    public int getPatchId()
    {
      return m_patchId;  
    }
    
    private Filter(String platformName, String productName, 
                           String releaseName, int patchId)
    {
      // null, "All" and "*" all mean no restriction and become the LIKE wildcard "%"; any other
      // text is matched with LIKE as given.
      if (platformName == null || 
          platformName.equals(PatchValidationData.ALL_TYPES) ||
          platformName.equals("*"))
      {
        m_platformName = ALL;
      }
      else
      {
        m_platformName = platformName;
      }
      
      if (productName == null || 
          productName.equals(PatchValidationData.ALL_TYPES) ||
          productName.equals("*"))
      {
        m_productName = ALL;
      }
      else
      {
        m_productName = productName;
      }
      
      if (releaseName == null || 
          releaseName.equals(PatchValidationData.ALL_TYPES) ||
          releaseName.equals("*"))
      {
        m_releaseName = ALL;
      }
      else
      {
        m_releaseName = releaseName;
      }
      // Both branches store patchId unchanged; non-positive values disable the ID condition in the
      // query.
      if (patchId <= 0)
        m_patchId = patchId;
      else
        m_patchId = patchId;
    }
  }
  
  private static final String _DELETE_PATCH = 
    "delete mgmt_bug_patch_certificate where patch_id = :patch and " +
    "release_id = :release and platform_id = :platform";
  
  private static final String _ADD_PATCH =
"insert into " +
"  MGMT_BUG_PATCH_CERTIFICATE (patch_id, release_id, " +
"platform_id, " +               
"product,  " +
"patch_type, " +
"certify_date) values (:patch_id, :release_id, " +  
":platform_id, " +
":product, " +
" :patch_type, " +
"sysdate)";
  
  /**
   * "unique" removes duplicate joined rows; the three LIKE parameters and the optional patch ID
   * condition are appended and bound positionally by _loadPatchesFromDatabase.
   */
  private static final String _GET_PATCHES =
"select unique patch.patch_id as PATCH_ID, " +
"patch.patch_release_id as RELEASE_ID, " +
"rel.release_name as RELEASE_NAME, " +
"patch.patch_platform_id as PLATFORM_ID, " +
"plat.platform_name as PLATFORM_NAME, " +
"patch.patch_product_id as PRODUCT_ID, " +
"prod.product_name as PRODUCT_NAME, " +
"patch.patch_type as PATCH_TYPE, " +
"patch.patch_valid_status as VALID_STATUS " +
"from " +
"  mgmt$cpf_patch_info patch, " +
"mgmt_aru_products   prod, " +
"mgmt_aru_releases   rel, " +
"mgmt_aru_platforms  plat " +
"where " +
" patch.PATCH_PRODUCT_ID = prod.PRODUCT_ID " +
"and patch.PATCH_RELEASE_ID = rel.RELEASE_ID " +
"and patch.PATCH_PLATFORM_ID = plat.PLATFORM_ID " +
"and plat.PLATFORM_NAME like :plat " +
"and prod.PRODUCT_NAME like :prod " +
"and rel.RELEASE_NAME like :rel";
  
}
