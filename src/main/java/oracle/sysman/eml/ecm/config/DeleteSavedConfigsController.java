package oracle.sysman.eml.ecm.config;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.Snapshot;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *
 * Class Purpose : Controller object for the Delete Saved Configs page.
 *
 */
public class DeleteSavedConfigsController extends PageHandler implements SavedConfigConstants
{

  /**
   * String used in forms page. Sets the session property for the bean.
   */
  public static final String     SESSION_BEAN = "oracle.sysman.eml.ecm.config.DELETE_SAVED_CONFIGS_BEAN";

  /**
   * String used in forms page. Sets the id/name of multiple select table.
   */
  public static final String     MULTIPLE_SELECTION_TABLE_NAME = "deleteSavedConfigsResult";

  /**
   * This member represents the search object
   */
  private DeleteSavedConfigsSearch m_search = new DeleteSavedConfigsSearch();

  /**
   * Instance of a log4j category object
   */
  private Category               s_log = Category.getInstance(DeleteSavedConfigsController.class.getName());

  /**
   * Page Handler's Abstract Methods - to be overridden
   *
   * @param pageInfo
   * @return PageForward
   * @throws ServletException
   * @throws IOException
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
    SearchBean sb = getSearchBean(pageInfo, bean);

    pageInfo.setFileName(getDefaultPage(pageInfo));

    if (event != null)
    {
      if (event.equals("goto"))
      {
        handleSelection(pageInfo);
        onGoto(pageInfo);
      }
      else if (event.equals("sort"))
      {
        handleSelection(pageInfo);
        onSort(pageInfo);
      }
    }

    if (sb != null && bean != null)
    {
      // Loads the search bean again by id before the SQL is rebuilt from its current filters.
      SearchBean.getInstance(pageInfo, true, sb.getId());
      sb.buildSqlStatement();
      bean.setSqlStatement(sb.getSqlStatement());
      // The result table is queried again only on first load or when a search runs; paging and
      // sorting reuse the rows already loaded.
      if (event == null || event.equals("doLoad") || event.equals("SCPES"))
      {
        bean.updateResultsTable(pageInfo);
      }
    }

    try
    {
      OnlineHelp.setConfigHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      CompareWizUtils.logException(s_log, h);
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Handles selecting rows in the table (only current page).
   * @param pageInfo
   */
  private void handleSelection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
    DeleteSavedConfigsResultUI uiDataSource = bean.getUiDataSource();

    // Form checkbox positions are relative to the visible page, so position i maps to row startAt
    // + i; e.g. with startAt 25, checkbox 2 selects row 27.
    int startAt = uiDataSource.getIndexOfFirstVisibleRow();
    // This value is read but not used in this method.
    int number = uiDataSource.getRowCount();

    String lengthParam = request.getParameter("deleteSavedConfigsResult:length");
    if (lengthParam != null)
    {
      // A non-numeric length parameter throws NumberFormatException out of this method.
      int length = Integer.parseInt(lengthParam);

      String selPrefix = "deleteSavedConfigsResult:selected:";
      for (int i = 0; i < length; i++)
      {
        if (request.getParameter(selPrefix + i) != null)
        {
          uiDataSource.setRowSelection(startAt + i, Boolean.TRUE);
        }
        else
        {
          uiDataSource.setRowSelection(startAt + i, Boolean.FALSE);
        }
      }
    }
  }

  /**
   * Allows you to provide path for the sub-tabs.
   *
   * @param pageInfo PageInfo object
   * @return Link[] objects specifying the path to be displayed in the sub-tab area
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Vector links = new Vector();
    Link tmpLink = new Link();

    /* Navigation path */
    tmpLink.setName("/");
    links.addElement(tmpLink);

    /* Hardware & Software url */
    tmpLink = new Link();
    tmpLink.setName("functions");
    links.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName(SubtabPref.getFunctionsTabLabel(request, "Hardware & Software"));
    links.addElement(tmpLink);

    Map p = new HashMap();
    String url = SnapshotUrls.getViewSavedConfigurationURL(request, pageInfo.getServletContext(), null, null, null, null);
    String msg = null;

    msg = EcmUIUtil.getResourceString(request, SavedConfigMsg.class.getName(), "HDR_SAVED_CONFIG", null);

    tmpLink = new Link();
    tmpLink.setName(msg);
    tmpLink.setDestination(url);
    tmpLink.setText(msg);
    links.addElement(tmpLink);

    /* End Hardware & Software url */

    /* Page Title */
    tmpLink = new Link();
    tmpLink.setName(pageInfo.getFileName());
    tmpLink.setText(msg);
    links.addElement(tmpLink);

    Link[] path = new Link[links.size()];
    links.copyInto(path);
    return path;
  }

  /**
   * Add or subtract properties to/from the page forward. Derived from PageHandler.
   *
   * @param forward the name of the page being forwarded to
   * @param properties a hash table of basic forward properties, such as target
   * @return a Map of properties
   * @exception IllegalArgumentException attempted to add an invalid property for the forward in question
   */
  @Override
  public Map filterPageProperties(String forward, Map properties) throws IllegalArgumentException
  {
    properties = super.filterPageProperties(forward, properties);
    return properties;
  }

  /**
   * Redirects various events based on the event name
   *
   * @param event the event to be handled
   * @param pageInfo object to encapsulate page info
   * @return String for the page to go to. Null if default page.
   * @exception ServletException
   * @exception IOException
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String destination = null;
    if (event != null)
    {
      // Any event whose name begins with this prefix, including SCPES, is handed to the search
      // filter handling.
      if (event.startsWith("SCP"))
      {
        destination = onSearchFilterEvent(pageInfo);
      }
      // This branch sets its forward on the request itself and leaves destination null, so
      // handleEvent picks it up through getPageForward.
      if (event.equals("ok"))
      {
        goToConfirmationPage(pageInfo);
      }
      if ("confirmationYes".equals(event))
      {
        destination = onDelete(pageInfo);
      }
      if ("confirmationNo".equals(event))
      {
        doNoEvent(pageInfo);
      }
      if (event.equals("cancel"))
      {
        destination = onCancel(pageInfo);
      }
    }
    // The target is passed as a redirect URL, and the forward is stored in the request attribute
    // that handleEvent checks first.
    if (destination != null)
    {
      PageForward pageFwd = new PageForward(destination, true);
      setPageForward(pageInfo, pageFwd);
    }
    return destination;
  }

  /**
   * Go to the Confirmation page.
   * @param pageInfo
   * @return
   */
  private PageForward goToConfirmationPage(PageInfo pageInfo)
  {
    // get the query params
    Map query_params = pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();

    PageForward pgFwd = null;

    // if nothing was selected, show an error
    // get the index of the one currently selected
    int[] rowIndices = EcmUIUtil.getIndicesOfSelectedElementsFromAMultipleSelectUITable(request, MULTIPLE_SELECTION_TABLE_NAME);

    if (rowIndices != null && rowIndices.length > 0)
    {
      // get the i18n resources
      NLSUtil.getBundle(SavedConfigMsg.class.getName(), request);

      // get the bean
      DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
      DeleteSavedConfigsResultUI uiDataSource = bean.getUiDataSource();

      // set the parameters to save in the confirmation page data object
      HashMap formParams = new HashMap();

      // prepare a Properties object for URL construction
      HashMap props = new HashMap();

      // get the saved config guid
      String configGuid = uiDataSource.getConfigGuid(rowIndices[0] + uiDataSource.getIndexOfFirstVisibleRow());
      // Only the first selected row is checked for a GUID; the other rows are not checked here.
      if (configGuid == null)
      {
        setErrorMsgRsc(pageInfo, "ERROR_MSG_TITLE", "ROW_SELECT_DATA_NOT_FOUND", "error");
        return null;
      }

      // Only the raw page-relative row indices are stored; the GUIDs are looked up again at delete
      // time.
      formParams.put("deleteRowIdx", rowIndices);

      // get the page name
      String selectedGlobalTabOrButton = "functions";

      // get the current page's subtab name
      String selectedGlobalHeader = SubtabPref.getFunctionsTabLabel(request, "Hardware & Software");

      // construct the url
      String returnURL = EcmUIUtil.constructURLWithPageProperties(request, "ecm/config/deleteSavedConfigs", props, null);

      // set the question to ask, including the number of selected rows
      String questionText = EcmUIUtil.getResourceString(request, SavedConfigMsg.class.getName(), "CONFIG_MULTIPLE_DELETION_MESSAGE",
          new String[] {"" + rowIndices.length});

      // set the information in the confirmation page data object we use to go to the page
      ConfirmationPageData cpData = new ConfirmationPageData();
      cpData.setQuestionText(questionText);
      cpData.setReturnURL(returnURL);
      cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
      cpData.setSelectedGlobalHeader(selectedGlobalHeader);
      // store any other data to persist in the page...
      cpData.setObject(formParams);
      cpData.storeData(request);

      // get the forward to the confirmation page
      pgFwd = ConfirmationPageUtils.getPageForward(request, cpData);
      setPageForward(pageInfo, pgFwd);
    }
    else
    {
      String message = EcmUIUtil.getResourceString(request, SavedConfigMsg.class.getName(), "MSG_NO_CONFIG_TO_DELETE", null);
      setErrorMsgTxt(pageInfo, "ERROR_MSG_TITLE", message, "error");
    }
    return pgFwd;
  }

  /**
   * Handles search filter items.
   *
   * @param pageInfo object to encapsulate page info
   *
   * @return String the name of the new Page.
   * @exception ServletException if there is a runtime error
   * @exception IOException if cannot execute go method of dispatcher
   */
  private String onSearchFilterEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    SearchBean sb = SearchBean.getFromSession(pageInfo, m_search);

    if (null != sb)
    {
      // Update or add this search bean to the session
      Hashtable updateErrors = new Hashtable();

      sb.setPageInfo(pageInfo);

      sb.updateForm(pageInfo, updateErrors);
      if (!updateErrors.isEmpty())
      {
        pageInfo.getServletRequest().setAttribute("errors", updateErrors);
      }
      else
      {
        // Save the form parameter's values that have been modified by the user
        Hashtable eventErrors = sb.handleEvent(pageInfo);

        if (null != eventErrors && !eventErrors.isEmpty())
        {
          // The event is not fired so we'll redisplay the page with the errors
          pageInfo.getServletRequest().setAttribute("errors", eventErrors);
        }
        else
        {
          String event = pageInfo.getServletRequest().getParameter("event");

          // On this event the bean's SQL is replaced right away, so the later prepareData refresh
          // runs the new query.
          if ("SCPES".equals(event))
          {
            DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
            bean.setSqlStatement(sb.getSqlStatement());
          }
        }
      }

    }

    return null;
  }

  /**
   * Deletes the selected snapshots.
   *
   * @param pageInfo object to encapsulate page info
   *
   * @return String the name of the new Page.
   */
  private String onDelete(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext servletContext = pageInfo.getServletContext();


    String destination = null;
    StringBuffer sb = null;

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());

    OracleConnection oconn = null;
    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);

    if (cpData != null)
    {
      // get the parameters
      Map formParams = (Map) cpData.getObject();
      // The stored indices are positions within the page shown when the confirmation was
      // requested, so the first visible row index must be added to reach the data source row; a
      // sort or page change between confirmation and delete would shift which rows these resolve
      // to.
      int[] rowIndices = (int[]) formParams.get("deleteRowIdx");

      if (rowIndices.length > 0)
      {
        try
        {
          oconn = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
          DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
          DeleteSavedConfigsResultUI uiDataSource = bean.getUiDataSource();
          int firstVisibleRowIndex = uiDataSource.getIndexOfFirstVisibleRow();
          String configGuid = null;
          String targetType = null;
          ArrayList hostSnapshots = new ArrayList();
          int numHostConfigDeleted = 0;

          for (int i = 0; i < rowIndices.length; i++)
          {
            // get the config guid
            int rowIndex = rowIndices[i] + firstVisibleRowIndex;
            configGuid = uiDataSource.getConfigGuid(rowIndex);
            targetType = uiDataSource.getTargetType(rowIndex);
            // Host snapshots are gathered and deleted together after the loop, while every other
            // target type is deleted one at a time as it is reached.
            if (TrackUtilities.isHostTargetType(targetType))
            {
              // save snapshot guids for deleting host config in bulk mode
              hostSnapshots.add(new Object[] {configGuid});
            }
            else
            {
              s_log.info("deleting saved configuration for " + targetType + " target");
              s_log.debug("deleting saved configuration for " + targetType + " target");
              // delete the snapshot
              TrackUtilities.executeCallableStatement(oconn, "begin ECM_CT.DELETE_SNAPSHOT(HEXTORAW(?)); end; ",
                new int[] {1}, new Object[] {configGuid}, 0);
            }
          }
          s_log.info("deleting " + hostSnapshots.size() + " saved configurations for host target");
          s_log.debug("deleting " + hostSnapshots.size() + " saved configurations for host target");
          // This runs even when no host rows were selected, passing an empty list; a SQLException
          // from any earlier per-row delete skips it, so host snapshots are then left in place.
          numHostConfigDeleted = Snapshot.delete(hostSnapshots, oconn, 1);
          s_log.debug("successfully deleted " + numHostConfigDeleted + " saved configurations for host target");
        }
        catch (SQLException e)
        {
          CompareWizUtils.logException(s_log, e);
          CompareWizUtils.displayException(request, e, PolicyJspMsg.class.getName(), "SQL_ERROR", null);
          return null;
        }
        catch (RepositoryOperationException e)
        {
          CompareWizUtils.logException(s_log, e);
          CompareWizUtils.displayException(request, e);
          return null;
        }
      }
    }

    // prepare the page for multi-delete success
    return onMultiDeleteSuccess(pageInfo);
  }

  /**
   * Goes to the multi delete success page.
   *
   * @param pageInfo object to encapsulate page info
   *
   * @return String the name of the new Page.
   */
  private String onMultiDeleteSuccess(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String destination = null;
    String cancelURL = null;
    DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
    SearchBean sb = getSearchBean(pageInfo, bean);

    HashMap props = new HashMap();
    HashMap params = new HashMap();
    // The current target name and type filters are carried back so the saved configurations page
    // opens with the same filter.
    props.put("target", sb.getFilterValue("LBL_TARGET_NAME"));
    props.put("type", sb.getFilterValue("LBL_TARGET_TYPE"));
    props.put("event", "multiDeleteSuccess");

    destination = IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "SAVED_CONFIG", props);
    return destination;
  }

  /**
   * Goes back to the snapshots page.
   *
   * @param pageInfo object to encapsulate page info
   *
   * @return String the name of the new Page.
   */
  private String onCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String destination = null;
    String cancelURL = null;
    DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
    SearchBean sb = getSearchBean(pageInfo, bean);

    HashMap props = new HashMap();
    HashMap params = new HashMap();
    props.put("target", sb.getFilterValue("LBL_TARGET_NAME"));
    props.put("type", sb.getFilterValue("LBL_TARGET_TYPE"));
    props.put("event", EcmUIConstants.DOLOAD_EVENT);

    destination = IntegrationManager.getPageURL(pageInfo.getServletContext(), request, "SAVED_CONFIG", props);
    return destination;
  }

  /**
   * Handles going to the Target Selection page.
   *
   * @param pageInfo object to encapsulate page info
   * @param sb SearchBean
   * @return PageForward to the target selection page
   */
  private PageForward handleInitializeMyTargetSelection(PageInfo pageInfo, SearchBean sb)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    Map properties = pageInfo.getProperties();

    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
    ResourceBundle rb = ResourceBundle.getBundle(CompareConfigWizMsg.class.getName(), NLSUtil.getClientLocale(request));

    // set target selection UI
    targetSelection.setAllowOnlySingleSelection(true);
    targetSelection.setPreSelectOn(true);
    targetSelection.setShowOnHost(false);
    targetSelection.setTargetSelectionPageHeader(rb.getString("HDR_TARGET_SEL"));
    targetSelection.setShowAllTargetType(true);

    // set the search parameter bean for the target name
    SearchParamBean tpSearchBean = new SearchParamBean();
    String filterVal = sb.getFilterValue("LBL_TARGET_NAME");
    // A blank or whitespace-only filter leaves the target selection search without a name, so all
    // targets are searched.
    if (filterVal != null && filterVal.trim().length() > 0)
    {
      tpSearchBean.setTargetName(filterVal);
    }
    targetSelection.setSearchParamBean(tpSearchBean);
    targetSelection.setSearchOnLoad(true);

    // set the properties for returning to this page
    properties.put("filterToSet", "LBL_TARGET_NAME");
    // The search bean id travels in the return URL so the same search bean is found again after
    // target selection.
    properties.put("SCPNIN", sb.getId());

    // set the return url for the calling pages
    String returnURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageInfo.getFileName()), properties, null);
    targetSelection.setReturnURL(returnURL);

    // get the URL to go to the target selection page
    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection);

    // go to target selection page
    return new PageForward(targetSelectionURL, true);
  }

  /**
   * Handles coming back from the Target Selection page.
   *
   * @param pageInfo object to encapsulate page info
   * @param sb SearchBean
   */
  private void handleProcessSelectedTargets(PageInfo pageInfo, SearchBean sb)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String filterToSet = request.getParameter("filterToSet");
    TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);
    if (targetSelection != null)
    {
      ArrayList selectedTargets = targetSelection.getSelectedTargets();

      // Each selected target overwrites the same filter, so if more than one comes back the last
      // one wins; single selection is set when leaving this page.
      for (int i = 0; i < selectedTargets.size(); i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget) selectedTargets.get(i);
        String targetName = selectedTarget.getTargetName();
        String targetType = selectedTarget.getTargetType();
        String key = targetName + targetType;

        sb.setFilterValue(filterToSet, targetName);
      }
    }
  }

  /**
   * Does the event that occurs with the cancel button in the confirmation page.
   * @param pageInfo object to encapsulate page info
   */
  private void doNoEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
    // The confirmation data is read but nothing is done with it; if none is present this line
    // throws NullPointerException.
    Map formParams = (Map) cpData.getObject();
  }

  /**
   * Returns the source object
   *
   * @param pageInfo the page info object to encapsulate this page info
   * @param source the name of the source of this event
   * @return the source object if it is matched. Null if nothing is matched.
   * @throws IntrospectionException thrown when trying to retrieve the bean using Introspection.
   * @throws InvocationTargetException thrown when an exception or error occured during invoking a method
   * @throws IllegalAccessException thrown when trying access the bean or working with it
   */
  protected Object getSourceObject(PageInfo pageInfo, String source) throws IntrospectionException, InvocationTargetException,
      IllegalAccessException
  {
    Object sourceObject = null;
    if (source != null && !source.equals(""))
    {
      DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
      if (bean != null)
      {
        // result: Default
        sourceObject = bean.getUiDataSource();
        // Only a table data source may act as the event source; anything else is treated as no
        // match.
        if (sourceObject != null && !(sourceObject instanceof TableUIDataSource))
        {
          sourceObject = null;
        }
      }
    }

    return sourceObject;
  }

  /**
   * onGoto handles the goto event from a table.
   *
   * @param pageInfo object to encapsulate page info
   *
   * @exception ServletException if the event cannot be handled
   */
  protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String source = request.getParameter("source");
      Object sourceObject = getSourceObject(pageInfo, source);
      if (sourceObject != null)
      {
        String value = request.getParameter("value");
        if (value != null && !value.equals(""))
        {
          int rowIndex = 0;
          SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource) sourceObject;

          if ("all".equals(value))
          {
            // Show-all keeps the start row at 0.
            uiDataSource.setShowAll("yes");
          }
          else
          {
            // The page index from the request starts at 1 while the data source index starts at 0,
            // e.g. "11" becomes row 10.
            rowIndex = Integer.parseInt(value) - 1;
            uiDataSource.setShowAll("no");
          }

          uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
        }
      }
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * onSort handles the sort event initiated by the sorting of a table.
   *
   * @param pageInfo object to encapsulate page info
   *
   * @exception ServletException if the event cannot be handled
   */
  protected void onSort(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    try
    {
      String source = request.getParameter("source");
      Object sourceObject = getSourceObject(pageInfo, source);

      if (sourceObject != null)
      {
        String value = request.getParameter("value");
        if (value != null && !value.equals(""))
        {
          DeleteSavedConfigsResultUI uiDataSource = (DeleteSavedConfigsResultUI) sourceObject;
          TwoDDataSource twoDDataSource = uiDataSource.getTwoDDataSource();
          int columnIndex = Integer.parseInt(value);
          String state = request.getParameter("state");
          // Any state other than "ascending", including a missing one, sorts in descending order.
          twoDDataSource.sort(columnIndex, (state != null && state.equals("ascending")));

          // After a sort the view goes back to the first row, unless the index is -1, which is
          // left as it is.
          if (uiDataSource.getIndexOfFirstVisibleRow() != -1)
          {
            uiDataSource.setIndexOfFirstVisibleRow(0);
          }
        }
      }
    }
    catch (Exception e)
    {
      CompareWizUtils.logException(s_log, e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * Reset the session scoped bean
   *
   * @param pageInfo  the page info object to encapsulate the page
   */
  protected void resetBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    // Clearing the attribute makes the next getBean call build a fresh bean and search bean.
    session.setAttribute(SESSION_BEAN, null);
  }

  /**
   * Set the request attributes for the given page and bean
   *
   * @param pageInfo  the page info object to encapsulate the page
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Object beanObject = getBean(pageInfo);
    String cancelUrl = request.getParameter("cancelUrl");

    if (beanObject != null)
    {
      request.setAttribute("defaultBean", beanObject);
      request.setAttribute("deleteSavedConfigsBean", beanObject);
      request.setAttribute("deleteSavedConfigsBundle", new BundleDataObject(NLSUtil.getBundle(SavedConfigMsg.class.getName(), request)));
      request.setAttribute("sdkBundle", new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(), request)));
    }
  }

  /**
   * Return the PageForward object.
   *
   * @param pageInfo the page info object to encapsulate the page
   *
   * @return PageForward
   */
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageFwd = (PageForward) request.getAttribute("fwdRqd");
    return pageFwd;
  }

  /**
   * Set the PageForward object to the given one.
   *
   * @param pageInfo the page info object to encapsulate the page
   * @param pageFwd the page forward object to be set in the request object
   */
  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRqd", pageFwd);
  }

  /**
   * Get the new page when the user changes an entient that initiates an event.
   *
   * @param pageInfo  the page info object to encapsulate the page
   *
   * @return String
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    return getDefaultPage(pageInfo);
  }

  /**
   * Overrides from the super class to handle our own events. Note: It calls onEvent to do almost everything
   *
   * @param pageInfo object to encapsulate page info.
   * @return PageForward to be forwarded to.
   * @exception ServletException
   * @exception IOException
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String newPage;

    String event = request.getParameter("event");
    String cancelUrl = request.getParameter("cancelUrl");
    String target = request.getParameter("target");
    String type = request.getParameter("type");

    // A missing event counts as a fresh load, so the session bean is dropped and a new one is
    // created below.
    if (event == null || event.equals("doLoad"))
    {
      resetBean(pageInfo);
      event = "doLoad";
    }

    DeleteSavedConfigsBean bean = (DeleteSavedConfigsBean) getBean(pageInfo);
    if (bean != null)
    {
      SearchBean sb = getSearchBean(pageInfo, bean);

      // Target and type from the request override the search filters, so links from other pages
      // open already filtered.
      if (target != null)
      {
        sb.setFilterValue("LBL_TARGET_NAME", target);
      }

      if (type != null)
      {
        sb.setFilterValue("LBL_TARGET_TYPE", type);
      }
    }

    // Runs whether or not a bean was found; with a null bean the search bean is null and the next
    // line throws NullPointerException.
    SearchBean sb = getSearchBean(pageInfo, bean);

    Hashtable updateErrors = new Hashtable();

    sb.setPageInfo(pageInfo);
    sb.updateForm(pageInfo, updateErrors);
    if (!updateErrors.isEmpty())
    {
      pageInfo.getServletRequest().setAttribute("errors", updateErrors);
    }
    else
    {
      if ("initializeMyTargetSelection".equals(event))
      {
        // Returns right away so the page goes to target selection without running onEvent.
        return handleInitializeMyTargetSelection(pageInfo, sb);
      } // end if target selection
      else if ("processSelectedTargets".equals(event))
      {
        handleProcessSelectedTargets(pageInfo, sb);
      } // end if return from target selection
    }

    newPage = onEvent(event, pageInfo);
    PageForward pageFwd = this.getPageForward(pageInfo);

    // A forward set by an event handler takes priority over the file name chosen below.
    if (pageFwd != null)
    {
      return pageFwd;
    }

    if (newPage == null)
    {
      // If no new page is requested, go to the default page.
      newPage = getNewPage(pageInfo);
    }

    pageInfo.setFileName(newPage);
    setRequestAttributes(pageInfo);

    return null;
  }

  /**
   * Returns the SearchBean based on the DeleteSavedConfigsBean
   * @param pageInfo
   * @param bean
   * @return
   */
  private SearchBean getSearchBean(PageInfo pageInfo, DeleteSavedConfigsBean bean)
  {
    SearchBean searchBean = null;
    if (null != bean)
    {
      // A bean that already has a search bean id gets its stored search back; otherwise a new
      // search of this page's type is created.
      if (bean.getSearchBeanId() != null)
      {
        searchBean = SearchBean.getInstance(pageInfo, true, bean.getSearchBeanId());
      }
      else
      {
        searchBean = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search, true, true, null);
      }
    }
    return searchBean;
  }

  /**
   * Get (if already on the session) or create (new session or new bean) the DeleteSavedConfigsBean bean
   *
   * @param pageInfo  the page info object to encapsulate the page
   *
   * @return Object
   */
  protected Object getDeleteSavedConfigsBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    DeleteSavedConfigsBean bean = null;
    Object beanObject = session.getAttribute(SESSION_BEAN);

    // The session bean is reused across requests, so table selection and paging carry over until
    // resetBean clears it.
    if (beanObject != null && beanObject instanceof DeleteSavedConfigsBean)
    {
      bean = (DeleteSavedConfigsBean) beanObject;
    }
    else
    {
      // get the context path
      String m_ctxPath = EcmSessionUtil.getContextPath(request);

      // initialize the ui table
      DeleteSavedConfigsResultUI uiDataSource = new DeleteSavedConfigsResultUI(new DeleteSavedConfigsResult(pageInfo));
      bean = new DeleteSavedConfigsBean();
      bean.setUiDataSource(uiDataSource);

      // create the searchBean as well
      SearchBean sb = SearchBean.getInstance(pageInfo, m_search.getSearchType(), m_search.getSearchVersion(), m_search);
      bean.setSearchBean(sb);

      // store the bean on the session
      session.setAttribute(SESSION_BEAN, bean);
    }

    return bean;
  }

  /**
   * Get (if already on the session) or create (new session or new bean) the bean
   *
   * @param pageInfo  the page info object to encapsulate the page
   *
   * @return Object
   */
  protected Object getBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String event = request.getParameter("event");

    DeleteSavedConfigsBean bean = null;
    Object beanObject = session.getAttribute(SESSION_BEAN);

    if (beanObject != null && beanObject instanceof DeleteSavedConfigsBean)
    {
      bean = (DeleteSavedConfigsBean) beanObject;
    }
    else
    {
      bean = (DeleteSavedConfigsBean) getDeleteSavedConfigsBean(pageInfo);
    }

    // The bean is tied to the current request every time, because the session bean outlives the
    // PageInfo it was made with.
    bean.setPageInfo(pageInfo);
    request.setAttribute("defaultBean", bean);
    request.setAttribute("deleteSavedConfigsBean", bean);
    return bean;
  }

  /**
   * Get the main page
   *
   * @return String
   */
  private String getMainPage()
  {
    return "ecm/config/deleteSavedConfigs";
  }

  /**
   * Get the default page
   *
   * @param pageInfo  the page info object to encapsulate the page
   *
   * @return String
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    return getMainPage();
  }

  /**
   * Get the resource bundle to use for errors/messages
   *
   * @param pageInfo  the page info object to encapsulate the page
   *
   * @return ResourceBundle
   */
  protected ResourceBundle getResourceBundle(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    String baseName = SavedConfigMsg.class.getName();

    ResourceBundle scRB = NLSUtil.getBundle(baseName, request);
    return scRB;
  }

  /**
   * Set the error message for the bundle message identifier code and resource bundle
   *
   * @param pageInfo  the page info object to encapsulate the page
   * @param title the message title
   * @param error the messaage
   * @param type the type of the message
   */
  protected void setErrorMsgRsc(PageInfo pageInfo, String title, String error, String type)
  {
    ResourceBundle scRB = getResourceBundle(pageInfo);
    String errorNLS = null;
    try
    {
      // A missing key falls back to the key text itself, so a message is always shown.
      errorNLS = scRB.getString(error);
    }
    catch (MissingResourceException mre)
    {
      CompareWizUtils.logException(s_log, mre);
      errorNLS = error;
    }
    setErrorMsgTxt(pageInfo, title, errorNLS, type);
  }

  /**
   * Set the error message for the error text and title bundle message identifier code
   *
   * @param pageInfo  the page info object to encapsulate the page
   * @param title the message title code
   * @param error the messaage
   * @param type the type of the message
   */
  protected void setErrorMsgTxt(PageInfo pageInfo, String title, String error, String type)
  {
    ResourceBundle scRB = getResourceBundle(pageInfo);
    // Unlike the message text, a missing title key is not caught and throws
    // MissingResourceException.
    String titleNLS = scRB.getString(title);

    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errorTable = new Hashtable();

    errorTable.put("titleText", titleNLS);
    errorTable.put("mainText", error);

    // Stored under the same "errors" attribute the search validation uses, so a later call
    // replaces an earlier one.
    request.setAttribute("errors", errorTable);
    request.setAttribute("errorType", type);
  }
}
