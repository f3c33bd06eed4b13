<%-- Agg Svc View Home (ServiceViewController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc View Home") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
