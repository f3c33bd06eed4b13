/*
 * Registers the aggregate service pages with the console's shared managers when the web
 * application starts. init looks up each manager from the servlet context. Only in enterprise or
 * embedded database console mode does it add a link factory, page handlers for the view, create
 * and add-metric pages, URL generators keyed by page name or target type, and the segments
 * attached to the home, charts and dependency pages. The configuration handler for
 * aggregate_service targets is registered in every mode, and destroy leaves all registrations in
 * place.
 */
package oracle.sysman.eml.target.svc.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.eml.target.svc.AggSvcLinkFactory;
import oracle.sysman.eml.target.svc.ServiceViewController;
import oracle.sysman.eml.target.svc.SvcAlertsSegmentHandler;
import oracle.sysman.eml.target.svc.SvcChartsSegmentHandler;
import oracle.sysman.eml.target.svc.SvcGeneralSegmentHandler;
import oracle.sysman.eml.target.svc.SvcHomepageChartSegmentHandler;
import oracle.sysman.eml.target.svc.SvcSubsvcsSegmentHandler;
import oracle.sysman.eml.target.svc.SvcTableSegmentController;
import oracle.sysman.eml.target.svc.create.AggSvcAddMetricController;
import oracle.sysman.eml.target.svc.create.AggSvcConfigHandler;
import oracle.sysman.eml.target.svc.create.AggSvcCreateController;

import org.apache.log4j.Category;

public class AggSvcIntegration
	extends Integration
{
	private static final Category m_log = Category.getInstance("eml.target.svc");
	
	public void init(ServletContext servletContext)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("AggSvcIntegration.init()");
		}

		final Boolean SHOW_DEFAULT = Boolean.TRUE;

		ConfigManager cm = ConfigManager.getInstance(servletContext);
		LinkFactoryManager lfm = LinkFactoryManager.getInstance(servletContext);
				
		// This block and the next use the same mode test, so in any other mode the link factory,
		// pages, URL generators and segments are all left unregistered.
		if (EMServletUtil.isEnterpriseMode(servletContext) || EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
		{
			lfm.addLinkFactory(new AggSvcLinkFactory());
		}
		
		if (EMServletUtil.isEnterpriseMode(servletContext) || EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
		{
			PageHandlerManager phm = PageHandlerManager.getInstance(servletContext);
			phm.setPageHandler("target/svc",				new ServiceViewController());
			phm.setPageHandler("target/svc/create",			new AggSvcCreateController());
			phm.setPageHandler("target/svc/create/aggSvcAddMetric", new AggSvcAddMetricController());
			
			IntegrationManager im = IntegrationManager.getInstance(servletContext);
			String[] propName = {"target", "type", "alertsChoice", "event"};
			String[] propName1 = {"target", "type"};
			// The home page link copies target, type, alertsChoice and event into request
			// parameters. The target-type generator below sends any aggregate_service target to
			// the same page with no listed properties.
			im.setPageURLGenerator("AGG_SERVICE_HOME_PAGE", URLGenerator.create("target/svc/aggSvcViewHome", "REQUEST_PARAMETER", propName));
			im.setTargetURLGenerator("aggregate_service", URLGenerator.create("target/svc/aggSvcViewHome"));
			String[] reqPropsForAvail = {"target", "type"};
			// The availability link is offered only when AvailHistoryCondition is satisfied, that
			// is for aggregate services when useDefaultPage is not true.
			im.setPageURLGenerator("AVAILABILITY",URLGenerator.create("gensvc/view/svcCompAvail",	"REQUEST_PARAMETER", reqPropsForAvail), new AvailHistoryCondition());
			// Create and edit both open the sub-service page and both pass returnUrl; edit also
			// passes the target type.
			im.setPageURLGenerator("aggregate_service_create", URLGenerator.create("target/svc/create/aggSvcCreateSubSvc",	"REQUEST_PARAMETER", new String[]{"target", "returnUrl"}));
			im.setPageURLGenerator("aggregate_service_edit", URLGenerator.create("target/svc/create/aggSvcCreateSubSvc",	"REQUEST_PARAMETER", new String[]{"target", "type", "returnUrl"}));

			// Each handler is set under a segment key and then attached to a page by that key; the
			// rca causes and topology segments are attached by key alone.
			phm.setPageSegmentHandler("SYSTEM_SERVICES_SEGMENT", new SvcTableSegmentController());

			phm.setPageSegmentHandler("SERVICE_HOME_GENERAL_SEGMENT", new SvcGeneralSegmentHandler());
			phm.addPageSegment("target/svc/aggSvcViewHome", "SERVICE_HOME_GENERAL_SEGMENT");

			phm.setPageSegmentHandler("SERVICE_HOME_ALERTS_SEGMENT", new SvcAlertsSegmentHandler());
			phm.addPageSegment("target/svc/aggSvcViewHome", "SERVICE_HOME_ALERTS_SEGMENT");

			phm.setPageSegmentHandler("SERVICE_HOME_CHART_SEGMENT", new SvcHomepageChartSegmentHandler());
			phm.addPageSegment("target/svc/aggSvcViewHome", "SERVICE_HOME_CHART_SEGMENT");

			phm.addPageSegment("target/svc/aggSvcViewHome", "rca/rcaCausesSegment");

			phm.setPageSegmentHandler("SERVICE_HOME_SUBSERVICES_SEGMENT", new SvcSubsvcsSegmentHandler());
			phm.addPageSegment("target/svc/aggSvcViewHome", "SERVICE_HOME_SUBSERVICES_SEGMENT");
						
			phm.setPageSegmentHandler("SERVICE_CHARTS_SEGMENT", new SvcChartsSegmentHandler());
			phm.addPageSegment("target/svc/aggSvcViewCharts", "SERVICE_CHARTS_SEGMENT");
			
			phm.addPageSegment("target/svc/aggSvcDepends", "gensvc/view/svcTopoSegment");
		}

		ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
		// This call sits outside the mode check, so aggregate_service configuration gets this
		// handler in every mode.
		chm.setConfigHandler("aggregate_service", new AggSvcConfigHandler(false));
	}

	public void destroy(ServletContext servletContext)
	{
	}
}
