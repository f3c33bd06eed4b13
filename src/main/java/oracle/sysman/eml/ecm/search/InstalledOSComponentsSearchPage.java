package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.mntr.target.TargetUtil;

/**
 * Search page over operating system components installed on hosts, joined with the hardware
 * summary so each row also shows its host's OS.
 */
public class InstalledOSComponentsSearchPage extends SearchPageIntegratorBaseObject {
	
	private final String SEARCH_TITLE = "TITLE_OSCOMPONENTS";
	private HttpServletRequest m_request = null;
	private ServletContext m_context = null;
	private String m_searchType = null;

	public InstalledOSComponentsSearchPage() { }
	public InstalledOSComponentsSearchPage(HttpServletRequest p_request,ServletContext p_context, String searchType)	{
    	m_request = p_request;
    	m_context=p_context;
    	m_searchType=searchType;
	}

	public void initSearchObject(PageInfo pageInfo){
		// set Search Bean type and version
		setSearchBeanType(this.getClass().getName());
		setSearchBeanVersion("1.0");
		setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
		// call super base class initSearchObject
		super.initSearchObject(pageInfo);
	}

	public SearchDescriptor createSearchDescriptor(String searchType,
			String searchVersion,Connection connection) {
		// The descriptor is stored in the inherited sd field as well as returned.
		sd = new SearchDescriptor(searchType,searchVersion);
		sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle"); 
		sd.setSearchHeaderId("HDR_SEARCHCRITERIA");
		// Patch components are left out. Rows are joined on host name, so a host without a
		// hardware summary row shows no components. A distributor version of 'N/A' is dropped from
		// the OS name and version text.
		sd.setInnerQuery("SELECT c.name || ' ' || c.version AS LBL_COMPONENTNAME," +
						"   'host' as LBL_TARGETTYPE," +
						" c.type LBL_COMPONENTTYPE," +
						" o.os_summary || ' ' || decode(o.distributor_version,'N/A', '', " +
						"o.distributor_version) AS LBL_OSNAMEVERSION," +
						" c.host LBL_HOSTNAME, c.description LBL_DESCRIPTION " +
						" FROM mgmt$os_components c, mgmt$os_hw_summary o WHERE c.type != 'Patch' " +
						" AND o.host_name = c.host");
		sd.setCallForInnerQuery(true);
		sd.setCallForReturnColumnIds(true);
		ArrayList filters = new ArrayList(); 
		/*-- add host &  groups list of values to filter --*/ 
		super.addHostandGroupLovToSC(filters,true,false);		
		/*-- add filters --*/
		Filter f;
		// The OS filter comes first; a new criteria column begins at component type.
		f = new LabelOperatorValueFilter("LBL_OSNAMEVERSION");
		f.setTopOperator("SCPSC");	
		filters.add(f);
		f = new LabelOperatorValueFilter("LBL_COMPONENTTYPE");
		f.startNewColumn();
		f.setTopOperator("SCPSC");	
		filters.add(f);
		f = new LabelOperatorValueFilter("LBL_COMPONENTNAME");
		f.setTopOperator("SCPSC");	
		filters.add(f);
		f = new LabelOperatorValueFilter("LBL_DESCRIPTION");
		f.setTopOperator("SCPSC");	
		filters.add(f);
		/*-- add target properties to filter --*/ 		
		super.addTargetPropertiesToSC(filters);		
		/*-- add created filter list to search descriptor --*/
		sd.setFilters(filters);	
		return sd;
	}
		
	public String getUrlForColumns(PageInfo pageInfo, List rowdata,
			String ColumnName) {
		String preparedLink;
		// The host name is read for every column, because the OS link below is also keyed by host.
		String hostName = (String) rowdata
				.get(getIndexForColumnName("LBL_HOSTNAME"));
		// prepare action link for "LBL_HOSTNAME" column
		if (ColumnName.equals("LBL_HOSTNAME")) {			
			preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName,"host", null);		
			return preparedLink;
		}
		// prepare action link for "LBL_OSNAMEVERSION" column
		if (ColumnName.equals("LBL_OSNAMEVERSION"))  {
			// The OS column links to the host's OS page, keyed by host name.
			preparedLink = SnapshotUrls.getOSPageURL(pageInfo.getServletRequest(), hostName,"host",null);
			return preparedLink ;
		}
		return null;
	}

	/**
	 * Returns the Page Header, this assumed to be same for Search Page and Result Page
	 */
	public String getPageHeader() {
		return m_resourceBundle.getString("TITLE_SEARCHOSCOMPONENTS");
	}
	
	/** 
     * Creates and returns the servlet URL to be used for dispatching this page when invoked from the pulldown menu.
     * @return the page URL
     */
    public String getURL(){
       return super.getPageUrl(m_request, m_context, m_searchType);    	
    }
    /** 
     * Returns the Localized Pull Down label for the search page to be used in Pull Down Menu for Select Search Page.
     * @return localized Pull Down menu
     */
    public String getPullDownLabel() {
    	// The bundle name is set again here, since this may be called without initSearchObject
    	// having run.
    	setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
        return super.getSearchPulldownLabel(m_request, "TITLE_OSCOMPONENTS");
    }
    /** 
     * Sets the appropriate help topic for this search page
     * @param request
     * @param SearchPageType
     */
	public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException {    	
		Help.setHelpTopic(request, "invsearch_operating_system_components_installed_on_all_hosts_page"); 		
	}
    	
	/**
	 * initSearchPageResultTableInfo -  custom table info to be provided by the developer
	 * 		ColumnsHavingLinks - This covers the columns having static links
	 * 		ResultTableColumnInfo - Column to table Model Comparator mapping
	 */
	protected void initSearchPageResultTableInfo(){
		// column names having static links
		setColumnsHavingLinks(new String[]{"LBL_HOSTNAME","LBL_OSNAMEVERSION"});
		setResultTableColumnInfo(new String[][] {
				{"LBL_HOSTNAME","oracle.sysman.eml.mntr.util.NamedStringComparator"},			
				{"LBL_OSNAMEVERSION","oracle.sysman.eml.mntr.util.NamedStringComparator"},
				{"LBL_COMPONENTTYPE","oracle.sysman.eml.mntr.util.NamedStringComparator"},
				{"LBL_COMPONENTNAME","oracle.sysman.eml.mntr.util.NamedStringComparator"},		
				{"LBL_DESCRIPTION","oracle.sysman.eml.mntr.util.NamedStringComparator"}});
		
	}
}
