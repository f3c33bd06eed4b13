/*
 * Drives the plugin group create page, working on a GroupEditData cached under the key
 * "groupEditData". prepareData builds the page beans from that cached data, and handleEvent sends
 * a "submit" or "cancel" event to its handler. Submit copies the request's name, description and
 * per-row versions into the cached group, checks them, inserts the group through a private
 * connection and then commits or rolls back. When a check fails, the data is cached again and the
 * edit page is shown with a message. Success or cancel clears the cache and returns to the home
 * page.
 */
package oracle.sysman.emx.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.license.LicenseMsg;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.emx.DuplicateGroupException;
import oracle.sysman.emx.FunctionalDescription;
import oracle.sysman.emx.ManagementPluginKey;
import oracle.sysman.emx.NewAPIUtil;
import oracle.sysman.emx.PluginGroup;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class GroupEditController extends PageHandler
{

  private static final org.apache.log4j.Category m_log =
      org.apache.log4j.Category.getInstance(GroupEditController.class);

  /**
   * Prefix of the per-row request parameter names, e.g. "memberTable:version:0" for the first
   * member's version.
   */
  private static final String MEMBER_TABLE = "memberTable";

  private static final String NAME_PARAM = "groupName";

  private static final String DESC_PARAM = "groupDesc";

  // A version string must be at least two dot-separated integers, e.g. "x.y.z"
  private static final String versionFormat = "([0-9]+[.])+[0-9]+";

  /**
   * Constructs GroupEditController object.
   */
  public GroupEditController()
  {
  }

  /**
   * Renders the edit page only while edit data is cached; without it the user is sent to the home
   * page with the empty-group message.
   */
  protected PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    // Set the refresh icon.
    request.setAttribute("refreshIcon", request.getContextPath() + "/"
        + "images/refresh.gif");

    GroupEditData editData = getGroupEditData(pageInfo);
    String serviceName = oracle.sysman.emSDK.svc.conn.ConnectionService.class
        .getName();

    oracle.sysman.emSDK.svc.conn.ConnectionService connSrv =
        (oracle.sysman.emSDK.svc.conn.ConnectionService) oracle.sysman.emSDK.svc.ServiceUtil
            .getService(context, serviceName);
    Connection conn = null;

    if (editData == null)
    {
      ResourceBundle rb =
          NLSUtil.getBundle(MPMsg.class.getName(), request);

      return MPUtil.returnToPage(context, session, "home", null, rb
          .getString("GROUP_EDIT_EMPTY_GROUP"));
    }

    // The bean is rebuilt from the cached data on each render, so name, description and member
    // input kept after a failed submit appear again.
    GroupEditBean editBean = new GroupEditBean(pageInfo, editData);
    request.setAttribute("editBean", editBean);

    AdminSideNavData adminSideNavData = new AdminSideNavData(pageInfo);
    request.setAttribute("adminSideNavBean", adminSideNavData);

    setRequestAttributes(pageInfo);

    // Deal with error handling
    MPUtil.setupErrorHandling(pageInfo.getServletContext(), request, true);

    //Setup the related links
    ArrayList al = getRelatedLinks(pageInfo);
    // getRelatedLinks returns one link, so the related-links attribute is set on each render.
    if (al != null && al.size() > 0)
    {
      pageInfo.getServletRequest().setAttribute(
          "oracle.sysman.emSDK.svlt.RelatedLinks", al);
    }

    // set the page help topic
    HelpUtil.setPageHelpTopic(pageInfo);
    
    return super.prepareData(pageInfo);
  }

  /**
   * Puts four localized bundles on the request as BundleDataObject, under the attribute names the
   * page template reads them by.
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    pageInfo.getPath();
    request.setAttribute("mntrResourceBundle", new BundleDataObject(
        NLSUtil.getBundle(
            oracle.sysman.resources.MntrResourceBundle.class.getName(),
            request)));

    request.setAttribute("commonResourceBundle", new BundleDataObject(
        NLSUtil.getBundle(
            oracle.sysman.resources.CommonResourceBundle.class.getName(),
            request)));

    request.setAttribute("adminResourceBundle", new BundleDataObject(
        NLSUtil.getBundle(
            oracle.sysman.eml.admin.rep.AdminResourceBundle.class.getName(),
            request)));

    request.setAttribute("licenseResourceBundle", new BundleDataObject(
        NLSUtil.getBundle(oracle.sysman.eml.license.LicenseMsg.class
            .getName(), request)));
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // A two-step breadcrumb: the home selection link, then "setup".
    Link[] links = new Link[2];

    //"All Targets" link which goes to Homepage
    links[0] = new SelectionLink("");

    //"Setup" link
    links[1] = new SelectionLink("setup");

    return links;
  }

  private ArrayList getRelatedLinks(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rb =
        NLSUtil.getBundle(MPMsg.class.getName(), request);

    ArrayList al = new ArrayList();
    Link l;

    // Deployment status
    l = new Link();
    l.setDestination("deploymentStatus");
    l.setText(rb.getString("DEPLOY_RESULTS_TITLE"));
    al.add(l);

    return al;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle =
        NLSUtil.getBundle(MPMsg.class.getName(), request);
    // The header depends on which page file is rendered: "emx/confirmDelete" and
    // "emx/confirmExport" get their own titles, and any other file gets the tool center title.
    String page = pageInfo.getFileName();

    if (page.equals("emx/confirmDelete"))
    {
      return bundle.getString("CONFIRM_DELETE_TITLE");
    }

    if (page.equals("emx/confirmExport"))
    {
      return bundle.getString("CONFIRM_EXPORT_TITLE");
    }

    return bundle.getString("TOOL_CENTER_TITLE");
  }

  /**
   * This method handles the submit and cancel events of the group
   * edit page.
   * 
   */
  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    // Get the event.
    String event = request.getParameter("event");

    // A request with no event, or with an event other than submit or cancel, goes to the
    // superclass handler.
    if (event != null)
    {
      // Get the edit data.
      GroupEditData editData = getGroupEditData(pageInfo);

      // Missing edit data means nothing is being edited any more, for instance after an earlier
      // submit or cancel cleared it, so the user is sent home with the timed-out message.
      if (editData == null)
      {
        ResourceBundle bundle =
            NLSUtil.getBundle(MPMsg.class.getName(), request);
        String msg = bundle.getString("GROUP_EDIT_TIMED_OUT");

        return MPUtil
            .returnToPage(context, session, "home", null, msg);
      }

      // Handle the event.
      if (event.equals("submit"))
      {
        return handleSubmitEvent(pageInfo, editData);
      }
      else if (event.equals("cancel"))
      {
        return handleCancelEvent(pageInfo);
      }
    }

    return super.handleEvent(pageInfo);
  }

  private PageForward handleCancelEvent(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    
    //clean up the group edit data
    setGroupEditData(pageInfo, null);
    
    // Edit data is cleared first so that a later event on this page finds none and goes home.
    return MPUtil.returnToPage(context, session, "home", null);
  }

  private PageForward handleSubmitEvent(PageInfo pageInfo,
      GroupEditData editData)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle rb =
        NLSUtil.getBundle(MPMsg.class.getName(), request);
    // Edits are written into the cached group object before any check, so when a check fails the
    // data cached again holds the user's input.
    PluginGroup group = editData.getGroup();

    //
    // Handle edits first
    //
    handleEdits(group, pageInfo);

    String serviceName = oracle.sysman.emSDK.svc.conn.ConnectionService.class
        .getName();
    oracle.sysman.emSDK.svc.conn.ConnectionService connSrv =
        (oracle.sysman.emSDK.svc.conn.ConnectionService) oracle.sysman.emSDK.svc.ServiceUtil
            .getService(context, serviceName);
    Connection conn = null;
    // Stays true unless the insert returns, so any exception leaves the finally block rolling back
    // instead of committing.
    boolean error = true;

    //
    // At this point we must have some members in the group
    //
    List members = group.getMembers();
    // Checks run in this order: members, then name, then versions. The first failure caches the
    // data again and returns to "groupEdit" with its message, before any connection is opened.
    if (members == null || members.size() == 0)
    {
      setGroupEditData(pageInfo, editData);
      return MPUtil.returnToPage(context, session, "groupEdit", 
                                 null, rb.getString("GROUP_EDIT_EMPTY_GROUP"));
    }

    //
    // At this point we must have a group name
    //
    if (group.getGroupName().trim().length() == 0)
    {
      setGroupEditData(pageInfo, editData);
      return MPUtil.returnToPage(context, session, "groupEdit", 
                   null, rb.getString("GROUP_EDIT_NO_GROUP_NAME"));
    }

    //
    // Verify versions
    //
    Iterator memIter = members.iterator();
    while (memIter.hasNext())
    {
      ManagementPluginKey member = (ManagementPluginKey) memIter.next();
      String mpVersion = member.getVersion();
      // A version passes if it is "newest" or "any" in any letter case, or if the whole string
      // matches versionFormat; "10.2.0" passes, while "10" and "10.2a" fail and the failing text
      // appears in the message.
      if(!mpVersion.equalsIgnoreCase("newest")
         && !mpVersion.equalsIgnoreCase("any")
         && !mpVersion.matches(versionFormat))
      {
        setGroupEditData(pageInfo, editData);
        return MPUtil.returnToPage(context, session, "groupEdit", 
                   null, MessageFormat.format(rb.getString("GROUP_EDIT_INVALID_VERSION"), mpVersion));
      }      
    } 

    //
    // At this point the group is ready to go into the repository.
    //
    try
    {
      // A private connection is used so that this method alone decides whether the insert is
      // committed or rolled back.
      conn = connSrv.getPrivateConnection(request);
      NewAPIUtil.insertPluginGroup(group, conn);
      error = false;
    }
    catch (DuplicateGroupException ex)
    {
      // A group with the same name already exists, so the user's data is kept and the edit page is
      // shown again with its message.
      setGroupEditData(pageInfo, editData);
      return MPUtil.returnToPage(context, session, "groupEdit", 
                             null, rb.getString("GROUP_EDIT_GROUP_EXISTS"));
    }
    // There is no error recovery possible at this point
    catch (SQLException ex)
    {
      // The return in a catch block still runs the finally block, so the insert is rolled back and
      // the connection closed before the user is sent home.
      return MPUtil.returnToPage(context, session, "home", 
                             null, rb.getString("GROUP_EDIT_FATAL_ERROR"));
    }
    // There is no error recovery possible at this point
    catch (IOException ex)
    {
      return MPUtil.returnToPage(context, session, "home", 
                             null, rb.getString("GROUP_EDIT_FATAL_ERROR"));
    }
    finally
    {
      if (conn != null)
      {
        try
        {
          // Commits only after a successful insert; a SQLException thrown by the commit or
          // rollback is ignored, and the connection is then closed either way.
          if (error)
          {
            conn.rollback();
          }
          else
          {
            conn.commit();
          }
        }
        catch (SQLException ex)
        {
        }
      }
      JDBCUtil.close(conn);
    }

    //
    // Once we get to this point we can clear the group edit data and return
    // to the home page with no error message.
    //
    setGroupEditData(pageInfo, null);

    // Clear Cached table bean to refresh group List
    MPUtil.setCachedObject(pageInfo, "emxGroupsTableBean", null);

    // Ask the home page to refresh its table.
    Map m = new HashMap();
    // The cached groups table bean has been cleared, and the refreshTable event asks the home page
    // to rebuild the group list so that the new group shows.
    m.put("event", "refreshTable");
    return MPUtil.returnToPage(context, session, "home", m);
  }

  private static GroupEditData getGroupEditData(PageInfo pageInfo)
  {
    // Reads the same cache key that setGroupEditData writes; null means no group is being edited.
    return (GroupEditData) MPUtil.getCachedObject(pageInfo,
        "groupEditData");
  }

  /**
   * Public and static, so code outside this class can set or clear the data this page edits;
   * passing null clears it.
   */
  public static void setGroupEditData(PageInfo pageInfo,
      GroupEditData editData)
  {
    MPUtil.setCachedObject(pageInfo, "groupEditData", editData);
  }

  /**
   * Does the following:
   * <ul>
   * <li>Updates the group name and description.</li>
   * <li>Gets all the edited versions for the members and updates their keys.</li>
   * </ul>
   * @param group the group being edited
   * @param pageInfo the page info
   */
  private void handleEdits(PluginGroup group, PageInfo pageInfo)
  {
    // Reads NAME_PARAM and DESC_PARAM from the request; the name is trimmed, so a name of only
    // spaces becomes empty and the submit then fails the group-name check.
    HttpServletRequest request = pageInfo.getServletRequest();
    List members = group.getMembers();

    // Update name
    group.setGroupName(request.getParameter(NAME_PARAM).trim());

    // Update description
    group.setDescription(new FunctionalDescription(request
        .getParameter(DESC_PARAM)));

    // Update versions
    for (int i = 0; i < members.size(); i++)
    { 
      // Members are matched to rows by position: index i reads "memberTable:version:i". A missing
      // parameter leaves that member's key unchanged.
      String value = request.getParameter(getVersionParamKey(i));
      if (value != null)
      {
        ManagementPluginKey key = (ManagementPluginKey) members.get(i);
        // Replaces the key at index i with a new one that keeps the member's name and takes the
        // submitted version, e.g. "any" from the row's second radio choice.
        members.set(i, new ManagementPluginKey(key.getName(), value));
      }
    }
  }

  public static String getVersionParamKey(int i)
  {
    return MEMBER_TABLE + ":version:" + i;
  }

  /**
   * Builds a per-row parameter name in the same format as the version key, e.g.
   * "memberTable:selected:2" for the third row.
   */
  public static String getSelectedParamKey(int i)
  {
    return MEMBER_TABLE + ":selected:" + i;
  }
}
