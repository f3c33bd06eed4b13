/*
 * Builds a CPFGroupPageSegmentBean from the segment context, exposes it to the view as
 * "cpfGroupPSBean" and selects the cpfGroupPS JSP to render it.
 */
package oracle.sysman.eml.ecm.patch.critical;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFGroupPageSegmentBean;

public class CPFGroupPageSegmentController extends PageSegmentHandler {

	@Override
    protected PageForward prepareData(PageSegmentContext pageSegmentContext) {

        pageSegmentContext.getHttpServletRequest();
        
        /* get the bean */
        CPFGroupPageSegmentBean psbean = (CPFGroupPageSegmentBean) pageSegmentContext.getPageSegmentBean();

        /* set the bean into the attributes */
        pageSegmentContext.setAttribute("cpfGroupPSBean", psbean);

        /* render the jsp */
        pageSegmentContext.setFileName("ecm/patch/cpf/cpfGroupPS");

        // The view is chosen through setFileName above, not through the returned forward.
        return null;
    }

	@Override
	protected Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean usePrivateCache)
    {
    	Object psbean;
    	
		// A new bean is built on every call, and usePrivateCache is not consulted.
		psbean = new CPFGroupPageSegmentBean(pageSegmentContext);
        return psbean;
    }
}
