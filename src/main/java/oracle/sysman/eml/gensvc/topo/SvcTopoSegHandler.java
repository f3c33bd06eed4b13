package oracle.sysman.eml.gensvc.topo;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;

import org.apache.log4j.Category;

/**
 * This class is the page segment handler for the Topology page segment.
 * <p>
 * This class extends PageSegmentHandler to prepare topology data.
 * </p>
 */
public class SvcTopoSegHandler extends PageSegmentHandler {

    private final static Category log                        = Category.getInstance(SvcTopoSegHandler.class);
    private static final String   SUMMARY_LIST_ATTRIBUTE_NAME = "summaryList";

    /**
     * Constructor
     * <p>
     * Constructs the segment handler
     * </p>
     */
    public SvcTopoSegHandler() {
    }

    /**
     * Prepares the data for viewing.
     * <p>
     * Stores an empty summary list on the request and sets the segment file
     * name.
     * </p>
     * 
     * @param psc An object containing the page segment information.
     * @return The page redirect, if it is set, otherwise null
     */
    @Override
    protected PageForward prepareData(PageSegmentContext psc) {

        // Also creates a session if none exists, as getSession does.
        HttpServletRequest request = psc.getHttpServletRequest();
        request.getSession().getServletContext();

        // The list is always empty here; pages reading the summary list attribute get an empty
        // list, not null.
        List summaryList = new ArrayList();

        // assign the summary list to the request for use in any master table and the
        // path navigator text
        request.setAttribute(SUMMARY_LIST_ATTRIBUTE_NAME, summaryList);

        //
        // Set our file name
        //
        psc.setFileName("/gensvc/view/svcTopoSegment");

        // Complete processing by invoking the superclass prepareData method
        return super.prepareData(psc);
    }
}
