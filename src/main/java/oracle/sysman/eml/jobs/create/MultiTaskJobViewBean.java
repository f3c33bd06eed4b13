/*
 * Builds the title and the button and tab visibility for the multi-task job pages, and gathers the
 * info messages shown while editing a job. setHeader picks a title template from the flag bean's
 * action and context type, then fills in the localized job type and, for most actions, a job name.
 * setDisplay decodes the button bitmask and page modes from DisplayFlags, then puts any messages
 * into the request's "errors" attribute at most once per FlagsBean. The getters only report what
 * these two setters last stored, so the page reads defaults until they run.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

/**
 * This class stores the state of the container-specific
 * information in the multi-task job page flow, including
 * which tab to display.
 */

public class MultiTaskJobViewBean
{
  /**
   * Resource key for the localized job-type name, which is passed as {0} to every title template
   * below.
   */
  private final static String header_key        = "MULTI_TASK_JOB_TYPE";
  /**
   * Title template keys in JobsResource; the create titles and the fallback title are given only
   * {0}, while the copy, submit, edit and view titles also get a job name as {1}.
   */
  private final static String createnew_key     = "HEADER_CREATE_JOB";
  private final static String createnewlib_key  = "HEADER_CREATE_LIB_JOB";
  private final static String createca_key      = "HEADER_CREATE_CA";
  private final static String copytolib_key     = "HEADER_CREATE_COPY_LIB_JOB";
  private final static String submitlibjob_key = "HEADER_CREATE_SUBMIT_LIB_JOB";
  private final static String editjob_key       = "HEADER_EDIT_JOB";
  private final static String editca_key        = "HEADER_EDIT_CA";
  private final static String editlibjob_key    = "HEADER_EDIT_LIB_JOB";
  private final static String viewjob_key       = "HEADER_VIEW_JOB";
  private final static String viewca_key        = "HEADER_VIEW_CA";

  /**
   * Stored and returned as given; no range is checked here.
   */
  private int m_selectedIndex;
  private String m_header;

  /**
   * The button flags start true, so every button shows until setDisplay finds DisplayFlags;
   * m_showEdit and the four page flags start false.
   */
  private boolean m_showOk = true;
  private boolean m_showSubmit = true;
  private boolean m_showSave = true;
  private boolean m_showContinue = true;
  private boolean m_showCancel = true;
  private boolean m_showEdit;

  private boolean m_showGeneral;
  private boolean m_showTasks;
  private boolean m_showSchedule;
  private boolean m_showAccess;

  /**
   * Copied from the FlagsBean on every setDisplay call, even when no DisplayFlags are found.
   */
  private boolean m_expired;
  
  public MultiTaskJobViewBean()
  {
  }

  public void setSelectedIndex(int selectedIndex)
  {
    m_selectedIndex = selectedIndex;
  }


  /**
   * The flag bean's action and context type must be non-null, because equals is called on them.
   * Example: action "editJob" with context "targetCA" selects HEADER_EDIT_CA, formatted with the
   * job type and the general bean's name.
   */
  public void setHeader(HttpServletRequest request, MultiTaskJobBean mtJobBean)
  {
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);

    String resourceID = null;

    String action = mtJobBean.getFlagsBean().getAction();
    String context = mtJobBean.getFlagsBean().getCtxType();

    ResourceBundle jtbundle = null;

    // Get the localized string that identifies the job type.
    String nlstype = jobsRB.getString(header_key);

    // For create actions, "ctxActive" selects the plain job title, the four corrective-action
    // contexts select the CA title, and any other context selects the library title.
    if (action.equals("createNew") ||
        action.equals("createLike")    )
    {
      if (context.equals("ctxActive"))
      {
        resourceID = createnew_key;
      }
      else if (context.equals("userCA")||
               context.equals("targetCA") ||
               context.equals("msTargetCA") ||
               context.equals("msTemplateCA") )
      {
        resourceID = createca_key;
      }
      else
      {
        resourceID = createnewlib_key;
      }      

      String title = jobsRB.getString(resourceID);

      // Fill in the {0} = job type
      m_header = MessageFormat.format(title, nlstype);
    }
    else
      if(action.equals("copyToLibrary"))
      {
    	// The copy and submit library cases use the source job's name as {1}, not the name in the
    	// general bean.
    	resourceID = copytolib_key;
    	
        String title = jobsRB.getString(resourceID);
        // Fill in the {0} = job type and {1} = job name
        m_header =
            MessageFormat.format(title, nlstype, mtJobBean.getSourceJobName());
      }
      else if(action.equals("submitLibraryJob"))
      {
    	resourceID = submitlibjob_key;
    	
        String title = jobsRB.getString(resourceID);
        // Fill in the {0} = job type and {1} = job name
        m_header =
            MessageFormat.format(title, nlstype, mtJobBean.getSourceJobName());
      }
      else if (action.equals("editJob"))
      {
    	  if (context.equals("ctxActive"))
          {
            // Edit uses the same three-way context split as create, but with the name from the
            // general bean as {1}.
            resourceID = editjob_key;
          }
    	  else if (context.equals("userCA")||
                  context.equals("targetCA") ||
                  context.equals("msTargetCA") ||
                  context.equals("msTemplateCA") )
         {
           resourceID = editca_key;
         }
    	  else
          {
            resourceID = editlibjob_key;
          }      
        
        String title = jobsRB.getString(resourceID);        
        m_header = MessageFormat.format(title, nlstype, mtJobBean.getGeneralBean().getName());
      }
      else if (action.equals("viewJob"))
      {
    	  
    	  // View has no library variant: any context other than the four CA contexts selects the
    	  // plain view title.
    	  if (context.equals("userCA")||
                  context.equals("targetCA") ||
                  context.equals("msTargetCA") ||
                  context.equals("msTemplateCA") )
         {
           resourceID = viewca_key;
         }
    	  else
          {
            resourceID = viewjob_key;
          }      
        
        String title = jobsRB.getString(resourceID);        
        m_header = MessageFormat.format(title, nlstype, mtJobBean.getGeneralBean().getName());
        // In copy mode the finished header becomes {0} of a TemplateMsg breadcrumb pattern, so it
        // is nested inside that string.
        String mode = request.getParameter("mode");
        if ("copyMode".equals(mode))
        {
          ResourceBundle tmplRB = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
          m_header = MessageFormat.format(tmplRB.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"), m_header);
        }
      }
      else
      {
        // Any action not matched above falls back to the create-job title, which gets only the job
        // type.
        resourceID = createnew_key;

        String title = jobsRB.getString(resourceID);
        // Fill in the {0} = job type
        m_header = MessageFormat.format(title, nlstype);
      }
  }

  /**
   * Example: a button mask of 0x07 shows Cancel (0x01), Ok (0x02) and Submit (0x04) and hides
   * Save, Continue and Edit. A page tab shows when its mode is non-zero.
   */
  public void setDisplay(HttpServletRequest request, FlagsBean flagsBean)
  {
    DisplayFlags dispFlags = DisplayFlags.getDisplayFlags(flagsBean);
    m_expired = flagsBean.getExpired();

    // When no DisplayFlags are found, the flags keep their previous values, either the defaults or
    // those from an earlier call.
    if(dispFlags != null)
    {
      int showButtons = dispFlags.getButtonsToDisplay();
  
      m_showOk = (showButtons & 0x02) == 0x02;
      m_showSubmit = (showButtons & 0x04) == 0x04;
      m_showSave = (showButtons & 0x08) == 0x08;
      m_showContinue = (showButtons & 0x10) == 0x10;
      m_showCancel = (showButtons & 0x01) == 0x01;
      m_showEdit = (showButtons & 0x20) == 0x20;
      m_showGeneral = (dispFlags.getGeneralPageMode() != 0);
      m_showTasks = (dispFlags.getTasksPageMode() != 0);
      m_showSchedule = (dispFlags.getSchedulePageMode() != 0);
      m_showAccess = (dispFlags.getAccessPageMode() != 0); 

    }
    ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);

    // ErrorData entries collected here are shown to the user as info messages, not as errors.
    List errorDataList = new ArrayList();

	// Inform the user when view privilege on all targets is missing
    if (flagsBean.getAction().equals("editJob") && !flagsBean.hasViewOnTargets())
    {
        errorDataList.add(new ErrorData(false,
                "",
                jobsRB.getString("CREATE_JOB_NO_VIEW_ALL_TARGETS"),
                null,
                null,
                null,
                null,
                null
                ));
    }
    else 
    if(flagsBean.getAction().equals("editJob"))
    {

  	  // The expired message is added before the page-access messages, so it is listed first.
  	  if(flagsBean.getExpired())
  	  {
      	errorDataList.add(new ErrorData(false,
                           "",
                           jobsRB.getString("CREATE_JOB_NO_MORE_EXECS"),
                           null,
                           null,
                           null,
                           null,
                           null
                           ));
  	  }

  	  // Collect the pages in mode 2; any page in mode 1 means not all pages are in mode 2
  	  String editModePages = null;
  	  // A page in mode 2 clears allPagesView and adds its link name to editModePages, a page in
  	  // mode 1 clears allPagesEdit, and mode 0 changes neither flag. Example: general 2, tasks 1,
  	  // schedule 2 and access 0 give "definition, schedule" with both flags false, which produces
  	  // MODIFY_JOB_PAGES_INFO.
  	  boolean allPagesView = true;
  	  boolean allPagesEdit = true;
  	  if(dispFlags.getGeneralPageMode() == 2)
  	  {
  		allPagesView = false;
  		editModePages = jobsRB.getString("CREATE_JOB_DEFINITION_LINK"); //$NON-NLS-1$
  	  }
  	  else if(dispFlags.getGeneralPageMode() == 1)
  	  {
  		allPagesEdit = false;
  	  }
  	  
  	  if(dispFlags.getTasksPageMode() == 2)
  	  {
    		allPagesView = false;
    		if(editModePages == null)
    			editModePages = jobsRB.getString("CREATE_JOB_TASKS_LINK"); //$NON-NLS-1$
    		else
    			editModePages += ", "+jobsRB.getString("CREATE_JOB_TASKS_LINK"); //$NON-NLS-1$
  	  }
  	  else if(dispFlags.getTasksPageMode() == 1)
  	  {
  		allPagesEdit = false;
  	  }
  	  
  	  if(dispFlags.getSchedulePageMode() == 2)
  	  {
  		allPagesView = false;
  		if(editModePages == null)
  			editModePages = jobsRB.getString("CREATE_JOB_SCHEDULE_LINK"); //$NON-NLS-1$
  		else
  			editModePages += ", "+jobsRB.getString("CREATE_JOB_SCHEDULE_LINK"); //$NON-NLS-1$
  	  }
  	  else if(dispFlags.getSchedulePageMode() == 1)
  	  {
  		allPagesEdit = false;
  	  }

  	  if(dispFlags.getAccessPageMode() == 2)
  	  {
  		allPagesView = false;
  		if(editModePages == null)
  			editModePages = jobsRB.getString("CREATE_JOB_ACCESS_LINK"); //$NON-NLS-1$
  		else
  			editModePages += ", "+jobsRB.getString("CREATE_JOB_ACCESS_LINK"); //$NON-NLS-1$
  	  }
  	  else if(dispFlags.getAccessPageMode() == 1)
  	  {
  		allPagesEdit = false;
  	  }
  	  
      // True whenever no page is in mode 2, whatever the other pages' modes are.
      if(allPagesView)
      {
        // No page is in mode 2
        errorDataList.add(new ErrorData(false,
                "",
                jobsRB.getString("NO_PRIVILEGE_FOR_MODIFY_INFO"),
                null,
                null,
                null,
                null,
                null
                ));
      }
      else if(!allPagesEdit && editModePages != null)
      {
    	String infoMsg = jobsRB.getString("MODIFY_JOB_PAGES_INFO"); //$NON-NLS-1$
    	infoMsg = java.text.MessageFormat.format(infoMsg, editModePages);
    	errorDataList.add(new ErrorData(false,
                "",
                infoMsg,
                null,
                null,
                null,
                null,
                null
                ));
      }
      
      // Add a message when a task of this job has been reassigned
      if(dispFlags.getTasksPageMode() == 2 && "TypeJob".equals(flagsBean.getType()) && flagsBean.isReassigned())  
      {
      	errorDataList.add(new ErrorData(false, "",
  			jobsRB.getString("CREATE_JOB_MT_REASSIGNED_ERROR"), null,
  			null, null, null, null));
      } 
  	}

    // IsInfoDisplayed makes the messages appear only once per FlagsBean; once it is set, later
    // calls store nothing even if their list differs.
    if(errorDataList.size() > 0 && !flagsBean.getIsInfoDisplayed())
    {
      ErrorData[] errorDataObj = new ErrorData[errorDataList.size()];
      // toArray fills the pre-sized array, which gives the typed ErrorData[] that MsgUtil needs.
      errorDataObj = (ErrorData[])errorDataList.toArray(errorDataObj);

      DictionaryData infoData = MsgUtil.getErrorData(errorDataObj, null, null);
      
      // The messageType "info" marks the dictionary as information for the page that reads the
      // "errors" request attribute.
      infoData.put("messageType", "info");
      request.setAttribute("errors", infoData);
      flagsBean.setIsInfoDisplayed(true);
    }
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

  /**
   * The button and page getters below return the flags from the last setDisplay call, or the field
   * defaults if it has not run.
   */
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
    return m_showEdit;
  }

  public boolean getShowGeneral()
  {
    return m_showGeneral;
  }

  public boolean getShowTasks()
  {
    return m_showTasks;
  }

  public boolean getShowSchedule()
  {
    return m_showSchedule;
  }

  public boolean getShowAccess()
  {
    return m_showAccess;
  }
}
