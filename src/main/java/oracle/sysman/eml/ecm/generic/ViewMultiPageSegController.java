package oracle.sysman.eml.ecm.generic;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

public class ViewMultiPageSegController extends BasePageSegController
{

    // path to the jsp, relative to top level of application
    public static final String JSP_PATH = "/ecm/generic/viewMultiRow.jsp";

    @Override
    protected PageForward prepareData(PageSegmentContext psc)
    {
        // The bean prepares its data before the base class handles the segment.
        ViewMultiPageSegBean bean = (ViewMultiPageSegBean) psc.getPageSegmentBean();
        bean.prepareData(psc);
        return super.prepareData(psc);
    }

    /**
     * Returns path to the JSP that represents this pageSegment, relative to top level of
     * application
     * @return the JSP path
     */
    @Override
    protected String getJspFile()
    {
        return JSP_PATH;
    }
}
