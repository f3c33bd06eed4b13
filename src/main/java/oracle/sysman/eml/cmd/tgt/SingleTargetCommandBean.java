/*
 * Holds the state of the single target command page as plain properties: title, shell, command
 * text and output, previous command list, group member hosts, host names, destinations and button
 * flags. Each property has a getter and setter pair with no logic between them. The message box
 * data is the one exception. Fields start with defaults, so a bean read before any setter runs
 * already reports a shell of /bin/sh, a command choice of NEW, read-only output and a message box
 * marked not rendered.
 */
package oracle.sysman.eml.cmd.tgt;

import java.util.Hashtable;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class SingleTargetCommandBean
{

    public SingleTargetCommandBean()
    {
    }

    public String getPageTitle()
    {
        return m_pageTitle;
    }

    /**
     * On the first call with no table set, this builds a default table that marks the message box
     * as not rendered. Every call then wraps the current table in a new DictionaryData, so each
     * caller gets a fresh DataObject over the same table.
     */
    public DataObject getMsgBoxData()
    {
        if(m_msgBoxData == null)
        {
            m_msgBoxData = new Hashtable();
            m_msgBoxData.put(UIConstants.RENDERED_ATTR.toString(), Boolean.FALSE);
        }
        return new DictionaryData(m_msgBoxData);
    }

    public boolean getShowSingleTargetCommandPage()
    {
        return m_showSingleTargetCommandPage;
    }

    public String getLoggedInAs()
    {
        return m_loggedInAs;
    }

    public String getCmdShell()
    {
        return m_cmdShell;
    }

    public String getCmdOpHeader()
    {
        return m_cmdOpHeader;
    }

    public String getCmdOutput()
    {
        return m_cmdOutput;
    }

    public boolean getIsCmdOutputReadOnly()
    {
        return m_isCmdOutputReadOnly;
    }

    public boolean getHideClearCmdOpButton()
    {
        return m_hideClearCmdOpButton;
    }

    public String getNewCommand()
    {
        return m_newCommand;
    }

    public String getNewCommandPrompt()
    {
        return m_newCommandPrompt;
    }

    public String getNewCmdShortDesc()
    {
        return m_newCmdShortDesc;
    }

    public String getCmdChoice()
    {
        return m_cmdChoice;
    }

    public String getPrevCmdSelection()
    {
        return m_prevCmdSelection;
    }

    public GenDataObjectList getPrevCmdList()
    {
        return m_prevCmdList;
    }

    public String getRfsPageUrl()
    {
        return m_rfsPageUrl;
    }

    public boolean getIsGroupTarget()
    {
        return m_isGroupTarget;
    }

    /**
     * Returns true on a fresh bean, since the field starts true, even while getIsGroupTarget is
     * false.
     */
    public boolean getIsNotALaunchForGroup()
    {
        return m_isNotALaunchForGroup;
    }

    public GenDataObjectList getMemberHostList()
    {
        return m_memberHostList;
    }

    public String getHostName()
    {
        return m_hostName;
    }

    public String getHostNameDest()
    {
        return m_hostNameDest;
    }

    public boolean getIsFileOpen()
    {
        return m_isFileOpen;
    }

    public boolean getDisableSaveButton()
    {
        return m_disableSaveButton;
    }

    public boolean getDisableRevertButton()
    {
        return m_disableRevertButton;
    }

    public boolean getShowPrevCmds()
    {
        return m_showPrevCmds;
    }

    /**
     * Stores the given table as the message box data; passing null makes the next getMsgBoxData
     * call rebuild the not-rendered default.
     */
    public void setMsgBoxHashtable(Hashtable msgBoxData)
    {
        m_msgBoxData = msgBoxData;
    }

    public void setShowSingleTargetCommandPage(boolean showSingleTargetCommandPage)
    {
        m_showSingleTargetCommandPage = showSingleTargetCommandPage;
    }

    public void setPageTitle(String pageTitle)
    {
        m_pageTitle = pageTitle;
    }

    public void setLoggedInAs(String loggedInAs)
    {
        m_loggedInAs = loggedInAs;
    }

    public void setCmdShell(String cmdShell)
    {
        m_cmdShell = cmdShell;
    }

    public void setCmdOpHeader(String cmdOpHeader)
    {
        m_cmdOpHeader = cmdOpHeader;
    }

    public void setCmdOutput(String cmdOutput)
    {
        m_cmdOutput = cmdOutput;
    }

    public void setIsCmdOutputReadOnly(boolean isCmdOutputReadOnly)
    {
        m_isCmdOutputReadOnly = isCmdOutputReadOnly;
    }

    public void setHideClearCmdOpButton(boolean hideClearCmdOpButton)
    {
        m_hideClearCmdOpButton = hideClearCmdOpButton;
    }

    public void setNewCommand(String newCommand)
    {
        m_newCommand = newCommand;
    }

    public void setNewCommandPrompt(String newCommandPrompt)
    {
        m_newCommandPrompt = newCommandPrompt;
    }

    public void setNewCmdShortDesc(String newCmdShortDesc)
    {
        m_newCmdShortDesc = newCmdShortDesc;
    }

    public void setCmdChoice(String cmdChoice)
    {
        m_cmdChoice = cmdChoice;
    }

    public void setShowPrevCmds(boolean showPrevCmds)
    {
        m_showPrevCmds = showPrevCmds;
    }

    public void setPrevCmdSelection(String prevCmdSelection)
    {
        m_prevCmdSelection = prevCmdSelection;
    }

    public void setPrevCmdList(GenDataObjectList prevCmdList)
    {
        m_prevCmdList = prevCmdList;
    }

    public void setRfsPageUrl(String rfsPageUrl)
    {
        m_rfsPageUrl = rfsPageUrl;
    }

    public void setIsGroupTarget(boolean isGroupTarget)
    {
        m_isGroupTarget = isGroupTarget;
    }

    public void setIsNotALaunchForGroup(boolean isNotALaunchForGroup)
    {
        m_isNotALaunchForGroup = isNotALaunchForGroup;
    }

    public void setMemberHostList(GenDataObjectList memberHostList)
    {
        m_memberHostList = memberHostList;
    }

    public void setHostName(String hostName)
    {
        m_hostName = hostName;
    }

    public void setHostNameDest(String hostNameDest)
    {
        m_hostNameDest = hostNameDest;
    }

    public void setIsFileOpen(boolean isFileOpen)
    {
        m_isFileOpen = isFileOpen;
    }

    public void setDisableSaveButton(boolean disableSaveButton)
    {
        m_disableSaveButton = disableSaveButton;
    }

    public void setDisableRevertButton(boolean disableRevertButton)
    {
        m_disableRevertButton = disableRevertButton;
    }

    public String getSwitchToAdvDest()
    {
        return m_switchToAdvDest;
    }

    public void setSwitchToAdvDest(String dest)
    {
        m_switchToAdvDest = dest;
    }

    public String getAbortButtonDest()
    {
        return m_abortButtonDest;
    }

    public void setAbortButtonDest(String dest)
    {
        m_abortButtonDest = dest;
    }

    public boolean getIsEnterpriseMode()
    {
        return m_isEnterpriseMode;
    }

    public void setIsEnterpriseMode(boolean isEnterpriseMode)
    {
        m_isEnterpriseMode = isEnterpriseMode;
    }

    /**
     * Starts true, so the page flag is on unless a caller turns it off.
     */
    private boolean m_showSingleTargetCommandPage = true;
    private String m_pageTitle;
    /**
     * Null until setMsgBoxHashtable runs or getMsgBoxData builds its default.
     */
    private Hashtable m_msgBoxData;
    private String m_loggedInAs;
    /**
     * Shell value that getCmdShell reports before any setCmdShell call.
     */
    private String m_cmdShell = "/bin/sh";
    private String m_cmdOpHeader;
    private String m_cmdOutput;
    /**
     * Output is flagged read-only by default.
     */
    private boolean m_isCmdOutputReadOnly = true;
    private boolean m_hideClearCmdOpButton;
    private String m_newCommand;
    private String m_newCommandPrompt;
    private String m_newCmdShortDesc;
    /**
     * Initial command choice returned by getCmdChoice until setCmdChoice changes it.
     */
    private String m_cmdChoice = "NEW";
    private boolean m_showPrevCmds;
    private String m_prevCmdSelection;
    /**
     * Null until setPrevCmdList runs; readers of getPrevCmdList must handle a null list, and the
     * same holds for the member host list below.
     */
    private GenDataObjectList m_prevCmdList;
    private String m_rfsPageUrl;
    /**
     * Boolean fields without an initializer start false: not a group target, no open file, save
     * and revert disable flags off, clear output button not hidden, previous commands not shown,
     * not enterprise mode.
     */
    private boolean m_isGroupTarget;
    private boolean m_isNotALaunchForGroup = true;
    private GenDataObjectList m_memberHostList;
    private String m_hostName;
    private String m_hostNameDest;
    private boolean m_isFileOpen;
    private boolean m_disableSaveButton;
    private boolean m_disableRevertButton;
    /**
     * Both destinations start as empty strings rather than null, so their getters return null only
     * if a setter passed null.
     */
    private String m_switchToAdvDest = "";
    private String m_abortButtonDest = "";
    private boolean m_isEnterpriseMode;
}
