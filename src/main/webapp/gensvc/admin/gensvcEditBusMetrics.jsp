<%-- Gensvc Edit Bus Metrics (GenSvcEditAggMetricsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Edit Bus Metrics") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "currentPage", "returnUrl") %><%= form(request, "gensvc/admin/gensvcEditBusMetrics", carried(), "cancel", "ok") %>
<%= footer(request) %>
