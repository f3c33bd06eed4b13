<%-- A web application's page performance (EUMRenderController, its EUMRenderBean): the element's header, its table of pages,
     visitors or regions with their hits and times as the bean builds it (its GenericTableRenderBean, request attribute of
     its refID; a cigar column drawn as its chart), then the chart of their average response time over the period: its
     title, subtitle and data (each one's values by time); or the element's error. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<%@ include file="/ip/render/elem/chartData.jspf" %>
<% oracle.sysman.emSDK.page.seg.PageSegmentContext eumPsc = (oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext");
   oracle.sysman.eml.ip.render.elem.webapps.eum.EUMRenderBean eum = (oracle.sysman.eml.ip.render.elem.webapps.eum.EUMRenderBean) eumPsc.getPageSegmentBean();
   oracle.sysman.eml.ip.render.elem.ElemRenderContext eumCtx = oracle.sysman.eml.ip.render.elem.ElemRenderContext.getElemRenderContext(eumPsc); %>
<div class="element" id="<%= esc(eumCtx.getElementID()) %>">
<% String eumHeader = oracle.sysman.eml.ip.render.elem.ElemUtil.getElementHeader(eumCtx.getElement());
   if (eumHeader != null && eumHeader.length() > 0) { %><h3><%= esc(eumHeader) %></h3><% } %>
<% if (eum.getShowError().booleanValue()) { %><p class="<%= esc(eum.getMessageType()) %>"><%= esc(eum.getErrorMessage()) %></p>
<% } else { oracle.sysman.eml.ip.render.elem.webapps.GenericTableRenderBean eumTable = eum.getEUMTablebean();
     if (eumTable.getShowError().booleanValue()) { %><p class="<%= esc(eumTable.getMessageType()) %>"><%= esc(eumTable.getErrorMessage()) %></p>
<%   } else { show(rc, out, request.getAttribute(eumTable.getRefID()), 0); }
     oracle.sysman.eml.ip.render.elem.webapps.TimeSeriesChartRenderBean eumChart = eum.getTimeSeriesChartRenderBean();
     if (eumChart.getShowError().booleanValue()) { %><p class="<%= esc(eumChart.getMessageType()) %>"><%= esc(eumChart.getErrorMessage()) %></p>
<%   } else { %><h4><%= esc(eumChart.getTitle()) %></h4><% if (eumChart.getSubtitle() != null) { %><p><%= esc(eumChart.getSubtitle()) %></p><% } %>
<%     if (eumChart.getChartDataSource() != null) chartRows(out, eumChart.getChartDataSource()); } } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
