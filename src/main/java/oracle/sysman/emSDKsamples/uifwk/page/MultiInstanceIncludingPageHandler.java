/*
 * Shows one page segment type twice on a page, as two instances told apart by id.
 * instantiatePageSegmentContexts creates both contexts, prepareData looks each up by type and id
 * and sets a fixed target name and type on its MultiInstanceSegmentBean, and render stacks a
 * header, two instruction texts and each instance's rendered node. The finished stack is left in
 * the request before the base render runs.
 */
package oracle.sysman.emSDKsamples.uifwk.page;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDKsamples.uifwk.page.seg.MultiInstanceSegmentBean;

import org.apache.log4j.Category;

public class MultiInstanceIncludingPageHandler extends PageHandler
{
  // Logger for this class.
  private static final Category s_log = Category.getInstance(MultiInstanceIncludingPageHandler.class);

  /**
   * Both contexts share the segment type MULTI_INSTANCE_PAGESEGMENT and differ only in instance
   * id; instance1 and instance2 are the keys prepareData and render use to find each one.
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response) {
    PageSegmentContext[] pageSegmentContexts = new PageSegmentContext[2];

    pageSegmentContexts[0] = new PageSegmentContext(request,response,"MULTI_INSTANCE_PAGESEGMENT", "instance1");
    pageSegmentContexts[1] = new PageSegmentContext(request,response,"MULTI_INSTANCE_PAGESEGMENT", "instance2");

    return pageSegmentContexts;
  }

  // Called for any local event received by the page
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    // Get the event request. Could be any event in this case
    String event = pageInfo.getServletRequest().getParameter("event");
    if (s_log.isDebugEnabled())
      s_log.debug("event " + event + " received.");
    return super.handleEvent(pageInfo);
  }

  protected PageForward prepareData(PageInfo pageInfo)  throws ServletException, IOException {
    pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    s_log.debug("vvadebug: IN: preparedata of multiseg");
    // Looks up a context by the same type and id pair made in instantiatePageSegmentContexts; a
    // null result is only logged, so that instance keeps whatever target its bean already held.
    PageSegmentContext psc = getPageSegmentContext(request, "MULTI_INSTANCE_PAGESEGMENT", "instance1");
    if(psc == null)
    	s_log.debug("vvadebug: error: unable to obtain psc");
    else
    {
    	((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetName("inst1Target");
    	((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetType("inst1Type");
    }
    psc = getPageSegmentContext(request, "MULTI_INSTANCE_PAGESEGMENT", "instance2");
    if(psc == null)
    	s_log.debug("vvadebug: error: unable to obtain 2nd psc");
    else
    {
    ((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetName("inst2Target");
    ((MultiInstanceSegmentBean)psc.getPageSegmentBean()).setTargetType("inst2Type");
    }
    return super.prepareData(pageInfo);
  }

  protected void render(PageInfo pageInfo) throws ServletException, IOException {
    StackLayoutBean stack = new StackLayoutBean();

    HeaderBean header = new HeaderBean("Dynamic PageSegments");
    stack.addIndexedChild(header);

    StyledTextBean styledTextBean =  new StyledTextBean("The following two pagesegments are dynamically added by overriding the preparePageSegments() method in the PageHandler.", "OraInstructionText");
    stack.addIndexedChild(styledTextBean);

    styledTextBean =  new StyledTextBean("These are multiple instances of the same pagesegment type", "OraInstructionText");
    stack.addIndexedChild(styledTextBean);

    // Each rendered node is read from a request attribute whose name joins segment type and
    // instance id with an underscore; adding them in order puts instance1 above instance2.
    UINode uiNode = (UINode)pageInfo.getServletRequest().getAttribute("MULTI_INSTANCE_PAGESEGMENT_instance1");
    stack.addIndexedChild(uiNode);

    uiNode = (UINode)pageInfo.getServletRequest().getAttribute("MULTI_INSTANCE_PAGESEGMENT_instance2");
    stack.addIndexedChild(uiNode);

    // Stores the assembled stack in the request under INCLUDING_PAGE_NODE ahead of the call to
    // super.render.
    pageInfo.getServletRequest().setAttribute("INCLUDING_PAGE_NODE", stack);
    super.render(pageInfo);
  }

}
