package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * The Page Handler for Policy Add Policies JSP page.
 */
public class PolicyAddPoliciesController extends PageHandler
{

  private static final String   PAGE_FORWARD_ATTR    = "fwdRqd";
  private static final String   POLICYADDPOLICIESLIST = "policyAddPoliciesList";
  private PolicyAddPoliciesSearch m_search;
  
public PolicyAddPoliciesController ()
{
    m_search = new PolicyAddPoliciesSearch(this);
}


  /**
   * Get the Navigator Path for this page.
   * 
   * @param pageInfo
   *          The PageInfo object for the request.
   * @return An array of Link objects containing the breadcrumb links.
   */
  public Link[] getNavigatorPath(
    PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    PolicyAddPoliciesJspBean papBean = getPolicyAddPoliciesJspBean(pageInfo);
    // Without a page bean no breadcrumb path can be built.
    if (papBean == null)
    {
      return null;
    }
    String target = papBean.getTarget();
    String type = papBean.getType();
    String ctxType = papBean.getCtxType();
    String templateName = papBean.getTemplateName();
    String templateType = papBean.getTemplateTargetType();
    String mode = papBean.getMode();

    /* Get the page title */
    String currentPage = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
      "PAGE_TITLE_ADDPOLICIES", null);
    Link[] path = null;
    /* a template target type selects the template path, otherwise the target path is used */
    if (templateType == null || templateType.length() == 0)
    {
      path = PolicyLinkFactory.getTargetPath(context, request, currentPage, target, type, ctxType);
    }
    else
    {
      path = PolicyLinkFactory.getTemplatePath(request, currentPage, target, templateName,
          templateType, mode);
    }
    return path;
  }


  /**
   * Validates the request by delegating to the base page handler.
   * 
   * @param pageInfo
   *          PageInfo object for the request.
   * @return The result of the base class validation.
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward validate(
    PageInfo pageInfo)
    throws IOException,
      ServletException
  {
    return super.validate(pageInfo);
  }// end validate


  /**
   * handle search when search button is clicked
   * 
   * @param pageInfo
   * 
   * @throws IOException
   * @throws ServletException
   */
  protected String handleSearch(
    PageInfo pageInfo,
    PolicyAddPoliciesJspBean papBean,
    SearchBean sb)
    throws IOException,
      ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();
    String pageName = pageInfo.getFileName();
    String msgType = "error";
    String tTType = papBean.getTemplateTargetType();

    if (null != sb)
    {
      errors = sb.handleEvent(pageInfo);
      if (null == errors || errors.isEmpty())
      {
        // Template mode checks the LBL_TARGETNAME filter, otherwise LBL_TARGETNAME_METAVER.
        errors = validateTargetName(sb, request, tTType != null && tTType.length() > 0);
        // Errors from the target name check are shown as info; errors from populating the table
        // are shown as error.
        msgType = "info";
      }
      if (null == errors || errors.isEmpty())
      {
        papBean.removeAllRows();
        errors = papBean.populateTable(pageInfo);
        msgType = "error";
        papBean.initSortBy();
      }
    }
    if (errors != null && !errors.isEmpty())
    {
      // On any error the table is emptied so stale results are not shown beside the message.
      papBean.removeAllRows();
      PolicyJspUtil.setMessageBox(errors, request, msgType);
    }
    papBean.setSearchBean(sb);
    return pageName;
  }


  private Hashtable validateTargetName(
    SearchBean sb,
    HttpServletRequest request,
    boolean isTemplate)
  {
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
    Hashtable errors = new Hashtable();

    // A target name is required only when adding policies to a target; a blank or whitespace-only
    // name gives an error.
    if ("target".equals(sb.getFilterValue("LBL_ADDPOLICIES")))
    {
      String value = null;
      if (isTemplate)
      {
        value = PolicyJspUtil.getStringFilterValue(sb, "LBL_TARGETNAME");
      }
      else
      {
        value = PolicyJspUtil.getStringFilterValue(sb, "LBL_TARGETNAME_METAVER");
      }

      if (value == null || value.trim().length() == 0)
      {
        errors.put("mainText", rb.getString("ERRMSG_NO_TARGET"));
      }
    }
    return errors;
  }


  protected PageForward getPageForward(
    PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The forward is kept in a request attribute so event handlers can set it and handleEvent can
    // return it at the end.
    PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
    return pageFwd;
  }


  protected void setPageForward(
    PageInfo pageInfo,
    PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
  }


  private void preserveSelectedPoliciesOnPage(
    PageInfo pageInfo,
    PolicyAddPoliciesJspBean tableBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Get selected policyJspObjects
    request.getSession(true);
    ArrayList policyObjects = tableBean.getSelectedPolicyObjects();
    if (policyObjects == null)
    {
      policyObjects = new ArrayList();
    }

    // Get list of selected policy Guids stored in tableBean
    Vector selectedItems = tableBean.getSelectedItems();
    ServletRequestDataSet selectDS = new ServletRequestDataSet(request, POLICYADDPOLICIESLIST);
    SelectionUtils.getSelectedIndices(selectDS);
    String sLen = request.getParameter(POLICYADDPOLICIESLIST + ":length");
    int len = 0;
    if (sLen != null)
    {
      // The row count comes from the posted table length; a non-numeric value throws
      // NumberFormatException out of this handler.
      len = Integer.parseInt(sLen);
    }

    int firstRow = tableBean.getStartIndex();
    /* Update the selectedItems vector and policy objects from the rows shown on this page */
    for (int i = 0; i < len; i++)
    {
      DataObject rowData = selectDS.getItem(i);
      String isSel = (String) rowData.selectValue(null, "selected");

      // Table rows on this page map to bean rows offset by the 1-based start index: with start
      // index 11, request row 0 is bean row 10.
      int index = firstRow - 1 + i;
      String pGuid = (String) tableBean.getDataAt(index, 7);

      String targetName = (String) tableBean.getDataAt(index, 10);
      String targetType = tableBean.getType();
      String templateType = tableBean.getTemplateTargetType();
      if (templateType != null && templateType.length() > 0)
      {
        targetType = templateType;
      }

      // the target name filter drawn: a template's plain one, a target's its meta version's
      String value = PolicyJspUtil.getStringFilterValue(tableBean.getSearchBean(),
        (templateType != null && templateType.length() > 0) ? "LBL_TARGETNAME" : "LBL_TARGETNAME_METAVER");
      // A null target-name filter marks the selection as made from the policy library rather than
      // for a named target.
      boolean addFromLibrary = (value == null);

      if (isSel != null)
      {
        if (!selectedItems.contains(pGuid))
        {
          selectedItems.addElement(pGuid);
          AddPolicyObject apo = new AddPolicyObject(pGuid, addFromLibrary, targetName, targetType);
          // Any older entry for the same policy and target is dropped first so the list holds one
          // entry per policy, target name and target type.
          policyObjects = removeSelectedPolicyObject(policyObjects, pGuid, targetName, targetType);
          // catch the unsaved pending change before the page is
          // refreshed
          policyObjects.add(apo);
        }
      }
      else
      {
        // Unchecked rows on the shown page are removed from both the guid list and the policy
        // object list, so selections survive paging only while they stay checked.
        tableBean.removeSelectedItem(pGuid);
        policyObjects = removeSelectedPolicyObject(policyObjects, pGuid, targetName, targetType);

      }
    }
    tableBean.setSelectedPolicyObjects(policyObjects);
    tableBean.setSelectedItems(selectedItems);
  }


  private void clearSelections(
    PolicyAddPoliciesJspBean tableBean)
  {
    tableBean.setSelectedPolicyObjects(null);
    tableBean.setSelectedItems(null);
  }


  /**
   * Removes the first policy object matching the given policy guid, target type and, unless it was selected from the
   * library, target name.
   * 
   * @param policyObjects
   * @param pGuid
   * @param tName
   * @param tType
   * @return the same list, with the matching entry removed
   */
  private ArrayList removeSelectedPolicyObject(
    ArrayList policyObjects,
    String pGuid,
    String tName,
    String tType)
  {
    // Callers always pass a non-null list, since an empty list is created when the bean holds
    // none.
    int size = policyObjects.size();
    if (size == 0)
    {
      return policyObjects;
    }

    for (int i = 0; i < size; i++)
    {
      String guid_p = ((AddPolicyObject) policyObjects.get(i)).getPolicyGuid();
      String targetType = ((AddPolicyObject) policyObjects.get(i)).getTargetType();
      String targetName = ((AddPolicyObject) policyObjects.get(i)).getTargetName();
      boolean isFromLibrary = ((AddPolicyObject) policyObjects.get(i)).isSelectedFromLibrary();
      if (guid_p != null && pGuid.equals(guid_p))
      {
        if (targetType != null && tType.equals(targetType))
        {
          // Library selections match on guid and type alone; target selections also need the same
          // target name.
          if (isFromLibrary || (targetName != null && tName.equals(targetName)))
          {
            // Only the first match is removed; the loop stops at once, so the shifted indexes
            // after removal are never read.
            policyObjects.remove(i);
            break;
          }
        }
      }
    }
    return policyObjects;
  }


  /*
   * handle ADD Poilicie(s) when add button is clicked
   */
  protected String handleAddPolicies(
    PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    PolicyAddPoliciesJspBean tableBean = getPolicyAddPoliciesJspBean(pageInfo);
    MessageManager mm = MessageManager.getInstance(session);

    new ServletRequestDataSet(request, POLICYADDPOLICIESLIST);
    // Get selected policyJspObjects
    ArrayList policyObjects = tableBean.getSelectedPolicyObjects();
    InterPageMessage ipm = new InterPageMessage();
    // The selected policy objects travel to the redirect page in an inter-page message attached to
    // the URL.
    ipm.setBody(policyObjects);

    // set receiver url to target page and attach this message
    String redirURL = tableBean.getRedirectURL();
    String receiverURL = mm.appendToURL(redirURL, ipm);
    return receiverURL;
  }


  /**
   * Event handler for the "sort" event on the policy list table. Toggles the sort order of the requested column.
   * 
   * @return Always returns null.
   */
  protected String handleSort(
    PageInfo pageInfo)
    throws ServletException,
      IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    if (source != null)
    {
      if (source.equals(POLICYADDPOLICIESLIST))
      {
        PolicyAddPoliciesJspBean papJspBean = getPolicyAddPoliciesJspBean(pageInfo);
        String value = request.getParameter("value");
        if (value != null)
        {
          // A non-numeric column value throws NumberFormatException.
          int columnIndex = Integer.parseInt(value);

          String state = papJspBean.getColumnSortingStatusString(columnIndex);
          // Descending is used only when the column is currently ascending; any other or missing
          // state sorts ascending.
          papJspBean.sort(columnIndex, state == null || !state.equals("ascending"));
        }
      }
    }
    return null;
  }


  /**
   * Event handler for the "goto" event. This is called when the user has clicked on a different page number in a table.
   * The source parameter identifies which table is the source of the event; only the policy list table is handled.
   * 
   * @param pageInfo
   *          PageInfo object for the request.
   * @return Always returns null.
   * @throws IOException
   * @throws ServletException
   */
  protected String handleGoto(
    PageInfo pageInfo)
    throws ServletException,
      IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");
    String value = request.getParameter("value");
    String source = request.getParameter("source");
    if (source != null)
    {
      if (source.equals(POLICYADDPOLICIESLIST))
      {
        // Paging defaults to the first row; "all" shows every row and keeps the start index at 1.
        int rowIndex = 1;
        boolean showAll = false;
        if (value != null && !value.equals(""))
        {
          if (value.equals("all"))
          {
            showAll = true;
          }
          else
          {
            rowIndex = (new Integer(value)).intValue();
          }
        }

        PolicyAddPoliciesJspBean papJspBean = getPolicyAddPoliciesJspBean(pageInfo);
        papJspBean.setStartIndex(rowIndex);
        papJspBean.setShowAll(showAll);
      }
    }
    return null;
  }


  protected PolicyAddPoliciesJspBean getSavedipContext(
    PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Get session params
    PolicyAddPoliciesJspBean papJspBean = null;
    String context = request.getParameter("ipContext");
    if (context != null && context.length() > 0)
    {
      Object body = request.getSession().getAttribute(context);
      papJspBean = (PolicyAddPoliciesJspBean) body;
    }
    return papJspBean;
  }


  protected PolicyAddPoliciesJspBean getPolicyAddPoliciesJspBean(
    PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyAddPoliciesJspBean papJspBean = null;

    // Check the saved context first, then the inter-page message
    papJspBean = getSavedipContext(pageInfo);

    if (papJspBean == null)
    {
      InterPageMessage ipm = MessageManager.peekMessage(request);
      if (ipm != null)
      {
        Object body = ipm.getBody();
        papJspBean = (PolicyAddPoliciesJspBean) body;

        String ipmID = pageInfo.getServletRequest().getParameter("ipMsgID");
        // The bean is stored in the session under the message id and records that id as its
        // context, so subsequent requests can find it through ipContext.
        papJspBean.setipContext(ipmID);
        request.getSession().setAttribute(ipmID, body);
      }
    }
    // The bean is exposed to the JSP under this request attribute name, possibly null.
    request.setAttribute("policyAddPoliciesJspBean", papJspBean);
    return papJspBean;
  }


  /*
   * Save the param to a jspBean and append the jspBean to redirect URL
   */
  protected String setPolicyAddPoliciesURL(
    PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String returnURL = null;
    try
    {
      String pageName = pageInfo.getPath();
      HashMap props = (HashMap) pageInfo.getQueryParams();
      HashMap propsMore = (HashMap) pageInfo.getProperties();
      if (propsMore != null)
      {
        // Page properties overwrite query parameters of the same name when the return URL is
        // built.
        props.putAll(propsMore);
      }

      String thisURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName), props, null);

      MessageManager mm = MessageManager.getInstance(session);
      PolicyAddPoliciesJspBean papJspBean = new PolicyAddPoliciesJspBean(request);
      getRequestParameters(pageInfo, papJspBean);
      InterPageMessage ipm = new InterPageMessage();
      ipm.setBody(papJspBean);
      returnURL = mm.appendToURL(thisURL, ipm);
    }
    catch (Exception e)
    {
      String msg = e.getMessage();
      PolicyJspUtil.setErrorMessage(null, msg, request);
    }
    return returnURL;
  }


  /*
   * get request parameters function
   */
  protected void getRequestParameters(
    PageInfo pageInfo,
    PolicyAddPoliciesJspBean papBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    // get session params
    String returnPage = request.getParameter("caller");
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    String templateType = request.getParameter("templateTargetType");
    String templateName = request.getParameter("templateName");
    // fall back to the templateNameKey parameter
    if ((templateName == null) || (templateName.length() == 0))
    {
      templateName = request.getParameter("templateNameKey");
    }
    String mode = request.getParameter("mode");
    if (target != null)
    {
      papBean.setTarget(target);
    }
    if (type != null)
    {
      papBean.setType(request, type);
    }
    // The metadata version type can only be set once both target and type are known.
    if (target != null && type != null)
    {
      papBean.setTypeMetaVer(pageInfo);
    }
    if (ctxType != null)
    {
      papBean.setCtxType(ctxType);
    }
    if (templateName != null)
    {
      papBean.setTemplateName(templateName);
    }
    if (templateType != null)
    {
      papBean.setTemplateTargetType(request, templateType);
    }
    if (mode != null)
    {
      papBean.setMode(mode);
    }

    // The cancel destination is derived from the caller, so it is set only when a caller is given.
    if (returnPage != null)
    {
      papBean.setCaller(returnPage);
      papBean.setCancelDest(pageInfo);
    }

  }


  /**
   * Main event handler for the page. The handleEvent() method is the main event-handling dispatcher for the Page
   * Handler. All of the work of the Page Handler is essentially delegated to the various methods listed here, each
   * handling a discrete event.
   * 
   * @param pageInfo
   *          PageInfo object for the request.
   * @return Either the {@link #PAGE_FORWARD_ATTR} Request attribute, or the return value of a PageForward handleEvent(),
   *         or null.
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward handleEvent(
    PageInfo pageInfo)
    throws ServletException,
      IOException
  {

    String event = pageInfo.getServletRequest().getParameter("event");
    pageInfo.getServletRequest().getParameter("source");
    if (event != null && "doSearch".equals(event))
    {
      InterPageMessage ipm = MessageManager.peekMessage(pageInfo.getServletRequest());
      // With no inter-page message the request parameters are packed into a new bean and the
      // browser is redirected back here carrying it.
      if (ipm == null)
      {
        // no parameter check, save request parameter to jspBean and redirect URL
        String redirURL = setPolicyAddPoliciesURL(pageInfo);
        // musta been navigating from somewhere else, redirect to this
        // page
        // with inherited message
        setPageForward(pageInfo, new PageForward(redirURL, true));
      }
      else
      {
        PolicyAddPoliciesJspBean papBean = getPolicyAddPoliciesJspBean(pageInfo);
        if (papBean == null)
        {
          return null;
        }
        // The search bean is created with filters shown for template or target mode before the
        // search runs; the search bean must not be null here.
        SearchBean sb = setPrefill(pageInfo, papBean);
        handleSearch(pageInfo, papBean, sb);
        sb.saveToSession(pageInfo);
      }
    }
    else if (event != null && event.equals("doAddPolicies"))
    {
      String redirURL = handleAddPolicies(pageInfo);

      // handleAddPolicies returns url of target page
      setPageForward(pageInfo, new PageForward(redirURL, true));
    }
    else if (event != null && event.equals("cancelConfirm"))
    {
      PolicyAddPoliciesJspBean papJspBean = getPolicyAddPoliciesJspBean(pageInfo);
      clearSelections(papJspBean);
      SearchBean sb = papJspBean.getSearchBean();
      if (sb != null)
      {
        sb.setRequest(pageInfo.getServletRequest());
        sb.setPageInfo(pageInfo);
        // The id lets prepareData reload this same search bean after the selections are cleared.
        pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID", sb.getId());
        sb.saveToSession(pageInfo);
      }

    }
    else
    {
      SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);
      if (null != sb)
      {
        Hashtable updateErrors = new Hashtable();
        sb.updateForm(pageInfo, updateErrors);
        if (!updateErrors.isEmpty())
        {
          PolicyJspUtil.setErrorMessage(updateErrors, pageInfo.getServletRequest());

        }
        else
        {
          Hashtable eventErrors = sb.handleEvent(pageInfo);

          PolicyAddPoliciesJspBean papJspBean = getPolicyAddPoliciesJspBean(pageInfo);
          if (null != eventErrors && !eventErrors.isEmpty())
          {
            PolicyJspUtil.setErrorMessage(eventErrors, pageInfo.getServletRequest());
          }
          else if (event != null)
          {
            // SCPEFC reruns the search only when a statement already exists; it rebuilds the SQL
            // before copying it into the page bean.
            if ("SCPES".equals(event) || (sb.getSqlStatement() != null && "SCPEFC".equals(event)))
            {
              if ("SCPEFC".equals(event))
              {
                sb.buildSqlStatement();
              }
              papJspBean.setSqlStatement(sb.getSqlStatement());
              handleSearch(pageInfo, papJspBean, sb);
            }
            else if (event.equals("goto"))
            {
              // Checkbox state on the current table page is stored before paging, sorting or
              // confirming, or those choices would be lost on redisplay.
              preserveSelectedPoliciesOnPage(pageInfo, papJspBean);
              handleGoto(pageInfo);

            }
            else if (event.equals("sort"))
            {
              preserveSelectedPoliciesOnPage(pageInfo, papJspBean);
              handleSort(pageInfo);
            }
            else if (event.equals("doConfirmAdd"))
            {
              preserveSelectedPoliciesOnPage(pageInfo, papJspBean);
              // The confirmation redirect happens only when at least one policy is selected;
              // otherwise an error message is set and the page is shown again.
              if (checkSelections(pageInfo, papJspBean))
              {
                String context = pageInfo.getServletRequest().getParameter("ipContext");
                String redirURL = PolicyJspUtil.getConfirmUrl(pageInfo, papJspBean.getCaller(), context);
                // Redirect to the confirmation page
                setPageForward(pageInfo, new PageForward(redirURL, true));

              }
            }
            // The prefill id is cleared so prepareData loads the search bean from the search type
            // rather than a stale prefill.
            pageInfo.getServletRequest().removeAttribute("prefill_SearchBeanID");
          }
        }
      }
    }
    PageForward pageFwd = getPageForward(pageInfo);
    // A forward set during this request takes precedence; otherwise the base class handles the
    // event.
    return (pageFwd == null) ? super.handleEvent(pageInfo) : pageFwd;
  }


  private boolean checkSelections(
    PageInfo pageInfo,
    PolicyAddPoliciesJspBean papJspBean)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector selectedItems = papJspBean.getSelectedItems();
    // The selected items vector must not be null here; an empty vector is treated as no selection.
    int size = selectedItems.size();
    if (size == 0)
    {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), 
        NLSUtil.getClientLocale(request));
      String titleText = rb.getString("ERR_NO_SELECTION");
      String mainText = rb.getString("ERRMSG_NO_SELECTION_ADD");
      PolicyJspUtil.setErrorMessage(titleText, mainText, request);
      return false;
    }
    return true;
  }


  /**
   * Prepare page data. Sets the page file name and help topic, marks whether the page is shown in the setup area, and
   * loads the search bean for the page.
   * 
   * @param pageInfo
   *          PageInfo object for the request.
   * @return null if no page bean is available, otherwise the result of the base class prepareData().
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward prepareData(
    PageInfo pageInfo)
    throws ServletException,
      IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.setFileName("/ecm/policy/policyAddPolicies");
    OnlineHelp.setPolicyHelpTopic(pageInfo);
    PolicyAddPoliciesJspBean papJspBean = getPolicyAddPoliciesJspBean(pageInfo);
    if (papJspBean == null)
    {
      return null;
    }
    String templateName = papJspBean.getTemplateName();
    // A template name places the page in the setup area and supplies the setup tab links.
    if (templateName == null || templateName.length() == 0)
    {
      request.setAttribute("inSetup", null);
    }
    else
    {

      Link[] links = AdminData.getSetupTabs(request);

      request.setAttribute("setupLinks", links);

      request.setAttribute("inSetup", "true");
    }
    String prefill_sbID = (String) pageInfo.getServletRequest().getAttribute("prefill_SearchBeanID");
    SearchBean sb = null;
    // A prefill id set earlier in this request reuses that search bean instead of one built from
    // the search type.
    if (prefill_sbID != null)
    {
      sb = SearchBean.getInstance(pageInfo, false, prefill_sbID);
    }
    else
    {
      sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);
    }
    return super.prepareData(pageInfo);
  }


  private SearchBean setPrefill(
    PageInfo pageInfo,
    PolicyAddPoliciesJspBean papJspBean)
  {
    pageInfo.getServletRequest();
    SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(),
      m_search.getSearchVersion(), m_search, false, false);

    String templateTargetType = papJspBean.getTemplateTargetType();
    sb.setFilterShowInstance("LBL_TARGETNAME", false);
    sb.setFilterShowInstance("LBL_TARGETNAME_METAVER", false);
    // Template mode shows the plain policy rule filter; target mode shows the metadata version
    // one.
    if (templateTargetType != null && templateTargetType.length() > 0)
    {
      sb.setFilterShowInstance("LBL_POLICYRULE_DISPLAY", true);
      sb.setFilterShowInstance("LBL_POLICYRULE_METAVER_DISPLAY", false);
    }
    else
    {
      sb.setFilterShowInstance("LBL_POLICYRULE_DISPLAY", false);
      sb.setFilterShowInstance("LBL_POLICYRULE_METAVER_DISPLAY", true);
    }
    SearchBean.getInstance(pageInfo, true, sb.getId());
    papJspBean.setSqlStatement(sb.getSqlStatement());
    pageInfo.getServletRequest().setAttribute("prefill_SearchBeanID", sb.getId());
    return sb;
  }


  /**
   * Get the page header for this page.
   * 
   * @param pageInfo
   *          PageInfo object for the request.
   * 
   * @return A string containing the page header.
   */
  protected String getPageHeader(
    PageInfo pageInfo)
  {
    PolicyAddPoliciesJspBean papJspBean = getPolicyAddPoliciesJspBean(pageInfo);
    // The page bean must exist here; a null bean throws NullPointerException.
    return papJspBean.getPageHeader();
  }

}
