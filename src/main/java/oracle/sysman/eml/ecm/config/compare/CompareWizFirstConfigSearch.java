package oracle.sysman.eml.ecm.config.compare;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * This class extends <code>AbstractSearchIntegratorAdvanced</code> and defines
 * the SearchDescriptor for selecting the first configuration to compare.
 */
public  class  CompareWizFirstConfigSearch extends AbstractSearchIntegratorAdvanced
{
	/**
	 * Target types offered in both forms; only metadata rows with KIND 'P' and both compare flags
	 * set to 'Y' qualify, so types that cannot be compared are excluded.
	 */
	public static String TARGET_TYPE_QUERY = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' FROM mgmt_ecm_snapshot_metadata t, mgmt_target_types tt WHERE t.target_type = tt.target_type AND KIND='P' AND COMPARE_ON='Y' AND COMPARE_UI_ON='Y'";

	/**
	 * The search type and version set here identify this search, and createSearchDescriptor
	 * receives them back as its arguments.
	 */
	public CompareWizFirstConfigSearch()
	{
		m_searchType = "eml.ecm.config.compare.compareWizFirstConfigCtrl";
		m_searchVersion = "1.0";
	}

	/**
	 * This method should contain all the code to build the <code>SearchDescriptor</code>,
	 * which contains all the search filters and the return column ids.
	 *
	 * @param searchType The type of search to be performed
	 * @param searchVersion The version of this search type
	 * @param connection The repository connection
	 *
	 * @return A SearchDescriptor with all the search filters and return column ids defined
	 */
	public SearchDescriptor createSearchDescriptor(final String searchType, final String searchVersion, final Connection connection)
	{
		SearchDescriptor sd = null;
		ArrayList returnColumnIds = new ArrayList();

		//create a new SearchDescriptor and set the resource bundle name
		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg");
		sd.setFormName("compareWizFirstConfigForm");
		// The simple button is labelled for latest configurations and the advanced one for saved
		// configurations, matching the inner query choice in getInnerQuery.
		sd.setAddSimpleAdvancedSwitcherToLayout();
		sd.setSimpleButtonId("SEARCH_LATEST_CONFIG_LBL");
		sd.setAdvancedButtonId("SEARCH_SAVED_CONFIG_LBL");
		sd.setAdvancedSearchHeaderId("SEARCH_SAVED_CONFIG_LBL");
		// The inner query is asked for per search through getInnerQuery rather than fixed here,
		// because simple and advanced modes query different sets of configurations.
		sd.setCallForInnerQuery(true);

		//create filters
		ArrayList filters = new ArrayList();
		ArrayList idSqlPairs = null;
		Filter f = null;

		// simple form: latest config
		f = new LabelChoiceQueryFilter("SEARCH_CONFIG_LBL", TARGET_TYPE_QUERY, 1, true);
		f.setColumnName("LBL_TARGET_TYPE");
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		LabelValueLovFilter flov =  new LabelValueLovFilter("SEARCH_NO_LBL", "LBL_LIST_TARGETS");
		flov.startNewColumn(0);
		flov.addVerticalSpacerToLayout(5);
		flov.setLovTargetPickerEvent("initializeMyTargetSelection");
		flov.setColumnName("LBL_TARGET_NAME");
		flov.setAddFilterToSimpleLayout();
		flov.addGoButtonToFilter();
		filters.add(flov);

		// advanced form: target
		flov =  new LabelValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");
		flov.addVerticalSpacerToLayout(5);
		flov.setAddFilterToAdvancedLayout();
		flov.setLovTargetPickerEvent("initializeMyTargetSelection");
		flov.setColumnName("LBL_TARGET_NAME");
		filters.add(flov);

		f = new LabelOperatorChoiceQueryFilter("LBL_TARGET_TYPE", TARGET_TYPE_QUERY, 1, true);
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		f = new LabelOperatorValueFilter("LBL_DESC");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		f = new LabelOperatorValueFilter("LBL_OWNER");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// This starts a new column, and the before and after filters both bound
		// LBL_COLLECTED_TIME, differing only in their top operator.
		f = new LabelDateFilter("LBL_COLLECTED_BEFORE");
		f.addVerticalSpacerToLayout(5);
		f.startNewColumn();
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator("SCPDB");

		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		f = new LabelDateFilter("LBL_COLLECTED_AFTER");
		f.addVerticalSpacerToLayout(5);
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator("SCPDA");
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		sd.setFilters(filters);

		//add the return column names
		returnColumnIds.add("LBL_CONFIG_GUID");
		returnColumnIds.add("LBL_SNAPSHOT_TYPE");
		returnColumnIds.add("LBL_TARGET_NAME");
		returnColumnIds.add("LBL_TARGET_TYPE");
		returnColumnIds.add("LBL_DISPLAY_TARGET_NAME");
		returnColumnIds.add("LBL_DISPLAY_TARGET_TYPE");
		returnColumnIds.add("LBL_DESC");
		returnColumnIds.add("LBL_OWNER");
		returnColumnIds.add("LBL_COLLECTED_TIME");
		returnColumnIds.add("LBL_SAVED_TIME");
		returnColumnIds.add("LBL_COMPARE_URL");
		returnColumnIds.add("LBL_VIEW_URL");
		returnColumnIds.add("LBL_TIMEZONE");

		sd.setReturnColumnIds(returnColumnIds);
		return sd;
	}

	/**
	 * Returns the custom inner query for the current search mode.
	 *
	 * @return The inner query which should be used ahead of the SelectFrom of the generated query
	 */
	public String getInnerQuery(SearchBean sb)
	{
		// Advanced mode reads saved configurations, while simple mode reads latest configurations
		// with a license check. The choice follows the mode of the search bean passed in, which
		// must not be null.
		if (!sb.inSimpleMode())
		{
			//advanced mode searches saved configurations
			return CompareWizUtils.getSavedConfigInnerQuery();
		}
		else
		{
			//simple mode searches latest configurations
			return CompareWizUtils.getLatestConfigInnerQueryWithLicenseCheck();
		}
	}
}
