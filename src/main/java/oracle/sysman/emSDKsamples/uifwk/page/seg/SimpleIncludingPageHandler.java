package oracle.sysman.emSDKsamples.uifwk.page.seg;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Does nothing but log before the parent call; the handler has to exist for pages that include
 * segments.
 */
public class SimpleIncludingPageHandler extends PageHandler
{
    /**
     * It is necessary to have a PageHandler for all the pages which can potentially include page segments, whether
     * statically using the <OUTLINE:INCLUDESEGMENT> taglib, or dynamically by requesting a PageSegmentContext.
     */
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        m_log.debug("vvadebug: in preparedata of SimpleIncludingPageHandler");
        return super.prepareData(pageInfo);
    }

    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(SimpleIncludingPageHandler.class);
}

// end of file
