/*
 * Defines a saved-search integration that lists policy evaluation errors and current metric
 * collection errors for policy rules, one row per error, newest first. The search framework calls
 * createSearchDescriptor to get the form, the returned columns and the filters over the static
 * inner query. It then calls getFilterLabelInfo to choose each filter's label and
 * getSqlBindParameters to supply bind values for the value lists that contain SQL placeholders.
 * Filter ids such as LBL_TARGETNAME, LBL_TARGETTYPE and LBL_POLICYRULE_DISPLAY must match column
 * aliases in the inner query or the label keys used here, so renaming either side means changing
 * both.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * Search integrator whose only state is the search type and version set in the constructor and the
 * shared static query text.
 */
public class PolicyEvaluationErrorsSearch extends AbstractSearchIntegratorAdvanced  {

	public PolicyEvaluationErrorsSearch () 	{
		// These fields are inherited; createSearchDescriptor reads the type and version from its
		// parameters rather than from these fields.
		m_searchType = "eml.ecm.policy.PolicyEvaluationErrors";
		m_searchVersion = "1.0";		
	}
		
	@Override
	public SearchDescriptor createSearchDescriptor (String searchType, String searchVersion, Connection connection) {		
		SearchDescriptor sd = null;
		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setFormName("eml_ecm_PolicyEvaluationErrors_form");
		sd.setResourceBundleName("oracle.sysman.eml.ecm.policy.util.PolicyJspMsg");
		// The inner query is static, so it is already built when this method runs, even though it
		// is declared at the end of the class.
		sd.setInnerQuery(m_innerQuery);
		
		// LBL_TARGETNAME and LBL_TARGETTYPE are selected by the inner query but are not added as
		// return columns; they are reached only through the filters below.
		sd.addReturnColumnIds(new String[] {"LBL_POLICYRULE"});
		sd.addReturnColumnIds(new String[] {"LBL_REGION"});
		sd.addReturnColumnIds(new String[] {"LBL_TIMESTAMP"});
		sd.addReturnColumnIds(new String[] {"LBL_METRIC"});
        sd.addReturnColumnIds(new String[] {"LBL_METRIC_LABEL"});
        sd.addReturnColumnIds(new String[] {"LBL_METRIC_LABEL_NLSID"});
		sd.addReturnColumnIds(new String[] {"LBL_ERRORTYPE"});
		sd.addReturnColumnIds(new String[] {"LBL_MESSAGE"});

		ArrayList filters = new ArrayList();
		Filter f;
		LabelOperatorValueLovFilter f1;
		LabelValueLovFilter f2;
		
        // Target type choice list that appears in both layouts; its query pairs each distinct type
        // in use with its display NLS id, display name and two resource bundle names built from
        // the type.
        f = new LabelChoiceQueryFilter("LBL_TARGETTYPE", "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' FROM mgmt_targets t, mgmt_target_types tt WHERE t.target_type = tt.target_type", 1, true);
        f.setAddFilterToSimpleLayout();
        f.setAddFilterToAdvancedLayout();
        f.setTopOperator("SCPSI");
        filters.add(f);
		
		
		// Target name filter for the advanced layout only; setColumnName points it at the
		// LBL_TARGETNAME column because its own id, TARGETNAME2, is not a column alias.
		f1 = new LabelOperatorValueLovFilter("TARGETNAME2", "ListTargetsAllwBind", "LBL_LIST_TARGETS");
		f1.setAddFilterToAdvancedLayout();
		// Marks the list query as having placeholders, so getSqlBindParameters is consulted with
		// the id TARGETNAME2.
		f1.setLovHasSqlBindValues();
        f1.setColumnName("LBL_TARGETNAME");
        filters.add(f1);

		// Simple-layout counterpart of the filter above, keyed directly by the column alias; it
		// uses the same list query and bind value.
		f2 = new LabelValueLovFilter("LBL_TARGETNAME", "ListTargetsAllwBind", "LBL_LIST_TARGETS");
		f2.setAddFilterToSimpleLayout();
		f2.setLovHasSqlBindValues();
		f2.startNewColumn();
		// Gives the simple layout its own Go button, placed in a new column beside this filter.
		f2.addGoButtonToFilter();
		filters.add(f2);

		// Group filter whose id joins the name and type columns with '$', paired with the
		// SCPtargetInOrIsGroup operator set; advanced layout only.
		f = new LabelOperatorValueLovFilter("LBL_TARGETNAME$LBL_TARGETTYPE", "ListGroupsAll", "LBL_LIST_GROUPS");
		f.setOperatorSetType("SCPtargetInOrIsGroup");
		f.setStartNewColumn();
		f.setAddFilterToAdvancedLayout(); 
		filters.add(f);
		
		// Filters on the localized policy display column, which the inner query builds from the
		// request-locale message, then the English message, then the raw policy name.
		LabelOperatorValueLovFilter lf = new LabelOperatorValueLovFilter("LBL_POLICYRULE_DISPLAY",
					"ListPoliciesAllByTypewBind", "LBL_LIST_POLICIES");
		lf.setLovHasSqlBindValues();
        // The display text comes from a message table and may be non-ASCII, so this filter is set
        // to compare it as NVARCHAR2.
        lf.setOnNvarchar2(true);
        lf.setAddFilterToAdvancedLayout();
        filters.add(lf);
        
		sd.setFilters(filters);
		
		return sd;
	}

	@Override
	public String[] getFilterLabelInfo (SearchBean searchBean, String filterId) {

		// Filter ids are mapped to label keys; the second element is always null here. Any id not
		// matched below is returned unchanged as its own label key.
		if (filterId.equals("LBL_TARGET"))
			return new String[] {"LBL_TARGETTYPE", null};

        // In simple mode the target type filter is the first field of the form, so it carries the
        // general search-criteria caption instead of its own name.
        if (filterId.equals("LBL_TARGETTYPE") && searchBean.inSimpleMode())
            return new String[] {"LBL_SEARCH_CRITERIA", null};

        // The simple-layout name filter shows a blank label because it sits beside the target type
        // filter, which already has the caption.
        if (filterId.equals("LBL_TARGETNAME"))
            return new String[] {"LBL_BLANK", null};

        // The advanced name filter has an internal id, so it borrows the real target name label.
        if (filterId.equals("TARGETNAME2"))
            return new String[] {"LBL_TARGETNAME", null};

		return new String[] {filterId, null};
	}
	
	/**
	 * set the bind parameters on sql bind lovs
	 * 
	 * @param searchBean
	 * @param filterId
	 * @return the bind parameters
	 */
	@Override
	public String[] getSqlBindParameters(SearchBean searchBean, String filterId) {
		// Only the filters that called setLovHasSqlBindValues are matched here: the policy list
		// gets locale values from the request, and both target name lists get a single '%' value.
		if ("LBL_POLICYRULE_DISPLAY".equals(filterId)) {
			return PolicyJspUtil.getLocaleBindParameters(searchBean.getRequest(), null);
		}
		else if ("LBL_TARGETNAME".equals(filterId) || "TARGETNAME2".equals(filterId)) {
			String[] params = new String[1];
			// With '%' as the only bind value a pattern placeholder puts no restriction on target
			// names, so every target is offered.
			params[0] = "%";
			return params;
		}
		// Any other filter has no placeholders, and null tells the caller there is nothing to
		// bind.
		return null;
	}

	/**
	 * Union of three error sources, each resolving a policy label through two outer-joined message
	 * subqueries and keeping only POLICY_TYPE = 2. The first branch takes the last evaluation
	 * error recorded for a policy and target pair and fills the metric columns with NULL and the
	 * error type with -1. The second takes current errors of the metric the policy itself points
	 * at. The third reaches the policy metric through a snapshot map keyed on the failing
	 * collection's name. Each branch has two placeholders for language and country, six in all. A
	 * category property of ' ' on a metric matches any target value. Policies apply only when the
	 * metric meta version falls between the policy's start and optional end versions.
	 */
	private static String m_innerQuery = "SELECT T.TARGET_NAME AS LBL_TARGETNAME, " + 
													"T.TARGET_TYPE AS LBL_TARGETTYPE, " + 
                                                    "T.TIMEZONE_REGION AS LBL_REGION, " +
													"P.POLICY_NAME AS LBL_POLICYRULE, " + 
                                                    "NVL(PM.MESSAGE, NVL(PEM.MESSAGE, P.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, " + 
													"D.LAST_EVALUATION_DATE AS LBL_TIMESTAMP, " +
													"NULL AS LBL_METRIC, " + 
                                                    "NULL AS LBL_METRIC_LABEL, " + 
                                                    "NULL AS LBL_METRIC_LABEL_NLSID, " + 
													"-1 AS LBL_ERRORTYPE, " + 
													"D.LAST_ERROR_MESSAGE AS LBL_MESSAGE " +
												"FROM MGMT_TARGETS T, " + 
													 "MGMT_POLICIES P, " + 
													 "MGMT_POLICY_ASSOC_EVAL_DETAILS D, " + 
                                                     "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
                                                     " WHERE SUBSYSTEM = 'POLICY' " +
                                                     "AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
                                                     "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
                                                     " WHERE SUBSYSTEM = 'POLICY' " +
                                                     "AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM " +
												"WHERE P.POLICY_TYPE = 2 " +                                                    
                                                    "AND P.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) " + 
                                                    "AND P.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) " +    
													"AND D.POLICY_GUID = P.POLICY_GUID " +
													"AND D.LAST_ERROR_MESSAGE IS NOT NULL " +
													"AND T.TARGET_GUID = D.TARGET_GUID " +
												"UNION " +
												"SELECT T.TARGET_NAME AS LBL_TARGETNAME, " + 
													"T.TARGET_TYPE AS LBL_TARGETTYPE, " +
                                                    "T.TIMEZONE_REGION AS LBL_REGION, " +  
													"P.POLICY_NAME AS LBL_POLICYRULE, " + 
                                                    "NVL(PM.MESSAGE, NVL(PEM.MESSAGE, P.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, " + 
													"E.COLLECTION_TIMESTAMP AS LBL_TIMESTAMP, " + 
													"RM.METRIC_NAME AS LBL_METRIC, " + 
                                                    "RM.METRIC_LABEL AS LBL_METRIC_LABEL, " + 
                                                    "RM.METRIC_LABEL_NLSID AS LBL_METRIC_LABEL_NLSID, " +
													"E.METRIC_ERROR_TYPE AS LBL_ERRORTYPE, " + 
													"E.METRIC_ERROR_MESSAGE AS LBL_MESSAGE " +
												"FROM MGMT_TARGETS T, " +  
													"MGMT_POLICIES P, " + 
													"MGMT_METRICS RM, " + 
													"MGMT_CURRENT_METRIC_ERRORS E, " +
                                                    "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
                                                    " WHERE SUBSYSTEM = 'POLICY' " +
                                                    "AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
                                                    "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
                                                    " WHERE SUBSYSTEM = 'POLICY' " +
                                                    "AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM " +
												"WHERE E.METRIC_ERROR_MESSAGE IS NOT NULL " +
													"AND T.TARGET_GUID = E.TARGET_GUID " +  
													"AND RM.METRIC_GUID = E.METRIC_GUID " +
													"AND RM.TARGET_TYPE = T.TARGET_TYPE " +
													"AND RM.TYPE_META_VER = T.TYPE_META_VER " +
													"AND (RM.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR RM.CATEGORY_PROP_1 = ' ') " +
													"AND (RM.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR RM.CATEGORY_PROP_2 = ' ') " +
													"AND (RM.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR RM.CATEGORY_PROP_3 = ' ') " +
													"AND (RM.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR RM.CATEGORY_PROP_4 = ' ') " +
													"AND (RM.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR RM.CATEGORY_PROP_5 = ' ') " +
													"AND P.METRIC_GUID = RM.METRIC_GUID " +
													"AND em_target.compare_type_meta_vers(P.START_TYPE_META_VER, RM.TYPE_META_VER) <= 0 " + 
													"AND (P.END_TYPE_META_VER IS NULL OR em_target.compare_type_meta_vers(RM.TYPE_META_VER, P.END_TYPE_META_VER) <= 0) " +
													"AND P.POLICY_TYPE = 2 " +
                                                    "AND P.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) " + 
                                                    "AND P.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) " +
												"UNION " +
												"SELECT T.TARGET_NAME AS LBL_TARGETNAME, " + 
													"T.TARGET_TYPE AS LBL_TARGETTYPE, " +
                                                    "T.TIMEZONE_REGION AS LBL_REGION, " +  
													"P.POLICY_NAME AS LBL_POLICYRULE, " + 
                                                    "NVL(PM.MESSAGE, NVL(PEM.MESSAGE, P.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, " + 
													"E.COLLECTION_TIMESTAMP AS LBL_TIMESTAMP, " + 
													"AM.METRIC_NAME AS LBL_METRIC, " + 
                                                    "AM.METRIC_LABEL AS LBL_METRIC_LABEL, " + 
                                                    "AM.METRIC_LABEL_NLSID AS LBL_METRIC_LABEL_NLSID, " +
													"E.METRIC_ERROR_TYPE AS LBL_ERROR_TYPE, " + 
													"E.METRIC_ERROR_MESSAGE AS LBL_MESSAGE " +
												"FROM MGMT_CURRENT_METRIC_ERRORS E, " + 		
													"MGMT_METRIC_COLLECTIONS C, " +  
													"MGMT_METRICS AM, " + 
													"MGMT_TARGETS T, " +  
													"MGMT_SNAPSHOT_METRIC_MAP S, " + 
													"MGMT_METRICS RM, " + 
													"MGMT_POLICIES P, " +
                                                    "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
                                                    " WHERE SUBSYSTEM = 'POLICY' " +
                                                    "AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
                                                    "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
                                                    " WHERE SUBSYSTEM = 'POLICY' " +
                                                    "AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM " +
												"WHERE E.METRIC_ERROR_MESSAGE IS NOT NULL " +
													"AND C.METRIC_GUID = E.METRIC_GUID " +
													"AND C.TARGET_GUID = E.TARGET_GUID " +
													"AND T.TARGET_GUID = C.TARGET_GUID " +
													"AND S.SNAPSHOT_NAME = C.COLL_NAME " +
													"AND S.SNAPSHOT_TARGET_TYPE = T.TARGET_TYPE " +
													"AND AM.METRIC_GUID = C.METRIC_GUID " +
													"AND AM.TARGET_TYPE = T.TARGET_TYPE " +
													"AND AM.TYPE_META_VER = T.TYPE_META_VER " +
													"AND (AM.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR AM.CATEGORY_PROP_1 = ' ') " +
													"AND (AM.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR AM.CATEGORY_PROP_2 = ' ') " +
													"AND (AM.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR AM.CATEGORY_PROP_3 = ' ') " +
													"AND (AM.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR AM.CATEGORY_PROP_4 = ' ') " +
													"AND (AM.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR AM.CATEGORY_PROP_5 = ' ') " +
													"AND RM.METRIC_GUID = S.METRIC_GUID " +
													"AND RM.TARGET_TYPE = T.TARGET_TYPE " +
													"AND RM.TYPE_META_VER = T.TYPE_META_VER " +
													"AND (RM.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR RM.CATEGORY_PROP_1 = ' ') " +
													"AND (RM.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR RM.CATEGORY_PROP_2 = ' ') " +
													"AND (RM.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR RM.CATEGORY_PROP_3 = ' ') " +
													"AND (RM.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR RM.CATEGORY_PROP_4 = ' ') " +
													"AND (RM.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR RM.CATEGORY_PROP_5 = ' ') " +
													"AND P.METRIC_GUID = RM.METRIC_GUID " +
													"AND em_target.compare_type_meta_vers(P.START_TYPE_META_VER, RM.TYPE_META_VER) <= 0 " + 
													"AND (P.END_TYPE_META_VER IS NULL OR em_target.compare_type_meta_vers(RM.TYPE_META_VER, P.END_TYPE_META_VER) <= 0) " +
													"AND P.POLICY_TYPE = 2 " +
                                                    "AND P.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) " + 
                                                    "AND P.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) " +
												"ORDER BY LBL_TIMESTAMP DESC";

}
