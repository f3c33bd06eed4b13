<%-- Webapp Urlsql Perf (WebappURLComponentPerfHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlsql Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappURLSqlPerf", new String[] { "sqlDrillSrc", "sqlKey" }, "sqlDrilldown") %>
<%= footer(request) %>
