/*
 * Supplies the data for the job results page, its title and the job confirmation message.
 * populateStageResultsTable finds the job from the page's execution id and picks a table header by
 * job type. It turns each summary row into a table row with host, stage location, optional
 * database and listener cells, severity and a telnet link. Flags hide the database and listener
 * columns when no row uses them. getPageTitle and populateConfirmMessage read the job name from
 * page properties and from the wizard object on the session.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.TableDOL;
import oracle.sysman.util.cabo.PageUtil;

public class PatchStageResultsData
{
	/**
	 * method to compute and display tables on the target summary screen
	 *
	 * @param rc            The RenderingContext
	 */
	public static DataObject populateStageResultsTable(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_JOBNAME = "jobName";
		final String S_JOBID = "jobId";
		final String S_EXECID = "execId";
		final String S_HOSTNAME = "hostName";
		final String S_STAGELOC = "stageLoc";
		final String S_DATABASEIMG = "databaseImage";
		final String S_ADDTARGETS = "addTargets";
		final String S_LISTENERIMG = "listenerImage";
		final String S_ADDLISTENERS = "addListeners";
		final String S_SEVERITYIMG = "severityImage";
		final String S_SEVSTATUS = "sevStatus";
		final String S_TELNETIMG = "telnetImage";
		final String S_TELNETDEST = "telnetDest";

		final String S_RENDERDBTARGETS = "renderDBTargets";
		final String S_RENDERLISTENERS = "renderListeners";
		final String S_TABLERESULTSDATA = "tableResultsData";
		final String S_STATUS = "status";

		DictionaryData sumData = new DictionaryData();
		TableDOL objSumTargets = new TableDOL();

		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest req = context.getServletRequest();
		Page page = BajaRenderingContext.getPage(rc);
		Connection conn = EcmSessionUtil.getConnection(rc, context);
		ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());
		// Page properties are decoded before execId and jobName are read from the page.
		PageUtil.decodePageProperties(page);

		ArrayList resultData = null;
		ArrayList jId = null;
		page.getProperty(S_JOBNAME);
		String executionId = page.getProperty(S_EXECID);
		// This lookup sits outside the try, so anything it throws leaves the method instead of
		// becoming an error message.
		String jobId = PatchStageResults.getJobId(conn, executionId, false);
		
		try {
			// jobType starts empty, so a null jobId matches none of the three types below and no
			// tableHdr is set.
			String jobType = "";
			if( jobId != null ) {
				jobType = PatchStageResults.getJobType( conn, jobId);
			}

			// Both apply job types share the apply header, and the staging type gets the stage
			// header. Any other type leaves tableHdr unset.
			if( jobType.equals("PatchAgentTargets")) {
				sumData.put("tableHdr", patch_rb.getString("SUM_APPLYRESULTS"));
			} else if( jobType.equals("PatchDatabaseTargets")) {
				sumData.put("tableHdr", patch_rb.getString("SUM_APPLYRESULTS"));
			} else if( jobType.equals("StageDatabasePatchTargets")) {
				sumData.put("tableHdr", patch_rb.getString("SUM_STAGERESULTS"));
			}
			
			// Each summary row is a list of seven strings in fixed order: host, stage location,
			// target type, database targets, listeners, status image and status text.
			resultData = PatchStageResults.getSummary( req, patch_rb, conn, jobId, executionId, 1, true); 

			boolean isTargets = false;
			boolean isListeners = false;
			String targetType = null;

			if ((resultData != null) && (resultData.size() > 0))
			{
				int i = 0;

				for (i = 0; i < resultData.size(); i++)
				{
					ArrayList s_item = (ArrayList)resultData.get(i);
					String hostName = (String)s_item.get(0);
					String stageLoc = (String)s_item.get(1);
					targetType = (String)s_item.get(2);
					String dbTargets = (String)s_item.get(3);
					String listeners = (String)s_item.get(4);
					String statusImg = (String)s_item.get(5);
					String status = (String)s_item.get(6);

					DictionaryData rowData = new DictionaryData();

					rowData.put(S_HOSTNAME, hostName);
					rowData.put(S_STAGELOC, stageLoc);
					// A null cell leaves its keys out of the row. isTargets and isListeners record
					// whether any row had one, which decides the column flags later.
					if (dbTargets != null)
					{
						isTargets = true;
						rowData.put(S_DATABASEIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/oracle_sysman_database.gif" ));
						rowData.put(S_ADDTARGETS, dbTargets);
					}
					if (listeners != null)
					{
						isListeners = true;
						rowData.put(S_LISTENERIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/oracle_sysman_listener.gif" ));
						rowData.put(S_ADDLISTENERS, listeners);
					}
					// An empty image path is treated like a null one and adds no severity image.
					if (statusImg != null && statusImg.length() > 0)
						rowData.put(S_SEVERITYIMG, EcmSessionUtil.getImageContextPath(rc, statusImg));
					if (status != null)
						rowData.put(S_SEVSTATUS, status);
					String telnetDest = "telnet://" + hostName;
					rowData.put(S_TELNETIMG, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/telnet.gif" ));
					rowData.put(S_TELNETDEST, telnetDest);
					objSumTargets.addItem(rowData);
				}
				// targetType holds the last row's value, so that row alone picks the agents or
				// targets header. A null type there throws, and the catch below handles it.
				if (targetType.equals("oracle_emd"))
					sumData.put("targetHdr", patch_rb.getString("SUM_AGENTS"));
				else
					sumData.put("targetHdr", patch_rb.getString("SUM_TARGETS"));
				// The render flags are put only as FALSE; when some row has data the key stays
				// absent.
				if (!isTargets)
					sumData.put(S_RENDERDBTARGETS, Boolean.FALSE);
				sumData.put("listenerHdr", patch_rb.getString("SUM_LISTENERS"));
				if (!isListeners)
					sumData.put(S_RENDERLISTENERS, Boolean.FALSE);
				sumData.put(S_TABLERESULTSDATA, objSumTargets);
			}
			else
			{
				// An empty or null summary gets the same error message as a failure, but with no
				// throwable.
				sumData = 
					EcmSessionUtil.createErrorMessage( 
						patch_rb.getString("ERRHDR_POPULATESTAGERESULTS"), 
						patch_rb.getString("ERRMSG_POPULATESTAGERESULTS"), 
						null );
			}
		} catch( Throwable t ) {

			// Any throwable from the job type lookup, the summary or row building replaces the
			// whole result with the error message.
			sumData = 
				EcmSessionUtil.createErrorMessage( 
						patch_rb.getString("ERRHDR_POPULATESTAGERESULTS"), 
						patch_rb.getString("ERRMSG_POPULATESTAGERESULTS"), 
						t );
		}
		return sumData;
	}

	/**
	 * method to get the page title displayed in the page.
	 * 
	 * @param rc
	 *            The RenderingContext.
	 * @param namespaceURI
	 *            The lookup namespace.
	 * @param name
	 *            The lookup name.
	 * 
	 * @return the page title
	 */
	public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
	{

		final String S_PAGETITLE = "pageTitle";
		final String S_JOBNAME = "jobName";
		
		DictionaryData data = new DictionaryData();
		BajaContext context = BajaRenderingContext.getBajaContext(rc);

		// The title is the localized job prefix, then ": ", then the decoded jobName. jobName is
		// also returned under its own key.
		String pageName = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("PW_HDR_JOB") + ": ";
		Page page = BajaRenderingContext.getPage(rc);
		page.getName();
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		
		PageUtil.decodePageProperties(page);
		String jobName = page.getProperty(S_JOBNAME);
		
		PatchWizardObject.getHandle(httpSess);
		pageName += jobName;
		data.put(S_PAGETITLE, pageName);
		data.put(S_JOBNAME, jobName);
		return data;

	}

	/**
	 * method to build the job confirmation message
	 *
	 * @param rc            The RenderingContext
	 */
	public static DataObject populateConfirmMessage(RenderingContext rc, String namespaceURI, String name)
	{
		final String S_MESSAGE = "message"; 
		final String S_VIEWJOBBTN = "viewJobBtn"; 
		final String S_JOBTYPE = "jobType"; 
		final String S_JOBNAME = "jobName";
		final String S_JOBID = "jobId";
		final String S_DISCLAIMER = "warning";
		final String S_CONFIRMICON = "confirmIcon";
		final String S_SUBMITTEXT = "submitText";

		String message = null;
		String destination = null;
		String viewJobBtn = null;
		
		DictionaryData data = new DictionaryData();
		
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		BajaRenderingContext.getPage(rc);
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest());

		// The job type is fixed to the staging type, whatever the wizard holds, and is used both
		// in the header and under the jobType key.
		String jType = "StageDatabasePatchTargets";
		String jName = pwo.getPatchJobName();
		// Without a job name from the wizard, the localized default job name is shown.
		if(jName == null) {
			jName = rb.getString("JOBTYPE_PATCH");
		}
		// get the submit button text and place the text 
		String msg = rb.getString("HDR_JOBCONFIRM");
		data.put(S_SUBMITTEXT, msg);
		// The summary status must be non-null here. "error" adds the disclaimer under the
		// "warning" key.
		if( pwo.getSummaryStatus().equals("error") ) {
			String disclaimer = rb.getString("ERR_DISCLAIMER");
			data.put(S_DISCLAIMER, disclaimer);
		}
		// get the header text and place the appropriate values.
		Object[] s_args = { 
				jType 
		}; 

		msg = rb.getString("HDR_JOBCONFHEADER");
		// MessageFormat puts the job type into the header pattern's first argument placeholder.
		message = MessageFormat.format(msg, s_args);

		// get the view job button text and place the text
		viewJobBtn = rb.getString("BTN_JOBCONFIRM");
		data.put(S_MESSAGE, message );
		data.put(S_VIEWJOBBTN, viewJobBtn);
		data.put(S_CONFIRMICON, EcmSessionUtil.getImageContextPath(rc, "/ecm/images/confirmicon_pagetitle.gif" ));
		data.put(S_JOBTYPE, jType);
		data.put(S_JOBNAME, jName);
		return data;
	}

}
