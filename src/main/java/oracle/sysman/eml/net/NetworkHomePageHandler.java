/*
 * Hands the network target home page a model built from the page info.
 */
package oracle.sysman.eml.net;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

public class NetworkHomePageHandler extends HomePageHandler
{

    public HomePageModel getHomePageModel(PageInfo pageinfo)
    {
        return new NetworkHomePageModel(pageinfo);
    }

}
