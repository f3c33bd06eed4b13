<%-- Beacon Interactive (BeaconController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Interactive") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/beaconInteractive", new String[] { "transactionType", "mode", "objId", "txnId" }, "back", "event_ping", "event_traceroute", "event_http_ping", "toHomepage") %>
<%= footer(request) %>
