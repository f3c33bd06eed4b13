<%-- Beacon Home Page (BeaconHomePageController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Beacon Home Page") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "monitoring/beacon/beaconHomePage", new String[] { "interactive_values", "user_input" }, "applyCreateIP", "applyCreateURL", "applyEditIP", "applyEditURL", "delete", "interactive_event", "remove", "sync", "toHomepage") %>
<%= footer(request) %>
