/*
 * Plugs property selection into SelectObjectsHandler. It supplies the header, a cache key made
 * from target, transaction and the PropertiesSelectorUIBean class, and a selector bean built from
 * the candidate objects together with metadata from the current monitor configuration bean.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.MonitorConfigBean;
import oracle.sysman.eml.gensvc.test.data.ui.ObjectsSelectorUIBean;
import oracle.sysman.eml.gensvc.test.data.ui.PropertiesSelectorUIBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;

/**
 * The page handler for selecting properties.
 */

public class SelectPropertiesHandler extends SelectObjectsHandler
{
  protected String getPageHeader(PageInfo pageInfo)
  {
    return GensvcStr.getMessage(pageInfo, "ADD_PROPERTY");
  }

  protected String getUIBeanCacheKey(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String targetName = GenSvcUtil.getTargetName(request);
    String targetType = GenSvcUtil.getTargetType(request);
    String txnId = request.getParameter("txnId");
    // A missing target name or txnId becomes an empty string so the key is built only from
    // non-null parts.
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
                                          PropertiesSelectorUIBean.class);
  }

  protected ObjectsSelectorUIBean createUIBean(PageInfo pageInfo,
                                               Object[] objects)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    MonitorConfigBean configBean = MonitorConfigUtil.getMonitorConfigBean(
                                                               request, false);
    if (configBean != null)
    {
      ObjectsSelectorUIBean uiBean = new PropertiesSelectorUIBean(
                                             objects,
                                             configBean.getMetadata());
      return uiBean;
    }
    
    // With no configuration bean, returning null means validate caches nothing and skips
    // updateForm, and prepareData then sets no bean attribute on the request.
    return null;
  }
}
