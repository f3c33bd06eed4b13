/*
 * Supplies a new UserTableRenderBean, named after the page segment instance, as the segment's bean
 * and ignores the create flag; all other behaviour comes from TableRenderController.
 */
package oracle.sysman.eml.ip.render.elem;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;

import org.apache.log4j.Category;

/**
 * Controller for <code>UserTableRenderBean</code>. This provides <code>View</code> Access.
 */
public class UserTableRenderController extends TableRenderController
{

  private static Category s_log = Category.getInstance(UserTableRenderController.class);

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean create)
  {
    return new UserTableRenderBean(pageSegmentContext.getPageSegmentInstanceName());
  }

}
