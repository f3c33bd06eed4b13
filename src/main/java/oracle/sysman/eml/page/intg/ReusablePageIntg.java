/*
 * Registers the reusable page controllers with the servlet context's page handler manager when the
 * integration starts. A confirmation page, a list-of-values selection page and a progress page are
 * each bound to a fixed page path. The schedule segment handler is added only in some console
 * modes, and destroy releases nothing.
 */
package oracle.sysman.eml.page.intg;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandlerManager;
import oracle.sysman.eml.page.cfm.ConfirmationPageController;
import oracle.sysman.eml.page.lov.LovController;
import oracle.sysman.eml.page.prog.ProgressPageController;
import oracle.sysman.eml.sch.ScheduleSegmentHandler;

import org.apache.log4j.Category;

public class ReusablePageIntg extends Integration
{
  private static final Category m_log = Category.getInstance(ReusablePageIntg.class);


  @Override
  public void init(ServletContext context)
  {
    PageHandlerManager phm = PageHandlerManager.getInstance(context);

    phm.setPageHandler("page/confirmationPage", new ConfirmationPageController());
    phm.setPageHandler("page/selectLOV", new LovController());
    phm.setPageHandler("page/progressPage", new ProgressPageController());
    // In any other mode no handler is bound under SCHEDULE_SEGMENT.
    if (EMServletUtil.isEnterpriseMode(context) || EMServletUtil.isEmbeddedDBConsoleMode(context) )
    {
      phm.setPageSegmentHandler("SCHEDULE_SEGMENT", new ScheduleSegmentHandler());
    }
  }

  @Override
  public void destroy(ServletContext context)
  {
  }
}
