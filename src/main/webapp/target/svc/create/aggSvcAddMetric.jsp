<%-- Agg Svc Add Metric (AggSvcAddMetricController): the values its controller leaves in the request and its events: whether the metric
     comes from a single sub-service or several (selectedMetricType, the bean's chosen), the sub-service and its metric among the
     bean's (serviceChoice, metricChoice: the stored ones chosen, as Edit opens them), the statistical table's rows (availableStatMetrics:
     statavailServiceName:<row> and statavailMetricName:<row> among the row's lists, its chosen ones chosen), the row its events act on
     (rowId, labelled by the row's sub-service as its list shows it, the first chosen: onChangeServiceName lists the row's
     sub-service's metrics, removeRow removes it), its function (held), the other fields as they came;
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
<% Object _stat = ((DataObject)_bean.getTableDataForStatistical()).selectValue(null, "statTableData");
   List<String> _rows = new ArrayList<String>(); %>
<%= length("availableStatMetrics", _stat) %>
<% for (Object r : rows(_stat)) { String i = String.valueOf(_rows.size()); Object l = value(r, "statselectedServiceName");
     for (Object s : rows(value(r, "statservicesList"))) if (String.valueOf(l).equals(value(s, "serviceName"))) l = value(s, "targetName");
     _rows.add(i + ":" + l); %>
<%= choice("availableStatMetrics:statavailServiceName:" + i, value(r, "statservicesList"), "serviceName", "targetName", value(r, "statselectedServiceName")) %>
<%= choice("availableStatMetrics:statavailMetricName:" + i, value(r, "statmetricsList"), "metricNameColumn", "metricColumn", value(r, "statselectedMetricName")) %>
<% } %><%= radios("rowId", "0", _rows.toArray(new String[0])) %><%= field("function", "function", _bean.getStatFunction()) %>
<% } for (String f : new String[] { "statmetricChoice", "statserviceChoice" }) { %><%= field(f, f, request.getParameter(f)) %><% } %>
<%= form(request, "target/svc/create/aggSvcAddMetric", carried("metricType", "editMetric"), "Cancel", "Continue", "GoAddMetric", "addRows", "onChangeServiceName", "removeRow") %>
<%= footer(request) %>
