package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.BusMetricsPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;

/**
 * A class derived from GenSvcAggMetricPageSegController to populate data for the
 * business metrics page segment.
 */
public class GenSvcBusMetricsPageSegController extends GenSvcAggMetricPageSegController
{
    /**
     * Populates the page segment bean. If the bean exists in private cache and usePrivateCache
     * is true, then it is not populated. Else, a newly created bean is populated with data.
     */
    @Override
    protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        String psType = psc.getPageSegmentType();
        // The cached bean is looked up first so that it can be returned as is when the private
        // cache is in use.
        PageViewBean bean = GenSvcUtil.getPageViewBean(request, psType);
        if (!usePrivateCache || bean == null)
        {
            // Passing false only reads the cached service data; with none cached, a null bean is
            // returned.
            GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
            bean = null;
            if (serviceData != null)
            {
                bean = new BusMetricsPageViewBean(serviceData);
            }

            // Only a bean that was actually built is cached, so a later call can still retry
            // building it.
            if (usePrivateCache && bean != null)
            {
                GenSvcUtil.setPageViewBean(request, psType, bean);
            }
        }
        return bean;
    }
}
