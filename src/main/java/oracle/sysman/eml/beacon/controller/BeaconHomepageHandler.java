/*
 * Supplies the target home page framework with a BeaconHomepageModel built from each request's
 * PageInfo.
 */
package oracle.sysman.eml.beacon.controller;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

public class BeaconHomepageHandler extends HomePageHandler
{
	@Override
	public HomePageModel getHomePageModel(PageInfo pageInfo)
	{
		return new BeaconHomepageModel(pageInfo);
	}
}
