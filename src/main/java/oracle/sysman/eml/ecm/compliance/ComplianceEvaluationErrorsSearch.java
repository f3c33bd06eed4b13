/*
 * Defines a search plug-in that lists compliance rule evaluations whose last run left an error
 * message. The constructor sets the search type and version. createSearchDescriptor combines the
 * static inner query, six return columns and five filters into a descriptor. getFilterLabelInfo
 * remaps filter label ids for display, and getSqlBindParameters gives the two target-name LOVs a
 * wildcard bind. The ids used for return columns and filters match column aliases in the inner
 * query.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

// This class represents a use case for (advanced) search integration
public class ComplianceEvaluationErrorsSearch extends AbstractSearchIntegratorAdvanced
{

  /**
   * Sets the search type and version of this search plug-in.
   */
  public
    ComplianceEvaluationErrorsSearch()
  {
    m_searchType = "eml.ecm.compliance.ComplianceEvaluationErrors";
    m_searchVersion = "1.0";
  }

  @Override
  public SearchDescriptor
    createSearchDescriptor(String searchType, String searchVersion, Connection connection)
  {
    SearchDescriptor sd = null;
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setFormName("eml_ecm_ComplianceLibrary_form");
    sd.setResourceBundleName("oracle.sysman.eml.ecm.compliance.ComplianceMsg");
    // The inner query is shared by every descriptor this class builds, and its column aliases are
    // the ids the return columns and filters refer to.
    sd.setInnerQuery(m_innerQuery);
    // Each call adds one column id; LBL_STANDARDNAME, LBL_TARGETNAME and LBL_TARGETTYPE are not
    // added here, so they serve only as filters.
    sd.addReturnColumnIds(new String[]{"LBL_RULE"});
    sd.addReturnColumnIds(new String[]{"LBL_TIMESTAMP"});
    sd.addReturnColumnIds(new String[]{"LBL_ERRORTYPE"});
    sd.addReturnColumnIds(new String[]{"LBL_MESSAGE"});
    sd.addReturnColumnIds(new String[]{"LBL_CSGUID"});
    sd.addReturnColumnIds(new String[]{"LBL_REGION"});
    ArrayList filters = new ArrayList();
    Filter f = null;
    // Filters on the standard display name; it appears only in the advanced layout and is flagged
    // as an NVARCHAR2 column.
    f = new LabelOperatorValueFilter("LBL_STANDARDNAME");
    f.setAddFilterToAdvancedLayout();
    f.setOnNvarchar2(true);
    filters.add(f);

    // DISTINCT leaves one row per target type even when many targets share it; the bundle names
    // are built by concatenation, so bundle "b" and type "host" give "b.hostMsg" and
    // "b.host_ExtMsg".
    String inClause = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, " +
                      "tt.type_resource_bundle || '.' || t.target_type || 'Msg',"+
                      " tt.type_display_name, " +
                      "tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' " +
                      "FROM mgmt_targets t, mgmt_target_types tt " +
                      "WHERE t.target_type = tt.target_type";
    // The target type choice list is placed in both the simple and the advanced layout.
    f  = new LabelChoiceQueryFilter("LBL_TARGETTYPE", inClause, 1,
                                    true);
    f.setAddFilterToSimpleLayout();
    f.setAddFilterToAdvancedLayout();
    f.setTopOperator("SCPSI");
    filters.add(f);

    // Advanced-layout target-name filter with an operator; its id differs from the query alias, so
    // setColumnName points it at LBL_TARGETNAME, and getFilterLabelInfo shows it under the
    // LBL_TARGETNAME label.
    LabelOperatorValueLovFilter f1 = new LabelOperatorValueLovFilter("TARGETNAME2",
                                                               "ListTargetsAllwBind",
                                                               "LBL_LIST_TARGETS");
    f1.setAddFilterToAdvancedLayout();
    f1.setLovHasSqlBindValues();
    f1.setColumnName("LBL_TARGETNAME");
    filters.add(f1);

    // Simple-layout counterpart: a value-only LOV that starts a new column and carries the Go
    // button; like TARGETNAME2 it needs the bind value from getSqlBindParameters.
    f1 = new LabelValueLovFilter("LBL_TARGETNAME", "ListTargetsAllwBind",
                                 "LBL_LIST_TARGETS");
    f1.setAddFilterToSimpleLayout();
	f1.setLovHasSqlBindValues();
    f1.startNewColumn();
    f1.addGoButtonToFilter();
    filters.add(f1);

    // use the "in" or "isgroup" operator on target name and type
    f = new LabelOperatorValueLovFilter("LBL_TARGETNAME$LBL_TARGETTYPE", "ListGroupsAll",
                                        "LBL_LIST_GROUPS");
    // Uses the ListGroupsAll LOV, which gets no bind values because getSqlBindParameters returns
    // null for this id.
    f.setOperatorSetType("SCPtargetInOrIsGroup");
    f.setStartNewColumn();
    f.setAddFilterToAdvancedLayout();
    filters.add(f);

    sd.setFilters(filters);

    return sd;
  }

  @Override
  public String[]
    getFilterLabelInfo(SearchBean searchBean,
                       String labelId)
  {
    // labelId must be non-null, since equals is called on it directly.
    if (labelId.equals("LBL_TARGET"))
    {
      return new String[]{"LBL_TARGETTYPE", null};
    }
    else if (labelId.equals("LBL_TARGETTYPE") && searchBean.inSimpleMode())
    {
      return new String[]{"LBL_SEARCH_CRITERIA", null};
    }
    else if (labelId.equals("LBL_TARGETNAME"))
    {
      // The simple target-name field shows a blank label, as it sits beside the type filter that
      // already carries the search-criteria label.
      return new String[]{"LBL_BLANK", null};
    }
    else if (labelId.equals("TARGETNAME2"))
    {
      return new String[]{"LBL_TARGETNAME", null};
    }
    else
    {
      // Every branch puts null in the second element; unmapped ids are returned as they are.
      return new String[]{labelId, null};
    }
  }

  /**
   * Only the target name LOVs get a bind value. Every other label returns null, which means
   * no binds.
   */
  @Override
  public String[]
    getSqlBindParameters(SearchBean searchBean,
                         String labelId)
  {
    // the target name LOV binds a wildcard so that all targets are listed
    if ("LBL_TARGETNAME".equals(labelId) || "TARGETNAME2".equals(labelId))
    {
      String[] params = new String[1];
      params[0] = "%";
      return params;
    }
    else
    {
      return null;
    }
  }

  /**
   * The four ? placeholders take language and country for CM and then for RM. The (+) outer joins
   * keep rules and standards that have no message row, and the nested NVL falls back from the
   * localized message to the English one (country code a single space) to the raw display name, so
   * a rule with only an English message shows that. LBL_ERRORTYPE is always -1, and only rows with
   * a non-null LAST_ERROR_MESSAGE are returned.
   */
  private static String m_innerQuery = "SELECT NVL(CM.MESSAGE, NVL(CEM.MESSAGE, CS.CS_DNAME))     LBL_STANDARDNAME, "+
                                       "NVL(RM.MESSAGE, NVL(REM.MESSAGE, RULE.RULE_DNAME)) LBL_RULE, "+
                                       "T.TARGET_NAME AS LBL_TARGETNAME, "+
                                       "T.TARGET_TYPE AS LBL_TARGETTYPE, "+
                                       "D.LAST_EVALUATION_DATE AS LBL_TIMESTAMP, "+
                                       "-1 AS LBL_ERRORTYPE, "+
                                       "D.LAST_ERROR_MESSAGE AS LBL_MESSAGE, "+
                                       "T.TIMEZONE_REGION AS LBL_REGION, " +
                                       "CS.CS_GUID AS LBL_CSGUID " +
                                       "FROM MGMT_TARGETS T, MGMT_CS_CONFIG_STANDARD CS, "+
                                       "MGMT_CS_RULE RULE, MGMT_POLICY_ASSOC_EVAL_DETAILS D, "+
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  " +
                                       "WHERE SUBSYSTEM = 'CONFIG_STD' AND LANGUAGE_CODE = ? " +
                                       "AND COUNTRY_CODE = ? ) CM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  " +
                                       "WHERE SUBSYSTEM = 'CONFIG_STD' AND LANGUAGE_CODE = 'en' AND " +
                                       "COUNTRY_CODE = ' ') CEM,  " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  " +
                                       "WHERE SUBSYSTEM = 'CONFIG_STD' AND LANGUAGE_CODE = ?  " +
                                       "AND COUNTRY_CODE = ? ) RM, " +
                                       "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES  " +
                                       "WHERE SUBSYSTEM = 'CONFIG_STD' AND LANGUAGE_CODE = 'en' AND " +
                                       "COUNTRY_CODE = ' ') REM " +
                                       "WHERE " +
                                       "CS.CS_DNAME = CM.MESSAGE_ID (+) AND " +
                                       "CS.CS_DNAME = CEM.MESSAGE_ID (+) AND " +
                                       "RULE.RULE_DNAME = RM.MESSAGE_ID (+) AND " +
                                       "RULE.RULE_DNAME = REM.MESSAGE_ID (+) AND " +
                                       "RULE.CS_GUID = CS.CS_GUID AND " +
                                       "D.POLICY_GUID = RULE.POLICY_GUID AND " +
                                       "D.LAST_ERROR_MESSAGE IS NOT NULL AND " +
                                       "T.TARGET_GUID = D.TARGET_GUID ";

}
