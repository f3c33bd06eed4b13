/*
 * Static helpers for the preferred-credentials pages of a servlet UI. One group keeps a
 * per-session DictionaryData, stored through the CacheManager service under "prefCredsCache", with
 * read-through loaders, put, remove and an age-based reset; the HGrid proxy and membership lists
 * live there. Most other methods get a connection from ConnectionService, run one repository
 * query, close what they opened in a finally block and reshape the rows into DictionaryData,
 * Vector or GenDataObjectList structures for the UI. saveCreds, getCreds, loadCreds and matchCreds
 * move a CredsBeanInterface's credential set to and from CredentialManager, and saveCreds calls
 * matchCreds first so an unchanged set is not written again. The rest build Oracle Net connect
 * descriptors from target properties and validate or render the PDP settings (type, run-as user,
 * profile) that host credentials can carry.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.CredsBeanInterface;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataColumn;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.comm.PDPException;
import oracle.sysman.emSDK.emd.comm.PDPRuntime;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CredsUtil implements CredsSql
{
  /**
   * Shared logger for every method here; debug level records optional columns a query lacks and
   * PDP lookups that fail.
   */
  public static final Category m_log = Category.getInstance("eml.creds");

  /**
   * Credential set names. saveCreds replaces the bean's set with one of the three DB sets
   * according to the selected role, DBHostCreds is kept out of that role handling, and OHCreds is
   * only read or written when the bean names a container target.
   */
  public static final String DB_CREDS_NORMAL = "DBCredsNormal";
  public static final String DB_CREDS_SYSDBA = "DBCredsSYSDBA";
  public static final String DB_CREDS_SYSASM = "DBCredsSYSASM";
  public static final String DB_CREDS_HOST   = "DBHostCreds";
  public static final String HOST_CREDS_NORMAL = "HostCredsNormal";
  public static final String HOST_CREDS_PRIV   = "HostCredsPriv";
  public static final String OHOME_CREDS_NORMAL = "OHCreds";
  public static final String IAS_CREDS_NORMAL   = "IASOSCreds";
  /**
   * Joins two parts into one string key, as in set+SEP+column in getCredSetCols and
   * member+SEP+guid in getMemberList.
   */
  public static final String SEP             = "###"; // separator for Vector values
  public static final String SECRET_STRING   = "******";

  /**
   * Names of entries inside the session-level "prefCredsCache" DictionaryData; getProxy stores its
   * HGrid proxy under whatever key its caller passes.
   */
  public static final String OHOME_CACHEKEY = "prefCredOhomeList";
  public static final String HOST_CACHEKEY = "prefCredClusterHostList";
  public static final String INST_CACHEKEY = "prefCredRacInstanceList";
  public static final String RAC_INST_HOST_CACHEKEY = "prefCredRacInstHostMap";
  public static final String HOST_MEMBER_CACHEKEY = "prefCredHostMemberList";
  public static final String INST_MEMBER_CACHEKEY = "prefCredInstMemberList";

  public static final String EX_CRED_SET_CACHEKEY = "prefCredExplicitCredValues";
  public static final String DEF_CRED_SET_CACHEKEY = "prefCredDefaultCredValues";
  public static final String HOST_HGRID_CACHEKEY = "prefCredHostHGrid";
  public static final String DB_HGRID_CACHEKEY = "prefCredDBHGrid";
  public static final String OH_HGRID_CACHEKEY = "prefCredOHHGrid";
  public static final String DEF_HGRID_CACHEKEY = "prefCredDefHGrid";
  public static final String NAME_MAP_CACHEKEY = "prefCredtargetTypeNameMap";
  public static final String CREDS_MGR_CACHEKEY = "prefCredMgr";
  public static final String LIST_START_CACHEKEY = "liststart";
  public static final String SORT_STATE_CACHEKEY = "sortState";
  /**
   * Keys of the Hashtable built by getCredColNames; their lowercase forms are also the substrings
   * it looks for in repository column names.
   */
  public static final String USER = "username";
  public static final String PASSWORD = "password";
  public static final String ROLE = "role";
  /**
   * The only three values createTreeNode copies into a node's "expandable" entry.
   */
  public static final String COLLAPSED = "collapsed";
  public static final String NO = "no";
  public static final String EXPANDED = "expanded";
  /**
   * isDefaultSet treats this type specially: it looks for a DBOHCreds enterprise row under target
   * type oracle_database.
   */
  public static final String ORACLE_HOME_TYPE = "oracle_home";

  /**
   * Index order matters: bean.getSelectedRole() is an index into this array, so 0 is normal, 1
   * sysoper, 2 sysdba and 3 sysasm. saveCreds maps only normal, sysdba and sysasm to a set and
   * returns without saving for sysoper; loadCreds turns a stored role back into its index.
   */
  public static String[] ROLES ={"normal", "sysoper", "sysdba", "sysasm"};
  /**
   * MessageFormat pattern filled by buildTNSAddress with {0} host, {1} port and {2} SID. The
   * values are passed as Strings, so MessageFormat inserts them as they are (a port "1521" is
   * never grouped as "1,521").
   */
  private static final String TNS_DESC_NO_OH = "(DESCRIPTION=(ADDRESS_LIST = " + 
                                               "(ADDRESS=(PROTOCOL=tcp)(HOST={0})" +
                                               "(PORT={1})))" +
                                               "(CONNECT_DATA=(SID={2})(SERVER=DEDICATED)))";

  /**
   * Variant for target type "osm_instance": the same third argument is written into both
   * SERVICE_NAME and INSTANCE_NAME, and UR=A is added to the connect data.
   */
  private static final String TNS_DESC_ASM = "(DESCRIPTION=(ADDRESS_LIST = " +
    "(ADDRESS=(PROTOCOL=tcp)(HOST={0})" +
    "(PORT={1})))" +
    "(CONNECT_DATA=(SERVICE_NAME={2})(INSTANCE_NAME={2})(UR=A)(SERVER=DEDICATED)))";

  public static final String NO_SAVE_MODE = "oracle.sysman.eml.creds.noSaveMode";
  /**
   * Node type codes that callers pass as createTreeNode's nodeType.
   */
  public static final int ROOT = 0;
  public static final int LEAF = 1;

  /**
   * Turns data into an HGrid node: expandAll is forced to "false" and "nodes" is replaced by a new
   * empty child list, so any children already attached are dropped. "expandable" is written only
   * for EXPANDED, COLLAPSED or NO; for null or any other key an earlier expandable value stays as
   * it was. Returns the same object it was given.
   */
  public static DictionaryData createTreeNode(DictionaryData data, String expandKey, int nodeType)
  {
    GenDataObjectList childList = new GenDataObjectList(false); 
    data.put("expandAll", "false");
    data.put("nodes", childList);

    if ((expandKey != null) && ((expandKey.equals(EXPANDED))|| expandKey.equals(COLLAPSED) || expandKey.equals(NO)) )
      data.put("expandable", expandKey);

    return data;
  }

  /**
   * Appends childNode to parentNode's "nodes" list, creating and attaching that list when the
   * parent has none yet, so a node that never went through createTreeNode can still take children.
   * Returns false, doing nothing, when either node is null.
   */
  public static boolean addChildToParent(DictionaryData parentNode, DictionaryData childNode)
  {
    if ((parentNode == null) || (childNode == null))
      return false;

    GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");

    if (childList == null) {
      childList = new GenDataObjectList(false); 
      parentNode.put("nodes", childList);
    }

    childList.addItem(childNode);

    return true;
  }

  /**
   * Read-through cache for the member GUIDs of composites of the given type: a hit returns the
   * stored Vector, a miss queries getChildList and keeps the result under key. Errors from the
   * query propagate before anything is stored.
   */
  public static Vector getChildListCacheData(BajaContext bajaContext, String key, String type) 
    throws SQLException
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    // The whole session cache is one DictionaryData; a missing one is created here and becomes the
    // stored object once setCachedObject runs below.
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, "prefCredsCache");
    if (cacheData == null)
      cacheData = new DictionaryData();

    Vector data = (Vector)cacheData.selectValue(null, key);
    if (data == null) {
      data = getChildList(bajaContext, type);
    }

    // The entry and the dictionary are written back on hits too, so a dictionary created above is
    // always registered with the cache manager.
    cacheData.put(key, data);

    cacheMgr.setCachedObject(session, "prefCredsCache", cacheData);

    return data;
  }

  /**
   * Same read-through pattern as getChildListCacheData, but a miss runs getMemberList with the
   * caller's SQL and caches its parent-to-members map under key.
   */
  public static DictionaryData getCacheData(BajaContext bajaContext, String key, String sql) 
    throws SQLException
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, "prefCredsCache");
    if (cacheData == null)
      cacheData = new DictionaryData();

    DictionaryData data = (DictionaryData)cacheData.selectValue(null, key);
    if (data == null) {
      data = getMemberList(bajaContext, sql);
    }

    cacheData.put(key, data);

    cacheMgr.setCachedObject(session, "prefCredsCache", cacheData);

    return data;
  }

  /**
   * Age 0 disables the staleness check, because isDataTooOld returns false for 0, so this returns
   * whatever is stored or null.
   */
  public static Object getCacheData(BajaContext bajaContext, String key) {
    return getCacheData(bajaContext, key, 0);
  }

  /**
   * Returns the entry under key, or null. When an entry exists and age is non-zero and the whole
   * cache object is older than age seconds, the entire "prefCredsCache" object is reset, so every
   * key is dropped, not just this one, and null is returned. A missing entry never triggers the
   * reset.
   */
  public static Object getCacheData(BajaContext bajaContext, String key, int age) 
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, "prefCredsCache");
    if (cacheData == null)
      cacheData = new DictionaryData();

    Object data = cacheData.selectValue(null, key);

    if ((data != null) && (isDataTooOld(bajaContext, age))) {
      cacheMgr.resetCachedObject(session, "prefCredsCache");
      cacheData = new DictionaryData();
      data = null;
    }

    return data;
  }

  public static void resetCache(BajaContext bajaContext) {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    cacheMgr.resetCachedObject(session, "prefCredsCache");
  }

  /**
   * The age is measured from the creation time of the whole cache object, not of a single entry.
   * Example: age 300 gives a limit of 300 * 1000 = 300000 ms, so a cache created 301 seconds ago
   * is stale and one created 299 seconds ago is not.
   */
  public static boolean isDataTooOld(BajaContext bajaContext, int age) {  
    if (age != 0) {

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
      HttpSession session = bajaContext.getServletRequest().getSession();

      long cachetime = cacheMgr.getObjectCreationTime(session, "prefCredsCache");
      long currtime = System.currentTimeMillis();

      if ((currtime - cachetime) > age * 1000)
        return true;
    }
    return false;
  }

  /**
   * Read-modify-write of the session dictionary: the entry is added or replaced under key and the
   * dictionary is stored again, creating it when the session had none.
   */
  public static void putCacheData(BajaContext bajaContext, String key, Object data) {

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, "prefCredsCache");

    if (cacheData == null)
      cacheData = new DictionaryData();

    cacheData.put(key, data);

    cacheMgr.setCachedObject(session, "prefCredsCache", cacheData);

  }

  /**
   * Removes one entry by copying every other key into a new DictionaryData and storing that copy
   * in place of the old one. When the session has no cache it returns at once and creates nothing.
   */
  public static void removeCacheData(BajaContext bajaContext, String key) {

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();

    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, "prefCredsCache");

    if (cacheData == null)
      return;

    Enumeration theEnum = cacheData.keys(null);

    DictionaryData newdata = new DictionaryData();

    while(theEnum.hasMoreElements()) {
      String ckey = (String)theEnum.nextElement();
      if (ckey.equals(key))
        continue;
      newdata.put(ckey, cacheData.selectValue(null, ckey));

    }

    cacheMgr.setCachedObject(session, "prefCredsCache", newdata);

  }

  /**
   * Runs sqlString and groups the rows by column 2 (the parent) into a Vector of column 1 values
   * (the members), keeping row order within each parent. Example: rows ("db1","c1") and
   * ("db2","c1") give {"c1" -> ["db1","db2"]}. Nothing is bound, so the query must have no
   * placeholders.
   */
  public static DictionaryData getMemberList(BajaContext bajaContext, String sqlString) 
    throws SQLException 
  {

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
                                                                          ConnectionService.class.getName());

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    DictionaryData list = new DictionaryData();

    try {    

      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    


      stmt = conn.prepareStatement(sqlString); 

      result = stmt.executeQuery();

      while (result.next()) {
        String member = result.getString(1);
        String parent = result.getString(2);
        try {

          // An optional column named "index" adds a GUID to the member, e.g. member "db1" with
          // index "g1" becomes "db1###g1". findColumn throws when the column is absent, and the
          // empty catch lets queries without it run unchanged.
          String memguid = result.getString(result.findColumn("index"));
          if (memguid != null)
            member = member+SEP+memguid;

        }
        catch (SQLException e) {}

        // The first member seen for a parent creates its Vector; put is repeated for every row so
        // that new Vector is stored.
        Vector memberlist = (Vector)list.selectValue(null, parent);
        if (memberlist == null)
          memberlist = new Vector();
        memberlist.addElement(member);

        list.put(parent, memberlist);

      }
    }    
    finally {
      // Runs whether the query succeeds or throws, so the connection taken from ConnectionService
      // is handed to JDBCUtil in both cases.
      JDBCUtil.close(conn, stmt, result);
    }

    return list;
  }

  /**
   * Uses the built-in column query, which binds type to both of its placeholders.
   */
  public static ColStruct getCredSetCols(BajaContext bajaContext, 
                                         String type, 
                                         Vector filter) 
    throws SQLException
  {

    return getCredSetCols(bajaContext, type, filter, null); 
  }

  /**
   * Lists the columns of each credential set of a target type. ColStruct.colVec holds
   * "set###column" strings grouped by set in query order, and nlsMap maps each such key to
   * {display nlsid or "", set_column_display_name}. Sets named in filter are left out. When
   * CredentialManager reports PDP support, each set whose credential type or referenced type is
   * "HostCreds" also gets RUNAS and PROFILE pseudo-columns after its own columns.
   */
  public static ColStruct getCredSetCols(BajaContext bajaContext, 
                                         String type, 
                                         Vector filter, 
                                         String sql) 
    throws SQLException
  {

    // The default query keeps only the latest metadata version of the target type, skips
    // MONITORING and CONTAINER sets and the DBRole column, and outer-joins the referenced
    // credential type into REF_TYPE. ORDER BY set name keeps each set's rows together, which the
    // grouping loop below depends on.
    String defaultSql = "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key, csc.set_column_display_name , " +
      " cs.credential_type_name ,ref_type.REF_TYPE_NAME REF_TYPE FROM MGMT_CREDENTIAL_SETS cs, " +
      " MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc , " +
      " MGMT_CREDENTIAL_TYPE_REF ref_type  " +
      " WHERE cs.target_type=csc.target_type AND cs.target_type=tsc.target_type AND " + 
      " cs.set_name=csc.set_name AND cs.target_type=? AND cs.set_usage != 'MONITORING' AND " +
      " cs.set_context_type != 'CONTAINER' AND tsc.TYPE_COLUMN_NAME != 'DBRole' AND " + 
      " csc.type_column_name = tsc.type_column_name AND cs.credential_type_name = tsc.type_name and " +
      " cs.target_type_meta_ver = csc.target_type_meta_ver and cs.target_type_meta_ver = tsc.target_type_meta_ver " +
      " and cs.target_type_meta_ver = (select max_type_meta_ver from mgmt_target_types where target_type=?) " + 
      " and tsc.target_type = ref_type.target_type(+) " + 
      " and tsc.target_type_meta_ver = ref_type.target_type_meta_ver(+) " + 
      " and tsc.type_name = ref_type.type_name(+) " + 
      " ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name ";

    String sqlString = defaultSql;

    // A caller's query replaces the default and gets no bound parameters, so it must not contain
    // placeholders; its first four columns and column 6 are read by position as in the default.
    if (sql != null)
      sqlString = sql;

    String set = null;
    String col = "";
    String coltype = null;
    String colnlsid = null;
    String colDefaultValue = null;
    String credSetType = null;
    String refCredSetType = null;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
                                                                          ConnectionService.class.getName());

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;


    DictionaryData list = new DictionaryData();

    Vector cols = new Vector();
    Hashtable nlsmap = new Hashtable();

    try {    
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

      stmt = conn.prepareStatement(sqlString); 
      // only the default query takes the target type parameters
      if (sqlString.equals(defaultSql)) {
        stmt.setString(1, type);
        stmt.setString(2, type);
      }

      result = stmt.executeQuery();

      // colvec collects the columns of the set currently being read; prevset is that set's name
      // and is null until the first kept row.
      Vector colvec = new Vector();
      String prevset = null;

      while (result.next()) {

        set = result.getString(1);

        // Filtered rows are skipped before prevset changes, so they never cause a flush or add
        // columns.
        if ((filter != null) && (filter.contains(set)))
          continue;

        // A new set name flushes the previous set. Example: rows (A,user), (A,pwd), (B,x) flush
        // "A###user" and "A###pwd" when B arrives, and B is flushed after the loop.
        if (prevset != null) {
          if (!set.equals(prevset)) {

            Enumeration theEnum = colvec.elements();

            while (theEnum.hasMoreElements()) {
              cols.add(prevset+SEP+theEnum.nextElement());
            }
            CredentialManager crdm = CredentialManager.getInstance();
            if( crdm!= null && crdm.isPdpSupportEnabledForProduct()){
                // credSetType and refCredSetType are still the values of the previous set's last
                // row here, because this row's values are read only further down; that is what
                // ties the PDP columns to the set being flushed.
                addPdpColumns(cols, credSetType,refCredSetType, prevset, nlsmap );
            }
            colvec = new Vector();
          }
        }

        col = result.getString(2);
        coltype = result.getString(3);
        colnlsid = result.getString(4);
        // Column 5 (tsc.key) only takes part in the ordering and is never read.
        colDefaultValue = result.getString(6); // Text file column name in MGMT_CREDENTIAL_SET_COLUMNS is "SET_COLUMN_DISPLAY_NAME"
        credSetType = result.getString(7);

        try {
            // REF_TYPE is looked up by name; a caller query without it gets "" as the referenced
            // type and a debug message instead of failing.
            refCredSetType = result.getString(result.findColumn("REF_TYPE"));
        } catch( SQLException sqle) {
            refCredSetType = "";
            CredsUtil.m_log.debug("%%%% refCredSetType is NOT PRESENT IN THE SQL "+sqlString);
            CredsUtil.m_log.debug("%%%% Type value is  "+type);
        }
        if (colnlsid == null)
          colnlsid = "";

        colvec.addElement(col);

        // One entry per set and column, replacing any earlier entry with the same key.
        nlsmap.put(set+SEP+col, new String[] { colnlsid, colDefaultValue});

        prevset = set;
      }

      // if the prevset!=null, set is non-null

      Enumeration theEnum = colvec.elements();

      // Flushes the last set. If no row was kept, colvec is empty and credSetType is still null,
      // so neither columns nor PDP columns are added.
      while (theEnum.hasMoreElements()) {
        cols.add(prevset+SEP+theEnum.nextElement());
      }

        CredentialManager crdm = CredentialManager.getInstance();
        if( crdm!= null && crdm.isPdpSupportEnabledForProduct()){
            addPdpColumns(cols, credSetType,refCredSetType, prevset, nlsmap );
        }
    }    
    finally {
      JDBCUtil.close(conn, stmt, result);
    }



    // Built after the finally block, so on a query error nothing is returned and the exception
    // propagates.
    ColStruct ret = new ColStruct(cols, nlsmap);

    return ret;

  }
  /**
   * Appends the two PDP pseudo-columns for prevset when either type equals "HostCreds", and gives
   * them fixed nls ids with English fallback labels. Example: prevset "HostCredsNormal" adds
   * "HostCredsNormal###PDP_COLUMN_NAME_RUNAS" and "HostCredsNormal###PDP_COLUMN_NAME_PROFILE".
   * Returns whether the columns were added.
   */
  private static boolean addPdpColumns(Vector cols, String credSetType, String refCredSetType, String prevset, Map nlsmap ) {

        // Only host credential sets get the PDP columns
        if ("HostCreds".equals(credSetType) ||
			"HostCreds".equals(refCredSetType) ) {
                cols.add(prevset + SEP + "PDP_COLUMN_NAME_" + "RUNAS");
                cols.add(prevset + SEP + "PDP_COLUMN_NAME_" + "PROFILE");
                nlsmap.put(prevset + SEP + "PDP_COLUMN_NAME_" + "RUNAS", 
                                        new String[] {"PDP_COLUMN_RUNAS", "Run As"});
                nlsmap.put(prevset + SEP + "PDP_COLUMN_NAME_" + "PROFILE", 
                                        new String[] {"PDP_COLUMN_PROFILE", "Profile"});

                return true;
        }
        return false;
   }

  /**
   * Turns each row of sql into a DictionaryData with set, colName and value, plus targetName,
   * targetType and containerName when the query has TARGET, TYPE or CONTAINER columns. Those
   * optional columns must come first: set, column and value are then read by position right after
   * them. Rows with a null in any column that is read are skipped, and each row's PDP_DATA, when
   * present, adds one more item per PDP value.
   */
  public static GenDataObjectList getCredSetValues(BajaContext bajaContext, String type, String user, String sql) 
    throws SQLException
  {

    String sqlString = sql;

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
                                                                          ConnectionService.class.getName());

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    GenDataObjectList list = new GenDataObjectList(false);

    try {    
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

      stmt = conn.prepareStatement(sqlString); 

      // Parameter 1 is always the user; parameter 2 is the type only when the query has a second
      // placeholder. setString throws for a missing placeholder, and ignoring that lets
      // single-placeholder queries be used.
      stmt.setString(1, user); 
      try {
        stmt.setString(2, type);
      }
      catch (SQLException e) {} // ignore parameter error


      result = stmt.executeQuery();

      while (result.next()) {

        // index tracks the next positional column: it starts at 1 and is advanced past each
        // optional column that exists. Example: TARGET, TYPE, SET, COL, VAL puts set at 3, column
        // at 4 and value at 5.
        int index = 1;
        DictionaryData rowData = new DictionaryData();

        String target = null;
        String mtype = null;
        String container = null;

        try {

          // Without a TARGET column findColumn throws, the catch below leaves index at 1 and the
          // row gets no target keys; a TYPE lookup that fails the same way leaves index at 2.
          target = result.getString(result.findColumn("TARGET"));
          if (target == null)
            continue;
          index++;
          rowData.put("targetName", target);

          mtype = result.getString(result.findColumn("TYPE"));
          if (mtype == null)
            continue;
          index++;
          rowData.put("targetType", mtype);

        }
        catch (SQLException e) {}

        try {

          container = result.getString(result.findColumn("CONTAINER"));
          // index is advanced before the null check, and a null container skips the whole row.
          index++;
          if (container == null)
            continue;
          rowData.put("containerName", container);

        }
        catch (SQLException e) {}

        String set = result.getString(index);
        if (set == null)
          continue;
        index++;

        String col = result.getString(index);
        if (col == null)
          continue;
        index++;

        String val = result.getString(index);
        if (val == null)
          continue;

        rowData.put("set", set);
        rowData.put("colName", col);
        rowData.put("value", val);

        // The plain row is added before its PDP rows, so each PDP item follows the credential row
        // it came from.
        list.addItem(rowData);

        // Read pdp information
        try{
            // CredentialManager parses PDP_DATA into rows; each becomes an item with the same
            // target, type and set and a column name passed through
            // CredsManager.convertToUIFormat, but without containerName. A null parse result moves
            // on to the next result row. A query without PDP_DATA only logs at debug level.
            String pdpData = result.getString(result.findColumn("PDP_DATA"));
            if( pdpData != null ) {
                CredentialManager crdm = CredentialManager.getInstance();
                CredRowRecord[] rows = crdm.getPdpValues(pdpData);
                if( rows == null )
                    continue;
                for (int i = 0; i < rows.length; i++) {
                    CredRowRecord rowitr = rows[i];
                    DictionaryData pdpRowData = new DictionaryData();
                    pdpRowData.put("targetName", target);
                    pdpRowData.put("targetType", mtype);
                    pdpRowData.put("set", set);
                    pdpRowData.put("colName", CredsManager.convertToUIFormat(rowitr.m_credentialSetColumn));
                    pdpRowData.put("value", rowitr.m_credentialValue);
                    list.addItem(pdpRowData);
                }
            }
        }catch (SQLException ignore){
        m_log.debug("Error while fetch pdp info "+ignore.getMessage());
        }

      }

    }            
    finally {
      JDBCUtil.close(conn, stmt, result);
    }

    return list;

  }

    /**
     * Runs sql with user and type and appends one item per parsed PDP value to list, with the same
     * keys getCredSetValues uses. The query must have both placeholders and the TYPE, SET_NAME and
     * PDP_DATA columns; a missing one throws. Returns the value of the "PDP" column only for the
     * built-in enterprise query, the last such value read winning, and null otherwise.
     */
    public static String setPdpValues(BajaContext bajaContext, String type, String user, String sql, GenDataObjectList list) 
	throws SQLException, CredException
	{
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext,
			ConnectionService.class.getName());
		Connection conn = null;
		PreparedStatement stmtPdp = null;
		ResultSet resultPdp = null;
		
		/*check if sql is for default credset*/
		boolean isDefaultCredsetSql = false;
		// Exact string comparison: any change in spacing or case gives false, so no PDP type is
		// returned for that query.
		if ("SELECT CREDENTIAL_SET_NAME SET_NAME, PDP_DATA ,TARGET_TYPE TYPE FROM MGMT_ENTERPRISE_CREDENTIALS ec WHERE ec.user_name = ? AND ec.target_type = ? ORDER BY credential_set_name".equals(sql)){
			isDefaultCredsetSql = true;
		}
		
		String defaultCredsPdp = null;
		if(list == null)
		  list = new GenDataObjectList(false);
		  
		try {
			conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
			stmtPdp = conn.prepareStatement(sql);
			stmtPdp.setString(1, user);
			stmtPdp.setString(2, type);
			resultPdp = stmtPdp.executeQuery();

			CredentialManager crdm = CredentialManager.getInstance();
			int targetIndex = 0;
			try{
				// TARGET is looked up once; 0 means the query has no such column and the items get
				// no targetName.
				targetIndex = resultPdp.findColumn("TARGET");	
			}catch( SQLException ingoreEx){}
			while(resultPdp.next()){
			  	String target = null;
			  	if (targetIndex > 0)
					target = resultPdp.getString(targetIndex);
					
				// TYPE, SET_NAME and PDP_DATA are required; findColumn throws for a missing one
				// and the exception propagates after the finally block runs.
				String mtype = resultPdp.getString(resultPdp.findColumn("TYPE"));
				String credset = resultPdp.getString(resultPdp.findColumn("SET_NAME"));
				String pdpData = resultPdp.getString(resultPdp.findColumn("PDP_DATA"));
				if( pdpData != null ) {
					CredRowRecord[] rows = crdm.getPdpValues(pdpData);
					// A null parse result skips only this result row.
					if( rows == null )
						continue;
					for (int i = 0; i < rows.length; i++) {
						CredRowRecord rowitr = rows[i];

						DictionaryData rowData = new DictionaryData();
						
						/*Obtain PDP value if its default credential set*/
						if (isDefaultCredsetSql && rowitr.getCredentialSetColumn().equals("PDP")){
							defaultCredsPdp = rowitr.getCredentialValue();
						}

						if (targetIndex > 0)
							rowData.put("targetName", target);
						rowData.put("targetType", mtype);
						rowData.put("set", credset);
						rowData.put("colName", CredsManager.convertToUIFormat(rowitr.m_credentialSetColumn));
						rowData.put("value", rowitr.m_credentialValue);
						list.addItem(rowData);
					}
				}
			}
		} finally {
			JDBCUtil.close(conn, stmtPdp, resultPdp);
		}
		return defaultCredsPdp;
    }

  /**
   * Collects the member target GUIDs of every composite whose type equals type, across all
   * composites of that type rather than one target, in query order.
   */
  private static Vector getChildList(BajaContext bajaContext, String type) 
    throws SQLException 
  {

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
                                                                          ConnectionService.class.getName());

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    Vector list = new Vector();

    try {    

      String sqlString = "select MEMBER_TARGET_GUID from mgmt_target_memberships where COMPOSITE_TARGET_TYPE = ?";

      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

      stmt = conn.prepareStatement(sqlString); 

      stmt.setString(1, type);

      result = stmt.executeQuery();

      while (result.next()) {
        String guid = result.getString(1);
        list.addElement(guid);
      }

    }            
    finally {
      JDBCUtil.close(conn, stmt, result);
    }

    return list;
  }
  /**
   * Returns the decrypted value of one column of one target's credential set for user, taken by
   * the database function decrypt, or null when no row matches. Only the first row is read.
   */
  public static String getCredVal(BajaContext bajaContext, 
                                  String type, 
                                  String target, 
                                  String user, 
                                  String set, 
                                  String col) 
    throws SQLException 
  {

    String sqlString = "SELECT decrypt(credential_value) FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
      "WHERE t.target_type = ? AND t.target_name = ? AND tc.user_name = ? AND t.target_guid=tc.target_guid AND " + 
      "tc.credential_guid=c.credential_guid and tc.credential_set_name = ? and c.credential_set_column = ?";


    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
                                                                          ConnectionService.class.getName());

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;

    try {    
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

      stmt = conn.prepareStatement(sqlString); 

      stmt.setString(1, type);
      stmt.setString(2, target);
      stmt.setString(3, user);
      stmt.setString(4, set);
      stmt.setString(5, col);

      result = stmt.executeQuery();

      if (!result.next())
        return null;

      String val = result.getString(1);

      return val;
    }            
    finally {
      JDBCUtil.close(conn, stmt, result);
    }

  }

  /**
   * Maps USER, PASSWORD and ROLE to the set's real column names, using the caller's connection,
   * which stays open; only the statement and result set are closed. A column is classed by
   * lowercase substring, checked in the order user, password, role, so a name holding both "user"
   * and "password" counts as the user column. With two columns of one kind, the later one in name
   * order wins.
   */
  public static Hashtable getCredColNames(Connection conn, String type, String set) 
    throws SQLException
  {

    String sqlString = "select set_column_name FROM MGMT_CREDENTIAL_SET_COLUMNS WHERE target_type = ? and set_name = ? and " + 
      "(UPPER(set_column_name) LIKE '%PASSWORD%' or UPPER(set_column_name) LIKE '%USER%' or " +   
      "UPPER(set_column_name) LIKE '%ROLE%') order by set_column_name"; 


    // Both types are mapped to another type name before the lookup, so their column names are
    // taken from that type's metadata.
    if (type.equals("rac_database"))
      type = "oracle_database";
    else if (type.equals("cluster"))
      type = "host";

    PreparedStatement stmt = null;
    ResultSet result = null;

    try {

      stmt = conn.prepareStatement(sqlString); 

      stmt.setString(1, type);
      stmt.setString(2, set);

      result = stmt.executeQuery();

      Hashtable ret = new Hashtable();

      while (result.next()) {
        String val = result.getString(1);
        if (val.toLowerCase().indexOf(USER.toLowerCase()) != -1)
          ret.put(USER, val);
        else if (val.toLowerCase().indexOf(PASSWORD.toLowerCase()) != -1)
          ret.put(PASSWORD, val);
        else if (val.toLowerCase().indexOf(ROLE.toLowerCase()) != -1)
          ret.put(ROLE, val);
      }  
      return ret;
    }            
    finally {
      JDBCUtil.close(stmt, result);
    }
  }

    /**
     * Counts the distinct targets of the type that have any stored credentials for user and
     * returns the count as the database's string form, or null when no row comes back.
     */
    public static String getCredCount(BajaContext bajaContext, 
						String type, 
						String user) 
    throws SQLException 
    {

        String sqlString = "select count(unique(mt.target_guid)) from mgmt_target_credentials mt, mgmt_targets t " +
            "where mt.target_guid = t.target_guid and t.target_type = ? and mt.user_name = ?"; 

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
        ConnectionService.class.getName());

        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;

        try {    
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

            stmt = conn.prepareStatement(sqlString); 

            stmt.setString(1, type);
            stmt.setString(2, user);

            result = stmt.executeQuery();

            if (!result.next())
                return null;

            String val = result.getString(1);

            return val;
        }            
        finally {
            JDBCUtil.close(conn, stmt, result);
        }

    }
   
    /**
     * True when user has at least one enterprise-level credential row for the type. For
     * oracle_home only a DBOHCreds row under target type oracle_database counts.
     */
    public static boolean isDefaultSet(BajaContext bajaContext, 
						String type, 
						String user) 
    throws SQLException 
    {

        String sqlString = 
            "select count(credential_set_name) from mgmt_enterprise_credentials where target_type = ? and user_name = ?"; 

        if (type.equals(ORACLE_HOME_TYPE)) {
            sqlString = 
            "select count(credential_set_name) from mgmt_enterprise_credentials where credential_set_name = 'DBOHCreds' and target_type = ? and user_name = ?"; 
            type = "oracle_database";
        }

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
        ConnectionService.class.getName());

        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;

        try {    
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

            stmt = conn.prepareStatement(sqlString); 

            stmt.setString(1, type);
            stmt.setString(2, user);

            result = stmt.executeQuery();

            if (!result.next())
                return false;

            String val = result.getString(1);

            try {
                // The count is read as a string and parsed; a value that cannot be parsed is
                // logged and treated as no default set.
                int rowcount = Integer.parseInt(val);
                if(rowcount <=0)
                    return false;
                else
                    return true;
            } catch(NumberFormatException e) {
                m_log.error("CredsUtil.isDefaultSet(): NumberFormatException: "+e.getMessage());
                return false;
            }
        }            
        finally {
            JDBCUtil.close(conn, stmt, result);
        }

    }

  /**
   * Returns how many targets of the type exist, 0 when no row comes back or the value cannot be
   * parsed.
   */
  public static int getTargetCount(BajaContext bajaContext, 
                                   String type) 
    throws SQLException 
  {

    String sqlString = 
      "select count(target_name) from mgmt_targets where target_type = ?"; 


    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, 
                                                                          ConnectionService.class.getName());

    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;

    try {    
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());    

      stmt = conn.prepareStatement(sqlString); 

      stmt.setString(1, type);

      result = stmt.executeQuery();

      if (!result.next())
        return 0;

      String val = result.getString(1);

      try {
        int rowcount = Integer.parseInt(val);
        return rowcount; 
      } catch(NumberFormatException e) {
        m_log.error("CredsUtil.isDefaultSet(): NumberFormatException: "+e.getMessage());
        return 0;
      }
    }            
    finally {
      JDBCUtil.close(conn, stmt, result);
    }

  }

    /**
     * Returns the HGrid proxy cached under tcachekey unless the request event is expand,
     * collapseAll, expandAll, next or previous; those always build a new proxy from the state,
     * root and node parameters. A "focus" event therefore reuses a cached proxy when one exists
     * and builds a new one only when none is cached. Each new proxy has breadcrumbs turned off and
     * replaces the cached one.
     */
    public static ClientStateHGridDataProxy getProxy(BajaContext bajaContext, String tcachekey) {

    // URI parameters
    HttpServletRequest request = bajaContext.getServletRequest();
    String event = request.getParameter("event");
    String source = request.getParameter("source");
    String state = request.getParameter("state");
    String root = request.getParameter("root");

    ClientStateHGridDataProxy hGridProxy = null;
    if ((event == null) || 
        ((!event.equals("expand")) && 
         (!event.equals("collapseAll")) && 
         (!event.equals("expandAll")) && 
         (!event.equals("next")) && 
         (!event.equals("previous"))))
      {
        // Age 0, so a cached proxy never expires here.
        hGridProxy = (ClientStateHGridDataProxy)CredsUtil.getCacheData(bajaContext, tcachekey);
        if (hGridProxy != null)
          return hGridProxy;
      }
        
    // The root may arrive under either parameter name; "root" wins when both are present.
    if (root == null)
      root = request.getParameter("_root");

    String node = request.getParameter("node");

    boolean hgridEvent = false;

    if ("collapseAll".equals(event)) {
      hgridEvent = true;
      hGridProxy = new ClientStateHGridDataProxy(state,
                                                 root,
                                                 false);// refresh children
    } else if ("expandAll".equals(event)) {
      hgridEvent = true;
      hGridProxy = new ClientStateHGridDataProxy(state,
                                                 root,
                                                 true);// refresh children
    } else if ("focus".equals(event)) {
      hgridEvent = true;
      hGridProxy = new ClientStateHGridDataProxy(state,
                                                 root);
    } else if ("expand".equals(event)) {
      hgridEvent = true;
      hGridProxy = new ClientStateHGridDataProxy(state,
                                                 root,
                                                 node);
    } else if ("next".equals(event)) {
      // next and previous build the same proxy and differ only in the final boolean, false for
      // next and true for previous.
      hGridProxy = new ClientStateHGridDataProxy(state,
                                                 root,
                                                 node,
                                                 false);
    } else if ("previous".equals(event)) {
      hGridProxy = new ClientStateHGridDataProxy(state,
                                                 root,
                                                 node,
                                                 true);
    } else {
      // Any other event, or none, with nothing cached starts from a default proxy.
      hGridProxy = new ClientStateHGridDataProxy();
    }

    hGridProxy.setBreadCrumbsEnabled(false);

    putCacheData(bajaContext, tcachekey, hGridProxy);

    return hGridProxy;
  }

  /**
   * True only for the exact string "ascending"; null, "descending" and any other value give false.
   */
  public static boolean getSortState(String sortState) {
  
    boolean ascending = false;

    if (sortState == null)
      return false;
    if ("ascending".equals(sortState))
      ascending = true;

    return ascending;
  }
  /**
   * Deletes one credential set for user, at enterprise level when target is null and for the named
   * target otherwise, on the caller's connection without committing. The value rows in
   * mgmt_credentials2 go first because their subquery finds the GUID through the mapping row
   * deleted second; in the opposite order the first delete would match nothing. Each subquery is
   * compared with "=", so it must yield at most one GUID or the statement fails.
   */
  public static void deleteCredentials(Connection conn, String target, String type, String set, String user) 
    throws SQLException
  {

    PreparedStatement stmt = null;

    try {
      if (target == null) {     
        stmt = conn.prepareStatement("delete from mgmt_credentials2 where credential_guid = " + 
                                     "(select credential_guid from mgmt_enterprise_credentials where target_type = ? and " + 
                                     "credential_set_name = ? and user_name = ?)");

      }
      else {     
        stmt = conn.prepareStatement("delete from mgmt_credentials2 where credential_guid = " + 
                                     "(select credential_guid from mgmt_target_credentials tc, mgmt_targets t where t.target_guid = tc.target_guid and t.target_type = ? and " + 
                                     "tc.credential_set_name = ? and tc.user_name = ? and t.target_name= ?)");
      }
      stmt.setString(1, type);
      stmt.setString(2, set);
      stmt.setString(3, user);
      if (target != null)
        stmt.setString(4, target);

      stmt.execute();

      // The first statement is closed before the variable is reused; the finally block closes only
      // the second.
      JDBCUtil.close(stmt);

      if (target == null) {
        stmt = conn.prepareStatement("delete from mgmt_enterprise_credentials where credential_guid = " + 
                                     "(select credential_guid from mgmt_enterprise_credentials where target_type = ? and " + 
                                     "credential_set_name = ? and user_name = ?)");
      }
      else {     
        stmt = conn.prepareStatement("delete from mgmt_target_credentials where credential_guid = " + 
                                     "(select credential_guid from mgmt_target_credentials tc, mgmt_targets t where t.target_guid = tc.target_guid and t.target_type = ? and " + 
                                     "tc.credential_set_name = ? and tc.user_name = ? and t.target_name = ?)");
      }


      stmt.setString(1, type);
      stmt.setString(2, set);
      stmt.setString(3, user);
      if (target != null)
        stmt.setString(4, target);

      stmt.execute();
    }

    finally {
      JDBCUtil.close(stmt);
    }

  }

  /**
   * Uses a connection from the bean's request and the logged-in user's name.
   */
  public static void saveCreds(CredsBeanInterface bean) 
    throws SQLException
  {
    saveCreds(bean, null, null);
  }

  /**
   * Saves the bean's user name, password and, for DB logins, role as preferred credentials, but
   * only when the bean asks for it and both user name and password are non-empty. A caller's
   * connection stays open; otherwise one is taken from the bean's request and closed in finally.
   * Either way the write is committed here. Sets without the expected columns, OHCreds without a
   * container, and credentials equal to the stored ones are skipped without writing.
   */
  public static void saveCreds(CredsBeanInterface bean, 
                               OracleConnection conn, 
                               String emUserName) 
    throws SQLException
  {
    boolean isConnSetFromCaller = (conn != null);

    if ((bean.getSavePrefCreds())) {

      if (checkEmpty(bean.getUserName()) || checkEmpty(bean.getPassword()))
        return;

      String set = bean.getCredSet();
      HttpServletRequest request = null;
      ConnectionService connSrv = null;

      if (conn == null) {
        request = bean.getPageInfo().getServletRequest();     
        connSrv = (ConnectionService)ServiceUtil.getService(bean.getPageInfo().getServletContext(), 
                                                            ConnectionService.class.getName());
      }
      
      try {
        if (conn == null) 
          conn = (OracleConnection)connSrv.getConnection(request);

        CredRowRecord[] rows;

        // DB logins, apart from DBHostCreds, save three values and replace the set with the one
        // matching the role: sysdba to DBCredsSYSDBA, normal to DBCredsNormal, sysasm to
        // DBCredsSYSASM. sysoper matches none and returns without saving.
        if (bean.getDBLogin() == true && (!set.equals(CredsUtil.DB_CREDS_HOST))) {

          rows = new CredRowRecord[3];
          
          int index = bean.getSelectedRole();
          String role = ROLES[index];

          if (role.equalsIgnoreCase("sysdba"))
            set = CredsUtil.DB_CREDS_SYSDBA;
          else if (role.equalsIgnoreCase("normal"))
            set = CredsUtil.DB_CREDS_NORMAL;
          else if (role.equalsIgnoreCase("sysasm"))
            set = CredsUtil.DB_CREDS_SYSASM;
          else
            return;

          // Real column names come from the repository; if the set lacks a user, password or role
          // column nothing is saved.
          Hashtable colnames = getCredColNames(conn, bean.getCredType(), set);

          if (colnames.isEmpty() || !colnames.containsKey(USER) || !colnames.containsKey(PASSWORD) || !colnames.containsKey(ROLE))
            return;

          rows[0] = new CredRowRecord((String)colnames.get(USER), bean.getUserName());
          rows[1] = new CredRowRecord((String)colnames.get(PASSWORD), bean.getPassword());
          rows[2] = new CredRowRecord((String)colnames.get(ROLE), role);

          // The bean keeps the role-specific set, so later calls such as matchCreds and getCreds
          // read that set.
          bean.setCredSet(set);

        }
        else {

          // Other sets store only user name and password and need both columns.
          Hashtable colnames = getCredColNames(conn, bean.getCredType(), set);

          if (colnames.isEmpty() || !colnames.containsKey(USER) || !colnames.containsKey(PASSWORD))
            return;

          rows = new CredRowRecord[2];

          rows[0] = new CredRowRecord((String)colnames.get(USER), bean.getUserName());
          rows[1] = new CredRowRecord((String)colnames.get(PASSWORD), bean.getPassword());

        }

        String ctarget = bean.getCredContainerTarget();
        if ((set.equals(OHOME_CREDS_NORMAL)) && (ctarget == null))
          return;

        // conn is non-null from here on, so matchCreds and the getCreds it calls use it and leave
        // it open. When the stored values, PDP values included, already equal the bean's, nothing
        // is written or committed.
        if (matchCreds(bean, conn, emUserName))
          return;

        CredentialManager cmgr = CredentialManager.getInstance();

        // A container target selects the container record type; otherwise a plain target record is
        // written. The owner is emUserName when given, else the logged-in user of the request.
        if (ctarget != null) {

          ContainerCredRecord creds = new ContainerCredRecord(bean.getCredTarget(),  
                                                              bean.getCredType(),
                                                              bean.getCredContainerTarget(), 
                                                              (emUserName == null ? 
                                                               LoginUtil.getUserName(request) :
                                                               emUserName),
                                                              set,
                                                              rows,
                                                              bean.getPdpValues());

          ContainerCredRecord[] credarray = { creds };

          cmgr.setContainerCredentials(conn, credarray);

        }
        else {

          TargetCredRecord creds = new TargetCredRecord(bean.getCredTarget(),  
                                                        bean.getCredType(),
                                                        (emUserName == null ? 
                                                         LoginUtil.getUserName(request) :
                                                         emUserName),
                                                        set,
                                                        rows,
                                                        bean.getPdpValues());

          TargetCredRecord[] credarray = { creds };

          cmgr.setTargetCredentials(conn, credarray);
        }

        conn.commit();

      }
      finally {
        if (!isConnSetFromCaller) 
          JDBCUtil.close(conn);
      }

    }

  }

  /**
   * Uses a connection from the bean's request and the logged-in user's name.
   */
  public static CredRecord getCreds(CredsBeanInterface bean) 
    throws SQLException
  {
    return getCreds(bean, null, null);
  }

  /**
   * Reads the bean's target, type, set and optional container target and fetches the stored record
   * from CredentialManager for emUserName, or for the logged-in user when emUserName is null.
   * OHCreds without a container returns null before any connection is taken. A caller's connection
   * stays open; otherwise one is taken from the bean's request and closed in finally.
   */
  public static CredRecord getCreds(CredsBeanInterface bean, 
                                    OracleConnection conn, 
                                    String emUserName) 
    throws SQLException
  {

    HttpServletRequest request = null;
    ConnectionService connSrv = null;
    boolean isConnSetFromCaller = (conn != null);

    String target = bean.getCredTarget();
    String type = bean.getCredType();
    String set = bean.getCredSet();
    String ctarget = bean.getCredContainerTarget();

    if ((set.equals(CredsUtil.OHOME_CREDS_NORMAL)) && (ctarget == null))
      return null;

    // The request is fetched only when there is neither a connection nor a user name to use.
    if ((conn == null) && (emUserName == null))
      request = bean.getPageInfo().getServletRequest();      

    CredentialManager cmgr = CredentialManager.getInstance();

    CredRecord rec = null;
    try {

      if (conn == null)
        connSrv = (ConnectionService)ServiceUtil.getService(bean.getPageInfo().getServletContext(), 
                                                            ConnectionService.class.getName());

      if (conn == null)
        conn = (OracleConnection)connSrv.getConnection(request);

      if (ctarget != null) 
        rec = cmgr.getContainerCredentials(conn, target, type, ctarget, set, (emUserName == null ? 
                                                                              LoginUtil.getUserName(request) :
                                                                              emUserName));
      else 
        rec = cmgr.getTargetCredentialsDefault(conn, target, type, set, (emUserName == null ? 
                                                                         LoginUtil.getUserName(request) :
                                                                         emUserName));
    }
    finally {
      if (!isConnSetFromCaller)
        JDBCUtil.close(conn);
    }
    return rec;
  }


  /**
   * Same lookup as the String overload, with the user name taken from the request's login.
   */
  public static String[] getCreds(Connection conn, 
                                  String target, 
                                  String type, 
                                  String set, 
                                  HttpServletRequest request) 
    throws SQLException
  {

    return getCreds(conn, target, type, set, LoginUtil.getUserName(request));

  }
  /**
   * Returns the stored set as an array: slot 0 holds the value of the column whose name contains
   * "username", slot 1 the "password" column, and slot 2 any other column, but only when the set
   * has exactly three values. Example: username "u1", password "p1", role "sysdba" gives
   * {"u1","p1","sysdba"}. Null when no record exists, the set has fewer than two values, or any
   * value is null or empty.
   */
  public static String[] getCreds(Connection conn, 
                                  String target, 
                                  String type, 
                                  String set, 
                                  String userName) 
    throws SQLException
  {

    CredentialManager cmgr = CredentialManager.getInstance();

    CredRecord rec = null;

    rec = cmgr.getTargetCredentialsDefault(conn, target, type, set, userName);

    String[] creds;

    if ((rec != null) && (rec.m_values.length >= 2)) {
      creds = new String[rec.m_values.length];

      for (int i = 0; i < rec.m_values.length; i++) {

        String col = rec.m_values[i].m_credentialSetColumn;
        String val = rec.m_values[i].m_credentialValue;

        if ((val == null) || (val.equals("")))
          return null;

        if (col.toLowerCase().indexOf("username") != -1)
          creds[0] = val;
        else if (col.toLowerCase().indexOf("password") != -1)
          creds[1] = val;
        else if (creds.length==3)
          creds[2] = val;
      }

      return creds;
    }

    return null;

  }

  /**
   * Copies the stored set into the bean. PDP values are copied first; if any stored value is empty
   * the method stops there, leaving user name, password and role as they were. A role that matches
   * no ROLES entry, compared ignoring case, also leaves the selected role unchanged.
   */
  public static void loadCreds(CredsBeanInterface bean) 
    throws SQLException
  {    

    CredRecord rec = getCreds(bean);

    if (rec != null) {

      bean.setPdpValues(rec.getPdpValues());

      for (int i = 0; i < rec.m_values.length; i++) {
        if (CredsUtil.checkEmpty(rec.m_values[i].m_credentialValue))
          return;
      }

      for (int i = 0; i < rec.m_values.length; i++) {

        String col = rec.m_values[i].m_credentialSetColumn;

        if (col.toLowerCase().indexOf("username") != -1)
          bean.setUserName(rec.m_values[i].m_credentialValue);
        else if (col.toLowerCase().indexOf("password") != -1)
          bean.setSecretPassword(rec.m_values[i].m_credentialValue);
        else {

          String role = rec.m_values[i].m_credentialValue;

          for (int j = 0; j < CredsUtil.ROLES.length; j++) {
            if (CredsUtil.ROLES[j].equalsIgnoreCase(role)) {
              bean.setSelectedRole(j);
              break;
            }
          }
        }
      } 
    }
  }

  /**
   * Compares against the set stored for the logged-in user, on a connection from the bean's
   * request.
   */
  public static boolean matchCreds(CredsBeanInterface bean) 
    throws SQLException
  { 
    return matchCreds(bean, null, null); 
  }

  /**
   * True only when a record exists, every stored value is non-empty and equal to the bean's (user
   * name and password exactly, any other column to the bean's role ignoring case), and the PDP
   * values agree: both empty, or the same column names on both sides with equal values. A record
   * with no values, or no record, gives false.
   */
  public static boolean matchCreds(CredsBeanInterface bean, 
                                   OracleConnection conn, 
                                   String emUserName) 
    throws SQLException
  { 

    CredRecord rec = getCreds(bean, conn, emUserName);

    if (rec != null) {

      if (rec.m_values.length ==0)
          return false;

      for (int i = 0; i < rec.m_values.length; i++) {

        String col = rec.m_values[i].m_credentialSetColumn;
        String val = rec.m_values[i].m_credentialValue;

        if ((val == null) || (val.equals("")))
          return false;

        if (col.toLowerCase().indexOf("username") != -1) {
          if (!val.equals(bean.getUserName()))
            return false;
        }
        else if (col.toLowerCase().indexOf("password") != -1) {
          if (!val.equals(bean.getPassword()))
            return false;
        }
        else {
          int index = bean.getSelectedRole();
          String role = CredsUtil.ROLES[index];
          if (!val.equalsIgnoreCase(role))
            return false;
        }
      }

      // Both PDP lists empty means the credentials match; exactly one empty means they differ.
      if( CredsUtil.isEmpty(rec.getPdpValues()) && CredsUtil.isEmpty(bean.getPdpValues()) ){
            return true;
      }

      if( (!CredsUtil.isEmpty(rec.getPdpValues()) && CredsUtil.isEmpty(bean.getPdpValues())) ||  
           (CredsUtil.isEmpty(rec.getPdpValues()) && !CredsUtil.isEmpty(bean.getPdpValues()))){
            return false;
      }

      // Each stored PDP column must also appear in the bean; the loop at 1403 checks the other
      // direction, so both sides hold the same column names.
      for (int i = 0; i < rec.getPdpValues().length ; i++) {
         CredRowRecord pdpRec = rec.getPdpValues()[i];
         boolean columnFound = false;
         for (int k = 0; k < bean.getPdpValues().length; k++) {
             CredRowRecord beanPdpRec = bean.getPdpValues()[k];
             if( beanPdpRec.m_credentialSetColumn.equals(pdpRec.m_credentialSetColumn) ){
                   columnFound = true;
             }
         }
         if( ! columnFound ){
            return false;
         }
      }

      for (int i = 0; i < bean.getPdpValues().length ; i++) {
           CredRowRecord beanPdpRec = bean.getPdpValues()[i];
           boolean columnFound = false;
           for (int k = 0; k < rec.getPdpValues().length; k++) {
              CredRowRecord pdpRec = rec.getPdpValues()[k];

              if( beanPdpRec.m_credentialSetColumn.equals(pdpRec.m_credentialSetColumn) ){
                  columnFound = true;
              }
           }
           if( ! columnFound ){
              return false;
           }
      }

      // Values of same-named columns are compared through isValueChanged, so null and "" count as
      // equal.
      for (int i = 0; i < rec.getPdpValues().length; i++) {
           CredRowRecord pdpRec = rec.getPdpValues()[i];

           for (int k = 0; k < bean.getPdpValues().length; k++) {
              CredRowRecord beanPdpRec = bean.getPdpValues()[k];

              if( beanPdpRec.m_credentialSetColumn.equals(pdpRec.m_credentialSetColumn) ){
                    String pdpValue = beanPdpRec.m_credentialValue;

                    boolean sameValue =  !isValueChanged(pdpValue,pdpRec.m_credentialValue );
                    if(sameValue)
                        continue;
                    else
                        return false;
               }
          }
      }

      return true;
    }

      return false;
  
  }

    /**
     * Null and zero-length arrays both count as empty.
     */
    private static boolean isEmpty(CredRowRecord[] values){
        if( values == null || values.length == 0  )
            return true;
        return false;
    }

    /**
     * Null and "" count as empty; whitespace does not, since nothing is trimmed.
     */
    private static boolean isEmpty(String values){
        if( values == null || values.length( ) == 0  )
            return true;
        return false;
    }
    
    /**
     * Treats null and "" as the same value. Examples: (null, "") gives false, ("a", null) gives
     * true, ("a", "a") gives false.
     */
    private static boolean isValueChanged( String val1, String val2 ){
        if( isEmpty(val1) && isEmpty(val2) )
            return false;

        if( (!isEmpty(val1) && isEmpty(val2)) || (isEmpty(val1) && !isEmpty(val2)) )
            return true;

        if(!val1.equals(val2))
            return true;

        return false;
    }

  /**
   * Compares userCreds with the array from getCreds: slots 0 and 1 (user name, password) must be
   * non-empty and equal exactly, and slot 2 (role) is compared ignoring case only when both arrays
   * have length 3. A missing record, null or zero-length arrays, or an empty slot gives false.
   */
  public static boolean matchCreds(OracleConnection conn,
                                   String targetName,
                                   String targetType, 
                                   String setName, 
                                   String userName, 
                                   String[] userCreds) 
    throws SQLException
  {  

    String[] prefCreds = CredsUtil.getCreds(conn, targetName, targetType, setName, userName);

    if ((prefCreds == null) || (userCreds == null))
      return false;

    if ((prefCreds.length == 0) || (userCreds.length == 0))
      return false;

    int i;
    int limit = 3;

    // compare user name and password
    for (i = 0; i < limit - 1; i++) {

      if ((prefCreds[i] == null) || (prefCreds[i].length()==0))
        return false;

      if ((userCreds[i] == null) || (userCreds[i].length()==0))
        return false;

      if (!prefCreds[i].equals(userCreds[i]))
        return false;
    } 

    // compare the role, ignoring case
    if ((prefCreds.length == 3) && (userCreds.length == 3)) {
      if ((prefCreds[i] == null) || (prefCreds[i].length()==0))
        return false;

      if ((userCreds[i] == null) || (userCreds[i].length()==0))
        return false;

      if (!prefCreds[i].equalsIgnoreCase(userCreds[i]))
        return false;
    }

    return true;
  }

  /**
   * Fills the host, port and SID into the ASM pattern for "osm_instance" targets and into the SID
   * pattern for every other type or null. Example: "h1", "1521", "orcl" gives
   * "(DESCRIPTION=(ADDRESS_LIST =
   * (ADDRESS=(PROTOCOL=tcp)(HOST=h1)(PORT=1521)))(CONNECT_DATA=(SID=orcl)(SERVER=DEDICATED)))".
   */
  private static String buildTNSAddress(String host, String port, String sid, String targetType) {
    Object[] args = { host, port, sid };
    if ((targetType != null) && (targetType.equals("osm_instance"))) {
      return MessageFormat.format(TNS_DESC_ASM, args);
    }
    return MessageFormat.format(TNS_DESC_NO_OH, args);
  }
  /**
   * Expands "host:port/service" into a connect descriptor. Example: "h1:1521/svc" gives
   * "(description=(address=(host=h1)(protocol=tcp)(port=1521))(connect_data=(service_name=svc)(server=dedicated)))".
   * Input without "/" is returned unchanged; the split is at the first "/", so the service keeps
   * any later slashes.
   */
  public static String formDescriptor(String descriptor) 
  {
    int index = 0;

    if ((index = descriptor.indexOf("/")) == -1)
      return descriptor;

    String service = descriptor.substring(index+1);

    // StringTokenizer skips empty tokens, so ":1521/svc" has one token and is returned unchanged;
    // tokens after the port are ignored.
    StringTokenizer destTokenizer =
      new StringTokenizer (descriptor.substring(0,index), ":", false);

    // A host part with no ":" has only one token and is returned as it is.
    if (destTokenizer.countTokens () < 2)
      return descriptor;    

    String host = destTokenizer.nextToken();
    String port = destTokenizer.nextToken();

    String ret = 
	"(description=" + 
	"(address=(host=" + host + ")" + 
	"(protocol=tcp)" + 
	"(port=" + port + ")" + 
	")" + 
	"(connect_data=" + 
	"(service_name="+ service + ")" + 
	"(server=dedicated)" + 
	"))";

    return ret;
  }


  /**
   * Builds a single-address descriptor from the target's MachineName, Port and SID properties,
   * read on the caller's connection, which stays open. Returns null when any of the three is
   * missing; if a property appears more than once, the last row wins.
   */
  public static final String getTNSAddr(Connection conn, 
                                        String target, String type) 
    throws SQLException
  {
     String tnsaddr;

     PreparedStatement pstmt = null;
     ResultSet rset = null;

     try {

        pstmt = conn.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where " +
                                      " tgt.target_name = ? and tgt.target_type = ? and " +
                                      " tgt.target_guid = prop.target_guid and " +
                                      " prop.property_name in ('MachineName','Port','SID')");
        pstmt.setString(1, target);
        pstmt.setString(2, type);

        rset = pstmt.executeQuery();

        String sid = null;
        String host = null;
        String port = null;
        String propname;

        while (rset.next()) {

           propname = rset.getString(1);

           if (propname.equals("SID")) {
              String propval = rset.getString(2);
              sid = propval;
           }  
           else if (propname.equals("MachineName")) {
              String propval = rset.getString(2);
              host = propval;
           }
           else if (propname.equals("Port")) {
              String propval = rset.getString(2);
              port = propval;
           } 
        }

        if (host == null  || port == null || sid == null)
           return null;
        tnsaddr = buildTNSAddress(host, port, sid, type);

     } finally {
        JDBCUtil.close(pstmt);
        JDBCUtil.close(rset);
     }

     return tnsaddr;
  }

  /**
   * Derives the service name of a rac_database target from its ServiceName, DBName and DBDomain
   * properties. Only the part before the first comma of ServiceName is used, DBName stands in when
   * ServiceName is empty, and ".domain" is appended unless the name already ends with it. Example:
   * "svc1,svc2" with domain "dom" gives "svc1.dom". Null when the target has no rows.
   */
  public static final String getServiceName(Connection conn, 
                                            String target) 
    throws SQLException
  {

    String sqlString = "select prop.property_name, prop.property_value from mgmt_target_properties " +
      "prop, mgmt_targets tgt where tgt.target_name =? and tgt.target_type=? and tgt.target_guid=prop.target_guid";


    PreparedStatement pstmt = null;
    ResultSet result = null;

    try {
      pstmt = conn.prepareStatement(sqlString);
      pstmt.setString(1, target);
      pstmt.setString(2, "rac_database");

      result = pstmt.executeQuery();

      String servicename = null;
      String dbname = null;
      String dbdomain = null;

      while (result.next()) {
        String prop = result.getString(1);
        String val = result.getString(2);
        if ((prop != null) && prop.equals("ServiceName"))
            servicename = val;
        else if ((prop != null) && prop.equals("DBName"))
            dbname = val;
        else if ((prop != null) && prop.equals ("DBDomain"))
          dbdomain = val;

        // The name is recomputed after every property row, and the endsWith test keeps a domain
        // added in an earlier pass from being appended again.
        if (servicename == null ||  servicename.equals("") ) 
            servicename = dbname;
        else 
        {
          int ind = servicename.indexOf(",");
          
          if (ind != -1) 
            servicename = servicename.substring(0,ind);
        }  
    
        if ((servicename != null) && (dbdomain != null) && !servicename.endsWith(dbdomain))
            servicename = servicename+"."+dbdomain;
      }

      return servicename;
    }
    finally {
      JDBCUtil.close(pstmt);
      JDBCUtil.close(result);
    }
  }

  /**
   * Builds a load-balanced descriptor for a rac_database target: one ADDRESS per member, with the
   * host and port read from each member's oracle_database properties, and the SERVICE_NAME from
   * getServiceName. Example: members on h1:1521 and h2:1521 give two ADDRESS entries followed by
   * (LOAD_BALANCE=yes). Returns null only when conn is null; the caller's connection stays open.
   */
  public static final String getRacTNSAddr(Connection conn, String target) 
    throws SQLException
  {

    String[] hosts = null;
    String[] ports = null;
    String tnsAddress = null;

    PreparedStatement stmt = null;
    ResultSet result = null;

    Vector comps = new Vector();

    try {
      if (conn == null) {
        return tnsAddress;
      }

      stmt = conn.prepareStatement("select member_target_name, member_target_type from mgmt_target_memberships " +
                                   "where composite_target_name = ? and composite_target_type = ?");
      stmt.setString(1, target);
      stmt.setString(2, "rac_database");

      result = stmt.executeQuery(); 

      //Traversing the ResultSet
      while (result.next()) {
        String comp = result.getString (1);

        comps.addElement(comp);
      }

      // The membership query is closed before the per-member loop reuses stmt and result; each
      // pass closes its own statement, and the finally block covers a pass that throws.
      JDBCUtil.close(stmt, result);

      hosts = new String[comps.size()];
      ports = new String[comps.size()];

      String serviceName = CredsUtil.getServiceName(conn,target);

      for (int i=0; i < comps.size(); i++) {

        stmt = conn.prepareStatement("select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt where " +
                                     " tgt.target_name = ? and tgt.target_type = ? and " +
                                     " tgt.target_guid = prop.target_guid and " +
                                     " prop.property_name in ('MachineName','Port','SID')");
        stmt.setString(1, (String)comps.elementAt(i));
        stmt.setString(2, "oracle_database"); 

        result = stmt.executeQuery();

        // SID is selected too but only MachineName and Port are kept.
        while (result.next()) {

          String prop = result.getString(1);

          if (prop.equals("MachineName"))
              hosts[i] = result.getString(2);
          else if (prop.equals ("Port"))
                ports[i] = result.getString(2);
        }

        JDBCUtil.close(stmt, result);
      }

      tnsAddress = "(DESCRIPTION=(ADDRESS_LIST=";

      for (int i=0; i < comps.size(); i++) {

        // Members without both host and port are left out of the list; with none left the
        // descriptor still has an empty ADDRESS_LIST.
        if ((hosts[i] != null) && (!(hosts[i].equals(""))) &&
            (ports[i] != null) && (!(ports[i].equals(""))))
          tnsAddress = tnsAddress +
            "(ADDRESS=(PROTOCOL=TCP)(HOST=" + hosts[i] + ")" +
            "(PORT=" + ports[i] + "))";
      }              
      tnsAddress = tnsAddress + "(LOAD_BALANCE=yes))" +
        "(CONNECT_DATA=(SERVICE_NAME=" + serviceName + ")))";

      return tnsAddress;
    }
    finally {
      JDBCUtil.close(stmt);
      JDBCUtil.close(result);
    }
  }

  /**
   * Null and "" count as empty; whitespace does not.
   */
  private static boolean checkEmpty(String val) {

    if ((val == null) || (val.equals("")))
      return true;

    return false;
  }


  /**
   * Return value of getCredSetCols: colVec holds "set###column" strings grouped by set, and nlsMap
   * maps the same keys to {nlsid, display name}.
   */
  public static class ColStruct {
    public Vector colVec;
    public Hashtable nlsMap;
    public ColStruct(Vector vec, Hashtable hash) {
      this.colVec = vec;
      this.nlsMap = hash;
    }

  }

    /**
     * Returns the distinct PDP types set on the hosts that are members
     * of the given aggregate target ("NONE" where no setting exists).
     */
    public static List getAggreagteTargetsPdpTypes(BajaContext bajaContext, String targetName, String targetType)
        throws SQLException
    {
        // The outer join on the host settings gives hosts without a setting a null type, which nvl
        // turns into "NONE"; DISTINCT makes each type appear once. The SQLException is logged and
        // thrown again after the connection is handed back.
        List uniquePdpName = new ArrayList();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;

        try
        {
            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

            String query = "select distinct nvl(pdp_type, 'NONE' ) PDP_TYPE  from MGMT_PDP_HOST_SETTING pdp, " + " (SELECT target_guid      FROM mgmt_flat_target_assoc mfta, mgmt_targets mt      WHERE mfta.is_membership=1      AND mfta.source_target_guid IN          (SELECT target_guid FROM mgmt_targets WHERE target_name=? and target_type=?)           " + " AND mfta.assoc_target_guid = mt.target_guid           " + " AND mt.target_type='host')  s           " + " WHERE pdp.target_guid (+) = s.target_guid ";

            stmt = conn.prepareStatement(query);

            stmt.setString(1, targetName);
            stmt.setString(2, targetType);

            result = stmt.executeQuery();
            int nameIndex = result.findColumn("PDP_TYPE");
            while (result.next())
            {
                uniquePdpName.add(result.getString(nameIndex));
            }
        }
        catch (SQLException sqle)
        {
            CredsUtil.m_log.debug("Caught exception while getting the Unique pdp info " + sqle.getMessage());
            throw sqle;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }
        return uniquePdpName;
    }

    /**
     * Maps each target of the given type to the PDP type configured on its host.
     * Returns what was collected so far if the query fails.
     */
    public static Map getHostPdpNameMap(BajaContext bajaContext, String type)
    {
        // Each target of the given type is matched to its host through mgmt_targets.host_name, and
        // only hosts with a PDP setting row appear. The map key is the target name and the value
        // its host's PDP type; when a name yields more than one row, the last one read wins.
        // Errors are logged, not thrown.
        Map  hostPdpNameMap = new HashMap();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext,
            ConnectionService.class.getName());
        PreparedStatement stmt = null;
        ResultSet result = null;
        Connection conn = null;

        try
        {
            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

            String query = "select distinct db_tgt.target_name target_name,host_tgt.target_type,pdp_type from MGMT_PDP_HOST_SETTING setting,  " +
                           "    mgmt_targets host_tgt,      mgmt_targets db_tgt where  host_tgt.target_name = db_tgt.host_name " +
                           "  and  host_tgt.target_type='host'  and  db_tgt.target_type = ? " +
                           "  and setting.target_guid = host_tgt.target_guid" ;

            stmt = conn.prepareStatement(query);

            stmt.setString(1, type);
            result = stmt.executeQuery();
            int nameIndex = result.findColumn("TARGET_NAME");
            int typeIndex = result.findColumn("TARGET_TYPE");
            int pdpTypeIndex = result.findColumn("PDP_TYPE");
            while (result.next())
            {

                hostPdpNameMap.put(result.getString(nameIndex),result.getString(pdpTypeIndex));
            }
        }
        catch (SQLException sqle)
        {
            CredsUtil.m_log.debug("Caught exception while getting the pdp info " + sqle.getMessage());
            return hostPdpNameMap;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, result);
        }
         return hostPdpNameMap;
    }
  /**
   * Returns the PDP type configured on the host of the given target,
   * or null if there is none or the query fails.
   */
  public static String getHostPdpName(Connection conn , String targetName, String targetType)
    {
        
        // The caller's connection stays open; only the result set and statement are closed. When
        // several rows match, the first one read decides.
        PreparedStatement stmt = null;
        ResultSet result = null;
        String pdpType=null;
        
        try
        {
            String query = "select distinct db_tgt.target_name target_name,pdp_type  from MGMT_PDP_HOST_SETTING setting,  " +
                           "    mgmt_targets host_tgt,      mgmt_targets db_tgt where  host_tgt.target_name = db_tgt.host_name " +
                           "  and  host_tgt.target_type='host'  and  db_tgt.target_type = ? " +
                           "  and  db_tgt.target_name = ? " +
                           "  and setting.target_guid = host_tgt.target_guid" ;

           
            stmt = conn.prepareStatement(query);

            stmt.setString(1, targetType);
            stmt.setString(2, targetName);

            result = stmt.executeQuery();
            int nameIndex = result.findColumn("TARGET_NAME");
            int pdpTypeIndex = result.findColumn("PDP_TYPE");
            if (result.next())
            {
                pdpType = result.getString(pdpTypeIndex);
            }
        }
        catch (SQLException sqle)
        {
            CredsUtil.m_log.debug("Caught exception while getting the pdp info " + sqle.getMessage());
            return pdpType;
        }
        finally
        {
            JDBCUtil.close(result);
            JDBCUtil.close(stmt);
        }
         return pdpType;
    }
    /**
     * Builds the data for the PDP selection fields of the credentials UI.
     */
    public static List getPdpUIData(Locale locale, CredRowRecord[] pdpValues, String configuredPdp,
            String errorToDisplay)
        throws SQLException
    {
        // Builds a one-element list holding the map of values that drive the PDP fields. The
        // stored type comes from the "PDP" value, "NONE" when absent. With a configured type, the
        // type combo is disabled and carried in a hidden field, RUNAS or PROFILE is disabled and
        // hidden with "" when the type's metadata lacks that column, and the stored value is shown
        // only when the stored type equals the configured one. Without one, every field is
        // disabled and hidden and the selection is "NONE".
        List val = new ArrayList();
        Map uiData = new HashMap();
        ResourceBundle bundle = ResourceBundle.getBundle(PrefCredsMsg.class.getName(), locale);
        String selectedPdp = getPdpValueByColumn(pdpValues, "PDP");
        selectedPdp = (selectedPdp == null) ? "NONE" : selectedPdp;
        String RUN_AS_NAME = "runAs";
        String PROFILE_NAME = "profile";
        String PDP_NAME = "pdpName";

        if (configuredPdp != null)
        {

            // Disable and hide
            uiData.put("pdpTypeComboDisabled", Boolean.TRUE);
            uiData.put("hiddenpdpNameValue", configuredPdp);
            uiData.put("hiddenpdpNameParam", PDP_NAME);
            uiData.put("renderHiddenpdpNameField", Boolean.TRUE);

            if (!isColumnOfGivenPdp(configuredPdp, "RUNAS"))
            {
                uiData.put("pdpColumnRunAsDisabled", Boolean.TRUE);
                uiData.put("hiddenRunAsNameValue", "");
                uiData.put("hiddenRunAsParam", RUN_AS_NAME);
                uiData.put("renderHiddenRunAsField", Boolean.TRUE);
            }
            else
            {
                if (selectedPdp.equals(configuredPdp))
                {
                    uiData.put("pdpColumnRunAsText", getPdpValueByColumn(pdpValues, "RUNAS"));
                }
            }

            if (!isColumnOfGivenPdp(configuredPdp, "PROFILE"))
            {
                uiData.put("pdpColumnProfileDisabled", Boolean.TRUE);
                uiData.put("hiddenProfileNameValue", "");
                uiData.put("hiddenProfileParam", PROFILE_NAME);
                uiData.put("renderHiddenProfileField", Boolean.TRUE);

            }
            else
            {
                if (selectedPdp.equals(configuredPdp))
                {
                    uiData.put("pdpColumnProfileText", getPdpValueByColumn(pdpValues, "PROFILE"));
                }
            }
            // The combo always shows the configured type, even when the stored value names
            // another.
            selectedPdp = configuredPdp;

        }
        else // configuredPdp==null
        {

            // Disable and hide
            uiData.put("pdpTypeComboDisabled", Boolean.TRUE);
            // configuredPdp is null on this branch, so the hidden type field gets a null value.
            uiData.put("hiddenpdpNameValue", configuredPdp);
            uiData.put("hiddenpdpNameParam", PDP_NAME);
            uiData.put("renderHiddenpdpNameField", Boolean.TRUE);

            uiData.put("pdpColumnRunAsDisabled", Boolean.TRUE);
            uiData.put("hiddenRunAsNameValue", "");
            uiData.put("hiddenRunAsParam", RUN_AS_NAME);
            uiData.put("renderHiddenRunAsField", Boolean.TRUE);

            uiData.put("pdpColumnProfileDisabled", Boolean.TRUE);
            uiData.put("hiddenProfileNameValue", "");
            uiData.put("hiddenProfileParam", PROFILE_NAME);
            uiData.put("renderHiddenProfileField", Boolean.TRUE);

            selectedPdp = "NONE";
        }

        // The parts below are the same on both branches: option list, field names, localized
        // labels and, when given, the error text under emptyRunAsError.
        List optionList = getDisplayPDPOptionsList(bundle);
        uiData.put("pdpTypeComboName", PDP_NAME);
        uiData.put("pdpTypeComboNLSDisplayText", bundle.getString("PDP_TYPE_COLUMN_HEADER"));
        uiData.put("pdpTypeComboOptionList", optionList);
        uiData.put("selectedValue", selectedPdp);

        uiData.put("pdpColumnRunAsName", RUN_AS_NAME);
        uiData.put("pdpColumnRunAsNLSDisplayText", bundle.getString("PDP_COLUMN_RUNAS"));

        uiData.put("pdpColumnProfileName", PROFILE_NAME);
        uiData.put("pdpColumnProfileNLSDisplayText", bundle.getString("PDP_COLUMN_PROFILE"));

        if (errorToDisplay != null)
        {
            uiData.put("emptyRunAsError", errorToDisplay);
            uiData.put("emptyRunAsErrorType", "error");
        }

        val.add(uiData);

        return val;
    }
    /**
     * Keys of each option map: the localized label and the value sent back for it.
     */
    public static String PDP_OPT_NLS_VALUE = "optNLSValue";
    public static String PDP_OPT_ACTUAL_VALUE = "optValue";
    /**
     * Returns the three choices in fixed order, NONE, SUDO and POWERBROKER, each labeled from the
     * bundle; a missing bundle key throws MissingResourceException.
     */
    public static List getDisplayPDPOptionsList(ResourceBundle bundle)
    {
        List optionList = new ArrayList();
        Map option = new HashMap();
        option.put(PDP_OPT_NLS_VALUE, bundle.getString("PDP_TYPE_NONE"));
        option.put(PDP_OPT_ACTUAL_VALUE, "NONE");
        optionList.add(option);
        option = new HashMap();
        option.put(PDP_OPT_NLS_VALUE, bundle.getString("PDP_TYPE_SUDO"));
        option.put(PDP_OPT_ACTUAL_VALUE, "SUDO");
        optionList.add(option);
        option = new HashMap();
        option.put(PDP_OPT_NLS_VALUE, bundle.getString("PDP_TYPE_POWERBROKER"));
        option.put(PDP_OPT_ACTUAL_VALUE, "POWERBROKER");
        optionList.add(option);
        return optionList;
    }

    /**
     * Finds the value of the named column by exact, case-sensitive match; if the name appears more
     * than once the last one wins. Null for a null array or no match.
     */
    public static String getPdpValueByColumn(CredRowRecord[] pdpValues, String columnName)
    {
        if (pdpValues == null)
            return null;
        String value = null;
        for (int nn = 0; nn < pdpValues.length; nn++)
        {
            CredRowRecord val = pdpValues[nn];
            if (val.getCredentialSetColumn().equals(columnName))
            {
                value = val.getCredentialValue();
            }
        }
        return value;
    }

    /**
     * True when CredentialManager's metadata for pdpName lists a column with exactly this name;
     * false when no metadata exists for that name or it lists no columns.
     */
    public static boolean isColumnOfGivenPdp(String pdpName, String columnName)
    {
        CredentialManager crdm = CredentialManager.getInstance();
        PdpMetadata meta = crdm.getPdpMetadata(pdpName);
        if (meta != null)
        {

            List cols = meta.getPdpMetadataColumns();
            if (cols != null && cols.size() > 0)
            {
                for (int nn = 0; nn < cols.size(); nn++)
                {
                    PdpMetadataColumn col = (PdpMetadataColumn) cols.get(nn);
                    if (col.getPdpColumnName().equals(columnName))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the "PDP", "RUNAS" and "PROFILE" entries and delegates to getPdpRuntime; a null or
     * empty map gives null.
     */
    protected final static PDPRuntime getPDPRuntimeFromCredsMap(Map creds) throws PDPException
    {
        if (creds == null || creds.size() == 0)
        {
            return null;
        }
        String pdpType = (String) creds.get("PDP");
        String runAs = (String) creds.get("RUNAS");
        String profile = (String) creds.get("PROFILE");

        PDPRuntime pdpRuntime = getPdpRuntime(pdpType, runAs, profile);
        return pdpRuntime;
    }

    /**
     * Returns null unless the type is set, not blank and not "NONE" and the run-as user is not
     * blank. Blankness is tested on trimmed copies, but the values stored in the runtime are the
     * untrimmed originals. A PROFILE property is added only for a non-blank profile.
     */
    public static PDPRuntime getPdpRuntime(String pdpType, String runAs, String profile) throws PDPException
    {
        if (pdpType == null || "".equals(pdpType.trim()) || "NONE".equals(pdpType)
            || runAs == null || "".equals(runAs.trim()) )
            return null;
        PDPRuntime pdpRuntime = new PDPRuntime(  );
        if ( profile != null && !"".equals( profile.trim() ) ){
             NVProperty nVProperty = new  NVProperty ( "PROFILE" , profile );
            pdpRuntime.addPDPProperty(nVProperty);
        }
        pdpRuntime.setPDPName(pdpType);
        pdpRuntime.setRunAs(runAs);

        return pdpRuntime;
    }

    /**
     * @return true if pdp supplied has a valid
     *         PDPInfo
     */
    public static boolean isValidPdpInfo(String pdpType, String runAs, String profile)
    {
        // No type, "" or "NONE" is always valid. Otherwise the only invalid combination is a
        // profile without a run-as user. Example: ("SUDO", "", "p1") gives false and ("SUDO",
        // "u1", null) gives true.
        if (pdpType == null || "".equals(pdpType) || "NONE".equals(pdpType))
        {
            return true;
        }

        if ((runAs == null || "".equals(runAs.trim())) && (profile != null && !"".equals(profile.trim())))
        {
            return false;
        }
        return true;
    }

    /**
     * @return true if pdp supplied has a valid
     *         PDPInfo
     */
    public static boolean isRequiredPdpValuesPresent(Map valueMap)
    {
        // Same rule as isValidPdpInfo, read from the "PDP", "RUNAS" and "PROFILE" map entries; a
        // missing map or missing "PDP" entry passes, while a "NONE" entry is still checked.
        if (valueMap == null ||  valueMap.get("PDP") == null)
            return true;
        boolean requiredPdpAvailable = true;
        String runAs = (String) valueMap.get("RUNAS");
        String profile = (String) valueMap.get("PROFILE");

        if ((runAs == null || "".equals(runAs.trim())) && (profile != null && !"".equals(profile.trim())))
            requiredPdpAvailable = false;

        return requiredPdpAvailable;
    }

    public static String getRunAsRequiredErrorMessage(ResourceBundle prefBundle)
    {
        // The localized run-as label is inserted as argument {0} of the bundle's format string.
        String runAs = prefBundle.getString("PDP_COLUMN_RUNAS");
        String msg = prefBundle.getString("PDP_ERR_REQUIRED_SETTING_NULL_FMT");
        msg = MessageFormat.format(msg, new Object[]
                        { runAs });
        return msg;
    }
    /**
     * MalformedPDPInput.
     */
    public static int MALFORMED_PDP_ERR = 1000;

    /**
     * MalformedPDPInput.
     */
    public static int MALFORMED_PDP_ERR_PROFILE_SPECIFIED_IN_SUDO = MALFORMED_PDP_ERR + 1;

    /**
     * Unknown PDP type.
     */
    public static int INVALID_PDP_TYPE_ERR = MALFORMED_PDP_ERR + 2;

    /**
     * Returns success or an error code. A non-empty pdp must match a metadata name exactly, or
     * INVALID_PDP_TYPE_ERR is returned at once. Otherwise the checks run in order and each later
     * match overwrites the code: a profile without type or run-as, a run-as without type, or a
     * type without run-as give MALFORMED_PDP_ERR, and SUDO with a profile gives MALFORMED_PDP_ERR
     * + 1. Example: ("SUDO", "", "p1") ends at 1001. Emptiness is not trimmed, so "  " counts as
     * set.
     */
    public static int isValidPdp(String pdp, String runAs, String profile, int success)
    {
        int returnCode = success;
        if (!isEmpty(pdp))
        {
            // Check to verify if the given PDP(e.g. Sudo) is supported.
            CredentialManager crdm = CredentialManager.getInstance();
            boolean validSettingType = false;
            List metaList = crdm.getPdpMetadataList();
            for (int i = 0; metaList != null && i < metaList.size(); i++)
            {
                PdpMetadata meta = (PdpMetadata) metaList.get(i);
                if (meta.getPdpName().equals(pdp))
                {
                    validSettingType = true;
                    break;
                }
            }
            if (!validSettingType)
            {
                // If the setting type sent is not '', null or  a valid setting type name, it indicates an error.
                returnCode = INVALID_PDP_TYPE_ERR;
                System.out.println(" RETURNING 00 $$" + INVALID_PDP_TYPE_ERR);
                return returnCode;
            }
        }
        if (!isEmpty(profile) && (isEmpty(pdp) || isEmpty(runAs)))
        {
            System.out.println(" RETURNING 11 $$" + MALFORMED_PDP_ERR);
            returnCode = MALFORMED_PDP_ERR;
        }
        if (!isEmpty(runAs) && isEmpty(pdp))
        {
            returnCode = MALFORMED_PDP_ERR;
        }
        if (!isEmpty(pdp) && isEmpty(runAs))
        {
            returnCode = MALFORMED_PDP_ERR;
        }
        if ("SUDO".equals(pdp) && !isEmpty(profile))
        {
            returnCode = MALFORMED_PDP_ERR_PROFILE_SPECIFIED_IN_SUDO;
        }
        System.out.println(" RETURNING 222 $$" + returnCode);
        return returnCode;
    }

    /**
     * Null stays null; any other value loses leading and trailing whitespace.
     */
    public static String getTrimmedValue(String val)
    {
        if (val != null)
        {
            val = val.trim();
        }
        return val;
    }
    
    /**
     * Counts the membership associations that lead from the named aggregate target to targets of
     * searchTType, on the caller's connection, which stays open. The count is not made distinct,
     * so a target reached through more than one association is counted each time. Returns 0 when
     * no row comes back.
     */
    public static int getFlatTargetCount(Connection conn , String aggregateTName, String aggregateTType, String searchTType)
    throws SQLException
    {
        
        PreparedStatement stmt = null;
        ResultSet result = null;
        int tgtCnt = 0;
        String query = "SELECT count(1) TARGET_COUNT " + 
                        " FROM mgmt_flat_target_assoc mfta, mgmt_targets mt " + 
                        " WHERE mfta.is_membership=1 " +
                        " AND mfta.source_target_guid in (SELECT target_guid FROM mgmt_targets WHERE target_name=? and target_type=?) " +
                        " and mfta.assoc_target_guid = mt.target_guid " + 
                        " and mt.target_type=? " ;
        
        try {
            stmt = conn.prepareStatement (query);
            stmt.setString(1, aggregateTName);
            stmt.setString(2, aggregateTType);
            stmt.setString(3, searchTType );
            
            result = stmt.executeQuery();
            
            if(result.next()){
                tgtCnt =result.getInt(result.findColumn("TARGET_COUNT"));
            }
        }
        finally {
            JDBCUtil.close(stmt, result);
          } 
        return tgtCnt;
    }
}
