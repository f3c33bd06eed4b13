<%-- A web application's time series chart element (URLPerfRenderController, its TimeSeriesChartRenderBean): the element's
     header, the chart's title (the URL) and subtitle, and its data (each time's values, headed by its columns), or its error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<%@ include file="/ip/render/elem/chartData.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext tsPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean ts = (oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean) tsPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext tsCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(tsPsc); %>
<div class="element" id="<%= esc(tsCtx.getElementID()) %>">
<% String tsHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(tsCtx.getElement());
   if (tsHeader != null && tsHeader.length() > 0) { %><h3><%= esc(tsHeader) %></h3><% } %>
<% if (ts.getShowError().booleanValue()) { %><p class="<%= esc(ts.getMessageType()) %>"><%= esc(ts.getErrorMessage()) %></p>
<% } else { %><h4><%= esc(ts.getTitle()) %></h4><% if (ts.getSubtitle() != null) { %><p><%= esc(ts.getSubtitle()) %></p><% } %>
<% if (ts.getChartDataSource() != null) chartRows(out, ts.getChartDataSource()); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
