package oracle.sysman.eml.ecm.generic;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

/**
 * This class integrates the configuration data view JSP with the
 * servlet framework.
 */
public class Integration implements PageSegmentTypes
{
  /**
   * The page path for the configuration view page.
   */
  public static final String CONFIG_VIEW_PAGE = "ecm/generic/view";

  /**
   * The page path to be used for accessing the configuration view compare page
   * using 'parameter style' key for storing page arguments.
   */
  public static final String CONFIG_VIEW_COMPARE_PAGE = "ecm/generic/compare";

  /**
   * The page path used to display the compare details of a single row
   * as an independent page.
   */
  public static final String CONFIG_VIEW_COMP_DETAILS_PAGE = "ecm/generic/oneRowDetail";

  /**
   * The page path to be used for view the children refered by foreign key
   * attributes.
   */
  public static final String CONFIG_VIEW_CHILDREN_PAGE = "ecm/generic/viewChildren";

  /**
   * This will create a integration object for mapping the pagePath and it's
   * handlers.
   */
  public Integration(IntegrationManager im, PageHandlerManager phm)
  {
    // All four generators use the "REQUEST_PARAMETER" style, so page arguments such as rowid and
    // tableid travel as request parameters and can be read with getParameter by the controllers.
    im.setPageURLGenerator("CONFIG_VIEW", URLGenerator.create(CONFIG_VIEW_PAGE,
        "REQUEST_PARAMETER"));

    // The first argument is the integration key other pages use to build links. The second is the
    // page path that must match a page handler registered below.
    im.setPageURLGenerator("CONFIG_VIEW_COMPARE",
        URLGenerator.create(CONFIG_VIEW_COMPARE_PAGE, "REQUEST_PARAMETER"));

    im.setPageURLGenerator("CONFIG_VIEW_CHILDREN",
        URLGenerator.create(CONFIG_VIEW_CHILDREN_PAGE, "REQUEST_PARAMETER"));

    // This key is named for compare children but points at the single-row details page, which
    // OneRowDetailController handles.
    im.setPageURLGenerator("CONFIG_COMPARE_CHILDREN",
        URLGenerator.create(CONFIG_VIEW_COMP_DETAILS_PAGE, "REQUEST_PARAMETER"));

    //create a single controller for the view configuration to handle all events
    phm.setPageHandler(CONFIG_VIEW_PAGE, new ViewController());

    // Each page path gets its own controller instance. OneRowDetailController extends
    // CompareController and adds the single-row segment.
    phm.setPageHandler(CONFIG_VIEW_COMPARE_PAGE, new CompareController());

    phm.setPageHandler(CONFIG_VIEW_COMP_DETAILS_PAGE, new OneRowDetailController());

    // The children page reuses the view logic but through a separate ViewController instance, not
    // the one registered for the view page.
    phm.setPageHandler(CONFIG_VIEW_CHILDREN_PAGE, new ViewController());

    // Create each page segment handler.

    //create a handler for the compare segment showing multiple rows
    phm.setPageSegmentHandler(COMP_MULTI_ROW_SEGMENT, new CompMultiPageSegController());

    //create a handler for the compare segment showing a single row
    phm.setPageSegmentHandler(COMP_SINGLE_ROW_SEGMENT, new CompSinglePageSegController());

    //create a handler for the view segment showing a single row
    phm.setPageSegmentHandler(VIEW_SINGLE_ROW_SEGMENT, new ViewSinglePageSegController());

    // Segment handler keys come from PageSegmentTypes. The same strings are passed when a
    // PageSegmentContext is created, so they must stay in step.
    phm.setPageSegmentHandler(VIEW_MULTI_ROW_SEGMENT, new ViewMultiPageSegController());
  }

}
