/*
 * Passes form updates and events for AbstractPropUIBean segment beans to TestMetadataHandler, then
 * always continues with the base controller's handling.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.gensvc.admin.data.ui.AbstractPropUIBean;
import oracle.sysman.eml.gensvc.test.util.TestMetadataHandler;

public class GenSvcPropPageSegController extends GenSvcPageSegController
{
	/**
	* update the bean from the request
	*/
	protected void updateForm(PageSegmentContext psc)
	{
		Object object = psc.getPageSegmentBean();
		HttpServletRequest request = psc.getHttpServletRequest();

		// Skipped when GenSvcUtil.updateFormRequired returns true or the bean has another type.
		if (object instanceof AbstractPropUIBean && !GenSvcUtil.updateFormRequired(request))
		{
			AbstractPropUIBean bean = (AbstractPropUIBean)object;
			TestMetadataHandler.updateForm(request, bean);
		}
		super.updateForm(psc);
	}

	/**
	 * let the test metadata handler process the event
	 */
	protected PageForward handleEvent(PageSegmentContext psc)
	{
		Object object = psc.getPageSegmentBean();
		if (object instanceof AbstractPropUIBean)
		{
			AbstractPropUIBean bean = (AbstractPropUIBean)object;
			HttpServletRequest request = psc.getHttpServletRequest();

			// The handler acts on the bean first; the PageForward returned comes only from the
			// base class.
			TestMetadataHandler.handleEvent(request, bean);
		}

		return super.handleEvent(psc);
	}

}
