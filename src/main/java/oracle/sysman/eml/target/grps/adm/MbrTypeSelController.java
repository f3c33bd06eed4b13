package oracle.sysman.eml.target.grps.adm;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;

import org.apache.log4j.Category;

/**
 * Controller for the member type selection page used when creating a
 * redundancy group.
 */

public class MbrTypeSelController extends PageHandler {
  // Logger to log the status of page execution.
  private static final Category m_log = Category.getInstance(MbrTypeSelController.class);
  private static final String CANCEL_EVENT_NAME = "Cancel";
  private static final String CONTINUE_EVENT_NAME = "Continue";
  private static final String LIST_NAME = "mbrType";


  /**
   * Fetches the member types eligible for a redundancy group, sorts them by
   * their localized label and sets up the instruction text and page header.
   * @param pageInfo
   */
  protected PageForward prepareData(PageInfo pageInfo) throws
    IOException,
    ServletException

  {
    HttpServletRequest request = pageInfo.getServletRequest();

    getPageSegmentContexts(request);
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService)
      ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleCallableStatement callableStmt = null;
    OracleConnection connection;

    ARRAY resultArray;
    String[] redundancyGroupType = null;
    try {
        connection = (OracleConnection) connSrv.getConnection(request);
        callableStmt = (OracleCallableStatement)
          connection.prepareCall("begin ? := mgmt_group.get_rgroup_eligible_mtypes(?); end;");
        // register return parameter
        callableStmt.registerOutParameter(1, Types.ARRAY, "MGMT_SHORT_STRING_ARRAY");
        // The function's single argument is fixed at 1 here.
        callableStmt.setInt(2, 1);
        callableStmt.executeUpdate();
        resultArray = callableStmt.getARRAY(1);
        // On SQLException this stays null and the page shows an empty list instead of failing.
        redundancyGroupType = (String[]) resultArray.getArray();
      } catch (SQLException e) {
      m_log.error(e.getMessage());
      } finally {
        if (callableStmt != null) {
          try {
            callableStmt.close();
          } catch (SQLException e) {
            m_log.error(e.getMessage());
          }
        }
      }

      ArrayList listOptions = new ArrayList();
      if (redundancyGroupType != null) {
        for (int i = 0; i < redundancyGroupType.length; i++)
        {
           HashMap option = new HashMap();
           // The label shown is localized for display, while the raw type name is kept as the
           // submitted value.
           option.put("text", TargetMetricUtil.getLocalizedTargetTypeLabel(request, redundancyGroupType[i]));
           option.put("value", redundancyGroupType[i]);
           listOptions.add(option);
        }
      }

      // The sort goes by the localized label, so the order can differ from one request locale to
      // another.
      Collections.sort(listOptions, new OptionComparator(request.getLocale()));

      request.setAttribute("types", listOptions);




      // make up the page header to use
      String targetType = request.getParameter("type");
      // With no "type" parameter this resolves from null, and both the header and the instruction
      // text use the result.
      String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

      ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
      // The key is built from two pieces, so a search for the full key string will not find it
      // here.
      request.setAttribute("instructionText", MessageFormat.format(grb.getString("CREATE_REDUNDANCY_GROUP"
        + "_INTSRUCTION_TEXT"), typeDisplayString));
      String pageHeader = MessageFormat.format(grb.getString("GROUP_ADMIN_CREATE_HEADER"), typeDisplayString);
      request.setAttribute("header", pageHeader);




    // let the super set up the page and return what it returns
    return (super.prepareData(pageInfo));
  }




 /**
   * Returns the Link[] to be displayed at the navigation area
   * @param pageInfo PageInfo object
   * @return Link[] array of links to be displayed
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)

  {
    Link[] links = new Link[2];

    // The return value is not used; only the call itself happens here.
    GroupAdminUtil.getGrpAdmObj(pageInfo.getServletRequest());

    links[0] = (new SelectionLink("targets"));
    links[1] = (new SelectionLink("allTargets"));

    return links;
  }

  protected PageForward handleEvent(PageInfo pageInfo)throws
    IOException,
    ServletException

  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String eventName = request.getParameter("event");
    ServletContext context = pageInfo.getServletContext();
    // Handle the continue events
    if (CONTINUE_EVENT_NAME.equalsIgnoreCase(eventName)) {
       Map queryParam = pageInfo.getQueryParams();
       // get the selected member type
       String listName = (String) queryParam.get(LIST_NAME);
       // If no member type was selected, the event goes to the default handler and no forward to
       // the membership page is made.
       if (listName == null) {
         return (super.handleEvent(pageInfo));
       }
         else
       {
         m_log.info("Member Target Type is " + listName);
         Map prop = pageInfo.getProperties();
         // These properties become the query of the membership page URL and start it in create
         // mode for a generic redundancy group.
         prop.put("type", "generic_redundancy_group");
         prop.put("mbrType", listName);
         prop.put("event", "create");

         return (new PageForward(URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" +
           "target/groups/admin/membership", prop), true));
       }
     } else if (CANCEL_EVENT_NAME.equalsIgnoreCase(eventName)) {
      // get the pageInfo properties to look for the return Url
      Map prop = pageInfo.getProperties();
     String returnURL =  (String) prop.get("returnUrl");
     // Without a return URL, cancel falls back to the targets page with the Groups context.
     if (returnURL == null) {
       m_log.error("Return URL cannot be reterived");
      HashMap params = new HashMap();
      params.put("ctxType", "Groups");
       return new PageForward(URLUtil.getUixURL(
                                      request, pageInfo.getServletResponse(),
                                      context, EMServletUtil.getConsoleServletPath(context) +
                                      "/targets", params, null), true);
    }
    // The stored return URL is prefixed before the redirect is built.
    returnURL = GroupAdminUtil.prependURL(context, returnURL);
    return (new PageForward(URLUtil.getURL(returnURL, null), true));
     }


 // handle all other events
    return (super.handleEvent(pageInfo));
  }

  /*
   *  page properties that need to forwarded from request to the response
   *
   *  path - The current path of the JSP
   *  candidates - Page properties to be filtered
   */
public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException {
    // The cast assumes the superclass returns a HashMap.
    HashMap newProps = (HashMap) super.filterPageProperties(path, candidates);
    String returnURL = (String) candidates.get("returnUrl");

    // returnUrl is carried forward so that cancel can still find it on the next request.
    if (returnURL != null) {
      newProps.put("returnUrl", returnURL);
    }

  return newProps;
  }


  protected String getPageHeader(PageInfo pageInfo) {
     HttpServletRequest request = pageInfo.getServletRequest();
     String listMemberTxt = (String) request.getAttribute("header");
  return listMemberTxt;
  }


}
