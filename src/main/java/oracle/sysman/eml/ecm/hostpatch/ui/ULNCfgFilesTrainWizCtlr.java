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
 * Implementation of controller for "Deploy Configuration Files Wizard"
 */
public class ULNCfgFilesTrainWizCtlr extends StepPageCtlr
{
  // Wizard name
  private static final String ULN_CFG_FILES_DEPLOY_WIZARD = "ulnCfgFilesDeployWizard";

  // types of messages that appear on top of wizard pages
  private static final String MSG_TYPE = "msgType";

  /**
   * Keys and constants shared by the wizard's page controllers, which subclass this class.
   */
  protected static final String PKG_NAME = "pkgName";
  protected static final String SEL_PKGS = "selPkgs";
  protected static final String NODE_TYPE = "nodeType";
  /**
   * Node type values for hierarchy-grid rows: 0 is the root, 1 a group, 2 a host.
   */
  protected static final int ROOT_NODE = 0;
  protected static final int GROUP_NODE = 1;
  protected static final int HOST_NODE = 2;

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


  /**
   * Implementation for creating the "Deploy Configuration Files Wizard" steps.
   * 
   * @param pageInfo the PageInfo object used in the wizard
   * 
   * @return A collection of Steps parameters
   */
  protected Steps createSteps(PageInfo pageInfo) throws Exception
  {
    // Get the resource bundle
    final ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

    // Title of the wizard
    final String wizText = hpRB.getString("DEPLOY_CFG_FILES");

    final Steps steps = new Steps();
    steps.setText(wizText);

    // Number of pages in the wizard
    final int noOfSteps = 5;
    // wizPages and pageTexts are matched by index, so both must keep the same length and order as
    // the train steps.
    final String[] wizPages = new String[noOfSteps];
    wizPages[0] = "ecm/hostpatch/ulnCfgFilesWizSelCfgFiles"; // Select Configuration Files
    wizPages[1] = "ecm/hostpatch/ulnCfgFilesWizSelHosts"; // Select Hosts
    wizPages[2] = "ecm/hostpatch/ulnCfgFilesWizSetCreds"; // Set Credentials
    wizPages[3] = "ecm/hostpatch/ulnCfgFilesWizPrePostScripts"; // Provide Pre and Post
    // Patching Scripts
    wizPages[4] = "ecm/hostpatch/ulnCfgFilesWizReview"; // Review

    // Titles (step texts) of various pages in the wizard
    final String[] pageTexts = new String[noOfSteps];
    pageTexts[0] = hpRB.getString("CONFIG_FILES");
    pageTexts[1] = hpRB.getString("HOSTS");
    pageTexts[2] = hpRB.getString("CREDENTIALS");
    pageTexts[3] = hpRB.getString("PATCHING_SCRIPTS");
    pageTexts[4] = hpRB.getString("REVIEW");

    final StepPage[] pages = new StepPage[noOfSteps];
    final Map props = pageInfo.getProperties();
    String pageURL = null;
    final String cPath = HostPatchUtil.getConsolePath(pageInfo);

    for (int i = 0; i < pages.length; i++)
    {
      // The current request's properties are carried onto every step URL, so state passed in the
      // query string survives moves between steps.
      pageURL = cPath + URLUtil.getURL(wizPages[i], props);
      pages[i] = new StepPage();
      pages[i].setName(wizPages[i]);
      pages[i].setText(pageTexts[i]);
      pages[i].setDestination(pageURL);
    }

    steps.addPages(pages);

    // Set the return URL
    final HashMap params = new HashMap();
    params.put("event", "showMsg");
    final String complianceHomePage = "ecm/hostpatch/complianceHome";
    // On exit the wizard returns to the compliance home page with event=showMsg so that page
    // displays a message.
    final String complianceHomePageURL = cPath + URLUtil.getURL(complianceHomePage, null, params);
    steps.setReturnURL(complianceHomePageURL);

    return steps;
  }

  /**
   * Runs before the base validation so a reset starts from fresh Steps.
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    final Map params = pageInfo.getQueryParams();
    final String event = (String) params.get("event");

    // On a reset, discard the Steps populated by the previous selections
    if ("reset".equals(event))
    {
      // Without this, data from the earlier run (the UI bean, checkbox states) would be reused
      // because Steps is looked up by a fixed name.
      destroySteps(pageInfo);
    }

    return super.validate(pageInfo);
  }

  /**
   * Implementation for getting the key under which Steps properties are stored.
   * 
   * @return Returns the name of this wizard
   */
  protected String getStepsName(PageInfo pageInfo)
  {
    // Fixed key: every page of this wizard shares one Steps object, and only one such wizard run
    // is held at a time.
    return ULN_CFG_FILES_DEPLOY_WIZARD;
  }

  /**
   * Implementation for retrieving the text that should be put on top of the page.
   * 
   * @return The introduction text for each of the steps in the wizard.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {

    final String wizHeader = getWizHeader(pageInfo);
    final HttpServletRequest request = pageInfo.getServletRequest();
    // The header is also exposed as a request attribute so the page template can render it.
    request.setAttribute("wizHeader", wizHeader);
    return wizHeader;
  }

  /**
   * Implementation for retrieving the text that should be put on top of the page.
   * 
   * @return The introduction text for each of the steps in the wizard.
   */
  protected String getWizHeader(PageInfo pageInfo)
  {
    final Steps steps = getSteps(pageInfo);
    final StepPage currentPage = getCurrentPage(pageInfo);
    final String wizText = steps.getText();
    // For example the wizard title plus the "Hosts" step text gives "<title>: <Hosts text>".
    final String wizHeader = wizText + ": " + currentPage.getText();
    return wizHeader;
  }

  /**
   * Implementation for preparing the data that is common for all the pages.
   * 
   * @param pageInfo the PageInfo object used in the wizard
   * 
   * @return PageForward Event handler for the wizard (default null)
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {

    final Steps steps = getSteps(pageInfo);

    // The bean is created once per wizard run and then cached in Steps so every page reuses it
    // until the Steps are destroyed.
    HostPatchUIBean uiBean = (HostPatchUIBean) steps.getData("uiBean");

    if (null == uiBean)
    {
      // The meaning of the arguments 2 and false is defined by HostPatchUIBean.
      uiBean = new HostPatchUIBean(pageInfo, 2, false);
      steps.setData("uiBean", uiBean);
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Method to add error messages
   * 
   * @param title title key
   * @param error error message key
   */
  protected void setErrorMsg(PageInfo pageInfo,
                             String title,
                             String error)
  {
    setErrorMsg(pageInfo, title, error, null, null);
  }

  /**
   * Method to add error messages
   * 
   * @param title title key
   * @param error error key
   * @param msgKey messageKey to pass to the next page
   * @param msg messageKey corresponding to error message
   */
  protected void setErrorMsg(PageInfo pageInfo,
                             String title,
                             String error,
                             String msgKey,
                             String msg)
  {
    setErrorMsg(pageInfo, title, error, msgKey, msg, MSG_TYPE);
    return;
  }

  /**
   * Method to add error messages
   * 
   * @param title title key
   * @param error error key
   * @param msgKey messageKey to pass to the next page
   * @param msg messageKey corresponding to error message
   * @param msgTypeKey message type key to be passed to next page
   */
  protected void setErrorMsg(PageInfo pageInfo,
                             String title,
                             String error,
                             String msgKey,
                             String msg,
                             String msgTypeKey)
  {
    // Title of the message
    final ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    // The title key must exist in the bundle; unlike the error key, a missing title throws
    // MissingResourceException.
    final String titleNLS = hpRB.getString(title);

    // Actual message
    String errorNLS = null;

    try
    {
      errorNLS = hpRB.getString(error);
    }
    catch (MissingResourceException mre)
    {
      // A value that is not a bundle key, such as an exception's text, is shown as given.
      errorNLS = error;
    }

    final StepPage page = getCurrentPage(pageInfo);

    page.addItemizedMessage("ERROR", titleNLS, errorNLS);

    // The follow-on message and its "error" type are stored on the page only when msgKey is given.
    if (null != msgKey)
    {

      String msgNLS = null;

      try
      {
        msgNLS = hpRB.getString(msg);
      }
      catch (MissingResourceException mre)
      {
        // As with the error text, an unknown key falls back to the raw string.
        msgNLS = msg;
      }

      page.setData(msgTypeKey, "error");
      page.setData(msgKey, msgNLS);
    }
  }

  /**
   * Method to add error message with details
   * 
   * @param msgType the type of message
   * @param msg the actual message key
   * @param detailText message details
   */
  protected void showErrorWithDetails(PageInfo pageInfo,
                                      String msgType,
                                      String msg,
                                      String detailText)
  {
    showMessageWithDetails(pageInfo, msgType, msg, detailText, null, null);
  }

  /**
   * Method to add error message with details
   * 
   * @param msgType the type of message
   * @param msg the message key
   * @param detailText message details
   * @param disclosedText Keys for disclosed text and undisclosed text
   */
  protected void showMessageWithDetails(PageInfo pageInfo,
                                        String msgType,
                                        String msg,
                                        String detailText,
                                        String disclosedText,
                                        String undisclosedText)
  {
    final ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);

    // Actual message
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

    // get text for "disclosedText" and "undisclosedText" from resource bundle
    if (disclosedText != null)
    {
      // When disclosedText is given, undisclosedText must also be a valid key; a missing one
      // throws here.
      disclosedTextNLS = hpRB.getString(disclosedText);
      undisclosedTextNLS = hpRB.getString(undisclosedText);
    }

    super.showMessageWithDetails(pageInfo, msgType, msgNLS, detailText, disclosedTextNLS, 
                                 undisclosedTextNLS);
    return;

  }

  /**
   * Sets the help topics to be used on the pages of the Wizard
   * 
   * @param pageInfo page information object
   */
  protected void setHelpTopics(PageInfo pageInfo)
  {
    try
    {
      OnlineHelp.setHostPatchHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      // The exception text is passed as the error key and shown as is through the missing-key
      // fallback.
      setErrorMsg(pageInfo, "ERROR", h.toString());
      HostPatchUtil.logError("ULNCfgFilesTrainWizCtlr.setHelpTopics", h);
    }
  }

}
