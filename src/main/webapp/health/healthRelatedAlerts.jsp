<%-- The alerts of the management system's targets (SystemHealthController, health/healthRelatedAlerts): the HealthRelatedAlerts
     bean and its table (relAlerttableData: each alert's target linked to its page, type, metric, severity, time, message
     linked to the metric's page, last value's time), a heading sorting by its column (destination, event sort, source);
     the table's navigation (source, value: the first row of a block, or all); Refresh (refreshDestination). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/header.jsp" %>
<%@ include file="homeLink.jspf" %>
<div id="defaultBean"><h3>defaultBean</h3><% show(rc, out, request.getAttribute("defaultBean"), 0); %></div>
<% DataObjectList alerts = (DataObjectList) request.getAttribute("relAlerttableData");
   DataObjectList headers = (DataObjectList) request.getAttribute("relAlerttableHeaderData");
   String[] cols = { "targetName", "targetTypeName", "metricName", "severityShortDesc", "trigger_timestamp", "message", "collection_timestamp" };
   String[] dests = { "targetNamedestination", null, null, null, null, "alertDestination", null }; %>
<table id="relatedAlerts" border="1"><tr><% for (int i = 0; headers != null && i < headers.getLength(); i++) { Object h = headers.getItem(i).selectValue(rc, "text"); %>
<th><% if ("no".equals(headers.getItem(i).selectValue(rc, "sortable"))) { %><%= esc(h) %><% } else { %><a href="<%= esc(request.getAttribute("destination")) %>?event=sort&amp;source=relAlertTable&amp;value=<%= i %>"><%= esc(h) %></a><% } %></th><% } %></tr>
<% for (int i = 0; alerts != null && i < alerts.getLength(); i++) { DataObject a = alerts.getItem(i); %><tr>
<% for (int c = 0; c < cols.length; c++) { Object v = a.selectValue(rc, cols[c]), dest = dests[c] == null ? null : a.selectValue(rc, dests[c]); %><td><% if (dest != null) { %><a href="<%= esc(dest) %>"><%= esc(v) %></a><% } else { %><%= v == null ? "" : esc(v) %><% } %></td><% } %></tr>
<% } %></table>
<% oracle.sysman.eml.health.data.HealthRelatedAlerts bean = (oracle.sysman.eml.health.data.HealthRelatedAlerts) request.getAttribute("defaultBean");
   if (bean != null && bean.getmaxValue() > bean.getblockSize()) { %>
<form method="post" action="<%= pageUrl(request) %>"><input type="hidden" name="source" value="relAlertTable">
<% for (int s = 1; s <= bean.getmaxValue(); s += bean.getblockSize()) { %><label><input type="radio" name="value" value="<%= s %>"<%= s == bean.getstartIndex() ? " checked" : "" %>> <%= s %></label><% } %>
<label><input type="radio" name="value" value="all"> all</label><button type="submit" name="event" value="goto">goto</button></form>
<% } %>
<a href="<%= esc(request.getAttribute("refreshDestination")) %>">Refresh</a>
<div id="setupLinks"><h3>setupLinks</h3><% show(rc, out, request.getAttribute("setupLinks"), 0); %></div>
</body></html>
