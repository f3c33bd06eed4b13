package oracle.sysman.emSDK.page.cfm;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * This class stores the data required for displaying the confirmation page.
 * It includes the question and the event names for the buttons, along with
 * the return URL.
 */
public class ConfirmationPageData {
    /**
     * Default event names. Each instance starts with these and keeps them unless a setter replaces
     * them.
     */
    public static final String YES_EVENT_NAME = "confirmationYes";
    public static final String NO_EVENT_NAME = "confirmationNo";

    private String questionText;
    /**
     * Starts as an empty string rather than null, unlike the other text fields.
     */
    private String postQuestionText = "";
    private String returnURL;
    private String yesEventName = YES_EVENT_NAME;
    private String noEventName = NO_EVENT_NAME;
    private String selectedGlobalTabOrButton;
    private String selectedGlobalHeader;
    private String helpTopic;

    /**
     * Arbitrary caller payload carried along with the confirmation data through the inter-page
     * message.
     */
    private Object object;

    /**
     * Set only by storeData, and there is no setter for it. It stays null until storeData has run.
     */
    private String appendedURL;

    public ConfirmationPageData() {
    }

    /**
     * Gets the confirmation question
     * @return confirmation question text
     */
    public String getQuestionText() {
        return questionText;
    }

    /**
     * Sets the confirmation question
     * @param questionText confirmation question text
     */
    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    /**
     * Gets the text following the confirmation question
     * @return text following the question
     */
    public String getPostQuestionText() {
        return postQuestionText;
    }

    /**
     * Sets the text following the confirmation question
     * @param postQuestionText text following the question
     */
    public void setPostQuestionText(String postQuestionText) {
        this.postQuestionText = postQuestionText;
    }

    /**
     * Gets the return URL
     * @return return URL
     */
    public String getReturnURL() {
        return returnURL;
    }

    /**
     * Sets the return URL
     * @param returnURL return URL
     */
    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    /**
     * Gets the name of the 'Yes' event
     * @return 'Yes' event name
     */
    public String getYesEventName() {
        return yesEventName;
    }

    /**
     * Sets the name of the 'Yes' event
     * @param yesEventName 'Yes' event name
     */
    public void setYesEventName(String yesEventName) {
        this.yesEventName = yesEventName;
    }

    /**
     * Gets the name of the 'No' event
     * @return 'No' event name
     */
    public String getNoEventName() {
        return noEventName;
    }

    /**
     * Sets the name of the 'No' event
     * @param noEventName 'No' event name
     */
    public void setNoEventName(String noEventName) {
        this.noEventName = noEventName;
    }

    /**
     * Gets the selected global tab. 
     * 
     * @return the selected global tab or button
     */
    public String getSelectedGlobalTabOrButton() {
        return selectedGlobalTabOrButton;
    }

    /**
     * Sets the selected global tab.
     * 
     * @param selectedGlobalTabOrButton the selected global tab or button to set
     */
    public void setSelectedGlobalTabOrButton(String selectedGlobalTabOrButton) {
        this.selectedGlobalTabOrButton = selectedGlobalTabOrButton;
    }

    /**
     * Gets the selected global header.
     * 
     * @return the selected global header or null if nothing is selected.
     */
    public String getSelectedGlobalHeader() {
        return selectedGlobalHeader;
    }

    /**
     * Sets the selected global header.
     * 
     * @param selectedGlobalHeader the selected global header to set
     */
    public void setSelectedGlobalHeader(String selectedGlobalHeader) {
        this.selectedGlobalHeader = selectedGlobalHeader;
    }

    /**
     * Gets the help topic to be viewed
     * @return help topic
     */
    public String getHelpTopic() {
        return helpTopic;
    }

    /**
     * Sets the help topic to be viewed
     * @param helpTopic The help topic to set.
     */
    public void setHelpTopic(String helpTopic) {
        this.helpTopic = helpTopic;
    }

    /**
     * Gets the object.
     * 
     * @return Returns the object.
     */
    public Object getObject() {
        return object;
    }

    /**
     * Sets the object.
     * 
     * @param object The object to set.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Gets the URL.
     * 
     * @return Returns URL.
     */
    public String getAppendedURL() {
        // Returns null unless storeData has been called first, and the page forward and event
        // result helpers in ConfirmationPageUtils rely on this value.
        return appendedURL;
    }

    /**
     * Store this <code>ConfirmationPageData</code> in the
     * <code>MessageManager</code>
     * @param request request object
     */
    public void storeData(HttpServletRequest request) {

        InterPageMessage interPageMessage = new InterPageMessage();
        interPageMessage.setBody(this);

        MessageManager messageManager = MessageManager.getInstance(request);

        String url = getConfirmationPageURL(request);

        // The message manager attaches the message to the confirmation page URL. The resulting URL
        // is the only way this instance records where to go.
        appendedURL = messageManager.appendToURL(url, interPageMessage);

    }

    /**
     * Builds the confirmation page path relative to the servlet context of the request.
     */
    private static String getConfirmationPageURL(HttpServletRequest request) {
        String url =
            ServletUtil.getServletContextPath(request,
                                              "page/confirmationPage");
        return url;
    }
}
