<%-- Rca Metric (RcaFaultTestHandler): the values its controller leaves in the request and its events: for a new test each key's value
     (keyName<n>, held, its search window linked with the key as its source, as the framework's list of values opens it) but a
     transposed key's, the threshold held, the test's criteria (testCriteria: 0 the metric's severity, 1 the threshold given, as
     stored) and the operator among the metric's where it may be chosen (operatorChoice), ok, back and cancel; the service, component,
     scope and the test's message carried on. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Rca Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<% Object d = request.getAttribute("metricData");
   if (d instanceof oracle.sysman.eml.rca.RcaMetricData) {
     oracle.sysman.eml.rca.RcaMetricData data = (oracle.sysman.eml.rca.RcaMetricData)d;
     if (!data.getHideKey())
       for (Object k : rows(data.getKeys()))
         if (!"true".equals(value(k, "transposed"))) { %>
<%= field(String.valueOf(value(k, "keyName")), String.valueOf(value(k, "id")), (String)value(k, "keyValue")) %><a href="<%= BaseRenderer.escape(value(k, "searchDest") + "&source=" + value(k, "id")) %>">search</a>
<% } %>
<%= field("threshold", "threshold", data.getThreshold()) %>
<%= radios("testCriteria", data.getThresholdType(), "0", "1") %>
<% if (Boolean.TRUE.equals(data.getSelectOperator())) { %><%= choice("operatorChoice", data.getOperatorList(), null) %><% } %>
<%= buttons("ok", "back", "cancel") %>
<% } %>
<%= form(request, "rca/rcaMetric", carried("depTarget", "depType", "scope", "ipMsgID")) %>
<%= footer(request) %>
