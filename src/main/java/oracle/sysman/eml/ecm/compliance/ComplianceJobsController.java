/*
 * Serves a compliance jobs table page, keeping its table state in one ComplianceJobsJspBean stored
 * in the HTTP session and acting on the "event" request parameter. handleEvent first shows any
 * message left by another page, then runs a job action (edit schedule, schedule, confirm delete,
 * delete) and finally paging or sorting. When there is no event, it initialises the bean and
 * reloads the table. Edit and delete find the chosen job by adding the page-relative selected row
 * to the bean's start index, and check the job in the database before redirecting. Delete takes
 * two requests: the confirm step stores the job id and name in the bean, and the later doDelete
 * call reads them, runs a stored procedure and redirects back with a message.
 */
package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ComplianceJobsController extends PageHandler
{
  /**
   * Shared by every catch block, which passes it to ComplianceJspUtil.logException.
   */
  private static Category logger = Category.getInstance(ComplianceJobsController.class.getName());

  private static final String PAGE_FORWARD_ATTR = "fwdRqd";
  private static final String COMPLIANCEJOBSLIST = "ComplianceJobsList";

  public ComplianceJobsController()
  {
  } // end of constructor

  public Link[] getNavigatorPath(PageInfo info)
  {
    // The breadcrumb path comes entirely from ComplianceJspUtil; this handler adds nothing
    // page-specific.
    return ComplianceJspUtil.setComplianceNavPath();
  }

  protected PageForward validate(PageInfo info) throws IOException, ServletException
  {
    return super.validate(info);
  } // end of validate


  /**
   * Toggles the sort direction of the clicked column: only a column whose current state is exactly
   * "ascending" is sorted descending, and anything else, including null, sorts ascending. For
   * example, a first click on column 2 sorts it ascending and a second click sorts it descending.
   * It returns null, so the current page is rendered.
   */
  protected PageForward handleSort(PageInfo info)
          throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String source = request.getParameter("source");

    // Getting the bean from session attribute
    ComplianceJobsJspBean cjBean = getComplianceJobsJspBean(info);


    // Extracting the data from HTTP request and assigning it in JSP Bean
    String value = request.getParameter("value");
    if ((value != null) && !(value.equals("")))
    {
      // The column index is parsed with 0 passed as the fallback for handleParseInt.
      int columnIndexAsc = ComplianceJspUtil.handleParseInt(value, 0);
      String state = cjBean.getColumnSortingStatusString(columnIndexAsc);
      boolean isAsce = (state == null || !state.equals("ascending"));
      cjBean.sort(columnIndexAsc, isAsce);
      setComplianceJobsJspBean(request, cjBean);
    }

    return null;
  }  // end of handleSort

  /**
   * A value of "all" turns showAll on and resets the start index to 1. Any other value is parsed
   * as the new start index, with 1 as the fallback, and turns showAll off. A null or empty value
   * leaves the bean unchanged.
   */
  protected PageForward handleGoto(PageInfo info)
          throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");
    String value = request.getParameter("value");
    String source = request.getParameter("source");

    int idx = 1;
    boolean show = false;
    if ((value != null) && !(value.equals("")))
    {
      if (value.equals("all"))
        show = true;
      else
        idx = ComplianceJspUtil.handleParseInt(value, idx);
      ComplianceJobsJspBean clJspBean = getComplianceJobsJspBean(info);
      clJspBean.setStartIndex(idx);
      clJspBean.setShowAll(show);
      setComplianceJobsJspBean(request, clJspBean);
    }
    return null;
  } // end of handleGoto


  /**
   * Creates the bean lazily under the session key "complianceJobsJspBean", creating the session
   * too if needed. The set and reset methods use the same literal key, so all three must agree.
   */
  protected ComplianceJobsJspBean getComplianceJobsJspBean(PageInfo info)
  {

    ComplianceJobsJspBean cjJspBean;
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    final String sessionObj = "complianceJobsJspBean";

    cjJspBean = (ComplianceJobsJspBean) session.getAttribute(sessionObj);
    if (cjJspBean == null)
    {
      cjJspBean = new ComplianceJobsJspBean(request);
      session.setAttribute(sessionObj, cjJspBean);
    }

    return cjJspBean;
  }

  /**
   * Stores the bean in the session so the next request finds it, and in the request so the page
   * rendered now can read it.
   */
  protected void setComplianceJobsJspBean(HttpServletRequest request, ComplianceJobsJspBean clJspBean)
  {
    HttpSession session = request.getSession(true);
    session.setAttribute("complianceJobsJspBean", clJspBean);                                                     
    request.setAttribute("complianceJobsJspBean", clJspBean);
  }

  /**
   * Putting null under the key drops the bean, so the next getComplianceJobsJspBean call builds a
   * fresh one from the request.
   */
  protected void resetComplianceJobsJspBean(PageInfo info)
  {    
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    session.setAttribute("complianceJobsJspBean", null);
  }

  protected PageForward handleEvent(PageInfo info)
          throws ServletException, IOException
  {

    PageForward pageFwd = null;
    HttpServletRequest request = info.getServletRequest();


    String event = request.getParameter("event");   

    String guid = request.getParameter("csid");
    ComplianceJobsJspBean clJspBean = getComplianceJobsJspBean(info);

    // The message is only peeked at first, and it is consumed only when its body is a String or a
    // Hashtable. Any other body type stays queued.
    InterPageMessage ipm = MessageManager.peekMessage(request);
    if ((ipm != null) && (ipm.getBody() instanceof String))
    {
      // A String body is the success text that handleDeleteComplianceJob attaches to its redirect,
      // shown here as a confirmation box.
      ipm = MessageManager.consumeMessage(request);
      String confMessage = (String) ipm.getBody();
      PolicyJspUtil.setMessageBox("", confMessage, request, "confirmation");
    }
    else if ((ipm != null) && (ipm.getBody() instanceof Hashtable))
    {
      ipm = MessageManager.consumeMessage(request);
      Hashtable errors = (Hashtable) ipm.getBody();
      String msgType = "error";
      if ((errors != null) && !errors.isEmpty())
      {
        // An optional "msgType" entry overrides the default "error" box type. It is removed before
        // the rest of the table is shown as message entries.
        String nonErrorType = (String) errors.get("msgType");
        if (nonErrorType != null)
        {
          errors.remove("msgType");
          msgType = nonErrorType;
        }
        PolicyJspUtil.setMessageBox(errors, request, msgType);
      }
    }


    // A csid parameter replaces the standard guid kept in the bean, which the schedule, edit and
    // delete paths later read.
    if (guid != null)
    {
      clJspBean.setComplianceGuid(guid);
    }


    /* job actions (edit, schedule, delete) are handled first */


    if ((event != null) && event.equals("doEditSchedule"))
    {
      // A null URL means verifyCanEditJob refused the edit or an exception occurred. In that case
      // the table is repopulated so the page re-renders with the message box that was already set.
      String redirURL = handleEditScheduleCompliance(info);
      if (redirURL != null)
      {
        pageFwd = new PageForward(redirURL, true);
      }
      else
      {
        clJspBean.populateTable(info);
      }
      // Marks the edit-job help page in the session before the help topic is chosen.
      request.getSession(true).setAttribute("helpPage", "editJob");
      OnlineHelp.setComplianceHelpTopic(info);
    }
    else if ((event != null) && event.equals("doScheduleCompliance"))
    {
      String redirURL = handleScheduleCompliance(info);
      if (redirURL != null)
      {
        pageFwd = new PageForward(redirURL, true);
      }
    }
    else if ((event != null) && event.equals("doDeleteConfirm"))
    {


      // As with edit, a refusal keeps the user on this page with a freshly populated table.
      String redirURL = handleConfirmDelete(info);
      if (redirURL != null)
      {
        pageFwd = new PageForward(redirURL, true);
      }
      else
      {
        clJspBean.populateTable(info);
      }
    }

    else if ((event != null) && event.equals("doDelete"))
    {
      // Returns a forward only when the delete succeeded. On failure it returns null and this page
      // shows the error box.
      pageFwd = handleDeleteComplianceJob(info);
    }
    else if ((event != null) && event.equals("doCancel"))
    {
    }


    /* then paging and sorting; without an event the table is
loaded from scratch */
    if (event != null)
    {
      // For an action event such as doDelete, this block does nothing. The else branch is skipped
      // too, so the bean keeps its existing table data.
      if (event.equals("goto"))
      {
        pageFwd = handleGoto(info);
      }
      else if (event.equals("sort"))
      {
        pageFwd = handleSort(info);
      }
    }
    else
    {

      // The table is populated only if initContext reported no errors. Errors from either step are
      // shown through setErrorMessage.
      Hashtable errors = new Hashtable();
      errors = clJspBean.initContext(info);
      if (errors.isEmpty())
      {
        errors = clJspBean.populateTable(info);
      }
      if (!errors.isEmpty())
      {
        PolicyJspUtil.setErrorMessage(errors, request);
      }
    }
    /* now put the bean back in the request and return */
    setComplianceJobsJspBean(request, clJspBean);
    // A null forward means the handler's own page is rendered with the bean placed in the request
    // above.
    return pageFwd;
  }

  /**
   * Scheduling needs no selected row; the standard name, guid and target type all come from the
   * bean.
   */
  private String handleScheduleCompliance(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ComplianceJobsJspBean clJspBean = getComplianceJobsJspBean(info);
    String guid = clJspBean.getComplianceGuid();
    String standard = clJspBean.getStandardName();
    String type = clJspBean.getTargetType();
    String caller = "ecm/compliance/complianceJobs";
    return ComplianceJspUtil.getScheduleEvaluationDest(request, standard, guid, type, caller);
  }

  private String handleEditScheduleCompliance(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ComplianceJobsJspBean cjJspBean = getComplianceJobsJspBean(info);
    String selRow = request.getParameter("ComplianceJobsList:selected");

    // The selected row is relative to the visible page. For example, with a start index of 11 and
    // selected row 3, the data row read is 3 + 11 - 1 = 13. The parameter must be present and
    // numeric, since decode runs outside the try block.
    int relRow = Integer.decode(selRow).intValue();
    int actRow = relRow + cjJspBean.getStartIndex() - 1;

    String redirURL = null;

    try
    {

      /* Verify it's OK to edit this job */
      String jobName = (String) cjJspBean.getDataAt(actRow, 0);
      // Runs the existence and frequency check. When it fails it has already set a message box, so
      // this method just returns null.
      boolean isValid = verifyCanEditJob(info, jobName, "edit");


      if (isValid)
      {
        String standard = cjJspBean.getStandardName();
        String guid = cjJspBean.getComplianceGuid();
        // The table rows hold the job name in column 0, the job id in column 4 and the execution
        // id in column 5.
        String execId = (String) cjJspBean.getDataAt(actRow, 5);
        String jobId = (String) cjJspBean.getDataAt(actRow, 4);
        String type = cjJspBean.getTargetType();
        String caller = "ecm/compliance/complianceJobs";
        redirURL =
                ComplianceJspUtil.getEditScheduleEvaluationDest(request, standard, guid, execId, jobId, type, caller);
      }
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      PolicyJspUtil.setMessageBox("", e.toString(), request, "error");
    }
    return redirURL;

  }


  /* make sure the job still exists and its frequency code is not 0 */
  private boolean verifyCanEditJob(PageInfo info, String jobName, String type)
  {
    // Returns true only if nothing was added to errors, and every failing path also shows a
    // message. The type argument only picks the not-found text: "edit" uses the edit message and
    // any other value uses the delete message. The job id is read again from the selected row
    // instead of being passed in.
    ResultSet rset = null;
    PreparedStatement stmt = null;
    Hashtable errors = new Hashtable();
    HttpServletRequest request = info.getServletRequest();
    ServletContext context = info.getServletContext();
    Connection conn = null;
    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);
    ComplianceJobsJspBean cjJspBean = getComplianceJobsJspBean(info);
    /* get jobId */
    String selRow = request.getParameter("ComplianceJobsList:selected");
    int relRow = Integer.decode(selRow).intValue();
    int actRow = relRow + cjJspBean.getStartIndex() - 1;
    String jobId = (String) cjJspBean.getDataAt(actRow, 4);


    // HEXTORAW turns the hex job id string from the table into a RAW value, so it can be compared
    // with job_id.
    String sql =
            "select s.frequency_code " +
                    "from MGMT_JOB j, MGMT_JOB_SCHEDULE s " +
                    "where s.schedule_id = j.schedule_id " +
                    " and j.job_id= HEXTORAW(?)";

    try
    {
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                             ConnectionService.class.
                                                                                     getName());
      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(sql);
      stmt.setString(1, jobId);
      rset = stmt.executeQuery();
      // The value starts at -1 so that a missing job does not also trigger the frequency-code 0
      // check below and overwrite mainText.
      int fCode = -1;
      if ((rset != null) && rset.next())
      {
        fCode = rset.getInt(1);
      }
      else
      {
        Object[] j_args = { jobName };
        String msg = null;
        if (type.equals("edit"))
          msg = rb.getString("ERR_EDIT_JOBDOESNOTEXIST");
        else
          msg = rb.getString("ERR_DELETE_JOBDOESNOTEXIST");
        String errMsg = MessageFormat.format(msg, j_args);
        errors.put("mainText", errMsg);
        PolicyJspUtil.setMessageBox(errors, request, "info");

      }
      // A frequency code of 0 blocks both edit and delete, because handleConfirmDelete calls this
      // same check.
      if (fCode == 0)
      {
        errors.put("mainText", rb.getString("ERR_EDITJOB"));
        PolicyJspUtil.setMessageBox(errors, request, "info");
      }
    }
    catch (SQLException e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      PolicyJspUtil.setErrorMessage(errors, request);
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      PolicyJspUtil.setErrorMessage(errors, request);
    }
    finally
    {
      // The connection, statement and result set are closed on every path, including after an
      // exception.
      JDBCUtil.close(conn, stmt, rset);
    }

    return errors.isEmpty();
  }


  /**
   * Allows deletion only when the current user holds FULL_JOB on the job or is a super user. If no
   * row matches the job id, all three flags stay false, so the user gets the
   * insufficient-privileges message. Errors here are shown as "info" boxes.
   */
  private boolean verifyDeletePrivs(PageInfo info)
  {
    Hashtable errors = new Hashtable();
    HttpServletRequest request = info.getServletRequest();
    ServletContext context = info.getServletContext();
    ComplianceJobsJspBean cjJspBean = getComplianceJobsJspBean(info);
    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);


    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                           ConnectionService.class.
                                                                                   getName());

    /* get jobName */
    String selRow = request.getParameter("ComplianceJobsList:selected");
    int relRow = Integer.decode(selRow).intValue();
    int actRow = relRow + cjJspBean.getStartIndex() - 1;

    String jobName = (String) cjJspBean.getDataAt(actRow, 0);
    String jobId = (String) cjJspBean.getDataAt(actRow, 4);


    String sql =
            "SELECT MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " +
                    " ,'FULL_JOB' ,j.job_id ) " +
                    "  as has_full_job " +
                    " ,DECODE(j.job_owner, MGMT_USER.GET_CURRENT_EM_USER, 1, 0 ) " +
                    "  as is_owner " +
                    " ,MGMT_USER.has_priv(MGMT_USER.GET_CURRENT_EM_USER " +
                    " ,'SUPER_USER') " +
                    "  as is_super_user " +
                    " FROM MGMT_JOB j " +
                    " WHERE j.job_id= HEXTORAW(?)";

    Connection conn = null;
    ResultSet rset = null;
    PreparedStatement stmt = null;
    boolean hasFull = false;
    boolean isOwner = false;
    boolean isSuper = false;

    try
    {
      conn = connSrv.getConnection(request);

      stmt = conn.prepareStatement(sql);
      stmt.setString(1, jobId);
      rset = stmt.executeQuery();
      if (rset.next())
      {
        // getBoolean reads the numeric flag columns, with 1 giving true and 0 giving false.
        hasFull = rset.getBoolean(1);
        isOwner = rset.getBoolean(2);
        isSuper = rset.getBoolean(3);
      }
      if (!hasFull && !isSuper)
      {
        Object[] j_args = { jobName };
        String msg = rb.getString("ERR_NOPRIVJOBDELETE");
        String errMsg = MessageFormat.format(msg, j_args);
        errors.put("titleText", rb.getString("ERRHDR_INSUFFPRIVS"));
        errors.put("mainText", errMsg);
        PolicyJspUtil.setMessageBox(errors, request, "info");
      }

    }
    catch (SQLException e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      PolicyJspUtil.setMessageBox(errors, request, "info");
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      PolicyJspUtil.setMessageBox(errors, request, "info");
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rset);
    }

    return errors.isEmpty();
  }

  /**
   * Deletes the job whose id handleConfirmDelete stored in the bean, not the row currently
   * selected, because a confirmation page sits between the two requests.
   */
  private PageForward handleDeleteComplianceJob(PageInfo info)
  {

    PageForward pageFwd = null;
    HttpServletRequest request = info.getServletRequest();
    ServletContext context = info.getServletContext();
    ComplianceJobsJspBean cjJspBean = getComplianceJobsJspBean(info);
    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);
    String errMsg = null;

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,
                                                                           ConnectionService.class.
                                                                                   getName());
    Connection conn = null;

    String jobId = cjJspBean.getDeleteJobId();
    String standardGuid = cjJspBean.getComplianceGuid();

    String sql = "begin mgmt_config_std.delete_job(p_job_id => ?); end;";
    OracleCallableStatement stmt = null;
    try
    {
      conn = connSrv.getConnection(request);

      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.setString(1, jobId);
      stmt.execute();
    }
    catch (Throwable e)
    {
      String err = e.toString();
      // An exception whose text contains ORA-20403 after its first character is ignored. errMsg
      // then stays null, so the success redirect below still runs.
      if (err.indexOf("ORA-20403") > 0)
      {

        //Do nothing at this point
      }
      else
      {
        Object[] j_args = { e.toString() };
        String msg = rb.getString("ERR_JOBDELETE");
        errMsg = MessageFormat.format(msg, j_args);
        PolicyJspUtil.setMessageBox("", errMsg, request, "error");

        ComplianceJspUtil.logException(e, logger);

      }

    }
    finally
    {

      // The stored id is cleared whether or not the call succeeded, so a repeated doDelete without
      // a new confirmation passes null.
      cjJspBean.setDeleteJobId(null);
      // On success, the job-deleted text travels as an InterPageMessage appended to the jobs table
      // URL. handleEvent then consumes it as a String body and shows it as a confirmation.
      if (errMsg == null)
      {
        Object[] s_args = { cjJspBean.getDeleteJobName() };
        MessageFormat mf = new MessageFormat(rb.getString("MSG_JOBDELETED"));
        String msg = mf.format(s_args);
        MessageManager mm = MessageManager.getInstance(request.getSession());
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(msg);
        String retURL = ComplianceJspUtil.getJobsTableDest(request, standardGuid);
        String destination = mm.appendToURL(retURL, ipm);
        pageFwd = new PageForward(destination, true);
      }

      // Only the connection and the callable statement need closing here, since there is no result
      // set.
      JDBCUtil.close(conn, stmt);
    }
    return pageFwd;
  }

  /**
   * Both checks must pass: the job must exist with a non-zero frequency code, and the user must
   * hold the needed privileges. Only then are the job name and id saved in the bean and a redirect
   * to the confirm page built.
   */
  private String handleConfirmDelete(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ComplianceJobsJspBean cjJspBean = getComplianceJobsJspBean(info);
    String redirURL = null;
    String selRow = request.getParameter("ComplianceJobsList:selected");

    int relRow = Integer.decode(selRow).intValue();
    int actRow = relRow + cjJspBean.getStartIndex() - 1;

    try
    {
      /* Verify it's OK to delete this job */
      String jobName = (String) cjJspBean.getDataAt(actRow, 0);
      boolean isValid = verifyCanEditJob(info, jobName, "delete");


      /* check for necessary priviledges */
      if (isValid)
        isValid = verifyDeletePrivs(info);

      if (isValid)
      {

        String csGuid = cjJspBean.getComplianceGuid();
        String jobId = (String) cjJspBean.getDataAt(actRow, 4);
        String caller = "ecm/compliance/complianceJobs";

        // The confirmation text is loaded from the bundle for the client locale and filled in with
        // the job name.
        Locale locale = NLSUtil.getClientLocale(request, 1);
        ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), locale);
        Object[] s_args = { jobName };
        MessageFormat mf = new MessageFormat(rb.getString("MSG_CONFIRM_DELETE_JOB"));
        String msg = mf.format(s_args);

        cjJspBean.setDeleteJobName(jobName);
        cjJspBean.setDeleteJobId(jobId);
        // The body is a ConfirmMsgObject, which is neither a String nor a Hashtable, so
        // handleEvent on this page would leave it unconsumed.
        ConfirmMsgObject confirmObj = new ConfirmMsgObject(msg, null);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(confirmObj);
        String redirectURL =
                ComplianceJspUtil.getConfirmDeletePage(request, csGuid, caller);
        MessageManager mm = MessageManager.getInstance(request.getSession());
        redirURL = mm.appendToURL(redirectURL, ipm);
      }
    }
    catch (Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
      PolicyJspUtil.setMessageBox("", e.toString(), request, "error");
    }

    return redirURL;
  }

  protected PageForward prepareData(PageInfo info)
          throws ServletException, IOException
  {
    // Selects the JSP for this page and clears helpPage, so the default help topic is chosen
    // unless an event has set one.
    info.setFileName("ecm/compliance/complianceJobs");
    info.getServletRequest().getSession(true).setAttribute("helpPage", "");
    OnlineHelp.setComplianceHelpTopic(info);
    return super.prepareData(info);
  } // end of prepareData

  protected String getPageHeader(PageInfo info)
  {
    ComplianceJobsJspBean clJspBean = getComplianceJobsJspBean(info);
    // The header is read from the session bean, which is created here if it does not exist yet.
    return clJspBean.getPageHeader();
  } // end of getPageHeader


} // end of class
