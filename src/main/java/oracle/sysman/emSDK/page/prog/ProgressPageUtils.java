/*
 * Helpers for moving to the progress page and reading its ProcessBean back: both redirect helpers
 * use the URL that ProcessBean.storeData saved, and getProcessBean recovers the bean from the
 * request's pending inter-page message.
 */
package oracle.sysman.emSDK.page.prog;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;

public class ProgressPageUtils {

    /**
     * Return the pageforward to the progress page
     * @param request
     * @param processBean
     * @return
     */
    public static PageForward getPageForwardForProgressPage(HttpServletRequest request, ProcessBean processBean)
    {
        // Null unless storeData was called on this bean first.
        String appendedURL = processBean.getAppendedURL();
        /**
        * Redirect to the progress page.
        */
        PageForward pageForward =  new PageForward(appendedURL, true);
        return pageForward;
    }

    public static EventResult getEventResultForProgressPage(HttpServletRequest request, ProcessBean processBean)
    {
        String appendedURL = processBean.getAppendedURL();
        // Same URL as the page-forward variant, wrapped as a redirect page for the event-handling
        // path.
        Page newPage = RedirectUtils.getRedirectPage(appendedURL);
        return new EventResult(newPage);

    }

    public static ProcessBean getProcessBean(HttpServletRequest request)
    {
        InterPageMessage interPageMessage = MessageManager.peekMessage(request);
        // Returns null when there is no message or when its body is not a ProcessBean.
        if (interPageMessage != null)
        {
            Object messageBody = interPageMessage.getBody();
            if (messageBody instanceof ProcessBean)
                return (ProcessBean)messageBody;
        }
        return null;
    }
}
