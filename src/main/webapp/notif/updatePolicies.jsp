<%-- Notification rule: a policy of the rule changed (NotifController). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="updatePolicies"><% writeData(out, request.getAttribute("updatePolicies"), 0); %></div>
<% writeForm(out, request, new String[] { "rowID", "updatePolicies:length", "updatePolicies:policy:0", "violation", "clear", "succeedOnViolation", "problemOnViolation" }, "doUpdatePolicies", "Cancel"); %>
</body></html>
