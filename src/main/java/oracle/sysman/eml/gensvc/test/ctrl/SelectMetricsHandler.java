/*
 * Plugs metric selection into the flow of SelectObjectsHandler. It gives the page header, the
 * cache key under which the base class keeps the selector bean between requests, and a
 * MetricsSelectorUIBean that also receives the target type.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.MetricsSelectorUIBean;
import oracle.sysman.eml.gensvc.test.data.ui.ObjectsSelectorUIBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;

/**
 * The page handler for selecting metrics.
 */

public class SelectMetricsHandler extends SelectObjectsHandler
{
  protected String getPageHeader(PageInfo pageInfo)
  {
    return GensvcStr.getMessage(pageInfo, "ADD_METRIC");
  }

  private String getMetricLevel(String entryType)
  {
    if ("USER_ACTION".equals(entryType))
    {
      return "STEP";
    }
    else if ("USER_ACTION_GROUP".equals(entryType))
    {
      return "GROUP";
    }
    else
    {
      return "TXN";
    }
  }

  protected String getUIBeanCacheKey(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String targetName = GenSvcUtil.getTargetName(request);
    String targetType = GenSvcUtil.getTargetType(request);
    String txnId = request.getParameter("txnId");
    if (targetName == null)
    {
      targetName = "";
    }
    if (txnId == null)
    {
      txnId = "";
    }

    // The key combines target name, target type, txnId and the MetricsSelectorUIBean class. A
    // metrics selection therefore never shares a cache entry with the beacon or property selector
    // for the same target and transaction.
    return CacheHelper.getCachedObjectKey(targetName, targetType, 
                                          txnId, 
                                          MetricsSelectorUIBean.class);
  }

  protected ObjectsSelectorUIBean createUIBean(PageInfo pageInfo,
                                               Object[] objects)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The target type is read here because, unlike the beacon and property selectors, the metrics
    // bean takes it as a constructor argument.
    String targetType = GenSvcUtil.getTargetType(request);
    ObjectsSelectorUIBean uiBean = new MetricsSelectorUIBean(objects,
                                                             targetType);
    return uiBean;
  }
}
