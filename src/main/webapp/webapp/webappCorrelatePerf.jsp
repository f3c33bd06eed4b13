<%-- Webapp Correlate Perf (WebappCorrelationPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Correlate Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappCorrelatePerf", new String[] { "memType" }) %>
<%= footer(request) %>
