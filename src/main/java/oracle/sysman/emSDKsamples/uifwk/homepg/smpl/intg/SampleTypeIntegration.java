package oracle.sysman.emSDKsamples.uifwk.homepg.smpl.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.emSDKsamples.uifwk.homepg.smpl.SampleTargetTypes;
import oracle.sysman.emSDKsamples.uifwk.homepg.smpl.SampleTypeHomepageHandler;
import oracle.sysman.emSDKsamples.uifwk.homepg.smpl.SampleTypePageNames;

/**
 * This is a sample for Home Page Service.
 * Entry point for the Sample Target Type homepage integration.
 */
public class SampleTypeIntegration extends Integration
{
	
	@Override
	public void init(ServletContext context)
	{
		PageHandlerManager phm = PageHandlerManager.getInstance(context);
		
		//Sample target type home page
		SampleTypeHomepageHandler sampleHomeHandler = new SampleTypeHomepageHandler();
		// The handler is registered under the root name, so both the home and performance pages
		// reach it.
		phm.setPageHandler(SampleTypePageNames.SAMPLE_TYPE_ROOT,sampleHomeHandler);
						
		// register URLs for target instances' main page 
		registerHomepage(context);
	}
 
          
	private void registerHomepage(ServletContext context)
	{
		// register URL for target instances' main page 
		IntegrationManager im = IntegrationManager.getInstance(context);
		
		//Set the URLGenerator for the target type
		 im.setTargetURLGenerator(SampleTargetTypes.SAMPLE_TYPE,
		            URLGenerator.create(SampleTypePageNames.SAMPLE_TYPE_HOMEPAGE));	
	}
	
}
