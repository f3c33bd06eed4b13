<%-- A metric details element of a report (MetDetRenderController, its MetDetRenderBean): the element's header, its chart's title and
     the chart's data (its targets' values of the metric over the time period), or its error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<%@ include file="/ip/render/elem/chartData.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext metPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.MetDetRenderBean metBean = (oracle.sysman.eml.ip.render.elem.MetDetRenderBean) metPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext metCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(metPsc); %>
<div class="element" id="<%= esc(metCtx.getElementID()) %>">
<% String metHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(metCtx.getElement());
   if (metHeader != null && metHeader.length() > 0) { %><h3><%= esc(metHeader) %></h3><% } %>
<% if (metBean.getShowError().booleanValue()) { %><p class="<%= esc(metBean.getMessageType()) %>"><%= esc(metBean.getErrorMessage()) %></p>
<% } else { %><h4><%= esc(metBean.getChartTitle()) %></h4><% if (metBean.getChartDataSource() != null) chartRows(out, metBean.getChartDataSource()); } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
