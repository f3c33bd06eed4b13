/*
 * Adds fixed page-segment reference ids to the homepage model, plus a target-up flag held as the
 * string "true" or "false" and starting at "true".
 */
package oracle.sysman.eml.gensvc.view.data.ui;

import oracle.sysman.emSDK.svlt.PageInfo;

/* Homepage model with page segment reference ids and
 * the target-up flag as ui binding values.
 */	
public class GenSvcHomepageViewBean extends GenSvcHomepageModel
{
	public static String GENERAL_PSB_REF_ID = "SERVICE_HOME_GENERAL_SEGMENT";
	public static String CHARTS_PSB_REF_ID = "SERVICE_HOME_CHART_SEGMENT";
	
	public static String ALERTS_PSB_REF_ID = "gensvc/view/GenSvcHomeAlerts";
	public static String RCA_PSB_REF_ID = "rca/rcaCausesSegment";
	public static String TEST_SUMMARY_REF_ID = "gensvc/view/GenSvcTestSummary";
	public static String COMP_SUMMARY_REF_ID = "gensvc/view/GenSvcKeyCompSummary";
	
	private String  isTargetUp = "true" ;

	/**
	 * Any value other than exactly "true" or "false", including null and other letter case, is
	 * ignored, so the flag keeps its last valid value.
	 */
	public void  setIsTargetUp (String  isTargetUp) {
		if("true" .equals(isTargetUp) || "false" .equals(isTargetUp))
			this.isTargetUp= isTargetUp;
	}
	public String  getTargetUp () {
		return isTargetUp;
	}
	
	public GenSvcHomepageViewBean(PageInfo p)
	{
		super(p);
	}
}
