package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PerfPageViewBean;

public class GenSvcPerfPageSegController extends GenSvcAggMetricPageSegController
{
	/**
	 * look for the bean in the cache; if it doesn't exist there (or the
	 * cache is not used), build it from the service data
	 *
	 * @param usePrivateCache true if using private data cache, false otherwise
	 */
	protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
	{
		HttpServletRequest request = psc.getHttpServletRequest();

    	// get the page segment type
    	String psType = psc.getPageSegmentType();

    	// The cache is looked up even when usePrivateCache is false, but in that case the result
    	// is always replaced or nulled below.
    	PageViewBean bean = GenSvcUtil.getPageViewBean(request, psType);

    	if (!usePrivateCache || bean == null)
    	{
    		// Without service data, and with no cached bean or with the cache off, null is
    		// returned.
    		final GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);

    		if (serviceData != null)
    		{
    			bean = new PerfPageViewBean(serviceData);
    		}
    		else
    		{
    			bean = null;
    		}

    		// A freshly built bean is only stored when the private cache is in use, so later
    		// requests reuse it.
    		if (usePrivateCache && bean != null)
    		{
    			GenSvcUtil.setPageViewBean(request, psType, bean);
    		}
    	}

		return bean;

	}
}
