package oracle.sysman.eml.ip.ui.edit;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AccessElement;
import oracle.sysman.eml.app.Console;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPPreviewBean;
import oracle.sysman.eml.ip.render.reg.IPRegistration;
import oracle.sysman.eml.ip.render.reg.IPRegistrationException;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is the controller for the General and Elements pages of the report
 * definition wizard, and it keeps the wizard's edit state for the Publish
 * and Access pages as well: the edit bean (the report being created or
 * edited) and the UI bean, kept in the session cache under the edit state
 * key of the report. The report being edited is remembered in the session,
 * because the wizard's forms post without its ID.
 */
public class IPRepDefEditController extends PageHandler
{
   private static Category s_log = Category.getInstance(IPRepDefEditController.class);

   protected static final String REPDEF_EDITSTATE = "repDefEditState";
   protected static final String EVENT = "event";
   protected static final String REPORT_ID = "reportID";

   private static final String EDIT_BEAN = "editBean";
   private static final String UI_BEAN = "uiBean";
   private static final String LAST_EDIT_TIME = "lastEditTime";
   private static final String CURRENT_KEY = REPDEF_EDITSTATE + ".currentKey";

   // The wizard's tabs
   private static final int GENERAL_TAB = 0;
   private static final int ELEMENTS_TAB = 1;
   private static final int PUBLISH_TAB = 2;
   private static final int ACCESS_TAB = 3;

   private static final String GENERAL_PAGE = "ip/edit/editRepDefGeneralPage.jsp";
   private static final String ELEMENTS_PAGE = "ip/edit/editRepDefElementsPage.jsp";
   private static final String PUBLISH_PAGE = "ip/edit/editRepDefPublishPage.jsp";

   /** Validation statuses of validateReport */
   static final int VALID = 0;
   static final int INVALID = 1;
   static final int VALID_WITH_WARNINGS = 2;

   protected PageForward handleEvent(PageInfo pageInfo)
   throws ServletException, IOException
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      String console = EMServletUtil.getServletPath(context, request) + "/";
      String event = request.getParameter(EVENT);
      if (event == null)
         event = "";

      HashMap editState = getEditState(pageInfo);
      RepDefUIBean uiBean = getUIBean(editState);
      RepDefEditBean editBean = getEditBean(editState);

      if (!event.equals("") && reportViolation(pageInfo, editState))
         return null;
      clearValidateErrors(uiBean);
      request.setAttribute("repDefUIBean", uiBean);
      request.setAttribute("repDefEditBean", editBean);

      if (event.equals("doCancel"))
      {
         clearEditState(pageInfo);
         HashMap pageProps = new HashMap();
         pageProps.put(EVENT, "createCancelled");
         return new PageForward(URLUtil.getURL(console + "reports/admin", pageProps, null), true);
      }
      if (!event.equals(""))
         saveRepDefToBean(pageInfo, editState);
      boolean returned = takeElementPagesResults(pageInfo, editBean);

      // the elements table's commands: add elements (the element selection page), an element's
      // parameters (its parameters page) or its removal; the element by its row
      if (event.equals("doAddElements"))
         return toElementPage(pageInfo, uiBean, editBean, null);
      if (event.startsWith("doSetParameters:") || event.startsWith("doDeleteElements:"))
      {
         IPElement element = editBean.getElements()[Integer.parseInt(event.substring(event.indexOf(':') + 1))];
         if (event.startsWith("doSetParameters:"))
            return toElementPage(pageInfo, uiBean, editBean, element);
         editBean.getReport().removeElement(element);
         uiBean.setSelectedTab(ELEMENTS_TAB);
      }
      if (event.equals("publishTab") || event.equals("accessTab"))
      {
         HashMap pageProps = new HashMap();
         if (editBean.getReportGUID() != null && editBean.getReportGUID().length() > 0)
            pageProps.put(REPORT_ID, editBean.getReportGUID());
         String page = event.equals("publishTab") ? "reports/edit/publishPage" : "reports/edit/accessPage";
         return new PageForward(URLUtil.getURL(console + page, pageProps, null), true);
      }
      else if (event.equals("doPreview"))
      {
         return handlePreview(pageInfo, editState);
      }
      else if (event.equals("doOK"))
      {
         int status = validateReport(pageInfo, context, request, editBean, uiBean);
         if (status != INVALID)
            return SaveAndReturnStatus(pageInfo, editState, editBean, status);
         // stay on the current tab with the errors
      }
      else if (event.equals("elementsTab") || (event.equals("") && returned))
      {
         uiBean.setSelectedTab(ELEMENTS_TAB);
      }
      else if (event.equals("generalTab") || event.equals(""))
      {
         uiBean.setSelectedTab(GENERAL_TAB);
      }

      super.handleEvent(pageInfo);
      pageInfo.setFileName(uiBean.getSelectedTab() == ELEMENTS_TAB ? ELEMENTS_PAGE : GENERAL_PAGE);
      return null;
   }

   protected PageForward prepareData(PageInfo pageInfo)
             throws IOException, ServletException
   {
     IPHelp.setIPPageHelpTopic(pageInfo);
     return super.prepareData(pageInfo);
   }

   protected String getPageHeader(PageInfo pageInfo)
   {
      return getUIBean(getEditState(pageInfo)).getHeader();
   }

   public Link[] getNavigatorPath(PageInfo pageInfo)
   {
      Link[] links = new Link[1];
      links[0] = new SelectionLink("reports/admin");
      return links;
   }

   /**
    * The cache key of the edit state of a report; null for a new report.
    */
   public static String getEditStateCacheKey(String reportID)
   {
      return IPCacheManager.getCacheKey(REPDEF_EDITSTATE + ":" + ((reportID == null) ? "" : reportID));
   }

   public static HashMap getEditState(PageInfo pageInfo)
   {
      return getEditState(pageInfo.getServletRequest());
   }

   /**
    * The edit state of the report named by the request's "reportID"
    * (parameter or attribute), else of the report the wizard is editing;
    * created when there is none. With action=createLike the named report is
    * loaded as a new report.
    */
   public static HashMap getEditState(HttpServletRequest request)
   {
      HttpSession session = request.getSession();
      ServletContext context = session.getServletContext();
      String reportID = request.getParameter(REPORT_ID);
      if (reportID == null)
         reportID = (String) request.getAttribute(REPORT_ID);
      boolean createLike = "createLike".equals(request.getParameter("action"));

      String key;
      if (reportID != null && reportID.length() > 0 && !createLike)
         key = getEditStateCacheKey(reportID);
      else if (reportID != null && reportID.length() > 0)
         key = getEditStateCacheKey(null);
      else
      {
         key = (String) session.getAttribute(CURRENT_KEY);
         if (key == null)
            key = getEditStateCacheKey(null);
      }
      session.setAttribute(CURRENT_KEY, key);

      HashMap editState = (HashMap) IPCacheManager.getCachedObject(request, key);
      if (editState != null)
         return editState;

      editState = new HashMap();
      RepDefEditBean editBean = null;
      if (reportID != null && reportID.length() > 0)
      {
         try
         {
            IPReport report = IPRegistration.getReportFromRep(context, request, reportID, null, null, createLike);
            ScheduleSegmentBean schedule = IPRegistration.getScheduleFromRep(context, request, report,
               report.getSched(), report.getOriginalScheduleChecked());
            // a copy starts from the original's schedule without its job: it gets one of its own when saved scheduled
            if (createLike)
               report.setSched(null);
            editBean = new RepDefEditBean(context, request, report, schedule);
            editState.put(LAST_EDIT_TIME, report.getLastEditTime());
         }
         catch (IPRegistrationException e)
         {
            s_log.error("Unable to load report " + reportID, e);
         }
      }
      if (editBean == null)
         editBean = new RepDefEditBean(context, request);
      // the scheduled report's job, whose status the tab shows once the repository holds a run of it to read
      String jobID = editBean.getReport().getSched();
      if (jobID != null && IPRepository.getPublishStatusBucket(context, request, jobID) == null)
         jobID = null;
      RepDefUIBean uiBean = new RepDefUIBean(request, editBean.getReportGUID(),
         jobID, editBean.getTitle(), false, editBean.getReportTimePeriodText(), editBean.getReportTimeZone());
      editState.put(EDIT_BEAN, editBean);
      editState.put(UI_BEAN, uiBean);
      IPCacheManager.setCachedObject(request, key, editState);
      return editState;
   }

   public static RepDefUIBean getUIBean(HashMap editState)
   {
      return (RepDefUIBean) editState.get(UI_BEAN);
   }

   public static RepDefEditBean getEditBean(HashMap editState)
   {
      return (RepDefEditBean) editState.get(EDIT_BEAN);
   }

   /**
    * Drops the edit state of the report the wizard is editing.
    */
   public static void clearEditState(PageInfo pageInfo)
   {
      HttpSession session = pageInfo.getServletRequest().getSession();
      String key = (String) session.getAttribute(CURRENT_KEY);
      clearEditState(pageInfo, (key == null) ? getEditStateCacheKey(null) : key);
   }

   public static void clearEditState(PageInfo pageInfo, String editStateCacheKey)
   {
      IPCacheManager.removeCachedObject(pageInfo, editStateCacheKey);
      pageInfo.getServletRequest().getSession().removeAttribute(CURRENT_KEY);
   }

   /**
    * Whether the stored report was deleted or edited in another session
    * since this edit began; if so the error is shown on the General page.
    */
   public static boolean reportViolation(PageInfo pageInfo, HashMap editState)
   {
      RepDefEditBean editBean = getEditBean(editState);
      if (editBean.getReportGUID() == null)
         return false;
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
      Timestamp started = (Timestamp) editState.get(LAST_EDIT_TIME);
      Timestamp current = null;
      try
      {
         current = IPRegistration.getRptLastEditedTime(pageInfo.getServletContext(), request,
            editBean.getReportGUID());
      }
      catch (IPRegistrationException e)
      {
         s_log.error("Unable to read the last edit time of report " + editBean.getReportGUID(), e);
      }
      if (current != null && (started == null || !current.after(started)))
         return false;

      RepDefUIBean uiBean = getUIBean(editState);
      uiBean.addError(rb.getString((current == null) ? "ERR_REPORT_DELETED_IN_ANOTHER_SESSION"
                                                     : "ERR_UNEXPECTED"));
      uiBean.setErrorOccurred(true);
      uiBean.setSelectedTab(GENERAL_TAB);
      request.setAttribute("repDefUIBean", uiBean);
      request.setAttribute("repDefEditBean", editBean);
      pageInfo.setFileName(GENERAL_PAGE);
      return true;
   }

   public static void clearValidateErrors(RepDefUIBean uiBean)
   {
      uiBean.clearErrorList();
      uiBean.setErrorOccurred(false);
      uiBean.clearWarningList();
      uiBean.setWarningOccurred(false);
   }

   /**
    * Copies the fields of the page that was shown (the UI bean's selected
    * tab) from the request into the edit bean. Fields not in the request
    * are kept, except check boxes, which are only sent when checked.
    */
   public static void saveRepDefToBean(PageInfo pageInfo, HashMap editState)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      RepDefEditBean editBean = getEditBean(editState);
      int tab = getUIBean(editState).getSelectedTab();
      if (tab == GENERAL_TAB)
      {
         if (request.getParameter("title") != null)
            editBean.setTitle(request.getParameter("title").trim());
         if (request.getParameter("description") != null)
            editBean.setDescription(request.getParameter("description"));
         // the category choices' values are the categories' message ids, which the report keeps
         if (request.getParameter("categoryName") != null)
         {
            editBean.setCategoryName(request.getParameter("categoryName"));
            editBean.setCategoryNameNLS(request.getParameter("categoryName"));
         }
         if (request.getParameter("subcategoryName") != null)
         {
            editBean.setSubcategoryName(request.getParameter("subcategoryName"));
            editBean.setSubcategoryNameNLS(request.getParameter("subcategoryName"));
         }
         if (request.getParameter("targetSelectionMode") != null)
            editBean.setTargetSelectionMode(request.getParameter("targetSelectionMode"));
         if (request.getParameter("reportTimePeriodText") != null)
            editBean.setReportTimePeriodText(request.getParameter("reportTimePeriodText"));
         if (request.getParameter("reportTimeZone") != null)
            editBean.setReportTimeZone(request.getParameter("reportTimeZone"));
         editBean.setReportTimePeriodOption(request.getParameter("reportTimePeriodOption") != null);
         editBean.setReportTimePeriodUserCust(request.getParameter("reportTimePeriodUserCust") != null);
         editBean.setGenerateOwnerContext(request.getParameter("generateOwnerContext") != null);
      }
      else if (tab == ELEMENTS_TAB)
      {
         if (request.getParameter("style") != null)
            editBean.setStyle(request.getParameter("style"));
         editBean.setShowNavigation(request.getParameter("showNavigation") != null);
         editBean.setShowTOC(request.getParameter("showTOC") != null);
      }
      else if (tab == PUBLISH_TAB)
      {
         editBean.setScheduleChecked(request.getParameter("scheduleChecked") != null ? Boolean.TRUE : Boolean.FALSE);
         editBean.setStoreChecked(request.getParameter("storeChecked") != null);
         editBean.setEmailChecked(request.getParameter("emailChecked") != null ? Boolean.TRUE : Boolean.FALSE);
         editBean.setPublishToPublic(request.getParameter("publishToPublic") != null);
         if (request.getParameter("emailSender") != null)
            editBean.setEmailSender(request.getParameter("emailSender"));
         if (request.getParameter("emailSubject") != null)
            editBean.setEmailSubject(request.getParameter("emailSubject"));
         if (request.getParameter("emailRecipients") != null)
            editBean.setEmailRecipients(request.getParameter("emailRecipients"));
         if (request.getParameter("purgePolicyMode") != null)
            editBean.setPurgePolicyMode(request.getParameter("purgePolicyMode"));
         if (request.getParameter("purgeNumIntervals") != null)
            editBean.setPurgeNumIntervals(request.getParameter("purgeNumIntervals"));
         if (request.getParameter("purgeRetentionInterval") != null)
            editBean.setPurgeRetentionInterval(request.getParameter("purgeRetentionInterval"));
         if (request.getParameter("purgeKeepVersions") != null)
            editBean.setPurgeKeepVersions(request.getParameter("purgeKeepVersions"));
      }
      else if (tab == ACCESS_TAB && editBean.getAccessPageSegmentBean() != null)
      {
         // the users and roles its access segment holds may view it, and so does its owner
         ArrayList users = new ArrayList();
         users.add(new AccessElement(editBean.getOwner(), AccessElement.ADMIN, "", "VIEW_TARGET"));
         users.addAll(editBean.getAccessPageSegmentBean().getAccessElementList());
         editBean.setUsers((AccessElement[]) users.toArray(new AccessElement[users.size()]));
      }
   }

   /**
    * Leaves for the page that adds elements (no element given) or for the parameters page of the
    * element given, with a bean of its own in the session cache that names this page to return
    * to; the bean's ID goes with the page's URL and comes back with the return.
    */
   private static PageForward toElementPage(PageInfo pageInfo, RepDefUIBean uiBean, RepDefEditBean editBean,
                                            IPElement element)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
      String console = EMServletUtil.getServletPath(pageInfo.getServletContext(), request) + "/";
      String page = (element == null) ? "reports/edit/elementSelection" : "reports/edit/elementParameters";
      String idName = (element == null) ? IPElementSelectionController.ELEMENT_SEARCH_ID
                                        : IPSetParametersController.SET_PARAMETERS_BEAN_ID;
      String beanID = IPCacheManager.getCacheKey(page + System.currentTimeMillis());

      HashMap back = new HashMap();
      if (editBean.getReportGUID() != null)
         back.put(REPORT_ID, editBean.getReportGUID());
      back.put(idName, beanID);
      HashMap params = new HashMap();
      params.put(EVENT, (element == null) ? "search" : "doLoad");
      params.put(idName, beanID);

      if (element == null)
      {
         ElementSearchUIBean bean = new ElementSearchUIBean(uiBean.getHeader(), beanID, page, rb,
                                                            uiBean.getTargetTypeChoiceList());
         bean.setReturnURL(URLUtil.getURL(console + "reports/edit", back, null));
         IPCacheManager.setCachedObject(request, beanID, bean);
      }
      else
      {
         SetParametersUIBean bean = new SetParametersUIBean(uiBean.getHeader(), beanID, page, rb);
         bean.setReturnURL(URLUtil.getURL(console + "reports/edit", back, null));
         bean.getNavPath();
         bean.setReport(editBean.getReport());
         bean.setElement(element);
         IPCacheManager.setCachedObject(request, beanID, bean);
      }
      return new PageForward(URLUtil.getURL(console + page, null, params), true);
   }

   /**
    * What the element pages hand back when they return here (their bean named by the request):
    * the elements chosen are added to the report; the parameters and targets set for an element
    * are the element's, unless that page was cancelled. True when a page returned.
    */
   private static boolean takeElementPagesResults(PageInfo pageInfo, RepDefEditBean editBean)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      String searchID = request.getParameter(IPElementSelectionController.ELEMENT_SEARCH_ID);
      String paramsID = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
      String beanID = (searchID != null) ? searchID : paramsID;
      Object bean = (beanID == null) ? null : IPCacheManager.getCachedObject(request, beanID);
      if (bean instanceof ElementSearchUIBean)
         editBean.addElements(((ElementSearchUIBean) bean).getSelectedElementsList());
      else if (bean instanceof SetParametersUIBean && !((SetParametersUIBean) bean).getCancelled())
      {
         SetParametersUIBean params = (SetParametersUIBean) bean;
         params.getElement().setParameters(params.getParameters());
         params.getElement().setTargets(params.getTargets());
      }
      if (bean != null)
         IPCacheManager.removeCachedObject(pageInfo, beanID);
      return bean != null;
   }

   /**
    * Checks the definition before it is saved; errors and warnings go to
    * the UI bean.
    * @return VALID, VALID_WITH_WARNINGS or INVALID
    */
   public static int validateReport(PageInfo pageInfo, ServletContext context, HttpServletRequest request,
                                    RepDefEditBean editBean, RepDefUIBean uiBean)
   {
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
      String title = editBean.getTitle();
      if (title == null || title.trim().length() == 0)
         uiBean.addError(rb.getString("ERR_TITLE_REQUIRED"));
      else if (editBean.getReportGUID() == null
               && IPRegistration.doesReportExist(context, request, title, editBean.getOwner()))
         uiBean.addError(rb.getString("ERR_REPORT_ALREADY_EXISTS"));
      if (isEmpty(editBean.getCategoryName()) || isEmpty(editBean.getSubcategoryName()))
         uiBean.addError(rb.getString("ERR_CATEGORY_INFO_REQUIRED"));

      boolean scheduled = Boolean.TRUE.equals(editBean.getScheduleChecked());
      boolean emailed = Boolean.TRUE.equals(editBean.getEmailChecked());
      if (!scheduled && emailed)
         uiBean.addError(rb.getString("ERR_PUBLISH_REQUIRED_TO_EMAIL"));
      if (!scheduled && editBean.getStoreChecked())
         uiBean.addError(rb.getString("ERR_PUBLISH_REQUIRED_TO_STORE"));
      if (scheduled && !emailed && !editBean.getStoreChecked())
         uiBean.addError(rb.getString("ERR_PUBLISH_REQUIRED_TO_SCHEDULE"));
      if (scheduled && emailed && isEmpty(editBean.getEmailRecipients()))
         uiBean.addError(rb.getString("ERR_PUBLISH_EMAIL_ADDR_REQUIRED"));
      if (scheduled && emailed && isEmpty(editBean.getEmailSubject()))
         uiBean.addWarning(rb.getString("WARN_NO_EMAIL_SUBJECT_SET"));
      // a scheduled report runs as the view user, in its owner's context, for the targets it specifies (the view user picks none)
      if (scheduled && "ON_DEMAND_MODE".equals(editBean.getTargetSelectionMode()))
         uiBean.addError(MessageFormat.format(rb.getString("ERR_PUBLISH_REQ_EARLY_TGT_BINDING"),
                                              new Object[] { rb.getString("USE_REPORT_TARGET"),
                                                             rb.getString("GENERATE_CONTEXT_OPTION_VALIDATION_ERROR") }));
      else if (scheduled && !editBean.getGenerateOwnerContext())
         uiBean.addError(MessageFormat.format(rb.getString("ERR_PUBLISH_IN_OWNER_CONTEXT"),
                                              new Object[] { rb.getString("GENERATE_CONTEXT_OPTION_VALIDATION_ERROR") }));

      // the schedule's errors as its segment gives them (a start date that is none, ...)
      DataObject schedule = scheduled ? editBean.getScheduleBean().getErrors() : null;
      DataObjectList scheduleErrors = (schedule == null) ? null : (DataObjectList) schedule.selectValue(null, "errorList");
      for (int i = 0; scheduleErrors != null && i < scheduleErrors.getLength(); i++)
         uiBean.addError(scheduleErrors.getItem(i).selectValue(null, "label") + ": " + scheduleErrors.getItem(i).selectValue(null, "message"));

      if (uiBean.getErrorList() != null && uiBean.getErrorList().size() > 0)
      {
         uiBean.setErrorOccurred(true);
         return INVALID;
      }
      if (uiBean.getWarningList() != null && uiBean.getWarningList().size() > 0)
      {
         uiBean.setWarningOccurred(true);
         return VALID_WITH_WARNINGS;
      }
      return VALID;
   }

   private static boolean isEmpty(String s)
   {
      return s == null || s.trim().length() == 0;
   }

   /**
    * Saves the report (inserted when new, else modified), drops the edit
    * state and returns to the Report Definitions page, which shows the
    * outcome (createComplete or editComplete) from the message passed along.
    */
   public static PageForward SaveAndReturnStatus(PageInfo pageInfo, HashMap editState,
                                                 RepDefEditBean editBean, int validationStatus)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      boolean creating = editBean.getReportGUID() == null;

      HashMap msgMap = new HashMap();
      msgMap.put("title", editBean.getTitle());
      if (validationStatus == VALID_WITH_WARNINGS)
         msgMap.put("warningArray", new ArrayList(getUIBean(editState).getWarningList()));
      try
      {
         if (creating)
            IPRegistration.saveReportToRep(context, request, editBean);
         else
            IPRegistration.modifyReportToRep(context, request, editBean);
      }
      catch (IPRegistrationException e)
      {
         s_log.error("Unable to save report " + editBean.getTitle(), e);
         msgMap.put("createExceptionMsg", e.getMessage());
      }
      if (!msgMap.containsKey("createExceptionMsg"))
      {
         boolean hadJob = !isEmpty(editBean.getReport().getSched());
         try
         {
            schedulePublishJob(pageInfo, editBean);
         }
         catch (SQLException e)
         {
            s_log.error("Unable to schedule report " + editBean.getTitle(), e);
            ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
            msgMap.put("createExceptionMsg", MessageFormat.format(rb.getString(hadJob ? "ERR_PUBLISH_JOB_EDIT_ERROR"
                                                                                      : "ERR_PUBLISH_JOB_SUBMIT_ERROR"),
                                                                  new Object[] { e.getMessage() }));
         }
      }
      clearEditState(pageInfo);

      InterPageMessage msg = new InterPageMessage();
      msg.setBody(msgMap);
      HashMap pageProps = new HashMap();
      pageProps.put(EVENT, creating ? "createComplete" : "editComplete");
      String dest = URLUtil.getURL(EMServletUtil.getServletPath(context, request) + "/" + "reports/admin",
                                   pageProps, null);
      return new PageForward(MessageManager.getInstance(request).appendToURL(dest, msg), true);
   }

   /**
    * A scheduled report runs as a job of its own type, PublishReport, on the schedule of its Publish tab: its command
    * has the view user fetch the report's page from this console (the page stores a copy when the report keeps copies)
    * and mails the page when e-mail is on. The job replaces the one the report had (a schedule edited moves the job);
    * a report no longer scheduled keeps none. The report holds its job's id as its schedule GUID.
    */
   private static void schedulePublishJob(PageInfo pageInfo, RepDefEditBean editBean) throws SQLException
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      IPReport report = editBean.getReport();
      boolean scheduled = Boolean.TRUE.equals(editBean.getScheduleChecked());
      if (!scheduled && isEmpty(report.getSched()))
         return;
      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      Connection conn = connSrv.getConnection(request);
      boolean done = false;
      try
      {
         conn.setAutoCommit(false);
         if (!isEmpty(report.getSched()))
         {
            try
            {
               JobManager.instance().stopJob(conn, report.getSched());
               conn.commit();
            }
            catch (SQLException e)
            {
               // nothing of it runs
               JDBCUtil.forceTransactionRollback(conn);
            }
            JobManager.instance().deleteJob(conn, report.getSched(), false);
         }
         String jobID = null;
         if (scheduled)
         {
            boolean emailed = Boolean.TRUE.equals(editBean.getEmailChecked());
            HashMap hit = new HashMap();
            hit.put("reportID", report.getID());
            hit.put("action", !editBean.getStoreChecked() ? "generate" : emailed ? "genAndSave" : "save");
            ArrayList params = new ArrayList();
            params.add(new Parameter("omsURL", Console.getHostUrlWithProtocol(context)));
            params.add(new Parameter("hitURI", URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/reports/render", hit, null)));
            params.add(new Parameter("locale", NLSUtil.getClientLocale(request).toString()));
            if (emailed)
            {
               params.add(new Parameter("sender", editBean.getEmailSender()));
               params.add(new Parameter("recipients", editBean.getEmailRecipients()));
               params.add(new Parameter("emailSubject", editBean.getEmailSubject()));
            }
            jobID = JobManager.instance().scheduleJob(conn, report.getTitle(), "PublishReport", report.getDesc(), new Target[0],
                                                      (Parameter[]) params.toArray(new Parameter[params.size()]),
                                                      JobUIUtil.getSchedule(editBean.getScheduleBean()))[0];
         }
         IPRegistration.updateReportScheduleGuid(conn, jobID, report.getID(), scheduled ? editBean.getScheduleBean() : null);
         report.setSched(jobID);
         conn.commit();
         done = true;
      }
      finally
      {
         if (!done)
            JDBCUtil.forceTransactionRollback(conn);
         JDBCUtil.close(conn);
      }
   }

   /**
    * Shows the report as defined so far: it is cached under a report key
    * and rendered in preview mode, with a way back to the wizard.
    */
   public static PageForward handlePreview(PageInfo pageInfo, HashMap editState)
   {
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext context = pageInfo.getServletContext();
      ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
      RepDefUIBean uiBean = getUIBean(editState);
      String console = EMServletUtil.getServletPath(context, request) + "/";

      String reportKey = IPCacheManager.getCacheKey("preview" + System.currentTimeMillis());
      IPPreviewBean previewBean = new IPPreviewBean(uiBean.getHeader(), rb.getString("PREVIEW"),
         reportKey, "reports/edit", getEditBean(editState).getReport());
      previewBean.setReturnURL(uiBean.getFormDestination());
      IPCacheManager.setCachedObject(request, reportKey, previewBean);

      HashMap params = new HashMap();
      params.put("reportKEY", reportKey);
      params.put("action", "preview");
      return new PageForward(URLUtil.getURL(console + "reports/render", params, null), true);
   }
}
