/*
 * Builds and handles the preferred-credentials page for one target type. getSetCredsData assembles
 * the page data from a per-target table filled by getCredsData and a one-row default table filled
 * by getEntCredsData, while doLoad sends each submitted event through saveCreds and, for test
 * events, on to testCreds. State passes between requests through the CredsUtil cache: a
 * CredsManager under "prefCredMgr", messages under the type plus "errorData" or "infoData", the
 * search text under "searchName", and the default PDP type under two DEFAULT_TABLE_PDP_TYPE keys.
 * Credential columns are named setname###colname throughout, and submitted fields
 * table:column:row. Only the "apply" event hands processCreds a connection and user; other events
 * keep the merged edits in the cached manager.
 */
package oracle.sysman.eml.creds;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.creds.CredException;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataColumn;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.eml.creds.PrefCredsMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
  controller class that invokes the appropriate function based on the eventtype
  - load or save/apply
  -- load inits the data sources and calls getCredsData
  -- save calls the CredManager class to store the creds in cache
     -- set calls CredManager.processCreds for processing
     -- test creates the type class instance and loads creds for the target
*/

public class SetPrefCreds implements Constants
{
  private static final Category m_log = Category.getInstance(SetPrefCreds.class);

  /**
   * Target query for database-like types. The (+) outer joins keep targets that have no VERSION
   * property; for those, property_value comes back null. getTargetList reads host_name and
   * property_value by column name, so the selected column names must stay as they are.
   */
  private static String TARGETS_SQL_DB = "select t.target_name, t.target_guid, t.host_name, tp.property_value from mgmt_targets t, mgmt_target_properties tp where target_type=? and t.target_guid = tp.target_guid(+) and UPPER(tp.property_name(+)) ='VERSION'";
  /**
   * Cluster database query. The inner join on the ClusterName property leaves out any target
   * without that property, and getTargetList stores the property value as the row's host.
   */
  private static String TARGETS_SQL_RAC = "select p1.target_name, p1.target_guid, p2.property_value from mgmt_targets p1, mgmt_target_properties p2 where p1.target_type=? and p1.target_guid=p2.target_guid and p2.property_name = 'ClusterName'";
  /**
   * Fallback for every other type. It returns only name and GUID, so getTargetList leaves the host
   * empty unless the type is host or cluster, where the target name itself is used.
   */
  private static String TARGETS_SQL_DEF = "select target_name, target_guid from mgmt_targets where target_type = ? ";

  /**
   * data for the set credentials page
   */
  public static DataObject getSetCredsData(RenderingContext context, String namespaceURI, String name)
  {
    // Every exception below is caught and turned into errorOccurred, errorData and showContents
    // "false", so the method always returns a data object and the page shows a message rather than
    // failing.
    if( m_log.isDebugEnabled()) m_log.debug("SetPrefCreds.getSetCredsData(): IN");

    // These flags are written into data after the try block, so both the success path and every
    // catch branch set them before they are used.
    String errOccurred = "false";
    String showcontents = "true";
    String errMsg = "";
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext  servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    DictionaryData data = new DictionaryData();
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);

    ResourceBundle nrb = NLSUtil.getBundle(PrefCredsMsg.class.getName(), request);
    TargetImpl typeclass = null;
    // currentOwner is dereferenced by equalsIgnoreCase outside the try block, so a null owner
    // would throw past the error handling. The match ignores case.
    String currentOwner = NotifRulesPref.getCurrentOwner( bajaContext );
    data.put("userName", currentOwner);

    String repositoryUser = NotifRulesPref.getRepositoryUser( bajaContext );
    if (currentOwner.equalsIgnoreCase(repositoryUser)) {
      data.put("isRepositoryUser", "true");
    } else {
      data.put("isRepositoryUser", "false");
    }

    try {
      String type = (String) page.getProperty("targetType");
      if (type == null)
        throw new CredsException(nrb.getString("TYPE_ERROR"));
      // realtype keeps the requested type for cache keys and the type-class lookup, while type is
      // what the queries and page see. An oracle_home request is treated as host here, so its
      // credentials are listed against host targets.
      String realtype = type;
      if (type.equals("oracle_home"))
        type = "host";
      data.put("targetType", type);

      // Messages left by saveCreds or testCreds are keyed by the requested type plus "errorData"
      // or "infoData". Each is shown once and removed here, so a reload does not repeat it. An
      // info message also sets noData to "true".
      String error = (String)CredsUtil.getCacheData(bajaContext, realtype+"errorData");
      if (error != null) {
        errOccurred = "true";
        errMsg = error;
        CredsUtil.removeCacheData(bajaContext, realtype+"errorData");
      }
      String info = (String)CredsUtil.getCacheData(bajaContext, realtype+"infoData");
      if (info != null) {
        data.put("noData", "true");
        data.put("infoData", info);
        CredsUtil.removeCacheData(bajaContext, realtype+"infoData");
      }

      // The request parameter takes priority; when it is absent, the value that saveCreds or
      // testCreds cached under "searchName" is used. An empty string is treated like no search.
      String searchname = (String)request.getParameter("searchName");
      if (searchname == null)
        searchname = (String)CredsUtil.getCacheData(bajaContext, "searchName");
      if ((searchname != null) && (!searchname.equals("")))
        data.put("search", searchname);

      typeclass = TargetClassMap.getTargetImpl(realtype, request, currentOwner);
      if (typeclass == null)
        throw new CredsException(nrb.getString("TYPE_CLASS_ERROR"));

      // When the type class gives no display name, it is looked up in the map cached as
      // prefCredtargetTypeNameMap. On a miss, PrefCredsHome.getTargetTypeList is called and the
      // cache is read once more; a second miss raises TYPE_MAP_ERROR.
      String dtype = typeclass.getTargetType();
      if (dtype == null) {
        HashMap targetTypeNameMap = (HashMap)CredsUtil.getCacheData(bajaContext, "prefCredtargetTypeNameMap");
        if (targetTypeNameMap == null) {
          PrefCredsHome.getTargetTypeList(context);
          targetTypeNameMap = (HashMap)CredsUtil.getCacheData(bajaContext, "prefCredtargetTypeNameMap");
          if (targetTypeNameMap == null)
            throw new CredsException(nrb.getString("TYPE_MAP_ERROR"));
        }
        dtype = (String)targetTypeNameMap.get(type);
      }
      request.setAttribute("displayType", dtype);

      // Vector of column names. Format is setname###colname
      Vector dcols = getCredSetCols(bajaContext, typeclass, type);
      // With no credential sets, the method returns early with an info message. On this path the
      // errorOccurred, showContents and showDefault entries are not written, and the cached search
      // name is not cleared.
      if (dcols.isEmpty()) {
        data.put("noData", "true");
        data.put("infoData", nrb.getString("NO_CRED_SETS") );
        return data;
      }

      // display the targets list and associated creds.
      GenDataObjectList list = getCredsData(bajaContext, page, typeclass, type, realtype, dtype, currentOwner, dcols);
      // Headers are built in dcols order, so header i titles the value keyed by dcols.get(i) in
      // the default row. Each title comes from the type class's getDynamicColTitle for that
      // setname###colname key.
      Vector dcarray = new Vector();
      for (int i=0; i<dcols.size(); i++) {
        String key = (String)dcols.get(i);
        String nlsname = typeclass.getDynamicColTitle(key, request, type);
        dcarray.addElement(new ColumnInfo( nlsname, new TargetNameComparator(), true ));
      }
      ColumnInfo[] defcolumnInfoArray = new ColumnInfo[dcarray.size()];
      for (int i=0;i<dcarray.size();i++)
        defcolumnInfoArray[i] = (ColumnInfo)dcarray.get(i);
      // The default table is a single row: the owner's enterprise credentials for the type, not
      // tied to any target. Building it here writes DEFAULT_TABLE_PDP_TYPE_ORIGINAL, which
      // getDefaultTable reads on the next line but one, so this call must stay ahead of it.
      GenDataObjectList dynamiclist = new GenDataObjectList(false);
      dynamiclist.addItem(getEntCredsData(bajaContext, realtype, currentOwner, dcols));
      dynamiclist.setColumnInfo(defcolumnInfoArray);

      // The explicit table's layout is left to the type class, while the default table is built in
      // this class.
      data.put("explicitTable", getExplicitTable(bajaContext, page, list, dcols, typeclass));
      data.put("defaultTable", getDefaultTable(bajaContext, page, dynamiclist, dcols, typeclass));

      // get the messages based on the ui config file
      typeclass.getTypeMsgs(data);

      // If getTypeMsgs put a displayName into data, it replaces dtype as argument {0} in every
      // title and intro formatted below.
      String dt = (String)data.selectValue(null, "displayName");
      if (dt != null)
        dtype = dt;
      String generalMsg = nrb.getString("SET_CREDS_TITLE");
      Object[] args = {dtype};
      String formatmsg = MessageFormat.format(generalMsg, args);
      data.put("header", formatmsg);
      String mainmsg = nrb.getString("CREDS_INTRO");
      String mainformmsg = MessageFormat.format(mainmsg, args);
      data.put("credsIntro", mainformmsg);
      String extitle = nrb.getString("TARGET_CREDS_TITLE");
      String exformtitle = MessageFormat.format(extitle, args);
      data.put("explicitHeader", exformtitle);
      String defmsg = nrb.getString("DEFAULT_CREDS_INTRO");
      Object[] args_lc = {dtype};
      String defformatmsg = MessageFormat.format(defmsg, args_lc);
      // In enterprise mode, when the display name equals the ASM_TARGET resource text, the default
      // intro is replaced by a fixed message that takes no argument; the explicit intro below gets
      // the same treatment.
      if (EMServletUtil.isEnterpriseMode(servletContext) && dtype != null && dtype.equals(nrb.getString("ASM_TARGET"))) {
        defformatmsg = nrb.getString("DEFAULT_ASM_CREDS_INTRO");
      }
      data.put("defaultIntro", defformatmsg);

      String exmsg = nrb.getString("EXPLICIT_CREDS_INTRO");
      // Outside enterprise mode the explicit intro uses the _SA variant. The same enterprise-mode
      // check sets showDefault after the try block.
      if (!EMServletUtil.isEnterpriseMode(servletContext))
        exmsg = nrb.getString("EXPLICIT_CREDS_INTRO_SA");
      String exformmsg = MessageFormat.format(exmsg, args_lc);
      if (EMServletUtil.isEnterpriseMode(servletContext) && dtype != null && dtype.equals(nrb.getString("ASM_TARGET"))) {
        exformmsg = nrb.getString("EXPLICIT_ASM_CREDS_INTRO");
      }
      data.put("explicitIntro", exformmsg);
      // The page title nests the already formatted header into the common TITLE message as its
      // {0}.
      Object[] args2 = {formatmsg};
      String titleMsg = crb.getString("TITLE");
      data.put("title", MessageFormat.format(titleMsg, args2));
    } catch (SQLException e) {
      m_log.error("SetPrefCreds.getSetCredsData(): SQLException: " + e.getMessage());
      errOccurred = "true";
      showcontents = "false";
      errMsg = nrb.getString("SQL_ERROR") + e.getMessage();
    } catch (CredsException e) {
      m_log.error("SetPrefCreds.getSetCredsData(): CredsException: " + e.getMessage());
      errOccurred = "true";
      showcontents = "false";
      errMsg = e.getMessage();
    } catch (Exception e) {
      m_log.error("SetPrefCreds.getSetCredsData(): Exception: " + e.getMessage());
      e.printStackTrace();
      errOccurred = "true";
      showcontents = "false";
      errMsg = e.getMessage();
    }

    data.put("errorOccurred", errOccurred);
    data.put("errorData", errMsg);
    data.put("showContents", showcontents);
    data.put("showDefault", String.valueOf(EMServletUtil.isEnterpriseMode(servletContext)));

    // A cached search name is used only once: it is removed here, along with the entry under the
    // type class's proxy cache key. typeclass is null when the failure came before its lookup, and
    // the check skips that removal.
    if ((String)CredsUtil.getCacheData(bajaContext, "searchName") != null) {
      // done with the search name stored in the cache
      CredsUtil.removeCacheData(bajaContext, "searchName");

      // done with table data. This is so that it can be refreshed for search
      if (typeclass != null)
        CredsUtil.removeCacheData(bajaContext, typeclass.getProxyCacheKey());
    }

    if( m_log.isDebugEnabled()) m_log.debug("SetPrefCreds.getSetCredsData(): OUT");
    return data;
  }

  public static GenDataObjectList getCredsData(BajaContext bajaContext,
                                         Page page,
                                         TargetImpl typeclass,
                                         String type,
                                         String realtype,
                                         String dtype,
                                         String owner,
                                         Vector dcols)
    throws SQLException, CredsException
  {
    // Returns one row per target whose name contains the search text. Each row carries identity
    // fields, link destinations, a value for each credential column, and a PDP:DISABLED_ flag for
    // each column. CredException from the credential library is rethrown as CredsException with
    // only its message.
    try {
      HttpServletRequest request = bajaContext.getServletRequest();
      ServletContext  servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
      GenDataObjectList list = new GenDataObjectList(true, 10);
      // Maps a target name to its PDP name. It is read in the second column loop to decide which
      // PDP columns are disabled.
      Map hostPdpMapping = CredsUtil.getHostPdpNameMap(bajaContext, type);
      boolean careforPdpCol = isPdpColumnsPresent(dcols);
      String searchname = (String)request.getParameter("searchName");
      if (searchname == null)
        searchname = (String)CredsUtil.getCacheData(bajaContext, "searchName");

      // The target list is cached per type under prefCredsTargetData plus the type, and is reused
      // across requests while that entry exists. It is put back on every call.
      String cachekey = "prefCredsTargetData" + type;
      GenDataObjectList targetlist = (GenDataObjectList)CredsUtil.getCacheData(bajaContext, cachekey);
      if (targetlist == null) {
        // get list of targets of this type
        String sql = TARGETS_SQL_DEF;
        // oracle_database, osm_instance and oracle_ias use the host and version query,
        // rac_database the cluster query, and every other type the name and GUID query.
        if (type.equals("oracle_database") || type.equals("osm_instance"))
          sql = TARGETS_SQL_DB;
        else if (type.equals("rac_database"))
          sql = TARGETS_SQL_RAC;
        else if (type.equals("oracle_ias"))
          sql = TARGETS_SQL_DB;
        targetlist = getTargetList(bajaContext, type, sql);
      }
      CredsUtil.putCacheData(bajaContext, cachekey, targetlist);

      // get list of creds for this user
      GenDataObjectList credslist = CredsUtil.getCredSetValues(bajaContext, type, owner, typeclass.getCredSetValsSql());
      // The stored credentials and the per-target PDP query are passed to setPdpValues together.
      // Its return value is not used here, unlike in getEntCredsData.
      CredsUtil.setPdpValues(bajaContext, type, owner, "select credential_set_name SET_NAME , pdp_data, target_name TARGET, target_type TYPE from  MGMT_TARGET_CREDENTIALS tc, MGMT_TARGETS t  where t.target_guid=tc.target_guid  AND tc.user_name=? AND t.target_type=?",credslist);

      // get list of creds cached for the current user/target type
      CredsManager credsmgr = (CredsManager)CredsUtil.getCacheData(bajaContext, "prefCredMgr", 0);

      for (int i=0; i<targetlist.getLength(); i++) {

        DictionaryData targetrow = (DictionaryData)targetlist.getItem(i);
        String target = (String)targetrow.selectValue(null,"targetName");
        // The match is a case-insensitive substring test: a search for "db" keeps target
        // "PRODDB1". A null or empty search keeps every target.
        if ((searchname == null) || (searchname.equals("")) ||
            (target.toLowerCase().indexOf(searchname.toLowerCase())!= -1)) {
          String guid = (String)targetrow.selectValue(null, "targetGuid");
          String host = (String)targetrow.selectValue(null, "targetHost");
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("targetName", target);
          oneRow.put("targetType", type);
          // This value is the event name for the row's test action,
          // test###target###realtype###host. testCreds splits it back into tokens.
          oneRow.put("value", "test"+"###"+target+"###"+realtype+"###"+host);
          oneRow.put("targetGuid", guid);
          oneRow.put("targetDest",
                     TargetUtil.getTargetDest(servletContext, request, page, target, type, ContextUtil.getContext(page)));
          oneRow.put("displayType", dtype);
          oneRow.put("targetHost", host );
          // Only osm_instance rows carry the version, although getTargetList also reads it for
          // oracle_database.
          if (type.equals("osm_instance")) {
            String version = (String)targetrow.selectValue(null, "targetVersion");
            oneRow.put("targetVersion", version);
          }

          // The host link points at a cluster for rac_database, whose host field holds the
          // ClusterName property, and at a host otherwise.
          if (typeclass.showHostCol()) {
            String hosttype = "host";
            if (type.equals("rac_database"))
              hosttype = "cluster";
            oneRow.put("hostDest",
                       TargetUtil.getTargetDest(servletContext, request, page, host, hosttype, ContextUtil.getContext(page)));
          }

          // loop through the columns to add the value
          Enumeration theEnum = dcols.elements();
          // Each column's value is chosen in this order. First comes a one-shot cache entry keyed
          // target###realtype###colset, removed on read. Next comes the cached CredsManager. Last
          // comes the first matching database row. For example, column S###C of target t1 of type
          // host uses the key t1###host###S###C.
          while (theEnum.hasMoreElements()) {
            String colset = (String)theEnum.nextElement();
            // Every dcols entry must contain ###; without it, indexOf returns -1 and substring(0,
            // -1) throws.
            String setname = colset.substring(0, colset.indexOf("###"));
            String colname = colset.substring(colset.indexOf("###")+"###".length());
            String tcachekey = target+"###"+realtype+"###"+colset;
            String cacheval = (String)CredsUtil.getCacheData(bajaContext, tcachekey);
            if (cacheval != null) {
              oneRow.put(colset, cacheval);
              CredsUtil.removeCacheData(bajaContext, tcachekey);
              continue;
            }

            //check the creds cache for the target
            if (credsmgr != null) {
              cacheval = credsmgr.getCredColumn(target, realtype, setname, colname);
              if (cacheval != null) {
                oneRow.put(colset, cacheval);
                continue;
              }
              // if we are here, then the cred was neither in the list or the cache
            }

            // All credential rows are scanned for each column. Target names compare exactly, while
            // set and column names ignore case. A column with no match stays absent from the row.
            for (int j=0; j<credslist.getLength(); j++) {
              // get the target name, set name, column name and value
              DictionaryData credsrow = (DictionaryData)credslist.getItem(j);
              String ctarget = (String)credsrow.selectValue(null, "targetName");

              if (ctarget.equals(target)) {
                // get the set, column and value for the set name and col name
                // and add to the object
                String set = (String)credsrow.selectValue(null, "set");
                String col = (String)credsrow.selectValue(null, "colName");
                String val = (String)credsrow.selectValue(null, "value");

                if (setname.equalsIgnoreCase(set) && colname.equalsIgnoreCase(col)) {
                  oneRow.put(colset, val);
                  break;
                }
              }
            }
          }

          //loop through again to see for PDP metadata columns and mark them
          // as disabled
          Enumeration theEnumNew = dcols.elements();
          // Every column gets a PDP:DISABLED_ flag. A PDP column is disabled when the target has
          // no PDP, or when that PDP's metadata lists no column named like the part after
          // PDP_COLUMN_NAME_. Non-PDP columns always come out false. For example,
          // S###PDP_COLUMN_NAME_RUNAS on a target whose PDP lists RUNAS is enabled.
          while (theEnumNew.hasMoreElements()) {

            String colset = (String)theEnumNew.nextElement();
            String pdp = (String) hostPdpMapping.get(target);
            if (pdp != null && careforPdpCol && isPdpColumn(colset)) {
              String pdpcolName = getPdpColumnName(colset);
              // The PDP metadata is fetched again for every PDP column of every matching target;
              // nothing is kept between iterations.
              CredentialManager mgr = CredentialManager.getInstance();
              PdpMetadata meta = mgr.getPdpMetadata(pdp);
              List metacols = meta.getPdpMetadataColumns();
              boolean colPresent = false;
              for (int k=0; k<metacols.size(); k++) {
                PdpMetadataColumn onecol = (PdpMetadataColumn)metacols.get(k);
                if (onecol.getPdpColumnName().equals(pdpcolName)) {
                  colPresent = true;
                  break;
                }
              }
              if (colPresent) {
                oneRow.put("PDP:DISABLED_" + colset, new Boolean(false));
              } else {
                oneRow.put("PDP:DISABLED_" + colset, new Boolean(true));
              }
            } else {
              if (pdp == null && isPdpColumn(colset)) {
                oneRow.put("PDP:DISABLED_" + colset, new Boolean(true));
              } else {
                oneRow.put("PDP:DISABLED_" + colset, new Boolean(false));
              }
            }
          }

          list.addItem(oneRow);
        }
      }
      return (list);
    } catch (CredException e) {
      throw new CredsException ( e.getMessage() );
    }
  }

  /**
   * Returns true if any entry holds PDP_COLUMN_NAME_ after its first ###. Starting the search past
   * the separator keeps a set name that contains the prefix from counting. For an entry with no
   * ###, index is -1 and the search starts at position 2.
   */
  private static boolean isPdpColumnsPresent(Vector cols) {
    String pdpPrefix = "PDP_COLUMN_NAME_";
    for(int i=0; i<cols.size(); i++) {
      String str = (String)cols.get(i);
      int index = str.indexOf( "###" );
      if(str.indexOf(pdpPrefix, index+"###".length()) > -1)
          return true;
    }
    return false;
  }

  /**
   * Drops setname### and then as many characters as the prefix holds, on the assumption that the
   * column part begins with the prefix. S###PDP_COLUMN_NAME_RUNAS gives RUNAS, and a column part
   * shorter than the prefix throws.
   */
  public static String getPdpColumnName(String longName) {
    String pdpPrefix = "PDP_COLUMN_NAME_";
    String colUIname = longName.substring(longName.indexOf("###")+"###".length());
    String colName = colUIname.substring(pdpPrefix.length());
    return colName;
  }

  /**
   * Applies the isPdpColumnsPresent test to one entry. The prefix may appear anywhere in the
   * column part, so S###X_PDP_COLUMN_NAME_Y also counts.
   */
  public static boolean isPdpColumn(String columnName) {
    String pdpPrefix = "PDP_COLUMN_NAME_";
    int index = columnName.indexOf("###");
    if(columnName.indexOf(pdpPrefix, index+"###".length()) > -1)
      return true;
    else
      return false;
  }

  /*
   * geteEntCredsData for default table display
   */
  public static DictionaryData getEntCredsData(BajaContext bajaContext,
                                         String type,
                                         String owner,
                                         Vector dcols)
    throws SQLException, CredsException, CredException
  {
    // The enterprise values are decrypted in the query itself. The rows come back from
    // getCredSetValues with the set, colName and value fields that the loop below reads.
    GenDataObjectList credslist = CredsUtil.getCredSetValues(bajaContext, type, owner, "SELECT credential_set_name, credential_set_column, decrypt(credential_value) FROM MGMT_ENTERPRISE_CREDENTIALS ec, MGMT_CREDENTIALS2 c WHERE ec.user_name = ? AND ec.target_type = ? AND ec.credential_guid=c.credential_guid ORDER BY target_type, credential_set_name, credential_set_column");
    // The return value of setPdpValues is the stored default PDP type. Null means none is recorded
    // and becomes NONE. It is cached as the original value that getDefaultTable falls back to.
    String defaultValue = CredsUtil.setPdpValues(bajaContext, type, owner,
			   "SELECT CREDENTIAL_SET_NAME SET_NAME, PDP_DATA ,TARGET_TYPE TYPE FROM MGMT_ENTERPRISE_CREDENTIALS ec WHERE ec.user_name = ? AND ec.target_type = ? ORDER BY credential_set_name",
			   credslist);

    if (defaultValue == null)
        defaultValue = "NONE";

    // save the original default table PDP type
    CredsUtil.putCacheData(bajaContext, "DEFAULT_TABLE_PDP_TYPE_ORIGINAL", defaultValue);

    DictionaryData oneRow = new DictionaryData();


    CredsManager credsmgr = (CredsManager)CredsUtil.getCacheData(bajaContext, "prefCredMgr", 0);
    Enumeration theEnum = dcols.elements();

    while (theEnum.hasMoreElements())
    {
            String colset = (String)theEnum.nextElement();
            String setname = colset.substring(0, colset.indexOf("###"));
            String colname = colset.substring(colset.indexOf("###")+"###".length());
            // The one-shot cache key is the column key alone, because default values belong to no
            // target: column S###C uses the key "S###C".
            String tcachekey = colset;
            String cacheval = (String)CredsUtil.getCacheData(bajaContext, tcachekey);
            if (cacheval != null) {
              oneRow.put(colset, cacheval);
              CredsUtil.removeCacheData(bajaContext, tcachekey);
              continue;
            }

            //check the creds cache for the target
            if (credsmgr != null) {
              // The two-argument lookup reads the manager's default credentials, unlike the
              // target-qualified call in getCredsData.
              cacheval = credsmgr.getCredColumn(setname, colname);
              if (cacheval != null) {
                oneRow.put(colset, cacheval);
                continue;
              }
              // if we are here, then the cred was neither in the list or the cache
            }

            // There is no target filter here; the first row whose set and column match, ignoring
            // case, supplies the value.
            for (int i=0; i<credslist.getLength(); i++) {

              // get the target name, set name, column name and value
              DictionaryData credsrow = (DictionaryData)credslist.getItem(i);

              // get the set, column and value for the set name and col name
              // and add to the object
              String set = (String)credsrow.selectValue(null, "set");
              String col = (String)credsrow.selectValue(null, "colName");
              String val = (String)credsrow.selectValue(null, "value");
              if (setname.equalsIgnoreCase(set) && colname.equalsIgnoreCase(col)) {
                  oneRow.put(colset, val);
                  break;
              }
            }
    }

    return (oneRow);
  }


  // Vector of column names, format is setname###colname
  private static Vector getCredSetCols(BajaContext bajaContext, TargetImpl typeclass, String type)
    throws SQLException
  {
    // Entries come back as setname###colname, the form every split in this class relies on.
    return (typeclass.getCredSetCols(bajaContext, type));
  }

  private static GenDataObjectList getTargetList(BajaContext bajaContext, String itemType, String sql)
  {

    // A null or blank type is rejected before any connection is taken.
    if ((itemType == null) || (itemType.trim().length() == 0)) {
      throw new RuntimeException("A valid target type needs to be selected");
    }

    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName() );
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    GenDataObjectList list = new GenDataObjectList(false);
    long startTime=0,endTime=0;

    try
    {
      startTime=System.currentTimeMillis();
      // A failed query is logged and raised as a runtime error, so no short or empty list is
      // returned in its place.
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement(sql);
      // Each of the three queries has exactly one placeholder, the target type.
      stmt.setString(1, itemType);
      result = stmt.executeQuery();
      while(result.next()) {
        String tName = result.getString(result.findColumn("target_name"));
        if(tName == null) tName = "";

        String guid = result.getString(result.findColumn("target_guid"));
        if (guid == null) guid = "";

        String host = "";
        String version = "";
        // Host and cluster targets are their own host. oracle_database and osm_instance read
        // host_name and the VERSION property, rac_database stores its ClusterName property as
        // host, and oracle_ias reads host_name only. Every other type keeps an empty host.
        if (itemType.equals("host") || itemType.equals("cluster"))
          host = tName;
        else if (itemType.equals("oracle_database") || itemType.equals("osm_instance"))  {
          // for rac db, the host name is in different table
          host = result.getString(result.findColumn("host_name"));
          version = result.getString(result.findColumn("property_value"));
        } else if (itemType.equals("rac_database")) {
          host = result.getString(result.findColumn("property_value"));
        } else if (itemType.equals("oracle_ias")) {
          host = result.getString(result.findColumn("host_name"));
        }

        // Null columns from the outer joins become empty strings, so later string comparisons and
        // cache keys never see null.
        host = host != null ? host : "";

        DictionaryData rowData = new DictionaryData();
        rowData.put("targetName", tName);
        rowData.put("targetGuid", guid);
        rowData.put("targetHost", host);
        if (itemType.equals("oracle_database") || itemType.equals("osm_instance")) {
          if (version == null) version = "";
          rowData.put("targetVersion", version);
        }

        list.addItem(rowData);
      }
      endTime=System.currentTimeMillis();
    }
    catch(SQLException e)
    {
      m_log.error(e.getMessage(), e);
      throw new RuntimeException(e.getMessage());
    }
    finally
    {
      // Connection, statement and result set are closed on every path, including when the
      // SQLException is rethrown.
      JDBCUtil.close(conn, stmt, result);
    }

    return list;

  }


  private static UINode getExplicitTable (BajaContext bajaContext, Page page,
                                  GenDataObjectList list,
                                  Vector dcols,
                                  TargetImpl targetclass)
    throws SQLException, CredsException
  {
    // Rendering of the per-target table is left to the type class, which receives the filtered
    // rows and column keys.
    return (targetclass.getExplicitTable(bajaContext, page, list, dcols));
  }

  private static UINode getDefaultTable (BajaContext bajaContext, Page page,
                                  GenDataObjectList list,
                                  Vector dcols,
                                  TargetImpl targetclass)
  {
    // Builds the one-row enterprise table: a text field bound to each dcols key and, when any PDP
    // column exists, a PDP-type dropdown. A change in the dropdown fires DEFAULT_PDP_CHANGED.
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(PrefCredsMsg.class.getName(), bajaContext.getServletRequest());

    TableBean table = new TableBean("defaultTable", list);
    table.setSummary(rb.getString("DEFAULT_CREDS_TITLE"));

    // The navigation attributes are set only when getMax exceeds getBlockSize, and the destination
    // then points back to the same page.
    if (list.getMax() > list.getBlockSize()) {
      table.setBlockSize(list.getBlockSize());
      table.setMinValue(1);
      table.setMaxValue(list.getMax());
      table.setValue(list.getStart()+1);
      table.setDestination(BajaUtil.getServletContextPath(bajaContext,
                                                          PageUtil.getDestination(page)));
    }
    table.setID("defaultTable");
    table.setTableFormat(TableStyle.getRowBandingFormat());
    table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));
    table.setFormSubmitted(true);

    table.setColumnHeaderData(list.getColumnData());
    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    table.setColumnHeaderStamp( header );

    // The PDP type last submitted on the form, cached by saveCreds as DEFAULT_TABLE_PDP_TYPE_NEW,
    // overrides the stored one that getEntCredsData cached.
    String defaultvalue = (String)CredsUtil.getCacheData(bajaContext, "DEFAULT_TABLE_PDP_TYPE_ORIGINAL");
    String changedtvalue = (String)CredsUtil.getCacheData(bajaContext, "DEFAULT_TABLE_PDP_TYPE_NEW");
    String selectedValue = null;
    if(changedtvalue != null) {
        selectedValue = changedtvalue;
    } else {
        selectedValue = defaultvalue;
    }
    boolean colPresent = false;
    // add the columns
    for (int i=0; i<dcols.size(); i++) {
      // colPresent is reset for each column, so a match in one column does not enable the next.
      colPresent = false;
      TextInputBean dtext = new TextInputBean((String)dcols.get(i));
      dtext.setColumns(8);
      dtext.setTextBinding((String)dcols.get(i));
      dtext.setShortDesc(targetclass.getDynamicColTitle((String)dcols.get(i), request, page.getProperty("targetType")));

      String colset = (String)dcols.elementAt(i);
      String colname = colset.substring(colset.indexOf("###")+"###".length());

      // if the column name has "password", set it to secret
      if (colname.toLowerCase().indexOf("password") != -1)
        dtext.setSecret(true);
      /* disable auto complete for credentials
       */
      dtext.setNoAutoComplete(true);

      // PDP columns not supported by the selected PDP type are disabled
      if ( selectedValue.equals("NONE") && CredsManager.isPdpColumn(selectedValue, colname)) {
          if(colname.indexOf("PDP_COLUMN_NAME_") >= 0 ) {
            dtext.setDisabled( true );
            dtext.setTextBinding( null );
          }
      } else {

          // For any other selected type, a PDP column stays enabled only when that type's metadata
          // lists the column name that follows the prefix.
          boolean isPdpColumn = CredsManager.isPdpColumn(selectedValue, colname);
          if((selectedValue != null) && isPdpColumn ) {

              String pdpcolName = getPdpColumnName(colset);
              CredentialManager mgr = CredentialManager.getInstance();
              PdpMetadata meta = mgr.getPdpMetadata(selectedValue);
              List metacols = meta.getPdpMetadataColumns();
              for (int k=0; k<metacols.size(); k++) {
                PdpMetadataColumn onecol = (PdpMetadataColumn)metacols.get(k);
                if (onecol.getPdpColumnName().equals(pdpcolName)) {
                  colPresent = true;
                  break;
                }
              }
              if (!colPresent) {
                 dtext.setDisabled( true );
                 dtext.setTextBinding( null );
              }
          }
      }

      table.addIndexedChild(dtext);
    }

    // add Default PDP type dropdown if not all datasourcelist
    // is empty.
    if ( isPdpColumnsPresent(dcols) ) {
      ResourceBundle prb = NLSUtil.getBundle(PrefCredsMsg.class.getName(), bajaContext.getServletRequest());
      String pdpTypeNls = prb.getString("PDP_TYPE_COLUMN_HEADER");
      ColumnInfo[] cli = list.getColumnInfo();
      ColumnInfo clNew = new ColumnInfo(pdpTypeNls, new TargetNameComparator(), true);
      ColumnInfo[] newColumnInfo = new ColumnInfo[cli.length + 1];
      for (int i=0; i<cli.length; i++) {
         newColumnInfo [i] = cli[i];
      }
      newColumnInfo [cli.length] = clNew;
      list.setColumnInfo(newColumnInfo);
      table.setColumnHeaderData(list.getColumnData());
      // The dropdown is submitted as defaultTable:DummyPdpColumn###defaultPdpType:0, the exact
      // name saveCreds reads. Having two colons, it is also collected with the default keys there.
      ChoiceBean cb = new ChoiceBean("DummyPdpColumn" + "###" +"defaultPdpType");
      boolean option = false;
      // Each option is preselected when it equals the selected value, and a null selection marks
      // all three.
      if ( (selectedValue == null) || selectedValue.equals("NONE")) {
          option = true;
      }
      OptionBean ob = new OptionBean( prb.getString("PDP_TYPE_NONE"), "NONE", option );
      option = false;
      if ( ( selectedValue == null) || selectedValue.equals("SUDO")) {
          option = true;
      }
      OptionBean ob1 = new OptionBean( prb.getString("PDP_TYPE_SUDO"), "SUDO", option);
      option = false;
      if ( (selectedValue == null) || selectedValue.equals("POWERBROKER")) {
          option = true;
      }
      OptionBean ob3 = new OptionBean( prb.getString("PDP_TYPE_POWERBROKER"), "POWERBROKER", option);
      cb.addOption(ob);
      cb.addOption(ob1);
      cb.addOption(ob3);
      // Choosing a type submits the form with event DEFAULT_PDP_CHANGED. saveCreds then blanks the
      // submitted PDP column values before storing them.
      cb.setPrimaryClientAction( new FireAction( "DEFAULT_PDP_CHANGED" ));
      cb.setShortDesc(pdpTypeNls);
      table.addIndexedChild(cb);
    }

    // set column formats
    GenDataObjectList colFormats = new GenDataObjectList(false);
    // Formats are added one per credential column and none for the dropdown column.
    for (int i=0;i<dcols.size();i++) {
      DictionaryData colRow = new DictionaryData();
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      colFormats.addItem(colRow);
    }

    table.setColumnFormats(colFormats);

    table.setWidth( "100%");
    return table;
  }

  /////////////////////////////////////////////
  //
  // Event processing functions
  //
  ////////////////////////////////////////////
  /**
   * loading of the page and applying of values
   */
  public static EventResult doLoad(BajaContext context,
                                Page page,
                              PageEvent event)
  {
    // Every non-null event is saved first, so on-screen edits reach the cached manager before a
    // test or reload. The result of saveCreds is discarded here. Test events then go to testCreds,
    // and doload drops the cached manager afterwards, so a fresh load shows database values.
    if (event != null) {
      saveCreds(context, page, event);
      String eventname = event.getName();
      if ((eventname != null) && (eventname.startsWith("test"))) {
        return (testCreds(context, page, event));
      } else if ((eventname != null) && (eventname.equals("doload"))) {
        // clean up the CredsMgr hashtable
        CredsUtil.removeCacheData(context, "prefCredMgr");
      }
    }

    // A null event, and any event that is not a test, returns the current page.
    EventResult result = new EventResult(page);
    return (result);
  }

  /**
   * store all creds based on name and column name
   */
  public static EventResult saveCreds(BajaContext context,
                                Page page,
                              PageEvent event)
  {
    // Rebuilds a CredsManager from the repository values, adds the submitted form fields on top,
    // and passes it to processCreds. Failures become a cached error message instead of an
    // exception. The result is always the setCredentials page for the submitted type.
    if( m_log.isDebugEnabled()) m_log.debug("SetPrefCreds.saveCreds(): IN");
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(PrefCredsMsg.class.getName(),
                                          request);

    String emuser = NotifRulesPref.getCurrentOwner(context);
    String mtype = (String)event.getParameter("targetType");

    String eventname = event.getName();
    if (eventname != null) {
        // For any named event, the dropdown's value is cached as the new PDP type. When the
        // dropdown is not on the form, NONE is cached.
        String value = (String)event.getParameter("defaultTable:DummyPdpColumn"+"###"+"defaultPdpType:0");
        if(value == null)
          value = "NONE";
        CredsUtil.putCacheData(context, "DEFAULT_TABLE_PDP_TYPE_NEW", value);
    }
    Page newpage = new Page("pref/setCredentials");
    newpage.setProperty("targetType", mtype);

    TargetImpl typeclass = TargetClassMap.getTargetImpl(mtype, request, emuser);

    //  retrieve the cached CredsManager hashtable  from the user cache
    CredsManager credsmgr = (CredsManager)CredsUtil.getCacheData(context, "prefCredMgr", 0);
    boolean error = false;
    Connection conn = null;

    try {

      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
                  ConnectionService.class.getName() );
      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());

      // A cached manager is taken out of the cache and reused. Values are then stored into it in
      // order: database values with flag false, then form values with flag true.
      if (credsmgr == null)
        credsmgr = new CredsManager(nrb);
      else
        CredsUtil.removeCacheData(context, "prefCredMgr");

      // get list of original pdp data creds from table MGMT_TARGET_CREDENTIALS for this user
      GenDataObjectList exoriglist = CredsUtil.getCredSetValues(context, mtype, emuser, typeclass.getCredSetValsSql());
      CredsUtil.setPdpValues(context, mtype, emuser, "select credential_set_name SET_NAME , pdp_data, target_name TARGET, target_type TYPE from  MGMT_TARGET_CREDENTIALS tc, MGMT_TARGETS t  where t.target_guid=tc.target_guid  AND tc.user_name=? AND t.target_type=?",exoriglist);

      GenDataObjectList supplist = null;

      // Database edits also load rac_database rows, and host edits cluster rows, through the same
      // type-class query, so those rows enter the manager with the others.
      if (mtype.equals("oracle_database"))
        supplist = CredsUtil.getCredSetValues(context, "rac_database", emuser, typeclass.getCredSetValsSql());
      else if (mtype.equals("host"))
        supplist = CredsUtil.getCredSetValues(context, "cluster", emuser, typeclass.getCredSetValsSql());

      if ((supplist != null) && (supplist.getMax() != 0)) {
        for (int j=0; j<supplist.getLength(); j++) {
          DictionaryData row = (DictionaryData)supplist.getItem(j);
          exoriglist.addItem(row);
        }
      }

      // get list of original creds from table MGMT_ENTERPRISE_CREDENTIALS for this user
      GenDataObjectList deforiglist = CredsUtil.getCredSetValues(context, mtype, emuser, "SELECT credential_set_name, credential_set_column, decrypt(credential_value) FROM MGMT_ENTERPRISE_CREDENTIALS ec, MGMT_CREDENTIALS2 c WHERE ec.user_name = ? AND ec.target_type = ? AND ec.credential_guid=c.credential_guid ORDER BY target_type, credential_set_name, credential_set_column");
      String defaultValue = CredsUtil.setPdpValues(context, mtype, emuser,
                 "SELECT CREDENTIAL_SET_NAME SET_NAME, PDP_DATA ,TARGET_TYPE TYPE FROM MGMT_ENTERPRISE_CREDENTIALS ec WHERE ec.user_name = ? AND ec.target_type = ? ORDER BY credential_set_name",
                 deforiglist);

      if (defaultValue == null)
        defaultValue = "NONE";

      // save the original default table PDP type
      CredsUtil.putCacheData(context, "DEFAULT_TABLE_PDP_TYPE_ORIGINAL", defaultValue);

      for (int j=0; j<exoriglist.getLength(); j++) {
        DictionaryData credsrow = (DictionaryData)exoriglist.getItem(j);
        String ctarget = (String)credsrow.selectValue(null, "targetName");
        String ctype = (String)credsrow.selectValue(null, "targetType");
        String chost = (String)credsrow.selectValue(null, "targetHost");
        String setname = (String)credsrow.selectValue(null, "set");
        String colname = (String)credsrow.selectValue(null, "colName");
        String val = (String)credsrow.selectValue(null, "value");
        credsmgr.storeCredColumn(ctarget, ctype, chost, setname, colname, val, false);
      }

      // load the orig default creds into the Cred MGR object
      for (int j=0; j<deforiglist.getLength(); j++) {

        DictionaryData credsrow = (DictionaryData)deforiglist.getItem(j);
        String setname = (String)credsrow.selectValue(null, "set");
        String colname = (String)credsrow.selectValue(null, "colName");
        String val = (String)credsrow.selectValue(null, "value");
        credsmgr.storeCredColumn(setname, colname, val, false);
      }

      // go thru all the parameters and categorize the keys
      Enumeration theEnum = event.getParameterNames();
      Vector exkeys = new Vector();
      Vector defkeys = new Vector();
      Vector targetkeys = new Vector();
      Vector typekeys = new Vector();
      Vector hostkeys = new Vector();
      while (theEnum.hasMoreElements()) {
        String key = (String)theEnum.nextElement();
        if ((key.indexOf(':') != -1) && (key.indexOf(':') != key.lastIndexOf(':'))) {
          if (key.startsWith("explicitTable")) {
            // format is so complicated as the target might be a substring of a column
            String col = key.substring(key.indexOf(':')+1, key.lastIndexOf(':'));
            if (col.equals("targetName")) {
              targetkeys.addElement(key);
            } else if (col.equals("targetType")) {
                typekeys.addElement(key);
            } else if (col.equals("targetHost")) {
                hostkeys.addElement(key);
            } else
              exkeys.addElement(key);
          } else if (key.startsWith("defaultTable")) {
            defkeys.addElement(key);
          }
        }
      }

      // for all the explicit keys, find out the target and the col name/set name and value
      // and the row
      theEnum = exkeys.elements();
      while (theEnum.hasMoreElements()) {

        String key = (String)theEnum.nextElement();
        // The row suffix ties each value to its identity fields. The target and type are the
        // values of the targetName and targetType fields that share that suffix.
        String colset = key.substring(key.indexOf(':')+1, key.lastIndexOf(':'));
        String row = key.substring(key.lastIndexOf(':')+1, key.length());
        String setname = colset.substring(0, colset.indexOf("###"));
        String colname = colset.substring(colset.indexOf("###")+"###".length());

        // get the target name from saved parameter
        String ctarget = null;
        String ctype = null;
        Enumeration targetenum = targetkeys.elements();
        while (targetenum.hasMoreElements()) {
          String tkey = (String)targetenum.nextElement();
          String trow = tkey.substring(tkey.lastIndexOf(':')+1, tkey.length());
          String target = (String)event.getParameter(tkey);
          if (trow.equals(row)) {
            ctarget = target;
            break;
          }
        }
        // A row with no identity field aborts the whole loop. Whatever was stored before that
        // point stays in the manager, and the manager is still cached below for non-apply events.
        if (ctarget == null)
          throw new CredsException(nrb.getString("GENERAL_ERROR"));

        // get the target type from saved parameter
        Enumeration typeenum = typekeys.elements();
        while (typeenum.hasMoreElements()) {
          String tkey = (String)typeenum.nextElement();
          String trow = tkey.substring(tkey.lastIndexOf(':')+1, tkey.length());
          String type = (String)event.getParameter(tkey);
          if (trow.equals(row)) {
            ctype = type;
            break;
          }
        }
        if (ctype == null)
          throw new CredsException(nrb.getString("GENERAL_ERROR"));

        // get the target host per set
        String chost = null;
        // Only the OHCreds set needs the row's host, and a missing host field is then an error.
        if (setname.equals("OHCreds")) {
          Enumeration hostenum = hostkeys.elements();
          while (hostenum.hasMoreElements()) {
            String tkey = (String)hostenum.nextElement();
            String trow = tkey.substring(tkey.lastIndexOf(':')+1, tkey.length());
            String host = (String)event.getParameter(tkey);
            if (trow.equals(row)) {
              chost = host;
              break;
            }
          }
          if (chost == null)
            throw new CredsException(nrb.getString("GENERAL_ERROR"));
        }

        // get the table value
        String val = (String)event.getParameter(key);
        credsmgr.storeCredColumn(ctarget, ctype, chost, setname, colname, val, true);
      }

      // for all the default keys, find out the col name/set name and value
      theEnum = defkeys.elements();
      while (theEnum.hasMoreElements()) {

        String key = (String)theEnum.nextElement();
        String colset = key.substring(key.indexOf(':')+1, key.lastIndexOf(':'));
        String setname = colset.substring(0, colset.indexOf("###"));
        String colname = colset.substring(colset.indexOf("###")+"###".length());
        String val = (String)event.getParameter(key);
        // On DEFAULT_PDP_CHANGED, each default PDP column is stored as an empty string, so values
        // typed for the previous PDP type are not carried over.
        if(eventname != null){
          if(("DEFAULT_PDP_CHANGED").equals(eventname)) {
            //reset the value for that table as the pdp type changed
            if(colname.indexOf("PDP_COLUMN_NAME_") > -1) {
                val = "";
            }
         }
        }
        credsmgr.storeCredColumn(setname, colname, val, true);

      }

      // Only apply passes the open connection, the user and true; every other event passes null
      // for both and false.
      if ((eventname != null) && (eventname.equals("apply"))) {
        credsmgr.processCreds(context, conn, mtype, emuser, true);
      } else
        credsmgr.processCreds(context, null, mtype, null, false);
    } catch (CredException e) {
      error = true;
      m_log.error("SetPrefCreds.saveCreds(): CredException: " + e.getMessage());
      CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
    } catch (SQLException e) {
      error = true;
      e.printStackTrace();
      m_log.error("SetPrefCreds.saveCreds(): SQLException: " + e.getMessage());
      CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
    } catch (CredsException e) {
      error = true;
      m_log.error("SetPrefCreds.saveCreds(): CredsException: " + e.getMessage());
      CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
    } finally {
      JDBCUtil.close(conn);
    }

    // The success message is cached only for an apply that raised no error.
    if ((eventname != null) && (eventname.equals("apply")) && (!error)) {
      String msg = nrb.getString("CREDS_SAVE_SUCCESS");
      CredsUtil.putCacheData(context, mtype+"infoData", msg);
    }

    if( m_log.isDebugEnabled()) m_log.debug("SetPrefCreds.saveCreds(): OUT");

    // if not apply, store creds manager info in cache
    if (((eventname == null) || (!eventname.equals("apply"))) &&
        (credsmgr != null))
      CredsUtil.putCacheData(context, "prefCredMgr", credsmgr);

    // A non-empty search is cached so the returned page keeps its filter. getSetCredsData clears
    // it after use.
    String searchname = (String)request.getParameter("searchName");
    if ((searchname != null) && (!searchname.equals(""))) {
      // store this in the cache for next retrieval
      CredsUtil.putCacheData(context, "searchName", searchname);
    }

    // Browsers other than the two names checked get a redirect to the page, while those two get
    // the page result directly.
    if (!UserAgentUtil.getBrowserName(request).equalsIgnoreCase("MOZILLA") &&
        !UserAgentUtil.getBrowserName(request).equalsIgnoreCase("NETSCAPE6"))
       return (new UIEventResult(RedirectUtils.getRedirectPage( context, newpage )));

    return (new UIEventResult(newpage));
  }


  /**
   * test creds for a specific target and type
   */
  public static EventResult testCreds(BajaContext context, Page page, PageEvent event)
  {
    // Loads one target's submitted values into the type class and calls its testCreds. On success,
    // a message naming the target is cached; on failure, the error is cached instead.
    if (m_log.isDebugEnabled()) m_log.debug("SetPrefCerds.testCreds(): IN");
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(PrefCredsMsg.class.getName(),
                                           request);
    String emuser = NotifRulesPref.getCurrentOwner(context);
    String mtype = (String)event.getParameter("targetType");
    String eventname = event.getName();
    Page newpage = new Page("pref/setCredentials");
    newpage.setProperty("targetType", mtype);

    TargetImpl typeclass = TargetClassMap.getTargetImpl(mtype, request, emuser);
    boolean error = false;
    String testtarget = null;

    try {
      if (typeclass == null)
        throw new CredsException(nrb.getString("TYPE_CLASS_ERROR"));

      // format is test###targetname###targettype###host_name
      // get the target name, type
      StringTokenizer event_t = new StringTokenizer(eventname, "###", false);
      // StringTokenizer treats "###" as a set of delimiter characters, not a sequence, so a run of
      // '#' splits once; a target or host name that itself contains '#' yields more than four
      // tokens and is rejected here.
      // An empty host leaves only three tokens.
      if (event_t.countTokens() < 3 || event_t.countTokens() > 4)
        throw new CredsException(nrb.getString("GENERAL_ERROR"));
      // The first token is the literal "test" and is skipped. Then come target, type and an
      // optional host.
      event_t.nextToken();
      testtarget = event_t.nextToken();
      String testtype = event_t.nextToken();
      String hosttype = event_t.hasMoreTokens() ? event_t.nextToken() : "";

      // load the creds into the class instance
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
                                  (context, ConnectionService.class.getName());
      // The connection goes to the type class with the parsed target; this method does not close
      // it.
      OracleConnection conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      typeclass.initTest(testtarget, testtype, hosttype, context, conn);


    // go thru all the parameters and categorize the keys
      Enumeration theEnum = event.getParameterNames();
      Vector exkeys = new Vector();
      Vector targetkeys = new Vector();
      Vector typekeys = new Vector();
      Vector hostkeys = new Vector();
      // The classification matches saveCreds but ignores defaultTable fields, because a test uses
      // only the target-level values.
      while (theEnum.hasMoreElements()) {
        String key = (String)theEnum.nextElement();
        if ((key.indexOf(':') != -1) && (key.indexOf(':') != key.lastIndexOf(':'))) {
          if (key.startsWith("explicitTable")) {
            // format is so complicated as the target might be a substring of a column
            String col = key.substring(key.indexOf(':')+1, key.lastIndexOf(':'));
            if (col.equals("targetName")) {
              targetkeys.addElement(key);
            } else if (col.equals("targetType")) {
                typekeys.addElement(key);
            } else if (col.equals("targetHost")) {
                hostkeys.addElement(key);
            } else
              exkeys.addElement(key);
          }
        }
      }

      // for all the explicit keys, find out the target and the col name/set name and value
      // and the row
      theEnum = exkeys.elements();
      while (theEnum.hasMoreElements()) {

        String key = (String)theEnum.nextElement();
        String colset = key.substring(key.indexOf(':')+1, key.lastIndexOf(':'));
        String row = key.substring(key.lastIndexOf(':')+1, key.length());
        String setname = colset.substring(0, colset.indexOf("###"));
        String colname = colset.substring(colset.indexOf("###")+"###".length());

        // get the target name from saved parameter
        String ctarget = null;
        String ctype = null;
        Enumeration targetenum = targetkeys.elements();
        while (targetenum.hasMoreElements()) {
          String tkey = (String)targetenum.nextElement();
          String trow = tkey.substring(tkey.lastIndexOf(':')+1, tkey.length());
          String target = (String)event.getParameter(tkey);
          if (trow.equals(row)) {
            ctarget = target;
            break;
          }
        }
        if (ctarget == null)
          throw new CredsException(nrb.getString("GENERAL_ERROR"));

        // get the target type from saved parameter
        Enumeration typeenum = typekeys.elements();
        while (typeenum.hasMoreElements()) {
          String tkey = (String)typeenum.nextElement();
          String trow = tkey.substring(tkey.lastIndexOf(':')+1, tkey.length());
          String type = (String)event.getParameter(tkey);
          if (trow.equals(row)) {
            ctype = type;
            break;
          }
        }
        if (ctype == null)
          throw new CredsException(nrb.getString("GENERAL_ERROR"));

        String chost = null;
        if (setname.equals("OHCreds")) {
          Enumeration hostenum = hostkeys.elements();
          while (hostenum.hasMoreElements()) {
            String tkey = (String)hostenum.nextElement();
            String trow = tkey.substring(tkey.lastIndexOf(':')+1, tkey.length());
            String host = (String)event.getParameter(tkey);
            if (trow.equals(row)) {
              chost = host;
              break;
            }
          }
          if (chost == null)
            throw new CredsException(nrb.getString("GENERAL_ERROR"));
        }

        // Values are loaded only from rows whose target name and type both match the event tokens;
        // other rows are only checked for their identity fields.
        if (ctarget.equals(testtarget) && ctype.equals(testtype)) {
          // get the table value
          String val = (String)event.getParameter(key);
          typeclass.loadTestCred(setname, colname, val);
        }
      }

      // test the creds
      typeclass.testCreds();

    } catch (SQLException e) {
      error = true;
      m_log.error("SetPrefCreds.testCreds(): SQLException: " + e.getMessage());
      CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
    } catch (CredsException e) {
      error = true;
      m_log.error("SetPrefCreds.testCreds(): CredsException: " + e.getMessage());
      CredsUtil.putCacheData(context, mtype+"errorData", e.getMessage());
    }

    if( m_log.isDebugEnabled()) m_log.debug("SetPrefCreds.testCreds(): OUT");
    // The success message formats CREDS_VERIFIED2 with the tested target name as {0}.
    if (!error) {
      Object[] args = {testtarget};
      String msg = MessageFormat.format(nrb.getString("CREDS_VERIFIED2"), args);
      CredsUtil.putCacheData(context, mtype+"infoData", msg);
    }
    // The search is carried over the same way as in saveCreds.
    String searchname = (String)request.getParameter("searchName");
    if ((searchname != null) && (!searchname.equals(""))) {
      // store this in the cache for next retrieval
      CredsUtil.putCacheData(context, "searchName", searchname);
    }

    // The same browser check as in saveCreds decides between a redirect and a direct page result.
    if (!UserAgentUtil.getBrowserName(request).equalsIgnoreCase("MOZILLA") &&
        !UserAgentUtil.getBrowserName(request).equalsIgnoreCase("NETSCAPE6"))
       return (new UIEventResult(RedirectUtils.getRedirectPage( context, newpage )));

    return (new UIEventResult(newpage));
  }

}
