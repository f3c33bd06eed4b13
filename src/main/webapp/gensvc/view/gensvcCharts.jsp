<%-- A service's charts (GenSvcChartsHandler): its performance and usage metrics over time (the charts segment); Refresh reads them again. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Charts") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/view/gensvcCharts", new String[] {  }, "Refresh") %>
<%= footer(request) %>
