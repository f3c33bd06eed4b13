<%-- Notification rule: metrics to add (NotifController; from the Metrics tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addMetrics"><% writeData(out, request.getAttribute("addMetrics"), 0); %></div>
<% writeForm(out, request, new String[] { "itemTypeChoice", "searchName", "addMetrics:length", "addMetrics:selected:0", "addMetrics:metric:0", "addMetrics:keyValuesChoice:0", "addMetrics:keyValuesField:0", "critical", "warning", "clear", "succeedOnCritical", "problemOnCritical", "succeedOnWarning", "problemOnWarning" }, "search", "doAddMetrics", "Cancel"); %>
</body></html>
