/*
 * Network target home page model; it only passes the page info to HomePageModel.
 */
package oracle.sysman.eml.net;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

public class NetworkHomePageModel extends HomePageModel
{

    public NetworkHomePageModel(PageInfo pageinfo)
    {
        super(pageinfo);
    }

}
