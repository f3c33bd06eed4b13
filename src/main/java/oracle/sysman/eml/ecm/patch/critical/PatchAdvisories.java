/*
 * Builds the critical patch advisory page and answers per-home advisory questions against the
 * management repository. On load it reads the advisories raised by the "Critical Patch Advisories
 * for Oracle Homes" policy and the patches that fix them, turns each positional row array into a
 * keyed display row, and stores both tables in session data under a per-page key. Group filtering
 * applies only when both the composite target name and type page properties are set; otherwise
 * current violations across the repository are shown. The static helpers take either a connection
 * or page info; the page-info overloads obtain a connection and delegate. Database errors in the
 * helpers are logged and become false or null, while any failure during page load is sent to an
 * error page.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * The PatchAdvisories page displays information for the Critical Patch Advisories for Oracle Homes Policy
 * violations.
 */

public class PatchAdvisories implements Constants
{
  /**
   * Shared by every static method here; SQL failures are written to it with their full stack trace
   * as one message.
   */
  private static Category logger = Category.getInstance("em.ecm.patch.critical");

  // onLoad
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    // These three locals are declared but not read below.
    String target             = null;
    String type               = null;
    String filename           = null;

    // The console path is computed from the servlet context; nothing later in this method reads
    // it.
    ServletContext servletContext = 
      (ServletContext)context.getService(ServletContext.class, null);
    String consoleServletPath = 
      EMServletUtil.getConsoleServletPath(servletContext) + "/";

    // These page properties select the group filter; if either is null, both repository queries
    // fall back to their unfiltered forms.
    String compositeTargetName = (String)page.getProperty("composite_target_name");
    String compositeTargetType = (String)page.getProperty("composite_target_type");

    try
    {
      OnlineHelp.setHelpTopic(context, page);

      // Collects resource-bundle labels and the two tables; it is saved to session once both
      // tables are built, so a failure in either query skips saving entirely.
      DictionaryData data = new DictionaryData();

      // Put Intro Text
      String introTxt = EcmUIUtil.getResourceString(context, 
        TrackResourceBundle.class.getName(), "CRITICAL_INTRO_TXT", null);
      data.put("compHelpText", introTxt);

      // Hdr Text
      String hdrStr = EcmUIUtil.getResourceString(context, 
        TrackResourceBundle.class.getName(), "CRITICAL_PATCHES_HDR", null);
      data.put("hTxt", hdrStr);

      // Page title
      data.put("title_str", EcmUIUtil.getPageTitle(context, hdrStr));

      // Patch Advisories
      String hdr1Str = EcmUIUtil.getResourceString(context, 
        TrackResourceBundle.class.getName(), "CRITICAL_ADV_HDR", null);
      data.put("patchAdvisoriesHdr", hdr1Str);

      // Patch Advisories Fixes
      String hdr2Str = EcmUIUtil.getResourceString(context, 
        TrackResourceBundle.class.getName(), "CRITICAL_PATCHESTOAPPLY_HDR", null);
      data.put("patchAdvisoryPatchesHdr", hdr2Str);
                                
      // Patch Advisories Data
      ArrayList tls1 = PatchAdvisories.getAdvisoriesFromRepos(context, 
        compositeTargetName, compositeTargetType);
      SimpleDataObjectList advList = PatchAdvisories.getAdvisoryList(context, tls1);
      // getAdvisoryList always returns a new list, so the advisories table key is set even when
      // there are no rows.
      if (advList != null)
        data.put("patchAdvisoriesTable", advList);

      // Patch Advisories Fixes Data
      tls1 = PatchAdvisories.getPatchAdvisoryPatchesFromRepos(context,
        compositeTargetName, compositeTargetType);
      SimpleDataObjectList patchAdvPatchesList = 
        PatchAdvisories.getPatchAdvisoryPatchesList(context, 
                                                    tls1,
                                                    compositeTargetName, 
                                                    compositeTargetType);
    
      if (patchAdvPatchesList != null)
        data.put("patchAdvisoryPatchesTable", patchAdvPatchesList);

      // The key combines a fixed prefix with the page name, so each page using this handler keeps
      // its own stored result.
      CommonUtility.setSessionData(context, 
        "dataHandlerResult" + page.getName(), data);
      data.put("node", "okNode");    
    }
    catch (Exception e)
    {
      // Any exception from the help setup, resource lookups or either query ends up here.
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");

      String msg = EcmUIUtil.getResourceString(context,
        TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
      // The user is sent to an error display that carries the localized message, the page to
      // return to, and the exception.
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
    }

    // On success the same page is rendered again with the session data set above.
    return new UIEventResult(page);
  }

  /**
   * Builds a table of advisories from rows of four strings taken by position: name, url, impact,
   * abstract. A null value simply leaves its key out of the row, so the cell stays empty rather
   * than failing. A null input list gives an empty table that still has its column layout and
   * sorting set.
   */
  public static SimpleDataObjectList getAdvisoryList(BajaContext context, 
                                                     ArrayList tls)
  {
    String advisoryName = null;
    String advisoryDestination = null;
    String advisoryImpact = null;
    String advisoryAbstract = null;
    
    Hashtable oneRow;
    Object[] comp;
    SimpleDataObjectList tllist = new SimpleDataObjectList();
    // The table is given a blocking size of 10.
    tllist.setBlockingSize(10);

    if (tls != null)
    {
      for (int count = 0; count < tls.size(); count++)
      {
         oneRow = new Hashtable();

         // Each element is cast to Object[], so rows must have at least four entries or the index
         // reads below fail.
         comp = (Object[])tls.get(count);        
         
         advisoryName = (String) comp[0];
         if (advisoryName != null)
            oneRow.put("advisoryName", advisoryName);

         // The url is stored under "destination" on the row, but it is not one of the three
         // columns declared below.
         advisoryDestination = (String) comp[1];
         if (advisoryDestination != null)
            oneRow.put("destination", advisoryDestination);

         advisoryImpact = (String) comp[2];
         if (advisoryImpact != null)
            oneRow.put("advisoryImpact", advisoryImpact);

         advisoryAbstract= (String) comp[3];
         if (advisoryAbstract != null)
            oneRow.put("advisoryAbstract", advisoryAbstract);
          
         KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
         tllist.addItem(kdi1);
      } 
    }

    // Each entry gives the row key, the resource bundle class, the header resource key, and a
    // "yes" flag, in the form ColumnInfo.createColumnInfo reads.
    String columnInfoArray[][] =
      { 
        
        { "advisoryName", TrackResourceBundle.class.getName(), 
            "ADVISORY_NAME", "yes" },
        { "advisoryImpact", TrackResourceBundle.class.getName(), 
            "ADVISORY_IMPACT", "yes" },
        { "advisoryAbstract", TrackResourceBundle.class.getName(), 
            "ADVISORY_ABSTRACT", "yes" }
      };

    ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
    tllist.setColumnInfo(c);
   
    // advisoryName is both the column named here and the first declared column, which is the one
    // sort("0", true) refers to by position.
    tllist.setSorted("advisoryName", true);
    tllist.sort("0", true);
   
    return tllist;
  }

  /**
   * Builds the patch table from nine-string rows in the query's select order: patch id, patch
   * guid, type, product, release, platform, comma-separated advisory names, comma-separated
   * advisory urls, and home count. The group name and type are passed into each patch link so the
   * linked page can keep the same group filter.
   */
  public static SimpleDataObjectList getPatchAdvisoryPatchesList(BajaContext context,
                                                                 ArrayList tls,
                                                                 String compositeTargetName,
                                                                 String compositeTargetType)
  { 
    String patchName = null;
    String patchType = null;
    String patchGuid = null;
    String prodName = null;
    String release = null;
    String platform = null;
    String advisoryCommaList = null;
    String advisoryUrlCommaList = null;
    String homesImpacted = null;

    Hashtable oneRow;
    Object[] comp;

    SimpleDataObjectList patchsetlist = new SimpleDataObjectList();
    patchsetlist.setBlockingSize(10);

    String link="";

    if (tls != null && tls.size() > 0)
    {
      for (int count = 0; count < tls.size(); count++)
      {
         oneRow = new Hashtable();
         comp = (Object[])tls.get(count);

         patchName = (String) comp[0];
         // The patch number is stored unconditionally, unlike the optional fields below, which are
         // skipped when null.
         oneRow.put("patch", patchName);

         patchGuid = (String) comp[1];  
         // Fixed event name passed to SnapshotUrls together with the patch guid and number when
         // building the row's destination URL.
         String eventName = 
           "getMultiListOfOracleHomes";
         link = (String)SnapshotUrls.getCriticalPatchDestURL(
           context.getServletRequest(), patchGuid,
           patchName, eventName, compositeTargetName, 
           compositeTargetType);
         oneRow.put("destination", link);

         patchType = (String) comp[2];
         if (patchType != null)
           oneRow.put("patchType", patchType);

         prodName = (String) comp[3];
         if (prodName != null)
           oneRow.put("productName", prodName);

         release = (String) comp[4];
         if (release != null)
           oneRow.put("release", release);

         platform = (String) comp[5];
         if (platform != null)
           oneRow.put("platform", platform);

         // Names and urls are parallel lists: the nth name pairs with the nth url.
         advisoryCommaList = (String) comp[6];
 
         advisoryUrlCommaList = (String) comp[7];
        

         // home_count arrives as a string and is shown as is.
         homesImpacted = (String) comp[8];
         if (homesImpacted != null)
           oneRow.put("homesImpacted", homesImpacted);

        //
        //Split up the comma delimited lists of advisory names and their urls
        //and build one link per advisory.
        //
         StringBuffer advisoryList = new StringBuffer(500);
         // StringTokenizer skips empty tokens, so "A1,,A2" yields two names, and the pairing with
         // urls goes by token order, not by comma position.
         StringTokenizer stAdvisory = new StringTokenizer(advisoryCommaList, ",");
         StringTokenizer stAdvisoryUrl = new StringTokenizer(advisoryUrlCommaList, ",");
         if (stAdvisory != null)
         {
            // Example: names "A1,A2" with urls "u1,u2" produce "<a href=u1>A1</a> <a
            // href=u2>A2</a> ", with a trailing space after each link.
            while (stAdvisory.hasMoreTokens())
            {
              String advisoryName = (String)stAdvisory.nextToken();
              String advisoryUrl =  (String)stAdvisoryUrl.nextToken();
              link = "<a href=" + advisoryUrl + ">";
              advisoryList.append(link);
              advisoryList.append(advisoryName);
              advisoryList.append("</a> ");
            }
         }

         // When the name list has no tokens, the row gets an empty string for this column.
         if (advisoryList != null) 
           oneRow.put("advisoryList", advisoryList.toString());
          
          KeyedDisplayItem kdi1 = new KeyedDisplayItem(oneRow);
          patchsetlist.addItem(kdi1);
        }
     }

    // Column order here sets the table's column order; the advisory column reuses the
    // ADVISORY_NAME header label.
    String columnInfoArray[][] = 
      { 
        { "patch", TrackResourceBundle.class.getName(), 
          "PATCH_NUMBER", "yes" },
        { "patchType", TrackResourceBundle.class.getName(), 
          "CW_COLHDR_TYPE", "yes" },
        { "productName", TrackResourceBundle.class.getName(), 
          "PRODUCT_NAME", "yes" },
        { "release", TrackResourceBundle.class.getName(), "RELEASE", "yes" },
        { "platform", TrackResourceBundle.class.getName(), "PLATFORM", "yes" },
        { "advisoryList", TrackResourceBundle.class.getName(), 
            "ADVISORY_NAME", "yes" },
        { "homesImpacted", TrackResourceBundle.class.getName(), 
            "HOMES_IMPACTED", "yes" }
      };

     ColumnInfo c = ColumnInfo.createColumnInfo(columnInfoArray);
     patchsetlist.setColumnInfo(c);

     // Rows are ordered by patch number, the first declared column.
     patchsetlist.setSorted("patch", true);
     patchsetlist.sort("0", true);
     return patchsetlist;
  }

  /**
   * Returns rows of four strings (advisory name, url, impact, abstract) for advisories named in
   * the context of current policy violations. Without a group filter it covers every violating
   * host; with one it keeps only violations whose host and Oracle home belong to a member of the
   * group. Unlike the patch query, it can return an empty list rather than null.
   */
  public static ArrayList getAdvisoriesFromRepos(BajaContext context, 
                                                 String compositeTargetName,
                                                 String compositeTargetType) 
    throws RepositoryOperationException, SQLException
  { 
    
    // every returned column is read as a VARCHAR (type code 1)
    int[] returnTypes = new int[4];
    for (int i = 0; i < returnTypes.length; i++)
      returnTypes[i] = 1;


    // Maximum sizes follow the select-list positions: name 128, url 256, impact 128, abstract
    // 1024.
    int[] maxSizesForVARCHAR = {128, 256, 128, 1024};

    // Both values are needed; a name without a type, or the reverse, runs the unfiltered query.
    boolean filterByGroup = (compositeTargetName != null && 
                             compositeTargetType != null);

    ArrayList rows = null;

    // Counts violations with exempt_code 0, or exempt_code 2 whose exempt_until is not later than
    // SYSDATE, and joins their ADVISORY_NAME context values to the advisory table.
    if (!filterByGroup)
    {
      rows = 
        TrackUtilities.executePreparedStatement(TrackUtilities
          .getConnection(context), "    select unique a.advisory_name,        " +
              "a.url,        " + 
              "a.impact, a.abstract      " +
              "from        mgmt_bug_advisory a,        " +
              "(select unique rv.column_str_value          " +
              "from            mgmt_policies p,            " +
                "mgmt_current_violation v,              " +
                "mgmt_violation_context rv,            " +
                "mgmt_targets t          " +
                "where            p.author = 'ORACLE' and            " +
                "p.target_type = 'host' and            " +
                "p.policy_name = 'Critical Patch Advisories for Oracle Homes' and " +
                "           p.policy_guid = v.policy_guid and          " +
                "(v.exempt_code = 0 or             " +
                "(v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and" +
                "             v.target_guid = rv.target_guid and           v.policy_guid = rv.policy_guid and             v.key_value = rv.key_value and             " +
                "rv.column_name = 'ADVISORY_NAME' and            " +
                "t.target_guid = v.target_guid ) rv        where          " +
                "a.advisory_name = rv.column_str_value",
                                                                   null, 
                                                                   null, 
                                                                   returnTypes, 
                                                                   maxSizesForVARCHAR,
                                                                   false);
    }
    else
    { 
      // One Object[] carries both bind values in placeholder order: composite name, then composite
      // type.
      int[] paramTypes = {1, 1};
      ArrayList params = new ArrayList(1); 
      params.add(new Object[]{compositeTargetName, compositeTargetType});

    // The inner set t lists, for each group member target, its host guid, host name and OracleHome
    // property; a violation counts only when its HOME_LOCATION and HOST_NAME context values match
    // one of those pairs. Distinct advisory names are then joined to the advisory table.
    rows = 
      TrackUtilities.executePreparedStatement(TrackUtilities
        .getConnection(context), "   select a.advisory_name,           " +
        "a.url,           a.impact, a.abstract      " +
        "from          mgmt_bug_advisory a,          " +
        "(select               " +
        "unique arv.column_str_value as unique_advs          " +
        "from              mgmt_policies p,              " +
        "mgmt_current_violation v,              mgmt_violation_context arv,              " +
        "mgmt_violation_context hrv,              " +
        "mgmt_violation_context orv,              " +
        "(select unique h.target_guid as host_guid,                  " +
        "h.host_name as host_name,                  " +
        "p.property_value as home_location              " +
        "from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, mgmt$group_flat_memberships m              " +
        "where m.composite_target_name = ? and                    m.composite_target_type = ? and                    " +
        "m.member_target_guid = t.target_guid and                    " +
        "t.host_name = h.target_name and                    " +
        "h.target_type = 'host' and                    " +
        "p.target_guid = t.target_guid and                    p.property_name  = 'OracleHome') t          where              " +
        "p.author = 'ORACLE' and              p.target_type = 'host' and              " +
        "p.policy_name = 'Critical Patch Advisories for Oracle Homes' and              " +
        "p.policy_guid = v.policy_guid and              " +
        "v.target_guid = t.host_guid and              " +
        "(v.exempt_code = 0 or             (v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and               " +
        "v.target_guid = arv.target_guid and             " +
        "v.policy_guid = arv.policy_guid and               " +
        "v.key_value = arv.key_value and             " +
        "arv.column_name = 'ADVISORY_NAME' and              " +
        "v.target_guid = hrv.target_guid and             " +
        "v.policy_guid = hrv.policy_guid and               " +
        "v.key_value = hrv.key_value and               " +
        "hrv.column_name = 'HOME_LOCATION' and              " +
        "hrv.column_str_value = t.home_location and              " +
        "v.target_guid = orv.target_guid and             " +
        "v.policy_guid = orv.policy_guid and               " +
        "v.key_value = orv.key_value and               " +
        "orv.column_name = 'HOST_NAME' and              " +
        "orv.column_str_value = t.host_name) rv      where          " +
        "a.advisory_name = rv.unique_advs ", 
                                               paramTypes,
                                               params, 
                                               returnTypes, 
                                               maxSizesForVARCHAR, 
                                               false);
    }
                    
    return rows;                
  }



  /**
   * Returns nine-string rows from a CPF_POLICY table function; the group form binds composite name
   * and type, the other takes no parameters. Returns null instead of an empty list when nothing
   * matches.
   */
  public static ArrayList getPatchAdvisoryPatchesFromRepos(BajaContext context, 
                                                           String compositeTargetName,
                                                           String compositeTargetType)
    throws RepositoryOperationException, SQLException
  {
    ArrayList result = new ArrayList();
    boolean filterByGroup = (compositeTargetName != null && 
                             compositeTargetType != null);

    // Only the statement and result set are closed below; the connection itself is not closed
    // here.
    OracleConnection repConn = 
      (OracleConnection) TrackUtilities.getConnection(context);

    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sql = filterByGroup ? 
      "select patch_id, patch_guid, patch_type, product_name, release_name, " +
      "platform_name, alerts, urls, home_count from TABLE( " +
      "CAST ( CPF_POLICY.CPF_PAGE_INFO_FILTER_BY_GROUP(?, ?) AS " +
      "MGMT_BUG_PATCH_ADVISORIES_LIST) )" 
      :
      "select patch_id, patch_guid, patch_type, product_name, release_name, " +
      "platform_name, alerts, urls, home_count from TABLE( " +
      "CPF_POLICY.CPF_PAGE_INFO )";

    try
    {  
      stmt = repConn.prepareStatement(sql);
      if (filterByGroup) 
      {
        stmt.setString(1, compositeTargetName);
        stmt.setString(2, compositeTargetType);
      }

      rs = stmt.executeQuery();
      while (rs.next())
      {    
        // Columns are read by position as strings, matching the select list; the array is laid out
        // exactly as getPatchAdvisoryPatchesList indexes it.
        Object[] row = new Object[9];
        row[0] = rs.getString(1);
        row[1] = rs.getString(2);
        row[2] = rs.getString(3);
        row[3] = rs.getString(4);
        row[4] = rs.getString(5);
        row[5] = rs.getString(6);
        row[6] = rs.getString(7);
        row[7] = rs.getString(8);
        row[8] = rs.getString(9);

        result.add(row);
      }       
    }       
    catch (SQLException e)
    {           
      // The stack trace is rendered to a string so it can be logged as a single message before
      // rethrowing.
      StringWriter stack = new StringWriter(1000);
      e.printStackTrace(new PrintWriter(stack));
      logger.error(stack.toString());
      throw e;
    }       
    finally
    {           
      // Runs on both success and failure, so the statement and result set are released even when
      // the exception is rethrown.
      JDBCUtil.close(stmt, rs);
    }
  
    // An empty result is reported as null rather than an empty list, and a failed query is logged
    // and rethrown; the caller only adds the table when the built list is non-null.
    if (result.isEmpty()) {
      return null;
    }
    return result;
   
  }

  /**
   * True when at least one non-exempt violation of the policy exists on the host target named
   * hostName, with HOME_LOCATION context equal to homeLocation and HOST_NAME context equal to the
   * host name. A SQL error is logged and yields false, so the caller cannot tell it from having no
   * advisory.
   */
  public static boolean hasCriticalPatchAdvisory(OracleConnection repConn,
                                                 String hostName,
                                                 String homeLocation)
  {
    if (repConn == null || hostName == null || homeLocation == null) 
    {
      return false;
    }

    PreparedStatement stmt = null;
    ResultSet rs = null;
    boolean hasAdvisory = false;

    // rownum = 1 stops the query after the first match, since only the existence of a row is used.
    String sql =
      " select 1 , t.target_name, hrv.column_str_value " +
      "   from    mgmt_policies p,    " +
      "mgmt_current_violation v,    " +
      "mgmt_violation_context hrv,    " +
      "mgmt_violation_context orv,    " +
      "mgmt_targets t    " +
      "where    p.author = 'ORACLE' and    " +
      "p.target_type = 'host' and    " +
      "p.policy_name = 'Critical Patch Advisories for Oracle Homes' and    " +
      "p.policy_guid = v.policy_guid and    " +
      "t.target_name = ? and    " +
      "t.target_type = 'host' and    " +
      "v.target_guid = t.target_guid and    " +
      "(v.exempt_code = 0 or    " +
      "(v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and " +
      "    v.target_guid = hrv.target_guid and   v.policy_guid = hrv.policy_guid and     v.key_value = hrv.key_value and      " +
      "hrv.column_name = 'HOME_LOCATION' and    " +
      "hrv.column_str_value = ? and    " +
      "v.target_guid = orv.target_guid and   v.policy_guid = orv.policy_guid and     v.key_value = orv.key_value and      " +
      "orv.column_name = 'HOST_NAME' and    " +
      "orv.column_str_value = t.target_name and    " +
      "rownum = 1 ";

    try
    {
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, hostName);
      stmt.setString(2, homeLocation);
      rs = stmt.executeQuery();

      // The selected values are never read; whether a first row exists is the whole answer.
      hasAdvisory = rs.next();
    }
    catch (SQLException e)
    {
      StringWriter stack = new StringWriter(1000);
      e.printStackTrace(new PrintWriter(stack));
      logger.error(stack.toString());
    }
    finally
    {
      // Only the statement and result set are closed; the caller's connection stays open.
      JDBCUtil.close(stmt, rs);
    }

    return hasAdvisory;
  }

  /**
   * Obtains a connection from page info; if none can be obtained, the connection overload receives
   * null and returns false.
   */
  public static boolean hasCriticalPatchAdvisory(PageInfo pageInfo,
                                                 String hostName,
                                                 String homeLocation)
  {
    if (pageInfo == null || hostName == null || homeLocation == null) 
    {
      return false;
    }

    OracleConnection repConn = getRepConnection(pageInfo);
    return hasCriticalPatchAdvisory(repConn, hostName, homeLocation);
  }

  public static String getCriticalPatchAdvisoryCount(OracleConnection repConn,
                                                     String hostName,
                                                     String homeLocation)
  {
    // Null inputs and a database error both yield null; callers must handle it.
    if (repConn == null || hostName == null || homeLocation == null) 
    {
      return null;
    }

    // Group name and type stay null, so the procedure is called for a single host and home rather
    // than a group.
    OracleCallableStatement callableStmt = null;
    int count = 0;
    int type = 1;
    String compositeTargetName = null;
    String compositeTargetType = null;

    try
    {   
      // Seven placeholders: two INTEGER OUT values first, then host name, home location, composite
      // name, composite type, and the integer type value.
      callableStmt =
        (OracleCallableStatement)repConn.
          prepareCall("begin CPF_POLICY.GET_ADV_HOME_COUNT(?,?,?,?,?,?,?); end;");
      
      callableStmt.registerOutParameter(1, oracle.jdbc.OracleTypes.INTEGER);
      callableStmt.registerOutParameter(2, oracle.jdbc.OracleTypes.INTEGER);
      callableStmt.setString(3, hostName);
      callableStmt.setString(4, homeLocation);
      callableStmt.setString(5, compositeTargetName);
      callableStmt.setString(6, compositeTargetType);
      callableStmt.setInt(7, type);
      callableStmt.execute();
      // Only the first OUT parameter is read as the count; the second is registered but unused
      // here. If the call fails, null is returned.
      count = callableStmt.getInt(1);
    }
    catch (SQLException e)
    {
      StringWriter stack = new StringWriter(1000);
      e.printStackTrace(new PrintWriter(stack));
      logger.error(stack.toString());
      return null;
    }
    finally
    {
      JDBCUtil.close(callableStmt);
    }

    // The count is returned as a decimal string, for example 3 becomes "3".
    return Integer.toString(count);

  }

  /**
   * Delegates with a connection from page info; a null connection makes the other overload return
   * null.
   */
  public static String getCriticalPatchAdvisoryCount(PageInfo pageInfo,
                                                     String hostName,
                                                     String homeLocation)
  {
    if (pageInfo == null || hostName == null || homeLocation == null) 
    {
      return null;
    }

    OracleConnection repConn = getRepConnection(pageInfo);
    return getCriticalPatchAdvisoryCount(repConn, hostName, homeLocation);
  }

  /**
   * Returns null when pageInfo is null or the connection service throws SQLException; the
   * exception is logged, and callers see only the null connection.
   */
  protected static OracleConnection getRepConnection(PageInfo pageInfo)
  {
    OracleConnection repConn = null;

    if (pageInfo != null)
    {
      // The connection service is looked up by class name in the servlet context, and the
      // connection is requested for the current servlet request.
      ConnectionService l_connSrv = 
        (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), 
                                      ConnectionService.class.getName());
      try
      {
        repConn = (OracleConnection)
          l_connSrv.getConnection(pageInfo.getServletRequest());
      }
      catch (SQLException e)
      {
        logger.error("Could not obtain repository connection", e);
      }
    }

    return repConn;
  }
}
