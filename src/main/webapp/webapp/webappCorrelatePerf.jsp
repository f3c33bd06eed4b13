<%-- Webapp Correlate Perf (WebappCorrelationPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Correlate Perf") %>
<% request.setAttribute("labels", "timeSelectorDestination:title,timeSelectorDestination:pageHeader"); /* a chart's time selector by its chart's title, the page's by its header */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "webapp/webappCorrelatePerf", new String[] { "memType" }) %>
<%= footer(request) %>
