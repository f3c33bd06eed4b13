/*
 * Sets up the page that hosts the interactive location segment. prepareData seeds a default form
 * bean and, while the segment bean has no locations, a three-entry list (Loc1 to Loc3) with Loc2
 * selected. handleEvent rebuilds the form bean from the submitted name and, on submit, joins that
 * name with the segment bean's selected location into a summary string. Both methods reach the
 * segment through getPageSegmentContext with the INTERACTIVE_PAGESEGMENT type, and both still call
 * the base handler when no context is found.
 */
package oracle.sysman.emSDKsamples.uifwk.page.seg;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class InteractiveIncludingPageHandler extends PageHandler
{
    protected PageForward prepareData(PageInfo pageInfo)
        throws IOException, ServletException
    {
        HttpServletRequest request  = pageInfo.getServletRequest();

        // Keeps a formBean already placed on the request, such as the one handleEvent builds, and
        // only otherwise falls back to the name noname.
        if (request.getAttribute("formBean") == null)
        {
            // initialize the form for the main page.
            HashMap formBean = new HashMap();
            formBean.put("name", "noname");
            request.setAttribute("formBean", formBean);
        }

        PageSegmentContext      psc;

        // No instance name is passed, unlike the multi-instance page, which names each copy of its
        // segment.
        psc = getPageSegmentContext(pageInfo.getServletRequest(), PageSegmentTypes.INTERACTIVE_PAGESEGMENT, null);
        if (psc == null)
        {
            m_log.debug("vvadebug: error: unable to obtain psc");
        }
        else
        {
            // A null location list marks a bean that has not been seeded yet; once the list is
            // set, later calls leave the list and the selection untouched.
            if (((InteractiveSegmentBean)psc.getPageSegmentBean()).getLocations() == null)
            {
                // set initial state in segment.

                GenDataObjectList   locations;
                DictionaryData      oneType;

                locations = new GenDataObjectList();
                oneType = new DictionaryData();
                oneType.put("text", "Loc1");
                locations.addItem(oneType);
                oneType = new DictionaryData();
                oneType.put("text", "Loc2");
                locations.addItem(oneType);
                oneType = new DictionaryData();
                oneType.put("text", "Loc3");
                locations.addItem(oneType);

                ((InteractiveSegmentBean)psc.getPageSegmentBean()).setLocations(locations);
                // The default only fills an empty selection, so a selection already on the bean
                // stays.
                if (((InteractiveSegmentBean)psc.getPageSegmentBean()).getSelectedLocation() == null)
                {
                    // "Loc2" is our default.
                    ((InteractiveSegmentBean)psc.getPageSegmentBean()).setSelectedLocation("Loc2");
                }
            }
        }

        return super.prepareData(pageInfo);
    }

    protected PageForward handleEvent(PageInfo pageInfo)
        throws IOException, ServletException
    {
        HttpServletRequest request  = pageInfo.getServletRequest();
        String             event;

        event = request.getParameter("event");

        // Without an event parameter the form bean is left to prepareData's default.
        if (event != null)
        {
            PageSegmentContext  psc;
            String              name;
            String              location;

            name = request.getParameter("myname");
            // Built for every non-null event, not only submit, and the name is null when myname is
            // absent.
            HashMap formBean = new HashMap();
            formBean.put("name", name);
            request.setAttribute("formBean", formBean);

            psc = getPageSegmentContext(pageInfo.getServletRequest(), PageSegmentTypes.INTERACTIVE_PAGESEGMENT, null);
            if (psc == null)
            {
                m_log.debug("vvadebug: error: unable to obtain psc");
            }
            else
            {
                // the selected location is read from the segment bean.
                location = ((InteractiveSegmentBean)psc.getPageSegmentBean()).getSelectedLocation();

                // Example: myname Ann with Loc2 selected gives "Form values entered: Name= Ann;
                // Location = Loc2".
                if (event.equals("submit"))
                {
                    request.setAttribute("mainFormValues", "Form values entered: Name= " + name + "; Location = " + location);
                }
            }
        }

        return super.handleEvent(pageInfo);
    }

    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(InteractiveIncludingPageHandler.class);
}

// end of file
