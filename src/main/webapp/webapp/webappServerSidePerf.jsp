<%-- Webapp Server Side Perf (WebappPagePerfController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Server Side Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
