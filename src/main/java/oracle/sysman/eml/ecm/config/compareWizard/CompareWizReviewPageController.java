package oracle.sysman.eml.ecm.config.compareWizard;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Controller for the Snapshot Comparison wizard pages.
 *
 */
public class CompareWizReviewPageController extends CompareWizController
{
	// Log
	private static final Category s_log = Category.getInstance(StepPageCtlr.class.getName());

	public static final String PAGE_FORWARD_ATTR = "fwdRqd";

	public static final String JOB_PAGE_SHOW_RESULT_EVENT = "showSingleExJob";


	protected PageForward doGoto(PageInfo pageInfo) throws IOException,
			ServletException
	{

		// Do the parent logic first
		PageForward pf = super.doGoto(pageInfo);

		return pf;
	}

	/**
	 * Review step for comparison.
	 * 
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#doFinish(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected PageForward doFinish( PageInfo pageInfo ) throws IOException, ServletException
	{

		// Initialize the page forward object
		PageForward pageFwd = null;

		// Get the steps
		Steps steps = getSteps( pageInfo );

		// The objects initialized are directly variables of the wizard page
		CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo) steps.getData( COMPARE_CONFIG_BASE_WIZ_INFO );
		ScheduleData scData = new ScheduleData(wizInfo.getScheduleInfo());
		Schedule sched = scData.getSchedule();
		int schedFrequ = sched.getFrequencyCode();

		ScheduleBean schBean = wizInfo.getScheduleInfo();

        HashMap compConfigs = wizInfo.getComparisonConfigs();
        ConfigurationInfo firstConfig = wizInfo.getFirstConfig();
        int numCompConfigs = compConfigs.size();
        Target[] targetsList = new Target[numCompConfigs];
        String[] compConfigGuids = new String[numCompConfigs];
        String targetType = wizInfo.getTargetType();
        String snapshotType = firstConfig.getSnapshotType();

        // The HashMap gives no fixed order, so the order of targetsList matches compConfigGuids
        // only because both are filled from this one array.
        ConfigurationInfo[] configArr = (ConfigurationInfo[])compConfigs.values().toArray( new ConfigurationInfo[0] );
        for( int i=0; i<numCompConfigs ; i++ )
        {
          targetsList[i] = new Target( configArr[i].getTargetName(), wizInfo.getTargetType() );
          compConfigGuids[i] = configArr[i].getConfigGuid();          
        }    		
		
		// A failed submit leaves this array empty, but that path returns before jobInfo[1] is
		// read.
		String[] jobInfo = new String[ 2 ];  // index 1 holds the execution id
		
		boolean hasFatalError = false;

		try
		{
			// Get the servlet context, and some services
			ServletContext servletContext = pageInfo.getServletContext();
			
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService( servletContext,
					ConnectionService.class.getName() );
			OracleConnection oconn = null;
			oconn = (OracleConnection) connSrv.getConnection( pageInfo
					.getServletRequest() );
			
	        // Each submission gets a new session id, which is passed to the job as the session_id
	        // parameter.
	        RAW m_sessionId = TrackUtilities.getNewSessionID(oconn);

			String nowOrLater = schBean.getScheduleTypeSB();

			// Any schedule type other than "now" is scheduled with the bean's schedule.
			if( "now".equals( nowOrLater ) )
			{
				jobInfo = JobManager.instance().submitJob( 
					oconn, 
					wizInfo.getJobName(), 
					TrackUtilities.isHostTargetType(targetType) ? "HostConfigsComparison" : "GenericConfigsComparison",
					wizInfo.getJobDescription(),
					targetsList,
					new Parameter[] { new Parameter("snapshotType", snapshotType),
							new Parameter("targetType", targetType),
							new Parameter("firstConfigGuid", firstConfig.getConfigGuid()),
							new Parameter("comparisonConfigsGuid", compConfigGuids ),
							new Parameter("session_id", m_sessionId.stringValue()) }							
				);

			}
			else
			{

				ScheduleData sd = new ScheduleData( schBean );
				Schedule sch = sd.getSchedule();

				jobInfo  = JobManager.instance().scheduleJob(
						oconn,
						wizInfo.getJobName(), 
						TrackUtilities.isHostTargetType(targetType) ? "HostConfigsComparison" : "GenericConfigsComparison",
						wizInfo.getJobDescription(),
						targetsList,
						new Parameter[] { new Parameter("snapshotType", snapshotType),
								new Parameter("targetType", targetType),
								new Parameter("firstConfigGuid", firstConfig.getConfigGuid()),
								new Parameter("comparisonConfigsGuid", compConfigGuids ),
								new Parameter("session_id", m_sessionId.stringValue()) },								
						sch);
				

			}

		}
		catch (Throwable th)
		{
			CompareWizUtils.logException(s_log, th);
			hasFatalError = true;
			
	        StepPage page = getCurrentPage( pageInfo );
	        ResourceBundle ecm_rb = NLSUtil.getBundle( EcmResourceBundle.class.getName(), pageInfo.getServletRequest() );

			page.addMessage( "ERROR", 
					ecm_rb.getString( "ERRHDR_SUBMITERR" )+
					" "+
					ecm_rb.getString( "ERRMSG_SUBMITERR" )+
					" "+
					th.getMessage()
					);
        } 
		
		if( hasFatalError )
		{
			// A null forward leaves the user on the review page with the error message added
			// above.
			return pageFwd;  // null 
		}
		
		String jobURL = SnapshotComparisonUtil.getUrlDestination( pageInfo.getServletRequest(),
						  "jobs/results",
						  new String[][] {{"execId", jobInfo[1]},{"jobName",wizInfo.getJobName()}},
						  (String[][]) null );		


		// Invalidate session state, including variables
		destroySteps( pageInfo );

		return goToConfirmationPage(pageInfo, jobURL, wizInfo.getJobName() );
	}
	
	private PageForward goToConfirmationPage( PageInfo pageInfo, String jobURL, String jobName )
	{

		// Parameters passed for this method
		Map parms = pageInfo.getQueryParams();

		// Request
		HttpServletRequest request = pageInfo.getServletRequest();

		// Page forward
		PageForward pgFwd = null;

		// Get the resource bundle
		ResourceBundle cmpWizMsg = NLSUtil.getBundle(CompareConfigWizMsg.class
				.getName(), request);

		// Parms making it to the final page.
		HashMap pageParms = new HashMap();
		HashMap formParms = new HashMap();

		// -- First, the parameter for which tab is selected
		// The selected global tab or button
		String lblSelectedGlobalTabOrButton = "functions";
		String lblSelectedGlobalHeader = SubtabPref.getFunctionsTabLabel(request,
				"Hardware & Software");

		// The target page
		String[] args = { jobName };

		// Create the question text
		String questionText = EcmUIUtil.getResourceString(request,
				CompareConfigWizMsg.class.getName(), "MSG_COMPARE_JOB_CONFIRM",
				args);

		ConfirmationPageData cpData = new ConfirmationPageData();

		cpData.setQuestionText(questionText);
		cpData.setYesEventName(JOB_PAGE_SHOW_RESULT_EVENT); 
		cpData.setReturnURL(jobURL);
		cpData.setSelectedGlobalTabOrButton( lblSelectedGlobalTabOrButton );
		cpData.setSelectedGlobalHeader( lblSelectedGlobalHeader );
		// formParms is always empty here.
		cpData.setObject( formParms );

		InterPageMessage interPageMessage = new InterPageMessage();
		interPageMessage.setBody(cpData);

		// Append it to the URL.
		MessageManager messageManager = MessageManager.getInstance(request);
		String url = getConfirmationPageURL(request);
		// The confirmation data travels in the URL through the message manager, not in the
		// session.
		url = messageManager.appendToURL(url, interPageMessage);

		// The return page forward
		pgFwd = new PageForward(url, true);

		// Set the attribute that specifies the redirect
		this.setPageForward( pageInfo, pgFwd );

		 return pgFwd;
	}


	private static String getConfirmationPageURL(HttpServletRequest request) {

		String url = ServletUtil.getServletContextPath(request,
				"ecm/config/confirmationPage");

		return url;
	}
	
	/**
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected PageForward prepareData(PageInfo pageInfo)
			throws IOException, ServletException 
	{
		PageForward pf =  null;
		
		// Get the request, servlet context and the event
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		String event = request.getParameter( "event" );
		
		// Get resource bundle
		ResourceBundle cmpWizMsg = NLSUtil.getBundle( CompareConfigWizMsg.class.getName(), request );
		
		// Steps
		Steps compareSteps = getSteps(pageInfo);
		StepPage page = getCurrentPage( pageInfo );
		
		CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo)compareSteps.getData( COMPARE_CONFIG_BASE_WIZ_INFO );
		ComparisonConfigResultUI uiDataSource = (ComparisonConfigResultUI)compareSteps.getData( "comparisonConfigResultUI" );
		
		// Disable sorting and remove column
		uiDataSource.disableSortingAndRemoveColumn();
		
		// Show detail for first config
		compareSteps.setData( "showFirstConfigDetail", Boolean.TRUE );
		
        // Get some more data items from the wizard page
		ScheduleData scData = new ScheduleData(wizInfo.getScheduleInfo());

		String scheduleInfo = scData.getSchedule().toString( (HttpServletRequest) request, 
				(ServletContext) context, "" );		
		page.setData( "scheduleInfo", scheduleInfo );
		page.setData( "jobName",  wizInfo.getJobName() );

		// Check the event passed in
		if ((event != null))
		{
			// Get the source
			String source = request.getParameter( "source" );

			// Table navigation on the comparison result table is applied here, while preparing the
			// data, not in handleEvent.
			if ("comparisonConfigResult".equals(source) && event.equals("goto"))
			{
			    
			    // Apply changes from table navigation
			    onGoto( pageInfo );
			}
		}
	
		// Add the online help link
		try 
		{	
			// A missing help topic is logged and otherwise ignored, so the page still renders.
			OnlineHelp.setConfigHelpTopic(pageInfo);
		}
		catch (HelpNoTopicFoundException h)
		{
			// Log the error
            CompareWizUtils.logException( s_log, h );
		}
					
		// Continue
		pf =  super.prepareData(pageInfo);

		return pf;
	}
	
	
	/**
	 * Get the source object
	 * @param pageInfo
	 * @param source
	 * @return Object
	 */
	protected Object getSourceObject(PageInfo pageInfo, String source)
	{
		// Get the steps
		Steps compareSteps = getSteps(pageInfo);

		// Variables
		Object sourceObject = null;

		// A null or empty source yields null, so onGoto does nothing.
		if ((source != null) && (!source.equals("")))
		{
			// Determine the sourceObject
			sourceObject = compareSteps.getData( "comparisonConfigResultUI" );
			
			// Check for all required object types
			if ((sourceObject != null)
					&& (!(sourceObject instanceof TableUIDataSource)))
			{
				// If the object is not an object we can handle, set it back to
				// null
				sourceObject = null;
			}
		}

		return sourceObject;
	}

	/**
	 * Applies table navigation to the comparison result table: either shows
	 * all rows or sets the first visible row from the "value" parameter.
	 * 
	 * @param pageInfo
	 */
	protected void onGoto(PageInfo pageInfo) throws ServletException,
			IOException
	{
		// Request
		HttpServletRequest request = pageInfo.getServletRequest();

		try
		{
			// Determine the source
			String source = request.getParameter("source");

			// Get a data source based on the type and source parameter. Returns
			// null for unknown sources.
			Object sourceObject = getSourceObject(pageInfo, source);

			if (sourceObject != null)
			{
				String value = request.getParameter("value");

				if ((value != null) && (!value.equals("")))
				{
					int rowIndex = 0;

					// Cast the object to access the methods needed
					SimpleTableUIDataSource uiDataSource = (SimpleTableUIDataSource) sourceObject;
										
					// "all" shows every row from index 0.
					if ("all".equals(value))
					{
						uiDataSource.setShowAll("yes");
					}
					else
					{
						// The value is one-based, so "26" gives row index 25. A non-numeric value
						// throws and becomes a ServletException.
						rowIndex = Integer.parseInt(value) - 1;
						uiDataSource.setShowAll("no");
					}

					// Set the first visible row
					uiDataSource.setIndexOfFirstVisibleRow(rowIndex);
				}
			}
		}
		catch (Exception e)
		{
            CompareWizUtils.logException( s_log, e );
			throw new ServletException(e.toString());
		}
	}
	
	/**
	 * Utility method to set a page forward object on the servlet request.
	 * 
	 * @param pageInfo
	 * @param pageFwd
	 */
	protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
	}
	
	/**
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		String event = request.getParameter( "event" );
		
		PageForward pageFwd = null;

		// Get the source
		String source = request.getParameter("source");
		
		// Events from the comparison result table are consumed here and return null; only other
		// sources reach the parent.
		if (!"comparisonConfigResult".equals(source)) 
		{
			// Call parent
		    pageFwd =  super.handleEvent(pageInfo);
		}
		
		return pageFwd;
	}
}
