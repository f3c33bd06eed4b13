package oracle.sysman.eml.ecm.config.compareWizard;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.config.compare.CompareWizFirstConfigSearch;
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
 * Defines a configuration search with two different search modes. The simple
 * mode searches the latest configurations, and filters by target type and target
 * name. The advanced mode searches saved configurations, and filters by
 * target name, target type, description, owner and collection time.
 */
public class CompareWizFirstConfigPageSearch extends AbstractSearchIntegratorAdvanced
{

	private static final String formName = "pageForm";

	/**
	 * Saves the search type and version.
	 */
	public CompareWizFirstConfigPageSearch()
	{
		m_searchType = "eml.ecm.config.compareWizard.compareWizFirstConfigPageController";
		m_searchVersion = "1.0";
	}

	/**
	 * @see oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced#createSearchDescriptor(String searchType, String searchVersion, Connection conn)
	 */
	public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection conn)
	{

		SearchDescriptor sd = null;

		ArrayList returnColumnIds = new ArrayList();

		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg");
		sd.setFormName(formName);
		sd.setAddSimpleAdvancedSwitcherToLayout();
		sd.setSimpleButtonId("SEARCH_LATEST_CONFIG_LBL");
		sd.setAdvancedButtonId("SEARCH_SAVED_CONFIG_LBL");
		sd.setAdvancedSearchHeaderId("SEARCH_SAVED_CONFIG_LBL");
		// Without this flag, getInnerQuery below would not be used to supply the base query.
		sd.setCallForInnerQuery(true);

		ArrayList filters = new ArrayList();

		ArrayList idSqlPairs = null;

		// Simple: choice filter (target type)
		Filter f = null;
		// The query value 1 and flag true are passed through unchanged to the filter; the advanced
		// target type filter uses the same arguments.
		f = new LabelChoiceQueryFilter("SEARCH_CONFIG_LBL",
				CompareWizFirstConfigSearch.TARGET_TYPE_QUERY, 1, true);
		f.setColumnName("LBL_TARGET_TYPE");
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		// Simple: target name LOV filter (contains button)
		LabelValueLovFilter flov = new LabelValueLovFilter("SEARCH_NO_LBL",
				"LBL_LIST_TARGETS");
		// This starts column 0 of the simple layout, so the target name LOV sits beside the target
		// type choice.
		flov.startNewColumn(0);
		flov.addVerticalSpacerToLayout(5);
		// Both target name LOVs raise the same picker event, so one handler serves both modes.
		flov.setLovTargetPickerEvent( "initializeMyTargetSelection" );
		flov.setColumnName("LBL_TARGET_NAME");
		flov.setAddFilterToSimpleLayout();
		// Only the simple layout gets a Go button; the advanced layout relies on the switcher's
		// search.
		flov.addGoButtonToFilter();
		filters.add(flov);

		// Advanced: target name LOV filter
		flov = new LabelValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");
		flov.addVerticalSpacerToLayout(5);
		flov.setAddFilterToAdvancedLayout();
		flov.setLovTargetPickerEvent( "initializeMyTargetSelection" );
		flov.setColumnName("LBL_TARGET_NAME");
		filters.add(flov);

		// Advanced:operator choice filter 
		f = new LabelOperatorChoiceQueryFilter("LBL_TARGET_TYPE",
				CompareWizFirstConfigSearch.TARGET_TYPE_QUERY, 1, true);
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Description filter
		f = new LabelOperatorValueFilter("LBL_DESC");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Owner filter
		f = new LabelOperatorValueFilter("LBL_OWNER");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Collected before
		f = new LabelDateFilter("LBL_COLLECTED_BEFORE");
		f.addVerticalSpacerToLayout(5);
		// The two collection time filters start a new layout column and both map to
		// LBL_COLLECTED_TIME; SCPDB and SCPDA give the before and after bounds.
		f.startNewColumn();
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator("SCPDB");
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Collected after
		f = new LabelDateFilter("LBL_COLLECTED_AFTER");
		f.addVerticalSpacerToLayout(5);
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator("SCPDA");
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Add all filter definitions
		sd.setFilters(filters);

		// Define return columns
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

		// Add all the return columns
		sd.setReturnColumnIds(returnColumnIds);

		return sd;
	}

	/**
	 * @see oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced#getInnerQuery(oracle.sysman.eml.ecm.sc.SearchBean)
	 */
	public String getInnerQuery(SearchBean sb)
	{
	
		// Simple mode searches the latest configurations with a license check; advanced mode
		// searches saved configurations.
		if( !sb.inSimpleMode() )
			return CompareWizUtils.getSavedConfigInnerQuery();		
		else
			return CompareWizUtils.getLatestConfigInnerQueryWithLicenseCheck();
		
	}
}
