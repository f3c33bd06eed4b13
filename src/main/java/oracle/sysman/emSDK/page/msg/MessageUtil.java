package oracle.sysman.emSDK.page.msg;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Utility class for message rendering and for the passing of message box data
 * to the destination page after form submission.
 *
 */
public final class MessageUtil {
    /**
     * Private request attribute key, do not use explicitly.
     */
    private final static String PAGE_MESSAGES_KEY =
        "oracle.sysman.emSDK.pageMsgBoxData";
    /** 
     * Private request attribute key, do not use explicitly.
     */
    private final static String DESTINATION_PAGE_MESSAGES_KEY =
        "oracle.sysman.emSDK.destinationPageMsgBoxData";

    /**
     * Get a PageMsgBowData that is accessible to modify. If a PageMsgBoxData
     * is already stored for this request, then it will be returned. Otherwise a
     * new PageMsgBox will be created.
     * @param request 
     * @return PageMsgBoxData a PageMsgBoxData that is associated with this request.
     */
    public final static PageMsgBoxData getPageMsgBoxData(HttpServletRequest request) {

        PageMsgBoxData pageMsgBoxData =
            (PageMsgBoxData)request.getAttribute(PAGE_MESSAGES_KEY);

        if (pageMsgBoxData == null) {
            pageMsgBoxData = new PageMsgBoxData();
            request.setAttribute(PAGE_MESSAGES_KEY, pageMsgBoxData);
        }

        return pageMsgBoxData;
    }

    /**
     * Set the PageMsgBoxData that should be used for rendering this page.
     * 
     * @param request  The HTTP servlet request.
     * @param pageMsgBoxData  The PageMsgBoxData for this message report.
     */
    public final static void setPageMsgBoxData (HttpServletRequest request,
                                                PageMsgBoxData pageMsgBoxData) {

        // Passing null clears the attribute, so the next get returns a fresh instance.
        if (pageMsgBoxData == null) {
            request.removeAttribute(PAGE_MESSAGES_KEY);
        } else {
            request.setAttribute(PAGE_MESSAGES_KEY, pageMsgBoxData);
        }
    }

    /**
     * Get a PageMsgBoxData that is accessible to modify. If a PageMsgBoxData is
     * already stored for this request, then it will be returned. Otherwise a
     * new PageMsgBoxData will be created.
     * @param request 
     * @return PageMsgBoxData a PageMsgBoxData that is associated with this request.
     */
    public final static PageMsgBoxData getDestinationPageMsgBoxData(HttpServletRequest request) {

        PageMsgBoxData pageMsgBoxData =
            (PageMsgBoxData)request.getAttribute(DESTINATION_PAGE_MESSAGES_KEY);

        if (pageMsgBoxData == null) {
            pageMsgBoxData = new PageMsgBoxData();
            request.setAttribute(DESTINATION_PAGE_MESSAGES_KEY, pageMsgBoxData);
        }

        return pageMsgBoxData;
    }

    /**
     * Set the destination PageMsgBoxData that should be used for rendering
     * after redirect to the destination page of a form submission. This
     * PageMsgBoxData will not be used for rendering during this request.
     * 
     * @param request  The HTTP servlet request.
     * @param destinationPageMsgBoxData  The PageMsgBoxData that should be used 
     *                                   in the next request. A null value will
     *                                   remove this destination PageMsgBoxData 
     *                                   data.
     */
    public final static void setDestinationPageMsgBoxData (HttpServletRequest request,
                                                           PageMsgBoxData destinationPageMsgBoxData) {

        if (destinationPageMsgBoxData == null) {
            request.removeAttribute(DESTINATION_PAGE_MESSAGES_KEY);
        } else {
            request.setAttribute(DESTINATION_PAGE_MESSAGES_KEY,
                destinationPageMsgBoxData);
        }
    }


    /**
     * Append the destination PageMsgBoxData of the request to the destination
     * URL, so that the PageMsgBoxData object carries over to the next page.
     * 
     * @param request  The HTTP servlet request.
     * @param destinationUrl  The destination URL.
     * @return String the destination URL with message parameters appended,
     *                or the unchanged URL if no destination PageMsgBoxData is set
     */
    public static final String appendPageMsgBoxDataToURL(HttpServletRequest request,
                                                         String destinationUrl) {

        // Get the MessageManager for this session.
        HttpSession session = request.getSession();
        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();

        // Retrieve the destination PageMsgBoxData from the request and pass it
        // as the body of the interPageMessage, since it is the one that should
        // appear on the next page.
        PageMsgBoxData pageMsgBoxData =
            (PageMsgBoxData)request.getAttribute(DESTINATION_PAGE_MESSAGES_KEY);

        // With no destination data set, the URL is returned unchanged and the new message is
        // discarded.
        if (pageMsgBoxData == null)
            return destinationUrl;
        
        ipm.setBody(pageMsgBoxData);

        // Create a new destination URL string with the msg param appended.
        return mm.appendToURL(destinationUrl, ipm);
    }
}
