<%-- Beacon Ping Http (BeaconController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Ping Http") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/beaconPingHttp", new String[] { "url", "authuser", "authrealm", "authpwd" }, "event_ping") %>
<%= footer(request) %>
