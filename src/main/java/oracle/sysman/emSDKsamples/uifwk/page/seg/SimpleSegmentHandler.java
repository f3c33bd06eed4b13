/*
 * Runs the simple location segment, which keeps its state as attributes on the segment context
 * rather than in a bean. On the segment's locationSelected event, handleEvent stores the chosen
 * location and checks the simpleSegI1 name, recording either myName or an inline error plus a
 * page-level message box entry. prepareData builds a fresh four-entry location list and a header
 * in simpleSegModelBean, defaults selectedLocation to US when nothing is stored, and names
 * simplepagesegment.jsp as the file to render.
 */
package oracle.sysman.emSDKsamples.uifwk.page.seg;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.page.msg.PageMsgBoxItem;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class SimpleSegmentHandler extends PageSegmentHandler
{
    protected PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
        // A new map and location list are built on every call, so the list itself carries no state
        // between requests.
        HashMap simpleSegModelBean = new HashMap();
        simpleSegModelBean.put("header", "Simple Page Segment");
        GenDataObjectList   locations;
        DictionaryData      oneType;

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

        simpleSegModelBean.put("locations", locations);
        pageSegmentContext.setAttribute("simpleSegModelBean", simpleSegModelBean);

        // Only fills the default when no selection is stored, so a value set by handleEvent
        // survives.
        if (pageSegmentContext.getAttribute("selectedLocation") == null)
            pageSegmentContext.setAttribute("selectedLocation", "US");

        pageSegmentContext.setFileName("/uifwksamples/page/seg/simplepagesegment.jsp");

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
            if (event.equals("SIMPLE_PAGESEGMENT_locationSelected"))
            {
                String      location;

                // Stored as given; a missing locationChoice leaves null here, which prepareData
                // treats as no selection.
                location = request.getParameter("locationChoice");
                psc.setAttribute("selectedLocation", location);
                
                String      name;

                name = request.getParameter("simpleSegI1");
                // Rejects a missing name, one that is blank after trimming (for example "  "), and
                // the literal invalid; any other text, such as Ann, is kept as myName.
                if (name == null || name.trim().equals("") || name.equals("invalid"))
                {
                    // the inline message is kept on the segment itself.
                    psc.setAttribute("I1InlineMsg", name + " is not a valid name.");
                    psc.setAttribute("I1InlineMsgType", "error");

                    // the pagemsgboxdata is referenced from the servletrequest.
                    PageMsgBoxData pageMsgBoxData = MessageUtil.getPageMsgBoxData(request);
                    // Sets the box's error heading and adds an item whose #simpleSegAnchor link
                    // leads back to this segment's field.
                    pageMsgBoxData.setMessage("error", "Errors in form");
                    pageMsgBoxData.addItem(new PageMsgBoxItem("Invalid Name",
                        "Name must be non-null and not \"invalid\"", "#simpleSegAnchor"));

                    // remember to set this page msgbox data into the servlet request.
                    MessageUtil.setPageMsgBoxData(request, pageMsgBoxData);
                }
                else
                    psc.setAttribute("myName", name);
            }
        }

        return super.handleEvent(psc);
    }

    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(SimpleIncludingPageHandler.class);
}
