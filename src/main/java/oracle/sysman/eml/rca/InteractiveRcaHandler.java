/*
 * Runs an interactive root cause analysis for one service behind a progress page, and reads or
 * writes the per-target interactive flag in the repository. handleDoRca reads target and type from
 * the request, saves the session, context and message bundle in fields, and builds a ProcessBean
 * that names this object and the method "performRca" for the progress framework to call.
 * performRca then runs the analysis with this object as its trace listener and passes either the
 * analysis or an error string to RcaDetailPageHandler. The details URL is both the return and the
 * error destination. The fields set in handleDoRca must be in place before performRca or stepAdded
 * runs.
 */
package oracle.sysman.eml.rca;

import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.rca.InteractiveRCA;
import oracle.sysman.emdrep.rca.RcaStep;
import oracle.sysman.emdrep.rca.RcaTraceListener;
import oracle.sysman.emdrep.rca.RootCauseAnalysis;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class InteractiveRcaHandler extends PageHandler implements RcaTraceListener {
  static final Category s_log = Category.getInstance("em.rca");

  private HttpSession session;
  private ServletContext context;
  private String serviceName;
  private String serviceType;
  private HttpServletRequest request;
  private Map propertites;
  private ProcessBean processBean;
  private ResourceBundle rcaRB;
  /**
   * Counts steps added to the progress bean; stepAdded records only while this is zero, so at most
   * one step is ever shown.
   */
  private int stepCount = 0;

  public InteractiveRcaHandler(HttpServletRequest request) {
    this.request = request;
  }

  /**
   * Only the first step the analysis reports is added, labelled by looking up the step type in the
   * RCA resource bundle, then marked as the last executed and successful step; later calls see
   * stepCount at 1 and do nothing. rcaRB and processBean must already be set by handleDoRca and
   * performRca.
   */
  public void stepAdded(RcaStep step){
    if (stepCount == 0) {
      processBean.addStep(null,rcaRB.getString(step.getType()));
      processBean.setLastExecutedStep(stepCount);
      processBean.setSuccessForStep(stepCount);
      stepCount++;
    }
  }

  public void stepEnded(RcaStep step) {
  }

  public void stepStatusSet(RcaStep step, String message) {
  }

  public void stepException(RcaStep step, Throwable exception) {
  }

  /**
   * Any failure is recorded against step 0, the only step stepAdded ever creates.
   */
  public void performRca() {

    // stepAdded writes to this field, so it must be assigned before the analysis starts on the
    // next call.
    processBean = ProcessBean.getProcessBean();

    RootCauseAnalysis rca = null;
    try {
      rca = InteractiveRCA.getInteractiveAnalysis(context, request, serviceName, serviceType, this);
      // An analysis can return normally yet carry an execution exception; it is logged and
      // attached to step 0, and the results are still stored.
      if (rca.getExecutionException() != null) {
        s_log.error(rca.getExecutionException());
        processBean.setThrowableForStep(0, rca.getExecutionException());
      }
      RcaDetailPageHandler.setInteractiveResults(context, session, serviceName, serviceType, rca);
    } catch(Throwable t) {
      // If the analysis object was built and holds its own execution exception, that exception is
      // reported and the analysis stored; otherwise the thrown error is logged and only its text
      // is stored as the results.
      if (rca != null && rca.getExecutionException() != null) {
        s_log.error(rca.getExecutionException());
        processBean.setThrowableForStep(0, rca.getExecutionException());
        RcaDetailPageHandler.setInteractiveResults(context, session, serviceName, serviceType, rca);
      } else{
        s_log.error(t);
        processBean.setThrowableForStep(0, t);
        RcaDetailPageHandler.setInteractiveResults(context, session, serviceName, serviceType, t.toString());
      }
    }
  }


  public PageForward handleDoRca() {
    PageForward pageForward = null;

    // These fields are read later by performRca and stepAdded, so they are filled before the
    // ProcessBean is stored.
    rcaRB = NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
    session = request.getSession();
    context = session.getServletContext();

    serviceName = request.getParameter("target");
    serviceType = request.getParameter("type");

    // This cache key is passed as intRcaKey in the details URL built below.
    String key = RcaDetailPageHandler.getIntCacheName(request);

    HashMap prop = new HashMap();
    prop.put("target", serviceName);
    prop.put("type", serviceType);
    prop.put("updateId", "-1");
    prop.put("severityGuid", request.getParameter("severityGuid"));
    prop.put("intRcaKey", key);
    String detailsUrl = RcaUtil.buildPageDestination(request, prop, "rca/rcaDetails");

    try {
      // The bean names this handler and performRca as the work to run, shows a cancel button and
      // stops at the first error; success and error both lead to the details page.
      ProcessBean pb = new ProcessBean();
      pb.setProcessingObject(this);
      pb.setMethodName("performRca");
      pb.setClientUpdatedStatus(true);
      pb.setShowCancelButton(true);
      pb.setContinueOnError(false);
      pb.setPageHeader(RcaUtil.getMessage(request, "INTER_PAGE_HEADER"));
      pb.setPrimaryMessage(RcaUtil.getMessage(request, "INTER_HEADER", new String[] {serviceName}));
      pb.setSecondaryMessage(" ");
      pb.setErrorURL(detailsUrl);
      pb.setReturnURL(detailsUrl);

      pb.setSelectedGlobalTabOrButton("targets");
      // ctxType chooses the highlighted global header; when the parameter is absent, "Services" is
      // used.
      String globHeader = request.getParameter("ctxType");
      if(globHeader == null) {
        globHeader = "Services";
      }
      pb.setSelectedGlobalHeader(globHeader);
      pb.storeData(request);

      pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    } catch (Throwable e) {
      s_log.error(e);
      RcaDetailPageHandler.setInteractiveResults(context, session, serviceName, serviceType, e.toString());
      pageForward = new PageForward(detailsUrl);
    }

    return pageForward;
  }

  /**
   * Calls mgmt_rca.get_interactive_flag with target and type and reads the numeric third OUT
   * parameter; only the value 1 yields true, any other number false. The connection and statement
   * are closed in finally, and a SQLException propagates to the caller.
   */
  public boolean isInteractiveRca(PageInfo pageInfo, String target, String type) throws SQLException {

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String sql = "BEGIN mgmt_rca.get_interactive_flag(?, ?, ?); END;";
    int interactiveRca = 0;

    try {
      conn = HomeUtil.getConnection(pageInfo);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.setString(1, target);
      stmt.setString(2, type);
      stmt.registerOutParameter(3, Types.NUMERIC);
      stmt.execute();
      interactiveRca = stmt.getInt(3);
    } finally {
      JDBCUtil.close(conn, stmt);
    }

    return interactiveRca == 1 ? true : false;
  }


  /**
   * Passes 1 or 0 for the flag; the fourth OUT parameter reports privilege, where 0 rolls back and
   * returns false and any other value commits and returns true. On SQLException the transaction is
   * force-rolled back before rethrowing, and the connection is closed in every case.
   */
  public boolean setInteractiveFlag(PageInfo pageInfo, String target, String type, boolean on) throws SQLException {

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    String sql = "BEGIN mgmt_rca.set_interactive_flag(?, ?, ?, ?); END;";

    try {
      conn = HomeUtil.getConnection(pageInfo);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.setString(1, target);
      stmt.setString(2, type);
      if (on == true) {
        stmt.setInt(3, 1);
      } else{
        stmt.setInt(3,0);
      }
      stmt.registerOutParameter(4, Types.NUMERIC);
      stmt.execute();
      int hasPriv = stmt.getInt(4);
      if(hasPriv==0) {
        conn.rollback();
        return false;
      } else {
        conn.commit();
        return true;
      }
    } catch (SQLException sqlEx) {
      if (conn!=null) {
        JDBCUtil.forceTransactionRollback(conn);
      }
      throw sqlEx;
    } finally {
      JDBCUtil.close(conn, stmt);
    }
  }

}
