<%-- All Metrics of a target (MetricController with AllMetrics): each metric with its thresholds, collection
     schedule, upload interval and last upload, then its columns, each linking to its details; the tree's
     expand, expandAll, collapseAll and focus events; the page's related links (its controller's, ALL_METRICS: Metric and
     Policy Settings, a host's and a database's User Defined Metrics), each by its text. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.AllMetrics,oracle.cabo.ui.BaseRenderer,oracle.cabo.ui.data.DataObject,oracle.cabo.ui.data.DataObjectList" %>
<% AllMetrics m = (AllMetrics) request.getAttribute("allMetrics");
   String node = m.getNodeValue();
   DataObject root = m.getTreeData();
   String dest = m.getDestination();
   String sep = dest.indexOf('?') < 0 ? "?" : "&"; %>
<html><head><title><%= BaseRenderer.escape(String.valueOf(request.getAttribute("_emSDK_PageTitle"))) %></title></head><body>
<h1><%= BaseRenderer.escape(m.getHeader()) %></h1>
<% if ("errNode".equals(node)) { %><p class="error"><%= BaseRenderer.escape(m.getErrorMessage()) %></p><% } %>
<p id="timestamp"><%= BaseRenderer.escape(String.valueOf(m.getTimestamp())) %></p>
<p><a href="<%= BaseRenderer.escape(dest + sep + "event=expandAll&root=0") %>">Expand All</a>
 <a href="<%= BaseRenderer.escape(dest + sep + "event=collapseAll&root=0") %>">Collapse All</a></p>
<table border="1" id="metrics"><tr><th>Metric</th>
<% DataObjectList headers = m.getColumnHeaderData();
   for (int i = 0; i < headers.getLength(); i++) { %><th><%= BaseRenderer.escape(String.valueOf(headers.getItem(i).selectValue(null, "text"))) %></th><% } %></tr>
<% DataObjectList metrics = root == null ? null : (DataObjectList) root.selectValue(null, "nodes");
   for (int i = 0; metrics != null && i < metrics.getLength(); i++) {
     DataObject metric = metrics.getItem(i); %>
<tr><td><a href="<%= BaseRenderer.escape(dest + sep + "event=expand&root=0&node=0:" + i) %>">+</a>
 <a href="<%= BaseRenderer.escape(String.valueOf(metric.selectValue(null, "destination"))) %>"><%= BaseRenderer.escape(String.valueOf(metric.selectValue(null, "text"))) %></a></td>
 <td><%= BaseRenderer.escape(String.valueOf(metric.selectValue(null, "threshold"))) %></td>
 <td><%= BaseRenderer.escape(String.valueOf(metric.selectValue(null, "collectionSchedule"))) %></td>
 <td><%= BaseRenderer.escape(String.valueOf(metric.selectValue(null, "upload"))) %></td>
 <td><%= BaseRenderer.escape(String.valueOf(metric.selectValue(null, "status"))) %></td></tr>
<%   DataObjectList columns = (DataObjectList) metric.selectValue(null, "nodes");
     for (int j = 0; columns != null && j < columns.getLength(); j++) {
       DataObject column = columns.getItem(j); %>
<tr><td>&nbsp;&nbsp;<a href="<%= BaseRenderer.escape(String.valueOf(column.selectValue(null, "destination"))) %>"><%= BaseRenderer.escape(String.valueOf(column.selectValue(null, "text"))) %></a></td>
 <td><%= BaseRenderer.escape(String.valueOf(column.selectValue(null, "threshold"))) %></td><td></td><td></td><td></td></tr>
<%   }
   } %>
</table>
<p><a href="<%= BaseRenderer.escape(dest + sep + "event=focus&root=0") %>">Top</a></p>
<% if (m.getShowRelatedLinks()) for (Object l : (java.util.List) request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks")) { %>
<p><a href="<%= BaseRenderer.escape(((oracle.sysman.emSDK.nav.Link) l).getDestination()) %>"><%= BaseRenderer.escape(((oracle.sysman.emSDK.nav.Link) l).getText()) %></a></p><% } %>
</body></html>
