package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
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
 * SearchPageIntegratorBaseObject implemented for Oracle Products Installed On
 * All Oracle Homes search page. The page lists Oracle products installed on
 * all hosts in the enterprise.
 * 
 * @catalog ecm
 */

public class OracleProductsSearchPage extends SearchPageIntegratorBaseObject
{

  /**
   * private Constants for search title
   */
  private final String SEARCH_TITLE = "TITLE_ORACLEPRODUCTS";

  /**
   * The request.
   */
  private HttpServletRequest m_request      = null;
	
  /**
   * The context.
   */
  private ServletContext     m_context      = null;
	
  /**
   * String to hold the search type.
   */
  private String             m_searchType   = null;

  /**
   * Default constructor for OracleProductsSearchPage.
   */
  public OracleProductsSearchPage()
  {
    super();
  }

  /**
   * Overloaded constructor for OracleProductsSearchPage.
   * 
   * @param p_request
   * 		HttpServletRequest
   * @param p_context
   * 		ServletContext
   * @param searchType
   * 		String
   */
  public OracleProductsSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType)
  {
    super();
    m_request    = p_request;
    m_context    = p_context;
    m_searchType = searchType;
  }

  /**
   * initSearchObject(): Performs generic initialization of the search.
   * 
   * @param pageInfo
   *          PageInfo which contains user information, connection
   *          information, request parameters
   * @return void
   */

  public void initSearchObject(PageInfo pageInfo)
  {

    // set search bean type and version before calling parent

    setSearchBeanType(this.getClass().getName());

    setSearchBeanVersion("1.0");

    // Set ResourceBundlename before calling parent
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");

    // Request parameters used to prefill the search criteria
    String parameterListForPrefilling[][] = { 
    		{ "groupName", "LBL_HOSTNAME$LBL_TARGETTYPE" }, 
    		{ "target", "LBL_HOSTNAME" } 
    };
    setParameterListForPrefilling(parameterListForPrefilling);

    // This call must stay last, after the type, version, bundle and prefill list have been set.
    super.initSearchObject(pageInfo);
  }

  /**
   * createSearchDescriptor(): creates an instance of oracle.sysman.
   * eml.ecm.sc.SearchDescriptor and defines the query that this search page
   * uses.
   * 
   * @param searchType
   * @param searchVersion
   * @param a_connection
   *          a connection to a repository
   * @return oracle.sysman.eml.ecm.sc.SearchDescriptor
   */
  public SearchDescriptor createSearchDescriptor(String searchType,
      String searchVersion, Connection a_connection)
  {

    sd = new SearchDescriptor(searchType, searchVersion);

    sd
        .setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");

    sd.setSearchHeaderId("HDR_SEARCHCRITERIA");

    // Only top-level components are listed. LBL_ORACLEHOME is built as "location (name)", and
    // getUrlForColumns reverses this by cutting at the last " (".
    String innerQuery = 

    "SELECT  'host' as LBL_TARGETTYPE, M.EXTERNAL_NAME LBL_PRODUCTNAME, "
    + "M.NAME LBL_COMPONENTNAME, M.BASE_VERSION LBL_BASEVERSION, "
    + "M.PATCHSETS_IN_HOME LBL_PATCHSETS, M.HOST_NAME LBL_HOSTNAME, "
    + "M.HOME_NAME LBL_HOMENAME, M.HOME_LOCATION ||' (' || M.HOME_NAME || ')' AS LBL_ORACLEHOME, "
    + "M.INTERIM_PATCHES_IN_HOME LBL_INTERIMPATCHES, M.BUGS_FIXED_BY_INTERIM_PATCHES LBL_BUGSFIXEDBYINT FROM MGMT$SOFTWARE_COMPONENTS M WHERE IS_TOP_LEVEL = 'Y'";

    sd.setInnerQuery(innerQuery);

    sd.setCallForInnerQuery(true);

    sd.setCallForReturnColumnIds(true);
    
    ArrayList filters = new ArrayList();
    
    addHostandGroupLovToSC(filters, true, true);
    
    Filter f1 = null;

    // Patchset
    f1 = new LabelOperatorValueFilter("LBL_PATCHSETS");
    // The patchset filter keeps the default operator and is shown only in the advanced layout.
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // Interim Patches
    f1 = new LabelOperatorValueFilter("LBL_INTERIMPATCHES");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    
    // ProductName
    f1 = new LabelOperatorValueFilter("LBL_PRODUCTNAME"); 
    // Product name starts a new column of criteria and, together with base version, is the only
    // filter here shown in the simple layout.
    f1.startNewColumn();
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToSimpleLayout();
    f1.setAddFilterToAdvancedLayout();

    // BaseVersion
    f1 = new LabelOperatorValueFilter("LBL_BASEVERSION");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToSimpleLayout();
    f1.setAddFilterToAdvancedLayout();

    // OracleHome
    f1 = new LabelOperatorValueFilter("LBL_ORACLEHOME");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // Fixed Bugs
    f1 = new LabelOperatorValueFilter("LBL_BUGSFIXEDBYINT");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    addTargetPropertiesToSC(filters, false, true);

    sd.setFilters(filters);

    return sd;
  }

  /**
   * This method returns the link URL for the given column of a result row,
   * or null if the column has no link.
   * 
   * @param pageInfo, List of Strings, ColumnName
   * @returns String
   */
  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String ColumnName) {
	String preparedLink = null;
	HashMap props = new HashMap();
	ServletContext servletContext = pageInfo.getServletContext();
	HttpServletRequest request = pageInfo.getServletRequest();
	String hostName = (String) rowdata.get(getIndexForColumnName("LBL_HOSTNAME"));
	String baseVersion = (String) rowdata.get(getIndexForColumnName("LBL_BASEVERSION"));
	String location = (String) rowdata.get(getIndexForColumnName("LBL_ORACLEHOME"));
	String componentName = (String) rowdata.get(getIndexForColumnName("LBL_COMPONENTNAME"));
	// The column is "<home location> (<home name>)"; keep only the location
	String hostLocation = location.substring(0, location.lastIndexOf(" ("));
	
	if (ColumnName.equals("LBL_HOSTNAME")) {
	    preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), 
	    		pageInfo.getServletRequest(), null, hostName, "host", null);
	    return preparedLink;
	}
	else if (ColumnName.equals("LBL_PRODUCTNAME")) {
	    // The product link needs the component name, base version and home location of this row to
	    // pick the component.
	    preparedLink = SnapshotUrls.getOracleCompPageURL(request, hostName, "host", null, 
	    		componentName, baseVersion, hostLocation);
	    return preparedLink;
	}
	else if (ColumnName.equals("LBL_ORACLEHOME")) {
	    // The Oracle home page is found through the integration manager using the host type,
	    // target name and home location.
	    props.put("type", "host");
	    props.put("target", hostName);
	    props.put("location", hostLocation);
	    preparedLink =  IntegrationManager.getPageURL(servletContext, request, "ORACLE_HOME", props);
	    return preparedLink;
	}
    return null;
  }
  
  
  /**
   * Sets the names of the columns which have links in the search result.
   * 
   * Also sets the result table column info: the first string in each of the
   * nested arrays is the column heading, the second is the Comparator that
   * will be used when doing a column sort of the result. <code>null</code>
   * indicates that the sorting should use the java.lang.Comparable interface
   * of the objects in the column.
   * 
   * @return void
   */

  // Description of the query result.
  protected void initSearchPageResultTableInfo()
  {
    String[] links = { "LBL_HOSTNAME", "LBL_PRODUCTNAME", "LBL_ORACLEHOME" };

    setColumnsHavingLinks(links);

    String resultInfo[][] = {
        { "LBL_HOSTNAME","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_PRODUCTNAME","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_BASEVERSION","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_ORACLEHOME","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_PATCHSETS","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_INTERIMPATCHES","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_BUGSFIXEDBYINT","oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_COMPONENTNAME", null } };

    setResultTableColumnInfo(resultInfo);
  }

  /**
   * getPageHeader(): returns the page title from the resource bundle.
   * 
   * @return String
   */
  public String getPageHeader()
  {
    return m_resourceBundle.getString("TITLE_SEARCHORACLEPRODUCTS");
  }

  public String getTableTipText()
  {
    return m_resourceBundle.getString("ERRMSG_SEARCHHOMETIP");
  }

  /**
   * getURL(): uses the superclass getPageURL to do the work 
   * @return String - a url
   */
	
  public String getURL()
  {
    return super.getPageUrl(m_request, m_context, m_searchType);
  }
	
  /**
   * getPullDownLabel(): returns label that will be displayed in the search
   * selection pulldown calls super class getSearchPulldownLabel.
   * 
   * @return String
   */
  // Get the pulldown name
  public String getPullDownLabel()
  {
    super
    .setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(m_request, "TITLE_ORACLEPRODUCTS");
  }

  /**
   * Sets the help topic for this page.
   * 
   * @param request
   *          httprequest
   * @param SearchPageType
   *        String
   * @throws HelpNoTopicFoundException
   */
  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException
  {
    Help.setHelpTopic(request, "invsearch_oracle_products_installed_on_all_oracle_homes_page");
  }
}
