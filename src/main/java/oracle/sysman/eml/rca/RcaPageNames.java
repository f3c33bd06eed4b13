/*
 * Holds RCA page paths as string constants; several match the literal paths the history page
 * handler passes to setFileName or builds URLs from, so a path change there must be mirrored here.
 */
package oracle.sysman.eml.rca;

/**
 * Description: RcaPageNames acting as a container class to host page names
 */
public interface RcaPageNames {
	
	// pages
	public final static String RCA_FAULT_TEST_DEF_PAGE = "rca/defineFaultTests";
	public final static String RCA_SELECT_METRIC_PAGE = "rca/selectMetric";
	public final static String RCA_METRIC_PAGE = "rca/rcaMetric";
	public final static String RCA_SEARCH_METRIC_KEY_PAGE = "rca/keySearchWindow";
	/**
	 * This is the page the history handler switches to when loading fails or view permission is
	 * missing.
	 */
	public final static String RCA_ERRORS_PAGE = "rca/rcaErrorPage";

	/**
	 * The history page's navigator links to this page with updateId set to -1.
	 */
	public final static String RCA_DETAILS_PAGE = "rca/rcaDetails";
	public final static String RCA_HISTORY_PAGE = "rca/rcaHistory";
	public final static String RCA_SERVICE_IMPACTED_PAGE = "rca/rcaServicesImpacted";

}
