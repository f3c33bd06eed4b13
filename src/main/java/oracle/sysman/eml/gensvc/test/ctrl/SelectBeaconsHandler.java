/*
 * Supplies the beacon-specific parts that SelectObjectsHandler needs for its select-and-return
 * flow: a localized header, a cache key, and a BeaconsSelectorUIBean built over the candidate
 * objects the caller placed in the request. The base class calls these hooks. The key returned
 * here is used for every get, set and clear of the cached UI bean, so it must stay the same across
 * all requests of one selection.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.BeaconsSelectorUIBean;
import oracle.sysman.eml.gensvc.test.data.ui.ObjectsSelectorUIBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;

/**
 * The page handler for selecting beacons.
 */

public class SelectBeaconsHandler extends SelectObjectsHandler
{
  protected String getPageHeader(PageInfo pageInfo)
  {
    return GensvcStr.getMessage(pageInfo, "SPECIFY_BEACON_OVERRIDES");
  }

  protected String getUIBeanCacheKey(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String targetName = GenSvcUtil.getTargetName(request);
    String targetType = GenSvcUtil.getTargetType(request);
    String txnId = request.getParameter("txnId");
    // A null target name or txnId is replaced with an empty string so the key can still be built;
    // the target type is passed on as returned.
    if (targetName == null)
    {
      targetName = "";
    }
    if (txnId == null)
    {
      txnId = "";
    }

    return CacheHelper.getCachedObjectKey(targetName, targetType,
                                          txnId,
                                          BeaconsSelectorUIBean.class);
  }

  protected ObjectsSelectorUIBean createUIBean(PageInfo pageInfo,
                                               Object[] objects)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ObjectsSelectorUIBean uiBean = new BeaconsSelectorUIBean(objects);
    return uiBean;
  }
}
