/*
 * Home page model for the sample target type. It defines two subtabs, home and performance, each
 * linked to its logical page name. prepareDataByPage maps page index 0 to the home view file and
 * index 1 to the performance view file, logging at debug level first.
 */
package oracle.sysman.emSDKsamples.uifwk.homepg.smpl;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class SampleTypeHomePageModel extends HomePageModel
{
	private static final Category m_log = Category.getInstance("SampleTypeHomePageModel.class");
	public SampleTypeHomePageModel(PageInfo pageInfo)
	{
		super(pageInfo);
	}

	@Override
	protected SubTabs getSubTabs(PageInfo pageInfo)
	{
		SubTabs subTabs = new SubTabs(pageInfo);
		
		// The subtabs are added in the same order, home then performance, as the indexes 0 and 1
		// handled in prepareDataByPage.
		subTabs.addSubTab(NLSUtil.getBundle(SDKUIMsg.class.getName(),
					pageInfo.getServletRequest()).getString("12"),HomeUtil.getPageLink(SampleTypePageNames.SAMPLE_TYPE_HOMEPAGE,pageInfo));
		
		 subTabs.addSubTab(NLSUtil.getBundle(SDKUIMsg.class.getName(),
					pageInfo.getServletRequest()).getString("PERFORMANCE"),HomeUtil.getPageLink(SampleTypePageNames.SAMPLE_TYPE_PERFORMANCE_PAGE,pageInfo));
		
		 return subTabs;
	}

	@Override
	protected void prepareDataByPage(PageInfo pageInfo, OracleConnection conn, int pageIndex) throws Exception
	{
		
		// Any index other than 0 or 1 leaves the page's file name unchanged.
		if(pageIndex == 0)
		{
			if(m_log.isDebugEnabled())
	   	 	{
				m_log.debug("Sample Type homepage data will be retrieved");
	   	 	}
			
			pageInfo.setFileName("/uifwksamples/homepg/sampleType/home");
			
		}
		else if(pageIndex == 1)
		{
			if(m_log.isDebugEnabled())
	   	 	{
				m_log.debug("Sample Type performance page data will be retrieved");
	   	 	}
			
			pageInfo.setFileName("/uifwksamples/homepg/sampleType/performance");
		}
	}	
}
