/*
 * Supplies a new SampleTypeHomePageModel, built from the given page info, on every
 * getHomePageModel call.
 */
package oracle.sysman.emSDKsamples.uifwk.homepg.smpl;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

public class SampleTypeHomepageHandler extends HomePageHandler 
{
	@Override
	public HomePageModel getHomePageModel(PageInfo pageInfo) 
	{
		return new SampleTypeHomePageModel(pageInfo);
	}		
}
