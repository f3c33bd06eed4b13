<%-- A service's monitoring configuration (GenSvcMntrConfigPageHandler): links to its system, availability, tests and beacons, metrics and root cause analysis settings. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Monitoring Configuration") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
