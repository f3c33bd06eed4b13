/*
 * Defines the search used to list and filter monitoring templates. createSearchDescriptor builds a
 * SearchDescriptor around INNER_QUERY and adds three filters: template name, target type, and the
 * policies associated with a template. createPolicyNameFilter registers two custom operators and
 * an operator set on that descriptor. Each operator's condition is placed inside an EXISTS
 * subquery over policy associations. getFilterLabelInfo supplies label resource ids for the
 * filters, and getSqlBindParameters supplies locale bind values for the policy list of values.
 */
package oracle.sysman.eml.metrics.template;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.Operator;
import oracle.sysman.eml.ecm.sc.OperatorSet;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

class TemplatesSearch extends AbstractSearchIntegratorAdvanced
{

  // Column ids and operator ids
  static final String TEMPLATE_NAME_COL = "template_name";

  static final String TARGET_TYPE_COL = "target_type";

  static final String MTMPL_OPR_IS_EXACTLY = "eml.metrics.template.IE";

  /**
   * Each template's count is the number of distinct (source, operation, destination) triples among
   * operation rows with data_set_type 4 and execution_status 1, 2 or 6. The (+) outer join on c
   * keeps templates with no matching rows, whose count is then null.
   */
  static final String INNER_QUERY =
    "SELECT t.template_guid," +
    "       t.template_name as template_name," +
    "       t.target_type as target_type," +
    "       t.is_public as is_public," +
    "       t.owner as owner," +
    "       t.created_date as created_date," +
    "       t.last_updated_date as last_updated_date," +
    "       t.last_updated_by as last_updated_by," +
    "       c.count as count" +
    "  FROM mgmt_templates t," +
    "       (SELECT source_target_guid," +
    "               count(*) count" +
    "          FROM (SELECT DISTINCT dat.source_target_guid," +
    "                                dat.operation_guid," +
    "                                det.destination_target_guid" +
    "                  FROM mgmt_update_operations_data dat," +
    "                       mgmt_update_operations_details det," +
    "                       mgmt_targets tgt, " +
    "                       (SELECT target_guid, target_name" +
    "                          FROM mgmt_targets" +
    "                         WHERE target_type = 'oracle_emd') emd" +
    "                  WHERE dat.operation_guid = det.operation_guid" +
    "                   AND det.destination_target_guid = tgt.target_guid" +
    "                   AND det.agent_guid = emd.target_guid (+)" +
    "                    AND dat.data_set_type = 4" +
    "                   AND det.execution_status IN (1,2,6)) " +
    "     GROUP BY source_target_guid) c WHERE t.template_guid = c.source_target_guid(+)";

  /**
   * The (+) outer join keeps template target types that have no row in mgmt_target_types, and NVL
   * then shows the raw type name as the English text.
   */
  private final static String TARGET_TYPE_QUERY =
        // This SQL construct targetype, lang resID, lang resbundle, lang english msgtext, lang override msgid
        "SELECT DISTINCT mt.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || mt.target_type || 'Msg', NVL(tt.type_display_name, mt.target_type), tt.type_resource_bundle || '.' || mt.target_type || '_ExtMsg' FROM mgmt_templates mt, mgmt_target_types tt WHERE mt.target_type = tt.target_type (+)";



  /**
   * Default constructor
   */
  public TemplatesSearch()
  {
    m_searchType = "eml.metrics.template.TemplatesSearch";
    m_searchVersion = "1.0";
  }

  @Override
  public SearchDescriptor createSearchDescriptor(
    String searchType,
    String searchVersion,
    Connection connection)
  {

    // Create the SearchDescriptor object
    SearchDescriptor sd = new SearchDescriptor(
      searchType,
      searchVersion);

    sd.setFormName("templatesSetupForm");
    sd.setResourceBundleName("oracle.sysman.resources.MntrResourceBundle");
    sd.setInnerQuery(INNER_QUERY);
    // NVL(count,0) turns the null count of templates with no matching operations into 0, so such a
    // template shows 0 rather than an empty value.
    sd.addReturnColumnIds(new String [] {"is_public","owner","created_date","last_updated_date","last_updated_by","NVL(count,0) as count"});

    // No advanced search header
    sd.setAdvancedSearchHeaderId(null);

    // Define filters
    ArrayList filters = new ArrayList();
    Filter f = null;

    // Filter "Template Name"
    f = (Filter)new LabelValueFilter(TEMPLATE_NAME_COL);
    // Only the name filter gets a Go button and appears in both the simple and the advanced
    // layout; the other two filters appear only in the advanced one.
    f.addGoButtonToFilter();
    f.setValueFieldWidth(28);
    f.setAddFilterToSimpleLayout();
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    // Filter "Target Type"
    f = new LabelChoiceQueryFilter(TARGET_TYPE_COL, TARGET_TYPE_QUERY, 1, true);
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    // Filter "Policy"
    f = createPolicyNameFilter(sd);
    f.setAddFilterToAdvancedLayout();
    f.setReturnColumn(false); // just introducing it for appearance in advance search--will not participate in actual where clause
    f.setOnNvarchar2(true);
    f.startNewColumn();
    filters.add(f);

    // Set the filters to the search descriptor
    sd.setFilters(filters);

    return sd;
  }

  /**
   *Return the label text id and the label text to be placed next to the filter widget.
   * @param searchBean
   * @param filterId
   * @return text for the filter label
   */
  @Override
  public String [] getFilterLabelInfo(SearchBean searchBean, String filterId)
  {
    // Any id other than the two columns, including "MTMPL_POLICY", is returned unchanged as its
    // own label id. A null filterId throws a NullPointerException here.
    if (filterId.equals(TEMPLATE_NAME_COL))
    {
      return new String [] {"MONITORING_TEMPLATES_TEMPLATE_NAME_PROMPT", null};
    }
    if (filterId.equals(TARGET_TYPE_COL))
    {
      return new String [] {"TARGET_TYPE", null};
    }
    else
    {
      return new String [] {filterId, null};
    }
  }

  /**
   * Registers the custom operators on sd, groups them into an operator set, and returns a filter
   * that refers to that set by CUSTOM_SET_NAME, so the name used at 202 and 209 must match.
   */
  private Filter createPolicyNameFilter(SearchDescriptor sd)
  {
    final int POLICY_TYPE_POLICY = 2;
    final int OBJECT_TYPE_TEMPLATE  = 3;

    // The unqualified template_guid correlates this subquery with the outer template row, and
    // SCP%def marks where the chosen operator's definition is inserted.
    final String OUTER_OPERATOR_DEF =
       "EXISTS (SELECT a.object_guid" +
               " FROM mgmt_policy_assoc a, mgmt_policies r" +
               " WHERE template_guid = a.object_guid" +
               " AND a.object_type = " + OBJECT_TYPE_TEMPLATE +
               " AND r.policy_guid = a.policy_guid" +
               " AND r.policy_type = " + POLICY_TYPE_POLICY + " AND SCP%def)";
    // Takes the policy label for the request's language and country, falling back to policy_name.
    // NVL maps a null result to a single space so the comparisons below never test a null.
    final String OPERATOR_DEF_COMMON = "NVL(MGMT_MESSAGE.GET_MESSAGE(r.policy_label_nlsid, 'POLICY', 'SCP%lLanguage', 'SCP%lCountry', r.policy_name), ' ')";

    HashMap customOprs = new HashMap();

    // Custom operators used in the filter
    final String MTMPL_OPR_CONTAINS = "eml.metrics.template.C";
    // The NOT ids are derived from the base ids and are listed in the operator set below, but no
    // separate Operator objects are registered for them.
    final String MTMPL_OPR_NOT_CONTAINS = Operator.getNotIdForId(MTMPL_OPR_CONTAINS);
    final String MTMPL_OPR_NOT_IS_EXACTLY = Operator.getNotIdForId(MTMPL_OPR_IS_EXACTLY);

    // contains
    String def = "NLS_UPPER(" + OPERATOR_DEF_COMMON + ") LIKE NLS_UPPER('%SCP%fVal%')";
    // Both sides are wrapped in NLS_UPPER, so the match ignores case. For example, a value of
    // "sec" becomes LIKE '%SEC%' and matches a label "Security Checks".
    Operator opr = new Operator(
                   MTMPL_OPR_CONTAINS,     // Operator ID (internal)
                   "OPR_CONTAINS",     // Operator Name nlsid
                   "OPR_NOT_CONTAINS", // NOT Operator name nls id
                   1,
                   def,                // operator definition for outer query
                   OUTER_OPERATOR_DEF,
                   true);              // operator is string literal (i.e. it needs quoted values)
    Operator.registerOperator(customOprs, opr);

    // is exactly
    def = OPERATOR_DEF_COMMON + " = 'SCP%fVal'";
    // Unlike contains, this compares the label directly with the value, so the match is
    // case-sensitive, and it passes false as its last argument.
    opr = new Operator(
          MTMPL_OPR_IS_EXACTLY,
          "OPR_IS_EXACTLY",
          "MTMPL_OPR_NOT_IS_EXACTLY",
          0,
          def,
          OUTER_OPERATOR_DEF,// -> EXISTS (select a.) ... WHERE operator_def
          false);
    Operator.registerOperator(customOprs, opr);

    sd.addCustomOperators(customOprs);

    // Custom operator set used in the filter
    final String CUSTOM_SET_NAME = "eml.metrics.template.ReferencedPolicy";

    ArrayList oprs = new ArrayList();
    oprs.add(MTMPL_OPR_CONTAINS);
    oprs.add(MTMPL_OPR_IS_EXACTLY);
    oprs.add(MTMPL_OPR_NOT_IS_EXACTLY);
    oprs.add(MTMPL_OPR_NOT_CONTAINS);
    OperatorSet ops = new OperatorSet(CUSTOM_SET_NAME, oprs);
    sd.addCustomOperatorSet(ops);

    LabelOperatorValueLovFilter f = new LabelOperatorValueLovFilter("MTMPL_POLICY",
                                                                       "ListPoliciesAllByTypewBind",
                                                                       "MTMPL_POLICY_LIST");
    // The list of values uses SQL bind values, which are filled from getSqlBindParameters.
    f.setLovHasSqlBindValues();
    f.setOperatorSetType(CUSTOM_SET_NAME);
    return f;
  }

  @Override
  public String[] getSqlBindParameters(SearchBean searchBean, String filterId)
  {
   // Returns the same locale parameters for every filterId, taken from the current request.
   return PolicyJspUtil.getLocaleBindParameters(searchBean.getRequest(), null);
  }
}
