/*
 * Builds the three home page tabs in a fixed order: the general home page, then the performance
 * and websites pages, whose paths match entries 1 and 2 of BeaconHomepageModel's
 * BEACON_HOME_PAGES.
 */
package oracle.sysman.eml.beacon.controller;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.beacon.BeaconResourceBundle;

class BeaconSubTabs extends SubTabs {

    public BeaconSubTabs(PageInfo pageInfo) {
        super(pageInfo);

        addSubTab(NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("12"), HomeUtil.getHomePageLink(pageInfo));
        ResourceBundle rb = NLSUtil.getBundle(BeaconResourceBundle.class.getName(), pageInfo.getServletRequest());
        // These two tab labels come from the beacon resource bundle resolved for this request.
        addSubTab(rb.getString("PERFORMANCE_HEADER"), HomeUtil.getPageLink("monitoring/beacon/beaconPerfPage", pageInfo));
        addSubTab(rb.getString("WEBSITES_HEADER"), HomeUtil.getPageLink("monitoring/beacon/beaconWebsitesPage", pageInfo));
    }
}
