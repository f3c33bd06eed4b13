<%-- Sdbselectmetrics (SDBSelectMetricsController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Sdbselectmetrics") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "target/svclvl/sdbselectmetrics", new String[] { "errorType", "formSubmit", "isErrorSet", "perfMetrics", "svcName", "svcPerfMetrics", "svcUsageMetrics", "targetType", "usageMetrics" }) %>
<%= footer(request) %>
