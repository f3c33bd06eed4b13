/*
 * Defines the policy-violations search: createSearchDescriptor builds the form, return columns and
 * filters, and the other methods answer per-request questions about that descriptor. Two static
 * SQL strings hold the inner query. The descriptor starts with m_innerQuery, and getInnerQuery
 * picks a query from the value of the LBL_IGNOREEXEMPT checkbox. getFilterLabelInfo renames three
 * filters' labels. getSqlBindParameters supplies bind values for the policy and target LOV
 * filters.
 */
package oracle.sysman.eml.ecm.policy;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.CheckBoxLabelFilter;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class PolicyViolationsSearch extends AbstractSearchIntegratorAdvanced
{
	/**
	 * Sets the search type and version that identify this search; createSearchDescriptor uses the
	 * type and version it is passed rather than these fields.
	 */
	public PolicyViolationsSearch()
	{
		m_searchType = "eml.ecm.policy.policyViolations";
		m_searchVersion = "1.0";
	}

	/**
	 * Builds the descriptor in a fixed order: form and layout settings, return columns, then
	 * filters in the order they are added to the list, which is their order on the form.
	 */
	public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
	{
		SearchDescriptor sd = null;
		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setFormName("eml_ecm_policyViolations_form");
		sd.setResourceBundleName("oracle.sysman.eml.ecm.policy.util.PolicyJspMsg");
		sd.setAddSimpleAdvancedSwitcherToLayout();
		sd.setSimpleButtonId("BTN_SIMPLE");
		sd.setAdvancedButtonId("BTN_ADVANCED");
		sd.setAddHideShowToSearchHeader();
		sd.setSearchHeaderId("LBL_SEARCH_CRITERIA");
		// The excluding-exempt query is the default. getInnerQuery falls back to it when the
		// checkbox value is neither "Y" nor "N".
		sd.setInnerQuery(m_innerQuery);
		sd.setCallForInnerQuery(true);

		// Each id must match a column alias selected by both inner queries, or the column has no
		// data.
		sd.addReturnColumnIds(new String[]{"LBL_POLICYGUID"});
		sd.addReturnColumnIds(new String[]{"LBL_POLICYRULE"});
		sd.addReturnColumnIds(new String[]{"LBL_REGION"});
		sd.addReturnColumnIds(new String[]{"LBL_CSCORE"});
		sd.addReturnColumnIds(new String[]{"LBL_VIOLATIONCOUNT"});
		sd.addReturnColumnIds(new String[]{"LBL_EXEMPTCOUNT"});

		Filter f;
		LabelOperatorValueLovFilter f1;
		
		ArrayList filters = new ArrayList();

		// The target-type choices come from targets that actually exist, joined to their type
		// rows. Each row gives the type, its display message id, two bundle names built from the
		// type (suffixes Msg and _ExtMsg) and a display name.
		f = new LabelChoiceQueryFilter("LBL_TARGETTYPE",
			"SELECT DISTINCT t.target_type, tt.type_display_nlsid, " +
			"tt.type_resource_bundle || '.' || t.target_type || 'Msg', " +
			"tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg'" +
			" FROM mgmt_targets t, mgmt_target_types tt" +
			" WHERE t.target_type = tt.target_type",
			1, true);
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		f.setTopOperator("SCPSI");
		filters.add(f);

		// Advanced-layout target filter with an operator. Its id differs from the simple-layout
		// filter below, but setColumnName points it at the same LBL_TARGETNAME column, and
		// getFilterLabelInfo gives it the same label.
		f1 = new LabelOperatorValueLovFilter("TARGETNAME2", "ListTargetsAllwBind", "LBL_LIST_TARGETS");
		f1.setAddFilterToAdvancedLayout();
		f1.setLovHasSqlBindValues();
		f1.setColumnName("LBL_TARGETNAME");
		filters.add(f1);

		// Simple-layout target filter on LBL_TARGETNAME. It uses the same LOV, and
		// getSqlBindParameters gives it the same "%" bind value as TARGETNAME2.
		f1 = new LabelValueLovFilter("LBL_TARGETNAME", "ListTargetsAllwBind", "LBL_LIST_TARGETS");
		f1.setAddFilterToSimpleLayout();
		f1.setLovHasSqlBindValues();
		filters.add(f1);

		f = new LabelValueChoiceFilter( "LBL_TARGETPROPERTY",
                LabelValueChoiceFilter.S_GTP_CHOICES, "LBL_TARGETNAME",
                 "LBL_TARGETTYPE");
        	f.setAddFilterToAdvancedLayout();
        	filters.add(f);

		// Group filter whose id joins the target name and target type columns with a "$".
		f = new LabelOperatorValueLovFilter("LBL_TARGETNAME$LBL_TARGETTYPE", "ListGroupsAll", "LBL_LIST_GROUPS");
		f.setOperatorSetType("SCPtargetInOrIsGroup");
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// The category list uses the same message fallback as the inner queries: a message in the
		// request's language, then English, then the raw category name. SCP%lLanguage and
		// SCP%lCountry fill the locale into the string, so this query has no "?" binds.
		f = new LabelChoiceQueryFilter(  "LBL_CATEGORY",
			"SELECT DISTINCT (NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME))) " +
			"FROM MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
			"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'SCP%lLanguage' AND COUNTRY_CODE = 'SCP%lCountry') CM, " +
			"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
			"WHERE  R.POLICY_TYPE = 2 AND CM.OBJECT_GUID = R.POLICY_GUID AND " +
			"CM.CLASS_NAME = 'Functional' AND C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
			"C.CLASS_NAME = CM.CLASS_NAME AND " +
			"C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND " +
			"C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)",
			0, true);
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		f.setTopOperator("SCPSI");
		filters.add(f);

		// Each pair maps an option id to a SQL value for the LBL_SEVERITY column
		// (E.MAX_VIOLATION_LEVEL). The three levels carry numbers converted to strings.
		ArrayList idSqlPairs = new ArrayList();
		idSqlPairs.add(new String[]{"OP_ALL", ""});
		idSqlPairs.add(new String[]{"OP_CRITICAL", (new Integer(25)).toString()});
		idSqlPairs.add(new String[]{"OP_WARNING", (new Integer(20)).toString()});
		idSqlPairs.add(new String[]{"OP_INFORMATIONAL", (new Integer(18)).toString()});
		f = new LabelChoiceFilter("LBL_SEVERITY", idSqlPairs);
		f.setTopOperator("SCPSI");
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Filters on the localized policy name column. Its LOV gets the locale bind values from
		// getSqlBindParameters.
		LabelOperatorValueLovFilter lf = new LabelOperatorValueLovFilter 
			("LBL_POLICYRULE_DISPLAY", "ListPoliciesAllByTypewBind", "LBL_LIST_POLICIES");
		lf.setLovHasSqlBindValues();
		lf.setAddFilterToAdvancedLayout();
		lf.startNewColumn(1);
		lf.setOnNvarchar2(true);
		filters.add(lf);


		// Filters on VR.LATEST_VIOLATION_DATE. getFilterLabelInfo shows it under
		// LBL_MOSTRECENTWITHIN.
		f = new LabelValueChoiceFilter("LBL_RECENTVIOLATION");
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		f.startNewColumn(0);
		f.setValueFieldWidth(10);
		f.setValueType(2);
    		f.setCheckValue(true);
		filters.add(f);

		idSqlPairs = new ArrayList();
		// Oracle date arithmetic is in days, so hours divide by 24 and minutes by 1440. The day
		// option also truncates to midnight. Example: 2 days entered at 15:00 gives midnight two
		// days back, and 6 hours gives SYSDATE minus 0.25. The "<=" keeps rows whose first
		// violation is at least that old.
		idSqlPairs.add(new String[]{"OP_DAYS", "SCP%fCol <= (TRUNC(SYSDATE - (SCP%fVal)))"});
		idSqlPairs.add(new String[]{"OP_HOURS", "SCP%fCol <= (SYSDATE - ((SCP%fVal)/24))"});
		idSqlPairs.add(new String[]{"OP_MINS", "SCP%fCol <= (SYSDATE - ((SCP%fVal)/(1440)))"});
		// Filters on VR.FIRST_VIOLATION_DATE and is labelled LBL_NONCOMPLIANTFOR by
		// getFilterLabelInfo.
		f = new LabelValueChoiceFilter("LBL_NONCOMPLIANTSINCE", idSqlPairs);
		f.setAddFilterToAdvancedLayout();
		f.setValueType(2);
		f.setCheckValue(true);
		f.setValueFieldWidth(10);
		filters.add(f);

		// Switches queries rather than filtering rows: "Y" when checked, "N" when not, and checked
		// by default. Neither query selects an LBL_IGNOREEXEMPT column, so it is not a return
		// column.
		f = new CheckBoxLabelFilter ("LBL_IGNOREEXEMPT", "Y", "N", false);
		((CheckBoxLabelFilter)f).setDefaultState(true);
		f.setReturnColumn(false);
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		sd.setFilters(filters);

		return sd;
	}

	/**
	 * Reads the checkbox's first form value. "Y" excludes exempt violations and "N" includes them.
	 * Any other value, null included, falls through to the descriptor's inner query.
	 */
	public String getInnerQuery(SearchBean searchBean)
	{
		Filter querySwitcherFilter = searchBean.getDescriptor().getFilter("LBL_IGNOREEXEMPT");
		FormFilterInfo ffi = querySwitcherFilter.getFormFilterInfo(searchBean, 0);

		if("Y".equals(ffi.getValue()))
			return m_innerQuery;
		if("N".equals(ffi.getValue()))
			return m_innerQuery_callBack;
		
		return searchBean.getDescriptor().getInnerQuery();
	}

	/**
	 * Returns the label id to show for a filter, with null as the second element. Filters not
	 * listed keep their own id as the label.
	 */
	public String[] getFilterLabelInfo(SearchBean searchBean, String filterId)
	{		
		if(filterId.equals("LBL_NONCOMPLIANTSINCE"))
			return new String[]{"LBL_NONCOMPLIANTFOR", null};

		if(filterId.equals("LBL_RECENTVIOLATION"))
			return new String[]{"LBL_MOSTRECENTWITHIN", null};

		if(filterId.equals("TARGETNAME2"))
			return new String[]{"LBL_TARGETNAME", null};

		return  new String[]{filterId, null};
	}


	/**
	 * Only the policy and target LOVs bind values. The policy LOV gets the request's locale parameters, and
	 * each target LOV gets a single "%" that matches every name.
	 */
	public String[] getSqlBindParameters(SearchBean searchBean, String filterId)
	{
		if("LBL_POLICYRULE_DISPLAY".equals(filterId))
		{
			return PolicyJspUtil.getLocaleBindParameters(searchBean.getRequest(), null);
		}
		else if("LBL_TARGETNAME".equals(filterId) || "TARGETNAME2".equals(filterId))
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
	 * Excludes exempt violations. VR groups current violations (VIOLATION_TYPE 3, EXEMPT_CODE 0)
	 * of policies with POLICY_TYPE 2 by target and policy. MIN and MAX of the collection timestamp
	 * give the first and latest violation dates. The violation count is the non-exempt total from
	 * the summary table. Its four "?" placeholders take language then country for policy messages,
	 * then language then country for category messages. The (+) outer joins keep a row when no
	 * message exists, and NVL falls back to English, then to the raw name.
	 */
	private static String m_innerQuery = "SELECT " +
		"VR.POLICY_GUID AS LBL_POLICYGUID, " +
		"E.COMPLIANCE_SCORE AS LBL_CSCORE, " +
		"E.MAX_VIOLATION_LEVEL AS LBL_SEVERITY, " +
		"VR.LATEST_VIOLATION_DATE AS LBL_RECENTVIOLATION, " +
		"VR.FIRST_VIOLATION_DATE AS LBL_NONCOMPLIANTSINCE, " +
		"E.NON_EXEMPT_VIOLATIONS_LOGGED AS LBL_VIOLATIONCOUNT, " +
		"(E.TOTAL_VIOLATIONS_LOGGED - E.NON_EXEMPT_VIOLATIONS_LOGGED) AS LBL_EXEMPTCOUNT, " +
		"T.TARGET_NAME AS LBL_TARGETNAME, " +
		"T.TARGET_TYPE AS LBL_TARGETTYPE, " +
		"T.TIMEZONE_REGION AS LBL_REGION, " +
		"VR.POLICY_NAME AS LBL_POLICYRULE, " +
		"NVL(PM.MESSAGE, NVL(PEM.MESSAGE, VR.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, " +
		"NVL(CMM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) LBL_CATEGORY " +
		"FROM MGMT_TARGETS T, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, MGMT_POLICY_ASSOC_EVAL_SUMM E, " +
		"(SELECT V.TARGET_GUID, P.POLICY_GUID, P.POLICY_NAME, P.POLICY_LABEL_NLSID, " +
		"MAX(V.COLLECTION_TIMESTAMP) AS LATEST_VIOLATION_DATE, " +
		"MIN(V.COLLECTION_TIMESTAMP) AS FIRST_VIOLATION_DATE " +
		"FROM MGMT_CURRENT_VIOLATION V, " +
		"MGMT_POLICIES P " +
		"WHERE V.EXEMPT_CODE = 0 AND V.VIOLATION_TYPE = 3 AND " +
		"V.POLICY_GUID = P.POLICY_GUID AND P.POLICY_TYPE = 2 " +
		"GROUP BY V.TARGET_GUID, P.POLICY_GUID, P.POLICY_NAME, P.POLICY_LABEL_NLSID) VR, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CMM, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
		"WHERE E.TOTAL_VIOLATIONS_LOGGED > 0 AND " +
		"T.TARGET_GUID = VR.TARGET_GUID AND " +
		"VR.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) AND " +
		"VR.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) AND " +
		"VR.POLICY_GUID = E.POLICY_GUID AND VR.TARGET_GUID = E.TARGET_GUID AND " +
		"CM.OBJECT_GUID = VR.POLICY_GUID AND " +
		"CM.OBJECT_TYPE = 2 AND CM.CLASS_NAME = 'Functional' AND " +
		"C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
		"C.CLASS_NAME = CM.CLASS_NAME AND " +
		"C.CATEGORY_NAME_NLSID = CMM.MESSAGE_ID(+) AND " +
		"C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+) " +
		"ORDER BY VR.LATEST_VIOLATION_DATE DESC, E.MAX_VIOLATION_LEVEL DESC, E.NON_EXEMPT_VIOLATIONS_LOGGED DESC ";

	/**
	 * Includes exempt violations. It matches m_innerQuery except that VR drops the EXEMPT_CODE
	 * condition, and LBL_VIOLATIONCOUNT and the last sort key use the total count instead of the
	 * non-exempt count. LBL_EXEMPTCOUNT is total minus non-exempt in both queries. Any change to
	 * selected columns or placeholders must be made in both strings.
	 */
	private static String m_innerQuery_callBack = "SELECT " +
		"VR.POLICY_GUID AS LBL_POLICYGUID, " +
		"E.COMPLIANCE_SCORE AS LBL_CSCORE, " +
		"E.MAX_VIOLATION_LEVEL AS LBL_SEVERITY, " +
		"VR.LATEST_VIOLATION_DATE AS LBL_RECENTVIOLATION, " +
		"VR.FIRST_VIOLATION_DATE AS LBL_NONCOMPLIANTSINCE, " +
		"E.TOTAL_VIOLATIONS_LOGGED AS LBL_VIOLATIONCOUNT, " +
		"(E.TOTAL_VIOLATIONS_LOGGED - E.NON_EXEMPT_VIOLATIONS_LOGGED) AS LBL_EXEMPTCOUNT, " +
		"T.TARGET_NAME AS LBL_TARGETNAME, " +
		"T.TARGET_TYPE AS LBL_TARGETTYPE, " +
		"T.TIMEZONE_REGION AS LBL_REGION, " +
		"VR.POLICY_NAME AS LBL_POLICYRULE, " +
		"NVL(PM.MESSAGE, NVL(PEM.MESSAGE, VR.POLICY_NAME)) LBL_POLICYRULE_DISPLAY, " +
		"NVL(CMM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) LBL_CATEGORY " +
		"FROM MGMT_TARGETS T, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, MGMT_POLICY_ASSOC_EVAL_SUMM E, " +
		"(SELECT V.TARGET_GUID, P.POLICY_GUID, P.POLICY_NAME, P.POLICY_LABEL_NLSID, " +
		"MAX(V.COLLECTION_TIMESTAMP) AS LATEST_VIOLATION_DATE, " +
		"MIN(V.COLLECTION_TIMESTAMP) AS FIRST_VIOLATION_DATE " +
		"FROM MGMT_CURRENT_VIOLATION V, MGMT_POLICIES P " +
		"WHERE V.VIOLATION_TYPE = 3 AND " +
		"V.POLICY_GUID = P.POLICY_GUID AND P.POLICY_TYPE = 2 " +
		"GROUP BY V.TARGET_GUID, P.POLICY_GUID, P.POLICY_NAME, P.POLICY_LABEL_NLSID) VR, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CMM, " +
		"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
		"WHERE E.TOTAL_VIOLATIONS_LOGGED > 0 AND " +
		"T.TARGET_GUID = VR.TARGET_GUID AND " +
		"VR.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) AND " +
		"VR.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) AND " +
		"VR.POLICY_GUID = E.POLICY_GUID AND VR.TARGET_GUID = E.TARGET_GUID AND " +
		"CM.OBJECT_GUID = VR.POLICY_GUID AND " +
		"CM.OBJECT_TYPE = 2 AND CM.CLASS_NAME = 'Functional' AND " +
		"C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
		"C.CLASS_NAME = CM.CLASS_NAME AND " +
		"C.CATEGORY_NAME_NLSID = CMM.MESSAGE_ID(+) AND " +
		"C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+) " +
		"ORDER BY VR.LATEST_VIOLATION_DATE DESC, E.MAX_VIOLATION_LEVEL DESC, E.TOTAL_VIOLATIONS_LOGGED DESC ";

}
