<%-- Beacon Ping (BeaconController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Ping") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/beaconPing", new String[] {  }, "back", "event_traceroute", "perf_details", "toHomepage") %>
<%= footer(request) %>
