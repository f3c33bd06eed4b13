<%-- Agg Svc Create Perf (AggSvcCreateController): the values its controller leaves in the request and its events. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/gensvc/inc/show.jspf" %>
<%= header(request, "Agg Svc Create Perf") %>
<%= attributes(request) %>
<% segments(pageContext); %>
<%= events(request, "target/svc/create/aggSvcCreatePerf", new String[] { "availChoice", "homeChart", "returnUrl", "serviceName", "timezoneChoice" }, "doAddBusinessMetric", "doAddPerfMetric", "doAddUsageMetric", "doEditBusinessMetric", "doEditPerfMetric", "doEditUsageMetric", "doRemoveBusinessMetric", "doRemovePerfMetric", "doRemoveSubsvcs", "doRemoveUsageMetric", "goto", "initializeTargetSelection", "onTabBusiness", "onTabPerformance", "onTabSubservices", "onTabUsage") %>
<%= footer(request) %>
