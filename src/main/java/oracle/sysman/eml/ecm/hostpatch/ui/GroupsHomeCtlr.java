package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.pref.SubtabPref;

public class GroupsHomeCtlr extends HostPatchBaseCtlr {

  private static final String     BEAN                 = "ecm/hostpatch/groupsHome".replace('/', '_');
  private static final String     GROUPS_HOME_BEAN     = "groupsHomeBean";
  private static final String     ACTION               = "action";
  private static final String     GROUP_NAME           = "groupName";

  private static final String     GROUP_REGEX          = "groupRegex";
  private static final String     GROUPS_TABLE         = "groupsTable";
  private static final String     TABLE_SEL_IDX        = "tableSelIdx";
  private static final String     ALL_DETAILS_ENABLED  = "allDetailsEnabled";
  private static final String     EDIT_GROUP           = "editGroup";
  private static final String     CREATE_GROUP         = "createGroup";
 
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
                                                      IOException {
    PageForward pageForward = null;
    Map params = pageInfo.getQueryParams();
    String event = (String)params.get("event");
    String source = (String)params.get("source");
    boolean groupRegexToBeSet = true;
    // default table selection is the first row
    boolean tableSelIdxToBeSet = false;
    boolean tableSelIdxAlreadySet = false;

    // A missing event is treated like "refresh": the session bean is reset and reloaded from the
    // current groupRegex parameter.
    if(event ==null || "refresh".equals(event))
      doResetBean(pageInfo);
    else if ("goto".equals(event))
      doGoto(pageInfo);
    else if ("sort".equals(event))
      doSort(pageInfo);
    else if ("hide".equals(event) && GROUPS_TABLE.equals(source)) {
      doHide(pageInfo);
      tableSelIdxToBeSet = true;
    }
    else if ("show".equals(event) && GROUPS_TABLE.equals(source)) {
      doShow(pageInfo);
      tableSelIdxToBeSet = true;
    }
    
    else if ("search".equals(event) || event.equals(""))
      doSearch(pageInfo);
    else if ("add".equals(event)){
        pageForward = goToGroupWizard(pageInfo, false, null);
        groupRegexToBeSet = false;
    }
    
    else if ("remove".equals(event)) {
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      String groupName = getGroupNameAt(pageInfo);
      if (groupName != null) {
        Connection conn = HostPatchUtil.getConnection(pageInfo);
        HostPatchManager hpm = HostPatchManager.getInstance();
        try {
          // check FULL privilege
          HostPatchGroup hpg = hpm.findHostPatchGroup(conn, groupName);
          // Removal needs the FULL_TARGET privilege, and only a result of exactly 1 counts as
          // granted. A group deleted since getGroupNameAt looked it up would make hpg null here.
          if (hpg.havePrivilege(conn, "FULL_TARGET") == 1) {
            // bring Confirmation Page
            pageForward = goToConfirmationPage(pageInfo, groupName);
            groupRegexToBeSet = false;
          } else {
            String msgType = "error";
            String msgText = hpRB.getString("INSUFFICIENT_PRIVILEGES");
            showMsgBox(pageInfo, msgType, msgText, null);
          }
        } catch (SQLException se) {
          showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
          HostPatchUtil.logError("GroupsHomeCtlr.handleEvent: REMOVE ", se);
        } finally {
          try {
            // Closed in finally so the connection is released whether the privilege check
            // succeeds, fails or throws.
            conn.close();
          } catch (SQLException se) {
            HostPatchUtil.logError("GroupsHomeCtlr.handleEvent: REMOVE ", se);
          }
        }
      } else {
        String msgType = "error";
        String msgText = hpRB.getString("GROUP_NOT_FOUND");
        showMsgBox(pageInfo, msgType, msgText, null);
      }
    }
    
    else if ("confirmationYes".equals(event)) {
      doDeleteGroup(pageInfo);
      groupRegexToBeSet = false;
    }
    else if ("confirmationNo".equals(event)) {
      doNoEvent(pageInfo);
      groupRegexToBeSet = false;
      tableSelIdxAlreadySet = true;
    }
    else if ("configure".equals(event)) {
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      String groupName = getGroupNameAt(pageInfo);
      if (groupName != null) {
        Connection conn = HostPatchUtil.getConnection(pageInfo);
        HostPatchManager hpm = HostPatchManager.getInstance();
        try {
          // check OPERATOR privilege
          HostPatchGroup hpg = hpm.findHostPatchGroup(conn, groupName);
          // Editing needs only OPERATOR_TARGET, a lower bar than the FULL_TARGET check used for
          // removal.
          if (hpg.havePrivilege(conn, "OPERATOR_TARGET") == 1) {
            pageForward = goToGroupWizard(pageInfo, true, groupName);
            groupRegexToBeSet = false;
          } else {
            String msgType = "error";
            String msgText = hpRB.getString("INSUFFICIENT_PRIVILEGES");
            showMsgBox(pageInfo, msgType, msgText, null);
          }
        } catch (SQLException se) {
          showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
          HostPatchUtil.logError("GroupsHomeCtlr.handleEvent: CONFIGURE ", se);
        } finally {
          try {
            conn.close();
          } catch (SQLException se) {
            HostPatchUtil.logError("GroupsHomeCtlr.handleEvent: CONFIGURE ", se);
          }
        }
      } else {
        // The bean is reloaded before the error is shown, so the table drops a group that no
        // longer exists. The remove branch does not reload.
        doResetBean(pageInfo);
        String msgType = "error";
        String msgText = hpRB.getString("GROUP_NOT_FOUND");
        showMsgBox(pageInfo, msgType, msgText, null);
      }
    }  
    else if ("showMsg".equals(event)) {
      // The bean is reloaded first, so the list reflects whatever the other page changed before
      // its message is shown.
      doResetBean(pageInfo);
      doShowMsg(pageInfo);
    }
    else
      pageForward = super.handleEvent(pageInfo);

    // get the request to set the page state on
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // Branches that leave the page (wizard, confirmation) or restore state themselves clear this
    // flag, so the request attribute is not overwritten with the raw query parameter.
    if (groupRegexToBeSet) {
      String groupRegex = (String)params.get(GROUP_REGEX);
      request.setAttribute(GROUP_REGEX, groupRegex);
    }

    // update table selection
    if (!tableSelIdxAlreadySet) {
      int tableSelIdx = 0; // default selection is for row index 0
      // Only hide and show keep the submitted radio selection; every other event resets the
      // selection to row 0.
      if (tableSelIdxToBeSet) {
        String tableSelIdxStr = (String)params.get(GROUPS_TABLE + 
                                                   ":selected");
        if (tableSelIdxStr != null)
          tableSelIdx = Integer.parseInt(tableSelIdxStr);
      }
      request.setAttribute(TABLE_SEL_IDX, new Integer(tableSelIdx));
    }

    return pageForward;
  }

  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
                                                       IOException {
    GroupsHomeBean bean = getBean(pageInfo);

    // set the 'allDetailsEnabled' flag correctly
    int noOfRows = bean.getMaxValue();
    boolean allDetailsEnabled = true;
    // With no rows there is nothing to expand, so the page turns off its show/hide-all-details
    // control.
    if (noOfRows == 0)
      allDetailsEnabled = false;

    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(GROUPS_HOME_BEAN, bean);
    request.setAttribute(ALL_DETAILS_ENABLED, new Boolean(allDetailsEnabled));

    // set the UI/Attrs for Subtab
    setUIBean(pageInfo, 1);

    // show enterprise host patch sub tabs
    showSubTabs(pageInfo);

    // set PageHeader
    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    String pageHeader = hpRB.getString("LINUX_HOST_PATCHING_HEADER");
    setPageHeader(pageInfo, pageHeader);
    
    // Page attributes are set on the request before the superclass prepares the rest of the page.
    return super.prepareData(pageInfo);
  }

  /**
   * Processes the Groups Home Page 'Goto' event. The displayed range of groups
   * is moved to begin at the index contained in the 'value' field.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doGoto(PageInfo pageInfo) throws ServletException {
    // get the desired group index contained in 'value'
    int startIdx = 0;
    Map params = pageInfo.getQueryParams();
    String currentValue = (String)params.get("value");
    if (currentValue != null)
      startIdx = Integer.parseInt(currentValue);

    // call bean for goto start index action
    GroupsHomeBean bean = getBean(pageInfo);
    bean.setStart(startIdx);
  }

  /**
   * Processes the Goups Home Page 'Sort' event. The event changes the sorting
   * order for the rows displayed in the table. The column on which sorting is
   * done in contained in 'value' and the ascending/decending state is contained
   * in 'state'.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doSort(PageInfo pageInfo) {
    int colIdx = 0;
    Map params = pageInfo.getQueryParams();
    String sortState = (String)params.get("state");
    String colIdxStr = (String)params.get("value");
    if (colIdxStr != null)
      colIdx = Integer.parseInt(colIdxStr);

    // call bean to handle the sort action
    GroupsHomeBean bean = getBean(pageInfo);
    bean.sort(sortState, colIdx);
  }

  /**
   * Processes the 'Hide' event of the groups table. Hides the displayed
   * details of all groups if 'value' is "all", otherwise of the group at the
   * index contained in 'value'.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doHide(PageInfo pageInfo) {
    // get the bean
    GroupsHomeBean bean = getBean(pageInfo);

    // get the query params map
    Map params = pageInfo.getQueryParams();

    // get the 'value' field which identifies the desired group
    String value = (String)params.get("value");
    // Comparing with the literal first avoids a NullPointerException for this test. A null or
    // non-numeric 'value' still fails in parseInt in the else branch.
    if ("all".equals(value)) {
      // set details state as false for all groups
      bean.setDetailsState(false);
    } else {
      // set details state flag as false for this particular group
      bean.setDetailsState(false, Integer.parseInt(value));
    }
  }

  /**
   * Processes the 'Show' event of the groups table. Shows the details of all
   * groups if 'value' is "all", otherwise of the group at the index contained
   * in 'value'.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doShow(PageInfo pageInfo) {
    // get the bean
    GroupsHomeBean bean = getBean(pageInfo);

    // get the query parameters map
    Map params = pageInfo.getQueryParams();

    // fetch the value - corresponding group
    String value = (String)params.get("value");
    // Same rule as doHide: "all" affects every group; any other value must parse as a row index.
    if ("all".equals(value)) {
      // set details state as true for all groups
      bean.setDetailsState(true);
    } else {
      // set details state flag as true for this particular group
      bean.setDetailsState(true, Integer.parseInt(value));
    }
  }

  /**
   * Processes Groups Home page 'Search' event. Reloads the group list filtered
   * by the regular expression contained in the 'groupRegex' parameter.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doSearch(PageInfo pageInfo) throws ServletException {
    
    // call bean for setting the bean data based on filter regexp
    GroupsHomeBean bean = getBean(pageInfo);
    // The old rows are cleared before setBeanData reloads them with the current groupRegex filter.
    bean.resetData();
    setBeanData(pageInfo, bean);

  } // doSearch ends

  
  /**
   * Builds a redirect to the group properties page. action is createGroup, or editGroup plus
   * groupName when isEditEvent is true.
   */
  private PageForward goToGroupWizard(PageInfo pageInfo, boolean isEditEvent, String groupName) {
    
    //store parameters to be passed to target page and formulate target page url 
    HashMap queryParams = new HashMap();
    if (isEditEvent){
      GroupsHomeBean bean = getBean(pageInfo);
      queryParams.put(ACTION, EDIT_GROUP);
      queryParams.put(GROUP_NAME, groupName);
    }
    else{
      queryParams.put(ACTION, CREATE_GROUP);
    }
      
    
    String cPath = HostPatchUtil.getConsolePath(pageInfo);
    String groupWizPage = "ecm/hostpatch/groupProperties";
    // Only ACTION and, when editing, GROUP_NAME go into the query string; the search filter is not
    // passed on.
    String groupWizPageURL = cPath + URLUtil.getURL(groupWizPage, null, queryParams);
    
    // create the page forward object
    PageForward pageForward = new PageForward(groupWizPageURL, true);
    return pageForward;
  
  }
  
  
  
  /**
   * Builds the confirmation page asking whether the given group is to be
   * deleted, storing the current page state for the return.
   */
  private PageForward goToConfirmationPage(PageInfo pageInfo,
                                           String groupName) {

    ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
    Map params = pageInfo.getQueryParams();
    // Same key as getGroupNameAt uses, so the saved index is the row whose name was just
    // validated.
    String SEL_IDX = GROUPS_TABLE + ":selected";
    String tableSelIdx = (String)params.get(SEL_IDX);

    HttpServletRequest request = pageInfo.getServletRequest();
    String groupRegex = (String)params.get(GROUP_REGEX);
    PageForward pgFwd = null;

    // formulate the formParams to be stored in confirmation page data object
    HashMap formParams = new HashMap();
    formParams.put(GROUP_REGEX, groupRegex);
    formParams.put(GROUP_NAME, groupName);
    // Stored as the raw String; doDeleteGroup parses it without a null check, and doNoEvent falls
    // back to 0.
    formParams.put(TABLE_SEL_IDX, tableSelIdx);

    String selectedGlobalTabOrButton = "functions";
    String selectedGlobalHeader      = SubtabPref.getFunctionsTabLabel(request, "Hardware & Software");

    String cPath = HostPatchUtil.getConsolePath(pageInfo);
    String groupsHomePage = "ecm/hostpatch/groupsHome";
    String returnURL = cPath + URLUtil.getURL(groupsHomePage, null);

    // formulate the question and post-question texts
    Object[] args = {groupName};    
    // GROUP_DELETION_MESSAGE is a MessageFormat pattern whose argument {0} is the group name.
    String questionText = MessageFormat.format(hpRB.getString("GROUP_DELETION_MESSAGE"), args);    
    String postQuestionText = hpRB.getString("GROUP_DELETION_CONFIRMATION");
    
    // construct and initialize the ConfirmationPageData object
    ConfirmationPageData cpData = new ConfirmationPageData();
    cpData.setQuestionText(questionText);
    cpData.setPostQuestionText(postQuestionText);
    cpData.setReturnURL(returnURL);
    cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
    cpData.setSelectedGlobalHeader(selectedGlobalHeader);
    cpData.setObject(formParams);
    // Must be stored on the request before getPageForward builds the forward from it.
    cpData.storeData(request);
    
    // create the PageForward object and return
    pgFwd = ConfirmationPageUtils.getPageForward(request, cpData);
    return pgFwd;

  } // goToConfirmationPage ends


  /**
   * Processes the 'Confirm Yes' event. Removes the group stored in the
   * confirmation page data and shows a confirmation message.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doDeleteGroup(PageInfo pageInfo) {
    // extract query parameters from PageInfo 'params'
    boolean groupSuccessfullyDeleted = false;
    HttpServletRequest request = pageInfo.getServletRequest();
    Map formParams = null;
  
    // get the ConfirmationPageData object from request
    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
    if (cpData != null) {
      // cpData is null when there is no confirmation data on the request; in that case nothing is
      // deleted and no message is shown.
      formParams = (Map)cpData.getObject();
    
      String groupName = (String)formParams.get(GROUP_NAME);
      String tableSelIdx = (String)formParams.get(TABLE_SEL_IDX);
    
      GroupsHomeBean bean = getBean(pageInfo);
      Connection conn = null;  
  

      try {
        conn = HostPatchUtil.getConnection(pageInfo);
        // The saved row index lets the bean drop the row without a reload. A null index makes
        // parseInt throw NumberFormatException, which the IllegalArgumentException handler below
        // catches.
        bean.removeGroup(conn, groupName, Integer.parseInt(tableSelIdx) );
        // show the message popup
        String msgType = "confirmation";
        ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
        Object[] args = {groupName};    
        String msgText = MessageFormat.format(hpRB.getString("GROUP_REMOVAL_MSG"), args);    
        showMsgBox(pageInfo, msgType, msgText, null);
      } catch (SQLException se) {
        showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE",
                               "SHOW_TRACE");
        HostPatchUtil.logError("GroupsHomeCtlr.doDelete: ", se);
      } catch (IllegalArgumentException iae) {
        showMessageWithDetails(pageInfo, "error", iae.toString(), HostPatchUtil.getStackTrace(iae), "HIDE_TRACE",
                               "SHOW_TRACE");
        HostPatchUtil.logError("GroupsHomeCtlr.doDelete: ", iae);
      } catch (MalformedURLException mue) {
        showMessageWithDetails(pageInfo, "error", mue.toString(), HostPatchUtil.getStackTrace(mue), "HIDE_TRACE",
                               "SHOW_TRACE");
        HostPatchUtil.logError("GroupsHomeCtlr.doDelete: ", mue);
      } finally {
        // If getConnection threw before conn was set, conn is still null and this close throws
        // NullPointerException.
        try {
          conn.close();
        } catch (SQLException se) {
          HostPatchUtil.logError("GroupsHomeCtlr.doDelete: Closing conn", se);
        }
      }
      // The original filter is put back after the delete attempt, successful or not, so the list
      // keeps its search text.
      String groupRegex = (String)formParams.get(GROUP_REGEX);
      request.setAttribute(GROUP_REGEX, groupRegex);

    }
  }


  /**
   * Processes the 'Confirm No' event.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doNoEvent(PageInfo pageInfo) {
   
    HttpServletRequest request = pageInfo.getServletRequest();

    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
    // Unlike doDeleteGroup, there is no null check on cpData; it must be present for a
    // "confirmationNo" event.
    Map formParams = (Map)cpData.getObject();

    String groupRegex = (String)formParams.get(GROUP_REGEX);
    String tableSelIdxStr = (String)formParams.get(TABLE_SEL_IDX);
    int tableSelIdx = 0; // default selection is for row index 0
    if (tableSelIdxStr != null)
      tableSelIdx = Integer.parseInt(tableSelIdxStr);

    //set either bean in request so as to reflect the previous state of the page
    request.setAttribute(GROUP_REGEX, groupRegex);
    // The caller skips its own selection update after this, so these values are what the page
    // shows.
    request.setAttribute(TABLE_SEL_IDX, new Integer(tableSelIdx));

  }

  /**
   * Shows the message passed on from another page. If the message carries a
   * stack trace, it is shown as an error with details; otherwise the message
   * box is shown with its type and text and, if present, a list of job names
   * and links.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doShowMsg(PageInfo pageInfo) {

    ListDataObjectList jobsInfo = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    // get the message object
    InterPageMessage ipMsg = MessageManager.consumeMessage(request);
    if (ipMsg != null) {
      HashMap msgInfo = (HashMap)ipMsg.getBody();
      if (msgInfo != null) {
        // extract message type and text from the message structure
        String msgType = (String)msgInfo.get("msgType");
        String msgText = (String)msgInfo.get("msgText");
        String stackTrace = (String)msgInfo.get("stackTrace");
        // if has stack trace, create stack trace box
        if (stackTrace != null){
          // pop up trace box
          showMessageWithDetails(pageInfo, "error", msgText, stackTrace, "HIDE_TRACE", "SHOW_TRACE");
        }
        else {
          // Each row is {name, link}; a row shorter than 2 throws ArrayIndexOutOfBoundsException.
          String jobsNamesAndLinks[][] = (String[][])msgInfo.get("jobsNamesAndLinks");
          if (jobsNamesAndLinks != null) {
            int size = jobsNamesAndLinks.length;
            jobsInfo = new ListDataObjectList(size);
            for (int i = 0; i < size; i++) {
              DictionaryData aDict = new DictionaryData();
              aDict.put("text", jobsNamesAndLinks[i][0]);
              aDict.put("link", jobsNamesAndLinks[i][1]);
              jobsInfo.addItem(aDict);
            }
          }
          // jobsInfo stays null when no job list was sent; the box then shows only the type and
          // text.
          showMsgBox(pageInfo, msgType, msgText, jobsInfo);
        }

      }
    }
  }


  /**
   * Attrieves the bean for the current request and return it. If the bean does
   * not exist, a new instance is created and stored in the session.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   * @return - GroupsHomeBean
   **/
  private GroupsHomeBean getBean(PageInfo pageInfo) {
    // One bean per session under the key "ecm_hostpatch_groupsHome"; it is loaded only when first
    // created, so later requests reuse its rows until a reset or search.
    GroupsHomeBean bean = (GroupsHomeBean)getFromSession(pageInfo, BEAN);
    if (bean == null) {
      bean = new GroupsHomeBean(pageInfo);
      setBeanData(pageInfo, bean);

      setInSession(pageInfo, BEAN, bean);
    }
    return bean;

  } // getBean ends

  /**
   * Attrieves the bean for the current request and resets its data. If the bean
   * does not exist, a new instance is created and stored in the session.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private void doResetBean(PageInfo pageInfo) {
    boolean isToSetInSession = false;
    GroupsHomeBean bean = (GroupsHomeBean)getFromSession(pageInfo, BEAN);
    // A new bean is already empty, so only an existing one needs resetData before reloading.
    if (bean == null) {
      bean = new GroupsHomeBean(pageInfo);
      isToSetInSession = true;
    } else {
      bean.resetData();
    }
    setBeanData(pageInfo, bean);
    // The session store comes after loading, so a new bean is visible in the session only once its
    // data is set.
    if (isToSetInSession)
      setInSession(pageInfo, BEAN, bean);

  } // doResetBean ends

  /**
   * Passes the data to bean. 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   * @param bean -
   *                 data is set in this bean
   **/
  private void setBeanData(PageInfo pageInfo, GroupsHomeBean bean) {

    Map params = pageInfo.getQueryParams();
    String groupRegex = (String)params.get(GROUP_REGEX);
    // Each load opens its own connection and closes it in finally. A failed load is shown to the
    // user and logged, not thrown.
    Connection conn = HostPatchUtil.getConnection(pageInfo);
    try {
      bean.setData(pageInfo, conn, groupRegex);
    } catch (SQLException se) {
      showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE",
                             "SHOW_TRACE");
      HostPatchUtil.logError("GroupsHomeCtlr.setBeanData: Setting data", se);
    } catch(ParseException pe){
      showMessageWithDetails(pageInfo, "error", pe.toString(), HostPatchUtil.getStackTrace(pe), "HIDE_TRACE",
                             "SHOW_TRACE");
      HostPatchUtil.logError("GroupsHomeCtlr.setBeanData: ", pe);
      
    } finally {
      try {
        conn.close();
      } catch (SQLException se) {
        HostPatchUtil.logError("GroupsHomeCtlr.setBeanData: Closing conn", se);
      }
    }
    // Runs even when loading failed, so the page timestamp marks the attempt, not a successful
    // load.
    setFreshTimestamp(pageInfo);
    
  } // setBeanData ends

  /**
   * Extracts the name of the group from the page query parameters. The query
   * parameter 'groupsTable:selected' contains the index of the selected radio
   * button, which in turn determines the name of the group. Returns null if
   * no such group exists.
   * 
   * @param pageInfo -
   *                 the PageInfo object holding context info
   **/
  private String getGroupNameAt(PageInfo pageInfo) {
    // get the selected index
    Map params = pageInfo.getQueryParams();
    String SEL_IDX = GROUPS_TABLE + ":selected";
    String tableSelIdx = (String)params.get(SEL_IDX);
    if (tableSelIdx == null)
      return null;
    // A non-numeric selection throws NumberFormatException here. Callers
    // do not catch it.
    int selIdx = Integer.parseInt(tableSelIdx);

    // get the group name for the selected index
    HttpServletRequest request = pageInfo.getServletRequest();
    // Example: row 2 reads the request parameter "groupsTable:groupName:2".
    String groupNameParam = GROUPS_TABLE + ":" + GROUP_NAME + ":" +
                            String.valueOf(selIdx);
    String groupName = request.getParameter(groupNameParam);

    Connection conn = HostPatchUtil.getConnection(pageInfo);
    try {
      HostPatchManager hpm = HostPatchManager.getInstance();
      HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn, groupName);
      // A name that no longer matches a group becomes null, which callers report as
      // GROUP_NOT_FOUND. After a SQLException the unchecked name is still returned.
      if (hpGroup == null)
        groupName = null;
    } catch (SQLException se) {
      showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE",
                             "SHOW_TRACE");
      HostPatchUtil.logError("GroupsHomeCtlr.getGroupNameAt: ", se);
    } finally {
      try {
        conn.close();
      } catch (SQLException se) {
        HostPatchUtil.logError("GroupsHomeCtlr.getGroupNameAt:Closing conn", se);
      }
    }

    return groupName;
  } // getGroupNameAt ends

} // GroupsHomeCtlr class ends
