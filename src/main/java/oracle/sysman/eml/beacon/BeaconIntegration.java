package oracle.sysman.eml.beacon;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.eml.beacon.controller.BeaconController;
import oracle.sysman.eml.beacon.controller.BeaconHomePageController;
import oracle.sysman.eml.beacon.controller.BeaconHomepageHandler;
import oracle.sysman.eml.beacon.controller.TransactionDefinitionController;

/**
 * This is the EMD integrator for all Beacon events.
 */

public class BeaconIntegration extends Integration
{

        // Beacon Homepage:
        public static String BEACON_HOMEPAGE = "monitoring/beacon/beaconHomePg";

        /**
         * This is the EMD's integration module that will be loaded and initialized by EMD.
         *
         * @param  argContext <code>ServletContext</code>
         */
        @Override
        public void init(ServletContext argContext)
        {
                // Instantiate a LinkFactory to be able to use links
                LinkFactoryManager.getInstance(argContext);

                // Get the PageHandlerManager and add Beacon specific UI PageHandlers.
                PageHandlerManager phm = PageHandlerManager.getInstance(argContext);

                // Each of these paths gets its own controller instance, so no instance state is
                // shared between them.
                phm.setPageHandler("monitoring/beacon", new BeaconController());
                phm.setPageHandler("monitoring/beacon/IPtransaction", new TransactionDefinitionController());
                phm.setPageHandler("monitoring/beacon/URLtransaction", new TransactionDefinitionController());
                phm.setPageHandler("monitoring/beacon/transactionDeletionStatus", new TransactionDefinitionController());
                phm.setPageHandler("monitoring/beacon/beaconHomePage", new BeaconHomePageController());
                // One handler instance serves all three pages below, so any field it holds is
                // shared across those pages and across concurrent requests.
                BeaconHomepageHandler bcnHandler = new BeaconHomepageHandler();
                // This path must stay equal to the generator path in initHomepage and to
                // BEACON_HOMEPAGE, or the target link and the back navigation lead to different
                // pages.
                phm.setPageHandler("monitoring/beacon/beaconHomePg", bcnHandler);
                phm.setPageHandler("monitoring/beacon/beaconPerfPage", bcnHandler);
                phm.setPageHandler("monitoring/beacon/beaconWebsitesPage", bcnHandler);

                // Set up homepage url:
                initHomepage(argContext);

                // Set up config handlers -- needed to support special handling for Add and Remove.
                ConfigHandlerManager chm = ConfigHandlerManager.getInstance(argContext);

                // Instantiate the BeaconTargetConfigHandler
                BeaconTargetConfigHandler bctgth = new BeaconTargetConfigHandler();
                // Associate an instance of ConfigHandler implementation with Beacon target.
                chm.setConfigHandler(BeaconConstants.BEACON_TYPE, bctgth);

        }

        /**
        * Sets up the Homepage for the Beacon.
        *
        */
        private void initHomepage(ServletContext argContext)
        {
                IntegrationManager im = IntegrationManager.getInstance(argContext);
		// Links for every target of BEACON_TYPE are generated from this page path.
		im.setTargetURLGenerator(BeaconConstants.BEACON_TYPE, URLGenerator.create("monitoring/beacon/beaconHomePg"));
		// BEACON_HOMEPAGE is a public, non-final static. This assignment resets it to the
		// generator path, and getBeaconHomepage returns whatever value it holds at call time.
		BEACON_HOMEPAGE = "monitoring/beacon/beaconHomePg";

        }

        /**
        * Returns the page to go back to from the given page.
        */
        public static final String getBeaconHomepage(String currentPage)
        {
        	// currentPage must not be null, because equals is called on it. Matching is exact and
        	// case-sensitive, with no trailing slash or query allowed.
        	if (    (currentPage.equals("monitoring/beacon/beaconPing"))
        			|| (currentPage.equals("monitoring/beacon/beaconPingHttp"))
        			|| (currentPage.equals("monitoring/website/txnDataDisplay"))
                                || (currentPage.equals("monitoring/beacon/beaconInteractive"))
        			)
        	{
                        return "monitoring/beacon/beaconPerfPage";
        	}
        	else if (    (currentPage.equals("monitoring/beacon/IPtransaction"))
        			|| (currentPage.equals("monitoring/beacon/URLtransaction"))
                                )
        	{
                        // Both branches return the same page. They are kept apart only as separate
                        // lists of source pages.
                        return "monitoring/beacon/beaconPerfPage";
        	}

        	// Any page not listed above, including unknown paths, falls back to the homepage.
        	return BEACON_HOMEPAGE;
        }

}
