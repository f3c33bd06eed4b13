package oracle.sysman.eml.ecm.config.compareWizard;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.LabelValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

/**
 * Search Integrator for the Search page for the Add More Configs page
 * 
 */
public class CompareWizAddMoreConfigsSearch extends AbstractSearchIntegratorAdvanced
{
	private CompareWizAddMoreConfigsController m_controller = null;

    // Name of form
    private static final String formName = "compareWizAddMoreConfigsForm";

    /**
     * Constructor. Sets the m_searchType and m_searchVersion protected members.
     */
    public CompareWizAddMoreConfigsSearch(CompareWizAddMoreConfigsController controller)
    {
        // The search type and version identify this integrator's saved search definition; changing
        // either makes it a different search.
        m_searchType = "eml.ecm.config.compareWizard.compareWizAddMoreConfigsController";
        m_searchVersion = "1.0";
        m_controller = controller;
    }

    /**
     * Method that allows the user to instansiate and fill a SearchDescriptor
     */
    @Override
    public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
    {
        // Builds a two-mode search: the simple layout searches latest configs by target only, the
        // advanced layout searches saved configs by target, description, owner and collection
        // time.
        SearchDescriptor sd = null; // The SearchDescriptor to return
        ArrayList filters = null;
		ArrayList idSqlPairs = null;
        Filter f = null;

        ArrayList returnColumnIds = new ArrayList();
        //create new search descriptor
        sd = new SearchDescriptor(searchType, searchVersion);
        sd.setResourceBundleName("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg");

        sd.setFormName(formName);

        sd.setAddSimpleAdvancedSwitcherToLayout();

        sd.setSimpleButtonId( "SEARCH_LATEST_CONFIG_LBL" );
        sd.setAdvancedButtonId( "SEARCH_SAVED_CONFIG_LBL");
        sd.setAdvancedSearchHeaderId( "SEARCH_SAVED_CONFIG_LBL" );
        // Inner-query mode makes the framework ask getInnerQuery for the base query, so the
        // simple/advanced switch also switches the underlying data set.
        sd.setCallForInnerQuery(true);

        //Initialise filter array
        filters = new ArrayList();
		LabelValueLovFilter flov;
		LabelOperatorValueLovFilter folov;

		// SEARCH_CONFIG_LBL
		flov = new LabelValueLovFilter("SEARCH_CONFIG_LBL", "LBL_LIST_TARGETS");
		// The simple-layout target filter opens the first layout column and carries its own Go
		// button, since the simple layout has no other filters.
		flov.startNewColumn( 0 );
		flov.addVerticalSpacerToLayout( 5 );
		flov.setLovTargetPickerEvent("initializeMyTargetSelection");
		flov.setColumnName( "LBL_TARGET_NAME" );
		flov.setAddFilterToSimpleLayout();
		flov.addGoButtonToFilter();
		filters.add(flov);

		// LBL_TARGET_NAME
		folov = new LabelOperatorValueLovFilter("LBL_TARGET_NAME", "LBL_LIST_TARGETS");
		folov.addVerticalSpacerToLayout( 5 );
		folov.setAddFilterToAdvancedLayout();
		folov.setLovTargetPickerEvent("initializeMyTargetSelection");
		folov.setColumnName( "LBL_TARGET_NAME" );
		filters.add(folov);

		// LBL_DESC
		f = new LabelOperatorValueFilter("LBL_DESC");
		f.addVerticalSpacerToLayout( 5 );
		f.setAddFilterToAdvancedLayout();
		filters.add( f );

		// LBL_OWNER
		f = new LabelOperatorValueFilter("LBL_OWNER");
		f.addVerticalSpacerToLayout( 5 );
		f.setAddFilterToAdvancedLayout();
		filters.add( f );

		// LBL_COLLECTED_BEFORE
		f = new LabelDateFilter("LBL_COLLECTED_BEFORE");
		f.addVerticalSpacerToLayout(5);
		// Both date filters bind LBL_COLLECTED_TIME; the before filter starts a new layout column
		// so the two date bounds sit beside the text filters.
		f.startNewColumn();
		f.setColumnName("LBL_COLLECTED_TIME");
		// SCPDB and SCPDA are the top operators that make these filters act as the before and
		// after bounds of the same column.
		f.setTopOperator( "SCPDB" );
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

		// LBL_COLLECTED_AFTER
		f = new LabelDateFilter("LBL_COLLECTED_AFTER");
		f.addVerticalSpacerToLayout(5);
		f.setColumnName("LBL_COLLECTED_TIME");
		f.setTopOperator( "SCPDA" );
		f.setAddFilterToAdvancedLayout();
		filters.add(f);

        // Filters are laid out in the order added, so reordering the list moves them on the page.
        sd.setFilters(filters);
        // Every column a result page reads must be listed here, including the GUID, snapshot type
        // and URL columns used for selection and links.
        returnColumnIds.add( "LBL_CONFIG_GUID" );
		returnColumnIds.add( "LBL_SNAPSHOT_TYPE" );
		returnColumnIds.add( "LBL_TARGET_NAME" );
		returnColumnIds.add( "LBL_TARGET_TYPE" );
		returnColumnIds.add( "LBL_DISPLAY_TARGET_NAME" );
		returnColumnIds.add( "LBL_DISPLAY_TARGET_TYPE" );
		returnColumnIds.add( "LBL_DESC" );
		returnColumnIds.add( "LBL_OWNER" );
		returnColumnIds.add( "LBL_COLLECTED_TIME" );
		returnColumnIds.add( "LBL_SAVED_TIME" );
		returnColumnIds.add( "LBL_COMPARE_URL" );
		returnColumnIds.add( "LBL_VIEW_URL" );
		returnColumnIds.add( "LBL_TIMEZONE" );

        sd.setReturnColumnIds(returnColumnIds);

        return sd;
    }

    /**
     * Returns the inner query: the latest-config query in simple mode,
     * the saved-config query in advanced mode.
     * @param sb The SearchBean
     * @return The inner query string
     */
    @Override
    public String getInnerQuery(SearchBean sb)
    {
		String queryString = null;  // The query string
        PageInfo pageInfo = sb.getPageInfo();
		// The pageInfo from the bean is what the controller uses to find the wizard's bean.
		sb.getRequest();

		// The CompareWizAddMoreConfigsBean class is used because 
		// it provides the inner query strings for latest and saved configs
        Object bean = m_controller.getBean(pageInfo);

		// checking to see in which mode the page is, simple or advanced
		if(sb.inSimpleMode())
		{
			// simple mode was used, retrieve the query for latest configs
			queryString = ((CompareWizAddMoreConfigsBean) bean).getLatestConfigInnerQuery();
		}
		else
		{
			// advanced mode was used, retrieve the query for saved configs
			queryString = ((CompareWizAddMoreConfigsBean) bean).getSavedConfigInnerQuery();
		}

        return queryString;
    }
}
