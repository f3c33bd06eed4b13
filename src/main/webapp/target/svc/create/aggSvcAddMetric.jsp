<%-- Agg Svc Add Metric (AggSvcAddMetricController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Add Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "target/svc/create/aggSvcAddMetric", new String[] { "availableStatMetrics:statavailMetricName:0", "function", "metricChoice", "metricType", "rowId", "selectedMetricType", "serviceChoice", "statmetricChoice", "statserviceChoice" }, "Cancel", "Continue", "GoAddMetric", "addRows", "onChangeServiceName", "removeRow") %>
<%= footer(request) %>
