/*
 * Defines a search for missing targets. createSearchDescriptor declares the form, its filters by
 * target, group and software type, and the columns returned. getInnerQuery supplies the base SQL
 * for a submitted search, choosing between two queries by whether the group filter, read through
 * getFilterValue, holds a non-blank value. The type and version set in the constructor identify
 * this search.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * MissingTargetSearch
 * This calss defines Target Filtering Search. *
 */

public class MissingTargetSearch
    extends AbstractSearchIntegratorAdvanced
{
  /**
   * Constructor.
   */
  public MissingTargetSearch()
  {
    this.m_searchType = "eml.ecm.track.MissingTargetSrch";
    this.m_searchVersion = "1.0";
  } 

  /** This function creates an instance of SearchDescriptor. Programmer must set search
   * header id, bundle name and form name in the SearchDescriptor instance.
   *
   * @param connection Connection object
   * @return SearchDescriptor instance.
   */
  public SearchDescriptor createSearchDescriptor
      (String searchType, String searchVersion, Connection connection)
  {
    SearchDescriptor sd = null;
    ArrayList returnColumnIds;

    returnColumnIds = new ArrayList();
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setResourceBundleName ("oracle.sysman.resources.eml.ecm.track.MissingTargetMsg");
    sd.setSearchHeaderId("LBL_SEARCH_CRITERIA");
    sd.setFormName("missingTargetForm");
    ArrayList filters = new ArrayList();
    sd.setCallForInnerQuery(true);
    sd.setCallForReturnColumnIds(true);

    // The first filter picks targets and the second, whose label ends in $, picks groups;
    // getInnerQuery looks up the group filter by that same key.
    LabelOperatorValueLovFilter flov = new
        LabelOperatorValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");
    flov.setAddFilterToSimpleLayout();
    flov.setLovTargetPickerEvent("initTargetSelect");
    filters.add(flov);

    flov = new
        LabelOperatorValueLovFilter("LBL_TARGET_NAME$", "LBL_LIST_GROUPS");
    flov.setAddFilterToSimpleLayout();
    flov.setLovTargetPickerEvent("initGroupSelect");
    flov.setOperatorSetType("SCPtargetInGroup");
    filters.add(flov);

    ArrayList idSqlPairs = new ArrayList();

    // Each pair links a choice id to the target type text used for it; the two named types are the
    // ones both queries cover.
    idSqlPairs.add(new String[]{"ALL",""});

    idSqlPairs.add(new
      String[]{"DATABASE","oracle_database"});

    idSqlPairs.add(new
       String[]{"APPSERVER","oracle_ias"});
   
    Filter f = new LabelChoiceFilter("LBL_SW_TYPE", idSqlPairs);
    f.setTopOperator("SCPSI");
    f.setAddFilterToSimpleLayout();
    f.setValueFieldWidth(15);
    filters.add(f);
 

   
     sd.setFilters(filters);
   
     // The five ids are in the order MissingTargetResult.getRows reads positions 0 to 4: name,
     // type, host, display name, Oracle home; the first id carries DISTINCT.
     returnColumnIds.add("DISTINCT LBL_TARGET_NAME");
     returnColumnIds.add("LBL_SW_TYPE");
     returnColumnIds.add("LBL_HOST_NAME");
     returnColumnIds.add("LBL_TARGET_TYPE_DISPLAY_NAME");
     returnColumnIds.add("LBL_ORACLE_HOME");

   
    sd.setReturnColumnIds(returnColumnIds);
    return sd;
  }

  /** This function based on the search bean instance return "inner" query.
   *
   * @param sb SearchBean instance.
   * @return inner query.
   */
  public String getInnerQuery(SearchBean sb)
  {
    /**
     * get the filter values (targets, groups, etc)
     * from the search bean
     */
    String groupName = null;
    String sqlQuery = null;

    HashMap formFilterInfos = sb.getFormFilterInstances();
    if (null != formFilterInfos)
    {
      ArrayList filterInstances = (ArrayList) formFilterInfos.get("LBL_TARGET_NAME$");
      groupName = getFilterValue( filterInstances );
      // Without a group, each database or application-server target is outer-joined to the
      // subquery of targets whose OracleHome matches a container in the host's current
      // host_configuration snapshot holding the component mapped to its type, and only targets
      // with no match are kept. A second outer join keeps targets that lack an OracleHome
      // property, giving them a null home. With a group value, rows come instead from
      // mgmt$missing_targets_in_groups, which also returns the group name and type. groupName only
      // selects the query and is not embedded in either SQL text.
      sqlQuery = (groupName == null)
          // oracle targets whose Oracle home is not found in the host's current inventory snapshot
          ? "SELECT t.target_name LBL_TARGET_NAME, t.target_type LBL_SW_TYPE,"
          + "t.host_name LBL_HOST_NAME,"
          + "t.target_name as LBL_GRP_NAME, "
          + "t.type_display_name LBL_TARGET_TYPE_DISPLAY_NAME,"
          + "home_property.property_value LBL_ORACLE_HOME "
          + "FROM   mgmt_targets t, mgmt_target_properties home_property,"
          + "    (    "    
          + "    SELECT /*+ ORDERED */ t.target_guid "
          + "          FROM   mgmt_targets t, mgmt_target_type_component_map m,"
          + "          mgmt_target_properties p,"
          + "          mgmt_targets ho, mgmt_ecm_snapshot s,"
          + "          mgmt_inv_container h, mgmt_inv_component c"
          + "          WHERE  t.target_type IN ('oracle_database','oracle_ias')"
          + "            AND  t.target_type        = m.target_type"
          + "            AND  t.host_name          = ho.target_name"
          + "            AND  ho.target_type       = 'host'"
          + "            AND  t.target_guid        = p.target_guid"
          + "            AND  p.property_name      = 'OracleHome'"
          + "            AND  s.snapshot_type      = 'host_configuration'"
          + "            AND  s.target_name        = ho.target_name"
          + "            AND  s.target_type        = ho.target_type"
          + "            AND  s.is_current         = 'Y'"
          + "            AND  h.snapshot_guid      = s.snapshot_guid"
          + "            AND  h.container_guid     = c.container_guid"
          + "            AND  h.container_location = p.property_value"
          + "            AND  c.name               = m.component_name"
          + "            ) c "
          + " WHERE  t.target_type IN ('oracle_database','oracle_ias') "
          + "  and  t.target_guid = c.target_guid(+)"    	
          + "  and  c.target_guid is null "
          + "  and  t.target_guid = home_property.target_guid (+)"    	
          + "  and  home_property.property_name (+) = 'OracleHome' "
          : 
          " SELECT target_name as LBL_TARGET_NAME, target_type as LBL_SW_TYPE, "
          + " host_name as LBL_HOST_NAME, "
          + " group_name as LBL_GRP_NAME, "
          + " type_display_name as LBL_TARGET_TYPE_DISPLAY_NAME,"
          + " home as LBL_ORACLE_HOME,"
          + " group_type as LBL_TARGETS "
          + " FROM mgmt$missing_targets_in_groups ";

    }
    // Null when the search bean has no filter map.
    return sqlQuery;
  }

  /**
   * Uses only the first instance; null or blank input gives null, so "  " yields null, while " g1
   * " is returned untrimmed.
   */
  private String getFilterValue( ArrayList filterInstances )
  {
    String value = null;
    if ( null != filterInstances && filterInstances.size() > 0 )
    {
      FormFilterInfo frmFilterInfo = (FormFilterInfo) filterInstances.get(0);
      value = frmFilterInfo.getValue();
      if (
          null != value
          && value.trim().equals("") )
      {
        value = null;
      }
    }
    return value;
  }
   
}
