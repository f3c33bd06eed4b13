<%-- baselines/metricStatistics, Baseline Statistics Visualization (/console/baselines/metricStatistics?target=..&type=..&bsln=..
     &mtrc=..; EmBaselineController, view /metrics/baselines/metricStatistics.jsp; a baseline's metric's Statistics link): the
     baseline's statistics of the metric chosen (mtrc), each time group's as computed: its samples, the median and the 95th
     percentile. --%>
<%@ page contentType="text/html; charset=UTF-8" import="oracle.sysman.eml.metrics.bsln.ctlr.MetricStatisticsPageView,oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView,oracle.sysman.emSDK.page.mtrx.bsln.SubdivisionSummary" %>
<%@ include file="/page/inc/header.jsp" %>
<% MetricStatisticsPageView v = (MetricStatisticsPageView) request.getAttribute("baselinePageView");
   if (v != null && v.getDataSources() != null) { %>
<h2><%= esc(v.getBundle().getString("TITLE_METRICSTATISTICS")) %>: <%= esc(v.getBaselineView().getName()) %></h2>
<% for (DataSourceView d : v.getDataSources().getDataSourceViews()) if (d.getGuid().equals(v.getResults().selectValue(null, "mtrc"))) { %>
<table border="1" id="<%= esc(d.getMetricLabel()) %>"><tr><th>Time Group</th><th>Samples</th><th>Median</th><th>95th Percentile</th></tr>
<% for (SubdivisionSummary s : d.getDataSource().getSummaries()) { %>
<tr><td><%= esc(s.getSubdivision().getSubdivisionCode()) %></td><td><%= s.getSamples() %></td><td><%= s.getPct50() %></td><td><%= s.getPct95() %></td></tr>
<% } %>
</table>
<% } %>
<% } %>
</body></html>
