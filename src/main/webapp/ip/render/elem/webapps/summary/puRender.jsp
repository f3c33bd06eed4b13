<%-- A web application's performance or usage (PURenderController, its PURenderBean): the element's header, its title
     (Performance or Usage), then each of its metrics' time series chart: the chart's title (the metric, its short
     description, which a saved copy keeps), its thresholds
     and its data (the values collected over the period), or the element's error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<%@ include file="/ip/render/elem/chartData.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext puPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.webapps.summary.PURenderBean pu = (oracle.sysman.eml.ip.render.elem.webapps.summary.PURenderBean) puPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext puCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(puPsc); %>
<div class="element" id="<%= esc(puCtx.getElementID()) %>">
<% String puHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(puCtx.getElement());
   if (puHeader != null && puHeader.length() > 0) { %><h3><%= esc(puHeader) %></h3><% } %>
<% if (pu.getShowError().booleanValue()) { %><p class="<%= esc(pu.getMessageType()) %>"><%= esc(pu.getErrorMessage()) %></p>
<% } else { %><h4><%= esc(pu.getTitle()) %></h4>
<% for (Object o : pu.getTimeSeriesChartsList()) { oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean chart = (oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean) o; %>
<h5><%= esc(chart.getShortDesc()) %></h5>
<% if (chart.getWarningThreshold() != null || chart.getCriticalThreshold() != null) { %><p>Warning <%= esc(chart.getWarningThreshold()) %>, critical <%= esc(chart.getCriticalThreshold()) %></p><% } %>
<% if (chart.getShowError().booleanValue()) { %><p class="<%= esc(chart.getMessageType()) %>"><%= esc(chart.getErrorMessage()) %></p>
<% } else if (chart.getChartDataSource() != null) { chartRows(out, chart.getChartDataSource()); } } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
