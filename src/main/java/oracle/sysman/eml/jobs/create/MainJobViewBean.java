/*
 * Works out what a job create, edit or view page shows, from a MainJobBean and its FlagsBean.
 * setDisplay decodes the bean's DisplayFlags into button and page visibility. It also gathers info
 * messages (missing view privilege, expired job, which pages can be edited, reassignment, invalid
 * time zone) and publishes them once on the request under "errors". setHeader picks a header
 * resource key by action and context and formats it with the localized job type label and a job
 * name. The getters only return computed values after these two methods have run on the same
 * instance.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

public class MainJobViewBean
{
  /**
   * Package-private, so only classes in this package can create an instance.
   */
  MainJobViewBean()
  {
  }


  /**
   * Button and page flags are updated only when DisplayFlags.getDisplayFlags returns non-null;
   * otherwise they keep their earlier values. Messages are added to errorDataList in a fixed order
   * and published at the end.
   */
  public void setDisplay(HttpServletRequest  request,
			 MainJobBean viewBean)
  {
    FlagsBean flagsBean = viewBean.getFlagsBean();

    DisplayFlags dispFlags = DisplayFlags.getDisplayFlags(flagsBean);
    // Set whether or not display flags exist, so getJobExpired always reflects the latest call.
    m_expired = flagsBean.getExpired();
    if (dispFlags != null) {
      int showButtons = dispFlags.getButtonsToDisplay();

      // button bits: cancel 1, ok 2, submit 4, save 8, continue 16, edit 32
      m_showOk       = (showButtons & 2)    == 2;
      // Example: showButtons = 6 (2 | 4) makes only Ok and Submit true.
      m_showSubmit   = (showButtons & 4)    == 4;
      m_showSave     = (showButtons & 8)    == 8;
      // 0x10 and 16 are the same bit, so the mask test is consistent with the decimal bits above.
      m_showContinue = (showButtons & 0x10) == 16;
      m_showCancel   = (showButtons & 1)    == 1;
      m_showEdit     = (showButtons & 0x20) == 32;

      // page mode 0 means the page is hidden
      m_showGeneral  = dispFlags.getGeneralPageMode()  != 0;
      m_showParameter = dispFlags.getParamPageMode()   != 0;
      m_showCredential = dispFlags.getCredsPageMode()   != 0;
      m_showSchedule = dispFlags.getSchedulePageMode() != 0;
      m_showAccess   = dispFlags.getAccessPageMode()   != 0;
    }

    // Collects the ErrorData messages for this request; it is built even when nothing will be
    // published.
    List              errorDataList = new ArrayList();
    ResourceBundle      jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);

    // The error message is displayed only if the user
    // lacks "VIEW" priv on the job's targets
    if (flagsBean.getAction().equals("editJob") &&
        ! flagsBean.hasViewOnTargets() )
    {
      // With no view privilege this is the only edit message, since the else-if skips the expired,
      // page-mode and reassignment checks.
      errorDataList.add(new ErrorData(false, "",
            jobsRB.getString("CREATE_JOB_NO_VIEW_ALL_TARGETS"), null,
	    null, null, null,
	    null));
    }
    else if (flagsBean.getAction().equals("editJob")) {

      // Reached only on the edit path when the user can view all targets.
      if (flagsBean.getExpired())
      {
        errorDataList.add(new ErrorData(false, "",
            jobsRB.getString("CREATE_JOB_NO_MORE_EXECS"), null,
	    null, null, null,
	    null));
      }

      // Builds a comma-separated list of localized names of editable pages, always in the order
      // General, Parameters, Credentials, Schedule, Access; it stays null when no page is in mode
      // 2.
      String editModePages = null;

      // allPagesView stays true only if no page is in mode 2, and allPagesEdit stays true only if
      // no page is in mode 1. A hidden page (mode 0) changes neither flag.
      boolean allPagesView = true;
      boolean allPagesEdit = true;


      // page mode 2 is editable, page mode 1 is view only
      if (dispFlags.getGeneralPageMode() == 2) {
      	allPagesView = false;
        editModePages = jobsRB.getString("CREATE_JOB_DEFINITION_LINK");
      }
      else if (dispFlags.getGeneralPageMode() == 1)
      {
      	allPagesEdit = false;
      }

      if (dispFlags.getParamPageMode() == 2) {
      	allPagesView = false;
      if (editModePages == null)
      {
        editModePages = jobsRB.getString("CREATE_JOB_PARAMETERS_LINK");
      }
      else
      {
        // Example: General and Parameters both editable gives "<definition link text>, <parameters
        // link text>".
        editModePages = editModePages +
                        ", " +
                        jobsRB.getString("CREATE_JOB_PARAMETERS_LINK");
      }
      }
      else if (dispFlags.getParamPageMode() == 1)
      {
      	allPagesEdit = false;
      }

      if (dispFlags.getCredsPageMode() == 2) {
      	allPagesView = false;

      if (editModePages == null)
      {
        editModePages = jobsRB.getString("CREATE_JOB_CREDENTIALS_LINK");
      }
      else
      {
        editModePages = editModePages +
                        ", " +
                        jobsRB.getString("CREATE_JOB_CREDENTIALS_LINK");
      }
      }
      else if (dispFlags.getCredsPageMode() == 1)
      {
      	allPagesEdit = false;
      }

      if (dispFlags.getSchedulePageMode() == 2) {
      	allPagesView = false;

      if (editModePages == null)
      {
        editModePages = jobsRB.getString("CREATE_JOB_SCHEDULE_LINK");
      }
      else
      {
       editModePages = editModePages +
                       ", " +
                       jobsRB.getString("CREATE_JOB_SCHEDULE_LINK");

      }
      }
      else if (dispFlags.getSchedulePageMode() == 1)
      {
      	allPagesEdit = false;
      }

      if (dispFlags.getAccessPageMode() == 2) {
      	allPagesView = false;

      if (editModePages == null)
      {
        editModePages = jobsRB.getString("CREATE_JOB_ACCESS_LINK");
      }
      else
      {
        editModePages = editModePages +
                        ", " +
                        jobsRB.getString("CREATE_JOB_ACCESS_LINK");
      }
      }
      else if (dispFlags.getAccessPageMode() == 1)
      {
      	allPagesEdit = false;
      }

      // Also true when every page is hidden (mode 0), because hidden pages never clear
      // allPagesView.
      if (allPagesView) {
      	// add the noAccess Message
	errorDataList.add(new ErrorData(false, "",
	jobsRB.getString("NO_PRIVILEGE_FOR_MODIFY_INFO"), null,
	null, null, null,
	null));
      }
      else if (allPagesEdit == false && editModePages != null)
      {

        // Only for a mix of editable and view-only pages; the list of editable page names becomes
        // argument {0}. When every shown page is editable, no message is added.
        String infoMsg = jobsRB.getString("MODIFY_JOB_PAGES_INFO");

	Object[] args = {editModePages};

        infoMsg = MessageFormat.format (infoMsg, args);

	errorDataList.add(new ErrorData(false, "",
	infoMsg, null,
	null, null, null,
	null));
      }


      /* there is a special message for the reassignment during edit targets flow */

      if ( dispFlags.getCredsPageMode() == 2 &&
           "TypeJob".equals (flagsBean.getType()) &&
           flagsBean.isReassigned())
      {
        // Needs all three conditions: the credentials page is editable, the type is "TypeJob", and
        // the job was reassigned.
        errorDataList.add(new ErrorData(false, "",
            jobsRB.getString("CREATE_JOB_REASSIGNED_ERROR"), null,
	    null, null, null,
	    null));
      }
    }

    // The time zone check runs for every action, not only editJob, but only when the schedule page
    // is editable (mode 2).
    TimeZoneInfo tz = viewBean.getEditOpTimezone();
    ScheduleSegmentBean sch = viewBean.getScheduleSegmentBean();
    if (JobUtil.isInvalidTimezone(sch,
                                tz,
                                viewBean.getFlagsBean()) &&
        2 == DisplayFlags.
         getDisplayFlags(viewBean.getFlagsBean()).
         getSchedulePageMode() )
    {
    String errorMessasge= null;
    // Only time zone types 1 and 3 can produce a message; any other type leaves errorMessasge
    // null.
    switch ( tz.getTimezoneType())
    {
    case 1:
        // Region based time zones need to be checked only
        // when start time is not "now"
       if (viewBean.getFlagsBean().getDefaultUI()) {
        if (dispFlags.getGeneralPageMode() == 2  &&
    	  !"now".equals(sch.getStartType()))
       {
        // Case 1 needs the default UI, an editable General page and a start type other than "now";
        // only then is the region zone formatted as {0}.
        String obj = tz.getTimezoneDisplay(NLSUtil.getClientLocale(request, 2));
        Object[] args = { obj };
        errorMessasge = MessageFormat.format (jobsRB.getString
                ("INVALID_TIMEZONE_EDIT_MODE_REPOSITORY"), args);
       }
      }
      break;
    case 3:
        // Mode 1 (view-only General page) gets the view-mode text; modes 0 and 2 both fall to the
        // edit-mode text.
        if (dispFlags.getGeneralPageMode() ==  1)
        {
         String obj = tz.getTimezoneDisplay(NLSUtil.getClientLocale(request, 2));
         Object[] args = { obj };
        errorMessasge = MessageFormat.format (jobsRB.getString("INVALID_TIMEZONE_VIEW_MODE_OFFSET"),args);
        }
        else
        {
         String obj = tz.getTimezoneDisplay(NLSUtil.getClientLocale(request, 2));
         Object[] args = { obj };
        errorMessasge = MessageFormat.format (jobsRB.getString("INVALID_TIMEZONE_EDIT_MODE_OFFSET"),args);
        }
       break;
    default :
        break;
    }
    // Guards against both no message and a resource string that formats to blank.
    if (errorMessasge != null && !errorMessasge.trim().equals("") )
    {
        errorDataList.add(new ErrorData(false, "",
        errorMessasge, null,
	     null, null,
	     null, null));
    }
    }


    // A message shown on a previous page is retained and
    // not replaced; the info is only displayed once.
    if (!flagsBean.getIsInfoDisplayed())
    {
      // The instruction text is set only the first time through and never for viewJob; otherwise
      // it keeps its prior value, or null if it was never set.
      if (!flagsBean.getAction().equals("viewJob"))
      {

        // set the instruction text for the creation
        m_createInstructionText =
            JobUtil.getNLSDisplayName(request,
                                viewBean.getType(),
            viewBean.getCreateTextNlsId(),
            viewBean.getCreateTextDefault(),
            null);
      }
    }

    // Messages are published only if none were shown before for this FlagsBean.
    if (errorDataList.size() > 0 &&
        !flagsBean.getIsInfoDisplayed())
    {
      ErrorData[] errorDataObj = new ErrorData[errorDataList.size()];
      errorDataObj = (ErrorData[])errorDataList.toArray(errorDataObj);
      // The list becomes an array for MsgUtil, and messageType is then forced to "info" before the
      // result is stored as the request attribute "errors".
      DictionaryData infoData = MsgUtil.getErrorData(errorDataObj, null, null);
      /* Normally the messageType is info. Here it is put explicitly.*/
      infoData.put("messageType", "info");
	request.setAttribute("errors", infoData);
    }

    // Set after publishing, so later calls with the same FlagsBean skip both the messages and the
    // instruction text, while button and page flags are still recomputed.
    flagsBean.setIsInfoDisplayed(true);
  }

  /**
   * Picks a header key from action and context, then formats it with the localized job type label
   * as {0} and, for most actions, a job name as {1}. The context "ctxActive" means an active job,
   * the four CA contexts share the CA headers, and any other context is treated as the library.
   */
  public void setHeader(HttpServletRequest request,
		MainJobBean mainJobBean) {

    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String resourceID = null;
    String action = mainJobBean.getFlagsBean().getAction();
    String context= mainJobBean.getFlagsBean().getCtxType();
    String nlstype = JobUIUtil.getLocalizedJobTypeLabel(request,
    	mainJobBean.getType());


    // Check whether it's create or edit
    if (action.equals("createNew") || action.equals("createLike"))
    {
      if (context.equals("ctxActive"))
      {
      resourceID = "HEADER_CREATE_JOB";
      }
      else if (context.equals("userCA") ||
               context.equals("targetCA") ||
	       context.equals("msTargetCA") ||
	       context.equals("msTemplateCA"))
      {
      resourceID = "HEADER_CREATE_CA";
      }
      else
      {
      resourceID = "HEADER_CREATE_LIB_JOB";
      }
      String title = jobsRB.getString(resourceID);
      // Create headers take only the type label; the name argument is added for copy, submit, edit
      // and view.
      m_header = MessageFormat.format(title, nlstype);
    }
    else if (action.equals("copyToLibrary"))
    {
      resourceID = "HEADER_CREATE_COPY_LIB_JOB";

      String title = jobsRB.getString(resourceID);
      // Copy and submit headers use the source job's name, not the new job's general name.
      m_header = MessageFormat.format(title,
                               nlstype,
			       mainJobBean.getSourceJobName());

    }
    else if (action.equals("submitLibraryJob"))
    {
      resourceID = "HEADER_CREATE_SUBMIT_LIB_JOB";

      String title = jobsRB.getString(resourceID);
      m_header = MessageFormat.format(title,
                               nlstype,
			       mainJobBean.getSourceJobName());

    }
    else if (action.equals("editJob"))
    {
      // Same three-way context split as create, but the header names the job being edited.
      if (context.equals("ctxActive"))
        resourceID = "HEADER_EDIT_JOB";
      else if (context.equals("userCA") ||
               context.equals("targetCA") ||
	       context.equals("msTargetCA") ||
	       context.equals("msTemplateCA"))
        resourceID = "HEADER_EDIT_CA";
      else
        resourceID = "HEADER_EDIT_LIB_JOB";

      String title = jobsRB.getString(resourceID);
      m_header = MessageFormat.format(title,
                               nlstype,
			       mainJobBean.getGeneralBean().getName());
    }
    else if (action.equals("viewJob"))
    {
      // View has no library variant, so "ctxActive" and any other non-CA context use
      // HEADER_VIEW_JOB.
      if (context.equals("userCA") ||
               context.equals("targetCA") ||
	       context.equals("msTargetCA") ||
	       context.equals("msTemplateCA"))
        resourceID = "HEADER_VIEW_CA";
       else
        resourceID = "HEADER_VIEW_JOB";

      String title = jobsRB.getString(resourceID);
      m_header = MessageFormat.format(title,
                               nlstype,
			       mainJobBean.getGeneralBean().getName());
      String mode = request.getParameter("mode");

      // In copy mode the formatted view header becomes argument {0} of a breadcrumb message from
      // the TemplateMsg bundle.
      if ("copyMode".equals(mode))
      {
        ResourceBundle tmplRB = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
          m_header = MessageFormat.format
                      (tmplRB.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"),
			       m_header);
      }
    }
    else
    {
      // Any unrecognized action falls back to the active-job create header with only the type
      // label.
      resourceID = "HEADER_CREATE_JOB";
      String title = jobsRB.getString(resourceID);
      m_header = MessageFormat.format(title, nlstype);
    }
   }


  public String getCreateInstructionText()
  {
    return m_createInstructionText;
  }

  /**
   * Stored for the page to read back; nothing else in this class uses it.
   */
  public void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public String getHeader()
  {
    return m_header;
  }

  public boolean getJobExpired()
  {
    return m_expired;
  }

  public boolean getOk()
  {
    return m_showOk;
  }

  public boolean getSubmit()
  {
    return m_showSubmit;
  }

  public boolean getSave()
  {
    return m_showSave;
  }

  public boolean getContinue()
  {
    return m_showContinue;
  }

  public boolean getCancel()
  {
    return m_showCancel;
  }

  public boolean getEdit()
  {
    return  m_showEdit;
  }


  public boolean getShowGeneral()
  {
    return m_showGeneral;
  }

  public boolean getShowParameter()
  {
    return m_showParameter;
  }

  public boolean getShowCredential()
  {
    return m_showCredential;
  }

  public boolean getShowSchedule()
  {
    return m_showSchedule;
  }

  public boolean getShowAccess()
  {
    return m_showAccess;
  }


  private int m_selectedIndex;

  /**
   * Null until setHeader runs.
   */
  private String m_header;

  /**
   * Null unless setDisplay set it on its first pass for a non-view action.
   */
  private String m_createInstructionText;

  // logic for buttons
  private boolean m_showOk;
  private boolean m_showSubmit;
  private boolean m_showSave;
  private boolean m_showContinue;
  private boolean m_showCancel;
  private boolean m_showEdit;

  // logic for pages
  private boolean m_showGeneral;
  private boolean m_showParameter;
  private boolean m_showCredential;
  private boolean m_showSchedule;
  private boolean m_showAccess;

  /**
   * Copied from FlagsBean.getExpired on each setDisplay call.
   */
  private boolean m_expired;

}
