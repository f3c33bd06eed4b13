<%-- Webapp Urlcomponent Perf (WebappURLComponentPerfHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlcomponent Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappURLComponentPerf", new String[] { "sqlDrillSrc", "sqlKey" }, "sqlDrilldown") %>
<%= footer(request) %>
