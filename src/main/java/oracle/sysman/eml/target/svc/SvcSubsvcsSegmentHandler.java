/*
 * Handles the subservices tree segment of a service home page. prepareData builds a
 * SvcSubsvcsSegmentViewBean once per segment context, loads its tree data and exposes the bean as
 * a request attribute. handleEvent clears the cached tree nodes on a refresh or when no event is
 * given. It then builds a tree-grid client state proxy from the request parameters and stores it
 * as the "proxy" attribute.
 */
package oracle.sysman.eml.target.svc;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class SvcSubsvcsSegmentHandler extends PageSegmentHandler
{
  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    NLSUtil.getBundle(AggSvcMsg.class.getName(), request);

    psc.setFileName("target/svc/svcHomeSubsvcsSegment");

    SvcSubsvcsSegmentViewBean subsvcsSegBean = (SvcSubsvcsSegmentViewBean)psc.getPageSegmentBean();

    // Only the first request builds the bean and loads the tree; later requests reuse the bean
    // kept in the segment context.
    if (subsvcsSegBean == null)
    {
      subsvcsSegBean = new SvcSubsvcsSegmentViewBean(psc);
      subsvcsSegBean.getTreeData();
      psc.setPageSegmentBean(subsvcsSegBean);
    }

    request.setAttribute("subsvcsSegBean", subsvcsSegBean);

    return super.prepareData(psc);
  }

  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();

    String eventName = request.getParameter("event");

    // A missing event is treated like "Refresh", so the cached nodes are cleared before the proxy
    // is built.
    if ((eventName == null) || ("Refresh".equals(eventName))) {
      AggSvcUtil.cleanCachedPageObject(request, request.getSession().getServletContext(), SvcSubsvcsSegmentViewBean.SUBSVCS_NODE_CACHE);
    }

    handleSubservicesEvent(psc);

    return super.handleEvent(psc);
  }

  private void handleSubservicesEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();

    String event = request.getParameter("event");
    String state = request.getParameter("state");
    String root = request.getParameter("root");
    String node = request.getParameter("node");

    // The "_root" parameter is used when "root" is absent.
    if (root == null) {
      root = request.getParameter("_root");
    }

    ClientStateHGridDataProxy proxy = null;

    // Each known event selects a proxy constructor; any other or missing event gets a default
    // proxy.
    if ("expand".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, node);
    }
    else if ("focus".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, false);
    } else {
      proxy = new ClientStateHGridDataProxy();
    }

    proxy.setBreadCrumbsEnabled(false);

    request.setAttribute("proxy", proxy);
  }

  private static final Category m_log = Category.getInstance(SvcSubsvcsSegmentHandler.class);
}
