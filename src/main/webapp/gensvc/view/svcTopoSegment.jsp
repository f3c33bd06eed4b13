<%-- Page segment: the topology of a service's dependencies (SvcTopoSegHandler) (the segment's values, written where the page includes it),
     and the topology itself as its controller builds it (SvcTopoController, "svcTopoPageType": the service, its system with the key
     components it depends on, their hosts and the causes its analysis found), each target with its status, built anew each time. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ page import="oracle.sysman.emSDK.topo.*,oracle.sysman.eml.gensvc.topo.*" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= segment(request) %>
<%! /** The targets of a graph (or a system's subgraph), each a list item: its name, type and status, a system with its members. */
  static String targets(HttpServletRequest request, SubGraph graph)
  {
    StringBuilder b = new StringBuilder("<ul>");
    List<Object> nodes = new ArrayList<Object>(Arrays.asList(graph.getAllNodes(false)));
    nodes.addAll(graph.getAllSubGraphsCollection());
    for (Object o : nodes)
      if (o instanceof SvcTopoTargetRef && ((Node)o).isVisible())
      {
        SvcTopoTargetInfo t = ((SvcTopoTargetRef)o).getTargetInfo();
        b.append("<li>").append(BaseRenderer.escape(t.getName())).append(" (").append(BaseRenderer.escape(t.getType())).append("): ")
         .append(BaseRenderer.escape(oracle.sysman.emSDK.util.mtrx.MetricUtil.getAvailabilityLabel(request, t.getCurrentStatus())));
        if (o instanceof SubGraph)
          b.append(targets(request, (SubGraph)o));
        b.append("</li>");
      }
    return b.append("</ul>\n").toString();
  } %>
<% Map<String, String> keys = new HashMap<String, String>();
   keys.put("target", request.getParameter("target"));
   keys.put("type", request.getParameter("type"));
   keys.put("topoPageType", "svcTopoPageType");
   TopoManager tm = TopoManager.getInstance(application);
   String graphID = tm.getGraphIDFromKeyParam(request, keys);
   TopoController.removeGraph(request, graphID); %>
<div id="topology"><%= targets(request, tm.getTopoController("svcTopoPageType").getGraph(request, graphID, true)) %></div>
