<%-- Notification rule, Metrics: the metrics and severities that notify; addMetrics and editMetric lead to their pages (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleMetrics"><% writeData(out, request.getAttribute("ruleMetrics"), 0); %></div>
<% writeForm(out, request, new String[] { "ruleMetrics:length", "ruleMetrics:selected:0", "ruleMetrics:metric:0", "ruleMetrics:keyVal:0" }, "addMetrics", "removeMetrics", "editMetric", "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
