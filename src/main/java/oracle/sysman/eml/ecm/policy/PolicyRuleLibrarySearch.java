/*
 * Builds a search over library policy rules (MGMT_POLICIES rows with POLICY_TYPE 2) for the search
 * framework of its base class. The constructor sets the search type and version, and
 * createSearchDescriptor builds a descriptor holding the static inner query, the returned columns
 * and five filters whose ids match column aliases of that query. getFilterLabelInfo maps a filter
 * id to the label to show, and getSqlBindParameters supplies the locale values for the query's
 * bind markers. Displayed text is looked up in MGMT_MESSAGES for the request locale first, then in
 * English, then falls back to the raw stored name.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class PolicyRuleLibrarySearch extends
		AbstractSearchIntegratorAdvanced {
	/**
	 * The outer join (+) keeps target types that have no MGMT_TARGET_TYPES row, and NVL then shows
	 * the raw target_type as the display name. DISTINCT lists each type once, however many rules
	 * use it.
	 */
	private static final String TARGET_TYPE_QUERY = "SELECT DISTINCT "
			+ "r.target_type, "
			+ "tt.type_display_nlsid, "
			+ "tt.type_resource_bundle || '.' || r.target_type || 'Msg', "
			+ "NVL(tt.type_display_name, r.target_type), "
			+ "tt.type_resource_bundle || '.' || r.target_type || '_ExtMsg' "
			+ "FROM mgmt_policies r, mgmt_target_types tt "
			+ "WHERE r.target_type = tt.target_type (+) AND r.policy_type = 2";
	
	/**
	 * These two values are the only state set here; the base class uses them to identify this
	 * search.
	 */
	public PolicyRuleLibrarySearch() {
		m_searchType = "eml.ecm.policy.PolicyRuleLibrary";
		m_searchVersion = "1.0";
	}

	/**
	 * Returns a new descriptor on each call. The searchType and searchVersion arguments are used
	 * as given rather than the fields, and connection is not read.
	 */
	@Override
	public SearchDescriptor createSearchDescriptor(String searchType,
			String searchVersion, Connection connection) {
		SearchDescriptor sd = null;
		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setFormName("eml_ecm_PolicyRuleLibrary_form");
		sd
				.setResourceBundleName("oracle.sysman.eml.ecm.policy.util.PolicyJspMsg");
		sd.setInnerQuery(m_innerQuery);
		sd.addReturnColumnIds(new String[]{"LBL_POLICYRULE"});
		sd.addReturnColumnIds(new String[]{"LBL_DESCRIPTION"});
		sd.addReturnColumnIds(new String[]{"LBL_DETAIL_LINK"});
		sd.addReturnColumnIds(new String[]{"LBL_USEDINTEMPLATES"});
		sd.addReturnColumnIds(new String[]{"LBL_USEDBYTARGETS"});
		sd.addReturnColumnIds(new String[]{"LBL_DETAILS"});
		sd.addReturnColumnIds(new String[]{"LBL_CATEGORY"});


		ArrayList filters = new ArrayList();
		Filter f;
		// Uses the same category message fallback as the inner query so choices match
		// LBL_CATEGORY_DISPLAY values. Its locale values appear as 'SCP%l…' tokens inside quotes
		// rather than as ? bind markers.
		f = new LabelChoiceQueryFilter("LBL_CATEGORY_DISPLAY",
				"SELECT DISTINCT " 
				+ "(NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME))) " 
				+ "FROM MGMT_POLICIES R, MGMT_CATEGORIES C, "
				+ "MGMT_CATEGORY_MAP CM, "
				+ "(SELECT MESSAGE, MESSAGE_ID " 
				+ "FROM MGMT_MESSAGES " 
				+ "WHERE SUBSYSTEM = 'CATEGORY' "
				+ "AND LANGUAGE_CODE = 'SCP%lLanguage' "
				+ "AND COUNTRY_CODE = 'SCP%lCountry') CM, "
				+ "(SELECT MESSAGE, MESSAGE_ID " 
				+ "FROM MGMT_MESSAGES "
				+ "WHERE SUBSYSTEM = 'CATEGORY' " 
				+ "AND LANGUAGE_CODE = 'en' " 
				+ "AND COUNTRY_CODE = ' ') CEM " 
				+ "WHERE  R.POLICY_TYPE = 2 "
				+ "AND CM.OBJECT_GUID = R.POLICY_GUID "
				+ "AND CM.CLASS_NAME = 'Functional' "
				+ "AND C.CATEGORY_NAME = CM.CATEGORY_NAME "
				+ "AND C.CLASS_NAME = CM.CLASS_NAME "
				+ "AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) "
				+ "AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)", 0, true);
		f.addGoButtonToFilter();
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		f.setTopOperator("SCPSI");
		filters.add(f);

		// Severity choices, each mapped to its violation level value
		ArrayList idSqlPairs = new ArrayList();
		// OP_ALL maps to an empty value, unlike the three levels, which map to the numbers stored
		// in R.VIOLATION_LEVEL, for example OP_WARNING to "20".
		idSqlPairs.add(new String[]{"OP_ALL", ""});
		idSqlPairs.add(new String[]{"OP_CRITICAL",
				new Integer(25).toString()});
		idSqlPairs.add(new String[]{"OP_WARNING", new Integer(20).toString()});
		idSqlPairs.add(new String[]{"OP_INFORMATIONAL",
				new Integer(18).toString()});
		f = new LabelChoiceFilter("LBL_SEVERITY", idSqlPairs);
		f.setTopOperator("SCPSI");
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Shares the target type query defined above and, like the category filter, appears only
		// in the advanced layout.
		f = new LabelChoiceQueryFilter("LBL_TARGETTYPE", TARGET_TYPE_QUERY, 1, true);
		f.setAddFilterToAdvancedLayout();
		f.setTopOperator("SCPSI");
		filters.add(f);
		
		// Takes its values from a list of policies that needs SQL binds, so the framework asks
		// getSqlBindParameters for them. setOnNvarchar2 marks the compared column as NVARCHAR2.
		LabelOperatorValueLovFilter lf = new LabelOperatorValueLovFilter(
				"LBL_POLICYRULE_DISPLAY", "ListPoliciesAllByTypewBind", "LBL_LIST_POLICIES");
		lf.setLovHasSqlBindValues();
		lf.setAddFilterToAdvancedLayout();
		lf.startNewColumn();
		lf.setOnNvarchar2(true);
		filters.add(lf);

		// Matches against R.OWNER through the LBL_OWNER alias; it has no top operator set, unlike
		// the choice filters.
		f = new LabelOperatorValueFilter("LBL_OWNER");
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		sd.setFilters(filters);

		return sd;
	}

	/**
	 * Only LBL_TARGET is renamed, to LBL_TARGETTYPE; any other id, for example LBL_OWNER, comes
	 * back unchanged. The second element is always null.
	 */
	@Override
	public String[] getFilterLabelInfo(SearchBean searchBean,
			String filterId) {
		if (filterId.equals("LBL_TARGET")){
			return new String[] {"LBL_TARGETTYPE", null};
		}
		return new String[]{filterId, null};
	}
	
	/**
	 * filterId is ignored, so every filter that asks gets the same locale values taken from the
	 * request.
	 */
	@Override
	public String[] getSqlBindParameters(SearchBean searchBean, String filterId) {
		return PolicyJspUtil.getLocaleBindParameters(searchBean.getRequest(), 
				null);
	}
	
	/**
	 * The ? markers come in language and country pairs, for policy labels, descriptions and
	 * categories, in that order. Each text column picks the locale message, then the English one
	 * (blank country), then the stored value: a rule with no localized label but an English one
	 * shows the English text. A and T are outer-joined and wrapped in NVL, so a rule with no
	 * associations shows 0, not null. Rows are sorted by the internal policy name, not the
	 * displayed one.
	 */
	private static String m_innerQuery = "SELECT "
			+ "R.POLICY_NAME LBL_POLICYRULE, "
			+ "NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, "
			+ "R.VIOLATION_LEVEL AS LBL_SEVERITY, "
			+ "C.CATEGORY_NAME as LBL_CATEGORY, "
			+ "NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) LBL_CATEGORY_DISPLAY, "
			+ "R.TARGET_TYPE AS LBL_TARGETTYPE, "
			+ "NVL(DM.MESSAGE, NVL(DEM.MESSAGE, R.DESCRIPTION)) LBL_DESCRIPTION, "
			+ "R.DETAILED_URL_LINK as LBL_DETAIL_LINK, "
			+ "R.OWNER as LBL_OWNER, "
			+ "NVL(T.USED_IN_TEMPLATES, 0) AS LBL_USEDINTEMPLATES, "
			+ "NVL(A.USED_BY_TARGETS, 0) AS LBL_USEDBYTARGETS, "
			+ "R.DETAILED_URL_LINK AS LBL_DETAILS "
			+ "FROM MGMT_POLICIES R, MGMT_CATEGORIES C, "
			+ "MGMT_CATEGORY_MAP CM, "
			+ "(SELECT POLICY_GUID, COUNT(OBJECT_GUID) AS USED_BY_TARGETS "
						+ "FROM MGMT_POLICY_ASSOC PA "
						+ "WHERE PA.OBJECT_TYPE = 2 "
						+ "GROUP BY PA.POLICY_GUID) A, "
			+ "(SELECT POLICY_GUID, COUNT(OBJECT_GUID) AS USED_IN_TEMPLATES "
						+ "FROM MGMT_POLICY_ASSOC PA, MGMT_TEMPLATES MT "
						+ "WHERE PA.OBJECT_TYPE = 3 and PA.object_guid = MT.template_guid "
						+ " GROUP BY PA.POLICY_GUID) T, "
			+ "(SELECT MESSAGE, MESSAGE_ID " 
						+ "FROM MGMT_MESSAGES " 
						+ " WHERE SUBSYSTEM = 'POLICY' "
						+ "AND LANGUAGE_CODE = ? "
						+ "AND COUNTRY_CODE = ?) PM, "
			+ "(SELECT MESSAGE, MESSAGE_ID " 
						+ "FROM MGMT_MESSAGES " 
						+ " WHERE SUBSYSTEM = 'POLICY' "
						+ "AND LANGUAGE_CODE = 'en' " 
						+ "AND COUNTRY_CODE = ' ') PEM, "
			+ "(SELECT MESSAGE, MESSAGE_ID " 
						+ "FROM MGMT_MESSAGES " 
						+ " WHERE SUBSYSTEM = 'POLICY' "
						+ "AND LANGUAGE_CODE = ? "
						+ "AND COUNTRY_CODE = ?) DM, "
			+ "(SELECT MESSAGE, MESSAGE_ID " 
						+ "FROM MGMT_MESSAGES " 
						+ " WHERE SUBSYSTEM = 'POLICY' "
						+ "AND LANGUAGE_CODE = 'en' " 
						+ "AND COUNTRY_CODE = ' ') DEM, "
			+ "(SELECT MESSAGE, MESSAGE_ID " 
						+ "FROM MGMT_MESSAGES " 
						+ " WHERE SUBSYSTEM = 'CATEGORY' "
						+ "AND LANGUAGE_CODE = ? "
						+ "AND COUNTRY_CODE = ?) CM, "
			+ "(SELECT MESSAGE, MESSAGE_ID " 
						+ "FROM MGMT_MESSAGES " 
						+ " WHERE SUBSYSTEM = 'CATEGORY' "
						+ "AND LANGUAGE_CODE = 'en' " 
						+ "AND COUNTRY_CODE = ' ') CEM "
			+ "WHERE R.POLICY_TYPE = 2 "
			+ "AND R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) "
			+ "AND R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) "
			+ "AND R.DESCRIPTION_NLSID = DM.MESSAGE_ID (+) "
			+ "AND R.DESCRIPTION_NLSID = DEM.MESSAGE_ID (+) "
			+ "AND CM.OBJECT_GUID = R.POLICY_GUID "
			+ "AND CM.CLASS_NAME = 'Functional' "
			+ "AND C.CATEGORY_NAME = CM.CATEGORY_NAME "
			+ "AND C.CLASS_NAME = CM.CLASS_NAME "
			+ "AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) "
			+ "AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+) "
			+ "AND R.POLICY_GUID = A.POLICY_GUID (+) "
			+ "AND R.POLICY_GUID = T.POLICY_GUID (+) "
			+ "ORDER BY R.POLICY_NAME";
}
