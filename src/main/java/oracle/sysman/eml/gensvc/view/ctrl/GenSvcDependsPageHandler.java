/*
 * Page flow handler for the dependencies page. It keeps one GenSvcDependsData per target name and
 * type in the cache and exposes it as the request attribute "GenSvcDepData". The cached bean is
 * reused until a Refresh event or cache expiry. A new bean records its own creation time, so the
 * last update time shown is when the bean was built.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * Content page flow handler for the dependencies page
 * 
 *
 */
public class GenSvcDependsPageHandler extends GenSvcViewBaseHandler
{
  private static final Category m_log = Category.getInstance(
      GenSvcDependsPageHandler.class);


  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.view.ctrl.GenSvcViewBaseHandler#getPageID()
   */
  protected String getPageID()
  {
    return "VIEW_DEPENDS_PAGE_ID";
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageFlowHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetName = GenSvcUtil.getTargetName(request);
    String targetType = GenSvcUtil.getTargetType(request);
    String event = request.getParameter("event");

    // Refresh only for the exact, case-sensitive event "Refresh"; any other or no event reuses the
    // cached bean.
    boolean refresh = ((event != null) && ("Refresh".equals(event)));

    GenSvcDependsData dataBean = null;
    // The key combines target name, target type and bean class, so each target gets its own cached
    // bean.
    String key = CacheHelper.getCachedObjectKey(targetName, targetType, GenSvcDependsData.class);
    dataBean = (GenSvcDependsData) CacheHelper.getCachedObject(request.getSession().getServletContext(), request, key);
    // A new bean is built when none is cached or on refresh; it is then cached for 60*1000 ms, one
    // minute.
    if(null == dataBean || refresh)
    {
      dataBean = new GenSvcDependsData(pageInfo);
      // cache the bean for one minute
      CacheHelper.setCachedObject(request.getSession().getServletContext(), 
                                  request, key, dataBean, 60*1000L, 1);
    }    
    // Put on the request in both cases, so the page always finds a bean under this name.
    pageInfo.getServletRequest().setAttribute("GenSvcDepData", dataBean);
    return super.prepareData(pageInfo);
  } //end of prepareData()
  
}
