<%-- Notification rule: a metric of the rule changed (NotifController; from the Metrics tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updateMetrics"><% writeData(out, request.getAttribute("updateMetrics"), 0); %></div>
<% writeForm(out, request, new String[] { "rowID", "updateMetrics:length", "updateMetrics:metric:0", "updateMetrics:origKeyVal:0", "updateMetrics:keyValuesChoice:0", "updateMetrics:keyValuesField:0", "critical", "warning", "clear", "succeedOnCritical", "problemOnCritical", "succeedOnWarning", "problemOnWarning" }, "doUpdateMetrics", "Cancel"); %>
</body></html>
