/*
 * Holds the SQL text and column size limits for the critical patch advisory pages, plus one lookup
 * that turns a patch guid into the attributes that the per-patch queries bind. Every query counts
 * only violations of the ORACLE-authored host policy 'Critical Patch Advisories for Oracle Homes'
 * that are not exempt (exempt_code 0) or whose exemption has run out (exempt_code 2 with
 * exempt_until at or before SYSDATE). The group variants bind the composite target name and type,
 * and reach the Oracle homes of group members through mgmt$group_flat_memberships. getPatchParams
 * returns, as strings, the patch id, platform, product, release, language and type that
 * getAllImpactedHomes binds in that order.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Has only static members and no instance fields, so calls share nothing but constant strings. The
 * MAX_ sizes are plain numbers, and nothing here checks or cuts values to fit them. In both
 * by-group home queries, the outer joins (+) on host name and home location keep every impacted
 * home. nvl turns a missing group match into 0, so a home in the group gets selectFlag 1 and any
 * other home gets 0. hasCriticalPatchAdvisory and criticalPatchAdvisoryCount both bind the host
 * target name first and the home location second. The first query stops after one row through
 * rownum = 1.
 */
public class PatchAdvisorySql {

  // Max sizes for mgmt_bug_advisory_list and mgmt_bug_patches_list
  // Some of these limits are based on DB Constants and some are not.

  /** Mgmt_bug_advisory_list.displayname max size is 128 */
  public static final int MAX_DISPLAYNAME_SIZE = 128;

  /** Mgmt_bug_advisory_list.url max size is 256 */
  public static final int MAX_URL_SIZE = 256;

  /** Mgmt_bug_advisory_list.impact max size is 128 */
  public static final int MAX_IMPACT_SIZE = 128;

  /** Mgmt_bug_advisory_list.abstract max size is 1024 */
  public static final int MAX_ABSTRACT_SIZE = 1024;

  /** Mgmt_bug_advisory_list.patches max size is 1024 */
  public static final int MAX_PATCHESLIST_SIZE = 1024;

  /** Mgmt_bug_advisory_patches_list.prodid max size is 1024 */
  public static final int MAX_PRODID_SIZE = 1024;

  /** Mgmt_bug_advisory_patches_list.prodname max size is 50 */
  public static final int MAX_PRODNAME_SIZE = 50;

  /** Mgmt_bug_advisory_patches_list.relid max size is 1024 */
  public static final int MAX_RELID_SIZE = 1024;

  /** Mgmt_bug_advisory_patches_list.relname max size is 30 */
  public static final int MAX_RELNAME_SIZE = 30;

  /** Mgmt_bug_advisory_patches_list.platid max size is 1024 */
  public static final int MAX_PLATID_SIZE = 1024;

  /** Mgmt_bug_advisory_patches_list.platname max size is 40 */
  public static final int MAX_PLATNAME_SIZE = 40;

  /** Mgmt_bug_advisory_patches_list.patchtype max size is 32 */
  public static final int MAX_PATCH_TYPE_SIZE = 32;

  /** Mgmt_bug_advisory_patches_list.patchguid max size is 1024 */
  public static final int MAX_PATCH_GUID_SIZE = 1024;

  /** Mgmt_bug_advisories_list max size is 2000 */
  public static final int MAX_ADVISORYLIST_SIZE = 2000;

  /** Mgmt_bug_advisories_url_list max size is 4000 */
  public static final int MAX_ADVISORYURLLIST_SIZE = 4000;

  // Sql used to get list of impacted advisories
  public static final String advisoriesSql ="    select unique a.advisory_name,        a.url,        a.impact, a.abstract      from        mgmt_bug_advisory a,        (select unique rv.column_str_value          from            mgmt_policies p,            mgmt_current_violation v,              mgmt_violation_context rv,            mgmt_targets t          where            p.author = 'ORACLE' and            p.target_type = 'host' and            p.policy_name = 'Critical Patch Advisories for Oracle Homes' and            p.policy_guid = v.policy_guid and          (v.exempt_code = 0 or             (v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and             v.target_guid = rv.target_guid and           v.policy_guid = rv.policy_guid and             v.key_value = rv.key_value and             rv.column_name = 'ADVISORY_NAME' and            t.target_guid = v.target_guid ) rv        where          a.advisory_name = rv.column_str_value";

  // Sql used to get list of impacted advisories within a group
  public static final String advisoriesSqlByGroup ="   select a.advisory_name,           a.url,           a.impact, a.abstract      from          mgmt_bug_advisory a,          (select               unique arv.column_str_value as unique_advs          from              mgmt_policies p,              mgmt_current_violation v,              mgmt_violation_context arv,              mgmt_violation_context hrv,              mgmt_violation_context orv,              (select unique h.target_guid as host_guid,                  h.host_name as host_name,                  p.property_value as home_location              from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, mgmt$group_flat_memberships m              where m.composite_target_name = ? and                    m.composite_target_type = ? and                    m.member_target_guid = t.target_guid and                    t.host_name = h.target_name and                    h.target_type = 'host' and                    p.target_guid = t.target_guid and                    p.property_name  = 'OracleHome') t          where              p.author = 'ORACLE' and              p.target_type = 'host' and              p.policy_name = 'Critical Patch Advisories for Oracle Homes' and              p.policy_guid = v.policy_guid and              v.target_guid = t.host_guid and              (v.exempt_code = 0 or             (v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and               v.target_guid = arv.target_guid and             v.policy_guid = arv.policy_guid and               v.key_value = arv.key_value and             arv.column_name = 'ADVISORY_NAME' and              v.target_guid = hrv.target_guid and             v.policy_guid = hrv.policy_guid and               v.key_value = hrv.key_value and               hrv.column_name = 'HOME_LOCATION' and              hrv.column_str_value = t.home_location and              v.target_guid = orv.target_guid and             v.policy_guid = orv.policy_guid and               v.key_value = orv.key_value and               orv.column_name = 'HOST_NAME' and              orv.column_str_value = t.host_name) rv      where          a.advisory_name = rv.unique_advs ";

  // Sql used to get list of available patches
  public static final String patchesSql = "select patch_id, patch_guid, patch_type, product_name, release_name, platform_name, alerts, urls, home_count from TABLE( CPF_POLICY.CPF_PAGE_INFO )";
  /**
   * Selects the same nine columns as patchesSql, so rows from both queries have one layout. It
   * passes two bind parameters to CPF_PAGE_INFO_FILTER_BY_GROUP and casts the result to
   * MGMT_BUG_PATCH_ADVISORIES_LIST inside TABLE(). In the home queries below, the fourth column is
   * null for a Patchset and is the prerequisite release name when ahp.prereq_release is set.
   * getAllImpactedHomes also drops the last two characters of HOME_VERSION, so a 10-character
   * value keeps its first 8. getAllImpactedHomesByGroup binds the six patch values and then the
   * group name and type, eight parameters in all.
   */
  public static final String patchesSqlByGroup = "select patch_id, patch_guid, patch_type, product_name, release_name, platform_name, alerts, urls, home_count from TABLE( CAST ( CPF_POLICY.CPF_PAGE_INFO_FILTER_BY_GROUP(?, ?) AS MGMT_BUG_PATCH_ADVISORIES_LIST) )";

  // SQL used to get all impacted homes of a given patch
  public static final String getAllImpactedHomes =" select unique ahp.host_name,         ahp.home_location,        ahp.home_location_display,        case when p.patch_type = 'Patchset' then null             when ahp.prereq_release is not null then r.release_name             else null        end,        hv.last_date,                substr(homes.HOME_VERSION, 0, length(homes.HOME_VERSION) -2) as home_version      from        mgmt_targets t,        mgmt_bug_adv_home_patch ahp,        mgmt_bug_available_patch p,        mgmt_bug_patch_platform pp,        mgmt_aru_releases r,         (select v.target_guid, max(v.load_timestamp) as last_date                       from                          mgmt_policies p,                          mgmt_current_violation v                       where                          p.author = 'ORACLE' and                          p.target_type = 'host' and                          p.policy_name = 'Critical Patch Advisories for Oracle Homes' and                          p.policy_guid = v.policy_guid and                          (v.exempt_code = 0 or                         (v.exempt_code = 2 and v.exempt_until <= SYSDATE))                          group by v.target_guid) hv  ,         mgmt$cpf_homes_info homes      where        p.ap_guid = pp.ap_guid and        p.patch_id = ? and        pp.platform_id = ? and        p.product_id = ? and        p.release_id = ? and        p.language_id = ? and        p.patch_type = ? and        ahp.patch_guid = pp.patch_guid and        ahp.host_name = t.target_name and        hv.target_guid = t.target_guid and        r.release_id = p.release_id and        ahp.HOST_NAME = homes.HOME_HOST and        ahp.HOME_LOCATION = homes.HOME_DIRECTORY  ";

  // SQL used to get all impacted homes of a given patch guid, flagging the homes that belong to a group
  public static final String getAllImpactedHomesByGroupAndGUID = " select a.host_name,                 a.home_location,                 a.home_location_display,                 a.patch_type,                 a.last_date,                 nvl(c.selectFlag, 0) as selectFlag             from                 (select unique ahp.host_name as host_name,                     ahp.home_location as home_location,                     ahp.home_location_display as home_location_display,                     case when p.patch_type = 'Patchset' then null                          when ahp.prereq_release is not null then r.release_name                          else null                     end  as patch_type,                     hv.last_date as last_date,                     hv.target_guid as host_guid                 from                     mgmt_targets t,                     mgmt_bug_adv_home_patch ahp,                     mgmt_bug_available_patch p,                     mgmt_bug_patch_platform pp,                     mgmt_aru_releases r,                     (select v.target_guid, max(v.load_timestamp) as last_date                      from                         mgmt_policies p,                         mgmt_current_violation v                      where                         p.author = 'ORACLE' and                         p.target_type = 'host' and                         p.policy_name = 'Critical Patch Advisories for Oracle Homes' and                         p.policy_guid = v.policy_guid and                         (v.exempt_code = 0 or                        (v.exempt_code = 2 and v.exempt_until <= SYSDATE))                         group by v.target_guid) hv                 where                     p.ap_guid = pp.ap_guid and                     ahp.patch_guid = ? and                    ahp.patch_guid = pp.patch_guid and                     ahp.host_name = t.target_name and                     hv.target_guid = t.target_guid and                     r.release_id = p.release_id) a,                (select unique h.target_guid as target_guid,                     h.host_name as host_name,                     p.property_value as home_location,                     1 as selectFlag                 from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, mgmt$group_flat_memberships m                 where m.composite_target_name = ? and                     m.composite_target_type = ? and                     m.member_target_guid = t.target_guid and                     t.host_name = h.target_name and                     h.target_type = 'host'and                     p.target_guid = t.target_guid and                     p.property_name = 'OracleHome') c             where                 a.host_name = c.host_name(+) and                 a.home_location = c.home_location(+)  ";

  // SQL used to get all impacted homes of a given patch, flagging the homes that belong to a group
  public static final String getAllImpactedHomesByGroup = "  select a.host_name,          a.home_location,          a.home_location_display,          a.patch_type,          a.last_date,          nvl(c.selectFlag, 0) as selectFlag      from          (select unique ahp.host_name as host_name,              ahp.home_location as home_location,              ahp.home_location_display as home_location_display,              case when p.patch_type = 'Patchset' then null                   when ahp.prereq_release is not null then r.release_name                   else null              end  as patch_type,              hv.last_date as last_date,              hv.target_guid as host_guid          from              mgmt_targets t,              mgmt_bug_adv_home_patch ahp,              mgmt_bug_available_patch p,              mgmt_bug_patch_platform pp,              mgmt_aru_releases r,              (select v.target_guid, max(v.load_timestamp) as last_date                from                    mgmt_policies p,                    mgmt_current_violation v                where                    p.author = 'ORACLE' and                    p.target_type = 'host' and                    p.policy_name = 'Critical Patch Advisories for Oracle Homes' and                    p.policy_guid = v.policy_guid and                    (v.exempt_code = 0 or                   (v.exempt_code = 2 and v.exempt_until <= SYSDATE))                  group by v.target_guid) hv          where              p.ap_guid = pp.ap_guid and              p.patch_id = ? and              pp.platform_id = ? and              p.product_id = ? and              p.release_id = ? and              p.language_id = ? and              p.patch_type = ? and              ahp.patch_guid = pp.patch_guid and              ahp.host_name = t.target_name and              hv.target_guid = t.target_guid and              r.release_id = p.release_id) a,         (select unique h.target_guid as target_guid,              h.host_name as host_name,              p.property_value as home_location,              1 as selectFlag          from mgmt_targets t, mgmt_targets h, mgmt_target_properties p, mgmt$group_flat_memberships m          where m.composite_target_name = ? and              m.composite_target_type = ? and              m.member_target_guid = t.target_guid and              t.host_name = h.target_name and              h.target_type = 'host'and             p.target_guid = t.target_guid and              p.property_name = 'OracleHome') c      where          a.host_name = c.host_name(+) and          a.home_location = c.home_location(+) ";

  // SQL used to check, if a particular home has critical advisories
  public static final String hasCriticalPatchAdvisory = " select 1 , t.target_name, hrv.column_str_value    from    mgmt_policies p,    mgmt_current_violation v,    mgmt_violation_context hrv,    mgmt_violation_context orv,    mgmt_targets t    where    p.author = 'ORACLE' and    p.target_type = 'host' and    p.policy_name = 'Critical Patch Advisories for Oracle Homes' and    p.policy_guid = v.policy_guid and    t.target_name = ? and    t.target_type = 'host' and    v.target_guid = t.target_guid and    (v.exempt_code = 0 or    (v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and     v.target_guid = hrv.target_guid and   v.policy_guid = hrv.policy_guid and     v.key_value = hrv.key_value and      hrv.column_name = 'HOME_LOCATION' and    hrv.column_str_value = ? and    v.target_guid = orv.target_guid and   v.policy_guid = orv.policy_guid and     v.key_value = orv.key_value and      orv.column_name = 'HOST_NAME' and    orv.column_str_value = t.target_name and    rownum = 1 ";

  // SQL used to count the critical advisories of a particular home
  public static final String criticalPatchAdvisoryCount = " select count(*)     from       mgmt_policies p,       mgmt_current_violation v,       mgmt_violation_context hrv,       mgmt_violation_context orv,       mgmt_targets t     where       p.author = 'ORACLE' and       p.target_type = 'host' and       p.policy_name = 'Critical Patch Advisories for Oracle Homes' and       p.policy_guid = v.policy_guid and       t.target_name = ? and       t.target_type = 'host' and       v.target_guid = t.target_guid and     (v.exempt_code = 0 or         (v.exempt_code = 2 and v.exempt_until <= SYSDATE))  and        v.target_guid = hrv.target_guid and      v.policy_guid = hrv.policy_guid and        v.key_value = hrv.key_value and         hrv.column_name = 'HOME_LOCATION' and     v.target_guid = orv.target_guid and      v.policy_guid = orv.policy_guid and        v.key_value = orv.key_value and         orv.column_name = 'HOST_NAME' and       orv.column_str_value = t.target_name and       hrv.column_str_value = ? ";

  // SQL used to look up the patch attributes of a patch guid
  public final static String getPatchInfoGivenGuid="select ap.patch_id, pp.platform_id, ap.product_id, ap.release_id, ap.language_id, ap.patch_type from mgmt_bug_patch_platform pp, mgmt_bug_available_patch ap where pp.patch_guid = ? and pp.ap_guid = ap.ap_guid";

  /**
   * Runs getPatchInfoGivenGuid for one guid and returns a raw map whose values are all strings.
   * The keys are "bugNo" (patch_id), "platform", "patchProduct", "patchRelease", "language" and
   * "patchType". If no row matches, the result is still a full map, with "0" for every number and
   * "Patch" for the type, so callers cannot tell a miss from a match by the keys present. A
   * SQLException from preparing or running the query propagates after the statement is closed, and
   * no map is returned.
   */
  public static HashMap getPatchParams(Connection conn, String patchGuid) throws SQLException
  {
    // Each id starts at 0, so an unknown guid yields "0" under every numeric key; for example,
    // bugNo stays 0 and becomes "0".
    int bugNo = 0;
    int platformId = 0;
    int productId = 0;
    int releaseId = 0;
    int alertId = 0;
    int languageId = 0;
    // This default survives only when no row is found. If a row is found with a null patch_type,
    // getString returns null, and the map holds null under "patchType".
    String patchType = "Patch";
    // A new map is built on each call, so the caller owns it and may change it freely.
    HashMap pp = new HashMap();
    // Both handles are declared before the try so the finally block can pass them to
    // JDBCUtil.close. They are still null if prepareStatement throws.
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try {
      // The query joins mgmt_bug_patch_platform to mgmt_bug_available_patch on ap_guid. A guid
      // whose platform row has no matching available patch therefore returns no row, and the
      // defaults are kept.
      stmt = conn.prepareStatement(getPatchInfoGivenGuid);
      // The only bind parameter is the guid, matched against mgmt_bug_patch_platform.patch_guid.
      stmt.setString(1, patchGuid);
      rs = stmt.executeQuery();
      // Uses if rather than while, so only the first row is read. The query has no order by, so if
      // a guid matched several rows, which one is used is not fixed.
      if (rs.next()) {
        // Columns are read by position in the select list order: patch_id, platform_id,
        // product_id, release_id, language_id, patch_type. getInt returns 0 for SQL NULL, so a
        // null id reads the same as a missing row.
        bugNo = rs.getInt(1);
        platformId = rs.getInt(2);
        productId = rs.getInt(3);
        releaseId = rs.getInt(4);
        languageId = rs.getInt(5);
        patchType = rs.getString(6);
      }
    } finally {
      // Runs whether the query succeeds or throws, so the statement and result set are released on
      // both paths. The map is filled only after this, never from a half-read row.
      JDBCUtil.close(stmt, rs);
    }

    // patch_type is stored as returned, without changing its case
    pp.put("patchType", patchType);
    // Ids are stored as decimal text; for example, a patch_id of 1234567 is stored under "bugNo"
    // as "1234567". This key name is the only place the patch id is renamed.
    pp.put("bugNo", Integer.toString(bugNo));
    // The map keeps no order, so readers must fetch each value by key name, never by position.
    // This matters when the values are bound into the six-parameter home queries, which expect
    // patch_id, platform_id, product_id, release_id, language_id and patch_type in that order.
    pp.put("language", Integer.toString(languageId));
    pp.put("platform", Integer.toString(platformId));
    pp.put("patchProduct", Integer.toString(productId));
    pp.put("patchRelease", Integer.toString(releaseId));

    // The six keys are always present, whether or not the guid was found.
    return pp;
  }
}
