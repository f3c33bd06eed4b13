package oracle.sysman.emx.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.ecm.sc.SearchBean;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.license.LicenseMsg;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.emx.DeleteMPOperation;
import oracle.sysman.emx.DeployedMPException;
import oracle.sysman.emx.DeploymentErrorsException;
import oracle.sysman.emx.GroupDeleteOperation;
import oracle.sysman.emx.GroupUtil;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NoSuchGroupException;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * A controller implementation that displays the deployed <code>ManagementPlugin</code>s and their groups and provides
 * the ability to delete, export and group them.
 */
public class ToolCenterController extends PageHandler
{
  private static final String TABLE_BEAN_KEY = "toolCenterTableBean";

  private static final Category m_log = Category.getInstance(ToolCenterController.class);

  private TCSearchIntegrator m_searchInteg = new TCSearchIntegrator();

  /**
   * {@inheritDoc}
   */
  protected PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException
  {


    HttpServletRequest request = pageInfo.getServletRequest();

    // uix attribute
    request.setAttribute("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/").append(
        "images/refresh.gif").toString());

    // set the search bean if not already set.
    if (null == request.getAttribute("eml_ecm_sc_uiNode"))
    {
      // The search bean is created only once per request. The attribute marks that one already
      // exists.
      SearchBean.getInstance(request, m_searchInteg.getSearchType(), m_searchInteg.getSearchVersion(), m_searchInteg);
    }

    
    // set tool center table bean
    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, true, false);
    request.setAttribute("toolCenterTable", bean);


    // get groups table bean
    GroupsTableBean gbean = getGroupsTableBean(pageInfo, false, false);
    request.setAttribute("groupsTable", gbean);

    // set tool center bean
    request.setAttribute("toolCenter", new ToolCenterBean(pageInfo));

    // side nav data bean
    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);

    request.setAttribute("adminSideNavBean", adminSideNavData);

    
	setRequestAttributes(pageInfo);

    // setup error handling

    MPUtil.setupErrorHandling(pageInfo.getServletContext(), request, true);

    // setup any related links
    ArrayList al = getRelatedLinks(pageInfo);

    if (al != null && al.size() > 0)
    {
      pageInfo.getServletRequest().setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks", al);
    }

    // add setup tabs and dictionary data if on the confirm delete
    // page.
    String page = pageInfo.getFileName();

    // The confirm pages share this controller and need the setup tabs and the stored selection,
    // which the home page does not.
    if (page.equals("emx/confirmDelete"))
    {
      Link[] links = AdminData.getSetupTabs(request);

      request.setAttribute("setupLinks", links);
      

      DictionaryData dictionary = new DictionaryData();

      // retrieve selected plugin data and pass to the JSP
      ServletContext context = pageInfo.getServletContext();
      HttpSession session = request.getSession();
      SelectedPluginsData selected = SelectedPluginsData.getSelectedData(context, session);

      // Plugin selections take precedence over group selections. The group path is used only when
      // no plugin data is stored in the session.
      if (selected != null)
      {
        request.setAttribute("selectedPlugins", MPUtil.keysToString(selected.getKeys()));
        request.setAttribute("deleteAction", "deleteMPs");
      }
      else
      {
        SelectedGroupsData selectedGroups = SelectedGroupsData.getSelectedData(context, session);
        if (selectedGroups == null)
        {
          request.setAttribute("deleteAction", "showError");
        }
        else
        {
          request.setAttribute("deleteAction", "deleteGroup");
          request.setAttribute("selectedPlugins", MPUtil.keysToString(selectedGroups.getGroups()));
        }
      }

    }
    else if (page.equals("emx/confirmExport"))
    {
      // Get Tabs
      Link[] links = AdminData.getSetupTabs(request);
      request.setAttribute("setupLinks", links);
      // Get dictionary data
      DictionaryData dictionary = new DictionaryData();
      // retrieve selected plugin data and pass to the JSP
      ServletContext context = pageInfo.getServletContext();
      HttpSession session = request.getSession();
      SelectedPluginsData selected = SelectedPluginsData.getSelectedData(context, session);
      SelectedGroupsData selectedGroups = SelectedGroupsData.getSelectedData(context, session);

      if ((selected == null || selected.getKeys().size() == 0)
          && (selectedGroups == null || selectedGroups.getGroups().size() == 0))
      {
        request.setAttribute("exportAction", "showError");
      }
      else
      {
        ExportBean exportBean = new ExportBean(pageInfo, selected == null ? new HashSet() : selected.getKeys(),
                                               selectedGroups == null ? new HashSet() : selectedGroups.getGroups());
        request.setAttribute("exportBean", exportBean);
        request.setAttribute("exportAction", "export");
      }

    }

    HelpUtil.setPageHelpTopic(pageInfo);

    // all done.

    return super.prepareData(pageInfo);
  }
  
  /**
   * adds resource bundle objects as request attributes
   * @param pageInfo the page info
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      String path = pageInfo.getPath();
      // The bundles are resolved for the request's locale, so the page text follows the user's
      // language.
      request.setAttribute("mntrResourceBundle", new BundleDataObject(NLSUtil.getBundle
              (MntrResourceBundle.class.getName(), request)));
      request.setAttribute("commonResourceBundle" , new BundleDataObject(NLSUtil.getBundle
              (CommonResourceBundle.class.getName(), request)));
      request.setAttribute("adminResourceBundle" , new BundleDataObject(NLSUtil.getBundle
              (AdminResourceBundle.class.getName(), request)));
      request.setAttribute("licenseResourceBundle" , new BundleDataObject(NLSUtil.getBundle
              (LicenseMsg.class.getName(), request)));

  }

  /**
   * {@inheritDoc}
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The navigation path has two entries, the root and the setup selection.
    Link[] links = new Link[2];

    links[0] = new SelectionLink("");
    links[1] = new SelectionLink("setup");

    return links;
  }

  /**
   * Return an array list of relates links for the tool center page.
   * 
   * @param pageInfo the page info instance
   * @return the related links
   */
  private ArrayList getRelatedLinks(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(MPMsg.class.getName(), request);

    ArrayList al = new ArrayList();

    Link l = new Link();

    l.setDestination("deploymentStatus");
    l.setText(rb.getString("DEPLOY_RESULTS_TITLE"));
    al.add(l);

    return al;
  }

  /**
   * Returns the page header for the page.
   * 
   * @param pageInfo the page information.
   * @return the page header.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

    // return a title based on which page we are on.

    String page = pageInfo.getFileName();

    // The title depends on which of the three pages this controller is serving.
    if (page.equals("emx/confirmDelete"))
    {
      return bundle.getString("CONFIRM_DELETE_TITLE");
    }
    else if (page.equals("emx/confirmExport"))
    {
      return bundle.getString("CONFIRM_EXPORT_TITLE");
    }
    else
    {
      return bundle.getString("TOOL_CENTER_TITLE");
    }

  }

  /**
   * {@inheritDoc}
   */
  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
  {
    // get information used to process the request

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    String event = request.getParameter("event");
    String page = pageInfo.getFileName();

    if (page.equals("emx/confirmDelete"))
    {
      // Confirmation events are only accepted on their own confirm page. Anything else goes to the
      // parent handler.
      if (event != null && event.equals("confirmDelete"))
      {
        return handleConfirmDeleteEvent(pageInfo);
      }
      else if (event != null && event.equals("confirmDeleteGroup"))
      {
        return handleConfirmDeleteGroupEvent(pageInfo, false);
      }
      else if (event != null && event.equals("confirmDeleteGroupIncl"))
      {
        return handleConfirmDeleteGroupEvent(pageInfo, true);
      }
      else if (event != null && event.equals("confirmCancelDelete"))
      {
        return handleConfirmCancelDeleteEvent(pageInfo);
      }
      else
      {
        return super.handleEvent(pageInfo);
      }
    }
    else if (page.equals("emx/confirmExport"))
    {
      if (event != null && event.equals("confirmExport"))
      {
        return handleConfirmExportEvent(pageInfo);
      }
      else if (event != null && event.equals("confirmCancelExport"))
      {
        return handleConfirmCancelExportEvent(pageInfo);
      }
      else
      {
        return super.handleEvent(pageInfo);
      }
    }

    // set up the forward to be returned by this method.

    PageForward forwardName = null;

    // get the current tool center table bean instance

    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false, false);
    
    GroupsTableBean groupsBean = getGroupsTableBean(pageInfo, false, false);

    // The Hashtable for errors received from the search bean.

    Hashtable updateErrors = new Hashtable();

    // fetch the current search bean. The search bean must be initialized
    // first.

    SearchBean sb = SearchBean.getFromSession(pageInfo, m_searchInteg);

    // Group deletion is dispatched before the search bean is updated, so the search form state
    // does not affect the group selection.
    if ((event != null) && event.equals("deleteGroup"))
    {
      return handleDeleteGroupEvent(pageInfo);
    }

    //		sort/pagination/any other events from JSP.

    if (sb != null)
    {

      // Update the search bean with UI information

      sb.updateForm(pageInfo, updateErrors);

      // handle any special case search bean errors

      if (!updateErrors.isEmpty())
      {
        EcmUtil.addErrorsToRequest(pageInfo, updateErrors);
      }
      else
      {
        // A missing bean at this point means the cached objects have expired. Both tables are
        // rebuilt and refreshed, and the user is sent home with a message instead of dispatching
        // the event.
        if (bean == null || groupsBean == null)
        {
          // cache timed out: rebuild the beans and return home

          bean = getToolCenterTableBean(pageInfo, true, true);

          groupsBean = getGroupsTableBean(pageInfo, true, true);

          ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

          String msg = bundle.getString("CACHE_TIMED_OUT");

          return MPUtil.returnToPage(context, session, "home", null, msg);
        }

        // dispatch the table events

        if (event != null)
        {
          if (event.equals("sort"))
          {

            forwardName = handleSortEvent(pageInfo);

          }
          else if (event.equals("goto"))
          {

            forwardName = handleGotoEvent(pageInfo);

          }
          else if (event.equals("delete"))
          {

            forwardName = handleDeleteEvent(pageInfo);

          }
          else if (event.equals("export"))
          {
            forwardName = handleExportEvent(pageInfo);
          }
          else if (event.equals("refreshTable"))
          {
            forwardName = handleRefreshTableEvent(pageInfo);
          }
          else if (event.equals("create"))
          {
            forwardName = handleCreateEvent(pageInfo);
          }
        }

        // retrieve events from the search bean and handle them

        Hashtable eventErrors = sb.handleEvent(pageInfo);

        if (eventErrors != null && !eventErrors.isEmpty())
        {
          EcmUtil.addErrorsToRequest(pageInfo, eventErrors);
        }
        else
        {
          // notify the table bean of the new search to take place

          if ("SCPES".equals(event))
          {

            String searchPredicate = sb.getSqlStatement();

            bean.handleSearch(pageInfo, searchPredicate);
          }
        }

      }

      // A handler that returns a forward ends processing here. Sort, goto and refresh return null
      // and fall through to the parent handler.
      if (forwardName != null)
      {
        return forwardName;
      }

      // process any unhandled events.

      return super.handleEvent(pageInfo);
    }
    else
    {

      // create a new instance of the search bean

      sb = SearchBean.getInstance(pageInfo, m_searchInteg.getSearchType(), m_searchInteg.getSearchVersion(),
                                  m_searchInteg, false, false);

      sb.updateForm(pageInfo, updateErrors);

      // handle Errors

      if (!updateErrors.isEmpty())
      {

        EcmUtil.addErrorsToRequest(pageInfo, updateErrors);
      }

      // Initialize the session

      SearchBean.getInstance(pageInfo, true, sb.getId());

      // inform the table bean of the search

      if (bean == null)
      {
        bean = getToolCenterTableBean(pageInfo, true, true);
      }

      String searchPredicate = sb.getSqlStatement();

      bean.handleSearch(pageInfo, searchPredicate);

      // The groups table is rebuilt only when it is missing or a refresh was requested. It is
      // built after the plugin table search.
      if (groupsBean == null || (event != null && event.equals("refreshTable")))
      {
        // Initialize the groups table bean last
        groupsBean = getGroupsTableBean(pageInfo, true, true);
      }
    }

    // Update the table

    handleGotoEvent(pageInfo);

    // process any unhandled events.

    return super.handleEvent(pageInfo);
  }

  /**
   * Common handler for the Delete button on the Home page
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleDeleteEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);
    // Process the current list of selections
    bean.handleSelection(request);

    Set selMP = bean.getSelectedManagementPluginKeys();

    // The selection is stored before the empty check, with "home" as the page to return to. An
    // empty selection therefore also replaces any earlier stored data.
    SelectedPluginsData.setSelectedData(context, session, selMP, "home", null);

    if (selMP == null || selMP.size() == 0)
    {

      ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

      String msg = bundle.getString("DELETE_NO_SELECTION");

      return MPUtil.returnToPage(context, session, "home", null,
                                 msg);
    }

    return MPUtil.returnToPage(context, session, "confirmDelete", null);
  }

  /**
   * Common handler for the Create button on the Home page
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleCreateEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);

    ResourceBundle rb = NLSUtil.getBundle(MPMsg.class.getName(), request);

    // Process the current list of selections
    bean.handleSelection(request);

    Set selMP = bean.getSelectedManagementPluginKeys();

    if (selMP.size() == 0)
    {
      return MPUtil.returnToPage(context, session, "home", null, rb.getString("GROUP_EDIT_EMPTY_GROUP"));
    }

    // make sure there aren't any duplicate version of any MP selected
    Set names = new HashSet();
    Iterator mpIter = selMP.iterator();
    while (mpIter.hasNext())
    {
      ManagementPluginKey key = (ManagementPluginKey) mpIter.next();
      if (names.contains(key.getName()))
      {
        return MPUtil
                     .returnToPage(context, session, "home", null, rb
                     .getString("GROUP_EDIT_DUPLICATE_MEMBERS"));
      }

      names.add(key.getName());
    }

    // create an instance of GroupData and pass it to the Group Edit controller
    List members = new ArrayList();
    members.addAll(selMP);
    GroupEditData data = new GroupEditData(members);
    GroupEditController.setGroupEditData(pageInfo, data);

       
    return MPUtil.returnToPage(context, session, "groupEdit", null);
  }

  /**
   * Common handler for the Delete Group button on the Home page
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleDeleteGroupEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);
    GroupsTableBean gbean = getGroupsTableBean(pageInfo, false, false);
    // Process the current list of selections
    bean.handleSelection(request);
    gbean.handleSelection(request);

    Set selGroups = gbean.getSelectedGroups();

    // The plugin selection is cleared so the confirm page and its cancel handler take the group
    // path.
    SelectedPluginsData.setSelectedData(context, session, null);
    SelectedGroupsData.setSelectedData(context, session, selGroups, true, "home", null);

    if (selGroups == null || selGroups.size() == 0)
    {
      ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
      String msg = bundle.getString("DELETE_GROUPS_NO_SELECTION");
      return MPUtil.returnToPage(context, session, "home", null, msg);
    }

    return MPUtil.returnToPage(context, session, "confirmDelete", null);
  }


  /**
   * Common handler for the Export button on the Home page
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleExportEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);

    GroupsTableBean gbean = getGroupsTableBean(pageInfo, false, false);
    // Process the current list of selections
    bean.handleSelection(request);
    gbean.handleSelection(request);
    Set selMP = bean.getSelectedManagementPluginKeys();
    Set selGroup = gbean.getSelectedGroups();

    // Both selections are stored, because export accepts plugins, groups or both. It is refused
    // only when both are empty.
    SelectedPluginsData.setSelectedData(context, session, selMP, "home", null);

    SelectedGroupsData.setSelectedData(context, session, selGroup, true, "home", null);

    if ((selMP == null || selMP.size() == 0) && (selGroup == null || selGroup.size() == 0))
    {
      ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);
      String msg = bundle.getString("EXPORT_NO_SELECTION");
      return MPUtil.returnToPage(context, session, "home", null, msg);
    }

    return MPUtil.returnToPage(context, session, "confirmExport", null);
  }

  /**
   * Hanldes the Export event when user confirms export.
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleConfirmExportEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // Confirming export forwards to the archive name, which is resolved as a page through
    // returnToPage.
    return MPUtil.returnToPage(context, session, "management_plugin_archive.jar", null);

  }

  /**
   * Hanldes the Cancel event when user cancels export.
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleConfirmCancelExportEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // clear session data - returning home
   SelectedPluginsData.setSelectedData(context, session, null);
   SelectedGroupsData.setSelectedData(context, session, null);

    // deselect all items in table
    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);
    // The cached beans may have expired, so deselecting is skipped when none is available.
    if (bean != null)
    {
      bean.deselectAll();
    }

    // clear group selections
    GroupsTableBean gbean = getGroupsTableBean(pageInfo, false);
    if (gbean != null)
    {
      gbean.deselectAll();
    }

    return MPUtil.returnToPage(context, session, "home", null);

  }

  /**
   * Hanldes the Refresh event on the table
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleRefreshTableEvent(PageInfo pageInfo)
  {
    // refresh both tables
    Hashtable updateErrors = new Hashtable();

    // fetch the current search bean. The search bean must be initialized
    // first.

    SearchBean sb = SearchBean.getInstance(pageInfo, m_searchInteg.getSearchType(), m_searchInteg.getSearchVersion(),
                                           m_searchInteg, false, false);

    sb.updateForm(pageInfo, updateErrors);

    // handle Errors

    if (!updateErrors.isEmpty())
    {

      EcmUtil.addErrorsToRequest(pageInfo, updateErrors);
    }

    // Initialize the session

    SearchBean.getInstance(pageInfo, true, sb.getId());

    ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);
    
    String searchPredicate = sb.getSqlStatement();

    bean.handleSearch(pageInfo, searchPredicate);

    getGroupsTableBean(pageInfo, true, true);

    // A null return lets handleEvent fall through to the parent handler after the refresh.
    return null;
  }

  /**
   * Handles the confirmdelete event for individual MP's
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleConfirmDeleteEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

    String errorMessage = null;

    SelectedPluginsData deleteData = SelectedPluginsData.getSelectedData(context, session);
    if (deleteData == null)
    {
      errorMessage = bundle.getString("DELETE_TIMED_OUT");
    }
    else
    {
      String serviceName = ConnectionService.class.getName();
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, serviceName);

      Set[] errors = DeleteMPOperation.deleteManagementPlugin(deleteData.getKeys(), connSrv, request);

      // The first set holds plugins still deployed and the second holds plugins whose deletion
      // failed. Each set adds its own sentence to the error message.
      if ((errors[0]).size() > 0 || (errors[1]).size() > 0)
      {
        errorMessage = bundle.getString("DELETE_ERROR_MESSAGE");
        if ((errors[0]).size() > 0)
        {
          errorMessage = errorMessage + " "
                         + MessageFormat.format(bundle.getString("DELETE_DEPLOYED_ERROR_MESSAGE"), 
                         MPUtil.keysToString(errors[0]));
        }

        if (errors[1].size() > 0)
        {
          errorMessage = errorMessage + " "
                         + MessageFormat.format(bundle.getString("DELETE_FAILED_ERROR_MESSAGE"), MPUtil
                                                                                               .keysToString(errors[1]));
        }
      }

      // Refresh table
      getToolCenterTableBean(pageInfo, true);
    }

    if (errorMessage != null)
    {
      return MPUtil.returnToPage(context, session, "home", null, errorMessage);
    }
    else
    {
      // deleteData is non-null here, because a null value always sets errorMessage above.
      int num = deleteData.getKeys().size();
      String confMsg;
      // The singular and plural messages are chosen by count. For example, 1 selects the
      // one-plugin text and 3 selects the general text with "3".
      if (num == 1)
      {
        confMsg = MessageFormat.format(bundle.getString("DELETE_SUCCESS_ONE_MESSAGE"), new Integer(deleteData.getKeys()
                                                                                                              .size()));
      }
      else
      {
        confMsg = MessageFormat.format(bundle.getString("DELETE_SUCCESS_MESSAGE"), new Integer(deleteData.getKeys()
                                                                                                          .size()));
      }

      return MPUtil.returnToPage(context, session, "home", null, "confirmation",confMsg);
    }

  }
  

  /**
   * Handles the confirmdelete event for groups and their members
   * 
   * @param pageInfo
   * @param deleteMembers - whether to also delete the group's members
   * @return PageForward
   */
  private PageForward handleConfirmDeleteGroupEvent(PageInfo pageInfo, boolean deleteMembers)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

    String confMsg = null;
    String errorMessage = null;

    SelectedGroupsData deleteData = SelectedGroupsData.getSelectedData(context, session);
    if (deleteData == null)
    {
      errorMessage = bundle.getString("DELETE_TIMED_OUT");
    }
    else
    {
      String serviceName = ConnectionService.class.getName();

      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, serviceName);

      Set failed = new HashSet();
      Set deployed = new HashSet();

      // The deployed and failed sets collect across all groups. Once one group reports a problem,
      // the error message is rebuilt for every later group as well. errorMessage and confMsg keep
      // the value from the last group processed.
      for (Iterator nameIter = deleteData.getGroups().iterator(); nameIter.hasNext();)
      {
        String groupName = (String) nameIter.next();

        try
        {
          if(deleteMembers) 
          {
            GroupDeleteOperation gdo = new GroupDeleteOperation(connSrv, request);

            Map errors = gdo.execute(groupName, null);
            
            for (Iterator keyIter = errors.keySet().iterator(); keyIter.hasNext();)
            {
              ManagementPluginKey key = (ManagementPluginKey)keyIter.next();
              Exception e = (Exception)errors.get(key);
              // Only SQL, I/O and deployment errors are recorded. Member errors of any other type
              // are not reported.
              if (e instanceof SQLException || e instanceof IOException) 
              {
                failed.add(key);
              }
              if (e instanceof DeploymentErrorsException)
              {
                Throwable cause = e.getCause();
                // A deployment error caused by a still-deployed plugin is reported as deployed.
                // Any other cause, or no cause, counts as a failure.
                if (cause == null || !(cause instanceof DeployedMPException))
                {
                  failed.add(key);
                }
                else
                {
                  deployed.add(key);
                }
              }
            }
          }
          
          // delete the group
          Connection conn = null;
          // The group row is deleted after its members. The connection is closed in finally even
          // if the delete throws.
          try
          {
            conn = connSrv.getConnection(pageInfo.getServletRequest());
            GroupUtil.deleteGroup(groupName, conn);
          }
          finally
          {
            JDBCUtil.close(conn);
          }
        }
        catch (SQLException e)
        {
          m_log.error(e,e);
          // A database error on one group sets the error message but does not stop the loop over
          // the remaining groups.
          errorMessage = bundle.getString("GROUP_DELETE_ERROR_MESSAGE");
        }
        catch (NoSuchGroupException e)
        {
          // group has already been deleted
        }
                
        if (deployed.size() > 0 || failed.size() > 0)
        {
          errorMessage = bundle.getString("GROUP_DELETE_ERROR_MESSAGE");
          if (deployed.size() > 0)
          {
            errorMessage = errorMessage + " "
                           + MessageFormat.format(bundle.getString("DELETE_DEPLOYED_ERROR_MESSAGE"), 
                           MPUtil.keysToString(deployed));
          }

          if (failed.size() > 0)
          {
            errorMessage = errorMessage + " "
                           + MessageFormat.format(bundle.getString("DELETE_FAILED_ERROR_MESSAGE"), MPUtil
                                                                                                 .keysToString(failed));
          }
        }
        else
        {
          if (deleteMembers)
          {
            confMsg = bundle.getString("GROUP_DELETE_INCL_SUCCESS_MESSAGE");
          }
          else
          {
            confMsg = bundle.getString("GROUP_DELETE_SUCCESS_MESSAGE");
          }
        }
      }
    }
    // return home and refresh the tables
    Map m = new HashMap();
    // The refreshTable event makes the home page rebuild both tables, so deleted groups and
    // plugins disappear.
    m.put("event", "refreshTable");
    
    if (errorMessage != null)
    {
      return MPUtil.returnToPage(context, session, "home", m, errorMessage);
    }
    else
    {
      return MPUtil.returnToPage(context, session, "home", m, "confirmation",confMsg);
    }
  }
  
  /**
   * Hanldes the Cancel event from Delete confirmation page 
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleConfirmCancelDeleteEvent(PageInfo pageInfo) {
	  ServletContext context = pageInfo.getServletContext();
	  HttpServletRequest request = pageInfo.getServletRequest();
	  HttpSession session = request.getSession();
	  
	  // Get data from session to determine page to return to and any state we may have.
	  
	  SelectedPluginsData data = SelectedPluginsData.getSelectedData(context, session);
	  SelectedGroupsData groupsData = SelectedGroupsData.getSelectedData(context, session);
	  String pageName = null;
	  String name = null;
	  String version = null;
	  String groupName = null;
	  
	  // The details page stores a single selection, so only the first key or group name is read
	  // and passed back.
	  if (data != null) {
		  pageName = data.getPageName();
		  if ("details".equals(pageName)) {
			  // get name & version from the selected MP
			  Set keys = data.getKeys();
			  Iterator iter = keys.iterator();
			  ManagementPluginKey key = (ManagementPluginKey)iter.next();
			  name = key.getName();
			  version = key.getVersion();
		  }
	  } else if (groupsData != null) {
		  pageName = groupsData.getPageName();
		  if ("details".equals(pageName)) {
			  // get the selected group name
			  Set names = groupsData.getGroups();
			  Iterator iter = names.iterator();
			  groupName = (String)iter.next();
		  }
	  } else {
		  // With no stored selection, for example after the session data expired, the cancel
		  // returns to the home page.
		  pageName = "home";
	  }
	  
	  // Preserve the parameters for MPDetails page
	  Map m = new HashMap();
	  // The details page expects type, version and group parameters. The ones that do not apply to
	  // the stored selection stay null.
	  if ("details".equals(pageName)) {
		  m.put("type", name);
		  m.put("version", version);
		  m.put("group", groupName);
	  }
	  
	  // return to correct page & clear data structure
	  SelectedGroupsData.setSelectedData(context, session, null);
	  SelectedPluginsData.setSelectedData(context, session, null);
	  // clear group selections
	  GroupsTableBean gbean = getGroupsTableBean(pageInfo, false);
	  if (gbean != null)
	  {
		  gbean.deselectAll();
	  }
	  return MPUtil.returnToPage(context, session, pageName, m);
  } 
  
  /**
   * Handles the sort event.
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleSortEvent(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    String sourceTable = request.getParameter("source");
    // The source parameter picks the table. When it is absent or has any other value, the event
    // goes to the plugin table.
    if (sourceTable != null && sourceTable.equals("groupsTable"))
    {
      GroupsTableBean bean = getGroupsTableBean(pageInfo, false, false);

      // Process the current list of selections.
      bean.handleSelection(request);

      // Process the current sort event.
      bean.handleSort(request);
    }
    else
    {
      ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);

      // Process the current list of selections.
      bean.handleSelection(request);

      // Process the current sort event.
      bean.handleSort(request);
    }
    return null;

  }

  /**
   * Handles the goto event.
   * 
   * @param pageInfo
   * @return PageForward
   */
  private PageForward handleGotoEvent(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    String sourceTable = request.getParameter("source");
    if (sourceTable != null && sourceTable.equals("groupsTable"))
    {
      GroupsTableBean bean = getGroupsTableBean(pageInfo, false, false);

      // Process the current goto event.
      bean.handleGoto(request);
    }
    else
    {
      ToolCenterTableBean bean = getToolCenterTableBean(pageInfo, false);

      // Process the current goto event.
      bean.handleGoto(request);
    }

    return null;
  }

  /**
   * Returns a tool center table bean instance.
   * 
   * @param pageInfo the page info instance.
   * @param generate if <code>true</code> then generate a table if the instance does not exist.
   * @param refresh if <code>true</code> then the instance should be refreshed (may not take affect on all cache
   *            instances)
   * @return the tool center table bean.
   */
  private ToolCenterTableBean getToolCenterTableBean(PageInfo pageInfo, boolean generate, boolean refresh)
  {
    // attempt to retrive a cached instance of the bean
    ToolCenterTableBean bean = (ToolCenterTableBean) MPUtil.getCachedObject(pageInfo, "emxTCTableBean");

    // The tool center bean is built only when the cache has none. An existing instance keeps its
    // selection, sort and paging state.
    if (bean == null && generate)
    {
      bean = new ToolCenterTableBean(pageInfo);

      // cache it

      MPUtil.setCachedObject(pageInfo, "emxTCTableBean", bean);
    }

    // refresh it
    if (bean != null && refresh)
    {
      // Refreshing regenerates the rows in place. The bean is written back to the cache in both
      // branches, so later requests see any state changed on it.
      bean.generateTable(pageInfo);
      // update the cache with the refreshed bean
      MPUtil.setCachedObject(pageInfo, "emxTCTableBean", bean);
    }
    else if (bean != null)
    {
      // even if not refreshing, update the cache in case the data has been updated.
      MPUtil.setCachedObject(pageInfo, "emxTCTableBean", bean);
    }
    // all done

    return bean;
  }

  /**
   * Returns a tool center table bean instance. This method will generate a table if the instance does not exist in the
   * cache.
   * 
   * @param pageInfo the page info instance.
   * @param refresh if <code>true</code> then the instance should be refreshed (may not take affect on all cache
   *            instances)
   * @return the tool center table bean.
   */
  private ToolCenterTableBean getToolCenterTableBean(PageInfo pageInfo, boolean refresh)
  {
    return getToolCenterTableBean(pageInfo, true, refresh);
  }

  /**
   * Returns a groups table bean instance.
   * 
   * @param pageInfo the page info instance.
   * @param generate if <code>true</code> then always create a new table.
   * @param refresh if <code>true</code> then the instance should be refreshed (may not take affect on all cache
   *            instances)
   * @return the groups table bean.
   */
  private GroupsTableBean getGroupsTableBean(PageInfo pageInfo, boolean generate, boolean refresh)
  {
    // attempt to retrive a cached instance of the bean
    GroupsTableBean bean = (GroupsTableBean) MPUtil.getCachedObject(pageInfo, "emxGroupsTableBean");

    // With generate set the cached groups bean is always replaced by a fresh one, even when one is
    // cached. This differs from the tool center bean, where generate only fills an empty cache.
    if (bean == null || generate)
    {
      bean = new GroupsTableBean(pageInfo);
      bean.createTable(pageInfo);
    }

    // refresh it
    else if (refresh)
    {
      bean.createTable(pageInfo);
    }

    // update the cache with the refreshed bean
    MPUtil.setCachedObject(pageInfo, "emxGroupsTableBean", bean);

    // all done

    return bean;
  }

  /**
   * Returns a groups table bean instance. This method always creates a new table.
   * 
   * @param pageInfo the page info instance.
   * @param refresh if <code>true</code> then the instance should be refreshed (may not take affect on all cache
   *            instances)
   * @return the groups table bean.
   */
  private GroupsTableBean getGroupsTableBean(PageInfo pageInfo, boolean refresh)
  {
    // This form passes generate as true, so every call builds and caches a new groups table. Any
    // selection held by the previous instance is lost.
    return getGroupsTableBean(pageInfo, true, refresh);
  }
}
