/*
 * Builds the four-step wizard for comparing configurations and controls how each step's header and
 * data are prepared. createSteps gives each step page a localized title and a destination made
 * from the request's context path, servlet path and the page name resolved against the page
 * properties. It then picks where the wizard returns to. getPageHeader joins the wizard title with
 * the current step's text. prepareData puts a block size on the current page before handing
 * control to the parent controller.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.StepPageCtlr;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;

import org.apache.log4j.Category;

/**
 * Controller for the Snapshot Comparison wizard.
 */
public class CompareWizController extends StepPageCtlr
{
	private static final Category s_log = Category.getInstance(CompareWizController.class.getName());


	/**
	 * Key for the CompareConfigBaseWizInfo that subclasses such as the review page controller read
	 * from the steps data.
	 */
	protected static String COMPARE_CONFIG_BASE_WIZ_INFO = "compareConfigBaseWizInfo";


	/**
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#createSteps(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected Steps createSteps( PageInfo pageInfo ) throws Exception
	{

		Steps configSteps = new Steps();

		// Block parameters
		String target = null;

		// Sizes the pages array and must equal the number of pages filled below: a larger value
		// leaves null entries and a smaller one throws on the later indexes.
		int nSteps = 4;

		// Get the servlet context and request
		Map props = pageInfo.getProperties();
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle cmpWizMsg = NLSUtil.getBundle(CompareConfigWizMsg.class.getName(), request);

		// Create steps
		StepPage pages[] = new StepPage[nSteps];
		
		// Just use this to render nothing for the wizard 
		configSteps.setData( "showFirstConfigDetail", Boolean.FALSE );

		// Set steps title
		configSteps.setText(cmpWizMsg.getString("COMPARE_CONFIGURATIONS_HDR" ));

		// Static part to the destination URL
		String app = request.getContextPath() + request.getServletPath() + "/";

		// First page
		pages[0] = new StepPage();
		pages[0].setName("ecm/config/compareWizard/compareWizFirstConfig");
		pages[0].setText( cmpWizMsg.getString("COMPARE_WIZ_FIRSTCONFIG" ));
		// Each destination is "context path + servlet path + /" followed by the URL that URLUtil
		// builds from the page name and the current properties.
		pages[0].setDestination(app + URLUtil.getURL("ecm/config/compareWizard/compareWizFirstConfig", props));

		// Second page
		pages[1] = new StepPage();
		pages[1].setName("ecm/config/compareWizard/compareWizComparisonConfigs");
		pages[1].setText( cmpWizMsg.getString("COMPARE_WIZ_COMPARISONCONFIGS" ) );
		pages[1].setDestination(app + URLUtil.getURL("ecm/config/compareWizard/compareWizComparisonConfigs", props));

		// Third page
		pages[2] = new StepPage();
		pages[2].setName("ecm/config/compareWizard/compareWizSchedule");
		pages[2].setText( cmpWizMsg.getString("COMPARE_WIZ_SCHEDULE" ) );
		pages[2].setDestination(app + URLUtil.getURL("ecm/config/compareWizard/compareWizSchedule", props));

		// Fourth page
		pages[3] = new StepPage();
		pages[3].setName("ecm/config/compareWizard/compareWizReview");
		pages[3].setText( cmpWizMsg.getString("COMPARE_WIZ_REVIEW" ) );
		pages[3].setDestination(app + URLUtil.getURL("ecm/config/compareWizard/compareWizReview", props));


		// Pages are added in array order, which is the order the wizard steps through them.
		configSteps.addPages(pages);

		// Passes a copy so the page properties map itself is not handed to getPageURL.
		HashMap newMap = new HashMap(props);
		String returnUrl = request.getParameter("cancelUrl");
		if (returnUrl == null || !isLocalUrl(returnUrl, request))
			returnUrl = IntegrationManager.getPageURL(context, request, "DEPLOYMENTS", newMap);
		configSteps.setReturnURL( returnUrl );

		return configSteps;
	}

	/**
	 * Returns true if the URL is relative, or is an http(s) URL pointing to
	 * the server that received the request.
	 */
	private static boolean isLocalUrl( String url, HttpServletRequest request )
	{
		try
		{
			// Any string that cannot be parsed as a URI raises URISyntaxException and is treated
			// as not local.
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			if (scheme == null)
				return uri.getRawAuthority() == null;
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null
					&& uri.getHost().equalsIgnoreCase(request.getServerName());
		}
		catch (URISyntaxException e)
		{
			return false;
		}
	}

	/**
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#getStepsName(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected String getStepsName( PageInfo pageInfo )
	{
		// Returns this class's name even when called on a subclass, so the review page controller
		// resolves the same Steps object that this wizard created.
		return CompareWizController.class.getName();
	}
	
    
	/**
	 * This method is called just before the Wizard is terminated.
	 * 
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#destroySteps(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected void destroySteps(PageInfo pageInfo)
	{

		Steps sessionSteps = getSteps(pageInfo);

		super.destroySteps(pageInfo);
	}
    

	/**
	 * @see oracle.sysman.eml.ecm.wizard.StepPageCtlr#getPageHeader(oracle.sysman.emSDK.svlt.PageInfo)
	 */
	protected String getPageHeader( PageInfo pageInfo )
	{
		String pageHeader = null;

		// Get the request parameters
		Map props = pageInfo.getProperties();
		String target = (String) props.get( "target" );

		// Request
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle cmpWizMsg = NLSUtil.getBundle( CompareConfigWizMsg.class.getName(), request );

		// Get the current page
		StepPage currentPage = getCurrentPage( pageInfo );
		Steps compareSteps = getSteps(pageInfo); 
		
		pageHeader = cmpWizMsg.getString( "COMPARE_CONFIGURATIONS_HDR" );
		// With title T and step text S the header becomes "T: S". The header comes from the page
		// currently being shown, so it changes as the user moves through the steps.
		pageHeader += ": " + currentPage.getText();

		// The header is stored as a request attribute as well as returned, so the page rendering
		// can read it.
		request.setAttribute( "_emSDK_pageHeader", pageHeader );
		return pageHeader;
	}
	
	protected PageForward prepareData(PageInfo pageInfo)
			throws IOException, ServletException 
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		StepPage page = getCurrentPage(pageInfo);
		// Runs before the parent's prepareData, so the block size is already on the page when the
		// parent prepares it.
		page.setData( "blockSize", "25");

		return super.prepareData(pageInfo);
	}
}
