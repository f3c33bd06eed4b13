/*
 * Defines the search for failed collection snapshots: the descriptor sets up the form, the result
 * columns and the filters, and the inner query supplies the rows. Each column alias in the query
 * equals a label id, so return columns and filters refer to query columns by those same ids. The
 * controller passed in at construction is used only by getInnerQuery, which asks it for the row
 * limit used in the optimizer hint. getFilterLabelInfo lets two filter ids show a different label
 * from their own.
 */
package oracle.sysman.eml.ecm.csa;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueFilter;
import oracle.sysman.eml.ecm.sc.LabelOperatorValueLovFilter;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class FailedCollectionsSearch extends AbstractSearchIntegratorAdvanced
{
  /**
   * Search type and version are copied into the inherited fields by the constructor;
   * createSearchDescriptor receives them again as parameters.
   */
  static final String SEARCH_TYPE = "eml.ecm.csa.searchFailedCollections";
  static final String SEARCH_VERSION = "1.0";
    /**
     * Must be non-null before getInnerQuery runs, because that method calls getMaxRows on it.
     */
    private FailedCollectionsController m_controller = null;
  
  /**
  * Constructor
  */
  public FailedCollectionsSearch(FailedCollectionsController controller)
  {
    m_searchType = SEARCH_TYPE;
    m_searchVersion = SEARCH_VERSION;
    m_controller = controller;
  }
  
  /**
  * Creates the search descriptor for the failed collections search.
  * @param searchType  the name for the search
  * @param searchVersion  the version of the search
  * @param connection  the database connection
  * @return SearchDescriptor
  **/
  public SearchDescriptor createSearchDescriptor(String searchType, String searchVersion, Connection connection)
  {
    SearchDescriptor sd  = null;
    // The search type and version come from the caller, not from the class constants.
    sd = new SearchDescriptor(searchType, searchVersion);

    //----------------------------------------------------------------//
    // Name of the search form.
     //----------------------------------------------------------------//
     sd.setFormName("eml_ecm_csa_searchFailedCollections");
    //----------------------------------------------------------------//
    // Resource bundle holding the labels of this search.
    //----------------------------------------------------------------//
    sd.setResourceBundleName("oracle.sysman.eml.ecm.csa.CSAResourceBundle");

    //----------------------------------------------------------------//
    // The label id for the simple search header.
    //----------------------------------------------------------------//
    sd.setSimpleSearchHeaderId("BTN_SIMPLE");             
 
    //----------------------------------------------------------------//
    // Add the hide/show control to the search header.
    //----------------------------------------------------------------//
     sd.setAddHideShowToSearchHeader();
    
    //----------------------------------------------------------------//
    // Inner query for the search
    //----------------------------------------------------------------//
    sd.setInnerQuery(m_innerQuery);

    //----------------------------------------------------------------//
    // Columns returned by the search.
    //----------------------------------------------------------------//
    sd.addReturnColumnIds( new String[]{"LBL_JVM"});
    // Each return column id must match a column alias in the inner query; LBL_JVM is the vendor
    // and version joined by a space.
    sd.addReturnColumnIds( new String[]{"LBL_COLLECTDATE"});
    sd.addReturnColumnIds( new String[]{"LBL_SNAPSHOTID"});

    // Filters are collected in order and handed to the descriptor in one setFilters call at the
    // end, so the list order is the order they are added here.
    ArrayList filters = new ArrayList();


    // Each pair is {label id, hidden value}. "ANY" has an empty hidden value, and the other four
    // hidden values are "0" to "3".
    ArrayList causePairs = new ArrayList();
    //first element of the pair is the actual label and the second one is the hidden value
    causePairs.add(new String[]{ "ANY", ""  });
    causePairs.add(new String[]{ "OP_WRONG_OS", "0" });
    causePairs.add(new String[]{ "OP_WRONG_BROWSER", "1"});
    causePairs.add(new String[]{ "OP_SECURITY", "2"});
    causePairs.add(new String[]{ "OP_EXCEPTION", "3"});
    // The filter id LBL_CAUSE is the alias of error_code in the inner query, so the hidden values
    // of the pairs are matched against that column.
    Filter f = new LabelChoiceFilter("LBL_CAUSE",  causePairs);
    f.setTopOperator("SCPSI");
    f.setAddFilterToSimpleLayout();
    filters.add(f);


    f = new LabelOperatorValueFilter("LBL_EFF_IP_ADDR");
    f.setAddFilterToSimpleLayout();
    filters.add(f);

    
    // Takes its values from the list named "ListCSAAppID", and setReturnColumn(true) also makes
    // the application id a result column.
    f = new LabelOperatorValueLovFilter("LBL_APPLICATIONID", "ListCSAAppID", "LBL_APPLICATIONID");
    f.setAddFilterToSimpleLayout();
    f.setReturnColumn(true);
    filters.add(f);

    
    // Filters on the joined URL, not on the separate header and params columns.
    f = new  LabelOperatorValueFilter("LBL_CSAAPPURL");
    f.setAddFilterToSimpleLayout();
    filters.add(f);
    
    f = new LabelOperatorValueFilter("LBL_REFURL");
    f.setAddFilterToSimpleLayout();
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_DESTURL");
    f.setAddFilterToSimpleLayout();
    filters.add(f);


    f = new LabelOperatorValueFilter("LBL_BROWSER");
    f.setAddFilterToSimpleLayout();
    filters.add(f);

    // The vendor and version filters are not returned as columns; the joined LBL_JVM column
    // already shows both values.
    f = new LabelOperatorValueFilter("LBL_JVMVENDOR");
    f.setAddFilterToSimpleLayout();
    f.setReturnColumn(false);
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_JVMVERSION");
    f.setAddFilterToSimpleLayout();
    f.setReturnColumn(false);
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_OSARCH");
    f.setAddFilterToSimpleLayout();
    filters.add(f);

    f = new LabelOperatorValueFilter("LBL_OSNAME");
    f.setAddFilterToSimpleLayout();
    filters.add(f);

     //----------------------------------------------------------------//
    // Now add the filters to the search descriptor
    //----------------------------------------------------------------//
    sd.setFilters(filters);
    return sd;
  }


 
  /**
   * Returns {labelId, null}. LBL_NONCOMPLIANTSINCE and LBL_RECENTVIOLATION are shown with other
   * labels, and any other id keeps its own label; filterId must not be null.
   */
  public String[] getFilterLabelInfo(SearchBean searchBean, String filterId)
  {
    if(filterId.equals("LBL_NONCOMPLIANTSINCE"))
      return new String[]{"LBL_NONCOMPLIANTFOR", null};
    else if(filterId.equals("LBL_RECENTVIOLATION"))
      return new String[] {"LBL_MOSTRECENTWITHIN", null};
    else
      return new String[] {filterId, null};
  }

  //------------------------------------------------------------------------------------//
  //  Query fetching all failed collection entries with the columns to display.         //
  //------------------------------------------------------------------------------------//
  private static String m_innerQuery =
		  "SELECT id as "+ "LBL_SNAPSHOTID"+", "+
		    		  "effective_ip as "+ "LBL_EFF_IP_ADDR"+", "+
                      "timestamp as "+ "LBL_COLLECTDATE"+", "+
                      "error_code as " +"LBL_CAUSE"+", "+
                      "appid as "+ "LBL_APPLICATIONID"+", "+
                      "csa_url_header ||  "+
                      "NVL2(csa_url_params, '?' || csa_url_params, '') as " + "LBL_CSAAPPURL"+ ",  "+
                      "destination_url_header ||  "+
                      "NVL2(destination_url_params, '?' || destination_url_params, '') as "+"LBL_DESTURL"+",  "+
                      "referring_url_header || NVL2(referring_url_params, '?' || referring_url_params, '') "+
                      "as "+ "LBL_REFURL"+", "+
		               "browser_type || ' ' || browser_version as "+"LBL_BROWSER"+", "+
                      "browser_jvm_vendor || ' ' || browser_jvm_version as "+ 
                       "LBL_JVM"+", "+
                      "browser_jvm_vendor as " +"LBL_JVMVENDOR"+", "+
                      "browser_jvm_version as "+"LBL_JVMVERSION"+", "+
                      "os_arch as "+"LBL_OSARCH"+", "+
                      "os_name as "+"LBL_OSNAME"+" "+
                      "FROM "+"mgmt$csa_failed";


  
   // Inner query used on every search, hinted to return the first maxRows rows quickly
  public String getInnerQuery(SearchBean sb)
  {
    sb.getRequest();
    
    int maxRows = m_controller.getMaxRows();
      String innerQuery = "SELECT /*+FIRST_ROWS("+maxRows+")*/ "+
    		  "id as "+ "LBL_SNAPSHOTID"+", "+
    		  "effective_ip as "+ "LBL_EFF_IP_ADDR"+", "+
                      "timestamp as "+ "LBL_COLLECTDATE"+", "+
                      "error_code as " +"LBL_CAUSE"+", "+
                      "appid as "+ "LBL_APPLICATIONID"+", "+
                      "csa_url_header ||  "+
                      "NVL2(csa_url_params, '?' || csa_url_params, '') as " + "LBL_CSAAPPURL"+ ",  "+
                      "destination_url_header ||  "+
                      "NVL2(destination_url_params, '?' || destination_url_params, '') as "+"LBL_DESTURL"+",  "+
                      "referring_url_header || NVL2(referring_url_params, '?' || referring_url_params, '') "+
                      "as "+ "LBL_REFURL"+", "+
		               "browser_type || ' ' || browser_version as "+"LBL_BROWSER"+", "+
                      "browser_jvm_vendor || ' ' || browser_jvm_version as "+ 
                       "LBL_JVM"+", "+
                      "browser_jvm_vendor as " +"LBL_JVMVENDOR"+", "+
                      "browser_jvm_version as "+"LBL_JVMVERSION"+", "+
                      "os_arch as "+"LBL_OSARCH"+", "+
                      "os_name as "+"LBL_OSNAME"+" "+
                      "FROM "+"mgmt$csa_failed";
      return innerQuery;
  }
  
}
