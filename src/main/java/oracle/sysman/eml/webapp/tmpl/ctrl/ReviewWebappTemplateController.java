package oracle.sysman.eml.webapp.tmpl.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.webapp.tmpl.data.WebappTemplateData;

/**
 * The logic in the controller is really in the data bean. 
 * 
 */

public class ReviewWebappTemplateController extends WebappTemplateController
{
	/**
	 * Publishes the data as tmplData for the segment; unlike apply, it does not check for null or
	 * read any parameters.
	 */
	@Override
	protected PageForward handleEvent( HttpServletRequest request,
                                     WebappTemplateData data )
	{
		//
		// -- This now will be used any where we need the template data
		//
		request.setAttribute("tmplData", data);
		
		return null;
	}

	@Override
	protected void render(PageSegmentContext render)
	{
  	  render.setFileName("webapp/tmpl/reviewWebappTemplateSegment");
	}

	@Override
	protected String getBaseURL()
	{
		return "metrics/template/applyReview";
	}

}
