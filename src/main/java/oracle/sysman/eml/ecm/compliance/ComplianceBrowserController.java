/*
 * Serves the framed compliance standard browser: handleEvent applies the request's "event" and
 * "command" parameters to session state, then prepareData fills whichever frame the page file name
 * names. Both share per-session objects kept under fixed attribute names: the browser bean, the
 * tree model (ManagementUIModel), and the summary, parameters and contents table data. The get
 * methods create these lazily, and most set methods also copy them into request attributes for the
 * JSPs. A "newSession" event clears the bean and model before loading the chosen standard; the
 * main frame then rebuilds the tree, the tree frame exposes its selection, and the right frame
 * fills either the violations view or the library details view. Errors are logged and shown as a
 * localized message box instead of propagating.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.tree.ClientStateTreeDataProxy;
import oracle.cabo.ui.data.tree.TreeDataProxy;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the frames of the compliance standard browser.
 */
public class ComplianceBrowserController extends PageHandler
{
  /**
   * Shared by every handler here through ComplianceJspUtil.logDebug and logException.
   */
  private static Category logger = Category.getInstance(ComplianceBrowserController.class.getName());

  /**
   * Method which gets called before any processing takes place.
   * @param request The HttpServletRequest object.
   * @param cbJspBean The jsp bean
   */
  protected void doInitializeRequestHandling(HttpServletRequest request, ComplianceBrowserJspBean cbJspBean)
  {
    // The tree frame URL is stored on the bean before the bean is written back to session and
    // request, so a JSP rendering any frame can read it from the bean.
    cbJspBean.setTreePageUrl(ComplianceJspUtil.getCSBrowserTreeFramePageUrl(request));
    setComplianceBrowserJspBean(request, cbJspBean);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#getNavigatorPath(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    return ComplianceJspUtil.setComplianceNavPath();
  }

  /**
   * Handle events for the right/left/tree panels.
   * @param pageInfo The PageInfo object.
   * @return PageForward object
   */
  @Override
  public PageForward handleEvent(PageInfo pageInfo)
  {
    PageForward fw = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // getSession(false) does not create a session, so sess may be null here; it only feeds the
    // debug message, and the getters below call getSession(true).
    HttpSession sess = request.getSession(false);
    String event = request.getParameter("event");
    String command = request.getParameter("command");
    String msg = "Entering Handle Event page with with session :"+sess+", event="+event;
    ComplianceJspUtil.logDebug(msg, logger);
    
    ComplianceBrowserJspBean cbJspBean = getComplianceBrowserJspBean(pageInfo);
    cbJspBean.getDetailsPageData();

    String showAll = request.getParameter("showEvalSetting");
    // Any non-null value, even an empty one, marks the bean for refresh, so the next main-frame
    // prepare rebuilds the tree (see _prepareManagedObjectsFrameMain).
    if ((showAll != null))
    {
        cbJspBean.setDoRefresh(true);
        cbJspBean.setShowEvalSetting(showAll);
    }

    try {
        if ((event != null) && (event.equals("newSession")))
        {
            // The reset removes the bean from the session, so the setting is read first and copied
            // into the fresh bean that getComplianceBrowserJspBean then creates.
            String keepSetting = cbJspBean.getShowEvalSetting();
            resetComplianceLBrowserJspBean(pageInfo);
            resetManagementUIModel(pageInfo);
            cbJspBean = getComplianceBrowserJspBean(pageInfo);
            cbJspBean.setShowEvalSetting(keepSetting);
            // _handleNewSessionEvent returns null, so control continues to the initialization
            // below rather than returning early.
            fw = _handleNewSessionEvent(pageInfo, cbJspBean);
        }
        
        // Runs for every request, including newSession after the reset, so the current bean always
        // gets the tree URL and is saved again.
        doInitializeRequestHandling(pageInfo.getServletRequest(), cbJspBean);
            
        // A model is built from the bean's standard only when none is in the session; after
        // newSession the model was just cleared, so a new one is made for the newly loaded
        // standard.
        ManagementUIModel builder = getManagementUIModel(pageInfo, cbJspBean.getCSObject());
                 
        if ((event != null) && (!event.equals("newSession")))
        {
          if (event.equals("expand"))
          {
            // Expand only records the tree state in the model's user data and yields no forward.
            fw = _handleTreeExpandSubmit(pageInfo, builder);
          }
          else if (event.equals("tabSelection"))
          {
            // go to the first tab
            setSummaryTabSelection(pageInfo, cbJspBean);
            // The tabSelection and rightPageRefresh branches both point the page at the right
            // frame; only tabSelection first forces the summary tab via setSummaryTabSelection.
            fw = _handleSummaryTabSelectionEvent(pageInfo, builder);
          }
          else if (event.equals("rightPageRefresh"))
          {
            fw = _handleSummaryTabSelectionEvent(pageInfo, builder);
          }
          else if (event.equals("goto"))
          {
            // _handleGoto returns null, so a "goto" request still falls through to the
            // treeSelection check below.
            fw = _handleGoto(pageInfo);
          }
          else if (event.equals("sort"))
          {
            fw =      _handleSort(pageInfo);
          }
          else if (event.equals("initTargetSelection"))
          {
                // doRefresh makes the main frame rebuild its tree once the target picker returns.
                cbJspBean.setDoRefresh(true);
                fw = handleTargetSelect(pageInfo);
          }
          else if( event.equals("processSelectedTargets"))
          {
                cbJspBean.setDoRefresh(true);
                fw = handleProcessSelectedTargets(pageInfo);
          }
          else if( event.equals("clearTarget"))
          {
                cbJspBean.setDoRefresh(true);
                // Clearing the filter name means the next summary population is not limited to one
                // target.
                cbJspBean.setFilterTargetName(null);
          }
        }

        // Only the target-selection events produce a forward here; every other event falls
        // through, so one request can carry both an event and command=treeSelection, as the
        // summary link built in _prepareManagedObjectsFrameRight does.
        if (fw != null)
        {
          return fw;
        }

        if ((command != null) && (command.equals("treeSelection")))
        {
          // Records the clicked node in the model; fw stays null and the page's own file name is
          // rendered.
          fw = _handleTreeSelectionSubmit(pageInfo, builder);
        }
    } catch (Exception e) {
        // Any failure from the steps above ends here: the exception text fills argument {0} of the
        // localized ERR_EXCEPTION pattern and is shown as an error box, and fw keeps whatever
        // value it had.
        ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
        ComplianceJspUtil.logException(e, logger);
        msg = e.getMessage();
        Object[] s_args = new Object[1];
        s_args[0] = msg;
        MessageFormat mf = new MessageFormat(rb.getString("ERR_EXCEPTION"));
        String ex = mf.format(s_args);
        ComplianceJspUtil.setMessageBox(request,"error",ex,null);
    }

    return fw;
  }

  /**
   * Reorders one table named by "source" (targetsTestedList, paramList or contentsList) by the
   * column in "value". The direction comes from "state": "ascending" yields isAsc false and
   * sortState 3; any other non-blank state yields isAsc true and sortState 2. A blank state keeps
   * isAsc false and sortState 2. For example, value "2" with state "ascending" sorts column 2 with
   * isAsc false.
   */
  protected PageForward _handleSort(PageInfo pageInfo) throws Exception {
    //gather all required information from the request
    HttpServletRequest request = pageInfo.getServletRequest();

    PageForward fwd = null; 
    try { 
        String source = request.getParameter("source");
        if (source == null || source.equals("")) {
            // Without a source nothing is sorted and the page file name is left unchanged.
            return null;
        }
        String value = request.getParameter("value");
        String state = "";
        int columnIndex=0;
        boolean isAsc = false;
        int sortState = 2;
        if ((value == null) || (value.equals("")))
        {
        }
        else
        {

          // 0 is passed as the second argument, the column index kept when no value is sent.
          columnIndex = ComplianceJspUtil.handleParseInt(value, columnIndex);
          state = request.getParameter("state");
        }  
        if ((state == null) || (state.trim().equals("")))
        {
        }
        else
        {
          isAsc = ((state == null) || (!state.equals("ascending")));
          if (!isAsc)
            sortState = 3;
        } 

        // The summary table stores the raw column as its sort index and state, but sorts on the
        // column mapped by getNodeTypeColIndexOffset. The parameters table maps through
        // getOperatorColIndexOffset, and the contents table sorts on the raw index.
        if (source.equals("targetsTestedList")) {
            ComplianceSummaryTableData cdTable = getComplianceSummaryTableData(pageInfo);
            if (value != null){
                cdTable.setSortIndex(columnIndex);
                cdTable.setSortState(sortState);
                int offsetIdx = cdTable.getNodeTypeColIndexOffset(columnIndex);
                cdTable.sort(offsetIdx, isAsc);
            }
            // Writing the table back also places it in the request, where the right-frame JSP
            // reads it.
            setComplianceSummaryTableData(pageInfo, cdTable);
        } else if (source.equals("paramList")) {
            ComplianceParametersTableData cpTable = getComplianceParametersTableData(pageInfo);
            if (value != null){
                int offsetIdx = cpTable.getOperatorColIndexOffset(columnIndex);
                cpTable.sort(offsetIdx, isAsc);
            }
            setComplianceParametersTableData(pageInfo, cpTable);
        } else if (source.equals("contentsList")) {
            ComplianceLibraryContentsTableData cpTable = getComplianceLibraryContentsTableData(pageInfo);
            if (value != null){
                cpTable.sort(columnIndex, isAsc);
            }
            setComplianceLibraryContentsTableData(pageInfo, cpTable);
        }
    } catch (Exception e) {
        ComplianceJspUtil.logException(e, logger);
        // Rethrown after logging so handleEvent's catch shows the localized error box.
        throw e;
    } 
    // Reached for any non-empty source, so the right frame is rendered from the reordered session
    // data; prepareData returns early for "sort" and does not repopulate it.
    pageInfo.setFileName("ecm/compliance/complianceDetailRight");
    return fwd;
  }

  /**
   * Pages one table named by "source": "value" is a start index, or "all" to show every row. A
   * missing value becomes "1", so the result is start 1 with showAll false. A value of "11" gives
   * start 11 with showAll false. For "all", showAll is true and start is whatever handleParseInt
   * returns with its fallback of 1.
   */
  protected  PageForward _handleGoto(PageInfo pageInfo) {
    //gather all required information from the request
    HttpServletRequest request = pageInfo.getServletRequest();

    PageForward fwd = null;
    String source = request.getParameter("source");
    if (source == null || source.equals("")) {
        return null;
    }

    String value = request.getParameter("value");
    String state = "";

    if (value == null)
        value = "1";
    boolean all = value.equals("all");
    int start = 1;
    start = ComplianceJspUtil.handleParseInt(value, start);

    // Each branch loads the table from session, changes only its paging fields and stores it back;
    // the rows themselves are not reloaded.
    if (source != null && source.equals("targetsTestedList")) {
        ComplianceSummaryTableData cdTableData = getComplianceSummaryTableData(pageInfo);
        cdTableData.setStartIndex(start);
        cdTableData.setShowAll(all);
        setComplianceSummaryTableData(pageInfo, cdTableData);
    } else if (source != null && source.equals("paramList")) {
        ComplianceParametersTableData cpTableData = getComplianceParametersTableData(pageInfo);
        cpTableData.setStartIndex(start);
        cpTableData.setShowAll(all);
        setComplianceParametersTableData(pageInfo, cpTableData);
    } else if (source.equals("contentsList")) {
        ComplianceLibraryContentsTableData cpTableData = getComplianceLibraryContentsTableData(pageInfo);
        cpTableData.setStartIndex(start);
        cpTableData.setShowAll(all);
        setComplianceLibraryContentsTableData(pageInfo, cpTableData);
    }
    return null;
  }

  /**
   * Loads the standard named by the "csid" parameter into the bean; a SQLException from the lookup
   * reaches handleEvent's catch. viewType is stored for prepareData, which uses it to pick the
   * help topic and which right-frame view to build.
   */
  private PageForward _handleNewSessionEvent(PageInfo pageInfo, ComplianceBrowserJspBean cbJspBean)
          throws SQLException {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    String guid = request.getParameter("csid");
    cbJspBean.setCSGuid(guid);
    boolean setCompliant = false;
    String isCompliant = request.getParameter("isCompliant");
    String viewType = request.getParameter("viewType");
    CSObject csObj =CSObject.getComplianceStandard(pageInfo, guid);

    // isCompliant becomes true only for the exact string "true"; a missing or other value leaves
    // it false.
    if (isCompliant != null)
    {
        if (isCompliant.equals("true"))
        {
            setCompliant = true;
        }
    }

    cbJspBean.setIsCompliant(setCompliant);
    cbJspBean.setCSObject(csObj);
    cbJspBean.setViewType(viewType);

    setComplianceBrowserJspBean(request, cbJspBean);
    return null;
  }

/**
 * Returns true when the details page already shows the summary tab. Otherwise it selects
 * "summaryTab" at index 0, saves the bean and returns false; a null tab name takes this second
 * branch. prepareData relies on the false result to rebuild the right frame on rightPageRefresh
 * only when the tab actually had to change.
 */
private boolean setSummaryTabSelection(PageInfo pageInfo, ComplianceBrowserJspBean dataBean)
{
    boolean isSummary = false;
    String tabName = dataBean.getDetailsPageData().getSelectedTabName();
    if ((tabName != null) && 
        ((tabName == null) || (tabName.equals("summaryTab"))))
    {
        isSummary = true;
    }
    else
    {
        dataBean.getDetailsPageData().setSelectedTabName("summaryTab");
        dataBean.getDetailsPageData().setSelectedTab(0);
        setComplianceBrowserJspBean(pageInfo.getServletRequest(), dataBean);
    }
    return isSummary;
}

protected PageForward _handleSummaryTabSelectionEvent(PageInfo pageInfo, ManagementUIModel builder) throws Exception {
  //set the default summary tab
  builder.getUserData().setSelectedTabTableName("summaryTab");
  pageInfo.setFileName("ecm/compliance/complianceDetailRight");
  return null;
}

private PageForward _handleTreeExpandSubmit(PageInfo pageInfo, ManagementUIModel builder) throws Exception {
  HttpServletRequest request = pageInfo.getServletRequest();
  // The model's user data reads the expand or collapse state from the request parameters, so the
  // tree frame can redraw it.
  builder.getUserData().setTreeState(request);
  return null;
}

protected PageForward _handleTreeSelectionSubmit(PageInfo pageInfo, ManagementUIModel builder) throws Exception {
  HttpServletRequest request = pageInfo.getServletRequest();
  String nodeKey = (String) request.getParameter("selectedKey");

  //set the selected node
  builder.setTreeSelectedNode(nodeKey);
  return null;
}

  /**
   * Method to gather all information required to render the
   * pages or frames.
   * @param pageInfo The PageInfo object.
   * @return PageForward object
   * @throws ServletException
   * @throws IOException
   */
  @Override
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    super.prepareData(pageInfo);
    PageForward fw = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String msg = "Entering Handle Event page with event="+event;
    ComplianceJspUtil.logDebug(msg, logger);
    String filename = pageInfo.getFileName();
    msg = "Deployment prepareData: filename="+filename;
    ComplianceJspUtil.logDebug(msg, logger);

    ComplianceBrowserJspBean dataBean = getComplianceBrowserJspBean(pageInfo);
    ManagementUIModel builder = getManagementUIModel(pageInfo, dataBean.getCSObject());
      
    String viewType = dataBean.getViewType();
      // The viewType stored by _handleNewSessionEvent chooses the help topic: evaluation results
      // for "viewViolations", the library topic otherwise.
      if(viewType.equals("viewViolations")){
          Help.setHelpTopic(request,"comp_gc_cs_cfgstd_eval_results_wrapper");
      }
      else{
          Help.setHelpTopic(request,"comp_gc_cs_cfgstd_lib_wrapper");
      }
      
      // handleEvent has already reordered or repaged the session tables for goto and sort, so
      // returning before the frame dispatch renders them as they are, without repopulating and
      // without saving the model or setting the language attributes.
      if ((event != null) && ((event.equals("goto")) || (event.equals("sort")))
              ) {
          return fw;
      }
      try{
      
         // The frame is chosen by the page file name; an unknown name skips preparation but still
         // saves the model and sets the language attributes below.
         if((filename != null) && (filename.equals("ecm/compliance/complianceDetailiBrowser")))
         {
            fw = _prepareManagedObjectsFrameMain(pageInfo, dataBean, builder);
         }
         else if((filename != null) && (filename.equals("ecm/compliance/complianceDetailRight")))
         {
            // The right frame is repopulated when there is no event, on tabSelection, and on
            // rightPageRefresh only if setSummaryTabSelection returns false. Because of
            // short-circuiting, that method is called only for rightPageRefresh. Other events,
            // such as expand, leave the right frame's data as it was.
            if ((event == null) ||
                ((event != null) && (event.equals("rightPageRefresh")) 
                && !setSummaryTabSelection(pageInfo, dataBean))||
                ((event != null) && (event.equals("tabSelection"))))
            {
                fw = _prepareManagedObjectsFrameRight(pageInfo, dataBean, builder);
            }
         }
         else if((filename != null) && (filename.equals("ecm/compliance/complianceDetailLeft")))
         {
            fw = _prepareManagedObjectsFrameLeft(pageInfo, dataBean);
         }
         else if((filename != null) && (filename.equals("ecm/compliance/complianceDetailTree")))
         {

            fw = _prepareManagedObjectsFrameTree(pageInfo, dataBean, builder);
         }

      // The model is written back after every frame preparation so later frames in the frameset
      // see the same tree state.
      setManagementUIModel(request, builder);

    // Falls back to the JVM default locale; the JSP receives its string form, for example "en_US".
    Locale locale = oracle.sysman.emSDK.util.jdk.NLSUtil.getClientLocale(request);
    if (locale == null)
       locale = Locale.getDefault();

    request.setAttribute("HTMLLanguage", locale.toString());
    request.setAttribute("noFrameText","No Frame Displayed");

    msg = "preparedPage done";
    ComplianceJspUtil.logDebug(msg, logger);

    } catch (Exception e) {
        // Same localized error handling as in handleEvent, so preparation failures appear as a
        // message box instead of a servlet error.
        ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
        ComplianceJspUtil.logException(e, logger);
        msg = e.getMessage();
        Object[] s_args = new Object[1];
        s_args[0] = msg;
        MessageFormat mf = new MessageFormat(rb.getString("ERR_EXCEPTION"));
        String ex = mf.format(s_args);
        ComplianceJspUtil.setMessageBox(request,"error",ex,null);
    }
    return fw;
  }

/**
 * Reads NO_FRAMES_MESSAGE_TEXT from the BLAF resource bundle for the client's locale; if the
 * lookup fails, the stack trace is printed and null is returned.
 */
private static String getNoFrameMessage(HttpServletRequest request)
{
    String msg = null;   
    try
    {
        ResourceBundle rb = NLSUtil.getBundle("oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle", request);
        msg = rb.getObject("NO_FRAMES_MESSAGE_TEXT").toString();
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    return msg;
}

/**
 * Rebuilds the tree model only on newSession or when a handler set doRefresh. On newSession it
 * also selects the node of the standard given by "csid", so the tree opens on it.
 */
protected PageForward _prepareManagedObjectsFrameMain(PageInfo pageInfo, ComplianceBrowserJspBean dataBean,
                                                      ManagementUIModel builder)
    throws Exception
{
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
    // && binds tighter than ||, so this reads as (event is newSession) || doRefresh.
    if ((event != null) && (event.equals("newSession")) ||
        (dataBean.getDoRefresh()))
    {
    ComplianceDetailsPageData details = dataBean.getDetailsPageData();

    // The flag is cleared before building, so later frame loads reuse the built tree until an
    // event sets it again.
    dataBean.setDoRefresh(false);
    int numberOfNodes = builder.build(pageInfo, dataBean);
    String selectedCSGuid = request.getParameter("csid");
    // On refresh requests without a "csid" parameter, this stores null in the details data.
    details.setCSGuid( selectedCSGuid);
    if ((event != null) && (event.equals("newSession")))
    {
        if (selectedCSGuid != null)
            builder.setTreeSelectedNodeByCSGuid( selectedCSGuid);
    }
  String msg = "number nodes found="+numberOfNodes;
  ComplianceJspUtil.logDebug(msg, logger);
    }
    return null;
}

  /**
   * The left frame only needs the tree frame's URL, which is exposed as the
   * CSBrowserTreeFramePageUrl request attribute.
   */
  protected PageForward _prepareManagedObjectsFrameLeft(PageInfo pageInfo, ComplianceBrowserJspBean dataBean)
      throws Exception
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
    String url = ComplianceJspUtil.getCSBrowserTreeFramePageUrl(request);
    request.setAttribute("CSBrowserTreeFramePageUrl", url);
    return null;
  }

  /**
   * The tree frame normally uses the proxy kept in the model's user data. When a node is selected
   * and the request carries a non-empty "selection" parameter, a ClientStateTreeDataProxy built
   * from the "state", "node" and "selection" parameters replaces it. The node list, the proxy and
   * the selected key are then handed to the bean and the request for the JSP.
   */
  protected PageForward _prepareManagedObjectsFrameTree(PageInfo pageInfo, ComplianceBrowserJspBean dataBean,
                                                        ManagementUIModel builder)
    throws Exception
  {

    String msg = "enter _prepareTree";
    ComplianceJspUtil.logDebug(msg, logger);
    boolean initialized = builder.isInitialized();

    if(initialized == false) {
    }

    HttpServletRequest request = pageInfo.getServletRequest();
    TreeDataProxy proxy = builder.getUserData().getTreeDataProxy(ComplianceJspUtil.getCSBrowserTreeFramePageUrl(request));
    ManagedObjectTreeNode node = builder.getTreeSelectedTreeNode();
    if (node != null)
    {
        // The bean remembers the selected node's key so later requests can refer to it.
        dataBean.setTreeSelectedKey(node.getKey());

        String pstate = request.getParameter("state");

        String pnode = request.getParameter("node");

        String pselection = request.getParameter("selection");

        if ((pselection != null) && (pselection.length() > 0))
        {
            String treeUrl = ComplianceJspUtil.getCSBrowserTreeFramePageUrl(request);

            proxy = new ClientStateTreeDataProxy(treeUrl, pstate, pnode, pselection);
        }
    }

    dataBean.setManagedObjectTreeNodeList(builder.getManagedObjectTreeNodeList());
    dataBean.setTreeDataProxy(proxy);
    request.setAttribute("selectedTreeNode", builder.getTreeSelectedKey());
    return null;
  }

  /**
   * Resolves which node to show. A non-empty "selectedKey" is mapped to a GUID through the model,
   * and nodeType comes from the model's selected node. With no key, or when isConsistent rejects
   * the pair, it falls back to the standard's own root GUID with nodeType 0. It then fills either
   * the violations view or the library details view, and saves the details and bean.
   */
  protected PageForward _prepareManagedObjectsFrameRight(PageInfo pageInfo, ComplianceBrowserJspBean dataBean,
                                                         ManagementUIModel builder)
    throws Exception
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));
    ComplianceDetailsPageData details = dataBean.getDetailsPageData();
    String viewType = dataBean.getViewType();
    ServletContext context = pageInfo.getServletContext();
    try {
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
      //get node information from treepanel
      ManagedObjectTreeNode node = builder.getTreeSelectedTreeNode();
      node.getShortLabel();
      int nodeType = node.getNodeType();
      String selectedGuid = null;

        String selectedKey = (String) request.getParameter("selectedKey");
        if ((selectedKey != null) && (selectedKey.length() > 0))
        {
            selectedGuid = builder.getCSGuidByNodeKey(selectedKey);
        }

       //no selection is made, set default to root
       if (selectedGuid == null)
        {
            selectedGuid = builder.getComplianceStandard().getNodeGuid();
            nodeType = 0;
        }
        else
        {
             // Checks the chosen GUID and node type against the repository through the connection
             // service; on failure the view falls back to the standard's root.
             if (!dataBean.isConsistent(connSrv, pageInfo, selectedGuid, nodeType))
             {
               selectedGuid = builder.getComplianceStandard().getNodeGuid();
               nodeType = 0;
             }
        }

        //if selectedGuid is still null
        if (selectedGuid == null)
        {
            String msg = "Invalid type: "+nodeType+"selected";
            ComplianceJspUtil.setMessageBox(request,"error",msg,null);
            return null;
        }


      if(viewType.equals("viewViolations"))
      {

          // goto first tab
          HashMap map = new HashMap();
          map.put("event", "tabSelection");
          map.put("command", "treeSelection");
          map.put("selectedKey", builder.getTreeSelectedKey());
          
          String selectedTargetName = dataBean.getFilterTargetName();
              dataBean.getShowAllEvaluations();
          details.setDetailsDest(ComplianceJspUtil.getRightFrameSummaryDest(pageInfo.getServletRequest(), map));
          details.setRuleDetailsDest(ComplianceJspUtil.getRuleDetailsDest(request, null));
          // The chart link carries the GUID, node type and current target filter, so the chart
          // matches the summary table.
          details.setChartDest(ComplianceJspUtil.getChartDest(request, selectedGuid, nodeType,selectedTargetName));
          details.populateViewViolationsPage(pageInfo, selectedGuid, selectedTargetName, nodeType);
          details.setSelectedTab(0);
          // Fills the summary table with the same GUID, node type and target filter used for the
          // details above.
          populateSummaryTab(pageInfo, dataBean, selectedGuid, nodeType);
      }
      else     
      {
          details.populateViewDetailsPage(pageInfo, selectedGuid, nodeType);
          populateContentsTable(pageInfo, dataBean, selectedGuid, nodeType);
          // The parameters table is rebuilt only for node type 3 when the freshly populated
          // details say it should render.
          if ((nodeType == 3) && (details.getRenderParametersTable().equals("true")))
          {
              // Removing the stored table makes getComplianceParametersTableData create a new one
              // from the current details' condition type and operator.
              resetComplianceParametersTableData(pageInfo);
              ComplianceParametersTableData paramTable = getComplianceParametersTableData(pageInfo);
              // The getter returns null when no table is stored and the details do not call for
              // one.
              if (paramTable != null)
              {
                  Hashtable errors = paramTable.populateTable(pageInfo,
                                                    details.getPolicyGuid(),
                                                    details.getObjectGuid());
                  if (errors != null && !errors.isEmpty())
                  {
                      ComplianceJspUtil.setMessageBox(request, errors);
                  }
                  paramTable.setRenderOperator(details.getRenderOperator());
                  dataBean.setParametersTableData(paramTable);
                  setComplianceParametersTableData(pageInfo, paramTable);
              }
          }
      }
      } catch (Exception e) {
          // Propagates to prepareData's catch, which shows the error box; the bean is not saved in
          // that case.
          throw e;
      }
    // Saving also exposes the bean as "complianceBrowserJspBean" and "defaultBean" request
    // attributes for the right-frame JSP.
    dataBean.setDetailsPageData(details);
    setComplianceBrowserJspBean(request, dataBean);
    return null;
  }

  
  protected void resetManagementUIModel(PageInfo pageInfo)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        // With the attribute cleared, the next getManagementUIModel call creates a new model for
        // the current standard.
        session.setAttribute("managementUIModel", null);
  } 
    
  /**
   * csObj is used only when no model is stored yet; an existing model keeps the standard it was
   * created with until it is reset.
   */
  protected ManagementUIModel getManagementUIModel(PageInfo pageInfo, CSObject csObj)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "managementUIModel"; 
        ManagementUIModel model =
            (ManagementUIModel) session.getAttribute(sessionObj);
        if (model == null)
        {
          model = new ManagementUIModel(csObj);
          session.setAttribute(sessionObj, model);
        }
        return model;
  }  
    
  protected void setManagementUIModel(HttpServletRequest request, ManagementUIModel model)
  {
      String sessionObj = "managementUIModel"; 
      HttpSession session = request.getSession(true);
      // Unlike the table setters, this stores the model only in the session, not in the request.
      session.setAttribute(sessionObj, model);
  }


  /**
   * This returns the browser bean for this session if it already exists
   * otherwise a new one is created
   * @param pageInfo
   * @return ComplianceBrowserJspBean
   */
  protected ComplianceBrowserJspBean getComplianceBrowserJspBean(PageInfo pageInfo)
  {
    // Each call rebinds the bean to the current PageInfo, so its later work uses this request
    // rather than an earlier one.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String sessionObj = "complianceBrowserJspBean";
    ComplianceBrowserJspBean cbJspBean = (ComplianceBrowserJspBean)
                                       session.getAttribute(sessionObj);
    if (cbJspBean == null)
    {
      cbJspBean = new ComplianceBrowserJspBean(request);
      session.setAttribute(sessionObj, cbJspBean);
    }
    cbJspBean.setPageInfo(pageInfo);
    return cbJspBean;
  }

  /**
   * This sets the various flags required in the ComplianceJspBean by the jsp
   * pages
   * @param request
   * @param cbJspBean
   */
  protected void setComplianceBrowserJspBean(HttpServletRequest request, ComplianceBrowserJspBean cbJspBean)
  {
    // The bean is published under two request names, "complianceBrowserJspBean" and "defaultBean",
    // besides the session copy.
    HttpSession session = request.getSession(true);
    String sessionObj = "complianceBrowserJspBean";
    session.setAttribute(sessionObj, cbJspBean);
    request.setAttribute(sessionObj, cbJspBean);
    request.setAttribute("defaultBean", cbJspBean);
  }

        
        
   protected void resetComplianceLBrowserJspBean(PageInfo pageInfo)
   {
       HttpServletRequest request = pageInfo.getServletRequest();
       HttpSession session = request.getSession(true);
       // Clearing the attribute makes the next getComplianceBrowserJspBean call create a new bean;
       // handleEvent uses this on newSession.
       session.setAttribute("complianceBrowserJspBean", null); 
   }    
  
  /**
   * Creates the table when the session has none, rebinds it to the current PageInfo, and always
   * stores it back, which also puts it in the request.
   */
  private ComplianceLibraryContentsTableData getComplianceLibraryContentsTableData(PageInfo pageInfo)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "complianceLibraryContentsTableData";
        ComplianceLibraryContentsTableData ccBean =
            (ComplianceLibraryContentsTableData) session.getAttribute(sessionObj);
        if (ccBean == null)
        {
          ccBean = new ComplianceLibraryContentsTableData(request);
        }
        ccBean.setPageInfo(pageInfo);
        setComplianceLibraryContentsTableData(pageInfo, ccBean);
        return ccBean;
  }  
  
  private void setComplianceLibraryContentsTableData(PageInfo pageInfo, ComplianceLibraryContentsTableData tableData)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "complianceLibraryContentsTableData";
        session.setAttribute(sessionObj, tableData);
        request.setAttribute(sessionObj, tableData);
  }  
    
   protected void resetComplianceLibraryContentsTableData(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession(true);
      session.setAttribute("complianceLibraryContentsTableData", null); 
   }  
   
  /**
   * Works the same way as the contents-table getter: created if missing, rebound to this PageInfo,
   * and stored in both session and request.
   */
  private ComplianceSummaryTableData getComplianceSummaryTableData(PageInfo pageInfo)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "complianceSummaryTableData";
        ComplianceSummaryTableData cdBean =
            (ComplianceSummaryTableData) session.getAttribute(sessionObj);
        if (cdBean == null)
        {
          cdBean = new ComplianceSummaryTableData(request);
        }
        cdBean.setPageInfo(pageInfo);
        setComplianceSummaryTableData(pageInfo, cdBean);
        return cdBean;
  }  
  
  private void setComplianceSummaryTableData(PageInfo pageInfo, ComplianceSummaryTableData tableData)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "complianceSummaryTableData";
        session.setAttribute(sessionObj, tableData);
        request.setAttribute(sessionObj, tableData);
  }  
    
   protected void resetComplianceSummaryTableData(PageInfo pageInfo)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession(true);
      session.setAttribute("complianceSummaryTableData", null); 
   }
      
   /**
    * Unlike the other table getters, this creates a table only when none is stored and the details
    * page says the parameters table renders; the details then supply the condition type and
    * operator. A stored table is returned as is, without rebinding the PageInfo. Otherwise the
    * result is null.
    */
   private ComplianceParametersTableData getComplianceParametersTableData(PageInfo pageInfo)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "complianceParametersTableData";
        ComplianceParametersTableData cpJspBean = (ComplianceParametersTableData)session.getAttribute(sessionObj);
        int conditionType = -1;
        int conditionOp = -1;
        if (cpJspBean == null)
        {
            ComplianceBrowserJspBean cbJspBean = getComplianceBrowserJspBean(pageInfo);
            if (cbJspBean.getDetailsPageData().getRenderParametersTable().equals("true"))
            {
                conditionType = cbJspBean.getDetailsPageData().getConditionType();
                conditionOp = cbJspBean.getDetailsPageData().getConditionOperator();
            }
        }
        // conditionType stays -1 when a table already exists or the details do not ask for one, so
        // no new table is made in those cases.
        if (conditionType != -1 )
        {
            cpJspBean = new ComplianceParametersTableData(request, conditionType, conditionOp);
            setComplianceParametersTableData(pageInfo, cpJspBean);
        }
        
        return cpJspBean;
  }  
  
  private void setComplianceParametersTableData(PageInfo pageInfo, ComplianceParametersTableData tableData)
  {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession(true);
        String sessionObj = "complianceParametersTableData";
        session.setAttribute(sessionObj, tableData);
        request.setAttribute(sessionObj, tableData);
  }  
    
   protected void resetComplianceParametersTableData(PageInfo pageInfo)
   {
       HttpServletRequest request = pageInfo.getServletRequest();
       HttpSession session = request.getSession(true);
       session.setAttribute("complianceParametersTableData", null); 
   }      
    /**
     * Fills the summary table for the selected node, limited to the bean's filter target and its
     * show-all setting. Any returned errors are shown, and the table is stored on the bean and in
     * session and request.
     */
    private void populateSummaryTab(PageInfo pageInfo, ComplianceBrowserJspBean dataBean,
                                    String selectedGuid, int nodeType)
    {

        ComplianceSummaryTableData detailsTable = getComplianceSummaryTableData(pageInfo);
        String selectedTarget = dataBean.getFilterTargetName();
        boolean isShowAll = dataBean.getShowAllEvaluations();
        if (detailsTable != null)
        {
            Hashtable errors = detailsTable.populateTable(pageInfo,
                                                      selectedGuid, selectedTarget, nodeType, isShowAll);

            if (errors != null && !errors.isEmpty())
            {
                ComplianceJspUtil.setMessageBox(pageInfo.getServletRequest(), errors);
            }
              dataBean.setSummaryTableData(detailsTable);
            setComplianceSummaryTableData(pageInfo, detailsTable);
        }
    }

    /**
     * The contents table is filled from both the standard's own GUID and the selected node's GUID,
     * plus the target filter.
     */
    private void populateContentsTable( PageInfo pageInfo, ComplianceBrowserJspBean dataBean, String selectedGuid, int nodeType )
    {
        ComplianceLibraryContentsTableData contentsTable = getComplianceLibraryContentsTableData(pageInfo);
        String selectedTarget = dataBean.getFilterTargetName();
        String csGuid = dataBean.getCSGuid();
        if (contentsTable != null)
        {
            Hashtable errors = contentsTable.populateTable(pageInfo,
                                                      csGuid,
                                                      selectedGuid, selectedTarget, nodeType);

            if (errors != null && !errors.isEmpty())
            {
                ComplianceJspUtil.setMessageBox(pageInfo.getServletRequest(), errors);
            }
              dataBean.setContentsTableData(contentsTable);
            setComplianceLibraryContentsTableData(pageInfo, contentsTable);
        }
    }
    
    /**
     * Sends the user to the target picker, limited to one target of the details page's type. The
     * SQL restricts the choices to targets that have evaluation summary rows for this standard.
     * After picking, the picker returns to the main browser frame page.
     */
    protected PageForward handleTargetSelect(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();
        ComplianceBrowserJspBean cbBean = getComplianceBrowserJspBean(pageInfo);
        
        ComplianceDetailsPageData details = cbBean.getDetailsPageData();
        String type = details.getTargetType();
        String selectedcs_guid = cbBean.getCSGuid();
        // the guid is embedded in SQL, so keep only hex digits
        String safeCsGuid = (selectedcs_guid == null) ? null : selectedcs_guid.replaceAll("[^0-9A-Fa-f]", "");
        
        String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        
        TargetSelectionUIBean bean = new TargetSelectionUIBean();

        String[]     targetTypes = {type};
        bean.setTargetTypes(targetTypes);
        
        bean.setShowAllTargetType(false);
        
        bean.setAllowOnlySingleSelection(true);
        
         // restrict the selection to targets evaluated against this compliance standard
       
         StringBuffer queryBuff = new StringBuffer();
             
                
         queryBuff.append("SELECT t.target_guid  ");
         queryBuff.append ("FROM mgmt_cs_eval_summ_rqs e,  ");
         queryBuff.append ("mgmt_cs_config_standard c,  ");
         queryBuff.append("mgmt_targets t  ");          
         queryBuff.append ("WHERE  ");
         queryBuff.append ("e.rqs_guid = c.cs_guid ");   
         queryBuff.append("and e.target_guid =t.target_guid ");
         // HEXTORAW converts the hex-only GUID for comparison with c.cs_guid; for example, a GUID
         // sent as "AB-12" is matched as "AB12".
         queryBuff.append("and c.cs_guid = HEXTORAW('" + safeCsGuid +"') ");

        
        bean.setSqlToRestrictSelection(queryBuff.toString());

        // Construct the search parameter bean
        SearchParamBean searchBean = new SearchParamBean();
        searchBean.setTargetType(type);
        bean.setSearchParamBean(searchBean);

        // Perform the search on page-load
        bean.setSearchOnLoad(true);

        // Construct the returnUrl that will be loaded after target selection
        String pageName = "ecm/compliance/complianceDetailiBrowser";
        // For example, a console path of "/console" gives
        // "/console/ecm/compliance/complianceDetailiBrowser".
        String retURL = consolePath + "/"+ pageName;
        bean.setReturnURL(retURL);

        String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, bean);
        request.setAttribute("targetselectionURL", targetSelectionURL);
        // This forward is non-null, so handleEvent returns it at once without handling a
        // treeSelection command.
        return new PageForward(targetSelectionURL, true);
    }
    
    protected PageForward handleProcessSelectedTargets(PageInfo pageInfo) 
    {
        pageInfo.getServletRequest();
        PageForward fwd = null;
        
        // Delegates to handleSelectTargets, which always returns null, so handleEvent goes on to
        // its normal rendering.
        fwd = handleSelectTargets(pageInfo);
        return fwd;
    }
    
    /**
     * Reads the picker's result from TargetSelectionUtil and stores the chosen target name as the
     * bean's filter. Each selected target overwrites the name in turn, so the last one wins; with
     * single selection enforced, that is the only one.
     */
    protected PageForward handleSelectTargets(PageInfo pageInfo) 
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        pageInfo.getServletContext();        
        request.getSession();

        EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
        
        ComplianceBrowserJspBean cbBean = getComplianceBrowserJspBean(pageInfo);

         
         TargetSelectionUIBean bean = TargetSelectionUtil.getTargetSelectionUIBean(request);
         ArrayList selectedTargets = bean.getSelectedTargets();
         String targetName;
         SelectedTarget target;
         // An empty selection returns at once, leaving the existing filter and the stored bean
         // unchanged.
         if (selectedTargets.size() == 0)
             return null;
         
         for(int i =0; i<selectedTargets.size(); i++)
         {
              // Retrieve details from the selected target instance
                target = (SelectedTarget)selectedTargets.get(i);
                targetName = target.getTargetName();
                target.getTargetType();
                target.getTypeDisplayName();
               cbBean.setFilterTargetName(targetName);
          }
           // Saving the bean puts the new filter in place for the summary population that the
           // doRefresh set in handleEvent leads to.
           setComplianceBrowserJspBean(request, cbBean);

         return null;
     }
}
