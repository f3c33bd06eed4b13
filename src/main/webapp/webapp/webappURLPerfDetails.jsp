<%-- Webapp Urlperf Details (WebappURLPerfDetailsHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Webapp Urlperf Details") %>
<% request.setAttribute("labels", "drilldown:value," + REQUEST_LINKS); /* a component's time's link by its figure (300.0), the other pages by their headers */ %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= footer(request) %>
