package oracle.sysman.eml.target.filer;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

/**
* This class has been developed for Netapp filer to control
* how the home page is loaded.
*/
public class FilerGroupHomePageHandler extends HomePageHandler
{

   /**
    * Default constructor.
    */
   public FilerGroupHomePageHandler()
   {
   }

   // method: getHomePageModel
   /**
    * This method overrides the getHomePageModel() method defined by the HomePageHandler class
    * to return the home page model for Netapp Filer.
    *
    * @param pageInfo
    *               A PageInfo object (Subclass of the PageContext object)
    * @return The home page model for Netapp Filer.
    */
   public HomePageModel getHomePageModel(PageInfo pageInfo)
   {
      // Each call builds a new model bound to the given page info.
      return new FilerGroupHomePageModel(pageInfo);
   } // end of method: getHomePageModel

}
