/*
 * Computes per-request display state for the task pages. setDisplay reads the page modes from
 * DisplayFlags to decide which of the general, parameters and credentials pages show. For an
 * editJob action it also builds an info message about which pages can be modified and stores it on
 * the request, once per FlagsBean. setHeader builds the localized page title from the action, the
 * abort flag, the job type label and, for edit and view, the job name. Of the button getters, only
 * getContinue can return true, and only after setDisplay has run.
 */
package oracle.sysman.eml.jobs.create;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

public class TaskViewBean
{
	private boolean m_showGeneral;
	private boolean m_showParameter;
	private boolean m_showCredential;
	private String m_header;
	private int    m_selectedIndex;
	private boolean m_showContinue;

	/**
	 * Page mode 0 hides a page. For the edit message, mode 2 counts a page as editable and mode 1
	 * as view-only; mode 0 affects neither flag.
	 */
	public void setDisplay(HttpServletRequest request,FlagsBean flagsBean)
	{
		// Set before anything else, so getContinue returns true after any call that gets this far.
		m_showContinue = true;

		DisplayFlags dispFlags = DisplayFlags.getDisplayFlags(flagsBean);

		// When dispFlags is null, the three show flags keep their earlier values, which are false
		// on a new bean.
		if( dispFlags != null )
		{
	       // pick up the buttons from the display flags

		   dispFlags.getButtonsToDisplay();

		   // page mode 0 means the page is not shown
		   m_showGeneral 		= (dispFlags.getTaskGenPageMode() != 0);
		   m_showParameter 		= (dispFlags.getParamPageMode() != 0);
		   m_showCredential	 	= (dispFlags.getCredsPageMode() != 0);
		}

		List errorDataList = new ArrayList();

		// getAction must not return null, because equals is called on it.
		if(flagsBean.getAction().equals("editJob"))
		{
	    	ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
			String editModePages = null;
			// Worked example: modes general 2, parameters 1, credentials 0 clear both flags.
			// editModePages then holds only the job definition label, giving the modify-pages
			// message. With all three modes 0, allPagesView stays true, giving the no-privilege
			// message.
			boolean allPagesView = true;
			boolean allPagesEdit = true;

			// Check Job Definition page
			if(dispFlags.getTaskGenPageMode() == 2)
			{
				allPagesView = false;
				editModePages = jobsRB.getString("CREATE_JOB_DEFINITION_LINK"); //NLS
			}
			else if(dispFlags.getTaskGenPageMode() == 1)
			{
    			allPagesEdit = false;
    		}

    		// Check Parameters page
			if(dispFlags.getParamPageMode() == 2)
			{
				allPagesView = false;
				if(editModePages == null)
				{
		    		editModePages = jobsRB.getString("CREATE_JOB_PARAMETERS_LINK"); //NLS
		    	}
		    	else
		    	{
		    		// Labels are joined with ", " in a fixed order: definition, parameters, then
		    		// credentials.
		    		editModePages = editModePages + ", "  + jobsRB.getString("CREATE_JOB_PARAMETERS_LINK"); //NLS
		    	}
		 	}
			else if(dispFlags.getParamPageMode() == 1)
			{
    			allPagesEdit = false;
    		}

			// Check Credential Page
			if(dispFlags.getCredsPageMode() == 2)
			{
				allPagesView = false;
				if(editModePages == null)
				{
		   	 		editModePages = jobsRB.getString("CREATE_JOB_CREDENTIALS_LINK"); //NLS
		   	 	}
		    	else
		    	{
		    		editModePages = editModePages + ", "  + jobsRB.getString("CREATE_JOB_CREDENTIALS_LINK"); //NLS
		    	}
		 	}
			else if(dispFlags.getCredsPageMode() == 1)
			{
    			allPagesEdit = false;
    		}

			// allPagesView still true means no page had mode 2, so nothing can be modified. When
			// every page has mode 0 or 2, allPagesEdit stays true and no message is added.
			if(allPagesView)
			{
				errorDataList.add(new ErrorData(false, "", jobsRB.getString("NO_PRIVILEGE_FOR_MODIFY_INFO"),
					null, null, null, null,null));
			}
			else if(!allPagesEdit && (editModePages != null))
			{
				String infoMsg = jobsRB.getString("MODIFY_JOB_PAGES_INFO");
	    		// The joined page labels fill placeholder {0} of the resource text.
	    		infoMsg = MessageFormat.format(infoMsg, editModePages);
				errorDataList.add(new ErrorData(false, "", infoMsg,
					null, null, null, null, null));
	    	}
		}

		// The isInfoDisplayed check, together with setting it to true below, makes the info block
		// appear only once across repeated calls with the same FlagsBean.
		if(errorDataList.size() > 0 && !flagsBean.getIsInfoDisplayed())
	    {
	    	ErrorData[] errorDataObj = new ErrorData[errorDataList.size()];
			errorDataObj = (ErrorData[])errorDataList.toArray(errorDataObj);

			// The list is wrapped under the names "infoList" and "infoOccured" and exposed as
			// request attribute "info".
			DictionaryData infoData = MsgUtil.getErrorData(errorDataObj, "infoList", "infoOccured");
			request.setAttribute("info", infoData);
			flagsBean.setIsInfoDisplayed(true);
	    }
	}

	/**
	 * taskBean must supply FlagsBean, TaskInfo and, for edit and view, GeneralBean; any of them
	 * being null throws NullPointerException.
	 */
	public void setHeader(HttpServletRequest request,TaskBean taskBean)
	{
		ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
		String action = taskBean.getFlagsBean().getAction();

		String nlstype = JobUIUtil.getLocalizedJobTypeLabel(request,taskBean.getType());
		boolean bIsAbort = taskBean.getTaskInfo().isAbortTask();

		// Create, create-like and editJob actions share one branch. Within it, taskBean.isEdit
		// decides between the edit and create headers, regardless of which of those actions it is.
		if (action.equals("createNew") || JobUtil.isCreateLikeAction(action) || action.equals("editJob"))
		{
			if (taskBean.isEdit())
			{
				String id = bIsAbort ? "HEADER_EDIT_ABORT_TASK" : "HEADER_EDIT_TASK";
				String title =  jobsRB.getString(id);
				// The edit header gets the type label as {0} and the job name as {1}; the create
				// header below gets only {0}.
				m_header = MessageFormat.format(title, new Object[] { nlstype, taskBean.getGeneralBean().getName()});
			}
			else
			{
				String id = bIsAbort ? "HEADER_CREATE_ABORT_TASK" : "HEADER_CREATE_TASK";
				String title =  jobsRB.getString(id);
				m_header = MessageFormat.format(title, new Object[] { nlstype });
			}
		}
		else if (action.equals("viewJob"))
		{
			String id = bIsAbort ? "HEADER_VIEW_ABORT_TASK" : "HEADER_VIEW_TASK";
			String title =  jobsRB.getString(id);
			m_header = MessageFormat.format(title, new Object[] { nlstype, taskBean.getGeneralBean().getName()});

			// Headers for copy mode are the same as normal view mode, wrapped in the apply-operation breadcrumb

			String mode = request.getParameter("mode");
			if("copyMode".equals(mode))
			{
				ResourceBundle tmplRB = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
				// The finished view header becomes {0} of the breadcrumb text, so the wrapping
				// must follow the view header being built.
				m_header = MessageFormat.format(tmplRB.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"), new Object[] { m_header });
			}
		}
		else
		{
			// Any other action falls back to the plain create header, even for an abort task.
			String title =  jobsRB.getString("HEADER_CREATE_TASK");
			m_header = MessageFormat.format(title, new Object[] { nlstype });
		}
	}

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

	/**
	 * False on a new bean until setDisplay sets it.
	 */
	public boolean getContinue()
	{
		return m_showContinue;
	}

	/**
	 * These button getters always return false, whatever setDisplay or setHeader computed.
	 */
	public boolean getOk()
	{
	    return false;
	}

	public boolean getSubmit()
	{
	    return false;
	}

	public boolean getSubmitAndSave()
	{
	    return false;
	}

	public boolean getSave()
	{
	    return false;
	}

	public boolean getEdit()
	{
	    return false;
	}
}
