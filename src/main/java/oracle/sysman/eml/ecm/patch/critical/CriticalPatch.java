/*
 * Builds and acts on the page that lists the Oracle homes affected by one critical patch.
 * getMultiListOfOracleHomes loads the CPF data, resolves the patch from the first colon-separated
 * part of the page's "guid" property, and fills a DictionaryData with display fields and a
 * multi-select "affectedHomes_multiSel" table. That data is stored in the session under
 * "dataHandlerResult" plus the page name. getPatchHomesImpacted fills the table rows, either from
 * the patch's in-memory list of applicable homes or, when the page carries a composite target name
 * and type, from a group SQL query. doApplyPatch later reads the selection from the same table
 * name and redirects to the patching procedures page; both event handlers turn any exception into
 * a generic error page that returns to the previous page.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.db.CPFData;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHomeData;
import oracle.sysman.eml.ecm.patch.critical.db.PatchDetails;
import oracle.sysman.eml.ecm.patch.critical.db.UtilityData;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is the class for the top level action on the Advisories/Critical Patch by group page
 */

public class CriticalPatch implements Constants
{
  private static Category logger = Category.getInstance("em.ecm.patch.critical");

  /** Action handler used to handle the "Apply Patch" button.
   *
   *  @param context BajaContext
   *  @param page The request page
   *  @param event event to dispatch
   *
  */
  public static EventResult doApplyPatch(BajaContext context, Page page, PageEvent event) {

      try {
        EventResult uiEventResult = null;
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        EcmUIUtil.setMultipleSelection(context, page, event);
        // find out how many are being selected
        int cnt = getPatchHomesImpactedSelectCount(event);
        // No home is ticked in the posted table, so the handler stays on the page with the
        // MSGHDR_NOTARGET / MSG_NOTARGET error message and no redirect.
        if (cnt <=0 ) {
              ResourceBundle patch_rb = NLSUtil.getBundle(
                  PatchResourceBundle.class.getName(), context.getServletRequest()) ;
              String msg = patch_rb.getString("MSG_NOTARGET");
              uiEventResult = EcmSessionUtil.createErrorMessage(
                  page, null, patch_rb.getString("MSGHDR_NOTARGET"), msg, null);
              return uiEventResult;
        }

        // Launch the Apply patch page
        String EVENT_DOSEARCH = "doSearch";

        // The "guid" property can hold "patchGuid:patchsetGuid"; only the first part is passed on,
        // so "A1:B2" yields "A1". If the property is absent, split throws, and the catch block
        // shows the generic error.
        String patchGuidBugs = page.getProperty("guid");
        String[] guid_bugsArray = patchGuidBugs.split(":");
        String patchGuid = guid_bugsArray[0];
        // These properties are handed to IntegrationManager, which builds the patching procedures
        // URL from them, so the chosen patch guid travels to that page.
        HashMap props = new HashMap();
        props.put ("init", "patchFirst");
        props.put ("guid", patchGuid);
        String patchPage = IntegrationManager.getPatchingProceduresPageURL(httpSess.getServletContext(), context.getServletRequest(), props);
        // The result is a redirect to the built URL rather than a re-render of this page.
        Page newPage = RedirectUtils.getRedirectPage(patchPage);
        OnlineHelp.setHelpTopic(context,newPage);
        return (new UIEventResult(newPage));
      } catch (Exception e) {
        // throw a generic error
        DictionaryData data = new DictionaryData();
        data.put("node", "errNode");
        // ERR_OCCUR is shown through displayError with the previous page as the return target, so
        // the user can go back after any failure above.
        String msg = EcmUIUtil.getResourceString(context, PatchResourceBundle.class.getName(), "ERR_OCCUR", null);
        return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
            context.getServletRequest());
      }
  }

  /** Method for obtaining the Current Date/Time for display
   */

  public static DataObject getEvaluationTime(RenderingContext rc, String namespaceURI, String name) {
    // Returns a DictionaryData with one "timestamp" entry, the current date and time formatted
    // through NLSUtil for this request's context.
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    DictionaryData data = new DictionaryData();
    data.put("timestamp", NLSUtil.getFormattedDate(context, new java.util.Date()));
    return data;
  }


  /** Method that creates the list of Oracle Homes affected by the given patch
   */

  public static EventResult getMultiListOfOracleHomes(BajaContext context, Page page, PageEvent event) {
    UIEventResult uiEventResult = null;

    // get the stuff from the URL and Patch.
    String target = null;
    String type = null;
    String filename = null;

    context.getServletRequest();


    // This connection is used for the CPF lookups and name lookups below; getPatchHomesImpacted
    // obtains its own connection from the session in the same way.
    Connection conn = EcmSessionUtil.getConnection(context);
    try {
      CPFData cpfData = CPFHelper.getCPFData(context, conn);

      OnlineHelp.setHelpTopic(context, page);
      DictionaryData data = new DictionaryData();

      // in the page.getProperty("guid") we can have a majorPatch guid and affected patchset guid,
      // separated by colon
      String patchGuidBugs = page.getProperty("guid");
      String[] guid_bugsArray = patchGuidBugs.split(":");
      String patchGuid = guid_bugsArray[0];

      // After a CPF data refresh, a guid with no patchset part ("A1") ends with an information
      // message that returns to the previous page. A guid such as "A1:B2" skips this check and
      // lists the homes.
      if (cpfData.getRefreshFlag() && guid_bugsArray.length == 1) {
          String msg = EcmUIUtil.getResourceString(context, PatchResourceBundle.class.getName(), "CPF_DATA_REFRESHED", null);
          return EcmUtil.displayInformation("CPF Data Refreshed", EcmSessionUtil.getPreviousPage(context, page),
          msg, null);
      }

      // Get the HashMaps from cpfData
      HashMap patchesMap = (HashMap)cpfData.getAllDataList().get(1);
      HashMap patchSetMap = (HashMap)cpfData.getAllDataList().get(2);
      HashMap homesMap = (HashMap)cpfData.getAllDataList().get(3);

      // This check runs against the CPF data before homesMap is read while building the rows.
      OracleHomeData.checkHomesMap(cpfData, conn);

      UtilityData utilityData = cpfData.getUtilityData();


      PatchDetails patchDtls = null;
      // The guid is looked up in the patches map first and then in the patchset map. If neither
      // holds it, patchDtls stays null, the next call throws, and the catch shows
      // ERROR_VIEWING_COMPONENT.
      if (patchesMap.get(patchGuid) != null) {
        patchDtls = (PatchDetails)patchesMap.get(patchGuid);
      } else {
        patchDtls = (PatchDetails)patchSetMap.get(patchGuid);
      }


      // get the bugno for patchGuid.
      String patchType = (patchDtls.getPatchType() == 0 ? "Patch" : "Patchset");
      int bugNo = patchDtls.getPatchId();
      int languageId = patchDtls.getLanguageId();
      int platformId = patchDtls.getPlatform();
      int productId = patchDtls.getProduct();
      int releaseId = patchDtls.getRelease();

      String productName = utilityData.getProductName(productId);
      String releaseName = utilityData.getReleaseName(releaseId);
      String platformName = ARUSearchCriteriaSql.getPlatformName(conn, platformId);
      ARUSearchCriteriaSql.getTargetType(conn, productId);
      String languageName = ARUSearchCriteriaSql.getLanguageName(conn, languageId);

      // put the various display thingies together
      data.put("type", patchType);
      data.put("product", productName);
      data.put("release", releaseName);
      data.put("platform", platformName);
      data.put("language", languageName);

      // name the multi selection table
      data.put(EcmUIConstants.PAGE_TABLE_NAME, "affectedHomes_multiSel");

      // Set the criticalPatch header.
      String[] array = new String[1];
      // The bug number is the only argument to the CRITICAL_PATCH header string; for example,
      // patch id 1234 is passed as "1234". The same header also builds the page title.
      array[0] = Integer.toString(bugNo);
      String hdrStr = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "CRITICAL_PATCH", array);
      data.put("criticalPatchHdr", hdrStr);
      data.put("title_str", EcmUIUtil.getPageTitle(context, hdrStr));

      //Set the Homes Impacted header
      String hdr1Str = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "HOMES_IMPACTED", null);
      data.put("affectedHomesHdr", hdr1Str);


      // The list starts empty and takes its columns from s_columnInfoArray; getPatchHomesImpacted
      // adds one row per home.
      Vector list = new Vector();
      ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_columnInfoArray);
      SimpleDataObjectList affectedHomesList = new SimpleDataObjectList(list, columnInfo, 10, false);

      // get the Homes Impacted List
      boolean isAnyHomeOutOfVersion = getPatchHomesImpacted(context, page, event, bugNo, productId, platformId, languageId, releaseId, patchType, affectedHomesList, patchDtls, homesMap, utilityData);

      // The flag comes back true only from the non-group path, when some home's release is older
      // than the patch release; the page then receives outOfVersion "yes".
      if (isAnyHomeOutOfVersion) {
              data.put("outOfVersion", "yes");
      } else {
              data.put("outOfVersion", "no");
      }

      //put the homes lists
      data.put("affectedHomes_multiSel", affectedHomesList);

      //Put back the patch guid.
      data.put("node", "okNode");
      data.put("guid", patchGuid);

      // The key includes the page name, so the rendering of this page later finds this data in the
      // session.
      CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);

      uiEventResult = new UIEventResult(page);
    } catch (Exception e) {
      // throw a generic error
      DictionaryData data = new DictionaryData();
      data.put("node", "errNode");
      String msg = EcmUIUtil.getResourceString(context, TrackResourceBundle.class.getName(), "ERROR_VIEWING_COMPONENT", null);
      return EcmUtil.displayError(msg, EcmSessionUtil.getPreviousPage(context, page), e,
          context.getServletRequest());
    }
    return uiEventResult;
  }


  /** Method that returns the number of Homes that are being selected
   *
   *  @param event  event to dispatch
   */
  private static int getPatchHomesImpactedSelectCount(PageEvent event) {
    // Reads the posted selection of the "affectedHomes_multiSel" table; the count is the number of
    // selected row indices, which is 0 when nothing is ticked.
    PageEventFlattenedDataSet data = new PageEventFlattenedDataSet(event, "affectedHomes_multiSel");
    int[] selectSize = SelectionUtils.getSelectedIndices(data);
    return selectSize.length;
  }

  /**
   * Adds one KeyedDisplayItem per affected home to homesAffectedList and returns whether any home
   * needs a prerequisite release. The int ids from the caller widen to long here. The group path
   * binds them to the query, while the non-group path reads the same data from patchDtls and
   * homesMap instead.
   */
  private static boolean getPatchHomesImpacted(
      BajaContext context,
      Page page, PageEvent event,
      long patch,
      long product,
      long platform,
      long language,
      long release,
      String patchType,
      SimpleDataObjectList homesAffectedList,
      PatchDetails patchDtls,
      HashMap homesMap,
      UtilityData utilData) throws RepositoryOperationException, SQLException {

    boolean isAnyHomeOutOfVersion = false;
    Connection conn = EcmSessionUtil.getConnection(context);

    String selHost = (String) page.getProperty("host");
    String selDir = (String) page.getProperty("dir");
    // Pre-selecting a single home needs both the host and directory properties; with only one of
    // them, every row keeps the default selection.
    boolean launchedWithHostHome = (selHost != null && selDir != null);

    String selCompositeTargetName = (String) page.getProperty("composite_target_name");
    String selCompositeTargetType = (String) page.getProperty("composite_target_type");
    boolean launchedWithGroup = (selCompositeTargetName != null && selCompositeTargetType != null);

    // Starts true, so without a host/home launch every row in the non-group path is pre-selected.
    boolean preSelect = true;

    // Subquery a finds the homes advised for this exact patch, platform, product, release,
    // language and type. It gives a prerequisite release name only for non-Patchset types with a
    // prereq_release. It also gives the host's latest load time of a non-exempt or
    // expired-exemption violation of the "Critical Patch Advisories for Oracle Homes" policy.
    // Subquery c lists the homes of the group's members with selectFlag 1. The outer join keeps
    // every row of a, and nvl turns non-members into selectFlag 0. The eight "?" markers are bound
    // in that order below.
    final String groupSql =
          "  select a.host_name, "+
          "         a.home_location, "+
          "         a.home_location_display, "+
          "         a.patch_type, "+
          "         a.last_date, "+
          "         nvl(c.selectFlag, 0) as selectFlag "+
          "     from "+
          "         (select unique ahp.host_name as host_name, "+
          "             ahp.home_location as home_location, "+
          "             ahp.home_location_display as home_location_display, "+
          "             case when p.patch_type = 'Patchset' then null "+
          "                  when ahp.prereq_release is not null then r.release_name "+
          "                  else null "+
          "             end  as patch_type, "+
          "             hv.last_date as last_date, "+
          "             hv.target_guid as host_guid "+
          "         from "+
          "             mgmt_targets t, "+
          "             mgmt_bug_adv_home_patch ahp, "+
          "             mgmt_bug_available_patch p, "+
          "             mgmt_bug_patch_platform pp, "+
          "             mgmt_aru_releases r, "+
          "             (select v.target_guid, max(v.load_timestamp) as last_date "+
          "               from "+
          "                   mgmt_policies p, "+
          "                   mgmt_current_violation v "+
          "               where "+
          "                   p.author = 'ORACLE' and "+
          "                   p.target_type = 'host' and "+
          "                   p.policy_name = 'Critical Patch Advisories for Oracle Homes' and "+
          "                   p.policy_guid = v.policy_guid and "+
          "                   (v.exempt_code = 0 or "+
          "                  (v.exempt_code = 2 and v.exempt_until <= SYSDATE)) "+
          "                 group by v.target_guid) hv "+
          "         where "+
          "             p.ap_guid = pp.ap_guid and "+
          "             p.patch_id = ? and "+
          "             pp.platform_id = ? and "+
          "             p.product_id = ? and "+
          "             p.release_id = ? and "+
          "             p.language_id = ? and "+
          "             p.patch_type = ? and "+
          "             ahp.patch_guid = pp.patch_guid and "+
          "             ahp.host_name = t.target_name and "+
          "             hv.target_guid = t.target_guid and "+
          "             r.release_id = p.release_id) a, "+
          "        (select unique h.target_guid as target_guid, "+
          "             h.host_name as host_name, "+
          "             p.property_value as home_location, "+
          "             1 as selectFlag "+
          "         from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, mgmt$group_flat_memberships m "+
          "         where m.composite_target_name = ? and "+
          "             m.composite_target_type = ? and "+
          "             m.member_target_guid = t.target_guid and "+
          "             t.host_name = h.target_name and "+
          "             h.target_type = 'host'and"+
          "             p.target_guid = t.target_guid and "+
          "             p.property_name = 'OracleHome') c "+
          "     where "+
          "         a.host_name = c.host_name(+) and "+
          "         a.home_location = c.home_location(+) ";

    // If the advisories page is not launched with a group, the list of
    // homes to display is computed from the Patch Details object that stores the array of
    // homes that the patch is applicable to.
    if (!launchedWithGroup)  {
      // The applicable homes are keys into homesMap, each naming one host home.
      Set hostHomes = patchDtls.getHomesApplicable();
      Iterator iter = hostHomes.iterator();

      while (iter.hasNext()) {
        // Find matching home data for this host home in the homesMap
        OracleHome oh = (OracleHome)homesMap.get ((String)iter.next());

        // An applicable home with no entry in homesMap gets no row.
        if (oh == null) continue;

        Hashtable row = new Hashtable();
        row.put ("info", "no");
        String hostName = oh.getHostName();
        String location = oh.getInstallationDirectory();
        // The displayed label joins directory and unique name; for example, "/u01/db" and "OraDb1"
        // give "/u01/db(OraDb1)".
        String homeLoc =  location + "(" + oh.getUniqueNameOnHost() + ")";
        String prereqs = "";

        // For any patch type other than 1, the home's version for the patch product's target type
        // is compared with the patch release padded to four parts. When the patch release compares
        // greater, the row shows that release as a prerequisite, gets info "yes", and raises the
        // out-of-version flag.
        if (patchDtls.getPatchType() != 1) {
          String homeRelName = (String)oh.productVersionMap.
            get (utilData.getTargetTypeForProductId( patchDtls.getProduct()));
          String patchRelName = utilData.getReleaseName(patchDtls.getRelease());
          patchRelName = TargetsSql.padVersionToFourDots (patchRelName);
          if (TargetsSql.comparePaddedVersions(patchRelName, homeRelName) > 0) {
              prereqs = patchRelName;
              isAnyHomeOutOfVersion = true;
              row.put ("info", "yes");
          }
        }

        if (prereqs == null) prereqs = "";
        // When launched for one host and directory, preSelect is recomputed for each row, so only
        // the home with both a matching host name and a matching location is ticked.
        if (launchedWithHostHome) preSelect = selHost.equals(hostName) && selDir.equals(location);
        // This path has no evaluation time, so the column is left blank.
        String lastEval = "";

        // The advisories by group screen needs information that consists of location home,
        //host name, home location, prereqs and last evaluation time;
        row.put ("locHome", homeLoc);
        row.put ("host", hostName);
        row.put ("location", location);
        row.put ("prereqs", prereqs);
        row.put ("lastEvalTime", lastEval);

        if (preSelect) {
            row.put ("IS_SELECTED", "true");
        }
        else {
            row.remove ("IS_SELECTED");
        }

        //Add the destination URL for the Table cells
        String locDest = SnapshotUrls.getOracleHomePageURL(context, hostName, "host",
                  null, location);
        if (locDest != null) {
          row.put ("locDest", locDest);
        }

        String hostDest = BajaUtil.getContextPath(context, "console/monitoring/hostOverview$type=host$target=" +
             hostName + "?event=doLoad"
             );
        if (hostDest != null) {
          row.put ("hostDest", hostDest);
        }

        KeyedDisplayItem keyItem = new KeyedDisplayItem(row);
        homesAffectedList.addItem(keyItem);
      }
    }

    // When the advisory page is launched with a group
    if (launchedWithGroup) {
        // store these group names to session scope in case we sort
        HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
        if (httpSess != null) {
            httpSess.setAttribute("composite_target_name", selCompositeTargetName);
            httpSess.setAttribute("composite_target_type", selCompositeTargetType);
        }

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            // get the rows;
            stmt = conn.prepareStatement(groupSql);
            stmt.setLong(1, patch);
            stmt.setLong(2, platform);
            stmt.setLong(3, product);
            stmt.setLong(4, release);
            stmt.setLong(5, language);
            stmt.setString(6, patchType);
            stmt.setString(7, selCompositeTargetName);
            stmt.setString(8, selCompositeTargetType);

            rs = stmt.executeQuery();

            // Each result row becomes one table row.
            while ((rs != null) && rs.next()) {
                Hashtable row = new Hashtable();
                String hostName = rs.getString(1);
                String location = rs.getString(2);
                String homeLoc = rs.getString(3);
                // Column 4 holds the prerequisite release name, which is null when none is needed,
                // and is shown as an empty string in that case.
                String prereqs = rs.getString(4);
                if (prereqs == null) prereqs = "";
                String lastEval = rs.getString(5);
                row.put ("info", "no");
                // selectFlag 1 (home belongs to the group) pre-selects the row, and 0 leaves it
                // unticked.
                preSelect = rs.getBoolean(6);

                // The advisories by group screen needs information that consists of location home,
                //host name, home location, prereqs and last evaluation time;
                row.put ("locHome", homeLoc);
                row.put ("host", hostName);
                row.put ("location", location);
                row.put ("prereqs", prereqs);
                // The raw last_date string is parsed into a short date/time and then formatted for
                // the request's locale.
                row.put ("lastEvalTime", NLSUtil.getFormattedDate(context, Formatter.toShortDateShortTime(context, lastEval)));

                if (preSelect) {
                    row.put ("IS_SELECTED", "true");
                }
                else {
                    row.remove ("IS_SELECTED");
                }

                //Add the destination URL for the Table cells
                String locDest = SnapshotUrls.getOracleHomePageURL(context, hostName, "host",
                  null, location);
                if (locDest != null) {
                  row.put ("locDest", locDest);
                }

                String hostDest = BajaUtil.getContextPath(context, "console/monitoring/hostOverview$type=host$target=" +
                     hostName + "?event=doLoad"
                     );
                if (hostDest != null) {
                  row.put ("hostDest", hostDest);
                }

               KeyedDisplayItem keyItem = new KeyedDisplayItem(row);

                homesAffectedList.addItem(keyItem);
            }
        } finally {
            // Statement and result set are closed in finally, so they are released even when
            // binding, the query or row building throws.
            JDBCUtil.close(stmt, rs);
        }
    }


    // The list is switched to multi-select and named to match the table name that doApplyPatch
    // reads the selection from.
    homesAffectedList.setMultipleSelectOptionEnabled(true);
    homesAffectedList.setTableName("affectedHomes_multiSel");

    return isAnyHomeOutOfVersion;
  }

  /**
   * An array with all the ColumnInfo needed to define the table.
   */
  private static final String[][] s_columnInfoArray = {
      {"locHome", TrackResourceBundle.class.getName(), "OHOME", "yes"},
      {"host", TrackResourceBundle.class.getName(), "HOST", "yes"},
  };

}
