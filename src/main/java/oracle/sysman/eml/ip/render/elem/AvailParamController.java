package oracle.sysman.eml.ip.render.elem;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

/**
 *  Parameter controller for the availability timeline element object
 */

public class AvailParamController extends ParamController
{

	public PageForward prepareData(PageSegmentContext pageSegmentContext)
	{
        // This element has no parameter page, so only the help topic is set and no forward is
        // returned.
        IPHelp.setHelpTopic( pageSegmentContext,
                             "info_pub_gc_cs_params_avail_timeline" ) ;

		return null ;

	}

	/**
	 * There are no settings to save for this element.
	 */
	public void saveCurrentParameterSettings(
		PageSegmentContext pageSegmentContext)
	{

	}
	
	// Defines the path for the JSP or HTML page used for this page segment.  Use a complete path
	// rather than a relative to the current page.
	public String getPagePath()
	{
		return null;
	}

	private static Category s_log =
		Category.getInstance(ImageParamController.class);

} // class
