<%-- Rca Details (RcaDetailPageHandler): the values its controller leaves in the request and its events (the analysis's severity,
     update and interactive key carried on as they came). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<% request.setAttribute("labels", "destination:targetName,causeAction:message"); /* a cause's and an impact's target by its name, a cause's alert by its message */ %>
<%= header(request, "Rca Details") %>
<%= attributes(request) %>
<% java.util.Map rcaData = (java.util.Map)request.getAttribute("pageData"); if (rcaData != null && rcaData.get("analysisDetail") != null) { %><h2>Analysis</h2><%= show(rcaData.get("analysisDetail")) %><% } %>
<% segments(pageContext); %>
<%-- the root causes only (rootOnly 1, as when absent), or all the causes; a previous update (prev, as the history's links give it) --%>
<%= tick("rootOnly", "1", request.getParameter("rootOnly") == null || "1".equals(request.getParameter("rootOnly"))) %>
<%= tick("prev", "true", request.getParameter("prev") != null) %>
<%-- the causes table's navigation (value: the row to start at, all, or the column; state) --%>
<% if (rcaData != null) { %><%= nav(request, null, rcaData.get("causesColumnSortable"), rcaData.get("causesRows"), rcaData.get("causesBlockSize"), rcaData.get("causesCurrentValue"), true) %><% } %>
<%= field("_root", "_root", request.getParameter("_root")) %><%= field("node", "node", request.getParameter("node")) %><%= field("root", "root", request.getParameter("root")) %>
<%= form(request, "rca/rcaDetails", carried("severityGuid", "updateId", "intRcaKey"), "Refresh", "collapseAll", "expand", "expandAll", "focus") %>
<%= footer(request) %>
