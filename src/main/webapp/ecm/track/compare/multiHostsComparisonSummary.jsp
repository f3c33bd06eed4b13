<%-- The summary of a host comparison job's execution (the job type's results include on jobs/results;
     MultiHostsComparisonSummaryBean leaves multiHostsComparisonSummaryBean): the host compared, and each host
     compared with it, with the comparison's results as a whole and by part, each linked to its comparison page. --%>
<%@ page import="oracle.sysman.eml.ecm.track.compare.MultiHostsComparisonSummaryBean,oracle.cabo.ui.data.*,oracle.cabo.ui.BaseRenderer" %>
<% MultiHostsComparisonSummaryBean s = (MultiHostsComparisonSummaryBean) request.getAttribute("multiHostsComparisonSummaryBean");
   DataObjectList rows = s == null ? null : s.getMultiHostsComparisonSummaryInfo();
   if (rows != null) { %>
<div id="multiHostsComparisonSummary"><h2><%= BaseRenderer.escape(String.valueOf(s.getPageHeader())) %></h2>
<p><%= BaseRenderer.escape(String.valueOf(s.getComparedHostNameLabel())) %> <%= BaseRenderer.escape(String.valueOf(s.getComparedHostName())) %></p>
<table border="1"><tr><th>Host</th><th>Result</th><th>Hardware</th><th>Operating System</th><th>Installed Products</th><th>Registered Software</th></tr>
<% for (int i = 0; i < rows.getLength(); i++) { DataObject r = rows.getItem(i); %>
<tr><% for (String k : new String[] { "hostName", "result", "hwResult", "osResult", "oracleResult", "osRegisteredSwResult" }) {
         Object v = r.selectValue(null, k), u = r.selectValue(null, k + "URL"); %>
<td><% if (u != null) { %><a href="<%= BaseRenderer.escape(u.toString()) %>"><% } %><%= BaseRenderer.escape(String.valueOf(v)) %><% if (u != null) { %></a><% } %></td><% } %></tr>
<% } %>
</table></div>
<% } %>
