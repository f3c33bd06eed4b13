<%-- Notification rule: policies to add (NotifController; from the Policies tab). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="../admin/rep/data.jspf" %>
<% Object title = request.getAttribute("_emSDK_PageTitle"); %>
<html><head><title><%= esc(title) %></title></head><body>
<h1><%= esc(title) %></h1>
<% writeMessages(out, request); %>
<div id="addPolicies"><% writeData(out, request.getAttribute("addPolicies"), 0); %></div>
<% writeForm(out, request, new String[] { "searchName", "addPolicies:length", "addPolicies:selected:0", "addPolicies:policy:0", "violation", "clear", "succeedOnViolation", "problemOnViolation" }, "search", "doAddPolicies", "Cancel"); %>
</body></html>
