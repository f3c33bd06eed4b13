<%-- Gensvc Edit System Based Metric (GenSvcManageMetricHandler): the values its controller leaves in the request and its events (the metric's key value,
     the page's own, carried on as it came, and its wizard mode held). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Edit System Based Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= held(request, "wizardMode", "returnUrl") %><%= form(request, "gensvc/admin/gensvcEditSystemBasedMetric", carried("ipMsgID", "metricKeyValue"), "cancelDetails", "continue") %>
<%= footer(request) %>
