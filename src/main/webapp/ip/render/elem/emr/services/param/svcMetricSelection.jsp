<%-- The services dashboard's metrics (SvcMetricSelectionController, a page segment of reports/edit/elementParameters, its
     ServiceMetricSelectionBean): each service's performance and usage metrics chosen, each row's link opening their page
     (target/svclvl/sdbselectmetrics, the row's metricsSelectionJspUrl) in a window of its own, whose return puts the service
     and its metrics chosen (serviceName, perfMetrics, usageMetrics) in this page's form (editElementParams) and posts it again
     (doLoad); form_Refresh marks the form posted, whose OK keeps the metrics shown. --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="/page/inc/segment.jsp" %>
<% oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceMetricSelectionBean metricSel = (oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceMetricSelectionBean)
     ((oracle.sysman.emSDK.page.seg.PageSegmentContext) request.getAttribute("pageSegmentContext")).getPageSegmentBean(); %>
<div class="elementParameters" id="svcMetricSelection">
<input form="editElementParams" type="hidden" name="form_Refresh" value="true">
<input form="editElementParams" type="hidden" name="serviceName" value="">
<input form="editElementParams" type="hidden" name="perfMetrics" value="">
<input form="editElementParams" type="hidden" name="usageMetrics" value="">
<% if (!"false".equals(metricSel.getShowMetricsTable()) && metricSel.getServiceList() != null) { %>
<table border="1" id="serviceMetrics"><tr><th>Service</th><th>Performance Metrics</th><th>Usage and Business Indicators</th><th>Select Metrics</th></tr>
<% for (Object r : metricSel.getServiceList()) { DataObject row = (DataObject) r;
     // the page the row's script opens: its address, each value as the script gives it (\\uXXXX escapes) written as a URL's
     String open = String.valueOf(row.selectValue(null, "metricsSelectionJspUrl")).replaceAll("(?s)^.*?encodeURI\\('/em([^']*)'\\).*$", "$1");
     StringBuilder href = new StringBuilder(request.getContextPath());
     for (String part : open.split("(?=[?&=])")) {
       java.util.regex.Matcher u = java.util.regex.Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(part.substring(1));
       StringBuffer text = new StringBuffer();
       while (u.find()) u.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(u.group(1), 16))));
       u.appendTail(text);
       href.append(part.startsWith("/") ? part : part.charAt(0) + java.net.URLEncoder.encode(text.toString(), "UTF-8"));
     } %>
<tr><td><%= esc(row.selectValue(null, "serviceName")) %></td><td><%= esc(row.selectValue(null, "userSelectedPerformanceMetrics")) %></td>
<td><%= esc(row.selectValue(null, "userSelectedUsageMetrics")) %></td><td><a href="<%= esc(href) %>" target="lovWindow">Select Metrics</a></td></tr>
<% } %></table><% } %>
</div>
<%@ include file="/page/inc/segmentEnd.jsp" %>
