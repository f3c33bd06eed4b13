<%-- Notification rule, Methods: e-mail and the notification methods the rule uses (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="ruleMethods"><% writeData(out, request.getAttribute("ruleMethods"), 0); %></div>
<% writeForm(out, request, new String[] { "emailCheckbox", "REPEAT_ENABLED", "devices:length", "devices:assign:0" }, "switchTabToGeneral", "switchTabToAvail", "switchTabToMetrics", "switchTabToPolicies", "switchTabToJobs", "switchTabToMethods", "OK", "Cancel"); %>
</body></html>
