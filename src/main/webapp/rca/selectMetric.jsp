<%-- Select Metric (RcaFaultTestHandler): the values its controller leaves in the request and its events: the metric chosen by its
     row's radio button (selectMetricTableName:selected) with each row's metric, column, label, guid, type and key as the handler reads
     them (selectMetricTableName:<field>:<row>), continue and cancel, and the table's navigation (value: the row to start at, all, or
     the column; state); the service, component and scope carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Select Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("selectMetricData");
   if (d instanceof oracle.sysman.eml.rca.RcaSelectMetric) {
     oracle.sysman.eml.rca.RcaSelectMetric data = (oracle.sysman.eml.rca.RcaSelectMetric)d; %>
<%= selection("selectMetricTableName", data.getSelectMetricTable(), "columnName", null) %>
<%= rowValues("selectMetricTableName", data.getSelectMetricTable(), "metricName", "metricName", "metricCol", "metricCol", "columnName", "columnName", "metricGuid", "metricGuid", "metricType", "metricType", "transKey", "transKey") %>
<%= buttons("continue", "cancel") %>
<%= nav(request, null, data.getColumnHeader(), data.getSelectMetricTable(), data.getSelectMetricTable() == null ? null : data.getSelectMetricTable().getBlockSize(), data.getCurrentValue(), true) %>
<% } %>
<%= form(request, "rca/selectMetric", carried("depTarget", "depType", "scope")) %>
<%= footer(request) %>
