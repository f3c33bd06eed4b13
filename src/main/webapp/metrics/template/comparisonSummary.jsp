<%-- The summary of a template comparison job's execution (the job type's results include on jobs/results;
     ComparisonSummaryHandler leaves comparisonSummaryBean): the template, each target compared with its result and
     a link to its differences (compareSettingsUI), and the apply_template event with the targets checked
     (comparisonSummaryTable:length, :selected:N, :target_name:N, normalTargetType, targetType, templateOwner,
     templateName), posted back to the results page (its execution) with the job type. --%>
<%@ page import="oracle.sysman.eml.metrics.template.ComparisonSummaryBean,oracle.cabo.ui.data.*,oracle.cabo.ui.BaseRenderer,oracle.sysman.emSDK.svlt.PageInfo,oracle.sysman.emSDK.svlt.EMServletUtil,oracle.sysman.emSDK.util.jdk.URLUtil" %>
<% ComparisonSummaryBean s = (ComparisonSummaryBean) request.getAttribute("comparisonSummaryBean");
   if (s != null) {
     DataObject t = s.getTableData();
     DataObjectList rows = t == null ? null : (DataObjectList) t.selectValue(null, "tableDataKey");
     int n = rows == null ? 0 : rows.getLength(); %>
<div id="comparisonSummary"><h2><%= BaseRenderer.escape(String.valueOf(s.getTemplateName())) %> (<%= BaseRenderer.escape(String.valueOf(s.getTargetType())) %>)</h2>
<% PageInfo info = (PageInfo) request.getAttribute(PageInfo.class.getName()); %>
<form method="post" action="<%= BaseRenderer.escape(URLUtil.getURL(EMServletUtil.getConsoleServletPath(application) + "/" + info.getFileName(), info.getProperties())) %>">
<input type="hidden" name="jobType" value="<%= BaseRenderer.escape(String.valueOf(request.getAttribute("jobType"))) %>">
<input type="hidden" name="comparisonSummaryTable:length" value="<%= n %>">
<input type="hidden" name="normalTargetType" value="<%= BaseRenderer.escape(String.valueOf(s.getNormalTargetType())) %>">
<input type="hidden" name="targetType" value="<%= BaseRenderer.escape(String.valueOf(s.getTargetType())) %>">
<input type="hidden" name="templateOwner" value="<%= BaseRenderer.escape(String.valueOf(s.getTemplateOwner())) %>">
<input type="hidden" name="templateName" value="<%= BaseRenderer.escape(String.valueOf(s.getTemplateName())) %>">
<% if (n == 0) { %><p><%= BaseRenderer.escape(String.valueOf(s.getNoTargetsDisplayLabel())) %></p><% } %>
<table border="1" id="comparisonSummaryTable"><tr><th>Select</th><th>Target</th><th>Result</th></tr>
<% for (int i = 0; i < n; i++) { DataObject r = rows.getItem(i); Object d = r.selectValue(null, "diffDestination"); %>
<tr><td><input type="checkbox" name="comparisonSummaryTable:selected:<%= i %>" value="<%= i %>">
<input type="hidden" name="comparisonSummaryTable:target_name:<%= i %>" value="<%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "target_name"))) %>"></td>
<td><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "target_name"))) %></td>
<td><% if (d != null && d.toString().length() > 0) { %><a href="<%= BaseRenderer.escape(d.toString()) %>"><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "comparison_result"))) %></a><% } else { %><%= BaseRenderer.escape(String.valueOf(r.selectValue(null, "comparison_result"))) %><% } %></td></tr>
<% } %>
</table>
<button type="submit" name="event" value="apply_template">apply_template</button>
</form></div>
<% } %>
