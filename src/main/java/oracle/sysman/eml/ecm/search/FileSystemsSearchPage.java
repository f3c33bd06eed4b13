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
import oracle.sysman.eml.mntr.target.TargetUtil;

/**
 * Search page over file system mounts on hosts, with host links and string sorting on every result
 * column.
 */
public class FileSystemsSearchPage extends SearchPageIntegratorBaseObject {

	private final String SEARCH_TITLE = "TITLE_FILESYSONHOSTS";
	private HttpServletRequest m_request = null;
	private ServletContext m_context = null;
	private String m_searchType = null;
	
	public FileSystemsSearchPage() { }

    /**
     * Request, context and search type are kept only to build this page's URL and its pull-down
     * label.
     */
    public FileSystemsSearchPage(HttpServletRequest p_request,ServletContext p_context, String searchType)    {
    	m_request = p_request;
    	m_context=p_context;
    	m_searchType=searchType;
    }

	public void initSearchObject(PageInfo pageInfo){
		setSearchBeanType(this.getClass().getName());
		setSearchBeanVersion("1.0");
		setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
		super.initSearchObject(pageInfo);
	}

	public SearchDescriptor createSearchDescriptor(String searchType,
			String searchVersion,Connection connection) {
		Filter f;
		// The descriptor is stored in the inherited sd field as well as returned.
		sd = new SearchDescriptor(searchType,searchVersion);
		sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle"); // Search page resource bundle
		sd.setSearchHeaderId("HDR_SEARCHCRITERIA");
		// Each column alias is a resource key; filters, links and comparators below name the same
		// aliases, so renaming one means renaming it everywhere.
		sd.setInnerQuery("SELECT   'host' as LBL_TARGETTYPE, p.host_name LBL_HOSTNAME, " +
				" p.resource_name LBL_RESNAME, " +
				" p.type LBL_TYPE, " +
				" p.mount_location LBL_MNTLOC, " +
				" p.mount_options LBL_MNTOPT" +
				" FROM mgmt$os_fs_mount p");
		sd.setCallForInnerQuery(true);
		sd.setCallForReturnColumnIds(true);
		ArrayList filters = new ArrayList(); 		
		/*-- add host &  groups list of values to filter --*/ 
		super.addHostandGroupLovToSC(filters,true,true);		
		/*-- add filters --*/
		f = new LabelOperatorValueFilter("LBL_MNTLOC");
		filters.add(f);
		f.setAddFilterToAdvancedLayout();
		
		f = new LabelOperatorValueFilter("LBL_RESNAME");
		// Starts a new column in the criteria layout at the resource name filter.
		f.startNewColumn(); 
		f.setTopOperator("SCPSC");			
		filters.add(f);
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();
		
		f = new LabelOperatorValueFilter("LBL_TYPE");
		f.setTopOperator("SCPSC");	

		filters.add(f);
		f.setAddFilterToSimpleLayout();
		f.setAddFilterToAdvancedLayout();

		f = new LabelOperatorValueFilter("LBL_MNTOPT");
		f.setTopOperator("SCPSC");	
		filters.add(f);
		f.setAddFilterToAdvancedLayout();
		/*-- add target properties to filter --*/ 
		super.addTargetPropertiesToSC(filters,false,true);
		/*-- add created filter list to search descriptor --*/
		sd.setFilters(filters);
		return sd;

	}
	
	public String getUrlForColumns(PageInfo pageInfo, List rowdata,
			String ColumnName) {
		String preparedLink;
		// The host name is read for every column, so each row must carry an LBL_HOSTNAME value
		// even when another column is asked for.
		String hostName = (String) rowdata
				.get(getIndexForColumnName("LBL_HOSTNAME"));
		// prepare action link for "LBL_HOSTNAME" column
		if (ColumnName.equals("LBL_HOSTNAME")) {			
			preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName,"host", null);		
			return preparedLink;
		}
		return null;
	}

	/**
	 * Returns the Page Header, this assumed to be same for Search Page and Result Page
	 */
	public String getPageHeader() {
		
		return m_resourceBundle.getString("TITLE_SEARCHFILESYSONHOSTS");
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
        return super.getSearchPulldownLabel(m_request, "TITLE_FILESYSONHOSTS");
    }

    /** 
     * Sets the appropriate help topic for this search page
     * @param request
     * @param SearchPageType
     */
	public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException {    	
		Help.setHelpTopic(request, "invsearch_file_systems_on_hosts_page"); 		
	}		
	
	/**
	 * initSearchPageResultTableInfo -  custom table info to be provided by the developer
	 * 		ColumnsHavingLinks - This covers the columns having static links
	 * 		ResultTableColumnInfo - Column to table Model Comparator mapping
	 */
	protected void initSearchPageResultTableInfo(){
		// column names having static links
		setColumnsHavingLinks(new String[]{"LBL_HOSTNAME"});
		// set Table model column name to Comparator info
		setResultTableColumnInfo(new String[][] {
				{"LBL_HOSTNAME","oracle.sysman.eml.mntr.util.NamedStringComparator"},
				{"LBL_RESNAME","oracle.sysman.eml.mntr.util.NamedStringComparator"},
				{"LBL_TYPE","oracle.sysman.eml.mntr.util.NamedStringComparator"},
				{"LBL_MNTLOC","oracle.sysman.eml.mntr.util.NamedStringComparator"},
				{"LBL_MNTOPT","oracle.sysman.eml.mntr.util.NamedStringComparator"}});			
	}
}
