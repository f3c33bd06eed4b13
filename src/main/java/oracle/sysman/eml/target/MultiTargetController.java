package oracle.sysman.eml.target;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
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
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class MultiTargetController extends PageHandler
{

 // Strings related to downloading results.
 public static String            CONTENT_TYPE         = "application/text; charset=UTF-8";
 public static String            CONTENT_DISPOSITION  = "Content-Disposition";
 public static String            FILENAME             = "attachment; filename=\"ExecutionResults.html\"";
 public static String            SEPARATOR            = "********************************************************************************";

 private static final Category   s_log                = Category.getInstance("target.multiTarget");
 private static int              MAX_OS_SCRIPT_SIZE   = 4096;
 private boolean                 m_processingDoneSeen = false;

 public MultiTargetController()
 {
 }

 public PageForward handleRequest(final String            path,
                                  final Map               properties,
                                  final Map               queryParams,
                                  final ServletContext    servletContext,
                                  final HttpServletRequest req,
                                  final HttpServletResponse response)
        throws IOException, ServletException
 {
  String event = req.getParameter("event");
  if ("saveResults".equals(event))    // make it before prepareData
  {
   // write the results page to the browser, they will have to explicitly save it to a file
   saveResultsToFile(req, response, servletContext);
   return null;
  }
  return super.handleRequest(path, properties, queryParams, servletContext, req, response);
 }

 protected PageForward validate(final PageInfo pageInfo)
                  throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  String event = req.getParameter("event");
  if (event == null) event = "";
  String pageName = req.getParameter("pageName");
  if (pageName == null) pageName = "";
  if (!event.equals("launch"))
  {
   if (bean == null)
   {
    // This can occur if there is a cookie and session mismatch.
    // In this case, redirect to the console home page..
    // Problem is, we don't have a PageForward to return, so create one.
    String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
    PageForward pf = new PageForward(url, true);
    return pf;
   }
   Hashtable errors = new Hashtable();
   Vector checkboxes = null;
   if (pageName.equals("target/multiTarget"))
   {
    checkboxes = new Vector();
    checkboxes.add("resultsPersistentOption");
   }
   BeanUtil.setPropertiesFromRequest(bean, req, errors, checkboxes);
  }
  if (!event.equals("launch") && !event.equals("remove"))
  {
   if (bean == null)
   {
    // This can occur if there is a cookie and session mismatch.
    // In this case, redirect to the console home page..
    // Problem is, we don't have a PageForward to return, so create one.
    String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
    PageForward pf = new PageForward(url, true);
    return pf;
   }
   MultiTargetTable table = bean.getMultiTargetTable();
   if (table != null)
   {
    table.initializeMessages();
   }
  }
  if (event.equals("confirmExecute"))
  {
   Hashtable errors = new Hashtable();
   validateMultiTargetPage(pageInfo, errors);
   if (errors != null && !errors.isEmpty())
   {
    putErrorsOnRequest(req, errors);
   }
  }
  return super.validate(pageInfo);
 }

 protected PageForward handleEvent(final PageInfo pageInfo)
                  throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  if (MultipartFormHandler.isMultipartRequest(req)) return handleMultipartRequest(pageInfo);
  String event = req.getParameter("event");
  if (event == null) event = "";
  if (event.equals("launch"))
  {
   return onLaunch(pageInfo);
  }
  else if (event.equals("confirmExecute"))
  {
   return onConfirmExecute(pageInfo);
  }
  else if (event.equals("execute"))
  {
   return onExecute(pageInfo);
  }
  else if (event.equals("cancelProcessing"))
  {
   return onCancelProcessing(pageInfo);
  }
  else if (event.equals("sort"))
  {
   return onSort(pageInfo);
  }
  else if (event.equals("goto"))
  {
   return onGoto(pageInfo);
  }
  else if (event.equals("remove"))
  {
   onRemove(pageInfo);
  }
  else if (event.equals("history"))
  {
   return onHistory(pageInfo);
  }
  else if (event.equals("loadHistoryRowCommandOnly"))
  {
   return onLoadHistoryRowCommandOnly(pageInfo);
  }
  else if (event.equals("loadHistoryRow"))
  {
   return onLoadHistoryRow(pageInfo);
  }
  else if (event.equals("loadFromFile"))
  {
   return onLoadFromFile(pageInfo);
  }
  else if (event.equals("createJob"))
  {
   onCreateJob(pageInfo);
  }
  else if (event.equals("loadFromJobLibrary"))
  {
   return onLoadFromJobLibrary(pageInfo);
  }
  else if (event.equals("loadJobFromJobLibrary"))
  {
   return onLoadJobFromJobLibrary(pageInfo);
  }
  else if (event.equals("removeHistoryAll"))
  {
   return onRemoveHistoryAll(pageInfo);
  }
  else if (event.equals("removeHistoryRow"))
  {
   return onRemoveHistoryRow(pageInfo);
  }
  else if (event.equals("return"))
  {
   return onReturn(pageInfo);
  }
  else if (event.equals("showMore"))
  {
   return onShowMore(pageInfo);
  }
  else if (event.equals("hide"))
  {
   onHide(pageInfo);
  }
  else if (event.equals("show"))
  {
   onShow(pageInfo);
  }
  else if (event.equals("refresh"))
  {
   return onRefresh(pageInfo);
  }
  else if (event.equals("initializeTargetSelection"))
  {
   return onInitializeTargetSelection(pageInfo);
  }
  else if (event.equals("processSelectedTargets"))
  {
   return onProcessSelectedTargets(pageInfo);
  }
  else if (event.equals("filterJobsUsingName"))
  {
   return onFilterJobsUsingName(pageInfo);
  }
  else if (event.equals("changeTargetTypeOK"))
  {
   return onChangeTargetTypeOK(pageInfo);
  }
  else if (event.equals("handleLaunch"))
  {
   return onHandleLaunch(pageInfo);
  }
  else if (event.equals("lovFilter"))
  {
   return onLOVFilter(pageInfo);
  }
  else if (event.equals("lovSelect"))
  {
   return onLOVSelect(pageInfo);
  }
  else if (event.equals("processingDone"))
  {
   return onProcessingDone(pageInfo);
  }
  else if (event.equals("redisplay"))
  {
   onRedisplay(pageInfo);
  }
  return super.handleEvent(pageInfo);
 }

 protected PageForward prepareData(final PageInfo pageInfo)
                  throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  String fileName = pageInfo.getFileName();
  if (fileName == null) fileName = "";
  boolean executeAppSQL = (MultiTargetUtil.EXECUTE_APP_SQL.equals(bean.getExecuteApp()));
  // Ensure that the appropriate page help is set.
  HttpServletRequest req = pageInfo.getServletRequest();
  if (fileName.equals("target/multiTarget"))
  {
   if (executeAppSQL)
   {
    Help.setHelpTopic(req, "oemdba_consens_execute_sql_page");
   }
   else
   {
    if (bean.getTargetTypeRendered())
    {
     Help.setHelpTopic(req, "host_common_cs_exec_command_multiple_groups");
    }
    else
    {
     Help.setHelpTopic(req, "host_common_cs_exec_command_multiple");
    }
   }
  }
  else
  if (fileName.equals("target/multiTargetShowMore"))
  {
   if (executeAppSQL)
   {
    Help.setHelpTopic(req, "oemdba_consens_execute_sql_execution_results_page");
   }
   else
   {
    Help.setHelpTopic(req, "host_common_cs_exec_results");
   }
  }
  else
  if (fileName.equals("target/multiTargetHistory"))
  {
   if (executeAppSQL)
   {
    Help.setHelpTopic(req, "oemdba_consens_execute_sql_execution_history_page");
   }
   else
   {
    Help.setHelpTopic(req, "host_common_cs_exec_history");
   }
  }
  else
  if (fileName.equals("target/multiTargetLoadFromFile"))
  {
   if (executeAppSQL)
   {
    Help.setHelpTopic(req, "oemdba_consens_execute_sql_load_from_file_page");
   }
   else
   {
    Help.setHelpTopic(req, "host_common_cs_load_os_script");
   }
  }
  else
  if (fileName.equals("target/multiTargetLoadFromJobLibrary"))
  {
   if (executeAppSQL)
   {
    Help.setHelpTopic(req, "oemdba_consens_execute_sql_load_from_job_library_page");
   }
   else
   {
    Help.setHelpTopic(req, "host_common_cs_load_job_library");
   }
  }
  if (bean.isSwitchToSimpleRendered())
  {
   bean.setSwitchToSimpleURL(MultiTargetUtil.getTargetURL(
                                  pageInfo,
                                  "command/target/singleTargetCommand",
                                  (String)bean.getMultiTargetTable().getDataAt(0, 2),
                                  (String)bean.getMultiTargetTable().getDataAt(0, 29),
                                  "Hosts",
                                  "launch",
                                  false));
  }
  req.setAttribute("multiTargetBean", bean);
  putEmptyMessageInfoOnRequest(pageInfo);
  return super.prepareData(pageInfo);
 }

 private void saveResultsToFile(final HttpServletRequest    req,
                                final HttpServletResponse   response,
                                final ServletContext        servletContext)
 {
  // write the results page to the browser, they will have to explicitly save it to a file
  PrintWriter pOut = null;
  response.setContentType(CONTENT_TYPE);
  response.setHeader(CONTENT_DISPOSITION, FILENAME);
  try
  {
   pOut = response.getWriter();
   MultiTargetResultsFile.createHTMLFile(req, servletContext, pOut);
  }
  catch(IOException ioe)
  {
   ioe.printStackTrace();
  }
  finally
  {
   if (pOut != null)
   {
    try
    {
     response.flushBuffer();
     pOut.close();
    }
    catch(IOException ioe)
    {
     ioe.printStackTrace();
    }
   }
  }
 }  //  end of saveResultsToFile method

 private PageForward onLaunch(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  // Create the JSP bean
  HttpServletRequest req = pageInfo.getServletRequest();
  String beanExists = req.getParameter("beanExists");
  if (beanExists == null || !beanExists.equals("true"))
  {
   // Reset and recreate the bean so that it starts out in an initial state.
   MultiTargetUtil.resetMultiTargetBean(pageInfo);
   MultiTargetUtil.createMultiTargetBean(pageInfo);
  }
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  bean.setTitle(bean.getMainPageTitle());
  return super.handleEvent(pageInfo);
 }

 protected String getPageHeader(final PageInfo pageInfo)
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  return _getPageHeader(bean);
 }

 private String _getPageHeader(final MultiTargetBean bean)
 {
  String title = "";
  if (bean != null)
  {
   title = bean.getTitle();
  }
  return title;
 }

 public Link[] getNavigatorPath(final PageInfo pageInfo)
 {
  Link tmpLink;
  Vector linkVec = new Vector();
  tmpLink = new Link();
  tmpLink.setName("/");
  linkVec.addElement(tmpLink);
  tmpLink = new Link();
  tmpLink.setName("targets");
  linkVec.addElement(tmpLink);
  tmpLink = new Link();
  tmpLink.setName("pref");
  linkVec.addElement(tmpLink);
  linkVec = getBreadcrumbs(pageInfo, linkVec);
  Link links[] = new Link[linkVec.size()];
  linkVec.copyInto(links);
  return links;
 }

 private static Vector getBreadcrumbs(final PageInfo pageInfo, final Vector vect)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  MultiTargetBean bean = (MultiTargetBean)req.getAttribute("multiTargetBean");
  if (bean == null) return vect;
  String event = req.getParameter("event");
  if (event == null) event = "";
  String page = req.getParameter("pageName");
  if (page == null) page = "";
  if (bean.isLOVUpdateActive() || event.equals("history") ||
                                  event.equals("changeTargetType") ||
                                  event.equals("showMore") ||
                                  event.equals("loadFromFile") ||
                                  event.equals("loadFromJobLibrary") ||
                                  event.equals("filterJobsUsingName") || (
                                  event.equals("sort") && (
                                     page.equals("target/multiTargetHistory") ||
                                     page.equals("target/multiTargetLoadFromJobLibrary"))))
  {
   bean.setLOVUpdateActive(false);
   String executeApp = bean.getExecuteApp();
   String ctxType = bean.getCtxType();
   String targetName = bean.getTargetName();
   String targetType = bean.getTargetType();
   String appDestination = MultiTargetUtil.getTargetURL(
                                   pageInfo,
                                   "target/multiTarget",
                                   targetName,
                                   targetType,
                                   ctxType,
                                   "redisplay",
                                   false);
   ResourceBundle rb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
   {
    String msg = (String)rb.getString("EXECUTE_SQL_TITLE");
    Link tmpLink = new Link();
    tmpLink.setName(MultiTargetUtil.EXECUTE_APP_SQL);
    tmpLink.setDestination(appDestination);
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
   }
   else
   if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD))
   {
    String msg = (String)rb.getString("EXECUTE_CMD_TITLE");
    Link tmpLink = new Link();
    tmpLink.setName(MultiTargetUtil.EXECUTE_APP_CMD);
    tmpLink.setDestination(appDestination);
    tmpLink.setText(msg);
    vect.addElement(tmpLink);
   }
   Link tmpLink = new Link();
   tmpLink.setName("drilldown");
   tmpLink.setText(bean.getTitle());
   vect.addElement(tmpLink);
  }
  return vect;
 }

 private void putErrorsOnRequest(final HttpServletRequest req, final Hashtable errors)
 {
  ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
  ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
  errors.put("titleText", (String)sdkrb.getString("ERROR"));
  errors.put("mainText", (String)mtrb.getString("EXAMINE_AND_CORRECT"));
  Hashtable types = new Hashtable();
  Enumeration theEnum = errors.keys();
  while (theEnum.hasMoreElements())
  {
   String key = (String)theEnum.nextElement();
   types.put(key, "error");
  }
  req.setAttribute("messageType", "error");
  req.setAttribute("errors", errors);
  req.setAttribute("messages", errors);
  req.setAttribute("messageTypes", types);
 }

 private void putEmptyMessageInfoOnRequest(final PageInfo pageInfo)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String param = (String)req.getAttribute("messageType");
  if (param == null || param.equals(""))
  {
   req.setAttribute("messages", new Hashtable());
   req.setAttribute("messageTypes", new Hashtable());
  }
 }

 private void validateMultiTargetPage(final PageInfo pageInfo, final Hashtable errors)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  MultiTargetTable table = bean.getMultiTargetTable();
  ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
  ResourceBundle jrb = NLSUtil.getBundle(JobsResource.class.getName(), req);
  // Verify override host credentials if needed
  if (bean.getPrefCredOption().equals("OVERRIDE_PREF_CRED"))
  {
   if (bean.getHostUsername().equals(""))
   {
    errors.put(jrb.getString("HOST_USERNAME"), jrb.getString("INVALID_HOST_CREDS_USERNAME"));
    bean.setShowCredentials(true);
   }
   if (bean.getHostPassword().equals(""))
   {
    errors.put(jrb.getString("HOST_PASSWORD"), jrb.getString("INVALID_HOST_CREDS_PASSWORD"));
    bean.setShowCredentials(true);
   }
   // Verify override database credentials if they are rendered
   if (bean.isDatabaseCredsRendered())
   {
    if (bean.getDatabaseUsername().equals(""))
    {
     errors.put(jrb.getString("DATABASE_USERNAME"), jrb.getString("INVALID_DB_CREDS_USERNAME"));
     bean.setShowCredentials(true);
    }
    if (bean.getDatabasePassword().equals(""))
    {
     errors.put(jrb.getString("DATABASE_PASSWORD"), jrb.getString("INVALID_DB_CREDS_PASSWORD"));
     bean.setShowCredentials(true);
    }
   }
  }
  // Verify table information if needed
  if (bean.isSaveResultsInTable())
  {
   boolean tableInfoSpecified = true;
   if (bean.getSchema().equals(""))
   {
    errors.put((String)mtrb.getString("SCHEMA"), (String)mtrb.getString("SCHEMA_MUST_BE_SPECIFIED"));
    tableInfoSpecified = false;
   }
   if (bean.getTableName().equals(""))
   {
    errors.put((String)mtrb.getString("TABLE_NAME"), (String)mtrb.getString("TABLE_NAME_MUST_BE_SPECIFIED"));
    tableInfoSpecified = false;
   }
   if (tableInfoSpecified)
   {
    validateSaveResultsTable(pageInfo, errors);
   }
  }
  // Verify file information if needed
  if (bean.isSaveResultsInOMSFile())
  {
   boolean fileInfoSpecified = true;
   if (bean.getFile().equals(""))
   {
    errors.put((String)mtrb.getString("FILE"), (String)mtrb.getString("FILE_MUST_BE_SPECIFIED"));
    fileInfoSpecified = false;
   }
   if (fileInfoSpecified)
   {
    validateSaveResultsOMSFile(pageInfo, errors);
   }
  }
  // Verify SQL or OS command text
  if (bean.isSqlControlsRendered() && bean.getSqlText().equals(""))
  {
   errors.put((String)mtrb.getString("SQL"), (String)mtrb.getString("SQL_MUST_BE_SPECIFIED"));
  }
  else
  if (bean.isHostControlsRendered() && bean.getHostCommandText().equals(""))
  {
   errors.put((String)jrb.getString("CREATE_JOB_OS_COMMAND"), (String)mtrb.getString("HOST_COMMAND_MUST_BE_SPECIFIED"));
  }
  else
  if (bean.isHostControlsRendered() && bean.getHostScriptText().length() > MAX_OS_SCRIPT_SIZE)
  {
   errors.put((String)jrb.getString("CREATE_JOB_OS_SCRIPT"), (String)mtrb.getString("OS_SCRIPT_TOO_LARGE"));
  }
  // Verify that targets were specified
  if (table.getLength() == 0)
  {
   errors.put((String)mtrb.getString("TARGETS_TABLE"), (String)mtrb.getString("TARGETS_TABLE_EMPTY"));
  }
  else
  {
   // Targets are checked while their credential information is pulled in.
   table.populateCredentials(pageInfo, errors);
  }
 } // end of validateMultiTargetPage method

 private void validateSaveResultsTable(final PageInfo pageInfo, final Hashtable errors)
 {
  EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
  if (repConn == null)
  {
   // Repository is not available, so can't do anything
   return;
  }
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  // Verify that the schema exists
  String schemaSQL = "select username from all_users where username=?";
  String[] schemaBindings = new String[1];
  schemaBindings[0] = MultiTargetUtil.prepForSQL(bean.getSchema());
  List schemaRows = null;
  boolean schemaExists = false;
  try
  {
   schemaRows = repConn.executeQuery(schemaSQL, schemaBindings, 1);
   if (schemaRows != null && schemaRows.size() > 0)
   {
    schemaExists = true;
   }
  }
  catch(Exception e)
  {
   HttpServletRequest req = pageInfo.getServletRequest();
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put((String)mtrb.getString("SCHEMA"), (String)mtrb.getString("SCHEMA_VALIDATION_EXC") + e);
  }
  if (!schemaExists)
  {
   HttpServletRequest req = pageInfo.getServletRequest();
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put((String)mtrb.getString("SCHEMA"), (String)mtrb.getString("SCHEMA_DOES_NOT_EXIST"));
  }
  // Verify that the table doesn't exist
  String tableSQL = "select table_name from all_tables where owner=? and table_name=?";
  String[] tableBindings = new String[2];
  tableBindings[0] = MultiTargetUtil.prepForSQL(bean.getSchema());
  tableBindings[1] = MultiTargetUtil.prepForSQL(bean.getTableName());
  List tableRows = null;
  boolean tableExists = false;
  try
  {
   tableRows = repConn.executeQuery(tableSQL, tableBindings, 1);
   if (tableRows != null && tableRows.size() > 0)
   {
    tableExists = true;
   }
  }
  catch(Exception e)
  {
   HttpServletRequest req = pageInfo.getServletRequest();
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put((String)mtrb.getString("TABLE_NAME"), (String)mtrb.getString("TABLE_VALIDATION_EXC") + e);
  }
  if (tableExists)
  {
   HttpServletRequest req = pageInfo.getServletRequest();
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put((String)mtrb.getString("TABLE_NAME"), (String)mtrb.getString("TABLE_EXISTS"));
  }
 } // end of validateSaveResultsTable method

 private void validateSaveResultsOMSFile(final PageInfo pageInfo, final Hashtable errors)
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  // Verify that the file doesn't exist and create it as a side effect
  File file = null;
  boolean fileExists = false;
  try
  {
   file = new File(bean.getFile());
   fileExists = !file.createNewFile();
  }
  catch(Exception e)
  {
   HttpServletRequest req = pageInfo.getServletRequest();
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put((String)mtrb.getString("FILE"), (String)mtrb.getString("FILE_VALIDATION_EXC") + e);
  }
  if (fileExists)
  {
   HttpServletRequest req = pageInfo.getServletRequest();
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put((String)mtrb.getString("FILE"), (String)mtrb.getString("FILE_EXISTS"));
  }
  else
  {
   bean.setFile(file.getAbsolutePath());
  }
 } // end of validateSaveResultsOMSFile method

 private PageForward onSort(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String source = req.getParameter("source");
  if (source == null) return super.handleEvent(pageInfo);
  String value = req.getParameter("value");
  if (value == null || value.equals("")) return super.handleEvent(pageInfo);
  int column = Integer.decode(value);
  String state = req.getParameter("state");
  if (state == null) state = "";
  boolean sortAscending = true;
  if (state.equals("ascending")) sortAscending = false;
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  UIXDataSource table = null;
  if (source.equals("multiTargetTable"))
  {
   table = bean.getMultiTargetTable();
  }
  else  // source == multiTargetHistoryTable
  if (source.equals("multiTargetHistoryTable"))
  {
   table = bean.getMultiTargetHistoryTable();
   pageInfo.setFileName("target/multiTargetHistory");
  }
  else  // source == multiTargetJobsTable
  if (source.equals("multiTargetJobsTable"))
  {
   table = bean.getMultiTargetJobsTable();
   pageInfo.setFileName("target/multiTargetLoadFromJobLibrary");
  }
  else
  if (source.equals("multiTargetHostsTable"))
  {
   table = bean.getMultiTargetHostsTable();
   pageInfo.setFileName("target/multiTargetSelectHost");
  }
  else
  {
   return super.handleEvent(pageInfo);
  }
  table.sort(column, sortAscending);
  return super.handleEvent(pageInfo);
 }

 private PageForward onGoto(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String source = req.getParameter("source");
  if (source == null) source = "";
  String value = req.getParameter("value");
  if (value == null) value = "0";
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  UIXDataSource table = null;
  if (source.equals("multiTargetTable"))
  {
   pageInfo.setFileName("target/multiTarget");
   table = bean.getMultiTargetTable();
  }
  else
  if (source.equals("multiTargetHistoryTable"))
  {
   pageInfo.setFileName("target/multiTargetHistory");
   table = bean.getMultiTargetHistoryTable();
  }
  else
  if (source.equals("multiTargetJobsTable"))
  {
   pageInfo.setFileName("target/multiTargetLoadFromJobLibrary");
   table = bean.getMultiTargetJobsTable();
  }
  else
  if (source.equals("multiTargetHostsTable"))
  {
   pageInfo.setFileName("target/multiTargetSelectHost");
   table = bean.getMultiTargetHostsTable();
  }
  if (table != null)
  {
   if (value.equals("all"))
   {
    table.setShowAll(true);
    table.setStartIndex(1);
   }
   else
   {
    table.setShowAll(false);
    table.setStartIndex(Integer.decode(value).intValue());
   }
  }
  return super.handleEvent(pageInfo);
 }

 private PageForward onConfirmExecute(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  // If errors exist from validate, redisplay current page
  if (req.getAttribute("errors") != null)
  {
   return super.handleEvent(pageInfo);
  }
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  if (confirmExecute(pageInfo))
  {
   ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
   bean.setTitle(sdkrb.getString("CONFIRMATION"));
   pageInfo.setFileName("target/multiTargetConfirm");
   return super.handleEvent(pageInfo);
  }
  else
  {
   return onExecute(pageInfo);
  }
 }

 private PageForward onExecute(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  m_processingDoneSeen = false;
  HttpServletRequest req = pageInfo.getServletRequest();
  OracleConnection conn = null;
  ConnectionService connSrv =
   (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
  try {
   // Get a DB connection
   conn = (OracleConnection)connSrv.getConnection(req);
   String param = (String)req.getAttribute("messageType");
   if (param == null || param.equals(""))
   {
    // Finally, after all that validation, we can kick off the job.
    // Clear out values in bean in case of re-execute.
    bean.setNumSucceeded(0);
    bean.setNumFailed(0);
    bean.setNumRemaining(0);
    if (MultiTargetUtil.isAccessibilityOn(pageInfo))
    {
     bean.setRefreshRate(MultiTargetUtil.REFRESH_RATE_ADA);
     bean.setRefreshCount(0);
     bean.setADAMode(true);
    }
    else
    {
     bean.setRefreshRate(MultiTargetUtil.REFRESH_RATE_INITIAL);
     bean.setRefreshCount(0);
     bean.setADAMode(false);
    }
    bean.setExecuteDate(new Date());
    bean.getMultiTargetPropsTable().populate(pageInfo);
    WorkProcessingBean wpbean =
     new WorkProcessingBean(bean, true, LoginUtil.getUserName(req));
    if (conn != null)
    {
     // set the connection first
     wpbean.setOracleConnection(conn);
     wpbean.setHTTPRequest(req);
     // lock object shared with the work processing bean
     Object lock = new Object();
     wpbean.setLockObject(lock);
     // save WPB as an attribute in the bean
     bean.setWorkProcessingBean(wpbean);
     if (s_log.isDebugEnabled())
     { s_log.debug(Thread.currentThread().getName() + " Instantiated work processing bean but didn't start the thread**"); }
     if (s_log.isDebugEnabled())
     { s_log.debug(Thread.currentThread().getName() + " Calling WPB's submitJob()"); }
     wpbean.submitJob();
    }
    if (wpbean.hasExceptionOccured())
    {
     Hashtable errors = new Hashtable();
     ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
     ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
     errors.put("titleText", (String)sdkrb.getString("ERROR"));
     errors.put("mainText",(String)mtrb.getString("JOB_SUBMIT_ERROR") + wpbean.getExceptionMessage());
     req.setAttribute("messageType", "error");
     req.setAttribute("errors", errors);
     req.setAttribute("messages", null);
     req.setAttribute("messageTypes", null);
     bean.getMultiTargetTable().initializeMessages();
    }
    else
    {
     bean.setTitle(bean.getProcPageHeader());
     pageInfo.setFileName("target/multiTargetProcessing");
    }
   }
  }
  catch(SQLException sqle)
  {
   Hashtable errors = new Hashtable();
   ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
   NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put("titleText", (String)sdkrb.getString("ERROR"));
   errors.put("mainText", "An exception occurred submitting the command execution job. Make sure the repository is configured properly. Exception message: " + sqle.getMessage());
   req.setAttribute("messageType", "error");
   req.setAttribute("errors", errors);
   req.setAttribute("messages", null);
   req.setAttribute("messageTypes", null);
   bean.getMultiTargetTable().initializeMessages();
  }
  catch(Exception e)
  {
   Hashtable errors = new Hashtable();
   ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
   NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   errors.put("titleText", (String)sdkrb.getString("ERROR"));
   errors.put("mainText", "A general exception occurred submitting the command execution job. Exception message: " + e.getMessage());
   req.setAttribute("messageType", "error");
   req.setAttribute("errors", errors);
   req.setAttribute("messages", null);
   req.setAttribute("messageTypes", null);
   bean.getMultiTargetTable().initializeMessages();
  }
  finally
  {
   try { if (conn != null) conn.close(); } catch(Exception e){;}
  }
  return super.handleEvent(pageInfo);
 } // end of onExecute method

 private PageForward onRefresh(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  MultiTargetTable table = bean.getMultiTargetTable();
  if (table == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  OracleConnection conn = null;
  String pageName = req.getParameter("pageName"); // this check is based on pageName, not event
  if ("target/multiTargetProcessing".equals(pageName)) // validate proper page
  {
   try
   {
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
    if (connSrv == null)
    {
     return returnFromProcessingPage(pageInfo, req, bean,
     "An error occurred during refresh: unable to access connection service.  Try executing the command again.");
    } // end if connSrv is null
    // Get a private DB connection
    conn = (OracleConnection)connSrv.getPrivateConnection(req);
    if (conn == null) // Couldn't get a connection to the repository
    {
     return returnFromProcessingPage(pageInfo, req, bean,
      "An error occurred during refresh: unable to connect to the repository database. Make sure the repository is configured properly.");
    } // end if conn is null
    // get the WPB from the bean
    WorkProcessingBean wpb = bean.getWorkProcessingBean();
    if (wpb == null)
    {
     return returnFromProcessingPage(pageInfo, req, bean,
      "An error occurred during refresh: command execution object not available. Try executing the command again.");
    } // end if wpb is null
    // check the job status
    wpb.checkJobStatus(conn);
    if (bean.getNumRemaining() == 0)  // all done?
    {
     table.doExecutionCompleteTasks(pageInfo);
     // return to main command execution page upon completion
     return returnFromProcessingPage(pageInfo, req, bean, null);
    } // end if all done
    int refreshCount = bean.getRefreshCount();
    // accessibility refresh rate stays as is
    if (!(bean.isADAMode()))
    {
     // Refresh at the initial rate until NUM_REFRESHES_AT_INITIAL_RATE refreshes
     // have been done, then switch to the ongoing rate.
     if (refreshCount < MultiTargetUtil.NUM_REFRESHES_AT_INITIAL_RATE)
     {
      refreshCount++;
      bean.setRefreshCount(refreshCount);
      if (refreshCount == MultiTargetUtil.NUM_REFRESHES_AT_INITIAL_RATE)
      {
       bean.setRefreshRate(MultiTargetUtil.REFRESH_RATE_ONGOING);
      }
     } // end if still in variable refresh rate
    } // end if not in ADA mode
   } // end try block
   catch(SQLException sqle)
   {
    return returnFromProcessingPage(pageInfo, req, bean,
     "An exception occurred accessing the repository database during refresh. Make sure the repository is configured properly. Exception message: " + sqle.getMessage());
   }
   catch(Exception e)
   {
    return returnFromProcessingPage(pageInfo, req, bean,
    "A general exception occurred during refresh: " + e.getMessage());
   }
   finally
   {
    try { if (conn != null) conn.close(); } catch(Exception e){;}
   }
  } // end if processing page
  else // pageName is not the processing page
  {
   return returnFromProcessingPage(pageInfo, req, bean,
   "An unknown page was encountered during refresh. Try executing the command again. Page name: " + req.getParameter("pageName"));
  }
  // continue on for the next round of job status refresh
  pageInfo.setFileName("target/multiTargetProcessing");
  return super.handleEvent(pageInfo);
 } // end of onRefresh method

 private PageForward returnFromProcessingPage(final PageInfo           pageInfo,
                                              final HttpServletRequest req,
                                              final MultiTargetBean    bean,
                                              final String             errmsg)
 {
  String dest = MultiTargetUtil.getTargetURL(
                                 pageInfo,
                                 "target/multiTarget",
                                 bean.getTargetName(),
                                 bean.getTargetType(),
                                 bean.getCtxType(),
                                 "processingDone",
                                 false);
  if (errmsg != null)
  {
   InterPageMessage ipm = new InterPageMessage();
   ipm.setBody(errmsg);
   dest = MessageManager.getInstance(req).appendToURL(dest, ipm, true);
  }
  bean.setTitle(bean.getMainPageTitle());
  req.getSession().setAttribute("processingDoneDestination", dest);
  return new PageForward(dest, true);
 }

 private PageForward onCancelProcessing(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  OracleConnection conn = null;
  String pageName = req.getParameter("pageName"); // this check is based on pageName, not event
  if ("target/multiTargetProcessing".equals(pageName)) // validate proper page
  {
   try
   {
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
    if (connSrv == null)
    {
     return returnFromProcessingPage(pageInfo, req, bean,
     "Command execution error during cancel: unable to access connection service");
    } // end if connSrv is null
    // Get a private DB connection
    conn = (OracleConnection)connSrv.getPrivateConnection(req);
    if (conn == null) // Couldn't get a connection to the repository
    {
     return returnFromProcessingPage(pageInfo, req, bean,
     "Command execution error during cancel: unable to connect to repository");
    } // end if conn is null
    // get the WPB from the bean
    WorkProcessingBean wpb = bean.getWorkProcessingBean();
    if (wpb == null)
    {
     return returnFromProcessingPage(pageInfo, req, bean,
     "Command execution error during cancel: command execution object not available");
    } // end if wpb is null
    if (wpb.m_jobID == null)
    {
     return returnFromProcessingPage(pageInfo, req, bean,
     "Command execution error during cancel: command execution job ID not available");
    }
    else // job ID available
    {
     try
     {
      JobManager.instance().stopJob(conn, wpb.m_jobID);
     } // end try block
     catch(Exception e)
     {
      return returnFromProcessingPage(pageInfo, req, bean, e.getMessage());
     } // end catch block
    } // end job ID available block
   } // end try block
   catch(Exception e)
   {
    return returnFromProcessingPage(pageInfo, req, bean,
    "Command execution exception during cancel: " + e.getMessage());
   } // end catch block
   finally
   {
    try { if (conn != null) conn.close(); } catch(Exception e){;}
   }
  } // end if processing page
  else
  {
   return returnFromProcessingPage(pageInfo, req, bean,
   "Command execution error during cancel: unknown page: " + req.getParameter("pageName"));
  }
  // continue on for the next round of job status refresh
  pageInfo.setFileName("target/multiTargetProcessing");
  return super.handleEvent(pageInfo);
 } // end of onCancelProcessing method

 private PageForward onHistory(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  MultiTargetJobsTable jobsTable = new MultiTargetJobsTable(bean, pageInfo);
  jobsTable.getCommandExecutionJobs(pageInfo);
  MultiTargetHistoryTable historyTable = bean.getMultiTargetHistoryTable();
  historyTable.loadFromJobsTable(pageInfo, jobsTable);
  HttpServletRequest req = pageInfo.getServletRequest();
  ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
  bean.setTitle(mtrb.getString("EXECUTION_HISTORY"));
  pageInfo.setFileName("target/multiTargetHistory");
  return super.handleEvent(pageInfo);
 }

 private PageForward onLoadHistoryRowCommandOnly(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String rownum = req.getParameter("value");
  if (rownum == null || rownum.equals("")) return super.handleEvent(pageInfo);
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  MultiTargetHistoryTable historyTable = bean.getMultiTargetHistoryTable();
  // note: load only the SQL text or commands, no results
  historyTable.load(Integer.decode(rownum).intValue());
  bean.setTitle(bean.getMainPageTitle());
  pageInfo.setFileName("target/multiTarget");
  return super.handleEvent(pageInfo);
 }

 private PageForward onLoadHistoryRow(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String rownum = req.getParameter("value");
  if (rownum == null || rownum.equals("")) return super.handleEvent(pageInfo);
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  MultiTargetHistoryTable historyTable = bean.getMultiTargetHistoryTable();
  // note: load the SQL text or commands and the results
  boolean jobStillExecuting = historyTable.loadResults(Integer.decode(rownum).intValue(), pageInfo);
  if (jobStillExecuting)
  {
   bean.setTitle(bean.getProcPageHeader());
   pageInfo.setFileName("target/multiTargetProcessing");
  }
  else
  {
   bean.setTitle(bean.getMainPageTitle());
   pageInfo.setFileName("target/multiTarget");
  }
  return super.handleEvent(pageInfo);
 }

 private PageForward onRemoveHistoryAll(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  MultiTargetHistoryTable table = bean.getMultiTargetHistoryTable();
  table.removeAll(pageInfo);
  pageInfo.setFileName("target/multiTargetHistory");
  return super.handleEvent(pageInfo);
 }

 private PageForward onRemoveHistoryRow(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String rownum = req.getParameter("value");
  if (rownum == null || rownum.equals("")) return super.handleEvent(pageInfo);
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  MultiTargetHistoryTable historyTable = bean.getMultiTargetHistoryTable();
  historyTable.removeRow(Integer.decode(rownum).intValue(), pageInfo);
  pageInfo.setFileName("target/multiTargetHistory");
  return super.handleEvent(pageInfo);
 }

 private PageForward onReturn(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  bean.setTitle(bean.getMainPageTitle());
  pageInfo.setFileName("target/multiTarget");
  return super.handleEvent(pageInfo);
 } // end of onReturn method

 private PageForward onProcessingDone(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  if (m_processingDoneSeen)
  {

   // This is the second time processingDone was seen, clear the flag
   // and look at possible error message.

   HttpServletRequest req = pageInfo.getServletRequest();
   String ipMsgID = req.getParameter("ipMsgID");
   if (ipMsgID != null && !ipMsgID.equals(""))
   {

    InterPageMessage ipm = MessageManager.consumeMessage(req);
    if (ipm != null)
    {
     if (ipm.getBody() instanceof String)
     {
      Hashtable errors = new Hashtable();
      ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
      errors.put("titleText", (String)sdkrb.getString("ERROR"));
      errors.put("mainText", (String)ipm.getBody());
      req.setAttribute("messageType", "error");
      req.setAttribute("errors", errors);
     }
    }
   }
   m_processingDoneSeen = false;
  }
  else
  {
   m_processingDoneSeen = true;
  }

  bean.setTitle(bean.getMainPageTitle());
  pageInfo.setFileName("target/multiTarget");
  return super.handleEvent(pageInfo);
 }

 private void onRedisplay(final PageInfo pageInfo)
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean != null)
  {
   bean.setTitle(bean.getMainPageTitle());
  }
 }

 private PageForward onLoadFromFile(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  MultiTargetTable table = bean.getMultiTargetTable();
  if (table.getLength() == 0)
  {
   bean.setLoadFromFileOption("LOAD_FROM_BROWSER");
   bean.setLoadFromFileHost("");
   bean.setFileOnHost("");
  }
  else
  {
   if (bean.getLoadFromFileHost().length() == 0)
   {
    bean.setLoadFromFileHost((String)table.getDataAt(0, 2));
   }
   bean.setLoadFromFileHostLOVDest(MultiTargetUtil.getTargetURL(
                                             pageInfo,
                                             "target/multiTargetSelectHost",
                                             bean.getTargetName(),
                                             bean.getTargetType(),
                                             bean.getCtxType(),
                                             null,
                                             false));
  }
  bean.setTitle(bean.getLoadTitle());
  pageInfo.setFileName("target/multiTargetLoadFromFile");
  return super.handleEvent(pageInfo);
 }

 private void onCreateJob(final PageInfo pageInfo)
 {
  notYetSupported(pageInfo, "The Create Job button is not yet supported.");
 }

 private PageForward onLoadFromJobLibrary(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
  bean.setTitle(mtrb.getString("LOAD_FROM_JOB_LIBRARY"));
  pageInfo.setFileName("target/multiTargetLoadFromJobLibrary");
  return super.handleEvent(pageInfo);
 }

 private PageForward onLoadJobFromJobLibrary(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String rownum = req.getParameter("value");
  if (rownum == null || rownum.equals("")) return super.handleEvent(pageInfo);
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  MultiTargetJobsTable jobsTable = bean.getMultiTargetJobsTable();
  jobsTable.load(Integer.decode(rownum).intValue(), pageInfo);
  bean.setTitle(bean.getMainPageTitle());
  pageInfo.setFileName("target/multiTarget");
  return super.handleEvent(pageInfo);
 }

 private PageForward onShowMore(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String rownum = req.getParameter("rownum");
  if (rownum == null || rownum.equals("")) return null;
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  MultiTargetTable table = bean.getMultiTargetTable();
  table.setShowMoreRow(Integer.decode(rownum).intValue());
  bean.setShowMoreExeStatusImage(table.getShowMoreExeStatusImage());
  bean.setShowMoreExeStatusText(table.getShowMoreExeStatusText());
  bean.setShowMoreExecuteDateStart(table.getShowMoreExecuteDateStart());
  bean.setShowMoreExecuteDateEnd(table.getShowMoreExecuteDateEnd());
  bean.setShowMoreExecuteElapsedTime(table.getShowMoreExecuteElapsedTime());
  bean.setShowMoreText(new StringBuffer(MultiTargetTable.getRowResults(Integer.decode(rownum).intValue(), bean, pageInfo)));
  ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
  bean.setTitle((String)mtrb.getString("EXECUTION_RESULTS") + ": " + table.getShowMoreTarget());
  pageInfo.setFileName("target/multiTargetShowMore");
  return super.handleEvent(pageInfo);
 }

 private void notYetSupported(final PageInfo pageInfo, final String msg)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String param = (String)req.getAttribute("messageType");
  if (param == null || param.equals(""))
  {
   Hashtable errors = new Hashtable();
   ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
   errors.put("titleText", (String)sdkrb.getString("ERROR"));
   errors.put("mainText", msg);
   req.setAttribute("messageType", "error");
   req.setAttribute("errors", errors);
  }
 }

 private void onHide(final PageInfo pageInfo)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String source = req.getParameter("source");
  if (source == null)
  {
   return;
  }
  else
  if (source.equals("propsDisclosed"))
  {
   MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
   bean.setPropsDisclosed(false);
  }
  else
  if (source.equals("multiTargetTable"))
  {
   String value = req.getParameter("value");
   if (value == null || value.equals(""))
   {
    return;
   }
   else
   {
    MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
    MultiTargetTable table = bean.getMultiTargetTable();
    if (value.equals("all"))
    {
     table.hideAllDetails();
    }
    else
    {
     int relRow = Integer.decode(value).intValue();
     int actRow = relRow + table.getStartIndex() - 1;
     table.toggleDetailsCell(actRow, false);
    }
   }
  }
  else
  if (source.equals("credentialsHeader"))
  {
   MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
   bean.setShowCredentials(false);
  }
 }

 private void onShow(final PageInfo pageInfo)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String source = req.getParameter("source");
  if (source == null)
  {
   return;
  }
  else
  if (source.equals("propsDisclosed"))
  {
   MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
   bean.setPropsDisclosed(true);
   bean.getMultiTargetPropsTable().populate(pageInfo);
  }
  else
  if (source.equals("multiTargetTable"))
  {
   String value = req.getParameter("value");
   if (value == null || value.equals(""))
   {
    return;
   }
   else
   {
    MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
    MultiTargetTable table = bean.getMultiTargetTable();
    table.setPageInfo(pageInfo);
    if (value.equals("all"))
    {
     table.showAllDetails();
    }
    else
    {
     int relRow = Integer.decode(value).intValue();
     int actRow = relRow + table.getStartIndex() - 1;
     table.toggleDetailsCell(actRow, true);
    }
   }
  }
  else
  if (source.equals("credentialsHeader"))
  {
   MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
   bean.setShowCredentials(true);
  }
 }

 private void onRemove(final PageInfo pageInfo)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  String rownum = req.getParameter("value");
  if (rownum == null || rownum.equals("")) return;
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  MultiTargetTable table = bean.getMultiTargetTable();
  table.removeRow(Integer.decode(rownum).intValue());
 }

 private PageForward handleMultipartRequest(final PageInfo pageInfo)
         throws IOException, ServletException
 {

  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }

  HttpServletRequest req = pageInfo.getServletRequest();

  // Get multipart form. This handler is used to get all the form parameters
  // as well as the uploaded browser file.

  MultipartFormHandler handler = new MultipartFormHandler(req);
  try
  {
   handler.setCharacterEncoding("UTF-8");
  }
  catch(UnsupportedEncodingException uee)
  {
  }

  // Vars for form parameter data
  String event = null;
  boolean eventParameterSeen = false;
  String loadFromFileOption = null;
  String browserFileName = null;
  long browserFileLength = 0;
  String browserFileData = null;
  boolean browserFileTooLarge = false;
  Exception browserFileUploadExc = null;
  String host = null;
  String hostFileName = null;
  String param = null;

  MultipartFormItem item = null;
  ByteArrayOutputStream os = null;

  while ((item = handler.getNextPart()) != null)
  {
   if (isParameter(item))
   {
    param = item.getName();
    if (param == null) param = "";
    if (param.equals("event"))
    {
     event = item.getValue();
     eventParameterSeen = true;
    }
    else
    if (param.equals("loadFromFileOption"))
    {
     loadFromFileOption = item.getValue();
    }
    else
    if (param.equals("loadFromFileHost"))
    {
     host = item.getValue();
    }
    else
    if (param.equals("fileOnHost"))
    {
     hostFileName = item.getValue();
    }
   }
   else
   if (isFile(item))
   {
    browserFileName = item.getFilename().trim();
    if (!eventParameterSeen || (eventParameterSeen && event.equals("loadFromFileOK")))
    {
     // The browser file is loaded if:
     // - no event has been seen yet (loadFromFileOK is assumed)
     // - the event seen is loadFromFileOK
     try
     {
      handler.setMaximumAllowedBytes(MAX_OS_SCRIPT_SIZE);
      os = new ByteArrayOutputStream();
      browserFileLength = item.writeFile(os);
      browserFileData = os.toString().trim();
     }
     catch(EOFException excEOF)
     {
      browserFileTooLarge = true;
     }
     catch(Exception e)
     {
      // Keep processing; the exception is reported as an error message later.
      browserFileUploadExc = e;
     }
     finally
     {
      try { os.close(); } catch(IOException excIO) {;}
     }
    }
   }
  }

  // If the browser file was uploaded ok, then browserFileName, browserFileLength,
  // browserFileData contain the browser file info.
  //
  // For a host file, host and hostFileName are known here; the file data
  // is read from the Agent in readRemoteFile.

  if (event == null) event = "";
  if (event.equals("lovUpdate"))
  {
   // LOV Update: take the host selected in the host LOV.
   bean.setLoadFromFileHost(bean.getSelectedHost());
   bean.setLOVUpdateActive(true);
   pageInfo.setFileName("target/multiTargetLoadFromFile");
  }
  else
  if (event.equals("unknownHostError"))
  {
   // Unknown Host Error: keep the host passed in and report the error.
   bean.setLoadFromFileHost(host);
   bean.setLOVUpdateActive(true);
   ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
   Hashtable errors = new Hashtable();
   errors.put((String)mtrb.getString("HOST"), (String)mtrb.getString("UNKNOWN_HOST"));
   putErrorsOnRequest(req, errors);
   pageInfo.setFileName("target/multiTargetLoadFromFile");
  }
  else
  if (event.equals("handleLaunch"))
  {
   // Select file: the remote file selector, opened for the host given.
   bean.setLoadFromFileHost(host);
   return onHandleLaunch(pageInfo);
  }
  else
  if (event.equals("loadFromFileOK"))
  {
   // Load From File OK:
   //
   //   loadFromFileOption => LOAD_FROM_BROWSER or LOAD_FROM_HOST
   //   if LOAD_FROM_BROWSER, the browser file data is used
   //   otherwise the host file is read through the Agent
   //
   bean.setFileOnBrowser(browserFileName);
   bean.setFileOnHost(hostFileName);
   bean.setLoadFromFileHost(host);
   if (loadFromFileOption != null && loadFromFileOption.equals("LOAD_FROM_BROWSER"))
   {
    bean.setLoadFromFileOption("LOAD_FROM_BROWSER");
    Hashtable errors = new Hashtable();
    ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
    if (browserFileTooLarge)
    {
     MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_TOO_LARGE"));
     Object[] args = {browserFileName};
     errors.put((String)mtrb.getString("BROWSER_FILE"), mf.format(args));
    }
    else
    if (browserFileUploadExc != null)
    {
     MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_LOAD_EXCEPTION"));
     Object[] args = {browserFileName, browserFileUploadExc};
     errors.put((String)mtrb.getString("BROWSER_FILE"), mf.format(args));
    }
    else
    if (browserFileName == null || browserFileName.equals(""))
    {
     errors.put((String)mtrb.getString("BROWSER_FILE"), (String)mtrb.getString("FILE_MUST_BE_SPECIFIED"));
    }
    else
    if (browserFileLength == 0 || browserFileData == null || browserFileData.equals(""))
    {
     MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_IS_EMPTY"));
     Object[] args = {browserFileName};
     errors.put((String)mtrb.getString("BROWSER_FILE"), mf.format(args));
    }
    if (errors != null && !errors.isEmpty())
    {
     putErrorsOnRequest(req, errors);
     pageInfo.setFileName("target/multiTargetLoadFromFile");
    }
    else
    {
     String executeApp = bean.getExecuteApp();
     if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
     {
      bean.setSqlText(browserFileData);
     }
     else
     if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD))
     {
      bean.setHostScriptText(browserFileData);
     }
     bean.setTitle(bean.getMainPageTitle());
     pageInfo.setFileName("target/multiTarget");
    }
   }
   else
   {
    bean.setLoadFromFileOption("LOAD_FROM_HOST");
    Hashtable errors = new Hashtable();
    ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
    if (host == null || host.trim().equals(""))
    {
     errors.put((String)mtrb.getString("HOST"), (String)mtrb.getString("HOST_MUST_BE_SPECIFIED"));
    }
    if (hostFileName == null || hostFileName.trim().equals(""))
    {
     errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_MUST_BE_SPECIFIED"));
    }
    if (errors != null && !errors.isEmpty())
    {
     putErrorsOnRequest(req, errors);
     pageInfo.setFileName("target/multiTargetLoadFromFile");
    }
    else
    {
     String data = readRemoteFile(pageInfo, bean, host, hostFileName, errors);
     if (data != null)
     {
      String executeApp = bean.getExecuteApp();
      if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
      {
       bean.setSqlText(data);
      }
      else
      if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD))
      {
       bean.setHostScriptText(data);
      }
      bean.setTitle(bean.getMainPageTitle());
      pageInfo.setFileName("target/multiTarget");
     }
     else
     if (errors != null && !errors.isEmpty())
     {
      putErrorsOnRequest(req, errors);
      pageInfo.setFileName("target/multiTargetLoadFromFile");
     }
    }
   }
  }
  else
  {
   bean.setTitle(bean.getMainPageTitle());
   pageInfo.setFileName("target/multiTarget");
  }
  return super.handleEvent(pageInfo);
 } // end of handleMultipartRequest method

 private static boolean isFile(MultipartFormItem item)
 {
  return (item.getFilename() != null && item.getFilename().length() > 0);
 }

 private static boolean isParameter(MultipartFormItem item)
 {
  return (item.getFilename() == null);
 }

 private PageForward onInitializeTargetSelection(final PageInfo pageInfo)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  // get the current settings
  String targetName = bean.getTargetName();
  String targetType = bean.getTargetType();
  String ctxType = bean.getCtxType();
  String executeApp = bean.getExecuteApp();
  String targetTypeValue = bean.getTargetTypeSelectedValue();
  // TargetSelectionUIBean contains most of the user interface control data.
  // Different target type filters are used depending on the type of
  // application and type of target for which selected targets are added.
  // For SQL, the selected targets can be database or RAC targets,
  // otherwise host targets.
  TargetSelectionUIBean tsuiBean = new TargetSelectionUIBean();
  tsuiBean.setSearchType("SIMPLE_SEARCH");
  String returnURL = MultiTargetUtil.getTargetURL(
                                 pageInfo,
                                 "target/multiTarget",
                                 targetName,
                                 targetType,
                                 ctxType,
                                 null,
                                 false);
  tsuiBean.setReturnURL(returnURL); // this is the url to go back to on return
  String targetTypes[];
  if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
  {
   targetTypes = new String[3];
   targetTypes[0] = "composite";
   targetTypes[1] = "oracle_database";
   targetTypes[2] = "rac_database";
   tsuiBean.setShowOnHost(true);
  }
  else
  if (targetTypeValue.equals("oracle_database"))
  {
   targetTypes = new String[3];
   targetTypes[0] = "composite";
   targetTypes[1] = "oracle_database";
   targetTypes[2] = "rac_database";
   tsuiBean.setShowOnHost(true);
  }
  else
  {
   targetTypes = new String[3];
   targetTypes[0] = "composite";
   targetTypes[1] = "host";
   targetTypes[2] = "cluster";
   tsuiBean.setShowOnHost(false);
  }
  tsuiBean.setTargetTypes(targetTypes);
  SearchParamBean searchBean = new SearchParamBean();
  searchBean.setTargetType(targetTypes[1]);
  tsuiBean.setSearchParamBean(searchBean);
  tsuiBean.setSearchOnLoad(true);
  String tsURL = TargetSelectionUtil.getTargetSelectionURL(req, tsuiBean);
  req.setAttribute("targetselectionURL", tsURL);
  // redirect to the target selection page
  return new PageForward(tsURL, true);
 }

 private PageForward onProcessSelectedTargets(final PageInfo pageInfo)
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean != null)
  {
   MultiTargetTable table = bean.getMultiTargetTable();
   HttpServletRequest req = pageInfo.getServletRequest();
   TargetSelectionUIBean tsuiBean = TargetSelectionUtil.getTargetSelectionUIBean(req);
   if (table != null && tsuiBean != null)
   {
    int firstNewTargetIndex = table.getLength();
    ArrayList targets = tsuiBean.getSelectedTargets();
    for (int i = 0; i < targets.size(); i++)
    {
     SelectedTarget target = (SelectedTarget)targets.get(i);
     if (target != null)
     {
      String targetName = target.getTargetName();
      String targetType = target.getTargetType();
      if (!table.isTargetInTable(targetName, targetType))
      {
       table.addTargetToTable(pageInfo, targetName, targetType);
      }
     }
    }
    // show the block containing the first newly selected target
    int blockSize = table.getBlockSize();
    int startIndex = (firstNewTargetIndex / blockSize) * blockSize + 1;
    table.setStartIndex(startIndex);
   }
  }
  return null;
 }

 private PageForward onFilterJobsUsingName(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  MultiTargetJobsTable table = bean.getMultiTargetJobsTable();
  if (table == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  String filterName = req.getParameter("filterName");
  if (filterName == null)
  {
   filterName = "";
  }
  table.setFilterName(filterName);
  table.initialize(pageInfo);    // will execute filtered query
  pageInfo.setFileName("target/multiTargetLoadFromJobLibrary");
  return super.handleEvent(pageInfo);
 }

 private PageForward onChangeTargetTypeOK(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean != null)
  {
   String value = bean.getTargetTypeSelectedChoice();
   if (!bean.getTargetTypeSelectedValue().equals(value))
   {
    // Initialize AppCMD, the execute command, to the appropriate target type
    MultiTargetUtil.initializeAppCMD(pageInfo, bean, value);
   }
  }
  return onReturn(pageInfo);
 } //  end of onChangeTargetTypeOK method

 private PageForward onHandleLaunch(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  RfsMsgBean rfsmsgBean = new RfsMsgBean();
  rfsmsgBean.setHostName(bean.getLoadFromFileHost());
  rfsmsgBean.setLovName("fileOnHost");
  rfsmsgBean.setCacheKey(getClass().getName());
  String [] hostCreds = MultiTargetUtil.getHostCredentials(pageInfo, bean, bean.getLoadFromFileHost(), "host", null, null);
  if (hostCreds == null)
  {
   rfsmsgBean.setUseHostPrefCredsOfHostTgt(true);
  }
  else
  {
   rfsmsgBean.setHostUserName(hostCreds[0]);
   rfsmsgBean.setHostPassword(hostCreds[1]);
  }
  // Redirect to remote file selector, launch for the specified host and targetType=host
  Hashtable props = new Hashtable();
  props.put("target", rfsmsgBean.getHostName());
  props.put("type", "host");
  Hashtable event = new Hashtable();
  props.put("event", "launch");
  String remoteFileSelectorURL = URLUtil.getURL(ServletUtil.getServletContextPath(req, "page/rfs/remoteFileSelector"), props, event);
  remoteFileSelectorURL = HostAdminUtils.setIpmData(pageInfo, rfsmsgBean, true, remoteFileSelectorURL, getClass().getName());
  return new PageForward(remoteFileSelectorURL, true);
 }

 private PageForward onLOVFilter(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  // Filtering only applies to the select host LOV
  String source = req.getParameter("source");
  if (source == null) source = "";
  String page = req.getParameter("pageName");
  if (page == null) page = "";
  String searchText = req.getParameter("searchText");
  if (searchText == null) searchText = "";
  if (page.equals("target/multiTargetSelectHost"))
  {
   MultiTargetHostsTable table = bean.getMultiTargetHostsTable();
   if (table != null)
   {
    bean.setSelectHostSearchCriteria(searchText);
    table.reload(pageInfo, searchText);
   }
   pageInfo.setFileName("target/multiTargetSelectHost");
   return super.handleEvent(pageInfo);
  }
  pageInfo.setFileName("target/multiTargetSelectHost");
  return super.handleEvent(pageInfo);
 }

 private PageForward onLOVSelect(final PageInfo pageInfo)
         throws IOException, ServletException
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null)
  {
   // This can occur if there is a cookie and session mismatch.
   // In this case, redirect to the console home page..
   // Problem is, we don't have a PageForward to return, so create one.
   String url = MultiTargetUtil.getConsoleHomeURL(pageInfo);
   PageForward pf = new PageForward(url, true);
   return pf;
  }
  HttpServletRequest req = pageInfo.getServletRequest();
  String len = req.getParameter("multiTargetHostsTable:length");
  if (len == null) len = "0";
  if (!len.equals("0"))
  {
   int relativeIndex = Integer.parseInt(req.getParameter("multiTargetHostsTable:selected"));
   MultiTargetHostsTable table = bean.getMultiTargetHostsTable();
   int index = relativeIndex + (table.getStartIndex() - 1);
   String host = (String)table.getDataAt(index, 0);
   bean.setSelectedHost(host);
  }
  else
  {
   bean.setSelectedHost("");
  }
  pageInfo.setFileName("target/multiTargetSelectHost");
  return super.handleEvent(pageInfo);
 }

 private String getFormattedTitle(HttpServletRequest req, ServletContext context)
 {
  ResourceBundle sdkrb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);
  StringBuffer title = new StringBuffer(sdkrb.getString("0"));
  if(EMServletUtil.isEnterpriseMode(context) ||
     EMServletUtil.isDBStandaloneMode(context) ||
     EMServletUtil.isEmbeddedDBConsoleMode(context))
  {
   title.append(" (").append(LoginUtil.getUserName(req)).append(")");
  }
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(req, context);
  String tmpStr = _getPageHeader(bean);
  if (tmpStr != null)
  {
   title.append(" - ").append(tmpStr);
  }
  return title.toString();
 }

 private static String getDatabaseHost(final PageInfo pageInfo)
 {
  EMConnection repConn = MultiTargetUtil.getRepositoryConnection(pageInfo);
  if (repConn == null)
  {
   return null;
  }
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  String sql = "select t.host_name from mgmt_targets t where t.target_name=? and t.target_type=?";
  String bindings[] = new String[2];
  bindings[0] = bean.getTargetName();
  bindings[1] = bean.getTargetType();
  List rows = null;
  try
  {
   rows = repConn.executeQuery(sql, bindings, 1);
   if (rows != null && rows.size() > 0)
   {
    String[] row = (String[])rows.get(0);
    return row[0];
   }
   else
   {
    return null;
   }
  }
  catch(Exception e)
  {
   e.printStackTrace();
  }
  return null;
 }

 private String readRemoteFile(final PageInfo pageInfo,
                               final MultiTargetBean bean,
                               final String hostName,
                               final String fileName,
                               final Hashtable errors)
 {
  HttpServletRequest req = pageInfo.getServletRequest();
  ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), req);
  // Create an instance of EMDClient
  EMDClient emdClient = null;
  try
  {
   emdClient = HostAdminUtils.getEMDClient(hostName, pageInfo);
  }
  catch(Exception e)
  {
   MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_AGENT_NOT_ACCESS_WITH_EXC"));
   Object[] args = {e.getMessage()};
   errors.put((String)mtrb.getString("HOST_FILE"), mf.format(args));
   return null;
  }
  // Get host data from IPM Data Store
  Object ipmobj = HostAdminUtils.getIpmData(pageInfo, this.getClass().getName());
  RfsMsgBean rfsmsgBean = null;
  if ((ipmobj != null) && (ipmobj instanceof RfsMsgBean))
  {
   rfsmsgBean = (RfsMsgBean)ipmobj;
  }
  else
  {
   // Use Preferred Credentials
   String [] hostCreds = MultiTargetUtil.getHostCredentials(pageInfo, bean, hostName, "host", null, null);
   if (hostCreds == null)
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_HOST_CREDS_NOT_AVAILABLE"));
    return null;
   }
   rfsmsgBean = new RfsMsgBean();
   rfsmsgBean.setHostUserName(hostCreds[0]);
   rfsmsgBean.setHostPassword(hostCreds[1]);
  }
  BufferedReader reader = null;
  try
  {
   RemoteOperationInputStream is =
         emdClient.remoteGet(rfsmsgBean.getHostUserName(),
                             rfsmsgBean.getHostPassword(),
                             fileName);
   reader = new BufferedReader(new InputStreamReader(is));
   StringBuffer buf = new StringBuffer();
   String line = null;
   boolean fileTooBig = false;
   boolean firstLine = true;
   while ((line = reader.readLine()) != null)
   {
    if (!firstLine) buf.append("\n");
    firstLine = false;
    buf.append(line);
    if (buf.length() > MAX_OS_SCRIPT_SIZE)
    {
     fileTooBig = true;
     break;
    }
   }
   if (fileTooBig)
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_TOO_LARGE2"));
    return null;
   }
   else
   if (buf.toString().trim().length() == 0)
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_EMPTY"));
    return null;
   }
   return buf.toString();
  }
  catch(RemoteOperationException remoteOpExc)
  {
   MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_REMOTE_OP_EXCEPTION"));
   Object[] args = {remoteOpExc.getMessage()};
   errors.put((String)mtrb.getString("HOST_FILE"), mf.format(args));
   return null;
  }
  catch(CommException commExc)
  {
   if (commExc.getMessage().indexOf("Connection refused") != -1) // the agent is down
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_AGENT_NOT_ACCESSIBLE"));
    return null;
   }
   else // some other agent problem
   {
    MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_COMMUNICATION_EXCEPTION"));
    Object[] args = {commExc.getMessage()};
    errors.put((String)mtrb.getString("HOST_FILE"), mf.format(args));
    return null;
   }
  }
  catch(IOException ioExc)
  {
   if (ioExc.getMessage() == null)
    ioExc = new IOException(ioExc.toString());
   if (ioExc.getMessage().equals("Cannot get file length"))
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_EMPTY"));
    return null;
   }
   else
   if (ioExc.getMessage().indexOf("File does not exist or not accessible") != -1
       ||
       ioExc.getMessage().indexOf("File does not exist or is inaccessible") != -1)
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("FILE_DOES_NOT_EXIST"));
    return null;
   }
   else
   if (ioExc.getMessage().indexOf("Actual data length") != -1) // the user specified a directory
   {
    errors.put((String)mtrb.getString("HOST_FILE"), (String)mtrb.getString("DIRECTORY_NO_FILE"));
    return null;
   }
   else
   {
    MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_IO_EXCEPTION"));
    Object[] args = {ioExc.getMessage()};
    errors.put((String)mtrb.getString("HOST_FILE"), mf.format(args));
    return null;
   }
  }
  catch(Exception e)
  {
   MessageFormat mf = new MessageFormat((String)mtrb.getString("FILE_EXCEPTION"));
   Object[] args = {e.getMessage()};
   errors.put((String)mtrb.getString("HOST_FILE"), mf.format(args));
   return null;
  }
  finally
  {
   try { if (reader != null) reader.close(); } catch(Exception e) {;}
  }
 } // end of readRemoteFile method

 private boolean confirmExecute(final PageInfo pageInfo)
 {
  MultiTargetBean bean = MultiTargetUtil.getMultiTargetBean(pageInfo);
  if (bean == null) return false;
  String propName = null;
  if (MultiTargetUtil.EXECUTE_APP_SQL.equals(bean.getExecuteApp()))
  {
   propName = "oracle.sysman.cmd.tgt.multiTarget.confirmExecuteSQL";
  }
  else
  if (MultiTargetUtil.EXECUTE_APP_CMD.equals(bean.getExecuteApp()))
  {
   propName = "oracle.sysman.cmd.tgt.multiTarget.confirmExecuteHostCommand";
  }
  else
  {
   return false;
  }
  ConfigManager cm = ConfigManager.getInstance(pageInfo.getServletContext());
  Boolean confirm = cm.getBooleanProperty(propName, new Boolean("false"));
  return confirm.booleanValue();
 } // end of confirmExecute method

}
