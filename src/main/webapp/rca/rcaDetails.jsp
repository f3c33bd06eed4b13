<%-- Rca Details (RcaDetailPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Rca Details") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "rca/rcaDetails", new String[] { "_root", "node", "prev", "root", "rootOnly", "severityGuid", "updateId" }, "Refresh", "collapseAll", "expand", "expandAll", "focus", "goto", "sort") %>
<%= footer(request) %>
