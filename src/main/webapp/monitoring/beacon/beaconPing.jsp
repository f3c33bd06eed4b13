<%-- Beacon Ping (BeaconController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Ping") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/beaconPing", new String[] { "hostname", "numpackets", "ttl", "timeout" }, "event_ping", "event_traceroute") %>
<%= footer(request) %>
