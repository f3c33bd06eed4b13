<%-- Rca Details (RcaDetailPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Rca Details") %>
<%= attributes(request) %>
<% java.util.Map rcaData = (java.util.Map)request.getAttribute("pageData"); if (rcaData != null && rcaData.get("analysisDetail") != null) { %><h2>Analysis</h2><%= show(rcaData.get("analysisDetail")) %><% } %>
<% segments(pageContext); %>
<%= events(request, "rca/rcaDetails", new String[] { "_root", "node", "prev", "root", "rootOnly", "severityGuid", "updateId" }, "Refresh", "collapseAll", "expand", "expandAll", "focus", "goto", "sort") %>
<%= footer(request) %>
