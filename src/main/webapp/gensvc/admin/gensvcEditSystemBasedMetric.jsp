<%-- Gensvc Edit System Based Metric (GenSvcManageMetricHandler): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Gensvc Edit System Based Metric") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "gensvc/admin/gensvcEditSystemBasedMetric", new String[] { "metricKeyValue", "wizardMode" }, "cancelDetails", "continue") %>
<%= footer(request) %>
