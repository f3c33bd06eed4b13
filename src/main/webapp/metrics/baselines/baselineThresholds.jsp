<%-- baselines/baselineThresholds (/console/baselines/baselineThresholds?target=..&type=..&bsln=..; EmBaselineController, view
     /metrics/baselines/baselineThresholds.jsp): a baseline viewed: its name, time period, time grouping and status, the message
     of the last operation (and its errors), its metrics (data sources) with their threshold parameters and the link to each one's statistics
     (its detailURI), in a form with the target, its type and the baseline's name, the metric chosen (mtrx, its GUID): its
     thresholds set on the page that supplies their parameters (baselines/supplyBaselineParameters) or cleared by the event
     handler (/console/baseline, clearThresholds); the link back to the target's baselines (manageBaselinesURI). --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.BaselineThresholdsPageView,oracle.sysman.emSDK.page.mtrx.bsln.BaselineView,oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView" %>
<%@ include file="/page/inc/header.jsp" %>
<% BaselineThresholdsPageView v = (BaselineThresholdsPageView) request.getAttribute("baselinePageView");
   BaselineView b = v == null ? null : v.getBaselineView();
   if (b != null && b.getBaseline() != null) {
     DataSourceView[] ds = b.getDataSources().getDataSourceViews(); %>
<h2><%= esc(java.text.MessageFormat.format(v.getBundle().getString("TITLE_BASELINETHRESHOLDS"), b.getName())) %></h2>
<dl><dt>Name</dt><dd><%= esc(b.getName()) %></dd><dt>Time Period</dt><dd><%= esc(b.getInterval()) %></dd>
<dt>Time Grouping</dt><dd><%= esc(b.getSubdividedBy()) %></dd><dt>Status</dt><dd><%= esc(b.getActiveStatus()) %></dd></dl>
<% if (v.getResults().selectValue(null, "message") != null) { %><p id="message"><%= esc(v.getResults().selectValue(null, "message")) %></p>
<% show(rc, out, v.getResults().selectValue(null, "messageList"), 0); } %>
<form id="dataSources" method="post" action="<%= esc(request.getContextPath() + "/console/baselines/supplyBaselineParameters") %>">
<input type="hidden" name="target" value="<%= esc(v.getTargetName()) %>">
<input type="hidden" name="type" value="<%= esc(v.getTargetType()) %>">
<input type="hidden" name="bsln" value="<%= esc(b.getName()) %>">
<table border="1"><tr><th>Metric</th><th>Threshold Type</th><th>Warning</th><th>Critical</th><th>Occurrences</th><th>Statistics</th></tr>
<% for (int i = 0; i < ds.length; i++) { %>
<tr><td><label><input type="radio" name="mtrx" value="<%= esc(ds[i].getGuid()) %>"<%= i == 0 ? " checked" : "" %>><%= esc(ds[i].getMetricLabel()) %></label></td>
<td><%= esc(ds[i].getThresholdType()) %></td><td><%= esc(ds[i].getWarningLevel()) %></td><td><%= esc(ds[i].getCriticalLevel()) %></td>
<td><%= esc(ds[i].getOccurrences()) %></td><td><% if (ds[i].getDetailURI().length() > 0) { %><a href="<%= esc(ds[i].getDetailURI()) %>">Statistics</a><% } %></td></tr>
<% } %>
</table>
<% if (ds.length > 0) { %><button type="submit" name="event" value="doLoad">setThresholds</button>
<button type="submit" name="event" value="clearThresholds" formaction="<%= esc(request.getContextPath() + "/console/baseline") %>">clearThresholds</button><% } %>
</form>
<% } %>
<% if (v != null) { %><p><a href="<%= esc(v.getManageBaselinesURI()) %>"><%= esc(v.getBundle().getString("TITLE_MANAGEBASELINING")) %></a></p><% } %>
</body></html>
