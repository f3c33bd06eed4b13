<%-- Metric collection errors of the management system's targets (SystemHealthController, health/healthMetricError): the
     HealthMetricErrorBeanInfo and its table (metricErrorTableData: each error's target linked to its page, type, metric,
     time and message linked to the error's page); Refresh (refreshDestination). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<% DataObjectList errors = (DataObjectList) request.getAttribute("metricErrorTableData");
   DataObjectList headers = (DataObjectList) request.getAttribute("metricErrorTableHeaderData");
   String[] cols = { "targetName", "targetType", "metric", "timestamp", "message" }; %>
<table id="metricErrors" border="1"><tr><% for (int i = 0; headers != null && i < headers.getLength(); i++) { %><th><%= esc(headers.getItem(i).selectValue(rc, "text")) %></th><% } %></tr>
<% for (int i = 0; errors != null && i < errors.getLength(); i++) { DataObject e = errors.getItem(i); %><tr>
<% for (String c : cols) { Object v = e.selectValue(rc, c), dest = e.selectValue(rc, c + "destination"); %><td><% if (dest != null) { %><a href="<%= esc(dest) %>"><%= esc(v) %></a><% } else { %><%= v == null ? "" : esc(v) %><% } %></td><% } %></tr>
<% } %></table>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>
