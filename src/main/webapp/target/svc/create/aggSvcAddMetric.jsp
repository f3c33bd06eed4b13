<%-- Agg Svc Add Metric (AggSvcAddMetricController): the values its controller leaves in the request and its events: whether the metric
     comes from a single sub-service or several (selectedMetricType, the bean's chosen), the sub-service and its metric among the
     bean's (serviceChoice, metricChoice: the stored ones chosen, as Edit opens them), the statistical table's fields as they came;
     the page's metric type and edit flag carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Add Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% oracle.sysman.eml.target.svc.create.AggSvcAddMetricViewBean _bean = (oracle.sysman.eml.target.svc.create.AggSvcAddMetricViewBean)request.getAttribute("aggSvcAddMetric");
   if (_bean != null) { Object _metrics = _bean.getTableDataForSingleMetric(); %>
<%= radios("selectedMetricType", _bean.getAddMetricType(), "singleSubsvc", "multiSubsvcs") %>
<%= choice("serviceChoice", _bean.getServicesList(), "serviceName", "targetName", _bean.getServiceChoice()) %>
<%= choice("metricChoice", _metrics, "metricNameColumn", "metricColumn", _bean.getMetricChoice()) %>
<% } for (String f : new String[] { "availableStatMetrics:statavailMetricName:0", "function", "rowId", "statmetricChoice", "statserviceChoice" }) { %><%= field(f, f, request.getParameter(f)) %><% } %>
<%= form(request, "target/svc/create/aggSvcAddMetric", carried("metricType", "editMetric"), "Cancel", "Continue", "GoAddMetric", "addRows", "onChangeServiceName", "removeRow") %>
<%= footer(request) %>
