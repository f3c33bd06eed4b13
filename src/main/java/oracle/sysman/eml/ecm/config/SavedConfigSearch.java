/*
 * Defines the search form for saved configuration snapshots, the ones with IS_CURRENT='N'. The
 * constructor sets the inherited search type and version. createSearchDescriptor then builds a
 * SearchDescriptor holding the inner query taken from SavedConfigBean, six filters and a list of
 * return column ids. All six filters are placed in the simple layout.
 */
package oracle.sysman.eml.ecm.config;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class SavedConfigSearch extends AbstractSearchIntegratorAdvanced {
	/**
	 * For each target type found in either snapshot table, this selects five values: the type, its
	 * display NLS id, a bundle key of the form bundle.typeMsg, the display name and a bundle key
	 * of the form bundle.type_ExtMsg. UNION drops types that appear in both tables.
	 */
	public static String TARGET_TYPE_QUERY = "SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' FROM mgmt_ecm_gen_snapshot t, mgmt_target_types tt WHERE t.target_type = tt.target_type AND IS_CURRENT='N' "
	        + "UNION SELECT DISTINCT t.target_type, tt.type_display_nlsid, tt.type_resource_bundle || '.' || t.target_type || 'Msg', tt.type_display_name, tt.type_resource_bundle || '.' || t.target_type || '_ExtMsg' "
	        + "FROM mgmt_ecm_snapshot t, mgmt_target_types tt WHERE t.target_type = tt.target_type AND IS_CURRENT='N' ";

	/**
	 * Fills the inherited m_searchType and m_searchVersion fields, which the parent class holds
	 * for this search.
	 */
	public SavedConfigSearch() {
		m_searchType = "eml.ecm.config.savedConfigController";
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
	public SearchDescriptor createSearchDescriptor(final String searchType, final String searchVersion, final Connection connection) {
		SearchDescriptor sd = null;
		ArrayList returnColumnIds = new ArrayList();

		//create a new SearchDescriptor and set the resource bundle name
		sd = new SearchDescriptor(searchType, searchVersion);
		sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg");
		//set the inner query
		sd.setInnerQuery(SavedConfigBean.m_savedConfigInnerQuery);
		sd.setFormName("savedConfigForm");
		sd.setSearchHeaderId("SEARCH_CONFIG_LBL");

		//create filters
		ArrayList filters = new ArrayList();
		ArrayList idSqlPairs = null;
		Filter f = null;

		// The picker of this list-of-values filter raises the initializeMyTargetSelection event,
		// and its values are tied to the LBL_TARGET_NAME column.
		LabelValueLovFilter flov = new LabelValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");
		flov.setAddFilterToSimpleLayout();
		flov.setLovTargetPickerEvent("initializeMyTargetSelection");
		flov.setColumnName("LBL_TARGET_NAME");
		filters.add(flov);

		// The options of this choice list come from TARGET_TYPE_QUERY, so only types that have
		// non-current snapshots are offered.
		f = new LabelChoiceQueryFilter("LBL_TARGET_TYPE", TARGET_TYPE_QUERY, 1, true);
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		f = new LabelOperatorValueFilter("LBL_DESC");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		f = new LabelOperatorValueFilter("LBL_OWNER");
		f.addVerticalSpacerToLayout(5);
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		// Both date filters act on LBL_COLLECTED_TIME and differ only by top operator, SCPDB here
		// and SCPDA below. startNewColumn puts them in a layout column of their own, apart from
		// the text filters.
		f = new LabelDateFilter("LBL_COLLECTED_BEFORE");
		f.addVerticalSpacerToLayout(5);
		f.startNewColumn();
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator("SCPDB");
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		f = new LabelDateFilter("LBL_COLLECTED_AFTER");
		f.addVerticalSpacerToLayout(5);
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator("SCPDA");
		f.setAddFilterToSimpleLayout();
		filters.add(f);

		// Filters keep the order in which they were added to the list.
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
		returnColumnIds.add("LBL_COMPARE_ON");
		returnColumnIds.add("LBL_COMPARE_UI_ON");
		returnColumnIds.add("LBL_TIMEZONE");
		// Fifteen ids are set. LBL_TARGET_NAME, LBL_TARGET_TYPE, LBL_DESC, LBL_OWNER and
		// LBL_COLLECTED_TIME are the same ids that the filters above use.
		sd.setReturnColumnIds(returnColumnIds);
		return sd;
	}
}
