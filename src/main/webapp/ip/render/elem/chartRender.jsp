<%-- A chart from SQL of a report (ChartRenderController and UserChartRenderController, their ChartRenderBean): the element's title
     and the chart's data (the rows its statement selects), or its error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<%@ include file="/ip/render/elem/chartData.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext chartPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.ChartRenderBean chart = (oracle.sysman.eml.ip.render.elem.ChartRenderBean) chartPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext chartCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(chartPsc); %>
<div class="element" id="<%= esc(chartCtx.getElementID()) %>">
<% if (chart.getTitle() != null && chart.getTitle().length() > 0) { %><h3><%= esc(chart.getTitle()) %></h3><% } %>
<% if (chart.getShowError().booleanValue()) { %><p class="<%= esc(chart.getMessageType()) %>"><%= esc(chart.getErrorMessage()) %></p>
<% } else if (chart.getChartDataSource() != null) { %><p class="chartType"><%= esc(chart.getChartType()) %></p><% chartRows(out, chart.getChartDataSource()); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
