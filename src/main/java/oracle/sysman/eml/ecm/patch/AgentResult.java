package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

/**
 * Outcome of an agent-side check: a validity flag, a message with its type and header, and the
 * list of OHinGUID entries gathered for the request.
 */
public class AgentResult
{
    private boolean  valid = false;
    private String   message = null;
    private ArrayList guids = null;
    private String messageType = null;
    private String  messageHeader = null;
    private boolean sharedHomePatching = false;

    public static final String ERROR_MESSAGE       = "ERROR";
    public static final String INFORMATION_MESSAGE = "INFO";

    /**
     * Plain limits with no use in this class; whoever enforces them reads these constants
     * directly.
     */
    public static final int STANDALONE_HOMES_LIMIT          = 3;
    public static final int SHARED_HOMES_LIMIT              = 3;
    public static final int HOMES_PER_SHARED_HOME_LIMIT     = 3;


    /**
     * The list starts empty, never null, so getMaster() and callers can iterate it without a null
     * check.
     */
    public AgentResult()
    {
        this.guids = new ArrayList();
    }

    /**
     * Set the status for valid or invalid
     * @param valid true or false.
     */
    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    /**
     * Get the status for valid or invalid
     * @return valid true or false.
     */
    public boolean getValid()
    {
        return this.valid;
    }

    /**
     * Set the error message.
     *
     * @param message Message.
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * An error message from the agent
     *
     * @return message from agent.
     */
    public String getMessage()
    {
        return this.message;
    }

    /**
     * Adds an Oracle home and its corresponding guid to the list
     *
     * @param homesOfGuid containting guid of an OH and the OH.
     */
    public void addOHinGUID(OHinGUID homesOfGuid)
    {
        this.guids.add(homesOfGuid);
    }

    /**
     * Oracle homes in guids
     *
     * @return guids OH in a guid.
     */
    public ArrayList getOHinGuids()
    {
        // Returns the live list, not a copy; changes by the caller alter this result.
        return guids;
    }

    public void setMessageType(String messageType)
    {
        this.messageType = messageType;
    }

    public String getMessageType()
    {
        return this.messageType;
    }

    /* This method pushes either an error message or information message to the subsequent pages.
     */
    public UIEventResult checkErrorOrInfo(Page page, Page nextPage, BajaContext context, ErrorObject error)
    {
        UIEventResult res = null;
        // ERROR_MESSAGE stays on the current page and leaves the ErrorObject untouched; any type
        // other than ERROR or INFO, including null, goes on to the next page as success.
        if (this.getMessageType() != null && this.getMessageType().equals(this.ERROR_MESSAGE))
        {
            res =
            EcmSessionUtil.createErrorMessage(page,
                                              null,
                                              this.getMessageHeader(),
                                              this.getMessage(),
                                              null);
        }
        else if (this.getMessageType() != null && this.getMessageType().equals(this.INFORMATION_MESSAGE))
        {
            // Clears the caller's error flag, so a flow that shares one ErrorObject carries on
            // after an info message.
            error.setError(false);
            MessageData msgData = new MessageData();
            msgData.addInfo(this.getMessageHeader(), this.getMessage(), null);
            PatchWizardHandler.setHelp(context, nextPage);
            res = new UIEventResult(nextPage);
            // addInfo was just called, so this is normally true; the check only keeps an empty
            // data provider off the result.
            if (msgData.getLength() > 0)
            {
                res.setDataProvider(msgData.toDataProvider());
            }
        }
        else
        {
            error.setError(false);
            // This MessageData is never attached; the next page is shown with no message.
            MessageData msgData = new MessageData();
            PatchWizardHandler.setHelp(context, nextPage);
            res = new UIEventResult(nextPage);
        }
            return res;
    }

    public void setMessageHeader(String messageHeader)
    {
        this.messageHeader = messageHeader;
    }

    public String getMessageHeader()
    {
        return this.messageHeader;
    }

    public boolean isSharedHomePatching()
    {
        return this.sharedHomePatching;
    }

    public void setSharedHomePatching(boolean value)
    {
         this.sharedHomePatching = value;
    }

    /* Returns the master home of the first Oracle home entry,
     * or null if there are no entries.*/
    public MasterHome getMaster()
    {
        ArrayList arlOH = this.getOHinGuids();
        MasterHome mc = null;
        
        // The first entry decides the master home; later entries are not consulted.
        if(arlOH != null && arlOH.size() > 0)
        {
            OHinGUID oh = (OHinGUID) arlOH.get(0);
            mc = oh.getMasterHome();
        }
        
        return mc;
    }
}
