package oracle.sysman.eml.target.grps.adm.errPage;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class ErrorPageUtil {

    private static final Category m_log = Category.getInstance(ErrorPageUtil.class);

    /*
     * Method to serialize the ErrorPageBean in a message object and return a PageForward.
     * ErrorPageBean contains the information to be displayed in the Error Page Target.
     */
    public static PageForward getErrorPage(ServletRequest request, ErrorPageBean bean){
        InterPageMessage interPageMessage = new InterPageMessage();
        // The bean travels inside the message that is appended to the URL, not in the session.
        interPageMessage.setBody(bean);

        MessageManager messageManager = MessageManager.getInstance((HttpServletRequest) request);
        String url = ServletUtil.getServletContextPath((HttpServletRequest) request,
                                                           "target/groups/admin/errorPage");
        url = messageManager.appendToURL(url, interPageMessage);

        return new PageForward(url, true);
    }

    /*
     * Returns the ErrorPageBean cached in the request, or else the one carried
     * by the inter-page message; null if there is none.
     */
    public static ErrorPageBean getErrorPageBean(ServletRequest request){

        // The request attribute is checked first because the message can only be consumed once,
        // and this method runs more than once per request.
        ErrorPageBean errorPageBean = (ErrorPageBean) (request.getAttribute("errorBean"));

        if (errorPageBean != null) {
            return errorPageBean;
        }

        InterPageMessage ipm = null;
        // After this call the message is gone, so only the copy cached below can be found by later
        // calls.
        ipm = MessageManager.consumeMessage( (HttpServletRequest) request);

        if (ipm == null) {
            m_log.error("Cannot build InterPageMessage");
            return null;
        }

        Object messageBody = ipm.getBody();
        // A body of any other type gives null and is not cached.
        if ( (messageBody != null) && (messageBody instanceof ErrorPageBean)) {
            request.setAttribute("errorBean", messageBody);
            return (ErrorPageBean) messageBody;
        }

        return null;
    }

}
