package oracle.sysman.eml.ecm.track.update;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.capture.CaptureData;
import oracle.sysman.eml.ecm.track.capture.CaptureDataInfo;
import oracle.sysman.eml.ecm.track.capture.ShuttleData;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Static event handlers for the update (refresh inventory) wizard. All wizard state lives in the
 * CaptureDataInfo object and the HTTP session, so handlers hold no fields of their own.
 */
public class UpdateWizardHandler implements Constants
{

/**
 * Refresh Handler, overrides StepPanel's handlers. 
 * Since there is only one page, all we do is save the page data, and call finish().
 *
 * @param context
 * @param page
 * @param event
 *
 * @return EventResult
 */
public static EventResult refresh(BajaContext context, Page page, PageEvent event) throws Throwable
{

    EventResult res = savePageData(0, context, page, event, null); 

    // return null if data saved successfully

    if (res == null)  // no error was returned
        return finish(context, page, event); 

    // error was returned, show the same page again

    return res;

} // end method


/**
 * This is a custom StepNext handler. It is called when one of the tabs is clicked. However,
 * in order to save the data of the page we are leaving, it must be processed by the 
 * next page. first save the data of current page, 
 * then goto the destination page 
 *
 * @param context
 * @param page
 * @param event
 *
 * @return EventResult
 */
public static EventResult stepNext(BajaContext context, Page page, PageEvent event)
{
	EventResult res = null;
	Page nextPage = null;
	String nextPageName = null;
	int selPageIndex = -1;
	int curPageIndex = -1;

	//get the value of the selected radio button

	page.getProperty("value");
	// The "value" parameter is 1-based and is turned into a 0-based index into S_WIZARDPAGES, so
	// "1" selects the first page. A non-numeric value throws here, before the try below.
	selPageIndex = (Integer.parseInt(event.getParameter("value")) - 1);

	// get page names

	try
	{
		String pageName = page.getName();
		String[] pageNames = UpdateConstants.S_WIZARDPAGES;

		// get the index of the current page, needed later to find destination page index

		for (int i=0; i < (pageNames.length); i++)
		{
			if (pageName.equals(pageNames[i])) 
			{
				curPageIndex = i;
				break;
			}
		}

		// get the index of selected page

		for (int i=0; i < (pageNames.length); i++)
		{

			// This matches the same page as the first loop. If the current page is not in
			// S_WIZARDPAGES, no branch runs and res stays null.
			if (pageName.equals(pageNames[i])) // current page found
			{

				// selPageIndex is not range-checked. An out-of-range value throws here and ends in
				// the catch, which rethrows it.
				nextPageName = pageNames[selPageIndex];
				nextPage = new Page(nextPageName);
				page.setProperty("track_wizard_type", "UpdateInventoryCacheWizard"); // same as wizard type
				nextPage.setProperty("track_wizard_type", "UpdateInventoryCacheWizard"); // same as wizard type

				// check if destination tab is to the left or right of the current tab. If to the right,
				// save the current page's data first; otherwise go straight to the destination page

				if(curPageIndex < selPageIndex) // call step next handler
				{
					// Only moving forward saves the current page. i is the current page index, and
					// savePageData only handles index 0, so forward moves from any other page
					// return null.
					res = savePageData(i, context, page, event, nextPage); // save form data
					//save data is returning the nextpageevent

				} else {

					// Moving backward or to the same tab skips saving, so edits on the current
					// page are not kept.
					res = new UIEventResult(nextPage);

				}
				break;
			}
		} // end for
	} // end try
	catch (Throwable t)
	{
		throw new RuntimeException(t);
	} // end catch

	return res;

} // end method

/**
 * save page data of the current page, in which the event occurs
 */
@SuppressWarnings("unchecked")

private static UIEventResult savePageData(int pageNumber, BajaContext context, Page page, PageEvent event, Page nextPage)
{
	UIEventResult res = null;

	// Only the first page has data to save. For any other number res stays null, and callers treat
	// null as "saved with no error".
	switch (pageNumber)
	{
	case 0: 
		res = ShuttleData.savePageData(context, page, event, nextPage);
		break;

	} // end switch

	// The help topic is set even when saving fails, so the page shown next still has help.
	OnlineHelp.setHelpTopic(context, page);
	return res;
} // end method


/**
 * Return the job name
 */

public static String getJobName(BajaContext context)
{
	ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
	String label = rb.getString("CREATE_NEW_SNAPSHOT");

	// append the timestamp to the job name

	java.util.Date date = new java.util.Date();
	// Only the date part uses the request locale. The time uses the JVM default locale, so the two
	// parts of the name may be formatted differently.
	String dateStr = DateFormat.getDateInstance(DateFormat.SHORT, context.getLocaleContext().getLocale()).format(date);
	String time = DateFormat.getTimeInstance().format(date);
	return label + " " + dateStr + " " + time;
}

/**
 * Do finish actions.
 *
 * @param context
 * @param page
 * @param event
 *
 * @return EventResult
 */
public static EventResult finish(BajaContext context, Page page, PageEvent event) throws Throwable
{
	ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
	String errorMessage = null;
	CaptureDataInfo ci = null;

	try
	{

		// ci is used without a null check, so a missing capture object throws a
		// NullPointerException. That is not a SQLException, so it leaves finish() after cleanUp
		// has run.
		ci = CaptureData.getCaptureInfoObject(context, page);

		// set snapshot id to job name

		ci.setSnapshotId(getJobName(context));

		// clear the lists for this job

		ci.getSuccessTargets().clear();
		ci.getFailedTargets().clear();

		// construct the dtd target array

		Target[] targets = ci.getSelectedDtdTargets();
		String jobguid = null;

		// submit job to the job system

		jobguid = SnapshotFactory.submitSnapshotCollectionJob(TrackUtilities.getConnection(context), 
				ci.getSnapshotId(),
				null, 
				targets,
				BaseHostConfigurationType.getInstance().getInternalName(),
				"current");

		// A null job guid is the only failure signal from the submit call other than a
		// SQLException.
		if (jobguid == null)
			errorMessage = rb.getString("JOB_FAILED_MSG");

		if (errorMessage != null && !errorMessage.equals(""))
		{
			return EcmUtil.displayError(rb.getString("JOB_FAILED_HDR"), EcmSessionUtil.getPreviousPage(context, page), errorMessage);
		}

	} // end try
	catch (SQLException e)
	{
		errorMessage = e.getMessage();
		return EcmUtil.displayError(rb.getString("JOB_FAILED_HDR"), EcmSessionUtil.getPreviousPage(context, page), errorMessage);
	}
	finally
	{
		// This runs on every path, including the error returns, so the selected targets and the
		// session list are always dropped once a submit is attempted.
		cleanUp(context, page);
	}

	// return a success message to jobs status

	String destination = EcmSessionUtil.getJobsStatusPage(context);
	return EcmUtil.displayInformation(rb.getString("JOB_SUCCESS_HDR"), destination, rb.getString("JOB_SUCCESS_MSG")); 

} // end finish

/**
 * Handler for cancel button.
 *
 * @param context
 * @param page
 * @param event
 *
 * @return EventResult
 */
public static EventResult returnToCaller(BajaContext context, Page page, PageEvent event)
{
	EventResult res = null;

	// The return URL is read before cleanUp so it is still available afterwards. As with finish, a
	// missing capture object throws here.
	CaptureDataInfo obj = CaptureData.getCaptureInfoObject(context, page);
	String nextPage = obj.getReturnURL();
	try {
		cleanUp(context, page);
	} finally {
		// The redirect is built in finally, so it still runs if cleanUp throws. That exception
		// still propagates, though.
		res = EcmUtil.returnToCaller(context, page, event, nextPage);
	} // end finally

	return res;
}

/**
 * Clean up the wizard information that is no longer used
 *
 * @param context
 * @param page
 */
private static void cleanUp(BajaContext context, Page page)
{
	// The selected-targets Vector is emptied in place, so other code holding the same Vector sees
	// it empty.
	CaptureDataInfo ci = CaptureData.getCaptureInfoObject(context, page);
	if (ci != null)
	{
		Vector selectedTargets = ci.getSelectedTargets();
		if (selectedTargets != null)
			selectedTargets.removeAllElements();
	}

	//Clean up the REFRESH_TARGET_LIST from the session

	HttpSession httpSess = context.getServletRequest().getSession();
	// The comma list that loadMissing reads is removed, so it is not loaded again on a later
	// visit.
	httpSess.removeAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST");
}

/**
 * Handler for cleanup event.
 *
 * @param context
 * @param page
 * @param event
 *
 * @return EventResult
 */
public static EventResult cleanUp(BajaContext context, Page page, PageEvent evt)
{
	cleanUp(context, page);

	OnlineHelp.setHelpTopic(context, page);

	return new EventResult(page);
}

/**
 * Loads a list of comma delimited targets, which is passed in the session by the refresh wizard
 */
public static EventResult loadMissing(BajaContext context, Page page, PageEvent event)
{
	new DictionaryData();

	// Get the Target List from the session

	HttpSession httpSess = context.getServletRequest().getSession(); 
	// The list is held in the session as one comma-delimited string, for example "a, b,,c".
	// Entries are trimmed and empty ones dropped, which gives [a, b, c].
	String targetNames = (String)httpSess.getAttribute("oracle.sysman.eml.ecm.track.REFRESH_TARGET_LIST");
	if (targetNames != null)
	{
		CaptureDataInfo ci = CaptureData.getCaptureInfoObject(context, page);
		Vector selectedTargets = new Vector();

		// break the string based on the delimiter

		StringTokenizer st = new StringTokenizer(targetNames, ",");
		while (st.hasMoreTokens())
		{
			String targetName = st.nextToken();
			if (targetName != null && targetName.trim().length() != 0)
			{
				selectedTargets.add(targetName.trim());
			}
		}
		// This replaces any earlier selection rather than merging with it. If the session has no
		// list, the existing selection is left unchanged.
		ci.setSelectedTargets(selectedTargets);
	}

	OnlineHelp.setHelpTopic(context, page);
	return new EventResult(page);
}

} //end UpdateWizardHandler
