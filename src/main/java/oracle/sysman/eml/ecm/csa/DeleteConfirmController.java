/*
 * Backs a confirmation page for deleting one of three kinds of item: collections, failed
 * collections, or collection-tag associations, chosen by the "type" request parameter. prepareData
 * and handleEvent both read, from the session, a table bean and an int array of selected row
 * indices under type-specific keys; the keys for collection and failed end with the search bean
 * ID, while the association keys are fixed. prepareData builds the confirm text and a list of the
 * selected names, and handleEvent, on a "delete" event, reads an identifying column from each
 * selected row and calls database PL/SQL. handleEvent then redirects back to the page the type
 * belongs to, or returns null with an errors table on the request. getPageHeader picks the page
 * title from the same type parameter.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DeleteConfirmController extends PageHandler
{

  /**
   * Sets the beanID, type and collectionTag request attributes, then fills confirmText and, for
   * the collection and association types, a detailsNode stack of selected names. A missing or
   * unknown type leaves confirmText as the empty string, and no detailsNode is set.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws java.io.IOException,
    javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    // Java string concatenation turns a missing parameter into the text "null", so the session
    // keys below would then end in "null".
    String beanID = request.getParameter("searchBeanID");
    request.setAttribute("beanID", beanID);
    String type = request.getParameter("type");

    String collectionTag = null;

    request.setAttribute("type", type);
    collectionTag = request.getParameter("collectionTag");
    request.setAttribute("collectionTag", collectionTag);
    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
    Hashtable errors = new Hashtable();
    String deleteMessage = "";

    if ("collection".equals(type))
    {

      deleteMessage = rb.getString("CONFIRM_DELETE");
      // If either the bean or the selection list is absent, confirmText is still set but no list
      // of names is shown.
      SearchCSAJspBean tableBean = (SearchCSAJspBean) session.getAttribute(
        "eml_ecm_csa_delete_collection_bean" + beanID);
      if (tableBean != null)
      {
        int[] selections = (int[]) session.getAttribute(
          "eml_ecm_csa_delete_collection_list" + beanID);
        if (selections != null)
        {
          try
          {
            StackLayoutBean stack = new StackLayoutBean();
            // Each selection is a row index into the bean, and column 0 of that row becomes one
            // line of text; for example, selections {2, 5} show two lines, from rows 2 and 5.
            for (int i = 0; i < selections.length; i++)
            {
              String clientName = (String) tableBean.getDataAt(selections[i], 0);
              StyledTextBean text = new StyledTextBean();
              text.setStyleClass("OraDataText");
              text.setText(clientName);
              stack.addIndexedChild(text);
            }
            request.setAttribute("detailsNode", stack);
          }
          catch (Exception e)
          {
            // The errors table is placed on the request, so this message is shown to the user.
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
            request.setAttribute("errors", errors);
          }
        }
      }
    }
    else if ("failed".equals(type))
    {
      // The failed type shows only how many rows are selected, not their names.
      FailedCollectionsBean bean = (FailedCollectionsBean) session.getAttribute(
        "eml_ecm_csa_delete_failed_bean" + beanID);
      int numFailedCols = 0;
      if (bean != null)
      {
        int[] selections = (int[]) session.getAttribute(
          "eml_ecm_csa_delete_failed_list" + beanID);
        if (selections != null)
        {
          // For example, a three-element list gives 3; a missing bean or list leaves the count at
          // 0.
          numFailedCols = selections.length;
        }
      }
      // The count is passed as a String so that MessageFormat inserts it verbatim instead of
      // formatting it as a locale-dependent Number, which could add separators such as 1,000.
      deleteMessage = MessageFormat.format(rb.getString("CONFIRM_DELETE_FAILED"),
        new Object[] { "" + numFailedCols });
    }
    else if ("association".equals(type))
    {
      // Unlike the other two types, these session keys carry no bean ID suffix.
      CollectionTagAssocBean bean = (CollectionTagAssocBean) session.getAttribute(
        "eml_ecm_csa_delete_association_bean");
      if (bean != null)
      {
        int[] selections = (int[]) session.getAttribute(
          "eml_ecm_csa_delete_association_list");
        if (selections != null)
        {
          try
          {
            StackLayoutBean stack = new StackLayoutBean();
            for (int i = 0; i < selections.length; i++)
            {
              // Column 0 of each selected row is shown, as in the collection branch.
              String clientName = (String) bean.getDataAt(selections[i], 0);
              StyledTextBean text = new StyledTextBean();
              text.setStyleClass("OraDataText");
              text.setText(clientName);
              stack.addIndexedChild(text);
            }
            request.setAttribute("detailsNode", stack);
          }
          catch (Exception e)
          {
            errors.put("titleText", rb.getString("SQL_ERROR"));
            errors.put("mainText", e.getMessage());
          }
        }
      }
      // A missing collectionTag is rendered by MessageFormat as the text "null".
      deleteMessage = MessageFormat.format(rb.getString("CONFIRM_DELETE_ASSOC"),
        new Object[] { collectionTag });
    }

    request.setAttribute("confirmText", deleteMessage);

    return super.prepareData(pageInfo);
  }

  /**
   * Does work only when both event and type are present and type is one of the three known values;
   * otherwise the superclass handles the request. Any event other than "delete" acts as a cancel
   * and redirects back without touching the database. On "delete", a missing session bean
   * redirects with event=deleteExpired, a failure returns null with errors set, and success
   * redirects back with a refresh or a deleted count.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws javax.servlet.ServletException,
    java.io.IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    String event = request.getParameter("event");
    String type = request.getParameter("type");
    String collectionTag = request.getParameter("collectionTag");
    String chart = request.getParameter("chart");
    String searchBeanID = request.getParameter("searchBeanID");
    String page = request.getParameter("page");
    String slice = request.getParameter("slice");
    String other = request.getParameter("other");
    // These optional values are defaulted to "" so that they never add the text "null" to a
    // redirect URL; collectionTag is left as is and relies on encodeParam for null.
    chart = chart != null ? chart : "";
    slice = slice != null ? slice : "";
    page = page != null ? page : "";
    other = other != null ? other : "";
    searchBeanID = searchBeanID != null ? searchBeanID : "";

    ServletContext context = pageInfo.getServletContext();
    // The connection service is looked up once and supplies a fresh connection for each database
    // call below.
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
      context, ConnectionService.class.getName());
    Hashtable errors = new Hashtable();
    ResourceBundle rb = NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
    if (event != null && type != null)
    {
      if (type.equals("collection"))
      {

        if (event.equals("delete"))
        {
          SearchCSAJspBean tableBean = (SearchCSAJspBean) session.getAttribute(
            "eml_ecm_csa_delete_collection_bean" + searchBeanID);
          if (tableBean != null)
          {
            int[] selections = (int[]) session.getAttribute(
              "eml_ecm_csa_delete_collection_list" + searchBeanID);
            if (selections != null)
            {
              try
              {
                Vector targetNames = new Vector();
                // Column 19 of each selected row supplies the value passed to removeClient,
                // whereas prepareData showed column 0.
                for (int i = 0; i < selections.length; i++)
                {
                  String intClientName = (String) tableBean.getDataAt(
                    selections[i], 19);
                  targetNames.addElement(intClientName);
                }
                // Each client gets its own connection, closed before the next one is opened. An
                // exception stops the loop, so clients already purged stay purged and later ones
                // are not attempted; the message is recorded in errors.
                for (int i = 0; i < targetNames.size(); i++)
                {
                  Connection conn = connSrv.getConnection(pageInfo.getServletRequest());
                  try
                  {
                    String clientToRemove = (String) targetNames.elementAt(i);
                    removeClient(conn, clientToRemove);
                  }
                  finally
                  {
                    JDBCUtil.close(conn);
                  }
                }
              }
              catch (Exception e)
              {
                errors.put("titleText", rb.getString("SQL_ERROR"));
                errors.put("mainText", e.getMessage());
              }
            }

            // Errors collected above keep the user on this page with the errors shown. The search
            // bean ID is sent under the parameter name "SCPNIN".
            if (!errors.isEmpty())
            {
              request.setAttribute("errors", errors);
              return null;
            }
            String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            return new PageForward(consolePath + "/ecm/csa/searchCSACollections?page=results&" +
              "SCPNIN" + "=" + searchBeanID + "&event=refresh", true);
          }
          else
          {
            // The session no longer holds the bean, so the search page is told the delete request
            // expired.
            String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            return new PageForward(consolePath + "/ecm/csa/searchCSACollections?event=deleteExpired", true);
          }
        }
        else
        {
          String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
          // This cancel path sends the ID under the name "searchBeanID", whereas the delete paths
          // send it as "SCPNIN".
          return new PageForward(consolePath + "/ecm/csa/searchCSACollections?page=results&" +
            "searchBeanID" + "=" + searchBeanID, true);
        }
      }
      else if (type.equals("failed"))
      {

        if (event.equals("delete"))
        {
          FailedCollectionsBean bean = (FailedCollectionsBean) session.getAttribute(
            "eml_ecm_csa_delete_failed_bean" + searchBeanID);
          if (bean != null)
          {
            int[] selections = (int[]) session.getAttribute(
              "eml_ecm_csa_delete_failed_list" + searchBeanID);
            if (selections != null)
            {
              OracleConnection conn = null;
              OracleCallableStatement stmt = null;
              ResultSet rs = null;
              // All selected failed collections are removed in one call: their GUIDs from column
              // 12 are packed into one database collection bound to the single parameter.
              String sql = "begin mgmt_ecm_csa_pkg.remove_failed(?); end;";
              try
              {
                conn = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
                String[] guids = new String[selections.length];
                for (int i = 0; i < selections.length; i++)
                {
                  String guid = (String) bean.getDataAt(selections[i], 12);
                  guids[i] = guid;
                }
                // The descriptor resolves the VARCHAR2_TABLE collection type by name through this
                // connection, and the ARRAY wraps the Java String array; for example, selections
                // {0, 4} give a two-element array holding the GUIDs from rows 0 and 4.
                ArrayDescriptor guidsDesc = ArrayDescriptor.createDescriptor(
                  "VARCHAR2_TABLE", conn);
                ARRAY guidsArray = new ARRAY(guidsDesc, conn, guids);
                stmt = (OracleCallableStatement) conn.prepareCall(sql);
                stmt.setARRAY(1, guidsArray);
                rs = stmt.executeQuery();
              }
              catch (Exception e)
              {
                // Any exception is caught here, including one raised before the call runs. If the
                // rollback also fails, its message replaces the first one, because Hashtable.put
                // overwrites the "mainText" entry.
                errors.put("titleText", rb.getString("SQL_ERROR"));
                errors.put("mainText", e.getMessage());
                try
                {
                  // If getConnection threw an exception, conn is still null here and there is
                  // nothing to roll back.
                  if (conn != null)
                    conn.rollback();
                }
                catch (SQLException se)
                {
                  errors.put("mainText", se.getMessage());
                }
              }
              finally
              {
                // All three are closed whether or not the call succeeded; rs is null if
                // executeQuery never returned.
                JDBCUtil.close(stmt);
                JDBCUtil.close(conn);
                JDBCUtil.close(rs);
              }
            }
            // errors is non-empty only if the catch block ran.
            if (!errors.isEmpty())
            {
              request.setAttribute("errors", errors);
              return null;
            }
            String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            return new PageForward(consolePath + "/ecm/csa/failedCollections?" +
              "SCPNIN" + "=" + searchBeanID + "&event=refresh", true);
          }
          else
          {
            String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
            return new PageForward(consolePath + "/ecm/csa/failedCollections?event=deleteExpired", true);
          }
        }
        else
        {
          String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
          return new PageForward(consolePath + "/ecm/csa/failedCollections?" +
            "SCPNIN" + "=" + searchBeanID, true);
        }
      }
      else if (type.equals("association"))
      {

        if (event.equals("delete"))
        {
          CollectionTagAssocBean bean = (CollectionTagAssocBean) session.getAttribute(
            "eml_ecm_csa_delete_association_bean");
          if (bean != null)
          {
            int[] selections = (int[]) session.getAttribute(
              "eml_ecm_csa_delete_association_list");
            if (selections != null)
            {
              OracleConnection conn = null;
              OracleCallableStatement stmt = null;
              ResultSet rs = null;
              // remove_assoc takes two parallel arrays of equal length: the target GUID from
              // column 3 of each row, and the same collectionTag at every index. For example,
              // three selected rows give targetGuids [g1, g2, g3] and appIDs [tag, tag, tag].
              String sql = "begin mgmt_ecm_csa_pkg.remove_assoc(?,?); end;";
              try
              {
                conn = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
                String[] targetGuids = new String[selections.length];
                String[] appIDs = new String[selections.length];
                for (int i = 0; i < selections.length; i++)
                {
                  String targetGuid = (String) bean.getDataAt(selections[i], 3);
                  targetGuids[i] = targetGuid;
                  appIDs[i] = collectionTag;
                }
                ArrayDescriptor targetListDesc = ArrayDescriptor.createDescriptor(
                  "VARCHAR2_TABLE", conn);
                ARRAY targetGuidsArray = new ARRAY(targetListDesc, conn, targetGuids);
                ArrayDescriptor appIDListDesc = ArrayDescriptor.createDescriptor(
                  "VARCHAR2_TABLE", conn);
                ARRAY appIDsArray = new ARRAY(appIDListDesc, conn, appIDs);
                stmt = (OracleCallableStatement) conn.prepareCall(sql);
                stmt.setARRAY(1, targetGuidsArray);
                stmt.setARRAY(2, appIDsArray);
                rs = stmt.executeQuery();
              }
              catch (SQLException e)
              {
                errors.put("titleText", rb.getString("SQL_ERROR"));
                errors.put("mainText", e.getMessage());
                try
                {
                  if (conn != null)
                    conn.rollback();
                }
                catch (SQLException se)
                {
                  errors.put("mainText", se.getMessage());
                }
              }
              catch (Exception e)
              {
                errors.put("titleText", rb.getString("SQL_ERROR"));
                errors.put("mainText", e.getMessage());
                try
                {
                  if (conn != null)
                    conn.rollback();
                }
                catch (SQLException se)
                {
                  errors.put("mainText", se.getMessage());
                }
              }
              finally
              {
                JDBCUtil.close(stmt);
                JDBCUtil.close(conn);
                JDBCUtil.close(rs);
              }
            }

            // errors is created non-null at the top, so only the isEmpty test matters.
            if (errors != null && !errors.isEmpty())
            {
              request.setAttribute("errors", errors);
              return null;
            }
            else
            {
              // The incoming collectionTag, searchBeanID, chart, slice, other and page values are
              // carried back encoded, and deleted reports the number of selected rows; for
              // example, three rows give deleted=3. A null selection list means nothing was
              // deleted and gives deleted=0.
              String consoleServletPath = EMServletUtil.getConsoleServletPath(context) +
                "/";
              return new PageForward(consoleServletPath + "admin/rep/associateTargets" +
                "?" + "collectionTag" + "=" + encodeParam(collectionTag) +
                "&" + "searchBeanID" + "=" + encodeParam(searchBeanID) +
                "&" + "chart" + "=" + encodeParam(chart) + "&" +
                "slice" + "=" + encodeParam(slice) + "&" +
                "other" + "=" + encodeParam(other) + "&" +
                "page" + "=" + encodeParam(page) + "&deleted=" + (selections != null ? selections.length : 0), true);
            }
          }
          else
          {
            // The association bean is gone from the session, so the target page receives
            // event=deleteExpired along with the same state parameters.
            String consoleServletPath = EMServletUtil.getConsoleServletPath(context) +
              "/";
            return new PageForward(consoleServletPath + "admin/rep/associateTargets" +
              "?event=deleteExpired&" + "collectionTag" + "=" +
              encodeParam(collectionTag) + "&" + "searchBeanID" + "=" +
              encodeParam(searchBeanID) + "&" + "chart" + "=" + encodeParam(chart) +
              "&" + "slice" + "=" + encodeParam(slice) + "&" +
              "other" + "=" + encodeParam(other) + "&" +
              "page" + "=" + encodeParam(page), true);
          }
        }
        else
        {
          // A non-delete event returns to the associations page with the same parameters and no
          // deleted count.
          String consoleServletPath = EMServletUtil.getConsoleServletPath(context) +
            "/";
          return new PageForward(consoleServletPath + "admin/rep/associateTargets" +
            "?" + "collectionTag" + "=" + encodeParam(collectionTag) +
            "&" + "searchBeanID" + "=" + encodeParam(searchBeanID) +
            "&" + "chart" + "=" + encodeParam(chart) + "&" +
            "slice" + "=" + encodeParam(slice) + "&" +
            "other" + "=" + encodeParam(other) + "&" +
            "page" + "=" + encodeParam(page), true);
        }
      }
    }
    // Reached when event or type is missing, or when type matches none of the three known values.
    return super.handleEvent(pageInfo);
  }

  /**
   * Null becomes the empty string, so a missing value yields "name=" rather than "name=null"; any
   * other value is URL-encoded.
   */
  private static String encodeParam(String value)
  {
    return value == null ? "" : URLUtil.encode(value);
  }

  /**
   * Pass the collection name to be removed and this will call the PL/SQL purge code to remove it.
   * 
   * @param conn      database connection
   * @param intClient the system name of the component to be removed
   * 
   * @throws SQLException error with the sql statement
   */
  public static void removeClient(Connection conn, String intClient)
    throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // The anonymous block calls PURGE with 0, null and the client name, and keeps the returned
    // number in a PL/SQL local that Java never reads.
    String sql = "DECLARE cnt number; BEGIN cnt := MGMT_ECM_CSA_PKG.PURGE(0, null, ?); END; ";

    String count = null;
    try
    {
      // No catch block is used, so any SQLException from preparing or executing reaches the
      // caller, which in handleEvent records it in errors.
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, intClient);

      rs = stmt.executeQuery();
    }
    finally
    {
      // Only the statement and result set are closed here; the connection belongs to the caller,
      // which closes it after each client.
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * The bundle name string is the same fully qualified name that CSAResourceBundle.class.getName()
   * gives in the other methods.
   */
  public String getPageHeader(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(
      "oracle.sysman.eml.ecm.csa.CSAResourceBundle", request);
    String type = request.getParameter("type");
    // "failed" and "association" get their own headers; any other type, including a missing one,
    // falls back to TITLE_CSACONFIG.
    if ("failed".equals(type))
    {
      return rb.getString("FAILED_HDR");
    }
    else if ("association".equals(type))
    {
      return rb.getString("CURRENT_ASSOC_HDR");
    }
    else
    {
      return rb.getString("TITLE_CSACONFIG");
    }
  }
}
