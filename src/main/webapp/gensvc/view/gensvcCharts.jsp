<%-- A service's charts (GenSvcChartsHandler): its performance and usage metrics over time (the charts segment); Refresh reads them again. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Service Charts") %>
<% request.setAttribute("labels", "refreshLink:oracle.sysman.emSDK.eml.SDKUIMsg.REFRESH,link:title"); /* the page's refresh (beside its last update time) by the SDK's text of it; each chart's link (its metric's details) by its title beside it */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/view/gensvcCharts", new String[] {  }, "Refresh") %>
<%= footer(request) %>
