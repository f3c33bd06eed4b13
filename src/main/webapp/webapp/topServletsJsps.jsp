<%-- Top Servlets Jsps (WebappE2EPerfDetailsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Top Servlets Jsps") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
