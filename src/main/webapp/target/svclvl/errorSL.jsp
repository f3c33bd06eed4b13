<%-- The service level page's view errorSL (the service level controllers dispatch to it): the values they leave in the request. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Level") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
