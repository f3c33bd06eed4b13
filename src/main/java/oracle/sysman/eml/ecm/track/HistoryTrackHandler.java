/*
 * Static event handlers for the history track pages. Each handler reads a parameter from the
 * PageEvent, stores it as a Page property and returns an EventResult built on that same page. The
 * page properties "value", "state", "rowNum", "filterValue" and "init" are the state these
 * handlers share. Sorting and paging set "init" to "false", while a date filter sets it to "true"
 * and resets "rowNum" to "1". tableGoto and filterWithDate turn any unexpected exception into a
 * localized error result that points back to the previous page.
 */
package oracle.sysman.eml.ecm.track;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * HistoryTrackHandler contains the event handler methods shared by the history track pages.
 */

public class HistoryTrackHandler
{
    public HistoryTrackHandler() {}

    /**
     * The sort column and the toggled direction are stored on both the result and the page, so the
     * next render sees the new order. For example, an incoming state of "ascending" yields
     * "descending", and any other state, including a missing one (null), yields "ascending".
     */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    {
        String value = event.getParameter("value");
        EventResult res = new EventResult(page);
        res.setProperty("value", value);
        Object state = event.getParameter("state");
        // toggle the sort direction
        String stateVal = "ascending".equals(state) ? "descending" : "ascending";
        res.setProperty("state", stateVal);
        page.setProperty("value", value);
        page.setProperty("state", stateVal);
        // "init" is set to "false" here and in tableGoto, and filterWithDate sets it to "true".
        page.setProperty("init", "false");
        return res;
    }

    
    /**
     * Stores the requested start row exactly as the event sent it, with no parsing or range check,
     * so a bad value only shows up when the page reads "rowNum".
     */
    public static EventResult tableGoto(BajaContext context, Page page, PageEvent event)
    {
    	 UIEventResult res = null;
         try
         {
             String startStr = event.getParameter(UIConstants.VALUE_ATTR.getAttributeName());
             page.setProperty("rowNum", startStr);
             page.setProperty("init", "false");
             try
             {
                 // A missing help topic is only traced, and the handler still returns a normal
                 // result for the page.
                 OnlineHelp.setHistoryHelpTopic(context, page);
             }
             catch(HelpNoTopicFoundException h)
             {
                 Trace.println(h.getMessage());
             }
             res = new UIEventResult(page);
         }
         catch(Exception e)
         {
             // Any other exception lands here: the method name fills {0} of ERRMSG_UNEXPECTED from
             // the English message bundle, and the error is shown against the previous page.
             Object arg[] = { 
                 "tableGoto"
             };
             ResourceBundle eng_rb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(),
                     context.getServletRequest());
             String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
             return EcmUtil.displayError(msg, 
                     EcmSessionUtil.getPreviousPage(context, page), 
                     e, 
                     context.getServletRequest());
         }
         return res;
    }
    
    /**
     * A new date filter restarts paging at row "1" and sets "init" to "true", unlike the sort and
     * goto handlers, so the table is not left on a row number from the earlier filter.
     */
    public static EventResult filterWithDate(BajaContext context, Page page, PageEvent event)
    {
    	UIEventResult res = null;
        try
        {
            String filterValue = event.getParameter("dateFilter");
            page.setProperty("filterValue", filterValue);
            page.setProperty("init", "true");
            page.setProperty("rowNum", "1");
            try
            {
                OnlineHelp.setHistoryHelpTopic(context, page);
            }
            catch(HelpNoTopicFoundException h)
            {
                Trace.println(h.getMessage());
            }
            res = new UIEventResult(page);
        }
        catch(Exception e)
        {
            // This is the same error path as tableGoto, with this method's name as the message
            // argument.
            Object arg[] = { 
                "filterWithDate"
            };
            ResourceBundle eng_rb = NLSUtil.getBundle(EcmEnglishMessages.class.getName(),
                    context.getServletRequest());
            String msg = MessageFormat.format(eng_rb.getString("ERRMSG_UNEXPECTED"), arg);
            return EcmUtil.displayError(msg, 
                    EcmSessionUtil.getPreviousPage(context, page), 
                    e, 
                    context.getServletRequest());
        }
        return res;
    }
}
