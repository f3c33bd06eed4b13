<%-- Gensvc Show Alerts (ShowAlertsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Show Alerts") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/test/gensvcShowAlerts", new String[] { "returnUrl" }, "ok") %>
<%= footer(request) %>
