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
 * Search page that displays the list of installed products based on the host.
 */

public class OSRegisteredCompSearchPage extends SearchPageIntegratorBaseObject
{

  private final String SEARCH_TITLE = "TITLE_OTHERSWONHOSTS";

  private HttpServletRequest m_request = null;

  private ServletContext m_context = null;
  
  private String m_searchType = null;

  public OSRegisteredCompSearchPage()
  {

  }

  public OSRegisteredCompSearchPage(HttpServletRequest p_request, ServletContext p_context, String searchType)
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
	this.setSearchBeanType(this.getClass().getName());
	this.setSearchBeanVersion("1.0");
    setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
	m_pageInfo	= pageInfo;
	super.initSearchObject(pageInfo);
  }

  public SearchDescriptor createSearchDescriptor( String searchType, String searchVersion, Connection connection )
  {
    sd = new SearchDescriptor(searchType, searchVersion);
    sd.setResourceBundleName("oracle.sysman.eml.ecm.search.util.SearchResourceBundle");
    sd.setSearchHeaderId("HDR_SEARCHCRITERIA");
    sd.setInnerQuery(
              "SELECT  'host' as LBL_TARGETTYPE, "+
					  "o.host_name  LBL_HOSTNAME,  "+
					  "o.software_name LBL_PRODUCT,  "+
					  "o.software_vendor LBL_VENDOR,  "+
					  "o.software_version LBL_PRODUCTVERSION, "+
					  "o.INSTALLATION_DATE LBL_INSTALLED_DATE, "+
					  "o.INSTALLED_LOCATION LBL_INSTALLED_LOCATION, "+
					  "t.TIMEZONE_REGION AS LBL_TIMEZONE "+
                       "FROM mgmt$software_others o, mgmt$target t "+
                      "where t.target_name = o.host_name and "+
				"t.target_type = 'host' ");		

        sd.setCallForInnerQuery(true);
    	sd.setCallForReturnColumnIds(true);

     ArrayList	filters	= new ArrayList();
    addHostandGroupLovToSC(filters,true,false);
     	
	/* Product's vendor */
    Filter f = new LabelOperatorValueFilter("LBL_VENDOR");
	f.setTopOperator("SCPSC");
	filters.add(f);

    /* Product  Name*/
    f = new LabelOperatorValueFilter("LBL_PRODUCT");
    // Starts a second criteria column with the product, version and date filters; the vendor stays
    // beside the host selectors.
    f.startNewColumn();
	f.setTopOperator("SCPSC");
	filters.add(f);

    /* Product Version*/
    f = new LabelOperatorValueFilter("LBL_PRODUCTVERSION");
	filters.add(f);

    /* Installation Date*/
    f = new LabelDateFilter("LBL_INSTALLED_DATE");
    // A single "before" date filter on the installation date; no range pair as on the kernel
    // change page.
    f.setTopOperator("SCPDB");
	filters.add(f);

    	

	// Target property filters are added after all page-specific filters.
	addTargetPropertiesToSC(filters);
	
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
    String hostName 		= (String)rowdata.get(this.getIndexForColumnName("LBL_HOSTNAME"));
    // All row values are read up front because the product link needs host, name, version,
    // location and vendor together.
    String productName      = (String)rowdata.get(this.getIndexForColumnName("LBL_PRODUCT"));
    String productVersion   = (String)rowdata.get(this.getIndexForColumnName("LBL_PRODUCTVERSION"));
    String vendor 			= (String)rowdata.get(this.getIndexForColumnName("LBL_VENDOR"));
    String location	= (String)rowdata.get(this.getIndexForColumnName("LBL_INSTALLED_LOCATION"));
	// A location of a single space counts as no location and is passed on as null.
	if (" ".equals(location))
		location	= null;
	
    if (ColumnName.equals("LBL_HOSTNAME"))
	{
 	  String preparedLink	= TargetUtil.getTargetDest(pageInfo.getServletContext(), pageInfo.getServletRequest(), null, hostName, "host",null);
       	  return (preparedLink);

        }
	// The product links to the other-software page for this exact host, product, version, location
	// and vendor.
	if (ColumnName.equals("LBL_PRODUCT"))
	{
        String preparedLink = SnapshotUrls.getOtherSoftwarePageURL(pageInfo.getServletRequest(), hostName, "host", null, productName,productVersion,location, vendor);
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
    return (m_resourceBundle.getString("TITLE_SEARCHOTHERSWONHOSTS"));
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
    // The bundle is set again in case the label is needed before initSearchObject.
    return super.getSearchPulldownLabel(m_request, "TITLE_OTHERSWONHOSTS");
  }
  
  public void setSearchPageFrameworkHelpTopic( HttpServletRequest request, String SearchPageType) throws HelpNoTopicFoundException{
        Help.setHelpTopic(request, "invsearch_other_software_installed_on_hosts_page");
   }
   /**
     * Formats the installation date of the row in the host's time zone.
     * @param pageInfo page information of the current request
     * @param rowdata   Actual row data for this row
     * @param columnName Name of the column being processed
     */
   public String doExtraColumnProcessing(PageInfo pageInfo,List rowdata,
           String columnName, int row)
           throws Exception
   {
		// Unlike the kernel change page, there is no column-name check; this relies on
		// LBL_INSTALLED_DATE being the only column registered for processing.
		String ts 		= (String)rowdata.get(this.getIndexForColumnName("LBL_INSTALLED_DATE"));    	
		String rg 		= (String)rowdata.get(this.getIndexForColumnName("LBL_TIMEZONE"));
		// The date is parsed in the request's context and shown in the client locale, in the
		// host's time zone region.
		Date dt			= NLSUtil.parseDate(pageInfo.getServletContext(), pageInfo.getServletRequest(), ts);
		Locale l		= NLSUtil.getClientLocale(pageInfo.getServletRequest());
        return NLSUtil.getFormattedDateWithTZ(l, dt, rg);
   }


  /**
   * Overridden method - add column names on which user has to be allowed to click
   * to see more details.
   */
  protected void initSearchPageResultTableInfo() {
    setColumnsHavingLinks(new String[] {"LBL_HOSTNAME", "LBL_PRODUCT"});    
    // Adding another column here would also run the installation-date formatting, because
    // doExtraColumnProcessing ignores columnName.
    setColsRequireProcessing(new String[] {"LBL_INSTALLED_DATE"});
    // The installation date sorts by the formatted-timestamp comparator; location and time zone
    // are unsorted.
    setResultTableColumnInfo(new String[][] {
           {"LBL_HOSTNAME",       "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_PRODUCT",  "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_PRODUCTVERSION",  "oracle.sysman.eml.mntr.util.NamedStringComparator"},                        
           {"LBL_VENDOR",    "oracle.sysman.eml.mntr.util.NamedStringComparator"},
           {"LBL_INSTALLED_DATE",    "oracle.sysman.eml.ecm.track.TrackComparator$FormattedTimestampComparator"},
           {"LBL_INSTALLED_LOCATION",null},
           {"LBL_TIMEZONE",null}
    });
  }

}
