<%-- Closing Page (SelectTargetController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Closing Page") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "bam/closingPage", new String[] { "addMetrics:keyValuesChoice:", "addMetrics:keyValuesField:", "addMetrics:label:", "addMetrics:length", "addMetrics:metric:", "addMetrics:sAlert:", "addMetrics:sMetric:", "addMetrics:selected:", "lovUrl", "resultTable:index:", "resultTable:length", "resultTable:selected" }, "addMetrics", "cancelMetrics", "cancelSelect", "doAddMetrics", "goto", "handleLaunch", "initializeTargetSelection", "processSelectedTargets", "search", "selectAllAlert", "selectAllMetric", "selectNoneAlert", "selectNoneMetric", "selectValues", "sort") %>
<%= footer(request) %>
