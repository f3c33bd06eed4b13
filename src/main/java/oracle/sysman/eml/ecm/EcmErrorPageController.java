package oracle.sysman.eml.ecm;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Shows the ECM error page from an ErrorPageMessage passed in the request (or from its page
 * properties), and sends the user to its return URL on the "return" event.
 */
public class EcmErrorPageController extends PageHandler {

    /**
     * The page bean is built and stored only when a message is consumed or the page properties
     * carry one. With neither the session keeps any bean from an earlier request.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws IOException,
            ServletException {
        HttpServletRequest request = pageInfo.getServletRequest();

        pageInfo.setFileName("/ecm/ecmErrorPage");
        EcmErrorPageJspBean eepBean = new EcmErrorPageJspBean(pageInfo.getServletRequest());

        String msgType = "";
        String msgText = "";
        String msgInst = "";
        String retUrl = "";

        // Consuming removes the message, so a reload of the page finds none and keeps the bean
        // stored earlier.
        InterPageMessage interPageMsg = MessageManager.consumeMessage(request);
        // The event handlers' error page (EcmSessionUtil.createErrorPage) carries its error as page
        // properties instead: messageType, message, and newPage or backPage to return to.
        Map props = pageInfo.getProperties();
        if (interPageMsg != null || props.get("message") != null)
        {
            Object body = (interPageMsg != null) ? interPageMsg.getBody() : null;
            String message = null;
            // A body of any other type leaves all four values empty, so the page shows the error
            // title and an empty text.
            if (body instanceof ErrorPageMessage) {
                msgType = ((ErrorPageMessage)body).getMsgType();
                msgText = ((ErrorPageMessage)body).getMsgText();
                msgInst = ((ErrorPageMessage)body).getMsgInst();
                retUrl = ((ErrorPageMessage)body).getRetUrl();
            }
            else if (interPageMsg == null) {
                msgType = (String)props.get("messageType");
                msgText = (String)props.get("message");
                retUrl = (String)(props.get("newPage") != null ? props.get("newPage") : props.get("backPage"));
            }

            // setMsgType needs the bundle and context path set in the bean's constructor.
            eepBean.setErrorPage(pageInfo);
            eepBean.setMsgType(msgType);
            eepBean.setMsgText(msgText);
            eepBean.setMsgInst(msgInst);
            eepBean.setReturnUrl(retUrl);
            // Stored in the session because getPageHeader and the return event read it in later
            // calls, and in the request for the JSP.
            pageInfo.getServletRequest().getSession(true).setAttribute("ecmErrorPageJspBean", eepBean);
            pageInfo.getServletRequest().setAttribute("ecmErrorPageJspBean", eepBean);
        }
        
        return super.prepareData(pageInfo);
    }


    protected String getPageHeader(PageInfo pageInfo) {

        // Reads the session bean; if no message has ever been consumed in this session it is null
        // and the base class header is used.
        EcmErrorPageJspBean prBean = (EcmErrorPageJspBean)pageInfo.getServletRequest().getSession(true).getAttribute("ecmErrorPageJspBean");
        if (prBean == null)
            return super.getPageHeader(pageInfo);
        return prBean.getPageHeader();

    }


    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,IOException {
        String event = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        request.getSession();

        event = request.getParameter("event");

        // Only "return" is handled here; any other or absent event goes to the base class.
        if ((event != null) && (event.equals("return")))
        {
            EcmErrorPageJspBean eepBean =
                   (EcmErrorPageJspBean)pageInfo.getServletRequest().getSession(true).getAttribute("ecmErrorPageJspBean");
            // Without a stored bean the event goes to the base class; setReturnUrl puts
            // "/undefined" in place of a null URL.
            if (eepBean != null)
            {
                String retUrl = eepBean.getReturnUrl();
                return new PageForward(retUrl, true);
            }
        }

        return super.handleEvent(pageInfo);
    }

}
