package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.FormFilterInfo;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.mntr.target.TargetUtil;

/**
 * SearchPageIntegratorBaseObject implemented for "OS and Hardware Summaries"
 * search page. This page shows operating system and hardware summaries on all
 * hosts in the enterprise.
 * 
 * @catalog ecm
 */

public class OSandHWSummariesSearchPage extends SearchPageIntegratorBaseObject
{
  /**
   * Constants for search title.
   */
  private final String       SEARCH_TITLE   = "TITLE_OSHWSUMMARIES";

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
   * Default constructor for OSandHWSummariesSearchPage.
   */
  public OSandHWSummariesSearchPage()
  {
    super();
  }

  /**
   * Overloaded constructor for OSandHWSummariesSearchPage.
   * 
   * @param p_request
   *          HttpServletRequest
   * @param p_context
   *          ServletContext
   * @param searchType
   *          String
   */
  public OSandHWSummariesSearchPage(HttpServletRequest p_request,
                                    ServletContext p_context, String searchType)
  {
    super();
    m_request = p_request;
    m_context = p_context;
    m_searchType = searchType;
  }

  /**
   * initSearchObject(): Performs generic initialization of the search.
   * 
   * @param pageInfo
   *          PageInfo which contains user information, connection information,
   *          request parameters
   * @return void
   */
  public void initSearchObject(PageInfo pageInfo)
  {
    // set search bean type and version before calling parent
    setSearchBeanType(this.getClass().getName());

    // The type and version must be set before super.initSearchObject, which runs at the end of
    // this method and relies on them.
    setSearchBeanVersion("1.0");

    /*
     * Set ResourceBundlename before calling parent
     */
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");

    // This call must stay last, after the bean type, version and resource bundle name have been
    // set.
    super.initSearchObject(pageInfo);
  }

  /**
   * createSearchDescriptor(): creates an instance of
   * oracle.sysman.eml.ecm.sc.SearchDescriptor and defines the query that the
   * table shows.
   * 
   * @param searchType
   * @param searchVersion
   * @param a_connection
   *          a connection to a repository
   * @return SearchDescriptor an instance of SearchDescriptor
   */
  public SearchDescriptor createSearchDescriptor(String searchType,
                                                 String searchVersion,
                                                 Connection a_connection)
  {
    sd = new SearchDescriptor(searchType, searchVersion);

    sd
        .setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");

    sd.setSearchHeaderId("HDR_SEARCHCRITERIA");

    // Every LBL_ alias in this query is a column id that filters, links and the result table refer
    // to; renaming one here means renaming it in those places too.
    String innerQuery = 
    "SELECT  'host' as LBL_TARGETTYPE, p.host_name LBL_HOSTNAME, p.domain LBL_DOMAIN, p.os_summary || ' ' || decode(p.distributor_version,'N/A', '', p.distributor_version) AS LBL_OSNAMEVERSION, "
    + "p.system_config || ' ' || p.ma || ', ' || p.mem || 'MB RAM' || ', ' || p.disk || 'GB HD' || ', ' ||  nvl2(p.freq, p.freq || 'MHz FSB, ', '') || p.cpu_count || ' CPUs' AS LBL_HWCONFIG, p.vendor_name  AS LBL_VENDOR, "
    + "p.os_vendor  AS LBL_OSVENDOR, p.distributor_version  AS LBL_DISTVERSION, " 
    +  "p.system_config  AS LBL_SYSCONFIG, p.ma AS LBL_HWCONFIGMA , p.vendor_name AS LBL_HW_PROVIDER, p.cpu_count AS LBL_CPUNUM, p.freq AS LBL_CLOCKFREQ, "
    + "p.mem  AS LBL_MEMSIZE, p.disk AS LBL_DISKCAPACITY "
    + "FROM mgmt$os_hw_summary p";
    
    sd.setInnerQuery(innerQuery);

    // The inner query and the return column ids are both to be obtained from this descriptor
    // through calls.
    sd.setCallForInnerQuery(true);

    sd.setCallForReturnColumnIds(true);
    
    ArrayList filters = new ArrayList();

    // Host and group list-of-values filters are added first, so they come ahead of the
    // page-specific filters below.
    addHostandGroupLovToSC(filters, true, true);
    
    Filter f1 = null;

    // Memory Size
    f1 = new LabelOperatorValueFilter("LBL_MEMSIZE");
    // Memory, disk, clock frequency and CPU count filters use the numeric operator set; the other
    // filters keep the default set.
    f1.setOperatorSetType("SCPnumeric");
    f1.setTopOperator("SCPNLE");
    filters.add(f1);
    
    // This filter is shown only in the advanced layout.
    f1.setAddFilterToAdvancedLayout();
    
    // Hard Disk Size
    f1 = new LabelOperatorValueFilter("LBL_DISKCAPACITY");
    f1.setOperatorSetType("SCPnumeric");
    f1.setTopOperator("SCPNLE");
    filters.add(f1);
    
    f1.setAddFilterToAdvancedLayout();
  
    // Clock Frequency
    f1 = new LabelOperatorValueFilter("LBL_CLOCKFREQ");
    f1.setOperatorSetType("SCPnumeric");
    f1.setTopOperator("SCPNLE");
    filters.add(f1);
    
    f1.setAddFilterToAdvancedLayout();

    // Number of CPUs
    f1 = new LabelOperatorValueFilter("LBL_CPUNUM");
    f1.setOperatorSetType("SCPnumeric");
    f1.setTopOperator("SCPNLE");
    filters.add(f1);
    
    f1.setAddFilterToAdvancedLayout();

   // OS Name and Version
    f1 = new LabelOperatorValueFilter("LBL_OSNAMEVERSION");
    // The OS name filter starts a new column of criteria, and the filters after it fall into that
    // column.
    f1.startNewColumn();
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    // OS name and domain are the only filters here that also appear in the simple layout.
    f1.setAddFilterToSimpleLayout();
    f1.setAddFilterToAdvancedLayout();
    
    // Domain
    f1 = new LabelOperatorValueFilter("LBL_DOMAIN");
    f1.setTopOperator("SCPSC");
    // The domain filter is marked for the advanced layout both before and after it is added to the
    // list.
    f1.setAddFilterToAdvancedLayout();
    filters.add(f1);
    f1.setAddFilterToSimpleLayout();
    f1.setAddFilterToAdvancedLayout();
    
    // OS Vendor
    f1 = new LabelOperatorValueFilter("LBL_OSVENDOR");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // System Configuration
    f1 = new LabelOperatorValueFilter("LBL_SYSCONFIG");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // Machine Architecture
    f1 = new LabelOperatorValueFilter("LBL_HWCONFIGMA");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // Hardware Provider
    f1 = new LabelOperatorValueFilter("LBL_HW_PROVIDER");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // Distribution Version
    f1 = new LabelOperatorValueFilter("LBL_OSDISTVERSION");
    f1.setColumnName("LBL_DISTVERSION");
    f1.setTopOperator("SCPSC");
    filters.add(f1);
    f1.setAddFilterToAdvancedLayout();
    
    // Target properties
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
	// The host name is read for every column, so every row must have an LBL_HOSTNAME value.
	String hostName = (String) rowdata.get(getIndexForColumnName("LBL_HOSTNAME"));

	// Only the columns listed in initSearchPageResultTableInfo get a link; any other column
	// returns null.
	if (ColumnName.equals("LBL_HOSTNAME")) {
	    preparedLink = TargetUtil.getTargetDest(pageInfo.getServletContext(), 
	    		pageInfo.getServletRequest(), null, hostName, "host", null);
	    return preparedLink;
	}
	else if (ColumnName.equals("LBL_OSNAMEVERSION")) {
	    // The OS column links to the operating system page for the host in this row.
	    preparedLink = SnapshotUrls.getOSPageURL(pageInfo.getServletRequest(), hostName, "host", null);
	    return preparedLink;
	}
    return null;
  }
  
  /**
   * getPageHeader(): returns the string that will be used as the page title.
   * 
   * @return String - the search page title
   */
  public String getPageHeader()
  {
    return m_resourceBundle.getString("TITLE_SEARCHOSHWSUMMARIES");
  }

  /**
   * getURL(): uses the superclass getPageURL to do the work
   * 
   * @return String - url to this search page
   */
  public String getURL()
  {
    // This relies on the request, context and search type from the three-argument constructor;
    // with the default constructor all three are null.
    return super.getPageUrl(m_request, m_context, m_searchType);

  }

  /**
   * getPullDownLabel(): returns the search page title for the selector pull
   * down. calls superclass method getSearchPulldownLabel()
   * 
   * @return String - the label shown in the search selector pull down
   */
  // Get the pulldown name
  public String getPullDownLabel()
  {
    // The bundle name is set again here because this label can be requested without
    // initSearchObject having run.
    super.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(m_request, "TITLE_OSHWSUMMARIES");
  }

  /**
   * Sets the help topic for this page.
   * 
   * @param request
   *          httprequest
   * @param SearchPageType
   *          to be used for help
   * @throws HelpNoTopicFoundException
   */
  public void setSearchPageFrameworkHelpTopic(HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException
  {
    Help.setHelpTopic(request, "invsearch_host_operating_system_and_hardware_summaries_page");
  }

  /**
   * Sets the names of the columns which have links in the search result.
   * 
   * Also sets the result table column info: the first string in each of the
   * nested arrays is the column heading, the second is the Comparator that
   * will be used when doing a column sort of the result. <code>null</code>
   * indicates that the sorting should use the <code>java.lang.Comparable</code>
   * interface of the objects in the column.
   * 
   * @return void
   */

  // Description of the query result.
  protected void initSearchPageResultTableInfo()
  {
    // These names must match the columns handled in getUrlForColumns.
    String[] links = { "LBL_HOSTNAME", "LBL_OSNAMEVERSION" };

    setColumnsHavingLinks(links);

    // Only these four columns appear in the result table, and all of them sort as named strings.
    String resultInfo[][] = {
        { "LBL_HOSTNAME", "oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_DOMAIN", "oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_OSNAMEVERSION", "oracle.sysman.eml.mntr.util.NamedStringComparator" },
        { "LBL_HWCONFIG", "oracle.sysman.eml.mntr.util.NamedStringComparator" }};

    setResultTableColumnInfo(resultInfo);
  }

  public Hashtable getUpdateForm(PageInfo pageInfo, Hashtable updateErrors) 
  {
	  // The form is updated from the request first, so the request parameters below can override
	  // what it set.
	  sb.updateForm(pageInfo, updateErrors);
	  
	  HttpServletRequest request = pageInfo.getServletRequest();
	  SearchDescriptor sd = sb.getDescriptor();
	  HashMap formFilters = sb.getFormFilterInstances();

	  FormFilterInfo info = null;
	  
	  // A non-empty systemConfig parameter fills the system configuration filter and changes its
	  // operator to SCPSIE; an empty or missing parameter leaves the filter unchanged.
	  String systemConfig       = request.getParameter("systemConfig");
	  if(systemConfig != null && ! systemConfig.equals("")) {
		  ArrayList systemConfigFFIs = (ArrayList) formFilters.get("LBL_SYSCONFIG");
		  // The first form filter instance for this label is the one that gets changed.
		  info = (FormFilterInfo) systemConfigFFIs.get(0);
		  info.setSelectedOperator("SCPSIE");
		  sd.getFilter("LBL_SYSCONFIG").setValue(sb, systemConfig);
		  // Switches to advanced mode, since this filter is shown only in the advanced layout.
		  sb.setSimpleMode(false);
	  }
	  
	  String machineArchitecture = request.getParameter("machineArchitecture");
	  if(machineArchitecture != null && ! machineArchitecture.equals("")) {
		  ArrayList machineArchitectureFFIs = (ArrayList) formFilters.get("LBL_HWCONFIGMA");
		  info = (FormFilterInfo) machineArchitectureFFIs.get(0);
		  info.setSelectedOperator("SCPSIE");

		  sd.getFilter("LBL_HWCONFIGMA").setValue(sb, machineArchitecture);
		  sb.setSimpleMode(false);
	  }
	  
	  String os = request.getParameter("os");
	  // Unlike the two filters above, the OS filter keeps its operator and the mode is left as is,
	  // since OS name is part of the simple layout.
	  if(os != null && !os.equals("")) {
		  ArrayList osFFIs = (ArrayList) formFilters.get("LBL_OSNAMEVERSION");
		  info = (FormFilterInfo) osFFIs.get(0);
		  sd.getFilter("LBL_OSNAMEVERSION").setValue(sb, os);
	  }
	  
	  // The SQL is rebuilt after all the filter values have been set, so they take effect in the
	  // query.
	  sb.buildSqlStatement();
	  return updateErrors;
  }
}
