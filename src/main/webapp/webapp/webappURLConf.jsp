<%-- Webapp Urlconf (WebappE2EConfigHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlconf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappURLConf", new String[] { "apacheRestarted", "formsConfigCompleted" }, "apply", "configure", "configureForms", "confirm", "goto", "sort") %>
<%= footer(request) %>
