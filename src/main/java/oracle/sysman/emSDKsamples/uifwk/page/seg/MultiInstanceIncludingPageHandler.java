/*
 * Prepares a page that shows the same segment type twice. It asks for MULTI_INSTANCE_PAGESEGMENT
 * contexts under the instance names instance1 and instance2 and gives each bean its own fixed
 * target name and type. The two calls differ only in the instance name, which is how each bean
 * gets its own values. A context that cannot be obtained is only logged, and the other one is
 * still filled.
 */
package oracle.sysman.emSDKsamples.uifwk.page.seg;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class MultiInstanceIncludingPageHandler extends PageHandler
{
    /**
     * Sets up two instances of the multi-instance page segment.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();
        PageSegmentContext  psc;

        // for a repeated segment, set some static, undynamic data into the beans

        psc = getPageSegmentContext(req, PageSegmentTypes.MULTI_INSTANCE_PAGESEGMENT, "instance1");
        if (psc == null)
            s_log.debug("vvadebug: error: unable to obtain psc");
        else
        {
            ((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetName("inst1Target");
            ((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetType("inst1Type");
        }

        // get another instance of the same page segment.

        psc = getPageSegmentContext(req, PageSegmentTypes.MULTI_INSTANCE_PAGESEGMENT, "instance2");

        if (psc == null)
            s_log.debug("vvadebug: error: unable to obtain 2nd psc");
        else
        {
            ((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetName("inst2Target");
            ((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetType("inst2Type");
        }

        return super.prepareData(pageInfo);
    }

    private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance(MultiInstanceIncludingPageHandler.class);
}

// end of file
