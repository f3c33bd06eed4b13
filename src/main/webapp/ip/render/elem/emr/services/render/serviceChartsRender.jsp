<%-- A service's charts (ServiceChartsController, its ServiceChartsBean; the report Service_Charts, linked from the services' status
     table with the service's row, the tab and the period): the service and the tab shown (Performance or Usage), a link to the other
     tab and back to the report linking, a chart of each of the tab's metrics and the service's alerts of that kind, or its message. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext scPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceChartsBean sc = (oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceChartsBean) scPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext scCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(scPsc); %>
<div class="element" id="<%= esc(scCtx.getElementID()) %>">
<% if (sc.getShowError().booleanValue()) { %><p class="<%= esc(sc.getMessageType()) %>"><%= esc(sc.getErrorMessage()) %></p>
<% } else { %><h3><%= esc((String) request.getAttribute("_emSDK_PageTitle")) %></h3>
<ul>
<% if (sc.getResponseTabPath() != null) { %><li><a id="performanceTab" href="<%= esc(sc.getResponseTabPath()) %>">Performance</a></li><% } %>
<% if (sc.getUsageTabPath() != null) { %><li><a id="usageTab" href="<%= esc(sc.getUsageTabPath()) %>">Usage</a></li><% } %>
<% if (sc.getDashpath() != null && sc.getDashRep() != null) { %><li><a id="dashboard" href="<%= esc(sc.getDashpath()) %>"><%= esc(sc.getDashRep()) %></a></li><% } %>
</ul>
<% show(rc, out, sc.getChartsTableLayoutBean(), 0);
   if (sc.getAlertsTableLayoutBean() != null) show(rc, out, sc.getAlertsTableLayoutBean(), 0); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
