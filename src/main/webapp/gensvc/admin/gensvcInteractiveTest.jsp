<%-- Gensvc Interactive Test (InteractiveTestHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Interactive Test") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/gensvcInteractiveTest", new String[] { "REFRESH_UI", "wizardMode" }, "continue", "goto", "performTest", "refresh", "sort") %>
<%= footer(request) %>
