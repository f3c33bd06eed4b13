package oracle.sysman.emSDK.page.cfm;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;

/**
 * This class provides useful utilties for the Confirmation Page
 *
 * @see ConfirmationPageData
 */
public class ConfirmationPageUtils {

    /**
     * Convenience method to get the <code>PageForward</code>
     * @param request request object
     * @param cpData confirmation page data
     * @return PageForward pageForward
     */
    public static PageForward getPageForward(HttpServletRequest request,
                                             ConfirmationPageData cpData) {
        String appendedURL = cpData.getAppendedURL();
        PageForward pageForward = new PageForward(appendedURL, true);
        return pageForward;
    }

    /**
     * Convenience method to get the <code>EventResult</code>
     * @param request request object
     * @param cpData confirmation page data
     * @return EventResult eventResult
     */
    public static EventResult getEventResult(HttpServletRequest request,
                                             ConfirmationPageData cpData) {
        String appendedURL = cpData.getAppendedURL();
        Page newPage = RedirectUtils.getRedirectPage(appendedURL);

        return new EventResult(newPage);
    }

    /**
     * Consumes the pending inter-page message and returns its body if it is
     * a <code>ConfirmationPageData</code>, otherwise null.
     */
    public static ConfirmationPageData getConfirmationPageData(HttpServletRequest request) {
        // Consuming removes the pending message, so a second call returns null. A message whose
        // body is another type is still consumed and lost.
        InterPageMessage ipm = MessageManager.consumeMessage(request);
        if (ipm == null)
            return null;

        Object messageBody = ipm.getBody();
        if (messageBody instanceof ConfirmationPageData)
            return (ConfirmationPageData)messageBody;
        else
            return null;
    }
}
