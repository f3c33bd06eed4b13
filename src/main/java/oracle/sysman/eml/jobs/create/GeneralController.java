/*
 * Drives the general-information page segment of job creation, working through the
 * GeneralSegmentBean that the PageSegmentContext supplies. updateForm copies the name, description
 * and, for iteration tasks, the condition and depends-on choice from the request into the
 * GeneralBean, and validate then checks the name stored there. Both act only when the general page
 * mode is 2 and skip the events listed in their sets. prepareData creates or reuses the
 * GeneralViewBean kept as the GeneralBean's view object, and handleEvent passes target events to
 * that view bean. handleEvent does nothing until prepareData has stored the view bean.
 */
package oracle.sysman.eml.jobs.create;

import java.util.HashSet;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.jobtype.TaskCondition;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.util.MsgUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

/**
 * A PageSegmentHandler to manage a GeneralSegmentBean. 
 * See GeneralSegmentBean for more information on this Controller object
 */
public class GeneralController extends PageSegmentHandler
{
	// logging
	private static final Category s_log = Category.getInstance(GeneralController.class);  

	// events for which the page is not validated
	private HashSet m_validateEventSet = null;


	// events for which the form values are not read into the bean
	private HashSet m_updateEventSet = null;

	private static String s_cacheKey = "addTargetsKey";

	/**
	 * Constructor
	 */
	public GeneralController()
	{
		// Initialize the validate event set
		m_validateEventSet = new HashSet();
		// Events in this set skip validate, so sorting, paging or target selection never raise a
		// name error.
		m_validateEventSet.add("webtesterTargetSelection");
		m_validateEventSet.add("removeTargets");
		m_validateEventSet.add("sort");
		m_validateEventSet.add("goto");
		m_validateEventSet.add("OkSelectTargetType");
		m_validateEventSet.add("OkSelectTargetsMode");
		m_validateEventSet.add("changeCondition");
		m_validateEventSet.add("initializeTargetSelection");
		m_validateEventSet.add("processSelectedTargets");
		m_validateEventSet.add("submitFromLibrary");

		// Initialize the update event set
		m_updateEventSet = new HashSet();
		// Events in this set skip updateForm. doAddTargets is not in the validate set, so validate
		// checks the name stored by an earlier request.
		m_updateEventSet.add("doAddTargets");
		m_updateEventSet.add("processSelectedTargets");
		m_updateEventSet.add("submitFromLibrary");
	}

	/**
	 * Returns true when the event is in the set, meaning validation is skipped.
	 */
	private boolean doNotValidate(String event)
	{
		return m_validateEventSet.contains(event);
	}

    private boolean doNotUpdate(String event)
    {
	    return m_updateEventSet.contains(event);
    }

	/* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#updateForm(oracle.sysman.emSDK.page.seg.PageSegmentContext)
     */
    public void updateForm(PageSegmentContext pageSegmentContext)
    {
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String event = request.getParameter("event");
		// Without an event parameter nothing is read into the bean.
		if (event!=null  &&  !doNotUpdate(event))
		{
			GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)pageSegmentContext.getPageSegmentBean();
            if (generalSegmentBean == null)
            {
            	return;
            }

            // In any mode other than 2 the method returns and the bean is left unchanged.
            int dispMode = DisplayFlags.getDisplayFlags(generalSegmentBean.getFlagsBean()).getGeneralPageMode();
			if (dispMode != 2)
				return;

            // get request parameters
            String name = request.getParameter("Name");
            String description = request.getParameter("description");


            // If a new name was submitted from the page, update the bean
            GeneralBean generalBean = generalSegmentBean.getGeneralBean();
            if (name!=null)
            {
                // The name is trimmed and upper-cased in the client's locale, so "  my job " is
                // stored as "MY JOB". A blank name becomes null, which validate reports as empty.
                name = name.trim();
                name = name.toUpperCase(NLSUtil.getClientLocale(request));
                
                if (name.equals(""))
                    generalBean.setName(null);
                else
                    generalBean.setName(name);
            }
            
            // If the submitted description differs from the one in the bean, the page has been modified
            if (!generalBean.isTask())
            {
				String oldDesc = generalBean.getDescription();
				// A missing or empty description clears a stored one and records change 1. For
				// example, a stored "nightly" with "" submitted triggers both; a null stored value
				// triggers neither.
				if ((description==null) || (description.equals("")))
				{
					if (oldDesc!=null  &&  !oldDesc.equals(description))
					{
						generalSegmentBean.getFlagsBean().change(1);
						generalBean.setDescription(null);
					}
				}
				else if (!description.equals(oldDesc))
				{
					generalSegmentBean.getFlagsBean().change(1);
					generalBean.setDescription(description);
				}
            }

			// Iterations tasks additional page parms
			if (generalBean.isTask())
			{
				String condition = request.getParameter("conditionChoice");
				if (condition != null && ! condition.equals(""))
				{
					// The condition string is mapped by GeneralViewBean. A null result keeps the
					// previous condition, which starts as TaskCondition.ALWAYS.
					TaskCondition taskCondition = GeneralViewBean.getTaskCondition(condition);
					if (taskCondition != null)
					{          
						generalBean.setTaskCondition(taskCondition);
					}
				}

				String dependsOnTask = request.getParameter("dependsOnChoice");
				// An empty choice does not clear an earlier depends-on selection.
				if (dependsOnTask != null && ! dependsOnTask.equals(""))
				{          
					generalBean.setSelectedDependsOnTask(dependsOnTask);
				}
			}
		}
    }

	/* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#validate(oracle.sysman.emSDK.page.seg.PageSegmentContext)
     */
    public void validate(PageSegmentContext pageSegmentContext)
    {
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String event = request.getParameter("event");
		if (event!=null  &&  !doNotValidate(event))
		{
			GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)pageSegmentContext.getPageSegmentBean();
			if (generalSegmentBean == null)
			{
			    return;
			}
			
			GeneralBean generalBean = generalSegmentBean.getGeneralBean();
            int dispMode = DisplayFlags.getDisplayFlags(generalSegmentBean.getFlagsBean()).getGeneralPageMode();
			if (dispMode != 2)
				return;

			// Validate the name
			String name = generalBean.getName();
			// The name comes from the bean, which updateForm has already trimmed. The check is on
			// length alone, with no trim of its own.
			if ((name == null) || (name.length() == 0))
			{
				s_log.error("Page validation failed: Name is empty");
				ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
				ErrorData errorDataObj[] = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false, jobsRB.getString("NAME"), jobsRB.getString("NAME_EMPTY_ERROR"),
							"nameAnchor", "Name", "nameInlineMsg", jobsRB.getString("NAME_EMPTY_ERROR"), "nameMsgType");
				// The single ErrorData is wrapped in a DictionaryData and stored on the segment
				// bean for the page to display. The two branches exclude each other, so at most
				// one name error is set.
				DictionaryData errors = MsgUtil.getErrorData(errorDataObj, null, null);
				generalSegmentBean.setErrors(errors);
			}
			else if (name.length() > GeneralBean.NAME_MAX_LENGTH)
			{
				s_log.error("Page validation failed: Name is too long: " + name.length());
				ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), request);
				ErrorData errorDataObj[] = new ErrorData[1];
				errorDataObj[0] = new ErrorData(false, jobsRB.getString("NAME"), jobsRB.getString("NAME_TOO_LONG_ERROR"),
							"nameAnchor", "Name", "nameInlineMsg", jobsRB.getString("NAME_TOO_LONG_ERROR"), "nameMsgType");
				DictionaryData errors = MsgUtil.getErrorData(errorDataObj, null, null);
				generalSegmentBean.setErrors(errors);
			}
		}
    }
    

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
     */
    public PageForward handleEvent(PageSegmentContext pageSegmentContext)
    {
    	// Check for the target page events
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    	String event = request.getParameter("event");
		if (event == null)
			return null;

		// A null forward keeps the current page. Only the two target-selection URL events replace
		// it.
		PageForward pageForward = null;

		GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)pageSegmentContext.getPageSegmentBean();
		if (generalSegmentBean == null)
			return null;

		GeneralBean generalBean = generalSegmentBean.getGeneralBean();
		GeneralViewBean generalViewBean = (GeneralViewBean)generalBean.getViewObject();
		// Without a view bean, which prepareData creates, the event is ignored.
		if (generalViewBean == null)
			return null;
		// getSession() with no argument creates a session if none exists. Its return value is not
		// used.
		request.getSession();

		if (event.equals("removeTargets"))
		{
			// Events that change the targets or the target type record change 2 on the flags,
			// distinct from the change 1 used for description edits.
			generalSegmentBean.getFlagsBean().change(2);
			generalViewBean.removeTargets(request);
		}

		else if (event.equals("OkSelectTargetType"))
		{
			generalSegmentBean.getFlagsBean().change(2);
		}

		else if (event.equals("OkSelectTargetsMode"))
		{
			generalSegmentBean.getFlagsBean().change(2);
		}

		else if (event.equals("sort"))
		{
			generalViewBean.doSort(request);
		}

		else if (event.equals("goto"))
		{
			generalViewBean.doGoto(request);
		}

		else if (event.equals("changeCondition"))
		{
			generalViewBean.doChangeCondition(request);
		}

		else if (event.equals("webtesterTargetSelection"))
		{
			// The webtester request is turned into a target selection, and the user is forwarded
			// to the calling page's URL derived from the current URL.
			TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);
			String url = JobUtil.getCurrentURL(request);
			String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean, request, url);
			pageForward = new PageForward(newURL, true);
		}
		else if ("initializeTargetSelection".equals(event))
		{
			// The view bean sets up the selection state, and the forward goes to the target
			// selection page built from it.
			TargetSelectionUIBean targetSelectionUIBean = generalViewBean.initializeTargetSelection(request);
			String strTargetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelectionUIBean);
			pageForward = new PageForward(strTargetSelectionURL, true);
		}
		else if ("processSelectedTargets".equals(event))
		{
			// This event is also in both skip sets, so neither form values nor the name are
			// touched while the selected targets are applied.
			generalSegmentBean.getFlagsBean().change(2);
			generalViewBean.processSelectedTargets(request);
		}
		
		return pageForward;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#prepareData(oracle.sysman.emSDK.page.seg.PageSegmentContext)
     */
    public PageForward prepareData(PageSegmentContext pageSegmentContext)
    {
		PageForward pageForward = null;

		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

		GeneralSegmentBean generalSegmentBean = (GeneralSegmentBean)pageSegmentContext.getPageSegmentBean();
		GeneralBean generalBean = generalSegmentBean.getGeneralBean();
		GeneralViewBean generalViewBean = (GeneralViewBean)generalBean.getViewObject();
		// The first call builds the view bean from the segment bean's form name and instruction
		// keys. It then stores the view bean on the GeneralBean so later requests and handleEvent
		// reuse the same instance.
		if (generalViewBean == null)
		{
			generalViewBean = new GeneralViewBean(generalBean);
			generalViewBean.setFormName(generalSegmentBean.getFormName());
			generalViewBean.setSelectTargetsModeInstrNlsId(generalSegmentBean.getSelectTargetsModeInstrNlsId());
			generalViewBean.setSelectTargetTypeInstrNlsId(generalSegmentBean.getSelectTargetTypeInstrNlsId());
			generalBean.setViewObject(generalViewBean);
		}
		// Runs on every request, for a new or a reused view bean.
		generalViewBean.prepareData(request);

		pageSegmentContext.setAttribute("generalViewBean", generalViewBean);

		// There is a difference in the wording for the Iterations tasks
		if (generalBean.isTask())
		{
			// Iteration tasks use a separate page file for their different wording.
			pageSegmentContext.setFileName("jobs/main/taskGeneralPage");
		}
		else
		{
			pageSegmentContext.setFileName("jobs/main/generalPage");
		}

		return pageForward;
    }
}
