<%-- Rca Details (RcaDetailPageHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Rca Details") %>
<%= attributes(request) %>
<% java.util.Map rcaData = (java.util.Map)request.getAttribute("pageData"); if (rcaData != null && rcaData.get("analysisDetail") != null) { %><h2>Analysis</h2><%= show(rcaData.get("analysisDetail")) %><% } %>
<% segments(pageContext); %>
<%-- the root causes only (rootOnly 1, as when absent), or all the causes; a previous update (prev, as the history's links give it) --%>
<%= tick("rootOnly", "1", request.getParameter("rootOnly") == null || "1".equals(request.getParameter("rootOnly"))) %>
<%= tick("prev", "true", request.getParameter("prev") != null) %>
<%= events(request, "rca/rcaDetails", new String[] { "_root", "node", "root", "severityGuid", "updateId" }, "Refresh", "collapseAll", "expand", "expandAll", "focus", "goto", "sort") %>
<%= footer(request) %>
