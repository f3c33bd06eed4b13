package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;

/**
 * Host Patch Undo Wizard Train Wizard Controller.
 */
public class UndoPatchingTrainWizCtlr extends StepPageCtlr
{
    private static final String UNDO_HOST_PATCHING_WIZARD = "undoHostPatchingWizard";
    /**
     * Must match the length of both wizPages and pageTexts in createSteps; each array is filled by
     * fixed index.
     */
    private static final int noOfSteps = 6;

    private static final String MSG_TYPE = "msgType";
    protected static final String SEL_PKGS = "selPkgs";
    protected static final String PKG_NAME = "pkgName";
    protected static final String PKGS_TABLE = "pkgsTable";
    protected static final String ACTION_SEL_VAL = "actionSelVal";
    protected static final String PKG_VER_LIST = "pkgVerList";
    protected static final String VERSION = "version";
    protected static final String PKG_VER_SEL_VAL = "pkgVerSelVal";
    protected static final String PKG_VER = "pkgVer";
    protected static final String IS_SELECTED = "isSelected";

    protected static final int ROOT_NODE = 0;
    protected static final int GROUP_NODE = 1;
    protected static final int HOST_NODE = 2;
    protected static final String NODE_TYPE = "nodeType";
    protected static final String HGRID_PROXY = "hGridProxy";
    protected static final String HOST_HGRID = "hostHGrid";
    protected static final String HGRID_DATA = "hGridData";
    protected static final String GROUPS_HOSTS_LIST = "groupsHostsList";
    protected static final String TEXT_ATTR = UIConstants.TEXT_ATTR.getAttributeName();
    protected static final String EXPANDABLE_KEY = "expandable";
    protected static final String SELECTED_ATTR = UIConstants.SELECTED_ATTR.getAttributeName();
    protected static final String NODES_ATTR = UIConstants.NODES_ATTR.getAttributeName();
    protected static final String JOB_CRED_RECORD = "jobCredRecord";
    protected static final String CREDS_TO_USE = "credsToUse";
    protected static final String IS_EACH_HOST_SELECTED = "isEachHostSelected";

    protected static final String SET_CRED = "setCred";
    protected static final String SET_CRED_MIN_VALUE = "setCredMinValue";
    protected static final String SET_CRED_MAX_VALUE = "setCredMaxValue";
    protected static final String SET_CRED_CURR_VALUE = "setCredCurrValue";
    protected static final String SET_CRED_BLOCK_SIZE = "setCredBlockSize";

    protected static final String EXPLICITLY_SPECIFIED_PKGS = "explicitlySpecifiedPkgs";
    protected static final String EXPLICIT_PKGS_LIST = "explicitPkgsList";
    protected static final String COL_HEADERS = "colHeaders";
    protected static final String MIN_VALUE = "minValue";
    protected static final String MAX_VALUE = "maxValue";
    protected static final String CURR_VALUE = "currValue";
    protected static final String BLOCK_SIZE = "blockSize";

    /**
     * Create an object which is used for Wizards.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return <code>Steps</code> object
     * @exception Exception
     */
    protected Steps createSteps(PageInfo pageInfo) throws Exception
    {
        // A key missing from the bundle makes getString throw MissingResourceException, which
        // aborts wizard creation.
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

        String wizText = hpRB.getString("UNDO_PATCHING");
        Steps steps = new Steps();
        steps.setText(wizText);

        // Order sets the train order; the scripts page sits at index 4, just before review.
        String[] wizPages = new String[noOfSteps];
        wizPages[0] = "ecm/hostpatch/undoPatchingAction";
        wizPages[1] = "ecm/hostpatch/undoPatchingPkgs";
        wizPages[2] = "ecm/hostpatch/undoPatchingHosts";
        wizPages[3] = "ecm/hostpatch/undoPatchingCreds";
        wizPages[4] = "ecm/hostpatch/undoPatchingScripts";
        wizPages[5] = "ecm/hostpatch/undoPatchingReview";

        String[] pageTexts = new String[noOfSteps];
        pageTexts[0] = hpRB.getString("ACTION");
        pageTexts[1] = hpRB.getString("PACKAGES");
        pageTexts[2] = hpRB.getString("HOSTS");
        pageTexts[3] = hpRB.getString("CREDENTIALS");
        pageTexts[4] = hpRB.getString("PATCHING_SCRIPTS");
        pageTexts[5] = hpRB.getString("REVIEW");

        StepPage[] pages = new StepPage[noOfSteps];

        Map props = pageInfo.getProperties();
        String cPath = HostPatchUtil.getConsolePath(pageInfo);

        for(int i = 0; i < pages.length; i++)
        {
            // Each destination is the console path plus the page URL built with the current
            // request properties.
            String pageURL = cPath + URLUtil.getURL(wizPages[i], props);
            pages[i] = new StepPage();
            pages[i].setName(wizPages[i]);
            pages[i].setText(pageTexts[i]);
            pages[i].setDestination(pageURL);
        }
        steps.addPages(pages);

        // The showMsg event is added to the compliance home URL so that page shows a message when
        // the user leaves the wizard.
        HashMap params = new HashMap();
        params.put("event", "showMsg");
        String complianceHomePage = "ecm/hostpatch/complianceHome";
        String complianceHomePageURL = cPath + URLUtil.getURL(complianceHomePage, null, params);
        steps.setReturnURL(complianceHomePageURL);

        return steps;
    }

    /**
     * I/P validations for the Host Patch Undo Wizard.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return <code>PageForward</code> object
     * @exception ServletException
     * @throws IOException
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
        Map params = pageInfo.getQueryParams();

        String event = (String)params.get("event");
        // Reset discards the stored wizard data before the superclass validates, so a fresh Steps
        // object is presumably created on the next access.
        if("reset".equals(event))
        {
            destroySteps(pageInfo);
        }

        return super.validate(pageInfo);
    }

    /**
     * Get the name of the Host Patch Undo Wizard.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return String  <code>String</code> object
     */
    protected String getStepsName(PageInfo pageInfo)
    {
        // This fixed name is the key for this wizard's Steps, so every controller of the undo
        // wizard shares one set of data.
        return UNDO_HOST_PATCHING_WIZARD;
    }

    /**
     * Get the header of the Host Patch Undo Wizard.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return String  <code>String</code> object
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        Steps steps = getSteps(pageInfo);
        StepPage currentPage = getCurrentPage(pageInfo);
        String wizText = steps.getText();

        // The header is the wizard title and the page title, for example "Undo Patching: Review"
        // when those are the bundle texts.
        String header = wizText + ": " + currentPage.getText();

        HttpServletRequest request = pageInfo.getServletRequest();
        // The header is also stored as a request attribute so the rendered page can read it.
        request.setAttribute("wizHeader", header);

        return header;
    }

    /**
     * If the controller provides help topics, obtain them and set them aside for future use. Note: Should always call the super class method.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @return pageForward <code>PageForward</code> object
     * @throws ServletException
     * @throws IOException
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        //  Set the help topic
        try
        {
            // A missing help topic is shown as an error and logged, but page preparation still
            // continues.
            OnlineHelp.setHostPatchHelpTopic(pageInfo);
        }
        catch(HelpNoTopicFoundException h)
        {
            setErrorMsg(pageInfo, "ERROR", h.toString());
            HostPatchUtil.logError("UndoPatchingTrainWizCtlr.prepareData", h);
        }

        Steps steps = getSteps(pageInfo);

        HostPatchUIBean uiBean = (HostPatchUIBean)steps.getData("uiBean");
        // The UI bean is created only once per wizard instance and then reused from the Steps data
        // on every page.
        if(uiBean == null)
        {
            uiBean = new HostPatchUIBean(pageInfo, 0, false);
            steps.setData("uiBean", uiBean);
        }

        return super.prepareData(pageInfo);
    }

    /**
     * Set the error message in the form of Itemized message.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @param title    <code>String</code> title
     * @param error    <code>String</code> error message
     */
    protected void setErrorMsg(PageInfo pageInfo, String title, String error)
    {
        // This overload passes no message key, so only the itemized message is added and no page
        // data is set.
        setErrorMsg(pageInfo, title, error, null, null);
    }

    /**
     * Set the error message in the form of Itemized message and in addition set data on the page.
     *
     * @param pageInfo <code>PageInfo</code> object
     * @param title    <code>String</code> title
     * @param error    <code>String</code> error message
     * @param msgKey   <code>String</code> message key
     * @param msg      <code>String</code> message
     */
    protected void setErrorMsg(PageInfo pageInfo, String title, String error, String msgKey, String msg)
    {
        setErrorMsg(pageInfo, title, error, msgKey, msg, MSG_TYPE);
    }

    /**
     * Set the error message in the form of Itemized message and in addition set data on the page.
     *
     * @param pageInfo   <code>PageInfo</code> object
     * @param title      <code>String</code> title
     * @param error      <code>String</code> error message
     * @param msgKey     <code>String</code> message key
     * @param msg        <code>String</code> message
     * @param msgTypeKey <code>String</code> message type key
     */
    protected void setErrorMsg(PageInfo pageInfo,
                               String title,
                               String error,
                               String msgKey,
                               String msg,
                               String msgTypeKey)
    {
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

        // The title must be a bundle key; unlike the error text it has no fallback, so a missing
        // key throws MissingResourceException.
        String titleNLS = hpRB.getString(title);

        String errorNLS = null;

        try
        {
            errorNLS = hpRB.getString(error);
        }
        catch (MissingResourceException mre)
        {
            // A text that is not a bundle key, such as exception text, is shown as is.
            errorNLS = error;
        }

        StepPage page = getCurrentPage(pageInfo);
        page.addItemizedMessage("ERROR", titleNLS, errorNLS);

        // Only msgKey is tested; msg is then looked up and, if null, getString throws
        // NullPointerException, which is not caught.
        if(msgKey != null)
        {
            String msgNLS = null;

            try
            {
                msgNLS = hpRB.getString(msg);
            }
            catch (MissingResourceException mre)
            {
                msgNLS = msg;
            }

            page.setData(msgTypeKey, "error");
            page.setData(msgKey, msgNLS);
        }
    }

    /**
     * Show the error message with details.
     *
     * @param pageInfo   <code>PageInfo</code> object
     * @param msgType    <code>String</code> message type
     * @param msg        <code>String</code> message
     * @param detailText <code>String</code> detail text
     */
    protected void showErrorWithDetails(PageInfo pageInfo, String msgType, String msg, String detailText)
    {
        showMessageWithDetails(pageInfo, msgType, msg, detailText, null, null);
    }

    /**
     * Show the message with details.
     *
     * @param pageInfo       <code>PageInfo</code> object
     * @param msgType        <code>String</code> message type
     * @param msg            <code>String</code> message
     * @param detailText     <code>String</code> detail text
     * @param disclosedText  <code>String</code> text to be disclosed
     * @param undisclosedText <code>String</code> text to not be disclosed
     */
    protected void showMessageWithDetails(PageInfo pageInfo,
                                          String msgType,
                                          String msg,
                                          String detailText,
                                          String disclosedText,
                                          String undisclosedText)
    {
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

        String msgNLS = null;

        try
        {
            msgNLS = hpRB.getString(msg);
        }
        catch (MissingResourceException mre)
        {
            msgNLS = msg;
        }

        String disclosedTextNLS = disclosedText;
        String undisclosedTextNLS = undisclosedText;

        // When disclosedText is given, undisclosedText must also be a bundle key, since both are
        // looked up without a fallback.
        if(disclosedText != null)
        {
            disclosedTextNLS = hpRB.getString(disclosedText);
            undisclosedTextNLS = hpRB.getString(undisclosedText);
        }

        super.showMessageWithDetails(pageInfo, msgType, msgNLS, detailText, disclosedTextNLS, undisclosedTextNLS);
    }
}
