package oracle.sysman.emSDK.page.msg;

import java.util.ArrayList;
import java.util.List;

/**
 * The PageMsgBoxData represents the data for a page message box.
 * It contains a summary message type, summary message text and items.
 *
 * <b>Message Type</b><br>
 * A message box can have one of 4 message types: info, warning,
 * error and confirmation.
 *
 * <b>Summary and Items</b><br>
 * A message report contains a single summary message text and a set of
 * informational, warning, error or confirmation messages. The message items
 * are optional. (For example, if the message type is info, the message items
 * may not be used.)
 *
 * <b>Association with a request</b><br>
 * Typically, an instance of this class should not be created by the Page 
 * or Controller directly. Instead, the MessageUtil class should be used,
 * and a call to <code>MessageUtil.getPageMsgBoxData</code> should be made
 * to retrieve a PageMsgBoxData instance associated with the current servlet
 * request. <br> 
 * 
 * In rare cases, a new PageMsgBoxData may need to be created. In those cases,
 * <code>MessageUtil.setPageMsgBoxData</code> or MessageUtil.setDestinationPageMsgBoxData
 * should be called to either associate the PageMsgBoxData with the current
 * request or associate the PageMsgBoxData with the destination URL for a 
 * form submit. <br> 
 * 
 * Note that the PageMsgBoxData can also be passed through the MessageManager.
 * 
 */
public class PageMsgBoxData extends PageMessage {
    //
    // Message type - should be one of the following:
    // "info", "warning", "error" or "confirmation".
    //
    private String messageType;

    //
    // Summary message text for the message report
    //
    private String summaryMessageText;


    /**
     * List of PageMsgBoxItems
     */
    private List items;
    
    /**
     * Flag to indicate if the message should be rendered.
     */
    private Boolean shallRender = Boolean.TRUE;
    
    /**
     * Constructor
     */
    public PageMsgBoxData() {
    }

    /**
     * Set the message type.
     * @param messageType should be one of the following:
     *                    "info", "warning", "error" or "confirmation".
     */
    public void setMessageType(String messageType) {
        // No validation here, unlike setMessage.
        this.messageType = messageType;
    }

    /**
     * The message type.
     * @return The message type, one of: "info, warning, error" or "confirmation".
     */
    public String getMessageType() {
        return messageType;
    }

    /**
     * Set the summary message text. Every message report should have
     * summary message text.
     * @param summaryMessageText The summary message text.
     * @see MessageUtil
     */
    public void setSummaryMessageText(String summaryMessageText) {
        this.summaryMessageText = summaryMessageText;
    }

    /**
     * Gets the summary message text.
     * @return summaryMessageText for this message report
     */
    public String getSummaryMessageText() {
        return summaryMessageText;
    }

    /**
     * Convenience method to set the message type and summary
     * message text. This is equivalent to calling the
     * <code>setMessageType</code> and
     * <code>setSummaryMessageText</code> methods.
     *
     * @param messageType One of: info, warning, error or confirmation
     * @param summaryText The summary message text.
     */
    public void setMessage(String messageType, String summaryText) {

        // Make sure the message type is valid.
        if (messageType == null) {
            throw (new IllegalArgumentException("message type is null"));
        }
        
        if (summaryText == null) {
            throw (new IllegalArgumentException("summary Text is null"));
        }

        if (!messageType.equals("info")) {
            if (!messageType.equals("warning")) {
                if (!messageType.equals("error")) {
                    if (!messageType.equals("confirmation")) {
                        throw (new IllegalArgumentException("Invalid message type."));
                    }
                }
            }
        }

        this.messageType = messageType;
        this.summaryMessageText = summaryText;
    }


    /**
     * Adds a new <code>PageMsgBoxItem</code> to editable PageMsgBoxData
     */
    public void addItem(PageMsgBoxItem item) {
        // Null items and items without a label are both rejected with the same message.
        if (item == null || item.getLabel() == null) {
            throw (new IllegalArgumentException("item label is null"));
        } else {
            // Created on first add, so getItems returns null until an item is added or setItems is
            // called.
            if (items == null) {
                items = new ArrayList();
            }
            items.add(item);
        }
    }

    /**
     * Set the items for this message report. This
     * overrides the current list of items. Optional items
     * will not exist for this message report if none, the
     * empty list or null are passed to this method.
     *
     * @param items The list of <code>PageMsgBoxItem</code>s. May be null or empty.
     */
    public void setItems(List items) {
        // The caller's list is stored as given, not copied, so later addItem calls append to that
        // same list and the caller's changes show through here.
        this.items = items;
    }

    /**
     * Gets the items associated with this message report.
     * @return List The items associated with this message report.
     *              Note that It is possible that PageMsgBoxData
     *              does not have items, in which case the
     *              function will return null.
     */
    public List getItems() {
        // Returns the internal list itself, or null when no items exist, so callers must check for
        // null.
        return items;
    }

    /**
    * Sets the flag specifying whether the message should be rendered.
    * This has no effect on the stored message content. If the flag is
    * false, the message will not be rendered, but its content will not
    * be removed.
    * 
    * @param shallRender  The flag specifying whether the message should be 
    *                     rendered.
    */
    public void setShallRender (Boolean shallRender) {
        this.shallRender = shallRender;
    }
    
    /**
     * Gets the flag specifying whether the message should be rendered.
     * This has no effect on the stored message content. If the flag is
     * false, the message will not be rendered, but its content will not
     * be removed.
     * @return Boolean shallRender
     */
    public Boolean getShallRender () {
        return shallRender;
    }
}
