<%-- Rca History (RcaHistoryPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Rca History") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "rca/rcaHistory", new String[] { "severityGuid" }, "Refresh", "goto", "sort") %>
<%= footer(request) %>
