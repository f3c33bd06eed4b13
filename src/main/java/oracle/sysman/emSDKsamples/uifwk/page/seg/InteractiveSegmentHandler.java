/*
 * Drives the interactive location segment. getPageSegmentBean supplies a new
 * InteractiveSegmentBean, updateForm copies the locationChoice request parameter into it, and
 * prepareData turns the bean into a map stored as interactiveSegModelBean, with
 * interactivepagesegment.jsp as the file to render. When the bean has no locations the map gets a
 * four-entry fallback list, and when no location is selected it gets US. handleEvent only logs its
 * own event and leaves the rest to the base handler.
 */
package oracle.sysman.emSDKsamples.uifwk.page.seg;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class InteractiveSegmentHandler extends PageSegmentHandler
{
    /**
     * Ignores both arguments and returns a new, empty bean on each call, so any locations come
     * from later setters such as the including page's seed.
     */
    protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
    {
        return new InteractiveSegmentBean();
    }

    /**
     * Copy the location chosen in the request into the segment bean.
     */
    protected void updateForm(PageSegmentContext psc)
    {
        String      location;

        location = psc.getHttpServletRequest().getParameter("locationChoice");
        // A missing parameter leaves the current selection in place rather than clearing it.
        if (location != null)
            ((InteractiveSegmentBean)psc.getPageSegmentBean()).setSelectedLocation(location);
    }

    /**
     * Edit standard template properties and put bean objects/built-in UI widget model data into pagesegmentcontext for
     * rendering to the actual page.
     */
    protected PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        GenDataObjectList   locations;
        DictionaryData      oneType;
        HashMap             interactiveSegModelBean;
        interactiveSegModelBean = new HashMap();
        interactiveSegModelBean.put("header", "Locations Segment");
        InteractiveSegmentBean interactiveSegmentBean = (InteractiveSegmentBean)pageSegmentContext.getPageSegmentBean();

        // A seeded bean supplies its own list, which the including page sets to Loc1, Loc2 and
        // Loc3.
        if (interactiveSegmentBean.getLocations() != null)
        {
            interactiveSegModelBean.put("locations", interactiveSegmentBean.getLocations());
            interactiveSegModelBean.put("selectedLocation", interactiveSegmentBean.getSelectedLocation());
        }
        else
        {
            locations = new GenDataObjectList();
            oneType = new DictionaryData();
            oneType.put("text", "US");
            locations.addItem(oneType);
            oneType = new DictionaryData();
            oneType.put("text", "Canada");
            locations.addItem(oneType);
            oneType = new DictionaryData();
            oneType.put("text", "Somewhere");
            locations.addItem(oneType);
            oneType = new DictionaryData();
            oneType.put("text", "Nowhere");
            locations.addItem(oneType);
            interactiveSegModelBean.put("locations", locations);
        }

        // Runs after either branch and decides the final selectedLocation entry: the bean's value
        // when set, else US.
        if (interactiveSegmentBean.getSelectedLocation() != null)
            interactiveSegModelBean.put("selectedLocation", interactiveSegmentBean.getSelectedLocation());
        else
            interactiveSegModelBean.put("selectedLocation", "US");

        // The header, list and selection all travel in this one map under the
        // interactiveSegModelBean key.
        pageSegmentContext.setAttribute("interactiveSegModelBean", interactiveSegModelBean);        
        pageSegmentContext.setFileName("/uifwksamples/page/seg/interactivepagesegment.jsp");

        return super.prepareData(pageSegmentContext);
    }

    protected PageForward handleEvent(PageSegmentContext psc)
    {
        HttpServletRequest  request;
        String              event;

        request = psc.getHttpServletRequest();
        event = request.getParameter("event");

        if (event != null)
        {
            // The name is the segment type from PageSegmentTypes followed by _locationSelected;
            // the selection itself is copied into the bean by updateForm, not here.
            if (event.equals("INTERACTIVE_PAGESEGMENT_locationSelected"))
            {
                // the segment's own event only needs to be logged here.
                m_log.debug("vvadebug: interactivepagesegment: my event, handling it");
            }
        }

        return super.handleEvent(psc);
    }

    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(InteractiveIncludingPageHandler.class);
}
