/*
 * Builds the search page for kernel parameter changes on hosts. createSearchDescriptor supplies a
 * SQL query that joins kernel-parameter deltas with the OS summary and host targets, and it
 * registers the search filters. initSearchPageResultTableInfo names the columns that get links,
 * their sort comparators and the columns that need extra formatting. getUrlForColumns and
 * doExtraColumnProcessing then handle those columns row by row, reading values by label through
 * getIndexForColumnName. getURL and getPullDownLabel read the request, context and search type
 * stored by the three-argument constructor.
 */
package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;
import oracle.sysman.eml.ecm.spf.SearchPageIntegratorBaseObject;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.mntr.target.TargetUtil;

/*
 * Search page that displays the kernel parameter changes on all hosts.
 */

public class OSPropertyChangesSearchPage extends SearchPageIntegratorBaseObject
{

  private final String SEARCH_TITLE = "TITLE_KERNELPARAMCHANGES";

  private HttpServletRequest m_request = null;

  private ServletContext m_context = null;
  
  private String m_searchType = null;

  public OSPropertyChangesSearchPage()
  {

  }

  public OSPropertyChangesSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType)
  {
    m_request = p_request;
    m_context = p_context;
    m_searchType = searchType;
  }
   
  PageInfo m_pageInfo = null;
   
  /**
   * Sets the search bean type and version and the resource bundle,
   * then initializes the search object.
   */
  public void initSearchObject(PageInfo pageInfo)
  {
	// Type, version and bundle name are set before delegating to the base initialization, so that
	// initialization runs with them in place.
	this.setSearchBeanType(this.getClass().getName());
	this.setSearchBeanVersion("1.0");
	m_pageInfo = pageInfo;
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
	super.initSearchObject(pageInfo);
  }

  public SearchDescriptor createSearchDescriptor( String searchType, String searchVersion, Connection connection )
  {
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    sd.setSearchHeaderId("HDR_SEARCHCRITERIA");
    // delta_time is selected under three labels: LBL_TIME is the displayed column, and
    // LBL_INSTALLED_DATE and LBL_NOLBL let two date filters bind to the same value. The OS label
    // joins os_summary, a space and distributor_version, with 'N/A' dropped to an empty string.
    // The host's TIMEZONE_REGION comes from mgmt$target, which is restricted to host targets.
    sd.setInnerQuery(
	"SELECT  'host' as LBL_TARGETTYPE, "+
		"k.delta_time LBL_TIME, "+
		"k.delta_time LBL_INSTALLED_DATE, "+
		"k.delta_time LBL_NOLBL, "+
		"k.operation LBL_OPERATION, "+
	        "k.host_name LBL_HOSTNAME, "+
         "k.param_source LBL_SOURCE, "+
	        "k.param_name LBL_PARAMETERNAME, "+
	        "k.old_value LBL_OLDVALUE, "+
	        "k.new_value LBL_NEWVALUE, "+
	        "o.os_summary || ' ' || "+
			"decode(o.distributor_version,'N/A', '', o.distributor_version) "+
			"AS LBL_OSNAMEVERSION, "+
		"t.TIMEZONE_REGION AS LBL_TIMEZONE "+
             "FROM mgmt$delta_os_kernel_params k, "+
                  "mgmt$os_hw_summary o, "+
                  "mgmt$target t  "+
	     "WHERE o.host_name = k.host_name and "+
                 " t.target_name = o.host_name and "+
		     "t.target_type = 'host' ");		

        sd.setCallForInnerQuery(true);
    	sd.setCallForReturnColumnIds(true);

    ArrayList	filters	= new ArrayList();
    // The host and group pickers are added first, so they come before the filters of this page.
    addHostandGroupLovToSC(filters,true,true);

   
    // Source
    Filter f = new LabelOperatorValueFilter("LBL_SOURCE");
    filters.add(f);
   	f.setAddFilterToAdvancedLayout();
    
    /* old Value */
    f = new LabelOperatorValueFilter("LBL_OLDVALUE");
	// The old and new value filters use the alphanumeric operator set, while the other text
	// filters keep the default operators.
	f.setOperatorSetType("SCPalphanumeric");
	f.setValueType(1);
	f.setTopOperator("SCPSC");
	filters.add(f);
   	f.setAddFilterToAdvancedLayout();
    /* new Value */
    f = new LabelOperatorValueFilter("LBL_NEWVALUE");
	f.setOperatorSetType("SCPalphanumeric");
	f.setValueType(1);
	f.setTopOperator("SCPSC");
	filters.add(f);
   	f.setAddFilterToAdvancedLayout();
    /* OS Name and Version */
    f = new LabelOperatorValueFilter("LBL_OSNAMEVERSION");
	// The OS name and version filter starts a new column in the criteria region. Together with the
	// parameter name filter, it is one of only two filters also placed in the simple layout.
	f.startNewColumn();
	f.setTopOperator("SCPSC");
	filters.add(f);
    f.setAddFilterToSimpleLayout();
   	f.setAddFilterToAdvancedLayout();
   	/* Param Name */
	f = new LabelOperatorValueFilter("LBL_PARAMETERNAME");
	f.setTopOperator("SCPSC");
	filters.add(f);
   	f.setAddFilterToSimpleLayout();
   	f.setAddFilterToAdvancedLayout();

   	/* Operation */
	f = new LabelOperatorValueFilter("LBL_OPERATION");
	f.setTopOperator("SCPSC");
	filters.add(f);
   	f.setAddFilterToAdvancedLayout();
	
    /* When did it change */

    f = new LabelDateFilter("LBL_INSTALLED_DATE");
	// This filter and the LBL_NOLBL filter below both act on delta_time but use different top
	// operators, so two date conditions can be applied to the change time at once.
	f.setTopOperator("SCPDA");   
	filters.add(f);
   	f.setAddFilterToAdvancedLayout();

   	f = new LabelDateFilter("LBL_NOLBL");
	f.setTopOperator("SCPDB");   
	f.showHintText(true);
	filters.add(f);
   	f.setAddFilterToAdvancedLayout();


    
	// Target property filters are appended last, after all the page-specific filters.
	addTargetPropertiesToSC(filters,false,true);
	
    sd.setFilters(filters);	
	
    return sd;
  }

    /**
     * Returns the link for a column of a result row, or null when the
     * column is shown without a link.
     * 
     * @param pageInfo page information of the current request
     * @param rowdata  Actual row data for this row
     * @param ColumnName Name of the column for which we require Hyperlink 
     */

  public String getUrlForColumns(PageInfo pageInfo, List rowdata, String ColumnName) 
  {
    // The host name is read before the column check because both linked columns build their URL
    // from the host. This needs LBL_HOSTNAME among the returned columns.
    String hostName 		= (String)rowdata.get(this.getIndexForColumnName("LBL_HOSTNAME"));
	
    if (ColumnName.equals("LBL_HOSTNAME"))
	{
 	  String preparedLink	= TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName, "host",null);
       	  return (preparedLink);

        }
	if (ColumnName.equals("LBL_OSNAMEVERSION"))
	{
        // The OS name cell links to the OS page of the row's host.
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
    return (m_resourceBundle.getString("TITLE_SEARCHKERNELPARAMCHANGES"));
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
    // The bundle name is set here too, as in initSearchObject, before the label is looked up.
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    return super.getSearchPulldownLabel(m_request, "TITLE_KERNELPARAMCHANGES");
  }
  
   public void setSearchPageFrameworkHelpTopic( HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException{
       // The same help topic is set whatever SearchPageType is passed.
       Help.setHelpTopic(request, "invsearch_kernel_parameter_changes_on_all_hosts_page");
   }
   
   public String doExtraColumnProcessing(PageInfo pageInfo,List rowdata,
           String columnName, int row)
           throws Exception
   {
    // Only LBL_TIME is registered for processing. Any other column returns null.
    if (columnName.equals("LBL_TIME"))
    {
	String ts 		= (String)rowdata.get(this.getIndexForColumnName("LBL_TIME"));    	
	String rg 		= (String)rowdata.get(this.getIndexForColumnName("LBL_TIMEZONE"));
	// The raw timestamp string is parsed with the request's settings. It is then formatted in the
	// client locale but in the host's time zone region, so the change time reads in the host's own
	// zone.
	Date dt			= NLSUtil.parseDate(pageInfo.getServletContext(), pageInfo.getServletRequest(), ts);
	Locale l		= NLSUtil.getClientLocale(pageInfo.getServletRequest());
        return NLSUtil.getFormattedDateWithTZ(l, dt, rg);
     }
     return null;
   }

  /**
   * Overridden method - add column names on which user has to be allowed to click
   * to see more details.
   */
  protected void initSearchPageResultTableInfo() {
     // These names must match the branches in getUrlForColumns. Any other column gets null and is
     // shown without a link.
     setColumnsHavingLinks(new String[] {"LBL_HOSTNAME", "LBL_OSNAMEVERSION"});

    // add columns whose values require "special processing"
    setColsRequireProcessing(new String[] {"LBL_TIME"});
    // Each column is paired with its sort comparator. LBL_TIME uses a comparator for formatted
    // timestamps because its cells hold formatted text. LBL_TIMEZONE has no comparator, and its
    // value is what doExtraColumnProcessing reads.
    setResultTableColumnInfo(new String[][] {
           {"LBL_HOSTNAME",       "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_OSNAMEVERSION","oracle.sysman.eml.mntr.util.NamedStringComparator"},
           {"LBL_TIME","oracle.sysman.eml.ecm.track.TrackComparator$FormattedTimestampComparator"},                        
           {"LBL_OPERATION",  "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_SOURCE","oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_PARAMETERNAME",  "oracle.sysman.eml.mntr.util.NamedStringComparator"},
           {"LBL_OLDVALUE",    "oracle.sysman.eml.mntr.util.NamedValueComparator"},      
           {"LBL_NEWVALUE",    "oracle.sysman.eml.mntr.util.NamedValueComparator"},
           {"LBL_TIMEZONE",null}
         
    });
  }

}
