package oracle.sysman.eml.ip.render.elem.services.tp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean;
import oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderController;
import oracle.sysman.eml.ip.render.elem.webapps.tp.TransactionPerformanceRenderBean;

import org.apache.log4j.Category;

/**
 * This class is the render controller for the TestPerformanceRenderBean
 * and controls the logic of the class.
 *
 */

public class TestPerformanceRenderController extends ElemController
{
  private static Category s_log = Category.getInstance(TestPerformanceRenderController.class);

  /**
   * This method gets the data that needs to be externalized.
   *
   * @param pageSegmentContext PageSegmentContext
   * @return Serializable
   */
  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {

    TestPerformanceRenderBean bean = (TestPerformanceRenderBean) pageSegmentContext.getPageSegmentBean();

    //data that needs to be externalized
    return bean.getDataToStore();
  }

  /**
   * This method loads the data that needs to be externalized.
   *
   * @param pageSegmentContext PageSegmentContext
   * @param obj Object
   */
  public void setDataFromStore(PageSegmentContext pageSegmentContext, Object obj)
  {
    TestPerformanceRenderBean bean = (TestPerformanceRenderBean) pageSegmentContext.getPageSegmentBean();
    // set the timezone for this bean
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HashMap params = renderCtx.getParameters();
    // The time zone is read from the render parameters on every restore, so the stored data does
    // not need to carry it; a missing key passes null to the bean.
    String timeZoneRegionName = (String)params.get("oracle.sysman.eml.ip.render.elem.TimezoneRegion");
    bean.setDataFromStore(obj, timeZoneRegionName);
  }

  /**
   * This method creates the Java bean instance.
   *
   * @param pageSegmentContext PageSegmentContext
   * @param blnReadOnly boolean
   * @return Object
   */
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean blnReadOnly)
  {
    // A fresh bean is built each time, named after the segment instance, so the read-only flag has
    // no effect on what is created.
    return new TestPerformanceRenderBean(pageSegmentContext.getPageSegmentInstanceName());
  }

  /**
   * This method is used to prepare the data that need to be displayed.
   *
   * @param context PageSegmentContext
   * @return PageForward
   */
  public PageForward prepareData(PageSegmentContext context)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(context);
    TestPerformanceRenderBean bean = (TestPerformanceRenderBean) context.getPageSegmentBean();
    HttpServletRequest request = context.getHttpServletRequest();
    // Without a render context nothing is loaded into the bean, and the page renders with whatever
    // the bean already holds.
    if(renderCtx != null)
    {
      HashMap params = renderCtx.getParameters();
      bean.prepareData(request.getSession().getServletContext(), request, renderCtx,
                       renderCtx.getTargets(), params, renderCtx.isPrintablePage());
    }
    // Returning null keeps the request on this element's own page rather than forwarding
    // elsewhere.
    return null;
  }

  /**
   * This method handles events within the segment.
   *
   * @param pageSegmentContext PageSegmentContext the pageSegmentContext
   * @return PageForward the response PageForward
   */
  protected PageForward handleEvent (PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request  = pageSegmentContext.getHttpServletRequest();
    String eventName = request.getParameter ("event");
    String sourceEvent = request.getParameter ("source");
    String lastSortColumn = request.getParameter("value");

    TestPerformanceRenderBean bean = (TestPerformanceRenderBean) pageSegmentContext.getPageSegmentBean ();

    // Only requests that name an event are treated as sort events; anything else falls through and
    // returns null.
    if (eventName != null)
    {
      GenericTableRenderBean tabRB = null;
      // The table is found by matching the request's "source" against each test's source id, and
      // the first match wins.
      ArrayList serviceTests = bean.getServiceTests();
      for(int i=0; i < serviceTests.size(); i++){
        TestPerformanceRenderBean.ServiceTest test =  (TestPerformanceRenderBean.ServiceTest)serviceTests.get(i);
        // This throws if a test in the list has a null source id.
        if(test.sourceId.equals(sourceEvent)) {
          // HTTP tests wrap their table inside a transaction bean, so the table is taken from its
          // HTTP part; every other test type is itself the table bean.
          if("HTTP".equals(test.testType)){
            tabRB = ((TransactionPerformanceRenderBean)test.getBean()).getHttpBean();
          } else{
            tabRB = (GenericTableRenderBean)test.getBean();
          }
          break;
        }
      }

      // If no test matched the source, tabRB is still null when it is handed to the sort handler.
      GenericTableRenderController.handleSortEvent(request, tabRB, sourceEvent, eventName, lastSortColumn);

    }
    return null;
  }

  /**
   * This method serves as the accessor for the page used for this element.
   *
   * @return String - the path to the pages used to display this element
   */
  public String getPagePath(){
    return "/ip/render/elem/services/serviceTests.jsp";
  }
}
