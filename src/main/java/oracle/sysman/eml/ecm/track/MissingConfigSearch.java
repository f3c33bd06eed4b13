/*
 * Defines a search for host targets whose configuration data is missing or failed to collect.
 * createSearchDescriptor builds the search form: target name, group and problem-type filters, a
 * custom operator for the problem type, and the list of returned columns. getInnerQuery supplies
 * the SQL over hosts, current host snapshots and Inventory metric errors. The problem type chosen
 * in the form decides which of its two queries is used.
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
import oracle.sysman.eml.ecm.sc.Operator;
import oracle.sysman.eml.ecm.sc.OperatorSet;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

import org.apache.log4j.Category;

/** Search for hosts with missing configuration data. Hosts can be filtered
 * by name, by group and by type of missing configuration (host hardware,
 * operating system or Oracle software).
 */
public class MissingConfigSearch extends AbstractSearchIntegratorAdvanced
{
  private static Category m_logger = Category.getInstance("eml.ecm.track.MissingConfigSearch");

  public MissingConfigSearch()
  {
    m_searchType = "eml.ecm.track.MissingConfigSrch";
    m_searchVersion = "1.0";
  }

  /**
   * Only the type and version passed in are used here, not the fields set in the constructor.
   */
  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
  {
    SearchDescriptor sd = null;
    ArrayList returnColumnIds = new ArrayList();
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setFormName("missingConfigForm");
    sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.MissingConfigMsg");
    sd.setSearchHeaderId("LBL_SEARCH_CRITERIA");
    ArrayList filters = new ArrayList();
    sd.setCallForInnerQuery(true);
    sd.setCallForReturnColumnIds(true);

    // target name filter
    LabelOperatorValueLovFilter flov = new LabelOperatorValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");
    flov.setAddFilterToSimpleLayout();
    flov.setLovTargetPickerEvent("initTargetSelect");
    filters.add(flov);

    // group filter
    flov = new LabelOperatorValueLovFilter("LBL_TARGET_NAME$", "LBL_LIST_GROUPS");
    flov.setAddFilterToSimpleLayout();
    flov.setLovTargetPickerEvent("initGroupSelect");
    flov.setOperatorSetType("SCPtargetInGroup");
    filters.add(flov);

    // problem type choices: lower case values for missing data, upper case values for all problems
    ArrayList idSqlPairs = new ArrayList();
    // Each pair is a choice id and the value put into the operator. "ALL" gives an empty value.
    // The missing-only choices use lower case and the all-problem choices use upper case.
    // getInnerQuery tells them apart only by the selected index.
    idSqlPairs.add(new String[]{"ALL", ""});
    idSqlPairs.add(new String[]{"MISSING_HARDWARE", "oracle.hardware".toLowerCase()});
    idSqlPairs.add(new String[]{"MISSING_OS", "oracle.os_software".toLowerCase()});
    idSqlPairs.add(new String[]{"MISSING_ORACLESW", "oracle.oracle_inventory".toLowerCase()});
    idSqlPairs.add(new String[]{"ALLHARDWAREPROB", "oracle.hardware".toUpperCase()});
    idSqlPairs.add(new String[]{"ALLOSPROB", "oracle.os_software".toUpperCase()});
    idSqlPairs.add(new String[]{"ALLORACLESWPROB", "oracle.oracle_inventory".toUpperCase()});

    // custom operator matching the component type or a missing component
    HashMap customOprs = new HashMap();
    String COMP_TYPE_COMPARISON = "compTypeComparison";
    String outerdef = "SCP%def";
    // The NLS_UPPER on both sides makes the case of the value irrelevant to the match. For
    // example, MISSING_HARDWARE and ALLHARDWAREPROB both compare the column with
    // 'ORACLE.HARDWARE'. The IS NULL branch keeps rows with no component, such as hosts that have
    // no current snapshot.
    String def = "NLS_UPPER(SCP%fCol) = NLS_UPPER ('SCP%fVal') OR SCP%fCol IS NULL";
    Operator opr = new Operator(COMP_TYPE_COMPARISON, "COMP_TYPE_COMPARISON", null, 0, def, null, false);
    Operator.registerOperator(customOprs, opr);
    sd.addCustomOperators(customOprs);

    // This set holds only the custom operator, so the problem-type filter has a single comparison.
    String CUSTOM_SET_NAME = "eml.ecm.track.MissingConfig";
    ArrayList oprs = new ArrayList();
    oprs.add(COMP_TYPE_COMPARISON);
    OperatorSet ops = new OperatorSet(CUSTOM_SET_NAME, oprs);
    sd.addCustomOperatorSet(ops);

    Filter f = new LabelChoiceFilter("LBL_COMP_PROB_TYPE", idSqlPairs);
    f.setAddFilterToSimpleLayout();
    f.setOperatorSetType(CUSTOM_SET_NAME);
    f.setValueFieldWidth(10);
    filters.add(f);
    sd.setFilters(filters);

    // The order must match what MissingConfigResult reads: name, then timestamp, component,
    // message and a Y/N error flag. The leading " DISTINCT" goes before the first column, which
    // removes duplicate host rows produced by the outer joins. MissingConfigResult appends ORDER
    // BY LBL_TARGET_NAME to the statement.
    returnColumnIds.add(" DISTINCT LBL_TARGET_NAME");
    returnColumnIds.add("LBL_TIME");
    returnColumnIds.add("LBL_COMP_PROB_TYPE");
    returnColumnIds.add("LBL_MESSAGE");
    returnColumnIds.add("LBL_PROBLEM_TYPE");
    sd.setReturnColumnIds(returnColumnIds);
    return sd;
  }

  public String getInnerQuery(SearchBean searchBean)
  {
    String sqlQuery = null;
    boolean isError = false;
    HashMap formFilterInfos = searchBean.getFormFilterInstances();
    if (null != formFilterInfos)
    {
      // Only the first instance of the problem-type filter is read.
      ArrayList filterInstances = (ArrayList) formFilterInfos.get("LBL_COMP_PROB_TYPE");
      if (null != filterInstances && filterInstances.size() > 0)
      {
        FormFilterInfo frmFilterInfo = (FormFilterInfo) filterInstances.get(0);
        // If the form has no problem-type filter, isError stays false and the broader query is
        // used.
        isError = MissingConfigBean.getProblemType(frmFilterInfo.getSelectedValueIndex());
      }
      // Both queries outer-join each host to its current host_configuration snapshot and to
      // Inventory metric errors. When there is no snapshot, NVL and NVL2 take the time and message
      // from the metric error. The error query flags every row 'Y' and keeps failed or
      // never-collected hosts. The other query also keeps hosts whose collection left a message,
      // and flags them 'N' when a snapshot exists.
      if (isError)
      {
        // only failed collections and hosts never collected
        sqlQuery = " SELECT  target_name as LBL_TARGET_NAME, NVL(start_timestamp, err_timestamp) as LBL_TIME,  component_name as LBL_COMP_PROB_TYPE, NVL2(start_timestamp,  collection_message, metric_error_message) as LBL_MESSAGE, 'Y' as LBL_PROBLEM_TYPE  FROM  (  SELECT   host.target_guid,  host.target_name,  s.start_timestamp,  i.component_name,   i.collection_status,  i.collection_message,  err.err_timestamp,  err.metric_error_message  FROM  mgmt_targets host,  mgmt_ecm_snapshot s,  mgmt_ecm_snap_component_info i,  (    SELECT      me.target_guid,      me.collection_timestamp as err_timestamp,      me.metric_error_message    FROM      mgmt_current_metric_errors me,      mgmt_metrics m    WHERE      me.metric_guid = m.metric_guid      and m.target_type  = 'host'      and m.metric_name = 'Inventory' ) err   WHERE host.target_type = 'host'  and s.snapshot_guid = i.snapshot_guid (+)   and s.is_current (+)  = 'Y'  and s.snapshot_type (+)     = 'host_configuration'  and s.target_name (+)      = host.target_name   and host.target_guid = err.target_guid (+)  ) h WHERE h.collection_status = 'COLLECTION_FAILED' OR h.start_timestamp is null ";
      }
      else
      {
        // also collections that produced a message
        sqlQuery = " SELECT  target_name as LBL_TARGET_NAME,   NVL(start_timestamp, err_timestamp) as LBL_TIME, component_name as LBL_COMP_PROB_TYPE, NVL2(start_timestamp,  collection_message, metric_error_message) as LBL_MESSAGE, NVL2(start_timestamp, 'N', 'Y') as LBL_PROBLEM_TYPE  FROM  (  SELECT   host.target_guid,  host.target_name,  s.start_timestamp,  i.component_name,   i.collection_status,  i.collection_message,  err.err_timestamp,  err.metric_error_message  FROM  mgmt_targets host,  mgmt_ecm_snapshot s,  mgmt_ecm_snap_component_info i,  (    SELECT      me.target_guid,      me.collection_timestamp as err_timestamp,      me.metric_error_message    FROM      mgmt_current_metric_errors me,      mgmt_metrics m    WHERE      me.metric_guid = m.metric_guid      and m.target_type  = 'host'      and m.metric_name = 'Inventory' ) err   WHERE host.target_type = 'host'  and s.snapshot_guid = i.snapshot_guid (+)   and s.is_current (+)  = 'Y'  and s.snapshot_type (+)     = 'host_configuration'  and s.target_name (+)      = host.target_name   and host.target_guid = err.target_guid (+)  ) h WHERE h.collection_status = 'COLLECTION_FAILED' OR h.collection_message IS NOT NULL OR h.start_timestamp is null ";
      }
    }
    // This is null when the search bean has no form filter instances.
    return sqlQuery;
  }

  /**
   * Returns the value of the first filter instance. A missing or empty list gives null, and so
   * does a value that is only whitespace.
   */
  private String getFilterValue(ArrayList filterInstances)
  {
    String value = null;
    if (null != filterInstances && filterInstances.size() > 0)
    {
      FormFilterInfo frmFilterInfo = (FormFilterInfo) filterInstances.get(0);
      value = frmFilterInfo.getValue();
      if (null != value && value.trim().equals(""))
      {
        value = null;
      }
    }
    return value;
  }
}
