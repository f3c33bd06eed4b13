/*
 * Builds the search definitions for three management plug-in pages: a plug-in catalogue search, a
 * deployment status search and a deployment errors search. The page name given to the constructor
 * is stored in m_page and drives both initForPage, which picks the search type and version, and
 * createSearchDescriptor, which picks the inner SQL, the extra return columns and the filter
 * layout. The two deployment pages share one joined query and differ only in their returned
 * columns and filters. Any other page name gets an empty search type and version, and a null
 * descriptor.
 */
package oracle.sysman.emx.ui;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.eml.ecm.sc.AbstractSearchIntegratorAdvanced;
import oracle.sysman.eml.ecm.sc.Filter;
import oracle.sysman.eml.ecm.sc.LabelChoiceFilter;
import oracle.sysman.eml.ecm.sc.LabelChoiceQueryFilter;
import oracle.sysman.eml.ecm.sc.LabelDateFilter;
import oracle.sysman.eml.ecm.sc.LabelValueFilter;
import oracle.sysman.eml.ecm.sc.SearchDescriptor;

public class TCSearchIntegrator extends AbstractSearchIntegratorAdvanced
{

  /**
   * Define Search Type
   */
  public static final String TC_SEARCH_TYPE    = "emx.ui.tcHomePage";
  public static final String TC_SEARCH_VERSION = "1.0";


  /**
   * Search type used when the page is "deploymentStatus"; initForPage pairs it with the version
   * below.
   */
  public static final String RESULTS_SEARCH_TYPE    = "emx.ui.tcResultsPage";
  public static final String RESULTS_SEARCH_VERSION = "1.0";
  /**
   * Search type used when the page is "deploymentErrors".
   */
  public static final String ERRORS_SEARCH_TYPE    = "emx.ui.tcErrorsPage";
  public static final String ERRORS_SEARCH_VERSION = "1.0";

  //-- Search MP by keywords
  public static final String SC_INNER_QUERY =
          "select  " +
          "  target_type as LBL_MP_NAME,  " +
          "  mp_version as LBL_MP_VERSION,  " +
          "  functional_description as LBL_MP_FUNC,  " +
          "  requirements_description as LBL_MP_REQ  " +
          "from  " +
          "  mgmt_management_plugins  " +
          "where  " +
          "  hwm_status != 2";

  /**
   * Joins deployments to plug-ins on mp_guid and outer-joins the error rows on both mp_guid and
   * agent using the Oracle (+) syntax, so a deployment with no error row is still returned with
   * null error columns. deploy_date is selected under two aliases so the start and end date
   * filters each have their own column.
   */
  public static final String SC_DEPLOY_INNER_QUERY =
      "select  " +
      "  mmp.target_type as LBL_MP_NAME,  " +
      "  mmp.mp_version as LBL_MP_VERSION,  " +
      "  mtd.agent as LBL_AGENT,  " +
      "  mtd.deploy_date as LBL_DEPLOY_DATE,  " +
      "  mtd.deploy_date as LBL_DEPLOY_DATE_END,  " +
      "  mtd.status as LBL_STATUS,  " +
      "  mtde.severity as LBL_SEVERITY,  " +
      "  mtde.msg_bundle as LBL_MSG_BUNDLE,  " +
      "  mtde.msg_id as LBL_MSG_ID,  " +
      "  mtde.msg_guid as LBL_MSG_GUID  " +
      "from  " +
      "  mgmt_mp_deployments mtd,  " +
      "  mgmt_mp_deployment_errors mtde,  " +
      "  mgmt_management_plugins mmp  " +
      "where  " +
      "  mtd.mp_guid = mmp.mp_guid and  " +
      "  mtd.mp_guid = mtde.mp_guid (+) and  " +
      "  mtd.agent = mtde.agent (+) and  " +
      "  ( mtd.status = 0 or mtd.status = 1 )";


  /**
   * Distinct, sorted plug-in names that fill the name choice list on both deployment pages.
   */
  public static final String SC_MP_NAMES =
          "select distinct  " +
          "  target_type as LBL_MP_NAME  " +
          "from  " +
          "  mgmt_management_plugins  " +
          "order by target_type";

  /**
   * Page key set by initForPage; createSearchDescriptor branches on it, not on the type passed in.
   */
  public String        m_page        ="home";

  /**
   * Default constructor
   */
  public TCSearchIntegrator() {
    super();
    // With no argument the integrator serves the home page.
    initForPage("home");
  }

  /**
   *  Constructor
   *@param  pageName  the page we are working with
   */
  public TCSearchIntegrator(String pageName) {
    super();
    initForPage(pageName);
  }

  /**
   * Initializes the search type and version for the given page.
   * @param pageName
   */
  private void initForPage(String pageName)
  {
	  m_page = pageName;

	  // equals is called on m_page, so a null pageName throws NullPointerException here.
	  if (m_page.equals("home")) {
	      m_searchType    = TC_SEARCH_TYPE;
	      m_searchVersion = TC_SEARCH_VERSION;
	  }
	  else if (m_page.equals("deploymentStatus")) {
	      m_searchType    = RESULTS_SEARCH_TYPE;
	      m_searchVersion = RESULTS_SEARCH_VERSION;
	  }
	  else if (m_page.equals("deploymentErrors")) {
	      m_searchType    = ERRORS_SEARCH_TYPE;
	      m_searchVersion = ERRORS_SEARCH_VERSION;
	  }
	  else {
		  // An unrecognised page falls through to empty type and version, and
		  // createSearchDescriptor returns null for it.
		  m_searchType    = "";
		  m_searchVersion = "";
	  }

  }

  /**
   * {@inheritDoc}
   * @param type The search type.
   * @param version The search type version.
   * @param conn A database connection.
   */
  @Override
  public SearchDescriptor createSearchDescriptor(String type, String version, Connection conn)
  {
    SearchDescriptor sd;
    // The descriptor takes the caller's type and version as given; only m_page decides which
    // branch fills it.
    sd = new SearchDescriptor (type, version);
    sd.setResourceBundleName (MPMsg.class.getName ());
    // Default header kept by both deployment pages; only the home branch replaces it.
    sd.setSearchHeaderId("SEARCH_MP");

    //--
    //-- Home Page
    //--
    if (m_page.equals("home")) {

        sd.setSearchHeaderId ("SEARCH_MP_HOMEPAGE");
        sd.setInnerQuery (SC_INNER_QUERY);
        // These ids must match aliases in SC_INNER_QUERY for the columns to resolve.
        sd.addReturnColumnIds (new String []
          {
            "LBL_MP_FUNC",
            "LBL_MP_REQ"
          }
        );

        ArrayList filters = new ArrayList ();
        filters.add(new LabelValueFilter ("LBL_MP_NAME"));
        LabelValueFilter lm_version = new LabelValueFilter ("LBL_MP_VERSION");
        lm_version.startNewColumn();
        filters.add(lm_version);
        sd.setFilters (filters);

        return sd;

    }
    //--
    //-- Deployment Status
    //--
    else if (m_page.equals("deploymentStatus")) {

        // Same inner query as the errors page; this page adds only the message columns as return
        // columns.
        sd.setInnerQuery (SC_DEPLOY_INNER_QUERY);
        sd.addReturnColumnIds (new String []
          {
            "LBL_SEVERITY",
            "LBL_MSG_BUNDLE",
            "LBL_MSG_ID",
            "LBL_MSG_GUID"
          }
        );

        ArrayList filters = new ArrayList ();

        //-- MP Name [SELECTION-LIST]
        filters.add(new LabelChoiceQueryFilter ("LBL_MP_NAME", SC_MP_NAMES, 0, "LBL_ANY_NAME"));

        //  MP Version
        filters.add(new LabelValueFilter ("LBL_MP_VERSION"));

        //  Agent
        filters.add(new LabelValueFilter ("LBL_AGENT"));

        //  Status [SELECTION-LIST]
        ArrayList idSqlPairs = new ArrayList ();
        // The "any" entry carries an empty SQL value, while success and error map to status "1"
        // and "0", the two values the inner query admits.
        idSqlPairs.add (new String[] { "LBL_ANY_NAME", "" });
        idSqlPairs.add (new String[] { "LBL_SUCCESS",  "1" });
        idSqlPairs.add (new String[] { "LBL_ERROR",    "0" });
        Filter filter = new LabelChoiceFilter("LBL_STATUS", idSqlPairs);
        filters.add (filter);

        //  Deployment Date
        filter = new LabelDateFilter ("LBL_DEPLOY_DATE", true);
        // The two date filters work on separate aliases of the same deploy_date column and carry
        // different top operators.
        filter.setTopOperator("SCPDA");
        filter.startNewColumn();
        filter.showHintText (true);
        filters.add (filter);

        filter = new LabelDateFilter ("LBL_DEPLOY_DATE_END", true);
        filter.setTopOperator("SCPDB");
        filter.showHintText (true);
        filters.add (filter);

        sd.setFilters (filters);
        return sd;
    }
    //--
    //-- Deployment Errors
    //--
    else if (m_page.equals("deploymentErrors")) {

        // The errors page reuses the deployment query, returns date and status as well, and offers
        // only the name, version and agent filters.
        sd.setInnerQuery (SC_DEPLOY_INNER_QUERY);
        sd.addReturnColumnIds (new String []
          {
            "LBL_DEPLOY_DATE",
            "LBL_STATUS",
            "LBL_SEVERITY",
            "LBL_MSG_BUNDLE",
            "LBL_MSG_ID",
            "LBL_MSG_GUID"
          }
        );

        ArrayList filters = new ArrayList ();

        //-- MP Name [SELECTION-LIST]
        filters.add(new LabelChoiceQueryFilter ("LBL_MP_NAME", SC_MP_NAMES, 0, "LBL_ANY_NAME"));

        //  MP Version
        filters.add(new LabelValueFilter ("LBL_MP_VERSION"));

        //  Agent
        LabelValueFilter lf = new LabelValueFilter ("LBL_AGENT");
        lf.startNewColumn();
        filters.add(lf);

        sd.setFilters (filters);
        return sd;

    }
    // Reached for any page other than the three handled above.
    return null;
  }

}
