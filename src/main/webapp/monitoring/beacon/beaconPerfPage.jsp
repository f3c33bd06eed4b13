<%-- Beacon Perf Page (BeaconHomepageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Perf Page") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/IPtransaction", new String[] { "BeaconPingTable:selected", "BeaconPingTable:TblForm:0" }, "editIP", "deleteConfirmation", "event_inter_ping", "event_inter_traceroute") %>
<%= events(request, "monitoring/beacon/URLtransaction", new String[] { "BeaconHTTPTable:selected", "BeaconHTTPTable:TblForm:0" }, "editURL", "deleteConfirmation", "event_inter_http_ping") %>
<%= events(request, "monitoring/beacon/beaconHomePage", new String[] { "interactive_values", "user_input" }, "interactive_event") %>
<%= footer(request) %>
