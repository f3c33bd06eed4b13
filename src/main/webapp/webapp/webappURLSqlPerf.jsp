<%-- Webapp Urlsql Perf (WebappURLComponentPerfHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlsql Perf") %>
<% request.setAttribute("labels", "databaseHome:connectString," + REQUEST_LINKS); /* its database's home by the name beside it (the target it opens), the other pages as a request's details names them (sqlAnalysisLink, given no text, by its key) */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
