<%-- The summary of a configurations comparison job's execution (the job type's results include on jobs/results;
     MultiConfigsComparisonSummaryBean leaves multiConfigsComparisonSummaryBean): the first configuration, and each
     configuration compared with it, its result linked to the comparison and its target. --%>
<%@ page import="oracle.sysman.eml.ecm.config.compareWizard.MultiConfigsComparisonSummaryBean,oracle.cabo.ui.data.*,oracle.cabo.ui.BaseRenderer" %>
<% MultiConfigsComparisonSummaryBean s = (MultiConfigsComparisonSummaryBean) request.getAttribute("multiConfigsComparisonSummaryBean");
   DataObjectList rows = s == null ? null : s.getMultiConfigsComparisonSummaryInfo();
   if (rows != null) { %>
<div id="multiConfigsComparisonSummary"><h2><%= BaseRenderer.escape(String.valueOf(s.getPageHeader())) %></h2>
<p><%= BaseRenderer.escape(String.valueOf(s.getComparedConfigName())) %> (<%= BaseRenderer.escape(String.valueOf(s.getComparedConfigTargetType())) %>)</p>
<table border="1"><tr><th>Result</th><th>Configuration for Target</th><th>Collected</th></tr>
<% for (int i = 0; i < rows.getLength(); i++) { DataObject r = rows.getItem(i); %>
<tr><% for (String k : new String[] { "compResult", "configurationForTarget", "collectionTime" }) {
         Object v = r.selectValue(null, k), u = r.selectValue(null, k + "URL"); %>
<td><% if (u != null) { %><a href="<%= BaseRenderer.escape(u.toString()) %>"><% } %><%= BaseRenderer.escape(String.valueOf(v)) %><% if (u != null) { %></a><% } %></td><% } %></tr>
<% } %>
</table></div>
<% } %>
