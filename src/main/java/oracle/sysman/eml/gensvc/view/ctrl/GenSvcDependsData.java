package oracle.sysman.eml.gensvc.view.ctrl;

import java.util.Date;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomepageModel;

/**
 * This is a dependencies chart wrapper
 * 
 *
 */
class GenSvcDependsData extends GenSvcHomepageModel
{

  private PageInfo _pageInfo;
  private Date _timestamp;
  /**
   * Constructor; records the creation time as the last update time.
   * @param pageInfo
   */
  public GenSvcDependsData(PageInfo pageInfo)
  {
    super(pageInfo);
    _pageInfo = pageInfo;
    // The creation time is used as the last update time, so a cached bean shows when its data was
    // built.
    _timestamp = new Date();
  }
  
  /**
   * Get last update time in correct target time zone.
   * @return Last Update time string
   */
  @Override
  public String getLastUpdateTime()
  {
    // The time is taken from the current page's request, so it uses that request's target time
    // zone.
    return GenSvcUtil.getTimestampInTargetTZ(_pageInfo.getServletRequest(), null, _timestamp);
  }
}
