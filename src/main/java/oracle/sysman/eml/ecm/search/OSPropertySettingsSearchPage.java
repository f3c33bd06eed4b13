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

/*
 * Search page that displays the kernel parameter settings on all hosts.
 */

public class OSPropertySettingsSearchPage extends SearchPageIntegratorBaseObject
{

  private final String SEARCH_TITLE = "TITLE_KERNELPARAMSETTINGS";

  private HttpServletRequest m_request = null;

  private ServletContext m_context = null;
  
  private String m_searchType = null;

  public OSPropertySettingsSearchPage()
  {

  }

  public OSPropertySettingsSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType)
  {
    m_request = p_request;
    m_context = p_context;
    m_searchType = searchType;
  }
   
   
  /**
   * Sets the search bean type and version and the resource bundle,
   * then initializes the search object.
   */
  public void initSearchObject(PageInfo pageInfo)
  {
	this.setSearchBeanType(this.getClass().getName());
	this.setSearchBeanVersion("1.0");
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
	super.initSearchObject(pageInfo);
  }

  public SearchDescriptor createSearchDescriptor( String searchType, String searchVersion, Connection connection )
  {
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    sd.setSearchHeaderId("HDR_SEARCHCRITERIA");
    sd.setInnerQuery(
	"SELECT  'host' as LBL_TARGETTYPE, "+
	        "k.host LBL_HOSTNAME, "+
	        "k.name LBL_PARAMETERNAME, "+
	        "k.source LBL_SOURCE, "+
	        "k.value LBL_VALUE, "+
	        "o.os_summary || ' ' || "+
			"decode(o.distributor_version,'N/A', '', o.distributor_version) "+
			"AS LBL_OSNAMEVERSION "+
	  "FROM mgmt$os_kernel_params k, "+
                 "mgmt$os_hw_summary o "+
          "WHERE o.host_name = k.host ");		

        sd.setCallForInnerQuery(true);
    	sd.setCallForReturnColumnIds(true);
 	
     ArrayList	filters	= new ArrayList();
    // Passes false as the last flag, unlike the kernel change search, which passes true.
    addHostandGroupLovToSC(filters,true,false);
    // Os Name and version
    Filter f = new LabelOperatorValueFilter("LBL_OSNAMEVERSION");
    f.setTopOperator("SCPSC");
    filters.add(f);
    /* Source */
	f = new LabelOperatorValueFilter("LBL_SOURCE");
    // Starts a new criteria column, so OS name and version stay in the first column with the host
    // and group selectors.
    f.startNewColumn();
	f.setTopOperator("SCPSC");
	filters.add(f);
    /* Param Name */
	f = new LabelOperatorValueFilter("LBL_PARAMETERNAME");
	f.setTopOperator("SCPSC");
	filters.add(f);

    /* Param Value */
    f = new LabelOperatorValueFilter("LBL_VALUE");
	f.setOperatorSetType("SCPalphanumeric");
	// Value type 1 with the alphanumeric operator set, since a parameter value may be textual or
	// numeric.
	f.setValueType(1);
	filters.add(f);
    
	// Target property filters are added last, after the page-specific filters.
	addTargetPropertiesToSC(filters);
	
    sd.setFilters(filters);	
	
    return sd;
  }

    /**
     * Returns the link for a column of a result row, or null when the
     * column is shown without a link.
     * 
     * @param pageInfo page information of the current request
     * @param rowdata   Actual row data for this row
     * @param ColumnName Name of the column for which we require Hyperlink 
     */

  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String ColumnName) 
  {
    // The host name is read before the column check because both links are built from it.
    String hostName 		= (String)rowdata.get(this.getIndexForColumnName("LBL_HOSTNAME"));
	
    if (ColumnName.equals("LBL_HOSTNAME"))
	{
 	  String preparedLink	= TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName, "host",null);
       	  return (preparedLink);

        }
	if (ColumnName.equals("LBL_OSNAMEVERSION"))
	{
        String preparedLink = SnapshotUrls.getOSPageURL(pageInfo.getServletRequest(), hostName, "host", null);
	  return (preparedLink);
	}
    // No need to link it, just display without link .
    return null;
  }

  /**
   * Get page header of Extended Configuration Search Framework
   */
  public String getPageHeader() 
  {
    return (m_resourceBundle.getString("TITLE_SEARCHKERNELPARAMSETTINGS"));
  }

  /**
   * Get URL of the page
   */
  public String getURL()
  {
    return super.getPageUrl(m_request, m_context, m_searchType);
  }

  /**
   * Return pulldown label of the search type.
   */
  public String getPullDownLabel()
  {
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(m_request, "TITLE_KERNELPARAMSETTINGS");
  }
  
  public void setSearchPageFrameworkHelpTopic( HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException{
        Help.setHelpTopic(request, "invsearch_kernel_parameter_settings_on_all_hosts_page");
   }

  /**
   * Overridden method - add column names on which user has to be allowed to click
   * to see more details.
   */
  protected void initSearchPageResultTableInfo() {
     // Must match the columns handled in getUrlForColumns.
     setColumnsHavingLinks(new String[] {"LBL_HOSTNAME", "LBL_OSNAMEVERSION"});

    setResultTableColumnInfo(new String[][] {
           {"LBL_HOSTNAME",       "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_OSNAMEVERSION",  "oracle.sysman.eml.mntr.util.NamedStringComparator"},
           {"LBL_SOURCE","oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_PARAMETERNAME",  "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_VALUE","oracle.sysman.eml.mntr.util.NamedStringComparator"}                        
    });
  }
}
