/*
 * Describes one search reused for listing both latest and saved configurations as candidates for
 * the second configuration. The simple layout, labelled for latest configurations, has a single
 * target picker with a Go button; the advanced layout, labelled for saved configurations, adds
 * target, description, owner and collected-before and collected-after filters. At search time
 * getInnerQuery fetches the page's CompareWizSecondConfigBean from the controller and returns its
 * latest or saved SQL according to the search bean's mode, so that bean's initFirstConfigInfo must
 * already have run.
 */
package oracle.sysman.eml.ecm.config.compare;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * Search bean for Latest and saved configuration.
 * 
 */

public class CompareWizSecondConfigSearch extends AbstractSearchIntegratorAdvanced
{
	/**
	 * Used only to fetch the per-page bean that holds the inner queries.
	 */
	private CompareWizSecondConfigCtrl m_controller = null;

	public CompareWizSecondConfigSearch(CompareWizSecondConfigCtrl controller)
	{
		m_searchType = "eml.ecm.config.compare.compareWizSecondConfigCtrl";
		m_searchVersion = "1.0";
		m_controller = controller;
	}

	// Implement createSearchDescriptor
	@Override
	public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
	{
		SearchDescriptor sd = null;
		ArrayList returnColumnIds = new ArrayList();
		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg");
		sd.setFormName("compareWizSecondConfigForm");
		// The simple/advanced switch doubles as the latest/saved switch, with button labels set
		// accordingly.
		sd.setAddSimpleAdvancedSwitcherToLayout();
		sd.setSimpleButtonId("SEARCH_LATEST_CONFIG_LBL");
		sd.setAdvancedButtonId("SEARCH_SAVED_CONFIG_LBL");
		sd.setAdvancedSearchHeaderId("SEARCH_SAVED_CONFIG_LBL");
		// The base SQL is not fixed here; it comes per request from getInnerQuery below.
		sd.setCallForInnerQuery(true);

		ArrayList filters = new ArrayList();
		ArrayList idSqlPairs = null;
		Filter f = null;

		// This picker appears only in the simple layout and carries its own Go button.
		LabelValueLovFilter flov = new LabelValueLovFilter("SEARCH_CONFIG_LBL", "LBL_LIST_TARGETS");// Choose
																									// target
		flov.startNewColumn(0);
		flov.addVerticalSpacerToLayout(5);
		flov.setLovTargetPickerEvent("initializeMyTargetSelection");
		flov.setColumnName("LBL_TARGET_NAME");
		flov.setAddFilterToSimpleLayout();
		flov.addGoButtonToFilter();

		filters.add(flov);

		// A second picker for the advanced layout, filtering the same target name column as the
		// simple one.
		flov = new LabelValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");// Choose
																				// target
		flov.addVerticalSpacerToLayout(5);
		flov.setAddFilterToAdvancedLayout();
		flov.setLovTargetPickerEvent("initializeMyTargetSelection");
		flov.setColumnName("LBL_TARGET_NAME");

		filters.add(flov);

		f = new LabelOperatorValueFilter("LBL_DESC");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		f = new LabelOperatorValueFilter("LBL_OWNER");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// Both date filters act on the collected-time column with different top operators, so a
		// saved-config search can bound it from either side.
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

		// Return Columns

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

	/*
	 * According to the mode (Latest or Saved configurations) we set the inner query accordingly. We use same search for latest and saved configurations, so here we simple
	 * check the mode of searchbean, get the inner query and return the appropriate one.
	 */
	@Override
	public String getInnerQuery(SearchBean sb)
	{

		PageInfo pageInfo = sb.getPageInfo();
		sb.getRequest();

		// getBean returns Object, so it is cast to the bean type in each branch below.
		Object bean = m_controller.getBean(pageInfo);

		// Simple mode means latest configurations, advanced means saved ones.
		if (sb.inSimpleMode())
		{
			return ((CompareWizSecondConfigBean) bean).getLatestConfigInnerQuery();
		}
		else
		{
			return ((CompareWizSecondConfigBean) bean).getSavedConfigInnerQuery();
		}
	}
}
