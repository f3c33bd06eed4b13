<%-- Define Fault Tests (RcaFaultTestHandler): the values its controller leaves in the request and its events: the component's fault
     tests, the one to edit or remove chosen by its row's radio button (defineFaultTestTable:selected, the one chosen before chosen)
     with each row's test, metric, object and metric label as the handler reads them (defineFaultTestTable:<field>:<row>), edit and
     remove drawn only where there are tests (the handler acts on the row chosen), add, and
     the table's navigation (value: the row to start at, all, or the column; state); the service, component and scope carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Define Fault Tests") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("faultTestData");
   if (d instanceof oracle.sysman.eml.rca.RcaFaultTestMainData) {
     oracle.sysman.eml.rca.RcaFaultTestMainData data = (oracle.sysman.eml.rca.RcaFaultTestMainData)d; %>
<%= selection("defineFaultTestTable", data.getFaultTestTable(), "object", data.getSelectedIndex()) %>
<%= rowValues("defineFaultTestTable", data.getFaultTestTable(), "MetricTestId", "currMetricTestId", "metricGuid", "metricGuid", "metricName", "metricName", "object", "object", "metricDisplayName", "metricDisplayName") %>
<%= rows(data.getFaultTestTable()).isEmpty() ? buttons("add") : buttons("add", "edit", "remove") %>
<%= nav(request, null, data.getColumnHeader(), data.getFaultTestTable(), data.getFaultTestTable() == null ? null : data.getFaultTestTable().getBlockSize(), data.getCurrentValue(), true) %>
<% } %>
<%= form(request, "rca/defineFaultTests", carried("depTarget", "depType", "scope")) %>
<%= footer(request) %>
