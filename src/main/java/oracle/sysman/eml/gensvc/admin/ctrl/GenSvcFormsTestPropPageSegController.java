package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.admin.data.ui.FormsTestPropUIBean;

import org.apache.log4j.Category;

/**
 * Controller logic for GenSvcFormsTestPropPageSegController
 */

public class GenSvcFormsTestPropPageSegController extends GenSvcTestPropPageSegController {
    private static String HELP_TOPIC_ID = "generic_service_gc_cs_test_forms";
    
    private static final Category m_log = Category
                                    .getInstance(GenSvcFormsTestPropPageSegController.class);

    /**
     * Called to handle events triggered by the UI.
     * 
     * @param psc
     *            the PageSegmentContext to use
     * @return a PageForward or null
     */
    protected PageForward handleEvent(PageSegmentContext psc) {

        Object obj = psc.getPageSegmentBean();
        PageForward newPage = null;
        if (obj instanceof FormsTestPropUIBean) {
            FormsTestPropUIBean bean = (FormsTestPropUIBean) obj;
            HttpServletRequest request = psc.getHttpServletRequest();
            String event = request.getParameter("event");

            if (m_log.isDebugEnabled())
                m_log.debug("GenSvcFormsTestPropPageSegController.handleEvent: " + event);
            /* event for recording events */
            if ("formsRecord".equals(event)) {
                newPage = handleFormsRecordEvent(request, bean);
            } else if ("formsSave".equals(event)) {
                // save is pressed in the iframe, exit iframe mode
                newPage = handleFormsSaveEvent(request, bean);
            }
        }
        if (newPage == null) {
            return super.handleEvent(psc);
        } else {
            return newPage;
        }
    }

    /**
     * Handle start Recording event
     * 
     * @param request
     *            the current HTTP request
     * @param bean
     *            the current form bean
     * @return a PageForward or null
     */
    private PageForward handleFormsRecordEvent(HttpServletRequest request, FormsTestPropUIBean bean) {
        PageForward formsRecordingPage = null;
        String formsRecordingUrl = null;

        /* Prepare the default properties and add the returnURL property */
        Map props = new Hashtable();
        GenSvcUtil.prepareDefaultProperties(request, props);
        GenSvcUtil.prepareReturnURL(request, props);

        // Build the URL
        Map params = new Hashtable();
        params.put("event", "doLoad");
        formsRecordingUrl = URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/"
                + "formsapp/formsRecorderInstruct", props, params);

        /* Forward in new Browser Window */
        formsRecordingPage = new PageForward(formsRecordingUrl, true);

        return formsRecordingPage;
    }

    /**
     * Handle Save event, from the iframe panel of forms recording applet
     * 
     * @param request
     *            the current HTTP request
     * @param bean
     *            the current form bean
     * @return a PageForward or null
     */
    private PageForward handleFormsSaveEvent(HttpServletRequest request, FormsTestPropUIBean bean) {
        // The message is consumed, so it is read only once; with no message, nothing changes.
        InterPageMessage ipm = MessageManager.consumeMessage(request);
        if (ipm == null) {
            return null;
        }

        Object messageBody = ipm.getBody();
        // Keys are property names and values are their recorded values; a blank value removes the
        // property and a null value leaves it as it is.
        if (messageBody instanceof Hashtable) {
            Hashtable parameters = (Hashtable) messageBody;
            String propertyName = null;
            String propertyValue = null;
            Iterator itr = parameters.keySet().iterator();
            while (itr.hasNext()) {
                String key = (String) itr.next();

                /* update properties */
                propertyName = (String) key;
                propertyValue = (String) parameters.get(key);
                if (propertyValue != null) {
                    propertyValue = propertyValue.trim();
                    if (propertyValue.length() > 0) {
                        /* must use bean.setTestProperty here */
                        bean.setTestProperty(propertyName, propertyValue);
                    } else {
                        bean.removeTestProperty(propertyName);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Called to prepare data on the UI (the forms properties display).
     * 
     * @param psc
     *            the PageSegmentContext to use
     * @return a PageForward or null
     */
    protected PageForward prepareData(PageSegmentContext psc) {
        Object obj = psc.getPageSegmentBean();

        if (obj instanceof FormsTestPropUIBean) {
            FormsTestPropUIBean bean = (FormsTestPropUIBean) obj;

            if (bean != null) {
                // A FormsRecording property shows that a forms test has already been recorded;
                // this needs getTest() to be non-null.
                Object formsRecordingData = bean.getTest().getProperty("FormsRecording");
                if (formsRecordingData != null) { // indicates forms test created, show properties
                    bean.setShowFormsProperties(true);
                } else { // no forms properties
                    bean.setShowFormsProperties(false);
                }
            }
        }
        return super.prepareData(psc);
    }
}
