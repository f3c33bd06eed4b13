package oracle.sysman.emSDKsamples.uifwk.page.seg;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;

/**
 * Handler shared by every instance of the multi-instance segment; the header tells the instances
 * apart.
 */
public class MultiInstanceSegmentHandler extends PageSegmentHandler
{
    protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
    {
        // Each instance starts with its own new bean, which the including page fills in.
        return new MultiInstanceSegmentBean();
    }

    /**
     * Edit standard template properties and put bean objects/built-in UI widget model data into pagesegmentcontext for
     * rendering to the actual page.
     */
    protected PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        ((MultiInstanceSegmentBean)pageSegmentContext.getPageSegmentBean()).setHeader("Pagesegment instance name:  " +
            pageSegmentContext.getPageSegmentInstanceName());
        pageSegmentContext.setFileName("/uifwksamples/page/seg/multiinstancepagesegment.jsp");
        return super.prepareData(pageSegmentContext);
    }
}
